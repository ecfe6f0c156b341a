/*
 * Stand-in for AppLovin MAX's reward (an ad service, not rebuilt here): the reward of a rewarded ad
 * watched to the end.
 */
package com.applovin.mediation;

public class MaxReward {
}
