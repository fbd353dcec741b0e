/*
 * Hands out the LocalBroadcastManager for a context, so callers reach the in-app broadcast bus
 * through this one method.
 */
package app.shared.core.common.ui.support.components;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/* Broadcasts that stay inside the app. */
public final class LocalBroadcasts {
    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
