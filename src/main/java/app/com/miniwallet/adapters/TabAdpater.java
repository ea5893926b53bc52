/*
 * Any position other than 0 gives the history page, so only tabCount limits how many pages exist.
 */
package app.com.miniwallet.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.com.miniwallet.fragments.PaymentHistoryFragment;
import app.com.miniwallet.fragments.PaymentRequestFragment;

/**
 * Pages of the Paytm tabs: position 0 is the request form and position 1 the history. The page
 * count is the tab count it is given.
 */
public class TabAdpater extends FragmentPagerAdapter {

    private int tabCount;

    /**
     * tabCount is kept as given. With 2, the pager holds the form and the history; with more, each
     * extra page is another history.
     */
    public TabAdpater(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PaymentRequestFragment();
        }
        return new PaymentHistoryFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
