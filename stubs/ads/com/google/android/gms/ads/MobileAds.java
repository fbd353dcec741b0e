/* Stand-in for the ad SDK, which no registry here serves: it serves no ads. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        // Starts nothing, unlike the SDK; only notes a non-null context.
        initialized = context != null;
    }
}
