/*
 * Shows the "more" screen: a toolbar, a banner ad slot and three clickable rows that open the
 * pro-version page, the app-market comment page or the lucky roller screen. onCreate styles the
 * window, inflates the layout and binds the views. Only then do initEvent and initAD run, because
 * both use the fields it assigns. onStart logs a screen view each time the activity becomes
 * visible.
 */
package com.lordavia.netspeed.netspeedmeasure;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lordavia.core.service.ILordaViaBannerAdView;
import com.lordavia.core.service.impl.DataAnalyticsService;
import com.lordavia.netspeed.netspeedmeasure.award.LuckyRollerAct;
import com.lordavia.netspeed.netspeedmeasure.service.LordaViaBannerAd;
import com.lordavia.netspeed.netspeedmeasure.utils.IntentUtils;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_buypro;
    private RelativeLayout rl_opinion;
    private RelativeLayout rl_lucky;
    private RelativeLayout rl_more_ad;
    private Toolbar toolbar_more;
    /**
     * Stays null when LordaViaBannerAd returns no view, and then no ad is attached.
     */
    private ILordaViaBannerAdView bannerAdView;


    @Override
    protected void onStart() {
        DataAnalyticsService.getInstance().screenView("更多界面");
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out behind a transparent status bar; older versions
        // fall back to the translucent status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_more);
        rl_buypro = findViewById(R.id.more_buypro);
        rl_opinion = findViewById(R.id.more_opinion);
        rl_lucky=findViewById(R.id.more_lucky);
        rl_more_ad = findViewById(R.id.rl_more_ad);
        toolbar_more = findViewById(R.id.toolbar_setting);
        toolbar_more.setTitle(R.string.getmore);
        toolbar_more.setTitleTextColor(getResources().getColor(R.color.toolbar_title));
        // Title and colour are set on the toolbar before it becomes the action bar.
        setSupportActionBar(toolbar_more);
        initEvent();
        initAD();
    }


    private void initEvent() {
        rl_buypro.setOnClickListener(this);
        rl_lucky.setOnClickListener(this);
        rl_opinion.setOnClickListener(this);
        // Tapping the navigation icon finishes this activity and returns to the previous screen.
        toolbar_more.setNavigationIcon(R.drawable.icon_back);
        toolbar_more.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAD() {
        bannerAdView = LordaViaBannerAd.getInstance().createBannerAdView(this, 6, BuildConfig.ADMOB_BANNER_AD_ID);
        // When no view comes back, rl_more_ad keeps the visibility given in the layout.
        if (null != bannerAdView) {
            rl_more_ad.setVisibility(View.VISIBLE);
            rl_more_ad.addView(bannerAdView);
            bannerAdView.loadAd();
        }
        // This runs after the ad has been added and loaded, so in a build whose APPLICATION_ID
        // equals PRO_VERSION_ID the slot is hidden after it is filled. With the values in
        // BuildConfig the two ids differ and this branch is skipped.
        if (BuildConfig.APPLICATION_ID.equals(BuildConfig.PRO_VERSION_ID)) {  //如果是pro版本 就不显示广告
            rl_buypro.setVisibility(View.GONE);
            rl_lucky.setVisibility(View.GONE);
            rl_more_ad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the three rows registered in initEvent reach
        // here, and only the pro and comment rows log an analytics screen view, after navigating.
        switch (v.getId()) {
            case R.id.more_buypro:
                IntentUtils.gotoProDetail(MoreActivity.this);
                DataAnalyticsService.getInstance().screenView("更多-获取pro版本");
                break;
            case R.id.more_opinion:
                IntentUtils.gotoAppMarketDetailsForComment(MoreActivity.this);
                DataAnalyticsService.getInstance().screenView("更多-app评论");
                break;
            case R.id.more_lucky:
                startActivity(new Intent(this, LuckyRollerAct.class));
                break;
            default:
                break;
        }
    }
}
