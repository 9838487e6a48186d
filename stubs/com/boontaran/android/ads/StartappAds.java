package com.boontaran.android.ads;

import android.app.Activity;

/** Ad stand-in: see FullAds. */
public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String id) {
	}
}
