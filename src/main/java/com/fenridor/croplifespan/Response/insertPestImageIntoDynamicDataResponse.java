/*
 * Sends one crop pest report as a JSON POST and handles the server's reply. The report holds
 * location, season, crop and pest codes, etl, intensity, crop-extent figures and three photo
 * strings. saveCropPestData stores the area codes in fields, shows a progress dialog and enqueues
 * the request from a single-use executor thread. The callbacks close the dialog and pass the reply
 * to parseInsertPestDataResponse on the UI thread. For status "1" that parser calls cleardata,
 * whose OK button returns to MainActivity carrying the stored codes.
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

public class insertPestImageIntoDynamicDataResponse {
    JSONObject jsonObject = null;
    String  strMessageT;

    OkHttpClient client;
    String responceMessage;
    ProgressDialog progressDialog;
    /**
     * Overwritten by each save call and read only when the OK button in cleardata builds the
     * intent, so the latest call's values are the ones passed on.
     */
    String strdistrictCode,strmandalCode,strvillageCode,strwbdcode,strDeleteColID,jArray;
    /**
     * Returns before the server answers; the user learns the outcome only through the callbacks.
     * strdistrictCode, strDeleteColID and jArray are not sent and are only forwarded to
     * MainActivity after success.
     */
    public  void saveCropPestData(final Context context,final String strurl,final String strdistrictCode,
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
        // Closed by whichever of onFailure or onResponse runs, so it never outlives a finished
        // request.
        PDialog.show(activity, "Storing your selected crop pest data.....!");

        // The executor thread only builds and enqueues the request. OkHttp's enqueue does the
        // network call on its own threads.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        final MediaType MEDIA_TYPE = MediaType.parse("application/json");

        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // The district key gets strwbdcode rather than strdistrictCode. The village appears
            // twice: strvillageCode as cr_vcode and strSelVillageCode as wbvcode.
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
            // The pest code is sent under cr_pestcode.
            postdata.put("cr_pestcode", strSelectedPestCode);
            postdata.put("version", strversion);
            // These four measures are sent as the strings given, with no check of range or format.
            postdata.put("etl", strEtl);
            postdata.put("intensity", strintensity);
            postdata.put("approx_crop_ext", strapprox_crop_ext);
            postdata.put("approx_crop_ext_affected", strapprox_crop_ext_affected);
            // put with a null value removes the key, so a missing image drops its photo key from
            // the body.
            postdata.put("photo1", strImg);
            postdata.put("photo2", strImg1);
            postdata.put("photo3", strImg2);
            postdata.put("wbvcode",strSelVillageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built once on the calling thread and reused by the lambda.
        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);


        Log.e("insertPestImageIntoDynamicDataResponse data body : " , postdata.toString());


        executor.execute(() -> {
            Request request = new Request.Builder()
                    .url(strurl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .build();
            // enqueue does not block. Exactly one callback later runs on an OkHttp background
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A null exception message becomes the text "null" here, so logging still
                    // works.
                    final String mMessage = String.valueOf(e.getMessage());
                    Log.e("Failure insertPestImageIntoDynamic Data Req Response", mMessage);
                    // Toasts must run on the main thread, so this background callback posts one
                    // there.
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
                    // An HTTP error status still lands here, and its body is parsed like a
                    // success.
                    PDialog.dismiss();

                    // string() consumes the body, so the text is read once and kept for the
                    // runnable.
                    final String mMessage = response.body().string();
                    Log.e("Success insertPestImageIntoDynamic Data Req Response", mMessage);
                    responceMessage = "SUCCESS";
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            parseInsertPestDataResponse(mMessage, context,activity);
                        }
                    });
                }
            });
            handler.post(() -> {

            });
        });
        // shutdown lets the single submitted task finish and only blocks new ones; the thread
        // stops after enqueuing.
        executor.shutdown();
    }
    /**
     * Runs on the UI thread. {"status":"1","message":"Saved"} shows a dialog with "Saved"; a reply
     * without "status" goes to the catch and shows the fixed error toast.
     */
    private void parseInsertPestDataResponse(String json, Context context,Activity activity) {
        Log.e("GET insertPestData Data JSON" , json);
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
     * Shows the server message in a dialog and clears nothing itself.
     */
    private void cleardata (String strMsg, Activity activity) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        // Back and outside touches do not close it; only OK does.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Launches MainActivity with the six field values from the last save,
                        // without finishing the current activity.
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
