package com.normerio.radioespana.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the system's connectivity change into the CONNECTIVITY_CHANGE broadcast that
 * RadioPlayerService listens for; connectivity_status is 0 when no network is there.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent change = new Intent("CONNECTIVITY_CHANGE");
        change.putExtra("connectivity_status", RadioPlayerService.isNetworkAvailable(context) ? 1 : 0);
        // A global broadcast, not a local one, so the service must register for it with a context.
        context.sendBroadcast(change);
    }
}
