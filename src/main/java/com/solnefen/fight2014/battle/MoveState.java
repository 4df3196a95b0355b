/*
 * Three movement phases: aim at a target, travel there, then linger.
 */
package com.solnefen.fight2014.battle;

enum MoveState
{
    START,
    MOVE,
    ROAM;
}
