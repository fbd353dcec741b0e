/* Stand-in for the ad SDK, which no registry here serves: it serves no ads. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show: this build has no ad SDK.", "com.google.android.gms.ads");
    }
}
