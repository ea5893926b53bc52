/*
 * Drives the Payments tab (tab 2) of MainActivity under Robolectric against the test server. That
 * tab has two inner pages: page 0 holds the payout request form and page 1 the request history.
 * The tests cover the server's answers and the form's own input checks, the error shown when the
 * server path is wrong, and the team list on tab 3. Every test logs in first. showPaymentsPage is
 * the common way in: it opens tab 2, selects the inner tab and waits for the pager to hold its
 * pages. request fills the form's two fields and taps its button.
 */
package app.com.miniwallet;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.com.miniwallet.activity.MainActivity;
import app.com.miniwallet.retrofit.RetrofitBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Payments tabs, the payout request and its history, and the team. */
public class PaymentsTest extends AppTestBase {

    /** Opens Payments, selects the inner tab and returns the pager, once that page is in it. */
    private static ViewPager showPaymentsPage(MainActivity main, int page) {
        View payments = showTab(main, 2).getView();
        ((TabLayout) payments.findViewById(R.id.tabLayout)).getTabAt(page).select();
        ViewPager pager = payments.findViewById(R.id.tab_viewPager);
        // Selecting the tab must move the pager to the same page; the assert fails here if the two
        // are out of step.
        assertEquals(page, pager.getCurrentItem());
        // Returns the pager only once it holds two child views, so callers can look up views on
        // either page.
        return waitFor(() -> pager.getChildCount() == 2 ? pager : null);
    }

    private static void request(ViewPager requestPage, String phone, String amount) {
        type(requestPage, R.id.edt_phone_number_pauytm, phone);
        type(requestPage, R.id.edt_password_paytm, amount);
        requestPage.findViewById(R.id.request_payout_btn).performClick();
    }

    @Test
    public void tabsShowTheirPagesAlsoAfterComingBack() {
        MainActivity main = logIn("9876543210", "asha123");
        // Opening the history page, leaving for tab 3 and coming back checks that the history page
        // still shows its no-history text after Payments is reopened.
        showPaymentsPage(main, 1);
        showTab(main, 3);

        ViewPager pager = showPaymentsPage(main, 1);
        View noHistory = pager.findViewById(R.id.textView_no_history);
        waitFor(() -> noHistory.getVisibility() == View.VISIBLE);
        showPaymentsPage(main, 0);
    }

    @Test
    public void requestIsSentAndFieldsClear() {
        MainActivity main = logIn("9876543210", "asha123");
        ViewPager page = showPaymentsPage(main, 0);

        request(page, "9876543210", "50");

        // The awaited text is the server's request_money message, "Request of " followed by the
        // amount sent.
        waitFor(() -> "Request of 50 received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(page, R.id.edt_phone_number_pauytm));
        assertEquals("", text(page, R.id.edt_password_paytm));
    }

    @Test
    public void requestFormRefusesBadInputWithoutSending() {
        MainActivity main = logIn("9876543210", "asha123");
        ViewPager page = showPaymentsPage(main, 0);

        // Each bad input is refused by the form itself, so its toast is read at once without
        // waiting. An empty phone, a nine-digit phone and an empty amount each give their own
        // text.
        request(page, "", "50");
        assertEquals("Please Enter Phone Number", ShadowToast.getTextOfLatestToast());
        request(page, "987654321", "50");
        assertEquals("Phone Number must be 10 digit", ShadowToast.getTextOfLatestToast());
        request(page, "9876543210", "");
        assertEquals("Phone Enter the amount", ShadowToast.getTextOfLatestToast());

        // The empty history afterwards confirms that none of the three refused requests reached
        // the server.
        showTab(main, 3);
        View noHistory = showPaymentsPage(main, 1).findViewById(R.id.textView_no_history);
        waitFor(() -> noHistory.getVisibility() == View.VISIBLE);
    }

    @Test
    public void historyListsEachStoredRequest() {
        MainActivity main = logIn("9876543210", "asha123");
        ViewPager page = showPaymentsPage(main, 0);
        request(page, "9876543210", "50");
        waitFor(() -> "Request of 50 received".equals(ShadowToast.getTextOfLatestToast()));
        // The second request uses a different payout phone, so the two history rows can be told
        // apart.
        request(page, "9123456780", "75");
        waitFor(() -> "Request of 75 received".equals(ShadowToast.getTextOfLatestToast()));

        showTab(main, 3);
        RecyclerView list = showPaymentsPage(main, 1).findViewById(R.id.recylerView_fargmentTwo);
        // The server appends requests in the order made and sets each one's status to "pending",
        // so row 0 is the 50 request and row 1 the 75 one.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("50", text(list.getChildAt(0), R.id.txtmoney));
        assertEquals("9123456780", text(list.getChildAt(1), R.id.txt_phone_number));
        assertEquals("75", text(list.getChildAt(1), R.id.txtmoney));
        assertEquals("pending", text(list.getChildAt(1), R.id.txtStatus));
    }

    @Test
    public void errorStatusIsShownOnBothPages() {
        MainActivity main = logIn("9876543210", "asha123");
        ViewPager page = showPaymentsPage(main, 0);
        // This is set after login, so login still used the working path. The new path still falls
        // under the server's context, but the call name becomes "gone/request_money". The switch
        // in answer does not know that name, returns null, and the server then answers 404.
        RetrofitBuilder.BASE_URL = server.baseUrl() + "gone/";

        request(page, "9876543210", "50");
        waitFor(() -> "404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed request the amount field keeps its text, unlike after the success in
        // requestIsSentAndFieldsClear.
        assertEquals("50", text(page, R.id.edt_password_paytm));

        showTab(main, 3);
        showPaymentsPage(main, 1);
        // The history page's error toast starts with a space, unlike the request page's.
        waitFor(() -> " 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teamListsMembersReferredByThePhone() {
        MainActivity main = logIn("9876543210", "asha123");

        RecyclerView team = showTab(main, 3).getView().findViewById(R.id.recyTeam);
        // The server lists, in the data file's order, the users whose referred_by equals this
        // phone; two users do.
        waitFor(() -> team.getChildCount() == 2);
        assertEquals("Ravi Kumar", text(team.getChildAt(0), R.id.txtName));
        assertEquals("9123456780", text(team.getChildAt(0), R.id.txtPhone));
        assertEquals("Meena Shah", text(team.getChildAt(1), R.id.txtName));
    }
}
