package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.solnefen.fight2014.boss.BossAddBlood;
import com.solnefen.fight2014.boss.BulletPickup;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.game.GameScreen;

import org.junit.After;
import org.junit.Test;

public class RulesBattleTest extends JobTest {

	@After
	public void reset() {
		GameScreen.isEndless = false;
	}

	/** J14/J19 boss table: endless level -8 warns, brings the split boss BOSS6 with its bar, splits at 75 %, and clears. */
	@Test
	public void endlessBossWarnsSplitsAndClears() {
		GameScreen game = play(-8);
		for (int i = 0; i < 15 && game.progressBar.getStage() == null; i++) device.frames(0.1F);
		assertNotNull(game.progressBar.getStage());
		for (int i = 0; i < 60 && game.enemyPlanes.size == 0; i++) device.frames(0.1F);
		EnemyActor boss = game.enemyPlanes.first();
		assertEquals(EnemyType.BOSS6, boss.getType());
		assertNotNull(game.rageGauge.getStage());
		boss.takeDamage(boss.getMaxHealth() * 0.3F);
		device.frames(0.2F);
		assertEquals(EnemyType.BOSS6_1, game.enemyPlanes.get(1).getType());
		for (int i = 0; i < 40 && game.enemyPlanes.size > 0; i++) {
			for (EnemyActor e : game.enemyPlanes) e.takeDamage(e.getMaxHealth());
			device.frames(0.2F);
		}
		assertTrue(game.waveController.isLevelComplete());
	}

	/** Pools: a restart takes back every enemy; a reused enemy comes back neither slowed nor frozen. */
	@Test
	public void reusedEnemiesStartClean() {
		GameScreen game = play(1);
		EnemyActor enemy = game.enemyFactory.obtainEnemy(EnemyType.ENEMY2);
		enemy.startSlow();
		enemy.freeze();
		activity.onBackPressed();
		activity.showScreen(ScreenType.SHOP, levelBundle(1));
		activity.switchScreen(ScreenType.GAME);
		assertEquals(0, game.enemyPlanes.size);
		assertNull(enemy.getParent());
		assertSame(enemy, game.enemyFactory.obtainEnemy(EnemyType.ENEMY2));
		assertFalse((Boolean) field(enemy, "slowed"));
		assertFalse((Boolean) field(enemy, "frozen"));
	}

	/** J14 pickups: a weapon or health pickup that is off the screen leaves the stage, so the next one can come. */
	@Test
	public void pickupsLeaveTheScreen() {
		GameScreen game = play(1);
		for (int i = 0; i < 40 && game.state != GameState.PLAY; i++) device.frames(0.1F);
		BulletPickup weapon = (BulletPickup) field(game, "flyingEnemy");
		BossAddBlood blood = (BossAddBlood) field(game, "rareEnemy");
		weapon.spawnAt(600, 400);
		blood.launch(600, 400);
		stage().addActor(weapon);
		stage().addActor(blood);
		device.frames(0.1F);
		assertNull(weapon.getStage());
		assertNull(blood.getStage());
	}

	private GameScreen play(int level) {
		Prefs.getInstance().resetFlag("first_play");
		activity.showScreen(ScreenType.MAIN, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(level));
		activity.switchScreen(ScreenType.GAME);
		device.frame();
		return activity.gameScreen;
	}
}
