/*
 * Lists every top-level entry's label, one per line, and on each roll shows the won label. When
 * the background coupon draw answers, its code or failure text replaces that label. A won app
 * fills a panel whose tap opens that app's store page; any other roll hides the panel again.
 */
package com.lordavia.netspeed.netspeedmeasure.award;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavia.core.service.entiy.Award;
import com.lordavia.core.service.entiy.MoreAppAward;
import com.lordavia.core.service.impl.LuckyRollerService;
import com.lordavia.netspeed.netspeedmeasure.BaseActivity;
import com.lordavia.netspeed.netspeedmeasure.R;
import com.lordavia.netspeed.netspeedmeasure.utils.IntentUtils;

/** Shows the roller's entries; a roll shows what was won. */
public class LuckyRollerAct extends BaseActivity implements View.OnClickListener {
    private TextView tv_result;
    private View ll_app;
    private String appUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_roller);
        tv_result = findViewById(R.id.tv_result);
        ll_app = findViewById(R.id.ll_app);
        StringBuilder entries = new StringBuilder();
        for (Award award : LuckyRollerService.getInstance().getAwards()) {
            entries.append(getString(award.getLabelRes())).append('\n');
        }
        ((TextView) findViewById(R.id.tv_entries)).setText(entries);
        findViewById(R.id.btn_roll).setOnClickListener(this);
        ll_app.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The panel and the roll button share this listener; appUrl comes from the last app won,
        // and the panel is visible only while that win is shown.
        if (v == ll_app) {
            IntentUtils.gotoAppMarketDetails(this, appUrl);
            return;
        }
        // Hidden before rolling so a previously won app does not stay on screen after a different
        // result.
        ll_app.setVisibility(View.GONE);
        Award award = LuckyRollerService.getInstance().roll(new LuckyRollerService.OnCouponListener() {
            @Override
            public void onCoupon(String code) {
                tv_result.setText(code == null ? getString(R.string.coupon_failed) : getString(R.string.coupon_code, code));
            }
        });
        // Runs before the posted coupon callback, so that callback's code or failure text replaces
        // this label.
        tv_result.setText(award.getLabelRes());
        if (award instanceof MoreAppAward) {
            MoreAppAward app = (MoreAppAward) award;
            appUrl = app.getAppUrl();
            ((ImageView) findViewById(R.id.iv_app_icon)).setImageResource(app.getAppIconRes());
            ((TextView) findViewById(R.id.tv_app)).setText(getString(app.getAppName()) + "\n" + getString(app.getAppDescription()));
            ll_app.setVisibility(View.VISIBLE);
        }
    }
}
