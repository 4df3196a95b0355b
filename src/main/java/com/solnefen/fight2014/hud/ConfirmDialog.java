/*
 * Shows a modal confirm dialog: a dark background, the dialog image, and OK and cancel buttons
 * that share one ConfirmDialogListener, which tells them apart by the names "4" and "5". The
 * dialog starts hidden. setVisible(true) brings it to the front and plays a 0.5 s elastic zoom
 * from (240, 400) to (32.5, 265.5). clear removes only actions and listeners and keeps the child
 * actors, so the same dialog can be shown again.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;

public final class ConfirmDialog extends Group
{
    private AssetStore uiAtlas;
    private AssetStore dialogAtlas;
    private TextureRegion background;
    Image dialogImage;
    private ImageButton cancelButton;
    private ImageButton okButton;

    public ConfirmDialog()
    {
        this.uiAtlas = Assets.getUiAtlas();
        this.dialogAtlas = Assets.getDialogAtlas();
        final TextureRegion okRegions[] =
        { this.uiAtlas.getRegion("ensure"), this.uiAtlas.getRegion("ensure_pressed") };
        final TextureRegion cancelRegions[] =
        { this.uiAtlas.getRegion("cacel"), this.uiAtlas.getRegion("cancel_pressed") };
        this.background = this.dialogAtlas.getRegion("dark_background");

        this.dialogImage = new Image(this.uiAtlas.getRegion("dialog_bg"));
        this.addActor(this.dialogImage);

        this.cancelButton = new ImageButton(cancelRegions);
        this.okButton = new ImageButton(okRegions);

        // Both buttons sit at y = 305 minus the dialog image height; a 200 px tall image puts them
        // at y 105.
        this.cancelButton.setPosition(224.5F, 305.0F - dialogImage.getHeight());
        this.okButton.setPosition(36.5F, 305.0F - dialogImage.getHeight());

        this.addActor(cancelButton);
        this.addActor(okButton);

        // The names are numeric strings because the listener reads them back with Integer.valueOf.
        this.okButton.setName(String.valueOf(4));
        this.cancelButton.setName(String.valueOf(5));

        final ConfirmDialogListener l = new ConfirmDialogListener(this);

        this.okButton.addListener(l);
        this.cancelButton.addListener(l);

        this.setVisible(false);
    }

    public final void clear()
    {
        clearActions();
        clearListeners();
    }

    public final void clearActions()
    {
        // Each action is detached from this actor before the array is emptied, walking from the
        // last index down.
        for (int i = this.getActions().size - 1; i >= 0; --i)
            getActions().get(i).setActor(null);
        getActions().clear();
    }

    public final void clearListeners()
    {
        this.getListeners().clear();
        this.getCaptureListeners().clear();
    }

    public final void draw(final SpriteBatch spritebatch, final float parentAlpha)
    {
        Color color = getColor();
        spritebatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // The background is drawn before super.draw applies the group transform, so it lands at
        // the batch origin whatever the dialog's position or scale; its alpha follows the group
        // color times parentAlpha.
        spritebatch.draw(background, 0.0F, 0.0F);
        super.draw(spritebatch, parentAlpha);
    }

    public final void setVisible(final boolean visible)
    {
        super.setVisible(visible);
        if (visible)
        {
            // Integer.MAX_VALUE moves the dialog above every sibling.
            this.setZIndex(Integer.MAX_VALUE);
            clearActions();
            // Scale 0 at the start point makes the parallel move and scale grow the dialog out of
            // a point.
            super.setScale(0.0F);
            super.setPosition(240.0F, 400.0F);
            final ParallelAction action = Actions.parallel(Actions.moveTo(32.5F, 265.5F, 0.5F, Interpolation.elasticOut),
                    Actions.scaleTo(1.0F, 1.0F, 0.5F, Interpolation.elasticOut));
            addAction(action);
        }else{
            this.setZIndex(0);
        }
    }
}
