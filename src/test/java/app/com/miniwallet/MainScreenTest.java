/*
 * Logs in once, walks the tabs in order and then returns to Task 1, checking each screen for a
 * sign that its data arrived, not just for its class.
 */
package app.com.miniwallet;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import app.com.miniwallet.activity.MainActivity;
import app.com.miniwallet.fragments.PaymentFragments;
import app.com.miniwallet.fragments.TaskOneFragment;
import app.com.miniwallet.fragments.TaskTwofragments;
import app.com.miniwallet.fragments.TeamFragment;

import org.junit.Test;

/** The main screen shows each of the four screens as it is picked, and again after. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void eachScreenOpensWithItsDataAndAgainAfterAnother() {
        MainActivity main = logIn("9876543210", "asha123");

        Fragment taskOne = showTab(main, 0);
        assertTrue(taskOne instanceof TaskOneFragment);
        // Waiting on the expected text, 3 here and 2 for Task 2, shows that each fragment finished
        // its own load.
        waitFor(() -> text(taskOne.getView(), R.id.txtRememberVal).equals("3"));

        Fragment taskTwo = showTab(main, 1);
        assertTrue(taskTwo instanceof TaskTwofragments);
        waitFor(() -> text(taskTwo.getView(), R.id.txtRememberVal).equals("2"));

        Fragment payments = showTab(main, 2);
        assertTrue(payments instanceof PaymentFragments);
        // Two page views in the pager match the two pages TabAdpater serves when given two tabs.
        waitFor(() -> ((ViewPager) payments.getView().findViewById(R.id.tab_viewPager)).getChildCount() == 2);

        Fragment team = showTab(main, 3);
        assertTrue(team instanceof TeamFragment);
        // Two children are two adapter_team rows, one per team member returned.
        waitFor(() -> ((RecyclerView) team.getView().findViewById(R.id.recyTeam)).getChildCount() == 2);

        // Coming from another tab, this is a real selection, so a new TaskOneFragment is made and
        // has to load its data again.
        Fragment taskOneAgain = showTab(main, 0);
        assertTrue(taskOneAgain instanceof TaskOneFragment);
        waitFor(() -> text(taskOneAgain.getView(), R.id.txtRememberVal).equals("3"));
    }
}
