package app.shared.core.common.ui.support.components;

/* Starts what the main screen needs once its managers are set up: the first interstitial. */
public final class Bootstrap {
    /**
     * AdManager.init must have run first, since loading uses its activity.
     */
    public static void start() {
        AdManager.getInstance().loadInterstitial();
    }
}
