/*
 * Decides which enemy appears next in a level and when, and drives the boss sequence in both story
 * and endless play. Each frame, update() does one of two things. It either runs the regular spawn
 * cycle, asking nextEnemyType() for a type under a concurrency cap re-rolled each period, or it
 * runs the boss phase: wait for the stage to empty, show the warning, call spawnBossLevel(), then
 * wait for the boss to be cleared. reset() must run at the start of each level, because it loads
 * the level and sets maxConcurrent and the SpawnCounters limits that the story picks read.
 * spawnedEnemies, compared with ChanceTable quotas indexed by level - 1, steers both the picks and
 * isLevelComplete().
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.boss.EnemyPlane;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

/**
 * Reads and writes the GameScreen's public fields directly (enemyPlanes, waveController,
 * bossBloodBar, bossWarning, stage) rather than going through methods.
 */
public class EnemySpawner {
	private static final String TAG = EnemySpawner.class.getName();
	private GameScreen stage;
	private int killedEnemies = 0; // Number of enemies killed in current session
	/**
	 * Incremented by update() only for regular spawns, and once per spawnBossLevel() call. A boss
	 * type returned by nextEnemyType() is not counted at that point.
	 */
	private int spawnedEnemies = 0; // Number of enemies spawned in current session
	/**
	 * Set from the type returned by nextEnemyType(). While it is true, update() skips the regular
	 * spawn cycle entirely.
	 */
	private boolean bossActive = false; // Whether the level has reached its boss phase
	private boolean bossWarned = false; // Whether boss warning UI has been shown
	/**
	 * Cleared only when the stage's enemy list becomes empty after the boss spawn, which ends the
	 * boss phase.
	 */
	private boolean waitingForBossClear = false; // Whether the boss has been spawned and must be cleared
	/**
	 * Negative values select endless bosses and positive values select story levels. Story paths
	 * index ChanceTable arrays with level - 1.
	 */
	private int level = 1; // Current level number
	/**
	 * Holds a back-reference to this spawner plus elapsed and interval. Only the regular cycle
	 * advances it.
	 */
	private SpawnTimer timer;
	/**
	 * Only ever incremented, so it delays just the first second after construction.
	 */
	private float elapsedTime = 0f;
	private int maxConcurrent = 2;
	/**
	 * Starts at 2 because maxConcurrent is initialised first. A value of 0 means re-roll at the
	 * next timer tick. reset() leaves it alone.
	 */
	private int concurrentLimit = maxConcurrent; // Randomised concurrent enemy limit

	public EnemySpawner(GameScreen stage) {
		this.stage = stage;
		timer = new SpawnTimer(this);
		spawnCounters = new SpawnCounters();
	}

	/**
	 * Called from update() on each tick while a BOSS6 is the first enemy on stage. For phases 1 to
	 * 3 it spawns the matching BOSS6_n piece at the body's current position via
	 * spawnEnemyPlaneQuietly, then makes the body invulnerable and non-collidable. Phase 2 also
	 * switches on the body's spawnConfig, and any other phase spawns nothing. The body becomes
	 * hittable again only when it is the last enemy on stage.
	 */
	private void handleBoss6Phase(EnemyActor enemy) {
		// The cast assumes every BOSS6-typed actor is an EnemyPlane; any other class would throw
		// ClassCastException.
		EnemyPlane enemyPlane = (EnemyPlane) enemy;
		switch (enemyPlane.getPhase()) {
			case 1:
				stage.spawnEnemyPlaneQuietly(EnemyType.BOSS6_1, enemyPlane.getX(),
						enemyPlane.getY());
				enemyPlane.setInvulnerable(true);
				enemyPlane.setCollidable(false);
				break;
			case 2:
				stage.spawnEnemyPlaneQuietly(EnemyType.BOSS6_2, enemyPlane.getX(),
						enemyPlane.getY());
				enemyPlane.spawnConfig.active = true;
				enemyPlane.setInvulnerable(true);
				enemyPlane.setCollidable(false);
				break;
			case 3:
				stage.spawnEnemyPlaneQuietly(EnemyType.BOSS6_3, enemyPlane.getX(),
						enemyPlane.getY());
				enemyPlane.setInvulnerable(true);
				enemyPlane.setCollidable(false);
				break;
			default:
				break;
		}
		// Checked after the switch for every phase, so once only the body remains its damage and
		// collision come back.
		if (stage.enemyPlanes.size == 1) {
			enemyPlane.setInvulnerable(false);
			enemyPlane.setCollidable(true);
		}
	}

	/**
	 * Linear scan of the on-screen enemies that logs each type at debug level and stops at the
	 * first match, so an empty list gives false. Picks use it to avoid a second copy of a special
	 * enemy or boss.
	 */
	private boolean hasEnemyOfType(EnemyType type) {
		for (EnemyActor enemyPlane : stage.enemyPlanes) {
			Logger.debug(TAG, "getEnemyPlaneType():" + enemyPlane.getType());
			if (enemyPlane.getType() == type) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same scan without the early exit or logging. Callers compare the result with 2 to cap
	 * simultaneous ENEMY32s, or with 0 to require that none is present.
	 */
	private int countEnemyOfType(EnemyType type) {
		int count = 0;
		for (EnemyActor enemyPlane : stage.enemyPlanes) {
			if (enemyPlane.getType() == type) {
				count++;
			}
		}
		return count;
	}
	/**
	 * Per-level counters and limits named A, B, C, D, F and G. For every counter a level's pick
	 * reads, reset() sets that level's limit and a zero count.
	 */
	SpawnCounters spawnCounters;

	/**
	 * Spawns the current level's boss once the warning has finished. The negative-level cases
	 * repeat the endless table in nextEnemyType(), so the two switches must change together.
	 * Levels without a case fall back to nextEnemyType(), which returns the same boss that started
	 * the phase, because spawnedEnemies has not changed since then. For example, level 1 reaches
	 * default and gets BOSS1.
	 */
	private void spawnBossLevel() {
		// The bar is refilled and added back to the scene here because update() removed it when
		// the warning appeared.
		stage.updateBossBloodBar(1.0F);
		stage.stage.addActor(stage.bossBloodBar);
		switch (level) {
			// Endless mode bosses 1-13
			case -13:
				stage.spawnEnemyPlane(EnemyType.BOSS13);
				break;
			case -12:
				stage.spawnEnemyPlane(EnemyType.BOSS12);
				break;
			case -11:
				stage.spawnEnemyPlane(EnemyType.BOSS5);
				break;
			case -10:
				stage.spawnEnemyPlane(EnemyType.BOSS3);
				break;
			case -9:
				stage.spawnEnemyPlane(EnemyType.BOSS7);
				break;
			case -8:
				stage.spawnEnemyPlane(EnemyType.BOSS6);
				break;
			case -7:
				stage.spawnEnemyPlane(EnemyType.BOSS11);
				break;
			case -6:
				stage.spawnEnemyPlane(EnemyType.BOSS4);
				break;
			case -5:
				stage.spawnEnemyPlane(EnemyType.BOSS9);
				break;
			case -4:
				stage.spawnEnemyPlane(EnemyType.BOSS2);
				break;
			case -3:
				stage.spawnEnemyPlane(EnemyType.BOSS10);
				break;
			case -2:
				stage.spawnEnemyPlane(EnemyType.BOSS8);
				break;
			case -1:
				stage.spawnEnemyPlane(EnemyType.BOSS1);
				break;

			// Fixed bosses for these story levels. Levels 13 and 38 use spawnBossPlane() instead
			// of a typed spawn, even though nextEnemyType() reports BOSS6 for them.
			case 8:
			case 43:
				stage.spawnEnemyPlane(EnemyType.BOSS9);
				break;

			case 11:
			case 46:
				stage.spawnEnemyPlane(EnemyType.BOSS11);
				break;

			case 13:
			case 38:
				stage.spawnBossPlane();
				break;

			case 16:
			case 34:
				stage.spawnEnemyPlane(EnemyType.BOSS7);
				break;

			case 20:
			case 48:
				stage.spawnEnemyPlane(EnemyType.BOSS12);
				break;

			// Level 25 has two bosses in turn. The first boss phase runs with spawnedEnemies at 0
			// and spawns BOSS9, the increment below makes the count 1, and the second phase spawns
			// BOSS11. A third call would spawn nothing but still add to the count.
			case 25:
				if (spawnedEnemies == 0) {
					stage.spawnEnemyPlane(EnemyType.BOSS9);
				} else if (spawnedEnemies == 1) {
					stage.spawnEnemyPlane(EnemyType.BOSS11);
				}
				break;

			// All other levels: boss is picked as a normal enemy
			default:
				stage.spawnEnemyPlane(nextEnemyType());
		}
		// Counted for endless bosses too. That makes spawnedEnemies greater than 0, which blocks a
		// second endless warning and lets isLevelComplete() report true once the stage empties.
		spawnedEnemies++;
	}

	/**
	 * Returns the type for the next spawn without spawning it. In endless mode it always returns
	 * the level's boss and throws for unmapped levels. In story mode it branches on level. Most
	 * levels give regular enemies while spawnedEnemies is below ChanceTable.baseValues[level - 1],
	 * then a boss or NOTHING. Several picks also advance spawnCounters, so each call records a
	 * spawn against those limits.
	 */
	private EnemyType nextEnemyType() {
		EnemyType type;

		if (GameScreen.isEndless) {
			// Endless mode: each level maps to one boss
			switch (level) {
				case -13:
					type = EnemyType.BOSS13;
					break;
				case -12:
					type = EnemyType.BOSS12;
					break;
				case -11:
					type = EnemyType.BOSS5;
					break;
				case -10:
					type = EnemyType.BOSS3;
					break;
				case -9:
					type = EnemyType.BOSS7;
					break;
				case -8:
					type = EnemyType.BOSS6;
					break;
				case -7:
					type = EnemyType.BOSS11;
					break;
				case -6:
					type = EnemyType.BOSS4;
					break;
				case -5:
					type = EnemyType.BOSS9;
					break;
				case -4:
					type = EnemyType.BOSS2;
					break;
				case -3:
					type = EnemyType.BOSS10;
					break;
				case -2:
					type = EnemyType.BOSS8;
					break;
				case -1:
					type = EnemyType.BOSS1;
					break;
				default:
					// Reached only in endless mode when level is outside -1 to -13; the message
					// includes the level.
					throw new RuntimeException(
							"Uncaught exception in handleBossMode() while mLevel="
									+ level);
			}
		} else {
			// The label lets nested cases hand back a choice with break pick, which skips the
			// NOTHING fallback placed after the inner switch.
			pick: switch (level) {

				case 1:
					// Level 1 gives ENEMY2 until baseValues[0] spawns have happened, then BOSS1,
					// which update() turns into the boss phase.
					type = spawnedEnemies < ChanceTable.baseValues[0] ? EnemyType.ENEMY2
							: EnemyType.BOSS1;
					break;
				case 2:
					// rollPercent(50) chooses between ENEMY9 and ENEMY2, and is evaluated only
					// while under the quota.
					type = spawnedEnemies < ChanceTable.baseValues[1] ? ChanceTable.rollPercent(50) ? EnemyType.ENEMY9
							: EnemyType.ENEMY2
							: EnemyType.BOSS8;
					break;
				// Every third level from 3 to 45 has no boss. Once the quota is used, the inner
				// switch breaks plainly and control drops to the NOTHING assignment after it.
				case 3:
				case 6:
				case 9:
				case 12:
				case 15:
				case 18:
				case 21:
				case 24:
				case 27:
				case 30:
				case 33:
				case 36:
				case 39:
				case 42:
				case 45:
					switch (level) {
						case 3:
							// Spawns 5, 10 and 15 give ENEMY4 unless one is already on stage.
							// Because && binds before ||, any other count, or an ENEMY4 already
							// present, takes the random pair instead.
							if (spawnedEnemies < ChanceTable.baseValues[2]) {
								type = spawnedEnemies != 5 && spawnedEnemies != 10 && spawnedEnemies != 15
										|| hasEnemyOfType(EnemyType.ENEMY4)
										? EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2)
										: EnemyType.ENEMY4;
								break pick;
							}
							break;
						case 6:
							if (spawnedEnemies < ChanceTable.baseValues[5]) {
								// ENEMY5 is forced at spawn 5 and ENEMY4 at spawn 12, each unless
								// one of that type is on stage. Otherwise the five-way random pick
								// is used.
								if (spawnedEnemies == 5) {
									if (!hasEnemyOfType(EnemyType.ENEMY5)) {
										type = EnemyType.ENEMY5;
										break pick;
									}
								} else if (spawnedEnemies == 12 && !hasEnemyOfType(EnemyType.ENEMY4)) {
									type = EnemyType.ENEMY4;
									break pick;
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11,
										EnemyType.ENEMY12, EnemyType.ENEMY14);
								break pick;
							}
							break;
						case 9:
							if (spawnedEnemies < ChanceTable.baseValues[8]) {
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11,
										EnemyType.ENEMY14, EnemyType.ENEMY17, EnemyType.ENEMY23);
								break pick;
							}
							break;
						case 12:
							if (spawnedEnemies < ChanceTable.baseValues[11]) {
								// At spawn 8 an ENEMY6 is forced if none is present.
								type = spawnedEnemies == 8 && !hasEnemyOfType(EnemyType.ENEMY6)
										? EnemyType.ENEMY6
										: EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY12,
												EnemyType.ENEMY17, EnemyType.ENEMY24, EnemyType.ENEMY7);
								break pick;
							}
							break;
						case 15:
							if (spawnedEnemies < ChanceTable.baseValues[14]) {
								// Worked case with limitC set to 8 by reset(). Spawns 7 to 10 give
								// ENEMY15, since countC values 0 to 3 are below 8 / 2. Spawns 11
								// and 12 fall to the random pick. Spawns 13 to 16 give ENEMY15
								// until countC reaches 8, quota permitting.
								if (spawnedEnemies > 6 && spawnCounters.getCountC() < spawnCounters.getLimitC()) {
									if (spawnCounters.getCountC() < spawnCounters.getLimitC() / 2) {
										spawnCounters.setCountC(spawnCounters.getCountC() + 1);
										type = EnemyType.ENEMY15;
										break pick;
									}
									if (spawnedEnemies > 12) {
										spawnCounters.setCountC(spawnCounters.getCountC() + 1);
										type = EnemyType.ENEMY15;
										break pick;
									}
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11,
										EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17);
								break pick;
							}
							break;
						case 18:
							if (spawnedEnemies < ChanceTable.baseValues[17]) {
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY5,
										EnemyType.ENEMY11, EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17,
										EnemyType.ENEMY19);
								break pick;
							}
							break;
						case 21:
							if (spawnedEnemies < ChanceTable.baseValues[20]) {
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY7, EnemyType.ENEMY9,
										EnemyType.ENEMY11, EnemyType.ENEMY5, EnemyType.ENEMY14, EnemyType.ENEMY17,
										EnemyType.ENEMY19, EnemyType.ENEMY23);
								break pick;
							}
							break;
						case 24:
							if (spawnedEnemies < ChanceTable.baseValues[23]) {
								// ENEMY32 is given while countG is below limitG, which is 2 at
								// this level, and none is on stage.
								if (spawnCounters.getCountG() < spawnCounters.getLimitG()
										&& spawnCounters.getCountG() < spawnCounters.getLimitG()
										&& !hasEnemyOfType(EnemyType.ENEMY32)) {
									spawnCounters.setCountG(spawnCounters.getCountG() + 1);
									type = EnemyType.ENEMY32;
									break pick;
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY7, EnemyType.ENEMY11, EnemyType.ENEMY19,
										EnemyType.ENEMY24, EnemyType.ENEMY15);
								break pick;
							}
							break;
						case 27:
							if (spawnedEnemies < ChanceTable.baseValues[26]) {
								if (spawnCounters.getCountG() < spawnCounters.getLimitG()) {
									// With limitG at 4, the first two spawns give ENEMY32. After
									// spawn 12, ENEMY32 returns until countG reaches 4.
									if (spawnedEnemies < 2 && spawnCounters.getCountG() < 2) {
										spawnCounters.setCountG(spawnCounters.getCountG() + 1);
										type = EnemyType.ENEMY32;
										break pick;
									}
									if (spawnedEnemies > 12) {
										spawnCounters.setCountG(spawnCounters.getCountG() + 1);
										type = EnemyType.ENEMY32;
										break pick;
									}
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY11, EnemyType.ENEMY15);
								break pick;
							}
							break;
						case 30:
							if (spawnedEnemies < ChanceTable.baseValues[29]) {
								// The first two spawns depend on how many enemies are on stage:
								// none gives ENEMY7, one gives ENEMY24, and two or more fall to
								// the random pick.
								if (spawnedEnemies < 2) {
									if (stage.enemyPlanes.size == 0) {
										spawnCounters.setCountB(spawnCounters.getCountB() + 1);
										type = EnemyType.ENEMY7;
										break pick;
									}
									if (stage.enemyPlanes.size == 1) {
										spawnCounters.setCountD(spawnCounters.getCountD() + 1);
										type = EnemyType.ENEMY24;
										break pick;
									}
								} else if (spawnedEnemies > 12 && spawnedEnemies < 16) {
									if (spawnCounters.getCountB() < spawnCounters.getLimitB()) {
										spawnCounters.setCountB(spawnCounters.getCountB() + 1);
										type = EnemyType.ENEMY7;
										break pick;
									}
									if (spawnCounters.getCountD() < spawnCounters.getLimitD()) {
										spawnCounters.setCountD(spawnCounters.getCountD() + 1);
										type = EnemyType.ENEMY23;
										break pick;
									}
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
										EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17);
								break pick;
							}
							break;
						case 33:
							if (spawnedEnemies < ChanceTable.baseValues[32]) {
								// ENEMY7 comes first, then ENEMY24, each only while its counter is
								// under its limit and none of that type is on stage.
								if (spawnCounters.getCountB() < spawnCounters.getLimitB()
										&& !hasEnemyOfType(EnemyType.ENEMY7)) {
									spawnCounters.setCountB(spawnCounters.getCountB() + 1);
									type = EnemyType.ENEMY7;
									break pick;
								}
								if (spawnCounters.getCountD() < spawnCounters.getLimitD()
										&& !hasEnemyOfType(EnemyType.ENEMY24)) {
									spawnCounters.setCountD(spawnCounters.getCountD() + 1);
									type = EnemyType.ENEMY24;
									break pick;
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY11, EnemyType.ENEMY12,
										EnemyType.ENEMY17);
								break pick;
							}
							break;
						case 36:
							if (spawnedEnemies < ChanceTable.baseValues[35]) {
								// ENEMY32 is given until countG reaches limitG, and never while
								// two or more are already on stage.
								if (spawnCounters.getCountG() < spawnCounters.getLimitG()
										&& countEnemyOfType(EnemyType.ENEMY32) < 2) {
									spawnCounters.setCountG(spawnCounters.getCountG() + 1);
									type = EnemyType.ENEMY32;
									break pick;
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY7, EnemyType.ENEMY9,
										EnemyType.ENEMY14, EnemyType.ENEMY17);
								break pick;
							}
							break;
						case 39:
							if (spawnedEnemies < ChanceTable.baseValues[38]) {
								// On spawns 0, 5, 10, 15, 20 and 25, while countA is under limitA,
								// one of ENEMY4, ENEMY5 or ENEMY6 is drawn. MathUtils.random(1, 3)
								// is inclusive, so one of the three cases always matches.
								if ((spawnedEnemies == 0 || spawnedEnemies == 5 || spawnedEnemies == 10
										|| spawnedEnemies == 15 || spawnedEnemies == 20 || spawnedEnemies == 25)
										&& spawnCounters.getCountA() < spawnCounters.getLimitA()) {
									spawnCounters.setCountA(spawnCounters.getCountA() + 1);
									switch (MathUtils.random(1, 3)) {
										case 1:
											type = EnemyType.ENEMY4;
											break pick;
										case 2:
											type = EnemyType.ENEMY5;
											break pick;
										case 3:
											type = EnemyType.ENEMY6;
											break pick;
										default:
											break;
									}
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY7, EnemyType.ENEMY9,
										EnemyType.ENEMY11, EnemyType.ENEMY14, EnemyType.ENEMY15, EnemyType.ENEMY17,
										EnemyType.ENEMY23);
								break pick;
							}
							break;
						case 42:
						case 45:
							// Levels 42 and 45 share this branch, so the quota index is computed
							// from level instead of being written out.
							if (spawnedEnemies < ChanceTable.baseValues[level - 1]) {
								if (spawnCounters.getCountG() < spawnCounters.getLimitG()
										&& countEnemyOfType(EnemyType.ENEMY32) < 2) {
									spawnCounters.setCountG(spawnCounters.getCountG() + 1);
									type = EnemyType.ENEMY32;
									break pick;
								}
								type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY4,
										EnemyType.ENEMY5, EnemyType.ENEMY6, EnemyType.ENEMY11, EnemyType.ENEMY15,
										EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17, EnemyType.ENEMY19,
										EnemyType.ENEMY23, EnemyType.ENEMY24, EnemyType.ENEMY7);
								break pick;
							}
							break;
						default:
							break;
					}
					// No regular enemies left for this level
					stage.waveController.idle = true;
					// Reached only through a plain break from the inner switch.
					// waveController.idle is set again on every such call.
					type = EnemyType.NOTHING;
					break;
				case 4:
					// Under the quota, ENEMY11 is chosen when rollPercent(40) is true, otherwise
					// ENEMY9 or ENEMY2; past the quota the result is BOSS10. Levels 5, 8, 10 and
					// 13 follow the same nested-ternary shape.
					type = spawnedEnemies < ChanceTable.baseValues[3] ? ChanceTable.rollPercent(40)
							? EnemyType.ENEMY11
							: EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2)
							: EnemyType.BOSS10;
					break;
				case 5:
					type = spawnedEnemies < ChanceTable.baseValues[4] ? ChanceTable.rollPercent(40)
							? EnemyType.ENEMY12
							: EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11)
							: EnemyType.BOSS2;
					break;
				case 7:
					// Levels 7, 22 and 37 return NOTHING after their quota with no boss. Unlike
					// the every-third-level group, they do not set waveController.idle.
					type = spawnedEnemies < ChanceTable.baseValues[6] ? EnemyType.pickRandom(
							EnemyType.ENEMY2, EnemyType.ENEMY11) : EnemyType.NOTHING;
					break;
				case 8:
					type = spawnedEnemies < ChanceTable.baseValues[7] ? ChanceTable.rollPercent(30)
							? EnemyType.ENEMY17
							: EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
									EnemyType.ENEMY12, EnemyType.ENEMY14)
							: EnemyType.BOSS9;
					break;
				case 10:
					type = spawnedEnemies < ChanceTable.baseValues[9] ? ChanceTable.rollPercent(30)
							? EnemyType.ENEMY19
							: EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY12, EnemyType.ENEMY17,
									EnemyType.ENEMY23, EnemyType.ENEMY24, EnemyType.ENEMY7)
							: EnemyType.BOSS4;
					break;
				case 11:
					// Level 11 looks at killedEnemies rather than spawns. Until two kills are
					// reported through setKilledEnemies(), an empty stage gets ENEMY23 and a stage
					// with one enemy gets ENEMY7. The unlabeled breaks here leave the outer
					// switch, because no inner switch encloses them.
					if (spawnedEnemies < ChanceTable.baseValues[10]) {
						if (killedEnemies < 2) {
							if (stage.enemyPlanes.size == 0) {
								type = EnemyType.ENEMY23;
								break;
							}
							if (stage.enemyPlanes.size == 1) {
								type = EnemyType.ENEMY7;
								break;
							}
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
								EnemyType.ENEMY17, EnemyType.ENEMY24);
						break;
					}
					type = EnemyType.BOSS11;
					break;

				case 13:
					type = spawnedEnemies < ChanceTable.baseValues[12] ? ChanceTable.rollPercent(30)
							? EnemyType.ENEMY15
							: EnemyType.pickRandom(EnemyType.ENEMY19, EnemyType.ENEMY2, EnemyType.ENEMY11,
									EnemyType.ENEMY14, EnemyType.ENEMY17, EnemyType.ENEMY24, EnemyType.ENEMY7)
							: EnemyType.BOSS6;
					break;
				case 14:
				case 29:
				case 44:
					// Levels 14, 29 and 44 never get a spawn from this method.
					type = EnemyType.NOTHING;
					break;
				case 16:
					// Worked case with both limits at 2 from reset(). The first spawn on an empty
					// stage gives ENEMY23 (countD 1), and the second, with one enemy on stage,
					// gives ENEMY7 (countB 1). Past half the quota come one more ENEMY24 (countD
					// 2) and one more ENEMY7 (countB 2); after that only random picks remain.
					if (spawnedEnemies < ChanceTable.baseValues[15]) {
						if (spawnedEnemies < 2) {
							if (stage.enemyPlanes.size == 0) {
								spawnCounters.setCountD(spawnCounters.getCountD() + 1);
								type = EnemyType.ENEMY23;
								break;
							}
							if (stage.enemyPlanes.size == 1) {
								spawnCounters.setCountB(spawnCounters.getCountB() + 1);
								type = EnemyType.ENEMY7;
								break;
							}
						} else if (spawnedEnemies > ChanceTable.baseValues[15] / 2) {
							if (spawnCounters.getCountD() < spawnCounters.getLimitD()) {
								spawnCounters.setCountD(spawnCounters.getCountD() + 1);
								type = EnemyType.ENEMY24;
								break;
							}
							if (spawnCounters.getCountB() < spawnCounters.getLimitB()) {
								spawnCounters.setCountB(spawnCounters.getCountB() + 1);
								type = EnemyType.ENEMY7;
								break;
							}
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
								EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17);
						break;
					}
					type = EnemyType.BOSS7;
					break;

				case 17:
					// These two checks run before the quota test. They can still return ENEMY15 or
					// ENEMY19 after spawnedEnemies reaches baseValues[16], as long as countC is
					// under 6 or countF is under 1. Only after both are used up does BOSS3 come
					// back.
					if (spawnedEnemies > ChanceTable.baseValues[16] / 2
							&& spawnCounters.getCountC() < spawnCounters.getLimitC()) {
						spawnCounters.setCountC(spawnCounters.getCountC() + 1);
						type = EnemyType.ENEMY15;
						break;
					}
					if (spawnedEnemies > 14 && spawnCounters.getCountF() < spawnCounters.getLimitF()) {
						spawnCounters.setCountF(spawnCounters.getCountF() + 1);
						type = EnemyType.ENEMY19;
						break;
					}
					type = spawnedEnemies < ChanceTable.baseValues[16]
							? EnemyType.pickRandom(EnemyType.ENEMY11, EnemyType.ENEMY14, EnemyType.ENEMY17,
									EnemyType.ENEMY24, EnemyType.ENEMY7, EnemyType.ENEMY15)
							: EnemyType.BOSS3;
					break;
				case 19:
					if (spawnedEnemies < ChanceTable.baseValues[18]) {
						// Every third spawn (0, 3, 6 and so on) gives ENEMY19 until countF reaches
						// 4.
						if (spawnedEnemies % 3 == 0 && spawnCounters.getCountF() < spawnCounters.getLimitF()) {
							spawnCounters.setCountF(spawnCounters.getCountF() + 1);
							type = EnemyType.ENEMY19;
							break;
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
								EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17, EnemyType.ENEMY23,
								EnemyType.ENEMY15);
						break;
					}
					type = EnemyType.BOSS5;
					break;
				case 20:
				case 48:
					// Levels 20 and 48 return BOSS12 on the first call, with no regular enemies
					// before it.
					type = EnemyType.BOSS12;
					break;

				case 22:
					type = spawnedEnemies < ChanceTable.baseValues[21] ? EnemyType.pickRandom(EnemyType.ENEMY2,
							EnemyType.ENEMY9, EnemyType.ENEMY12) : EnemyType.NOTHING;
					break;
				case 23:
					if (spawnedEnemies < ChanceTable.baseValues[22]) {
						// Every third spawn draws one of ENEMY6, ENEMY5 or ENEMY4 while countA is
						// under 4.
						if (spawnedEnemies % 3 == 0 && spawnCounters.getCountA() < spawnCounters.getLimitA()) {
							spawnCounters.setCountA(spawnCounters.getCountA() + 1);
							switch (MathUtils.random(1, 3)) {
								case 1:
									type = EnemyType.ENEMY6;
									break pick;
								case 2:
									type = EnemyType.ENEMY5;
									break pick;
								case 3:
									type = EnemyType.ENEMY4;
									break pick;
								default:
									break;
							}
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
								EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17, EnemyType.ENEMY15);
						break;
					}
					type = EnemyType.BOSS13;
					break;
				case 25:
					// BOSS9 comes in the first boss phase and BOSS11 in the second, each only if
					// not already on stage; after both, the result is NOTHING.
					type = spawnedEnemies == 0 && !hasEnemyOfType(EnemyType.BOSS9) ? EnemyType.BOSS9
							: spawnedEnemies == 1 && !hasEnemyOfType(EnemyType.BOSS11) ? EnemyType.BOSS11
									: EnemyType.NOTHING;
					break;
				case 26:
					if (spawnedEnemies < ChanceTable.baseValues[25]) {
						// Spawns 0 and 8 give ENEMY32 while countG is under limitG. Any other
						// count, or a full counter, takes the random pick.
						if (spawnedEnemies != 0 && spawnedEnemies != 8
								|| spawnCounters.getCountG() >= spawnCounters.getLimitG()) {
							type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY17,
									EnemyType.ENEMY12, EnemyType.ENEMY23, EnemyType.ENEMY7);
							break;
						}
						spawnCounters.setCountG(spawnCounters.getCountG() + 1);
						type = EnemyType.ENEMY32;
						break;
					}
					type = EnemyType.BOSS10;
					break;

				case 28:
					if (spawnedEnemies < ChanceTable.baseValues[27]) {
						// Worked case with limitA 2 and limitF 4. Spawns 4 and 10 give ENEMY5,
						// while spawn 16 finds countA at 2 and takes the random pick. Spawns 2, 6
						// and 11 give ENEMY19 with no limit check, leaving countF at 3. Spawn 15
						// therefore also gets ENEMY19, since 3 is under 4.
						if (spawnedEnemies != 4 && spawnedEnemies != 10 && spawnedEnemies != 16
								|| spawnCounters.getCountA() >= spawnCounters.getLimitA()) {
							if (spawnedEnemies != 2 && spawnedEnemies != 6 && spawnedEnemies != 11
									&& (spawnedEnemies != 15 || spawnCounters.getCountF() >= spawnCounters.getLimitF())) {
								type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11,
										EnemyType.ENEMY12, EnemyType.ENEMY15, EnemyType.ENEMY7);
								break;
							}
							spawnCounters.setCountF(spawnCounters.getCountF() + 1);
							type = EnemyType.ENEMY19;
							break;
						}
						spawnCounters.setCountA(spawnCounters.getCountA() + 1);
						type = EnemyType.ENEMY5;
						break;
					}
					type = EnemyType.BOSS2;
					break;
				case 31:
					if (spawnedEnemies < ChanceTable.baseValues[30]) {
						// Spawns 2, 6, 11 and 15 always give ENEMY19 and advance countF. Spawn 19
						// does so only while countF is under limitF, which is 5 here.
						if (spawnedEnemies != 2 && spawnedEnemies != 6 && spawnedEnemies != 11 && spawnedEnemies != 15
								&& (spawnedEnemies != 19 || spawnCounters.getCountF() >= spawnCounters.getLimitF())) {
							type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11);
							break;
						}
						spawnCounters.setCountF(spawnCounters.getCountF() + 1);
						type = EnemyType.ENEMY19;
						break;
					}
					type = EnemyType.BOSS8;
					break;
				case 32:
					if (spawnedEnemies < ChanceTable.baseValues[31]) {
						// Same pattern, counted on countD, with MathUtils.random(0, 1) choosing
						// between ENEMY23 and ENEMY24.
						if (spawnedEnemies != 2 && spawnedEnemies != 6 && spawnedEnemies != 11 && spawnedEnemies != 15
								&& (spawnedEnemies != 19 || spawnCounters.getCountD() >= spawnCounters.getLimitD())) {
							type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11,
									EnemyType.ENEMY15, EnemyType.ENEMY7);
							break;
						}
						spawnCounters.setCountD(spawnCounters.getCountD() + 1);
						type = MathUtils.random(0, 1) == 0 ? EnemyType.ENEMY23 : EnemyType.ENEMY24;
						break;
					}
					type = EnemyType.BOSS1;
					break;
				case 34:
					type = spawnedEnemies < ChanceTable.baseValues[33] ? EnemyType.pickRandom(EnemyType.ENEMY9,
							EnemyType.ENEMY2, EnemyType.ENEMY4, EnemyType.ENEMY5, EnemyType.ENEMY6, EnemyType.ENEMY11,
							EnemyType.ENEMY15, EnemyType.ENEMY12, EnemyType.ENEMY14, EnemyType.ENEMY17, EnemyType.ENEMY19,
							EnemyType.ENEMY23, EnemyType.ENEMY24, EnemyType.ENEMY7) : EnemyType.BOSS7;
					break;
				case 35:
					if (spawnedEnemies < ChanceTable.baseValues[34]) {
						if (spawnedEnemies < 2) {
							if (stage.enemyPlanes.size == 0) {
								spawnCounters.setCountD(spawnCounters.getCountD() + 1);
								type = EnemyType.ENEMY23;
								break;
							}
							if (stage.enemyPlanes.size == 1) {
								spawnCounters.setCountB(spawnCounters.getCountB() + 1);
								type = EnemyType.ENEMY7;
								break;
							}
						} else if (spawnedEnemies > ChanceTable.baseValues[34] / 2) {
							// Like level 16, except the later ENEMY24 and ENEMY7 picks also
							// require none of that type on stage, and both limits are 4.
							if (spawnCounters.getCountD() < spawnCounters.getLimitD()
									&& countEnemyOfType(EnemyType.ENEMY24) == 0) {
								spawnCounters.setCountD(spawnCounters.getCountD() + 1);
								type = EnemyType.ENEMY24;
								break;
							}
							if (spawnCounters.getCountB() < spawnCounters.getLimitB()
									&& countEnemyOfType(EnemyType.ENEMY7) == 0) {
								spawnCounters.setCountB(spawnCounters.getCountB() + 1);
								type = EnemyType.ENEMY7;
								break;
							}
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY11,
								EnemyType.ENEMY12, EnemyType.ENEMY15, EnemyType.ENEMY17);
						break;
					}
					type = EnemyType.BOSS4;
					break;
				case 37:
					type = spawnedEnemies < ChanceTable.baseValues[36] ? EnemyType.pickRandom(EnemyType.ENEMY2,
							EnemyType.ENEMY7, EnemyType.ENEMY9, EnemyType.ENEMY12) : EnemyType.NOTHING;
					break;
				case 38:
					if (spawnedEnemies < ChanceTable.baseValues[37]) {
						if (spawnCounters.getCountG() < spawnCounters.getLimitG()
								&& countEnemyOfType(EnemyType.ENEMY32) < 2) {
							spawnCounters.setCountG(spawnCounters.getCountG() + 1);
							type = EnemyType.ENEMY32;
							break;
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY7, EnemyType.ENEMY9,
								EnemyType.ENEMY6, EnemyType.ENEMY11, EnemyType.ENEMY12, EnemyType.ENEMY15,
								EnemyType.ENEMY19, EnemyType.ENEMY23);
						break;
					}
					type = EnemyType.BOSS6;
					break;
				case 40:
					if (spawnedEnemies < ChanceTable.baseValues[39]) {
						// Spawns 0, 5, 10, 15 and 20 always give ENEMY19; spawn 23 does so only
						// while countF is under 6.
						if (spawnedEnemies != 0 && spawnedEnemies != 5 && spawnedEnemies != 10 && spawnedEnemies != 15
								&& spawnedEnemies != 20
								&& (spawnedEnemies != 23 || spawnCounters.getCountF() >= spawnCounters.getLimitF())) {
							type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY9, EnemyType.ENEMY11,
									EnemyType.ENEMY7, EnemyType.ENEMY14, EnemyType.ENEMY15);
							break;
						}
						spawnCounters.setCountF(spawnCounters.getCountF() + 1);
						type = EnemyType.ENEMY19;
						break;
					}
					type = EnemyType.BOSS3;
					break;
				case 41:
					if (spawnedEnemies < ChanceTable.baseValues[40]) {
						// The countA limit applies only to spawn 2. Spawns 0, 5, 10, 15, 19 and 24
						// draw ENEMY4, ENEMY5 or ENEMY6 and advance countA regardless of limitA.
						if (spawnedEnemies == 0 || spawnedEnemies == 5 || spawnedEnemies == 10 || spawnedEnemies == 15
								|| spawnedEnemies == 19 || spawnedEnemies == 24
								|| (spawnedEnemies == 2 && spawnCounters.getCountA() < spawnCounters.getLimitA())) {
							spawnCounters.setCountA(spawnCounters.getCountA() + 1);
							switch (MathUtils.random(1, 3)) {
								case 1:
									type = EnemyType.ENEMY4;
									break pick;
								case 2:
									type = EnemyType.ENEMY5;
									break pick;
								case 3:
									type = EnemyType.ENEMY6;
									break pick;
								default:
									break;
							}
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY7, EnemyType.ENEMY9,
								EnemyType.ENEMY11, EnemyType.ENEMY14, EnemyType.ENEMY15, EnemyType.ENEMY19,
								EnemyType.ENEMY24);
						break;
					}
					type = EnemyType.BOSS5;
					break;
				case 43:
					if (spawnedEnemies < ChanceTable.baseValues[42]) {
						if (spawnCounters.getCountG() < spawnCounters.getLimitG()
								&& countEnemyOfType(EnemyType.ENEMY32) < 2) {
							spawnCounters.setCountG(spawnCounters.getCountG() + 1);
							type = EnemyType.ENEMY32;
							break;
						}
						type = EnemyType.pickRandom(EnemyType.ENEMY2, EnemyType.ENEMY7, EnemyType.ENEMY9,
								EnemyType.ENEMY6, EnemyType.ENEMY11, EnemyType.ENEMY12, EnemyType.ENEMY15,
								EnemyType.ENEMY19, EnemyType.ENEMY23);
						break;
					}
					type = EnemyType.BOSS9;
					break;
				case 46:
					// rollPercent(30) is evaluated only when fewer than two ENEMY32s are on stage,
					// because && short-circuits.
					type = (spawnedEnemies < ChanceTable.baseValues[45]) ? ((countEnemyOfType(EnemyType.ENEMY32) < 2 && ChanceTable
							.rollPercent(30)) ? EnemyType.ENEMY32
							: EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY4, EnemyType.ENEMY5,
									EnemyType.ENEMY6, EnemyType.ENEMY11, EnemyType.ENEMY15, EnemyType.ENEMY12, EnemyType.ENEMY14,
									EnemyType.ENEMY17, EnemyType.ENEMY19, EnemyType.ENEMY23, EnemyType.ENEMY24, EnemyType.ENEMY7))
							: EnemyType.BOSS11;
					break;
				case 47:
					type = (spawnedEnemies < ChanceTable.baseValues[46]) ? ((countEnemyOfType(EnemyType.ENEMY32) < 2 && ChanceTable
							.rollPercent(30)) ? EnemyType.ENEMY32
							: EnemyType.pickRandom(EnemyType.ENEMY9, EnemyType.ENEMY2, EnemyType.ENEMY4, EnemyType.ENEMY5,
									EnemyType.ENEMY6, EnemyType.ENEMY11, EnemyType.ENEMY15, EnemyType.ENEMY12, EnemyType.ENEMY14,
									EnemyType.ENEMY17, EnemyType.ENEMY19, EnemyType.ENEMY23, EnemyType.ENEMY24, EnemyType.ENEMY7))
							: EnemyType.BOSS13;
					break;
				case 49:
					// Same two-boss sequence as level 25, here BOSS4 then BOSS13.
					type = spawnedEnemies == 0 && !hasEnemyOfType(EnemyType.BOSS4) ? EnemyType.BOSS4
							: spawnedEnemies == 1 && !hasEnemyOfType(EnemyType.BOSS13) ? EnemyType.BOSS13
									: EnemyType.NOTHING;
					break;
				case 50:
					Logger.debug(TAG, "curEnemyPlaneNum:" + spawnedEnemies);
					type = spawnedEnemies == 0 && !hasEnemyOfType(EnemyType.BOSS1) ? EnemyType.BOSS1
							: spawnedEnemies == 1 && !hasEnemyOfType(EnemyType.BOSS10) ? EnemyType.BOSS10
									: EnemyType.NOTHING;
					break;
				default:
					// Story levels with no case, including 0 and anything above 50, spawn nothing.
					type = EnemyType.NOTHING;
			}
		}
		return type;
	}

	/**
	 * Prepares for a new level. It clears the boss flags and both counts, reads the level, and
	 * sets maxConcurrent plus whichever SpawnCounters that level's picks use. concurrentLimit, the
	 * timer and elapsedTime keep their values. Counters not named for a level also keep old
	 * values, and that level never reads them.
	 */
	public final void reset() {
		clearFlags();
		killedEnemies = 0;
		spawnedEnemies = 0;
		// Read from stage.progress, so progress must already hold the new level when reset() is
		// called.
		level = stage.progress.getLevel();

		// Level 20, negative endless levels and levels above 50 have no case and keep the previous
		// maxConcurrent.
		switch (level) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				maxConcurrent = 2;
				break;
			case 6:
				maxConcurrent = 3;
				break;
			case 7:
				maxConcurrent = 1;
				break;
			case 8:
				maxConcurrent = 2;
				break;
			case 9:
				maxConcurrent = 3;
				break;
			case 10:
				maxConcurrent = 3;
				break;
			case 11:
				maxConcurrent = 3;
				break;
			case 12:
				maxConcurrent = 3;
				break;
			case 13:
				maxConcurrent = 3;
				break;
			case 14:
				maxConcurrent = 2;
				break;
			case 15:
				maxConcurrent = 3;
				spawnCounters.setLimitC(8);
				spawnCounters.setCountC(0);
				break;
			case 16:
				maxConcurrent = 3;
				spawnCounters.setLimitD(2);
				spawnCounters.setLimitB(2);
				spawnCounters.setCountD(0);
				spawnCounters.setCountB(0);
				break;
			case 17:
				maxConcurrent = 3;
				spawnCounters.setLimitC(6);
				spawnCounters.setCountC(0);
				spawnCounters.setLimitF(1);
				spawnCounters.setCountF(0);
				break;
			case 18:
				maxConcurrent = 3;
				break;
			case 19:
				maxConcurrent = 3;
				spawnCounters.setLimitF(4);
				spawnCounters.setCountF(0);
				break;
			case 21:
				maxConcurrent = 3;
				break;
			case 22:
				maxConcurrent = 2;
				break;
			case 23:
				maxConcurrent = 3;
				spawnCounters.setLimitA(4);
				spawnCounters.setCountA(0);
				break;
			case 24:
				maxConcurrent = 4;
				spawnCounters.setLimitG(2);
				spawnCounters.setCountG(0);
				break;
			case 25:
				maxConcurrent = 3;
				break;
			case 26:
				maxConcurrent = 3;
				spawnCounters.setLimitG(2);
				spawnCounters.setCountG(0);
				break;
			case 27:
				maxConcurrent = 4;
				spawnCounters.setLimitG(4);
				spawnCounters.setCountG(0);
				break;
			case 28:
				maxConcurrent = 3;
				spawnCounters.setLimitA(2);
				spawnCounters.setCountA(0);
				spawnCounters.setLimitF(4);
				spawnCounters.setCountF(0);
				break;
			case 29:
				maxConcurrent = 4;
				break;
			// Level 30 has no break, so it falls into case 50 and also gets maxConcurrent 4.
			case 30:
				spawnCounters.setLimitD(2);
				spawnCounters.setLimitB(2);
				spawnCounters.setCountD(0);
				spawnCounters.setCountB(0);
			case 50:
				maxConcurrent = 4;
				break;
			case 31:
				maxConcurrent = 3;
				spawnCounters.setLimitF(5);
				spawnCounters.setCountF(0);
				break;
			case 32:
				maxConcurrent = 3;
				spawnCounters.setLimitD(5);
				spawnCounters.setCountD(0);
				break;
			case 33:
				maxConcurrent = 3;
				spawnCounters.setLimitD(4);
				spawnCounters.setLimitB(4);
				spawnCounters.setCountD(0);
				spawnCounters.setCountB(0);
				break;
			case 34:
				maxConcurrent = 4;
				break;
			case 35:
				maxConcurrent = 3;
				spawnCounters.setLimitB(4);
				spawnCounters.setCountB(0);
				spawnCounters.setLimitD(4);
				spawnCounters.setCountD(0);
				break;
			case 36:
				maxConcurrent = 3;
				spawnCounters.setLimitG(4);
				spawnCounters.setCountG(0);
				break;
			case 37:
				maxConcurrent = 2;
				break;
			case 38:
				maxConcurrent = 4;
				spawnCounters.setLimitG(6);
				spawnCounters.setCountG(0);
				break;
			case 39:
				maxConcurrent = 5;
				spawnCounters.setLimitA(4);
				spawnCounters.setCountA(0);
				break;
			case 40:
				maxConcurrent = 4;
				spawnCounters.setLimitF(6);
				spawnCounters.setCountF(0);
				break;
			case 41:
				maxConcurrent = 4;
				spawnCounters.setLimitA(6);
				spawnCounters.setCountA(0);
				break;
			case 42:
			case 43:
				maxConcurrent = 4;
				spawnCounters.setLimitG(6);
				spawnCounters.setCountG(0);
				break;
			case 44:
				maxConcurrent = 4;
				break;
			case 45:
				maxConcurrent = 5;
				spawnCounters.setLimitG(6);
				spawnCounters.setCountG(0);
				break;
			case 46:
				maxConcurrent = 4;
				break;
			case 47:
				maxConcurrent = 4;
				break;
			case 48:
				maxConcurrent = 4;
				break;
			case 49:
				maxConcurrent = 4;
				break;
		}
	}

	/**
	 * killedEnemies is read only by level 11's pick and the debug log.
	 */
	public final void setKilledEnemies(int killedEnemies) {
		// Overwrites the stored value, so callers pass a running total rather than an increment.
		this.killedEnemies = killedEnemies;
	}

	/**
	 * Resets only the boss-phase flags, leaving counts, counters and UI actors as they are.
	 */
	public final void clearFlags() {
		bossActive = false;
		bossWarned = false;
		waitingForBossClear = false;
	}

	/**
	 * Called once per frame. After the start delay, it runs either the boss phase or the regular
	 * spawn cycle. The boss phase steps happen in order across ticks: wait for an empty stage,
	 * show the warning until its actor leaves the scene, spawn the boss, then wait until the stage
	 * is empty again.
	 */
	public final void update() {
		elapsedTime += Gdx.graphics.getDeltaTime();

		// elapsedTime is never reset, so this early return covers only the first second of this
		// spawner's life.
		if (elapsedTime < 1.0F)
			return;
		EnemyActor activeBoss;
		if (bossActive) {
			if (GameScreen.isEndless) {
				// Endless boss phase
				if (waitingForBossClear) {
					// Only the first entry is inspected, so the BOSS6 phase handling runs only
					// while BOSS6 sits at index 0.
					if (stage.enemyPlanes.size > 0) {
						// BOSS6 splits into its phases
						activeBoss = stage.enemyPlanes.get(0);
						// BOSS6 falls through into an empty default; other boss types need no
						// per-tick handling here.
						switch (activeBoss.getType()) {
							case BOSS6:
								handleBoss6Phase(activeBoss);
							default:
						}
					} else {
						// Boss cleared: leave the boss phase
						bossActive = false;
						waitingForBossClear = false;
					}
				} else if (stage.enemyPlanes.size <= 0) {
					// Boss warning stage
					ComboTracker.comboPaused = true;
					// Endless mode warns and spawns only while spawnedEnemies is 0. Once
					// spawnBossLevel() raises it to 1, a later boss phase does nothing, and
					// isLevelComplete() ends the run.
					if (spawnedEnemies <= 0) {
						if (!bossWarned) {
							bossWarned = true;
							// The bar is hidden during the warning and added back by
							// spawnBossLevel().
							stage.bossBloodBar.remove();
							stage.stage.addActor(stage.bossWarning);
							SoundPlayer.play("warning");
						} else {
							// getStage() returns null once the warning actor has been removed from
							// the scene, which ends the wait.
							if (stage.bossWarning.getStage() == null) {
								// Warning finished: spawn the boss
								waitingForBossClear = true;
								spawnBossLevel();
							}
						}
					}
				}
			} else {
				// Story mode boss phase
				if (waitingForBossClear) {
					// As in endless mode, this stays in the boss phase while any enemy is on stage
					// and leaves it once the stage is empty.
					if (stage.enemyPlanes.size > 0) {
						activeBoss = stage.enemyPlanes.get(0);
						switch (activeBoss.getType()) {
							case BOSS6:
								handleBoss6Phase(activeBoss);
							default:
						}
					} else {
						bossActive = false;
						waitingForBossClear = false;
					}
				} else if (stage.enemyPlanes.size <= 0) {
					ComboTracker.comboPaused = true;
					// Story mode gates the warning on ChanceTable.adjustedValues[level - 1]
					// instead of a zero count. Once spawnedEnemies reaches that value no further
					// boss is spawned, and isLevelComplete(), using the same value, reports the
					// level done.
					if (spawnedEnemies < ChanceTable.adjustedValues[level - 1]) {
						if (!bossWarned) {
							bossWarned = true;
							stage.bossBloodBar.remove();
							stage.stage.addActor(stage.bossWarning);
							SoundPlayer.play("warning");
						} else {
							if (stage.bossWarning.getStage() == null) {
								waitingForBossClear = true;
								spawnBossLevel();
							}
						}
					}
				}
			}
		} else {
			// Regular enemy spawn cycle
			timer.elapsed += Gdx.graphics.getDeltaTime();

			// Fires when the accumulated time reaches the current interval. The early returns
			// below skip resetting timer.elapsed, so a NOTHING or boss result is retried on the
			// very next frame.
			if (timer.interval <= timer.elapsed) {
				// Timer tick: check if we should spawn a regular enemy this
				// period
				if (concurrentLimit == 0) {
					// Randomize concurrent limit each period, range depends on the level's maximum
					switch (timer.spawner.level) {
						case 7:
						case 22:
						case 37:
							timer.spawner.concurrentLimit = timer.spawner.maxConcurrent;
							break;
						default:
							break;
					}
					// Inclusive roll ranges: a maximum of 5 gives 2 to 5, 4 gives 2 to 4, 3 gives
					// 2 to 3, and 2 gives 1 to 2. Any other value, such as level 7's 1, is used as
					// is.
					if (timer.spawner.maxConcurrent == 5) {
						timer.spawner.concurrentLimit = timer.spawner.maxConcurrent + MathUtils.random(-3, 0);
					} else if (timer.spawner.maxConcurrent == 4) {
						timer.spawner.concurrentLimit = timer.spawner.maxConcurrent + MathUtils.random(-2, 0);
					} else if (timer.spawner.maxConcurrent == 3) {
						timer.spawner.concurrentLimit = timer.spawner.maxConcurrent + MathUtils.random(-1, 0);
					} else if (timer.spawner.maxConcurrent == 2) {
						timer.spawner.concurrentLimit = timer.spawner.maxConcurrent + MathUtils.random(-1, 0);
					} else {
						timer.spawner.concurrentLimit = timer.spawner.maxConcurrent;
					}
				}

				// Spawns only while the stage holds fewer enemies than the current limit.
				// Otherwise the period is spent and timer.elapsed is reset below.
				if (stage.enemyPlanes.size < concurrentLimit) {
					EnemyType planeType = nextEnemyType();

					// NOTHING returns without counting. A level with nothing left keeps asking on
					// each frame while below the limit, and its end is left to isLevelComplete().
					if (planeType == EnemyType.NOTHING) {
						return;
					}
					// A boss type only switches into the boss phase. The boss itself is spawned
					// later by spawnBossLevel() after the warning, and spawnedEnemies is left
					// unchanged here.
					bossActive = planeType
							.isBossType();

					if (bossActive) {
						bossWarned = false;
						// Marks the wave controller idle for the duration of the boss phase.
						stage.waveController.idle = true;
						return;
					}

					// Counted before the spawn, so the next nextEnemyType() call sees the new
					// total.
					spawnedEnemies++;
					// After the spawn, the next interval is drawn with MathUtils.random(float,
					// float). Levels up to 10 wait 2 to 5 seconds, levels 11 to 20 wait 1 to 5,
					// levels 21 to 30 wait 0 to 5, and later levels 0 to 4.
					stage.spawnEnemyPlane(planeType);

					// 根据关卡设置不同阶段间隔时间
					timer.interval = level <= 10 ? MathUtils.random(-1.0F, 2.0F) + 3.0F
							: level <= 20 ? MathUtils.random(-2.0F, 2.0F) + 3.0F
									: level <= 30 ? MathUtils.random(-3.0F, 2.0F) + 3.0F
											: MathUtils.random(-2.0F, 2.0F) + 2.0F;

					// Reaching the limit exactly sets it to 0, forcing a fresh roll at the next
					// tick. A count above the limit leaves it unchanged.
					if (stage.enemyPlanes.size == concurrentLimit) {
						concurrentLimit = 0;
					}
				}

				// Reached after a spawn or when the stage was already full, and starts the next
				// period.
				timer.elapsed = 0.0F;
			}

		}
	}

	/**
	 * Endless mode is done once a boss has been counted and the stage is empty. Story mode is done
	 * once spawnedEnemies reaches ChanceTable.adjustedValues[level - 1] and the stage is empty.
	 * Story mode needs level to be at least 1, since 0 would index -1 and throw.
	 */
	public final boolean isLevelComplete() {
		boolean done = true;

		if (GameScreen.isEndless) {
			done = spawnedEnemies > 0 && stage.enemyPlanes.size == 0;
		} else {
			Logger.debug(TAG, "totalEnemyNum:" + ChanceTable.adjustedValues[level - 1]
					+ ",getKillEnemyPlane():" + killedEnemies +
					",curEnemyPlaneNum:" + spawnedEnemies);
			done = ChanceTable.adjustedValues[level - 1] <= spawnedEnemies
					&& stage.enemyPlanes.size == 0;
		}

		return done;
	}

	public final int getKilledEnemies() {
		return killedEnemies;
	}

	/**
	 * True from the boss spawn until the stage empties again.
	 */
	public final boolean isWaitingForBossClear() {
		return waitingForBossClear;
	}

	/**
	 * True from the tick nextEnemyType() returns a boss type until the stage empties after the
	 * boss spawn.
	 */
	public final boolean isBossActive() {
		return bossActive;
	}
}
