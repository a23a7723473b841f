/*
 * Fetches the list of crops of one crop nature and delivers them to the calling screen. The
 * request JSON holds only the crop nature and is posted through OkHttp from a single-thread
 * executor. The reply is passed to the UI thread and parsed there into CropNamesModel objects. If
 * the status is "1", the whole list goes to the context's passArryaListCropNameData; a network
 * failure, a non-"1" status or malformed JSON each end in the same toast.
 */
package com.fenridor.croplifespan.Response;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenridor.croplifespan.Model.CropNamesModel;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.passArryaListCropNameData;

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

public class CropNamesResponse {

    /**
     * A new client is created on every call to getcropNamesResponse and stored here, replacing any
     * earlier one.
     */
    OkHttpClient client;
    ProgressDialog progressDialog;
    JSONObject jsonObject = null;
    String strMessageT;
    /**
     * Set to "SUCCESS" or "FAIL" on OkHttp's callback thread; nothing in this class reads it back.
     */
    String responceMessage;

    /**
     * Only strurl, strcropnature, context and activity are used. context must implement
     * passArryaListCropNameData for the success path to deliver the list.
     */
    public void getcropNamesResponse(Context context, String strurl, String strdistrictCode, String strmandalCode, String strvillageCode, String strversion, String strcropnature, Activity activity) {
        client = new OkHttpClient();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
//send Data
        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // The request body is just {"cropnature": value}; the district, mandal, village and
            // version codes are not sent.
            postdata.put("cropnature", strcropnature);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);
        Log.e("Input CropNamesResponse data body : ", postdata.toString());
        executor.execute(() -> {
            Request request = new Request.Builder().url(strurl).post(body).header("Accept", "application/json").header("Content-Type", "application/json").build();
            // Asynchronous: the callbacks run on OkHttp's thread after this lambda returns.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String mMessage = String.valueOf(e.getMessage());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shown on the UI thread because the failure callback runs on a
                            // network thread.
                            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
                        }
                    });
                    responceMessage = "FAIL";

                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body text is read here, off the main thread, and the finished string is
                    // handed to the UI-thread runnable.
                    String mMessage = response.body().string();

                    responceMessage = "SUCCESS";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Parsing runs on the UI thread because the parser shows toasts and
                            // calls the screen's listener directly.
                            parseCropNameResponce(mMessage, context, activity); //Crop Name Responce
                        }
                    });


                }


            });

            handler.post(() -> {
                //UI Thread work here

            });
        });
        executor.shutdown();
    }

    /**
     * Expects an object with "message", "status" and "response"; any missing key throws
     * JSONException, which shows the error toast. For example, status "1" with response
     * [{"cropId":"4","cropName":"A","cropNature":"N","grpClass":"G"}] produces a one-element list.
     * A status of "1" with an empty array delivers an empty list instead of a toast.
     */
    private void parseCropNameResponce(String json, Context context, Activity activity) {
        ArrayList<CropNamesModel> model = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            String strMsg = jsonObject.getString("message");
            String strstatus = jsonObject.getString("status");
            // getString returns the array's JSON text, which is parsed again below as a JSONArray.
            String strCropNameBean = jsonObject.getString("response");
            // Only the exact string "1" counts as success; any other status value shows the toast
            // and delivers nothing.
            if (strstatus.equals("1")) {

                JSONArray array = new JSONArray(strCropNameBean);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObjectData = array.getJSONObject(i);

                    // Every element must have all four keys; one missing key aborts the whole
                    // parse, and no partial list is delivered.
                    String cropId = jsonObjectData.getString("cropId");
                    String cropName = jsonObjectData.getString("cropName");
                    String cropNature = jsonObjectData.getString("cropNature");
                    String grpClass = jsonObjectData.getString("grpClass");

                    CropNamesModel cropNamesModel = new CropNamesModel();
                    cropNamesModel.setCropId(cropId);
                    cropNamesModel.setCropName(cropName);
                    cropNamesModel.setCropNature(cropNature);
                    cropNamesModel.setGrpClass(grpClass);

                    model.add(cropNamesModel);
                }
                // The list is delivered once, after the loop finishes. This throws
                // ClassCastException if the context does not implement the interface.
                passArryaListCropNameData passArryaListCropNameData = (passArryaListCropNameData) context;
                passArryaListCropNameData.CropNamelistData(model);

            } else {
                Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            // Any JSON error, including a non-array "response", ends here with the same toast as a
            // server failure.
            e.printStackTrace();
            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
        }

    }


}
