/*
 * Coin shop list. initialize() loads the atlases and builds a back button, a digit display for the
 * stored coin total, and a scroll list holding one PurchaseView per configured coin pack, then
 * creates a 480x800 Stage. show() adds these actors and refreshes the total from Prefs. render()
 * draws the background, title and gem icon through the stage's sprite batch, and the stage then
 * draws its actors on top.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.pay.LevelConfig;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.flyitem.PurchaseView;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.hud.DigitalDisplay;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;

/**
 * 商品列表界面
 * 
 */
public final class RechargeScreen extends BaseScreen implements PanelCallback {
	/**
	 * 界面舞台
	 */
	private Stage stage;
	/**
	 * 贴图资源
	 */
	private AssetStore levelAtlas;
	private AssetStore menuAtlas;
	private AssetStore rechargeAtlas;
	private AssetStore backgroundAtlas;
	/**
	 * 背景区域资源
	 */
	private TextureRegion background;
	/**
	 * 充值标题区域资源
	 */
	private TextureRegion rechargeRegion;
	/**
	 * 标题底图区域资源
	 */
	private TextureRegion shopBottomRegion;
	/**
	 * 宝石区域资源
	 */
	private TextureRegion gemRegion;
	/**
	 * 返回按钮
	 */
	private ImageButton backButton;
	/**
	 * 数字渲染label实例
	 */
	private DigitalDisplay scoreLabel;
	/**
	 * 商品列表
	 */
	private ActorGridScrollPane productList;

	/**
	 * 构造函数
	 * 
	 * @param activity 主Activity
	 */
	public RechargeScreen(MainActivity activity) {
		super(activity);
	}

	/**
	 * show() wraps the same coin read in Prefs.open and close; this callback does not.
	 */
	@Override
	public final void onShow() {
		scoreLabel.setText(String.valueOf(Prefs.getCoins()));
	}

	@Override
	public final void onHide() {

	}

	@Override
	public final void onConfirm() {

	}

	@Override
	public final void initialize() {
		// super.initialize() runs first here, so isInitialized() is already true before the assets
		// below load.
		super.initialize();
		backgroundAtlas = Assets.getBackgroundAtlas();
		rechargeAtlas = Assets.getRechargeAtlas();
		menuAtlas = Assets.getMenuAtlas();
		levelAtlas = Assets.getLevelAtlas();
		background = backgroundAtlas.getRegion("background");
		rechargeRegion = rechargeAtlas.getRegion("recharge");
		shopBottomRegion = menuAtlas.getRegion("shop_bottom");
		gemRegion = menuAtlas.getRegion("gem");
		TextureRegion[] region = new TextureRegion[2];
		region[0] = levelAtlas.getRegion("level_btn_back_normal");
		region[1] = levelAtlas.getRegion("level_btn_back_pressed");
		backButton = new ImageButton(region[0], region[1]);
		backButton.setPosition(24, 40);
		scoreLabel = new DigitalDisplay(1);
		scoreLabel.setPosition(327, 752);
		productList = new ActorGridScrollPane();
		productList.setPosition(14, 114);
		productList.setWidth(452);
		productList.setHeight(621);
		productList.setBottomLeftPad(22.0f, 0.0f);
		int i = 0;
		// One PurchaseView is made per entry in LevelConfig.coinAmounts. Prices are read at the same
		// index, so priceAmounts must be at least as long as coinAmounts.
		for (; i < LevelConfig.coinAmounts.length; i++) {
			PurchaseView item = new PurchaseView(rechargeAtlas);
			item.setValues(LevelConfig.coinAmounts[i],
					LevelConfig.priceAmounts[i]);
			productList.addItem(item);
		}

		// The stage is built here rather than in show(), so after dispose() nulls it, initialize()
		// has to run again before show() or render().
		this.stage = new Stage(480, 800);
		// The name "1" selects case 1 in RechargeClickListener.
		this.backButton.setName("1");
		RechargeClickListener listener = new RechargeClickListener(this);
		backButton.addListener(listener);
	}

	@Override
	public final void dispose() {
		if (this.stage != null) {
			this.stage.dispose();
			this.stage = null;
		}
	}

	@Override
	public final void onCancel() {

	}

	@Override
	public final void hide() {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void render(float delta) {

		// The batch pass draws the background at the origin, then the title base and the title at
		// the same spot, then the gem; stage.draw() afterwards puts the actors above them.
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		this.stage.act(delta);
		this.stage.getCamera().update();
		this.stage.getSpriteBatch().setProjectionMatrix(
				this.stage.getCamera().combined);
		this.stage.getSpriteBatch().setColor(1, 1, 1, 1);
		this.stage.getSpriteBatch().begin();
		this.stage.getSpriteBatch().draw(this.background, 0, 0);
		// Both title layers take their y from the recharge region's height, so they share a top
		// edge 11 units below 800; e.g. a 40-high region lands at y = 749.
		this.stage.getSpriteBatch().draw(
				this.shopBottomRegion,
				20,
				800 - this.rechargeRegion.getRegionHeight() - 11);
		this.stage.getSpriteBatch().draw(
				this.rechargeRegion,
				20,
				800 - this.rechargeRegion.getRegionHeight() - 11);

		// The gem sits just left of the score label at (327, 752).
		this.stage.getSpriteBatch().draw(this.gemRegion, 302, 750);

		this.stage.getSpriteBatch().end();
		this.stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void show() {

		// Actors are added again on every show; hide() leaves the stage as it is.
		Gdx.input.setInputProcessor(this.stage);
		this.stage.addActor(backButton);
		this.stage.addActor(scoreLabel);
		this.stage.addActor(productList);
		// Prefs is opened only for the coin read and closed at once.
		Prefs.open(activity);
		int gemCount = Prefs.getCoins();
		Prefs.close();
		scoreLabel.setText(String.valueOf(gemCount));
		scoreLabel.setScaleAndSpacing(1, 15);
	}

}
