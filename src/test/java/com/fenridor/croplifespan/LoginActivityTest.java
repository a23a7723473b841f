/*
 * Checks the login screen through the AppTestSupport helpers. logIn types the credentials and
 * returns the Intent that the screen starts. typeLogin only types them and returns the activity.
 * waitForAlert yields the text of the dialog shown after a server reply. The first test reads the
 * Home intent's extras and the stored preferences, and the other two check that a refused or
 * incomplete login starts nothing.
 */
package com.fenridor.croplifespan;

import static com.fenridor.croplifespan.AppTestSupport.PASSWORD;
import static com.fenridor.croplifespan.AppTestSupport.USER;
import static com.fenridor.croplifespan.AppTestSupport.app;
import static com.fenridor.croplifespan.AppTestSupport.logIn;
import static com.fenridor.croplifespan.AppTestSupport.typeLogin;
import static com.fenridor.croplifespan.AppTestSupport.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenridor.croplifespan.Activities.LoginActivity;
import com.fenridor.croplifespan.Utils.PrefConstants;
import com.fenridor.croplifespan.Utils.Preffy;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void theRightPasswordOpensHomeWithTheVillagesAndStoresTheUser() throws Exception {
        // A successful login is proven by the returned intent's target class and extras, without
        // running Home itself.
        Intent home = logIn(USER, PASSWORD);

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The village list travels as one JSON string extra; index 1 is the second of the three
        // villages.
        JSONArray villages = new JSONArray(home.getStringExtra(PrefConstants.jsonArray));
        assertEquals(3, villages.length());
        assertEquals("Sitapur", villages.getJSONObject(1).getString("wbvname"));
        assertEquals("5602", home.getStringExtra(PrefConstants.vscode));
        assertEquals("34", home.getStringExtra(PrefConstants.mcode));
        assertEquals("12", home.getStringExtra(PrefConstants.dcode));
        assertEquals("1201", home.getStringExtra(PrefConstants.wbdcode));
        // Besides the extras, the login must persist the role, the user id, the farming type and
        // the active season in the Preffy preferences.
        Preffy preffy = Preffy.getInstance(app());
        assertEquals("25", preffy.getString(PrefConstants.roleId));
        assertEquals(USER, preffy.getString(PrefConstants.loggedin));
        assertEquals("A", preffy.getString(PrefConstants.farmingTypeVAA));
        assertEquals("Rabi", preffy.getString(PrefConstants.activeSeason));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeLogin(USER, "wrong");

        // The alert text is the server's own message, and no activity is queued, so the user stays
        // on the login screen.
        assertEquals("Invalid user id or password", waitForAlert());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyUserIdOrPasswordIsRefusedWithAToast() {
        // Each empty field gets its own toast, read straight after typing because
        // getTextOfLatestToast only keeps the most recent one.
        LoginActivity login = typeLogin("", PASSWORD);
        assertEquals("Please enter valid userid", ShadowToast.getTextOfLatestToast());

        typeLogin(USER, "");
        assertEquals("Please enter valid password", ShadowToast.getTextOfLatestToast());
        // An empty roleId shows that nothing was stored, and the first screen queued no Home
        // intent.
        assertTrue(Preffy.getInstance(app()).getString(PrefConstants.roleId).isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
