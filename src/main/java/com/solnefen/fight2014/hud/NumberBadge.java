/*
 * Draws a number badge: a background image with a scaled icon and a digit display layered on top,
 * with the icon and digits kept at fixed offsets from the badge. Each y is given top-down and is
 * flipped against an 800-unit height. The digits' x is taken from getX() inside setNumber, so setX
 * must come before setNumber.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class NumberBadge extends Image {
	String text = "";
	Image icon;
	DigitalDisplay label;

	public NumberBadge(Drawable drawable, Image icon) {
		super(drawable);
		this.icon = icon;
		icon.setScale(0.7f);
		this.label = new DigitalDisplay(1);
		label.setText(text);
		label.setScaleAndSpacing(0.5f, 6);
	}

	public final void setNumber(int number) {
		this.text = String.valueOf(number);
		label.setText(text);
		label.setScaleAndSpacing(0.5f, 6);
		// Shorter numbers sit further right. For example, 7 gives x + 53, 42 gives x + 51, and 350
		// gives x + 45. A negative such as -5 counts its sign, so it has length 2.
		switch (text.length()) {
		case 0:
		case 1:
			label.setX(getX() + 53);
			break;
		case 2:
			label.setX(getX() + 51);
			break;
		default:
			label.setX(getX() + 45);
			break;
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		icon.draw(batch, parentAlpha);
		label.draw(batch, parentAlpha);
	}
	
	@Override
	public final void setX(float x) {
		super.setX(x);
		icon.setX(7 + x);
	}
	@Override
	public final void setY(float y) {
		super.setY(800 - y - getHeight());
		// The icon height is multiplied by 0.7 to match the constructor's setScale, because
		// getHeight() returns the unscaled height.
		icon.setY(800 - (7 + y) - icon.getHeight() * 0.7f);
		// The digit display gets y + 37 with no 800 flip, unlike the badge and the icon.
		label.setY(37 + y);
	}
}
