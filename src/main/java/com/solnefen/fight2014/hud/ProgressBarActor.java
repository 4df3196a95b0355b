/*
 * Draws a track image, a fill image stretched horizontally by a percent, and the percent as text
 * centred on the bar. progress is read as 0–100 and is not clamped.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.Assets;

public final class ProgressBarActor extends Actor
{

    private TextureRegion fillRegion;
    private TextureRegion trackRegion;
    private float progress;
    private BitmapFont font;

    public ProgressBarActor(TextureRegion fillRegion, TextureRegion trackRegion)
    {
        this.fillRegion = fillRegion;
        this.trackRegion = trackRegion;
        font = Assets.getFont();
        setWidth(trackRegion.getRegionWidth());
        setHeight(trackRegion.getRegionHeight());
    }

    public final float getProgress()
    {
        return progress;
    }

    public final void setProgress(final float progress)
    {
        this.progress = progress;
    }

    public final void draw(final SpriteBatch spritebatch, final float parentAlpha)
    {
        Color color = getColor();
        spritebatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        float y = getY();
        spritebatch.draw(trackRegion, x, y);
        // The fill is inset 4 px right and 4 px up from the track origin (332 − 328 and 437 −
        // 433).
        float barX = 332.0F + x - 328.0F;
        float barY = 437.0F + y - 433.0F;
        // At progress 50 with a 200 px fill region the drawn fill is 100 px wide.
        float barWidth = fillRegion.getRegionWidth() * progress / 100.0F;
        float barHeight = fillRegion.getRegionHeight();
        spritebatch.draw(fillRegion, barX, barY, barWidth, barHeight);

        // The shared font is reset before and after drawing, so the 2/3 scale does not carry over
        // to other users.
        Assets.resetFont();

        font.setScale(0.6666667F);
        // The int cast truncates: 99.9 shows as "99%".
        String text = ((int) progress) + "%";
        TextBounds bounds = font.getBounds(text);
        // The text is centred on the actor width and placed around half the fill height, raised 3
        // px.
        font.draw(spritebatch, text, getWidth() / 2.0F + x - bounds.width / 2.0F,
                y + fillRegion.getRegionHeight() / 2 + bounds.height / 2.0F + 3.0F);

        Assets.resetFont();
    }
}
