package com.boontaran.android.ads;

import android.app.Activity;

/** Ad stand-in: see FullAds. */
public class AdmobAds extends FullAds {
	public AdmobAds(Activity activity, String id) {
	}
}
