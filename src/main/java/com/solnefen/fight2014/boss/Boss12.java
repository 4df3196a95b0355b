/*
 * A three-phase boss built from a body, five turrets and two aiming guns. In phase 0, collidesWith
 * records which live part a rectangle overlaps, and takeDamage then hurts that part. A part whose
 * health runs out explodes and dies in drawExplosion. drawOverlay rebuilds every part rectangle
 * from the image position each frame, draws them, and advances the phases. Once all parts are
 * dead, a third of the max health is removed and phase 1 slides doors open to release escort
 * planes. When the escorts are done, another third is removed and phase 2 makes the core hittable
 * and fires rotating rings. setType must run first, because it fills partHealth and the firing
 * tables that updateAndFire and reset rely on.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.battle.AngleUtils;

public final class Boss12 extends EnemyActor {
    /**
     * Eleven regions loaded in order. Indices 0-5 are drawn at bounds2[0..5]. drawPart uses 8 and
     * 9, drawRotatingPart uses 6 and 7, and both draw 10 for a dead part.
     */
    TextureRegion[] frames;
    /**
     * Cap on escorts released in phase 1. setType and reset overwrite the initial 20 by difficulty
     * tier.
     */
    int maxEscorts = 20;
    /**
     * Player center written by drawRotatingPart after it computes its angle, so each gun aims at
     * the position from the previous drawn frame.
     */
    Vector2 center = new Vector2();
    int escortCount = 0;
    float explosionTime = 0.0f;
    /**
     * Phase 1 opens no door while the stage holds this many enemy planes or more.
     */
    int maxEnemyPlanes = 5;
    /**
     * Seconds doorTimer must reach before the doors start opening in phase 1.
     */
    float cycleTime = 1.6f;
    /**
     * Thirteen rectangles. 0-5 are body pieces, 6-10 are turrets and 11-12 are guns. Part i always
     * uses bounds2[i + 6], and drawOverlay rewrites their positions every frame.
     */
    Rectangle[] bounds2 = null;
    boolean[] alive = null;
    boolean[] exploding = null;

    // 0: turrets active, 1: releasing escort planes, 2: core exposed
    int phase = 0;
    /**
     * Distance the two door pieces have slid apart. They count as fully open once it reaches
     * bounds2[0].width.
     */
    float openOffset = 0.0f;
    /**
     * Part index set by collidesWith and consumed by the next takeDamage. -1 means no part is
     * targeted.
     */
    int hitPart = -1;
    /**
     * Stays null until setType or reset assigns it, so takeDamage in phase 0 needs one of them
     * first.
     */
    float[] partHealth = null;
    /**
     * Pixels the doors move per frame. Only setType assigns it, and reset leaves it unchanged.
     */
    float openSpeed;
    /**
     * Spin angle in degrees of body piece 3. It gains one degree per drawn frame while playing.
     */
    float rotation = 0.0f;
    /**
     * Phase 1 cycle timer. It restarts once the doors are fully open and an escort is due.
     */
    float doorTimer = 0.0f;
    float extraTimer = 0.0f;
    /**
     * True for the single frame on which an escort is released. The next frame's timer is below
     * cycleTime again, so it turns false.
     */
    boolean firing = false;

    /**
     * Loads the eleven frames and sizes every part rectangle. Positions stay zero until the first
     * drawOverlay.
     */
    public Boss12(final com.solnefen.fight2014.game.GameScreen gameScreen) {
        super(gameScreen);
        this.frames = new TextureRegion[11];
        for (int i = 0; i < this.frames.length; i++) {
            this.frames[i] = this.assets.getRegion("boss12_p" + (i + 1));
        }
        // Seven destructible parts: indices 0-4 are turrets and 5-6 are rotating guns. alive and
        // exploding share this indexing with partHealth.
        this.alive = new boolean[]{true, true, true, true, true, true, true};
        this.exploding = new boolean[7];
        this.bounds2 = new Rectangle[13];
        for (int i2 = 0; i2 < 13; i2++) {
            this.bounds2[i2] = new Rectangle();
        }
        // Body rectangles take the size of the frame with the same index.
        for (int i3 = 0; i3 < 6; i3++) {
            this.bounds2[i3].setSize(this.frames[i3].getRegionWidth(), this.frames[i3].getRegionHeight());
        }
        // Turret hit boxes use the turret frame size, and the two gun boxes below use the barrel
        // frame size.
        this.bounds2[6].setSize(this.frames[9].getRegionWidth(), this.frames[9].getRegionHeight());
        this.bounds2[7].setSize(this.frames[9].getRegionWidth(), this.frames[9].getRegionHeight());
        this.bounds2[8].setSize(this.frames[9].getRegionWidth(), this.frames[9].getRegionHeight());
        this.bounds2[9].setSize(this.frames[9].getRegionWidth(), this.frames[9].getRegionHeight());
        this.bounds2[10].setSize(this.frames[9].getRegionWidth(), this.frames[9].getRegionHeight());
        this.bounds2[11].setSize(this.frames[7].getRegionWidth(), this.frames[7].getRegionHeight());
        this.bounds2[12].setSize(this.frames[7].getRegionWidth(), this.frames[7].getRegionHeight());
        // Same field values as reset, except partHealth, which stays null here.
        this.phase = 0;
        this.openOffset = 0.0f;
        this.hitPart = -1;
        this.escortCount = 0;
        this.rotation = 0.0f;
        this.doorTimer = 0.0f;
        this.extraTimer = 0.0f;
        this.firing = false;
    }

    /**
     * Draws the turret base shifted by (-15.1, -14.4), then either the wreck shifted by -6 on both
     * axes or the live turret. The explosion goes on top while the part is marked exploding.
     */
    private void drawPart(SpriteBatch spriteBatch, float x, float y, int i) {
        spriteBatch.draw(this.frames[8], -15.1f + x, -14.4f + y);
        if (!this.alive[i]) {
            spriteBatch.draw(this.frames[10], x - 6.0f, y - 6.0f);
        } else {
            spriteBatch.draw(this.frames[9], x, y);
            if (this.exploding[i]) {
                drawExplosion(spriteBatch, i);
            }
        }
    }

    /**
     * Only advances during PLAY, so a paused game freezes the explosion. The animation is centered
     * on the part rectangle.
     */
    private void drawExplosion(SpriteBatch spriteBatch, int i) {
        if (this.stage.state == com.solnefen.fight2014.data.GameStates.GameState.PLAY) {
            this.explosionTime += Gdx.graphics.getDeltaTime();
            TextureRegion keyFrame = this.frameAnim.getKeyFrame(this.explosionTime);
            spriteBatch.draw(keyFrame, this.bounds2[i + 6].x + ((this.bounds2[i + 6].width - keyFrame.getRegionWidth()) / 2.0f), this.bounds2[i + 6].y + ((this.bounds2[i + 6].height - keyFrame.getRegionHeight()) / 2.0f));
            // explosionTime is one timer for all parts and is reset when an explosion ends. On that
            // frame the part dies and random enemies and stones are spawned at its center.
            if (this.frameAnim.isAnimationFinished(this.explosionTime)) {
                this.explosionTime = 0.0f;
                this.alive[i] = false;
                ImpactPoint impactPoint = new ImpactPoint();
                impactPoint.x = this.bounds2[i + 6].x + (this.bounds2[i + 6].width / 2.0f);
                impactPoint.y = this.bounds2[i + 6].y + (this.bounds2[i + 6].height / 2.0f);
                // MathUtils.random with ints is inclusive, so the type lies in 0..15.
                impactPoint.type = MathUtils.random(0, 15);
                this.stage.spawnRandomPickups(impactPoint.x, impactPoint.y);
                this.stage.spawnStones(impactPoint);
            }
        }
    }

    /**
     * Same layout as drawPart, but the live barrel is drawn rotated toward the stored player
     * center.
     */
    private void drawRotatingPart(SpriteBatch spriteBatch, float x, float y, int i) {
        spriteBatch.draw(this.frames[6], -15.8f + x, -15.8f + y);
        if (!this.alive[i]) {
            spriteBatch.draw(this.frames[10], x - 6.0f, y - 6.0f);
            return;
        }
        // The angle from the gun to the target is turned by -90 degrees and wrapped. For example,
        // 180 gives (180 + 270) % 360 = 90. Java's % keeps the sign of the dividend, so -300 gives
        // -30, which the next line lifts to 330.
        float angleBetween = (AngleUtils.angleBetween(x, y, this.center.x, this.center.y, false) + 360.0f - 90.0f) % 360.0f;
        float partRotation = angleBetween < 0.0f ? angleBetween + 360.0f : angleBetween;
        // aim at the player's center for the next frame
        this.stage.playerPlane.getBounds().getCenter(this.center);
        // The rotation origin is the image origin plus half the barrel frame, and the scale is 1.
        spriteBatch.draw(this.frames[7], x, y, this.image.getOriginX() + (this.frames[7].getRegionWidth() / 2), this.image.getOriginY() + (this.frames[7].getRegionHeight() / 2), this.frames[7].getRegionWidth(), this.frames[7].getRegionHeight(), 1.0f, 1.0f, partRotation);
        if (this.exploding[i]) {
            drawExplosion(spriteBatch, i);
        }
    }

    /**
     * Phase 0 damages parts, phase 1 ignores all damage, and phase 2 and beyond pass it to the
     * base class.
     */
    @Override
    public final void takeDamage(float amount) {
        switch (this.phase) {
            case 0:
                if (this.hitPart >= 0) {
                    this.partHealth[this.hitPart] -= amount;
                    // Clearing the target makes damage that arrives without a preceding part hit
                    // spread out instead of landing on a stale part.
                    this.hitPart = -1;
                } else {
                    // Untargeted damage takes half the amount from every part, dead ones included.
                    // For example, 100 damage removes 50 from each of the seven.
                    for (int i = 0; i < this.partHealth.length; i++) {
                        this.partHealth[i] -= amount / 2.0f;
                    }
                }
                // A part whose health reaches zero is only marked exploding. It stays alive until its
                // explosion finishes in drawExplosion, so it can still be drawn and hit meanwhile.
                for (int i = 0; i < this.partHealth.length; i++) {
                    if (this.partHealth[i] <= 0.0f) {
                        this.exploding[i] = true;
                    }
                }
                return;
            case 1:
                return;
            default:
                super.takeDamage(amount);
                return;
        }
    }

    @Override
    public final void placeAt(float x, float y) {
        // Ignores the requested position. It centers the image on a 480-wide field at y 800, so an
        // image 400 wide lands at x 40.
        super.placeAt((480.0f - this.image.getWidth()) / 2.0f, 800.0f);
    }

    @Override
    public final void drawOverlay(SpriteBatch spriteBatch, float delta) {
        boolean allDestroyed;
        // Top edge of the image. Most part rectangles are placed downward from it.
        float y = this.image.getY() + this.image.getHeight();
        // Rebuilding the rectangles here means collidesWith, getVerticalGap and
        // updateBulletOrigins all use positions from the last drawn frame.
        this.bounds2[0].x = this.image.getX() + 120.2f;
        this.bounds2[0].y = (this.image.getY() + 252.7f) - this.frames[0].getRegionWidth();
        this.bounds2[1].x = this.image.getX() + 213.7f;
        this.bounds2[1].y = this.bounds2[0].y;
        this.bounds2[2].x = this.image.getX();
        this.bounds2[2].y = (y - this.frames[2].getRegionHeight()) + 0.0f;
        this.bounds2[3].x = this.image.getX() + 87.1f;
        this.bounds2[3].y = (y - 82.7f) - this.frames[3].getRegionHeight();
        this.bounds2[4].x = this.image.getX() + 295.7f;
        this.bounds2[4].y = (y - 52.5f) - this.frames[4].getRegionHeight();
        this.bounds2[5].x = this.image.getX() + 57.6f;
        this.bounds2[5].y = (y - 52.5f) - this.frames[5].getRegionHeight();
        this.bounds2[6].x = this.image.getX() + 195.1f;
        this.bounds2[6].y = ((y - this.frames[8].getRegionHeight()) + 0.0f) + 14.4f;
        this.bounds2[7].x = this.image.getX() + 19.4f;
        this.bounds2[7].y = (y - 133.8f) - this.frames[8].getRegionHeight();
        this.bounds2[8].x = this.image.getX() + 100.0f;
        this.bounds2[8].y = (y - 312.2f) - this.frames[8].getRegionHeight();
        this.bounds2[9].x = this.image.getX() + 292.1f;
        this.bounds2[9].y = this.bounds2[8].y;
        this.bounds2[10].x = this.image.getX() + 369.1f;
        this.bounds2[10].y = this.bounds2[7].y;
        this.bounds2[11].x = this.image.getX() + 32.3f;
        this.bounds2[11].y = (y - 225.2f) - this.frames[6].getRegionHeight();
        this.bounds2[12].x = this.image.getX() + 363.7f;
        this.bounds2[12].y = this.bounds2[11].y + 15.8f;
        // The two door pieces slide in opposite directions by openOffset. Their rectangles
        // themselves do not move.
        spriteBatch.draw(this.frames[0], this.bounds2[0].x - this.openOffset, this.bounds2[0].y);
        spriteBatch.draw(this.frames[1], this.bounds2[1].x + this.openOffset, this.bounds2[1].y);
        spriteBatch.draw(this.frames[2], this.bounds2[2].x, this.bounds2[2].y);
        if (this.stage.state == com.solnefen.fight2014.data.GameStates.GameState.PLAY) {
            this.rotation += 1.0f;
        }
        // Wraps the angle so it stays below 360.
        if (this.rotation >= 360.0f) {
            this.rotation %= 360.0f;
        }
        // Piece 3 spins about its own center at the current rotation.
        spriteBatch.draw(this.frames[3], this.bounds2[3].x, this.bounds2[3].y, (this.bounds2[3].width / 2.0f) + this.image.getOriginX(), (this.bounds2[3].height / 2.0f) + this.image.getOriginY(), this.bounds2[3].width, this.bounds2[3].height, 1.0f, 1.0f, this.rotation);
        spriteBatch.draw(this.frames[4], this.bounds2[4].x, this.bounds2[4].y);
        spriteBatch.draw(this.frames[5], this.bounds2[5].x, this.bounds2[5].y);
        // Turrets 0-4 and then guns 5-6. Each call may finish an explosion and flip alive for its
        // part.
        drawPart(spriteBatch, this.bounds2[6].x, this.bounds2[6].y, 0);
        drawPart(spriteBatch, this.bounds2[7].x, this.bounds2[7].y, 1);
        drawPart(spriteBatch, this.bounds2[8].x, this.bounds2[8].y, 2);
        drawPart(spriteBatch, this.bounds2[9].x, this.bounds2[9].y, 3);
        drawPart(spriteBatch, this.bounds2[10].x, this.bounds2[10].y, 4);
        drawRotatingPart(spriteBatch, this.bounds2[11].x, this.bounds2[11].y, 5);
        drawRotatingPart(spriteBatch, this.bounds2[12].x, this.bounds2[12].y, 6);
        switch (this.phase) {
            case 0:
                // allDestroyed is true only when no entry of alive is still true.
                boolean[] parts = this.alive;
                int length = parts.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        allDestroyed = true;
                        break;
                    }
                    if (parts[i]) {
                        allDestroyed = false;
                        break;
                    }
                    i++;
                }
                if (allDestroyed) {
                    // Removes a third of max health through the base class, since this class's own
                    // takeDamage would route the damage to parts.
                    super.takeDamage(getMaxHealth() / 3.0f);
                    this.phase = 1;
                    this.escortCount = 0;
                    return;
                }
                return;
            case 1:
                this.doorTimer += Gdx.graphics.getDeltaTime();
                if (this.doorTimer >= this.cycleTime) {
                    // Opening waits while the stage already holds maxEnemyPlanes or more enemy planes,
                    // or while maxEscorts escorts have been released.
                    if (this.escortCount < this.maxEscorts && this.stage.enemyPlanes.size < this.maxEnemyPlanes) {
                        if (this.openOffset < this.bounds2[0].width) {
                            this.openOffset += this.openSpeed;
                        } else {
                            this.firing = true;
                            this.doorTimer = 0.0f;
                        }
                    }
                } else {
                    // Before the cycle time, the doors close again by openSpeed per frame.
                    this.firing = false;
                    if (this.openOffset > 0.0f) {
                        this.openOffset -= this.openSpeed;
                    }
                }
                if (this.escortCount < this.maxEscorts) {
                    if (this.firing) {
                        // One escort of a random type appears at the boss center on each firing
                        // frame.
                        this.escortCount++;
                        com.solnefen.fight2014.data.GameStates.EnemyType escortType = com.solnefen.fight2014.data.GameStates.EnemyType.randomType();
                        this.stage.spawnEnemyPlaneAt(escortType, getX() + (getWidth() / 2.0f), getY() + (getHeight() / 2.0f));
                        return;
                    }
                    return;
                }
                // With all escorts released, the phase waits until the stage's enemy plane list
                // holds exactly one entry. Then it removes another third and exposes the core.
                if (this.stage.enemyPlanes.size == 1) {
                    super.takeDamage(getMaxHealth() / 3.0f);
                    this.phase = 2;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Resets the mover every call, but reloads the textures, tables and tier values only when the
     * enemy type changes.
     */
    @Override
    public final void setType(com.solnefen.fight2014.data.GameStates.EnemyType enemyType) {
        this.mover.resetState(!enemyType.isBossType());
        if (this.type == null || this.type != enemyType) {
            this.type = enemyType;
            this.spawnConfig.initForType(this.stage.progress.getLevel(), enemyType);
            loadTexture(this.spawnConfig.points, "boss12_p0");
            // These assignments share the config's arrays by reference as the firing tables.
            // Entries 0-6 serve the parts and 7-8 the core patterns, so updateAndFire changes the
            // config's arrays in place.
            this.startTimes = this.spawnConfig.speeds;
            this.timers = this.spawnConfig.offsets;
            this.intervals = this.spawnConfig.chances;
            this.elapsed = this.spawnConfig.cooldowns;
            this.repeatCounts = this.spawnConfig.counts;
            this.shotCounts = this.spawnConfig.timers;
            this.bulletGroups = this.spawnConfig.healths;
            this.bulletSpeeds = this.spawnConfig.sizes;
            initAnimFrames();
            // Muzzle slots: 0-6 for the parts and 7 for the core, filled by updateBulletOrigins.
            this.shotX = new float[8];
            this.shotY = new float[8];
            // Three tiers: endless, level 25 or below, and above 25. Each sets escort limits, door
            // timing, door speed and fresh part health.
            if (this.spawnConfig.endless) {
                this.maxEscorts = 40;
                this.maxEnemyPlanes = 5;
                this.cycleTime = 0.8f;
                this.partHealth = new float[]{5000.0f, 5000.0f, 5000.0f, 5000.0f, 5000.0f, 6000.0f, 6000.0f};
                this.openSpeed = 3.5f;
                return;
            }
            if (this.stage.progress.getLevel() <= 25) {
                this.maxEscorts = 25;
                this.maxEnemyPlanes = 5;
                this.cycleTime = 1.6f;
                this.partHealth = new float[]{3000.0f, 3000.0f, 3000.0f, 3000.0f, 4000.0f, 4000.0f, 3000.0f};
                this.openSpeed = 2.0f;
                return;
            }
            this.maxEscorts = 32;
            this.maxEnemyPlanes = 5;
            this.cycleTime = 1.0f;
            this.partHealth = new float[]{4000.0f, 4000.0f, 4000.0f, 4000.0f, 5000.0f, 5000.0f, 4000.0f};
            this.openSpeed = 3.0f;
        }
    }

    /**
     * Phase 0 checks the parts in index order, and the first live part overlapping the rectangle
     * becomes hitPart. Phase 1 never collides, and later phases use the base hit test.
     */
    @Override
    public final boolean collidesWith(Rectangle rectangle) {
        boolean hit = true;
        switch (this.phase) {
            case 0:
                // Only alive is checked here, so a part that is exploding but not yet dead can
                // still be hit.
                if (this.alive[0] && this.bounds2[6].overlaps(rectangle)) {
                    this.hitPart = 0;
                    break;
                } else if (this.alive[1] && this.bounds2[7].overlaps(rectangle)) {
                    this.hitPart = 1;
                    break;
                } else if (this.alive[2] && this.bounds2[8].overlaps(rectangle)) {
                    this.hitPart = 2;
                    break;
                } else if (this.alive[3] && this.bounds2[9].overlaps(rectangle)) {
                    this.hitPart = 3;
                    break;
                } else if (this.alive[4] && this.bounds2[10].overlaps(rectangle)) {
                    this.hitPart = 4;
                    break;
                } else if (this.alive[5] && this.bounds2[11].overlaps(rectangle)) {
                    this.hitPart = 5;
                    break;
                } else if (this.alive[6] && this.bounds2[12].overlaps(rectangle)) {
                    this.hitPart = 6;
                    break;
                }
                // no live part was hit: fall through
            case 1:
                hit = false;
                break;
            default:
                hit = super.collidesWith(rectangle);
                break;
        }
        return hit;
    }

    /**
     * Reports how far above the rectangle the nearest blocking target lies. Phase 2 asks the base
     * class, and phase 1 always reports 800.
     */
    @Override
    public final float getVerticalGap(Rectangle rectangle) {
        float minGap = 800.0f;
        switch (this.phase) {
            case 0:
                for (int i = 0; i < this.alive.length; i++) {
                    // Only parts not yet marked exploding count. A part must lie above the rectangle
                    // and overlap it horizontally. The result is the smallest upward distance,
                    // e.g. part y 500 and rectangle y 120 give 380. It is 800 when no part
                    // qualifies.
                    if (!this.exploding[i] && this.bounds2[i + 6].y >= rectangle.y && this.bounds2[i + 6].x <= rectangle.x + rectangle.width && rectangle.x <= this.bounds2[i + 6].x + this.bounds2[i + 6].width) {
                        float gap = this.bounds2[i + 6].y - rectangle.y;
                        if (minGap > gap) {
                            minGap = gap;
                        }
                    }
                }
                return minGap;
            case 2:
                return super.getVerticalGap(rectangle);
            default:
                return 800.0f;
        }
    }

    /**
     * Phase 0 fires from the parts and phase 2 from the core, while phase 1 does not fire. Timing
     * comes from the tables that setType shares from the spawn config.
     */
    @Override
    public final void updateAndFire(float delta) {
        com.solnefen.fight2014.util.Logger.debug(this.className, "enemyData.shotPeriod.length:" + this.timers.length);
        switch (this.phase) {
            case 0:
                // All seven part timers keep running, even for exploding parts.
                for (int i = 0; i < 7; i++) {
                    this.timers[i] += delta;
                }
                // Each turret waits startTimes[i], then fires a pair of downward shots 14 pixels
                // apart every intervals[i]. After repeatCounts[i] pairs, its timer restarts the
                // wait. For example, a wait of 2, an interval of 0.2 and 3 repeats give three
                // pairs 0.2 s apart roughly every 2.6 s.
                for (int i2 = 0; i2 < 5; i2++) {
                    // exploding is never cleared before reset, so exploding and dead parts both
                    // stay silent.
                    if (!this.exploding[i2] && this.timers[i2] >= this.startTimes[i2]) {
                        updateBulletOrigins();
                        this.elapsed[i2] += delta;
                        if (this.elapsed[i2] >= this.intervals[i2]) {
                            this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET4, this.bulletGroups[0], this.shotX[i2] - 7.0f, this.shotY[i2], 270.0f, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[0], true);
                            this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET4, this.bulletGroups[0], 7.0f + this.shotX[i2], this.shotY[i2], 270.0f, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[0], true);
                            this.shotCounts[i2]++;
                            this.elapsed[i2] = 0.0f;
                            if (this.shotCounts[i2] >= this.repeatCounts[i2]) {
                                this.timers[i2] = 0.0f;
                                this.shotCounts[i2] = 0;
                            }
                        }
                    }
                }
                // Each gun fires three aimed shots side by side once per startTimes period. It
                // aims at the player's horizontal center, a quarter of the way up.
                for (int i3 = 0; i3 < 2; i3++) {
                    if (!this.exploding[i3 + 5] && this.timers[i3 + 5] >= this.startTimes[i3 + 5]) {
                        updateBulletOrigins();
                        float angleBetween = AngleUtils.angleBetween(this.stage.playerPlane.getBounds().x + (this.stage.playerPlane.getBounds().width / 2.0f), this.stage.playerPlane.getBounds().y + (this.stage.playerPlane.getBounds().height / 4.0f), this.shotX[i3 + 5], this.shotY[i3 + 5], false);
                        float aimAngle = angleBetween < 0.0f ? angleBetween + 360.0f : angleBetween;
                        this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET18, this.bulletGroups[1], this.shotX[i3 + 5], this.shotY[i3 + 5], aimAngle, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[1], true);
                        this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET18, this.bulletGroups[1], this.shotX[i3 + 5] - 7.0f, this.shotY[i3 + 5], aimAngle, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[1], true);
                        this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET18, this.bulletGroups[1], 7.0f + this.shotX[i3 + 5], this.shotY[i3 + 5], aimAngle, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[1], true);
                        this.timers[i3 + 5] = 0.0f;
                    }
                }
                return;
            case 2:
                // The core alternates between two patterns. The one that finishes pushes its own
                // timer to -10000 and sets the other to -0.5, so the other starts half a second
                // after its usual wait.
                this.timers[7] += delta;
                this.timers[8] += delta;
                if (this.timers[8] >= this.startTimes[8]) {
                    updateBulletOrigins();
                    this.elapsed[8] += delta;
                    if (this.elapsed[8] >= this.intervals[8]) {
                        float[] angles = new float[8];
                        for (int i4 = 0; i4 < 6; i4++) {
                            // Six bullets 60 degrees apart, and the ring turns back 5 degrees per
                            // volley. With shotCounts[8] at 3, the angles are 345, 45, 105 and so
                            // on.
                            angles[i4] = (i4 * 60) - ((this.shotCounts[8] * 5) % 360);
                            if (angles[i4] < 0.0f) {
                                angles[i4] = 360.0f + angles[i4];
                            }
                            this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET5, this.bulletGroups[2], this.shotX[7], this.shotY[7], angles[i4], com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[2], false);
                        }
                        this.shotCounts[8] = this.shotCounts[8] + 1;
                        this.elapsed[8] = 0.0f;
                        if (this.shotCounts[8] >= this.repeatCounts[8]) {
                            this.timers[8] = -10000.0f;
                            this.timers[7] = -0.5f;
                            this.shotCounts[8] = 0;
                        }
                    }
                }
                if (this.timers[7] >= this.startTimes[7]) {
                    updateBulletOrigins();
                    this.elapsed[7] += delta;
                    if (this.elapsed[7] >= this.intervals[7]) {
                        float[] angles = new float[6];
                        // The harder tiers fire single BULLET7 shots. Otherwise each direction
                        // gets a BULLET4 pair at -1 and +2 degrees.
                        if (com.solnefen.fight2014.game.GameScreen.isEndless || this.stage.progress.getLevel() > 25) {
                            for (int i5 = 0; i5 < 6; i5++) {
                                // The ring turns forward 5 degrees per volley. With shotCounts[7]
                                // at 13, the sixth bullet is at 300 + 65 = 365, which wraps to 5.
                                angles[i5] = (i5 * 60) + (this.shotCounts[7] * 5);
                                if (angles[i5] >= 360.0f) {
                                    angles[i5] = angles[i5] % 360.0f;
                                }
                                this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET7, this.bulletGroups[3], this.shotX[7], this.shotY[7], angles[i5], com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[3], false);
                            }
                        } else {
                            for (int i6 = 0; i6 < 6; i6++) {
                                angles[i6] = (i6 * 60) + (this.shotCounts[7] * 5);
                                if (angles[i6] >= 360.0f) {
                                    angles[i6] = angles[i6] % 360.0f;
                                }
                                this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET4, this.bulletGroups[3], this.shotX[7], this.shotY[7], angles[i6] - 1.0f, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[3], false);
                                this.stage.spawnEnemyBullet(com.solnefen.fight2014.data.GameStates.BulletType.BULLET4, this.bulletGroups[3], this.shotX[7], this.shotY[7], angles[i6] + 2.0f, com.solnefen.fight2014.data.GameStates.AimMode.RAY, this.bulletSpeeds[3], false);
                            }
                        }
                        this.shotCounts[7] = this.shotCounts[7] + 1;
                        this.elapsed[7] = 0.0f;
                        if (this.shotCounts[7] >= this.repeatCounts[7]) {
                            this.timers[7] = -10000.0f;
                            this.timers[8] = -0.5f;
                            this.shotCounts[7] = 0;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Muzzles are offset from the part rectangles: turrets at (+30, +5), guns at (+30, +50), and
     * the core at the center of body piece 2. The result depends on drawOverlay having placed the
     * rectangles.
     */
    @Override
    public final void updateBulletOrigins() {
        this.shotX[0] = this.bounds2[6].x + 30.0f;
        this.shotY[0] = this.bounds2[6].y + 5.0f;
        this.shotX[1] = this.bounds2[7].x + 30.0f;
        this.shotY[1] = this.bounds2[7].y + 5.0f;
        this.shotX[2] = this.bounds2[8].x + 30.0f;
        this.shotY[2] = this.bounds2[8].y + 5.0f;
        this.shotX[3] = this.bounds2[9].x + 30.0f;
        this.shotY[3] = this.bounds2[9].y + 5.0f;
        this.shotX[4] = this.bounds2[10].x + 30.0f;
        this.shotY[4] = this.bounds2[10].y + 5.0f;
        this.shotX[5] = this.bounds2[11].x + 30.0f;
        this.shotY[5] = this.bounds2[11].y + 50.0f;
        this.shotX[6] = this.bounds2[12].x + 30.0f;
        this.shotY[6] = this.bounds2[12].y + 50.0f;
        this.shotX[7] = this.bounds2[2].x + (this.bounds2[2].width / 2.0f);
        this.shotY[7] = this.bounds2[2].y + (this.bounds2[2].height / 2.0f);
    }

    @Override
    public final void updateMovement() {
        // The image, bounds and hitBox move by the same velocity. bounds2 follows on the next
        // drawOverlay.
        this.mover.updateFallSpeed(this.hitBox, this.spawnConfig.width);
        float velocityX = this.mover.getVelocityX();
        float velocityY = this.mover.getVelocityY();
        this.image.translate(velocityX, velocityY);
        this.bounds.y += velocityY;
        this.bounds.x += velocityX;
        this.hitBox.x += velocityX;
        this.hitBox.y += velocityY;
        // Deactivates once the scaled image is fully below 0 or starts above 800.
        if (this.image.getY() + (this.image.getHeight() * this.image.getScaleY()) < 0.0f || this.image.getY() > 800.0f) {
            setActive(false);
        }
    }

    @Override
    public final boolean isCollidable() {
        // Only the exposed core in phase 2 counts as collidable.
        return this.phase == 2;
    }

    /**
     * With a part targeted in phase 0, returns the hash of that part's rectangle, so the value
     * changes with hitPart. In every other case, returns the base hash.
     */
    @Override
    public final int hashCode() {
        switch (this.phase) {
            case 0:
                switch (this.hitPart) {
                    case 0:
                        return this.bounds2[6].hashCode();
                    case 1:
                        return this.bounds2[7].hashCode();
                    case 2:
                        return this.bounds2[8].hashCode();
                    case 3:
                        return this.bounds2[9].hashCode();
                    case 4:
                        return this.bounds2[10].hashCode();
                    case 5:
                        return this.bounds2[11].hashCode();
                    case 6:
                        return this.bounds2[12].hashCode();
                    default:
                        return super.hashCode();
                }
            default:
                return super.hashCode();
        }
    }

    /**
     * Brings back all parts, phase 0 and the door state, and rebuilds partHealth for the current
     * tier. openSpeed keeps the value setType gave it.
     */
    @Override
    public final void reset() {
        super.reset();
        this.phase = 0;
        for (int i = 0; i < this.alive.length; i++) {
            this.alive[i] = true;
            this.exploding[i] = false;
        }
        this.openOffset = 0.0f;
        this.hitPart = -1;
        this.escortCount = 0;
        this.rotation = 0.0f;
        this.doorTimer = 0.0f;
        this.extraTimer = 0.0f;
        this.firing = false;
        if (this.spawnConfig.endless) {
            this.maxEscorts = 40;
            this.maxEnemyPlanes = 5;
            this.cycleTime = 0.8f;
            this.partHealth = new float[]{5000.0f, 5000.0f, 5000.0f, 5000.0f, 5000.0f, 6000.0f, 6000.0f};
            return;
        }
        if (this.stage.progress.getLevel() <= 25) {
            this.maxEscorts = 25;
            this.maxEnemyPlanes = 5;
            this.cycleTime = 1.6f;
            this.partHealth = new float[]{3000.0f, 3000.0f, 3000.0f, 3000.0f, 4000.0f, 4000.0f, 3000.0f};
            return;
        }
        this.maxEscorts = 32;
        this.maxEnemyPlanes = 5;
        this.cycleTime = 1.0f;
        this.partHealth = new float[]{4000.0f, 4000.0f, 4000.0f, 4000.0f, 5000.0f, 5000.0f, 4000.0f};
    }
}
