/*
 * Handles releases on the settings panel by testing the release point against SettingsPanel's
 * music and sound toggle rectangles and flipping the matching static flag in SoundPlayer. The
 * music change is applied at once through applyMusicSetting, while the sound flag is only stored.
 */
package com.solnefen.fight2014.settings;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.solnefen.fight2014.util.SoundPlayer;

final class ToggleInputListener extends InputListener
{
    final SettingsPanel screen;

    ToggleInputListener(final SettingsPanel settingsPanel)
    {
        super();
        screen = settingsPanel;
    }
    
    public final boolean touchDown(final InputEvent inputevent, final float x, final float y, final int pointer,
            final int button)
    {
        return true;
    }
    
    public final void touchUp(final InputEvent inputevent, final float x, final float y, final int pointer,
            final int button)
    {
        boolean flag = true;
        // The panel's shared touchPoint vector is reused for each release and holds coordinates in
        // the listener actor's local space.
        screen.touchPoint.x = x;
        screen.touchPoint.y = y;
        // The two tests are independent, so a point inside both rectangles flips both settings.
        if (screen.musicToggleBounds.contains(screen.touchPoint))
        {
            SoundPlayer.musicEnabled = !SoundPlayer.musicEnabled;
            SoundPlayer.applyMusicSetting();
        }
        if (screen.soundToggleBounds.contains(screen.touchPoint))
        {
            // flag ends true when sound was off and false when it was on, so this toggles
            // soundEnabled.
            if(!SoundPlayer.soundEnabled)
            {
                
            }
            else
            {
                flag = false;
            }
            SoundPlayer.soundEnabled = flag;
        }
    }
}
