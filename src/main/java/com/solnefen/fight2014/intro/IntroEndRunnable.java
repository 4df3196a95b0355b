package com.solnefen.fight2014.intro;

/**
 * Removes all four intro actors, then shows the heti effect.
 */
final class IntroEndRunnable implements Runnable{
	final IntroScene intro;
	IntroEndRunnable(IntroScene s){
		this.intro = s;
	}
	
	@Override
	public final void run() {
		intro.hetiPlane.remove();
		intro.planeActor.remove();
		intro.textImage.remove();
		intro.bgImage.remove();
		
		intro.screen.showHetiEffect();
	}
}
