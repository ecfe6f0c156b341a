/*
 * Stand-in for AppLovin's MAX SDK (an ad service, not rebuilt here). No network: initializeSdk
 * answers on the main thread with a configuration read from the device.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        // Settings are ignored, and each call makes a new object; MAX keeps one.
        return new AppLovinSdk(context);
    }

    public void setMediationProvider(String provider) {
        Log.d("AppLovinSdk", "mediation provider " + provider);
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration(context)));
    }
}
