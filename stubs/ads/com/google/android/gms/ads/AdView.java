/*
 * Stand-in for Google's ad SDK (ad services are not rebuilt here): the banner view of the layouts,
 * an empty frame.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Has no loadAd here, unlike the SDK.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
