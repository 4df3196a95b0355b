/*
 * Settings screen. initialize() puts a SettingsPanel on a 480x800 Stage and loads the background
 * region. show() refreshes the panel and routes input to the stage, and render() draws the
 * background through the stage's batch before drawing the panel.
 */
package com.solnefen.fight2014.game;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.settings.SettingsPanel;

/**
 * 菜单主界面
 * 
 */
public final class SettingScreen extends BaseScreen {
	/**
	 * 界面舞台
	 */
	private Stage stage;
	private AssetStore menuAtlas;
	private TextureRegion background;
	private SettingsPanel settingsPanel;

	/**
	 * 构造函数
	 * 
	 * @param activity 主Activity
	 */
	public SettingScreen(MainActivity activity) {
		super(activity);
	}

	@Override
	public final void initialize() {
		super.initialize();
		Log.d("TAG", "======");
		// The background region comes from the background atlas.
		menuAtlas = Assets.getBackgroundAtlas();
		background = menuAtlas.getRegion("background");
		settingsPanel = new SettingsPanel(activity);
		this.stage = new Stage(480, 800);
		this.stage.addActor(settingsPanel);
	}

	@Override
	public final void dispose() {
		if (this.stage != null) {
			this.stage.dispose();
			this.stage = null;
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

		// act() with no argument takes its delta from Gdx.graphics.
		this.stage.act();
		this.stage.getCamera().update();
		this.stage.getSpriteBatch().setProjectionMatrix(
				this.stage.getCamera().combined);
		this.stage.getSpriteBatch().begin();
		this.stage.getSpriteBatch().draw(this.background, 0, 0);
		this.stage.getSpriteBatch().end();
		this.stage.draw();

	}

	@Override
	public final void resize(int width, int height) {
		// Needs the stage built in initialize(); after dispose() it is null.
		this.stage.setViewport(480, 800, false);
	}

	@Override
	public final void resume() {

	}

	@Override
	public final void show() {
		// The panel is refreshed on every show, before input is routed to the stage.
		settingsPanel.refresh();
		Gdx.input.setInputProcessor(this.stage);
	}
}
