/*
 * Fetches the nutrient entries for one crop id and delivers them to the calling screen. A JSON
 * body holding the crop id is posted through OkHttp from a single-thread executor. The reply text
 * moves to the UI thread, where it is parsed into CropNutriDefModel objects. A status of "1" hands
 * the whole list to the context's passArrayListCropNutritionalDefData; a network failure, any
 * other status or bad JSON each show the same toast.
 */
package com.fenridor.croplifespan.Response;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenridor.croplifespan.Model.CropNutriDefModel;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.passArrayListCropNutritionalDefData;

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

public class CropNutritionalResponse {

    /**
     * Replaced with a fresh client on each call to getNutritionalDefResponse.
     */
    OkHttpClient client;
    ProgressDialog progressDialog;
    JSONObject jsonObject = null;
    String strMessageT;
    /**
     * Set on OkHttp's callback thread to "SUCCESS" or "FAIL"; this class never reads it.
     */
    String responceMessage;

    /**
     * Only strurl, strcropid, context and activity take part. context must implement
     * passArrayListCropNutritionalDefData, which the parser casts it to.
     */
    public void getNutritionalDefResponse(Context context, String strurl, String strdistrictCode, String strmandalCode, String strvillageCode, String strversion, String strcropid, Activity activity) {
        client = new OkHttpClient();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
//send Data
        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // The request body is just {"cropid": value}.
            postdata.put("cropid", strcropid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);
        Log.e("CropNutriDefResponse data body : ", postdata.toString());
        executor.execute(() -> {
            Request request = new Request.Builder().url(strurl).post(body).header("Accept", "application/json").header("Content-Type", "application/json").build();
            // enqueue returns immediately; the callbacks below run later on an OkHttp thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String mMessage = String.valueOf(e.getMessage());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the UI thread, since a Toast cannot be shown from the
                            // network callback thread.
                            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
                        }
                    });
                    responceMessage = "FAIL";

                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once; it is turned into a string here before
                    // switching threads.
                    String mMessage = response.body().string();
                    responceMessage = "SUCCESS";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Parsing runs on the UI thread so the parser's toasts and listener
                            // call happen on the main thread.
                            parseNutriDefResponce(mMessage, context, activity); //Nutrient deficiency response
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
     * The reply must hold "message", "status" and "response", and each array element must have
     * cropId, cropName and nutrient. Any missing key aborts the parse with a toast. For example,
     * status "1" with two elements yields a two-element list; an empty array yields an empty list.
     */
    private void parseNutriDefResponce(String json, Context context, Activity activity) {
        ArrayList<CropNutriDefModel> model = new ArrayList<>();


        try {
            JSONObject jsonObject = new JSONObject(json);
            String strMsg = jsonObject.getString("message");
            String strstatus = jsonObject.getString("status");
            // getString gives the array back as JSON text, which the next branch parses again.
            String strCropNameBean = jsonObject.getString("response");
            // The status must equal the string "1" exactly; anything else shows the toast and
            // calls no listener.
            if (strstatus.equals("1")) {

                JSONArray array = new JSONArray(strCropNameBean);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObjectData = array.getJSONObject(i);
                    // Logs each raw element before its fields are read, so an element that then
                    // fails parsing still appears in the log.
                    Log.e("Crop nutri def Name array list", jsonObjectData.toString());

                    String cropId = jsonObjectData.getString("cropId");
                    String cropName = jsonObjectData.getString("cropName");
                    String nutrient = jsonObjectData.getString("nutrient");

                    CropNutriDefModel cropNutriDefModel = new CropNutriDefModel();
                    cropNutriDefModel.setCropId(cropId);
                    cropNutriDefModel.setCropName(cropName);
                    cropNutriDefModel.setNutrient(nutrient);

                    model.add(cropNutriDefModel);
                }
                // Called once with the finished list. A context that does not implement the
                // interface throws ClassCastException here.
                passArrayListCropNutritionalDefData passData = (passArrayListCropNutritionalDefData) context;
                passData.CropNutriDefData(model);
            } else {
                Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            // Covers missing keys and a "response" that is not a JSON array, and shows the same
            // toast as a network failure.
            e.printStackTrace();
            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
        }

    }


}
