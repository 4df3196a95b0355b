/*
 * Logo screen: show() makes a 480x800 stage, and render() stretches the logo over it for about six
 * seconds of accumulated frame time, then asks the activity once to switch to the main screen.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;

/**
 * Logo显示
 * 
 */
public final class SplashScreen extends BaseScreen {
	/**
	 * 舞台
	 */
	private Stage stage;
	private AssetStore logoAtlas = null;
	private TextureRegion logo = null;
	/**
	 * Seconds since the first render, summed from the Gdx.graphics delta.
	 */
	float elapsed = 0;
	/**
	 * Set once the switch is requested, so later frames do not repeat it.
	 */
	boolean switchedToMain = false;

	/**
	 * 构造函数
	 * 
	 * @param activity 主Activity
	 */
	public SplashScreen(MainActivity activity) {
		super(activity);
	}

	@Override
	public final void initialize() {
		super.initialize();
		logoAtlas = Assets.getLogoAtlas();
		logo = logoAtlas.getRegion("xuanyou_logo");
	}

	@Override
	public final void dispose() {
		// Releases the logo atlas as well as the stage.
		if (logoAtlas != null) {
			logoAtlas.dispose();
		}
		if (stage != null) {
			stage.dispose();
		}
	}

	@Override
	public final void hide() {

	}

	@Override
	public final void pause() {
	}

	@Override
	public final void render(float delta) {

		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Uses Gdx.graphics.getDeltaTime() rather than the delta argument.
		elapsed += Gdx.graphics.getDeltaTime();

		stage.getCamera().update();
		stage.getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
		stage.getSpriteBatch().begin();

		// Up to 6 s the logo fills 480x800; after that nothing is drawn and the switch is
		// requested.
		if (elapsed <= 6) {
			stage.getSpriteBatch().draw(logo, 0, 0, 480, 800);
		} else {
			if (!this.switchedToMain) {
				this.activity.switchScreen(ScreenType.MAIN);
				this.switchedToMain = true;
			}
		}
		stage.getSpriteBatch().end();
	}

	@Override
	public final void resize(int width, int height) {

	}

	@Override
	public final void resume() {

	}

	@Override
	public final void show() {
		// The stage is made here, so render() needs show() to have run first.
		this.stage = new Stage(480, 800);
		Gdx.input.setInputProcessor(stage);
	}

}
