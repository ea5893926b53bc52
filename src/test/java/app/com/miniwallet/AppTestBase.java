/*
 * Every test gets a fresh server through startServer and stopServer, and the helpers drive real
 * screens under Robolectric. Network answers come back on background threads and are posted to the
 * main looper, which Robolectric does not run by itself, so every wait goes through waitFor.
 * pressLogIn, logIn and showTab build on each other: the first fills in the form and presses the
 * button, the second waits for the started intent and builds the main screen from it, and the
 * third picks a tab and waits for its fragment.
 */
package app.com.miniwallet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;
import app.com.miniwallet.activity.LoginActivity;
import app.com.miniwallet.activity.MainActivity;
import app.com.miniwallet.retrofit.RetrofitBuilder;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the server stand-in for each test and points the app at it, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // Assigned before the test builds any screen, so the calls the screens make go to this
        // test's server.
        RetrofitBuilder.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the value is there (not null, not false), for up to 10 s. */
    protected static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before the first read, so a task posted just before the call,
            // such as a fragment commit, has already run when value is checked.
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            // A Boolean counts only when it is true, and any other value counts once it is
            // non-null. For example, waitFor(() -> true) returns after one idle pass.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The pause lets background network threads make progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types phone and password on the launcher and presses the button; returns the launcher. */
    protected static LoginActivity pressLogIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.edt_phone_number, phone);
        type(root, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in from the launcher and opens the main screen it starts. */
    protected static MainActivity logIn(String phone, String password) {
        final LoginActivity login = pressLogIn(phone, password);
        // Robolectric records started intents without starting them, so the main screen is built
        // here from the recorded intent.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Picks a screen on the main screen's tabs and returns its fragment once its view is made. */
    protected static Fragment showTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.mainTabLayout)).getTabAt(position).select();
        // Selecting the tab already shown is a reselect, which MainActivity ignores, so in that
        // case the fragment built at start is returned.
        return waitFor(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown != null && shown.getView() != null ? shown : null;
        });
    }
}
