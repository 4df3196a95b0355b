/*
 * Steers one on-screen object by choosing velocities on each update. The caller applies
 * getVelocityX and getVelocityY to move the object and passes its current bounds back in. Each
 * update method runs a small state machine over MoveState: START picks a target and aims at it,
 * MOVE waits until the object's centre is within 5 units of it, and ROAM either jitters around or
 * stops. Positions assume a 480 by 800 screen with y growing upward. state starts null, so
 * resetState must run before the first update call, since a switch on a null enum throws.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.fight2014.util.Logger;

public class MovePathController {
    private final String logTag = MovePathController.class.getName();
    /**
     * Per-update displacement set by the update methods; the controller never moves the bounds
     * itself.
     */
    private float velocityX;
    private float velocityY;
    private float targetX;
    private float targetY;
    /**
     * Seconds spent in ROAM, summed from Gdx frame delta times.
     */
    private float stateTime;
    MoveState state;
    /**
     * True when the next ROAM call should pick a fresh hop target.
     */
    private boolean arrived;
    /**
     * Seconds counted by updateMovement toward idleLimit, cleared only by resetState.
     */
    private float idleTime;
    private float idleLimit;
    private boolean idleEnabled;
    /**
     * Last sampling range for a target, rewritten each time one is chosen.
     */
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    public MovePathController() {
        this.arrived = true;
        this.idleEnabled = true;
    }

    /**
     * Chooses a point in the upper half of the screen that keeps the object's whole box inside it,
     * and sets a velocity of length speed toward it. A box of width 60 and height 40 gives x in
     * [30, 450] and y in [420, 780]. From centre (240, 400) to target (240, 700) the scale is
     * speed / 300, so the velocity is (0, speed).
     */
    private void aimAtRandomTarget(final Rectangle bounds, final float speed) {
        this.minX = bounds.width / 2.0f;
        this.maxX = 480.0f - this.minX;
        this.maxY = 800.0f - bounds.height / 2.0f;
        this.minY = 400.0f + bounds.height / 2.0f;
        final float x = bounds.x + bounds.width / 2.0f;
        final float y = bounds.y + bounds.height / 2.0f;
        this.targetX = MathUtils.random(this.minX, this.maxX);
        this.targetY = MathUtils.random(this.minY, this.maxY);
        final float scale = speed / (float)Math.sqrt((x - this.targetX) * (x - this.targetX) + (y - this.targetY) * (y - this.targetY));
        this.velocityX = scale * (this.targetX - x);
        this.velocityY = scale * (this.targetY - y);
        Logger.log(this.logTag, "position stopX:" + this.targetX + ",stopY:" + this.targetY + ",offsetX:" + this.velocityX + ",offsetY:" + this.velocityY);
    }

    public final float getVelocityX() {
        return this.velocityX;
    }

    /**
     * Fixed-speed wander. START aims at a point in x 80 to 400 and y 80 to 720 at 4 units per
     * update, MOVE waits for arrival, and ROAM hops around for 15 seconds before aiming again.
     */
    public final void updateState(final Rectangle bounds) {
        final float x = bounds.x + bounds.width / 2.0f;
        final float y = bounds.y + bounds.height / 2.0f;
        switch (this.state) {
            default: {
                this.state = MoveState.START;
                return;
            }
            case START: {
                this.minX = 80.0f;
                this.maxX = 480.0f - this.minX;
                this.maxY = 720.0f;
                this.minY = 80.0f;
                this.targetX = MathUtils.random(this.minX, this.maxX);
                this.targetY = MathUtils.random(this.minY, this.maxY);
                final float scale = 4.0f / (float)Math.sqrt((x - this.targetX) * (x - this.targetX) + (y - this.targetY) * (y - this.targetY));
                this.velocityX = scale * (this.targetX - x);
                this.velocityY = scale * (this.targetY - y);
                this.state = MoveState.MOVE;
                return;
            }
            case MOVE: {
                if (Math.abs(x - this.targetX) <= 5.0f && Math.abs(y - this.targetY) <= 5.0f) {
                    this.state = MoveState.ROAM;
                    this.stateTime = 0.0f;
                    this.arrived = true;
                    return;
                }
                return;
            }
            // Hops of up to 50 units on each axis at 0.5 units per update. A hop ends when both
            // axes are within 2 units, and the next call picks another.
            case ROAM: {
                if (this.arrived) {
                    this.arrived = false;
                    this.targetX = MathUtils.random(x - 50.0f, x + 50.0f);
                    this.targetY = MathUtils.random(y - 50.0f, y + 50.0f);
                    final float scale = 0.5f / (float)Math.sqrt((x - this.targetX) * (x - this.targetX) + (y - this.targetY) * (y - this.targetY));
                    this.velocityX = scale * (this.targetX - x);
                    this.velocityY = scale * (this.targetY - y);
                }
                if (Math.abs(x - this.targetX) <= 2.0f && Math.abs(y - this.targetY) <= 2.0f) {
                    this.arrived = true;
                }
                // Leaves ROAM after 15 seconds in total, whatever hop is under way.
                this.stateTime += Gdx.graphics.getDeltaTime();
                if (this.stateTime >= 15.0f) {
                    this.state = MoveState.START;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Lets the object slide down into view: while its top edge is above 780 it falls at speed,
     * then it stops. A box at y 750 with height 40 has its top at 790, so it falls; at y 700 the
     * top is 740 and the velocity is zeroed.
     */
    public final void updateFallSpeed(final Rectangle bounds, final float speed) {
        if (bounds.y + bounds.height > 780.0f) {
            this.velocityX = 0.0f;
            this.velocityY = -speed;
            return;
        }
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
    }

    /**
     * Works like updateState, but with a caller-given speed and roam time and with targets from
     * aimAtRandomTarget. Once idleTime passes idleLimit, every later call sets the velocity to
     * (-speed, speed), up and to the left, and skips the state machine until resetState.
     */
    public final void updateMovement(final Rectangle bounds, final float speed, final float roamDuration) {
        if (this.idleEnabled) {
            this.idleTime += Gdx.graphics.getDeltaTime();
            if (this.idleTime > this.idleLimit) {
                this.velocityX = -speed;
                this.velocityY = speed;
                return;
            }
        }
        final float x = bounds.x + bounds.width / 2.0f;
        final float y = bounds.y + bounds.height / 2.0f;
        switch (this.state) {
            default: {
                this.aimAtRandomTarget(bounds, speed);
                this.state = MoveState.MOVE;
                break;
            }
            case START: {
                this.aimAtRandomTarget(bounds, speed);
                this.state = MoveState.MOVE;
                break;
            }
            case MOVE: {
                if (Math.abs(x - this.targetX) <= 5.0f && Math.abs(y - this.targetY) <= 5.0f) {
                    this.state = MoveState.ROAM;
                    this.stateTime = 0.0f;
                    this.arrived = true;
                    return;
                }
                return;
            }
            case ROAM: {
                if (this.arrived) {
                    this.arrived = false;
                    this.targetX = MathUtils.random(x - 50.0f, x + 50.0f);
                    this.targetY = MathUtils.random(y - 50.0f, y + 50.0f);
                    final float scale = 0.5f / (float)Math.sqrt((x - this.targetX) * (x - this.targetX) + (y - this.targetY) * (y - this.targetY));
                    this.velocityX = scale * (this.targetX - x);
                    this.velocityY = scale * (this.targetY - y);
                }
                if (Math.abs(x - this.targetX) <= 2.0f && Math.abs(y - this.targetY) <= 2.0f) {
                    this.arrived = true;
                }
                this.stateTime += Gdx.graphics.getDeltaTime();
                if (this.stateTime >= roamDuration) {
                    this.state = MoveState.START;
                    return;
                }
                return;
            }
        }
    }

    /**
     * One-way approach: START aims at a random point, MOVE waits for arrival, and ROAM then holds
     * the object still for good, since nothing here returns to START. fullScreen raises the top of
     * the target range from 400 + h/2 to 800 - h/2.
     */
    public final void updateAimed(final Rectangle bounds, final float speed, final boolean fullScreen) {
        final float x = bounds.x + bounds.width / 2.0f;
        final float y = bounds.y + bounds.height / 2.0f;
        switch (this.state) {
            case START: {
                this.minX = bounds.width / 2.0f;
                this.maxX = 480.0f - this.minX;
                if (fullScreen) {
                    this.maxY = 800.0f - bounds.height / 2.0f;
                }
                else {
                    this.maxY = 400.0f + bounds.height / 2.0f;
                }
                // The bottom of the range sits 50 units above the box's half-height, for example
                // 70 for a box 40 high.
                this.minY = bounds.height / 2.0f + 50.0f;
                this.targetX = MathUtils.random(this.minX, this.maxX);
                this.targetY = MathUtils.random(this.minY, this.maxY);
                final float scale = speed / (float)Math.sqrt((x - this.targetX) * (x - this.targetX) + (y - this.targetY) * (y - this.targetY));
                this.velocityX = scale * (this.targetX - x);
                this.velocityY = scale * (this.targetY - y);
                this.state = MoveState.MOVE;
                break;
            }
            case MOVE: {
                if (Math.abs(x - this.targetX) <= 5.0f && Math.abs(y - this.targetY) <= 5.0f) {
                    this.state = MoveState.ROAM;
                    this.stateTime = 0.0f;
                    this.arrived = true;
                    return;
                }
                break;
            }
            case ROAM: {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Must run before any update method. It sets START, clears the velocity and timers, and draws
     * a fresh idle limit between 18 and 27 seconds.
     */
    public final void resetState(final boolean idleEnabled) {
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.stateTime = 0.0f;
        this.state = MoveState.START;
        this.idleTime = 0.0f;
        this.idleLimit = MathUtils.random(18.0f, 27.0f);
        this.idleEnabled = idleEnabled;
    }

    public final float getVelocityY() {
        return this.velocityY;
    }

    /**
     * Side entry: START heads right when the box sits at x 0 and left otherwise, drifting upward
     * at a tenth of speed. MOVE picks a point in x 100 to 380 and y from 400 + h/2 to 700 once the
     * box passes x 470 going right or x 10 going left. ROAM then waits roamDuration before the
     * exit.
     */
    public final void updateHorizontal(final Rectangle bounds, final float speed, final float roamDuration) {
        switch (this.state) {
            default: {
                break;
            }
            case START: {
                if (bounds.x == 0.0f) {
                    this.velocityX = speed;
                }
                else {
                    this.velocityX = -speed;
                }
                this.velocityY = speed / 10.0f;
                this.state = MoveState.MOVE;
                return;
            }
            case MOVE: {
                // After retargeting, velocityX points back inward, so this test fails on the next
                // call and the new target is kept.
                if ((this.velocityX > 0.0f && bounds.x > 470.0f) || (this.velocityX < 0.0f && bounds.x < 10.0f)) {
                    this.minX = 100.0f;
                    this.maxX = 480.0f - this.minX;
                    this.maxY = 700.0f;
                    this.minY = 400.0f + bounds.height / 2.0f;
                    final float x = bounds.x + bounds.width / 2.0f;
                    final float y = bounds.y + bounds.height / 2.0f;
                    this.targetX = MathUtils.random(this.minX, this.maxX);
                    this.targetY = MathUtils.random(this.minY, this.maxY);
                    final float scale = speed / (float)Math.sqrt((x - this.targetX) * (x - this.targetX) + (y - this.targetY) * (y - this.targetY));
                    this.velocityX = scale * (this.targetX - x);
                    this.velocityY = scale * (this.targetY - y);
                    return;
                }
                final float x = bounds.x + bounds.width / 2.0f;
                final float y = bounds.y + bounds.height / 2.0f;
                // Unlike the other methods, arrival here does not set arrived, since ROAM in this
                // method only waits.
                if (Math.abs(x - this.targetX) <= 5.0f && Math.abs(y - this.targetY) <= 5.0f) {
                    this.state = MoveState.ROAM;
                    this.stateTime = 0.0f;
                    return;
                }
                return;
            }
            case ROAM: {
                this.stateTime += Gdx.graphics.getDeltaTime();
                // once the pause is over the enemy keeps flying off diagonally
                if (this.stateTime >= roamDuration) {
                    this.velocityX = speed;
                    this.velocityY = speed;
                    return;
                }
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;
            }
        }
    }

    public final void setIdleEnabled(final boolean idleEnabled) {
        this.idleEnabled = idleEnabled;
    }

    /**
     * Vertical-only version. START aims at a y from h/2 - 20 to 800 - h/2 + 20, letting the box
     * run 20 units past either edge, with a velocity of exactly +speed or -speed. ROAM jitters up
     * to 50 units at 0.5 per update until roamDuration passes.
     */
    public final void updateVertical(final Rectangle bounds, final float speed, final float roamDuration) {
        final float y = bounds.y + bounds.height / 2.0f;
        switch (this.state) {
            default: {
                break;
            }
            case START: {
                this.maxY = 800.0f - bounds.height / 2.0f + 20.0f;
                this.minY = bounds.height / 2.0f - 20.0f;
                this.targetY = MathUtils.random(this.minY, this.maxY);
                final float scale = speed / Math.abs(y - this.targetY);
                this.velocityX = 0.0f;
                this.velocityY = scale * (this.targetY - y);
                this.state = MoveState.MOVE;
                return;
            }
            case MOVE: {
                if (Math.abs(y - this.targetY) <= 5.0f) {
                    this.state = MoveState.ROAM;
                    this.stateTime = 0.0f;
                    this.arrived = true;
                    return;
                }
                return;
            }
            case ROAM: {
                if (this.arrived) {
                    this.arrived = false;
                    this.targetY = MathUtils.random(y - 50.0f, y + 50.0f);
                    this.velocityY = 0.5f / Math.abs(y - this.targetY) * (this.targetY - y);
                }
                if (Math.abs(y - this.targetY) <= 2.0f) {
                    this.arrived = true;
                }
                this.stateTime += Gdx.graphics.getDeltaTime();
                if (this.stateTime >= roamDuration) {
                    this.state = MoveState.START;
                    return;
                }
                return;
            }
        }
    }
}
