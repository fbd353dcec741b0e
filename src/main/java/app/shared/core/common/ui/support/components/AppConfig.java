package app.shared.core.common.ui.support.components;

/**
 * Process-wide settings in static fields; the tests reset them before each test.
 */
public final class AppConfig {
    public static boolean adsEnabled = true;
    /* The app's station server; a run here points it at the stand-in in stubs/. */
    public static String baseUrl = "http://localhost:8080";
    /* Set by AdManager when an interstitial is loaded and ready to show. */
    public static boolean interstitialPending = false;
    /* togglePlayback shows an interstitial when its roll of 1..50 is above this. */
    public static int adFrequency = 40;
}
