package com.normerio.radioespana.activities;

import app.shared.core.common.ui.support.components.BaseActivity;

public class CategoryDetails extends BaseActivity {
    public void onPlaybackFailed() {
    }

    public void stopRadio() {
    }
}
