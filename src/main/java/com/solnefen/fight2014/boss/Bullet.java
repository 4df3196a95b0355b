/*
 * Moves and draws one projectile each frame. spawn places it and clears its motion state, and the
 * setters choose sprite, speed, angle, motion mode, spin and bounce. draw then computes the step
 * for the chosen mode, moves the bullet and renders it. Movement happens only while the game
 * screen is in PLAY, both in draw and in the overridden translate. Call setBulletType before
 * spawn, because spawn centres by texture size, and call setAngle after spawn, because spawn
 * resets the angle to -1000.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solnefen.fight2014.battle.GeometryUtil;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.game.GameScreen;

/**
 * 子弹
 * 
 */
public class Bullet extends MovingActor {
    private static final String TAG = Bullet.class.getName();
    private BulletType bulletType;  // 子弹图像类型
    private float angle;  // 运动方向角度
    private float drawAngle;  // 绘制旋转角度
    private float speed;
    private AimMode motionType;  // 运动方式
    /**
     * Per-frame x and y step cached by the RAY and RAY_Y modes after their first calculation;
     * spawn sets both to -1000 until then.
     */
    private float cachedX;  // 缓存射线X
    private float cachedY;  // 缓存射线Y
    private float textureWidth;  // 子弹纹理宽度
    private float textureHeight;  // 子弹纹理高度
    /**
     * Extra step for RAY_ACCELERATE mode, grown each frame by a tenth of the computed velocity and
     * cleared by spawn.
     */
    private float driftX;  // 加速累积X
    private float driftY;  // 加速累积Y
    private boolean rotating;  // 是否自旋
    private float spinAngle;  // 自旋转角度
    private boolean bouncing;  // 是否弹射
    /**
     * When true, the next RAY or RAY_Y draw recomputes and caches the step; it is cleared after
     * caching and set again by spawn and by a bounce.
     */
    private boolean recalc = true;  // 是否重新计算

    AssetStore atlas = null;  // 图集
    GameScreen game;

    public Bullet(GameScreen game) {
        this.game = game;
        atlas = Assets.getAssetStore();
    }

    // 产生子弹,align为true时子弹顶部对齐y,否则以y为中心
    public final void spawn(float x, float y, boolean align) {
        // With a 20x30 texture at (100, 400), aligned gives placeAt(90, 370) so the top edge sits
        // at y, and centred gives placeAt(90, 385).
        if (align) {
            super.placeAt(x - textureWidth / 2, y - textureHeight);
        } else {
            super.placeAt(x - textureWidth / 2, y - textureHeight / 2);
        }
        driftX = 0;
        driftY = 0;

        // 重置运动状态
        this.rotating = false;
        this.spinAngle = 0;
        this.bouncing = false;
        // The -1000 values mark cache, draw angle and direction as unset; LINEAR mode throws
        // unless setAngle is called after this.
        this.cachedX = -1000;
        this.cachedY = -1000;
        this.recalc = true;
        this.drawAngle = -1000;
        this.angle = -1000;
    }

    @Override
    public final void setMotionType(AimMode mt) {
        this.motionType = mt;
    }

	/*
     * 具体子弹的具体参数，具体样式
	 */

	public final void setBulletType(BulletType type) {
		// 子弹类型是否变动
		if (bulletType == null || bulletType != type) {
			// Region and size are reloaded only when the type changes; a type without a case falls
			// back to the bullet1 image.
			bulletType = type;
			switch (bulletType) {
			case BULLET13:
				region = atlas.getRegion("bullet13");
				break;
			case BULLET10:
				region = atlas.getRegion("bullet10");
				break;
			case BULLET1:
				region = atlas.getRegion("bullet1");
				break;
			case BULLET4:
				region = atlas.getRegion("bullet4");
				break;
			case BULLET18:
				region = atlas.getRegion("bullet18");
				break;
			case BULLET2:
				region = atlas.getRegion("bullet2");
				break;
			case BULLET22:
				region = atlas.getRegion("bullet22");
				break;
			case BULLET5:
				region = atlas.getRegion("bullet5");
				break;
			case BULLET6:
				region = atlas.getRegion("bullet6");
				break;
			case BULLET7:
				region = atlas.getRegion("bullet7");
				break;
			case BULLET8:
				region = atlas.getRegion("bullet8");
				break;
			case BULLET20:
				region = atlas.getRegion("bullet20");
					break;
				case BULLET14:
					region = atlas.getRegion("bullet14");
					break;
				case BULLET21:
					region = atlas.getRegion("bullet21");
					break;
				case BULLET23:
					region = atlas.getRegion("bullet23");
					break;
				default:
					region = atlas.getRegion("bullet1");
					break;
				}
				// Texture size feeds spawn's centring and the rotation pivot; bounds size sets the
				// drawn width and height.
				textureWidth = region.getRegionWidth();
				textureHeight = region.getRegionHeight();
				bounds.width = region.getRegionWidth();
				bounds.height = region.getRegionHeight();
		}
	}

    public final void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setBouncing(boolean bouncing) {
        this.bouncing = bouncing;
    }

    /**
     * Degrees; draw adds 90 for the sprite rotation, and LINEAR mode accepts only 0, 90, 180 or
     * 270.
     */
    public final void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * 绘制子弹
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Position changes only for a live bullet during play; the sprite below is drawn in every
        // state, so it stays visible while paused.
        if (this.isAlive() && game.state == GameState.PLAY) {
            // 本帧位移和绘制角度
            float[] location = new float[] { 0, 0, 0 }; // x,y,firedAngle

            float drawSpeed = speed; // 移动速度

            // 弹射
            if (bouncing) {
                // Edge test against the 480x800 field. At an edge the direction reverses, for
                // example 30 becomes 210, and the bounce is spent so it happens once; recalc makes
                // ray modes pick up the new direction.
                if (this.getY() <= 0 || this.getY() + this.getHeight() >= 800
                        || this.getX() <= 0
                        || this.getX() + this.getWidth() >= 480) {
                    angle += 180;
                    angle = angle % 360;
                    bouncing = false;
                    recalc = true;
                }
            }

            // 根据运动方式计算位移和绘制角度
            switch (motionType) {
            case LINEAR:
                // Exact comparisons, so only the four axis directions pass; angle 90 with speed 5
                // moves by (0, 5).
                if (angle == 0) {
                    location[0] = drawSpeed;
                    location[1] = 0;
                } else if (angle == 90) {
                    location[0] = 0;
                    location[1] = drawSpeed;
                } else if (angle == 180) {
                    location[0] = -drawSpeed;
                    location[1] = 0;
                } else if (angle == 270) {
                    location[0] = 0;
                    location[1] = -drawSpeed;
                } else
                    throw new RuntimeException("线性曲线的角度只能是0、90、180、270");

                // 绘制角度为运动方向加90度
                if (angle >= 0) {
                    // Sprite rotation is direction plus 90, wrapped: angle 30 gives (30 + 450) %
                    // 360 = 120, and -45 takes the other branch to (-45 + 270) % 360 = 225.
                    location[2] = (angle + 360 + 90) % 360;
                } else {
                    location[2] = (angle + 360 - 90) % 360;
                }

                break;
            case RAY_Y: // 开始画时计算角度存放,结束后不需重复计算
                // The step is computed once after spawn or a bounce and reused afterwards, so the
                // bullet keeps a straight line at constant speed; RAY_Y and RAY run the same
                // steps.
                if (recalc) {
                    Logger.log(TAG, "recal:" + recalc);
                    float[] slope = GeometryUtil.getVelocity(this.getX(), this.getY(), drawSpeed, angle);
                    location[0] = slope[0];
                    location[1] = slope[1];
                    // 其他不需重复计算
                    if (angle >= 0) {
                        location[2] = (angle + 360 + 90) % 360;
                    } else {
                        location[2] = (angle + 360 - 90) % 360;
                    }
                    this.cachedX = location[0];
                    this.cachedY = location[1];
                    this.drawAngle = location[2];
                    recalc = false;
                } else {
                    location[0] = cachedX;
                    location[1] = cachedY;
                    location[2] = drawAngle;
                }
                break;
            case RAY:
                if (recalc) {
                    Logger.log(TAG, "recal:" + recalc);
                    float[] slope = GeometryUtil.getVelocity(
                            this.getX(), this.getY(), drawSpeed, angle);
                    location[0] = slope[0];
                    location[1] = slope[1];
                    // 其他不需重复计算
                    if (angle >= 0) {
                        location[2] = (angle + 360 + 90) % 360;
                    } else {
                        location[2] = (angle + 360 - 90) % 360;
                    }
                    this.cachedX = location[0];
                    this.cachedY = location[1];
                    this.drawAngle = location[2];
                    recalc = false;
                } else {
                location[0] = cachedX;
                location[1] = cachedY;
                location[2] = drawAngle;
                }
                break;
            case RAY_ACCELERATE:
                // Velocity is recomputed every frame from the current position, then the
                // accumulated drift is added.
                float[] slope2 = GeometryUtil.getVelocity(this.getX(), this.getY(),
                        drawSpeed, angle);
                location[0] = slope2[0] + driftX;
                location[1] = slope2[1] + driftY;
                if (angle >= 0) {
                    location[2] = (angle + 360 + 90) % 360;
                } else {
                    location[2] = (angle + 360 - 90) % 360;
                }
                // If getVelocity returns the same step v each frame, the bullet moves v, 1.1v,
                // 1.2v and so on.
                driftX += slope2[0] * 0.1;
                driftY += slope2[1] * 0.1;
                break;
            }
            this.drawAngle = location[2];
            // 移动
            this.translate(location[0], location[1]);
        }

        // 以原点为中心旋转
        if (rotating) {
            // Spin advances 7 degrees per frame only during play, so a paused bullet keeps its
            // spin.
            if (game.state == GameState.PLAY) {
                spinAngle += 7;
            }
            batch.draw(region, bounds.x, bounds.y, this.getOriginX()
                    + textureWidth / 2, this.getOriginY() + textureHeight / 2,
                    bounds.width, bounds.height, 1, 1, spinAngle);
        } else {
            batch.draw(region, bounds.x, bounds.y, this.getOriginX()
                    + textureWidth / 2, this.getOriginY() + textureHeight / 2,
                    bounds.width, bounds.height, 1, 1, drawAngle);
        }

        // 准备下次绘制的数据
        applyTransform();
        super.draw(batch, parentAlpha);
    }

    // 仅在游戏进行中移动子弹
    @Override
    public void translate(float xAmount, float yAmount) {
        // Applies to every caller, so any movement outside PLAY is dropped.
        if (game.state == GameState.PLAY) {
            super.translate(xAmount, yAmount);
        }
    }
}
