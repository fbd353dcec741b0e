/*
 * Checks favourites, the sleep timer and error mode 2 end to end against the class's station
 * server. The favourites and timer tests drive the real list and drawer, then read toasts, list
 * contents, the timer label and the player's state. The timer tests move the main looper's clock
 * forward in whole minutes, so the pending finish task runs without real waiting.
 */
package com.normerio.radioespana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.normerio.radioespana.activities.CategoryDetails;
import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.models.Radio;
import com.normerio.radioespana.services.RadioPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.shared.core.common.ui.support.components.FavoritesFragment;
import app.shared.core.common.ui.support.components.RecentFragment;

public class FavoritesTimerTest extends AppTestBase {

    private ListView list() {
        return activity.findViewById(R.id.station_list);
    }

    private void longPress(int position) {
        // ListView has no helper for a long press, so the listener is called directly; the
        // fragment reads the item from the adapter, so the view can be null.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, position, 0);
    }

    private void openDrawerItem(int id) {
        // Selects the item as the navigation view would; idling runs the fragment change that this
        // posts to the main looper.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLongPressMarksAStationThatStaysInFavoritesUntilUnmarked() throws Exception {
        launch(new Intent());
        // tapStation waits for the fetched list; row 1 is the station found in favourites later.
        tapStation(1);
        longPress(1);
        assertEquals(activity.getString(R.string.favorite_added), ShadowToast.getTextOfLatestToast());

        // A second launch reads the favourites back from preferences, so they outlive the first
        // activity.
        launch(new Intent());
        openDrawerItem(R.id.drawer_favorite);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FavoritesFragment);
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("Onda Norte", ((Radio) list().getAdapter().getItem(0)).radio_name);
        // A tap in favourites plays the station, just as a tap in the station list does.
        list().performItemClick(null, 0, 0);
        assertEquals("Onda Norte", RadioPlayerService.getCurrentRadio().radio_name);

        longPress(0);
        assertEquals(activity.getString(R.string.favorite_removed), ShadowToast.getTextOfLatestToast());
        // Unmarking inside FavoritesFragment reloads from preferences at once, so the list empties
        // and the empty text changes to favorites_none.
        assertEquals(0, list().getAdapter().getCount());
        assertEquals(activity.getString(R.string.favorites_none), ((TextView) activity.findViewById(R.id.station_empty)).getText().toString());

        openDrawerItem(R.id.drawer_recent);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RecentFragment);
        // The station list fetches again after the favourites screen is left.
        tapStation(1);
    }

    private void startTimer(int buttonId) throws Exception {
        launch(new Intent());
        tapStation(0);
        // Waits until the radio plays, so the timer has something to pause.
        until(() -> MainActivity.isPlaying);
        openDrawerItem(R.id.drawer_timer);
        activity.findViewById(buttonId).performClick();
    }

    @Test
    public void theTimerPausesTheRadioWhenItRunsOutAfterItsScreenIsLeft() throws Exception {
        startTimer(R.id.timer_15);
        // Rounding up makes a fresh 15-minute timer read 15:00, not 14:59.
        assertEquals("La radio se pausará en 15:00", ((TextView) activity.findViewById(R.id.timer_left)).getText().toString());
        // Leaving the screen destroys the fragment's view, but the static finish task stays
        // posted.
        activity.onBackPressed();
        // At 14 minutes the radio still plays; the fifteenth minute reaches finishAt, the task
        // broadcasts PlayPauseState, and the player stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue(RadioPlayerService.player.getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(RadioPlayerService.player.getPlayWhenReady());
        assertTrue(MainActivity.isPaused);
    }

    @Test
    public void aCancelledTimerDoesNotPause() throws Exception {
        startTimer(R.id.timer_30);
        activity.findViewById(R.id.timer_cancel).performClick();
        assertEquals(activity.getString(R.string.timer_off), ((TextView) activity.findViewById(R.id.timer_left)).getText().toString());
        // 31 minutes passes the 30-minute mark, so a task left behind by the cancel would have
        // fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertTrue(RadioPlayerService.player.getPlayWhenReady());
    }

    @Test
    public void aPlayerErrorInMode2ReachesCategoryDetails() throws Exception {
        launch(new Intent());
        // setup takes the activity through its lifecycle, so its views exist before the player
        // reports back to it.
        CategoryDetails details = Robolectric.buildActivity(CategoryDetails.class).setup().get();
        // The test expects playback of this stream to fail.
        Radio broken = station("Rota", server.baseUrl() + "/stream/99.mp3");
        RadioPlayerService.start(details, broken, 2);
        MainActivity.playerService.startStream();
        View retry = details.findViewById(R.id.details_play);
        // The play button appears once onPlaybackFailed has run on the details screen.
        until(retry::isShown);
        assertEquals("Rota", ((TextView) details.findViewById(R.id.details_station)).getText().toString());
    }
}
