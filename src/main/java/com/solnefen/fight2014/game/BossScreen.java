/*
 * Shows one of 13 bosses at a time and lets the player page through them with the arrow images.
 * initialize loads the level atlas and builds the buttons, arrows and label once. show then builds
 * a new Stage each time the screen appears, reads the saved level, creates the level icons and
 * calls refresh. refresh, which the prev and next listeners also call after changing currentIndex,
 * shows the current icon and picks between the challenge and locked buttons. render draws the
 * background and the boss animation frame beneath the stage actors.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.hud.LevelIcon;
import com.solnefen.fight2014.hud.TextLabel;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;

public final class BossScreen extends BaseScreen {
	private final int levelCount = 13;
	/**
	 * Boss i is unlocked when the saved level is greater than this entry; a saved level of 5 opens
	 * indices 0 to 2. The length must match levelCount and the 13 hard-coded in refresh's label and
	 * BossNextListener.
	 */
	private final int[] unlockLevels = new int[] {1, 2, 4, 5, 8, 10, 11, 13, 16, 17, 19, 20, 23};
	
	private TextLabel levelLabel;
	private Image leftArrow;
	private Image rightArrow;
	private ImageButton backButton;
	private ImageButton levelsButton;
	private ImageButton challengeButton;
	private ImageButton lockedButton;
	private TextureRegion background;
	private Stage stage;
	private LevelIcon[] levelIcons;
	private Animation bossAnimation;	
	private float stateTime;
	/**
	 * Saved "level" preference, read in show; the constructor's value of 1 only holds until then.
	 */
	int unlockedLevel;
	/**
	 * Index from 0 to 12 of the boss on display; the listeners in this package change it and clamp
	 * it to that range.
	 */
	int currentIndex;
	private AssetStore assets = null;
	
	public BossScreen(MainActivity activity) {
		super(activity);
		stage = null;
		unlockedLevel = 1;
		currentIndex = 0;
	}
	
	final void refresh() {
		// Two-digit page numbers (10 to 13, from currentIndex 9 up) start 7 units further left
		// than one-digit ones.
		if(currentIndex > 8) 
			levelLabel.setX(201);
		else 
			levelLabel.setX(208);
		// Shows the 1-based page: currentIndex 4 gives 4 + 1 = 5 before the string is appended, so
		// the label reads "5 / 13".
		levelLabel.setText(currentIndex + 1 + " / 13");
		// Every icon is hidden before the current one is shown, so only one is visible.
		for(int i = 0; i < levelCount; i++) {
			levelIcons[i].setVisible(false);
		}
		levelIcons[currentIndex].setVisible(true);
		// Example: with unlockedLevel 11, index 5 gives 11 > 10, so the challenge button shows;
		// index 6 gives 11 > 11, which is false, so the locked button shows instead.
		if(unlockedLevel > unlockLevels[currentIndex]) {
			challengeButton.setVisible(true);
			lockedButton.setVisible(false);
		}
		else {
			challengeButton.setVisible(false);
			lockedButton.setVisible(true);
		}
	}
	
	@Override
	public void initialize() {
		// Widgets and their listeners are created once here; show adds these same actors to a new
		// Stage each time.
		assets = Assets.getLevelAtlas();
		background = assets.getRegion("boss_screen_bg");
		AnimFrame modeIconNormal = assets.getRegion("level_btn_back_normal");
		AnimFrame modeIconPressed = assets.getRegion("level_btn_back_pressed");
		backButton = new ImageButton(modeIconNormal, modeIconPressed);
		backButton.setPosition(24, 40);
		backButton.addListener(new BossBackListener(this));
		
		modeIconNormal = assets.getRegion("boss_screen_mode_normal");
		modeIconPressed = assets.getRegion("boss_screen_mode_pressed");
		levelsButton = new ImageButton(modeIconNormal, modeIconPressed);
		levelsButton.setPosition(271, 40);
		levelsButton.addListener(new BossLevelsListener(this));
		
		modeIconNormal = assets.getRegion("boss_screen_challenge_normal");
		modeIconPressed = assets.getRegion("boss_screen_challenge_pressed");
		challengeButton = new ImageButton(modeIconNormal, modeIconPressed);
		challengeButton.setX(115);
		challengeButton.setY(550);
		challengeButton.addListener(new BossShopListener(this));
		
		modeIconNormal = assets.getRegion("boss_screen_unopen");
		// The locked button uses the same region for both states and has no listener; it sits
		// where the challenge button sits, and refresh shows only one of the two.
		lockedButton = new ImageButton(modeIconNormal, modeIconNormal);
		lockedButton.setX(115);
		lockedButton.setY(550);
		
		TextureRegion icon = assets.getRegion("boss_screen_btn_left");
		leftArrow = new Image(icon);
		leftArrow.setX(29);
		// The y origin is at the bottom of the 800-high view, so the arrow's top edge lands at 800
		// - 421 + 48 = 427 whatever the region's height.
		leftArrow.setY((800 - 421) - icon.getRegionHeight() + 48);
		leftArrow.addListener(new BossPrevListener(this));
		
		icon = assets.getRegion("boss_screen_btn_right");
		rightArrow = new Image(icon);
		rightArrow.setX(374);
		rightArrow.setY((800 - 421) - icon.getRegionHeight() + 48);
		rightArrow.addListener(new BossNextListener(this));
		
		levelLabel = new TextLabel();
		levelLabel.setX(218);
		levelLabel.setY(370);
		levelLabel.setColor(new Color(0.7764706f, 1, 1, 1));
		levelLabel.setScale(0.6f);
		bossAnimation = EffectAnimations.getBossScreenAnim();
		stateTime = 0;
		super.initialize();
	}
	
	@Override
	public void dispose() {
		// Only the Stage is released here; show calls this first, so each showing starts with a
		// new Stage.
		if(stage != null) {
			stage.dispose();
			stage = null;
		}
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		// The background and boss frame go through their own batch pass before stage.draw, so
		// every stage actor appears on top of them.
		stage.getCamera().update();
        stage.getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
        stage.getSpriteBatch().begin();
        stage.getSpriteBatch().draw(background, 0, 0);
        // stateTime grows only while the screen renders, and it selects the animation frame.
        stateTime += deltaTime;
        stage.getSpriteBatch().draw(bossAnimation.getKeyFrame(stateTime), 14, 371);
        stage.getSpriteBatch().end();
        stage.act(deltaTime);
        stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Keeps a fixed 480x800 virtual size whatever the real window size; before show creates a
		// stage there is nothing to resize.
		if(stage != null)
			stage.setViewport(480, 800, false);
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		// Disposing first lets show run again and again without keeping the previous Stage.
		dispose();
		stage = new Stage();
		stage.addActor(leftArrow);
		stage.addActor(rightArrow);
		stage.addActor(backButton);
		stage.addActor(levelsButton);
		
		stage.addActor(challengeButton);
		stage.addActor(lockedButton);
		
		stage.addActor(levelLabel);
		
		// levelsButton opens LEVEL, so it is hidden when LEVEL is already on top of the screen
		// stack.
		if(((MainActivity) Gdx.app).screenStack.peek() == ScreenType.LEVEL)
			levelsButton.setVisible(false);
		else 
			levelsButton.setVisible(true);
		// The saved level is read again on every show, so unlocks gained on other screens take
		// effect on return.
		unlockedLevel = Prefs.getInstance().getInt("level", 1);
		// Icons are rebuilt with the current unlock state on each show; each starts hidden, and
		// refresh reveals the one at currentIndex.
		levelIcons = new LevelIcon[levelCount];
		for(int i = 0; i < levelCount; i++) {
			levelIcons[i] = new LevelIcon(i, unlockedLevel > unlockLevels[i]);
			levelIcons[i].setVisible(false);
			stage.addActor(levelIcons[i]);
		}
		refresh();
		// Input goes to the new stage only after all of its actors have been added.
		Gdx.input.setInputProcessor(stage);
	}
}
