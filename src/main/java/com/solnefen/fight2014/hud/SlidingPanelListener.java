/*
 * Routes releases on the sliding panel's buttons by their numeric name: "1" slides the panel down
 * and stays in the game, and "2" slides it down and switches to recharge once the slide ends.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlidingPanelListener extends ClickListener
{
    final SlidingPanel panel;

    SlidingPanelListener(final SlidingPanel panel)
    {
        super();
        this.panel = panel;
    }
    
    public final boolean touchDown(final InputEvent inputevent, final float x, final float y, final int pointer,
            final int button)
    {
        // Claiming touchDown makes the stage deliver the matching touchUp.
        return true;
    }

    public final void touchUp(final InputEvent inputevent, final float x, final float y, final int pointer,
            final int button)
    {
        // Names must parse as integers, and numbers other than 1 and 2 do nothing.
        switch (Integer.valueOf(inputevent.getListenerActor().getName()))
        {
        // 返回游戏
        case 1:
            panel.slideDown(false);
            break;
        // 迁移到充值界面
        case 2:
            panel.slideDown(true);
            break;
        }
    }

}
