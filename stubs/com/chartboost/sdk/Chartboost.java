/*
 * Unlike the real Chartboost SDK, nothing is downloaded or played: caching only checks the active
 * network, and showing a cached video reports completion at once with reward 1.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/** Ad SDK stand-in: no server; a shown video completes at once. */
public class Chartboost {
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static String cached;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void cacheRewardedVideo(String location) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			if (network == null || !network.isConnected()) {
				delegate.didFailToLoadRewardedVideo(location, CBImpressionError.INTERNET_UNAVAILABLE);
			} else {
				cached = location;
				delegate.didCacheRewardedVideo(location);
			}
		});
	}

	public static void showRewardedVideo(String location) {
		if (location.equals(cached)) {
			cached = null;
			delegate.didCompleteRewardedVideo(location, 1);
		} else {
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
		}
	}

	public static boolean onBackPressed() {
		return false; // videos end at once
	}

	public static void setAutoCacheAds(boolean autoCache) { }
	public static void onCreate(Activity activity) { }
	public static void onStart(Activity activity) { }
	public static void onResume(Activity activity) { }
	public static void onPause(Activity activity) { }
	public static void onStop(Activity activity) { }
	public static void onDestroy(Activity activity) { }
}
