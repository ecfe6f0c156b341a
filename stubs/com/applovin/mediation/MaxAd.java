/*
 * Stand-in for AppLovin MAX's ad (an ad service, not rebuilt here): the ad unit it was loaded for.
 * No network sold it, so it carries MAX's own network name and no revenue.
 */
package com.applovin.mediation;

public class MaxAd {

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public String getPlacement() {
        return null;
    }

    /**
     * Always 0 here, unlike MAX's real revenue.
     */
    public double getRevenue() {
        return 0;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + "}";
    }
}
