/*
 * Stand-in for AppLovin's MAX SDK configuration (an ad service, not rebuilt here): the consent
 * flow geography comes from the device's country, GDPR for an EU/EEA country.
 */
package com.applovin.sdk;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class AppLovinSdkConfiguration {

    public enum ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    private static final List<String> EEA_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    private final String country;

    AppLovinSdkConfiguration(Context context) {
        country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public ConsentFlowUserGeography getConsentFlowUserGeography() {
        if (country.isEmpty()) return ConsentFlowUserGeography.UNKNOWN;
        return EEA_COUNTRIES.contains(country) ? ConsentFlowUserGeography.GDPR : ConsentFlowUserGeography.OTHER;
    }
}
