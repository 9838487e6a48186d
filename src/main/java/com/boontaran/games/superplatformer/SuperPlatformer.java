/*
 * Keeps the reached level in the "progress" preferences and reports screens and inputs to the
 * GameTracker. On the game-over screen a left tap restarts the same level and a right tap only
 * reports an event. onVideoCompleted advances the level from any thread.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.*;
import com.badlogic.gdx.graphics.GL20;
import com.boontaran.games.superplatformer.tracker.GameTracker;

/** The game's shell. Levels are placeholders: a tap on the right half wins, on the left fails. */
public class SuperPlatformer extends ApplicationAdapter {
	private final GameTracker tracker;
	private Preferences progress;
	private int level;
	private boolean gameOver;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		progress = Gdx.app.getPreferences("progress");
		level = progress.getInteger("level", 1);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputAdapter() {
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.BACK)
					tracker.trackEvent(105);
				return true;
			}

			public boolean touchDown(int x, int y, int pointer, int button) {
				// Integer half-width: at width 800, x = 400 already counts as the right half.
				boolean right = x >= Gdx.graphics.getWidth() / 2;
				if (gameOver && right) {
					tracker.trackEvent(107);
				} else if (gameOver) {
					startLevel();
				} else if (right) {
					nextLevel();
					tracker.trackEvent(106);
				} else {
					gameOver = true;
					tracker.trackScreen(2);
				}
				return true;
			}
		});
		startLevel();
	}

	private void startLevel() {
		gameOver = false;
		tracker.trackScreen(1);
	}

	private void nextLevel() {
		// Pre-increment stores the new level (1 becomes 2), and flush persists it.
		progress.putInteger("level", ++level).flush();
		startLevel();
	}

	public void onVideoCompleted() {
		// Posted so nextLevel runs on the render thread, where the input handlers also change
		// level and gameOver.
		Gdx.app.postRunnable(this::nextLevel);
	}

	@Override
	public void render() {
		// a level is blue, the game over screen red
		Gdx.gl.glClearColor(gameOver ? 0.6f : 0.2f, gameOver ? 0.1f : 0.4f, gameOver ? 0.1f : 0.9f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
