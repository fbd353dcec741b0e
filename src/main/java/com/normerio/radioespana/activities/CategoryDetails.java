package com.normerio.radioespana.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.normerio.radioespana.R;
import com.normerio.radioespana.services.RadioPlayerService;

import app.shared.core.common.ui.support.components.BaseActivity;

/* A screen that plays a station with error mode 2: the player tells it when playback fails or stops. */
public class CategoryDetails extends BaseActivity {
    private TextView stationName;
    private ImageButton playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        stationName = findViewById(R.id.details_station);
        playButton = findViewById(R.id.details_play);
        // Hides the button while a new attempt runs; onPlaybackFailed shows it again.
        playButton.setOnClickListener(v -> {
            playButton.setVisibility(View.GONE);
            RadioPlayerService.getInstance().startStream();
        });
    }

    /* Shows the station that failed with the play button, to try again. */
    public void onPlaybackFailed() {
        // The player's current station is the one that failed.
        stationName.setText(RadioPlayerService.getCurrentRadio().radio_name);
        playButton.setVisibility(View.VISIBLE);
    }

    /* Stops the player service, as the main screen's stopRadio does, and offers to play again. */
    public void stopRadio() {
        // Stops the service through the system; the button stays for a restart.
        stopService(new Intent(this, RadioPlayerService.class));
        playButton.setVisibility(View.VISIBLE);
    }
}
