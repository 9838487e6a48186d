/*
 * Robolectric tests that launch SuperPlatformerAndroid, send taps or keys to its libGDX view and
 * check ads, toasts, dialogs, the saved level and finishing. frame draws one frame, in which the
 * game handles queued input, then idles the main looper so that work posted to Android has run.
 */
package com.lorrovan.mission.free;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import javax.microedition.khronos.opengles.GL10;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import android.net.ConnectivityManager;
import android.view.*;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private SuperPlatformerAndroid activity;
	private AndroidGraphics graphics;
	private View view;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();
		graphics = (AndroidGraphics) Gdx.graphics;
		view = graphics.getView();
		// Called by hand to give the game the no-op Gdx.gl and an 800-pixel width, so x from 400
		// up is the right half.
		graphics.onSurfaceCreated(null, null);
		graphics.onSurfaceChanged((GL10) Gdx.gl, 800, 480);
	}

	private void frame() {
		graphics.onDrawFrame((GL10) Gdx.gl);
		ShadowLooper.idleMainLooper();
	}

	private void tap(boolean right) {
		// x 600 or 200 picks the right or left half.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right ? 600 : 200, 240, 0));
		frame();
	}

	private int savedLevel() {
		frame();
		return Gdx.app.getPreferences("progress").getInteger("level", 1);
	}

	@Test
	public void launchesFullScreenWithTheGameViewInTheLayout() {
		assertTrue(view.getParent() instanceof RelativeLayout);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void showsTheEntryAdOnceAtLaunch() {
		frame();
		assertEquals(1, getLogsForTag("StartappAds").size());
	}

	@Test
	public void finishedLevelsSaveProgressAndShowTheLevelAdButARetryDoesNot() {
		tap(false);
		tap(false);
		// The left taps fail the level and then retry it, so the level stays 1.
		assertEquals(1, savedLevel());
		tap(true);
		tap(true);
		// The right taps win levels 1 and 2, giving two AdmobAds log lines and level 3, with none
		// from the loss or the retry.
		assertEquals(2, getLogsForTag("AdmobAds").size());
		assertEquals(3, savedLevel());
	}

	@Test
	public void rewardedVideoUnlocksTheNextLevelOnlyWhenItCanBeHad() {
		tap(false);
		tap(true);
		// A right tap on game over reports event 107, and the test expects a rewarded video to
		// complete, the level to become 2 and the dialog to be closed.
		assertEquals("Level unlocked", getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, savedLevel());
		// Without an active network caching fails, so the same taps must give the failure toast
		// and leave level 2.
		Shadows.shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		tap(false);
		tap(true);
		assertEquals("Video not available", getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, savedLevel());
	}

	@Test
	public void backPressFinishesTheActivity() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyExits() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void trackingIdsChangeNothing() {
		// Includes ids that the game never reports.
		for (int id : new int[] { 1, 2, 3, 101, 102, 103, 104, 999 })
			activity.trackScreen(id);
		ShadowLooper.idleMainLooper();
		assertTrue(getLogsForTag("AdmobAds").isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
	}
}
