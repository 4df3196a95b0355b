package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.payment.provider.PaymentProvider;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.flyitem.FlyItemView;
import com.solnefen.fight2014.flyitem.ItemView;
import com.solnefen.fight2014.flyitem.PurchaseView;
import com.solnefen.fight2014.flyitem.ShopItemView;
import com.solnefen.fight2014.flyitem.UpgradeView;
import com.solnefen.fight2014.hud.ConfirmDialog;
import com.solnefen.fight2014.hud.DigitalDisplay;
import com.solnefen.fight2014.hud.LevelIcon;
import com.solnefen.fight2014.hud.LevelItem;
import com.umeng.a.a_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ShopJobsTest extends JobTest {

	@After
	public void reset() {
		GameScreen.isEndless = false;
		a_2.events.clear();
		PaymentProvider.setPaying(false);
	}

	/** J6, J21: stars per saved level; a locked level does nothing, an unlocked one opens SHOP with it (and reports it); back; challenge; a digit without a glyph is reported. */
	@Test
	public void j6LevelMap() {
		config().setInt("level", 3);
		Prefs.open(activity);
		Prefs.putLevelState(1, 3);
		Prefs.putLevelState(2, 1);
		Prefs.close();
		activity.showScreen(ScreenType.LEVEL, null);
		device.frame();
		assertEquals(3, field(level(1), "starCount"));
		assertEquals(1, field(level(2), "starCount"));
		assertEquals(0, field(level(3), "starCount"));
		tap(level(4));
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
		a_2.events.clear();
		tap(level(2));
		assertEquals(ScreenType.SHOP, activity.currentScreen);
		assertEquals(2, field(activity.gameScreen, "currentLevel"));
		assertTrue(a_2.events.toString(), a_2.events.get(0).startsWith("event:10000:level_3;money_0;"));
		activity.onBackPressed();
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
		device.frame();
		tap(at(271, 40));
		assertEquals(ScreenType.BOSS, activity.currentScreen);
		DigitalDisplay display = new DigitalDisplay(1);
		display.setText("1x");
		stage().addActor(display);
		device.frame();
		assertTrue(a_2.events.toString(), a_2.events.get(a_2.events.size() - 1).contains("index 1 in array digitalSprites is null"));
	}

	/** J7: bosses 0..3 open at saved level 6, boss 4 locked; challenge starts endless boss level -4; to level map; back. */
	@Test
	public void j7BossList() {
		config().setInt("level", 6);
		activity.showScreen(ScreenType.MAIN, null);
		activity.showScreen(ScreenType.BOSS, null);
		device.frame();
		for (int i = 0; i < 4; i++) tap(at(374, -1));
		tap(at(115, 550));
		assertEquals(ScreenType.BOSS, activity.currentScreen);
		tap(at(29, -1));
		tap(at(115, 550));
		assertEquals(ScreenType.SHOP, activity.currentScreen);
		assertEquals(-4, field(activity.gameScreen, "currentLevel"));
		assertTrue(GameScreen.isEndless);
		activity.onBackPressed();
		device.frame();
		tap(at(271, 40));
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
		activity.onBackPressed();
		device.frame();
		tap(at(24, 40));
		assertEquals(ScreenType.MAIN, activity.currentScreen);
	}

	/** J8: buy and equip a plane, buy an item bundle, upgrade an item; too few gems: dialog, OK opens RECHARGE; recharge, heti, back. */
	@Test
	public void j8Shop() {
		setCoins(30000);
		activity.showScreen(ScreenType.LEVEL, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(1));
		device.frame();
		FlyItemView light = all(FlyItemView.class).get(1);
		tap(at(light, 282, 21));
		tap(at(light, 282, 21));
		device.tap(210, 110);
		tap(at(all(UpgradeView.class).get(0), 10, 10));
		device.tap(340, 110);
		tap(at(all(ItemView.class).get(0), 282, 21));
		Prefs.open(activity);
		assertEquals(30000 - 20000 - 2500 - 5000, Prefs.getCoins());
		assertTrue(Prefs.isPlaneOwned(GameConfig.planeNames[1]));
		assertEquals(GameConfig.planeNames[1], Prefs.getSelectedPlaneName());
		assertEquals(1, Prefs.getItem(GameConfig.itemNames[0])[0]);
		assertEquals(1, Prefs.getItem(GameConfig.itemNames[2])[1]);
		Prefs.close();
		device.tap(210, 110);
		tap(at(all(UpgradeView.class).get(5), 10, 10));
		ConfirmDialog dialog = find(ConfirmDialog.class, null);
		assertTrue(dialog.isVisible());
		device.frames(0.6F);
		tap(at(dialog, 36.5F, -1));
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
		assertEquals(2500, coins());
		activity.onBackPressed();
		tap(at(436, -1));
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
		activity.onBackPressed();
		tap(at(272, -1));
		assertEquals(ScreenType.HETI, activity.currentScreen);
		activity.onBackPressed();
		tap(at(24, 40));
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
	}

	/** J9, J21: too little gold refuses an assist; a picked one is charged and GAME starts with its index (and reports the level). */
	@Test
	public void j9Heti() {
		setCoins(1000);
		config().resetFlag("first_play");
		activity.showScreen(ScreenType.LEVEL, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(1));
		activity.showScreen(ScreenType.HETI, null);
		device.frame();
		List<ShopItemView> assists = all(ShopItemView.class);
		tap(assists.get(1));
		assertTrue(find(ConfirmDialog.class, null).isVisible());
		tap(assists.get(0));
		tap(at(272, 31));
		assertEquals(ScreenType.GAME, activity.currentScreen);
		assertEquals(1000 - 800, coins());
		assertEquals(0, field(activity.gameScreen, "extraAtkIndex"));
		assertTrue(field(activity.gameScreen, "hetiIntro") != null);
		assertTrue(a_2.events.toString(), a_2.events.toString().contains("event:level_1;money_0;"));
	}

	/** J10: an unpaid order credits nothing; a paid first recharge credits double gems and adds the price to the money total. */
	@Test
	public void j10Recharge() {
		activity.showScreen(ScreenType.RECHARGE, null);
		device.frame();
		Actor buy = at(all(PurchaseView.class).get(0), 294, 21);
		tap(buy);
		device.frame();
		assertEquals(0, coins());
		assertEquals(0, config().getInt("money", 0));
		PaymentProvider.setPaying(true);
		tap(buy);
		device.frame();
		assertEquals(2 * 20000, coins());
		assertEquals(2, config().getInt("money", 0));
	}

	/** Rules J10: once the first recharge is spent, a pack credits its own amount; money totals add up; the label follows. */
	@Test
	public void rulesLaterRechargeNotDoubled() {
		config().setInt("money", 2);
		config().resetFlag("first_recharge");
		setCoins(40000);
		activity.showScreen(ScreenType.RECHARGE, null);
		device.frame();
		PaymentProvider.setPaying(true);
		tap(at(all(PurchaseView.class).get(1), 294, 21));
		device.frame();
		assertEquals(40000 + 50000, coins());
		assertEquals(2 + 4, config().getInt("money", 0));
		assertEquals("90000", text(at(327, 752)));
	}

	/** Rules J8/J9/J10: one balance: a plane is bought with one coin more than its price; shop, heti and recharge all show what is left. */
	@Test
	public void rulesOneBalance() {
		setCoins(20001);
		activity.showScreen(ScreenType.LEVEL, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(1));
		device.frame();
		assertEquals("20001", text(at(327, 752)));
		tap(at(all(FlyItemView.class).get(1), 282, 21));
		assertEquals(1, coins());
		assertEquals("1", text(at(327, 752)));
		tap(at(272, -1));
		assertEquals("1", text(at(327, 752)));
		tap(at(436, -1));
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
		assertEquals("1", text(at(327, 752)));
	}

	/** Rules J6/J7: stars continue across level groups; the map scrolls to the saved level, which flashes; bosses open strictly above their level. */
	@Test
	public void rulesUnlockAndStars() {
		config().setInt("level", 12);
		Prefs.open(activity);
		Prefs.putLevelState(6, 2);
		Prefs.putLevelState(11, 3);
		Prefs.close();
		activity.showScreen(ScreenType.LEVEL, null);
		device.frame();
		assertEquals(0, field(level(5), "starCount"));
		assertEquals(2, field(level(6), "starCount"));
		assertEquals(3, field(level(11), "starCount"));
		assertEquals(true, field(level(12), "isCurrent"));
		device.frames(1.5F);
		float y = level(12).localToStageCoordinates(new Vector2()).y;
		assertTrue("level 12 at y " + y, y > 100 && y < 700);
		config().setInt("level", 5);
		tap(at(271, 40));
		List<LevelIcon> bosses = all(LevelIcon.class);
		assertEquals(true, field(bosses.get(2), "knownBoss"));
		assertEquals(false, field(bosses.get(3), "knownBoss"));
	}

	private static String text(Actor display) {
		return new String((char[]) field(display, "chars"));
	}

	private static com.solnefen.fight2014.config.Prefs config() {
		return com.solnefen.fight2014.config.Prefs.getInstance();
	}

	private void setCoins(int coins) {
		Prefs.open(activity);
		Prefs.setCoins(coins);
		Prefs.close();
	}

	/** The actor placed at (x, y) (y < 0: any y) on the current stage. */
	private Actor at(float x, float y) {
		return at(stage().getRoot(), x, y);
	}

	private static Actor at(Group group, float x, float y) {
		for (Actor actor : group.getChildren()) {
			if (actor.getX() == x && (y < 0 || actor.getY() == y)) return actor;
			Actor inner = actor instanceof Group ? at((Group) actor, x, y) : null;
			if (inner != null) return inner;
		}
		return null;
	}

	private LevelItem level(int number) {
		for (LevelItem item : all(LevelItem.class)) if (item.getLevelNumber() == number) return item;
		return null;
	}

	/** Every actor of that class on the current stage, in stage order. */
	private <T extends Actor> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(stage().getRoot(), type, found);
		return found;
	}

	private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) found.add(type.cast(actor));
			else if (actor instanceof Group) collect((Group) actor, type, found);
		}
	}
}
