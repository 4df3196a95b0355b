/*
 * Shows the revive dialog: a darkened background, a showcase with an icon and tip text, and either
 * a paid revive button with its price or a use-life button. Calling setVisible(true) reloads the
 * stored life count, pops the group in with an elastic scale and starts a four-frame countdown.
 * The countdown advances and is drawn inside draw. When it finishes, the screen removes itself and
 * sets the game to OVER. ReviveClickListener handles the buttons and shares lifeNum, stateTime and
 * game.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates;

/**
 * 复活界面
 */
public final class ReviveScreen extends Group {

	/**
	 * 界面背景图片
	 * */
	private TextureRegion background;

	/**
	 * 复活界面显示的图标
	 * */
	private Image icon;
	private Image showCase;

	/**
	 * 有生命的时候
	 * 使用生命按钮
	 * */
	private ImageButton lifeButton;

	/**
	 * 复活按钮
	 * */
	private ImageButton reviveButton;

	/**
	 * 倒计时已经过的时间,-1表示倒计时未进行
	 * */
	float stateTime = -1F;

	/**
	 * 复活倒计时的动画
	 * */
	private Animation countdown;

	/**
	 * 复活时间结束
	 * */
	private boolean finished = false;

	/**
	 * 显示动画的当前帧(前一帧和当前帧不相同的时候,才播放读秒音效)
	 * */
	private TextureRegion currentFrame;

	/**
	 * 提示文字
	 * */
	private TextLabel tipLabel;

	/**
	 * 用于显示复活价格的
	 * */
	private TextLabel priceLabel;
	/**
	 * Shared with the click listener. When it is null, the end of the countdown does not remove
	 * the screen or change the game state.
	 */
	GameScreen game;
	private Color tint;
	/**
	 * A cached copy of the stored life count. It is reloaded from Prefs on each setVisible(true)
	 * and changed by ReviveClickListener.
	 */
	int lifeNum;
	private Image buySuccess;

	public ReviveScreen(AssetStore atlas, AssetStore commonAtlas,
			AssetStore shopAtlas, GameScreen game) {
		this.game = game;
		this.background = commonAtlas.getRegion("dark_background");

		TextureRegion showCaseRegion = atlas.getRegion("show_case");
		this.showCase = new Image(showCaseRegion);
		addActor(showCase);

		this.icon = new Image();
		addActor(icon);

		// 购买成功的提示
		TextureRegion buySuccessRegion = shopAtlas.getRegion("buy_sucess");
		buySuccess = new Image(buySuccessRegion);
		// Centred in a 480×800 area with integer division. For example, a 200×100 region gives
		// (140, 350).
		buySuccess.setPosition(
				(480 - buySuccessRegion.getRegionWidth()) / 2,
				(800 - buySuccessRegion
						.getRegionHeight()) / 2);
		buySuccess.setVisible(false);
		addActor(buySuccess);

		// 复活按钮
		TextureRegion[] reviveRegions = new TextureRegion[] {
				atlas.getRegion("resurgence"), atlas.getRegion("resurgence_pressed") };

		reviveButton = new ImageButton(reviveRegions);
		addActor(reviveButton);

		// 使用生命的按钮
		TextureRegion[] lifeRegions = new TextureRegion[] {
				atlas.getRegion("resurgence_life"), atlas.getRegion("resurgence_life_pressed") };

		lifeButton = new ImageButton(lifeRegions);
		addActor(lifeButton);

		// 倒计时的动画
		TextureRegion[] frames = new TextureRegion[4];
		// Frames run from "time4" down to "time1", so key frame 0 is "time4".
		for (int i = 0; i < frames.length; i++)
			frames[i] = atlas.getRegion("time" + (4 - i));
		// One second per frame in NORMAL mode plays once, so isAnimationFinished turns true after
		// 4 seconds.
		this.countdown = new Animation(1f, frames);
		countdown.setPlayMode(Animation.NORMAL);

		this.priceLabel = new TextLabel();
		priceLabel.setScale(28f / 36);
		priceLabel.setText(GameConfig.attackUpgradeTable[1][1]);
		addActor(priceLabel);

		// 说明文本
		this.tipLabel = new TextLabel();
		tipLabel.setScale(22f / 36);
		addActor(tipLabel);

		this.tint = getColor();

		lifeNum = 0;
		// Both buttons share one spot; updateButtons keeps exactly one of them visible.
		reviveButton.setPosition(101, 311);
		reviveButton.setVisible(false);
		lifeButton.setPosition(101, 311);
		lifeButton.setVisible(false);
		priceLabel.setPosition(267, 366);
		priceLabel.setVisible(false);

		showCase.setPosition(13, 440);
		icon.setPosition(57, 479);
		tint = new Color(1, 1, 1, 1F);

		// The listener parses these names to choose paid revive ("1") or use life ("2").
		reviveButton.setName("1");
		lifeButton.setName("2");
		ReviveClickListener clickListener = new ReviveClickListener(this);
		this.reviveButton.addListener(clickListener);
		this.lifeButton.addListener(clickListener);

		// The origin at the centre of 480×800 makes the pop-in scale grow from the middle of the
		// screen.
		setOrigin(240f, 400f);
	}// 构造方法结束

	/**
	 * 有生命的时候使用生命按钮,否则使用复活按钮
	 * */
	final void updateButtons() {
		// A count of zero or less offers the paid revive and shows its price label.
		if (lifeNum <= 0) {
			reviveButton.setVisible(true);
			lifeButton.setVisible(false);
			priceLabel.setVisible(true);
		} else {
			lifeButton.setVisible(true);
			reviveButton.setVisible(false);
			priceLabel.setVisible(false);
		}
	}

	public final void setIcon(TextureRegion region) {
		TextureRegionDrawable drawable = new TextureRegionDrawable(region);
		icon.setDrawable(drawable);
		// For a TextureRegionDrawable the min size is the region size, so the icon takes the
		// region's own dimensions.
		icon.setWidth(drawable.getMinWidth());
		icon.setHeight(drawable.getMinHeight());
	}

	public final void draw(SpriteBatch batch, float parentAlpha) {
		// -1 is the "stopped" sentinel. Time advances here in draw by frame delta, so the
		// countdown only moves while the screen is drawn.
		if (stateTime != -1f) {
			stateTime += Gdx.graphics.getDeltaTime();
		}

		batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
		batch.draw(background, 0, 0, background.getRegionWidth(),
				background.getRegionHeight());

		// The transform is applied after the background, so the background stays full size while
		// the children scale.
		Matrix4 transform = computeTransform();
		applyTransform(batch, transform);
		drawChildren(batch, parentAlpha);

		if (stateTime != -1f) {
			// 在这里渲染生命倒计时的动画
			TextureRegion frame = countdown.getKeyFrame(stateTime);
			// Frames are compared by reference, so the tick sound plays once per frame change
			// rather than every render.
			if (currentFrame != frame) {
				SoundPlayer.play("count_down");
				currentFrame = frame;
			}
			// Drawn in group-local coordinates, so it scales along with the children.
			batch.draw(frame, 324, 522);

			// Resetting stateTime to -1 keeps this block from firing again on later frames. The
			// switch to OVER only happens when a game is set.
			if (countdown.isAnimationFinished(stateTime) && game != null) {
				finished = true;
				remove();
				// Setting stateTime to -1 skips this whole block on later frames.
				stateTime = -1;
				game.setState(GameStates.GameState.OVER);
			}

		}
		// Must pair with applyTransform, including on the frame where the screen removed itself.
		resetTransform(batch);
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			/* 动画效果 */
			clearActions();
			// The screen scales from 0 to 1 over 0.6 s. ReviveScaleAction's end then sets
			// stateTime back to 0.
			setScale(0);
			ScaleToAction action = new ReviveScaleAction(this);
			action.setScale(1f, 1f);
			action.setDuration(0.6f);
			action.setInterpolation(Interpolation.elasticOut);
			addAction(action);

			Prefs.open((MainActivity) Gdx.app);
			// Element 0 of the stored item array is read as the life count.
			lifeNum = Prefs.getItem(GameConfig.itemNames[1])[0];
			Prefs.close();

			if (lifeNum <= 0) {
				tipLabel.setText("复活生命，继续闯关");
			} else {
				tipLabel.setText("还剩下" + lifeNum + "条生命");
			}// lifeNum<=0结束

			// Centres the tip on x = 345 using its width scaled by 22/36. For example, width 360
			// gives 345 - 110 = 235.
			tipLabel.setPosition(
					345
							- ((tipLabel.getWidth() / 2) * 22) / 36,
					480);

			tipLabel.setColor(new Color(0.16078432f, 0.827451f, 0.91764706f, 1f));

			updateButtons();

			// The countdown starts now and starts over from 0 when the scale action ends.
			stateTime = 0.0f;
		}
	}

}
