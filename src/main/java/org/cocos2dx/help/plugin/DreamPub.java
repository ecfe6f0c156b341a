package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.util.Log;

import java.util.Calendar;

/**
 * The hub between the game and the Java side. The game reads and sets these fields, and
 * AppActivity.onCreate calls of_init to join the trackers and the ads.
 */
public class DreamPub {

    public static Activity _activity;

    public static PubAdjust _adjust;

    public static PubAdjustNew _adjustnew;

    /**
     * The player's highest level, set by the game. Interstitials wait for level 10.
     */
    public static long il_max_level = 0;

    /**
     * The last rewarded video's outcome for the game: 1 rewarded, 2 cancelled.
     */
    public static long il_vedio_state = 0;

    /**
     * Set once money was spent; the banner then stays hidden.
     */
    public static boolean ib_noad = false;

    /**
     * The trackers are created in order: PubAdjust tracks the launch, PubAdjustNew restores its
     * counters, then recording is switched on. The ads start here only when MAX is already ready
     * (state 1); otherwise the MAX callback in PubApplication starts them.
     */
    public static void of_init(Activity act) {
        // A failure here is only printed, so the game still starts, and _adjustnew may then be
        // null.
        try {
            _activity = act;

            _adjust = new PubAdjust(act);
            _adjustnew = new PubAdjustNew(act);
            _adjustnew.of_need_record_set_true();

            // At state 0 the MAX callback starts the ads later; at state 2 this is skipped, so a
            // second activity does not start them again.
            if (MaxAdHelper.ii_init_state == 1) {
                Log.d("xxxxx maxadlog", "MaxAdHelper.init_max_ad call by DreamPub.of_init");
                MaxAdHelper.init_max_ad(act);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* 今天的日期，例如 20261212 */
    public static long of_get_today_number() {
        return of_get_date_number(Calendar.getInstance());
    }

    /* 昨天的日期，例如 20261211 */
    public static long of_get_yesterday_number() {
        Calendar yesterday = Calendar.getInstance();
        // add rolls the month and year over, so the first of a month gives the last day of the
        // month before.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return of_get_date_number(yesterday);
    }

    private static long of_get_date_number(Calendar day) {
        // Calendar's month counts from 0, hence the +1: year * 10000 + month * 100 + day, so
        // December puts 12 in the middle two digits. Uses the default time zone.
        return day.get(Calendar.YEAR) * 10000L + (day.get(Calendar.MONTH) + 1) * 100L + day.get(Calendar.DAY_OF_MONTH);
    }

    public static long of_get_current_time_seconds() {
        // Whole seconds since the epoch; the milliseconds are dropped.
        return System.currentTimeMillis() / 1000;
    }

    /* 付费玩家：不再显示横幅 */
    public static void of_noad_set() {
        Log.d("XXXXX", "  DreamPub.of_noad_set()  ");
        ib_noad = true;
        // Hides a banner already on screen; ib_noad keeps later of_banner_show calls from showing
        // it again.
        MaxAdHelper.of_banner_hide();
    }

    /**
     * This build sets up no Umeng SDK, so the purchase is only logged.
     */
    public static void of_umeng_pay_adjust(String as_orderid, String as_goodid, double af_price) {
        Log.d("XXXXX", "  DreamPub.of_umeng_pay_adjust()  orderid=" + as_orderid + " goodid=" + as_goodid + " price=" + af_price);
    }

    /**
     * This build sets up no Umeng SDK, so the event is only logged.
     */
    public static void of_umeng_use(String as_event, int ai_count, int ai_value) {
        Log.d("XXXXX", "  DreamPub.of_umeng_use()  event=" + as_event + " count=" + ai_count + " value=" + ai_value);
    }
}
