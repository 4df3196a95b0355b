/*
 * Delayed action that calls the button's activate once the click delay ends.
 */
package com.solnefen.fight2014.settings;

final class ActivateRunnable implements Runnable {
	final BaseButton button;

	ActivateRunnable(BaseButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		button.activate();
	}
}
