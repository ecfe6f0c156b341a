package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.help.plugin.DreamPub;

/**
 * The game's activity. It hands itself to DreamPub, which joins the trackers and the ads, and
 * passes resume and pause on to PubAdjustNew's day counters.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is set up before DreamPub keeps it and, when
        // MAX is ready, adds the banner to its content view.
        DreamPub.of_init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // _adjustnew stays null if of_init failed before creating it; the catch keeps that from
        // ending the activity.
        try {
            DreamPub._adjustnew.onResume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            DreamPub._adjustnew.onPause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a result (for example "VIDEO_PLAY_SUCC") to the game. The game's native library
     * implements it.
     */
    public static native void buyItemOk(String as_msg);
}
