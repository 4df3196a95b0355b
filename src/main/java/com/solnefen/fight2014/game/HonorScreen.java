/*
 * Shows a scrolling one-column list of honor panels, one KillRewardPanel per battle result read
 * from Prefs. The panels sit on a fixed 480 by 800 stage, with background images drawn under them
 * each frame. initialize builds everything, so it must run before show, render or
 * hasUnlockedHonor. show adds the back button, which switches away on release. MainScreen calls
 * hasUnlockedHonor to learn whether any panel reports an unlocked honor.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.data.BattleResult;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.hud.KillRewardPanel;

import java.util.ArrayList;

public final class HonorScreen extends BaseScreen {
	/**
	 * Both this field and the local itemAtlas come from getShopAtlas.
	 */
	private AssetStore mainAtlas;
	private AssetStore honorAtlas;
	private AssetStore backgroundAtlas;
	private AssetStore levelAtlas;
	private TextureRegion background;
	private TextureRegion honorBg;
	private TextureRegion honorTitle;
	private TextureRegion shopBottom;
	private TextureRegion gem;
	ImageButton backButton;
	private ActorGridScrollPane honorList;
	private Stage stage;

	public HonorScreen(MainActivity activity) {
		super(activity);
		levelAtlas = null;
	}

	/**
	 * Calls refresh on every panel without stopping at the first true, so each panel is updated.
	 * It returns true if any refresh did, and false for an empty or null list.
	 */
	public final boolean hasUnlockedHonor() {
		boolean flag = false;
		ArrayList list = honorList.getActors();
		if (list != null) {
			for (Actor actor : (ArrayList<Actor>) list) {
				if (((KillRewardPanel) actor).refresh())
					flag = true;
			}
		}
		return flag;
	}

	public final void initialize() {
		super.initialize();
		Logger.log("TAG", "==honortListScreen===initResoucrce");
		mainAtlas = Assets.getShopAtlas();
		honorAtlas = Assets.getMenuAtlas();
		backgroundAtlas = Assets.getBackgroundAtlas();
		levelAtlas = Assets.getLevelAtlas();
		AssetStore itemAtlas = Assets.getShopAtlas();
		AnimFrame haveFrame = itemAtlas.getRegion("have");
		background = backgroundAtlas.getRegion("background");
		honorBg = honorAtlas.getRegion("honor_bg");
		honorTitle = honorAtlas.getRegion("honor_title");
		shopBottom = itemAtlas.getRegion("shop_bottom");
		gem = mainAtlas.getRegion("gem");
		TextureRegionDrawable backNormal = new TextureRegionDrawable(levelAtlas.getRegion("level_btn_back_normal"));
		TextureRegionDrawable backPressed = new TextureRegionDrawable(levelAtlas.getRegion("level_btn_back_pressed"));
		backButton = new ImageButton(backNormal, backPressed);
		backButton.setPosition(24F, 40F);
		// The listener is attached to backButton itself, so its hit tests use the button's own
		// coordinates.
		backButton.addListener(new HonorBackListener(this));
		AnimFrame badge = mainAtlas.getRegion("upgrade_background");
		AnimFrame rankFrame = honorAtlas.getRegion("honor_jiangzhang");
		AnimFrame awardFrame = honorAtlas.getRegion("get_award");
		// Prefs stays open only while the results are read.
		Prefs.open(activity);
		ArrayList results = Prefs.getBattleResults();
		Prefs.close();
		honorList = new ActorGridScrollPane();
		honorList.setPosition(14F, 138F);
		honorList.setWidth(450F);
		honorList.setHeight(557F);
		honorList.setColumns(1);
		honorList.setBottomLeftPad(20F, 0.0F);
		honorList.setTopPad(8F);
		// Each panel gets its result and its position i; with no results the list is empty.
		int size = results.size();
		for (int i = 0; i < size; i++) {
			BattleResult result = (BattleResult) results.get(i);
			KillRewardPanel panel = new KillRewardPanel(result, rankFrame, badge, awardFrame, haveFrame, gem, i);
			honorList.addActor(panel);
		}

		// Every position below is in this 480 by 800 space; resize keeps the same size instead of
		// the window's.
		stage = new Stage(480F, 800F, false);
		// backButton is added later, in show.
		stage.addActor(honorList);
	}

	public final void dispose() {
		if (stage != null)
			stage.dispose();
	}

	public final void hide() {
	}

	public final void pause() {
	}

	public final void render(float delta) {
		stage.act();
		// Resets the batch tint so the regions below draw in their own colors.
		stage.getSpriteBatch().setColor(1.0F, 1.0F, 1.0F, 1.0F);
		stage.getCamera().update();
		stage.getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
		stage.getSpriteBatch().begin();
		stage.getSpriteBatch().draw(background, 0.0F, 0.0F, background.getRegionWidth(), background.getRegionHeight());
		stage.getSpriteBatch().draw(honorBg, 10F, 108F, honorBg.getRegionWidth(), honorBg.getRegionHeight());
		// The bottom bar hangs from the top: a 60-unit region goes at y = 800 - 60 - 11 = 729,
		// leaving an 11-unit gap.
		stage.getSpriteBatch().draw(shopBottom, 20F, 800F - shopBottom.getRegionHeight() - 11F);
		stage.getSpriteBatch().draw(honorTitle, 302F, 753F);
		// The batch must end before stage.draw, which begins it again, so these images end up
		// beneath the actors.
		stage.getSpriteBatch().end();
		stage.draw();
	}

	/**
	 * width and height are ignored; the virtual size stays fixed.
	 */
	public final void resize(int width, int height) {
		if (stage != null)
			stage.setViewport(480F, 800F, false);
	}

	public final void resume() {
	}

	public final void show() {
		Logger.log("TAG", "====honorListScreen===");
		stage.addActor(backButton);
		// From here touches reach backButton and the list.
		Gdx.input.setInputProcessor(stage);
	}
}
