/*
 * A move action that marks the panel expanded once the slide-up finishes, which turns on
 * SlidingPanel.hit.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

final class SlidingPanelUpAction extends MoveToAction
{
    final SlidingPanel panel;
    
    SlidingPanelUpAction(final SlidingPanel panel)
    {
        super();
        this.panel = panel;
    }
    
    protected final void end()
    {
        panel.expanded = true;
    }
}
