/*
 * Builds a two-element array with the given value as x and 0 as y.
 */
package com.solnefen.fight2014.battle;

public final class VectorUtils
{
    public static float[] makeVector(float vector)
    {
        float components[] = new float[2];
        components[0] = vector;
        components[1] = 0.0F;
        return components;
    }
}
