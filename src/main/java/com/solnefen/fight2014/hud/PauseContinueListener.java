/*
 * Relays a tap on the pause dialog's continue button to the dialog's LoadCallback by calling
 * onPause, and does nothing extra when no callback is set.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PauseContinueListener extends ClickListener {
    final PauseDialog dialog;
    PauseContinueListener(PauseDialog dg) {
        super();
        this.dialog = dg;
    }
    

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer,
            int button) {
        // Returning true claims the touch so that touchUp is delivered to this listener.
        return true;
    }
    
    @Override
    public void touchUp (InputEvent event, float x, float y, int pointer,
            int button) {
        
        if(dialog.listener != null) dialog.listener.onPause();
        
        super.touchUp(event, x, y, pointer, button);
    }
}
