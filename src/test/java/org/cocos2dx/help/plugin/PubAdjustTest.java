/*
 * Calls PubAdjust's tracking methods through DreamPub._adjust and checks the Adjust tokens and
 * revenues, YF's purchase_succ and the counters in pub_adjust_count. Streak tests write
 * run_continue_last_day and run_continue_days_count before starting, because the PubAdjust built
 * in of_init tracks the launch from them. day() and restart() are shared with PubAdjustNewTest.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.AdjustEvent;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowAdjust;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** PubAdjust's purchase, launch, counter and coin tracking. */
public class PubAdjustTest extends StartedApp {

    static long day(int days_ago) {
        // BASIC_ISO_DATE gives yyyyMMdd, which is parsed into the same number form that DreamPub's
        // date methods return.
        return Long.parseLong(LocalDate.now().minusDays(days_ago).format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** Another start of the app on the same device: a new activity, new trackers. */
    static void restart() {
        // Only creates the activity: onCreate's of_init builds a new PubAdjust and PubAdjustNew
        // that read the same preferences, and no resume follows.
        Robolectric.buildActivity(AppActivity.class).create();
    }

    @Test
    public void purchaseIsTrackedWithPriceOrderAndItsNumber() {
        start();
        ShadowAdjust.reset();

        // One purchase expects four events; the first two carry revenue 4.99 in USD and the order
        // id.
        DreamPub._adjust.of_track_moneypay("GPA.1", "com.gameone.candywitch.coin525");

        assertEquals(Arrays.asList("l92exz", "qynwpz", "hnlyo0", "esufav"), ShadowAdjust.tokens());
        for (AdjustEvent paid : ShadowAdjust.EVENTS.subList(0, 2)) {
            assertEquals(4.99, paid.revenue, 0);
            assertEquals("USD", paid.currency);
            assertEquals("GPA.1", paid.orderId);
        }
        Map<String, Object> purchase = yf("purchase_succ").get(0);
        assertEquals("GPA.1", purchase.get("purchase_order_id"));
        assertEquals("com.gameone.candywitch.coin525", purchase.get("purchase_good_id"));
        assertEquals(4.99, purchase.get("purchase_price"));
        assertTrue(ShadowLog.getLogsForTag("XXXXX").stream().anyMatch(log -> log.msg.contains("of_umeng_pay_adjust()  orderid=GPA.1")));

        ShadowAdjust.reset();
        DreamPub._adjust.of_track_moneypay("GPA.2", "g7_cpba1705002.pig.0499");
        // Only the fourth token of this second known purchase is checked, and it differs from the
        // first purchase's.
        assertEquals("o30ond", ShadowAdjust.tokens().get(3));

        ShadowAdjust.reset();
        // An unknown id expects no Adjust event and no change to YF or paymoney_count, which both
        // stay at 2.
        DreamPub._adjust.of_track_moneypay("GPA.3", "com.example.unknown");
        assertTrue(ShadowAdjust.EVENTS.isEmpty());
        assertEquals(2, yf("purchase_succ").size());
        assertEquals(2, prefs("pub_adjust_count").getLong("paymoney_count", 0));
    }

    @Test
    public void launchTracksRunTimesAndEachStreakDayOnce() {
        // Yesterday with a streak of 1 makes today the second day, so dxxtby is expected after the
        // launch event.
        prefs("pub_adjust_count").edit().putLong("run_continue_last_day", day(1)).putLong("run_continue_days_count", 1).commit();
        start();
        assertEquals(Arrays.asList("etxg2f", "dxxtby"), ShadowAdjust.tokens().subList(0, 2));

        // the streak broken, then built up again: run_2 is not sent twice
        prefs("pub_adjust_count").edit().putLong("run_continue_last_day", day(1)).putLong("run_continue_days_count", 1).commit();
        ShadowAdjust.reset();
        // The same values rebuild a second day, but dxxtby is expected not to be sent twice.
        restart();
        assertEquals(Collections.singletonList("etxg2f"), ShadowAdjust.tokens());
    }

    @Test
    public void secondLaunchOnTheSameDayKeepsTheStreak() {
        prefs("pub_adjust_count").edit().putLong("run_continue_last_day", day(1)).putLong("run_continue_days_count", 1).commit();
        start();
        // A second launch on the same day expects the streak to stay at 2.
        restart();
        assertEquals(2, prefs("pub_adjust_count").getLong("run_continue_days_count", 0));

        // Moving the last day back to yesterday makes today a third day, which expects ezx1bk.
        prefs("pub_adjust_count").edit().putLong("run_continue_last_day", day(1)).commit();
        ShadowAdjust.reset();
        restart();
        assertTrue(ShadowAdjust.tokens().contains("ezx1bk"));
    }

    @Test
    public void countersAndFacebookKeysAreTrackedByName() {
        start();
        ShadowAdjust.reset();

        DreamPub._adjust.of_track("MONEY_PAY_TIMES");
        DreamPub._adjust.of_track("not_listed");
        DreamPub._adjust.of_track_facebook("facebook_invite");
        DreamPub._adjust.of_track_facebook("run_times");

        // Only MONEY_PAY_TIMES and facebook_invite are expected to produce events; not_listed, and
        // run_times passed to of_track_facebook, send nothing.
        assertEquals(Arrays.asList("hnlyo0", "2rskfa"), ShadowAdjust.tokens());
    }

    @Test
    public void coinSpendingSendsTheAmountAndEveryThresholdCrossed() {
        start();
        ShadowAdjust.reset();

        // The name is matched ignoring case. 50 and then 550 give a total of 600: each call
        // expects an amount event in currency "coin", and three threshold events are expected
        // between 50 and 600.
        DreamPub._adjust.of_track_coinpay("coinuse_adjust", 50.0);
        DreamPub._adjust.of_track_coinpay("CoinUse_Adjust", 550.0);

        assertEquals(Arrays.asList("ykxjrp", "ykxjrp", "uhvxkq", "bybfas", "qjpbj4"), ShadowAdjust.tokens());
        assertEquals(550.0, ShadowAdjust.EVENTS.get(1).revenue, 0);
        assertEquals("coin", ShadowAdjust.EVENTS.get(1).currency);
        assertEquals(600, prefs("pub_adjust_count").getLong("coinused_count", 0));

        ShadowAdjust.reset();
        // Any other name expects no event and leaves the total at 600.
        DreamPub._adjust.of_track_coinpay("coinuse_100", 500.0);
        assertTrue(ShadowAdjust.EVENTS.isEmpty());
        assertEquals(600, prefs("pub_adjust_count").getLong("coinused_count", 0));
    }
}
