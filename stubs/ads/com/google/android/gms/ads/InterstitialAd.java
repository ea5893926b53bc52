/*
 * Stand-in for Google's ad SDK (ad services are not rebuilt here). loadAd reports the ad loaded on
 * the main looper; show() puts up a plain dialog standing for the ad and reports it opened; a tap
 * on it reports onAdLeftApplication (a click), dismissing it reports onAdClosed. An ad is shown
 * once.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener = new AdListener();
    private boolean shown;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignores the id; the SDK needs one before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Shows even before a load is reported; the SDK's show() does nothing until the ad has loaded.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        TextView ad = new TextView(context);
        ad.setText("Google ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(26, 115, 232));
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(400);
        ad.setMinWidth(600);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdLeftApplication();
            }
        });
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                adListener.onAdClosed();
            }
        });
        dialog.show();
        adListener.onAdOpened();
    }
}
