package com.solnefen.fight2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ObjectMap;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.device.Device;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.hud.KillRewardPanel;
import com.solnefen.fight2014.hud.SlidingPanel;
import com.solnefen.fight2014.hud.TaskPanel;
import com.solnefen.fight2014.hud.TaskRow;
import com.solnefen.fight2014.settings.BaseButton;
import com.solnefen.fight2014.settings.ModePanel;
import com.solnefen.fight2014.settings.SettingsPanel;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.data.GameStates.GameState;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuJobsTest extends JobTest {

	@After
	public void restore() {
		Assets.killCount = Assets.dailyKillCount = Assets.bossKillCount = 0;
		SoundPlayer.musicEnabled = SoundPlayer.soundEnabled = true;
	}

	/** MAIN with the title landed and the menu faded in; promo off unless asked. */
	private void main(boolean promo) {
		if (!promo) Prefs.getInstance().resetFlag("first_recharge");
		activity.showScreen(ScreenType.MAIN, null);
		device.frame();
		SlidingPanel p = find(SlidingPanel.class, null);
		until(() -> find(ModePanel.class, null).isFinished() && (!promo || p.isVisible() && p.getActions().size == 0));
	}

	/** Frames until done holds (at most 5 s). */
	private void until(BooleanSupplier done) {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) device.frames(0.02F);
	}

	/** The index-th direct child of exactly class Image. */
	private static Image image(Group group, int index) {
		for (Actor a : group.getChildren()) if (a.getClass() == Image.class && index-- == 0) return (Image) a;
		return null;
	}

	/** J3: GAME pauses; other screens go back; MAIN closes promo, then task panel, then toast, then exits. */
	@Test
	public void j3BackKey() {
		Prefs.getInstance().resetFlag("first_play");
		activity.showScreen(ScreenType.SHOP, levelBundle(1));
		activity.showScreen(ScreenType.GAME, null);
		device.frames(0.2F);
		activity.onBackPressed();
		assertEquals(GameState.PAUSE, activity.gameScreen.state);
		assertEquals(ScreenType.GAME, activity.currentScreen);
		main(true);
		activity.showScreen(ScreenType.HONOR, null);
		activity.onBackPressed();
		assertEquals(ScreenType.MAIN, activity.currentScreen);
		assertTrue(find(SlidingPanel.class, null).isVisible());
		activity.onBackPressed();
		until(() -> !find(SlidingPanel.class, null).isVisible());
		tap(find(ImageButton.class, "TASK"));
		TaskPanel tasks = find(TaskPanel.class, null);
		until(() -> tasks.getActions().size == 0);
		activity.onBackPressed();
		until(() -> !tasks.isVisible());
		assertFalse(tasks.isVisible());
		activity.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/** J4: the start button reaches LEVEL, the mode buttons BOSS, SETTING, HONOR, RECHARGE and the task panel; badges show. */
	@Test
	public void j4MainMenu() {
		Assets.killCount = 1;
		Assets.dailyKillCount = 1;
		main(false);
		ModePanel modes = find(ModePanel.class, null);
		assertTrue(image(modes, 0).isVisible() && image(modes, 1).isVisible());
		for (String name : new String[] { "BOSS", "SETTING", "HONOR", "RECHARGE" }) {
			tap(find(ImageButton.class, name));
			assertEquals(ScreenType.valueOf(name), activity.currentScreen);
			main(false);
		}
		tap(find(BaseButton.class, null));
		until(() -> activity.currentScreen == ScreenType.LEVEL);
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
		main(false);
		tap(find(ImageButton.class, "TASK"));
		assertTrue(find(TaskPanel.class, null).isVisible());
	}

	/** The promo's buttons sit outside the stage tree, placed in stage coordinates. */
	private void tapPromo(String name) {
		Actor b = (Actor) field(find(SlidingPanel.class, null), name);
		device.tap(b.getX() + b.getWidth() / 2, Device.HEIGHT - b.getY() - b.getHeight() / 2);
	}

	/** J5: closing the first-recharge promo slides it away. */
	@Test
	public void j5PromoClose() {
		main(true);
		tapPromo("primaryButton");
		until(() -> !find(SlidingPanel.class, null).isVisible());
		assertFalse(find(SlidingPanel.class, null).isVisible());
		assertEquals(ScreenType.MAIN, activity.currentScreen);
	}

	/** J5: the promo's recharge button slides it away and opens RECHARGE. */
	@Test
	public void j5PromoRecharge() {
		main(true);
		SlidingPanel promo = find(SlidingPanel.class, null);
		tapPromo("secondaryButton");
		until(() -> activity.currentScreen == ScreenType.RECHARGE);
		assertFalse(promo.isVisible());
		assertEquals(ScreenType.RECHARGE, activity.currentScreen);
	}

	/** J11: the toggles flip the SoundPlayer flags and stop/start the music; close goes back. */
	@SuppressWarnings("unchecked")
	@Test
	public void j11Settings() {
		main(false);
		tap(find(ImageButton.class, "SETTING"));
		SettingsPanel panel = find(SettingsPanel.class, null);
		Music music = ((ObjectMap<String, Music>) field(SoundPlayer.class, "musics")).get("normal_bg");
		assertTrue(music.isPlaying());
		tap(panel.getChildren().get(1));
		assertFalse(SoundPlayer.musicEnabled || music.isPlaying());
		tap(panel.getChildren().get(2));
		assertFalse(SoundPlayer.soundEnabled);
		tap(panel.getChildren().get(1));
		assertTrue(SoundPlayer.musicEnabled && music.isPlaying());
		tap(panel.getChildren().get(3));
		assertEquals(ScreenType.MAIN, activity.currentScreen);
	}

	/** J12: kills unlock honor rewards; claiming adds gold once. */
	@Test
	public void j12Honor() {
		Assets.killCount = 1;
		main(false);
		tap(find(ImageButton.class, "HONOR"));
		device.frame();
		KillRewardPanel first = find(KillRewardPanel.class, null);
		KillRewardPanel second = (KillRewardPanel) find(ActorGridScrollPane.class, null).getActors().get(1);
		assertFalse(image(second, 0).isVisible());
		int before = coins();
		tap(image(first, 0));
		assertEquals(before + 50, coins());
		tap(image(first, 0));
		assertEquals(before + 50, coins());
	}

	/** J13: daily kills fill the task rows; claiming adds coins once and leaves the honor unclaimed; close slides the panel out. */
	@Test
	public void j13Tasks() {
		Assets.dailyKillCount = 1;
		main(false);
		tap(find(ImageButton.class, "TASK"));
		TaskPanel tasks = find(TaskPanel.class, null);
		until(() -> tasks.getActions().size == 0);
		TaskRow row = find(TaskRow.class, null);
		assertFalse(image((TaskRow) tasks.getChildren().get(3), 0).isVisible());
		int before = coins();
		tap(image(row, 0));
		assertEquals(before + 50, coins());
		tap(image(row, 0));
		assertEquals(before + 50, coins());
		assertFalse(activity.getSharedPreferences("PlayerData", 0).getBoolean("reward_claimed_1", false));
		tap(image(tasks, 1));
		until(() -> !tasks.isVisible());
		assertFalse(tasks.isVisible());
	}

	/** Rules J3/J4: no adjacent duplicate push; back from GAME pops HETI and SHOP, also after a pause-shop detour. */
	@Test
	public void backStackRules() {
		activity.showScreen(ScreenType.MAIN, null);
		activity.showScreen(ScreenType.MAIN, null);
		assertEquals(Arrays.asList(ScreenType.SPLASH, ScreenType.MAIN), activity.screenStack);
		activity.showScreen(ScreenType.LEVEL, null);
		activity.showScreen(ScreenType.SHOP, levelBundle(1));
		activity.showScreen(ScreenType.HETI, null);
		activity.showScreen(ScreenType.GAME, null);
		activity.switchScreen(ScreenType.SHOP);
		activity.switchScreen(ScreenType.HETI);
		activity.switchScreen(ScreenType.GAME);
		activity.switchScreen(null);
		assertEquals(ScreenType.LEVEL, activity.currentScreen);
		assertEquals(Arrays.asList(ScreenType.SPLASH, ScreenType.MAIN, ScreenType.LEVEL), activity.screenStack);
	}
}
