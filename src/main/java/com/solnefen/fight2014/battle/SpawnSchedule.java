/*
 * Keeps a delay and a running timer for each of MissileSpawner's five lanes. The spawner advances
 * the timers and calls reset after every spawn.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.math.MathUtils;

final class SpawnSchedule
{
    final MissileSpawner owner;
    float delays[];//delays between enemy stones
    float timers[];//recording real time

    SpawnSchedule(MissileSpawner spawner)
    {
        owner = spawner;
        delays = new float[5];
        timers = new float[5];

    }

    /**
     * Zeroes every timer. Delays are re-rolled only on stages 14, 29 and 44, with shorter ranges
     * on the later ones; on other stages they keep their previous values, which are zero until
     * first set.
     */
    public final void reset()
    {
    	for (int i = 0; i < delays.length; i++) {
			timers[i] = 0.0F;
			switch (owner.stage) {
			case 14:
				delays[i] = MathUtils.random(0.5F, 2.0F);
				break;
			case 29:
				delays[i] = MathUtils.random(0.3F, 1.6F);
				break;
			case 44:
				delays[i] = MathUtils.random(0.2F, 1.4F);
				break;
			}
		}
    }
}
