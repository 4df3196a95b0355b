/*
 * Implements the player's ship as a scene actor that draws itself, fires, takes hits and runs its
 * own timers inside each draw call. updatePlaneType reads the selected ship and its level from
 * Prefs, then sets the sprite, maximum health, side-shot rate, attack power, position and
 * collision rectangles. Until it runs, planeRegion is null, so it must come before draw, reset,
 * startInvincibility and centerPlane. Each frame, draw clips and renders the beam and spawns
 * bullets through the GameScreen, following weaponController's phase and subPhase and the ship
 * type. Its timers advance only while the game state is PLAY, so a pause freezes firing,
 * animations and invincibility.
 */
package com.solnefen.fight2014.boss;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.BulletType2;
import com.solnefen.fight2014.data.GameStates.PlaneType;
import com.solnefen.fight2014.data.GameStates.GameState;

public class UserPlane extends Entity {
	public final String tag = UserPlane.class.getName();
	
	/**
	 * posX/posY are the ship's bottom-left drawing position; originX/originY are copied from it in
	 * updatePlaneType and centerPlane.
	 */
	float posX, posY, originX, originY;
	/**
	 * Firing cycle: wait until fireTimer reaches fireDelay, fire burstCount volleys spaced by
	 * shotInterval, then restart the wait.
	 */
	float fireTimer;
	float fireDelay;
	int burstCount;
	int shotCounter;	
	ClickListener touchListener = new PlaneDragListener(this);
	float shotTimer;
	float shotInterval;
	/**
	 * Clock for the bruise and death animations; it advances only during PLAY.
	 */
	private float stateTime;
	/**
	 * One beam background per weaponLevel 1 to 4, indexed weaponLevel - 1.
	 */
	TextureRegion[] bulletBgRegions;
	Rectangle bulletBounds;
	/**
	 * Drawn beam length: bulletBounds.height cut down to the nearest obstacle by updateBounds.
	 */
	private float bulletHeight;
	int weaponLevel;
	float flameTime;
	GameScreen game;
	AssetStore planeAtlas = null, effectAtlas = null;
	private TextureRegion planeRegion;		
	private PlaneType planeType;
	private boolean invincible = false;
	/**
	 * During the warning period the shield is hidden for 0.2 s, then shown for 0.2 s, repeating.
	 */
	private final float flashInterval = 0.2f;
	private TextureRegion shieldRegion;	
	/**
	 * shieldX/shieldY place the shield sprite relative to the ship; shieldHitWidth/Height size the
	 * collision rectangle while invincible.
	 */
	private float shieldX, shieldY, shieldHitHeight, shieldHitWidth;
	private float invincibleTimer = 0;
	private float invincibleDuration, invincibleWarnTime;	
	private Animation deathAnim;
	/**
	 * Start times of the death and bruise animations; -1 means none is playing, and reset sets
	 * both to -1.
	 */
	private float deathStartTime;
	private float bruiseStartTime;
	private Animation bruiseAnim;
	private Animation flameAnim;	
	private TextureRegion[] bruiseFrames;
	PhaseController weaponController;
	/**
	 * For the first second of draw calls only the ship sprite is drawn, with no firing or timers.
	 */
	private float introTime = 0f;
	private float blinkTimer = 0;
	private float sideShotTimer;
	private float sideShotInterval;
	private int attackPower;
	private float hitboxHeight = 0;
	private float hitboxWidth = 0;
	/**
	 * Set when the death animation finishes; it also stops the invincibility shield from being
	 * drawn.
	 */
	private boolean bruiseDone;
	/**
	 * PLANE3 side shots alternate between an outer and an inner pair; this flag picks the next
	 * pair.
	 */
	boolean sideLeft = true;
	private TextureRegion tagRegion;
	/**
	 * Despite the name, these offsets centre tagRegion on the ship, not the shield.
	 */
	private float shieldOffsetX;
	private float shieldOffsetY;
	private boolean showShield;

	public UserPlane(GameScreen game) {
		this.game = game;
		planeAtlas = Assets.getPlaneAtlas();
		effectAtlas = Assets.getEffectAtlas(); 	
		deathAnim = EffectAnimations.getExplodeMidAnim();		
		bruiseFrames = new TextureRegion[10];
		for (int i=0;i<10;i++) {
			// %02d gives two-digit names, so frames fly_bruise01 to fly_bruise10 are loaded.
			bruiseFrames[i] = effectAtlas.getRegion("fly_bruise" + String.format("%02d", (i + 1)));
		}
		// 10 frames of 0.02 s give a 0.2 s flash; NORMAL mode plays once, so isAnimationFinished
		// can end it in draw.
		bruiseAnim = new Animation(0.02f, bruiseFrames);
		bruiseAnim.setPlayMode(Animation.NORMAL);
		flameAnim = EffectAnimations.getLaserAnim(); 
		bulletBgRegions = new TextureRegion[4];
		bulletBgRegions[0] = planeAtlas.getRegion("bullet25_bg");	
		bulletBgRegions[1] = planeAtlas.getRegion("bullet26_bg");	
		bulletBgRegions[2] = planeAtlas.getRegion("bullet27_bg");	
		bulletBgRegions[3] = planeAtlas.getRegion("bullet28_bg");			
		bulletBounds = new Rectangle();
		weaponController = new PhaseController(this);
		weaponController.reset();
		hitBox = new Rectangle();
		shieldRegion = planeAtlas.getRegion("shield");
		tagRegion = planeAtlas.getRegion("userplane_heti_tag");
	}

	/**
	 * Sets the beam's x for the current weaponLevel (level 0 leaves x unchanged) and puts y 40
	 * above the ship. It then cuts the beam length to the smallest vertical gap reported by the
	 * obstacles that apply to the current level. Levels 7/22/37 check enemy planes and
	 * shield-controller enemies, levels 14/29/44 check active missiles, and every other level
	 * checks enemy planes and aerolites.
	 */
	void updateBounds() {
		switch (weaponLevel) {
			case 1: bulletBounds.x = 61f + posX; break;
			case 2: bulletBounds.x = posX + 53f; break;
			case 3: bulletBounds.x = 60f + posX; break;
			case 4: bulletBounds.x = posX + 53f; break;
		}
		
		bulletBounds.y = 40f + posY;
		// Starts from the full height and keeps the minimum. For example, a height of 700 with
		// gaps of 450 and 300 ends at 300.
		bulletHeight = bulletBounds.height;
		float staticGap;		
		switch (game.progress.getLevel()) {
			case 7:
			case 22:
			case 37:
				for (EnemyActor p : game.enemyPlanes) {
					staticGap = p.getVerticalGap(bulletBounds);
					bulletHeight = (bulletHeight > staticGap ? staticGap : bulletHeight);
					
				}
				for (EnemyFly p : game.shieldController.getEnemies()) {
					staticGap = p.getVerticalGap(bulletBounds);
					bulletHeight = (bulletHeight > staticGap ? staticGap : bulletHeight);
					
				}
				break;
			case 14:
			case 29:
			case 44:
				for (Enemy p : game.missileSpawner.activeMissiles) {
					staticGap = p.getVerticalGap(bulletBounds);
					bulletHeight = (bulletHeight > staticGap ? staticGap : bulletHeight);
				}
				break;
			default:
				for (EnemyActor p : game.enemyPlanes) {
					staticGap = p.getVerticalGap(bulletBounds);
					bulletHeight = (bulletHeight > staticGap ? staticGap : bulletHeight);		
				}
				

				for (Object p : game.aerolites) {
					// Every element of aerolites must be an ObstacleSprite, or the cast throws
					// ClassCastException.
					staticGap = ((ObstacleSprite) p).getVerticalGap(bulletBounds);	
					bulletHeight = (bulletHeight > staticGap ? staticGap : bulletHeight);		
				}
				break;

		}		
		
	}

	/**
	 * A hit on a ship already at zero health only clears the bruise marker, and hits while
	 * invincible are ignored. Otherwise the damage is applied with a sound and a 15 ms vibration.
	 * A fatal hit records the death start once and calls useBlood. A survived hit starts the
	 * bruise flash only if none is playing, so rapid hits do not restart it.
	 */
	@Override
	public final void takeDamage(float damage) {
		if (getHealth() <= 0) {
			bruiseStartTime = -1;
		} else if (!invincible) {
			super.takeDamage(damage);
			SoundPlayer.play("user_plane_bruise");
			Gdx.input.vibrate(15);
			if (getHealth() <= 0 && deathStartTime == -1) {
				deathStartTime = stateTime;
			}
			if (getHealth() > 0 && bruiseStartTime == -1) {
				bruiseStartTime = stateTime;
			}
			if (getHealth() <= 0) {
				game.useBlood();
			}
		}		
	}

	/**
	 * Makes the ship invincible for duration seconds and swaps in a shield-sized collision
	 * rectangle, centred horizontally and starting at posY; draw restores the normal box after
	 * duration. The warning blink starts 2 s before the end, so reset's duration of 2 gives a
	 * warning time of 0 and the shield blinks for the whole period.
	 */
	public final void startInvincibility(int duration) {
		invincibleTimer = 0;
		blinkTimer = 0;
		invincible = true;
		invincibleDuration = duration;
		invincibleWarnTime = invincibleDuration - 2f;	
		bounds.set(posX + (planeRegion.getRegionWidth() - shieldHitWidth) / 2, posY, shieldHitWidth, shieldHitHeight);
	}

	/**
	 * Plays the death explosion centred on the ship, timed by stateTime. When it ends, it sets
	 * bruiseDone and clears deathStartTime so the explosion is not replayed.
	 */
	@Override
	public final void drawExplosion(SpriteBatch batch) {
		if (deathStartTime != -1) {
			if (!deathAnim.isAnimationFinished(stateTime - deathStartTime)) {
				TextureRegion frame = deathAnim.getKeyFrame(stateTime
						- deathStartTime);
				batch.draw(frame, posX + planeRegion.getRegionWidth() / 2
						- frame.getRegionWidth() / 2, posY
						+ planeRegion.getRegionHeight() / 2
						- frame.getRegionHeight() / 2);
			} else {
				bruiseDone = true;
				deathStartTime = -1;
			}
		}
	}
	
	public final void setShowShield(boolean show) {
		this.showShield = show;
	}

	/**
	 * A collision counts only when the ship is not invincible, the other entity is not a boss
	 * EnemyActor, is not blinking, overlaps bounds and still has health. Each side then takes the
	 * other's getSpawnInterval as damage. The other entity starts blinking, which excludes it from
	 * further collisions until the blink ends.
	 */
	public final boolean collideWith(Entity collideEntity) {
		if (!invincible) {
			if (!(collideEntity instanceof EnemyActor && ((EnemyActor) collideEntity).isBoss()) && !collideEntity.isBlinking() && this.bounds.overlaps(collideEntity.getBounds()) && collideEntity.getHealth() > 0) {
				takeDamage(collideEntity.getSpawnInterval());
				collideEntity.takeDamage(getSpawnInterval());				
				collideEntity.startBlink();
				return true;
			}
		}
		return false;
	}

	/**
	 * Raises the weapon phase by one and records level as the subPhase; weaponLevel itself is not
	 * changed here. If the same subPhase is picked again, the phase is capped at 3, e.g. phase 2
	 * becomes 3. If a different subPhase is picked, the phase is held at 2: phase 3 becomes 4,
	 * then 2.
	 */
	public final void setWeaponLevel(int level) {
		weaponController.phase++;		
		if (level == weaponController.subPhase) {
			if (weaponController.phase > 3) {
				weaponController.phase = 3;
			}
		} else {
			if (weaponController.phase >= 3) {
				weaponController.phase = 2;
			}
		}
		weaponController.subPhase = level;
		weaponController.update();	
	}
	
	public final PlaneType getPlaneType() {
		return planeType;
	}
	
	/**
	 * Rebuilds the ship only when the selected plane differs from the current one, so repeated
	 * calls are cheap. The stored level string is parsed and used as an index into the per-ship
	 * health table from GameConfig.
	 */
	public final void updatePlaneType() {
		Prefs.open((Context) Gdx.app);
		if (Prefs.getSelectedPlane() != planeType) {
			Logger.log(tag, "getBlood before" + getHealth());
			planeType = Prefs.getSelectedPlane();
			int planeLevel = Integer.valueOf(Prefs.getPlaneLevel(planeType.getId()));	
			Prefs.close();
			switch (planeType) {
				case PLANE1:
					planeRegion = planeAtlas.getRegion("plane1");
					setMaxHealth(GameConfig.planeHealthsB[planeLevel]);
					sideShotInterval = 0.3f;
					sideShotTimer = 0;
					// Attack power grows with level, e.g. PLANE1 at level 2 gives 30 + 8 * 2 = 46.
					attackPower = 30 + 8 * planeLevel;
					break;
				case PLANE2:
					planeRegion = planeAtlas.getRegion("plane3");
					setMaxHealth(GameConfig.planeHealthsC[planeLevel]);
					sideShotInterval = 0.4f;
					sideShotTimer = 0;
					attackPower = 40 + 8 * planeLevel;
					sideLeft = true;
					break;
				case PLANE3:
					planeRegion = planeAtlas.getRegion("plane2");
					setMaxHealth(GameConfig.planeHealthsD[planeLevel]);
					sideShotInterval = 0.4f;
					sideShotTimer = 0;
					attackPower = 30 + 5 * planeLevel;
					sideLeft = true;
					break;
				case PLANE4:
					planeRegion = planeAtlas.getRegion("plane4");
					setMaxHealth(GameConfig.planeHealthsE[planeLevel]);
					sideShotInterval = 0.4f;
					sideShotTimer = 0;
					attackPower = 80 + 10 * planeLevel;
					sideLeft = true;
					break;
				case PLANE5:
					planeRegion = planeAtlas.getRegion("plane5");
					setMaxHealth(GameConfig.planeHealthsF[planeLevel]);
					sideShotInterval = 0.5f;
					sideShotTimer = 0;	
					attackPower = 100 + 10 * planeLevel;
					break;
			}	
			// Integer division centres the sprite on a 480-wide screen, e.g. a width of 151 gives
			// x = 164.
			posX = (480 - planeRegion.getRegionWidth()) / 2;
			posY = 30f;
			hitboxHeight = 36f;
			hitboxWidth = 30f;
			Logger.log(tag, "convoyAtk" + attackPower);
			shieldX = (planeRegion.getRegionWidth() 
					- shieldRegion.getRegionWidth()) / 2;
			// The shield's top sits 8 units above the ship's top.
			shieldY = planeRegion.getRegionHeight()
					- shieldRegion.getRegionHeight() + 8;
			// With posY at 30, the height works out to shieldY + shield height, which is the ship
			// height plus 8.
			shieldHitHeight = posY + shieldY + shieldRegion.getRegionHeight() - 30f;
			shieldHitWidth = shieldRegion.getRegionWidth();
			// The normal collision box is a 30 x 36 rectangle centred on the sprite, much smaller
			// than the picture.
			bounds.set(posX + (planeRegion.getRegionWidth() - hitboxWidth) / 2,
					posY + (planeRegion.getRegionHeight() - hitboxHeight) / 2, hitboxWidth, hitboxHeight);
			originX = posX;
			originY = posY;
			hitBox.x = posX;
			hitBox.y = posY;
			hitBox.width = planeRegion.getRegionWidth();
			hitBox.height = planeRegion.getRegionHeight();
			shieldOffsetX = (planeRegion.getRegionWidth() - tagRegion.getRegionWidth()) / 2;
			shieldOffsetY = (planeRegion.getRegionHeight() - tagRegion.getRegionHeight()) / 2;
			addListener(touchListener);
			// The health bar is refreshed because setMaxHealth may have changed the ratio.
			game.updateBloodBar(getHealthRatio());
			Logger.log(tag, "getBlood after" + getHealth());
		}
	}

	/**
	 * Within one draw call the steps run in this order. First the phase-3 timer is updated and the
	 * beam, its impact flame, the ship and the tag are drawn. Then, during PLAY, the bruise flash
	 * plays and bullets spawn. Last, the invincibility shield is handled, and then the base draw
	 * runs.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		introTime += Gdx.graphics.getDeltaTime();
		if (introTime < 1f) {
			batch.draw(planeRegion, posX, posY);
		} else {
			if (getHealth() > 0) {
				if (!disabled) {
					// Phase 3 lasts 15 s of PLAY time, then falls back to phase 2 and reapplies
					// the controller settings.
					if (weaponController.phase == 3) {
						if (game.state == GameState.PLAY) {
							weaponController.timer += Gdx.graphics.getDeltaTime();
						}
						if (weaponController.timer > 15f) {
							weaponController.timer = 0;
							weaponController.phase = 2;
							weaponController.update();
						}
					}
					switch (weaponLevel) {
						case 1:
							// updateBounds runs before each draw so the beam follows the ship and
							// is re-clipped every frame.
							updateBounds();
							batch.draw(bulletBgRegions[0], bulletBounds.x, bulletBounds.y,
									bulletBounds.width, bulletHeight);
							break;
						case 2:
							updateBounds();
							batch.draw(bulletBgRegions[1], bulletBounds.x, bulletBounds.y,
									bulletBounds.width, bulletHeight);
							break;
						case 3:
							updateBounds();
							batch.draw(bulletBgRegions[2], bulletBounds.x, bulletBounds.y,
									bulletBounds.width, bulletHeight);
							break;
						case 4:
							updateBounds();
							batch.draw(bulletBgRegions[3], bulletBounds.x, bulletBounds.y,
									bulletBounds.width, bulletHeight);
							break;
					}

					if (weaponLevel > 0) {
						if (game.state == GameState.PLAY) {
							flameTime += Gdx.graphics.getDeltaTime();
						}
						// The impact flame is drawn only when the beam end lies below y 800, that
						// is, when an obstacle has cut the beam short.
						if (bulletBounds.y + bulletHeight < 800f) {
							TextureRegion frame = flameAnim.getKeyFrame(flameTime);
							batch.draw(frame, bulletBounds.x + bulletBounds.width / 2 - frame.getRegionWidth() / 2 + 7, bulletBounds.y + bulletHeight - frame.getRegionHeight() / 2);						
						}
					}		
				}
				batch.draw(planeRegion, posX, posY);
				if (showShield) {
					batch.draw(tagRegion, posX + shieldOffsetX, posY + shieldOffsetY);				
				}
			}

			if (game.state == GameState.PLAY) {
				stateTime += Gdx.graphics.getDeltaTime();
				if (bruiseStartTime != -1) {
					if (!bruiseAnim.isAnimationFinished(stateTime
							- bruiseStartTime)) {
						TextureRegion frame = bruiseAnim
								.getKeyFrame(stateTime - bruiseStartTime);
						batch.draw(frame, posX + planeRegion.getRegionWidth()
								/ 2 - frame.getRegionWidth() / 2, posY
								+ planeRegion.getRegionHeight() / 2
								- frame.getRegionHeight() / 2);
					} else {
						bruiseStartTime = -1;
					}
				}
				float delta;
				if (getHealth() > 0) {
					delta = Gdx.graphics.getDeltaTime();	
					if (!this.disabled) {
					// fireTimer grows every frame. Once it reaches fireDelay, shotTimer spaces the
					// volleys. For example, with burstCount 3 the ship fires three volleys, then
					// waits fireDelay again.
					fireTimer += delta;
					float[] offsets;
					switch (weaponController.phase) {
					case 1:	
						if (fireTimer >= fireDelay) {
							shotTimer += delta;
							if (shotTimer >= shotInterval) {
								// Phase 1 fires three straight bullets 20 units apart at speed 15.
								offsets = new float[]{ 56f + posX,
										76f + posX,
										96f + posX };		
								float pipeY = posY + 60f;
								for (float offsetX : offsets) {
									game.spawnUserBullet(BulletType2.MAIN_BULLET9, offsetX, pipeY, 0, 15f);
								}		
								shotCounter++;
								shotTimer = 0;
								if (shotCounter >= burstCount) {
									shotCounter = 0;
									fireTimer = 0;
								}
							}
						}
						break;
					case 2:
						switch (weaponController.subPhase) {
						case 0: //phase 2-1
							if (fireTimer >= fireDelay) {
								shotTimer += delta;
								if (shotTimer >= shotInterval) {
									// Phase 2-1 widens to four straight bullets at speed 17.
									offsets = new float[]{ 45f + posX,
											65f + posX ,
											85f + posX,
											105f + posX };		
									float pipeY = posY + 60f;
									for (float offsetX : offsets) {
										game.spawnUserBullet(BulletType2.MAIN_BULLET9, offsetX, pipeY, 0, 17f);
									}		
									shotCounter++;
									shotTimer = 0;
									if (shotCounter >= burstCount) {
										shotCounter = 0;
										fireTimer = 0;
									}
								}
							}
							break;
						case 1:	//phase 2-2
							if (fireTimer >= fireDelay) {
								shotTimer += delta;
								if (shotTimer >= shotInterval) {
									offsets = new float[]{ 55.5f + posX,
											68.5f + posX ,
											76.5f + posX,
											89.5f + posX };		
									float pipeY = posY + 40f;
									// The angles fan out symmetrically around straight up (90), 10
									// degrees apart.
									float[] angles = new float[]{ 105f, 95f, 85f, 75f };
									for (int i=0;i<offsets.length;i++) {																			
										game.spawnUserBullet(BulletType2.MAIN_BULLET11, offsets[i], pipeY, angles[i], 15f);
									}		
									shotCounter++;
									shotTimer = 0;
									if (shotCounter >= burstCount) {
										shotCounter = 0;
										fireTimer = 0;
									}
								}
							}
							break;
						case 2:
							//phase 2-3
							if (fireTimer >= fireDelay) {
								float offsetX = 88f + posX;							
								float pipeY = 80f + posY;			
								// Fires one bullet per fireDelay, with no burst, and passes the
								// beam width to the spawn call.
								game.spawnUserBulletWithAngle(BulletType2.MAIN_BULLET30, offsetX, pipeY, 0, 20f, bulletBounds.width);
								fireTimer = 0;
							}
							break;
						case 3: //phase 2-4
							if (fireTimer >= fireDelay) {
								float offsetX = 88f + posX;							
								float pipeY = 80f + posY;			
								game.spawnUserBulletWithAngle(BulletType2.MAIN_BULLET30, offsetX, pipeY, 0, 20f, bulletBounds.width);
								fireTimer = 0;
							}
							break;
						}
						break;
					case 3:
					//phase 3
						switch (weaponController.subPhase) {
						case 0:
							if (fireTimer >= fireDelay) {
								shotTimer += delta;
								if (shotTimer >= shotInterval) {
									offsets = new float[]{ 
											40.5f + posX,
											60.5f + posX ,
											80.5f + posX,
											100.5f + posX
									};		
									float pipeY = posY + 40f;
									for (float offsetX : offsets) {
										// Phase 3-1 fires four straight bullets of a stronger type
										// at speed 18.
										game.spawnUserBullet(BulletType2.MAIN_BULLET19, offsetX, pipeY, 0, 18f);
									}		
									shotCounter++;
									shotTimer = 0;
									if (shotCounter >= burstCount) {
										shotCounter = 0;
										fireTimer = 0;
									}
								}
							}
							break;

						case 1:
							//phase 3-2
							if (fireTimer >= fireDelay) {
								shotTimer += delta;
								if (shotTimer >= shotInterval) {
									offsets = new float[]{ 55f + posX,
											65f + posX ,
											75f + posX,
											85f + posX };		
									float pipeY = posY + 40f;
									float[] angles = new float[]{ 105f, 95f, 85f, 75f };
									for (int i=0;i<offsets.length;i++) {																			
										game.spawnUserBullet(BulletType2.MAIN_BULLET16, offsets[i], pipeY, angles[i], 20f);
									}		
									shotCounter++;
									shotTimer = 0;
									if (shotCounter >= burstCount) {
										shotCounter = 0;
										fireTimer = 0;
									}
								}
							}
							break;
						case 2:
							//phase 3-3
							if (fireTimer >= fireDelay) {
								float offsetX = 88f + posX;							
								float pipeY = 80f + posY;			
								game.spawnUserBulletWithAngle(BulletType2.MAIN_BULLET30, offsetX, pipeY, 0, 20f, bulletBounds.width);
								fireTimer = 0;
							}
							break;
						case 3:
							//phase 3-4
							if (fireTimer >= fireDelay) {
								float offsetX = 88f + posX;							
								float pipeY = 80f + posY;			
								game.spawnUserBulletWithAngle(BulletType2.MAIN_BULLET30, offsetX, pipeY, 0, 20f, bulletBounds.width);
								fireTimer = 0;
							}
							break;					
						}
						break;				
					}				
						// Side shots run separately from the main weapon phase, once every
						// sideShotInterval seconds.
						sideShotTimer += delta;
						if (sideShotTimer >= sideShotInterval) {
							sideShotTimer = 0;
							float offsetX, offsetY;
							switch (planeType) {
								case PLANE1:
									offsetX = 3f + posX;
									float offsetX2 = posX
											+ 138f;
									offsetY = 35f + posY;
						
									// PLANE1 fires two homing bullets from each wing, at angles 80
									// and 100.
									game.spawnHomingBullet(BulletType2.SIDE_BULLET3,
											offsetX, offsetY, 80f,
											attackPower);
									game.spawnHomingBullet(BulletType2.SIDE_BULLET3,
											offsetX, offsetY, 100f,
											attackPower);
									game.spawnHomingBullet(BulletType2.SIDE_BULLET3,
											offsetX2, offsetY, 80f,
											attackPower);
									game.spawnHomingBullet(BulletType2.SIDE_BULLET3,
											offsetX2, offsetY, 100f,
											attackPower);						
									break;
								case PLANE2:
									offsetY = 35f + posY;
									offsetX = posX - 19f;
									game.spawnHomingBulletWithFlag(BulletType2.SIDE_BULLET31, offsetX, offsetY, 90, 
											attackPower, true);
									offsetX = posX + 111f;
									game.spawnHomingBulletWithFlag(BulletType2.SIDE_BULLET31, offsetX, offsetY, 90, 
											attackPower, true);									
									break;							
								case PLANE3:
									offsetY = 30f + posY;
									// Each side volley swaps between the outer wing points (-4 and
									// +146) and the inner ones (+11 and +131).
									if (sideLeft) {
										offsetX = posX - 4f;
										game.spawnHomingBulletWithFlag(BulletType2.SIDE_BULLET33, offsetX, offsetY, 90, 
												attackPower, false);
										offsetX = posX + 146f;
										game.spawnHomingBulletWithFlag(BulletType2.SIDE_BULLET33, offsetX, offsetY, 90, 
												attackPower, false);
									} else {
										offsetX = posX + 11f;
										game.spawnHomingBulletWithFlag(BulletType2.SIDE_BULLET33, offsetX, offsetY, 90, 
												attackPower, false);
										offsetX = posX + 131f;
										game.spawnHomingBulletWithFlag(BulletType2.SIDE_BULLET33, offsetX, offsetY, 90, 
												attackPower, false);
									}
									sideLeft = !sideLeft;
									break;
								case PLANE4:
									offsetY = 30f + posY;
									offsetX = posX + 4f;
									// PLANE4's two side bullets get opposite final arguments, +30
									// and -30, one for each wing.
									game.spawnHomingBulletFull(BulletType2.SIDE_BULLET32, offsetX,
											offsetY, 90, attackPower, false, 30f);

									offsetX = posX + 139f;
									game.spawnHomingBulletFull(BulletType2.SIDE_BULLET32, offsetX,
											offsetY, 90, attackPower, false, -30f);
									break;
								case PLANE5:
									offsetX = posX + 3f;
									offsetX2 = posX + 138f;
									offsetY = 30f + posY;								
									// PLANE5 fires one piercing bullet from each wing, using
									// separate left and right bullet types.
									game.spawnPiercingBullet(BulletType2.SIDE_BULLET34_LEFT, offsetX, offsetY, attackPower);
									game.spawnPiercingBullet(BulletType2.SIDE_BULLET34_RIGHT, offsetX2, offsetY, attackPower);
									break;
							}
						}
					}
				
				}
			}

			// Before the warning time the shield is drawn steadily. After it, blinkTimer hides the
			// shield for 0.2 s, shows it until 0.4 s, then wraps to 0.
			if (invincible && !bruiseDone) {
				if (game.state == GameState.PLAY) {
					invincibleTimer += Gdx.graphics.getDeltaTime();
				}
				if (invincibleTimer > invincibleWarnTime) {
					if (game.state == GameState.PLAY) {
						blinkTimer += Gdx.graphics.getDeltaTime();
					}
					if (blinkTimer > flashInterval) {
						batch.draw(shieldRegion, posX + shieldX, posY + shieldY);
						if (blinkTimer > 2 * flashInterval) {
							blinkTimer = 0;
						}
					}
				} else {
					batch.draw(shieldRegion, posX + shieldX, posY + shieldY);
				}
				if (invincibleTimer > invincibleDuration) {
					// When invincibility expires, the small centred hitbox replaces the
					// shield-sized one.
					bounds.set(posX + (planeRegion.getRegionWidth() - hitboxWidth) / 2, posY + (planeRegion.getRegionHeight() - hitboxHeight) / 2, hitboxWidth, hitboxHeight);					
					invincible = false;
				}
			}
			super.draw(batch, parentAlpha);		
		}
	}

	public final TextureRegion getPlaneRegion() {
		return planeRegion;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Touch hit-testing covers the whole sprite rectangle, so drags can start anywhere on the
		// ship.
		if (planeRegion != null && x >= posX && x <= posX + planeRegion.getRegionWidth() && y >= posY && y <= posY + planeRegion.getRegionHeight()) {
			return this;
		} else {
			return super.hit(x, y, touchable);
		}
	}
	
	/**
	 * While disabled, the ship is still drawn and animated, but the beam and all firing stop.
	 */
	boolean disabled;
	public final boolean isDisabled() {
		return disabled;
	}

	public final void resetWeapon() {
		weaponController.reset();
		weaponController.update();
	}

	public final boolean isBruiseDone() {
		return bruiseDone;
	}

	public final void disable() {
		disabled = true;
	}

	@Override
	public void reset() {
		super.reset();
		setHealth(getMaxHealth());
		game.updateBloodBar(getHealthRatio());
		disabled = false;
		weaponLevel = 0;
		bulletHeight = 0;
		posX = (480 - planeRegion.getRegionWidth()) / 2;
		posY = 30f;
		bounds.set(posX + (planeRegion.getRegionWidth() - hitboxWidth) / 2, posY + (planeRegion.getRegionHeight() - hitboxHeight) / 2, hitboxWidth, hitboxHeight);	
		bruiseStartTime = -1;
		deathStartTime = -1;
		bruiseDone = false;
		showShield = false;
		weaponController.update();
		startInvincibility(2);
	}

	/**
	 * Moves the ship up 8 units per call and returns true once posY passes 800. Only bounds.y
	 * follows, set to posY without the centring offset.
	 */
	public final boolean advanceY() {
		if (posY > 800f) {
			return true;
		} else {
			posY += 8f;
			bounds.y = posY;
			return false;
		}
	}

	public final float getPlaneX() {
		return posX;
	}

	/**
	 * Centres the ship on the 480 x 800 screen. bounds and hitBox move to posX/posY with no
	 * centring offset, and their sizes are unchanged.
	 */
	public final void centerPlane() {
		posX = (480 - planeRegion.getRegionWidth()) / 2;
		posY = (800 - planeRegion.getRegionHeight()) / 2;
		originX = posX;
		originY = posY;
		bounds.setX(posX);
		bounds.setY(posY);
		hitBox.x = posX;
		hitBox.y = posY;
	}

 
	/**
	 * Adds 400 to the current health through setHealth.
	 */
	public final void heal() {
		setHealth(getHealth() + 400f);										
	}
}
