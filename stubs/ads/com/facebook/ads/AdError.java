/*
 * Stand-in for Facebook's Audience Network SDK (ad services are not rebuilt here): the error handed
 * to onError. The stand-in ads always load, so none is made.
 */
package com.facebook.ads;

public class AdError {

    private String errorMessage;

    /**
     * Always null here; nothing sets it.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
