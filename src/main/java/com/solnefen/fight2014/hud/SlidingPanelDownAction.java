/*
 * Finishes a slide-down: the panel is hidden and its dismissed flag cleared. When built with
 * gotoRecharge true, the app then switches to the recharge screen, which requires Gdx.app to be a
 * MainActivity.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;

final class SlidingPanelDownAction extends MoveToAction
{
    final SlidingPanel panel;
    private final boolean rechargeOnEnd;
    
    SlidingPanelDownAction(final SlidingPanel panel, final boolean gotoRecharge)
    {
        super();
        this.panel = panel;
        rechargeOnEnd = gotoRecharge;
    }
    
    protected final void end()
    {
        panel.setVisible(false);
        panel.dismissed = false;
        // The screen switch waits until the panel has fully left the screen.
        if(rechargeOnEnd)
        {
            ((MainActivity)Gdx.app).switchScreen(ScreenType.RECHARGE);
        }
    }
}
