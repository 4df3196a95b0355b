/*
 * A falling enemy ship with three configured kinds, 14, 29 and 44, each with its own
 * spawn-interval offset, health range and fall speed. spawn activates it at the top edge. Each
 * draw moves it until it leaves the screen, and at zero health the inherited draw plays the
 * explosion, which deactivates it when finished. Pause freezes both movement and the explosion
 * timer.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.fight2014.battle.ChanceTable;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.SoundPlayer;

public class Enemy extends Entity {

	public final String TAG = Enemy.class.getName();

	// 血量配置,根据类型
	final int[] baseHealth = new int[] { 300, 500, 700 };
	// 具体飞机的图片和动画效果
	AssetStore atlas = null;
	float stateTime = 0;
	Animation animation;
	boolean paused = false;
	// 飞机相关参数
	int type; // 飞机类型
	TextureRegion texture;
	float velocityX;
	float velocityY;

	public Enemy(int type) {
		atlas = Assets.getAssetStore();
		this.type = type;
		texture = atlas.getRegion("enemy20");
		bounds.width = texture.getRegionWidth();
		bounds.height = texture.getRegionHeight();
		animation = EffectAnimations.getExplodeMidAnim();
		this.setWidth(bounds.width);
		this.setHeight(bounds.height);
	}

	@Override
	public final int getSpawnInterval() {
		// Type 14 yields 300..600, 29 yields 400..700 and 44 yields 700..1000; other types drop
		// the random draw and use the base 600.
		int interval = MathUtils.random(-100, 200);
		switch (this.type) {
        case 14:
			interval += 400;
			break;
		case 29:
			interval += 500;
			break;
		case 44:
			interval += 800;
			break;
		default:
			interval = super.getSpawnInterval();
			break;
		}
		return interval;
	}

	/**
	 * 受到伤害,血量耗尽时播放爆炸音效
	 */
	@Override
	public final void takeDamage(float damageAmount) {
		// The sound plays whenever health is at or below zero after a hit.
		super.takeDamage(damageAmount);
		if (this.getHealth() <= 0) {
			SoundPlayer.play("enemyfly_explode");
		}
	}

	/**
	 * 爆炸动画
	 */
	@Override
	public final void drawExplosion(SpriteBatch batch) {
		if (!paused)
			stateTime += Gdx.graphics.getDeltaTime();
		// The frame is centred on the ship's bounds; when the animation finishes, the timer resets
		// and the ship deactivates.
		TextureRegion ter = animation.getKeyFrame(stateTime);
		batch.draw(ter,
				this.bounds.x + (this.bounds.width - ter.getRegionWidth()) / 2,
				this.bounds.y + (this.bounds.height - ter.getRegionHeight()) / 2);
		// 动画结束后可以再次继续复活了
		if (animation.isAnimationFinished(stateTime)) {
			stateTime = 0;
			this.setActive(false);
		}
	}

	// 暂停
	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	// 此飞机出现时才检测碰撞
	@Override
	public final boolean collidesWith(Rectangle player) {
		if (this.isActive()) {
			return this.bounds.overlaps(player);
		}
		return false;
	}

	// 孵化时间
	@Override
	public final int getStoneValue() {
		// 5% of the time a value in 5..30, otherwise the base 0..10.
		if (ChanceTable.rollPercent(5)) {
			return MathUtils.random(5, 30);
		}
		return super.getStoneValue();
	}

	// 孵化,血量随机
	public final void spawn(float showUpX) {
		// activate fills health from the old maximum, so setHealth refills it after the new
		// maximum is set, since setHealth caps at maxHealth. Type 14 gets 100..500, 29 gets
		// 200..750 and 44 gets 300..1000; other types keep the previous maximum.
		super.activate(); // active=true

		if (this.type == 14) {
			this.setMaxHealth(MathUtils.random(-200, 200) + baseHealth[0]);
		} else if (this.type == 29) {
			this.setMaxHealth(MathUtils.random(-300, 250) + baseHealth[1]);
		} else if (this.type == 44) {
			this.setMaxHealth(MathUtils.random(-400, 300) + baseHealth[2]);
		}
		this.setHealth(this.getMaxHealth());

		this.paused = false;
		bounds.x = showUpX; // x轴位置不随机，自己定义
		bounds.y = 800.0F;
		velocityX = 0;

		switch (type) {
		case 14:
			// Negative velocity moves the ship down from y = 800 by 2..6 units per frame; other
			// types keep their previous velocity.
			velocityY = -MathUtils.random(2.0f, 6.0f);
			break;
		case 29:
			velocityY = -MathUtils.random(3.0f, 8.0f);
			break;
		case 44:
			velocityY = -MathUtils.random(4.0f, 10.0f);
			break;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float alpha) {
		// The texture is drawn on every call; movement and recycling happen only while active,
		// alive and not paused.
		batch.draw(texture, bounds.x, bounds.y);
		if (this.isActive() && !(this.getHealth() <= 0) && !paused) {
			if ((bounds.y + bounds.height) < 0 || (bounds.x + bounds.width) < 0
					|| (bounds.x) > 480.0F)
				this.setActive(false); // 出了屏幕就回收
			else {
				bounds.x = bounds.x + velocityX;
				bounds.y = bounds.y + velocityY;
			}
		}
		super.draw(batch, alpha);
	}

	// 复活，active等自动变为true
	@Override
	public void reset() {
		// The base reset clears active, so it is set true again here.
		super.reset();
		this.setActive(true);
		stateTime = 0;
	}
}
