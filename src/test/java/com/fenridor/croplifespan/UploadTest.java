/*
 * Tests the upload of stored records. store writes a row into the local booking database, and
 * uploadList follows Home's upload card to the list. tapAndAnswer answers one row's confirmation
 * dialog. After each upload, lastUpload reads the last record the server received so its fields
 * can be compared, and okToHome follows the OK button back to a new Home. Each upload removes its
 * row, so the next record moves up to position 0.
 */
package com.fenridor.croplifespan;

import static com.fenridor.croplifespan.AppTestSupport.USER;
import static com.fenridor.croplifespan.AppTestSupport.app;
import static com.fenridor.croplifespan.AppTestSupport.device;
import static com.fenridor.croplifespan.AppTestSupport.home;
import static com.fenridor.croplifespan.AppTestSupport.latestDialog;
import static com.fenridor.croplifespan.AppTestSupport.waitFor;
import static com.fenridor.croplifespan.AppTestSupport.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenridor.croplifespan.Activities.DB_eCropLifeBooking;
import com.fenridor.croplifespan.Activities.UploadToServerActivity;
import com.fenridor.croplifespan.Response.insertCropPestDiseaseSurveillanceImageDataResponse;
import com.fenridor.croplifespan.Utils.AppUrls;
import com.fenridor.croplifespan.Utils.PrefConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * All stored rows share district, village and user; only type, code, intensity and photo vary.
     * The photo text fills all three photo columns, and the final argument 5603, not the earlier
     * 5602, is what an upload must send as wbvcode.
     */
    private static void store(String type, String code, String intensity, String photo) {
        DB_eCropLifeBooking db = new DB_eCropLifeBooking(app());
        db.openDB(true);
        db.insertdataofcls("12", "34", "5602", "device-42", "101", code, USER, "80.648", "16.5062", photo, photo, photo,
                "2026", "Rabi", "1201", type, "Paddy", "entry " + code, "Y", intensity, "0", "4.5", "5603");
        db.closeDB();
    }

    /** The last record that the stand-in server stored. */
    private static JSONObject lastUpload() throws Exception {
        // Asks the server for every record it received and takes the last, so it must be called
        // right after the upload under test.
        Request request = new Request.Builder().url("https://agri-portal.example/stub/uploads").build();
        // try-with-resources closes the response once its body has been read as JSON.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONArray uploads = new JSONArray(response.body().string());
            return uploads.getJSONObject(uploads.length() - 1);
        }
    }

    /** Opens the upload list from Home and waits until it shows the given number of rows. */
    private static RecyclerView uploadList(MainActivity home, int rows) {
        home.findViewById(R.id.cardView5).performClick();
        // The card's intent is replayed into a new activity, because Robolectric only records
        // started intents and never launches them.
        UploadToServerActivity upload = Robolectric.buildActivity(UploadToServerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = upload.findViewById(R.id.rvCLSdata);
        // The adapter is filled asynchronously, so the wait holds until it exists and shows
        // exactly the expected count; with rows at 0 it confirms that the list emptied.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind that position; otherwise
        // findViewHolderForAdapterPosition keeps returning null and the wait goes on.
        list.scrollToPosition(position);
        return waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    private static void tapAndAnswer(RecyclerView list, int position, int button) {
        // The click goes to the row's llCardMain layout, which must raise the upload confirmation
        // before anything is sent.
        row(list, position).findViewById(R.id.llCardMain).performClick();
        AlertDialog confirm = latestDialog();
        assertEquals("Are you sure you want to upload the data ?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(button).performClick();
    }

    /** Clicks the server message's OK and returns the Home it opens. */
    private static MainActivity okToHome(Activity activity) {
        // The OK of the server-message dialog navigates back, and its intent is awaited because it
        // follows the asynchronous reply.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent home = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    @Test
    public void eachRowGoesToTheEndpointOfItsTypeAndHomeThenDeletesIt() throws Exception {
        device(true);
        // type, code, stored intensity, endpoint, code key, message, intensity sent
        String[][] rows = {
                {"C", "2", "888", "insertCropLifeSpanImageIntoDynamicTable", "cr_stagecode", "Crop life stage", null},
                {"P", "12", "Low", "insertPestImageIntoDynamicTable", "cr_pestcode", "Crop pest", "L"},
                {"P", "11", "Moderate", "insertPestImageIntoDynamicTable", "cr_pestcode", "Crop pest", "M"},
                {"D", "21", "Severe", "insertDiseaseImageIntoDynamicTable", "cr_diseasecode", "Crop disease", "S"},
                {"D", "22", "N", "insertDiseaseImageIntoDynamicTable", "cr_diseasecode", "Crop disease", "N"},
                {"N", "101", "888", "insertNutrientDeficiencyImage", "cr_nutrientcode", "Nutrient deficiency", null}};
        // Every row gets the same photo text, so photo3 can be compared against one literal.
        for (String[] row : rows) {
            store(row[0], row[1], row[2], "cGhvdG8=");
        }
        MainActivity home = home();

        for (int i = 0; i < rows.length; i++) {
            // Each upload deletes its row, so the list shrinks from six rows to one and the next
            // record always sits at position 0; its id i+1 shows that rows go out in insertion
            // order.
            RecyclerView list = uploadList(home, rows.length - i);
            View shown = row(list, 0);
            assertEquals(String.valueOf(i + 1), ((TextView) shown.findViewById(R.id.tvClsId)).getText().toString());
            assertEquals(rows[i][0], ((TextView) shown.findViewById(R.id.tvClsType)).getText().toString());
            assertEquals("Paddy", ((TextView) shown.findViewById(R.id.tvCropName)).getText().toString());
            tapAndAnswer(list, 0, AlertDialog.BUTTON_POSITIVE);

            // The alert starts with the label of the row's type and crop 101; the record number
            // the server assigns varies, so only the prefix is fixed.
            assertTrue(waitForAlert().startsWith(rows[i][5] + " data of crop 101 saved as record "));
            JSONObject sent = lastUpload();
            assertEquals(rows[i][3], sent.getString("endpoint"));
            assertEquals(rows[i][1], sent.getString(rows[i][4]));
            // With a null fallback, optString makes a missing key compare equal to null, so C and
            // N rows must omit intensity. Pest and disease rows send the first letter of the
            // stored word: Low gives L, Moderate gives M, Severe gives S, and N stays N.
            assertEquals(rows[i][6], sent.optString("intensity", null));
            assertEquals("1201", sent.getString("cr_dist_code"));
            assertEquals("5603", sent.getString("wbvcode"));
            assertEquals("cGhvdG8=", sent.getString("photo3"));
            // Each round continues from the fresh Home that OK opened, taking the upload activity
            // from the list's context.
            home = okToHome((Activity) list.getContext());
        }
        // Once all six rows are sent, the list must reach zero rows.
        uploadList(home, 0);
    }

    @Test
    public void noSendsNothingAndARecordTheServerRefusesShowsItsMessageAndStays() throws Exception {
        device(true);
        // The row is stored with empty photos, so a confirmed upload is refused.
        store("C", "2", "888", "");
        MainActivity home = home();
        RecyclerView list = uploadList(home, 1);

        // Answering No must close the dialog without a progress dialog taking its place, which
        // shows that nothing was sent.
        tapAndAnswer(list, 0, AlertDialog.BUTTON_NEGATIVE);
        waitFor(() -> !latestDialog().isShowing());
        assertFalse(latestDialog() instanceof ProgressDialog);
        tapAndAnswer(list, 0, AlertDialog.BUTTON_POSITIVE);
        // The refusal arrives as a toast naming the missing fields, and the upload screen starts
        // no Home.
        assertEquals("Not saved: missing photo1, photo2, photo3",
                waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        // Reopening the list still shows the single row, so a refused record is kept.
        uploadList(home, 1);
    }

    @Test
    public void theSurveillanceCallSendsOnePestRecord() throws Exception {
        device(true);
        MainActivity home = home();

        // The surveillance call is made directly, with Home passed both as the context and as the
        // activity the reply returns to; the "7" argument comes back as columnpid on the intent
        // that OK starts.
        new insertCropPestDiseaseSurveillanceImageDataResponse().saveCropPestDiseaseData(home,
                AppUrls.insertCropPestDiseaseSurveillanceImage, "12", "34", "5602", "device-42", "102", "13", USER, "2.0",
                "80.648", "16.5062", "cA==", "cA==", "cA==", "2026", "Rabi", "1201", "7", "[]", home, "P", "Y", "S",
                "10", "2.5");

        assertTrue(waitForAlert().startsWith("Pest and disease surveillance data of crop 102 saved as record "));
        JSONObject sent = lastUpload();
        assertEquals("insertCropPestDiseaseSurveillanceImage", sent.getString("endpoint"));
        assertEquals("13", sent.getString("cr_pest_disease_code"));
        assertEquals("P", sent.getString("pest_or_disease"));
        // Here the intensity is passed already shortened to S and must arrive unchanged.
        assertEquals("S", sent.getString("intensity"));
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent back = waitFor(() -> shadowOf(home).getNextStartedActivity());
        // columnpid carries "7" back to Home, which MainActivityTest shows deletes the record with
        // that id.
        assertEquals("7", back.getStringExtra(PrefConstants.columnpid));
    }
}
