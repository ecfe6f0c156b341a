/*
 * Stand-in for Google's User Messaging Platform consent information (not served here): ads may be
 * requested once a consent is stored in the app's default SharedPreferences (the IAB TCF string a
 * consent form writes). Until then the answer is false, as the real SDK's before any consent update.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentInformation {

    private final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    public boolean canRequestAds() {
        String tc_string = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString("IABTCF_TCString", "");
        return !tc_string.isEmpty();
    }
}
