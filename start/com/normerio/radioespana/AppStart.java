/*
 * Has JUnit run its single Robolectric test: main hands this class to JUnitCore and exits with 0
 * or 1. The start test brings up a local StationServer and points AppConfig.baseUrl at it. It then
 * launches, lets time pass, prints the visible texts and draws the screen. launch and settle are
 * public and static, and launch replaces service on each call, so service always refers to the
 * latest start.
 */
package com.normerio.radioespana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normerio.radioespana.services.RadioPlayerService;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.shared.core.common.ui.support.components.AppConfig;
import stationserver.StationServer;

/**
 * Starts the app here, doing Android's part under Robolectric: the manifest's application is
 * created by Robolectric, Picasso's provider is set up, the player service is created and bound
 * when the app asks for it, and the launcher activity named by the manifest is opened. Prints what
 * the main screen shows and writes it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        // Each failure's trace goes to stderr, and the exit status is 0 only if every test passed.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Tests compare this controller's service with the one the activity bound, so it must be read
     * after launch.
     */
    public static ServiceController<RadioPlayerService> service;

    /* Android's part of a start: the host's services and the launcher activity, with the given extras. */
    public static ActivityController<Activity> launch(Intent extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        service = Robolectric.buildService(RadioPlayerService.class);
        // Binding to RadioPlayerService hands out this controller's binder, so the activity and
        // the tests reach the same object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayerService.class), service.get().onBind(null));
        // The launch intent comes from the package manager for this package, the given extras are
        // merged in, and the launcher class is loaded by name from its component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtras(extras);
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<Activity> activity = Robolectric.buildActivity(launcher, launch).setup();
        // The service is created and given a start command (flags 0, startId 1) only if the
        // activity asked to start it.
        if (shadowOf(app).getNextStartedService() != null)
            service.create().startCommand(0, 1);
        // Runs work posted during setup before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /* Lets the given time pass, for the app's threads and for the main thread's clock. */
    public static void settle(long millis) throws InterruptedException {
        // Steps of 50 ms: the real sleep lets background threads advance, while idleFor moves the
        // paused main looper's clock by the same amount. For example, 1500 ms takes 30 steps, and
        // 120 ms rounds up to 3 steps, or 150 ms.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void start() throws Exception {
        StationServer server = StationServer.withDefaultStations(0).start();
        AppConfig.baseUrl = server.baseUrl();
        Activity activity = launch(new Intent()).get();
        // Gives the station list and images time to arrive before the screen is read.
        settle(1500);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Main screen:");
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog's texts are printed only while it is showing, for example the consent dialog.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The decor view is drawn at its laid-out size into an ARGB bitmap; with NATIVE graphics
        // mode the drawing produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Depth-first walk that skips whole hidden subtrees and prints each non-empty TextView text,
     * indented, in view order.
     */
    private static void printTexts(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
