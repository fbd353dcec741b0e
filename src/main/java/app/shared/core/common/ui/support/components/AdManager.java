/*
 * Holds one shared instance that keeps the activity given to init and the last loaded
 * interstitial. init has to run before loadInterstitial, because the load goes through that
 * activity. A successful load fills the slot and sets AppConfig.interstitialPending.
 * showInterstitial empties the slot before it shows the ad, so each loaded ad is shown at most
 * once, and it runs the callback whether the ad is dismissed or fails to show.
 */
package app.shared.core.common.ui.support.components;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.normerio.radioespana.MyApplication;
import com.normerio.radioespana.R;

/* Loads interstitials and shows one before an action. */
public final class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;
    private InterstitialAd interstitial;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /* Loads the next interstitial; AppConfig.interstitialPending tells when one is ready. */
    public void loadInterstitial() {
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_unit_id), MyApplication.buildAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitial = ad;
                        AppConfig.interstitialPending = true;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A failed load leaves the slot empty, so the next showInterstitial runs
                        // its callback straight away.
                        interstitial = null;
                    }
                });
    }

    /* Shows the loaded interstitial, then runs the callback; with none loaded it runs at once. */
    public void showInterstitial(final Runnable callback) {
        final InterstitialAd ad = interstitial;
        if (ad == null) {
            callback.run();
            return;
        }
        // The slot is cleared before show, so a call made while this ad is on screen finds no ad
        // and runs its own callback at once.
        interstitial = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.run();
                // Only a dismissal starts the next load; a failed show leaves the slot empty until
                // something else calls loadInterstitial.
                loadInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                callback.run();
            }
        });
        ad.show(activity);
    }
}
