/*
 * Builds two fixed 50-entry integer tables once, in the static initializer, and offers a percent
 * roll. baseValues is filled entry by entry and adjustedValues is derived from it. Both arrays,
 * plus weightThresholds, are public static fields shared by every caller, so a write to any
 * element is seen everywhere.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.math.MathUtils;

public final class ChanceTable
{
    public static final int[] baseValues;
    public static final int[] adjustedValues;
    public static final int[] weightThresholds;

    static {
        // Three ascending values; the largest equals the 50-entry length of the tables below.
        weightThresholds = new int[] { 5, 20, 50 };
        // Entries 13, 28 and 43 are never assigned, so they keep Java's default of 0.
        final int[] baseValues2 = new int[50];
        baseValues2[0] = 13;
        baseValues2[1] = 14;
        baseValues2[2] = 22;
        baseValues2[3] = 16;
        baseValues2[4] = 17;
        baseValues2[5] = 24;
        baseValues2[6] = 6;
        baseValues2[7] = 18;
        baseValues2[8] = 24;
        baseValues2[9] = 19;
        baseValues2[10] = 20;
        baseValues2[11] = 26;
        baseValues2[12] = 21;
        baseValues2[14] = 26;
        baseValues2[15] = 22;
        baseValues2[16] = 23;
        baseValues2[17] = 28;
        baseValues2[18] = 24;
        baseValues2[19] = 1;
        baseValues2[20] = 28;
        baseValues2[21] = 8;
        baseValues2[22] = 29;
        baseValues2[23] = 30;
        baseValues2[24] = 2;
        baseValues2[25] = 30;
        baseValues2[26] = 30;
        baseValues2[27] = 30;
        baseValues2[29] = 30;
        baseValues2[30] = 31;
        baseValues2[31] = 32;
        baseValues2[32] = 36;
        baseValues2[33] = 33;
        baseValues2[34] = 34;
        baseValues2[35] = 36;
        baseValues2[36] = 10;
        baseValues2[37] = 35;
        baseValues2[38] = 36;
        baseValues2[39] = 36;
        baseValues2[40] = 37;
        baseValues2[41] = 40;
        baseValues2[42] = 38;
        baseValues2[44] = 40;
        baseValues2[45] = 39;
        baseValues2[46] = 40;
        baseValues2[47] = 1;
        baseValues2[48] = 2;
        baseValues2[49] = 2;
        // Assigned only after every entry is set, because the next statement reads through this
        // static field.
        baseValues = baseValues2;
        // Reads baseValues through the field, so it must follow the assignment above or it would
        // meet a null array. Each entry is either the base value or one more: index 0 gives 13 + 1
        // = 14, index 2 stays 22, and the zero entries at 13, 28 and 43 stay 0.
        adjustedValues = new int[] { ChanceTable.baseValues[0] + 1, ChanceTable.baseValues[1] + 1, ChanceTable.baseValues[2], ChanceTable.baseValues[3] + 1, ChanceTable.baseValues[4] + 1, ChanceTable.baseValues[5], ChanceTable.baseValues[6], ChanceTable.baseValues[7] + 1, ChanceTable.baseValues[8], ChanceTable.baseValues[9] + 1, ChanceTable.baseValues[10] + 1, ChanceTable.baseValues[11], ChanceTable.baseValues[12] + 1, ChanceTable.baseValues[13], ChanceTable.baseValues[14], ChanceTable.baseValues[15] + 1, ChanceTable.baseValues[16] + 1, ChanceTable.baseValues[17], ChanceTable.baseValues[18] + 1, ChanceTable.baseValues[19], ChanceTable.baseValues[20], ChanceTable.baseValues[21], ChanceTable.baseValues[22] + 1, ChanceTable.baseValues[23], ChanceTable.baseValues[24], ChanceTable.baseValues[25] + 1, ChanceTable.baseValues[26], ChanceTable.baseValues[27] + 1, ChanceTable.baseValues[28], ChanceTable.baseValues[29], ChanceTable.baseValues[30] + 1, ChanceTable.baseValues[31] + 1, ChanceTable.baseValues[32], ChanceTable.baseValues[33] + 1, ChanceTable.baseValues[34] + 1, ChanceTable.baseValues[35], ChanceTable.baseValues[36], ChanceTable.baseValues[37] + 1, ChanceTable.baseValues[38], ChanceTable.baseValues[39] + 1, ChanceTable.baseValues[40] + 1, ChanceTable.baseValues[41], ChanceTable.baseValues[42] + 1, ChanceTable.baseValues[43], ChanceTable.baseValues[44], ChanceTable.baseValues[45] + 1, ChanceTable.baseValues[46] + 1, ChanceTable.baseValues[47], ChanceTable.baseValues[48], ChanceTable.baseValues[49] };
    }

    /**
     * MathUtils.random(0, 100) includes both ends, giving 101 outcomes, and the roll passes when n
     * is at least the drawn value. So n = 0 passes 1 time in 101 and n = 50 passes 51 times in
     * 101. An n of 100 or more always passes, and a negative n never does.
     */
    public static boolean rollPercent(final int n) {
        return n >= MathUtils.random(0, 100);
    }
}
