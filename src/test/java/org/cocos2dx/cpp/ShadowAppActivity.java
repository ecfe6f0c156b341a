/*
 * Stand-in for the game's native library (the cocos2d-x engine and the game, not rebuilt here): it
 * implements AppActivity.buyItemOk, printing and keeping each message the game is sent.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

    /**
     * Static, so it spans tests; StartedApp clears it before each one.
     */
    public static final List<String> MESSAGES = new ArrayList<>();

    @Implementation
    protected static void buyItemOk(String as_msg) {
        System.out.println("game <- buyItemOk(" + as_msg + ")");
        MESSAGES.add(as_msg);
    }

    public static void reset() {
        MESSAGES.clear();
    }
}
