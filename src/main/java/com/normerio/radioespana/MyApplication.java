package com.normerio.radioespana;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApplication extends Application {

    /* When set, back goes straight to the home screen instead of the exit dialog. */
    public static boolean exitToHome = false;
    /* A purchase flag: no code in this app sets it, so ads stay on for everyone. */
    public static final boolean premiumUser = false;

    private static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the process starts; getFirebaseAnalytics returns null before that.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public static AdRequest buildAdRequest() {
        // A plain request with no extras; AdManager builds each load with it.
        return new AdRequest.Builder().build();
    }
}
