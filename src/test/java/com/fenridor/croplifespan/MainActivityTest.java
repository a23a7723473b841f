/*
 * Drives the Home screen, built from a real login intent. Each of the five cards must open its
 * section and pass on the login extras. A login for another account gets a toast and no
 * navigation. An intent carrying a record id makes Home delete that row from the local booking
 * database. Activities are created with Robolectric, and started intents are read from the shadow
 * queue instead of being launched.
 */
package com.fenridor.croplifespan;

import static com.fenridor.croplifespan.AppTestSupport.PASSWORD;
import static com.fenridor.croplifespan.AppTestSupport.USER;
import static com.fenridor.croplifespan.AppTestSupport.app;
import static com.fenridor.croplifespan.AppTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.fenridor.croplifespan.Activities.CropDiseasesActivity;
import com.fenridor.croplifespan.Activities.CropLifeSystemActivity;
import com.fenridor.croplifespan.Activities.CropPestsActivity;
import com.fenridor.croplifespan.Activities.DB_eCropLifeBooking;
import com.fenridor.croplifespan.Activities.NutritionalDisorderActivity;
import com.fenridor.croplifespan.Activities.UploadToServerActivity;
import com.fenridor.croplifespan.Utils.PrefConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachCardOpensItsSectionWithTheSameExtras() {
        Intent home = logIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // cards and sections are parallel arrays where cards[i] must open sections[i], so
        // reordering one without the other breaks the test.
        int[] cards = {R.id.cardView, R.id.cardView2, R.id.cardView3, R.id.cardView4, R.id.cardView5};
        Class<?>[] sections = {CropLifeSystemActivity.class, CropPestsActivity.class, CropDiseasesActivity.class,
                NutritionalDisorderActivity.class, UploadToServerActivity.class};

        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each click's intent is
            // read before the next card is clicked.
            Intent section = shadowOf(main).getNextStartedActivity();
            assertEquals(sections[i].getName(), section.getComponent().getClassName());
            for (String key : new String[]{PrefConstants.jsonArray, PrefConstants.vscode, PrefConstants.mcode,
                    PrefConstants.dcode, PrefConstants.wbdcode}) {
                // The key doubles as the assertion message, naming the extra that differs; each
                // must equal the value the login put in the Home intent.
                assertEquals(key, home.getStringExtra(key), section.getStringExtra(key));
            }
            // farmingTypeVAA is not among the compared keys, yet each section must still receive
            // "A", the value the login stored for this user.
            assertEquals("A", section.getStringExtra(PrefConstants.farmingTypeVAA));
        }
    }

    @Test
    public void anotherRoleGetsTheInvalidLoginToastAndNoSection() {
        // This login still yields a Home intent, and Home shows the toast as soon as it is set up;
        // afterwards a card click queues nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("vha2002", "Orchard@30")).setup().get();

        assertEquals("Invalid Login credentials", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.cardView).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void openedWithARecordIdItDeletesThatRow() {
        // The two inserts differ only by crop. After Home opens with columnpid "1", only the row
        // whose first column is "2" may remain, so the first insert must take id 1.
        DB_eCropLifeBooking db = new DB_eCropLifeBooking(app());
        db.openDB(true);
        for (String crop : new String[]{"Paddy", "Cotton"}) {
            db.insertdataofcls("12", "34", "5602", "device-42", "101", "2", USER, "80.6", "16.5", "a", "b", "c",
                    "2026", "Rabi", "1201", "C", crop, "Tillering", "888", "888", "888", "888", "5601");
        }

        // No login extras are given here; columnpid alone must make Home delete the row during
        // setup.
        Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra(PrefConstants.columnpid, "1")).setup();

        // Reading back confirms that exactly one row is left and that it is the second one.
        Cursor rows = db.toDiplayDownloadedCLSData();
        assertTrue(rows.moveToFirst());
        assertEquals("2", rows.getString(0));
        assertFalse(rows.moveToNext());
        rows.close();
    }
}
