/*
 * Shop screen with three tabs. initialize() builds the weapon, plane and item panels, the buttons,
 * the coin display, four item-count labels and a confirm overlay on a ShopStage. show() resets to
 * the FLY tab and reloads the counts from Prefs. ShopStage hit-tests the tab polygons and writes
 * mode, selectedIcon and selectedPosition, then calls refreshModePanels(), and render() reads the
 * same fields to draw the highlighted tab. Panels call back through PanelCallback: onShow
 * refreshes counts, onHide shows the overlay, and onConfirm or onCancel fade in a success image.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.ConfirmDialog;
import com.solnefen.fight2014.hud.DigitalDisplay;
import com.solnefen.fight2014.hud.TextLabel;
import com.solnefen.fight2014.ui.planeselect.ItemPanel;
import com.solnefen.fight2014.ui.planeselect.PanelCallback;
import com.solnefen.fight2014.ui.planeselect.PlaneSelectPanel;
import com.solnefen.fight2014.ui.planeselect.UpgradePanel;

import java.util.ArrayList;

/**
 * 商城界面
 */
public final class ShopScreen extends BaseScreen implements PanelCallback {
	/**
	 * 飞机标签坐标
	 */
	static Vector2 flyPosition = new Vector2(34, 659);
	/**
	 * 武器标签坐标
	 */
	static Vector2 weaponPosition = new Vector2(149, 659);
	/**
	 * 升级标签坐标
	 */
	static Vector2 upgradePosition = new Vector2(272, 659);
	/**
	 * 飞机标签范围
	 */
	static Polygon flyArea = new Polygon(new float[] { 42, 711, 34, 702, 33,
			667, 41, 660, 144, 657, 164, 670, 138, 709 });
	/**
	 * 武器标签范围
	 */
	static Polygon weaponArea = new Polygon(new float[] { 157, 711, 147, 700,
			170, 666, 267, 657, 259, 717, 289, 671, 261, 711 });
	/**
	 * 升级标签
	 */
	static Polygon upgradeArea = new Polygon(new float[] { 279, 709, 272, 701,
			296, 666, 310, 658, 394, 659, 415, 671, 382, 711 });
	/**
	 * 舞台
	 */
	Stage stage;
	/**
	 * 武器面板
	 */
	private UpgradePanel weaponPanel;
	/**
	 * 飞机选择
	 */
	private PlaneSelectPanel flyPanel;
	/**
	 * 升级
	 */
	private ItemPanel upgradePanel;
	/**
	 * 位置
	 */
	Vector2 selectedPosition;
	/**
	 * 菜单区域资源
	 */
	private AssetStore menuAtlas;
	private AssetStore backgroundAtlas;
	private AssetStore levelAtlas;
	private AssetStore shopAtlas;
	/**
	 * 背景区域贴图
	 */
	private TextureRegion background;
	/**
	 * 内容区域
	 */
	private TextureRegion contentStyle;
	/**
	 * 位置标签
	 */
	TextureRegion flyIcon;
	/**
	 * These are the three tab highlight regions; once show() has run, selectedIcon points at one
	 * of them.
	 */
	TextureRegion weaponIcon;
	TextureRegion upgradeIcon;
	TextureRegion selectedIcon;
	/**
	 * 商城标题区域
	 */
	private TextureRegion shopIcon;
	/**
	 * 商城标题底图区域资源
	 */
	private TextureRegion shopBottomIcon;
	/**
	 * Drawn only while the weapon tab is active.
	 */
	private TextureRegion menuIcon;
	/**
	 * 宝石区域
	 */
	private TextureRegion gemIcon;
	/**
	 * 按钮
	 */
	private ImageButton backButton;
	/**
	 * hetiButton is named "2" and rechargeButton "3", matching ShopClickListener's cases.
	 */
	private ImageButton rechargeButton;
	private ImageButton hetiButton;

	/**
	 * initialize sets a fixed text here, and onShow overwrites it with the stored coin total.
	 */
	private DigitalDisplay coinLabel;
	/**
	 * 覆盖层
	 */
	ConfirmDialog overlay;
	/**
	 * Both success images are centred on screen; onConfirm fades in this one and onCancel fades in
	 * the upgrade one.
	 */
	private Image buySuccessImage;
	private Image upgradeSuccessImage;
	/**
	 * 道具项
	 */
	private TextLabel itemSlotA;
	private TextLabel itemSlotB;
	private TextLabel itemSlotC;
	private TextLabel itemSlotD;
	/**
	 * 商城标签
	 */
	ShopTab mode = ShopTab.WEAPON;

	/**
	 * 构造函数
	 * 
	 * @param activity 主Activity
	 */
	public ShopScreen(MainActivity activity) {
		super(activity);
	}

	/**
	 * Shows only the panel for the current mode and hides the others, and the four item labels
	 * follow the weapon panel. Prefs stays open across the panel calls.
	 */
	final void refreshModePanels() {

		Prefs.open(this.activity);
		if (mode == ShopTab.WEAPON) {
			weaponPanel.setPanelVisible(true);
			itemSlotA.setVisible(true);
			itemSlotB.setVisible(true);
			itemSlotC.setVisible(true);
			itemSlotD.setVisible(true);
		} else {
			weaponPanel.setPanelVisible(false);
			itemSlotA.setVisible(false);
			itemSlotB.setVisible(false);
			itemSlotC.setVisible(false);
			itemSlotD.setVisible(false);

		}
		if (mode == ShopTab.UPGRADE) {
			upgradePanel.setPanelVisible(true);
		} else {
			upgradePanel.setPanelVisible(false);
		}
		if (mode == ShopTab.FLY) {
			flyPanel.setPanelVisible(true);
		} else {
			flyPanel.setPanelVisible(false);
		}
		Prefs.close();
	}

	@Override
	public final void onShow() {
		// Entries 0, 1, 2 and 4 fill slots A to D, so the list needs at least five entries; show()
		// opens Prefs around this call.
		ArrayList itemNum = Prefs.getItemCounts();
		itemSlotA.setText("x" + itemNum.get(0));
		itemSlotB.setText("x" + itemNum.get(1));
		itemSlotC.setText("x" + itemNum.get(2));
		itemSlotD.setText("x" + itemNum.get(4));
		int score = Prefs.getCoins();
		coinLabel.setText(String.valueOf(score));
	}

	@Override
	public final void onHide() {
		// While the overlay is visible, ShopStage skips tab switching; hide() makes it invisible
		// again.
		overlay.setVisible(true);
	}

	@Override
	public final void onConfirm() {
		// Touch is disabled so the image never catches taps meant for the actors beneath. Clearing
		// actions restarts the sequence: a 0.5 s fade in, a 0.5 s fade out, then the image removes
		// itself, about one second in all.
		buySuccessImage.setTouchable(Touchable.disabled);
		buySuccessImage.clearActions();
		stage.addActor(buySuccessImage);
		AlphaAction fadeInAction = Actions.fadeIn(0.5f);
		AlphaAction fadeOutAction = Actions.fadeOut(0.5f);
		RemoveActorAction removeself = Actions.removeActor(buySuccessImage);
		SequenceAction action = new SequenceAction(fadeInAction, fadeOutAction,
				removeself);
		buySuccessImage.addAction(action);
	}

	@Override
	public final void initialize() {
		super.initialize();
		menuAtlas = Assets.getMenuAtlas();
		backgroundAtlas = Assets.getBackgroundAtlas();
		levelAtlas = Assets.getLevelAtlas();
		// shopAtlas is loaded from the prompt atlas, which supplies both success images.
		shopAtlas = Assets.getPromptAtlas();
		menuIcon = this.menuAtlas.getRegion("menu");
		TextureRegion[] regions = new TextureRegion[2];
		TextureRegion[] regions1 = new TextureRegion[2];
		regions[0] = this.levelAtlas.getRegion("level_btn_back_normal");
		regions[1] = this.levelAtlas.getRegion("level_btn_back_pressed");

		TextureRegion[] regions2 = new TextureRegion[] {
				this.menuAtlas.getRegion("next_normal"),
				this.menuAtlas.getRegion("next_pressed") };
		regions1[0] = this.menuAtlas.getRegion("enter_normal");
		regions1[1] = this.menuAtlas.getRegion("enter_pressed");

		TextureRegion buySuccessRegion = shopAtlas.getRegion("buy_sucess");
		TextureRegion upgradeSucessRegion = shopAtlas.getRegion("upgrade_sucess");
		buySuccessImage = new Image(buySuccessRegion);
		// Integer centring on 480x800: e.g. a 200-wide region gives x = (480 - 200) / 2 = 140.
		int bsposx = (480 - buySuccessRegion
				.getRegionWidth()) / 2;
		int bsposy = (800 - buySuccessRegion
				.getRegionHeight()) / 2;
		buySuccessImage.setPosition(bsposx, bsposy);
		upgradeSuccessImage = new Image(upgradeSucessRegion);
		int ussposx = (480 - upgradeSucessRegion
				.getRegionWidth()) / 2;
		int ussposy = (800 - upgradeSucessRegion
				.getRegionHeight()) / 2;
		upgradeSuccessImage.setPosition(ussposx, ussposy);

		this.backButton = new ImageButton(regions[0], regions[1]);
		this.backButton.setPosition(24, 40);

		this.hetiButton = new ImageButton(regions2[0], regions2[1]);
		// y = 91 minus the region height puts the button's top edge at 91.
		this.hetiButton.setPosition(272, 91 - regions2[0].getRegionHeight());

		this.rechargeButton = new ImageButton(regions1[0], regions1[1]);
		// The top edge lands at 783, near the top-right corner.
		this.rechargeButton.setPosition(436, 783 - regions1[0].getRegionHeight());

		this.flyIcon = this.menuAtlas.getRegion("fly_pressed");
		this.weaponIcon = this.menuAtlas.getRegion("weapon_pressed");
		this.upgradeIcon = this.menuAtlas.getRegion("upgrade_pressed");
		this.shopIcon = this.menuAtlas.getRegion("shop");
		this.shopBottomIcon = this.menuAtlas.getRegion("shop_bottom");
		this.gemIcon = this.menuAtlas.getRegion("gem");
		this.background = this.backgroundAtlas.getRegion("background");

		this.contentStyle = this.menuAtlas.getRegion("content_style");
		// ShopStage runs the tab polygon tests before normal touch handling.
		this.stage = new ShopStage(this);
		// The panels are built while Prefs is open, and flyPanel also receives the stage.
		Prefs.open(this.activity);
		weaponPanel = new UpgradePanel();
		weaponPanel.init(this, this.activity);
		flyPanel = new PlaneSelectPanel();
		flyPanel.init(stage, this,this.activity);
		upgradePanel = new ItemPanel();
		upgradePanel.init(this, this.activity);
		Prefs.close();
		this.coinLabel = new DigitalDisplay(1);
		this.coinLabel.setText("1000");
		this.coinLabel.setScaleAndSpacing(1, 15);
		this.coinLabel.setPosition(327, 752);
		itemSlotA = new TextLabel();
		itemSlotA.setPosition(194, 172);
		// All four labels share this colour and scale.
		itemSlotA.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1.0f));
		itemSlotA.setScale(0.6388889f);
		itemSlotB = new TextLabel();
		itemSlotB.setPosition(97, 172);
		itemSlotB.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1.0f));
		itemSlotB.setScale(0.6388889f);
		itemSlotC = new TextLabel();
		itemSlotC.setPosition(395, 172);
		itemSlotC.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1.0f));
		itemSlotC.setScale(0.6388889f);
		itemSlotD = new TextLabel();
		itemSlotD.setPosition(293, 172);
		itemSlotD.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1.0f));
		itemSlotD.setScale(0.6388889f);

		// Added last so it sits above the other actors; show() raises it again after the panels
		// join the stage.
		overlay = new ConfirmDialog();

		this.stage.addActor(this.backButton);
		this.stage.addActor(this.hetiButton);
		this.stage.addActor(this.rechargeButton);
		this.stage.addActor(this.coinLabel);
		this.stage.addActor(itemSlotA);
		this.stage.addActor(itemSlotB);
		this.stage.addActor(itemSlotC);
		this.stage.addActor(itemSlotD);

		this.stage.addActor(overlay);

		// These names are the values ShopClickListener parses; one listener serves all three
		// buttons.
		backButton.setName("1");
		hetiButton.setName("2");
		rechargeButton.setName("3");
		ShopClickListener listener = new ShopClickListener(this);
		backButton.addListener(listener);
		rechargeButton.addListener(listener);
		hetiButton.addListener(listener);
	}

	@Override
	public final void dispose() {
		// After this the stage is null, and only initialize() rebuilds it.
		if (this.stage != null) {
			this.stage.dispose();
			this.stage = null;
		}

	}

	@Override
	public final void onCancel() {
		// The same fade-and-remove sequence as onConfirm, applied to the upgrade image.
		upgradeSuccessImage.setTouchable(Touchable.disabled);
		upgradeSuccessImage.clearActions();
		stage.addActor(upgradeSuccessImage);
		AlphaAction fadeInAction = Actions.fadeIn(0.5f);
		AlphaAction fadeOutAction = Actions.fadeOut(0.5f);
		RemoveActorAction removeself = Actions.removeActor(upgradeSuccessImage);
		SequenceAction action = new SequenceAction(fadeInAction, fadeOutAction,
				removeself);
		upgradeSuccessImage.addAction(action);
	}

	@Override
	public final void hide() {
		// Stops both fades, hides the overlay and takes the images off the stage, so the next show
		// starts with none of them left over.
		buySuccessImage.clearActions();
		upgradeSuccessImage.clearActions();
		overlay.setVisible(false);
		stage.getRoot().removeActor(buySuccessImage);
		stage.getRoot().removeActor(upgradeSuccessImage);
	}

	@Override
	public final void pause() {

	}

	@Override
	public final void render(float delta) {

		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// The batch draws come first: background, content frame at (8, 113), title base, gem,
		// title, the weapon-tab art, then the selected tab highlight. stage.draw() puts the actors
		// above them. selectedIcon and selectedPosition are set in show(), so render needs show to
		// have run first.
		this.stage.act(delta);
		this.stage.getCamera().update();
		this.stage.getSpriteBatch().setProjectionMatrix(
				this.stage.getCamera().combined);
		this.stage.getSpriteBatch().setColor(1, 1, 1, 1);
		this.stage.getSpriteBatch().begin();
		this.stage.getSpriteBatch().draw(this.background, 0, 0);
		this.stage.getSpriteBatch().draw(contentStyle, 8, 113);
		// The title base and the title share a y taken from the shop title's height, 11 units
		// below the top; e.g. a height of 40 gives y = 749.
		this.stage.getSpriteBatch().draw(
				this.shopBottomIcon,
				20,
				800 - this.shopIcon.getRegionHeight()
						- 11);
		this.stage.getSpriteBatch().draw(this.gemIcon, 302, 750);
		this.stage.getSpriteBatch().draw(
				this.shopIcon,
				20,
				800 - this.shopIcon.getRegionHeight()
						- 11);

		if (mode == ShopTab.WEAPON) {
			// y = 800 - height - 613 puts the art's top edge at 187.
			this.stage.getSpriteBatch().draw(this.menuIcon, 33,
					800 - this.menuIcon.getRegionHeight() - 613);
		}
		this.stage.getSpriteBatch().draw(this.selectedIcon,
				this.selectedPosition.x, this.selectedPosition.y);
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

		Gdx.input.setInputProcessor(this.stage);

		// The panels join the stage on every show.
		weaponPanel.addToStage(this.stage);
		flyPanel.addToStage(this.stage);
		upgradePanel.addToStage(this.stage);

		// The heti button appears only when the level or boss screen has been visited and the game
		// screen has not.
		if ((activity.hasVisited(ScreenType.LEVEL) || activity
				.hasVisited(ScreenType.BOSS))
				&& !activity.hasVisited(ScreenType.GAME)) {
			hetiButton.setVisible(true);
		} else {
			hetiButton.setVisible(false);
		}
		// Every show starts on the FLY tab, whatever tab was used last.
		selectedIcon = flyIcon;
		selectedPosition = flyPosition;
		mode = ShopTab.FLY;
		refreshModePanels();
		// onShow reads counts and coins while Prefs is open.
		Prefs.open(this.activity);
		onShow();
		Prefs.close();
		// Raised to the top so it covers the panels added above.
		overlay.setZIndex(Integer.MAX_VALUE);
	}
}
