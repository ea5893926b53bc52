/*
 * Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): the ad handed to
 * listener callbacks.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad.
 */
public interface Ad {
}
