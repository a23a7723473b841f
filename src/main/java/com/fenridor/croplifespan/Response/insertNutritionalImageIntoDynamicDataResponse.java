/*
 * Sends one crop nutrient-deficiency report as a JSON POST and reacts to the reply. The report
 * holds location, season, crop and nutrient codes and three photo strings. savecropNutriDefData
 * stores the area codes in fields, shows a progress dialog and enqueues the request from a
 * single-use executor thread. The OkHttp callbacks dismiss the dialog and route the reply to
 * parseInsertNutriDefDataResponse on the UI thread. On status "1" that parser opens a dialog whose
 * OK button returns to MainActivity with the stored codes.
 */
package com.fenridor.croplifespan.Response;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenridor.croplifespan.MainActivity;
import com.fenridor.croplifespan.Utils.PDialog;
import com.fenridor.croplifespan.Utils.PrefConstants;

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

public class insertNutritionalImageIntoDynamicDataResponse {
    JSONObject jsonObject = null;
    String  strMessageT;

    OkHttpClient client;
    String responceMessage;
    ProgressDialog progressDialog;
    /**
     * Set from the arguments of each save call and used only when the OK button in cleardata
     * builds the intent. Repeated saves on one instance leave the last call's values here.
     */
    String strdistrictCode,strmandalCode,strvillageCode,strwbdcode,strDeleteColID,jArray;
    /**
     * Returns before the request finishes; results arrive through the callbacks. Unlike the pest
     * and disease reports, no etl, intensity or crop-extent values are taken or sent.
     */
    public  void savecropNutriDefData(final Context context,final String strurl,final String strdistrictCode,
                                      final String strmandalCode,final String strvillageCode, final String StrImei,
                                      final String strSelectedCropCode, final String strSelectedStageCode,
                                      final String strLoginUserId, final String strversion,final String strLong, final String strLat,
                                      final String strImg,final String strImg1,final String strImg2,String cr_year,String season,String strwbdcode,
                                      String strDeleteColID,String jArray, final Activity activity,String strSelVillageCode)
    {
        this.strdistrictCode=strdistrictCode;
        this.strmandalCode=strmandalCode;
        this.strvillageCode=strvillageCode;
        this.strwbdcode=strwbdcode;
        this.strDeleteColID=strDeleteColID;
        this.jArray=jArray;
        client = new OkHttpClient();
        // Every completed request, failed or answered, dismisses this dialog in its callback.
        PDialog.show(activity, "Storing your selected crop data.....!");

        // The executor thread only builds and enqueues the call; enqueue hands the network work to
        // OkHttp's own threads.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        final MediaType MEDIA_TYPE = MediaType.parse("application/json");

        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // cr_dist_code carries strwbdcode, while strdistrictCode is kept only for the return
            // intent. The village is sent twice: strvillageCode as cr_vcode and strSelVillageCode
            // as wbvcode.
            postdata.put("cr_dist_code", strwbdcode);
            postdata.put("cr_mand_code", strmandalCode);
            postdata.put("cr_vcode", strvillageCode);
            postdata.put("imei", StrImei);
            postdata.put("userid", strLoginUserId);
            postdata.put("longitude", strLong);
            postdata.put("latitude", strLat);
            postdata.put("cr_year", cr_year);
            postdata.put("season", season);
            postdata.put("cropcode", strSelectedCropCode);
            // The nutrient code is passed in as strSelectedStageCode and sent under the
            // cr_nutrientcode key.
            postdata.put("cr_nutrientcode", strSelectedStageCode);
            // A null photo string makes put remove that key, so the body then has fewer photo
            // entries.
            postdata.put("photo1", strImg);
            postdata.put("photo2", strImg1);
            postdata.put("photo3", strImg2);
            postdata.put("wbvcode", strSelVillageCode);
            postdata.put("version", strversion);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Created once on the calling thread and captured by the executor lambda.
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);


        Log.e("InsertCropNutriDefDataResponse data body : " , postdata.toString());


        executor.execute(() -> {
            Request request = new Request.Builder()
                    .url(strurl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .build();
            // Each call ends in exactly one of the two callbacks, run on an OkHttp background
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // String.valueOf keeps the log call from receiving a null message.
                    final String mMessage = String.valueOf(e.getMessage());
                    Log.e("Failure InsertCropNutriDefDataResponse Data Req Response", mMessage);
                    // UI work such as toasts is posted back to the main thread from this
                    // background callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
                        }
                    });

                    responceMessage = "FAIL";
                    PDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any reply, whatever its HTTP status code, comes here and is parsed.
                    PDialog.dismiss();

                    // The body stream can be consumed only once, so its text is kept in a final
                    // local for the runnable.
                    final String mMessage = response.body().string();
                    Log.e("Success InsertCropNutriDefDataResponse Data Req Response", mMessage);
                    responceMessage = "SUCCESS";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            parseInsertNutriDefDataResponse(mMessage, context,activity);
                        }
                    });
                }
            });
            handler.post(() -> {

            });
        });
        // The submitted task still runs after shutdown; no further tasks are accepted and the
        // thread then ends.
        executor.shutdown();
    }
    /**
     * Runs on the UI thread. For {"status":"0","message":"Already saved"} it shows the toast
     * "Already saved".
     */
    private void parseInsertNutriDefDataResponse(String json, Context context,Activity activity) {
        Log.e("GET insertNutriDefData Data JSON" , json);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            if (status.equals("1")) {
                String strSuccessMsg = jsonObject.getString("message");
                cleardata(strSuccessMsg,activity);
            }
            else if (status.equals("0")) {
                String strErrorMsg = jsonObject.getString("message");
                Toast.makeText(context, strErrorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Toast.makeText(context, "Server Error 404", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the success message in a dialog and removes no data.
     */
    private void cleardata (String strMsg, Activity activity) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        // Cannot be cancelled by back or an outside touch, so only OK closes it.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Opens MainActivity with the six field values from the last save. This
                        // activity stays on the back stack.
                        activity.startActivity(new Intent(activity, MainActivity.class)
                                .putExtra(PrefConstants.jsonArray,jArray)
                                .putExtra(PrefConstants.vscode,strvillageCode)
                                .putExtra(PrefConstants.mcode,strmandalCode)
                                .putExtra(PrefConstants.dcode,strdistrictCode)
                                .putExtra(PrefConstants.wbdcode,strwbdcode)
                                .putExtra(PrefConstants.columnpid,strDeleteColID)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


}
