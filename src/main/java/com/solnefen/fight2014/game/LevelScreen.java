/*
 * Level-select screen. initialize() builds twelve LevelGroup actors from the level atlas into one
 * vertical scroll list, plus back and challenge buttons. show() makes a fresh Stage, places these
 * actors, reads the saved current level and star records, and lets each group set its state. A
 * running sum is passed from group to group, and the list scrolls to the group that reports a
 * match. The Stage exists only between show() and dispose(), so render() and input depend on
 * show() having run after initialize().
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.hud.LevelAssets;
import com.solnefen.fight2014.hud.LevelGroup;

import java.util.ArrayList;

public class LevelScreen extends BaseScreen {
	public static final String className = LevelScreen.class.getName();
	private Stage stage;
	private AssetStore mainAtlas;
	private AssetStore levelAtlas;
	private AssetStore shopAtlas;
	ImageButton backButton;
	private ImageButton challengeButton;
	private int selectedLevel;
	private Image titleImage;
	private ArrayList stars;
	private TextureRegion levelBgRegion;
	private Image levelBgImage;
	private ActorGridScrollPane levelList;
	/**
	 * Rows match levelIds by index and hold two floats per level in that row, e.g. row 3 has six
	 * floats for levels 15, 16 and 17.
	 */
	public final float[][] levelPositions = {
			{ 319F, 173F, 179F, 234F, 134F, 410F, 279F, 499F, 328F, 659F }, { 359F, 90F, 405.5F, 255F, 157F, 338.5F, 251F, 405.5F, 369F, 534F },
			{ 367.5F, 267.5F, 316.5F, 340F, 328.5F, 428F, 225F, 571F }, { 221F, 263F, 135F, 422F, 283F, 520F },
			{ 284F, 258.5F, 218F, 327.5F, 130F, 332F, 212F, 441.5F, 370F, 539F }, { 347.5F, 265.5F, 242F, 414.5F, 211.5F, 584.5F, 161F, 656.5F },
			{ 160F, 177F, 359F, 362F, 391F, 535F, 157.5F, 491F }, { 162F, 176F, 295F, 292F, 300F, 467.5F, 406F, 599F },
			{ 404F, 173F, 285F, 306F, 233F, 454F, 338F, 577F }, { 322F, 266F, 211F, 406F, 324F, 543F, 339F, 630F }, { 338F, 181F, 107F, 308F, 124F, 394F, 384F, 644F },
			{ 382F, 178F, 69.5F, 410F, 106F, 488F, 255.5F, 584F } };
	/**
	 * Twelve groups number levels 1 to 50 in order, with group sizes 5, 5, 4, 3, 5 and then 4 for
	 * each of the rest.
	 */
	public final int levelIds[][] = { { 1, 2, 3, 4, 5 }, { 6, 7, 8, 9, 10 }, { 11, 12, 13, 14 }, { 15, 16, 17 }, { 18, 19, 20, 21, 22 }, { 23, 24, 25, 26 },
			{ 27, 28, 29, 30 }, { 31, 32, 33, 34 }, { 35, 36, 37, 38 }, { 39, 40, 41, 42 }, { 43, 44, 45, 46 }, { 47, 48, 49, 50 } };

	public LevelScreen(MainActivity activity) {
		super(activity);
		mainAtlas = null;
		levelAtlas = null;
		shopAtlas = null;
		stage = null;
		// Default level; show() falls back to the same 1 when nothing is stored.
		selectedLevel = 1;
	}

	public final void initialize() {
		mainAtlas = com.solnefen.fight2014.util.Assets.getMenuAtlas();
		levelAtlas = com.solnefen.fight2014.util.Assets.getLevelAtlas();
		shopAtlas = com.solnefen.fight2014.util.Assets.getShopAtlas();
		AnimFrame titleFrame = levelAtlas.getRegion("level_mode_title");
		titleImage = new Image(titleFrame);
		LevelAssets assets = new LevelAssets();
		assets.frames = levelAtlas.getRegions("floor");
		assets.digits = levelAtlas.getRegions("digital");
		assets.starEmptyRegion = levelAtlas.getRegion("empty_star");
		assets.starFilledRegion = levelAtlas.getRegion("full_star");
		assets.flagRegion = shopAtlas.getRegion("fly_normal");
		assets.lockedRegion = levelAtlas.getRegion("floor_normal");
		assets.mainRegion = levelAtlas.getRegion("photo_frame");
		Array constellations = levelAtlas.getRegions("constellation");
		levelList = new ActorGridScrollPane();
		levelList.setPosition(0.0F, 0.0F);
		levelList.setWidth(480F);
		levelList.setHeight(750F);
		levelList.setColumns(1);
		levelList.setBottomLeftPad(0.0F, 0.0F);
		levelList.disableLeadingPad();
		levelBgRegion = levelAtlas.getRegion("level_bg");
		levelBgImage = new Image(levelBgRegion);
		TextureRegionDrawable backNormal = new TextureRegionDrawable(levelAtlas.getRegion("level_btn_back_normal"));
		TextureRegionDrawable backPressed = new TextureRegionDrawable(levelAtlas.getRegion("level_btn_back_pressed"));
		backButton = new ImageButton(backNormal, backPressed);
		backButton.setPosition(24F, 40F);
		backButton.addListener(new LevelBackListener(this));
		TextureRegionDrawable challengeNormal = new TextureRegionDrawable(mainAtlas.getRegion("challenge"));
		TextureRegionDrawable challengePressed = new TextureRegionDrawable(mainAtlas.getRegion("challenge_pressed"));
		challengeButton = new ImageButton(challengeNormal, challengePressed);
		challengeButton.setPosition(271F, 40F);
		challengeButton.addListener(new LevelBossListener(this));
		// Groups are added from constellation 11 down to 0, and each gets its own row of
		// levelPositions and levelIds.
		for (int i = 11; i >= 0; i--) {
			LevelGroup group = new LevelGroup((TextureRegion) constellations.get(i), assets, levelPositions[i], levelIds[i]);
			levelList.addActor(group);
		}

		// Called last, so isInitialized() becomes true only after every asset and actor above is
		// built.
		super.initialize();
	}

	public void dispose() {
		// Releasing and nulling lets show() call this whether or not a stage exists yet.
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
	}

	public void hide() {
	}

	public void pause() {
	}

	public void render(float delta) {
		// The screen is cleared to white each frame.
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// act() with no argument takes its delta from Gdx.graphics; stage is null until show()
		// runs.
		stage.act();
		stage.draw();
	}

	public void resize(int width, int height) {
		// Skipped before the first show(); the virtual size stays 480x800 without keeping the
		// aspect ratio.
		if (stage != null)
			stage.setViewport(480F, 800F, false);
	}

	public void resume() {
	}

	public void show() {
		// A new Stage is made on every show(), after dispose() releases the previous one and sets
		// it to null, so resize() skips it.
		dispose();
		stage = new Stage();
		// Comes from the config Prefs singleton and defaults to level 1, while the star records
		// come from the separate data Prefs below.
		selectedLevel = Prefs.getInstance().getInt("level", 1);
		// Actors are added back to front: background, list, title, then the two buttons on top.
		stage.addActor(levelBgImage);
		titleImage.setPosition(21F, 750F);
		stage.addActor(levelList);
		stage.addActor(titleImage);
		stage.addActor(backButton);
		stage.addActor(challengeButton);
		// Layout runs first so the scroll values below are set against the laid-out list.
		levelList.layout();
		levelList.setScrollX(0.0F);
		levelList.setScrollY(levelList.getMaxY());
		levelList.updateVisualScroll();
		// The data Prefs is opened only for reading the records and is closed right after.
		com.solnefen.fight2014.data.Prefs.open((MainActivity) Gdx.app);
		stars = com.solnefen.fight2014.data.Prefs.getLevelRecords();
		com.solnefen.fight2014.data.Prefs.close();
		// A null record list counts as zero records.
		int size = stars == null ? 0 : stars.size();
		ArrayList groups = levelList.getActors();
		int sum = 0;
		// Walks children from the last index down to 0, threading sum through assignValues so each
		// group continues from the count left by the groups before it. A matched group sets the
		// scroll to i / 11: i = 11 gives 1.0 and i = 0 gives 0. If several groups match, the last
		// one visited wins.
		int i = groups.size() - 1;
		for (; i >= 0; i--) {
			Logger.log("TAG", "===levelScreen===" + i);
			LevelGroup group = (LevelGroup) groups.get(i);
			sum = group.assignValues(selectedLevel, stars, sum, size);
			if (group.isMatched()) {
				Logger.log("TAG", "======");
				levelList.setScrollPercentY((float) i / 11F);
			}
		}

		// Input goes to the new stage only after it is fully built.
		Gdx.input.setInputProcessor(stage);
	}
}
