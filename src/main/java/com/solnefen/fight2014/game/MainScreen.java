/*
 * Builds and runs the main menu. initialize creates the actors: a recharge panel, a title image
 * that flies and shrinks into place, a mode panel linked with a task panel, the start button and
 * flash effects. Each show call replaces the stage with a new ScreenStage, adds the actors in
 * layer order, takes input, and sets the honor and task flags. For that, argument must already be
 * a HonorScreen. Every frame, render shows the recharge panel once the mode panel is finished and
 * the panel is marked dismissed, then updates which actors take touches.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.ZoomImage;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.hud.TaskPanel;
import com.solnefen.fight2014.hud.SlidingPanel;
import com.solnefen.fight2014.hud.SpriteActor;
import com.solnefen.fight2014.settings.BaseButton;
import com.solnefen.fight2014.settings.BulletModeImage;
import com.solnefen.fight2014.settings.ModePanel;

public final class MainScreen extends BaseScreen {
	private AssetStore atlas;
	private ZoomImage mainImage;
	BaseButton startButton;
	private SpriteActor mainBgImage;
	ModePanel modePanel;
	BulletModeImage bulletModeImage;
	/** Flashes where the title image lands, and over the start button when it is tapped. */
	BulletModeImage ironHitEffect;
	BulletModeImage buttonAnimation;
	/** Set by ScreenStage on every hit test. */
	boolean isTouch;
	private TaskPanel taskPanel;
	SlidingPanel rechargePanel;
	private Stage stage;
	/**
	 * show casts this to HonorScreen, so setArgument must pass one before show runs.
	 */
	private Object argument;

	public MainScreen(MainActivity activity) {
		super(activity);
		atlas = null;
		stage = null;
	}

	// While the recharge panel is shown, the menu and the mode panel take no touches
	static void updateTouchable(MainScreen screen) {
		// Runs every frame from render, so touchability follows the panel within a frame.
		if (screen.rechargePanel.isVisible()) {
			screen.startButton.setTouchable(Touchable.disabled);
			screen.modePanel.setTouchable(Touchable.disabled);
		} else {
			screen.startButton.setTouchable(Touchable.enabled);
			screen.modePanel.setTouchable(Touchable.enabled);
		}
	}

	public final void setArgument(Object object) {
		argument = object;
	}

	public final boolean isProgressVisible() {
		return taskPanel.isVisible();
	}

	public final void hideProgress() {
		taskPanel.slideOut();
	}

	public final boolean isRechargeVisible() {
		return rechargePanel.isVisible();
	}

	public final void initialize() {
		super.initialize();
		atlas = Assets.getMenuAtlas();
		AnimFrame bgFrame = atlas.getRegion("bg");
		AnimFrame closeFrame = atlas.getRegion("close");
		TextureRegion rechargeRegions[] = new TextureRegion[2];
		rechargeRegions[0] = atlas.getRegion("recharge_normal");
		rechargeRegions[1] = atlas.getRegion("recharge_pressed");
		rechargePanel = new SlidingPanel(bgFrame, closeFrame, rechargeRegions);
		rechargePanel.setVisible(false);
		// When the flag is set, the panel is marked dismissed and starts sliding up while still
		// hidden; render makes it visible once the mode panel finishes.
		if (Prefs.getInstance().getFlag("first_recharge")) {
			// Drops queued actions so only slideUp runs.
			rechargePanel.clearActions();
			rechargePanel.setDismissed(true);
			rechargePanel.slideUp();
		} else {
			rechargePanel.setDismissed(false);
		}
		bulletModeImage = new BulletModeImage(atlas.getRegion("bullet_mode"));
		bulletModeImage.setVisible(false);
		mainImage = new ZoomImage(atlas.getRegion("main_image2"));
		// Starts just past the right edge of the 480-wide stage at triple size.
		mainImage.setX(480F);
		// For a 300-unit-high image the start y is 200 - 150 = 50.
		mainImage.setStartY(200F - mainImage.getHeight() / 2.0F);
		mainImage.setScale(3F);
		ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, 0.3F);
		MoveToAction moveAction = new IronHitAction(this);
		moveAction.setX(0.0F);
		// The end y puts the image's top at the stage's top; a 300-unit image ends at y = 500.
		moveAction.setY(800F - mainImage.getHeight());
		moveAction.setDuration(0.3F);
		// Both actions last 0.3 seconds and run together, so the shrink and the move finish at
		// once.
		mainImage.addAction(new ParallelAction(scaleAction, moveAction));
		AnimFrame mainBgFrame = atlas.getRegion("main_bg");
		mainBgImage = new SpriteActor(mainBgFrame);
		modePanel = new ModePanel();
		modePanel.setVisible(false);
		// taskPanel and modePanel refer to each other, so both exist before setProgressPanel
		// links them.
		taskPanel = new TaskPanel(modePanel);
		taskPanel.setVisible(false);
		modePanel.setProgressPanel(taskPanel);
		startButton = new MainButtonAction(this, activity);
		ironHitEffect = new BulletModeImage(atlas.getRegion("main_ironhit"));
		// Placed at the same top-aligned spot where the title image ends.
		ironHitEffect.setPosition(0.0F, 800F - ironHitEffect.getHeight());
		ironHitEffect.setVisible(false);
		buttonAnimation = new BulletModeImage(atlas.getRegion("menu_btn_start_light"));
		// Copies startButton's position, so the button must already be placed by its constructor.
		buttonAnimation.setPosition(startButton.getX(), startButton.getY());
		buttonAnimation.setVisible(false);
	}

	// The title image has landed: the menu buttons come in.
	final void onIronHitEnd() {
		modePanel.setVisible(true);
	}

	public final void dispose() {
		if (stage != null)
			stage.dispose();
	}

	public final void hideRecharge() {
		rechargePanel.slideDown(false);
	}

	public final void startBulletMode() {
		startButton.activate();
	}

	public final void hide() {
		Logger.log("TAG", "=====\u88AB\u8C03\u7528");
	}

	public final void pause() {
	}

	public final void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Uses the raw, unsmoothed frame time.
		stage.act(Gdx.graphics.getRawDeltaTime());
		stage.draw();
		// The check repeats every frame, so the panel stays visible while both conditions hold.
		if (modePanel.isFinished() && rechargePanel.isDismissed())
			rechargePanel.setVisible(true);
		// Runs after drawing, so changes apply to the input of the next frame.
		updateTouchable(this);
	}

	public final void resize(int width, int height) {
		// Relies on show having created the stage.
		stage.setViewport(480F, 800F, false);
	}

	public final void resume() {
	}

	public final void show() {
		Logger.log("TAG", "=====show");
		// Frees the previous stage; on the first show, stage is still null and nothing happens.
		dispose();
		stage = new ScreenStage(this);
		// Later actors draw on top and are hit-tested first, so rechargePanel, added last, covers
		// the rest.
		stage.addActor(mainBgImage);
		stage.addActor(mainImage);
		stage.addActor(ironHitEffect);
		stage.addActor(startButton);
		stage.addActor(buttonAnimation);
		stage.addActor(modePanel);
		stage.addActor(bulletModeImage);
		stage.addActor(taskPanel);
		stage.addActor(rechargePanel);
		Gdx.input.setInputProcessor(stage);
		// Fails if argument is null or not a HonorScreen.
		boolean honorAvailable = ((HonorScreen) argument).hasUnlockedHonor();
		boolean taskPending = taskPanel.refreshAll();
		modePanel.setHonorAvailable(honorAvailable);
		modePanel.setProgressPending(taskPending);
	}
}
