/*
 * Draws a multi-kill label followed by a number built from per-digit atlas regions. The first
 * setNumber slides the strip in from the left. Later calls made while it is still showing pulse
 * the digits through a separate scaler actor, whose scale draw reads. slideOut moves the strip off
 * again, and MultiKillSlideOutAction hides it at the end. Position lives in posX/posY, which
 * override getX, getY and setPosition, so move actions drive these fields; act skips both the
 * actor's and the scaler's actions while paused.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Logger;

public final class MultiKillActor extends Actor
{
    private static final int PADDING = 0;
    /**
     * This is null until the first setNumber, and draw and getWidth index it, so a number must be
     * set before the actor is shown or measured.
     */
    private TextureRegion[] currentDigits;
    private TextureRegion[] digitRegions;
    private float digitHeight;

    private float digitWidth;
    private float posX;
    private float posY;
    private boolean paused;
    /**
     * A bare actor used only to animate a scale that draw applies to the digits.
     */
    private Actor scaler;

    /**
     * True from setNumber until slideOut or hideAndReset; setNumber uses it to choose between
     * sliding in and pulsing.
     */
    boolean showing;

    public TextureRegion multiKillLabel;

    public MultiKillActor(final AssetStore uiAtlas)
    {
        multiKillLabel = uiAtlas.getRegion("multi_kill");
        digitRegions = new TextureRegion[10];
        for (int i = 0; i < 10; i++)
            digitRegions[i] = uiAtlas.getRegion(String.valueOf(i));

        // Every digit is drawn with the '0' region's width and the '1' region's height.
        digitWidth = digitRegions[0].getRegionWidth();
        digitHeight = digitRegions[1].getRegionHeight();
        scaler = new Actor();
        setVisible(false);
        paused = false;
    }
    
    public final void hideAndReset()
    {
        clearActions();
        scaler.clearActions();
        setVisible(false);
        showing = false;
        paused = false;
    }

    public final void setNumber(final String number)
    {
        // The number must hold only decimal digits; any other character leaves a null entry, which
        // getWidth and draw then dereference.
        currentDigits = new TextureRegion[number.length()];
        char[] chars;

        chars = number.toCharArray();
        for (int i = 0; i < number.length(); i++)
        {
            TextureRegion textureRegion = null;
            switch (chars[i])
            {
            case '0':
                textureRegion = digitRegions[0];
                break;
            case '1':
                textureRegion = digitRegions[1];
                break;
            case '2':
                textureRegion = digitRegions[2];
                break;
            case '3':
                textureRegion = digitRegions[3];
                break;
            case '4':
                textureRegion = digitRegions[4];
                break;
            case '5':
                textureRegion = digitRegions[5];
                break;
            case '6':
                textureRegion = digitRegions[6];
                break;
            case '7':
                textureRegion = digitRegions[7];
                break;
            case '8':
                textureRegion = digitRegions[8];
                break;
            case '9':
                textureRegion = digitRegions[9];
                break;
            }
            currentDigits[i] = textureRegion;
        }
        if (!showing)
        {
            Logger.log("TAG", "====multiKillActor=====开始显示");
            setVisible(true);
            clearActions();
            MoveToAction action;
            // The strip starts its full width off the left edge: a 256 px label plus two 33 px
            // digits starts at -322, then moves to x 0 over 0.1 s.
            posX = -getWidth();
            action = Actions.moveTo(0.0F, posY, 0.1F, Interpolation.swing);
            addAction(action);
        }else
        {
            // A pulse to 1.5 and back to 1 that takes 0.08 s in all.
            SequenceAction sequenceaction = Actions.sequence(Actions.scaleTo(1.5F, 1.5F, 0.04F, Interpolation.bounce),
                    Actions.scaleTo(1.0F, 1.0F, 0.04F, Interpolation.bounce));
            scaler.addAction(sequenceaction);
        }
        showing = true;
    }
    
    public final void setPaused(final boolean paused)
    {
        this.paused = paused;
    }
    
    public final void act(final float delta)
    {
        if (!paused)
        {
            // The scaler is not on the stage, so it only advances because it is stepped here.
            super.act(delta);
            scaler.act(delta);
        }
    }
    
    public final void slideOut()
    {
        // showing is cleared now, so a setNumber during the slide slides in again; otherwise
        // MultiKillSlideOutAction hides the actor when the slide finishes.
        showing = false;
        MoveToAction movetoaction = new MultiKillSlideOutAction(this);
        movetoaction.setX(-getWidth());
        movetoaction.setY(posY);
        movetoaction.setDuration(0.1F);
        movetoaction.setInterpolation(Interpolation.swing);
        addAction(movetoaction);
    }
    
    public final void draw(final SpriteBatch spritebatch, final float parentAlpha)
    {
        spritebatch.draw(multiKillLabel, posX, posY);
        for (int i = 0; i < currentDigits.length; i++)
        {
            // Digit i is placed at posX + 85 + 33·i (256 − 171 = 85), so the third digit sits at
            // posX + 151, and it is scaled about its bottom-left corner.
            spritebatch.draw(currentDigits[i],
                    33 * i + (posX + 256.0F - 171.0F), posY, 0.0F, 0.0F,
                    digitWidth, digitHeight, scaler.getScaleX(), scaler.getScaleY(), 0.0F);
        }
    }
    
    public final float getWidth()
    {
        // The width is the sum of the label and digit region widths (PADDING is 0), not the 33 px
        // spacing that draw uses.
        int width = multiKillLabel.getRegionWidth() + PADDING;
        for (int i = 0; i < currentDigits.length; i++)
        {
            width += currentDigits[i].getRegionWidth();
        }
        
        return width;
    }
    
    public final float getX()
    {
        return posX;
    }
    
    public final float getY()
    {
        return posY;
    }

    public final void setPosition(final float x, final float y)
    {
        Logger.log("TAG", "====x=" + x + "===y=" + y);
        // The values go to posX/posY only; Actor's own x and y stay unchanged, and draw and the
        // move actions use these fields.
        posX = x;
        posY = y;
    }
}
