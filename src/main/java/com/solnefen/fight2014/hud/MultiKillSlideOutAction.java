/*
 * A move action whose end clears the owner's showing flag and hides it, which finishes the
 * slide-out started by MultiKillActor.slideOut.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

final class MultiKillSlideOutAction extends MoveToAction
{
    final MultiKillActor owner;

    MultiKillSlideOutAction(final MultiKillActor owner)
    {
        super();
        this.owner = owner;
    }
    
    protected final void end()
    {
        owner.showing = false;
        owner.setVisible(false);
    }
}
