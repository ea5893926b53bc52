/*
 * Hosts a two-tab screen whose tabs and ViewPager drive each other. onCreateView inflates the
 * layout, adds the tabs and calls settingAdapter, which gives the pager a TabAdpater built on the
 * child fragment manager and links the two in both directions. A swipe moves the tab indicator
 * through the page-change listener, and a tab tap moves the pager through onTabSelected. A private
 * helper can also build an interstitial ad that shows itself once it has loaded.
 */
package app.com.miniwallet.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.com.miniwallet.R;
import app.com.miniwallet.adapters.TabAdpater;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PaymentFragments extends Fragment implements TabLayout.OnTabSelectedListener {

    private View rootView;
    private TabLayout tabLayout;
    TabAdpater tabAdapter;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    Context context;

    private InterstitialAd interstitialAd;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.payments_fragment, container, false);
        context = getActivity();

        System.out.println("mmm onCreateView PaymentFragments");

        tabLayout = this.rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.tab_viewPager);

        // The tabs must be added before settingAdapter runs, because the adapter is sized from
        // getTabCount at that moment; with these two calls it gets 2.
        tabLayout.addTab(tabLayout.newTab().setText("Paytm Request"));
        tabLayout.addTab(tabLayout.newTab().setText("Paytm History"));
        tabLayout.setSmoothScrollingEnabled(true);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ed8274"));



        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // settingAdapter hands this manager to TabAdpater; it manages the fragments nested in this
        // one, not those of the activity.
        fragmentManager = getChildFragmentManager();

        settingAdapter();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();


        System.out.println("mmm onResume PaymentFragments");



    }


    public void settingAdapter() {
        tabAdapter = new TabAdpater(fragmentManager, tabLayout.getTabCount());//Create TabAdapter Object
        viewPager.setAdapter(tabAdapter);
        // A swipe selects the matching tab, so the tabs follow the pager as well.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        System.out.println("mmm onTabSelected tab.getPosition()"+tab.getPosition());

        // A swipe also selects the tab through the page-change listener, which calls back here;
        // setCurrentItem on the page already shown changes nothing, so the two listeners do not
        // loop.
        viewPager.setCurrentItem(tab.getPosition()); //Change the currentItem of ViewPager while ever tab is selected

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        System.out.println("mmm onTabReselected tab.getPosition()"+tab.getPosition());
        // A tap on the tab that is already selected lands here instead of onTabSelected, so the
        // same jump is repeated in case the pager is not on that tab's page.
        viewPager.setCurrentItem(tab.getPosition());//Change the currentItem of ViewPager while ever tab is selected

    }

    /**
     * Creates a new InterstitialAd on each call, starts loading it with the ad unit ID from
     * resources, and shows it from onAdLoaded; the other callbacks only log.
     */
    private void showAd() {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.Ad_unit_ID));

        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                System.out.println("mmm onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                System.out.println("mmm onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                System.out.println("mmm onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                System.out.println("mmm onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                interstitialAd.show();

                System.out.println("mmm onAdLoaded");
            }
        });
    }
}
