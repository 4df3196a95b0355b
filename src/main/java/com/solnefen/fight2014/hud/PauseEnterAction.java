/*
 * Scale action that opens the pause dialog: it plays the ironhit sound as scaling begins, and when
 * scaling ends it logs a line and sets the dialog's interactive flag so its hit test starts
 * accepting touches.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

final class PauseEnterAction extends ScaleToAction {
    final PauseDialog dialog;

    PauseEnterAction(PauseDialog pauseDialog) {
        super();
        this.dialog = pauseDialog;
    }
    
    @Override
    protected void begin () {
        super.begin();
        SoundPlayer.play("ironhit");
        
    }
    
    @Override
    protected void end () {
        Logger.log("TAG", "=====scaleToAction====执行完毕====");
        dialog.interactive = true;
    }
}
