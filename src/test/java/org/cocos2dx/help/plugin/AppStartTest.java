/*
 * Checks what the app's start hands to Adjust, MAX and YF, and what creating AppActivity leaves in
 * DreamPub and MaxAdHelper. Most tests use StartedApp.start, which resumes the activity and idles
 * the main looper so MAX finishes. The last test idles before any activity exists, which reaches
 * the branch of DreamPub.of_init that starts the ads itself.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.PubApplication;
import org.cocos2dx.cpp.ShadowAdjust;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The app's start, the consent hand-off to Adjust and the activity's start. */
public class AppStartTest extends StartedApp {

    @Test
    public void applicationSetsUpAdjustMaxAndYf() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PubApplication);
        // Resume and pause pass through AppActivity to PubAdjustNew, and Adjust is expected to see
        // exactly one of each, in that order. ii_init_state 2 means the ads have started.
        start().pause();

        assertEquals(Arrays.asList("resume", "pause"), ShadowAdjust.SESSION);
        assertEquals(2, MaxAdHelper.ii_init_state);
        assertTrue(ShadowLog.getLogsForTag("XXXXX").stream().anyMatch(log -> log.msg.contains("YFDataAgent.onInitSuccess")));
    }

    @Test
    public void maxReadyHandsNoConsentToAdjustByDefault() {
        start();

        // With no stored consent and the default locale, all three google_dma flags are expected
        // to be "0".
        assertEquals(1, ShadowAdjust.SHARINGS.size());
        assertEquals(dma("0", "0"), ShadowAdjust.SHARINGS.get(0).granularOptions.get("google_dma"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void maxReadyHandsGdprRegionAndStoredConsentToAdjust() {
        // The stored TC string sits in the default preferences file, named after the package plus
        // "_preferences". With the de-rDE locale, all three flags are expected to be "1".
        prefs(RuntimeEnvironment.getApplication().getPackageName() + "_preferences").edit().putString("IABTCF_TCString", "CQ-consent").commit();
        start();

        assertEquals(dma("1", "1"), ShadowAdjust.SHARINGS.get(0).granularOptions.get("google_dma"));
    }

    private static Map<String, String> dma(String eea, String consent) {
        Map<String, String> options = new HashMap<>();
        options.put("eea", eea);
        options.put("ad_personalization", consent);
        options.put("ad_user_data", consent);
        return options;
    }

    @Test
    public void activityJoinsTrackersAndAds() {
        ActivityController<AppActivity> controller = start();
        AppActivity activity = controller.get();

        assertSame(activity, DreamPub._activity);
        assertNotNull(DreamPub._adjust);
        // il_need_record is 1 after of_need_record_set_true in of_init, and
        // il_start_times_onresume is 1 after this start's single resume.
        assertEquals(1, DreamPub._adjustnew.il_need_record);
        assertEquals(1, DreamPub._adjustnew.il_start_times_onresume);
        // etxg2f is the launch token that PubAdjustTest also expects first.
        assertEquals("etxg2f", ShadowAdjust.EVENTS.get(0).eventToken);

        assertEquals(2, MaxAdHelper.ii_init_state);
        assertNotNull(MaxAdHelper.ad_inter);
        assertNotNull(MaxAdHelper.ad_video);
        assertSame(activity.findViewById(android.R.id.content), MaxAdHelper.ad_banner.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) MaxAdHelper.ad_banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

        controller.pause();
        // Pausing is expected to write the resume count to the saved preferences.
        assertEquals(1, prefs("pub_adjust_new_info_saved").getLong("il_start_times_onresume", 0));
    }

    @Test
    public void activityStartedAfterMaxIsReadyStartsTheAds() {
        // Idling with no activity leaves state 1, meaning MAX is ready but the ads have not
        // started. Creating the activity then makes of_init call init_max_ad, which moves the
        // state to 2.
        idle();
        assertEquals(1, MaxAdHelper.ii_init_state);

        Robolectric.buildActivity(AppActivity.class).create();

        assertEquals(2, MaxAdHelper.ii_init_state);
        assertNotNull(MaxAdHelper.ad_banner);
    }
}
