/*
 * Stand-in for AppLovin's MAX SDK settings (an ad service, not rebuilt here): keeps the terms and
 * privacy flow settings the app sets before initializing.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {

    private final AppLovinTermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new AppLovinTermsAndPrivacyPolicyFlowSettings();

    public AppLovinSdkSettings(Context context) {
    }

    public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }
}
