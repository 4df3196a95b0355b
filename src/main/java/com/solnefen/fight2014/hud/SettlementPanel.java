/*
 * Builds the end-of-level settlement overlay, with a darkened background and a win or fail title
 * with a continue or back button. It also shows three shop offers (shield, blood, bomb) priced
 * from GameConfig, four reward rows and a total. The constructor builds everything, and showResult
 * fills the rows and credits the reward. setVisible(true) pops the group in; only when that scale
 * ends does SettlementScaleAction set interactive, and hit ignores touches until then.
 * SettlementClickListener handles every button and reads buySuccess, won and game from here.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.game.GameScreen;

/**
 * 结算画面
 * */
public final class SettlementPanel extends Group {

	// 结算背景
	private TextureRegion background;

	// 购买成功图片
	Image buySuccess;

	/**
	 * 结算第一排 :数量+金币
	 * */
	private TextLabel count1Label;
	private TextLabel value1Label;

	/**
	 * 结算第二排 :数量+金币
	 * */
	private TextLabel count2Label;
	private TextLabel value2Label;

	/**
	 * 结算第三排 :数量+金币
	 * */
	private TextLabel count3Label;
	private TextLabel value3Label;

	/**
	 * 结算第四排 :数量+金币
	 * */
	private TextLabel count4Label;
	private TextLabel value4Label;

	/**
	 * 总结算
	 * */
	private TextLabel totalLabel;

	Image bgImage;

	Image shieldIcon;
	Image bombIcon;
	Image bloodIcon;

	TextLabel shieldLabel;
	TextLabel bombLabel;
	TextLabel bloodLabel;

	Image buyButton1;
	Image buyButton2;
	Image buyButton3;

	TextLabel shieldCostLabel;
	TextLabel bombCostLabel;
	TextLabel bloodCostLabel;

	AssetStore resultAtlas = null;
	AssetStore commonAtlas = null;
	AssetStore buttonAtlas = null;
	AssetStore shopAtlas = null;

	Image resultImage;
	ImageButton continueButton;

	/**
	 * While false, hit returns null, so no child receives touches. It is set true by
	 * SettlementScaleAction's end and never reset here.
	 */
	boolean interactive = false;

	/**
	 * Chooses the title and button art, and whether continue can start the next level.
	 */
	boolean won;
	GameScreen game;

	public SettlementPanel(GameScreen game, boolean won) {
		this.game = game;
		this.won = won;

		resultAtlas = Assets.getResultAtlas();
		commonAtlas = Assets.getCommonAtlas();
		buttonAtlas = Assets.getButtonAtlas();
		shopAtlas = Assets.getShopAtlas();

		// 结算背景
		background = commonAtlas.getRegion("dark_background");

		// 结算背景
		TextureRegion bgRegion = resultAtlas.getRegion("settlement_bg");
		bgImage = new Image(bgRegion);
		// Centred horizontally in a 480-wide area. For example, a region 400 wide gives x = 40.
		bgImage.setPosition(
				(480 - bgRegion.getRegionWidth()) / 2,
				252);
		addActor(bgImage);

		// 购买成功
		TextureRegion buySuccessRegion = shopAtlas.getRegion("buy_sucess");
		buySuccess = new Image(buySuccessRegion);
		// It never catches taps. Because it is added early, later actors draw over it.
		buySuccess.setTouchable(Touchable.disabled);
		buySuccess.setPosition(
				(480 - buySuccessRegion.getRegionWidth()) / 2,
				(800 - buySuccessRegion
						.getRegionHeight()) / 2);
		buySuccess.setVisible(false);
		addActor(buySuccess);

		AnimFrame shieldRegion = buttonAtlas.getRegion("shield");
		shieldIcon = new Image(shieldRegion);
		shieldIcon.setPosition(73, 518);
		addActor(shieldIcon);

		AnimFrame bombRegion = buttonAtlas.getRegion("atomic_bomb");
		bombIcon = new Image(bombRegion);
		bombIcon.setPosition(339, 517);
		addActor(bombIcon);

		AnimFrame bloodRegion = buttonAtlas.getRegion("blood");
		bloodIcon = new Image(bloodRegion);
		bloodIcon.setPosition(205.5F, 517);
		addActor(bloodIcon);

		// 护盾
		shieldLabel = new TextLabel();
		shieldLabel.setColor(new Color(0.16078432f, 0.827451f, 0.92941177f, 1f));
		shieldLabel.setText("护盾x" + GameConfig.attackUpgradeTable[2][0]);
		shieldLabel.setScale(22f / 36);
		// The label is centred on x = 103 using its width scaled by 22/36. For example, width 180
		// gives 103 - 55 = 48.
		shieldLabel.setPosition(103 - (22f / 36)
				* (shieldLabel.getWidth() / 2), 507);
		addActor(shieldLabel);
		// 核弹
		bombLabel = new TextLabel();
		bombLabel.setColor(new Color(0.16078432f, 0.827451f, 0.92941177f, 1f));
		bombLabel.setText("核弹x" + GameConfig.attackUpgradeTable[4][0]);
		bombLabel.setScale(22f / 36);
		bombLabel.setPosition(369 - (22f / 36)
				* (bombLabel.getWidth() / 2), 507);
		addActor(bombLabel);
		// 血包
		bloodLabel = new TextLabel();
		bloodLabel.setColor(new Color(0.16078432f, 0.827451f, 0.92941177f, 1f));
		bloodLabel.setText("血包x" + GameConfig.attackUpgradeTable[0][0]);
		bloodLabel.setScale(22f / 36);
		bloodLabel.setPosition(239 - (22f / 36)
				* (bloodLabel.getWidth() / 2), 507);
		addActor(bloodLabel);

		// 购买按钮1
		AnimFrame buyButtonRegion = buttonAtlas.getRegion("buy_bt");
		// All three buy buttons share one region.
		buyButton1 = new Image(buyButtonRegion);
		buyButton1.setPosition(48, 446);
		addActor(buyButton1);

		// 购买按钮2
		buyButton2 = new Image(buyButtonRegion);
		buyButton2.setPosition(313, 446);
		addActor(buyButton2);

		// 购买按钮3
		buyButton3 = new Image(buyButtonRegion);
		buyButton3.setPosition(181.5f, 446);
		addActor(buyButton3);

		shieldCostLabel = new TextLabel();
		shieldCostLabel.setColor(new Color(0f, 0f, 0f, 1f));
		// Price labels use 22/45, smaller than the 22/36 used by the item labels.
		shieldCostLabel.setScale(22f / 45);
		shieldCostLabel.setText("x" + GameConfig.attackUpgradeTable[2][1]);
		shieldCostLabel.setPosition(104, 466);
		addActor(shieldCostLabel);

		bombCostLabel = new TextLabel();
		bombCostLabel.setScale(22f / 45);
		bombCostLabel.setColor(new Color(0f, 0f, 0f, 1f));
		bombCostLabel.setPosition(370, 466);
		bombCostLabel.setText("x" + GameConfig.attackUpgradeTable[4][1]);
		addActor(bombCostLabel);

		bloodCostLabel = new TextLabel();
		bloodCostLabel.setScale(22f / 45);
		bloodCostLabel.setColor(new Color(0f, 0f, 0f, 1f));
		bloodCostLabel.setPosition(237, 466);
		bloodCostLabel.setText("x" + GameConfig.attackUpgradeTable[0][1]);
		addActor(bloodCostLabel);

		TextureRegion resultRegion = null;
		AnimFrame continueRegion = null;
		AnimFrame continuePressedRegion = null;
		// The art depends on the outcome only; the click behaviour is decided later from won in
		// the listener.
		if (won) {
			resultRegion = resultAtlas.getRegion("settlement_sucess");
			continueRegion = resultAtlas.getRegion("settlement_continue_normal");
			continuePressedRegion = resultAtlas
					.getRegion("settlement_continue_pressed");
		} else {
			resultRegion = resultAtlas.getRegion("settlement_failed");
			continueRegion = resultAtlas.getRegion("settlement_back_normal");
			continuePressedRegion = resultAtlas.getRegion("settlement_back_pressed");
		}

		resultImage = new Image(resultRegion);
		resultImage.setPosition(
				(480 - resultRegion.getRegionWidth()) / 2,
				646);
		addActor(resultImage);

		this.continueButton = new ImageButton(continueRegion,
				continuePressedRegion);
		continueButton.setX(270);
		continueButton.setY(630);
		addActor(continueButton);

		// Transform must be on for the group scale from setVisible to reach the children. The
		// origin at the centre of 480×800 makes the pop-in grow from the middle.
		setTransform(true);
		setOrigin(240, 400);

		// Name-to-item mapping: "1" is the shield (left), "2" the bomb (right) and "3" the blood
		// pack (middle). These match SettlementClickListener's cases.
		buyButton1.setName("1");
		buyButton2.setName("2");
		buyButton3.setName("3");
		continueButton.setName("4");
		SettlementClickListener settlementClickListener = new SettlementClickListener(
				this);
		this.buyButton1.addListener(settlementClickListener);
		this.buyButton2.addListener(settlementClickListener);
		this.buyButton3.addListener(settlementClickListener);
		this.continueButton.addListener(settlementClickListener);

		// The reward labels stay empty until showResult. They are added last, so they draw above
		// the earlier actors.
		this.value1Label = new TextLabel();
		addActor(value1Label);
		styleLabel(value1Label);

		this.totalLabel = new TextLabel();
		addActor(totalLabel);
		totalLabel.setColor(1, 1, 1, 1);
		totalLabel.setScale(33f / 45);

		this.count1Label = new TextLabel();
		addActor(count1Label);
		styleLabel(count1Label);

		this.value2Label = new TextLabel();
		addActor(value2Label);
		styleLabel(value2Label);

		this.count2Label = new TextLabel();
		addActor(count2Label);
		styleLabel(count2Label);

		this.value3Label = new TextLabel();
		addActor(value3Label);
		styleLabel(value3Label);

		this.count3Label = new TextLabel();
		addActor(count3Label);
		styleLabel(count3Label);

		this.value4Label = new TextLabel();
		addActor(value4Label);
		styleLabel(value4Label);

		this.count4Label = new TextLabel();
		addActor(count4Label);
		styleLabel(count4Label);

	}// SettlementPanel结束

	/**
	 * Shared style for the eight row labels: white at 22/36 scale.
	 */
	private static void styleLabel(TextLabel label) {
		label.setColor(1, 1, 1, 1);
		label.setScale(22f / 36);
	}

	/**
	 * 展示结算的信息
	 * */
	public final void showResult(int count1, int count2, int count3, int count4) {
		// Reward weights are 100, 100, 50 and 10 per unit for rows 1–4.
		count1Label.setText("x" + count1);
		count1Label.setPosition(94, 414);

		value1Label.setText(count1 * 100);
		value1Label.setPosition(360, 414);

		count2Label.setText("x" + count2);
		count2Label.setPosition(160, 386);

		value2Label.setText(count2 * 100);
		value2Label.setPosition(360, 386);

		count3Label.setText("x" + count3);
		count3Label.setPosition(131, 359);

		value3Label.setText(count3 * 50);
		value3Label.setPosition(360, 359);

		count4Label.setText("x" + count4);
		count4Label.setPosition(133, 329);

		value4Label.setText(count4 * 10);
		value4Label.setPosition(360, 329);

		// For example, counts 2, 1, 4 and 10 give 200 + 100 + 200 + 100 = 600.
		int totalRewardCoins = count1 * 100 + count2 * 100 + count3 * 50 + count4
				* 10;
		totalLabel.setText(totalRewardCoins);
		totalLabel.setPosition(360, 293);

		Prefs.open((MainActivity) Gdx.app);
		// The reward is passed to Prefs as a decimal string.
		Prefs.saveReward(String.valueOf(totalRewardCoins));
		// The game's gold copy takes the reward too, or GameScreen.hide() saves the older balance over it.
		game.progress.setGold(game.progress.getGold() + totalRewardCoins);

	}

	public final void act(float delta) {
		super.act(delta);
	}

	public final void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Drawn before super.draw applies the group transform, so the background stays unscaled
		// behind the pop-in.
		batch.draw(background, 0, 0);
		super.draw(batch, parentAlpha);
	}

	public final Actor hit(float x, float y, boolean touchable) {
		if (!interactive)
			return null;
		return super.hit(x, y, touchable);
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			/* 动画效果 */
			clearActions();
			// The panel scales from 0 to 1 over 0.6 s. The action's begin plays a sound and its
			// end enables interaction.
			setScale(0);
			ScaleToAction action = new SettlementScaleAction(this);
			action.setScale(1f);
			action.setDuration(0.6f);
			action.setInterpolation(Interpolation.elasticOut);
			addAction(action);
		}// visible结束
	}// setVisible结束

}// class
