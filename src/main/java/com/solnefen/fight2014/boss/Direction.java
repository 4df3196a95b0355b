/*
 * Horizontal movement choice: left, right or none.
 */
package com.solnefen.fight2014.boss;

/** 移动方向 */
enum Direction {
    LEFT, RIGHT, NO
}
