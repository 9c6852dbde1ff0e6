/*
 * Displays the download, upload and ping results passed in the launching Intent, then animates a
 * disabled seek bar up to a level derived from the download speed. onCreate reads the extras,
 * fills and animates the text views, computes the target level, adds the banner ad and finally
 * starts a thread that steps the bar up to that level.
 */
package com.lordavia.netspeed.netspeedmeasure;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavia.core.service.ILordaViaBannerAdView;
import com.lordavia.netspeed.netspeedmeasure.service.LordaViaBannerAd;
import com.lordavia.netspeed.netspeedmeasure.view.MySeekBar;

public class TestPing extends BaseActivity {
    private TextView tv_test_download;
    private TextView tv_test_upload;
    private TextView tv_test_ping;
    private MySeekBar mySeekBar;
    private int download_speed = 0;
    private int testspeed = 0;
    private int upload_speed = 0;
    /**
     * Replaced in onCreate by the "ping" extra; getStringExtra returns null when that extra is
     * absent.
     */
    private String ping = "error";
    private Toolbar toolbar_test;
    private Animation animation_scale;
    private LinearLayout lvAds;
    private ILordaViaBannerAdView bannerAdView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_ping);
        super.onCreate(savedInstanceState);
        // Loaded before initUI_EVent, which starts it on the three result views.
        animation_scale = AnimationUtils.loadAnimation(this, R.anim.animation_scale_main);
        download_speed = getIntent().getIntExtra("download", 0);
        upload_speed = getIntent().getIntExtra("upload", 0);
        ping = getIntent().getStringExtra("ping");
        initUI_EVent();
        // Must be computed before the thread starts, since MyThread uses testspeed as its loop
        // bound.
        testspeed = testspeed(download_speed);
        initAD();
        new Thread(new MyThread()).start();
    }


    private void initAD() {
         bannerAdView = LordaViaBannerAd.getInstance().createBannerAdView(this, 0,BuildConfig.ADMOB_BANNER_AD_ID);
        if (null != bannerAdView) {
            lvAds.setVisibility(View.VISIBLE);
            lvAds.addView(bannerAdView);
            bannerAdView.loadAd();
        }
        // In a build whose application id equals the pro id, this hides the container after the
        // banner was added. With the BuildConfig values this branch does not run.
        if (BuildConfig.APPLICATION_ID.equals(BuildConfig.PRO_VERSION_ID)) {  //如果是pro版本 就不显示广告
            lvAds.setVisibility(View.GONE);
        }
    }

    private void initUI_EVent() {
        tv_test_download = findViewById(R.id.tv_test_download);
        tv_test_ping = findViewById(R.id.tv_test_numping);
        tv_test_upload = findViewById(R.id.tv_test_upload);
        toolbar_test = findViewById(R.id.toolbar_test);
        lvAds=findViewById(R.id.lv_ads);
        mySeekBar = findViewById(R.id.myseekbar);
        // Disabled so the user cannot drag the bar; only MyThread moves it.
        mySeekBar.setEnabled(false);
        tv_test_upload.setText(upload_speed + "");
        tv_test_download.setText(download_speed + "");
        tv_test_ping.setText(ping + "");
        tv_test_download.startAnimation(animation_scale);
        tv_test_upload.startAnimation(animation_scale);
        tv_test_ping.startAnimation(animation_scale);
        toolbar_test.setTitle("测试结果");
        toolbar_test.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
        setSupportActionBar(toolbar_test);
        toolbar_test.setNavigationIcon(R.drawable.icon_back);
        toolbar_test.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyThread extends Thread {

        @Override
        public void run() {
            // Steps progress from 0 to testspeed inclusive, pausing 40 ms before each step. A
            // level of 70 takes 71 steps, about 2.8 seconds. An interrupt skips that step's update
            // and the loop continues.
            for (int j = 0; j <= testspeed; j++) {
                try {
                    Thread.sleep(40);
                    mySeekBar.setProgress(j);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            super.run();
        }

    }

    // Maps the download speed to a seek bar progress value (5..100)
    private int testspeed(int speed) {
        // Checks bounds from the highest down and returns the first level whose bound the speed
        // exceeds. Above 1310.72 gives 100, above 1048.576 gives 90, bounds from 786.432 down to
        // 65.536 give 80 down to 10, and anything at or below 65.536 gives 5. For example, 700
        // exceeds 655.36 but not 786.432, so it yields 70.
        return speed > 1.28 * 1024 ? 100 : speed > 1.024 * 1024 ? 90 : speed > 786.432 ? 80 : speed > 655.36 ? 70 : speed > 524.288 ?
                60 : speed > 393.216 ? 50 : speed > 262.144 ? 40 : speed > 196.608 ? 30 : speed > 131.072 ? 20 : speed > 65.536 ? 10 : 5;
    }

}
