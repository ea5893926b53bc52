/*
 * Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): test devices
 * make no difference to the stand-in ads.
 */
package com.facebook.ads;

public class AdSettings {

    /**
     * Empty here; the SDK registers the device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
