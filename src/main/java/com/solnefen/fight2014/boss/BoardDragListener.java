package com.solnefen.fight2014.boss;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.data.GameStates;

/**
 * Moves the plane by the drag delta, only in PLAY and while health is above zero.
 */
final class BoardDragListener extends ClickListener {
	final UserPlane board;

	BoardDragListener(UserPlane plane) {
		this.board = plane;
	}

	@Override
	public final boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		if (board.game.state == GameStates.GameState.PLAY){
			board.originX = x;
			board.originY = y;
		}
		// Returning true claims the touch, so later drag events for this pointer reach this
		// listener.
		return true;
	}
	
	@Override
	public final void touchDragged (InputEvent event, float x, float y, int pointer) {
		if (board.game.state == GameStates.GameState.PLAY && board.getHealth() > 0){
			// Deltas are measured from the last accepted touch point. Each axis is checked and
			// rolled back on its own.
			float deltaX = x - board.originX;
			float deltaY = y - board.originY;
			if (!board.disabled) {
				board.posX += deltaX;
				board.hitBox.x = board.posX;
				// only accept the horizontal move while the plane stays inside the allowed area
				if (board.hitBox.x > -35 && (board.hitBox.x + board.hitBox.width) < 515){
					board.originX = x;
					board.bounds.x += deltaX;
				}else {
					// Rejected move: the origin is kept, so the next delta still counts from the
					// last accepted point.
					board.posX -= deltaX;
					board.hitBox.x = board.posX;
				}
				board.posY += deltaY;
				board.hitBox.y = board.posY;
				// Same rule vertically: the hitBox must stay between -20 and 820.
				if (board.hitBox.y > -20 && (board.hitBox.y + board.hitBox.height) < 820){
					board.originY = y;
					board.bounds.y += deltaY;
				}else {
					board.posY -= deltaY;
					board.hitBox.y = board.posY;
				}
			}
		}
	}
	
	@Override
	public final void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
	}

}
