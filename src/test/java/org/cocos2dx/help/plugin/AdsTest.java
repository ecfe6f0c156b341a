/*
 * Drives the ads through MaxAdHelper's static calls after StartedApp.start has run the activity
 * and idled the main looper. Each test then checks three things: what reached the game through
 * ShadowAppActivity.MESSAGES, what reached Adjust through ShadowAdjust, and what YF recorded.
 * Between shows, idle() lets the next ad load, and the availability checks that follow a show
 * depend on it.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;

import java.util.Arrays;
import java.util.Map;

import org.cocos2dx.cpp.ShadowAdjust;
import org.cocos2dx.cpp.ShadowAppActivity;
import org.junit.Test;

/** Rewarded video, interstitial and banner, as the game calls them. */
public class AdsTest extends StartedApp {

    @Test
    public void rewardedVideoWatchedToTheEndRewardsAndIsReported() {
        start();
        // Clears what the start sent to Adjust, so REVENUES.get(0) and the first ad_adtype event
        // belong to this video.
        ShadowAdjust.reset();
        assertTrue(MaxAdHelper.of_can_show_video());

        MaxAdHelper.of_show_video();

        assertEquals(Arrays.asList("VIDEO_PLAY_SUCC"), ShadowAppActivity.MESSAGES);
        assertEquals(1, DreamPub.il_vedio_state);
        assertImpressionReported("video", "video");
        // The shown video is used up; the check after idling expects a new one to have loaded.
        idle();
        assertTrue(MaxAdHelper.of_can_show_video());
    }

    @Test
    public void videoAskedForBeforeOneIsLoadedIsCancelled() {
        start();
        // The first call uses up the loaded video, and with no idle() in between nothing new has
        // loaded, so the second call expects VIDEO_PLAY_CANCEL and state 2.
        MaxAdHelper.of_show_video();
        ShadowAppActivity.reset();

        MaxAdHelper.of_show_video();

        assertEquals(Arrays.asList("VIDEO_PLAY_CANCEL"), ShadowAppActivity.MESSAGES);
        assertEquals(2, DreamPub.il_vedio_state);
    }

    @Test
    public void interstitialShowsFromLevelTenAtMostOncePerTwoMinutes() {
        start();
        ShadowAdjust.reset();
        // Level 9 is one below the threshold, so no Adjust event and no ad_show are expected.
        DreamPub.il_max_level = 9;
        MaxAdHelper.of_show_inter();
        assertTrue(ShadowAdjust.EVENTS.isEmpty());
        assertTrue(yf("ad_show").isEmpty());

        DreamPub.il_max_level = 10;
        assertTrue(MaxAdHelper.of_can_show_inter("map"));
        MaxAdHelper.of_show_inter();
        assertImpressionReported("interstitial", "inter");

        idle();
        assertTrue(MaxAdHelper.of_can_show_inter("map"));
        ShadowAdjust.reset();
        // A new interstitial has loaded and of_can_show_inter still answers true, yet this show,
        // right after the last one, is expected to send nothing because of the two-minute gap.
        MaxAdHelper.of_show_inter();
        assertTrue(ShadowAdjust.EVENTS.isEmpty());
        assertTrue(MaxAdHelper.of_can_show_inter("map"));
    }

    /** The LTV event, the ad revenue and 2_all_all_ad_imp reach Adjust, and YF gets ad_show. */
    private static void assertImpressionReported(String ltv_type, String yf_type) {
        // MaxAd reports revenue 0 and network "AppLovin", so the expected values are 0.0 and
        // "AppLovin".
        AdjustAdRevenue revenue = ShadowAdjust.REVENUES.get(0);
        assertEquals("applovin_max_sdk", revenue.source);
        assertEquals("USD", revenue.currency);
        assertEquals(0.0, revenue.revenue, 0);
        assertTrue(ShadowAdjust.tokens().contains("m3v4y8"));
        // Finds the LTV event by its ad_adtype parameter rather than by its position in the list.
        AdjustEvent ltv = ShadowAdjust.EVENTS.stream().filter(e -> e.callbackParameters.containsKey("ad_adtype")).findFirst().get();
        assertEquals(ltv_type, ltv.callbackParameters.get("ad_adtype"));
        assertEquals("AppLovin", ltv.callbackParameters.get("ad_adnet"));
        assertEquals("1", ltv.callbackParameters.get("ad_event"));
        // ad_date is in seconds and must lie within a minute of the test's own clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(ltv.callbackParameters.get("ad_date"))) < 60);
        Map<String, Object> shown = yf("ad_show").get(0);
        assertEquals(yf_type, shown.get("ad_adtype"));
        // u_level echoes il_max_level at the time of the show: 0 for the video, since freshProcess
        // resets it, and 10 for the interstitial.
        assertEquals(DreamPub.il_max_level, shown.get("u_level"));
        assertEquals(0.0, shown.get("ad_value"));
    }

    @Test
    public void bannerShowsAndHidesForTheGame() {
        start();
        assertEquals(View.VISIBLE, MaxAdHelper.ad_banner.getVisibility());

        MaxAdHelper.of_banner_hide();
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
        MaxAdHelper.of_banner_show();
        assertEquals(View.VISIBLE, MaxAdHelper.ad_banner.getVisibility());

        DreamPub.of_noad_set();
        MaxAdHelper.of_banner_show();
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
    }

    @Test
    public void bannerStaysHiddenWhenMoneyWasSpentBeforeThisStart() {
        // A positive if_money_all saved before the start is expected to set ib_noad during the
        // start and to keep the banner hidden even when of_banner_show is called.
        prefs("pub_adjust_new_info_saved").edit().putFloat("if_money_all", 0.99f).commit();
        start();

        assertTrue(DreamPub.ib_noad);
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
        MaxAdHelper.of_banner_show();
        assertEquals(View.INVISIBLE, MaxAdHelper.ad_banner.getVisibility());
    }
}
