/*
 * Queued after the heti preview's slide-in; run does nothing.
 */
package com.solnefen.fight2014.intro;

final class IntroStartRunnable implements Runnable{
	final IntroScene intro;
	IntroStartRunnable(IntroScene s){
		this.intro = s;
	}
	
	@Override
	public final void run() {
	}
}
