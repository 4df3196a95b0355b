/*
 * Plays the game through the activity in steps of simulated time, using device, activity and the
 * finder helpers from JobTest. It checks level 1 combat, the skill badges, the first-play guide,
 * and the shield and missile levels. toGame gets there the way a player does, through the level
 * map, the shop and two taps, and it clears the first-play flag unless the guide is wanted.
 * Several tests give the plane a huge amount of health so it can survive their long loops.
 */
package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.battle.ComboTracker;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.hud.GuideActor;
import com.solnefen.fight2014.hud.NumberBadge;
import com.solnefen.fight2014.util.Assets;


import org.junit.After;
import org.junit.Test;

public class BattleJobsTest extends JobTest {

	@After
	public void reset() {
		// isEndless is static, so it is set back after every test to keep one test's setting out
		// of the next.
		GameScreen.isEndless = false;
	}

	/** J14: drag the plane; it fires; level 1's ENEMY2 come, take hits, die, drop stones; kills, combo and gold count. */
	@Test
	public void j14PlayLevel() {
		GameScreen game = toGame(1, false);
		device.frames(1F);
		float x = game.playerPlane.getPlaneX();
		// The drag moves 40 px left, from x 240 to 200, so the plane's x must end 40 lower, give
		// or take 1.
		device.drag(240, 730, 200, 450);
		assertEquals(x - 40, game.playerPlane.getPlaneX(), 1F);
		// The plane gets 1e9 health so it stays alive through up to 150 steps of 0.2.
		game.playerPlane.setMaxHealth(1e9F);
		game.playerPlane.setHealth(1e9F);
		int kills = Assets.killCount, gold = game.progress.getGold();
		boolean fired = false, hit = false, stones = false;
		// Stops early once stones have appeared, gold has risen and the kill total has grown;
		// otherwise it runs all 150 steps.
		for (int i = 0; i < 150 && !(stones && game.progress.getGold() > gold && Assets.killCount > kills); i++) {
			device.frames(0.2F);
			for (EnemyActor e : game.enemyPlanes) {
				// Every enemy seen on every step must be ENEMY2.
				assertEquals(EnemyType.ENEMY2, e.getType());
				hit |= e.getHealth() < e.getMaxHealth();
			}
			stones |= game.stones.size > 0;
			fired |= game.userBullets.size > 0;
		}
		assertTrue(hit + " " + stones + " " + Assets.killCount + " " + game.progress.getGold() + " " + game.state, fired && hit && stones);
		assertTrue(Assets.killCount > kills);
		assertTrue(game.enemySpawner.getKilledEnemies() > 0);
		// Reads the private comboTracker field; entry 2 of its stats must have counted something.
		assertTrue(((ComboTracker) field(game, "comboTracker")).getStats()[2] > 0);
		assertTrue(game.progress.getGold() > gold);
	}

	/** J15: the blood pack heals, the shield blocks a hit, the nuke damages every enemy; counts spent and saved. */
	@Test
	public void j15Skills() {
		com.solnefen.fight2014.data.Prefs.open(activity);
		// Gives one each of the items in slots 0, 2 and 4 before the game starts.
		for (int slot : new int[] {0, 2, 4}) com.solnefen.fight2014.data.Prefs.setItemCount(GameConfig.itemNames[slot], 1);
		com.solnefen.fight2014.data.Prefs.close();
		GameScreen game = toGame(1, false);
		device.frames(3F);
		shoot(game, 300);
		// A 300 hit leaves at most 200, and the badge tapped next must bring health back to
		// exactly 500.
		assertTrue(game.playerPlane.getHealth() <= 200F);
		tap(badge(2));
		assertEquals(500F, game.playerPlane.getHealth(), 0F);
		tap(badge(0));
		// With the shield from badge 0 up, a second 300 hit must leave health at 500.
		shoot(game, 300);
		assertEquals(500F, game.playerPlane.getHealth(), 0F);
		// Waits up to 100 steps of 0.1 for the first enemy to appear.
		for (int i = 0; i < 100 && game.enemyPlanes.size == 0; i++) device.frames(0.1F);
		EnemyActor enemy = game.enemyPlanes.first();
		float health = enemy.getHealth();
		tap(badge(1));
		// The nuke should take bomb damage off that enemy's health, never below 0, within 60
		// either way.
		assertEquals(Math.max(0F, health - game.progress.getBombDamage()), enemy.getHealth(), 60F);
		// After a pause, each of the three item counts must read 0 from storage.
		device.pause(controller);
		com.solnefen.fight2014.data.Prefs.open(activity);
		for (int slot : new int[] {0, 2, 4}) assertEquals(0, com.solnefen.fight2014.data.Prefs.getItem(GameConfig.itemNames[slot])[0]);
		com.solnefen.fight2014.data.Prefs.close();
	}

	/** J20: the first game shows the guide; three taps end it, play starts and the flag is saved; the next game has no guide. */
	@Test
	public void j20FirstPlay() {
		GameScreen game = toGame(1, true);
		device.frames(1F);
		GuideActor guide = find(GuideActor.class, null);
		assertNotNull(guide);
		assertEquals(GameState.START, game.state);
		// Three taps at the screen centre must take the guide off the stage and move the game to
		// PLAY.
		for (int i = 0; i < 3; i++) device.tap(240, 400);
		assertNull(guide.getStage());
		assertEquals(GameState.PLAY, game.state);
		assertFalse(Prefs.getInstance().getFlag("first_play"));
		activity.onBackPressed();
		// The second start, on level 2 with heti 0, must show no guide.
		activity.showScreen(ScreenType.SHOP, levelBundle(2));
		activity.setHetiIndex(0);
		activity.switchScreen(ScreenType.GAME);
		device.frame();
		assertNull(find(GuideActor.class, null));
		assertNotNull(field(game, "hetiIntro"));
	}

	/** J19: level 7 brings shield enemies, level 14 missile rain, which can be cleared to a win. */
	@Test
	public void j19SpecialLevels() {
		GameScreen game = toGame(7, false);
		int seen = 0;
		for (int i = 0; i < 15 && seen < 3; i++) {
			device.frames(0.2F);
			// seen keeps the largest number of shield enemies present at one time; the loop ends
			// once it reaches 3 or after 15 steps.
			seen = Math.max(seen, game.shieldController.getEnemies().size);
		}
		assertTrue(seen >= 3);
		activity.onBackPressed();
		activity.showScreen(ScreenType.SHOP, levelBundle(14));
		activity.switchScreen(ScreenType.GAME);
		// Sets the private missile quota to 2 so the level can be cleared within 80 steps of 0.25.
		setField(game.missileSpawner, "missileQuota", 2);
		game.playerPlane.setMaxHealth(1e9F);
		game.playerPlane.setHealth(1e9F);
		boolean rain = false;
		for (int i = 0; i < 80 && game.state != GameState.WIN; i++) {
			device.frames(0.25F);
			rain |= game.missileSpawner.activeMissiles.size > 0;
		}
		assertTrue(rain);
		assertEquals(GameState.WIN, game.state);
		// Winning level 14 must save 15 as the level reached.
		assertEquals(15, Prefs.getInstance().getInt("level", 1));
	}

	/** An enemy bullet of that damage, placed on the plane. */
	private void shoot(GameScreen game, int damage) {
		Rectangle r = game.playerPlane.getBounds();
		game.spawnEnemyBullet(BulletType.BULLET5, damage, r.x + r.width / 2, r.y + r.height / 2, 270, AimMode.RAY, 0, false);
		device.frames(0.2F);
	}

	private NumberBadge badge(int index) {
		int i = 0;
		// i goes up only for NumberBadge children, because && skips i++ for any other actor. With
		// badges as children 3, 5 and 8, badge(1) returns child 5, and an index past the last
		// badge returns null.
		for (Actor a : stage().getRoot().getChildren()) if (a instanceof NumberBadge && i++ == index) return (NumberBadge) a;
		return null;
	}

	/** Opens the shop with that level, as the level map does, then heti and start, as the player does. */
	private GameScreen toGame(int level, boolean firstPlay) {
		// Clearing the flag keeps the guide out of the game.
		if (!firstPlay) Prefs.getInstance().resetFlag("first_play");
		activity.showScreen(ScreenType.MAIN, null);
		activity.showScreen(ScreenType.LEVEL, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(level));
		device.frame();
		// The actor named "2" is tapped twice with a frame between, once for heti and once for
		// start, and the screen must then be GAME.
		tap(find(Actor.class, "2"));
		device.frame();
		tap(find(Actor.class, "2"));
		assertEquals(ScreenType.GAME, activity.currentScreen);
		return activity.gameScreen;
	}
}
