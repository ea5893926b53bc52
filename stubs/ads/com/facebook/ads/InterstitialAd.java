/*
 * Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here). loadAd reports
 * the ad loaded on the main looper; show() puts up a plain dialog standing for the video and
 * reports it displayed; a tap on it reports a click, dismissing it reports it dismissed. An ad is
 * shown once, and not at all once destroyed.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener adListener;
    private boolean shown;

    /**
     * placementId is ignored here, while the SDK loads the ad for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    /**
     * Here this only stops a later show(); the SDK's destroy releases the ad.
     */
    public void destroy() {
        shown = true;
    }

    /**
     * Returns nothing here; the SDK's show() returns a boolean.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        TextView ad = new TextView(context);
        ad.setText("Video ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(66, 103, 178));
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(400);
        ad.setMinWidth(600);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdClicked(InterstitialAd.this);
            }
        });
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                adListener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        dialog.show();
        adListener.onInterstitialDisplayed(this);
    }
}
