/*
 * Runs one pooled enemy or boss sprite. setType loads its texture, health, hit box and WaveConfig
 * timing arrays, and placeAt or activate positions it. After that, draw runs every frame: it draws
 * the image and, while the game is in PLAY and health remains, moves the sprite through
 * MovePathController and fires through updateAndFire. Firing is split into numbered channels that
 * share the parallel arrays timers, startTimes, elapsed, intervals, shotCounts, repeatCounts,
 * bulletGroups, resetTimes and bulletSpeeds. A channel opens when its timer reaches its start time
 * and fires a volley each time its elapsed time reaches its interval; after repeatCounts volleys
 * it either loops or parks at -10000 and opens other channels. Bullets leave from pixel offsets on
 * the image and are handed to GameScreen; damage, stone drops and the explosion that ends in
 * deactivation are also handled here.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.battle.ChanceTable;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.battle.MovePathController;
import com.solnefen.fight2014.battle.WaveConfig;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;

/**
 * Extends Entity, whose bounds, hitBox, health and active flag this class drives; position and
 * size queries are redirected to the wrapped Image.
 */
public class EnemyActor extends Entity {
	public static final String className = EnemyActor.class.getName();
	AssetStore assets = null;
	/**
	 * Frame count of the mid-size explosion; drawExplosion multiplies it by a frame time to decide
	 * when a non-boss explosion entry has run out.
	 */
	int frameCount = 0;
	/**
	 * Per-channel firing state indexed by channel number. timers counts up by delta, startTimes is
	 * the value that opens the channel, and elapsed counts toward intervals between volleys.
	 * timers starts empty, so the advance loop in updateAndFire touches nothing until setType
	 * binds it. frameTimes and both frameOffset arrays belong to the explosion instead.
	 */
	float[] timers = new float[0], elapsed, startTimes, intervals, frameTimes, frameOffsetX, frameOffsetY;
	/**
	 * shotCounts counts volleys in the current run of a channel, repeatCounts ends the run, and
	 * bulletGroups is passed through unchanged to each spawn call of that channel.
	 */
	int[] shotCounts, repeatCounts, bulletGroups;
	/**
	 * resetTimes replaces elapsed after certain volleys to change the gap before the next one.
	 * shotX and shotY hold absolute bullet origins; setType sizes them per type and
	 * updateBulletOrigins fills them.
	 */
	float[] resetTimes, bulletSpeeds, shotX = new float[0], shotY = new float[0];
	EnemyType type;
	Image image;
	/**
	 * Rotating aim angles in degrees that several patterns advance between volleys; setType seeds
	 * them per type, and some patterns reset them at the end of a run.
	 */
	float angleA = 0, angleB = 0, angleC = 0, angleD = 0;
	/**
	 * finished hides the sprite image once the explosion covers it; frozen changes placement and
	 * movement for some types (see freeze and placeAt).
	 */
	boolean finished = false, frozen = false;
	/**
	 * While slowed is set, draw skips firing and counts slowTimer up to slowDuration seconds, then
	 * clears the flag.
	 */
	float slowDuration = 1, slowTimer = 0;
	boolean slowed = false;
	float animTime;
	/**
	 * Toggle state for patterns that alternate between two origins or two angle sets; setType
	 * leaves both at Direction.NO when it reconfigures.
	 */
	Direction firstSide, secondSide;
	GameScreen stage;
	MovePathController mover;
	public WaveConfig spawnConfig;
	Animation frameAnim, bossAnim;

	/**
	 * Creates the per-instance mover and wave config and fetches both explosion animations up
	 * front. The sprite has no image or type until setType runs, so draw and activate must not be
	 * reached before that.
	 */
	public EnemyActor(GameScreen stage) {
		super();
		this.stage = stage;
		assets = Assets.getAssetStore();
		mover = new MovePathController();
		spawnConfig = new WaveConfig();
		this.frameAnim = EffectAnimations.getExplodeMidAnim();
		this.frameCount = EffectAnimations.explodeMidFrames;
		this.bossAnim = EffectAnimations.getBossExplodeAnim();
	}

	/**
	 * BOSS2 cycle: 0 hands over to 1, 1 starts both 2 and 3, 3 restarts 0, and 2 just parks. At
	 * progress 25 or above, or when spawnConfig.endless, channels 0 and 1 fire from both of their
	 * points at once instead of alternating.
	 */
	private void fireBurstPattern(float delta) {
		// Channel 0 fires a ring of 24 bullets 15 degrees apart starting at 0, a full 360-degree
		// circle per point.
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				// Hard mode fires the same ring from both upper points in one volley, 48 bullets
				// in all.
				if (stage.progress.getLevel() >= 25 || spawnConfig.endless) {
					int base = 0;
					for (int shot = 0; shot < 24; shot++) {
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[0], shotY[0], base, AimMode.RAY,
								bulletSpeeds[0], false);
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[1], shotY[1], base, AimMode.RAY,
								bulletSpeeds[0], false);
						base += 15;
						if (base >= 360) {
							base = base % 360;
						}
					}
				} else {
					float srcX = 0, srcY = 0;
					// Normal mode alternates by volley parity: even counts fire from point 0 and
					// odd counts from point 1, so a run of 6 volleys fires three rings from each.
					if (shotCounts[0] % 2 == 0) {
						srcX = shotX[0];
						srcY = shotY[0];
					} else {
						srcX = shotX[1];
						srcY = shotY[1];
					}
					int base = 0;
					for (int shot = 0; shot < 24; shot++) {
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], srcX, srcY, base, AimMode.RAY,
								bulletSpeeds[0], false);
						base += 15;
						if (base >= 360) {
							base = base % 360;
						}
					}
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				// End of run: channel 0 parks at -10000 and fires again only once another channel
				// zeroes its timer (or after 10000 seconds of accumulated delta). Zeroing
				// timers[1] opens channel 1 as soon as its start time is reached.
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = -10000;
					timers[1] = 0;
					shotCounts[0] = 0;
				}
			}
		}
		// Channel 1 fires one bullet per point at angleA. angleA advances 20 degrees every volley
		// and wraps, so 18 volleys sweep a full turn.
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				if (stage.progress.getLevel() < 25 && !spawnConfig.endless) {
					float srcX = 0, srcY = 0;
					// secondSide is NO after setType, so the first run takes the else branch and
					// uses point 3. The toggle at the end of that run turns NO into LEFT, so the
					// next run uses point 2, and so on alternately.
					if (secondSide == Direction.LEFT) {
						srcX = shotX[2];
						srcY = shotY[2];
					} else {
						srcX = shotX[3];
						srcY = shotY[3];
					}
					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[1], srcX, srcY, angleA, AimMode.RAY,
							bulletSpeeds[1], false);
				} else {
					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[1], shotX[2], shotY[2], angleA, AimMode.RAY,
							bulletSpeeds[1], false);
					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[1], shotX[3], shotY[3], angleA, AimMode.RAY,
							bulletSpeeds[1], false);
				}
				angleA += 20;
				if (angleA >= 360) {
					angleA = angleA % 360;
				}
				shotCounts[1]++;
				elapsed[1] = 0;
				// Opening channels 2 and 3 together makes the straight drops and the aimed shots
				// run at the same time.
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = -10000;
					timers[2] = 0;
					timers[3] = 0;
					shotCounts[1] = 0;
					if (secondSide == Direction.LEFT) {
						secondSide = Direction.RIGHT;
					} else {
						secondSide = Direction.LEFT;
					}
				}
			}
		}
		// Channel 2 fires two bullets at 270 degrees from the lower pair of points 4 and 5.
		if (timers[2] >= startTimes[2]) {
			updateBulletOrigins();
			elapsed[2] += delta;
			if (elapsed[2] >= intervals[2]) {
				stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[2], shotX[4], shotY[4], 270, AimMode.RAY,
						bulletSpeeds[2], true);
				stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[2], shotX[5], shotY[5], 270, AimMode.RAY,
						bulletSpeeds[2], true);
				shotCounts[2]++;
				// Every fifth volley elapsed restarts at resetTimes[2] instead of 0, so that gap
				// becomes intervals[2] minus resetTimes[2]. For example, an interval of 0.2 and a
				// reset of -0.6 give a 0.8 s pause.
				if (shotCounts[2] % 5 == 0) {
					elapsed[2] = resetTimes[2];
				} else {
					elapsed[2] = 0;
				}
				if (shotCounts[2] >= repeatCounts[2]) {
					timers[2] = -10000;
					shotCounts[2] = 0;
					elapsed[2] = 0;
				}
			}
		}
		if (timers[3] >= startTimes[3]) {
			updateBulletOrigins();
			elapsed[3] += delta;
			if (elapsed[3] >= intervals[3]) {
				// The aim angle comes from AngleUtils.angleBetween with the player's centre and
				// point 6. A negative result gets 360 added, so the angle passed on lies in
				// 0..360.
				float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
						+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
						+ stage.playerPlane.getBounds().height / 2, shotX[6], shotY[6], false);
				if (degree < 0) {
					degree += 360;
				}
				stage.spawnEnemyBullet(BulletType.BULLET7, bulletGroups[3], shotX[6], shotY[6], degree, AimMode.RAY,
						bulletSpeeds[3], true);
				shotCounts[3]++;
				// Every second volley the gap stretches by resetTimes[3], so channel 3 fires in
				// pairs.
				if (shotCounts[3] % 2 == 0) {
					elapsed[3] = resetTimes[3];
				} else {
					elapsed[3] = 0;
				}
				if (shotCounts[3] >= repeatCounts[3]) {
					timers[3] = -10000;
					timers[0] = 0;
					shotCounts[3] = 0;
				}
			}
		}
	}

	/**
	 * ENEMY9 fans widen with spawnConfig.difficulty: three at 255, 270 and 285 for difficulty 1 and
	 * 2, four at 245..290 for 3 and 4, five at 240..300 for 5. Any other difficulty fires nothing
	 * but still counts the volley.
	 */
	private void fireRayPattern(float delta) {
		// Channel 0 fires the difficulty fan from the left origin. It loops: after each run it
		// waits startTimes[0] again.
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				switch (spawnConfig.difficulty) {
				case 1:
				case 2:
					// Three shots at 255, 270 and 285: a fan centred on 270 with 15-degree steps.
					for (int i = 0; i < 3; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], 255 + i * 15,
								AimMode.RAY_Y, bulletSpeeds[0], true);
					}
					break;
				case 3:
				case 4:
					// Four shots at 245, 260, 275 and 290, so this fan sits 2.5 degrees off the
					// 270 centre line.
					for (int i = 0; i < 4; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], 245 + i * 15,
								AimMode.RAY_Y, bulletSpeeds[0], true);
					}
					break;
				case 5:
					// Five shots at 240, 255, 270, 285 and 300, symmetric about 270.
					for (int i = 0; i < 5; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], 240 + i * 15,
								AimMode.RAY_Y, bulletSpeeds[0], true);
					}
					break;
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				// Looping channel: zeroing the timer restarts the wait for startTimes[0] before
				// the next run.
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = 0;
					shotCounts[0] = 0;
				}
			}
		}
		// Channel 1 repeats channel 0's fan from the right origin, with its own timer, count and
		// bullet group.
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				switch (spawnConfig.difficulty) {
				case 1:
				case 2:
					for (int i = 0; i < 3; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[1], shotX[1], shotY[1], 255 + i * 15,
								AimMode.RAY_Y, bulletSpeeds[0], true);
					}
					break;
				case 3:
				case 4:
					for (int i = 0; i < 4; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[1], shotX[1], shotY[1], 245 + i * 15,
								AimMode.RAY_Y, bulletSpeeds[0], true);
					}
					break;
				case 5:
					for (int i = 0; i < 5; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[1], shotX[1], shotY[1], 240 + i * 15,
								AimMode.RAY_Y, bulletSpeeds[0], true);
					}
					break;
				}
				shotCounts[1]++;
				elapsed[1] = 0;
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = 0;
					shotCounts[1] = 0;
				}
			}
		}
		// Channel 2 exists only when WaveConfig supplies more than two start times; each volley
		// fires one aimed bullet from each of the two origins.
		if (startTimes.length > 2) {
			if (timers[2] >= startTimes[2]) {
				updateBulletOrigins();
				elapsed[2] += delta;
				if (elapsed[2] >= intervals[2]) {
					float centerX = stage.playerPlane.getBounds().x + stage.playerPlane.getBounds().width / 2;
					float centerY = stage.playerPlane.getBounds().y + stage.playerPlane.getBounds().height / 2;

					float degree = AngleUtils.angleBetween(centerX, centerY, shotX[0], shotY[0], false);
					float degree1 = AngleUtils.angleBetween(centerX, centerY, shotX[1], shotY[1], false);
					if (degree < 0) {
						degree += 360;
					}
					if (degree1 < 0) {
						degree1 += 360;
					}

					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[2], shotX[0], shotY[0], degree,
							AimMode.RAY_Y, bulletSpeeds[2], true);
					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[2], shotX[1], shotY[1], degree1,
							AimMode.RAY_Y, bulletSpeeds[2], true);
					shotCounts[2]++;
					elapsed[2] = 0;
					if (shotCounts[2] >= repeatCounts[2]) {
						timers[2] = 0;
						shotCounts[2] = 0;
					}
				}
			}
		}
	}

	/**
	 * ENEMY11 firing. Channel 0 loops, firing a pair at 255 and 285 from each wing point. Channel
	 * 1 exists only when startTimes has a second entry; it loops, firing one bullet aimed from the
	 * centre point.
	 */
	private void fireFanPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				// i walks the two wing origins, and each fires the pair 15 degrees either side of
				// 270, four bullets per volley.
				for (int i = 0; i < 2; i++) {
					stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[i], shotY[i], 285, AimMode.RAY,
							bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[i], shotY[i], 255, AimMode.RAY,
							bulletSpeeds[0], true);
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = 0;
					shotCounts[0] = 0;
				}
			}
		}
		if (startTimes.length > 1) {
			if (timers[1] >= startTimes[1]) {
				updateBulletOrigins();
				elapsed[1] += delta;
				if (elapsed[1] >= intervals[1]) {
					// Aimed from point 2 using the player's centre; negative angles are folded
					// into 0..360.
					float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
							+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
							+ stage.playerPlane.getBounds().height / 2, shotX[2], shotY[2], false);
					if (degree < 0) {
						degree += 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET8, bulletGroups[1], shotX[2], shotY[2], degree,
							AimMode.RAY, bulletSpeeds[1], true);
					shotCounts[1]++;
					elapsed[1] = 0;
					if (shotCounts[1] >= repeatCounts[1]) {
						timers[1] = 0;
						shotCounts[1] = 0;
					}
				}
			}
		}
	}

	/**
	 * BOSS4 firing. Channels 0 and 1 fire rotating crosses, channel 2 loops single drops and is
	 * never parked, and channel 3 fires a 20-bullet ring. Below level 25 without endless, the
	 * order is 0, then 1, then 3, then 0 again. Otherwise channel 3 reopens 0 and 1 together, and
	 * 1 still hands over to 3.
	 */
	private void fireRotatingPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {

				// Four bullets 90 degrees apart, turned 12 degrees further each volley. Volley 3
				// fires 81, 171, 261 and 351; volley 4 fires 93, 183, 273 and 363, and the last is
				// folded to 3.
				float[] cloudArray = new float[] { 45 + shotCounts[0] * 12, 135 + shotCounts[0] * 12,
						225 + shotCounts[0] * 12, 315 + shotCounts[0] * 12 };
				for (int ind = 0; ind < cloudArray.length; ind++) {
					if (cloudArray[ind] >= 360) {
						cloudArray[ind] = cloudArray[ind] % 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], cloudArray[ind],
							AimMode.RAY, bulletSpeeds[0], false);
				}

				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = -10000;
					// In hard mode this hand-off is skipped, because channel 3 opens channel 1
					// together with channel 0. Starting the timer at 0.5 instead of 0 brings
					// channel 1's first volley half a second sooner.
					if (stage.progress.getLevel() < 25 && !spawnConfig.endless) {
						timers[1] = 0.5f;
					}
					shotCounts[0] = 0;
				}
			}
		}
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				float[] cloudArray = new float[] { 45 + shotCounts[1] * 12, 135 + shotCounts[1] * 12,
						225 + shotCounts[1] * 12, 315 + shotCounts[1] * 12 };
				for (int ind = 0; ind < cloudArray.length; ind++) {
					if (cloudArray[ind] >= 360) {
						cloudArray[ind] = cloudArray[ind] % 360;
					}
					// Same cross as channel 0, fired from point 1 with BULLET5 and channel 1's own
					// speed and group.
					stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[1], shotX[1], shotY[1], cloudArray[ind],
							AimMode.RAY, bulletSpeeds[1], false);
				}
				shotCounts[1]++;
				elapsed[1] = 0;
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = -10000;
					// Channel 1 hands over to the ring channel in both modes.
					timers[3] = 0;
					shotCounts[1] = 0;
				}
			}
		}
		if (timers[2] >= startTimes[2]) {
			updateBulletOrigins();
			elapsed[2] += delta;
			if (elapsed[2] >= intervals[2]) {
				// MathUtils.random with int bounds is inclusive, so point is 2, 3 or 4. Point 4
				// fires from its exact position; points 2 and 3 add a jitter of up to 10 px across
				// and 6 px up or down.
				int point = MathUtils.random(2, 4);
				if (point == 4) {
					stage.spawnEnemyBullet(BulletType.BULLET22, bulletGroups[2], shotX[4], shotY[4], 270, AimMode.RAY,
							bulletSpeeds[2], true);
				} else {
					float offX = MathUtils.random(-10, 10);
					float offY = MathUtils.random(-6, 6);
					stage.spawnEnemyBullet(BulletType.BULLET22, bulletGroups[2], offX + shotX[point], offY + shotY[point],
							270, AimMode.RAY, bulletSpeeds[2], true);
				}
				shotCounts[2]++;
				elapsed[2] = 0;
				if (shotCounts[2] >= repeatCounts[2]) {
					timers[2] = 0;
					shotCounts[2] = 0;
				}
			}
		}
		if (timers[3] >= startTimes[3]) {
			updateBulletOrigins();
			elapsed[3] += delta;
			if (elapsed[3] >= intervals[3]) {
				// angleB moves 7.5 degrees before the ring, and the 20 steps of 18 degrees add a
				// full 360 that the wrap removes. Each ring therefore starts 7.5 degrees past the
				// previous one: 7.5, then 15, then 22.5.
				angleB += 7.5f;
				for (int i = 0; i < 20; i++) {
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[3], shotX[5], shotY[5], angleB,
							AimMode.RAY, bulletSpeeds[3], true, true);
					angleB += 18;
					if (angleB >= 360) {
						angleB = angleB % 360;
					}
				}
				shotCounts[3]++;
				elapsed[3] = 0;
				if (shotCounts[3] >= repeatCounts[3]) {
					timers[3] = -10000;
					timers[0] = 0;
					// Hard mode opens channel 1 immediately alongside channel 0, so both crosses
					// fire at once.
					if (stage.progress.getLevel() >= 25 || spawnConfig.endless) {
						timers[1] = 0.0f;
					}
					shotCounts[3] = 0;
				}
			}
		}
	}

	/**
	 * ENEMY12 and ENEMY14 firing: one looping channel fires the same rotating cross as BOSS4 from
	 * both wing points, eight bullets per volley. The rotation starts over at 45 degrees with each
	 * new run because the count returns to 0.
	 */
	private void fireSpiralPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				float[] cloudArray = new float[] { 45 + shotCounts[0] * 12, 135 + shotCounts[0] * 12,
						225 + shotCounts[0] * 12, 315 + shotCounts[0] * 12 };
				for (int ind = 0; ind < cloudArray.length; ind++) {
					if (cloudArray[ind] >= 360) {
						cloudArray[ind] = cloudArray[ind] % 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], cloudArray[ind],
							AimMode.RAY, bulletSpeeds[0], false);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[1], shotY[1], cloudArray[ind],
							AimMode.RAY, bulletSpeeds[0], false);
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = 0;
					shotCounts[0] = 0;
				}
			}
		}
	}

	/**
	 * BOSS5 firing. Channel 1 opens 0, 2 and 3 at the end of its run. Channels 0 and 3 park when
	 * done, while 2 reopens 1, so the loop runs through 1 and 2 with 0 and 3 firing alongside.
	 * Channels 0 and 1 fire nine-bullet arcs plus their mirror images, alternating a 5-degree
	 * shift every volley.
	 */
	private void fireSweepPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				// firstSide is NO after setType, so the first volley takes the shifted else branch
				// and sets LEFT. The unshifted arc is 315, 325 ... 355, 5 ... 35, mirrored at 135
				// ... 215.
				if (firstSide == Direction.LEFT) {
					firstSide = Direction.RIGHT;
					for (int i = 0; i < 9; i++) {
						float degree = i * 10 + 315;
						if (degree >= 360) {
							degree = degree % 360;
						}
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[0], shotY[0], degree,
								AimMode.RAY, bulletSpeeds[0], false);

						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[0], shotY[0],
								(180 + degree) % 360, AimMode.RAY, bulletSpeeds[0], false);
					}
				} else {
					firstSide = Direction.LEFT;
					for (int i = 0; i < 9; i++) {
						// Shifted arc: 320, 330 ... 360 folded to 0, up to 40, with the mirror at
						// 140 ... 220.
						float degree = 315 + i * 10 + 5;
						if (degree >= 360) {
							degree = degree % 360;
						}
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[0], shotY[0], degree,
								AimMode.RAY, bulletSpeeds[0], false);

						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[0], shotX[0], shotY[0],
								(180 + degree) % 360, AimMode.RAY, bulletSpeeds[0], false);
					}
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = -10000;
					shotCounts[0] = 0;
				}
			}
		}
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				// Arc from 45 to 125 with its mirror 225 to 305 on unshifted volleys, or 50 to 130
				// and 230 to 310 on shifted ones.
				if (secondSide == Direction.LEFT) {
					secondSide = Direction.RIGHT;
					for (int i = 0; i < 9; i++) {
						float degree = i * 10 + 45;
						if (degree >= 360) {
							degree = degree % 360;
						}
						stage.spawnEnemyBullet(BulletType.BULLET1, bulletGroups[1], shotX[1], shotY[1], degree,
								AimMode.RAY, bulletSpeeds[1], false);

						stage.spawnEnemyBullet(BulletType.BULLET1, bulletGroups[1], shotX[1], shotY[1],
								(180 + degree) % 360, AimMode.RAY, bulletSpeeds[1], false);
					}
				} else {
					secondSide = Direction.LEFT;
					for (int i = 0; i < 9; i++) {
						float degree = 45 + i * 10 + 5;
						if (degree >= 360) {
							degree += 360;
						}
						stage.spawnEnemyBullet(BulletType.BULLET1, bulletGroups[1], shotX[1], shotY[1], degree,
								AimMode.RAY, bulletSpeeds[1], false);
						stage.spawnEnemyBullet(BulletType.BULLET1, bulletGroups[1], shotX[1], shotY[1],
								(180 + degree) % 360, AimMode.RAY, bulletSpeeds[1], false);
					}
				}
				shotCounts[1]++;
				elapsed[1] = 0;
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = -10000;
					// Reopening 0, 2 and 3 together starts the next wave of arcs, aimed spreads
					// and aimed singles at once.
					timers[0] = 0;
					timers[2] = 0;
					timers[3] = 0;
					shotCounts[1] = 0;
				}
			}
		}
		if (timers[2] >= startTimes[2]) {
			updateBulletOrigins();
			elapsed[2] += delta;
			if (elapsed[2] >= intervals[2]) {
				float centerX = stage.playerPlane.getBounds().x + stage.playerPlane.getBounds().width / 2;
				float centerY = stage.playerPlane.getBounds().y + stage.playerPlane.getBounds().height / 2;

				float degree = AngleUtils.angleBetween(centerX, centerY, shotX[2], shotY[2], false);
				if (degree < 0) {
					degree += 360;
				}
				// Start 24 degrees below the aimed angle. Because 6 is added before each shot, the
				// eight bullets span aimed-18 to aimed+24; an aimed angle of 270 gives 252, 258
				// ... 294.
				degree = degree - 24;
				for (int i = 0; i < 8; i++) {
					degree += 6;
					// Both folds are needed: the first shot is negative when the aimed angle is
					// below 18, and the last can pass 360 when it is 336 or more.
					if (degree < 0) {
						degree += 360;
					}
					if (degree >= 360) {
						degree = degree % 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET6, bulletGroups[2], shotX[2], shotY[2], degree,
							AimMode.RAY, bulletSpeeds[2], true);
				}
				shotCounts[2]++;
				elapsed[2] = 0;
				if (shotCounts[2] >= repeatCounts[2]) {
					timers[2] = -10000;
					// The spread channel parks and reopens channel 1, closing BOSS5's loop.
					timers[1] = 0;
					shotCounts[2] = 0;
				}
			}
		}
		if (timers[3] >= startTimes[3]) {
			updateBulletOrigins();
			elapsed[3] += delta;
			if (elapsed[3] >= intervals[3]) {
				float centerX = stage.playerPlane.getBounds().x + stage.playerPlane.getBounds().width / 2;
				float centerY = stage.playerPlane.getBounds().y + stage.playerPlane.getBounds().height / 2;

				// Channel 3 fires a single aimed BULLET7 from point 3 each volley, then parks
				// after its run.
				float degree = AngleUtils.angleBetween(centerX, centerY, shotX[3], shotY[3], false);
				if (degree < 0) {
					degree += 360;
				}
				stage.spawnEnemyBullet(BulletType.BULLET7, bulletGroups[3], shotX[3], shotY[3], degree, AimMode.RAY,
						bulletSpeeds[3], true);
				shotCounts[3]++;
				elapsed[3] = 0;
				if (shotCounts[3] >= repeatCounts[3]) {
					timers[3] = -10000;
					shotCounts[3] = 0;
				}
			}
		}
	}

	/**
	 * ENEMY17 firing: one looping channel fires a fan whose width depends on
	 * spawnConfig.difficulty. Difficulty 1 and 2 give five shots at 240..300 step 15, 3 and 4 give
	 * six at 245..295 step 10, and 5 gives seven at 240..300 step 10. Any other difficulty fires
	 * nothing but still counts the volley.
	 */
	private void fireLaserPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				switch (spawnConfig.difficulty) {
				case 1:
				case 2:
					for (int i = 0; i < 5; i++) {
						stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[0], shotX[0], shotY[0], 240 + i * 15,
								AimMode.RAY, bulletSpeeds[0], true, true);
					}
					break;
				case 3:
				case 4:
					for (int i = 0; i < 6; i++) {
						stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[0], shotX[0], shotY[0], 245 + i * 10,
								AimMode.RAY, bulletSpeeds[0], true, true);
					}
					break;
				case 5:
					for (int i = 0; i < 7; i++) {
						stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[0], shotX[0], shotY[0], 240 + i * 10,
								AimMode.RAY, bulletSpeeds[0], true, true);
					}
					break;
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = 0;
					shotCounts[0] = 0;
				}
			}
		}
	}

	/**
	 * BOSS10 firing with six channels chained as follows: 5 opens 0 and 1, 1 opens 2 and 3, 3
	 * opens 4, and 4 opens 5; channels 0 and 2 only park. Hard mode here means
	 * GameScreen.isEndless or a level above 25, not the spawnConfig.endless and level-25 test that
	 * BOSS1, BOSS2 and BOSS4 use.
	 */
	private void fireMixedPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				int start = 0;
				if (GameScreen.isEndless || stage.progress.getLevel() > 25) {
					start = MathUtils.random(250, 290);
				} else {
					start = MathUtils.random(260, 280);
				}
				// The five shots step 2 degrees from start-4 to start+4, so a roll of 270 gives
				// 266, 268, 270, 272 and 274. Each shot leaves from its own point: 0..4 on one
				// side or 5..9 on the other, swapped every volley.
				start -= 4;
				if (firstSide == Direction.LEFT) {
					for (int i = 0; i < 5; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[i], shotY[i], start + i * 2,
								AimMode.RAY, bulletSpeeds[0], false);
					}
					firstSide = Direction.RIGHT;
				} else {
					for (int i = 0; i < 5; i++) {
						stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[i + 5], shotY[i + 5],
								start + i * 2, AimMode.RAY, bulletSpeeds[0], false);
					}
					firstSide = Direction.LEFT;
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = -10000;
					shotCounts[0] = 0;
				}
			}
		}
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				// Five-way fan from 240 to 300 in 15-degree steps, fired from each of the two
				// outer points 10 and 11, ten bullets per volley.
				int angle = 240;
				for (int i = 0; i < 5; i++) {
					stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[1], shotX[10], shotY[10], angle,
							AimMode.RAY, bulletSpeeds[1], false);
					stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[1], shotX[11], shotY[11], angle,
							AimMode.RAY, bulletSpeeds[1], false);
					angle += 15;
				}
				shotCounts[1]++;
				elapsed[1] = 0;
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = -10000;
					// Both follow-up channels restart at -0.5, so each waits half a second longer
					// than its start time.
					timers[2] = -0.5f;
					timers[3] = -0.5f;
					shotCounts[1] = 0;
				}
			}
		}
		if (timers[2] >= startTimes[2]) {
			updateBulletOrigins();
			elapsed[2] += delta;
			if (elapsed[2] >= intervals[2]) {
				// Random drop point among the six points 12..17; both bounds are inclusive.
				int point = MathUtils.random(12, 17);
				stage.spawnEnemyBullet(BulletType.BULLET22, bulletGroups[2], shotX[point], shotY[point], 270,
						AimMode.RAY, bulletSpeeds[2], true);
				shotCounts[2]++;
				elapsed[2] = 0;
				if (shotCounts[2] >= repeatCounts[2]) {
					timers[2] = -10000;
					shotCounts[2] = 0;
				}
			}
		}
		if (timers[3] >= startTimes[3]) {
			updateBulletOrigins();
			elapsed[3] += delta;
			if (elapsed[3] >= intervals[3]) {
				for (int i = 0; i < 2; i++) {
					// Aims at the player's horizontal centre but only a quarter of its height up,
					// from points 18 and 19, two bullets per volley.
					float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
							+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
							+ stage.playerPlane.getBounds().height / 4, shotX[i + 18], shotY[i + 18], false);
					if (degree < 0) {
						degree = degree + 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[3], shotX[i + 18], shotY[i + 18], degree,
							AimMode.RAY, bulletSpeeds[3], true);
				}
				shotCounts[3]++;
				// Every third volley the gap stretches to intervals[3] minus resetTimes[3], so
				// this channel fires in bursts of three.
				if (shotCounts[3] % 3 == 0) {
					elapsed[3] = resetTimes[3];
				} else {
					elapsed[3] = 0;
				}
				if (shotCounts[3] >= repeatCounts[3]) {
					timers[3] = -10000;
					timers[4] = 0;
					shotCounts[3] = 0;
				}
			}
		}
		if (timers[4] >= startTimes[4]) {
			updateBulletOrigins();
			elapsed[4] += delta;
			if (elapsed[4] >= intervals[4]) {
				// Four directions 90 degrees apart, each fired as a cluster at -5, 0 and +5
				// degrees, 12 bullets per volley from the centre point 20.
				float[] cloudArray = new float[] { angleB, angleB + 90, angleB + 180, angleB + 270 };
				for (int ind = 0; ind < cloudArray.length; ind++) {
					if (cloudArray[ind] >= 360) {
						cloudArray[ind] = cloudArray[ind] % 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[4], shotX[20], shotY[20],
							cloudArray[ind] - 5, AimMode.RAY, bulletSpeeds[4], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[4], shotX[20], shotY[20], cloudArray[ind],
							AimMode.RAY, bulletSpeeds[4], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[4], shotX[20], shotY[20],
							cloudArray[ind] + 5, AimMode.RAY, bulletSpeeds[4], true);
				}
				shotCounts[4]++;
				// Every third volley the cross turns 20 degrees and the reset pause applies, so
				// each burst of three leaves at a new angle.
				if (shotCounts[4] % 3 == 0) {
					angleB += 20;
					elapsed[4] = resetTimes[4];
				} else {
					elapsed[4] = 0;
				}
				if (shotCounts[4] >= repeatCounts[4]) {
					timers[4] = -10000;
					timers[5] = 0;
					shotCounts[4] = 0;
				}
			}
		}
		if (timers[5] >= startTimes[5]) {
			updateBulletOrigins();
			elapsed[5] += delta;
			if (elapsed[5] >= intervals[5]) {
				// Plain cross at angleA, which turns 5 degrees per volley. With angleA at 275 the
				// cross is 275, 365 folded to 5, 455 folded to 95, and 545 folded to 185.
				float[] cloudArray = new float[] { angleA, angleA + 90, angleA + 180, angleA + 270 };
				for (int ind = 0; ind < cloudArray.length; ind++) {
					if (cloudArray[ind] >= 360) {
						cloudArray[ind] = cloudArray[ind] % 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[5], shotX[20], shotY[20], cloudArray[ind],
							AimMode.RAY, bulletSpeeds[5], true);
					cloudArray[ind] += 90;
				}
				shotCounts[5]++;
				// Every fifth volley the gap stretches by the reset time.
				if (shotCounts[5] % 5 == 0) {
					elapsed[5] = resetTimes[5];
				} else {
					elapsed[5] = 0;
				}
				angleA += 5;
				if (shotCounts[5] >= repeatCounts[5]) {
					timers[5] = -10000;
					// Reopening 0 and 1 together restarts BOSS10's cycle with the side sweeps and
					// fans.
					timers[0] = 0;
					timers[1] = 0;
					shotCounts[5] = 0;
				}
			}
		}
	}

	/**
	 * BOSS8 firing. Channels 0, 1 and 2 each fire one run and park, and the end of channel 2's run
	 * reopens all three together after a delay. Channel 3 spawns ENEMY15 planes; channel 2 also
	 * caps channel 3's wait so parked planes return.
	 */
	private void fireRandomPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				// Points 0..5 each fire one bullet at a random angle from 260 to 280, randomly
				// BULLET20 or BULLET18.
				for (int i = 0; i < 6; i++) {
					int angle = MathUtils.random(260, 280);
					int type = MathUtils.random(0, 1);
					stage.spawnEnemyBullet(type == 0 ? BulletType.BULLET20 : BulletType.BULLET18, bulletGroups[0],
							shotX[i], shotY[i], angle, AimMode.RAY, bulletSpeeds[0], false);
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = -10000;
					shotCounts[0] = 0;
				}
			}
		}
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				for (int i = 0; i < 4; i++) {
					// Four bullets at 270 degrees from points 6..9.
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[1], shotX[i + 6], shotY[i + 6], 270,
							AimMode.RAY, bulletSpeeds[1], false);
				}
				shotCounts[1]++;
				elapsed[1] = 0;
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = -10000;
					shotCounts[1] = 0;
				}
			}
		}
		if (timers[2] >= startTimes[2]) {
			updateBulletOrigins();
			elapsed[2] += delta;
			if (elapsed[2] >= intervals[2]) {
				for (int i = 0; i < 4; i++) {
					stage.spawnEnemyBullet(BulletType.BULLET1, bulletGroups[1], shotX[i + 10], shotY[i + 10], 270,
							AimMode.RAY, bulletSpeeds[2], false);
				}
				shotCounts[2]++;
				elapsed[2] = 0;
				if (shotCounts[2] >= repeatCounts[2]) {
					// Negative timers add a pause: all three channels wait 0.8 s (hard) or 1 s
					// (normal) beyond their start times. Hard here means GameScreen.isEndless or a
					// level above 25.
					if (GameScreen.isEndless || stage.progress.getLevel() > 25) {
						timers[0] = -0.8f;
						timers[1] = -0.8f;
						timers[2] = -0.8f;
					} else {
						timers[0] = -1;
						timers[1] = -1;
						timers[2] = -1;
					}
					// Only values below -8 are raised, so a plane channel that is already counting
					// is not set back, while a parked one at -10000 now opens 8 seconds plus its
					// start time later.
					if (timers[3] < -8) {
						timers[3] = -8;
					}
					shotCounts[2] = 0;
				}
			}
		}
		if (timers[3] >= startTimes[3]) {
			updateBulletOrigins();
			elapsed[3] += delta;
			if (elapsed[3] >= intervals[3]) {
				int planeCount = 0;
				// Endless always spawns 4 planes, levels above 25 spawn 2..4, and others 1..3.
				// Plane i appears at point 14 + i, so at most points 14..17 are used.
				if (GameScreen.isEndless) {
					planeCount = 4;
				} else {
					if (stage.progress.getLevel() > 25) {
						planeCount = MathUtils.random(2, 4);
					} else {
						planeCount = MathUtils.random(1, 3);
					}
				}
				for (int i = 0; i < planeCount; i++) {
					stage.spawnEnemyPlaneAt(EnemyType.ENEMY15, shotX[i + 14], shotY[i + 14]);
				}
				shotCounts[3]++;
				// Every third wave elapsed restarts at -0.5, adding half a second before the next
				// wave.
				if (shotCounts[3] % 3 == 0) {
					elapsed[3] = -0.5f;
				} else {
					elapsed[3] = 0;
				}
				if (shotCounts[3] >= repeatCounts[3]) {
					timers[3] = -10000;
					shotCounts[3] = 0;
				}
			}
		}
	}

	/**
	 * ENEMY15 firing: once its channel opens it fires one ring of 12 BULLET4 shots 30 degrees
	 * apart (0, 30 ... 330) from its centre.
	 */
	private void fireSlowPattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				int base = 0;
				for (int i = 0; i < 12; i++) {
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], base, AimMode.RAY,
							bulletSpeeds[0], false);
					base += 30;
					if (base >= 360) {
						base = base % 360;
					}
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = 0;
					shotCounts[0] = 0;
				}
				// this enemy goes away after a single burst
				setActive(false);
			}
		}
	}

	/**
	 * BOSS13 firing. Channels 0, 2, 3 and 4 form a chain in that order, each parking when done and
	 * opening the next, with 4 reopening 0. Channel 1 loops on its own with shots aimed from the
	 * centre.
	 */
	private void fireCirclePattern(float delta) {
		if (timers[0] >= startTimes[0]) {
			updateBulletOrigins();
			elapsed[0] += delta;
			if (elapsed[0] >= intervals[0]) {
				// base only counts iterations 1 to 7. The volley is seven pairs at 240, 250 ...
				// 300 from both wing points, 14 bullets in all.
				int base = 1;
				int degree = 240;
				while (base < 8) {
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[0], shotX[0], shotY[0], degree,
							AimMode.RAY, bulletSpeeds[0], false, true);
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[0], shotX[1], shotY[1], degree,
							AimMode.RAY, bulletSpeeds[0], false, true);
					base++;
					degree += 10;
				}
				shotCounts[0]++;
				elapsed[0] = 0;
				if (shotCounts[0] >= repeatCounts[0]) {
					timers[0] = -10000;
					timers[2] = 0;
					shotCounts[0] = 0;
				}
			}
		}
		if (timers[1] >= startTimes[1]) {
			updateBulletOrigins();
			elapsed[1] += delta;
			if (elapsed[1] >= intervals[1]) {
				// Aimed from the image centre (point 3) and passed through spawnEnemyBulletFull.
				float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
						+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
						+ stage.playerPlane.getBounds().height / 2, shotX[3], shotY[3], false);
				if (degree < 0) {
					degree += 360;
				}
				stage.spawnEnemyBulletFull(BulletType.BULLET23, bulletGroups[1], shotX[3], shotY[3], degree, AimMode.RAY,
						bulletSpeeds[1], false, true, true);
				shotCounts[1]++;
				elapsed[1] = 0;
				if (shotCounts[1] >= repeatCounts[1]) {
					timers[1] = 0;
					shotCounts[1] = 0;
				}
			}
		}
		if (timers[2] >= startTimes[2]) {
			updateBulletOrigins();
			elapsed[2] += delta;
			if (elapsed[2] >= intervals[2]) {
				// Two sideways shots at 0 and 180, plus a five-way fan from 240 to 300 in
				// 15-degree steps, all from point 2.
				stage.spawnEnemyBulletWithFlag(BulletType.BULLET4, bulletGroups[2], shotX[2], shotY[2], 0, AimMode.RAY,
						bulletSpeeds[2], false, true);
				stage.spawnEnemyBulletWithFlag(BulletType.BULLET4, bulletGroups[2], shotX[2], shotY[2], 180, AimMode.RAY,
						bulletSpeeds[2], false, true);
				float base = 240;
				for (int i = 0; i < 5; i++) {
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET4, bulletGroups[2], shotX[2], shotY[2], base, AimMode.RAY,
							bulletSpeeds[2], false, true);
					base += 15;
				}
				shotCounts[2]++;
				// Every fifth volley the gap stretches by resetTimes[2].
				if (shotCounts[2] % 5 == 0) {
					elapsed[2] = resetTimes[2];
				} else {
					elapsed[2] = 0;
				}
				if (shotCounts[2] >= repeatCounts[2]) {
					timers[2] = -10000;
					timers[3] = 0;
					shotCounts[2] = 0;
				}
			}
		}
		if (timers[3] >= startTimes[3]) {
			updateBulletOrigins();
			elapsed[3] += delta;
			if (elapsed[3] >= intervals[3]) {
				// Eight directions 45 degrees apart starting at angleB, each fired as a pair 2.5
				// degrees either side, 16 bullets per volley.
				float angle = angleB;
				for (int i = 0; i < 8; i++) {
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[3], shotX[3], shotY[3], angle - 2.5f,
							AimMode.RAY, bulletSpeeds[3], false, true);
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET14, bulletGroups[3], shotX[3], shotY[3], angle + 2.5f,
							AimMode.RAY, bulletSpeeds[3], false, true);
					angle += 45;
					if (angle >= 360) {
						angle = angle % 360;
					}
				}
				shotCounts[3]++;
				// angleB turns 10 degrees only on every second volley, together with the reset
				// pause; the end of the run returns it to 0.
				if (shotCounts[3] % 2 == 0) {
					elapsed[3] = resetTimes[3];
					angleB += 10;
				} else {
					elapsed[3] = 0;
				}
				if (shotCounts[3] >= repeatCounts[3]) {
					timers[3] = -10000;
					timers[4] = 0;
					shotCounts[3] = 0;
					angleB = 0;
				}
			}
		}
		if (timers[4] >= startTimes[4]) {
			updateBulletOrigins();
			elapsed[4] += delta;
			if (elapsed[4] >= intervals[4]) {
				float srcX = 0, srcY = 0;
				// firstSide is NO after setType, so the first volley uses point 1; from then on
				// the side alternates every volley.
				if (firstSide == Direction.LEFT) {
					srcX = shotX[0];
					srcY = shotY[0];
					firstSide = Direction.RIGHT;
				} else {
					srcX = shotX[1];
					srcY = shotY[1];
					firstSide = Direction.LEFT;
				}
				// Eight bullets 4 degrees apart, from 256 to 284, a narrow fan centred 2 degrees
				// off 270.
				float baseAngle = 256;
				for (int i = 0; i < 8; i++) {
					stage.spawnEnemyBulletWithFlag(BulletType.BULLET21, bulletGroups[4], srcX, srcY, baseAngle, AimMode.RAY,
							bulletSpeeds[4], false, true);
					baseAngle += 4;
				}
				shotCounts[4]++;
				elapsed[4] = 0;
				if (shotCounts[4] >= repeatCounts[4]) {
					timers[4] = -10000;
					timers[0] = 0;
					shotCounts[4] = 0;
				}
			}
		}
	}

	/**
	 * Applies damage through Entity, then refreshes the boss bar, may drop pickups and plays the
	 * death sound.
	 */
	@Override
	public void takeDamage(float amount) {
		// An enemy already at zero health ignores further hits, so the death sound below plays
		// once and no more drops are rolled.
		if (this.getHealthRatio() == 0) {
			return;
		}
		super.takeDamage(amount);
		if (type.isBossType()) {
			stage.updateBossBloodBar(getHealthRatio());
			// Each damaging hit on a boss has a 3% chance to drop pickups at the hit box centre.
			if (MathUtils.random() < 0.03f) {
				stage.spawnRandomPickups(hitBox.x + hitBox.width / 2, hitBox.y + hitBox.height / 2);
			}
		}
		// The death sound depends on whether the type is a boss; the check runs after damage, so
		// only the killing hit plays it.
		if (type.isBossType() && getHealthRatio() == 0) {
			Logger.log("TAG", "====bossExplode==");
			SoundPlayer.play("boss_explode");
		} else if (getHealthRatio() == 0) {
			SoundPlayer.play("enemyfly_explode");
		}
	}

	/**
	 * Activates the Entity, positions the image and rebuilds bounds and hitBox from it. Unless
	 * frozen, ENEMY23 and ENEMY24 ignore the requested position and start at (0, 80) and (480,
	 * 80).
	 */
	public void placeAt(float x, float y) {
		super.activate();
		if (!frozen) {
			if (type == EnemyType.ENEMY23) {
				x = 0;
				y = 80;
			} else if (EnemyType.ENEMY24 == type) {
				x = 480;
				y = 80;
			}
		}
		image.setPosition(x, y);
		// These values repeat the ones in setType because the step below adds image.getY() to
		// bounds.y. Restoring the relative offset here keeps it from piling up across respawns.
		switch (type) {
		case ENEMY2:
			this.bounds.setY(3);
			this.bounds.setWidth(70);
			this.bounds.setHeight(80);
			break;
		case ENEMY4:
			this.bounds.setY(7);
			this.bounds.setWidth(60);
			this.bounds.setHeight(110);
			break;
		case ENEMY5:
			this.bounds.setY(7);
			this.bounds.setWidth(60);
			this.bounds.setHeight(110);
			break;
		case ENEMY6:
			this.bounds.setY(7);
			this.bounds.setWidth(60);
			this.bounds.setHeight(110);
			break;
		case ENEMY7:
			this.bounds.setY(15);
			this.bounds.setWidth(108);
			this.bounds.setHeight(105);
			break;
		case ENEMY9:
			this.bounds.setY(5);
			this.bounds.setWidth(116);
			this.bounds.setHeight(50);
			break;
		case ENEMY11:
			this.bounds.setY(5);
			this.bounds.setWidth(102);
			this.bounds.setHeight(73);
			break;
		case ENEMY12:
			this.bounds.setY(8);
			this.bounds.setWidth(96);
			this.bounds.setHeight(80);
			break;
		case ENEMY14:
			this.bounds.setY(8);
			this.bounds.setWidth(96);
			this.bounds.setHeight(80);
			break;
		case ENEMY15:
			this.bounds.setY(2);
			this.bounds.setWidth(59);
			this.bounds.setHeight(59);
			break;
		case ENEMY23:
			this.bounds.setY(9);
			this.bounds.setWidth(71);
			this.bounds.setHeight(79);
			break;
		case ENEMY24:
			this.bounds.setY(9);
			this.bounds.setWidth(71);
			this.bounds.setHeight(79);
			break;
		case ENEMY17:
			this.bounds.setY(38);
			this.bounds.setWidth(72);
			this.bounds.setHeight(95);
			break;
		case ENEMY19:
			this.bounds.setY(20);
			this.bounds.setWidth(116);
			this.bounds.setHeight(88);
			break;
		case BOSS1:
			this.bounds.setY(14);
			this.bounds.setWidth(110);
			this.bounds.setHeight(220);
			break;
		case BOSS2:
			this.bounds.setY(10);
			this.bounds.setWidth(216);
			this.bounds.setHeight(125);
			break;
		case BOSS3:
			this.bounds.setY(10);
			this.bounds.setWidth(204);
			this.bounds.setHeight(158);
			break;
		case BOSS4:
			this.bounds.setY(20);
			this.bounds.setWidth(200);
			this.bounds.setHeight(172);
			break;
		case BOSS5:
			this.bounds.setY(80);
			this.bounds.setWidth(146);
			this.bounds.setHeight(194);
			break;
		case BOSS6:
		case BOSS6_1:
		case BOSS6_2:
		case BOSS6_3:
			this.bounds.setY(7);
			this.bounds.setWidth(123);
			this.bounds.setHeight(103);
			break;
		case BOSS9:
			this.bounds.setY(10);
			this.bounds.setWidth(134);
			this.bounds.setHeight(267);
			break;
		case BOSS10:
			this.bounds.setY(0);
			this.bounds.setWidth(189);
			this.bounds.setHeight(109);
			break;
		case BOSS11:
			this.bounds.setY(6);
			this.bounds.setWidth(204);
			this.bounds.setHeight(124);
			break;
		case BOSS12:
			this.bounds.setY(123);
			this.bounds.setWidth(215);
			this.bounds.setHeight(215);
			break;
		case BOSS7:
			this.bounds.setY(5);
			this.bounds.setWidth(189);
			this.bounds.setHeight(109);
			break;
		case BOSS8:
			this.bounds.setY(10);
			this.bounds.setWidth(220);
			this.bounds.setHeight(114);
			break;
		case BOSS13:
			this.bounds.setY(30);
			this.bounds.setWidth(200);
			this.bounds.setHeight(148);
			break;
		default:
			break;
		}
		// Bounds are centred horizontally on the image and lifted by the per-type offset. For
		// BOSS2 with a 250 px wide image at (100, 600), x = 100 + (250 - 216) / 2 = 117 and y =
		// 610.
		bounds.setX(image.getX() + (image.getWidth() - bounds.width) / 2);
		bounds.setY(bounds.getY() + image.getY());
		// hitBox covers the whole image and is what getCenterX, getCenterY, movement and pickup
		// drops use; bounds is the tighter box used by hit.
		hitBox.set(image.getX(), image.getY(), image.getWidth(), image.getHeight());
	}

	/**
	 * Sets both current and maximum health to points, so the health ratio starts at 1. The new
	 * image for the named region sits at its default position until placeAt moves it.
	 */
	public final void loadTexture(float points, String name) {
		this.setHealth(points);
		this.setMaxHealth(points);
		AnimFrame frame = assets.getRegion(name);
		image = new Image(frame);
	}

	/**
	 * Draws the death explosion and deactivates the enemy once it ends.
	 */
	@Override
	public void drawExplosion(SpriteBatch batch) {
		// Clocks advance only in PLAY, so a paused game freezes the explosion on its current
		// frame.
		if (stage.state == GameState.PLAY) {
			animTime += Gdx.graphics.getDeltaTime();
			for (int i = 0; i < frameTimes.length; i++) {
				frameTimes[i] += Gdx.graphics.getDeltaTime();
			}
		}
		// Non-boss path: draws the mid explosion once per entry of frameTimes, centred on the
		// image plus that entry's offset.
		if (!type.isBossType()) {
			for (int i = 0; i < frameTimes.length; i++) {
				// A negative time is an entry whose start is still delayed; an entry past the
				// frame time times frameCount is over and is not drawn.
				if (frameTimes[i] < 0) {
					continue;
				}
				if (frameTimes[i] > EffectAnimations.bossExplodeFrameTime * frameCount) {
					continue;
				}
				TextureRegion key = frameAnim.getKeyFrame(frameTimes[i]);
				// With a single entry, reaching key frame 4 sets finished, which makes draw stop
				// drawing the sprite under the blast.
				if (frameTimes.length == 1 && frameAnim.getKeyFrameIndex(frameTimes[i]) >= 4) {
					finished = true;
				}
				batch.draw(key, image.getX() + (image.getWidth() - key.getRegionWidth()) / 2 + frameOffsetX[i],
						image.getY() + (image.getHeight() - key.getRegionHeight()) / 2 + frameOffsetY[i]);
			}
			// The last entry starts latest, so its end means every entry has played. The times are
			// then zeroed for the next use of this pooled sprite.
			if (frameAnim.isAnimationFinished(frameTimes[frameTimes.length - 1])) {
				this.setActive(false);
				for (int i = 0; i < frameTimes.length; i++) {
					frameTimes[i] = 0;
				}
			}
			return;
		}
		// Boss path: one large animation drawn at the fixed screen position (0, 200); from key
		// frame 8 onward the boss image is no longer drawn.
		TextureRegion key = bossAnim.getKeyFrame(animTime);
		if (bossAnim.getKeyFrameIndex(animTime) >= 8) {
			finished = true;
		}
		batch.draw(key, 0, 200);
		if (bossAnim.isAnimationFinished(animTime)) {
			this.setActive(false);
			animTime = 0;
		}
	}

	/**
	 * Hook drawn right after the sprite image, receiving parentAlpha as dt; it draws nothing here.
	 */
	public void drawOverlay(SpriteBatch batch, float dt) {
	}

	/**
	 * Resets the mover on every call, with true for non-bosses. Only when the type changes does it
	 * reload WaveConfig for the current level, the texture and health, origin arrays, bounds and
	 * channel arrays. Calling it again with the same type leaves all firing state as it was.
	 */
	public void setType(EnemyType type) {
		mover.resetState(!type.isBossType());
		if (this.type == null || this.type != type) {
			this.type = type;
			switch (this.type) {
			case ENEMY2:
				// initForType must run before loadTexture, because the health points come from the
				// refreshed spawnConfig.
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY2);
				loadTexture(spawnConfig.points, "enemy2");
				// Each origin array must be longer than the highest index updateBulletOrigins
				// writes for the type, here index 0.
				shotX = new float[1];
				shotY = new float[1];
				this.bounds.setY(3);
				this.bounds.setWidth(70);
				this.bounds.setHeight(80);
				break;
			case ENEMY4:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY4);
				loadTexture(spawnConfig.points, "enemy4");
				angleA = 0;
				shotX = new float[8];
				shotY = new float[8];
				this.bounds.setY(7);
				this.bounds.setWidth(60);
				this.bounds.setHeight(110);
				break;
			case ENEMY5:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY5);
				loadTexture(spawnConfig.points, "enemy5");
				angleA = 0;
				shotX = new float[8];
				shotY = new float[8];
				this.bounds.setY(7);
				this.bounds.setWidth(60);
				this.bounds.setHeight(110);
				break;
			case ENEMY6:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY6);
				loadTexture(spawnConfig.points, "enemy6");
				angleA = 0;
				shotX = new float[8];
				shotY = new float[8];
				this.bounds.setY(7);
				this.bounds.setWidth(60);
				this.bounds.setHeight(110);
				break;
			case ENEMY7:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY7);
				loadTexture(spawnConfig.points, "enemy7");
				angleA = 0;
				shotX = new float[1];
				shotY = new float[1];
				this.bounds.setY(15);
				this.bounds.setWidth(108);
				this.bounds.setHeight(105);
				break;
			case ENEMY9:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY9);
				loadTexture(spawnConfig.points, "enemy9");
				shotX = new float[2];
				shotY = new float[2];
				this.bounds.setY(5);
				this.bounds.setWidth(116);
				this.bounds.setHeight(50);
				break;
			case ENEMY11:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY11);
				loadTexture(spawnConfig.points, "enemy11");
				shotX = new float[3];
				shotY = new float[3];
				this.bounds.setY(5);
				this.bounds.setWidth(102);
				this.bounds.setHeight(73);
				break;
			case ENEMY12:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY12);
				loadTexture(spawnConfig.points, "enemy12");
				shotX = new float[2];
				shotY = new float[2];
				this.bounds.setY(8);
				this.bounds.setWidth(96);
				this.bounds.setHeight(80);
				break;
			case ENEMY14:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY14);
				loadTexture(spawnConfig.points, "enemy14");
				shotX = new float[2];
				shotY = new float[2];
				this.bounds.setY(8);
				this.bounds.setWidth(96);
				this.bounds.setHeight(80);
				break;
			case ENEMY15:
				spawnConfig.initForType(stage.progress.getLevel(), type);
				loadTexture(spawnConfig.points, "enemy15");
				shotX = new float[1];
				shotY = new float[1];
				this.bounds.setY(2);
				this.bounds.setWidth(59);
				this.bounds.setHeight(59);
				break;
			case ENEMY23:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY23);
				loadTexture(spawnConfig.points, "enemy23");
				shotX = new float[2];
				shotY = new float[2];
				this.bounds.setY(9);
				this.bounds.setWidth(71);
				this.bounds.setHeight(79);
				break;
			case ENEMY24:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY24);
				loadTexture(spawnConfig.points, "enemy24");
				shotX = new float[2];
				shotY = new float[2];
				this.bounds.setY(9);
				this.bounds.setWidth(71);
				this.bounds.setHeight(79);
				break;
			case ENEMY17:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.ENEMY17);
				loadTexture(spawnConfig.points, "enemy17");
				shotX = new float[2];
				shotY = new float[2];
				this.bounds.setY(38);
				this.bounds.setWidth(72);
				this.bounds.setHeight(95);
				break;
			case ENEMY19:
				spawnConfig.initForType(stage.progress.getLevel(), type);
				loadTexture(spawnConfig.points, "enemy19");
				shotX = new float[3];
				shotY = new float[3];
				// ENEMY19's sweep channel fires at angleA minus 6 per volley, starting from 330.
				angleA = 330;
				this.bounds.setY(20);
				this.bounds.setWidth(116);
				this.bounds.setHeight(88);
				break;
			case BOSS1:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS1);
				loadTexture(spawnConfig.points, "boss1");
				angleA = 0;
				// BOSS1's hard mode spins its two side points from angleA and angleB, starting
				// opposite each other. Its paired drops start at angleC and angleD, 10 degrees
				// either side of 270.
				angleB = 180;
				angleC = 260;
				angleD = 280;
				shotX = new float[9];
				shotY = new float[9];
				this.bounds.setY(14);
				this.bounds.setWidth(110);
				this.bounds.setHeight(220);
				break;
			case BOSS2:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS2);
				loadTexture(spawnConfig.points, "boss2");
				angleA = 0;
				shotX = new float[7];
				shotY = new float[7];
				this.bounds.setY(10);
				this.bounds.setWidth(216);
				this.bounds.setHeight(125);
				break;
			case BOSS3:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS3);
				loadTexture(spawnConfig.points, "boss3");
				shotX = new float[13];
				shotY = new float[13];
				angleB = 0;
				angleA = 0;
				this.bounds.setY(10);
				this.bounds.setWidth(204);
				this.bounds.setHeight(158);
				break;
			case BOSS4:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS4);
				loadTexture(spawnConfig.points, "boss4");
				shotX = new float[6];
				shotY = new float[6];
				angleB = 0;
				this.bounds.setY(20);
				this.bounds.setWidth(200);
				this.bounds.setHeight(172);
				break;
			case BOSS5:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS5);
				loadTexture(spawnConfig.points, "boss5");
				shotX = new float[4];
				shotY = new float[4];
				firstSide = Direction.LEFT;
				secondSide = Direction.LEFT;
				this.bounds.setY(80);
				this.bounds.setWidth(146);
				this.bounds.setHeight(194);
				break;
			case BOSS10:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS10);
				loadTexture(spawnConfig.points, "boss10");
				shotX = new float[21];
				shotY = new float[21];
				angleB = 0;
				angleA = 0;
				firstSide = Direction.LEFT;
				this.bounds.setY(0);
				this.bounds.setWidth(189);
				this.bounds.setHeight(109);
				break;
			case BOSS8:
				spawnConfig.initForType(stage.progress.getLevel(), EnemyType.BOSS8);
				loadTexture(spawnConfig.points, "boss8");
				shotX = new float[18];
				shotY = new float[18];
				angleB = 0;
				angleA = 0;
				this.bounds.setY(10);
				this.bounds.setWidth(220);
				this.bounds.setHeight(114);
				break;
			case BOSS13:
				spawnConfig.initForType(stage.progress.getLevel(), type);
				loadTexture(spawnConfig.points, "boss13");
				shotX = new float[4];
				shotY = new float[4];
				firstSide = Direction.LEFT;
				angleB = 0;
				this.bounds.setY(30);
				this.bounds.setWidth(200);
				this.bounds.setHeight(148);
				break;
			// These boss types keep whatever shot arrays were there before and have no case in the
			// firing or origin code, so they only move, draw and take damage.
			case BOSS6:
			case BOSS6_1:
			case BOSS6_2:
			case BOSS6_3:
				spawnConfig.initForType(stage.progress.getLevel(), type);
				loadTexture(spawnConfig.points, "boss6");
				break;
			case BOSS7:
				spawnConfig.initForType(stage.progress.getLevel(), type);
				loadTexture(spawnConfig.points, "boss7");
				break;
			case BOSS9:
				spawnConfig.initForType(stage.progress.getLevel(), type);
				loadTexture(spawnConfig.points, "boss9");
				break;
			default:
				break;
			}
			// The channel arrays are bound to the WaveConfig arrays themselves, so every write to
			// timers, elapsed or shotCounts lands in spawnConfig. The mapping is positional:
			// speeds become start times, offsets the initial timers, chances the intervals,
			// cooldowns elapsed, counts repeat counts, timers the volley counters, healths the
			// bullet groups, biases the reset times and sizes the bullet speeds.
			startTimes = spawnConfig.speeds;
			timers = spawnConfig.offsets;
			intervals = spawnConfig.chances;
			elapsed = spawnConfig.cooldowns;
			repeatCounts = spawnConfig.counts;
			shotCounts = spawnConfig.timers;
			bulletGroups = spawnConfig.healths;
			resetTimes = spawnConfig.biases;
			bulletSpeeds = spawnConfig.sizes;
			// Must follow loadTexture, because the boss explosion offsets are drawn from the image
			// size.
			initAnimFrames();
			// This runs after the switch, so the LEFT set for BOSS5, BOSS10 and BOSS13 is replaced
			// by NO. Their alternating patterns therefore start in the branch taken when the side
			// is not LEFT.
			firstSide = Direction.NO;
			secondSide = Direction.NO;
			// A type change also clears frozen, so a frozen ENEMY23 or ENEMY24 returns to its
			// fixed start and horizontal path.
			frozen = false;
		}
	}

	/**
	 * Picks a random entry edge on a 480 by 800 field and places the sprite there through placeAt.
	 */
	@Override
	public void activate() {
		float x = 480, y = 0;
		// Edge 0 is the top at y 800, with x chosen so the whole image fits across. Edge 1 is just
		// off the left edge. Edge 2 keeps x at 480, the right edge. Both side entries get a height
		// between 400 and 800.
		int edge = MathUtils.random(0, 2);
		if (edge == 0) {
			x = MathUtils.random(0f, 480f - image.getWidth());
			y = 800;
		} else if (edge == 1) {
			x = -image.getWidth();
			y = MathUtils.random(400, 800);
		} else {
			y = MathUtils.random(400, 800);
		}
		placeAt(x, y);
	}

	/**
	 * Bosses drop 80 to 150, the three BOSS6 variants 30 to 100, and everything else 5 to 30.
	 */
	@Override
	public final int getStoneValue() {
		int value = 0;
		if (type.isBossType()) {
			if (type == EnemyType.BOSS6_1 || type == EnemyType.BOSS6_2 || type == EnemyType.BOSS6_3) {
				value = MathUtils.random(30, 100);
			} else {
				value = MathUtils.random(80, 150);
			}
		} else {
			if (ChanceTable.rollPercent(10)) {
				MathUtils.random(5, 70);
			}
			value = MathUtils.random(5, 30);
		}
		return value;
	}

	/** Advances the pattern timers and fires the bullet patterns of the current type. */
	public void updateAndFire(float delta) {
		// Every channel's timer advances on each call, parked ones included. A parked timer at
		// -10000 stays far below its start time, so the channel stays shut until another channel
		// resets it.
		for (int i = 0; i < timers.length; i++) {
			timers[i] += delta;
		}
		switch (type) {
		case ENEMY2: {
			// ENEMY2: one looping channel that fires a spread aimed at the player, widening with
			// difficulty.
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					float degree = 0;

					degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
							+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
							+ stage.playerPlane.getBounds().height / 2, shotX[0], shotY[0], false);
					if (degree < 0) {
						degree += 360;
					}

					// Offsets from the aimed angle: difficulty 1 gives -3 and +3; 2 gives -5, 0
					// and +5; 3 gives -9, -3, +3 and +9; 4 and 5 give -10 to +10 in steps of 5.
					// Other values fire nothing but still count a volley.
					switch (spawnConfig.difficulty) {
					case 1:
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], degree - 3,
								AimMode.RAY, bulletSpeeds[0], true);
						stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], degree + 3,
								AimMode.RAY, bulletSpeeds[0], true);
						break;
					case 2:
						for (int i = 0; i < 3; i++) {
							stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], degree
									- 5 + i * 5, AimMode.RAY, bulletSpeeds[0], true);
						}
						break;
					case 3:
						for (int i = 0; i < 4; i++) {
							stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], degree
									- 9 + i * 6, AimMode.RAY, bulletSpeeds[0], true);
						}
						break;
					case 4:
					case 5:
						for (int i = 0; i < 5; i++) {
							stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[0], shotY[0], degree
									- 10 + i * 5, AimMode.RAY, bulletSpeeds[0], true);
						}
						break;
					}

					shotCounts[0]++;
					elapsed[0] = 0;
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = 0;
						shotCounts[0] = 0;
					}
				}
			}
		}
			break;
		case ENEMY4:
		case ENEMY5:
		case ENEMY6: {
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					// Five bullets from five points along the nose line at 240, 255, 270, 285 and
					// 300.
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], 240,
							AimMode.RAY_Y, bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[1], shotY[1], 255,
							AimMode.RAY_Y, bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[2], shotY[2], 270,
							AimMode.RAY_Y, bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[3], shotY[3], 285,
							AimMode.RAY_Y, bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[4], shotY[4], 300,
							AimMode.RAY_Y, bulletSpeeds[0], true);
					shotCounts[0]++;
					elapsed[0] = 0;
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = 0;
						shotCounts[0] = 0;
					}
				}
			}
			// The extra channels exist only when WaveConfig supplies more start times; the third
			// is checked only when a second exists.
			if (startTimes.length > 1) {
				if (timers[1] >= startTimes[1]) {
					updateBulletOrigins();
					elapsed[1] += delta;
					if (elapsed[1] >= intervals[1]) {
						// Straight shot at 270 from the lower centre point 5.
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[1], shotX[5], shotY[5], 270,
								AimMode.RAY, bulletSpeeds[1], true);
						shotCounts[1]++;
						elapsed[1] = 0;
						if (shotCounts[1] >= repeatCounts[1]) {
							timers[1] = 0;
							shotCounts[1] = 0;
						}
					}
				}
				if (startTimes.length > 2) {
					if (timers[2] >= startTimes[2]) {
						updateBulletOrigins();
						elapsed[2] += delta;
						if (elapsed[2] >= intervals[2]) {

							float centerX = stage.playerPlane.getBounds().x + stage.playerPlane.getBounds().width / 2;
							float centerY = stage.playerPlane.getBounds().y + stage.playerPlane.getBounds().height / 2;

							// One aimed bullet from each of points 6 and 7, each angle folded into
							// 0..360 on its own.
							float degree = AngleUtils.angleBetween(centerX, centerY, shotX[6], shotY[6], false);
							float degree1 = AngleUtils.angleBetween(centerX, centerY, shotX[7], shotY[7], false);
							if (degree < 0) {
								degree += 360;
							}
							if (degree1 < 0) {
								degree1 += 360;
							}

							stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[2], shotX[6], shotY[6], degree,
									AimMode.RAY, bulletSpeeds[2], true);
							stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[2], shotX[7], shotY[7], degree1,
									AimMode.RAY, bulletSpeeds[2], true);
							shotCounts[2]++;
							elapsed[2] = 0;
							if (shotCounts[2] >= repeatCounts[2]) {
								timers[2] = 0;
								shotCounts[2] = 0;
							}
						}

					}
				}
			}
		}
			break;
		case ENEMY7: {
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					// i runs from 0 to 15 inclusive, giving 16 bullets at 180, 192 ... 360, with
					// the last folded to 0. Each angle is written to the log before it is folded.
					for (int i = 0; i <= 15; i++) {
						int tempAngle = 180 + i * 12;
						Logger.log(className,"enemy7degree:"+tempAngle);
						if (tempAngle >= 360) {
							tempAngle = tempAngle % 360;
						}
						stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], tempAngle,
								AimMode.RAY, bulletSpeeds[0], false);
					}
					shotCounts[0]++;
					elapsed[0] = 0;
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = 0;
						shotCounts[0] = 0;
						firstSide = Direction.NO;
					}
				}
			}
		}
			break;
		case ENEMY9: {
			fireRayPattern(delta);
		}
			break;
		case ENEMY11: {
			fireFanPattern(delta);
		}
			break;
		case ENEMY12:
		case ENEMY14: {
			fireSpiralPattern(delta);
		}
			break;
		case ENEMY15: {
			fireSlowPattern(delta);
		}
			break;
		case ENEMY23:
		case ENEMY24: {
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
							+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
							+ stage.playerPlane.getBounds().height / 2, shotX[0], shotY[0], false);
					if (degree < 0) {
						degree += 360;
					}
					// Five aimed bullets: the aimed angle, 3 degrees either side and 15 degrees
					// either side. Any value below 0 gets 360 added.
					float one = degree - 3;
					float two = degree + 3;
					float three = degree - 15;
					float four = degree + 15;

					if (one < 0) {
						one += 360;
					}
					if (two < 0) {
						two += 360;
					}
					if (three < 0) {
						three += 360;
					}
					if (four < 0) {
						four += 360;
					}

					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], one, AimMode.RAY,
							bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], two, AimMode.RAY,
							bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], degree,
							AimMode.RAY, bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], three,
							AimMode.RAY, bulletSpeeds[0], true);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[0], shotY[0], four, AimMode.RAY,
							bulletSpeeds[0], true);

					shotCounts[0]++;
					elapsed[0] = 0;
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = 0;
						shotCounts[0] = 0;
						firstSide = Direction.NO;
					}
				}
			}
		}
			break;
		case ENEMY17: {
			fireLaserPattern(delta);
		}
			break;
		case ENEMY19: {
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					// Each volley fires two drops at 270, plus 290 from point 0 and 250 from point
					// 1.
					stage.spawnEnemyBullet(BulletType.BULLET6, bulletGroups[0], shotX[0], shotY[0], 270, AimMode.RAY,
							bulletSpeeds[0], false);
					stage.spawnEnemyBullet(BulletType.BULLET6, bulletGroups[0], shotX[1], shotY[1], 270, AimMode.RAY,
							bulletSpeeds[0], false);
					stage.spawnEnemyBullet(BulletType.BULLET6, bulletGroups[0], shotX[0], shotY[0], 290, AimMode.RAY,
							bulletSpeeds[0], false);
					stage.spawnEnemyBullet(BulletType.BULLET6, bulletGroups[0], shotX[1], shotY[1], 250, AimMode.RAY,
							bulletSpeeds[0], false);
					shotCounts[0]++;
					elapsed[0] = 0;
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = 0;
						shotCounts[0] = 0;
					}
				}
			}
			if (timers[1] >= startTimes[1]) {
				updateBulletOrigins();
				elapsed[1] += delta;
				if (elapsed[1] >= intervals[1]) {
					// Volley n fires at angleA - 6n, so with angleA at 330 the run goes 330, 324,
					// 318 and on.
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[1], shotX[2], shotY[2],
							angleA - shotCounts[1] * 6, AimMode.RAY_Y, bulletSpeeds[1], false);
					shotCounts[1]++;
					elapsed[1] = 0;
					if (shotCounts[1] >= repeatCounts[1]) {
						timers[1] = 0;
						shotCounts[1] = 0;
						angleA = 330;
					}
				}
			}
		}
			break;
		case BOSS1: {
			// Normal BOSS1 cycle: 0 opens 1, 1 opens 2, and 2 opens 0. The break at the end of
			// this block skips the hard-mode cycle below.
			if (stage.progress.getLevel() < 25 && !spawnConfig.endless) {
				if (timers[0] >= startTimes[0]) {
					updateBulletOrigins();
					elapsed[0] += delta;
					if (elapsed[0] >= intervals[0]) {
						for (int i = 0; i < 5; i++) {
							stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[i], shotY[i], 240 + i * 15,
									AimMode.RAY_Y, bulletSpeeds[0], true);
						}
						shotCounts[0]++;
						elapsed[0] = 0;
						if (shotCounts[0] >= repeatCounts[0]) {
							timers[0] = -10000;
							// -0.0f equals 0 as a float, so this opens channel 1 just as a plain 0
							// would.
							timers[1] = -0.0f;
							shotCounts[0] = 0;
						}
					}
				}
				if (timers[1] >= startTimes[1]) {
					updateBulletOrigins();
					elapsed[1] += delta;
					if (elapsed[1] >= intervals[1]) {
						float srcX = 0, srcY = 0;
						// firstSide is NO after setType, so the first run uses point 6 and marks
						// RIGHT; the end-of-run toggle then sets LEFT. The next run uses point 5
						// and keeps LEFT until its toggle, so the side swaps each run.
						if (firstSide == Direction.LEFT) {
							srcX = shotX[5];
							srcY = shotY[5];
							firstSide = Direction.LEFT;
						} else {
							srcX = shotX[6];
							srcY = shotY[6];
							firstSide = Direction.RIGHT;
						}
						stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[1], srcX, srcY, angleA, AimMode.RAY,
								bulletSpeeds[1], false);
						angleA += 20;
						if (angleA >= 360) {
							angleA = angleA % 360;
						}
						shotCounts[1]++;
						// At the halfway volley (integer division, so volley 5 of 11) the gap
						// grows by 0.6 s, splitting the sweep in two.
						if (shotCounts[1] == repeatCounts[1] / 2) {
							elapsed[1] = -0.6f;
						} else {
							elapsed[1] = 0;
						}
						if (shotCounts[1] >= repeatCounts[1]) {
							timers[1] = -10000;
							timers[2] = -0.0f;
							shotCounts[1] = 0;
							if (firstSide == Direction.LEFT) {
								firstSide = Direction.RIGHT;
							} else {
								firstSide = Direction.LEFT;
							}
						}
					}
				}
				if (timers[2] >= startTimes[2]) {
					updateBulletOrigins();
					elapsed[2] += delta;
					if (elapsed[2] >= intervals[2]) {
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[2], shotX[7], shotY[7], 280,
								AimMode.RAY, bulletSpeeds[2], true);
						stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[2], shotX[8], shotY[8], 260,
								AimMode.RAY, bulletSpeeds[2], true);
						shotCounts[2]++;
						elapsed[2] = 0;
						if (shotCounts[2] >= repeatCounts[2]) {
							timers[2] = -10000;
							timers[0] = -0.0f;
							shotCounts[2] = 0;
						}
					}
				}
				break;
			}
			// Hard BOSS1, for level 25 or above or spawnConfig.endless, chains 0 to 1 to 2 and
			// back to 0 with richer volleys.
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					// Even volleys repeat the fixed five-way fan. Odd volleys fire five bullets
					// from the same points, aimed at the player's lower quarter as measured from
					// point 2, spanning aimed-10 to aimed+10 in 5-degree steps at one speed unit
					// faster.
					if (shotCounts[0] % 2 == 0) {
						for (int i = 0; i < 5; i++) {
							stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[i], shotY[i], 240 + i * 15,
									AimMode.RAY_Y, bulletSpeeds[0], true);
						}
					} else {
						float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
								+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
								+ stage.playerPlane.getBounds().height / 4, shotX[2], shotY[2], false) - 10;
						if (degree < 0) {
							degree += 360;
						}
						for (int i = 0; i < 5; i++) {
							stage.spawnEnemyBullet(BulletType.BULLET5, bulletGroups[0], shotX[i], shotY[i], degree + i * 5,
									AimMode.RAY_Y, bulletSpeeds[0] + 1, true);
						}
					}
					shotCounts[0]++;
					elapsed[0] = 0;
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = -10000;
						timers[1] = 0;
						shotCounts[0] = 0;
					}
				}
			}
			if (timers[1] >= startTimes[1]) {
				updateBulletOrigins();
				elapsed[1] += delta;
				if (elapsed[1] >= intervals[1]) {
					// The left point spins by angleA and the right by angleB, each 15 degrees per
					// volley, with the right one a speed unit slower.
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[1], shotX[5], shotY[5], angleA, AimMode.RAY,
							bulletSpeeds[1], false);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[1], shotX[6], shotY[6], angleB, AimMode.RAY,
							bulletSpeeds[1] - 1, false);
					angleA += 15;
					if (angleA >= 360) {
						angleA = angleA % 360;
					}
					angleB += 15;
					if (angleB >= 360) {
						angleB = angleB % 360;
					}
					shotCounts[1]++;
					elapsed[1] = 0;
					if (shotCounts[1] >= repeatCounts[1]) {
						timers[1] = -10000;
						timers[2] = 0;
						shotCounts[1] = 0;
					}
				}
			}
			if (timers[2] >= startTimes[2]) {
				updateBulletOrigins();
				elapsed[2] += delta;
				if (elapsed[2] >= intervals[2]) {
					stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[2], shotX[7], shotY[7], angleC, AimMode.RAY,
							bulletSpeeds[2], true);
					stage.spawnEnemyBullet(BulletType.BULLET2, bulletGroups[2], shotX[8], shotY[8], angleD, AimMode.RAY,
							bulletSpeeds[2], true);
					shotCounts[2]++;
					// Every fifth volley adds the reset pause and re-rolls both drop angles to a
					// value from 250 to 290.
					if (shotCounts[2] % 5 == 0) {
						elapsed[2] = resetTimes[2];
						angleC = MathUtils.random(250, 290);
						angleD = MathUtils.random(250, 290);
					} else {
						elapsed[2] = 0;
					}
					if (shotCounts[2] >= repeatCounts[2]) {
						timers[2] = -10000;
						timers[0] = 0;
						shotCounts[2] = 0;
					}
				}
			}
		}
			break;
		case BOSS2: {
			fireBurstPattern(delta);
		}
			break;
		case BOSS3: {
			// BOSS3 chain: 0 opens 1 a third of the way through its run, 1 opens 2 at its end, 2
			// opens 3 a third of the way through and 0 at its end, and 3 parks.
			if (timers[0] >= startTimes[0]) {
				updateBulletOrigins();
				elapsed[0] += delta;
				if (elapsed[0] >= intervals[0]) {
					// Two bullets per volley, each from a random one of the 12 wing points 0..11
					// at a random angle from 225 to 315.
					float tempAngle = MathUtils.random(225, 315);
					int index = MathUtils.random(0, 11);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[index], shotY[index], tempAngle,
							AimMode.RAY, bulletSpeeds[0], true);

					tempAngle = MathUtils.random(225, 315);
					index = MathUtils.random(0, 11);
					stage.spawnEnemyBullet(BulletType.BULLET4, bulletGroups[0], shotX[index], shotY[index], tempAngle,
							AimMode.RAY, bulletSpeeds[0], true);
					shotCounts[0]++;
					elapsed[0] = 0;
					// Opens channel 1 while channel 0 keeps firing. This needs repeatCounts[0] of
					// at least 3: below that the quotient is 0, and the count here is already at
					// least 1.
					if (shotCounts[0] == repeatCounts[0] / 3) {
						timers[1] = 0;
					}
					if (shotCounts[0] >= repeatCounts[0]) {
						timers[0] = -10000;
						shotCounts[0] = 0;
					}
				}
			}
			if (timers[1] >= startTimes[1]) {
				updateBulletOrigins();
				elapsed[1] += delta;
				if (elapsed[1] >= intervals[1]) {
					// Aimed from the centre point 12 using the player's centre, folded into
					// 0..360.
					float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
							+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
							+ stage.playerPlane.getBounds().height / 2, shotX[12], shotY[12], false);
					if (degree < 0) {
						degree += 360;
					}
					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[1], shotX[12], shotY[12], degree,
							AimMode.RAY, bulletSpeeds[1], true);
					stage.spawnEnemyBullet(BulletType.BULLET18, bulletGroups[1], shotX[12], shotY[12], degree,
							AimMode.RAY, bulletSpeeds[1], true);
					shotCounts[1]++;
					// Every fourth volley the gap stretches by the reset time.
					if (shotCounts[1] % 4 == 0) {
						elapsed[1] = resetTimes[1];
					} else {
						elapsed[1] = 0;
					}
					if (shotCounts[1] >= repeatCounts[1]) {
						timers[1] = -10000;
						timers[2] = 0;
						shotCounts[1] = 0;
					}
				}
			}
			if (timers[2] >= startTimes[2]) {
				updateBulletOrigins();
				elapsed[2] += delta;
				if (elapsed[2] >= intervals[2]) {
					// Same random scatter as channel 0, using BULLET8 and channel 2's speed and
					// group.
					float tempAngle = MathUtils.random(225, 315);
					int index = MathUtils.random(0, 11);
					stage.spawnEnemyBullet(BulletType.BULLET8, bulletGroups[2], shotX[index], shotY[index], tempAngle,
							AimMode.RAY, bulletSpeeds[2], true);

					tempAngle = MathUtils.random(225, 315);
					index = MathUtils.random(0, 11);
					stage.spawnEnemyBullet(BulletType.BULLET8, bulletGroups[2], shotX[index], shotY[index], tempAngle,
							AimMode.RAY, bulletSpeeds[2], true);
					shotCounts[2]++;
					// Opens channel 3 partway through the run, with the same requirement that
					// repeatCounts[2] be at least 3.
					if (shotCounts[2] == repeatCounts[2] / 3) {
						timers[3] = 0;
					}
					if (shotCounts[2] % 4 == 0) {
						elapsed[2] = resetTimes[2];
					} else {
						elapsed[2] = 0;
					}
					if (shotCounts[2] >= repeatCounts[2]) {
						timers[2] = -10000;
						timers[0] = 0;
						shotCounts[2] = 0;
					}
				}
			}
			if (timers[3] >= startTimes[3]) {
				updateBulletOrigins();
				elapsed[3] += delta;
				if (elapsed[3] >= intervals[3]) {
					float degree = AngleUtils.angleBetween(stage.playerPlane.getBounds().x
							+ stage.playerPlane.getBounds().width / 2, stage.playerPlane.getBounds().y
							+ stage.playerPlane.getBounds().height / 2, shotX[12], shotY[12], false);
					if (degree < 0) {
						degree += 360;
					}
					// One aimed BULLET7 per volley from point 12, in groups of four volleys
					// separated by the reset pause.
					stage.spawnEnemyBullet(BulletType.BULLET7, bulletGroups[3], shotX[12], shotY[12], degree,
							AimMode.RAY, bulletSpeeds[3], true);
					shotCounts[3]++;
					if (shotCounts[3] % 4 == 0) {
						elapsed[3] = resetTimes[3];
					} else {
						elapsed[3] = 0;
					}
					if (shotCounts[3] >= repeatCounts[3]) {
						timers[3] = -10000;
						shotCounts[3] = 0;
					}
				}
			}
		}
			break;
		case BOSS4: {
			fireRotatingPattern(delta);
		}
			break;
		case BOSS5: {
			fireSweepPattern(delta);
		}
			break;
		case BOSS10: {
			fireMixedPattern(delta);
		}
			break;
		case BOSS8: {
			fireRandomPattern(delta);
		}
			break;
		case BOSS13: {
			fireCirclePattern(delta);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Turns per-type pixel offsets into absolute origins measured from the image's lower-left
	 * corner. The firing code calls it before every tick of an open channel, because the image
	 * moves each frame. setType must size shotX and shotY for the indices written here.
	 */
	public void updateBulletOrigins() {
		switch (type) {
		case ENEMY2:
			shotX[0] = image.getX() +  59;
			shotY[0] = image.getY() + 23;
			break;
		case ENEMY4:
		case ENEMY5:
		case ENEMY6:
			shotX[0] = image.getX() + 45;
			shotY[0] = image.getY() + 42;

			shotX[1] = image.getX() + 52;
			shotY[1] = shotY[0];

			shotX[2] = image.getX() + 59;
			shotY[2] = shotY[0];

			shotX[3] = image.getX() + 66;
			shotY[3] = shotY[0];

			shotX[4] = image.getX() + 63;
			shotY[4] = shotY[0];

			shotX[5] = image.getX() + 59;
			shotY[5] = image.getY() + 17;

			shotX[6] = image.getX() + 44;
			shotY[6] = image.getY() + 17;

			shotX[7] = image.getX() + 75;
			shotY[7] = shotY[6];
			break;
		case ENEMY7:
			shotX[0] = image.getX() + 68;
			shotY[0] = image.getY() + 49;
			break;
		case ENEMY9:
			shotX[0] = image.getX() + 29;
			shotY[0] = image.getY() + 32;
			shotX[1] = image.getX() + 100;
			shotY[1] = shotY[0];
			break;
		case ENEMY11:
			shotX[0] = image.getX() + 21;
			shotY[0] = image.getY() + 37;
			shotX[1] = image.getX() + 98;
			shotY[1] = shotY[0];
			shotX[2] = image.getX() + 59;
			shotY[2] = image.getY() + 26;
			break;
		case ENEMY12:
		case ENEMY14:
			shotX[0] = image.getX() + 25;
			shotY[0] = image.getY() + 15;
			shotX[1] = image.getX() + 93;
			shotY[1] = shotY[0];
			break;
		case ENEMY15:
			// getWidth and getHeight return the image size, so this origin is the image centre.
			shotX[0] = image.getX() + getWidth() / 2;
			shotY[0] = image.getY() + getHeight() / 2;
			break;
		case ENEMY23:
		case ENEMY24:
			shotX[0] = image.getX() + 60;
			shotY[0] = image.getY() + 20;
			break;
		case ENEMY17:
			shotX[0] = image.getX() + 59;
			shotY[0] = image.getY() + 38;
			break;
		case ENEMY19:
			shotX[0] = image.getX() + 28;
			shotY[0] = image.getY() + 23;
			shotX[1] = image.getX() + 123;
			shotY[1] = shotY[0];
			shotX[2] = image.getX() + 76;
			shotY[2] = image.getY() + 6;
			break;
		case BOSS1:
			shotX[0] = image.getX() + 95;
			shotY[0] = image.getY() + 86;
			shotX[1] = image.getX() + 109;
			shotY[1] = shotY[0];
			shotX[2] = image.getX() + 124;
			shotY[2] = shotY[0];
			shotX[3] = image.getX() + 139;
			shotY[3] = shotY[0];
			shotX[4] = image.getX() + 155;
			shotY[4] = shotY[0];

			shotX[5] = image.getX() + 67;
			shotY[5] = image.getY() + 188;
			shotX[6] = image.getX() + 181;
			shotY[6] = shotY[5];

			shotX[7] = image.getX() + 92;
			shotY[7] = image.getY() + 36;
			shotX[8] = image.getX() + 157;
			shotY[8] = shotY[7];
			break;
		case BOSS2:
			shotX[0] = image.getX() + 95;
			shotY[0] = image.getY() + 116;

			shotX[1] = image.getX() + 154;
			shotY[1] = shotY[0];

			shotX[2] = image.getX() + 56;
			shotY[2] = image.getY() + 61;

			shotX[3] = image.getX() + 193;
			shotY[3] = shotY[2];

			shotX[4] = image.getX() + 105;
			shotY[4] = image.getY() + 30;

			shotX[5] = image.getX() + 144;
			shotY[5] = shotY[4];

			shotX[6] = image.getX() + 125;
			shotY[6] = image.getY() + 44;
			break;
		case BOSS3:
			shotX[0] = image.getX() + 41;
			shotY[0] = image.getY() + 74;
			shotX[1] = image.getX() + 55;
			shotY[1] = shotY[0];

			shotX[2] = image.getX() + 197;
			shotY[2] = shotY[0];
			shotX[3] = image.getX() + 211;
			shotY[3] = shotY[0];

			shotX[4] = image.getX() + 45;
			shotY[4] = image.getY() + 62;
			shotX[5] = image.getX() + 55;
			shotY[5] = shotY[4];

			shotX[6] = image.getX() + 197;
			shotY[6] = shotY[4];
			shotX[7] = image.getX() + 207;
			shotY[7] = shotY[4];

			shotX[8] = image.getX() + 48;
			shotY[8] = image.getY() + 51;

			shotX[9] = image.getX() + 55;
			shotY[9] = shotY[8];
			shotX[10] = image.getX() + 197;
			shotY[10] = shotY[8];
			shotX[11] = image.getX() + 204;
			shotY[11] = shotY[8];

			shotX[12] = image.getX() + 125;
			shotY[12] = image.getY() + 40;
			break;
		case BOSS4:
			shotX[0] = image.getX() + 53;
			shotY[0] = image.getY() + 31;
			shotX[1] = image.getX() + 194;
			shotY[1] = shotY[0];
			shotX[2] = image.getX() + 44;
			shotY[2] = image.getY() + 72;
			shotX[3] = image.getX() + 205;
			shotY[3] = shotY[2];
			shotX[4] = image.getX() + 125;
			shotY[4] = image.getY() + 5;
			shotX[5] = image.getX() + 125;
			shotY[5] = shotY[2] + 103;
			break;
		case BOSS5:
			shotX[0] = image.getX() + 122;
			shotY[0] = image.getY() + 192;

			// BOSS5's points 0 and 1 share the top spot, and 2 and 3 share the spot 48 px lower
			// (192 - 144).
			shotX[1] = shotX[0];
			shotY[1] = shotY[0];

			shotX[2] = shotX[0];
			shotY[2] = image.getY() + 144;

			shotX[3] = shotX[0];
			shotY[3] = shotY[2];
			break;
		case BOSS10:
			shotX[0] = image.getX() + 78;
			shotY[0] = image.getY() + 22;
			shotX[1] = image.getX() + 85;
			shotY[1] = image.getY() + 20;

			shotX[2] = image.getX() + 92;
			shotY[2] = image.getY() + 18;
			shotX[3] = image.getX() + 99;
			shotY[3] = image.getY() + 16;

			shotX[4] = image.getX() + 106;
			shotY[4] = image.getY() + 14;
			shotX[5] = image.getX() + 144;
			shotY[5] = shotY[4];

			shotX[6] = image.getX() + 151;
			shotY[6] = shotY[3];
			shotX[7] = image.getX() + 158;
			shotY[7] = shotY[2];

			shotX[8] = image.getX() + 165;
			shotY[8] = shotY[1];
			shotX[9] = image.getX() + 172;
			shotY[9] = shotY[0];

			// Points 10 and 11 are the outer pair used by BOSS10's fan channel; 12..17 are the
			// drop points and 18..19 the aimed pair.
			shotX[10] = image.getX() + 67;
			shotY[10] = image.getY() + 13;
			shotX[11] = image.getX() + 183;
			shotY[11] = shotY[10];

			shotX[12] = image.getX() + 78;
			shotY[12] = image.getY() + 72;
			shotX[13] = image.getX() + 83;
			shotY[13] = image.getY() + 44;

			shotX[14] = image.getX() + 88;
			shotY[14] = shotY[12];
			shotX[15] = image.getX() + 164;
			shotY[15] = shotY[12];

			shotX[16] = image.getX() + 149;
			shotY[16] = shotY[13];
			shotX[17] = image.getX() + 174;
			shotY[17] = shotY[12];

			shotX[18] = image.getX() + 50;
			shotY[18] = image.getY() + 42;
			shotX[19] = image.getX() + 200;
			shotY[19] = image.getY() + 42;

			// Point 20 is the single origin of BOSS10's two spinning-cross channels.
			shotX[20] = image.getX() + 124;
			shotY[20] = image.getY() + 69;
			break;
		case BOSS8:
			shotX[0] = image.getX() + 84;
			shotY[0] = image.getY() + 65;
			shotX[1] = image.getX() + 92;
			shotY[1] = shotY[0];
			shotX[2] = image.getX() + 89;
			shotY[2] = image.getY() + 59;
			shotX[3] = image.getX() + 158;
			shotY[3] = shotY[0];
			shotX[4] = image.getX() + 165;
			shotY[4] = shotY[0];
			shotX[5] = image.getX() + 161;
			shotY[5] = shotY[1];

			shotX[6] = image.getX() + 91;
			shotY[6] = image.getY() + 42;
			shotX[7] = image.getX() + 92;
			shotY[7] = image.getY() + 32;
			shotX[8] = image.getX() + 157;
			shotY[8] = shotY[6];
			shotX[9] = image.getX() + 158;
			shotY[9] = shotY[7];

			shotX[10] = image.getX() + 97;
			shotY[10] = image.getY() + 14;
			shotX[11] = image.getX() + 97;
			shotY[11] = image.getY() + 7;
			shotX[12] = image.getX() + 152;
			shotY[12] = shotY[10];
			shotX[13] = image.getX() + 151;
			shotY[13] = shotY[11];

			shotX[14] = image.getX() + 77;
			shotY[14] = image.getY() + 99;
			shotX[15] = image.getX() + 44;
			shotY[15] = image.getY() + 60;
			shotX[16] = image.getX() + 172;
			shotY[16] = shotY[14];
			shotX[17] = image.getX() + 205;
			shotY[17] = shotY[15];
			break;
		case BOSS13:
			shotX[0] = image.getX() + 49;
			shotY[0] = image.getY() + 38;
			shotX[1] = image.getX() + 206;
			shotY[1] = shotY[0];
			shotX[2] = image.getX() + 126;
			shotY[2] = image.getY() + 6;
			// BOSS13's point 3 is the image centre, used by the aimed channel and the eight-way
			// pairs.
			shotX[3] = image.getX() + image.getWidth() / 2;
			shotY[3] = image.getY() + image.getHeight() / 2;
			break;
		default:
			break;
		}
	}

	/**
	 * Lets MovePathController work out this frame's velocity, then moves the image, bounds and
	 * hitBox by the same amount so they stay aligned. The velocity is applied as it stands, with
	 * no delta factor, so speed is per frame.
	 */
	public void updateMovement() {
		switch (type) {
		case ENEMY15:
			mover.updateAimed(hitBox, spawnConfig.width, frozen);
			// ENEMY15 spins 5 degrees per frame about its centre, reset to 0 when it reaches 360.
			angleA = angleA + 5;
			if (angleA >= 360) {
				angleA = 0f;
			}
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			image.setRotation(angleA);
			break;
		case ENEMY23:
		case ENEMY24:
			// Unfrozen ENEMY23 and ENEMY24 follow the horizontal path from their fixed start;
			// frozen ones use the general movement.
			if (!frozen) {
				mover.updateHorizontal(hitBox, spawnConfig.width, spawnConfig.height);
			} else {
				mover.updateMovement(hitBox, spawnConfig.width, spawnConfig.height);
			}
			break;
		default:
			mover.updateMovement(hitBox, spawnConfig.width, spawnConfig.height);
			break;
		}
		float velX = mover.getVelocityX();
		float velY = mover.getVelocityY();
		image.translate(velX, velY);

		this.bounds.y = this.bounds.y + velY;
		this.bounds.x = this.bounds.x + velX;

		this.hitBox.x = this.hitBox.x + velX;
		this.hitBox.y = this.hitBox.y + velY;

		// deactivate once fully off the bottom or above the top of the screen
		if (image.getY() + image.getHeight() * image.getScaleY() < 0 || image.getY() > 800) {
			this.setActive(false);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// finished hides the sprite image once the explosion covers it.
		if (!finished) {
			image.draw(batch, parentAlpha);
			drawOverlay(batch, parentAlpha);
		}
		switch (stage.state) {
		case PLAY:
			if (getHealth() > 0) {
				updateMovement();
				// A slow pauses only firing: movement continues, and the channel timers do not
				// advance. The firing schedule therefore resumes where it stopped once slowTimer
				// reaches slowDuration.
				if (!slowed) {
					updateAndFire(Gdx.graphics.getDeltaTime());
				} else {
					slowTimer += Gdx.graphics.getDeltaTime();
					if (slowTimer >= slowDuration) {
						slowed = false;
					}
				}
			}
			break;
		default:
			break;
		}
		// Entity's draw runs in every game state, after this enemy's own update.
		super.draw(batch, parentAlpha);
	}

	/**
	 * Size and position come from the image rather than the Actor fields, so everything that
	 * queries this enemy follows the image.
	 */
	@Override
	public float getHeight() {
		return image.getHeight();
	}

	@Override
	public float getWidth() {
		return image.getWidth();
	}

	@Override
	public float getX() {
		return image.getX();
	}

	@Override
	public float getY() {
		return image.getY();
	}

	/**
	 * Bosses get eight explosion entries starting 0.3 s apart, the last 2 s in, with random
	 * offsets inside the image shrunk by 30 px at each side and 20 px at top and bottom; the first
	 * sits at the centre. Other types get one centred entry.
	 */
	public void initAnimFrames() {
		if (type.isBossType()) {
			frameTimes = new float[] { 0, -0.3f, -0.6f, -0.9f, -1.2f, -1.5f, -1.8f, -2 };
			frameOffsetX = new float[8];
			frameOffsetY = new float[8];
			frameOffsetX[0] = 0;
			frameOffsetY[0] = 0;
			float radiusX = image.getWidth() / 2 - 30;
			float radiusY = image.getHeight() / 2 - 20;
			for (int i = 1; i < frameOffsetX.length; i++) {
				frameOffsetX[i] = MathUtils.random(-radiusX, radiusX);
				frameOffsetY[i] = MathUtils.random(-radiusY, radiusY);
			}
			animTime = 0;
		} else {
			frameTimes = new float[1];
			frameOffsetX = new float[1];
			frameOffsetY = new float[1];
			frameOffsetX[0] = 0;
			frameOffsetY[0] = 0;
		}

	}

	/**
	 * Reports a hit when the point lies inside the tighter bounds box; otherwise it falls back to
	 * Actor's normal test.
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (bounds.contains(x, y)) {
			return this;
		} else {
			return super.hit(x, y, touchable);
		}
	}

	public final EnemyType getType() {
		return type;
	}

	public final boolean isBoss() {
		return type.isBossType();
	}

	/**
	 * Marks the enemy frozen and turns off the mover's idle behaviour. frozen stays set until
	 * reset runs or setType changes the type.
	 */
	public final void freeze() {
		this.frozen = true;
		mover.setIdleEnabled(!frozen);
	}

	/**
	 * Centre of the full-image hit box, which moves with the image in updateMovement.
	 */
	@Override
	public final float getCenterX() {
		return hitBox.x + hitBox.width / 2;
	}

	@Override
	public final float getCenterY() {
		return hitBox.y + hitBox.height / 2;
	}

	/**
	 * Starts or restarts a slow of slowDuration seconds; calling it again during a slow restarts
	 * the count.
	 */
	public final void startSlow() {
		this.slowed = true;
		this.slowTimer = 0;
	}

	/**
	 * Clears the explosion, freeze and slow flags and re-enables collision. The three channel
	 * arrays that firing writes are re-bound to spawnConfig's arrays; the other channel arrays
	 * stay as setType bound them.
	 */
	@Override
	public void reset() {
		super.reset();
		finished = false;
		frozen = slowed = false;
		setCollidable(true);
		timers = spawnConfig.offsets;
		elapsed = spawnConfig.cooldowns;
		shotCounts = spawnConfig.timers;
	}
}
