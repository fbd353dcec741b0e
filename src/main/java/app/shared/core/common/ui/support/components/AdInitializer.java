/*
 * Keeps one shared instance whose flag lets only the first init call start the ad SDK, using the
 * application context. Later calls return at once.
 */
package app.shared.core.common.ui.support.components;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/* Starts the ad SDK once per process. */
public final class AdInitializer {
    private static final AdInitializer instance = new AdInitializer();
    private boolean initialized;

    public static AdInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (initialized)
            return;
        // The flag is set before initialize is called, so a second init that arrives during the
        // first call does not start the SDK again.
        initialized = true;
        MobileAds.initialize(context.getApplicationContext());
    }
}
