/*
 * Recycles Enemy objects for MissileSpawner, sized from the spawner's poolInitial and poolMax. A
 * new Enemy is built with the level current when it is created, and a recycled one keeps that
 * level.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.boss.Enemy;

final class MissilePool extends Pool {
    final MissileSpawner owner;

    MissilePool(MissileSpawner spawner) {
        super(spawner.poolInitial, spawner.poolMax);
        owner = spawner;
    }

    @Override
    protected final Object newObject() {
        int level = owner.game.progress.getLevel();
        return new Enemy(level);
    }
}
