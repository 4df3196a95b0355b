/*
 * Closes the settings panel: on release it calls switchScreen(null) on the panel's activity, and
 * touchDown returns true so that the release is delivered.
 */
package com.solnefen.fight2014.settings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener extends ClickListener
{
    final SettingsPanel screen;
    
    CloseClickListener(final SettingsPanel settingsPanel)
    {
        super();
        screen = settingsPanel;
    }
    
    public final boolean touchDown(final InputEvent inputevent, final float x, final float y, final int pointer, final int button)
    {
        return true;
    }

    public final void touchUp(final InputEvent inputevent, final float x, final float y, final int pointer, final int button)
    {
        screen.activity.switchScreen(null);
    }
}
