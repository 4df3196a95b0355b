/*
 * Handles the bomb button during play: touchDown accepts a touch only in the PLAY state, and
 * touchUp spends one bomb from screen.progress and applies its effects through the shared
 * GameScreen fields. The bomb damages the enemies and aerolites present, resets enemy bullets,
 * pauses the shield controller, missile spawner and wave controller, and slows every enemy.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.boss.ObstacleSprite;
import com.solnefen.fight2014.boss.Bullet;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.data.GameStates.GameState;

final class BombButtonListener extends ClickListener {
	final GameScreen screen;
	
	BombButtonListener(GameScreen s) {
		this.screen = s;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return (screen.state == GameState.PLAY);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		int count = screen.progress.getBombCount();
		if(count > 0) {
			count--;
			// The lowered count is stored only when the explosion effect is idle, so tapping again
			// while it plays spends nothing; with a count of 0 nothing happens at all.
			if(! screen.explodeEffect.isActive()) {
				screen.playerPlane.startInvincibility(2);
				screen.explodeEffect.play();
				// Moving the effect to the highest z-index puts it last among its parent's
				// children, so it draws above the other actors there.
				screen.explodeEffect.setZIndex(Integer.MAX_VALUE);
				screen.progress.setBombCount(count);
				screen.bombButton.setNumber(count);
				
				// Every enemy and aerolite present at this moment takes the bomb damage once,
				// and every enemy bullet present is reset.
				for(int i = 0; i < screen.enemyPlanes.size; i++)
					screen.enemyPlanes.get(i).takeDamage(screen.progress.getBombDamage());
				
				for(int i = 0; i < screen.enemyBullets.size; i++)
					((Bullet) screen.enemyBullets.get(i)).reset();
				
				for(int i = 0; i < screen.aerolites.size; i++) {
					((ObstacleSprite) screen.aerolites.get(i)).takeDamage(screen.progress.getBombDamage());
				}
				
				screen.shieldController.triggerPause(screen.progress.getBombDamage());
				screen.missileSpawner.triggerPause(screen.progress.getBombDamage());
				
				screen.waveController.startPause();
				for(EnemyActor target: screen.enemyPlanes) {
					target.startSlow();
				}
			}
		}
		super.touchUp(event, x, y, pointer, button);
	}
}
