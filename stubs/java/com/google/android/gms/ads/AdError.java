// Stand-in for the AdMob SDK (Google Mobile Ads), which cannot be had here.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
