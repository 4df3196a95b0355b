package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.hud.PauseDialog;
import com.solnefen.fight2014.hud.SettlementPanel;

import org.junit.After;
import org.junit.Test;

public class RulesGameTest extends JobTest {

	@After
	public void reset() {
		GameScreen.isEndless = false;
	}

	/** J16 rules: a pause purchase spends the run's gold (stones collected) and keeps items used in the run; too little gold opens RECHARGE. */
	@Test
	public void pausePurchaseBookkeeping() {
		GameJobsTest h = helper();
		GameScreen g = h.toGame(1, 5000, 0, 1);
		g.progress.setGold(g.progress.getGold() + 500);
		device.frames(0.2F);
		tap((Actor) field(g, "bloodButton"));
		activity.onBackPressed();
		PauseDialog d = find(PauseDialog.class, null);
		assertEquals("5500", new String((char[]) field(field(d, "countDisplay"), "chars")));
		device.frames(0.7F);
		tap((Actor) field(d, "buyShieldButton"));
		assertEquals(3500, h.coins());
		assertEquals(1, h.item(2));
		tap((Actor) field(d, "buyBombButton"));
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
		assertEquals(3500, h.coins());
		assertEquals(0, h.item(0));
	}

	/** J18 rules: the settlement's buy buttons charge their price and credit shield (slot 2), nuke (slot 4), blood (slot 0); short gold opens RECHARGE. */
	@Test
	public void settlementPurchases() {
		GameJobsTest h = helper();
		GameScreen g = h.toGame(1, 15000, 0, 0);
		g.setState(GameState.OVER);
		SettlementPanel p = find(SettlementPanel.class, null);
		device.frames(0.7F);
		tap((Actor) field(p, "buyButton1"));
		assertEquals(13000, h.coins());
		assertEquals(1, h.item(2));
		tap((Actor) field(p, "buyButton2"));
		assertEquals(3000, h.coins());
		assertEquals(2, h.item(4));
		tap((Actor) field(p, "buyButton3"));
		assertEquals(500, h.coins());
		assertEquals(1, h.item(0));
		tap((Actor) field(p, "buyButton1"));
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
		assertEquals(500, h.coins());
	}

	/** J18 rules: stars by combo bonuses and blood use, one star after a revive, zero on a loss; a win below the saved level does not lower it. */
	@Test
	public void starsAndUnlocking() {
		Prefs.getInstance().setInt("level", 10);
		GameJobsTest h = helper();
		GameScreen g = h.toGame(7, 0, 1, 0);
		for (int i = 0; i < 20; i++) g.resumeLevel();
		g.setState(GameState.WIN);
		assertEquals(3, (int) h.records().get(6));
		assertEquals(10, Prefs.getInstance().getInt("level", 1));
		g = h.toGame(9, 0, 1, 0);
		for (int i = 0; i < 20; i++) g.resumeLevel();
		tap((Actor) field(h.die(g), "lifeButton"));
		g.setState(GameState.WIN);
		assertEquals(1, (int) h.records().get(8));
		g = h.toGame(10, 0, 0, 0);
		g.setState(GameState.OVER);
		assertEquals(0, (int) h.records().get(9));
		assertEquals(10, Prefs.getInstance().getInt("level", 1));
	}

	private GameJobsTest helper() {
		GameJobsTest h = new GameJobsTest();
		h.controller = controller;
		h.activity = activity;
		h.device = device;
		return h;
	}
}
