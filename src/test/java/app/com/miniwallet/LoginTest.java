/*
 * Covers the four paths through LoginActivity: a successful login, a refused password, an empty
 * field and a stored session. Each test checks SharedPref, plus the latest toast and intent
 * Robolectric recorded, to see which path ran.
 */
package app.com.miniwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.com.miniwallet.activity.LoginActivity;
import app.com.miniwallet.activity.MainActivity;
import app.com.miniwallet.fragments.TaskOneFragment;
import app.com.miniwallet.utility.Constants;
import app.com.miniwallet.utility.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher logs in, stores the user and opens the main screen. */
public class LoginTest extends AppTestBase {

    @Test
    public void logInStoresUserAndOpensMainScreen() {
        MainActivity main = logIn("9876543210", "asha123");

        SharedPref sharedPref = new SharedPref(main);
        // The id is the one the server returns for these credentials, while the phone number is
        // the typed one, which the activity stores itself.
        assertEquals("1", sharedPref.getString(Constants.USER_ID));
        assertEquals("9876543210", sharedPref.getString(Constants.PHONE_NUMBER));
        assertEquals(Constants.YES, sharedPref.getString(Constants.LOGGED_IN));
        assertTrue(showTab(main, 0) instanceof TaskOneFragment);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = pressLogIn("9876543210", "wrong");

        waitFor(() -> "Invalid phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        // No intent and no stored id show that the failure branch saved nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new SharedPref(login).getString(Constants.USER_ID));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyCall() throws InterruptedException {
        LoginActivity login = pressLogIn("9876543210", "");

        // A call would bring the server's refusal in place of this message.
        Thread.sleep(300);
        // Passing true makes waitFor idle the main looper only once, which delivers any answer
        // that arrived during the sleep, so a call would already have replaced the toast.
        waitFor(() -> true);
        assertEquals("Please Enter Phone Number and Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesStraightToMainScreen() {
        // Only LOGGED_IN is set, since the launcher needs no user id to skip ahead.
        new SharedPref(RuntimeEnvironment.getApplication()).setString(Constants.LOGGED_IN, Constants.YES);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // No wait is needed because the skip happens synchronously in onCreate.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
