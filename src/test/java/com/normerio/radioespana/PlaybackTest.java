/*
 * Tests the playback path from MainActivity into RadioPlayerService, whether started by a station
 * tap or by RadioPlayerService.start plus startStream. Broadcasts, notification button intents and
 * main bar clicks then drive the player in RadioPlayerService.player. Results are read from static
 * flags such as MainActivity.isPlaying, isPaused and isStarted and ServiceState.bound, from
 * notification id 1, from toasts and from recorded broadcasts. Loading and playback finish on
 * other threads, so most checks wait with until instead of asserting at once.
 */
package com.normerio.radioespana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.models.Radio;
import com.normerio.radioespana.services.RadioPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.shared.core.common.ui.support.components.AppConfig;
import w.vebn1.anty.x3p.d99r.i3q.admox.ServiceState;

public class PlaybackTest extends AppTestBase {

    /**
     * Returns null when no notification with id 1 is posted, which lets tests wait for the cancel
     * broadcast to remove it.
     */
    private String notificationText() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private void broadcast(String action) {
        activity.sendBroadcast(new Intent(action));
    }

    @Test
    public void aTappedStationBecomesCurrentAndPlaysInTheMainBar() throws Exception {
        launch(new Intent());
        tapStation(0);
        Radio station = RadioPlayerService.getCurrentRadio();
        // Station 0 in the list is "Radio Sol", and the player is prepared with that station's
        // radio_url.
        assertEquals("Radio Sol", station.radio_name);
        assertEquals(station.radio_url, RadioPlayerService.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The loading dialog shows right after the tap, before the player reports playing.
        assertTrue(RadioPlayerService.loadingDialog.isShowing());
        until(() -> MainActivity.isPlaying);
        assertEquals(View.VISIBLE, activity.mainBar.getVisibility());
        assertEquals("Radio Sol", MainActivity.stationName.getText().toString());
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
        assertEquals(activity.getString(R.string.message_playing), notificationText());
        assertTrue(broadcastSent("BUFFERING_RADIO"));
        // The logo arrives asynchronously, so the test waits until it is a bitmap 64 px wide.
        until(() -> activity.logoImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) activity.logoImage.getDrawable()).getBitmap().getWidth() == 64);
    }

    @Test
    public void anUnreachableServerShowsAMessageInTheList() throws Exception {
        // Port 1 on loopback is used as an address where the station request cannot connect, so
        // the list must show stations_unreachable.
        AppConfig.baseUrl = "http://127.0.0.1:1";
        launch(new Intent());
        TextView message = activity.findViewById(R.id.station_empty);
        until(() -> message.isShown() && message.getText().toString().equals(activity.getString(R.string.stations_unreachable)));
    }

    @Test
    public void theMainBarPausesAndPlaysAgain() throws Exception {
        launch(new Intent());
        tapStation(1);
        until(() -> MainActivity.isPlaying);
        activity.findViewById(R.id.main_pause).performClick();
        until(() -> MainActivity.isPaused);
        assertFalse(RadioPlayerService.player.getPlayWhenReady());
        assertEquals(activity.getString(R.string.message_paused), notificationText());
        activity.findViewById(R.id.main_play).performClick();
        until(() -> MainActivity.isPlaying);
        assertTrue(RadioPlayerService.player.getPlayWhenReady());
    }

    @Test
    public void m3u8StationsPlayAsHlsAndOthersProgressively() throws Exception {
        launch(new Intent());
        // Station 2 is an HLS stream and exposes an HlsManifest, while progressive station 0 has
        // no manifest at all.
        tapStation(2);
        until(() -> RadioPlayerService.player.getPlaybackState() == Player.STATE_READY);
        assertTrue(RadioPlayerService.player.getCurrentManifest() instanceof HlsManifest);
        tapStation(0);
        until(() -> RadioPlayerService.player.getPlaybackState() == Player.STATE_READY);
        assertNull(RadioPlayerService.player.getCurrentManifest());
    }

    @Test
    public void theNotificationButtonsAndTheServiceBroadcastsDriveThePlayer() throws Exception {
        launch(new Intent());
        tapStation(0);
        until(() -> MainActivity.isPlaying);
        // An explicit intent for the notification receiver, so the action strings "Pause" and
        // "Playing" reach it as the notification buttons would.
        Intent button = new Intent(activity, RadioPlayerService.NotificationRadioReceiver.class);
        activity.sendBroadcast(button.setAction("Pause"));
        until(() -> MainActivity.isPaused);
        assertEquals(activity.getString(R.string.message_paused), notificationText());
        activity.sendBroadcast(button.setAction("Playing"));
        until(() -> MainActivity.isPlaying);
        assertEquals(activity.getString(R.string.message_playing), notificationText());

        // The cancel action removes the notification, and the PlayRadio action resumes playback
        // after a main bar pause.
        broadcast("com.normerio.radioespana.notification.cancel");
        until(() -> notificationText() == null);
        activity.findViewById(R.id.main_pause).performClick();
        until(() -> MainActivity.isPaused);
        broadcast("com.normerio.radioespana.audioplayer.PlayRadio");
        until(() -> MainActivity.isPlaying);
    }

    @Test
    public void stopWhileLoadingOrPlayingStopsTheServiceByBroadcastAndByTheNotificationButton() throws Exception {
        // The Stop button intent names the receiver class inside this package explicitly.
        Intent stopButton = new Intent().setClassName("com.normerio.radioespana", RadioPlayerService.NotificationRadioReceiver.class.getName()).setAction("Stop");
        // Port 0 lets the system choose a free loopback port. The socket never answers, so the
        // station stays loading and its dialog stays up while stop is sent.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Radio loading = station("Muda", "http://127.0.0.1:" + silent.getLocalPort() + "/stream.mp3");
            // Each stop path is checked once: the service's StopRadio broadcast and the
            // notification's Stop button.
            for (Intent stop : new Intent[]{new Intent("com.normerio.radioespana.audioplayer.StopRadio"), stopButton}) {
                launch(new Intent());
                // Starts with mode 1 and sets up the main bar and playback by hand instead of
                // tapping a station.
                RadioPlayerService.start(activity, loading, 1);
                activity.initMainBar();
                activity.togglePlayback(true);
                assertTrue(RadioPlayerService.loadingDialog.isShowing());
                activity.sendBroadcast(stop);
                // Stopping unbinds, posts the stopped message, clears isStarted and stops
                // RadioPlayerService.
                until(() -> !ServiceState.bound);
                assertEquals(activity.getString(R.string.message_stopped), notificationText());
                assertFalse(MainActivity.isStarted);
                assertEquals(RadioPlayerService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
            }
        }
        // The Stop button must also work once the station is really playing.
        launch(new Intent());
        tapStation(0);
        until(() -> MainActivity.isPlaying);
        activity.sendBroadcast(stopButton);
        until(() -> !ServiceState.bound);
        assertEquals(activity.getString(R.string.message_stopped), notificationText());
    }

    @Test
    public void aRestoredScreenKeepsItsMainBarWorking() throws Exception {
        launch(new Intent());
        tapStation(0);
        until(() -> MainActivity.isPlaying);
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // The activity field is replaced by one rebuilt from the saved bundle, so later helpers
        // act on the restored screen; its pause must still reach the player.
        activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        activity.findViewById(R.id.main_pause).performClick();
        until(() -> MainActivity.isPaused);
        until(() -> ((TextView) activity.findViewById(R.id.main_bar_station)).getText().toString().equals("Radio Sol"));
    }

    @Test
    public void aPlayerErrorPausesAndTellsTheScreenByMode() throws Exception {
        launch(new Intent());
        Radio broken = station("Rota", server.baseUrl() + "/stream/99.mp3");
        // Mode 3 reports the error with a toast and an ERROR_RADIO broadcast, pauses the player
        // and leaves mustPlay false.
        RadioPlayerService.start(activity, broken, 3);
        MainActivity.playerService.startStream();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_radionot), ShadowToast.getTextOfLatestToast());
        assertTrue(broadcastSent("ERROR_RADIO"));
        assertFalse(RadioPlayerService.player.getPlayWhenReady());
        assertFalse(activity.mustPlay);

        // With mode 1 the same failure instead sets mustPlay and shows the main bar with the
        // station's name.
        RadioPlayerService.start(activity, broken, 1);
        MainActivity.playerService.startStream();
        until(() -> activity.mustPlay);
        assertEquals(View.VISIBLE, activity.mainBar.getVisibility());
        assertEquals("Rota", MainActivity.stationName.getText().toString());
    }

    @Test
    public void theEndOfAStreamPausesWithTheRadioOffMessage() throws Exception {
        launch(new Intent());
        // Station 3's stream ends, which must show the error_radiooff toast and leave the
        // notification saying paused.
        tapStation(3);
        until(() -> activity.getString(R.string.error_radiooff).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.message_paused), notificationText());
    }

    @Test
    public void cancellingTheLoadingDialogStopsTheService() throws Exception {
        launch(new Intent());
        tapStation(0);
        RadioPlayerService.loadingDialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the loading dialog makes the service stop itself, while getInstance still
        // returns the instance built by AppStart.service.
        assertTrue(shadowOf(AppStart.service.get()).isStoppedBySelf());
        assertSame(AppStart.service.get(), RadioPlayerService.getInstance());
    }
}
