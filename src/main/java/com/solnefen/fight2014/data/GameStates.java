package com.solnefen.fight2014.data;

import com.badlogic.gdx.math.MathUtils;

/**
 * Holder of the game's shared enums.
 */
public final class GameStates {

	/** State of a battle, shared by the game screen and every actor in it. */
	public enum GameState {
		START, PLAY, PAUSE, WAITING, OVER, WIN
	}

	/** Every enemy and boss; WaveConfig maps them through its own ordinal table. */
	public enum EnemyType {
		NOTHING, ENEMY2, ENEMY4, ENEMY5, ENEMY6, ENEMY7, ENEMY9, ENEMY11, ENEMY12, ENEMY14, ENEMY15,
		ENEMY17, ENEMY19, ENEMY23, ENEMY24, ENEMY32, BOSS1, BOSS2, BOSS3, BOSS4, BOSS5, BOSS6,
		BOSS6_1, BOSS6_2, BOSS6_3, BOSS7, BOSS8, BOSS9, BOSS10, BOSS11, BOSS12, BOSS13;

		/** The plain enemies that Boss12 sends as escorts. */
		private static final EnemyType[] ESCORTS = { ENEMY2, ENEMY4, ENEMY5, ENEMY6, ENEMY7, ENEMY9,
				ENEMY11, ENEMY12, ENEMY14, ENEMY15, ENEMY17, ENEMY19, ENEMY23, ENEMY24 };

		public static EnemyType pickRandom(EnemyType... types) {
			return types[MathUtils.random(types.length - 1)];
		}

		public static EnemyType randomType() {
			return pickRandom(ESCORTS);
		}

		public boolean isBossType() {
			return name().startsWith("BOSS");
		}
	}

	/** Enemy bullets; each maps to the atlas region "bulletN". */
	public enum BulletType {
		BULLET1, BULLET2, BULLET4, BULLET5, BULLET6, BULLET7, BULLET8, BULLET10, BULLET13, BULLET14,
		BULLET18, BULLET20, BULLET21, BULLET22, BULLET23
	}

	/** Player bullets. */
	public enum BulletType2 {
		MAIN_BULLET9, MAIN_BULLET11, MAIN_BULLET16, MAIN_BULLET19, MAIN_BULLET29, MAIN_BULLET30,
		SIDE_BULLET3, SIDE_BULLET31, SIDE_BULLET32, SIDE_BULLET33, SIDE_BULLET34_LEFT, SIDE_BULLET34_RIGHT
	}

	/** How an enemy bullet moves. */
	public enum AimMode {
		LINEAR, RAY, RAY_Y, RAY_ACCELERATE
	}

	/** Flight paths of obstacle waves. */
	public enum MovePattern {
		LINEAR_LEFT, LINEAR_RIGHT, DOWN, RAY_LEFT, RAY_RIGHT, ASSAULT, ROUND_LEFT, ROUND_RIGHT
	}

	public enum ObstacleType {
		OBSTACLE16, OBSTACLE17, OBSTACLE18, OBSTACLE21
	}

	public enum StoneSize {
		SMALL, MID, BIG
	}

	/** The player's planes, in the order of GameConfig.planeNames. */
	public enum PlaneType {
		PLANE1, PLANE2, PLANE3, PLANE4, PLANE5;

		public int getId() {
			return ordinal();
		}
	}
}
