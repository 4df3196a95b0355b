/*
 * Builds a list screen of items. initialize loads three atlases and puts everything on a single
 * Stage: the back, start and enter buttons, a coin counter, a hidden confirm dialog, and a
 * one-column scrolling list with one ShopItemView per entry of ScreenMetrics.attackValuesA. One
 * HetiClickListener serves all three buttons, and each row's HetiItemListener carries that row's
 * index. show routes input to the stage, reloads the coin count from Prefs and refreshes each
 * row's selection; hide clears the selection.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.hud.ConfirmDialog;
import com.solnefen.fight2014.hud.DigitalDisplay;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.flyitem.ShopItemView;

import java.util.ArrayList;

public final class HetiScreen extends BaseScreen {
	private AssetStore uiAtlas;
	private AssetStore bgAtlas;
	private AssetStore levelAtlas;
	private TextureRegion titleImage;
	private TextureRegion background;
	private TextureRegion contentBackground;
	private TextureRegion shopBottom;
	private TextureRegion gemIcon;
	// 控件
	private ImageButton backButton;
	private ImageButton enterButton;
	private ImageButton startButton;
	private DigitalDisplay coinCounter;
	ConfirmDialog messagePanel;
	private Stage stage;
	
	ActorGridScrollPane itemList;
	/**
	 * Index of the chosen row, or -1 for none.
	 */
	int selectedItem = -1;
	
	public HetiScreen(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		super.initialize();
		// 加载标题图片资源
		uiAtlas = Assets.getUiAtlas();
		bgAtlas = Assets.getBackgroundAtlas();
		levelAtlas = Assets.getLevelAtlas();
		AnimFrame modeIconNormal = levelAtlas.getRegion("level_btn_back_normal");
		AnimFrame modeIconPressed = levelAtlas.getRegion("level_btn_back_pressed");
		titleImage = uiAtlas.getRegion("heti_title");
		gemIcon = uiAtlas.getRegion("gem");
		AnimFrame startNormal = uiAtlas.getRegion("heti_start_btn_normal");
		AnimFrame startPressed = uiAtlas.getRegion("heti_start_btn_pressed");
		AnimFrame enterNormal = uiAtlas.getRegion("enter_normal");
		AnimFrame enterPressed = uiAtlas.getRegion("enter_pressed");
		backButton = new ImageButton(modeIconNormal, modeIconPressed);
		backButton.setPosition(24, 40);
		startButton = new ImageButton(startNormal, startPressed);
		// The layout is measured from the top: the button's top edge sits 709 units below the top
		// of the 800-high view, so a 60-high region gives y = 800 - 709 - 60 = 31.
		startButton.setPosition(272, 800 - 709 - startNormal.getRegionHeight());
		enterButton = new ImageButton(enterNormal, enterPressed);
		// The same flip applies here: the top edge sits 17 units below the top, and x 436 places
		// the button near the right edge of the 480-wide view.
		enterButton.setPosition(436, 800 - 17 - enterNormal.getRegionHeight());
		shopBottom = uiAtlas.getRegion("shop_bottom");
		background = bgAtlas.getRegion("background");
		contentBackground = uiAtlas.getRegion("heti_content_bg");
		
		coinCounter = new DigitalDisplay(1);
		// This 1000 is replaced by the saved coin count in show.
		coinCounter.setText("1000");
		coinCounter.setScaleAndSpacing(1, 15);
		coinCounter.setPosition(327, 752);
		messagePanel = new ConfirmDialog();
		messagePanel.setVisible(false);
		
		// The stage is created once here; show reuses it and does not rebuild it.
		stage = new Stage();
		stage.addActor(backButton);
		stage.addActor(startButton);
		stage.addActor(enterButton);
		stage.addActor(coinCounter);
		stage.addActor(messagePanel);
		// The shared HetiClickListener gets no other per-button difference than these names.
		backButton.setName("1");
		startButton.setName("2");
		enterButton.setName("3");
		
		HetiClickListener listener = new HetiClickListener(this);
		backButton.addListener(listener);
		enterButton.addListener(listener);
		startButton.addListener(listener);
		
		itemList = new ActorGridScrollPane();
		itemList.setPosition(34, 144);
		itemList.setWidth(407);
		itemList.setHeight(495);
		itemList.setBottomLeftPad(20, 0);
		itemList.setColumns(1);
		itemList.setTopPad(14);
		stage.addActor(itemList);
		
		// Building the rows is bracketed by Prefs.open and Prefs.close, as show does when it reads
		// the coins.
		Prefs.open((MainActivity) Gdx.app);
		// One row per entry of attackValuesA; each row's listener gets that row's index i.
		for(int i = 0; i < ScreenMetrics.attackValuesA.length; i++) {			
			ShopItemView item = new ShopItemView(uiAtlas, i);
			item.addListener(new HetiItemListener(this, i));
			itemList.addItem(item);
		}
		Prefs.close();
	}
	
	@Override
	public void dispose() {
		// Releases the stage and sets it to null, so a second call does nothing.
		if(stage != null) {
			stage.dispose();
			stage = null;
		}
	}

	@Override
	public void hide() {
		// Clearing the selection on leaving means the next show draws every row unselected.
		selectedItem = -1;
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		// Actions advance before drawing; the fixed backdrop pieces go through their own batch
		// pass, so the stage actors draw over them.
		stage.act(deltaTime);
		
        stage.getCamera().update();
        stage.getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
        stage.getSpriteBatch().setColor(1.0f, 1.0f, 1.0f, 1.0f);
        stage.getSpriteBatch().begin();
        stage.getSpriteBatch().draw(background, 0, 0); 
        // The shop bottom strip and the title both sit with their top edge 11 units below the top
        // of the view.
        stage.getSpriteBatch().draw(shopBottom, 20, 800 - shopBottom.getRegionHeight() - 11); 
        stage.getSpriteBatch().draw(titleImage, 20, 800 - titleImage.getRegionHeight() - 11);
        // The gem icon's bottom edge is 50 units below the top, left of the coin counter at x 327.
        stage.getSpriteBatch().draw(gemIcon, 302, 800 - 50);
        stage.getSpriteBatch().draw(contentBackground, 8, 113);
        stage.getSpriteBatch().end();
        
        stage.draw();
	}

	@Override
	public void resize(int width, int height) {
    	// Keeps a fixed 480x800 virtual size; nothing is done while the stage is null.
    	if(stage != null)
    		stage.setViewport(480, 800, false);
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		Prefs.open(activity);
		// Coins are read again on every show, so changes made on other screens appear here.
		coinCounter.setText(String.valueOf(Prefs.getCoins()));
		Prefs.close();
		// Each row gets the selected index and updates its own selection from it; every actor in
		// itemList is a ShopItemView, because initialize adds only those.
		for(Actor target: (ArrayList<Actor>) itemList.getActors())
			((ShopItemView) target).updateSelection(selectedItem);
	}
	
}
