/*
 * A panel that slides between y 801 above the screen and y 88, with two buttons it positions,
 * draws and hit-tests itself instead of holding them as children. slideUp sets expanded when the
 * move ends, and hit responds only after that. slideDown hides the panel when it finishes, clears
 * dismissed, and switches to recharge when asked. The buttons are named "1" and "2" for
 * SlidingPanelListener, and every setPosition moves them along with the panel.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.util.ImageButton;

public final class SlidingPanel extends Actor
{

    /**
     * Set by callers through setDismissed and cleared by SlidingPanelDownAction when a slide-down
     * ends.
     */
    boolean dismissed;
    /**
     * Set by SlidingPanelUpAction when the slide-up ends; hit returns null until then.
     */
    boolean expanded;
    private Vector2 scratchPoint;
    private TextureRegion background;
    private Image primaryButton;
    private ImageButton secondaryButton;

    public SlidingPanel(final TextureRegion background, final TextureRegion primaryRegion, final TextureRegion secondaryRegions[])
    {
        dismissed = false;
        expanded = false;
        this.background = background;
        primaryButton = new Image(primaryRegion);
        secondaryButton = new ImageButton(secondaryRegions);
        scratchPoint = new Vector2();
        setWidth(background.getRegionWidth());
        setHeight(background.getRegionHeight());
        // Centred on a 480 px width with int division, so a 341 px background is placed at x 69,
        // not 69.5.
        setPosition((480 - background.getRegionWidth()) / 2, 801F);
        primaryButton.setName("1");
        secondaryButton.setName("2");
        final SlidingPanelListener listener = new SlidingPanelListener(this);
        primaryButton.addListener(listener);
        secondaryButton.addListener(listener);
    }

    public final void setDismissed(final boolean dismissed)
    {
        this.dismissed = dismissed;
    }

    public final boolean isDismissed()
    {
        return dismissed;
    }

    public final void act(final float delta)
    {
        // Actions, including a running slide, advance only while the panel is visible.
        if (isVisible()) 
            super.act(delta);
    }
    
    public final void slideUp()
    {
        MoveToAction movetoaction = new SlidingPanelUpAction(this);
        // The same horizontal centre as the constructor, but in float, with 88 as the resting y.
        movetoaction.setPosition((480.0F - getWidth()) / 2.0F, 88.0F);
        movetoaction.setInterpolation(Interpolation.swing);
        movetoaction.setDuration(0.2F);
        addAction(movetoaction);
    }

    public final void slideDown(final boolean gotoRecharge)
    {
        MoveToAction movetoaction = new SlidingPanelDownAction(this, gotoRecharge);
        movetoaction.setPosition((480.0F - getWidth()) / 2.0F, 801F);
        movetoaction.setInterpolation(Interpolation.swingIn);
        movetoaction.setDuration(0.2F);
        addAction(movetoaction);
    }

    public final void draw(final SpriteBatch spritebatch, final float parentAlpha)
    {
        Color color = getColor();
        spritebatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        spritebatch.draw(background, getX(), getY());
        // The buttons have no parent, so they are drawn here, with the primary one drawn last and
        // on top.
        secondaryButton.draw(spritebatch, parentAlpha);
        primaryButton.draw(spritebatch, parentAlpha);
    }

    public final Actor hit(final float x, final float y, final boolean touchable)
    {
        if(!expanded) return null;
        // The point is taken to the panel's parent space and then into each button's local space,
        // because the buttons are placed in parent coordinates. The primary button is tried first,
        // then the secondary, then the panel itself.
        scratchPoint.set(x, y);
        localToParentCoordinates(scratchPoint);
        primaryButton.parentToLocalCoordinates(scratchPoint);
        Actor actor = primaryButton.hit(scratchPoint.x, scratchPoint.y, touchable);
        if(actor == null)
        {
            scratchPoint.set(x, y);
            localToParentCoordinates(scratchPoint);
            secondaryButton.parentToLocalCoordinates(scratchPoint);
            actor = secondaryButton.hit(scratchPoint.x, scratchPoint.y, touchable);
            if(actor == null) actor = super.hit(x, y, touchable);
        }
        return actor;
    }

    public final void setPosition(final float x, final float y)
    {
        super.setPosition(x, y);
        // With the panel at (69, 88), primary lands at (472, 670) and secondary at (103, 313).
        primaryButton.setPosition(411.0F + x - 8.0F, (y + 713F) - 131F);
        secondaryButton.setPosition(42.0F + x - 8.0F, (y + 713F) - 488F);
    }

    public final void setVisible(final boolean visible)
    {
        super.setVisible(visible);
    }
}
