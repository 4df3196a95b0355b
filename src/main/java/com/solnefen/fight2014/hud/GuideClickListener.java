package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.config.Prefs;

/**
 * Advances the guide one step per released touch, and ends it after the third.
 */
final class GuideClickListener extends ClickListener {
    final GuideActor guide;
    
    GuideClickListener(GuideActor guide) {
        super();
        this.guide = guide;
    }
    
    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer,
            int button) {
        // Returning true claims the touch so touchUp reaches this listener.
        return true;
    }
    
    @Override
    public void touchUp (InputEvent event, float x, float y, int pointer,
            int button) {
        // step goes 1 to 2 to 3. Reaching 4 ends the guide.
        ++guide.step;
        
        // The guide is removed before the first_play flag is reset and play resumes through
        // continueWithHeti.
        if(guide.step > 3) {
            guide.remove();
            
            // record the first_play flag
            Prefs.getInstance().resetFlag("first_play");
            
            // resume the game
            guide.screen.continueWithHeti();
        } 
        
        super.touchUp(event, x, y, pointer, button);
    }
}
