package com.solnefen.fight2014.battle;

/**
 * EnemySpawner's tick clock. elapsed counts up each frame; a tick comes once it reaches
 * interval, which starts at 0 so the first tick is immediate.
 */
final class SpawnTimer
{
    final EnemySpawner spawner;
    float elapsed;
    float interval;

    SpawnTimer(EnemySpawner owner)
    {
        spawner = owner;
        elapsed = 0.0F;
        interval = 0.0F;
    }
}
