package com.fenridor.croplifespan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import com.fenridor.croplifespan.Activities.DB_eCropLifeBooking;
import com.fenridor.croplifespan.Activities.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests share: the device as a user has it (an ANDROID_ID, permissions, a GPS fix), a
 * real log-in against the stand-in server, and waiting for the server's answers on the main
 * looper.
 */
public class AppTestSupport {
    private static final ProxySelector PROXIES = ProxySelector.getDefault();
    static final String USER = "vaa1001";
    static final String PASSWORD = "Harvest@25";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A device with an ANDROID_ID, location and camera granted, and a GPS fix when asked. */
    static void device(boolean withLocation) throws ReflectiveOperationException {
        // FileProvider keeps each authority's folders in a static cache that outlives a test's files folder
        Field pathCache = FileProvider.class.getDeclaredField("sCache");
        pathCache.setAccessible(true);
        ((Map<?, ?>) pathCache.get(null)).clear();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        if (withLocation) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(16.5062);
            fix.setLongitude(80.648);
            LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
    }

    /** Idles the main looper until the probe gives a value that is neither null nor false. */
    static <T> T waitFor(Supplier<T> probe) {
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    static LoginActivity typeLogin(String userId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etv_UserId)).setText(userId);
        ((EditText) login.findViewById(R.id.etv_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in as the given user and returns the intent that opens Home. */
    static Intent logIn(String userId, String password) {
        LoginActivity login = typeLogin(userId, password);
        return waitFor(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Logs in as the role 25 officer, opens Home and taps one of its cards. */
    static <T extends Activity> T openSection(Class<T> section, int cardId) {
        return openSection(home(), section, cardId);
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, logIn(USER, PASSWORD)).setup().get();
    }

    static <T extends Activity> T openSection(MainActivity home, Class<T> section, int cardId) {
        home.findViewById(cardId).performClick();
        return Robolectric.buildActivity(section, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Off, the app's next calls find no server, as on a device without a connection; on gives it back. */
    static void network(boolean on) {
        ProxySelector.setDefault(on ? PROXIES : new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("offline.invalid", 8080)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Waits until the spinner offers more than its placeholder. */
    static Spinner waitForOptions(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        return spinner;
    }

    static void choose(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        waitFor(() -> spinner.getChildCount() > 0);
        // as the spinner's own list does it: one layout, then one onItemSelected
        spinner.setSelection(position, false);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /** A real PNG image in a temporary file. */
    static File imageFile() throws IOException {
        File file = File.createTempFile("crop", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Opens the camera from a photo slot; the camera app then saves a photo or is cancelled. */
    static void shoot(Activity activity, int slotId, boolean taken) throws IOException {
        ShadowActivity screen = shadowOf(activity);
        activity.findViewById(slotId).performClick();
        shadowOf(latestDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        screen.getNextStartedActivity(); // the same launch, also kept as a plain start
        Uri snap = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.fenridor.croplifespan.provider", snap.getAuthority());
        if (taken) {
            Files.copy(imageFile().toPath(), new File(activity.getFilesDir(), "snaps/" + snap.getLastPathSegment()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        screen.receiveResult(camera.intent, taken ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }

    /** Gives the three photo slots their images: the first from the camera, the others from the gallery. */
    static void takePhotos(Activity activity, int... slotIds) throws IOException {
        ShadowActivity screen = shadowOf(activity);
        shoot(activity, slotIds[0], true);
        for (int slot = 1; slot < slotIds.length; slot++) {
            activity.findViewById(slotIds[slot]).performClick();
            shadowOf(latestDialog()).clickOnItem(1);
            ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
            screen.getNextStartedActivity();
            assertEquals(102 + slot, gallery.requestCode);
            screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imageFile())));
        }
    }

    /** The one row of the local table, column by column. */
    static ContentValues storedRow() {
        DB_eCropLifeBooking db = new DB_eCropLifeBooking(app());
        db.openDB(false);
        Cursor rows = db.toDiplayDownloadedCLSData();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        Cursor row = db.toRetrieveDownloadedCLSData(rows.getString(0), rows.getString(1));
        row.moveToFirst();
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(row, values);
        rows.close();
        row.close();
        db.closeDB();
        return values;
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a shown dialog other than the progress one and gives its message. */
    static String waitForAlert() {
        AlertDialog alert = waitFor(() -> latestDialog() instanceof ProgressDialog || latestDialog() == null
                || !latestDialog().isShowing() ? null : latestDialog());
        return String.valueOf(shadowOf(alert).getMessage());
    }
}
