/*
 * Stand-in for Google's User Messaging Platform (not served here): hands out the consent
 * information of the app.
 */
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }
}
