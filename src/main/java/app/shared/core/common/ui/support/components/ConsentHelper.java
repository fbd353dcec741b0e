package app.shared.core.common.ui.support.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

/* The user's consent to personalised ads, kept in the app's preferences. */
public final class ConsentHelper {

    public static final class Settings {
        // The answer is kept with this version; an answer given for another version is asked again.
        final int policyVersion;
        // An answer older than this many days is asked again.
        final int renewDays;

        public Settings(int policyVersion, int renewDays) {
            this.policyVersion = policyVersion;
            this.renewDays = renewDays;
        }
    }

    /**
     * Used until configure is called: version 1, asked again after 365 days.
     */
    private static Settings settings = new Settings(1, 365);
    private static Boolean personalised;
    private static boolean requested;

    public static void configure(Settings newSettings) {
        settings = newSettings;
    }

    /* Reads the kept answer; none, one for another version or an outdated one counts as unknown. */
    public static void checkStatus(Context context) {
        SharedPreferences prefs = prefs(context);
        // A missing time reads as 0, which makes the age far beyond any renewal period.
        long age = System.currentTimeMillis() - prefs.getLong("consent_time", 0);
        boolean valid = prefs.contains("consent_personalised")
                && prefs.getInt("consent_version", -1) == settings.policyVersion
                && age <= TimeUnit.DAYS.toMillis(settings.renewDays);
        // Null means unknown; requestConsent then asks for the form.
        personalised = valid ? prefs.getBoolean("consent_personalised", false) : null;
    }

    /* Asks for the form while the answer is unknown; ConsentForm.showIfNeeded shows it. */
    public static void requestConsent(Context context) {
        // checkStatus must run first; before it, personalised is null and the form is always
        // requested.
        requested = personalised == null;
    }

    public static boolean isRequested() {
        return requested;
    }

    public static void saveAnswer(Context context, boolean personalisedAds) {
        prefs(context).edit()
                .putBoolean("consent_personalised", personalisedAds)
                .putInt("consent_version", settings.policyVersion)
                .putLong("consent_time", System.currentTimeMillis())
                .apply();
        // The preferences are written in the background by apply; the answer in memory is set at
        // once.
        personalised = personalisedAds;
        requested = false;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
