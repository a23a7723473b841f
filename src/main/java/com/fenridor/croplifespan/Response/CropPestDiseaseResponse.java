/*
 * Fetches pest and disease entries for one crop and disease value and delivers them to the calling
 * screen. The crop id and disease value are posted as JSON through OkHttp from a single-thread
 * executor. The reply text is handed to the UI thread and parsed into CropPestDiseaseModel
 * objects. A status of "1" passes the list to the context's passArrayListCropPestDiseaseData; a
 * network failure, any other status or bad JSON shows one fixed toast.
 */
package com.fenridor.croplifespan.Response;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenridor.croplifespan.Model.CropPestDiseaseModel;
import com.fenridor.croplifespan.Utils.AppUtils;
import com.fenridor.croplifespan.Utils.passArrayListCropPestDiseaseData;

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

public class CropPestDiseaseResponse {

    /**
     * A new client is created and stored here on each call.
     */
    OkHttpClient client;
    ProgressDialog progressDialog;
    JSONObject jsonObject = null;
    String strMessageT;
    /**
     * Written on OkHttp's callback thread as "SUCCESS" or "FAIL"; nothing in this class reads it.
     */
    String responceMessage;

    /**
     * Only strurl, strcropid, strcropDisease, context and activity take part. context must
     * implement passArrayListCropPestDiseaseData for the success path.
     */
    public void getCropPestDiseaseResponse(Context context, String strurl, String strdistrictCode, String strmandalCode, String strvillageCode, String strversion, String strcropid, String strcropDisease, Activity activity) {
        client = new OkHttpClient();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        MediaType MEDIA_TYPE = MediaType.parse("application/json");
//send Data
        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            postdata.put("cropid", strcropid);
            // The body is {"cropid": ..., "cropDisease": ...}; the location and version arguments
            // are not sent.
            postdata.put("cropDisease", strcropDisease);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);
        Log.e("CropPestDiseaseResponse data body : ", postdata.toString());
        executor.execute(() -> {
            Request request = new Request.Builder().url(strurl).post(body).header("Accept", "application/json").header("Content-Type", "application/json").build();
            // Asynchronous call; the callbacks fire on an OkHttp thread after the executor task
            // has finished.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String mMessage = String.valueOf(e.getMessage());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread through runOnUiThread, because Toast cannot
                            // be shown from the callback thread.
                            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
                        }
                    });
                    responceMessage = "FAIL";

                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once here, off the main thread, since the body stream cannot be read a
                    // second time.
                    String mMessage = response.body().string();
                    responceMessage = "SUCCESS";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Moves parsing to the UI thread, where the toasts and the listener
                            // call must run.
                            parseCropPestDiseaseResponce(mMessage, context, activity); //Pest and disease response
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
     * Unlike the other parsers, this one also requires a "totalRecords" key; without it the parse
     * fails and shows the toast, even though the count is never used. Element keys are lowercase
     * "cropid" and "cropname", plus "pest_disease_id" and "name_of_pest_disease". For example,
     * status "1" with three elements yields a three-element list.
     */
    private void parseCropPestDiseaseResponce(String json, Context context, Activity activity) {
        ArrayList<CropPestDiseaseModel> model = new ArrayList<>();


        try {
            JSONObject jsonObject = new JSONObject(json);
            String strMsg = jsonObject.getString("message");
            String strCount = jsonObject.getString("totalRecords");
            String strstatus = jsonObject.getString("status");
            // getString returns the array's JSON text, which is parsed again below.
            String strCropNameBean = jsonObject.getString("response");
            // Success means the status string equals "1" exactly; any other value shows the toast.
            if (strstatus.equals("1")) {

                JSONArray array = new JSONArray(strCropNameBean);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObjectData = array.getJSONObject(i);

                    // The element keys differ in case from the nutrient and crop-name replies; a
                    // missing key throws and discards the whole list.
                    String pest_cropId = jsonObjectData.getString("cropid");
                    String pest_cropName = jsonObjectData.getString("cropname");
                    String pest_disease_id = jsonObjectData.getString("pest_disease_id");
                    String name_of_pst_disease = jsonObjectData.getString("name_of_pest_disease");
                    CropPestDiseaseModel cropPestDiseaseModel = new CropPestDiseaseModel();
                    cropPestDiseaseModel.setCropId(pest_cropId);
                    cropPestDiseaseModel.setCropName(pest_cropName);
                    cropPestDiseaseModel.setPest_disease_id(pest_disease_id);
                    cropPestDiseaseModel.setName_of_pest_disease(name_of_pst_disease);
                    model.add(cropPestDiseaseModel);
                }
                // The list is delivered once, after all elements are parsed. A context without
                // this interface throws ClassCastException.
                passArrayListCropPestDiseaseData passArrayListCropPestDiseaseData = (passArrayListCropPestDiseaseData) context;
                passArrayListCropPestDiseaseData.CropPestDiseData(model);
            } else {
                Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            // Any JSON error, including a missing totalRecords or a non-array response, shows the
            // same toast used for network failures.
            e.printStackTrace();
            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
        }

    }


}
