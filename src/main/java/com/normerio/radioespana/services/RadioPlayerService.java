/*
 * Runs radio streaming as an Android Service built around one static ExoPlayer, with a foreground
 * notification whose buttons lead back into play, pause and stop. Callers first use the static
 * start method to record the context, station and error mode; onCreate then builds the media
 * session and player and applies any deferred auto-play, and onStartCommand publishes the instance
 * and registers the broadcast receivers and the call-state listener. startStream picks an HLS or
 * progressive source for the station URL and prepares it. A player listener maps playback states
 * to a loading dialog, a Wi-Fi lock, broadcasts and notification updates, while static fields
 * share the player, station, dialog and instance with activities.
 */
package com.normerio.radioespana.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.normerio.radioespana.R;
import com.normerio.radioespana.activities.CategoryDetails;
import com.normerio.radioespana.activities.MainActivity;
import com.normerio.radioespana.models.Radio;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.shared.core.common.ui.support.components.AppConfig;
import w.vebn1.anty.x3p.d99r.i3q.admox.BuildFlags;
import w.vebn1.anty.x3p.d99r.i3q.admox.NotificationHelper;
import w.vebn1.anty.x3p.d99r.i3q.admox.PermissionUtils;
import w.vebn1.anty.x3p.d99r.i3q.admox.ServiceState;

public class RadioPlayerService extends Service implements Player.Listener {
    /**
     * Context handed to start and used for dialogs, toasts, broadcasts and strings; it is also
     * cast to CategoryDetails or MainActivity on errors and stops, so those casts only succeed
     * when one of those activities was passed in.
     */
    private static Context appContext;
    /**
     * Created by showLoading and dismissed on most state changes; stopPlayer does nothing while it
     * is null, so it also marks that a stream has been started at least once.
     */
    public static ProgressDialog loadingDialog;
    /**
     * Built afresh in each onCreate and shared statically; after stopPlayer or onDestroy releases
     * it, nothing in this class rebuilds it until onCreate runs again.
     */
    public static ExoPlayer player;
    public static boolean running = false;
    /**
     * Replaced by each showLoading call and released on stop, on destroy and on some playback
     * state changes.
     */
    private WifiManager.WifiLock wifiLock;
    /**
     * Set by start when a network is available and consumed once in onCreate, so auto-play only
     * takes effect if start ran before the service was created.
     */
    private static boolean pendingAutoPlay = false;
    /**
     * Set only when a call interrupted active playback, so the end of a call resumes just a pause
     * that the call itself caused.
     */
    private boolean resumeAfterCall = false;
    private final IBinder binder = new LocalBinder();
    /**
     * Stops repeated onStartCommand calls from registering the call-state listener more than once.
     */
    private boolean phoneListening = false;
    @SuppressLint("StaticFieldLeak")
    public static RadioPlayerService instance;
    /**
     * Starts as an empty Radio so that reads before start do not meet null; start replaces it.
     */
    public static Radio currentRadio = new Radio();
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private CallStateCallback callStateCallback;
    private RemoteViews bigNotificationViews, smallNotificationViews;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat.TransportControls mediaController;
    /**
     * Selects the onPlayerError branch: 2 calls CategoryDetails.onPlaybackFailed, 3 only pauses,
     * and any other value pauses and calls MainActivity.initMainBar.
     */
    private static int errorMode;
    private AudioManager audioManager;
    /**
     * Built in createNotification; updateNotification rebinds the play/pause button to playIntent
     * or pauseIntent according to the state being shown.
     */
    private PendingIntent playIntent, pauseIntent, stopIntent;
    private String stationName, newBroadcastTitle;
    private NotificationHelper.NotificationBuilder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * True between a CONNECTIVITY_CHANGE broadcast carrying status 0 and the next one with a
     * non-zero status, which is what triggers the single stream restart.
     */
    private boolean connectivityLost;
    private Target mTarget;

    /**
     * Exactly one of the two call-state objects is created, depending on whether the device runs
     * API 31 (Android 12, S) or later; the other stays null, and registerPhoneListener and
     * onDestroy rely on that to use the matching telephony API. Both forward the state to
     * handleCallState.
     */
    public RadioPlayerService() {
        callStateCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                new CallStateCallback() {
                    public void onCallStateChanged(int state) {
                        handleCallState(state);
                    }
                } : null;
        phoneStateListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
                new PhoneStateListener() {
                    public void onCallStateChanged(int state, String incomingNumber) {
                        handleCallState(state);
                    }
                } : null;
    }

    public static RadioPlayerService getInstance() {
        return instance;
    }

    /**
     * Every callback only delegates to the base class, so transport and media-button events that
     * reach the session do not change playback here.
     */
    private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            super.onPlay();
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
        }
    };

    /**
     * Handles the plain action string CONNECTIVITY_CHANGE registered in
     * registerConnectivityReceiver and re-broadcasts the result as CONNECTIVITY_LOST or
     * CONNECTIVITY_DISPO for other components.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            switch (action) {
                case "CONNECTIVITY_CHANGE":
                    // A missing extra also reads as 0, so such a broadcast is treated as a lost
                    // connection.
                    int status = intent.getIntExtra("connectivity_status", 0);
                    if (status == 0) {
                        sendBroadcast(new Intent("CONNECTIVITY_LOST"));
                        connectivityLost = true;
                    } else {
                        sendBroadcast(new Intent("CONNECTIVITY_DISPO"));
                        // Restart the stream once the connection that was lost comes back
                        if (connectivityLost) {
                            connectivityLost = false;
                            startStream();
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Removes notification 1 without touching the player, so playback continues with no
     * notification visible.
     */
    private BroadcastReceiver notificationStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelNotification();
        }
    };

    /**
     * Registered for the PlayRadio action; play assumes the static player exists and has not been
     * released.
     */
    private BroadcastReceiver playReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            play();
        }
    };


    /**
     * Registered for the StopRadio action; the stop only happens under the conditions checked
     * inside stopPlayer.
     */
    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopPlayer();
        }
    };

    private BroadcastReceiver pauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    };

    /**
     * On API 23 and above any active network that reports capabilities counts as available,
     * whatever those capabilities are; below that, a network that is still connecting also counts.
     * A missing ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
                return caps != null;
            }
            return false;
        } else {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        }
    }

    /**
     * Only stores state and does not start the service itself. Example: start(activity, radio, 2)
     * with Wi-Fi up sets pendingAutoPlay to true, so the next onCreate sets playWhenReady, and
     * errors are then reported to CategoryDetails.
     */
    public static void start(Context context, Radio radio, int errormode) {
        appContext = context;
        currentRadio = radio;
        errorMode = errormode;
        pendingAutoPlay = isNetworkAvailable(context);
    }

    /**
     * Bound clients receive a LocalBinder whose getService returns this service object directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public RadioPlayerService getService() {
            return RadioPlayerService.this;
        }
    }

    /**
     * The session starts with placeholder metadata built from the app name and the new-broadcast
     * string. addPlayerListener also creates the notification and calls startForeground, so the
     * service goes foreground here. Auto-play only sets playWhenReady on a player that has no
     * media yet; audio begins once startStream prepares a source.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        stationName = getResources().getString(R.string.app_name);
        newBroadcastTitle = getResources().getString(R.string.brodcast_new);
        mediaSession = new MediaSessionCompat(this, getClass().getSimpleName());
        mediaController = mediaSession.getController().getTransportControls();
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "...")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, stationName)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, newBroadcastTitle)
                .build());
        mediaSession.setCallback(mediaSessionCallback);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Adaptive track selection lets the player move between the variants of an HLS playlist as
        // bandwidth changes.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getApplicationContext(), trackSelectionFactory);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(getApplicationContext());
        builder.setTrackSelector(trackSelector);
        player = builder.build();
        addPlayerListener();
        if (pendingAutoPlay) {
            pendingAutoPlay = false;
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Builds the button intents, both RemoteViews, the notification channel on API 26+ and the
     * builder, then posts notification 1 through startForeground. An exception is only printed,
     * and whatever fields were set before it stay set.
     */
    private void createNotification() {
        try {
            // FLAG_IMMUTABLE is added only when BuildFlags.useImmutableFlags() returns true;
            // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent's
            // extras.
            int pendingFlags = BuildFlags.useImmutableFlags() ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            Intent resultIntent = new Intent(this, MainActivity.class);
            // Tapping the notification body opens MainActivity.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, pendingFlags);
            bigNotificationViews = new RemoteViews(getPackageName(), R.layout.layout_custom_big_notification);
            smallNotificationViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notification);
            // One receiver intent reused for the play, pause and stop buttons
            Intent intentNotification = new Intent(this, NotificationRadioReceiver.class);
            intentNotification.setAction("Playing");
            // All three share request code 12345, but because the action takes part in intent
            // matching they are three distinct PendingIntents that NotificationRadioReceiver tells
            // apart by action.
            playIntent = PendingIntent.getBroadcast(this, 12345, intentNotification, pendingFlags);
            intentNotification.setAction("Pause");
            pauseIntent = PendingIntent.getBroadcast(this, 12345, intentNotification, pendingFlags);
            intentNotification.setAction("Stop");
            stopIntent = PendingIntent.getBroadcast(this, 12345, intentNotification, pendingFlags);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "radio_channel";
                CharSequence channelName = getString(R.string.app_name);
                // Low importance posts without sound, and vibration is turned off as well; the id
                // must match the "radio_channel" passed to the builder below.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationHelper.NotificationBuilder(this, "radio_channel")
                    .setContentTitle(currentRadio.radio_name.replace("&amp;", "&"))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(smallNotificationViews)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibilityLevel(2)
                    .setCustomBigContentView(bigNotificationViews)
                    .setContentIntent(resultPendingIntent);
            Notification notification = notificationBuilder.build();
            // Id 1 is shared by every later notify and cancel call, so each update replaces this
            // same notification.
            startForeground(1, notification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the notification the first time it is needed, so the RemoteViews and the builder
     * below are not null. "&amp;" is turned back into "&" in the station name before display.
     */
    private void updateNotification(String action) {
        if (notificationBuilder == null) createNotification();
        bigNotificationViews.setTextViewText(R.id.tv_station_name, currentRadio.getRadio_name().toLowerCase().replace("&amp;", "&"));
        smallNotificationViews.setTextViewText(R.id.tv_small_notification_station_name, currentRadio.getRadio_name().toLowerCase().replace("&amp;", "&"));
        // Only "Stop", "Pause" and "Playing" are handled; any other action, such as the
        // "Buffering" sent by the player listener, only refreshes the station name in the views
        // without posting them.
        switch (action) {
            case "Stop":
                // The stopped state broadcasts STOPPED_RADIO and turns auto-cancel on and ongoing
                // off so the user can dismiss it; the play/pause button shows the start icon and
                // sends "Playing".
                appContext.sendBroadcast(new Intent("STOPPED_RADIO"));
                notificationBuilder.setContentText(appContext.getString(R.string.message_stopped));
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setOngoing(false);
                bigNotificationViews.setTextViewText(R.id.tv_station_category, appContext.getString(R.string.message_stopped));
                bigNotificationViews.setImageViewResource(R.id.iv_player_station_play_pause, R.drawable.ic_start);
                bigNotificationViews.setOnClickPendingIntent(R.id.iv_player_station_play_pause, playIntent);
                bigNotificationViews.setImageViewResource(R.id.iv_player_station_stop, R.drawable.ic_stop);
                bigNotificationViews.setOnClickPendingIntent(R.id.iv_player_station_stop, stopIntent);
                smallNotificationViews.setTextViewText(R.id.tv_small_notification_station_category, appContext.getString(R.string.message_stopped));
                smallNotificationViews.setImageViewResource(R.id.iv_small_notification_player_station_play_pause, R.drawable.ic_start);
                smallNotificationViews.setOnClickPendingIntent(R.id.iv_small_notification_player_station_play_pause, playIntent);
                smallNotificationViews.setImageViewResource(R.id.iv_small_notification_player_station_stop, R.drawable.ic_stop);
                smallNotificationViews.setOnClickPendingIntent(R.id.iv_small_notification_player_station_stop, stopIntent);
                notificationManager.notify(1, notificationBuilder.build());
                break;
            case "Pause":
                // The paused state broadcasts PAUSED_RADIO and stays ongoing; its button shows the
                // start icon and sends "Playing" to resume.
                appContext.sendBroadcast(new Intent("PAUSED_RADIO"));
                notificationBuilder.setContentText(appContext.getString(R.string.message_paused));
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                bigNotificationViews.setTextViewText(R.id.tv_station_category, appContext.getString(R.string.message_paused));
                bigNotificationViews.setImageViewResource(R.id.iv_player_station_play_pause, R.drawable.ic_start);
                bigNotificationViews.setOnClickPendingIntent(R.id.iv_player_station_play_pause, playIntent);
                smallNotificationViews.setTextViewText(R.id.tv_small_notification_station_category, appContext.getString(R.string.message_paused));
                smallNotificationViews.setImageViewResource(R.id.iv_small_notification_player_station_play_pause, R.drawable.ic_start);
                smallNotificationViews.setOnClickPendingIntent(R.id.iv_small_notification_player_station_play_pause, playIntent);
                bigNotificationViews.setImageViewResource(R.id.iv_player_station_stop, R.drawable.ic_stop);
                bigNotificationViews.setOnClickPendingIntent(R.id.iv_player_station_stop, stopIntent);
                smallNotificationViews.setImageViewResource(R.id.iv_small_notification_player_station_stop, R.drawable.ic_stop);
                smallNotificationViews.setOnClickPendingIntent(R.id.iv_small_notification_player_station_stop, stopIntent);
                notificationManager.notify(1, notificationBuilder.build());
                break;
            case "Playing":
                // The playing state broadcasts PLAYING_RADIO and shows the pause icon bound to
                // pauseIntent.
                appContext.sendBroadcast(new Intent("PLAYING_RADIO"));
                notificationBuilder.setContentText(appContext.getString(R.string.message_playing));
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                bigNotificationViews.setTextViewText(R.id.tv_station_category, appContext.getString(R.string.message_playing));
                bigNotificationViews.setImageViewResource(R.id.iv_player_station_play_pause, R.drawable.ic_pause);
                bigNotificationViews.setOnClickPendingIntent(R.id.iv_player_station_play_pause, pauseIntent);
                bigNotificationViews.setImageViewResource(R.id.iv_player_station_stop, R.drawable.ic_stop);
                bigNotificationViews.setOnClickPendingIntent(R.id.iv_player_station_stop, stopIntent);
                smallNotificationViews.setTextViewText(R.id.tv_small_notification_station_category, appContext.getString(R.string.message_playing));
                smallNotificationViews.setImageViewResource(R.id.iv_small_notification_player_station_play_pause, R.drawable.ic_pause);
                smallNotificationViews.setOnClickPendingIntent(R.id.iv_small_notification_player_station_play_pause, pauseIntent);
                smallNotificationViews.setImageViewResource(R.id.iv_small_notification_player_station_stop, R.drawable.ic_stop);
                smallNotificationViews.setOnClickPendingIntent(R.id.iv_small_notification_player_station_stop, stopIntent);
                // Picasso loads the image asynchronously, so the bitmap usually arrives after the
                // notify call below; the notification is then posted again with it. The target is
                // kept in a field because Picasso holds it only weakly.
                mTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        bigNotificationViews.setImageViewBitmap(R.id.iv_notification_station_image, bitmap);
                        smallNotificationViews.setImageViewBitmap(R.id.iv_small_notification_station_image, bitmap);
                        notificationManager.notify(1, notificationBuilder.build());
                    }

                    @Override
                    public void onBitmapFailed(Exception errorDrawable, Drawable placeHolderDrawable) {
                        bigNotificationViews.setImageViewResource(R.id.iv_notification_station_image, R.mipmap.ic_launcher);
                        smallNotificationViews.setImageViewResource(R.id.iv_small_notification_station_image, R.mipmap.ic_launcher);
                        notificationManager.notify(1, notificationBuilder.build());
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // The image address is AppConfig.baseUrl followed by "/upload/" and the station's
                // image name.
                Picasso.get().load(AppConfig.baseUrl + "/upload/" + currentRadio.getRadio_image()).into(mTarget);
                // Posts immediately with whatever image the views already hold, so the new state
                // text does not wait for the download.
                notificationManager.notify(1, notificationBuilder.build());
                break;
        }
    }

    /**
     * Creates the notification and its manager first so that no state callback reaches
     * updateNotification with a null manager. The listener is an anonymous object, not the service
     * itself.
     */
    public void addPlayerListener() {
        if (notificationManager == null) createNotification();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                switch (playbackState) {
                    // Idle covers the time before preparation and after stop, so only the dialog
                    // is closed.
                    case ExoPlayer.STATE_IDLE:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    // Any dialog already showing is replaced with a fresh one, and each
                    // showLoading call also renews the Wi-Fi lock.
                    case ExoPlayer.STATE_BUFFERING:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            showLoading();
                        } else {
                            showLoading();
                        }
                        updateNotification("Buffering");
                        appContext.sendBroadcast(new Intent("BUFFERING_RADIO"));
                        break;
                    // For a live stream, ending means the station stopped sending; the user sees
                    // the error_radiooff toast and the notification switches to the paused state.
                    // The lock is released here only when a dialog was showing.
                    case ExoPlayer.STATE_ENDED:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            wifiLock.release();
                        }
                        Toast.makeText(appContext, appContext.getResources().getString(R.string.error_radiooff), Toast.LENGTH_SHORT).show();
                        updateNotification("Pause");
                        break;
                    // Ready moves the notification to the Playing state, which also broadcasts
                    // PLAYING_RADIO.
                    case ExoPlayer.STATE_READY:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        updateNotification("Playing");
                        break;
                    default:
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            wifiLock.release();
                        }
                        break;
                }
            }

            // The dialog is dismissed even if it is not showing. In every branch pause runs only
            // if playWhenReady was set, which also switches the notification to the paused state.
            public void onPlayerError(PlaybackException error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(appContext, appContext.getResources().getString(R.string.error_radionot), Toast.LENGTH_SHORT).show();
                appContext.sendBroadcast(new Intent("ERROR_RADIO"));
                if (errorMode == 2) {
                    if (isPlaying()) {
                        pause();
                    }
                    ((CategoryDetails) appContext).onPlaybackFailed();
                } else if (errorMode == 3) {
                    if (isPlaying()) {
                        pause();
                    }
                } else {
                    if (isPlaying()) {
                        pause();
                    }
                    ((MainActivity) appContext).initMainBar();
                }
            }
        });
    }

    /**
     * Reports playWhenReady, so it is true while buffering or while waiting for a source, not just
     * while audio is audible.
     */
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    /**
     * Posts the Playing notification and broadcast at once, before the player reaches READY; the
     * READY callback then posts it again.
     */
    public void play() {
        player.setPlayWhenReady(true);
        updateNotification("Playing");
    }

    /**
     * The media stays prepared, so play can resume without calling startStream again.
     */
    public void pause() {
        player.setPlayWhenReady(false);
        updateNotification("Pause");
    }

    public static Radio getCurrentRadio() {
        return currentRadio;
    }

    /**
     * Nothing happens unless a stream was started, loading or playing. The player is then stopped
     * and released, the Wi-Fi lock is freed, the foreground state is dropped and the notification
     * shows the Stop state only if playWhenReady was set.
     */
    public void stopPlayer() {
        try {
            if (loadingDialog != null) {
                // Any context that is not a CategoryDetails is cast to MainActivity, and a failing
                // cast is caught below.
                if (appContext instanceof CategoryDetails) {
                    ((CategoryDetails) appContext).stopRadio();
                } else {
                    ((MainActivity) appContext).stopRadio();
                }
                // stopForeground(true) removes the notification, and updateNotification then
                // reposts id 1 as a dismissible stopped notification that is no longer tied to the
                // foreground state.
                if (player != null && player.getPlayWhenReady()) {
                    player.stop();
                    player.release();
                    if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
                    stopForeground(true);
                    updateNotification("Stop");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the loading dialog with back or an outside tap asks the service to stop; for a
     * started service with no bound clients that leads to onDestroy, which releases the player and
     * receivers.
     */
    private void onLoadingCancelled(DialogInterface dialog) {
        stopSelf();
        dialog.dismiss();
    }

    // Pauses playback while a call is ringing or active and resumes it when the call ends
    public void handleCallState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (!resumeAfterCall) return;
                resumeAfterCall = false;
                play();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                // A stream the user had already paused stays paused after the call, because
                // resumeAfterCall is left false.
                if (!isPlaying()) return;
                resumeAfterCall = true;
                pause();
                break;
        }
    }

    /**
     * Each call creates a new dialog and a new high-performance Wi-Fi lock, releasing the one held
     * before. A network stream keeps Wi-Fi fully powered while the screen is off.
     */
    private void showLoading() {
        // appContext must be an activity for the dialog to be shown. The dialog is made cancelable
        // after it is shown, and cancelling routes to onLoadingCancelled.
        loadingDialog = new ProgressDialog(appContext);
        loadingDialog.setMessage(appContext.getString(R.string.mp_loading) + " " + currentRadio.getRadio_name() + "...");
        loadingDialog.show();
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(dialog -> onLoadingCancelled(dialog));
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiLock");
        wifiLock.acquire();
    }

    /**
     * A null URL does nothing at all. HTTP requests carry the service's user agent and may follow
     * redirects between http and https; DefaultDataSource wraps the HTTP factory so that
     * non-network URIs such as files or content URIs can also be read.
     */
    public void startStream() {
        try {
            if (currentRadio.radio_url != null) {
                showLoading();
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                dataSourceFactory.setUserAgent(getUserAgent());
                dataSourceFactory.setAllowCrossProtocolRedirects(true);
                dataSourceFactory.setTransferListener(null);
                DefaultDataSource.Factory mediaDataSourceFactory = new DefaultDataSource.Factory(appContext, dataSourceFactory);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(currentRadio.radio_url));
                final BaseMediaSource mediaSource;
                // URLs that end with or contain ".m3u8", in any case, are treated as HLS playlists,
                // and everything else is played as a progressive stream.
                if (currentRadio.radio_url.toLowerCase().endsWith(".m3u8") || currentRadio.radio_url.toLowerCase().contains(".m3u8")) {
                    HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(mediaDataSourceFactory);
                    // With chunkless preparation off, the player loads a segment to learn the
                    // track formats. FLAG_IGNORE_H264_STREAM drops H.264 video from TS segments,
                    // and the false argument leaves undeclared CEA-608 captions unexposed.
                    mediaSource = hlsMediaSourceFactory.setAllowChunklessPreparation(false).setExtractorFactory(new DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_IGNORE_H264_STREAM, false)).createMediaSource(mediaItem);
                } else
                    mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);
                // The source is set and prepared before playWhenReady is raised; the state
                // callbacks then drive the dialog and the notification.
                player.setMediaSource(mediaSource);
                player.prepare();
                resumePlayer();
            }
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            Toast.makeText(appContext.getApplicationContext(), appContext.getString(R.string.internet_disabled), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts no notification itself; the READY callback updates it once the stream is playing.
     */
    public void resumePlayer() {
        try {
            if (player != null) player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ExoPlayer's helper builds the user agent string from this context, using the class's simple
     * name as the application name.
     */
    private String getUserAgent() {
        return Util.getUserAgent(this, getClass().getSimpleName());
    }

    /**
     * Runs on every start command. START_NOT_STICKY means the system does not recreate the service
     * after killing it unless start intents are still pending, and the statics set by start would
     * be gone by then anyway.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        registerPhoneListener();
        registerPlayReceiver();
        registerStopReceiver();
        registerStopNotificationReceiver();
        registerConnectivityReceiver();
        return START_NOT_STICKY;
    }

    /**
     * From API 31 on, the callback is registered only when READ_PHONE_STATE is granted; otherwise
     * phoneListening stays false and the next start command tries again. Callbacks run on the main
     * thread through getMainExecutor.
     */
    private void registerPhoneListener() {
        if (!phoneListening) {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager.registerTelephonyCallback(getMainExecutor(), callStateCallback);
                    phoneListening = true;
                }
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                phoneListening = true;
            }
        }
    }

    private void registerPlayReceiver() {
        // The action strings in these filters must match the ones used by whatever sends these
        // broadcasts.
        registerReceiver(playReceiver, new IntentFilter("com.normerio.radioespana.audioplayer.PlayRadio"));
    }

    private void registerStopReceiver() {
        registerReceiver(stopReceiver, new IntentFilter("com.normerio.radioespana.audioplayer.StopRadio"));
    }

    private void registerStopNotificationReceiver() {
        registerReceiver(notificationStopReceiver, new IntentFilter("com.normerio.radioespana.notification.cancel"));
    }

    private void registerConnectivityReceiver() {
        registerReceiver(connectivityReceiver, new IntentFilter("CONNECTIVITY_CHANGE"));
    }

    /**
     * Cancels only notification 1; it does not leave the foreground state.
     */
    private void cancelNotification() {
        if (notificationManager != null) notificationManager.cancel(1);
    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering with LISTEN_NONE removes the pre-Android 12 listener; from Android 12 on
            // the telephony callback is unregistered instead.
            if (telephonyManager != null && phoneStateListener != null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            if (telephonyManager != null && callStateCallback != null) telephonyManager.unregisterTelephonyCallback(callStateCallback);
            if (notificationManager != null) cancelNotification();
            if (playReceiver != null) unregisterReceiver(playReceiver);
            if (stopReceiver != null) unregisterReceiver(stopReceiver);
            if (notificationStopReceiver != null) unregisterReceiver(notificationStopReceiver);
            if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
            // ServiceState.running is cleared here; the static running field of this class is not
            // touched.
            ServiceState.running = false;
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
            mediaSession.release();
            if (player != null) {
                player.release();
                player.removeListener(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static so the system can create it for the notification's broadcast PendingIntents without a
     * service object. It reaches the service through the static instance, so a null instance
     * raises an exception that is caught and printed, and nothing else happens.
     */
    public static class NotificationRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                try {
                    switch (action) {
                        // These action names match the ones set on intentNotification in
                        // createNotification.
                        case "Playing":
                            instance.play();
                            break;
                        case "Pause":
                            instance.pause();
                            break;
                        case "Stop":
                            instance.stopPlayer();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins TelephonyCallback with its call-state interface so the constructor's anonymous
     * subclass can supply onCallStateChanged; TelephonyCallback exists only from API 31, which is
     * why it is created only on S and later.
     */
    public abstract static class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        public CallStateCallback() {
        }
    }

}
