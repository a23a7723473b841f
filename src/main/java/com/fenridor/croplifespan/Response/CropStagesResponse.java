/*
 * Fetches the stages of one crop from a server and hands them to the calling screen.
 * getcropStageResponse builds a JSON body holding only the crop code and posts it with OkHttp from
 * a single-thread executor. When a reply arrives it switches to the UI thread through the activity
 * and runs parseCropStageResponce. The parser turns the reply's "response" array into
 * CropStagesModel objects and delivers the list by casting the context to
 * passArryaListCropStageData, so that context must implement it. A network failure, or a reply
 * whose status is not "1", ends in a short toast instead.
 */
package com.fenridor.croplifespan.Response;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenridor.croplifespan.Model.CropStagesModel;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.passArryaListCropStageData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CropStagesResponse {

    JSONObject jsonObject = null;
    String strMessageT, responceMessage;
    OkHttpClient client;
    ProgressDialog progressDialog;

    /**
     * Returns before the request completes; the result reaches the caller only later, through
     * parseCropStageResponce on the UI thread.
     */
    public void getcropStageResponse(final Context context, String strurl, String strdistrictCode,
                                     String strmandalCode, String strvillageCode, String strversion, String strcropcode, final Activity activity) {

        // A new client is built on every call and kept in a field so the background lambda and
        // callbacks can reach it.
        client = new OkHttpClient();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Main-looper handler, so anything posted to it runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        MediaType MEDIA_TYPE = MediaType.parse("application/json");
        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // For a crop code of "C1" the body becomes {"cropcode":"C1"}.
            postdata.put("cropcode", strcropcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built on the calling thread before the executor starts, so the lambda only
        // captures a finished RequestBody.
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);
        Log.e("CropStageResponse data body : ",postdata.toString());

        // The lambda only builds and enqueues the request; enqueue returns at once and the
        // exchange itself runs on OkHttp's own dispatcher threads.
        executor.execute(() -> {

            Request request = new Request.Builder()
                    .url(strurl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .build();

            // Both callbacks run on an OkHttp background thread, not the UI thread, which is why
            // every toast and the parser are routed through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String.valueOf(e.getMessage());

                    // Toasts must be shown from the UI thread, so this is posted to the activity
                    // rather than shown here.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context,"Server Error 404",Toast.LENGTH_SHORT).show();
                        }
                    });

                    responceMessage = "FAIL";

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // OkHttp calls onResponse for any HTTP reply, including error statuses, so the
                    // parser's status check decides success. The body is read fully here, off the
                    // main thread, and string() may be called only once.
                    final String mMessage = response.body().string();

                    responceMessage = "SUCCESS";

                    // Parsing runs on the UI thread because it shows toasts and calls straight
                    // back into the context's interface method.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            parseCropStageResponce(mMessage, context, activity);
                        }
                    });
                }
            });

            handler.post(() -> {
            });
        });
        // shutdown lets the already submitted task finish but accepts no new ones, so the single
        // worker thread ends once the lambda returns.
        executor.shutdown();
    }

    private void parseCropStageResponce(String strMessage, Context context,
                                        Activity activity) {

        ArrayList<CropStagesModel> CropStagesModels = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(strMessage);
            // The value is discarded, but getString still throws JSONException when "message" is
            // absent, sending such a reply to the catch branch.
            jsonObject.getString("message");
            String status = jsonObject.getString("status");
            // getString returns a JSON array's text form, and it is re-parsed below, so this works
            // whether the server sends an array or a string holding one.
            String strCropNameBean = jsonObject.getString("response");
            // A numeric status 1 also passes, because getString turns numbers into their text, for
            // example 1 becomes "1".
            if(status.equals("1")){

                JSONArray jsonArray = new JSONArray(strCropNameBean);

                // Every element must carry all four keys; one missing key throws, the whole list
                // is dropped, and only the toast is shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);

                    Log.e("Crop Name array list",jsonObjectData.toString());

                    String cropname = jsonObjectData.getString("cropname");
                    String cropstage = jsonObjectData.getString("cropstage");
                    String cropcode = jsonObjectData.getString("cropcode");
                    String cropstagename = jsonObjectData.getString("cropstagename");

                    CropStagesModel cropStagesModel = new CropStagesModel();

                    cropStagesModel.setCropname(cropname);
                    cropStagesModel.setCropstage(cropstage);
                    cropStagesModel.setCropcode(cropcode);
                    cropStagesModel.setCropstagename(cropstagename);
                    CropStagesModels.add(cropStagesModel);

                }
                // Only JSONException is caught, so a context that does not implement
                // passArryaListCropStageData throws ClassCastException here uncaught.
                passArryaListCropStageData passArrayList =
                        (passArryaListCropStageData)context;
                // An empty "response" array still delivers an empty list rather than a toast.
                passArrayList.CropStagelistData(CropStagesModels);

            }else{
                Toast.makeText(context,"Server Error 404",Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context,"Server Error 404",Toast.LENGTH_SHORT).show();
        }
    }

}
