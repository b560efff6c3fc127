/*
 * A Runnable that calls GameGIfRunActivity.sendGameResult with the result fixed at construction,
 * so the call can be posted to run later.
 */
package com.elvavan.cnmeach.module.piazza;

/**
 * Publishes the game's result while its animation plays.
 */
class DelayedResultTask implements Runnable {
	final GameGIfRunActivity activity;
	final int result;

	DelayedResultTask(GameGIfRunActivity activity, int result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.sendGameResult(result);
	}
}
