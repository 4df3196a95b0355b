/*
 * Plays the full-screen explosion animation on demand. play() marks the effect active and starts
 * its sound. Each draw while active renders the current frame at the stage origin, and it advances
 * the clock only while the game screen is in PLAY, so pausing freezes the frame. Once the
 * animation reports it is finished, the effect turns itself off and rewinds to time zero.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.util.SoundPlayer;

public final class ExplodeEffect extends Actor{
    boolean active;
    float elapsed;
    GameScreen screen;
    private Animation animation;
    
    public ExplodeEffect(GameScreen screen) {
        super();
        this.screen = screen;
        active = false;
        elapsed = 0;
        
        this.animation = EffectAnimations.getFullScreenExplAnim();
    }
    
    public boolean isActive() {
        return active;
    }
    
    public void play() {
        active = true;
        
        SoundPlayer.play("full_screen_explode");
    }
    
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if(active) {
            if(screen.state == GameState.PLAY) elapsed += Gdx.graphics.getDeltaTime();
            
            batch.draw(this.animation.getKeyFrame(elapsed), 0, 0);
            
            if(this.animation.isAnimationFinished(elapsed)) {
                active = false;
                elapsed = 0;
            }
        }
        
        super.draw(batch, parentAlpha);
    }
}
