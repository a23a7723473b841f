/*
 * Sends one crop disease report as a JSON POST and shows the server's reply on screen. The report
 * holds location, season, the selected codes, field measures and three photo strings.
 * saveCropDiseaseData keeps the area codes in fields, shows a progress dialog, builds the body and
 * enqueues the request with OkHttp from a one-off executor thread. The callbacks close the dialog
 * and hand the reply to parseInsertDiseaseDataResponse on the UI thread. On status "1" that parser
 * calls cleardata, whose OK button reopens MainActivity with the stored fields as extras.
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

public class insertDiseaseImageIntoDynamicDataResponse {
    JSONObject jsonObject = null;
    String  strMessageT;

    OkHttpClient client;
    String responceMessage;
    ProgressDialog progressDialog;
    /**
     * These are copied from the arguments on each save call and read only later, when the OK
     * button in cleardata builds its intent. A second save on the same instance overwrites them,
     * so the dialog uses the latest call's values.
     */
    String strdistrictCode,strmandalCode,strvillageCode,strwbdcode,strDeleteColID,jArray;
    /**
     * Returns at once, and the outcome reaches the user only through the callbacks below.
     * strdistrictCode, strDeleteColID and jArray are not sent to the server; they travel to
     * MainActivity only after a successful save.
     */
    public  void saveCropDiseaseData(final Context context,final String strurl,final String strdistrictCode,
                                     final String strmandalCode,final String strvillageCode, final String StrImei,
                                     final String strSelectedCropCode, final String strSelectedPestCode,
                                     final String strLoginUserId, final String strversion,final String strLong, final String strLat,
                                     final String strImg,final String strImg1,final String strImg2,String cr_year,String season,String strwbdcode,
                                     String strDeleteColID,String jArray, final Activity activity,
                                     final String strEtl,final String strintensity,final String strapprox_crop_ext,final String strapprox_crop_ext_affected,
                                     String strSelVillageCode)
    {
      this.strdistrictCode=strdistrictCode;
      this.strmandalCode=strmandalCode;
      this.strvillageCode=strvillageCode;
      this.strwbdcode=strwbdcode;
      this.strDeleteColID=strDeleteColID;
      this.jArray=jArray;
        client = new OkHttpClient();
        // Shown before any work starts and dismissed in both onFailure and onResponse, so every
        // finished request closes it.
        PDialog.show(activity, "Storing your selected crop Disease data.....!");

        // The executor only builds and enqueues the request. OkHttp's enqueue runs the network
        // call on its own threads, so this thread is done right after.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        final MediaType MEDIA_TYPE = MediaType.parse("application/json");

        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // The district key takes strwbdcode, not strdistrictCode. The village goes out twice:
            // strvillageCode as cr_vcode and strSelVillageCode as wbvcode.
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
            postdata.put("cr_diseasecode", strSelectedPestCode);
            postdata.put("version", strversion);
            postdata.put("etl", strEtl);
            postdata.put("intensity", strintensity);
            postdata.put("approx_crop_ext", strapprox_crop_ext);
            postdata.put("approx_crop_ext_affected", strapprox_crop_ext_affected);
            // JSONObject.put with a null value removes the key, so an absent image leaves its
            // photo key out of the body.
            postdata.put("photo1", strImg);
            postdata.put("photo2", strImg1);
            postdata.put("photo3", strImg2);
            postdata.put("wbvcode",strSelVillageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built once here, before the executor runs, and the lambda below captures it.
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);


        Log.e("insertDiseaseImageIntoDynamicDataResponse data body : " , postdata.toString());


        executor.execute(() -> {
            Request request = new Request.Builder()
                    .url(strurl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .build();
            // enqueue returns immediately. Later, exactly one of onFailure or onResponse runs on
            // an OkHttp worker thread, not the UI thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // String.valueOf turns a null exception message into the text "null", so the
                    // log call always gets a string.
                    final String mMessage = String.valueOf(e.getMessage());
                    Log.e("Failure insertDiseaseImageIntoDynamic Data Req Response", mMessage);
                    // The toast is posted to the UI thread because this callback runs on a
                    // background thread.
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
                    // Any HTTP status counts as a response here, so an error page from the server
                    // also goes on to parsing.
                    PDialog.dismiss();

                    // The body can be read only once, so it is kept in a final local that the
                    // UI-thread runnable can capture.
                    final String mMessage = response.body().string();
                    Log.e("Success insertDiseaseImageIntoDynamic Data Req Response", mMessage);
                    responceMessage = "SUCCESS";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            parseInsertDiseaseDataResponse(mMessage, context,activity);
                        }
                    });
                }
            });
            handler.post(() -> {

            });
        });
        // shutdown lets the task already submitted run to its end and only refuses new ones, so
        // the thread ends once the request is enqueued.
        executor.shutdown();
    }
    /**
     * Runs on the UI thread. Example: {"status":"1","message":"Saved"} opens the dialog with
     * "Saved", and {"status":"0","message":"Invalid"} shows the toast "Invalid".
     */
    private void parseInsertDiseaseDataResponse(String json, Context context,Activity activity) {
        Log.e("GET insertDiseaseData Data JSON" , json);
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
     * Builds a dialog showing the server message. It clears no data, and only its OK button leads
     * on.
     */
    private void cleardata (String strMsg, Activity activity) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        // Not cancelable, so back or a touch outside cannot close it; OK is the only way out.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Starts MainActivity with the six values saved in fields at save time.
                        // The current activity is not finished here.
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
