/*
 * Draws text with the font from Assets at the label's own scale, and wraps it at a pixel width
 * when wrapWidth is not -1. setText runs the wrapper, which also records the width getWidth
 * reports. getHeight is the font's cap height times the y scale. setColor sets the font's colour,
 * not the actor's.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;

/**
 * 文字标签
 * 
 */
public final class TextLabel extends Actor {

	String text = "";
	int wrapWidth = -1;

	private float textWidth;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;

	BitmapFont font;

	public TextLabel() {
		font = Assets.getFont();
		Color color = new Color();
		color.set(0.95f, 0.94f, 0.9f, 1f);
		setColor(color);
		wrapWidth = -1;
	}

	// Breaks the text into lines no wider than wrapWidth (-1 means no wrapping)
	private String wrap(String input) {
		Assets.resetFont();
		String result = input;
		if (wrapWidth == -1) {
			textWidth = font.getBounds(result).width;
			return result;
		}
		// In wrap mode getWidth reports wrapWidth itself, not the width of the longest line.
		textWidth = wrapWidth;
		int testPos = 1;
		int prev = 0;
		result = "";
		BitmapFont.TextBounds textBounds = new BitmapFont.TextBounds();
		// The slice from prev to testPos grows one character at a time and breaks before its last
		// one once it is as wide as wrapWidth. With 10-wide characters and wrapWidth 25, the
		// 30-wide three-character slice breaks after two. An empty input skips the loop and yields
		// an empty string.
		while (testPos <= input.length()) {
			textBounds = font.getBounds(input, prev, testPos);
			if (textBounds.width >= wrapWidth) {
				testPos -= 1;
				Logger.debug("substring", input.substring(prev, testPos));
				result += input.substring(prev, testPos) + "\n";
				prev = testPos;
			}
			testPos += 1;
		}
		result += input.substring(prev, input.length());
		return result;
	}

	public void setText(int i) {
		text = wrap(String.valueOf(i));
	}

	public void setText(String _text) {
		text = wrap(_text);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		Assets.resetFont();
		// The scale is applied only for this draw, between the two font resets.
		font.setScale(scaleX, scaleY);
		font.drawMultiLine(batch, text, getX(), getY());
		Assets.resetFont();
		super.draw(batch, parentAlpha);
	}

	public float getHeight() {
		return font.getCapHeight() * scaleY;
	}

	public float getWidth() {
		return textWidth;
	}

	public void setColor(Color color) {
		font.setColor(color);
	}

	public void setScale(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	public void setScale(float x, float y) {
		this.scaleX = x;
		this.scaleY = y;
	}
}
