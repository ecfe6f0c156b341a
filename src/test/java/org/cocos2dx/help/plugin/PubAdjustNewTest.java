/*
 * Sends game events through PubAdjustNew.of_track and checks the Adjust tokens, the money saved
 * and the day counters that resume updates. Counters are written to pub_adjust_new_info_saved
 * before start(), so the PubAdjustNew built in of_init restores them. restart() creates another
 * activity to act as a later start on the same device, with the preferences kept. day(n) gives the
 * yyyyMMdd number n days back, in the same form as DreamPub.of_get_today_number.
 */
package org.cocos2dx.help.plugin;

import static org.cocos2dx.help.plugin.PubAdjustTest.day;
import static org.cocos2dx.help.plugin.PubAdjustTest.restart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeFormatter;
import java.time.zone.ZoneOffsetTransition;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import org.cocos2dx.cpp.ShadowAdjust;
import org.cocos2dx.cpp.ShadowAppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** PubAdjustNew's game events and day counters. */
public class PubAdjustNewTest extends StartedApp {

    private static void track(int type, int level, int left_coin, String name) {
        // Fills only type, level, coins left and name, the fields these tests vary; every other
        // argument is fixed.
        DreamPub._adjustnew.of_track(type, level, 0, left_coin, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, name);
    }

    private static SharedPreferences saved() {
        return prefs("pub_adjust_new_info_saved");
    }

    @Test
    public void levelEventsCarryLevelAndCoinsAndFirstSessionOnesStopAfterARestart() {
        start();
        ShadowAdjust.reset();

        track(101, 1, 120, "");
        track(102, 30, 250, "");
        assertEquals(Arrays.asList("my7dfn", "9xq6ve", "b96x45", "jxy78x"), ShadowAdjust.tokens());
        // The level and the coins are sent as strings in the callback parameters.
        assertEquals("30", ShadowAdjust.EVENTS.get(2).callbackParameters.get("level"));
        assertEquals("250", ShadowAdjust.EVENTS.get(2).callbackParameters.get("coin"));

        // The second start expects one event for both calls, so the first-session events are not
        // sent again.
        restart();
        ShadowAdjust.reset();
        track(101, 1, 120, "");
        track(101, 2, 120, "");
        assertEquals(Collections.singletonList("ch78so"), ShadowAdjust.tokens());
    }

    @Test
    public void coinsLeftOnPassLandInOneBucket() {
        start();
        ShadowAdjust.reset();

        // 100, 301 and 501 coins left each expect one token of their own, one bucket per pass.
        track(102, 60, 100, "");
        track(102, 90, 301, "");
        track(102, 120, 501, "");

        assertEquals(Arrays.asList("w8v1u6", "ou7ngl", "anuktn"), ShadowAdjust.tokens());
    }

    @Test
    public void dialogsToolsRevivesAndFunctionsAreCounted() {
        start();
        ShadowAdjust.reset();

        track(401, 1, 0, "buycoin");
        track(402, 1, 0, "buy0099");
        track(403, 1, 0, "buy0099");
        track(406, 1, 0, "buydiscount1");
        track(407, 1, 0, "buycoin_dialog");
        assertEquals(Arrays.asList("p5qswz", "1qyqrm", "ts1vse", "qeedo0", "bipq8l"), ShadowAdjust.tokens());

        ShadowAdjust.reset();
        // Types 110 to 112 expect four events in total for three calls.
        for (int i = 0; i < 3; i++) track(110 + i, 1, 0, "");
        assertEquals(Arrays.asList("1phq42", "1phq42", "6kfnj4", "1phq42"), ShadowAdjust.tokens());

        ShadowAdjust.reset();
        for (int i = 0; i < 5; i++) track(301, 1, 0, "hammer");
        track(302, 1, 0, "bomb");
        // With five hammer uses before it, b755wa is expected as the sixth event, and the bomb's
        // events follow at positions 6 and 7.
        assertEquals("b755wa", ShadowAdjust.tokens().get(5));
        assertEquals(Arrays.asList("wzo15n", "w49amg"), ShadowAdjust.tokens().subList(6, 8));

        ShadowAdjust.reset();
        track(201, 1, 0, "n_event_shop_show");
        track(201, 1, 0, "n_video_map");
        track(201, 1, 0, "n_event_select_buyrole_click");
        assertEquals(Arrays.asList("8f2wz9", "77mplp", "hmvm4d"), ShadowAdjust.tokens());
    }

    @Test
    public void verifiedPurchaseCountsMoneyAndTurnsAdsOffAtTheNextStart() {
        start();
        ShadowAdjust.reset();

        // A known product id expects three events and 4.99 added to if_money_all; an unknown id
        // expects none.
        track(405, 1, 0, "com.gameone.candywitch.coin525");
        assertEquals(Arrays.asList("txekrv", "pxfe40", "x3lowo"), ShadowAdjust.tokens());
        assertEquals(4.99f, saved().getFloat("if_money_all", 0), 0.001);

        ShadowAdjust.reset();
        track(405, 1, 0, "com.example.unknown");
        assertTrue(ShadowAdjust.EVENTS.isEmpty());

        // ib_noad stays false in this run and is set only when the saved money is read at the next
        // start.
        assertFalse(DreamPub.ib_noad);
        restart();
        assertTrue(DreamPub.ib_noad);
    }

    @Test
    public void purchaseAfterTheFirstDayIsNotAFirstDayPay() {
        // The first start is moved back 2 * 24 * 60 * 60 = 172800 seconds, so the txekrv event
        // from the test above is no longer expected.
        saved().edit().putLong("il_first_start_second", System.currentTimeMillis() / 1000 - 2 * 24 * 60 * 60).commit();
        start();
        ShadowAdjust.reset();

        track(405, 1, 0, "com.gameone.candywitch.coin525");

        assertEquals(Arrays.asList("pxfe40", "x3lowo"), ShadowAdjust.tokens());
    }

    @Test
    public void nothingIsSentWhileRecordingIsOff() {
        // A stored il_need_record of 2 is expected to keep recording off, even though of_init
        // calls of_need_record_set_true.
        saved().edit().putLong("il_need_record", 2).commit();
        start();
        ShadowAdjust.reset();

        track(101, 1, 0, "");
        track(201, 1, 0, "n_event_shop_show");

        assertTrue(ShadowAdjust.EVENTS.isEmpty());
    }

    @Test
    public void resumeCountsLoginStreakAndDaysSinceTheFirstStart() {
        // First start 4 days ago, last login yesterday and a streak of 1. Resume should raise the
        // streak to 2, set il_date_total to 5 (day 4 through today inclusive) and set the last
        // date to today. paymoney_count 1 leads to user_pay_resume being logged.
        saved().edit().putLong("il_date_first", day(4)).putLong("il_date_last", day(1)).putLong("il_date_continue", 1).commit();
        prefs("pub_adjust_count").edit().putLong("paymoney_count", 1).commit();
        start().pause();

        // day 5 since the first start, no 5-day streak: n_when_5d carries no token (Adjust refuses it)
        assertEquals(Arrays.asList("w10pet", null, "k4nch1"), ShadowAdjust.tokens().subList(1, 4));
        assertEquals(2, saved().getLong("il_date_continue", 0));
        assertEquals(5, saved().getLong("il_date_total", 0));
        assertEquals(day(0), saved().getLong("il_date_last", 0));
        assertTrue(ShadowLog.getLogsForTag("XXXXX").stream().anyMatch(log -> log.msg.contains("of_umeng_use()  event=user_pay_resume")));
        assertTrue(ShadowAppActivity.MESSAGES.isEmpty());
    }

    @Test
    public void resumeAfterAGapRestartsTheStreakAndAwardsOldUsers() {
        // A last login 3 days ago breaks the streak of 4, so it restarts at 1. The early first
        // date is expected to send the award message to the game.
        saved().edit().putLong("il_date_first", 20180101).putLong("il_date_last", day(3)).putLong("il_date_continue", 4).commit();
        start();

        assertEquals(1, saved().getLong("il_date_continue", 0));
        assertEquals(Collections.singletonList("pub_error_award_string_63"), ShadowAppActivity.MESSAGES);
    }

    @Test
    public void aTwentyThreeHourDayStillCountsAsAWholeDay() {
        TimeZone before = TimeZone.getDefault();
        try {
            // the zone whose latest clock change put the clock forward, so one day since had 23 hours
            for (String zone : new String[] {"America/New_York", "Australia/Sydney"}) {
                ZoneOffsetTransition change = ZoneId.of(zone).getRules().previousTransition(java.time.Instant.now());
                // Only a gap, where the clock moved forward, makes a 23-hour day; an overlap is
                // skipped.
                if (!change.isGap()) continue;
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                // Starting one day before the change puts the short day inside the span. For
                // example, a first day 10 days back expects a total of 11.
                LocalDate first = change.getDateTimeBefore().toLocalDate().minusDays(1);
                saved().edit().putLong("il_date_first", Long.parseLong(first.format(DateTimeFormatter.BASIC_ISO_DATE))).commit();
                start();
                assertEquals(ChronoUnit.DAYS.between(first, LocalDate.now()) + 1, saved().getLong("il_date_total", 0));
                return;
            }
            fail("no zone put its clock forward last");
        } finally {
            // Restores the default zone so that later tests run in their usual zone.
            TimeZone.setDefault(before);
        }
    }
}
