/*
 * Draws a string of digits, plus a few extra symbols in some modes, as image glyphs from the digit
 * atlas, with one sprite per character at a fixed horizontal step. The constructor's mode picks
 * the glyph set. Modes 1 and 2 cut one strip into ten equal digit frames, and mode 3 loads ten
 * separate digit regions plus two extra symbols. setText must run before the first draw or
 * setScaleAndSpacing call, because it creates the sprite array both of them walk. The y passed to
 * setY is measured down from the top of an 800-unit-tall screen.
 */
package com.solnefen.fight2014.hud;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;

public final class DigitalDisplay extends Actor {
    private char[] chars;
    private TextureRegion[] glyphs;
    private Sprite[] sprites;
    private float scale = 1.0f;
    private float spacing = 22f;
    /**
     * Unscaled pixel height of the digit-0 glyph; set once in the constructor and used by setY and
     * getHeight.
     */
    private float height = 0f;
    /**
     * Sum of the region widths of the glyphs found by the last setText; spacing and scale are not
     * included.
     */
    private float width;
    
    private AssetStore atlas = Assets.getDigitAtlas();
    
    private TextureRegion[] digitRegions;
    /**
     * decimalPoint exists only in mode 1, and unitRegion and nameRegion only in mode 3; in other
     * modes they stay null.
     */
    private TextureRegion decimalPoint;
    private TextureRegion unitRegion;
    private TextureRegion nameRegion;

    public DigitalDisplay(int mode) {
        TextureRegion layerRegion = null;
        
        switch(mode) {
        case 1:
        {
            layerRegion = atlas.getRegion("num1");
            decimalPoint = atlas.getRegion("dec");
        }
            break;
        case 2:
        {
            layerRegion = atlas.getRegion("num2");
        }
            break;
        case 3:
            {
                digitRegions = new TextureRegion[10];
                for(int i = 0; i < 10; ++i) {
                    
                    digitRegions[i] = atlas.getRegion(String.valueOf(i));
                    
                }
                
                unitRegion = atlas.getRegion("di");
                nameRegion = atlas.getRegion("ming");
            }              
            break;
        }
        
        // The mode must be 1, 2 or 3; any other value leaves layerRegion null and the split below
        // throws.
        if(mode != 3) {
            // The strip is split into ten equal columns; for example, a 225-pixel strip gives ten
            // 22-pixel frames, and the 5 leftover pixels on the right are dropped.
            TextureRegion[][] digitFrames = layerRegion.split(layerRegion.getRegionWidth() / 10, layerRegion.getRegionHeight());
            digitRegions = new TextureRegion[10];
            for(int i = 0; i < 10; ++i) {
                digitRegions[i] = digitFrames[0][i];
            }
        }

        height = digitRegions[0].getRegionHeight();
        width = 0f;
    }

    /**
     * The scale reaches only the sprites made by the last setText, so this must be called again
     * after every setText.
     */
    public void setScaleAndSpacing (float scale, float spacing) {
        this.scale = scale;
        this.spacing = spacing;
        
        for (Sprite sprite : sprites) {
            if (sprite != null) sprite.setScale(this.scale);
        }
    }

    public void setText (String text) {
        // Width restarts at zero because it is summed again from the new glyphs below.
        width = 0f;
        chars = text.toCharArray();
        
        // picture glyph
        glyphs = new TextureRegion[chars.length];
        for(int i = 0, len = chars.length; i < len; ++i) {
            
            switch(chars[i]) {
            // '-' takes the decimal point when one exists and then falls through, so in mode 3 the
            // unit glyph replaces it, and in mode 2 it stays null.
            case '-': 
                if (decimalPoint != null) glyphs[i] = decimalPoint;
                // falls through
            case '第':
            {
                if (unitRegion != null) glyphs[i] = unitRegion;
            }
            break;
            case '0':
                glyphs[i] = digitRegions[0];
                break;
            case '1': 
                glyphs[i] = (digitRegions[1]);break;
            case '2': 
                glyphs[i] = (digitRegions[2]);break;
            case '3': 
                glyphs[i] = (digitRegions[3]);break;
            case '4':
                glyphs[i] = (digitRegions[4]);break;
            case '5': 
                glyphs[i] = (digitRegions[5]);break;
            case '6': 
                glyphs[i] = (digitRegions[6]);break;
            case '7':
                glyphs[i] = (digitRegions[7]);break;
            case '8': 
                glyphs[i] = (digitRegions[8]);break;
            case '9': 
                glyphs[i] = (digitRegions[9]);break;
            case '名':
            {
                glyphs[i] = nameRegion;
            }
            break;
            // Any other character gets no glyph and no sprite, but it still takes up one spacing
            // step when drawn.
            default: 
                glyphs[i] = null;
                break;
            }
        }
        
        sprites = new Sprite[chars.length];
        for(int i = 0; i < chars.length; ++i) {
            if (glyphs[i] == null) continue;
            sprites[i] = new Sprite(glyphs[i]);
            // Width adds raw region widths, while the drawn positions come from index times
            // spacing, so the two need not agree.
            width += glyphs[i].getRegionWidth();
        }
    }

    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        // The actor's color, times the parent alpha, tints both the batch and each sprite, so
        // fades applied to the display reach the glyphs.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        for(int i = 0; i < sprites.length; ++i) {
            if(sprites[i] != null) {
                sprites[i].setColor(color.r, color.g, color.b, color.a * parentAlpha);
                // Character i sits at x plus i times spacing; for example, index 3 with spacing 15
                // is placed 45 units right of the actor's x.
                sprites[i].setPosition(getX() + i * spacing, getY());
                sprites[i].draw(batch);
            } else {
                // A null slot, from a character with no glyph, is not drawn; instead a message
                // naming its index is passed with the current activity to the call below.
                Activity activity = (Activity) Gdx.app;
                
                com.umeng.a.a_2.a(activity, "UnCaught Exception in Digital.java, the index " + i + " in array digitalSprites is null");
            }
        }
    }

    @Override
    public float getHeight () {
        return height;
    }

    @Override
    public float getWidth () {
        return width;
    }

    @Override
    public void setY (float y) {
        // Converts a top-down y to the stage's bottom-up y: with height 30, setY(100) stores 800 -
        // 100 - 30 = 670.
        super.setY(800.0f - y - height);
    }
    
    
    
}
