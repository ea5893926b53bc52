/*
 * Builds four fixed tabs and maps tab positions to fragments in showFragment, which also runs once
 * at start for position 0. TabLayout selects the first tab added, and the listener is set only
 * after the tabs exist, so that first selection fires nothing. Picking the tab already shown is a
 * reselect and does nothing either.
 */
package app.com.miniwallet.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import app.com.miniwallet.R;
import app.com.miniwallet.fragments.PaymentFragments;
import app.com.miniwallet.fragments.TaskOneFragment;
import app.com.miniwallet.fragments.TaskTwofragments;
import app.com.miniwallet.fragments.TeamFragment;

/**
 * Main screen: one tab per screen, and the selected tab's fragment replaces the one shown, so a
 * screen is built anew, and loads its data again, each time it is picked.
 */
public class MainActivity extends AppCompatActivity {

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabLayout = findViewById(R.id.mainTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Task 1"));
        tabLayout.addTab(tabLayout.newTab().setText("Task 2"));
        tabLayout.addTab(tabLayout.newTab().setText("Payments"));
        tabLayout.addTab(tabLayout.newTab().setText("Team"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // No selection event fires for the first tab, so without this call the container would
        // start empty.
        showFragment(0);
    }

    /**
     * Any position above 2 falls to the team screen, and the order of the branches must match the
     * order of the addTab calls.
     */
    private void showFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new TaskOneFragment();
        } else if (position == 1) {
            fragment = new TaskTwofragments();
        } else if (position == 2) {
            fragment = new PaymentFragments();
        } else {
            fragment = new TeamFragment();
        }
        // replace drops the fragment currently shown, and commit is applied later on the main
        // thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
