/*
 * Stand-in for AppLovin's MAX terms and privacy flow settings (an ad service, not rebuilt here):
 * keeps what the app sets; no flow is shown.
 */
package com.applovin.sdk;

import android.net.Uri;

public class AppLovinTermsAndPrivacyPolicyFlowSettings {

    private boolean enabled;
    private Uri privacyPolicyUri;
    private Uri termsOfServiceUri;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrivacyPolicyUri(Uri uri) {
        privacyPolicyUri = uri;
    }

    public void setTermsOfServiceUri(Uri uri) {
        termsOfServiceUri = uri;
    }
}
