/*
 * Runs a boss enemy whose behavior changes only when its type is ENEMY32; any other type falls
 * through to the EnemyActor implementation in every override. As ENEMY32 it is three stacked body
 * segments carrying two guns, a turret on the lowest segment and a rotating arm on the middle one,
 * each with its own hit points. drawOverlay must run each frame before collision, firing and gap
 * queries, because it alone positions partBounds. Damage marks a gun destroyed; its explosion in
 * drawOverlay then retires it and drops pickups. Once both guns are gone, health drops to zero.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

public final class Boss12Enemy
extends EnemyActor {

    /**
     * Segment regions are drawn in index order at partBounds[0..2]; arm and turret arrays each
     * hold the fixed base at index 0 and the gun at index 1.
     */
    private TextureRegion[]   bodyFrames = new TextureRegion[3];
    private TextureRegion[]   armFrames = new TextureRegion[2];
    private TextureRegion[]   turretFrames = new TextureRegion[2];

    /**
     * partDestroyed turns true as soon as a gun's hit points reach zero and starts its explosion;
     * partAlive turns false only when that explosion finishes. Index 0 is the turret gun, index 1
     * the arm gun.
     */
    private boolean[]         partAlive;
    boolean[]                 partDestroyed;
    /**
     * Indices 0..2 are body segments, 3 and 4 the turret base and gun, 5 and 6 the arm base and
     * gun; all start at the origin and are positioned in drawOverlay.
     */
    private Rectangle[]       partBounds = new Rectangle[7];
    /**
     * Remaining hit points per gun, same indices as partAlive; values may go below zero.
     */
    private int[]             hitPoints;
    /**
     * Player center saved by drawOverlay, read on the next draw to aim the arm.
     */
    private Vector2           playerCenter = new Vector2();

    /**
     * Rectangle handed to the mover; drawOverlay keeps its position on the image.
     */
    private Rectangle                 bodyBounds;
    private float                     bodyHeight;
    private float                     bodyWidth;
    private TextureRegion             deadFrame;
    private boolean                   canBeHit = true;
    float                             explosionTime = 0.0F;
    /**
     * Gun chosen by the last collidesWith call, or -1 when none is pending; takeDamage reads and
     * clears it.
     */
    private int                       hitPart;

    public Boss12Enemy(GameScreen screen) {
        super(screen);
        // Segments use regions p2..p4. The height sum also includes the cockpit region, so
        // bodyHeight covers the whole stack.
        for (int i = 0; i < 3; i++) {
            bodyFrames[i] = assets.getRegion("enemy32_p" + (i + 2));
            partBounds[i] = new Rectangle();
            partBounds[i].set(0.0F, 0.0F,
                    bodyFrames[i].getRegionWidth(),
                    bodyFrames[i].getRegionHeight());
            bodyHeight += bodyFrames[i].getRegionHeight();
        }
        TextureRegion cockpitRegion = assets.getRegion("enemy32_p1");
        bodyHeight += cockpitRegion.getRegionHeight();
        bodyWidth = bodyFrames[0].getRegionWidth();

        deadFrame = assets.getRegion("boss12_p11");
        armFrames[0] = assets.getRegion("boss12_p7");
        partBounds[5] = new Rectangle();
        partBounds[5].set(0.0F, 0.0F,
                armFrames[0].getRegionWidth(),
                armFrames[0].getRegionHeight());

        armFrames[1] = assets.getRegion("boss12_p8");
        partBounds[6] = new Rectangle();
        partBounds[6].set(0.0F, 0.0F,
                armFrames[1].getRegionWidth(),
                armFrames[1].getRegionHeight());

        turretFrames[0] = assets.getRegion("boss12_p9");
        partBounds[3] = new Rectangle();
        partBounds[3].set(0.0F, 0.0F,
                turretFrames[0].getRegionWidth(),
                turretFrames[0].getRegionHeight());

        partBounds[4] = new Rectangle();
        turretFrames[1] = assets.getRegion("boss12_p10");
        partBounds[4].set(0.0F, 0.0F,
                turretFrames[1].getRegionWidth(),
                turretFrames[1].getRegionHeight());

        bodyBounds = new Rectangle();
        bodyBounds.width = bodyWidth;
        bodyBounds.height = bodyHeight;
        canBeHit = true;
        hitPart = -1;
        // Health acts as a flag of 1 or 0; the real damage is tracked per gun in hitPoints.
        this.setMaxHealth(1.0F);
    }

    @Override
    public final void drawExplosion(SpriteBatch batch) {
        if (type != EnemyType.ENEMY32) {
            super.drawExplosion(batch);
        } else {
            if (stage.state == GameState.PLAY) {
                // Each timer is drawn only while it is between zero and the mid-frame time times
                // the frame count. Negative starting values delay the later bursts, e.g. the -0.9
                // timer appears 0.9 seconds after the first.
                for (int i = 0; i < this.frameTimes.length; i++) {
                    this.frameTimes[i] += Gdx.graphics.getDeltaTime();
                    if (frameTimes[i] < 0.0F
                            || frameTimes[i] > EffectAnimations
                            .explodeMidFrameTime * frameCount) {
                        continue;
                    }
                    TextureRegion region =
                            this.frameAnim.getKeyFrame(frameTimes[i]);
                    // Timer 0 explodes around the whole image; timers 1..3 explode over body
                    // segments 0..2.
                    if (i == 0) {
                        batch.draw(region,
                                image.getX() + (image.getWidth()
                                - region.getRegionWidth()) / 2.0F
                                + frameOffsetX[i],
                                image.getY() + (image.getHeight()
                                - region.getRegionHeight()) / 2.0F
                                + frameOffsetY[i]);
                    } else {
                        batch.draw(region, partBounds[i - 1].x
                                + (partBounds[i - 1].width
                                - region.getRegionWidth()) / 2.0F
                                + frameOffsetX[i], partBounds[i - 1].y
                                + (partBounds[i - 1].height
                                - region.getRegionHeight()) / 2.0F
                                + frameOffsetY[i]);
                    }
                }
            }
            // stop the animation once the last explosion has finished
            if (frameAnim.isAnimationFinished(
                    frameTimes[frameTimes.length - 1])) {
                // The last timer starts latest, so its end means every burst is done; the timers
                // are zeroed for the next use.
                for (int i = 0; i < this.frameTimes.length; i++) {
                    this.frameTimes[i] = 0.0F;
                }
                setActive(false);
            }
        }
    }

    @Override
    public final boolean collidesWith(Rectangle other) {
        boolean collided = false;
        if (type != EnemyType.ENEMY32) {
            collided = super.collidesWith(other);
        } else if (canBeHit) {
            // Only the gun rectangles can be hit; the body never collides. If a shot overlaps both
            // guns, gun 0 takes it.
            if (partAlive[0]
                    && partBounds[4].overlaps(other)) {
                // first gun is hit
                hitPart = 0;
                collided = true;
            } else if (
                    partAlive[1]
                    && partBounds[6].overlaps(other)) {
                // second gun is hit
                hitPart = 1;
                collided = true;
            }
        }
        return collided;
    }

    @Override
    public final void placeAt(float x, float y) {
        setHealth(getMaxHealth());
        setActive(true);
        image.setPosition(x, y);
        // bounds trims one eighth from each side, e.g. width 160 and bodyHeight 400 give x+20,
        // y+50, 120 by 300; hitBox covers the full stack.
        bounds.set(
                image.getX() + image.getWidth() / 8.0F,
                image.getY() + this.bodyHeight / 8.0F,
                image.getWidth() * 6.0F / 8.0F,
                this.bodyHeight * 6.0F / 8.0F);
        this.hitBox.set(
                image.getX(), image.getY(),
                image.getWidth(), this.bodyHeight);
        // Both guns come back to life on each placement, so a reused actor starts whole.
        this.partAlive = new boolean[] {
            true, true
        };
        this.partDestroyed = new boolean[2];
        // Difficulty 5 and any unlisted value use the same hit points.
        switch (spawnConfig.difficulty) {
        case 3:
            this.hitPoints = new int[] {
                1000, 1200
            };
            break;
        case 4:
            this.hitPoints = new int[] {
                1200, 1500
            };
            break;
        case 5:
            this.hitPoints = new int[] {
                1300, 1500
            };
            break;
        default:
            this.hitPoints = new int[] {
                1300, 1500
            };
            break;
        }
    }

    @Override
    public final void setType(EnemyType inType) {
        // The mover is reset on every call, even when the type is unchanged.
        mover.resetState(!inType.isBossType());
        // Textures, the shot arrays and the animation are rebuilt only when the type changes.
        if (type == null || type != inType) {
            type = inType;
            spawnConfig.initForType(stage.progress.getLevel(), inType);
            loadTexture(spawnConfig.points, "enemy32_p1");
            // One shot origin per gun, filled by updateBulletOrigins.
            this.shotX = new float[2];
            this.shotY = new float[2];
            initAnimFrames();
            setHealth(1.0F);
        }
    }

    @Override
    public final boolean isCollidable() {
        return false;
    }

    @Override
    public final void takeDamage(float amount) {
        if (type != EnemyType.ENEMY32) {
            super.takeDamage(amount);
        } else {
            // With no gun hit pending, damage is split evenly. The int compound assignment
            // truncates, e.g. 1000 minus 12.5 stores 987.
            if (hitPart == -1) {
                hitPoints[0] -= amount / 2.0F;
                hitPoints[1] -= amount / 2.0F;
                if (hitPoints[0] <= 0) {
                    this.partDestroyed[0] = true;
                }
                if (hitPoints[1] <= 0) {
                    this.partDestroyed[1] = true;
                }
            } else {
                hitPoints[hitPart] -= amount;
                Logger.log(
                        "TAG", "====gunBLoods===" + hitPoints[hitPart]);
                if (hitPoints[hitPart] <= 0) {
                    this.partDestroyed[hitPart] = true;
                }
                // Clearing hitPart means the next damage without a fresh collision is split across
                // both guns.
                hitPart = -1;

                boolean allDestroyed = this.partDestroyed[0]
                        && this.partDestroyed[1];
                // The sound plays on any direct hit that leaves both guns marked destroyed.
                if (allDestroyed) {
                    SoundPlayer.play("enemyfly_explode");
                }
            }
        }
    }

    @Override
    public final void updateMovement() {
        if (type != EnemyType.ENEMY32) {
            super.updateMovement();
        } else {
            // vertical movement
            mover.updateVertical(bodyBounds,
                    spawnConfig.width, spawnConfig.height);
            float dy = mover.getVelocityY();
            image.translate(0.0F, dy);
            // The boss deactivates when its top drops below zero or its base rises above 800.
            if (image.getY() + image.getHeight() * image.getScaleY() < 0.0F
                    || image.getY() > 800.0F) {
                setActive(false);
            }
        }
    }

    @Override
    public final void initAnimFrames() {
        if (type != EnemyType.ENEMY32) {
            super.initAnimFrames();
        } else {
            // The four explosion timers start 0.3 seconds apart; drawExplosion advances them.
            this.frameTimes =
                    new float[] {
                0.0F, -0.3F, -0.6F, -0.9F
            };
            this.frameOffsetX = new float[4];
            this.frameOffsetY = new float[4];
            // Each burst gets a random offset of up to half its target's width and height, around
            // the image for burst 0 and around segments 0..2 for the rest.
            frameOffsetX[0] = MathUtils.random(
                    -image.getWidth() / 2.0F, image.getWidth() / 2.0F);
            frameOffsetY[0] = MathUtils.random(
                    -image.getHeight() / 2.0F, image.getHeight() / 2.0F);

            this.frameOffsetX[1] = MathUtils.random(
                    -partBounds[0].width / 2.0F, partBounds[0].width / 2.0F);
            frameOffsetY[1] = MathUtils.random(
                    -partBounds[0].height / 2.0F, partBounds[0].height / 2.0F);

            frameOffsetX[2] = MathUtils.random(
                    -partBounds[1].width / 2.0F, partBounds[1].width / 2.0F);
            frameOffsetY[2] = MathUtils.random(
                    -partBounds[1].height / 2.0F, partBounds[1].height / 2.0F);

            frameOffsetX[3] = MathUtils.random(
                    -partBounds[2].width / 2.0F, partBounds[2].width / 2.0F);
            frameOffsetY[3] = MathUtils.random(
                    -partBounds[2].height / 2.0F, partBounds[2].height / 2.0F);
        }
    }

    @Override
    public final int hashCode() {
        int hash;
        // The result follows the pending hit gun's rectangle, so it changes when hitPart or that
        // rectangle's position changes.
        if (hitPart == 0) {
            hash = partBounds[4].hashCode();
        } else if (hitPart == 1) {
            hash = partBounds[6].hashCode();
        } else {
            hash = super.hashCode();
        }
        return hash;
    }

    @Override
    public final void drawOverlay(SpriteBatch batch, float parentAlpha) {
        if (type == EnemyType.ENEMY32) {
            float startX = this.image.getX();
            float startY = this.image.getY();
            // Segments stack upward from the image origin at fixed offsets of 97, 191 and 299.
            this.partBounds[0].setPosition(startX, startY + 97.0F);
            this.partBounds[1].setPosition(startX, startY + 97.0F + 94.0F);
            this.partBounds[2].setPosition(
                    startX, startY + 97.0F + 94.0F + 108.0F);

            Vector2 center = new Vector2();

            // The turret base and gun share the center of segment 0; the arm base and gun below
            // share the center of segment 1.
            this.partBounds[0].getCenter(center);
            this.partBounds[3].setPosition(
                    center.x - this.partBounds[3].width / 2.0F,
                    center.y - this.partBounds[3].height / 2.0F);
            this.partBounds[4].setPosition(
                    center.x - this.partBounds[4].width / 2.0F,
                    center.y - this.partBounds[4].height / 2.0F);

            this.partBounds[1].getCenter(center);
            this.partBounds[5].setPosition(
                    center.x - this.partBounds[5].width / 2.0F,
                    center.y - this.partBounds[5].height / 2.0F);
            this.partBounds[6].setPosition(
                    center.x - this.partBounds[6].width / 2.0F,
                    center.y - this.partBounds[6].height / 2.0F);

            // Copying the image position here is what lets updateMovement move the boss with the
            // current layout.
            bodyBounds.x = startX;
            bodyBounds.y = startY;
            for (int i = 0; i < 3; i++) {
                batch.draw(bodyFrames[i], this.partBounds[i].x, this.partBounds[i].y);
            }
            batch.draw(turretFrames[0], this.partBounds[3].x, this.partBounds[3].y);
            // A live gun is drawn normally, with its explosion on top once destroyed; a retired
            // gun is replaced by the wreck frame, centered using integer halves of its size.
            if (this.partAlive[0]) {
                batch.draw(turretFrames[1], this.partBounds[4].x, this.partBounds[4].y);
                if (this.partDestroyed[0]) {
                    explodePart(batch, 4);
                }
            } else {
                batch.draw(deadFrame, this.partBounds[4].x + this.partBounds[4].getWidth() / 2.0F - deadFrame.getRegionWidth() / 2, this.partBounds[4].y + this.partBounds[4].height / 2.0F - deadFrame.getRegionHeight() / 2);
            }

            batch.draw(armFrames[0], this.partBounds[5].x, this.partBounds[5].y);
            if (this.partAlive[1]) {
                // The angle is measured from the arm base's lower-left corner to the player center
                // saved on the previous draw.
                float angle = AngleUtils.angleBetween(this.partBounds[5].x,
                        this.partBounds[5].y,
                        this.playerCenter.x,
                        this.playerCenter.y,
                        false);
                // Turns the angle a quarter turn and wraps it into 0..360, e.g. angle=45 gives 315
                // and angle=-300 gives -30, raised to 330.
                float rotation = (angle + 360.0F - 90.0F) % 360.0F;
                if (rotation < 0.0F) {
                    rotation += 360.0F;
                }
                // The center is refreshed after the angle is taken, so the arm lags one draw
                // behind the player.
                this.stage.playerPlane.getBounds().getCenter(this.playerCenter);
                // The arm rotates about the center of its region at scale 1.
                batch.draw(armFrames[1], this.partBounds[6].x, this.partBounds[6].y,
                        armFrames[1].getRegionWidth() / 2, armFrames[1].getRegionHeight() / 2,
                        armFrames[1].getRegionWidth(),
                        armFrames[1].getRegionHeight(), 1.0F, 1.0F,
                        rotation);
                if (this.partDestroyed[1]) {
                    explodePart(batch, 6);
                }
            } else {
                batch.draw(deadFrame, this.partBounds[6].x + this.partBounds[6].getWidth() / 2.0F - deadFrame.getRegionWidth() / 2, this.partBounds[6].y + this.partBounds[6].height / 2.0F - deadFrame.getRegionHeight() / 2);
            }
        } else {
            super.drawOverlay(batch, parentAlpha);
        }
    }

    private void explodePart(SpriteBatch batch, int index) {
        // The explosion advances only during play, so pausing freezes it.
        if (this.stage.state == GameState.PLAY) {
            // explosionTime is one timer for both guns.
            this.explosionTime += Gdx.graphics.getDeltaTime();
            TextureRegion frame = this.frameAnim.getKeyFrame(this.explosionTime);
            batch.draw(frame,
                    this.partBounds[index].x + (this.partBounds[index].width - frame.getRegionWidth()) / 2.0F,
                    this.partBounds[index].y + (this.partBounds[index].height - frame.getRegionHeight()) / 2.0F);
            // When the explosion finishes, the gun drops pickups and stones at its center and is
            // retired.
            if (this.frameAnim.isAnimationFinished(this.explosionTime)) {
                this.explosionTime = 0.0F;
                ImpactPoint impactPoint = new ImpactPoint();
                impactPoint.x = this.partBounds[index].x + this.partBounds[index].width / 2.0F;
                impactPoint.y = this.partBounds[index].y + this.partBounds[index].height / 2.0F;
                // The integer random is inclusive, so the type is one of 0 to 15.
                impactPoint.type = MathUtils.random(0, 15);
                this.stage.spawnRandomPickups(impactPoint.x, impactPoint.y);
                this.stage.spawnStones(impactPoint);
                // Rectangle 4 is gun 0; any other index is treated as gun 1.
                if (index == 4) {
                    this.partAlive[0] = false;
                } else {
                    this.partAlive[1] = false;
                }
                if (!this.partAlive[0] && !this.partAlive[1]) {
                    setHealth(0.0F);
                }
            }
        }
    }

    @Override
    public final void activate() {
        // The boss enters at a random x from 0 to 380 with its base at y 800.
        float randX = MathUtils.random(0.0F, 380.0F);
        float randY = 800.0F;
        this.placeAt(randX, randY);
    }

    @Override
    public final float getVerticalGap(Rectangle target) {
        // Returns the smallest distance from target.y up to the bottom of a gun not yet destroyed
        // that overlaps the target horizontally and is not below it. With no such gun it returns
        // 800.
        float minGap = 800.0F;
        // Example: target at x 100, width 50, y 200; gun 0 at x 120, width 40, y 500 passes every
        // test and gives 300.
        if (!this.partDestroyed[0]
                && this.partBounds[4].x <= target.x + target.width
                && this.partBounds[4].x + this.partBounds[4].width >= target.x
                && this.partBounds[4].y >= target.y) {
            float gap1 = this.partBounds[4].y - target.y;
            if (800.0F > gap1) {
                minGap = gap1;
            }
        }

        if (!this.partDestroyed[1]
                && this.partBounds[6].x <= target.x + target.width
                && this.partBounds[6].x + this.partBounds[6].width >= target.x
                && this.partBounds[6].y >= target.y) {
            float gap2 = this.partBounds[6].y - target.y;
            if (minGap > gap2) {
                minGap = gap2;
            }
        }

        return minGap;
    }

    @Override
    public final void updateAndFire(float delta) {
        if (type == EnemyType.ENEMY32) {
            // Every gun's wait timer grows each call; a gun firing resets only its own.
            for (int i = 0; i < spawnConfig.offsets.length; i++) {
                spawnConfig.offsets[i] += delta;
            }

            // spawn stream of bullets
            if (!partDestroyed[0]
                    && spawnConfig.offsets[0] >= spawnConfig.speeds[0]) {
                this.updateBulletOrigins();
                spawnConfig.cooldowns[0] += delta;
                if (spawnConfig.cooldowns[0] >= spawnConfig.chances[0]) {
                    // First gun fires twin bullets 14 units apart straight down per shot interval;
                    // after counts[0] shots the wait in offsets[0] restarts.
                    stage.spawnEnemyBullet(BulletType.BULLET4,
                            spawnConfig.healths[0],
                            shotX[0] - 7.0F, shotY[0], 270.0F,
                            AimMode.RAY,
                            spawnConfig.sizes[0], true);
                    stage.spawnEnemyBullet(BulletType.BULLET4,
                            spawnConfig.healths[0],
                            shotX[0] + 7.0F, shotY[0], 270.0F,
                            AimMode.RAY,
                            spawnConfig.sizes[0], true);
                    spawnConfig.timers[0]++;
                    spawnConfig.cooldowns[0] = 0.0F;
                    if (spawnConfig.timers[0] >= spawnConfig.counts[0]) {
                        spawnConfig.offsets[0] = 0.0F;
                        spawnConfig.timers[0] = 0;
                    }
                }
            }
            // spawn spread of bullets
            if (!partDestroyed[1]
                    && spawnConfig.offsets[1] >= spawnConfig.speeds[1]) {
                // Origins are refreshed so the shots leave from the guns' current positions.
                updateBulletOrigins();

                // the spawn angle is set facing the
                // player plane
                float angle = AngleUtils.angleBetween(
                        stage.playerPlane.getBounds().x + stage.playerPlane.getBounds().width / 2.0F,
                        stage.playerPlane.getBounds().y + stage.playerPlane.getBounds().height / 4.0F,
                        shotX[1], shotY[1], false);
                // A negative angle is raised into 0..360 before it is passed on.
                if (angle < 0.0F) angle += 360.0F;
                // The arm gun fires three parallel bullets 7 units apart at one shared angle, then
                // waits out speeds[1] again.
                stage.spawnEnemyBullet(BulletType.BULLET18,
                        spawnConfig.healths[1],
                        shotX[1], shotY[1],
                        angle,
                        AimMode.RAY,
                        spawnConfig.sizes[1], true);
                stage.spawnEnemyBullet(BulletType.BULLET18,
                        spawnConfig.healths[1],
                        shotX[1] - 7.0F,
                        shotY[1], angle,
                        AimMode.RAY,
                        spawnConfig.sizes[1], true);
                stage.spawnEnemyBullet(BulletType.BULLET18,
                        spawnConfig.healths[1],
                        shotX[1] + 7.0F,
                        shotY[1], angle,
                        AimMode.RAY,
                        spawnConfig.sizes[1], true);
                spawnConfig.offsets[1] = 0.0F;
            }
        } else {
            super.updateAndFire(delta);
        }
    }

    @Override
    public final void updateBulletOrigins() {
        if (type != EnemyType.ENEMY32) {
            super.updateBulletOrigins();
        } else {
            // Turret shots leave 30 units in and up from the gun's corner. Arm shots leave 9 units
            // right of its center and 43 above its base, whatever the arm's drawn rotation.
            shotX[0] = partBounds[4].x + 30.0F;
            shotY[0] = partBounds[4].y + 30.0F;
            shotX[1] = partBounds[6].x + partBounds[6].width / 2 + 9.0F;
            shotY[1] = partBounds[6].y + 43.0F;
        }
    }
}
