/*
 * Receives the numeric screen and event ids that the game reports.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int screenId);

	void trackEvent(int eventId);
}
