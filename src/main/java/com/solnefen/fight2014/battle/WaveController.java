/*
 * Drives obstacle waves each frame through a WavePlanner, after reset has set the level and idle
 * flag. After one second it does nothing further if the level is idle or a pause is running.
 * Otherwise it waits for the planner's delay and chooses a trajectory and an obstacle type once
 * per wave. It then fires an obstacle every shotInterval until burstSize shots, and resets the
 * planner for the next wave. Obstacles are added to game.aerolites and planeGroup, and isEmpty
 * reports whether aerolites is empty.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.boss.ObstacleSprite;
import com.solnefen.fight2014.data.GameStates.ObstacleType;
import com.solnefen.fight2014.game.GameScreen;

public final class WaveController
{
    GameScreen game;
    WavePlanner planner;
    /**
     * When true, update returns right after the warm-up and no obstacles spawn for the level.
     */
    boolean idle = false;
    int burst;

    int levelCode;
    float elapsed;
    
    float pauseDuration = 1.0F;
    float pauseElapsed = 0.0F;
    boolean paused = false;
    public WaveController(GameScreen g)
    {
        game = g;
        planner = new WavePlanner(this);
    }

    public final void reset()
    {
        idle = false;
        burst = 0;
        
        levelCode = game.progress.getLevel();

        // Levels -13 to -1 and the listed level codes are idle, so they get no obstacle waves.
        switch(levelCode)
        {
        
         case -13:
         case -12:
         case -11:
         case -10:
         case -9:
         case -8:
         case -7:
         case -6:
         case -5:
         case -4:
         case -3:
         case -2:
         case -1:
         case 7:
         case 14:
         case 20:
         case 22:
         case 25:
         case 29:
         case 37:
         case 44:
         case 48:
         case 49:
         case 50:
        	 idle = true;
             break; 
             
        default:
        	break;
        }
        
        if (levelCode==7 || levelCode==22 || levelCode==37|| levelCode==14 || levelCode==29|| levelCode==44) {
        	idle  = true;
		}
        
        // The planner's reset reads the level from game.progress to choose the delay before the
        // first wave.
        planner.reset();

        elapsed = 0.0F;
    }

    public final void setBurst(int rate)
    {
        burst = rate;
    }

    public final void update()
    {
        // Zeroed only by reset. Until it reaches one second, nothing else in update runs,
        // including pause timing.
        elapsed = elapsed + Gdx.graphics.getDeltaTime();

        if(elapsed < 1.0F)
            return;

        if(idle)
            return;
        
        // startPause sets this flag. While it is set, the wave timers stop until pauseElapsed
        // reaches pauseDuration.
        if(paused) {
        	pauseElapsed = pauseElapsed+Gdx.graphics.getDeltaTime();
        	if(pauseElapsed>=pauseDuration) {
        		paused = false;
        	}
        } else {
        	planner.waveTimer = planner.waveTimer + Gdx.graphics.getDeltaTime();
        	if(planner.waveTimer > planner.delay)
        	{
        		// The trajectory is null only after planner.reset, so a pattern, along with its
        		// spawn point, angle and interval, is picked once per wave.
        		if(planner.trajectory == null)
        			planner.trajectory = planner.pickTrajectory();
        		if(planner.obstacleType == null)
        		{
        			ObstacleType obstacleTypes[] = ObstacleType.values();
        			planner.obstacleType = obstacleTypes[MathUtils.random(0, obstacleTypes.length - 1)];
        		}
        		// The shot timer advances only after waveTimer has passed the delay, so the first
        		// shot comes one interval after the wait.
        		planner.shotTimer = planner.shotTimer + Gdx.graphics.getDeltaTime();

        		ObstacleSprite obstacle;
        		if(planner.shotTimer > planner.shotInterval)
        		{
        			obstacle = game.obstacleFactory.createObstacle(planner.obstacleType);
        			obstacle.spawn(planner.targetX, planner.targetY, planner.trajectory);
        			obstacle.setAimAngle(planner.angle);
        			game.aerolites.add(obstacle);
        			game.planeGroup.addActor(obstacle);
        			planner.shotTimer = 0.0F;
        			planner.shotCount = planner.shotCount + 1.0F;
        			// After burstSize shots (5), planner.reset zeroes waveTimer, so the next wave
        			// waits out a fresh delay.
        			if(planner.shotCount >= planner.burstSize)
        				planner.reset();
        		}
        	}
        }
        
    }

    public final boolean isEmpty()
    {
        return game.aerolites.size == 0;
    }
    
    public final int getBurst()
    {
        return burst;
    }
    
	public final void startPause() {
		paused = true;
		pauseElapsed = 0.0F;
	}

}
