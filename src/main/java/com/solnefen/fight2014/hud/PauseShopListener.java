/*
 * Relays a tap on the pause dialog's shop button to the dialog's LoadCallback by calling onStart,
 * and does nothing extra when no callback is set.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PauseShopListener extends ClickListener {
    final PauseDialog dialog;
    
    PauseShopListener(PauseDialog dg) {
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
        if(dialog.listener != null) dialog.listener.onStart();
        super.touchUp(event, x, y, pointer, button);
    }
}
