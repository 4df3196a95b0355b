/*
 * Runs when AnimatedEffect's fade ends: removes the effect from its stage and switches the screen
 * to PLAY.
 */
package com.solnefen.fight2014.intro;

import com.solnefen.fight2014.data.GameStates;

final class AnimationEndRunnable implements Runnable{
	final AnimatedEffect actor;
	AnimationEndRunnable(AnimatedEffect actor){
		this.actor = actor;
	}
	
	@Override
	public final void run() {
		actor.remove();
		actor.screen.setState(GameStates.GameState.PLAY);
	}
}
