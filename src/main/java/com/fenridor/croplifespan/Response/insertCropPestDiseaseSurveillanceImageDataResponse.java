/*
 * Uploads one pest or disease surveillance record with up to three photos and, on success,
 * confirms with the server's message before reopening MainActivity. saveCropPestDiseaseData first
 * copies the location codes and jArray into fields, shows a PDialog progress dialog, and builds a
 * JSON body that adds pest code, type, ETL, intensity and crop-extent values to the usual
 * location, user and device keys. The POST runs from a single-thread executor through OkHttp's
 * async enqueue; both callbacks dismiss the dialog. The reply is parsed on the UI thread, and
 * status "1" leads to cleardata, whose OK button starts MainActivity with the stored fields.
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
import com.fenridor.croplifespan.Utils.AppUtils;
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

public class insertCropPestDiseaseSurveillanceImageDataResponse {

    JSONObject jsonObject = null;
    String strMessageT, responceMessage, jArray, strDeleteColID, strvillageCode,strmandalCode,
            strdistrictCode, strwbdcode;
    OkHttpClient client;
    ProgressDialog progressDialog;

    /**
     * Returns immediately after handing the request to OkHttp; results surface only as toasts, the
     * alert dialog, or the new MainActivity.
     */
    public void saveCropPestDiseaseData(final Context context, String strurl, String strdistrictCode,
            String strmandalCode, String strvillageCode, String StrImei, final String strSelectedCropCode,
            String strSelectedPestCode, String strLoginUserId, String strversion, String strLong,
            String strLat, String strImg, String strImg1, String strImg2, String cr_year,
            String season, String strwbdcode, String strDeleteColID, String jArray, final Activity activity,
            String strpest_or_disease, String strEtl, String strintensity, String strapprox_crop_ext,
            String strapprox_crop_ext_affected) {

        // These values are held in fields because cleardata reads them later, when the user
        // presses OK, to fill the MainActivity extras.
        this.strdistrictCode = strdistrictCode;
        this.strmandalCode = strmandalCode;
        this.strvillageCode = strvillageCode;
        this.strwbdcode = strwbdcode;
        this.strDeleteColID = strDeleteColID;
        this.jArray = jArray;

        client = new OkHttpClient();
        // Shown on the calling thread before the request starts; both callbacks dismiss it.
        PDialog.show(activity, "Storing your selected crop pest data.....!");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        MediaType MEDIA_TYPE = MediaType.parse("application/json");
        JSONObject postdata = null;
        try {
            postdata = new JSONObject();
            // The district key takes strwbdcode; strdistrictCode is used only as the dcode extra
            // for MainActivity.
            postdata.put("cr_dist_code",strwbdcode);
            postdata.put("cr_mand_code",strmandalCode);
            postdata.put("cr_vcode",strvillageCode);
            postdata.put("imei",StrImei);
            postdata.put("userid",strLoginUserId);
            postdata.put("longitude",strLong);
            postdata.put("latitude",strLat);
            postdata.put("cr_year",cr_year);
            postdata.put("season",season);
            postdata.put("cropcode",strSelectedCropCode);
            // The pest code and the fields from pest_or_disease to approx_crop_ext_affected are
            // sent as strings exactly as passed, with no checks here.
            postdata.put("cr_pest_disease_code",strSelectedPestCode);
            postdata.put("version",strversion);
            postdata.put("pest_or_disease",strpest_or_disease);
            postdata.put("etl",strEtl);
            postdata.put("intensity",strintensity);
            postdata.put("approx_crop_ext",strapprox_crop_ext);
            postdata.put("approx_crop_ext_affected",strapprox_crop_ext_affected);
            // Photos are embedded as string values in the JSON, so the full body, images included,
            // sits in memory before the upload.
            postdata.put("photo1",strImg);
            postdata.put("photo2",strImg1);
            postdata.put("photo3",strImg2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(postdata.toString(), MEDIA_TYPE);

        Log.e("insertCropPestDiseaseSurveillanceImageDataResponse data body : ",postdata.toString());

        // Only building and enqueueing happen on the executor thread; the network exchange runs on
        // OkHttp's dispatcher.
        executor.execute(() -> {

            Request request = new Request.Builder()
                    .url(strurl)
                    .post(body)
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .build();

            // Callbacks run on an OkHttp worker thread, so UI work inside them goes through
            // activity.runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String mMessage = String.valueOf(e.getMessage());
                    Log.e("Failure insertCropPestDiseaseSurveillanceImage Data Req Response",mMessage);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the activity because toasts need the UI thread.
                            Toast.makeText(context,"Server Error 404",Toast.LENGTH_SHORT).show();
                        }
                    });

                    responceMessage = "FAIL";
                    // Dismissing here as well as in onResponse keeps the progress dialog from
                    // staying up on a network failure.
                    PDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Dismissed before reading the body, so the dialog closes even if reading
                    // throws.
                    PDialog.dismiss();
                    // Any HTTP reply, including error statuses, lands here; success is decided
                    // later from the JSON "status".
                    final String mMessage = response.body().string();
                    Log.e("Success insertCropPestDiseaseSurveillanceImage Data Req Response",mMessage);

                    responceMessage = "SUCCESS";

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread because the parser shows toasts and may build
                            // an AlertDialog.
                            parseInsertPestDataResponse(mMessage, context, activity);
                        }
                    });
                }
            });

            handler.post(() -> {
            });
        });
        executor.shutdown();
    }

    private void parseInsertPestDataResponse(String strMessage, Context context,
                                                     Activity activity) {

        Log.e("GET insertPestData Data JSON",strMessage);

        try {
            JSONObject jsonObject = new JSONObject(strMessage);
            String status = jsonObject.getString("status");

            // "1" shows the confirmation dialog, "0" toasts the server's message, and any other
            // status produces no feedback.
            if(status.equals("1")){
                //successfully submitted data

                String strSuccessMsg = jsonObject.getString("message");

                cleardata(strSuccessMsg, activity);

            }else if(status.equals("0")){
                String strErrorMsg = jsonObject.getString("message");
                Toast.makeText(context,strErrorMsg,Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing "status" or "message" key falls through to this toast.
            Toast.makeText(context,"Server Error 404",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable dialog carrying the server's message; moving on requires pressing OK.
     */
    private void cleardata(String strMsg, Activity activity) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(strMsg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        dialog.cancel();
                        // The current activity is left running; FLAG_ACTIVITY_NEW_TASK is set, and
                        // the extras are the field values stored when the upload began.
                        activity.startActivity(new Intent(activity, MainActivity.class)
                                .putExtra(PrefConstants.jsonArray, jArray)
                                .putExtra(PrefConstants.vscode, strvillageCode)
                                .putExtra(PrefConstants.mcode, strmandalCode)
                                .putExtra(PrefConstants.dcode, strdistrictCode)
                                .putExtra(PrefConstants.wbdcode, strwbdcode)
                                .putExtra(PrefConstants.columnpid, strDeleteColID)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
