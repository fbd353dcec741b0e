/*
 * Tests how the player service reacts to connectivity changes and phone call states while a
 * station is chosen or playing. A fresh MediaItem object from the player is taken as proof that
 * the stream was prepared again, while the same object means it was left alone. Each network event
 * is delivered by setting the shadow's active network, broadcasting CONNECTIVITY_ACTION and idling
 * the main looper so receivers run before the checks.
 */
package com.normerio.radioespana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.exoplayer2.MediaItem;
import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.services.RadioPlayerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NetworkCallTest extends AppTestBase {

    /**
     * The result is compared by identity, not by equality, to detect a re-prepared stream.
     */
    private MediaItem stream() {
        return RadioPlayerService.player.getCurrentMediaItem();
    }

    private void connectivityChange(NetworkInfo network) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChosenStationPlaysOnceOnANetworkChangeAndALostNetworkRestartsTheStreamWhenBack() throws Exception {
        launch(new Intent());
        // The network present at launch is kept and reused to replay a "network is back" event.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        tapStation(0);
        until(() -> MainActivity.isPlaying);
        MediaItem tapped = stream();
        // The first change after a tap plays the chosen station once more and clears mustPlay; a
        // second identical change leaves the stream alone.
        connectivityChange(network);
        assertFalse(activity.mustPlay);
        MediaItem replayed = stream();
        assertTrue(replayed != tapped);
        connectivityChange(network);
        assertSame(replayed, stream());

        // A null network counts as lost: a toast and a CONNECTIVITY_LOST broadcast follow, but the
        // stream object stays. The next available network restarts it once.
        connectivityChange(null);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(broadcastSent("CONNECTIVITY_LOST"));
        assertSame(replayed, stream());
        connectivityChange(network);
        MediaItem restarted = stream();
        assertTrue(restarted != replayed);
        connectivityChange(network);
        assertSame(restarted, stream());
    }

    @Test
    public void aCallPausesWhatPlaysAndItsEndResumesIt() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // On the first pass READ_PHONE_STATE is not granted and ringing does not pause playback;
        // on the second pass it is granted and ringing pauses it.
        for (boolean granted : new boolean[]{false, true}) {
            if (granted)
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            launch(new Intent());
            tapStation(0);
            until(() -> MainActivity.isPlaying);
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(!granted, RadioPlayerService.player.getPlayWhenReady());
        }
        // The call ending resumes what the call paused.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RadioPlayerService.player.getPlayWhenReady());

        // After a user pause, a call that starts and ends must not resume, so only playback paused
        // by the call comes back.
        activity.findViewById(R.id.main_pause).performClick();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RadioPlayerService.player.getPlayWhenReady());
    }

    @Test
    public void aDestroyedServiceHoldsNoWifiLockAndHearsNoCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(new Intent());
        tapStation(0);
        until(() -> MainActivity.isPlaying);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Playing holds exactly one Wi-Fi lock, and destroying the service releases it.
        assertEquals(1, shadowOf(wifi).getActiveLockCount());
        AppStart.service.destroy();
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
        // Old broadcasts are cleared so that broadcastSent only sees what follows the destroy; a
        // call after that must send no PAUSED_RADIO.
        shadowOf(activity.getApplication()).clearBroadcastIntents();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(broadcastSent("PAUSED_RADIO"));
    }
}
