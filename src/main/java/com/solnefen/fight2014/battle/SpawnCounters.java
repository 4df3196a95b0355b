/*
 * Stores six count and limit pairs as plain int fields behind package-private getters and setters.
 * Nothing here compares a count with its limit or raises a count, so both happen in the caller.
 */
package com.solnefen.fight2014.battle;

/**
 * Per-level quotas for EnemySpawner's special picks: countX is how many of group X have come,
 * limitX how many may come. EnemySpawner.reset() sets the pairs a level uses.
 */
final class SpawnCounters
{
    /**
     * Every field starts at 0, so a pair never set for a level reads as count 0 and limit 0.
     */
    private int countA;
    private int limitA;
    private int countB;
    private int limitB;
    private int countC;
    private int limitC;
    private int countD;
    private int limitD;
    private int countF;
    private int limitF;
    private int countG;
    private int limitG;

    final int getCountA()
    {
        return countA;
    }

    /**
     * Stores the value as given, with no range check; one more pick of group A is
     * setCountA(getCountA() + 1), taking 2 to 3.
     */
    final void setCountA(int value)
    {
        countA = value;
    }

    final int getLimitA()
    {
        return limitA;
    }

    /**
     * Any int is kept, zero or negative included.
     */
    final void setLimitA(int value)
    {
        limitA = value;
    }

    final int getCountB()
    {
        return countB;
    }

    final void setCountB(int value)
    {
        countB = value;
    }

    final int getLimitB()
    {
        return limitB;
    }

    final void setLimitB(int value)
    {
        limitB = value;
    }

    final int getCountC()
    {
        return countC;
    }

    final void setCountC(int value)
    {
        countC = value;
    }

    final int getLimitC()
    {
        return limitC;
    }

    final void setLimitC(int value)
    {
        limitC = value;
    }

    final int getCountD()
    {
        return countD;
    }

    final void setCountD(int value)
    {
        countD = value;
    }

    final int getLimitD()
    {
        return limitD;
    }

    final void setLimitD(int value)
    {
        limitD = value;
    }

    final int getCountF()
    {
        return countF;
    }

    final void setCountF(int value)
    {
        countF = value;
    }

    final int getLimitF()
    {
        return limitF;
    }

    final void setLimitF(int value)
    {
        limitF = value;
    }

    final int getCountG()
    {
        return countG;
    }

    /**
     * As with the other setters, a count may pass its limit here; getCountG then returns the
     * larger value unchanged.
     */
    final void setCountG(int value)
    {
        countG = value;
    }

    final int getLimitG()
    {
        return limitG;
    }

    final void setLimitG(int value)
    {
        limitG = value;
    }
}
