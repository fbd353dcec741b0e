/*
 * Forwards each broadcast it receives to one optional listener, chosen by
 * RadioPlayerService.isNetworkAvailable: onNetworkStateChanged when a network is there,
 * showNoInternetMessage otherwise.
 */
package com.normerio.radioespana.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.normerio.radioespana.services.RadioPlayerService;

/* Tells its listener, on each connectivity change, whether a network is there. */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onNetworkStateChanged();

        void showNoInternetMessage();
    }

    private NetworkListener listener;

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setListener are dropped, not queued.
        if (listener == null)
            return;
        if (RadioPlayerService.isNetworkAvailable(context))
            listener.onNetworkStateChanged();
        else
            listener.showNoInternetMessage();
    }
}
