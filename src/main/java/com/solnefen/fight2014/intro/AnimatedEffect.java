/*
 * Actor that plays the heti animation once start is called. Each draw advances stateTime by the
 * frame delta and paints the current frame tinted by the actor colour and parent alpha. At the
 * animation's end it queues a one-second fade followed by AnimationEndRunnable.
 */
package com.solnefen.fight2014.intro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.game.GameScreen;

public class AnimatedEffect extends Actor{
	final String tag = AnimatedEffect.class.getName();
	boolean finished = false;
	GameScreen screen;
	Animation animation;
	float stateTime;
	boolean playing;
	
	public AnimatedEffect(GameScreen screen){
		this.screen = screen;
		animation = EffectAnimations.getHetiAnim();
		stateTime = 0f;
		playing = false;
	}
	
	public final void start(){
		playing = true;
		this.stateTime = 0;
		this.finished = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (this.playing){
			
			// Time advances only inside draw, so the animation stops progressing while the actor
			// isn't drawn.
			stateTime += Gdx.graphics.getDeltaTime();
			TextureRegion keyFrame = (TextureRegion) animation.getKeyFrame(stateTime);
			Color color = this.getColor();
			// Using the actor's alpha here is what lets the queued fadeOut make the frame vanish.
			batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
			batch.draw(keyFrame, this.getX(), this.getY());
			
			if (this.animation.isAnimationFinished( stateTime) && !this.finished){
				// The finished flag and clearActions ensure only one fade sequence runs.
				clearActions();
				SequenceAction ac = Actions.sequence (Actions.fadeOut(1.0f), Actions.run(new AnimationEndRunnable(this)));
				addAction(ac);
				this.finished = true;
			}
		}
		super.draw(batch, parentAlpha);
	}

}
