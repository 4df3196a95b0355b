/*
 * Relays a tap on the pause dialog's exit button to the dialog's LoadCallback by calling onFinish;
 * without a callback, the tap only reaches ClickListener's own touchUp handling.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PauseExitListener extends ClickListener {
    final PauseDialog dialog;
    PauseExitListener(PauseDialog dg) {
        super();
        this.dialog = dg;
    }
    

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer,
            int button) {
        return true;
    }
    
    @Override
    public void touchUp (InputEvent event, float x, float y, int pointer,
            int button) {
        if(dialog.listener != null) dialog.listener.onFinish();
        super.touchUp(event, x, y, pointer, button);
    }
}
