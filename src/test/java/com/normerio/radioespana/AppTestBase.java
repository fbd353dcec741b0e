/*
 * Base for Robolectric tests of the whole app. One station server runs per test class and serves
 * the default stations plus one more. Before each test, every static the app shares across screens
 * is reset. launch starts MainActivity through AppStart and keeps its controller and activity for
 * the helpers, which wait on background work, tap list rows, drive animations and look for sent
 * broadcasts.
 */
package com.normerio.radioespana;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.models.Radio;
import com.normerio.radioespana.services.RadioPlayerService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.shared.core.common.ui.support.components.AppConfig;
import app.shared.core.common.ui.support.components.ConsentForm;
import stationserver.StationServer;
import w.vebn1.anty.x3p.d99r.i3q.admox.ServiceState;

/* Starts the app as AppStart does, each test in what is a new process for the app's static state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StationServer server;
    protected ActivityController<Activity> controller;
    protected MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StationServer.withDefaultStations(0).addStation("Corta", 1, false).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newProcess() {
        // Static fields can survive from one test to the next within a test class, so each shared
        // flag, the service references and the current station start fresh here.
        ServiceState.bound = false;
        MainActivity.isPlaying = MainActivity.isStarted = MainActivity.isPaused = false;
        MainActivity.playerService = null;
        RadioPlayerService.instance = null;
        RadioPlayerService.currentRadio = new Radio();
        MyApplication.exitToHome = false;
        AppConfig.adsEnabled = true;
        AppConfig.interstitialPending = false;
        // Points the app at this class's server, so station fetches and logo loads reach it.
        AppConfig.baseUrl = server.baseUrl();
        // Both singletons are private, so they are cleared by reflection: a new ConsentForm
        // forgets its showings, and a new LocalBroadcastManager drops receivers registered by the
        // last test's activity.
        ReflectionHelpers.setStaticField(ConsentForm.class, "instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /* Runs the screen's animations: idles the main thread and draws the window, frame by frame. */
    protected void animate() {
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the window must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 25 ms move the clock one second, with a draw after each step so view
        // animations advance.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            screen.draw(canvas);
        }
    }

    /* Lets the app's threads and the main thread run until the condition holds, for at most 10 s. */
    protected void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            AppStart.settle(50);
        // Checked again after the loop, so a timeout fails the test instead of going on.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The station has no radio_image.
     */
    protected static Radio station(String name, String url) {
        Radio radio = new Radio();
        radio.radio_name = name;
        radio.radio_url = url;
        return radio;
    }

    protected boolean broadcastSent(String action) {
        // Only broadcasts sent through Context.sendBroadcast are recorded here; local broadcasts
        // are not.
        return shadowOf(activity.getApplication()).getBroadcastIntents().stream().anyMatch(sent -> action.equals(sent.getAction()));
    }

    /* Taps the station at the given place once the list has loaded. */
    protected void tapStation(int position) throws InterruptedException {
        ListView list = activity.findViewById(R.id.station_list);
        // Waits for the background fetch; a count above position means the row exists.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // A null view is fine because RecentFragment's click listener reads the item from the
        // adapter.
        list.performItemClick(null, position, 0);
    }

    protected MainActivity launch(Intent extras) throws Exception {
        controller = AppStart.launch(extras);
        activity = (MainActivity) controller.get();
        return activity;
    }
}
