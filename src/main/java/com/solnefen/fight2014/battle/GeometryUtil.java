package com.solnefen.fight2014.battle;

/**
 * Per-frame steps for moving sprites. Each call returns a new {dx, dy} array; (x, y) is the
 * current position.
 */
public final class GeometryUtil
{
    /**
     * A step of length speed along angle, in degrees counter-clockwise from +x. For example, 270
     * gives (0, -speed).
     */
    public static float[] getVelocity(float x, float y, float speed, float angle)
    {
        float step[] = new float[2];
        step[0] = speed * (float)Math.cos(Math.toRadians(angle));
        step[1] = speed * (float)Math.sin(Math.toRadians(angle));
        return step;
    }

    /**
     * A step of length speed from (x, y) toward (targetX, targetY).
     */
    public static float[] getVelocityTo(float x, float y, float targetX, float targetY, float speed)
    {
        float step[] = new float[2];
        float dx = targetX - x;
        float dy = targetY - y;
        float distance = (float)Math.sqrt(dx * dx + dy * dy);
        step[0] = dx * speed / distance;
        step[1] = dy * speed / distance;
        return step;
    }
}
