/*
 * Starts the app in Robolectric as Android would: PubApplication from the manifest, then the
 * launcher activity created, started and resumed, the main looper idled so MAX finishes and the ads
 * load, then paused. Run: mvn -q test -Dtest=AppLauncher -Drobolectric.logging=stdout
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Resuming runs AppActivity.onResume, so PubAdjustNew's counters run as on a device.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();
        // Without idling, the queued MAX start and the ad loads never run.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing runs onPause, which saves the counters.
        controller.pause();
    }
}
