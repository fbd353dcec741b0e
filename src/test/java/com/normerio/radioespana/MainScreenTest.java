/*
 * Tests MainActivity's main screen under Robolectric. Each test launches it with an Intent, then
 * drives it through the drawer menu, back presses, dialog buttons and the lifecycle controller.
 * The tests check fragments, recorded started services and activities, shown dialogs, preferences
 * and view state. Much of that state lives in static fields such as MainActivity.playerService,
 * ServiceState.bound, AppConfig.adsEnabled and MyApplication.exitToHome, so the order of steps
 * inside a test matters.
 */
package com.normerio.radioespana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.services.RadioPlayerService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;

import app.shared.core.common.ui.support.components.AppConfig;
import app.shared.core.common.ui.support.components.RecentFragment;
import app.shared.core.common.ui.support.components.TimerFragment;
import w.vebn1.anty.x3p.d99r.i3q.admox.ServiceState;

public class MainScreenTest extends AppTestBase {

    @Test
    public void startShowsTheMainScreenBindsThePlayerAndAsksConsentOnce() throws Exception {
        launch(new Intent());
        Menu menu = activity.navigationView.getMenu();
        // The drawer holds five items, and the recent list is the first one and the screen shown
        // at start.
        assertEquals(5, menu.size());
        assertEquals(R.id.drawer_recent, menu.getItem(0).getItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RecentFragment);
        // The main bar stays GONE until a station plays; PlaybackTest sees it turn VISIBLE after a
        // tap.
        assertEquals(View.GONE, activity.mainBar.getVisibility());
        assertEquals(RadioPlayerService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(ServiceState.bound);
        // The activity's static playerService must be the very object built by AppStart.service,
        // which proves that bindService reached that controller's service.
        assertSame(AppStart.service.get(), MainActivity.playerService);
        assertNotNull(MyApplication.getFirebaseAnalytics());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> drawerButton = new ArrayList<>();
        // The navigation toggle has no visible text, so it is found by its content description,
        // the drawer_open string.
        toolbar.findViewsWithText(drawerButton, activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        drawerButton.get(0).performClick();
        animate();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The consent dialog is the latest dialog right after launch.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // A full pause-to-resume cycle stands for leaving and coming back; the shown-dialog count
        // staying at 1 means no second consent dialog appeared.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The negative answer declines personalised ads; idling the main looper lets the click's
        // work finish before the preference is read.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getBoolean defaults to true here, so the check only passes if a false value was actually
        // written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("consent_personalised", true));
        // Once answered, a further lifecycle cycle still adds no dialog.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aKeptAnswerCountsOnlyForThePolicyVersionAndWhileItIsRecent() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // One day in milliseconds: 24 * 3600 * 1000 = 86,400,000.
        long day = 24 * 3600 * 1000L;
        // Each pair is {consent_version, age in days}: version 9 a day old, version 8 a day old,
        // and version 9 thirty-six days old.
        long[][] answers = {{9, 1}, {8, 1}, {9, 36}};
        for (long[] answer : answers) {
            prefs.edit().putBoolean("consent_personalised", true).putInt("consent_version", (int) answer[0])
                    .putLong("consent_time", System.currentTimeMillis() - answer[1] * day).commit();
            Dialog before = ShadowDialog.getLatestDialog();
            newProcess();
            launch(new Intent());
            // Only the first pair must leave the latest dialog unchanged; the older version and
            // the 36-day-old answer must each bring up a new consent dialog.
            assertEquals(answer != answers[0], ShadowDialog.getLatestDialog() != before);
        }
    }

    @Test
    public void privacyOpensABrowserAndRateFallsBackToTheStorePages() throws Exception {
        launch(new Intent());
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.drawer_policy));
        Intent policy = shadowOf(activity).getNextStartedActivity();
        // The policy intent carries a selector with CATEGORY_APP_BROWSER, so it targets a browser
        // app, and its data is the privacy_policy_url string.
        assertTrue(policy.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
        assertEquals(activity.getString(R.string.privacy_policy_url), policy.getDataString());

        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.drawer_rate));
        // Rating starts its activity later, so peek is polled without using up the record, and get
        // then takes it; the first choice is the store app's details page for this package.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.normerio.radioespana", shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.normerio.radioespana";
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents
        // that nothing resolves. Only the web details page is registered, so the store-app intent
        // fails and rateApp must fall back to the web address.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        activity.rateApp();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenPopsTheTimerThatOpensAgainThenAsksToExit() throws Exception {
        launch(new Intent());
        // Passing false opens the drawer without animation, so it is open before the first back
        // press.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        animate();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Two rounds show that the timer fragment can be opened again after back popped it, each
        // time returning to RecentFragment.
        for (int opened = 0; opened < 2; opened++) {
            activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.drawer_timer));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TimerFragment);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RecentFragment);
        }

        // With the drawer closed and nothing left to pop, back shows the exit dialog.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button only dismisses the dialog; nothing is started.
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button sends the user home, recorded as a started activity with
        // CATEGORY_HOME.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        activity.onBackPressed();
        SecurityManager system = System.getSecurityManager();
        // This manager allows every permission check, including restoring the old manager later,
        // but turns System.exit into a SecurityException that carries the status. The test JVM
        // keeps running and the exit code can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("Quit did not end the process");
        } catch (SecurityException exited) {
            // The positive button must end the process with status 1.
            assertEquals("exit 1", exited.getMessage());
        } finally {
            // The previous manager is restored even when the assertion fails, so later tests can
            // exit normally.
            System.setSecurityManager(system);
        }
        // Before exiting, the quit path finishes the activity and stops RadioPlayerService.
        assertTrue(activity.isFinishing());
        assertEquals(RadioPlayerService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        // With exitToHome set, back goes home at once, without the exit dialog. Earlier records
        // are cleared so that only this press's start is seen.
        MyApplication.exitToHome = true;
        shadowOf(activity).clearNextStartedActivities();
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aLaunchLinkOpensAndAnEmptyOneIsIgnored() throws Exception {
        launch(new Intent().putExtra("link", "https://example.com/noticias"));
        // A non-empty "link" extra is opened as a started activity with that address as its data;
        // an empty string starts nothing.
        assertEquals("https://example.com/noticias", shadowOf(activity).getNextStartedActivity().getDataString());
        launch(new Intent().putExtra("link", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theBannerHidesWhenItFailsAndTheAdAreaCollapsesWithAdsOff() throws Exception {
        launch(new Intent());
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        // The AdView is added to the container, yet the container is GONE, as it is after the
        // banner fails to load.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());

        AppConfig.adsEnabled = false;
        launch(new Intent());
        // With ads off, the ad area is collapsed to height 0 and no AdView is added.
        assertEquals(0, activity.findViewById(R.id.layout_ads).getLayoutParams().height);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildCount());
    }
}
