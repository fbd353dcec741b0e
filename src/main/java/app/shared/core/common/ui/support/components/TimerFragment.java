/*
 * The pending finish task lives in static fields on a main-looper Handler, so it outlives this
 * fragment's views. Each view instance runs its own one-second ticker to redraw the countdown.
 * start always cancels first, so at most one timer is pending. The finish task sets finish to null
 * before it broadcasts, and showTimeLeft reads a null finish as the timer being off.
 */
package app.shared.core.common.ui.support.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.normerio.radioespana.R;

/**
 * The sleep timer: when the chosen time runs out, the local broadcast PlayPauseState pauses the
 * radio. The timer belongs to the app, not to this screen, so it keeps running when the screen is
 * left.
 */
public class TimerFragment extends Fragment {
    /**
     * Shared by every instance and kept after the screen is left; finish is null whenever no timer
     * is pending.
     */
    private static Handler clock;
    private static Runnable finish;
    private static long finishAt;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * Bound to this instance, so only its own view is redrawn.
     */
    private final Runnable tick = this::showTimeLeft;
    private TextView timeLeft;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        timeLeft = view.findViewById(R.id.timer_left);
        view.findViewById(R.id.timer_15).setOnClickListener(v -> start(15));
        view.findViewById(R.id.timer_30).setOnClickListener(v -> start(30));
        view.findViewById(R.id.timer_60).setOnClickListener(v -> start(60));
        view.findViewById(R.id.timer_cancel).setOnClickListener(v -> {
            cancel();
            showTimeLeft();
        });
        showTimeLeft();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops redrawing a view that is gone; the static finish task stays posted and still
        // fires.
        ticker.removeCallbacks(tick);
        super.onDestroyView();
    }

    private void start(int minutes) {
        cancel();
        // The application context is captured so the broadcast can be sent after this fragment is
        // destroyed.
        final Context app = requireContext().getApplicationContext();
        clock = new Handler(Looper.getMainLooper());
        finish = () -> {
            finish = null;
            LocalBroadcasts.getInstance(app).sendBroadcast(new Intent("PlayPauseState"));
        };
        // postAtTime measures time in SystemClock.uptimeMillis, so finishAt uses the same clock;
        // 15 minutes adds 900000 ms.
        finishAt = SystemClock.uptimeMillis() + minutes * 60000L;
        clock.postAtTime(finish, finishAt);
        showTimeLeft();
    }

    private static void cancel() {
        // finish is non-null only after start has created clock, so clock is set whenever it is
        // used here.
        if (finish != null)
            clock.removeCallbacks(finish);
        finish = null;
    }

    private void showTimeLeft() {
        // Removing any pending tick first keeps button clicks from starting a second redraw chain.
        ticker.removeCallbacks(tick);
        if (finish == null) {
            timeLeft.setText(R.string.timer_off);
            return;
        }
        // Rounds up to whole seconds, so the label reads 15:00 right after start: 899001 ms left
        // gives (899001 + 999) / 1000 = 900 s, that is 15 minutes and 0 seconds.
        long seconds = (finishAt - SystemClock.uptimeMillis() + 999) / 1000;
        timeLeft.setText(getString(R.string.timer_left, seconds / 60, seconds % 60));
        // Reposts itself each second while a timer runs; it stops once finish is null or the view
        // is destroyed.
        ticker.postDelayed(tick, 1000);
    }
}
