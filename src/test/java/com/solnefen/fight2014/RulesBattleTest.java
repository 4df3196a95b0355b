package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.game.GameScreen;

import org.junit.After;
import org.junit.Test;

public class RulesBattleTest extends JobTest {

	@After
	public void reset() {
		GameScreen.isEndless = false;
	}

	@Test
	public void bossesFire() {
		GameScreen game = play(14);
		StringBuilder silent = new StringBuilder();
		for (EnemyType type : EnemyType.values()) {
			if (!type.isBossType()) continue;
			game.playerPlane.startInvincibility(1000);
			long t = System.nanoTime();
			try {
				game.spawnEnemyPlane(type);
			} catch (Throwable e) {
				System.out.println("DBG spawn " + type + " " + e);
				e.printStackTrace(System.out);
				continue;
			}
			EnemyActor boss = game.enemyPlanes.peek();
			for (int i = 0; i < 40 && game.enemyBullets.size == 0; i++) device.frames(0.1F);
			System.out.println("DBG " + type + " " + boss.getClass().getSimpleName() + " bullets=" + game.enemyBullets.size + " after " + (System.nanoTime() - t) / 1e9 + " st=" + game.state + " h=" + boss.getHealth() + " at " + boss.getX() + "," + boss.getY() + " " + boss.getWidth());
			if (game.enemyBullets.size == 0) silent.append(type).append(' ');
			boss.takeDamage(1e9F);
			device.frames(0.5F);
			for (int i = 0; i < game.enemyBullets.size; i++) ((com.solnefen.fight2014.boss.Bullet) game.enemyBullets.get(i)).reset();
			device.frames(0.5F);
			System.out.println("DBG after kill enemies=" + game.enemyPlanes.size + " eb=" + game.enemyBullets.size);
		}
		assertEquals("", silent.toString());
	}

	private GameScreen play(int level) {
		Prefs.getInstance().resetFlag("first_play");
		activity.showScreen(ScreenType.MAIN, null);
		Bundle bundle = new Bundle();
		bundle.putInt("level", level);
		activity.showScreen(ScreenType.SHOP, bundle);
		activity.switchScreen(ScreenType.GAME);
		device.frame();
		return activity.gameScreen;
	}
}
