/*
 * Handles releases on the confirm dialog's buttons. Mode is set to 1, so a release always hides
 * the dialog: OK (name "4") then switches to the recharge screen, and cancel (name "5") only hides
 * it.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;

final class ConfirmDialogListener extends ClickListener
{
    final ConfirmDialog dialog;
    private final int mode;

    ConfirmDialogListener(final ConfirmDialog dialog)
    {
        super();
        this.mode = 1;
        this.dialog = dialog;
    }

    public final boolean touchDown(final InputEvent inputevent, final float x, final float y, final int pointer,
            final int button)
    {
        // Returning true claims the touch so the matching touchUp is delivered.
        return true;
    }

    public final void touchUp(final InputEvent inputevent, final float x, final float y, final int pointer,
            final int button)
    {
        // The listener actor's name must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        final int buttonId = Integer.valueOf(inputevent.getListenerActor().getName());
        if (this.mode == 2)
        {
            dialog.setVisible(false);
        }
        else
        {
            switch (buttonId)
            {
            case 4:
                dialog.setVisible(false);
                // 迁移到充值界面
                ((MainActivity) Gdx.app).switchScreen(ScreenType.RECHARGE);
                break;
            case 5:
                dialog.setVisible(false);
                break;
            }
        }
    }

}
