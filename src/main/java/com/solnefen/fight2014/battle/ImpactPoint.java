/*
 * Holds the centre and type code of a destroyed missile. The jittered getters scatter that
 * position by a random whole number from -50 to 50 on each axis.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.math.MathUtils;

public final class ImpactPoint
{
    public int type;
    public float x;
    public float y;

    public ImpactPoint()
    {
    }

    public final float jitteredX()
    {
        return x + MathUtils.random(-50, 50);
    }

    public final float jitteredY()
    {
        return y + MathUtils.random(-50, 50);
    }
}
