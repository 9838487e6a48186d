package com.boontaran.android.ads;

import android.util.Log;

/** Ad stand-in: no network; an ad loads at once and shows as a log line. */
public abstract class FullAds {
	public interface Listener {
		void onFailed();
		void onClosed();
		void onCached();
	}

	private Listener listener;
	private boolean autoLoad, cached;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad && !cached)
			load();
	}

	public void load() {
		cached = true;
		if (listener != null)
			listener.onCached();
	}

	public void show() {
		if (!cached)
			return;
		Log.i(getClass().getSimpleName(), "ad shown");
		cached = false;
		if (listener != null)
			listener.onClosed();
		if (autoLoad)
			load();
	}
}
