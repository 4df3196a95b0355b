package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.math.Rectangle;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.boss.BossAddBlood;
import com.solnefen.fight2014.boss.Bullet;
import com.solnefen.fight2014.boss.BulletPickup;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.boss.SettlementStone;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.data.GameStates.StoneSize;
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
		for (int i = 0; i < 15 && game.bossWarning.getStage() == null; i++) device.frames(0.1F);
		assertNotNull(game.bossWarning.getStage());
		for (int i = 0; i < 60 && game.enemyPlanes.size == 0; i++) device.frames(0.1F);
		EnemyActor boss = game.enemyPlanes.first();
		assertEquals(EnemyType.BOSS6, boss.getType());
		assertNotNull(game.bossBloodBar.getStage());
		boss.takeDamage(boss.getMaxHealth() * 0.3F);
		device.frames(0.2F);
		assertEquals(EnemyType.BOSS6_1, game.enemyPlanes.get(1).getType());
		for (int i = 0; i < 40 && game.enemyPlanes.size > 0; i++) {
			for (EnemyActor e : game.enemyPlanes) e.takeDamage(e.getMaxHealth());
			device.frames(0.2F);
		}
		assertTrue(game.enemySpawner.isLevelComplete());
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

	/** J14 pickups: a weapon or health pickup that is off the screen leaves the stage, so the next one can come; a big stone above the plane homes straight down onto it and is collected. */
	@Test
	public void pickupsLeaveTheScreen() {
		GameScreen game = play(1);
		for (int i = 0; i < 40 && game.state != GameState.PLAY; i++) device.frames(0.1F);
		BulletPickup weapon = (BulletPickup) field(game, "bulletPickup");
		BossAddBlood blood = (BossAddBlood) field(game, "bloodPickup");
		weapon.spawnAt(600, 400);
		blood.launch(600, 400);
		stage().addActor(weapon);
		stage().addActor(blood);
		device.frames(0.1F);
		assertNull(weapon.getStage());
		assertNull(blood.getStage());
		SettlementStone stone = game.stonePool.obtain(StoneSize.BIG);
		Rectangle plane = game.playerPlane.getBounds();
		float x = plane.x + plane.width / 2 - stone.getWidth() / 2;
		stone.init(x, plane.y + plane.height / 2 - stone.getHeight() / 2 + 60);
		game.stones.add(stone);
		game.stoneGroup.addActor(stone);
		device.frame();
		assertEquals(x, stone.getX(), 0.01F);
		for (int i = 0; i < 20 && game.stones.contains(stone, true); i++) device.frames(0.05F);
		assertFalse(game.stones.contains(stone, true));
		assertFalse(stone.isOffscreen());
	}

	/** J14 aim: a target straight above lies at 90 degrees, straight below at -90; a linear bullet is drawn turned along its path. */
	@Test
	public void aimAndDrawAngle() {
		assertEquals(90F, AngleUtils.angleBetween(100, 300, 100, 200, false), 0F);
		assertEquals(-90F, AngleUtils.angleBetween(100, 100, 100, 200, false), 0F);
		GameScreen game = play(1);
		for (int i = 0; i < 40 && game.state != GameState.PLAY; i++) device.frames(0.1F);
		game.spawnEnemyBullet(BulletType.BULLET5, 0, 240, 600, 270, AimMode.LINEAR, 1, false);
		Bullet bullet = (Bullet) game.enemyBullets.peek();
		device.frame();
		assertEquals(0F, (Float) field(bullet, "drawAngle"), 0F);
	}

	/** J14 boss cycle: BOSS10's channel 5 fires its own count of volleys, then restarts channels 0 and 1. */
	@Test
	public void bossChannelFiresItsOwnCount() {
		GameScreen game = play(1);
		EnemyActor boss = game.enemyFactory.obtainEnemy(EnemyType.BOSS10);
		float[] timers = (float[]) field(boss, "timers");
		java.util.Arrays.fill(timers, -10000F);
		timers[5] = ((float[]) field(boss, "startTimes"))[5];
		int volleys = 0;
		while (timers[0] < 0 && volleys < 100) {
			boss.updateAndFire(10F);
			volleys++;
		}
		assertEquals(((int[]) field(boss, "repeatCounts"))[5], volleys);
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
