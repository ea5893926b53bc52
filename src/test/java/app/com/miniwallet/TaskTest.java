/*
 * Checks the two task tabs of MainActivity, tab 0 for task one and tab 1 for task two. It covers
 * the counts each tab shows from the server's listimp answer. It also covers how an ad is counted
 * when it is shown, tapped and closed, in GoogleAdvActivity for task one or VideoAdsActivty for
 * task two, and how the tab shows the new counts once that activity's result comes back. adOf
 * waits for the ad dialog an activity puts up, and tap clicks the view inside it. waitForToast
 * waits for the server's "Counted" message, which tells what was counted. Robolectric only records
 * started activities, so the tests build the ad activity from the recorded intent and hand its
 * result back to main themselves.
 */
package app.com.miniwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import app.com.miniwallet.activity.GoogleAdvActivity;
import app.com.miniwallet.activity.MainActivity;
import app.com.miniwallet.activity.VideoAdsActivty;
import app.com.miniwallet.model.Task;
import app.com.miniwallet.retrofit.RetrofitBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The task screens' counts and earning by ads. */
public class TaskTest extends AppTestBase {

    /** Waits for the ad dialog that the activity shows. */
    private static Dialog adOf(Activity activity) {
        // ShadowDialog gives the latest dialog of any activity, so a dialog is taken only once it
        // is showing and was made on this activity. A Dialog wraps its context in a theme wrapper,
        // which is why getBaseContext is compared with the activity.
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity ? dialog : null;
        });
    }

    /**
     * The ad's view is the single child that setContentView put into the dialog's content frame.
     */
    private static void tap(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void taskOneShowsCountsAndHidesButtonWhenNothingRemains() throws Exception {
        MainActivity main = logIn("9876543210", "asha123");
        View taskOne = showTab(main, 0).getView();
        // "3" and "2" are task one's remaining impressions and clicks before any has been done;
        // the server computes them as each limit minus the count done.
        waitFor(() -> text(taskOne, R.id.txtRememberVal).equals("3"));
        assertEquals("0", text(taskOne, R.id.txtImpressionVal));
        assertEquals("2", text(taskOne, R.id.txtRemainClickVal));
        assertEquals(View.VISIBLE, taskOne.findViewById(R.id.lets_earn).getVisibility());

        // Three impressions and two clicks sent straight to the service use up both of task one's
        // limits, so both remaining counts fall to 0.
        for (String type : new String[] {"impression", "impression", "impression", "click", "click"}) {
            Task task = new Task();
            task.setTaskNo("1");
            task.setUserId("1");
            task.setType(type);
            // execute() sends each call synchronously, so all five are counted before the tab is
            // reopened.
            RetrofitBuilder.getService().addimp(task).execute();
        }
        // The tab is left and reopened so that it shows counts fetched after the five calls.
        showTab(main, 1);
        View again = showTab(main, 0).getView();
        waitFor(() -> text(again, R.id.txtRememberVal).equals("0"));
        assertEquals("0", text(again, R.id.txtRemainClickVal));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.lets_earn).getVisibility());
    }

    @Test
    public void googleAdShownAndClickedRaisesTaskOneCounts() {
        MainActivity main = logIn("9876543210", "asha123");
        View taskOne = showTab(main, 0).getView();
        waitFor(() -> text(taskOne, R.id.txtRememberVal).equals("3"));

        taskOne.findViewById(R.id.lets_earn).performClick();
        // Robolectric records the activity started for a result instead of starting it; the assert
        // checks that it is the Google ad screen.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoogleAdvActivity.class.getName(), started.intent.getComponent().getClassName());
        GoogleAdvActivity adv = Robolectric.buildActivity(GoogleAdvActivity.class, started.intent).setup().get();
        assertEquals("0", text(adv.getWindow().getDecorView(), R.id.txtImpression));

        Dialog ad = adOf(adv);
        // Showing the ad counts an impression, and tapping it counts a click, in that order.
        waitForToast("Counted: 1 impressions");
        tap(ad);
        waitForToast("Counted: 1 clicks");
        ad.dismiss();
        waitFor(() -> adv.isFinishing());

        // The result is not delivered when the activity finishes, so it is handed to main here. A
        // cancelled result with no data is enough for the tab to show the new counts.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(taskOne, R.id.txtImpressionVal).equals("1"));
        assertEquals("1", text(taskOne, R.id.txtClickVal));
        // Task one had 3 impressions left; one was counted, leaving 2.
        assertEquals("2", text(taskOne, R.id.txtRememberVal));
    }

    @Test
    public void taskTwoShowsItsOwnCounts() {
        MainActivity main = logIn("9876543210", "asha123");

        View taskTwo = showTab(main, 1).getView();
        // Task two has its own limits, giving 2 impressions and 1 click remaining, separate from
        // task one's counts.
        waitFor(() -> text(taskTwo, R.id.txtRememberVal).equals("2"));
        assertEquals("1", text(taskTwo, R.id.txtRemainClickVal));
        assertEquals("0", text(taskTwo, R.id.txtImpressionVal));
    }

    @Test
    public void watchedVideoIsCountedForTaskTwo() {
        MainActivity main = logIn("9876543210", "asha123");
        View taskTwo = showTab(main, 1).getView();
        waitFor(() -> text(taskTwo, R.id.txtRememberVal).equals("2"));

        taskTwo.findViewById(R.id.lets_earn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        VideoAdsActivty video = Robolectric.buildActivity(VideoAdsActivty.class, started.intent).setup().get();
        Dialog ad = adOf(video);
        // For the video ad the tap is counted first and the impression only once the ad is
        // dismissed, the reverse of the Google ad's order.
        tap(ad);
        waitForToast("Counted: 1 clicks");
        ad.dismiss();
        waitForToast("Counted: 1 impressions");
        // By the time the impression is counted, the activity has already been asked to finish, so
        // no wait is needed.
        assertTrue(video.isFinishing());

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(taskTwo, R.id.txtImpressionVal).equals("1"));
        assertEquals("1", text(taskTwo, R.id.txtClickVal));
    }
}
