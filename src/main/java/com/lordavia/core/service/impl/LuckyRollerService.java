/*
 * Keeps the roller's configuration in one eagerly created instance that init must fill before any
 * other call. roll picks an entry with draw, then records its effect: a no-ad win stores an end
 * time that isNoAd compares with the clock, and a coupon win starts a background fetch. That fetch
 * stores the code and passes it to the listener on the main thread. The award is returned at once,
 * before any coupon answer.
 */
package com.lordavia.core.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.lordavia.core.service.entiy.AWardCategory;
import com.lordavia.core.service.entiy.Award;
import com.lordavia.core.service.entiy.CouponAward;
import com.lordavia.core.service.entiy.NoAdAward;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The lucky roller: its entries, the roll, and what a won award leaves in the preferences (a no-ad
 * award's end time, a coupon award's code).
 */
public class LuckyRollerService {
    private static final String KEY_NO_AD_END = "KEY_NO_AD_END";
    private static final LuckyRollerService instance = new LuckyRollerService();
    private final Random random = new Random();
    private Context context;
    private String prefName;
    private String couponKey;
    private String couponUrl;
    private List<Award> awards;

    /** Gets the drawn coupon code on the main thread, or null when the draw failed. */
    public interface OnCouponListener {
        void onCoupon(String code);
    }

    public static LuckyRollerService getInstance() {
        return instance;
    }

    public void init(Context context, String prefName, String couponKey, String couponUrl, List<Award> awards) {
        this.context = context;
        this.prefName = prefName;
        this.couponKey = couponKey;
        this.couponUrl = couponUrl;
        this.awards = awards;
    }

    public List<Award> getAwards() {
        return awards;
    }

    public Award roll(OnCouponListener listener) {
        Award award = draw();
        if (award instanceof NoAdAward) {
            // Each win overwrites the stored end time rather than adding to it; a duration of
            // 86400000 won at time T stores T + 86400000.
            getPreferences().edit().putLong(KEY_NO_AD_END, System.currentTimeMillis() + ((NoAdAward) award).getDuration()).apply();
        } else if (award instanceof CouponAward) {
            // The listener is called without a null check, so it must be set.
            drawCoupon(listener);
        }
        return award;
    }

    public boolean isNoAd() {
        return getPreferences().getLong(KEY_NO_AD_END, 0) > System.currentTimeMillis();
    }

    /**
     * Entries with odds N > 0 are tried in list order, each winning with chance 1/N, and the first
     * hit is returned, so earlier entries shadow later ones: odds 10 then 100 give 10% and 0.9 ×
     * 1% = 0.9%. If none hits, one odds-0 entry is chosen uniformly; at least one must exist,
     * since nextInt(0) throws IllegalArgumentException.
     */
    private Award draw() {
        List<Award> thanks = new ArrayList<>();
        for (Award award : awards) {
            if (award.getOdds() == 0) {
                thanks.add(award);
            } else if (random.nextInt(award.getOdds()) == 0) {
                return award;
            }
        }
        Award award = thanks.get(random.nextInt(thanks.size()));
        // Only a category reached through the odds-0 fallback is opened, and only one level deep.
        if (award instanceof AWardCategory) {
            List<Award> inCategory = ((AWardCategory) award).getAwards();
            return inCategory.get(random.nextInt(inCategory.size()));
        }
        return award;
    }

    private void drawCoupon(final OnCouponListener listener) {
        // Appended as-is to couponUrl, so that URL must end where the id belongs.
        final String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code = null;
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(couponUrl + userId).openStream()))) {
                    // Only the first line of the answer is the code, and preferences are written
                    // only after it is read, so a failed request keeps the old code.
                    code = in.readLine();
                    getPreferences().edit().putString(couponKey, code).apply();
                } catch (IOException e) {
                    Log.w("LuckyRollerService", "coupon draw failed", e);
                }
                final String result = code;
                // Posting to the main looper lets the listener touch views once the click that
                // rolled has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCoupon(result);
                    }
                });
            }
        }).start();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
