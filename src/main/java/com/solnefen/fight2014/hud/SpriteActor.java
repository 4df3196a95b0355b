/*
 * An actor that draws a Sprite built from a region; the sprite keeps its own bounds at (0, 0) with
 * the region's size, so the actor's position, size and color do not affect the drawing.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SpriteActor extends Actor
{
    Sprite sprite;

    public SpriteActor(final TextureRegion region)
    {
        sprite = new Sprite(region);
        sprite.setBounds(0.0F, 0.0F, region.getRegionWidth(),
                region.getRegionHeight());
    }
    
    public final void draw(final SpriteBatch spritebatch, final float parentAlpha)
    {
        sprite.draw(spritebatch, parentAlpha);
    }
}
