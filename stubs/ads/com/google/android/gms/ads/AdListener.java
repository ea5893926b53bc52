/*
 * Stand-in for Google's ad SDK (ad services are not rebuilt here): the callbacks the app overrides.
 * InterstitialAd calls them as the stand-in ad is loaded, shown, tapped and closed.
 */
package com.google.android.gms.ads;

/**
 * Not abstract here, unlike the SDK's class.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
