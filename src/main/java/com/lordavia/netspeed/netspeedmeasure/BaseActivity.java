package com.lordavia.netspeed.netspeedmeasure;

import android.support.v7.app.AppCompatActivity;

/** Tells MyApplication whether one of the app's screens is in the foreground. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ((MyApplication) getApplication()).entryForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((MyApplication) getApplication()).entryBackground();
    }
}
