/*
 * Sends a login request as JSON and hands the raw reply text back to the calling screen. The
 * request body is built on the caller's thread. A single-thread executor then enqueues the call
 * with OkHttp, whose callbacks run on OkHttp's own thread. On success the body goes to the
 * context's PassData on the UI thread; on failure a toast is shown. A progress dialog is shown
 * before the request and dismissed in both callbacks.
 */
package com.fenridor.croplifespan.Response;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.PDialog;
import com.fenridor.croplifespan.Utils.PassData;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckLoginResponse {
    OkHttpClient client;
    ProgressDialog progressDialog;
    /**
     * Written as "SUCCESS" or "FAIL" from OkHttp's callback thread once the request completes, not
     * from the thread that calls checkLoginResponse.
     */
    String responceMessage;

    /**
     * Precondition: context must implement PassData, because the success path casts it to that
     * type. activity must stay alive long enough to run the UI-thread posts.
     */
    public String checkLoginResponse(Context context,
                                     String strurl,
                                     String struserid,
                                     String strpswd,
                                     String strversion,
                                     String strimei,
                                     Activity activity) {

        client = new OkHttpClient();
        // Shown before any network work starts; both callbacks dismiss it, so it closes whether
        // the call succeeds or fails.
        PDialog.show(activity, "loading data.....!");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
//send Data
        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // The body carries only userid, pswd and version; the strimei argument is not
            // included.
            postdata.put("userid", struserid);
            postdata.put("pswd", strpswd);
            postdata.put("version", strversion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built from the JSON text once, before the executor runs, and reused by the request built
        // inside the task.
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);
        // the password is left out of the log
        Log.e("CheckLoginResponse data body : ", "userid: " + struserid + ", version: " + strversion);
        executor.execute(() -> {


            Request request = new Request.Builder().url(strurl).post(body).header("Accept", "application/json").header("Content-Type", "application/json").build();
            // enqueue returns at once, and OkHttp calls back later on its own thread. That is why
            // UI work inside the callbacks is routed through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String mMessage = String.valueOf(e.getMessage());
                        Log.e("Failure CheckLoginResponse Data Req Response", mMessage);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Toast needs the main thread, so it is posted rather than shown
                                // from the network callback thread.
                                Toast.makeText(context,"Server Error 404",Toast.LENGTH_SHORT).show();
                            }
                        });


                    responceMessage = "FAIL";
                    PDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Dismissed before the body is read, so the dialog closes even if reading the
                    // body throws.
                    PDialog.dismiss();
                    // The response body can be consumed only once, so its text is captured here
                    // and reused for the log and for PassData.
                    String mMessage = response.body().string();

                        Log.e("Success CheckLoginResponse Data Req Response", mMessage);
                        responceMessage = "SUCCESS";
                        activity.runOnUiThread(new Runnable() {
                            @Override

                            public void run() {

                                // Throws ClassCastException if the context passed in does not
                                // implement PassData.
                                PassData passData = (PassData) context;
                                passData.passJson(mMessage);

                            }
                        });

                }


            });

            handler.post(() -> {
                //UI Thread work here

            });
        });
        // Stops the executor from accepting new tasks; the task already submitted still runs, and
        // the thread ends after it.
        executor.shutdown();
        // Returns the field as it stands when this method ends. The callbacks set it later on
        // another thread, so this value comes from earlier work or is null on the first call.
        return responceMessage;

    }

}
