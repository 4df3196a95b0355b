package com.solnefen.fight2014.battle;

public final class TrajectoryUtils
{
    /**
     * Uses a radius 250 circle (62500 = 250²). When |targetX - targetY - 300| exceeds 250 the root
     * is NaN.
     */
    public static float[] computePoint(float arcRer, float arcX, float targetX, float targetY)
    {
        float point[] = new float[2];
        float yDiff = targetX - targetY - 300F;
        float xDiff = (float)Math.sqrt(62500F - yDiff * yDiff);
        float targetXExtra = 0.0F;
        // The offset goes left of arcRer when arcX is below it, otherwise right.
        if(arcX < arcRer)
            targetXExtra = arcRer - xDiff;
        else
            targetXExtra = arcRer + xDiff;
        point[1] = -targetY;
        point[0] = targetXExtra - arcX;
        return point;
    }
}
