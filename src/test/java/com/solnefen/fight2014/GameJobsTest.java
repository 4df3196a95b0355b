/*
 * Checks pause, death and settlement by driving GameScreen through the activity, with stored coins
 * and items set beforehand. toGame writes those counts, opens the shop with the level, then
 * switches to HETI and GAME and expects PLAY after one frame. die waits past the starting shield,
 * deals a lethal hit and waits for the revive screen. item and records read the stored counts and
 * level records back.
 */
package com.solnefen.fight2014;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.boss.HomingBullet;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.hud.PauseDialog;
import com.solnefen.fight2014.hud.ReviveScreen;
import com.solnefen.fight2014.hud.SettlementPanel;


import org.junit.After;
import org.junit.Test;

public class GameJobsTest extends JobTest {

	@After
	public void reset() {
		// isEndless is static, so it is set back after every test.
		GameScreen.isEndless = false;
	}

	/** J16: pause button stops the game; buy in pause; continue; the pause button also resumes; background pauses; shop opens SHOP; exit goes back. */
	@Test
	public void j16Pause() {
		GameScreen g = toGame(1, 5000, 0, 0);
		device.frames(0.5F);
		tap((Actor) field(g, "pauseButton"));
		assertEquals(GameState.PAUSE, g.state);
		PauseDialog d = find(PauseDialog.class, null);
		device.frames(0.7F);
		// Bullet heights taken while paused must match exactly 0.3 later, which shows nothing
		// moves during a pause.
		float[] before = positions(g);
		device.frames(0.3F);
		assertArrayEquals(before, positions(g), 0F);
		tap((Actor) field(d, "buyShieldButton"));
		// Buying a shield in pause must take 5000 coins down to 3000 and add one item to slot 2.
		assertEquals(3000, coins());
		assertEquals(1, item(2));
		tap((Actor) field(d, "continueButton"));
		assertEquals(GameState.PLAY, g.state);
		tap((Actor) field(g, "pauseButton"));
		// Two taps pause and then resume, and the resume also removes the dialog.
		tap((Actor) field(g, "pauseButton"));
		assertEquals(GameState.PLAY, g.state);
		assertNull(d.getStage());
		device.pause(controller);
		assertEquals(GameState.PAUSE, g.state);
		device.resume(controller);
		device.frames(0.7F);
		tap((Actor) field(d, "shopButton"));
		assertEquals(ScreenType.SHOP, activity.currentScreen);
		activity.onBackPressed();
		assertEquals(ScreenType.GAME, activity.currentScreen);
		// Going back from the shop must return to the game still paused.
		assertEquals(GameState.PAUSE, g.state);
		device.frames(0.7F);
		tap((Actor) field(find(PauseDialog.class, null), "exitButton"));
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
	}

	/** J17: on death a life is used, or gold pays, or too little gold goes to recharge; the countdown ends in OVER. */
	@Test
	public void j17Death() {
		GameScreen g = toGame(1, 5000, 1, 0);
		ReviveScreen r = die(g);
		// The first death spends the one life, leaving slot 1 at 0.
		tap((Actor) field(r, "lifeButton"));
		assertEquals(GameState.PLAY, g.state);
		assertEquals(0, item(1));
		r = die(g);
		tap((Actor) field(r, "reviveButton"));
		assertEquals(GameState.PLAY, g.state);
		// The gold revive must leave between 1000 and 1099 coins out of the 5000 the game started
		// with.
		assertTrue(coins() >= 1000 && coins() < 1100);
		r = die(g);
		// About 1000 coins is not enough for a third revive, so the button opens RECHARGE; going
		// back from it ends the game in OVER.
		tap((Actor) field(r, "reviveButton"));
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
		activity.onBackPressed();
		assertEquals(GameState.OVER, g.state);
		g = toGame(1, 0, 0, 0);
		die(g);
		// With neither lives nor gold, the game must reach OVER on its own within 4 and show the
		// settlement panel.
		device.frames(4.0F);
		assertEquals(GameState.OVER, g.state);
		assertTrue(find(SettlementPanel.class, null).isVisible());
	}

	/** J18: a win saves stars and reward and unlocks the next level; continue plays it; a loss's reward stays after back. */
	@Test
	public void j18Settlement() {
		GameScreen g = toGame(1, 1000, 0, 0);
		for (int i = 0; i < 8; i++) g.resumeLevel();
		g.setState(GameState.WIN);
		// The win adds 50 and 80 to the 1000 start, giving 1130 coins, unlocks level 2 and stores
		// 2 stars for level 1.
		assertEquals(1000 + 50 + 80, coins());
		assertEquals(2, Prefs.getInstance().getInt("level", 1));
		assertEquals(2, (int) records().get(0));
		device.frames(0.7F);
		tap((Actor) field(find(SettlementPanel.class, null), "continueButton"));
		assertEquals(GameState.PLAY, g.state);
		assertEquals(2, g.progress.getLevel());
		for (int i = 0; i < 2; i++) g.resumeLevel();
		g.setState(GameState.OVER);
		// The loss adds 20, giving 1150, and stores 0 stars for level 2; the coins must still be
		// 1150 after leaving for the level map.
		assertEquals(1130 + 20, coins());
		assertEquals(0, (int) records().get(1));
		device.frames(0.7F);
		tap((Actor) field(find(SettlementPanel.class, null), "continueButton"));
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
		assertEquals(1150, coins());
	}

	/** Reaches GAME as the program does: level map, shop with the level, heti, start. */
	GameScreen toGame(int level, int coins, int lives, int blood) {
		// The flag is always cleared, so no guide appears.
		Prefs.getInstance().resetFlag("first_play");
		activity.showScreen(ScreenType.MAIN, null);
		com.solnefen.fight2014.data.Prefs.open(activity);
		com.solnefen.fight2014.data.Prefs.setCoins(coins);
		// Slot 1 holds lives and slot 0 holds blood packs, which j17 and j16 count on.
		com.solnefen.fight2014.data.Prefs.setItemCount(GameConfig.itemNames[1], lives);
		com.solnefen.fight2014.data.Prefs.setItemCount(GameConfig.itemNames[0], blood);
		com.solnefen.fight2014.data.Prefs.close();
		activity.showScreen(ScreenType.LEVEL, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(level));
		activity.switchScreen(ScreenType.HETI);
		activity.switchScreen(ScreenType.GAME);
		device.frame();
		assertEquals(GameState.PLAY, activity.gameScreen.state);
		return activity.gameScreen;
	}

	/** Past the 2 s shield, a lethal hit; frames until the revive screen shows. */
	ReviveScreen die(GameScreen g) {
		// Waits 2.5 so the 2 s starting shield is over before the hit lands.
		device.frames(2.5F);
		// Damage equal to the current health, whatever that is, makes the hit lethal.
		g.playerPlane.takeDamage(g.playerPlane.getHealth());
		// Up to 30 steps of 0.1 for the state to leave PLAY; it must then be WAITING.
		for (int i = 0; i < 30 && g.state == GameState.PLAY; i++) device.frames(0.1F);
		assertEquals(GameState.WAITING, g.state);
		// Waits 0.7 before looking up the revive screen.
		device.frames(0.7F);
		return find(ReviveScreen.class, null);
	}

	private static float[] positions(GameScreen g) {
		float[] p = new float[g.userBullets.size];
		// Casts every user bullet to HomingBullet and records the y of its bounds.
		for (int i = 0; i < p.length; i++) p[i] = ((HomingBullet) g.userBullets.get(i)).getBounds().y;
		// An empty array would match any later one trivially, so at least one bullet must be on
		// screen.
		assertTrue(p.length > 0);
		return p;
	}

	int item(int slot) {
		com.solnefen.fight2014.data.Prefs.open(activity);
		// Index 0 of the stored entry is the item count.
		return com.solnefen.fight2014.data.Prefs.getItem(GameConfig.itemNames[slot])[0];
	}

	java.util.ArrayList<Integer> records() {
		com.solnefen.fight2014.data.Prefs.open(activity);
		return com.solnefen.fight2014.data.Prefs.getLevelRecords();
	}
}
