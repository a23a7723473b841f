/*
 * Drives Home's four data-entry screens end to end under Robolectric. Most tests prepare the
 * device, log in, open a screen from its Home card, and fill its spinners, radio buttons, text
 * fields and photo slots. Each then checks the toast, dialog or stored row that submitting
 * produces. The server's lists arrive asynchronously, so every step waits on the main looper
 * through AppTestSupport before the next choice, and network(false) cuts the server off for the
 * failure cases. Stored rows are read back from the local table and compared column by column.
 */
package com.fenridor.croplifespan;

import static com.fenridor.croplifespan.AppTestSupport.USER;
import static com.fenridor.croplifespan.AppTestSupport.app;
import static com.fenridor.croplifespan.AppTestSupport.choose;
import static com.fenridor.croplifespan.AppTestSupport.device;
import static com.fenridor.croplifespan.AppTestSupport.home;
import static com.fenridor.croplifespan.AppTestSupport.latestDialog;
import static com.fenridor.croplifespan.AppTestSupport.network;
import static com.fenridor.croplifespan.AppTestSupport.openSection;
import static com.fenridor.croplifespan.AppTestSupport.shoot;
import static com.fenridor.croplifespan.AppTestSupport.storedRow;
import static com.fenridor.croplifespan.AppTestSupport.takePhotos;
import static com.fenridor.croplifespan.AppTestSupport.waitFor;
import static com.fenridor.croplifespan.AppTestSupport.waitForAlert;
import static com.fenridor.croplifespan.AppTestSupport.waitForOptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.fenridor.croplifespan.Activities.CropDiseasesActivity;
import com.fenridor.croplifespan.Activities.CropLifeSystemActivity;
import com.fenridor.croplifespan.Activities.CropPestsActivity;
import com.fenridor.croplifespan.Activities.DB_eCropLifeBooking;
import com.fenridor.croplifespan.Activities.LoginActivity;
import com.fenridor.croplifespan.Activities.NutritionalDisorderActivity;
import com.fenridor.croplifespan.Utils.PrefConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureScreensTest {

    @After
    public void reconnect() {
        // Runs after every test, including a failed one, so a test that went offline and then
        // failed does not leave the next test without a server.
        network(true);
    }

    /**
     * Opens the screen from its Home card, waits for the crops of the user's farming type and the
     * placeholder's empty list, then picks village 2 (Sitapur), crop 1 (Paddy) and entry 2 of the
     * crop's list.
     */
    private static <T extends Activity> T chooseAll(Class<T> screen, int card, int village, int crop, int entry) {
        T activity = openSection(screen, card);
        waitForOptions(activity, crop);
        // The entry spinner needs only an adapter at this point, because it holds just its
        // placeholder until a crop is picked.
        waitFor(() -> ((Spinner) activity.findViewById(entry)).getAdapter());
        choose(activity, village, 2);
        choose(activity, crop, 1);
        // Picking the crop is what fills the entry spinner, so its options are awaited only after
        // that choice.
        waitForOptions(activity, entry);
        choose(activity, entry, 2);
        return activity;
    }

    /** Submits, checks the success dialog and that its OK opens Home with the screen's extras. */
    private static void submitAndReturnHome(Activity activity, int submit) {
        activity.findViewById(submit).performClick();
        assertEquals("Successfully inserted data...", waitForAlert());
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK starts Home asynchronously, so the started activity is polled rather than read at
        // once.
        Intent home = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home must receive the same jsonArray extra that the screen was opened with.
        assertEquals(activity.getIntent().getStringExtra(PrefConstants.jsonArray), home.getStringExtra(PrefConstants.jsonArray));
        // the screen stays behind Home, and its stored photos are not sent to the table twice
        assertSubmitSays(activity, submit, "Please take crop photo");
    }

    /**
     * The columns fixed by chooseAll's choices are checked as constants: crop code and name and
     * both village codes. So are the user, the device's ANDROID_ID and the GPS fix set by
     * AppTestSupport.device. The parameters cover what differs from screen to screen.
     */
    private static void assertRow(ContentValues row, String type, String code, String name, String etl, String intensity,
                                  String sown, String damage) {
        assertEquals(type, row.getAsString("cls_type"));
        assertEquals("101", row.getAsString("crop_code"));
        assertEquals("Paddy", row.getAsString("cropname"));
        assertEquals(code, row.getAsString("cr_stagecode"));
        assertEquals(name, row.getAsString("cropstagename"));
        assertEquals("5603", row.getAsString("selected_vcode"));
        assertEquals("5602", row.getAsString("cr_vcode"));
        assertEquals(USER, row.getAsString("userid"));
        assertEquals("device-42", row.getAsString("imei"));
        assertEquals("16.5062", row.getAsString("latitude"));
        assertEquals("80.648", row.getAsString("longitude"));
        assertEquals(etl, row.getAsString("etl"));
        assertEquals(intensity, row.getAsString("intensity"));
        assertEquals(sown, row.getAsString("crop_sown_ext"));
        assertEquals(damage, row.getAsString("crop_ext_affect"));
        // Every photo column must hold encoded image text that begins with the same four-character
        // prefix, so all three slots were stored, not just the first.
        for (String photo : new String[]{"photo1", "photo2", "photo3"}) {
            assertTrue(photo, row.getAsString(photo).startsWith("/9j/"));
        }
    }

    @Test
    public void aCropLifeStageIsStoredAsTypeC() throws Exception {
        device(true);
        CropLifeSystemActivity screen = chooseAll(CropLifeSystemActivity.class, R.id.cardView, R.id.spinnerDistrict,
                R.id.spinnerCropNames, R.id.spinnerCropStages);
        takePhotos(screen, R.id.ivCropPIC, R.id.ivCropPIC1, R.id.ivCropPIC2);
        submitAndReturnHome(screen, R.id.btn_Submit);

        // Type C rows store the chosen stage, and the fields this screen never asks for hold 888.
        assertRow(storedRow(), "C", "2", "Tillering", "888", "888", "888", "888");
    }

    @Test
    public void aCropPestOverTheThresholdIsStoredWithItsIntensityAndDamage() throws Exception {
        device(true);
        CropPestsActivity screen = chooseAll(CropPestsActivity.class, R.id.cardView2, R.id.spinnerDistrictPest,
                R.id.spinnerCropNamesPest, R.id.spinnerCropPestname);
        screen.findViewById(R.id.rbtnETLYes).performClick();
        // Yes on the threshold shows the intensity spinner, and its position 1 is stored as Low.
        choose(screen, R.id.spinnerIntensity, 1);
        ((EditText) screen.findViewById(R.id.etvExtentCropSown)).setText("40.25");
        ((EditText) screen.findViewById(R.id.etvExtentCropDamage)).setText("12.5");
        takePhotos(screen, R.id.ivCropPICPest, R.id.ivCropPICPest1, R.id.ivCropPICPest2);
        submitAndReturnHome(screen, R.id.btn_SubmitPest);

        // Both extents are stored exactly as typed, 40.25 and 12.5, and the ETL answer is stored
        // as Y.
        assertRow(storedRow(), "P", "12", "Brown plant hopper", "Y", "Low", "40.25", "12.5");
    }

    @Test
    public void aCropDiseaseBelowTheThresholdIsStoredWithoutIntensity() throws Exception {
        device(true);
        CropDiseasesActivity screen = chooseAll(CropDiseasesActivity.class, R.id.cardView3, R.id.spinnerDistrictDise,
                R.id.spinnerCropNamesDise, R.id.spinnerCropDisename);
        screen.findViewById(R.id.rbtnDisETLNo).performClick();
        takePhotos(screen, R.id.ivCropPICDise, R.id.ivCropPICDise1, R.id.ivCropPICDise2);
        submitAndReturnHome(screen, R.id.btn_SubmitDise);

        // Below the threshold, intensity is stored as N and both extents as 0, even though nothing
        // was typed.
        assertRow(storedRow(), "D", "22", "Sheath blight", "N", "N", "0", "0");
    }

    @Test
    public void aCropDiseaseOverTheThresholdIsStoredWithItsSeverityAndExtents() throws Exception {
        device(true);
        CropDiseasesActivity screen = chooseAll(CropDiseasesActivity.class, R.id.cardView3, R.id.spinnerDistrictDise,
                R.id.spinnerCropNamesDise, R.id.spinnerCropDisename);
        screen.findViewById(R.id.rbtnDisETLYes).performClick();
        // Position 3 of the severity spinner is stored as Severe, as the row check below confirms.
        choose(screen, R.id.spinnerDisIntensity, 3);
        ((EditText) screen.findViewById(R.id.etvDisExtentCropSown)).setText("40.25");
        ((EditText) screen.findViewById(R.id.etvDisExtentCropDamage)).setText("6");
        takePhotos(screen, R.id.ivCropPICDise, R.id.ivCropPICDise1, R.id.ivCropPICDise2);
        submitAndReturnHome(screen, R.id.btn_SubmitDise);

        assertRow(storedRow(), "D", "22", "Sheath blight", "Y", "Severe", "40.25", "6");
    }

    @Test
    public void aDiseaseChosenForTheEarlierCropIsNotSubmittedWithTheNextOne() throws Exception {
        device(true);
        CropDiseasesActivity screen = chooseAll(CropDiseasesActivity.class, R.id.cardView3, R.id.spinnerDistrictDise,
                R.id.spinnerCropNamesDise, R.id.spinnerCropDisename);
        // The network goes off before the second crop is picked, so that crop's disease list
        // request fails with the 404 toast.
        network(false);
        choose(screen, R.id.spinnerCropNamesDise, 2);
        waitFor(() -> "Server Error 404".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.rbtnDisETLNo).performClick();

        // Submitting must then ask for a disease again rather than keep the one chosen for the
        // first crop.
        assertSubmitSays(screen, R.id.btn_SubmitDise, "Please select disease name");
    }

    @Test
    public void aNutritionalDisorderIsStoredAsTypeN() throws Exception {
        device(true);
        NutritionalDisorderActivity screen = chooseAll(NutritionalDisorderActivity.class, R.id.cardView4,
                R.id.spinnerDistrictNutrDef, R.id.spinnerCropNamesNutrDef, R.id.spinnerCropNutrDefname);
        takePhotos(screen, R.id.ivCropPICNutrDef, R.id.ivCropPICNutrDef1, R.id.ivCropPICNutrDef2);
        submitAndReturnHome(screen, R.id.btn_SubmitNutrDef);

        // Nutrition rows keep the nutrient in the stage columns: code 101 and name Zinc.
        assertRow(storedRow(), "N", "101", "Zinc", "888", "888", "888", "888");
    }

    /**
     * Clicks submit and requires the latest toast to be exactly the given text. A submit that
     * shows a dialog instead leaves an older toast or none, and the check fails.
     */
    private static void assertSubmitSays(Activity screen, int submit, String toast) {
        screen.findViewById(submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitStopsAtTheFirstMissingChoiceOrPhoto() throws Exception {
        device(true);
        CropLifeSystemActivity screen = openSection(CropLifeSystemActivity.class, R.id.cardView);
        waitForOptions(screen, R.id.spinnerCropNames);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinnerCropStages)).getAdapter());

        // Each choice below moves the first missing item one step along: village, then crop, then
        // stage, then photo.
        assertSubmitSays(screen, R.id.btn_Submit, "Please select village");
        choose(screen, R.id.spinnerDistrict, 1);
        assertSubmitSays(screen, R.id.btn_Submit, "Please select crop name");
        choose(screen, R.id.spinnerCropNames, 2);
        // Choosing a crop loads its stages, and they must arrive before a stage can be picked.
        waitForOptions(screen, R.id.spinnerCropStages);
        assertSubmitSays(screen, R.id.btn_Submit, "Please select crop stage");
        choose(screen, R.id.spinnerCropStages, 1);
        assertSubmitSays(screen, R.id.btn_Submit, "Please take crop photo");
    }

    @Test
    public void aPestNeedsTheEtlChoiceAndOverTheThresholdItsIntensityAndDamage() throws Exception {
        device(true);
        CropPestsActivity screen = chooseAll(CropPestsActivity.class, R.id.cardView2, R.id.spinnerDistrictPest,
                R.id.spinnerCropNamesPest, R.id.spinnerCropPestname);

        // While the ETL question is unanswered, submit stops there before asking about intensity
        // or extents.
        assertSubmitSays(screen, R.id.btn_SubmitPest, "Please select ETL Yes/No");
        screen.findViewById(R.id.rbtnETLYes).performClick();
        Spinner intensity = screen.findViewById(R.id.spinnerIntensity);
        // Yes makes the intensity spinner visible; it must be shown and have rows before a choice
        // on it can be checked.
        waitFor(() -> intensity.isShown() && intensity.getChildCount() > 0);
        assertSubmitSays(screen, R.id.btn_SubmitPest, "Please select intensity of pest");
        choose(screen, R.id.spinnerIntensity, 3);
        assertSubmitSays(screen, R.id.btn_SubmitPest, "Please enter the extent of crop damage in village");

        EditText damage = screen.findViewById(R.id.etvExtentCropDamage);
        // Characters are typed one at a time so DecimalDigitsInputFilter judges every keystroke.
        // The ninth digit before the point, the fifth and sixth after it, and the x are each
        // refused. That leaves 12345678.1234: at most 8 digits before the point and 4 after.
        for (char typed : "123456789.123456x".toCharArray()) {
            damage.append(String.valueOf(typed));
        }
        assertEquals("12345678.1234", damage.getText().toString());
        assertSubmitSays(screen, R.id.btn_SubmitPest, "Please take crop photo");
    }

    /**
     * Holds the ids the screens have in common for the loops below: the screen class, its Home
     * card, village spinner, submit button and first two photo slots.
     */
    private record Screen(Class<? extends Activity> type, int card, int village, int submit, int photo, int photo1) {
    }

    private static final Screen[] SCREENS = {
            new Screen(CropLifeSystemActivity.class, R.id.cardView, R.id.spinnerDistrict, R.id.btn_Submit, R.id.ivCropPIC,
                    R.id.ivCropPIC1),
            new Screen(CropPestsActivity.class, R.id.cardView2, R.id.spinnerDistrictPest, R.id.btn_SubmitPest,
                    R.id.ivCropPICPest, R.id.ivCropPICPest1),
            new Screen(CropDiseasesActivity.class, R.id.cardView3, R.id.spinnerDistrictDise, R.id.btn_SubmitDise,
                    R.id.ivCropPICDise, R.id.ivCropPICDise1),
            new Screen(NutritionalDisorderActivity.class, R.id.cardView4, R.id.spinnerDistrictNutrDef,
                    R.id.btn_SubmitNutrDef, R.id.ivCropPICNutrDef, R.id.ivCropPICNutrDef1)};

    @Test
    public void withoutTheServersListsSubmitAsksForTheCrop() throws Exception {
        device(true);
        for (Screen form : SCREENS) {
            // A fresh Home is logged in while the network is still on. The network is cut only
            // after that, so the screen's own list requests fail with the 404 toast.
            MainActivity home = home();
            // Clears the previous screen's toasts so the wait below sees this screen's 404.
            ShadowToast.reset();
            network(false);
            Activity screen = openSection(home, form.type(), form.card());
            waitFor(() -> "Server Error 404".equals(ShadowToast.getTextOfLatestToast()));
            choose(screen, form.village(), 1);

            // With no crop list, only the placeholder can be selected, so submit stops at the
            // crop.
            assertSubmitSays(screen, form.submit(), "Please select crop name");
            network(true);
        }
    }

    @Test
    public void aCameraShotFillsOnlyItsOwnSlotAfterACancelledOne() throws Exception {
        device(true);
        for (Screen form : SCREENS) {
            Activity screen = openSection(form.type(), form.card());
            // A cancelled camera shot must leave its slot empty even after the next slot gets a
            // photo, so a shot fills only the slot that launched it.
            shoot(screen, form.photo(), false);
            shoot(screen, form.photo1(), true);

            // The class name labels a failure with the screen that caused it.
            assertNull(form.type().getSimpleName(), ((ImageView) screen.findViewById(form.photo())).getDrawable());
            assertNotNull(((ImageView) screen.findViewById(form.photo1())).getDrawable());
        }
    }

    @Test
    public void theLocalTableOpensAgainAfterItWasClosed() {
        DB_eCropLifeBooking db = new DB_eCropLifeBooking(app());
        // Opening, closing and reopening the same helper must give a working database whose table
        // starts with no rows.
        db.openDB(true);
        db.closeDB();
        db.openDB(true);
        Cursor rows = db.toDiplayDownloadedCLSData();
        assertEquals(0, rows.getCount());
        rows.close();
        db.closeDB();
    }

    @Test
    public void withoutAGpsFixSubmitOffersTheLocationSettings() throws Exception {
        // device(false) grants location but sets no last known fix, so no position can be found.
        device(false);
        NutritionalDisorderActivity screen = openSection(NutritionalDisorderActivity.class, R.id.cardView4);
        waitForOptions(screen, R.id.spinnerCropNamesNutrDef);

        screen.findViewById(R.id.btn_SubmitNutrDef).performClick();
        assertEquals("GPS settings", shadowOf(latestDialog()).getTitle().toString());
        // Submit goes no further than the GPS dialog and shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksAndYesReturnsToLogin() throws Exception {
        device(true);
        CropDiseasesActivity screen = openSection(CropDiseasesActivity.class, R.id.cardView3);

        screen.findViewById(R.id.btn_ExitDise).performClick();
        AlertDialog confirm = latestDialog();
        assertEquals("Are you sure you want to quit the Application?", shadowOf(confirm).getMessage().toString());
        // Yes must start Login and finish the screen.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent login = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
