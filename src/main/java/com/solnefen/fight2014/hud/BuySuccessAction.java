/*
 * Alpha action that, once its fade finishes, hides the pause dialog's purchase confirmation image
 * so it stops drawing.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

final class BuySuccessAction extends AlphaAction {
    final PauseDialog dialog;
    
    BuySuccessAction(PauseDialog dg) {
        super();
        this.dialog = dg;
    }
    
    
    @Override
    protected void end () {
        dialog.buySuccessImage.setVisible(false);
    }
}
