/*
 * Rewarded-video callback hooks with empty bodies, so a subclass overrides only the events it
 * needs.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Ad SDK stand-in. */
public class ChartboostDelegate {
	public void didCacheRewardedVideo(String location) { }
	public void didCompleteRewardedVideo(String location, int reward) { }
	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) { }
}
