package org.cocos2dx.help.plugin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowAdjust;
import org.cocos2dx.cpp.ShadowAppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the tests: Robolectric has created PubApplication from the manifest; the process-wide
 * state the game would start with is cleared, and start() starts the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

    /**
     * These statics would otherwise carry one test's trackers, ads and flags into the next.
     */
    @Before
    public void freshProcess() {
        DreamPub._activity = null;
        DreamPub._adjust = null;
        DreamPub._adjustnew = null;
        DreamPub.il_max_level = 0;
        DreamPub.il_vedio_state = 0;
        DreamPub.ib_noad = false;
        MaxAdHelper._activity = null;
        // State 0: MAX not yet finished, as at process start.
        MaxAdHelper.ii_init_state = 0;
        MaxAdHelper.ad_banner = null;
        MaxAdHelper.ad_video = null;
        MaxAdHelper.ad_inter = null;
        // 0 lets the first interstitial show without waiting two minutes.
        MaxAdHelper.il_time_inter_shown_last = 0L;
        // YFDataAgent keeps the events in a static list, cleared here like the shadows.
        YFDataAgent.EVENTS.clear();
        ShadowAdjust.reset();
        ShadowAppActivity.reset();
    }

    /** The launcher activity created, started and resumed; MAX finishes and the ads load. */
    protected static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();
        // Idling runs the queued MAX start and ad loads; tests read state only after this.
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static SharedPreferences prefs(String name) {
        // The same application the app uses, so tests seed and read the app's own preference
        // files.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** The YF events of that name, in order. */
    protected static List<Map<String, Object>> yf(String name) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> event : YFDataAgent.EVENTS) {
            if (name.equals(event.get("event"))) found.add(event);
        }
        return found;
    }
}
