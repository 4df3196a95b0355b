/*
 * Holds one obstacle wave's state for WaveController. That state covers the wait before the wave,
 * the spacing and count of shots, and the spawn point, aim angle, trajectory and obstacle type.
 * reset clears the per-wave state and rolls a new delay. pickTrajectory chooses a random
 * MovePattern and sets the spawn point, aim and shot interval for it. Both use the difficulty tier
 * (level - 1) / 10 + 1, so levels 1–10 are tier 1 and 11–20 tier 2. Tiers other than 1–5, such as
 * level 51 (tier 6) or -13 (tier 0), take the default values.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.data.GameStates.MovePattern;
import com.solnefen.fight2014.data.GameStates.ObstacleType;

final class WavePlanner
{
    ObstacleType obstacleType;
    MovePattern trajectory;
    /**
     * The number of shots per wave, compared against shotCount after each shot.
     */
    final float burstSize;
    /**
     * Stays at -1 unless the RAY or ASSAULT patterns set it, and is passed to each obstacle's
     * setAimAngle.
     */
    float angle;
    float targetY;
    float targetX;
    /**
     * Seconds that waveTimer must exceed before a wave starts firing.
     */
    float delay;
    float shotTimer;
    float shotInterval;
    final WaveController owner;
    /**
     * Counts the shots fired in the current wave and is zeroed by reset.
     */
    float shotCount;
    float waveTimer;

    WavePlanner(WaveController owner)
    {
        this.owner = owner;
        delay = 4.0F;
        shotInterval = 0.7F;
        burstSize = 5.0F;
        waveTimer = 0.0F;
        shotTimer = 0.0F;
        shotCount = 0.0F;
        trajectory = null;
    }
    
    /**
     * Returns the upper half of a radius-250 circle centred at (520, 300) for x right of 240, or
     * at (-40, 300) otherwise. For x = 480 this gives sqrt(62500 - 1600) + 300 ≈ 546.8. x = 0
     * gives the same height, and x more than 250 from the centre gives NaN.
     */
    private static float arcY(float targetX)
    {
        if(targetX > 240.0F)
            return (float)(Math.sqrt(62500.0F - (targetX - 520.0F) * (targetX - 520.0F)) + 300D);
        else
            return (float)(Math.sqrt(62500.0F - (targetX + 40.0F) * (40.0F + targetX)) + 300D);
    }
    
    /**
     * Goes through owner.planner, which is this object once WaveController has stored it. Clearing
     * trajectory and obstacleType makes the controller pick new ones for the next wave, while
     * shotTimer and shotInterval are left as they are.
     */
    public final void reset()
    {
        owner.planner.shotCount = 0.0F;
        owner.planner.waveTimer = 0.0F;
        owner.planner.trajectory = null;
        owner.planner.obstacleType = null;
        // MathUtils.random with ints is inclusive at both ends. Tiers 1 and 2 wait 1–5 seconds,
        // tier 3 waits 1–6, tiers 4 and 5 wait 2–6, and any other tier waits exactly 4.
        int diffLevel = (owner.game.progress.getLevel() - 1) / 10 + 1;
        switch(diffLevel)
        {
        case 1:
            delay = 4 + MathUtils.random(-3, 1);
            break;

        case 2:
            delay = 4 + MathUtils.random(-3, 1);
            break;

        case 3:
            delay = 4 + MathUtils.random(-3, 2);
            break;

        case 4:
            delay = 4 + MathUtils.random(-2, 2);
            break;

        case 5:
            delay = 4 + MathUtils.random(-2, 2);
            break;

        default:
            delay = 4;
            break;
        }
    }

    public final MovePattern pickTrajectory()
    {
        // Defaults are set first, so patterns and tiers that leave them alone use a 0.7 interval
        // and an angle of -1.
        shotInterval = 0.7F;
        angle = -1F;
        MovePattern movePatterns[] = MovePattern.values();
        int difficulty = (owner.game.progress.getLevel() - 1) / 10 + 1;
        int randomPattern = MathUtils.random(0, movePatterns.length - 1);
        switch(movePatterns[randomPattern])
        {
        // LINEAR_LEFT spawns at the right edge (x 480) and LINEAR_RIGHT at the left edge (x 0),
        // both at a random height from 200 to 600.
        case LINEAR_LEFT:
            targetX = 480F;
            targetY = MathUtils.random(200F, 600F);
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.7F;
                break;

            case 2:
                shotInterval = 0.67F;
                break;

            case 3:
                shotInterval = 0.65F;
                break;

            case 4:
                shotInterval = 0.63F;
                break;

            case 5:
                shotInterval = 0.61F;
                break;
            }
            break;

        case LINEAR_RIGHT:
            targetX = 0.0F;
            targetY = MathUtils.random(200F, 600F);
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.7F;
                break;

            case 2:
                shotInterval = 0.67F;
                break;

            case 3:
                shotInterval = 0.65F;
                break;

            case 4:
                shotInterval = 0.63F;
                break;

            case 5:
                shotInterval = 0.61F;
                break;
            }
            break;

        // DOWN spawns at the top (y 800) at a random x from 50 to 430, with intervals slightly
        // shorter than the linear patterns.
        case DOWN:
            targetX = MathUtils.random(50, 430);
            targetY = 800F;
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.68F;
                break;

            case 2:
                shotInterval = 0.66F;
                break;

            case 3:
                shotInterval = 0.64F;
                break;

            case 4:
                shotInterval = 0.62F;
                break;

            case 5:
                shotInterval = 0.6F;
                break;
            }
            break;

        // RAY_LEFT aims between 210 and 250 degrees. The 0.8 scaling gives 0.56, which lasts only
        // for tiers outside 1–5 because the tier switch overwrites it.
        case RAY_LEFT:
            targetX = 480F;
            targetY = MathUtils.random(400F, 800F);
            angle = 180 + MathUtils.random(30, 70);
            shotInterval *= 0.8F;
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.63F;
                break;

            case 2:
                shotInterval = 0.59F;
                break;

            case 3:
                shotInterval = 0.57F;
                break;

            case 4:
                shotInterval = 0.55F;
                break;

            case 5:
                shotInterval = 0.53F;
                break;
            }
            break;

        case RAY_RIGHT:
            targetX = 0.0F;
            targetY = MathUtils.random(400F, 800F);
            // RAY_RIGHT aims between 290 and 330 degrees, with the same interval rules as
            // RAY_LEFT.
            angle = 180 + MathUtils.random(110, 150);
            shotInterval *= 0.8F;
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.63F;
                break;

            case 2:
                shotInterval = 0.59F;
                break;

            case 3:
                shotInterval = 0.57F;
                break;

            case 4:
                shotInterval = 0.55F;
                break;

            case 5:
                shotInterval = 0.53F;
                break;
            }
            break;

        case ASSAULT:
            targetX = MathUtils.random(0, 480);
            targetY = 800F;
            // Aims from the spawn point toward the centre of the player plane. For a spawn at
            // (240, 800) and a player centre at (240, 100), the equal x values give -90, which the
            // next step turns into 270.
            angle = AngleUtils.angleBetween(owner.game.playerPlane.getBounds().x + owner.game.playerPlane.getBounds().width / 2.0F, owner.game.playerPlane.getBounds().y + owner.game.playerPlane.getBounds().height / 2.0F, targetX, targetY, false);
            if(angle < 0.0F)
                angle += 360F;
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.63F;
                break;

            case 2:
                shotInterval = 0.59F;
                break;

            case 3:
                shotInterval = 0.57F;
                break;

            case 4:
                shotInterval = 0.53F;
                break;

            case 5:
                shotInterval = 0.5F;
                break;
            }
            break;

        case ROUND_LEFT:
            targetX = 0.0F;
            // Both ROUND patterns start on arcY's circles: x 0 and x 480 both give a height of
            // about 546.8.
            targetY = arcY(targetX);
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.7F;
                break;

            case 2:
                shotInterval = 0.67F;
                break;

            case 3:
                shotInterval = 0.65F;
                break;

            case 4:
                shotInterval = 0.63F;
                break;

            case 5:
                shotInterval = 0.61F;
                break;
            }
            break;

        case ROUND_RIGHT:
            targetX = 480F;
            targetY = arcY(targetX);
            switch(difficulty)
            {
            default:
                break;

            case 1:
                shotInterval = 0.7F;
                break;

            case 2:
                shotInterval = 0.67F;
                break;

            case 3:
                shotInterval = 0.65F;
                break;

            case 4:
                shotInterval = 0.63F;
                break;

            case 5:
                shotInterval = 0.61F;
                break;
            }
            break;
        }
        return movePatterns[randomPattern];
    }
}
