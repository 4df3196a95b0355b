/*
 * Moves the player's plane by touch drag while the game is in PLAY. touchDown records the touch
 * point as the drag origin. touchDragged moves posX/posY, hitBox and bounds by the offset from
 * that origin, checking each axis on its own.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.GameStates;

final class PlaneDragListener extends ClickListener {
	final UserPlane plane;

	PlaneDragListener(UserPlane plane) {
		this.plane = plane;
	}

	@Override
	public final boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		if (plane.game.state == GameStates.GameState.PLAY){
			plane.originX = x;
			plane.originY = y;
		}
		// Returning true claims the touch, so this listener keeps getting the drag events.
		return true;
	}
	
	@Override
	public final void touchDragged (InputEvent event, float x, float y, int pointer) {
		// Drags are ignored once health is zero or below, or while the plane is disabled.
		if (plane.game.state == GameStates.GameState.PLAY && plane.getHealth() > 0){
			float deltaX = x - plane.originX;
			float deltaY = y - plane.originY;
			if (!plane.disabled) {
				plane.posX += deltaX;
				plane.hitBox.x = plane.posX;
				// only accept the horizontal move while the plane stays inside the allowed area
				if (plane.hitBox.x > -35 && (plane.hitBox.x + plane.hitBox.width) < 515){
					plane.originX = x;
					plane.bounds.x += deltaX;
				}else {
					// A rejected move rolls back posX and keeps the old originX, so the next delta
					// counts from the last accepted point. With origin 100, a drag to 130 is
					// rejected; the next event at 120 gives a delta of 20.
					plane.posX -= deltaX;
					plane.hitBox.x = plane.posX;
				}
				plane.posY += deltaY;
				plane.hitBox.y = plane.posY;
				// The vertical limits are -20 and 820, handled the same way.
				if (plane.hitBox.y > -20 && (plane.hitBox.y + plane.hitBox.height) < 820){
					plane.originY = y;
					plane.bounds.y += deltaY;
				}else {
					plane.posY -= deltaY;
					plane.hitBox.y = plane.posY;
				}
			}
		}
	}
	
	@Override
	public final void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
	}

}
