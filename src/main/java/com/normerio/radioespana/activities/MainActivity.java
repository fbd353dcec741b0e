/*
 * Runs the radio app's main screen: a navigation drawer that switches between recent, favorite and
 * timer fragments, a bottom bar showing the current station with play and pause buttons, and a
 * banner ad. A play or pause press goes through togglePlayback, which may show an interstitial
 * first, then to playRadio, which starts, binds or drives RadioPlayerService. The service reports
 * its state through broadcasts that radioStateReceiver turns into the static isPlaying, isStarted
 * and isPaused flags and a refreshed main bar. Whether the service is bound is kept in the shared
 * ServiceState.bound flag, written by the connection callbacks and by the click and playback
 * methods. The four receivers that onPause unregisters are registered again in each onResume, so
 * those two methods must stay paired.
 */
package com.normerio.radioespana.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.normerio.radioespana.MyApplication;
import com.normerio.radioespana.R;
import com.normerio.radioespana.models.Radio;
import com.normerio.radioespana.services.NetworkChangeReceiver;
import com.normerio.radioespana.services.RadioPlayerService;
import com.normerio.radioespana.utilities.NetworkStateReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import app.shared.core.common.ui.support.components.AdInitializer;
import app.shared.core.common.ui.support.components.AdManager;
import app.shared.core.common.ui.support.components.AppConfig;
import app.shared.core.common.ui.support.components.Bootstrap;
import app.shared.core.common.ui.support.components.BaseActivity;
import w.vebn1.anty.x3p.d99r.i3q.admox.BuildFlags;
import app.shared.core.common.ui.support.components.ConsentForm;
import app.shared.core.common.ui.support.components.ConsentHelper;
import app.shared.core.common.ui.support.components.DrawerToggle;
import app.shared.core.common.ui.support.components.FavoritesFragment;
import app.shared.core.common.ui.support.components.Labels;
import app.shared.core.common.ui.support.components.LocalBroadcasts;
import app.shared.core.common.ui.support.components.RecentFragment;
import w.vebn1.anty.x3p.d99r.i3q.admox.ServiceState;
import app.shared.core.common.ui.support.components.TimerFragment;

/**
 * Acts as the listener for drawer items, for both main bar buttons and for network changes, so
 * setupNetworkReceiver can cast this activity to NetworkListener.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, NetworkStateReceiver.NetworkListener {


    /**
     * Static, so whichever instance last ran onCreate or initMainBar decides which label
     * updateMainBar and playRadio write to.
     */
    public static TextView stationName;
    /**
     * Menu position of the checked list screen: 0 for recent, 1 for favorites. It is saved under
     * "selected_index" and passed to getItem when restoring or when the timer is popped.
     */
    public static int selectedIndex;
    public View contentView;
    public SharedPreferences prefs;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public RelativeLayout volumeBar;
    public AdView bannerAd;
    public ReviewManager reviewManager;
    public FrameLayout adContainer;
    public DrawerToggle drawerToggle;

    public ImageButton pauseButton, playButton;
    /**
     * Set by serviceConnection when a bind completes and cleared on disconnect, so it stays null
     * between a bindService call and its callback; callers check it for null before use.
     */
    public static RadioPlayerService playerService;
    /**
     * These three static flags are written only by radioStateReceiver; onResume reads isPlaying to
     * decide whether to show the main bar.
     */
    public static boolean isPlaying = false;
    public static boolean isStarted = false;
    public static boolean isPaused = false;
    public LinearLayout mainBar;
    public ImageView logoImage;
    public NetworkChangeReceiver networkChangeReceiver;
    public NetworkStateReceiver networkStateReceiver;
    public AdView topBannerAd = null;
    /**
     * Set to true whenever onClick or playRadio starts and binds the service itself.
     */
    public boolean serviceStarting = false;


    /**
     * Set by initMainBar and consumed once by onNetworkStateChanged, which clears it before
     * playing so a later network change does not start playback again.
     */
    public boolean mustPlay;
    /**
     * When it equals 2, initMainBar presses the pause button right after filling the bar.
     */
    public static int launchAction;

    /* Receivers */
    public BroadcastReceiver playPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pauseButton != null)
                pauseButton.performClick();
            mainBar.setVisibility(View.GONE);
        }
    };

    /**
     * Both callbacks keep ServiceState.bound in step with playerService.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playerService = ((RadioPlayerService.LocalBinder) service).getService();
            ServiceState.bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceState.bound = false;
            playerService = null;
        }
    };

    /**
     * Registered in onResume for the CONNECTIVITY_LOST and CONNECTIVITY_DISPO actions and
     * unregistered in onPause along with the other receivers.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            switch (action) {
                case "CONNECTIVITY_LOST":
                    break;
                case "CONNECTIVITY_DISPO":
                    break;
            }
        }
    };

    /**
     * A pause clears isPlaying but leaves isStarted true, while a stop clears all three flags.
     * Buffering and error change no flag and only refresh the bar, which asks RadioPlayerService
     * directly whether it is playing.
     */
    public BroadcastReceiver radioStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            switch (action) {
                case "PLAYING_RADIO":
                    isStarted = true;
                    isPlaying = true;
                    isPaused = false;
                    updateMainBar();
                    break;
                case "STOPPED_RADIO":
                    isPlaying = false;
                    isStarted = false;
                    isPaused = false;
                    updateMainBar();
                    break;
                case "PAUSED_RADIO":
                    isPlaying = false;
                    isPaused = true;
                    updateMainBar();
                    break;
                case "BUFFERING_RADIO":
                    updateMainBar();
                    break;
                case "ERROR_RADIO":
                    updateMainBar();
                    break;
            }
        }
    };


    /**
     * Neutral button handler for the exit dialog; its body is empty, so the press just closes the
     * dialog, which AlertDialog does by default.
     */
    @SuppressWarnings("UnusedParameters") public static void dismissDialog(DialogInterface dialog, int which) {

    }

    /**
     * Receives the completed in-app review flow from launchReview.
     */
    @SuppressWarnings("UnusedParameters")
    public static void onReviewFlowComplete(Task task) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, since each lookup reads views from
        // it.
        setContentView(R.layout.activity_main);



        contentView = findViewById(android.R.id.content);
        // Creates networkStateReceiver, makes this activity its listener and registers it for
        // connectivity changes.
        setupNetworkReceiver(this);

        AdInitializer.getInstance().init(this);


        /* Get review manager. */
        reviewManager = ReviewManagerFactory.create(this);
        AdManager.getInstance().init(this);
        ConsentHelper.configure(new ConsentHelper.Settings(9, 35));
        Bootstrap.start();


        FirebaseApp.getApps(this);
        FirebaseAnalytics.getInstance(this);

        /* Logs a select_content analytics event. */
        Bundle analyticsParams = new Bundle();
        // Logs one select_content event per create, with its item id and name taken from string
        // resources.
        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.analytics_item_id_1));
        analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.analytics_item_name_1));
        MyApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsParams);
        MyApplication.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        // The duration is in milliseconds, so 1000000 is about 16.7 minutes of inactivity before a
        // new session starts.
        MyApplication.getFirebaseAnalytics().setSessionTimeoutDuration(1000000);


        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Uses drawerLayout, so it has to run after the drawer is looked up just above.
        setupDrawerToggle(toolbar);

        volumeBar = findViewById(R.id.lyt_volumeBar);
        final RelativeLayout adHolder = findViewById(R.id.layout_ads);
        adContainer = findViewById(R.id.ad_view_container);

        try {
            if (AppConfig.adsEnabled) {
                // Posting defers loadBannerAd to a later pass of the UI thread, after the
                // container is attached; any exception from ad setup is printed and the screen
                // carries on.
                adContainer.post(this::loadBannerAd);
            } else {
                // With ads off, the holder is collapsed to zero height rather than hidden, and
                // requestLayout applies that height.
                adHolder.getLayoutParams().height = 0;
                adHolder.requestLayout();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        pauseButton = findViewById(R.id.main_pause);
        playButton = findViewById(R.id.main_play);

        mainBar = findViewById(R.id.main_bar);

        if (savedInstanceState != null) {
            // After recreation only the drawer check is restored; the fragment manager brings the
            // fragment back on its own.
            selectedIndex = savedInstanceState.getInt("selected_index");
            navigationView.getMenu().getItem(selectedIndex).setChecked(true);
        } else {
            // Binding and registering the play/pause receiver run only on a fresh start, not on
            // recreation; the main bar's views and listeners below are set up on both.
            selectedIndex = 0;
            // Every fragment placed in the container uses the "collapsing_toolbar" tag.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new RecentFragment(), "collapsing_toolbar").commit();
            volumeBar.setVisibility(View.GONE);
            // A "link" extra in the launch intent is opened with ACTION_VIEW; a null or empty
            // value is skipped.
            String link = getIntent().getStringExtra("link");

            if (link != null) {
                if (!link.equals("")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                }
            }
            LocalBroadcasts.getInstance(MainActivity.this).registerReceiver(playPauseReceiver, new IntentFilter("PlayPauseState"));

            // The service is started before binding so it keeps running after the activity
            // unbinds; bound turns true only when onServiceConnected arrives.
            if (!ServiceState.bound) {
                Intent service = new Intent(this, RadioPlayerService.class);
                startService(service);
                bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }

        // Looked up on every create so the static stationName points at this instance's label,
        // whichever branch ran above.
        logoImage = findViewById(R.id.main_bar_logo);
        stationName = findViewById(R.id.main_bar_station);

        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both cases follow one pattern. If unbound, they start and bind the service and store
        // bindService's result as the bound flag. The direct startStream or pause call then runs
        // only if a reference from an earlier connection is still held, since onServiceConnected
        // arrives later.
        switch (v.getId()) {
            case R.id.main_play:
                if (!ServiceState.bound) {
                    Intent service = new Intent(this, RadioPlayerService.class);
                    startService(service);
                    ServiceState.bound = bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
                    serviceStarting = true;
                    if (ServiceState.bound && playerService != null)
                        playerService.startStream();
                } else {
                    // When bound, the buttons swap at once without waiting for the service, while
                    // togglePlayback may show an interstitial before calling playRadio.
                    togglePlayback(true);
                    pauseButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                }
                break;
            case R.id.main_pause:
                if (!ServiceState.bound) {
                    Intent service = new Intent(this, RadioPlayerService.class);
                    startService(service);
                    ServiceState.bound = bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
                    serviceStarting = true;
                    if (ServiceState.bound && playerService != null)
                        playerService.pause();
                } else {
                    togglePlayback(false);
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Consent checks and the form run on every start, not only the first; the form gets 6
        // attempts and a timeout of 12 before loading, and showIfNeeded decides whether it
        // appears.
        ConsentHelper.checkStatus(this);
        ConsentHelper.requestConsent(this);
        ConsentForm.getInstance(this)
                .setAttempts(6)
                .setTimeout(12)
                .setDebug(false)
                .load();
        ConsentForm.showIfNeeded(this);
    }

    /**
     * Called when connectivity is restored.
     * Starts playback if the main bar asked for it.
     */
    @Override
    public void onNetworkStateChanged() {
        if (mustPlay) {
            mustPlay = false;
            togglePlayback(true);
        }
    }

    /**
     * Callback for the frequency-based interstitial in togglePlayback; it forwards to playRadio
     * once the ad flow finishes.
     */
    private void playAfterAd(final boolean playback) {
        playRadio(playback);
    }

    /**
     * Shows the bar in a connecting state, then acts on the service. If unbound, it starts and
     * binds it. If bound and playback is true, it pauses any running stream and starts it again.
     * If bound and playback is false, it shows play and pauses the stream, or starts and binds the
     * service when nothing is playing.
     */
    public void playRadio(boolean playback) {
        mainBar.setVisibility(View.VISIBLE);

        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        // The connecting label stays until a state broadcast makes updateMainBar write the station
        // name.
        stationName.setText(Labels.connectingText);

        if (!ServiceState.bound) {
            Intent service = new Intent(this, RadioPlayerService.class);
            startService(service);
            ServiceState.bound = bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
            if (ServiceState.bound && playerService != null)
                playerService.startStream();
            serviceStarting = true;
        } else {
            if (playback) {
                // A playing stream is paused first so startStream begins from a stopped state.
                if (RadioPlayerService.getInstance().isPlaying()) {
                    playerService.pause();
                }
                if (playerService != null)
                    playerService.startStream();
                // When playback starts this branch shows the pause button and hides play, as the
                // bound branch of onClick does.
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            } else {
                mainBar.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                if (playerService != null && RadioPlayerService.getInstance().isPlaying()) {
                    playerService.pause();
                } else {
                    // When bound but not playing, the service is started and bound again instead
                    // of being paused.
                    Intent service = new Intent(this, RadioPlayerService.class);
                    startService(service);
                    bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
                }
            }
        }
    }

    /**
     * Callback for the pending interstitial in togglePlayback; it forwards to playRadio after the
     * ad flow.
     */
    private void resumePlayback(final boolean playback) {
        playRadio(playback);
    }

    /**
     * Adds the timer over the list screen instead of replacing it and puts it on the back stack,
     * so back pops it and onBackPressed re-checks the item at selectedIndex.
     */
    private void showTimerFragment() {
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fragment_container, new TimerFragment(), "collapsing_toolbar")
            .addToBackStack(null)
            .commit();
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // An item that is already checked only closes the drawer, so choosing the current screen
        // does not rebuild it.
        switch (item.getItemId()) {
            case R.id.drawer_timer:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    // The timer fragment opens only when the interstitial flow calls back.
                    AdManager.getInstance().showInterstitial(this::showTimerFragment);
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            case R.id.drawer_policy:
                final String url = getString(R.string.privacy_policy_url);
                // The selector limits the choice to browser apps, while the data carries the
                // privacy policy URL.
                final Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            case R.id.drawer_rate:
                // Unlike the other items, this one leaves the drawer open.
                rateApp();
                return true;

            case R.id.drawer_favorite:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    // onCreate and onBackPressed pass selectedIndex to getItem as a menu position,
                    // so 1 here and 0 below must match these items' order in the drawer menu.
                    selectedIndex = 1;
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FavoritesFragment(), "collapsing_toolbar").commit();
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            case R.id.drawer_recent:
                if (!item.isChecked()) {
                    item.setChecked(true);
                    selectedIndex = 0;
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new RecentFragment(), "collapsing_toolbar").commit();
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;

            default:
                return false;
        }
    }

    @Override public void onPause()
    {
        // Ads are paused before super.onPause. The four receivers unregistered below are the four
        // that onResume registers, so each pause has a matching resume.
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
        unregisterNetworkReceiver(this);
        unregisterReceiver(radioStateReceiver);
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(networkChangeReceiver);
    }

    @Override public void onResume()
    {
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
        registerConnectivityReceiver(this);
        // isPlaying reflects the last state broadcast; when it is false the bar is hidden, so a
        // paused or stopped station is not shown after resume.
        if (isPlaying) {
            updateMainBar();
        } else {
            mainBar.setVisibility(View.GONE);
        }
        IntentFilter intentConnect = new IntentFilter();
        intentConnect.addAction("CONNECTIVITY_LOST");
        intentConnect.addAction("CONNECTIVITY_DISPO");
        registerReceiver(connectivityReceiver, intentConnect);

        // A new NetworkChangeReceiver is made on each resume and kept in the field, so onPause
        // unregisters the same instance.
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter intentRadio = new IntentFilter();
        intentRadio.addAction("PLAYING_RADIO");
        intentRadio.addAction("STOPPED_RADIO");
        intentRadio.addAction("PAUSED_RADIO");
        intentRadio.addAction("BUFFERING_RADIO");
        intentRadio.addAction("ERROR_RADIO");
        registerReceiver(radioStateReceiver, intentRadio);

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases both ads, unbinds if bound, stops the service and then ends the process. Ending
        // the process also resets every static field, such as playerService, the playback flags
        // and ServiceState.bound, for the next launch.
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
        // unbindService throws IllegalArgumentException when the connection is not registered, so
        // the call is wrapped in a try.
        try {
            if (ServiceState.bound && serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopService(new Intent(this, RadioPlayerService.class));
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to re-check the drawer item after recreation.
        outState.putInt("selected_index", selectedIndex);
    }

    @Override
    public void onBackPressed()
    {
        // Order of handling: close an open drawer, else pop the timer off the back stack, else ask
        // about leaving. When MyApplication.exitToHome is set, back always goes to the home screen
        // instead.
        try
        {
            /* Checking the exit to home flag */
            if (!MyApplication.exitToHome)
            {
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                else if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                {
                    getSupportFragmentManager().popBackStack();
                    // The timer item gives its check back to the screen under it, so it can open again.
                    navigationView.getMenu().getItem(selectedIndex).setChecked(true);
                }
                else
                {
                    showExitDialog();
                }
            }
            else
            {
                goToHome();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* Shown on back press when nothing else handles it */
    public void showExitDialog()
    {
        // Quit ends the app, minimize only goes home, and cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.message));
        builder.setPositiveButton(getResources().getString(R.string.quit), this::quitApp);
        builder.setNegativeButton(getResources().getString(R.string.minimize), this::minimizeApp);
        builder.setNeutralButton(getResources().getString(R.string.cancel), MainActivity::dismissDialog);
        builder.show();
    }

    private void quitApp(@SuppressWarnings("UnusedParameters") final DialogInterface dialog, @SuppressWarnings("UnusedParameters") final int id)
    {
        // Finishes, stops the radio service and ends the process, so playback stops too, unlike
        // minimizeApp, which leaves the service running.
        finish();
        stopService(new Intent(this, RadioPlayerService.class));
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Fills the bar from the service's current radio and sets mustPlay so the next
     * network-restored callback starts playback. Any exception, such as a null current radio, is
     * printed and leaves the bar partly filled.
     */
    public void initMainBar() {
        try {
            Radio currentRadio = RadioPlayerService.getCurrentRadio();
            mustPlay = true;

            logoImage = findViewById(R.id.main_bar_logo);
            stationName = findViewById(R.id.main_bar_station);


            pauseButton.setOnClickListener(this);
            playButton.setOnClickListener(this);
            // The logo URL is AppConfig.baseUrl, then "/upload/", then the image name; a base B
            // and an image f.png give B/upload/f.png, and the launcher icon shows while it loads.
            Picasso.get().load(AppConfig.baseUrl + "/upload/" + currentRadio.radio_image).placeholder(R.mipmap.ic_launcher).into(logoImage);
            stationName.setText(currentRadio.radio_name);

            mainBar.setVisibility(View.VISIBLE);

            // Button visibility follows the service's own playing state, not the static flags.
            if (RadioPlayerService.getInstance().isPlaying()) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            } else {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }

            if (launchAction == 2)
                pauseButton.performClick();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the display part of initMainBar without looking up views or setting mustPlay; state
     * broadcasts and onResume call it.
     */
    public void updateMainBar() {
        try {
            Radio currentRadio = RadioPlayerService.getCurrentRadio();
            // Falls back to the launcher icon on error.
            Picasso.get().load(AppConfig.baseUrl + "/upload/" + currentRadio.radio_image).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(logoImage);
            stationName.setText(currentRadio.radio_name);

            mainBar.setVisibility(View.VISIBLE);

            if (RadioPlayerService.getInstance().isPlaying()) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            } else {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadBannerAd() {
        // Each call builds a fresh AdView and clears the container first, so repeated calls leave
        // only one banner in it.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = BuildFlags.getAdSize(this, getWindowManager(), adContainer);
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = MyApplication.buildAdRequest();
        bannerAd.loadAd(adRequest);
        // The container is hidden when a load fails and shown when a load succeeds, so it follows
        // the latest result.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {}
            @Override
            public void onAdClosed() {}
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setupDrawerToggle(final Toolbar toolbar) {
        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    public void unregisterNetworkReceiver(final Context context) {
        // Unregisters the receiver that setupNetworkReceiver and registerConnectivityReceiver
        // registered.
        context.unregisterReceiver(networkStateReceiver);
    }

    public void setupNetworkReceiver(final Context context) {
        networkStateReceiver = new NetworkStateReceiver();
        // The cast succeeds because this activity implements NetworkListener.
        networkStateReceiver.setListener((NetworkStateReceiver.NetworkListener) context);
        registerConnectivityReceiver(context);
    }

    public void registerConnectivityReceiver(final Context context) {
        context.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopRadio() {

        // unbindService does not trigger onServiceDisconnected, so the bound flag is cleared here
        // directly; a connection that is not registered raises IllegalArgumentException, which is
        // printed.
        if (ServiceState.bound && serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        ServiceState.bound = false;

        stopService(new Intent(this, RadioPlayerService.class));
        // The play button is shown so the user can start the station again.
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    /* Used in ExitDialog to go to home screen */
    public void goToHome() {
        // The activity is not finished, so the started service and its playback carry on in the
        // background.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /* Called from the drawer's rate item */
    public void rateApp() {
        requestReview();
    }

    private void minimizeApp(@SuppressWarnings("UnusedParameters") final DialogInterface dialog, @SuppressWarnings("UnusedParameters") final int id)
    {
        goToHome();
    }

    public void requestReview()
    {
        // launchReview receives the result whether the request succeeded or failed.
        reviewManager.requestReviewFlow().addOnCompleteListener(this::launchReview);

    }

    private void launchReview(final Task<ReviewInfo> result)
    {
        // On success it shows the in-app review. Otherwise it opens the store page through the
        // market scheme and falls back to the web URL when no app handles that scheme.
        if (result.isSuccessful())
        {
            ReviewInfo reviewInfo = result.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(r -> onReviewFlowComplete(r));
        }
        else
        {
            final String my_play_url = "https://play.google.com/store/apps/details?id=";
            String my_app_id = this.getPackageName();
            try
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + my_app_id)));
            }
            catch (final ActivityNotFoundException ane)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(my_play_url + my_app_id)));
            }
        }
    }

    public void togglePlayback(final boolean playback)
    {
        // Math.random is in [0, 1), so roll runs from 1 to 50. With adFrequency 40, rolls 41 to 50
        // show an interstitial, which is 10 of 50, or 20 percent of presses.
        int roll = (int) (Math.random() * 50.0 + 1.0);
        // A pending interstitial takes priority over the roll and the exitToHome and premium
        // checks, and it is cleared so it shows only once.
        if (AppConfig.interstitialPending) {
            AdManager.getInstance().showInterstitial(() -> resumePlayback(playback));
            AppConfig.interstitialPending = false;
        } else if (roll > AppConfig.adFrequency && !MyApplication.exitToHome && !MyApplication.premiumUser) {
            AdManager.getInstance().showInterstitial(() -> playAfterAd(playback));
        }  else {
            playRadio(playback);
        }
    }

    /**
     * Short toast shown from the network listener callback.
     */
    @Override public void showNoInternetMessage() {
        Toast.makeText(MainActivity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

}
