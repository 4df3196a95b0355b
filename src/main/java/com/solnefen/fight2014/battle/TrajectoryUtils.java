package com.solnefen.fight2014.battle;

public final class TrajectoryUtils
{
    /**
     * Uses a radius 250 circle (62500 = 250²). When |y - speed - 300| exceeds 250 the root
     * is NaN.
     */
    public static float[] computePoint(float centerX, float x, float y, float speed)
    {
        float point[] = new float[2];
        float yDiff = y - speed - 300F;
        float xDiff = (float)Math.sqrt(62500F - yDiff * yDiff);
        float nextX = 0.0F;
        // The offset goes left of centerX when x is below it, otherwise right.
        if(x < centerX)
            nextX = centerX - xDiff;
        else
            nextX = centerX + xDiff;
        point[1] = -speed;
        point[0] = nextX - x;
        return point;
    }
}
