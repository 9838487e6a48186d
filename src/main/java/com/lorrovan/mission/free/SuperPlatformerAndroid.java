/*
 * Embeds a libGDX game in a full-screen Android activity and acts as its GameTracker, so the game
 * reports screen and event ids through trackScreen and trackEvent. Both post the id to one
 * handler, which shows a level interstitial, starts a rewarded video or exits, depending on the
 * id. A second interstitial loads at startup and shows itself once cached. A rewarded video runs
 * in order: load request and progress dialog, then cache callback and show, then completion, which
 * calls back into the game.
 */
package com.lorrovan.mission.free;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
	
	
	
	private RelativeLayout mainLayout;
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private static final String STARTAPP_ID= "YOUR_STARTAPP_ID";
	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	private FullAds levelAds;
	private FullAds enterAds;
	private SuperPlatformer game;
	
	private ProgressDialog progress;
	private static final String TAG = "SuperPlatformerAndroid";
	/**
	 * The handler is created while the activity is constructed, so it runs messages on that
	 * thread's looper. Tracking calls post ids here instead of acting directly, so ad, dialog and
	 * exit work runs on that thread whichever thread calls them.
	 */
	private Handler handler = new HandlerExtension();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// The inflated layout is the parent the game view is added to below.
		mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
		setContentView(mainLayout);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		
		game = new SuperPlatformer(this);
		View gameView = initializeForView(game, config);
		mainLayout.addView(gameView);
		
		
		
	
		// Only onCached does anything, so this ad appears as soon as it finishes loading, and
		// failures are ignored.
		enterAds = new StartappAds(this,STARTAPP_ID);		
		enterAds.setListener(new FullAds.Listener() {
			
			public void onFailed() {
				
				
			}
			
			public void onClosed() {
				
				
			}
			
			public void onCached() {
				enterAds.show();
				
			}
		});
		enterAds.load();
		
		
		// This ad reloads on its own and is shown only by message 106.
		levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
		levelAds.setAutoLoad(true);
		
		
		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID,CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// With auto-caching off, a rewarded video is fetched only by loadRewardedVideo, and
		// cbDelegate shows it once cached.
		Chartboost.setAutoCacheAds(false);
		Chartboost.setDelegate(cbDelegate);
		
		
		// The delegate uses this dialog, so it must exist before any rewarded video is requested.
		// It is shown on load and dismissed on cache or on failure.
		progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");
	}
	private ChartboostDelegate cbDelegate = new ChartboostDelegate(){
		public void didCacheRewardedVideo(String location){
			super.didCacheRewardedVideo(location);
			Gdx.app.log(TAG, "Video Cached");
			progress.dismiss();
			showRewardedVideo();
		}
		public void didCompleteRewardedVideo(String location, int reward){
			super.didCompleteRewardedVideo(location, reward);
			Gdx.app.log(TAG, "Video Completed");
			Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
			videoCompleted();
			
		}
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
			super.didFailToLoadRewardedVideo(location, error);
			
			Gdx.app.log(TAG, "Video failed : "+error);
			progress.dismiss();
			Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
			
		}
		
	
	};
	/**
	 * The location string must match the one in showRewardedVideo, or the cached video would not
	 * be the one shown.
	 */
	private void loadRewardedVideo(){
		Chartboost.cacheRewardedVideo("Game Over");
		progress.show();
		
	}
	private void showRewardedVideo(){
		Chartboost.showRewardedVideo("Game Over");
	}
	
	private void videoCompleted(){
		game.onVideoCompleted();
	}
	public void exitApp(){
		Gdx.app.log(TAG, "exit ");
		Gdx.app.exit();
	}
	

	public void trackScreen(int screenId) {
		Gdx.app.log(TAG, "trackScreen, id="+screenId);
		handler.sendEmptyMessage(screenId);
		
	}
	
	/**
	 * Screen and event ids go to the same handler and share one number space, so trackEvent(106)
	 * and trackScreen(106) both show a level ad.
	 */
	public void trackEvent(int eventId) {
		Gdx.app.log(TAG, "trackEvent, id="+eventId);
		handler.sendEmptyMessage(eventId);
		
	}
	private final class HandlerExtension extends Handler{
		
		public void handleMessage(Message msg) {
			
			// These ids, and any id not tested below, take no action.
			if (msg.what == 1 ||
					msg.what == 2 || 
					msg.what == 3 || 
					msg.what == 102 || 
					msg.what == 101  || 
					msg.what == 103 || 
					msg.what == 104 ){
				
				// plain tracking ids: nothing to do
				
			}else if (msg.what == 106){
				if (levelAds != null)
					levelAds.show();
				
				
			}else if (msg.what == 107 ){
				loadRewardedVideo();
			
			}else if (msg.what == 105){
				exitApp();
			}
			
			
		}
	}

	@Override
	public void onBackPressed() {
	  // Chartboost gets the first chance to consume the back press. The default back handling runs
	  // only when it returns false.
	  if (!Chartboost.onBackPressed())
	    super.onBackPressed();
	}
	@Override
	protected void onStart() {
	  // Each lifecycle callback is forwarded to Chartboost before the superclass runs.
	  Chartboost.onStart(this);
	  super.onStart();
	}

	@Override
	protected void onResume() {
	  Chartboost.onResume(this);
	  super.onResume();
	}

	@Override
	protected void onPause() {
	  Chartboost.onPause(this);
	  super.onPause();
	}

	@Override
	protected void onStop() {
	  Chartboost.onStop(this);
	  super.onStop();
	}

	@Override
	protected void onDestroy() {
	  Chartboost.onDestroy(this);
	  super.onDestroy();
	}

	
	
	

}
