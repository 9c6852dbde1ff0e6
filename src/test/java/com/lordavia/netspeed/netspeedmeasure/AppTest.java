/*
 * Drives the app under Robolectric through the More screen and its rows, the result screen and the
 * lucky roller, checking what each shows, starts and logs. Analytics hits are read back from the
 * log tag that DataAnalyticsService writes to, and roller outcomes from the shared preference
 * file. Random rolls are repeated until the wanted result appears, and the coupon draw's
 * background answer is awaited by polling while idling the main looper. Proxy settings route
 * plain-HTTP requests to loopback, where a test may start CouponServer.
 */
package com.lordavia.netspeed.netspeedmeasure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lordavia.core.service.entiy.AWardCategory;
import com.lordavia.core.service.entiy.Award;
import com.lordavia.core.service.entiy.MoreAppAward;
import com.lordavia.core.service.impl.LuckyRollerService;
import com.lordavia.netspeed.netspeedmeasure.award.LuckyRollerAct;
import com.lordavia.netspeed.netspeedmeasure.constant.SharePreferences;
import com.sun.net.httpserver.HttpServer;

import coupon.CouponServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric creates the manifest's application class, so this cast holds and exposes the
     * foreground flag.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences(SharePreferences.PRE_NAME, 0);

    /** No server listens on loopback port 1: the coupon draw fails unless a test starts one. */
    @Before
    public void pointProxyAtLoopback() {
        // HttpURLConnection sends plain-HTTP requests for other hosts through the proxy these
        // properties name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    private List<String> labels(List<Award> awards) {
        List<String> labels = new ArrayList<>();
        for (Award award : awards) {
            labels.add(app.getString(award.getLabelRes()));
        }
        return labels;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * DataAnalyticsService logs each screen view under this tag; the newest entry is the last
     * screen or row reported.
     */
    private static String lastScreenView() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DataAnalyticsService");
        return logs.get(logs.size() - 1).msg;
    }

    private static MoreActivity openMore() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    /**
     * Opens the roller the way a user does, by tapping the More screen's row and then starting the
     * intent it fired.
     */
    private static LuckyRollerAct openRoller() {
        MoreActivity more = openMore();
        more.findViewById(R.id.more_lucky).performClick();
        return Robolectric.buildActivity(LuckyRollerAct.class, shadowOf(more).getNextStartedActivity()).setup().get();
    }

    /**
     * Capped at 10000 clicks and silent when the prefix never shows, so the caller's assertions
     * fail instead; the prefix "No ads" matches all three no-ad labels.
     */
    private static void rollUntil(LuckyRollerAct roller, String prefix) {
        for (int i = 0; i < 10000 && !text(roller, R.id.tv_result).startsWith(prefix); i++) {
            roller.findViewById(R.id.btn_roll).performClick();
        }
    }

    private static String drawCoupon() throws InterruptedException {
        LuckyRollerAct roller = openRoller();
        rollUntil(roller, "Free coupon");
        // The coupon callback is posted to the main looper and runs only when it is idled; this
        // waits at most 250 × 20 ms = 5 s for the label to change.
        for (int i = 0; i < 250 && text(roller, R.id.tv_result).equals("Free coupon"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(roller, R.id.tv_result);
    }

    @Test
    public void startRegistersAwardsInOrderAndFollowsForeground() {
        assertEquals(Arrays.asList("Thank you", "Free coupon", "No ads for a day", "No ads for a week", "Thank you",
                "No ads for a month"), labels(LuckyRollerService.getInstance().getAwards()));
        assertTrue(app.isEntryBackground());
        ActivityController<MoreActivity> more = Robolectric.buildActivity(MoreActivity.class).setup();
        assertFalse(app.isEntryBackground());
        assertEquals("YOUR_GA_TRACKING_ID Net Speed version_google_play_free screen: 更多界面", lastScreenView());
        more.pause();
        assertTrue(app.isEntryBackground());
    }

    @Test
    public void moreRowsOpenTheirPagesAndLogTheirLabels() {
        MoreActivity more = openMore();
        // One child means the banner was placed, which happens only while no no-ad award runs.
        assertEquals(1, ((ViewGroup) more.findViewById(R.id.rl_more_ad)).getChildCount());
        more.findViewById(R.id.more_buypro).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.lordavia.netspeed.pro", intent.getDataString());
        assertTrue(lastScreenView().endsWith("更多-获取pro版本"));
        more.findViewById(R.id.more_opinion).performClick();
        assertEquals("market://details?id=com.lordavia.netspeed", shadowOf(more).getNextStartedActivity().getDataString());
        assertTrue(lastScreenView().endsWith("更多-app评论"));
        Toolbar toolbar = more.findViewById(R.id.toolbar_setting);
        assertEquals("More", toolbar.getTitle());
        toolbar.getChildAt(1).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void resultScreenShowsValuesAndStepsTheSeekBar() throws Exception {
        // Speeds are int extras and the ping a string; the screen shows all three as given.
        Intent intent = new Intent(app, TestPing.class).putExtra("download", 100).putExtra("upload", 20).putExtra("ping", "35");
        TestPing ping = Robolectric.buildActivity(TestPing.class, intent).setup().get();
        assertEquals("100 20 35", text(ping, R.id.tv_test_download) + " " + text(ping, R.id.tv_test_upload) + " "
                + text(ping, R.id.tv_test_numping));
        assertEquals(1, ((ViewGroup) ping.findViewById(R.id.lv_ads)).getChildCount());
        SeekBar seekBar = ping.findViewById(R.id.myseekbar);
        assertFalse(seekBar.isEnabled());
        Thread.sleep(1000);
        assertEquals(10, seekBar.getProgress());
        // testspeed is private, so it is called through reflection; the asserted mapping is 0 → 5,
        // 100 → 10 and 1311 → 100.
        Method testspeed = TestPing.class.getDeclaredMethod("testspeed", int.class);
        testspeed.setAccessible(true);
        assertEquals(Arrays.asList(5, 10, 100), Arrays.asList(testspeed.invoke(ping, 0), testspeed.invoke(ping, 100),
                testspeed.invoke(ping, 1311)));
    }

    @Test
    public void rollShowsARegisteredEntryAndAWonAppOpensItsPage() {
        LuckyRollerAct roller = openRoller();
        List<Award> awards = LuckyRollerService.getInstance().getAwards();
        assertEquals(String.join("\n", labels(awards)) + "\n", text(roller, R.id.tv_entries));
        // The first registered entry is a category of apps; its members' labels come first in
        // entries, so an index found there for an app label is also its index in apps.
        List<Award> apps = ((AWardCategory) awards.get(0)).getAwards();
        List<String> entries = labels(apps);
        entries.addAll(labels(awards));
        View appView = roller.findViewById(R.id.ll_app);
        // Each roll's label must be a member or top-level label; rolling stops once the app panel
        // shows, after at most 1000 rolls.
        for (int i = 0; i < 1000 && appView.getVisibility() != View.VISIBLE; i++) {
            roller.findViewById(R.id.btn_roll).performClick();
            assertTrue(entries.contains(text(roller, R.id.tv_result)));
        }
        MoreAppAward won = (MoreAppAward) apps.get(entries.indexOf(text(roller, R.id.tv_result)));
        assertEquals(app.getString(won.getAppName()) + "\n" + app.getString(won.getAppDescription()), text(roller, R.id.tv_app));
        appView.performClick();
        assertEquals("market://details?id=" + won.getAppUrl(), shadowOf(roller).getNextStartedActivity().getDataString());
    }

    @Test
    public void wonNoAdAwardRemovesTheBanner() {
        // The new More screen's banner container stays empty because the banner factory returns
        // null while isNoAd holds.
        rollUntil(openRoller(), "No ads");
        MoreActivity more = openMore();
        assertEquals(0, ((ViewGroup) more.findViewById(R.id.rl_more_ad)).getChildCount());
    }

    @Test
    public void wonCouponStoresTheCodeThatTheServerAnswered() throws Exception {
        // Port 0 lets the system pick a free port, which the proxy setting then names, so the
        // coupon request reaches this server.
        HttpServer server = CouponServer.start(0);
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        // The roller appends ANDROID_ID to couponUrl, and the server answers "user42-" plus eight
        // characters for that id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "user42");
        String shown = drawCoupon();
        server.stop(0);
        String code = preferences.getString("KEY_COUPON_CODE", "");
        assertTrue(code.startsWith("user42-"));
        assertEquals("Coupon code: " + code, shown);
    }

    @Test
    public void failedCouponDrawKeepsTheStoredCode() throws Exception {
        // commit writes synchronously, so the old code is in place before the draw; with the proxy
        // on port 1 the request fails and nothing new is written.
        preferences.edit().putString("KEY_COUPON_CODE", "OLD").commit();
        assertEquals("The coupon draw failed", drawCoupon());
        assertEquals("OLD", preferences.getString("KEY_COUPON_CODE", ""));
    }
}
