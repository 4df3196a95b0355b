/*
 * Gives the direction in degrees from (x, y) toward (targetX, targetY). It returns 0 when the two
 * points lie within 0.001 of each other, and the negative flag remaps the result into [0, 360).
 */
package com.solnefen.fight2014.battle;

public final class AngleUtils
{
    public static float angleBetween(float targetX, float targetY, float x, float y, boolean negative)
    {
        float angle = 0.0F;
        if(Math.abs(targetX - x) < 0.001f && Math.abs(targetY - y) < 0.001f) {
        	angle = 0.0F;
        } else {
        	// Equal x values are handled apart from atan2 as straight up (90) or straight down
        	// (-90). Otherwise atan2 gives an angle in (-180, 180].
        	if(targetX==x)
                angle = targetY > y ? 90F : -90F;
            else
                angle = (float)Math.toDegrees((float)Math.atan2(targetY - y, targetX - x));
            // With the flag, positive angles lose 90 and the rest gain 90, both wrapped to [0,
            // 360). For example 90 gives 0, -90 gives 0 and 0 gives 90.
            if(negative)
                if(angle > 0.0F)
                    angle = (angle + 360F - 90F) % 360F;
                else
                    angle = (angle + 360F + 90F) % 360F;
        }
        return angle;
    }
}
