package app.shared.core.common.ui.support.components;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.normerio.radioespana.R;

/* A plain dialog that asks for consent to personalised ads until the user answers. */
public final class ConsentForm {
    private static ConsentForm instance;
    private final Context context;
    // The most times the form is shown in one run of the app while it is unanswered.
    private int attempts = 1;
    // The least number of seconds between two showings of the unanswered form.
    private int timeout;
    // When set, each showing is logged.
    private boolean debug;
    private String message;
    /**
     * Showings in this run; lastShown holds their elapsedRealtime in milliseconds.
     */
    private int shown;
    private long lastShown;
    private AlertDialog dialog;

    private ConsentForm(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One form per process; it keeps the first caller's application context.
     */
    public static ConsentForm getInstance(Context context) {
        if (instance == null)
            instance = new ConsentForm(context);
        return instance;
    }

    public ConsentForm setAttempts(int attempts) {
        this.attempts = attempts;
        return this;
    }

    public ConsentForm setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConsentForm setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /* Reads the form's text; the form can be shown from then on. */
    public void load() {
        message = context.getString(R.string.consent_message);
    }

    public static void showIfNeeded(Activity activity) {
        ConsentForm form = getInstance(activity);
        long now = SystemClock.elapsedRealtime();
        // Skips when consent is not requested, load has not run, the dialog is up, the attempts
        // are used, or the timeout has not passed. Example: a timeout of 30 needs 30000 ms since
        // the last showing.
        if (!ConsentHelper.isRequested() || form.message == null || (form.dialog != null && form.dialog.isShowing())
                || form.shown >= form.attempts || (form.shown > 0 && now - form.lastShown < form.timeout * 1000L))
            return;
        // Counted when shown, not when answered.
        form.shown++;
        form.lastShown = now;
        if (form.debug)
            Log.d("ConsentForm", "showing the consent form, time " + form.shown);
        form.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(form.message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_yes, (d, w) -> ConsentHelper.saveAnswer(activity, true))
                .setNegativeButton(R.string.consent_no, (d, w) -> ConsentHelper.saveAnswer(activity, false))
                .show();
    }
}
