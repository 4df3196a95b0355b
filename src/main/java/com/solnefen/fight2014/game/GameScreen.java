/*
 * Runs one shoot-'em-up session on a libGDX Stage. initialize() builds the HUD actors, entity
 * groups, factories and controllers. show() creates a fresh Stage, layers those groups and the HUD
 * on it, and calls startNewGame(). render() advances each frame: during PLAY it resolves
 * collisions, and in every state it updates the factories, turns impact points into stones and
 * pickups, prunes finished entities from the shared Arrays and runs the level-clear timer in
 * clearState. setState() is the single place where state changes switch music, pause the
 * controllers and show the pause, revive, win or lose panels. Other game objects call the spawn
 * methods to get pooled entities, and each spawned entity is registered in both an Array and a
 * Group.
 */
package com.solnefen.fight2014.game;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.battle.ChanceTable;
import com.solnefen.fight2014.battle.ComboTracker;
import com.solnefen.fight2014.battle.EnemySpawner;
import com.solnefen.fight2014.battle.GameProgress;
import com.solnefen.fight2014.battle.ImpactPoint;
import com.solnefen.fight2014.battle.MissileSpawner;
import com.solnefen.fight2014.battle.ShieldController;
import com.solnefen.fight2014.battle.WaveController;
import com.solnefen.fight2014.callbacks.ProgressCallback;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.entity.factory.ObstacleFactory;
import com.solnefen.fight2014.entity.factory.EnemyFactory;
import com.solnefen.fight2014.entity.factory.SpriteFactory;
import com.solnefen.fight2014.entity.factory.StonePool;
import com.solnefen.fight2014.data.GameStates.AimMode;
import com.solnefen.fight2014.data.GameStates.BulletType;
import com.solnefen.fight2014.data.GameStates.BulletType2;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.data.GameStates.StoneSize;
import com.solnefen.fight2014.hud.DigitalDisplay;
import com.solnefen.fight2014.hud.ExplodeEffect;
import com.solnefen.fight2014.hud.GameStateImage;
import com.solnefen.fight2014.hud.BloodBar;
import com.solnefen.fight2014.hud.GuideActor;
import com.solnefen.fight2014.hud.MultiKillActor;
import com.solnefen.fight2014.hud.NumberBadge;
import com.solnefen.fight2014.hud.PauseDialog;
import com.solnefen.fight2014.hud.BossWarning;
import com.solnefen.fight2014.hud.ReviveScreen;
import com.solnefen.fight2014.hud.SettlementPanel;
import com.solnefen.fight2014.boss.BossAddBlood;
import com.solnefen.fight2014.boss.Bullet;
import com.solnefen.fight2014.boss.BulletPickup;
import com.solnefen.fight2014.boss.EnemyActor;
import com.solnefen.fight2014.boss.EnemyPlane;
import com.solnefen.fight2014.boss.HomingBullet;
import com.solnefen.fight2014.boss.ObstacleSprite;
import com.solnefen.fight2014.boss.SettlementStone;
import com.solnefen.fight2014.boss.UserPlane;
import com.solnefen.fight2014.intro.AnimatedEffect;
import com.solnefen.fight2014.intro.IntroScene;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

import java.util.ArrayList;

public class GameScreen extends BaseScreen implements ProgressCallback {
    /**
     * Created only when a heti intro is shown, by show() or continueWithHeti(), and added to the
     * stage hidden until showHetiEffect() runs.
     */
    AnimatedEffect hetiEffect;
    BossAddBlood bloodPickup;
    ComboTracker comboTracker;
    /**
     * Set from the bundle in loadLevel(); a negative value selects endless mode. initialize()
     * passes it to progress and comboTracker, so a level loaded before initialize() still takes
     * effect.
     */
    int currentLevel;
    public EnemyFactory enemyFactory;
    public ObstacleFactory obstacleFactory;
    IntroScene hetiIntro;
    BulletPickup bulletPickup;
    public GameProgress progress;
    public EnemySpawner enemySpawner;
    public ShieldController shieldController;
    public MissileSpawner missileSpawner;
    public WaveController waveController;
    public SpriteFactory spriteFactory;
    public StonePool stonePool;
    public GameState state;
    public Stage stage;

    /**
     * Holds the five clear flags, the stay timer and the won flag, plus a back-reference to this
     * screen. startNewGame() resets it and render() updates it every frame.
     */
    GameFlags clearState;
    private AssetStore gameAtlas;
    private AssetStore skillAtlas;
    private AssetStore uiAtlas;
    private AssetStore effectAtlas;
    private GameStateImage perfectBanner;
    private GameStateImage goodBanner;
    private GameStateImage coolBanner;
    private GameStateImage niceBanner;
    /**
     * Replaced on every show(). setState() sets scrollPhase to 1 for the non-PLAY states it
     * handles, and render() sets it back to 0 on each PLAY frame.
     */
    ScrollingBackground background;

    public static final String TAG = GameScreen.class.getName();

    /**
     * Static, so the value is shared by every instance. When true, boss kills in render() are not
     * added to Assets.bossKillCount.
     */
    public static boolean isEndless = false;
    GuideActor tutorial;
    NumberBadge shieldButton;
    NumberBadge bombButton;
    NumberBadge bloodButton;
    DigitalDisplay scoreLabel;
    public UserPlane playerPlane;
    public BossWarning bossWarning;
    PauseDialog pauseDialog;
    private ReviveScreen reviveScreen;
    SettlementPanel winPanel;
    SettlementPanel losePanel;
    MultiKillActor comboLabel;
    ExplodeEffect explodeEffect;
    /**
     * Holds HomingBullet instances fired by the player. render() casts each entry and removes it
     * once isIdle() reports true.
     */
    public Array userBullets;
    public Array<EnemyActor> enemyPlanes;
    /**
     * Holds Bullet instances from spawnEnemyBulletFull(). render() removes an entry once it is no
     * longer alive, and an empty array is one of the level-clear conditions.
     */
    public Array enemyBullets;
    /**
     * Holds SettlementStone instances from spawnStones(). Each dead stone is removed in render()
     * and pays out gold only if it did not leave the screen.
     */
    public Array stones;
    /**
     * Read in render() as ObstacleSprite entries for collision checks and pruned once they become
     * inactive.
     */
    public Array aerolites;
    public Group aeroliteGroup;
    public Group missileGroup;
    public Group planeGroup;
    public Group bulletGroup;
    public Group stoneGroup;
    BloodBar bloodBar;
    public BloodBar bossBloodBar;
    /**
     * -1 means no heti intro is pending. show() and continueWithHeti() set it back to -1
     * after they use it.
     */
    int hetiIndex;
    /**
     * -1 means no extra attack. Every player bullet copies the value at spawn time, so a later
     * change does not affect bullets already in flight.
     */
    int extraAtkIndex;
    /**
     * Kept equal to extraAtkIndex != -1 by setExtraAtkIndex(). startNewGame() uses it to decide
     * whether the player plane shows its shield.
     */
    boolean hasExtraAtk;
    /**
     * Counts stones picked up during the current run. setState() passes it to the win or lose
     * panel and sets it to 0 on START, OVER and WIN.
     */
    private int collectedStones = 0;

    ImageButton stoneIcon;
    ImageButton pauseButton;
    Image purchaseSuccessImage;


    /**
     * Builds no actors. It only sets the -1 sentinels for the heti and extra-attack indices, the
     * START state and level 0, so it is safe to call loadLevel() before initialize().
     */
    public GameScreen(MainActivity app) {
        super(app);
        hetiIndex = -1;
        extraAtkIndex = -1;
        hasExtraAtk = false;
        state = GameState.START;
        currentLevel = 0;

    }

    /**
     * Shows a praise banner centred on the 480x800 viewport, transparent at first. It fades in
     * over 0.8 s, then fades out while rising 300 units over another 0.8 s. For a 200x100 banner
     * it starts at (140, 350) and ends at (140, 650). The banner's position from initialize() is
     * overwritten here each time.
     */
    private void animateBanner(Actor banner) {
        banner.setVisible(true);
        banner.setPosition(240.0F - banner.getWidth() / 2.0F, 400.0F - banner.getHeight() / 2.0F);
        banner.setColor(1.0F, 1.0F, 1.0F, 0.0F);
        AlphaAction fadeIn = new AlphaAction();
        fadeIn.setAlpha(1.0F);
        fadeIn.setDuration(0.8F);
        // The fade-out uses HideAfterFadeAction, which is built with this screen, in place of a
        // plain AlphaAction. Its target alpha and duration are set the same way.
        AlphaAction fadeOut = new HideAfterFadeAction(this);
        fadeOut.setAlpha(0.0F);
        fadeOut.setDuration(0.8F);
        MoveToAction moveUp = new MoveToAction();
        moveUp.setDuration(0.8F);
        moveUp.setPosition(240.0F - banner.getWidth() / 2.0F,
                (400.0F - banner.getHeight() / 2.0F) + 300.0F);
        ParallelAction parallel = Actions.parallel(fadeOut, moveUp);
        // The sequence makes the fade-in finish before the rise and the fade-out start together.
        banner.addAction(new SequenceAction(fadeIn, parallel));
    }

    /**
     * 	设置额外攻击下标
     */
    private void setExtraAtkIndex(int i) {
        // Both fields change together, so passing -1 clears the extra attack and any other value
        // turns it on.
        extraAtkIndex = i;
        hasExtraAtk = i != -1;
        Logger.log(TAG, "setExtraAtkIndex:" + extraAtkIndex);
    }

    /**
     * Plays a random praise sound and shows the matching banner.
     */
    @Override
    public final void onStart() {
        // Math.random() returns a value in [0, 1), so i is 0, 1 or 2, each with equal chance, and
        // one of the three branches always runs. For example, 0.7 * 3 = 2.1 floors to 2, which
        // plays "cool".
        int i = (int) Math.floor(Math.random() * 3.0);
        if (i == 0) {
            SoundPlayer.play("good");
            animateBanner(goodBanner);
            return;
        } else if (i == 1) {
            SoundPlayer.play("nice");
            animateBanner(niceBanner);
            return;
        } else if (i == 2) {
            SoundPlayer.play("cool");
            animateBanner(coolBanner);
            return;
        }
    }

    public final void updateBloodBar(float change) {
        // Callers pass the player's health ratio, or 1.0 for a full bar.
        this.bloodBar.setRatio(change);
    }

    /**
     * Two independent rolls run for each impact point: an 8% chance for the bullet pickup and a 5%
     * chance for the blood pickup, so both can appear at once. Each pickup is a single shared
     * actor. The getStage() and canSpawn() checks keep it from being launched again while it is
     * already in play.
     */
    public final void spawnRandomPickups(float x, float y) {
        if (MathUtils.random() < 0.08F)
            if (bulletPickup.getStage() == null) {
                bulletPickup.spawnAt(x, y);
                stage.addActor(bulletPickup);
            }

        if (MathUtils.random() < 0.05F)
            if (bloodPickup.canSpawn()) {
                bloodPickup.launch(x, y);
                stage.addActor(bloodPickup);
            }

    }

    /**
     * Shows the given combo count.
     */
    @Override
    public final void onProgress(int i) {
        // The position is reset to the spot initialize() uses, and running actions such as the
        // slide-out from onFinish() are cleared, before the new count is shown.
        comboLabel.setPosition(0.0F, 552.0F);
        comboLabel.clearActions();
        comboLabel.setNumber(String.valueOf(i));
    }

    /**
     * 	加载指定的关
     * @param bundle
     */
    public final void loadLevel(Bundle bundle) {
        // Does nothing when there is no bundle or no "level" key. A negative level selects endless
        // mode. setHetiIndex(-1) also clears the extra attack.
        if (bundle != null && bundle.containsKey("level")) {
            // The level number is read only when the key exists. Clearing the heti index here also
            // clears the extra attack through setHetiIndex().
            currentLevel = bundle.getInt("level");
            setHetiIndex(-1);
            if (currentLevel < 0) {
                isEndless = true;
                // progress, comboTracker and comboLabel exist only after initialize(), so each is
                // touched only when progress is not null. Before that, initialize() later uses
                // currentLevel itself.
                if (progress != null)
                    progress.setLevel(currentLevel);
                state = GameState.START;
                if (playerPlane != null)
                    playerPlane.resetWeapon();
                return;
            } else {
                isEndless = false;
                if (progress != null) {
                    progress.setLevel(currentLevel);
                    // Only the normal-level branch restarts the combo tracker for the new level
                    // and hides the combo label; endless mode leaves both unchanged.
                    comboTracker.startLevel(currentLevel);
                    comboLabel.hideAndReset();
                }
                state = GameState.START;
                if (playerPlane != null)
                    playerPlane.resetWeapon();
                return;
            }
        }
    }

    /**
     * Fires a bullet that neither rotates nor bounces, passing false for both through the two
     * overloads below.
     */
    public final void spawnEnemyBullet(BulletType type, int damage, float x,
                                       float y, float rotation, AimMode motion, float speed,
                                       boolean targeted) {
        spawnEnemyBulletWithFlag(type, damage, x, y, rotation, motion, speed,
                targeted, false);
    }

    public final void spawnEnemyBulletWithFlag(BulletType type, int damage,
                                               float x, float y, float rotation, AimMode motion,
                                               float speed, boolean targeted, boolean rotating) {
        spawnEnemyBulletFull(type, damage, x, y, rotation, motion, speed,
                targeted, rotating, false);
    }

    public final void spawnEnemyBulletFull(BulletType bulletType, int damage,
                                           float x, float y, float rotation, AimMode motionType,
                                           float speed, boolean targeted, boolean rotating, boolean bouncing) {
        // Takes a pooled bullet of the requested type from spriteFactory. spawn() receives the
        // position and targeting flag before speed, angle, motion and the rotate and bounce flags
        // are applied.
        Bullet bullet = spriteFactory.obtainBullet(bulletType);
        bullet.setDamage(damage);
        bullet.spawn(x, y, targeted);
        bullet.setSpeed(speed);
        bullet.setAngle(rotation);
        bullet.setMotionType(motionType);
        bullet.setRotating(rotating);
        bullet.setBouncing(bouncing);
        // The bullet goes into enemyBullets for collision checks and pruning, and into bulletGroup
        // for acting and drawing. render() removes it from the array once it is no longer alive.
        enemyBullets.add(bullet);
        bulletGroup.addActor(bullet);

    }

    public final void setState(GameState newState) {
        state = newState;
        // The boss warning is told about every state change before the music and per-state work
        // run.
        bossWarning.setState(state);
        // Only PLAY and START keep game_bg playing. Every other state stops it, and hide()
        // switches back to normal_bg.
        if (state == GameState.PLAY || state == GameState.START) {
            SoundPlayer.stopMusic("normal_bg");
            SoundPlayer.playMusic("game_bg");
        } else {
            SoundPlayer.stopMusic("game_bg");
        }
        switch (state) {
            // States without a case only get the bossWarning update and the music switch above.
            default:
                return;
            case START:
                background.scrollPhase = 1;
                playerPlane.resetWeapon();
                collectedStones = 0;
                return;

            case PLAY:
                comboLabel.setPaused(false);
                shieldController.setPaused(false);
                missileSpawner.setPaused(false);
                // Returning to PLAY takes the revive screen off the stage, whether it was shown or
                // not.
                reviveScreen.setVisible(false);
                stage.getRoot().removeActor(reviveScreen);
                return;

            case PAUSE:
            case WAITING:
                // render() moves to WAITING once isBruiseDone() is true, so a finished player gets
                // the revive screen and an ordinary pause gets the pause dialog. Both are raised
                // to the highest z-index so they draw over every other actor.
                if (playerPlane.isBruiseDone()) {
                    progress.save();
                    stage.addActor(reviveScreen);
                    reviveScreen.setZIndex(Integer.MAX_VALUE);
                    reviveScreen.setVisible(true);
                } else {
                    stage.addActor(pauseDialog);
                    pauseDialog.setZIndex(Integer.MAX_VALUE);
                    pauseDialog.setVisible(true);
                }
                background.scrollPhase = 1;
                shieldController.setPaused(true);
                missileSpawner.setPaused(true);
                comboLabel.setPaused(true);
                return;

            case OVER:
                setExtraAtkIndex(-1);
                // Progress is saved before the lose panel is shown. enemySpawner flags are cleared
                // so the next run starts fresh.
                progress.save();
                enemySpawner.clearFlags();
                background.scrollPhase = 1;
                stage.addActor(losePanel);
                losePanel.setZIndex(Integer.MAX_VALUE);
                losePanel.setVisible(true);
                // The tracker is disabled before updateState() here but enabled on WIN. getStats()
                // must return at least three entries.
                comboTracker.setEnabled(false);
                comboTracker.updateState();
                shieldController.setPaused(true);

                // The first three stats entries are shown with the stone count on the lose panel.
                int levelstats[] = comboTracker.getStats();
                losePanel.showResult(collectedStones, levelstats[0], levelstats[1], levelstats[2]);
                missileSpawner.setPaused(true);
                playerPlane.resetWeapon();
                collectedStones = 0;
                return;

            case WIN:
                setExtraAtkIndex(-1);
                progress.save();
                enemySpawner.clearFlags();
                background.scrollPhase = 1;
                comboTracker.setEnabled(true);
                // Unlike OVER, the tracker is enabled here before its state is updated, and its
                // stats feed the win panel.
                comboTracker.updateState();

                int stats[] = comboTracker.getStats();
                winPanel.showResult(collectedStones, stats[0], stats[1], stats[2]);
                // unlock the next level
                if (progress.getLevel() <= 50) {
                    progress.setLevel(progress.getLevel() + 1);
                    // The stored "level" preference, which defaults to 1, only ever rises.
                    // Replaying an earlier level never lowers the unlocked level.
                    if (Prefs.getInstance().getInt("level", 1) < progress.getLevel()) {
                        Prefs.getInstance().setInt("level", progress.getLevel());
                    }
                    // The tracker is restarted for the next level, so its counters start fresh for
                    // that level.
                    comboTracker.startLevel(progress.getLevel());
                }
                comboLabel.hideAndReset();

                // The win panel is added last, so it draws above the actors already on the stage.
                stage.addActor(winPanel);
                winPanel.setVisible(true);
                collectedStones = 0;
                return;

        }
    }

    /**
     * A plain player shot: it passes 0 as the extra angle argument.
     */
    public final void spawnUserBullet(BulletType2 type, float x, float y, float startAngle,
                                      float speed) {
        spawnUserBulletWithAngle(type, x, y, startAngle, speed, 0.0F);
    }

    public final void spawnUserBulletWithAngle(BulletType2 type, float x, float y,
                                               float startAngle, float speed, float directionAngle) {
        // Takes a pooled homing bullet and targets it from the spawn point. It then applies the
        // caller's speed and start angle, and the last argument goes to setForcedWidth().
        HomingBullet bullet = spriteFactory.obtainHomingBullet(type);
        bullet.findTarget(x, y);
        bullet.setSpeed(speed);
        bullet.setAimAngle(startAngle);
        bullet.setForcedWidth(directionAngle);
        // Copies the current extra-attack index, as every player-bullet spawn method here does.
        bullet.setExtraAttackIndex(extraAtkIndex);
        userBullets.add(bullet);
        bulletGroup.addActor(bullet);
    }

    /**
     * Spawns a non-piercing homing bullet with zero deviation, through the two overloads below.
     */
    public final void spawnHomingBullet(BulletType2 type, float x, float y, float angle,
                                        int bulletDamage) {
        spawnHomingBulletWithFlag(type, x, y, angle, bulletDamage, false);
    }

    public final void spawnHomingBulletWithFlag(BulletType2 type, float x, float y, float angle,
                                                int bulletDamage, boolean useYAxis) {
        // The boolean passed in becomes setPiercing()'s argument. With true, render() uses the
        // branch that hits each enemy or obstacle once without spending the bullet.
        spawnHomingBulletFull(type, x, y, angle, bulletDamage, useYAxis, 0.0F);
    }

    public final void spawnHomingBulletFull(BulletType2 type, float x, float y, float angle,
                                            int baseDamage, boolean multiShot, float deviationRange) {
        HomingBullet bullet = spriteFactory.obtainHomingBullet(type);
        bullet.findTarget(x, y);
        // Speed is fixed at 15 for this overload. Damage and the wiggle value come from the
        // caller.
        bullet.setSpeed(15F);
        bullet.setAimAngle(angle);
        bullet.setDamage(baseDamage);
        bullet.setPiercing(multiShot);
        bullet.setWiggleTarget(deviationRange);
        bullet.setExtraAttackIndex(extraAtkIndex);
        userBullets.add(bullet);
        bulletGroup.addActor(bullet);
    }

    /**
     * Speed is fixed at 15 and damage comes from the caller. No aim angle is set; the target
     * position is cleared instead.
     */
    public final void spawnPiercingBullet(BulletType2 type, float x, float y, int damage) {
        HomingBullet bullet = spriteFactory.obtainHomingBullet(type);
        bullet.findTarget(x, y);
        bullet.setSpeed(15F);
        bullet.setDamage(damage);
        bullet.clearTargetPosition();
        bullet.setExtraAttackIndex(extraAtkIndex);
        userBullets.add(bullet);
        bulletGroup.addActor(bullet);
    }

    public final void spawnStones(ImpactPoint point) {
        /*
         * Splits the point's value into a random number of big, mid and small stones.
         */
        int smallCount, midCount, largeCount;
        int values[] = new int[3];
        // Example, with thresholds assumed to be 1, 5 and 10 and a type of 23: the big count is 23
        // / 10 = 2, then a random value in 0..2, say 2. The mid count is then (23 - 20) / 5 = 0.
        // The small count takes the remaining 3 / 1 = 3.
        values[2] = point.type / ChanceTable.weightThresholds[2];
        values[2] = MathUtils.random(0, values[2]);
        // If the big stones would use up the whole value exactly, one big stone is dropped to
        // leave value for smaller stones. For example, with a type of 20 and a threshold of 10, a
        // roll of 2 becomes 1. A roll of 0 stays at 0.
        if (values[2] * ChanceTable.weightThresholds[2] == point.type) {
            if (values[2] > 0) {
                values[2]--;
            } else {
                values[2] = 0;
            }
        }
        values[1] = (point.type - values[2] * ChanceTable.weightThresholds[2])
                / ChanceTable.weightThresholds[1];
        values[1] = MathUtils.random(0, values[1]);
        // The small count is not randomised; it takes what is left. Integer division drops any
        // remainder smaller than the small threshold.
        values[0] = (point.type - values[2] * ChanceTable.weightThresholds[2] - values[1]
                * ChanceTable.weightThresholds[1])
                / ChanceTable.weightThresholds[0];
        // Each pooled stone starts at a jittered position around the impact point and is
        // registered in stones and stoneGroup, the same way for all three sizes.
        for (smallCount = 0; smallCount < values[0]; smallCount++) {
            SettlementStone stone = stonePool.obtain(StoneSize.SMALL);
            stone.init(point.jitteredX(), point.jitteredY());
            stones.add(stone);
            stoneGroup.addActor(stone);
        }

        for (midCount = 0; midCount < values[1]; midCount++) {
            SettlementStone stone = stonePool.obtain(StoneSize.MID);
            stone.init(point.jitteredX(), point.jitteredY());
            stones.add(stone);
            stoneGroup.addActor(stone);
        }

        for (largeCount = 0; largeCount < values[2]; largeCount++) {
            SettlementStone stone = stonePool.obtain(StoneSize.BIG);
            stone.init(point.jitteredX(), point.jitteredY());
            stones.add(stone);
            stoneGroup.addActor(stone);
        }

    }

    /**
     * Activates the pooled enemy and lifts the player plane to the top of planeGroup's draw order,
     * so enemies draw beneath it. Always returns true.
     */
    public final boolean spawnEnemyPlane(EnemyType type) {
        EnemyActor enemy = enemyFactory.obtainEnemy(type);
        enemy.setType(type);
        enemy.activate();
        enemyPlanes.add(enemy);
        planeGroup.addActor(enemy);
        playerPlane.setZIndex(Integer.MAX_VALUE);
        return true;
    }

    public final boolean spawnEnemyPlaneAt(EnemyType type, float x, float y) {
        EnemyActor enemy = enemyFactory.obtainEnemy(type);
        enemy.setType(type);
        // The enemy is frozen rather than activated, and (x, y) is treated as its centre. For
        // example, a 60x40 enemy at (240, 700) is placed at (210, 680).
        enemy.freeze();
        enemy.placeAt(x - enemy.getWidth() / 2.0F, y - enemy.getHeight() / 2.0F);
        enemyPlanes.add(enemy);
        planeGroup.addActor(enemy);
        playerPlane.setZIndex(Integer.MAX_VALUE);
        return true;
    }

    @Override
    public final void onPause() {
        // Always plays the "perfect" sound and banner, with no random choice as in onStart().
        SoundPlayer.play("perfect");
        animateBanner(perfectBanner);
    }

    public final void updateBossBloodBar(float change) {
        // Same ratio convention as the player bar, applied to the boss bar.
        this.bossBloodBar.setRatio(change);
    }

    public final void setHetiIndex(int i) {
        // The heti index and the extra attack move together. -1 clears both.
        hetiIndex = i;
        setExtraAtkIndex(i);
    }

    /**
     * Neither activates nor freezes the enemy, and uses (x, y) as its corner without centring.
     */
    public final void spawnEnemyPlaneQuietly(EnemyType type, float x, float y) {
        EnemyActor enemy = enemyFactory.obtainEnemy(type);
        enemy.setType(type);
        enemy.placeAt(x, y);
        enemyPlanes.add(enemy);
        planeGroup.addActor(enemy);
        playerPlane.setZIndex(Integer.MAX_VALUE);
    }

    public final void restartWithState(GameState newState) {
        // The extra attack is cleared before the state change, and the player plane is reset after
        // it. startNewGame() uses this to resume after a paid revive.
        setExtraAtkIndex(-1);
        setState(newState);
        playerPlane.reset();
    }

    @Override
    public final void onFinish() {
        // Slides the combo label out only when it is showing, so a hidden label is not animated.
        if (comboLabel.isVisible()) {
            comboLabel.slideOut();
        }
    }

    @Override
    public final void initialize() {
        // All four atlases are fetched first, because every HUD actor below takes its regions from
        // them.
        gameAtlas = Assets.getGameAtlas();
        skillAtlas = Assets.getSkillAtlas();
        uiAtlas = Assets.getUiAtlas();
        effectAtlas = Assets.getEffectAtlas();
        aeroliteGroup = new Group();
        missileGroup = new Group();
        planeGroup = new Group();
        bulletGroup = new Group();
        stoneGroup = new Group();
        progress = new GameProgress();
        // Uses currentLevel, which loadLevel() may already have set.
        progress.setLevel(currentLevel);
        // HUD positions are in the fixed 480x800 coordinates that resize() sets.
        stoneIcon = new ImageButton(new TextureRegionDrawable(
                gameAtlas.getRegion("settlement_stone1")));
        stoneIcon.setX(14F);
        stoneIcon.setY(13F);
        bloodBar = new BloodBar(0);
        bloodBar.setX(12F);
        bloodBar.setY(39F);
        bossBloodBar = new BloodBar(1);
        bossBloodBar.setX(12F);
        bossBloodBar.setY(70F);
        pauseButton = new ImageButton(new TextureRegionDrawable(
                gameAtlas.getRegion("game_image_pause")));
        pauseButton.setX(424F);
        pauseButton.setY(15F);
        // Each HUD button listener is built with this screen, so its handler can call back into
        // it.
        pauseButton.addListener(new PauseToggleListener(this));
        shieldButton = new NumberBadge(new TextureRegionDrawable(
                gameAtlas.getRegion("game_skill_bg")), new Image(
                new TextureRegionDrawable(skillAtlas.getRegion("shield"))));
        shieldButton.setX(7F);
        shieldButton.setY(281F);
        shieldButton.addListener(new ShieldButtonListener(this));
        bombButton = new NumberBadge(new TextureRegionDrawable(
                gameAtlas.getRegion("game_skill_bg")), new Image(
                new TextureRegionDrawable(skillAtlas.getRegion("atomic_bomb"))));
        bombButton.setX(7F);
        bombButton.setY(367F);
        bombButton.addListener(new BombButtonListener(this));
        bloodButton = new NumberBadge(new TextureRegionDrawable(
                gameAtlas.getRegion("game_skill_bg")), new Image(
                new TextureRegionDrawable(skillAtlas.getRegion("blood"))));
        bloodButton.setX(7F);
        bloodButton.setY(453F);
        bloodButton.addListener(new BloodButtonListener(this));
        pauseDialog = new PauseDialog(this);
        pauseDialog.setListener(new GameCallbacks(this));
        scoreLabel = new DigitalDisplay(1);
        scoreLabel.setX(37F);
        scoreLabel.setY(13F);
        // The score label shows the player's gold, refreshed again when stones are collected in
        // render().
        scoreLabel.setText((new StringBuilder()).append(progress.getGold())
                .toString());
        scoreLabel.setScaleAndSpacing(1.0F, 12F);


        comboLabel = new MultiKillActor(gameAtlas);
        comboLabel.setPosition(0F, 552F);
        // The combo label starts hidden at the top-left position that onProgress() restores.
        comboLabel.hideAndReset();
        comboTracker = new ComboTracker(this);
        comboTracker.startLevel(currentLevel);
        winPanel = new SettlementPanel(this, true);
        losePanel = new SettlementPanel(this, false);

        // Both settlement panels cover the whole 480x800 viewport.
        winPanel.setWidth(480);
        winPanel.setHeight(800);
        losePanel.setWidth(480);
        losePanel.setHeight(800);

        // Centred on the screen and hidden at creation.
        purchaseSuccessImage = new Image(uiAtlas.getRegion("buy_sucess"));
        purchaseSuccessImage.setPosition(
                (480F - purchaseSuccessImage.getWidth()) / 2.0F,
                (800F - purchaseSuccessImage.getHeight()) / 2.0F);
        purchaseSuccessImage.setVisible(false);
        // clearState keeps this screen as its back-reference, which render() uses for the state,
        // player plane and boss bar.
        clearState = new GameFlags(this);
        TextureRegion gameStartBannerP = gameAtlas.getRegion("perfect");
        TextureRegion gameStartBannerG = gameAtlas.getRegion("good");
        TextureRegion gameStartBannerC = gameAtlas.getRegion("cool");
        TextureRegion gameStartBannerN = gameAtlas.getRegion("nice");
        perfectBanner = new GameStateImage(gameStartBannerP, this);
        // The start position uses integer division; a region 201 wide gives (480 - 201) / 2 = 139.
        // animateBanner() overwrites this position when a banner plays.
        perfectBanner.setPosition((480 - gameStartBannerP.getRegionWidth()) / 2,
                640F);
        perfectBanner.setVisible(false);
        goodBanner = new GameStateImage(gameStartBannerG, this);
        goodBanner.setPosition((480 - gameStartBannerG.getRegionWidth()) / 2,
                640F);
        goodBanner.setVisible(false);
        coolBanner = new GameStateImage(gameStartBannerC, this);
        coolBanner.setPosition((480 - gameStartBannerC.getRegionWidth()) / 2,
                640F);
        coolBanner.setVisible(false);
        niceBanner = new GameStateImage(gameStartBannerN, this);
        niceBanner.setPosition((480 - gameStartBannerN.getRegionWidth()) / 2,
                640F);
        niceBanner.setVisible(false);

        // Placed at the origin but not added to the stage until setState() reaches PAUSE or
        // WAITING with a finished player.
        reviveScreen = new ReviveScreen(gameAtlas, effectAtlas, uiAtlas, this);
        reviveScreen.setPosition(0.0F, 0.0F);
        explodeEffect = new ExplodeEffect(this);

        // The player plane is the first child of planeGroup. Enemies are added later by the spawn
        // methods.
        playerPlane = new UserPlane(this);
        playerPlane.updatePlaneType();
        planeGroup.addActor(playerPlane);
        userBullets = new Array();
        stones = new Array();
        enemyFactory = new EnemyFactory(this);
        enemyPlanes = new Array();
        obstacleFactory = new ObstacleFactory(this);
        enemyBullets = new Array();
        aerolites = new Array();
        bulletPickup = new BulletPickup(this);
        bloodPickup = new BossAddBlood(this);

        enemySpawner = new EnemySpawner(this);
        // The spawner is reset at creation and again at the start of each new game.
        enemySpawner.reset();
        bossWarning = new BossWarning();
        bossWarning.setX(0F);
        bossWarning.setY(222F);
        shieldController = new ShieldController(this);
        missileSpawner = new MissileSpawner(this);
        waveController = new WaveController(this);
        spriteFactory = new SpriteFactory(this);
        stonePool = new StonePool(this);
        // The weapon is reset only after all factories and controllers exist, and the sprite pools
        // are loaded before the base initialization runs.
        playerPlane.resetWeapon();
        spriteFactory.load();
        super.initialize();
    }

    @Override
    public void dispose() {
        // The Stage is set to null after disposal, so a second call does nothing. show() relies on
        // this when it calls dispose() before creating a new Stage.
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }

    public final boolean spawnBossPlane() {
        // The factory result for BOSS6 is cast to EnemyPlane. It is made invulnerable and
        // collidable before activation, and the method always returns true.
        EnemyPlane boss = (EnemyPlane) enemyFactory
                .obtainEnemy(EnemyType.BOSS6);
        boss.setInvulnerable(true);
        boss.setCollidable(true);
        boss.setType(EnemyType.BOSS6);
        boss.activate();
        enemyPlanes.add(boss);
        planeGroup.addActor(boss);
        playerPlane.setZIndex(Integer.MAX_VALUE);
        return true;
    }

    public final void startNewGame() {
        Logger.log(TAG, "newGame()");
        playerPlane.updatePlaneType();


        // From START, everything is reset for a fresh run. From any other state, the method
        // resumes or ends the current run below.
        if (state == GameState.START) {
            // Progress is reset before the clear flags and the player, so the level read later by
            // enemyFactory and the background is what reset() leaves.
            progress.reset();
            // aeroliteClear and missileClear start as true because render() updates them only on
            // certain levels. On all other levels they must not block the win check. won = false and
            // timer = 0 allow the win sequence to run again.
            clearState.enemyClear = false;
            clearState.enemyBulletClear = false;
            clearState.aeroliteClear = true;
            clearState.missileClear = true;
            clearState.smallPlaneClear = false;
            clearState.timer = 0.0F;
            clearState.won = false;
            playerPlane.reset();
            // The shield shows only when an extra attack is set.
            playerPlane.setShowShield(hasExtraAtk);
            SoundPlayer.play("user_plane_chuchang");
            state = GameState.PLAY;
            enemySpawner.reset();
            shieldController.reset();
            missileSpawner.reset();
            waveController.reset();
            // setState(PLAY) runs before the entity reset. If a tutorial or heti intro is on
            // the stage, the state drops back to START so play waits for it.
            setState(state);
            updateBloodBar(1.0F);
            bossBloodBar.remove();
            updateBossBloodBar(1.0F);
            bulletPickup.remove();
            bloodPickup.remove();
            bloodPickup.resetSpawn();
            enemyPlanes.clear();
            enemyFactory.reset();
            enemyFactory.setLevel(progress.getLevel());
            spriteFactory.reset();
            spriteFactory.init();
            obstacleFactory.reset();
            obstacleFactory.init();
            stonePool.reset();
            stonePool.init();
            comboTracker.resetCombo();
            comboLabel.clearActions();
            perfectBanner.clearActions();
            perfectBanner.setVisible(false);
            goodBanner.clearActions();
            goodBanner.setVisible(false);
            coolBanner.clearActions();
            coolBanner.setVisible(false);
            niceBanner.clearActions();
            niceBanner.setVisible(false);
            // The stats report task is posted to the Android UI thread instead of running on the
            // render thread.
            activity.runOnUiThread(new StatsReportTask(this));
            // Entities are cleared from both their tracking Arrays and their Groups, so nothing
            // from the previous run is updated or drawn.
            userBullets.clear();
            enemyBullets.clear();
            stones.clear();
            bulletGroup.clearChildren();
            aeroliteGroup.clearChildren();
            missileGroup.clearChildren();
            stoneGroup.clearChildren();

            if (tutorial != null && tutorial.getStage() != null) {
                state = GameState.START;
                setState(state);
            }
            if (hetiIntro != null && hetiIntro.getStage() != null) {
                state = GameState.START;
                setState(state);
            }
            // The background is set to the level again after progress.reset().
            background.setLevel(progress.getLevel());
            return;
        }
        // When resuming during a boss fight, the boss blood bar goes back on the stage if the
        // spawner is waiting for the boss to be cleared; otherwise the boss warning does.
        if (enemySpawner.isBossActive()) {
            if (enemySpawner.isWaitingForBossClear())
                stage.addActor(bossBloodBar);
            else
                stage.addActor(bossWarning);
        }
        // Play resumes only if the coins exceed attackUpgradeTable[1][1], which is then charged, as
        // ReviveClickListener charges a revive. Otherwise the run ends.
        if (state == GameState.WAITING) {
            com.solnefen.fight2014.data.Prefs.open(activity);
            int i = com.solnefen.fight2014.data.Prefs.getCoins();
            // The coin check is strict. With 500 coins and a cost of 300, 200 coins remain and
            // play restarts; with exactly 300, the run ends.
            if (i > GameConfig.attackUpgradeTable[1][1]) {
                com.solnefen.fight2014.data.Prefs.setCoins(i - GameConfig.attackUpgradeTable[1][1]);
                restartWithState(GameState.PLAY);
                return;
            }
            state = GameState.OVER;
            com.solnefen.fight2014.data.Prefs.close();
        }
        // Non-WAITING states, and a WAITING run that could not pay, are re-applied through
        // setState().
        setState(state);
    }

    public final boolean useBlood() {
        // With no blood charges left it returns false and changes nothing. Otherwise it spends one
        // charge, records the use, updates the badge and progress, and refills health and the bar.
        int i = progress.getBloodCount();
        boolean flag;
        if (i > 0) {
            i--;
            comboTracker.recordBloodHit();
            bloodButton.setNumber(i);
            progress.setBloodCount(i);
            playerPlane.setHealth(playerPlane.getMaxHealth());
            updateBloodBar(1.0F);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void hide() {
        // 保存游戏
        progress.save();
        SoundPlayer.stopMusic("game_bg");
        SoundPlayer.playMusic("normal_bg");
        Prefs.getInstance()
                .setLong("kill_enemy", Assets.killCount);
        Prefs.getInstance().setInt("kill_enemy_day", Assets.dailyKillCount);
    }

    /**
     * The badges show shield count, bomb count and blood count, in that order.
     */
    public final void refreshHud() {
        // progress.reset() runs first, so the three badges and the score show the values it
        // leaves.
        progress.reset();
        shieldButton.setNumber(progress.getShieldCount());
        bombButton.setNumber(progress.getBombCount());
        bloodButton.setNumber(progress.getBloodCount());
        scoreLabel.setText((new StringBuilder()).append(progress.getGold())
                .toString());
        scoreLabel.setScaleAndSpacing(1.0F, 12F);
    }

    public final void resumeLevel() {
        // Counts toward the combo unless the static comboPaused flag is set, the same rule
        // render() applies to kills.
        if (!ComboTracker.comboPaused)
            comboTracker.incrementCombo();
    }

    public final void advanceStage() {
        // Uses the same tracker check that render() runs when an enemy leaves the stage alive.
        comboTracker.checkTimedLevel();
    }

    /**
     * 	暂停游戏
     */
    public final void pauseGame() {
        // Only states outside the five listed move to PAUSE, so a repeated call while already
        // paused does nothing.
        if (state != GameState.START && state != GameState.WAITING
                && state != GameState.WIN && state != GameState.OVER
                && state != GameState.PAUSE)
            setState(GameState.PAUSE);
    }

    public final void continueWithHeti() {
        // Without a pending heti index, play resumes directly. Otherwise the intro is shown, and
        // the caller is expected to move to PLAY later.
        if (hetiIndex != -1) {
            SoundPlayer.play("hetiing");
            // Maps the heti index to an intro number: 0 and 1 give 1, 2 and 3 give 2, and so
            // on. The index is cleared so the intro shows once, but extraAtkIndex keeps its value.
            hetiIntro = new IntroScene(this, hetiIndex / 2 + 1);
            hetiIntro.show(stage);
            hetiIndex = -1;
            hetiEffect = new AnimatedEffect(this);
            stage.addActor(hetiEffect);
            hetiEffect.setVisible(false);
            return;
        } else {
            setState(GameState.PLAY);
            return;
        }
    }

    /**
     * hetiEffect exists only after continueWithHeti() or show() has shown the heti intro.
     */
    public final void showHetiEffect() {
        // Shows and starts the effect, then centres the player plane.
        hetiEffect.setVisible(true);
        hetiEffect.start();
        playerPlane.centerPlane();
    }

    @Override
    public void pause() {
        // The libGDX pause callback only saves progress.
        progress.save();
    }

    /**
     * @param delta The time in seconds since the last render.
     */
    @Override
    public void render(float delta) {
        // 清除缓存
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // 更新场景
        stage.getCamera().update();
        // 用来渲染背景
        stage.getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
        // The background is drawn in its own batch pass before stage.draw(), so every actor
        // appears above it.
        stage.getSpriteBatch().begin();
        background.update(delta);
        stage.getSpriteBatch().end();
        // Actors act before they are drawn, so this frame's movement is what gets rendered.
        stage.act(delta);
        stage.draw();
        // Only PLAY runs collision and game logic; in every other state the game world stays still
        // apart from actor animations.
        switch (state) {
            default:
                break;

            case PLAY:
                comboTracker.tick(delta);
                background.scrollPhase = 0;

                // The aerolite flag is refreshed only on levels 7, 22 and 37, and the missile flag
                // only on levels 14, 29 and 44. On other levels both keep the true value that
                // startNewGame() gave them.
                switch (progress.getLevel()) {
                    default:
                        break;

                    case 7:
                    case 22:
                    case 37:
                        clearState.aeroliteClear = shieldController.isClear();
                        break;
                    case 14:
                    case 29:
                    case 44:
                        clearState.missileClear = missileSpawner.update();
                        break;
                }
                enemySpawner.update();
                waveController.update();

                // *************主角被打中部分 //*************
                for (int i = 0; i < enemyPlanes.size; i++) {
                    EnemyActor enemy = enemyPlanes.get(i);
                    if (enemy.isVisible() && playerPlane.collideWith(enemy)) {
                        updateBloodBar(playerPlane.getHealthRatio());
                    }
                }
                // The loop runs backwards, and it stops as soon as health reaches 0, so no more
                // bullets are processed against a dead player in this frame.
                for (int i = enemyBullets.size - 1; i >= 0; i--) {
                    Bullet bullet = (Bullet) enemyBullets.get(i);
                    if (playerPlane.collidesWith(bullet.getBounds())) {
                        playerPlane.takeDamage(bullet.getDamage());
                        updateBloodBar(playerPlane.getHealthRatio());
                        bullet.onHit();
                        if (playerPlane.getHealth() <= 0.0F) {
                            break;
                        }
                    }
                }

                // *************主角打中敌飞机部分 //*************
                for (int j = 0; j < enemyPlanes.size; j++) {
                    EnemyActor enemy = enemyPlanes.get(j);
                    if (enemy.getHealth() <= 0.0F)
                        continue;

                    for (int k = userBullets.size - 1; k >= 0; k--) {
                        HomingBullet bullet = (HomingBullet) userBullets.get(k);
                        if (bullet.isAlive()
                                && enemy.collidesWith(bullet.getBounds())) {
                            if (bullet.isPiercing()) {
                                // a piercing bullet hits each enemy only once
                                int enemyHashId = enemy.hashCode();
                                if (!bullet.hasHitId(enemyHashId)) {
                                    bullet.addHitId(enemyHashId);
                                    enemy.takeDamage(bullet.getDamage());
                                }

                            } else {
                                enemy.takeDamage(bullet.getDamage());
                                bullet.onHit();
                                bullet.startAnimation();
                            }
                            if (enemy.getHealth() <= 0.0F)
                                break;
                        }
                    }

                }

                // *************主角撞陨石部分 //*************
                for (int j = 0; j < aerolites.size; j++) {
                    ObstacleSprite obstacle = (ObstacleSprite) aerolites.get(j);
                    if (obstacle.getHealth() <= 0.0F)
                        continue;
                    if (!obstacle.isActive())
                        continue;
                    // On contact with the player, the obstacle takes damage equal to the player's
                    // current health, truncated to an int (37.8 becomes 37). The player takes
                    // getSpawnInterval() as damage. continue skips bullet checks for that obstacle
                    // in this frame.
                    if (obstacle.getBounds().overlaps(playerPlane.getBounds())) {
                        obstacle.takeDamage((int) playerPlane.getHealth());
                        playerPlane.takeDamage(obstacle.getSpawnInterval());
                        updateBloodBar(playerPlane.getHealthRatio());
                        continue;
                    }
                    for (int k = userBullets.size - 1; k >= 0; k--) {
                        HomingBullet bullet = (HomingBullet) userBullets.get(k);
                        if (!bullet.isAlive())
                            continue;

                        if (obstacle.getBounds().overlaps(bullet.getBounds())) {
                            if (bullet.isPiercing()) {
                                if (!bullet.hasHitId(obstacle.hashCode())) {
                                    obstacle.takeDamage(bullet.getDamage());
                                    bullet.addHitId(obstacle.hashCode());
                                }
                                // The scan stops at the first overlapping live bullet, so at most
                                // one bullet affects each obstacle per frame. This includes a
                                // piercing bullet that has already hit it.
                                break;

                            } else {
                                obstacle.takeDamage(bullet.getDamage());
                                bullet.onHit();
                                bullet.startAnimation();
                                break;
                            }

                        }
                    }

                }

                // A finished player moves the game to WAITING, which opens the revive screen
                // through setState().
                if (playerPlane.isBruiseDone()) {
                    setState(GameState.WAITING);
                }
                break;
        }

        // This second batch pass runs in every state, so factory updates, stone spawning and
        // pruning continue while paused or on the panels.
        stage.getSpriteBatch().begin();
        enemyFactory.update();
        obstacleFactory.update();
        spriteFactory.update();
        stonePool.update();
        // 生产宝石和随机敌机
        for (ImpactPoint impactpoint : (ArrayList<ImpactPoint>) enemyFactory.getImpactPoints()) {
            spawnStones(impactpoint);
            spawnRandomPickups(impactpoint.x, impactpoint.y);
        }

        // Enemies that left the stage are removed, looping backwards. Dead ones increase the
        // killed count. Non-boss kills also raise both kill counters and the combo; boss kills
        // raise bossKillCount only outside endless mode. Enemies that left the stage alive trigger
        // checkTimedLevel() instead.
        for (int i = enemyPlanes.size - 1; i >= 0; i--) {
            EnemyActor enemy = enemyPlanes.get(i);
            if (enemy.getStage() == null) {
                enemyPlanes.removeIndex(i);
                if (enemy.getHealth() <= 0.0F) {
                    enemySpawner
                            .setKilledEnemies(enemySpawner.getKilledEnemies() + 1);
                    if (!enemy.isBoss()) {
                        Assets.killCount++;
                        Assets.dailyKillCount++;
                        if (!ComboTracker.comboPaused)
                            comboTracker.incrementCombo();
                    } else if (!isEndless) {
                        Assets.bossKillCount++;
                    }
                    continue;
                }
                comboTracker.checkTimedLevel();
            }
        }

        Logger.log(TAG, "activeEnemyPlanes.size:" + enemyPlanes.size);
        // Idle player bullets and dead enemy bullets are removed from their arrays. The loops run
        // backwards so removeIndex() does not skip entries.
        for (int i = userBullets.size - 1; i >= 0; i--)
            if (((HomingBullet) userBullets.get(i)).isIdle())
                userBullets.removeIndex(i);

        Logger.log(TAG, "activeUserBullets.size:" + userBullets.size);
        for (int j = enemyBullets.size - 1; j >= 0; j--)
            if (!((Bullet) enemyBullets.get(j)).isAlive())
                enemyBullets.removeIndex(j);

        Logger.log(TAG, "activeEnemyBullets.size:" + enemyBullets.size);
        SettlementStone stone;
        // A dead stone that is still on screen counts as collected. For example, gold 120 plus a
        // score of 5 gives 125, the label updates and collectedStones goes up. A stone that left
        // the screen is removed without reward.
        for (int k = stones.size - 1; k >= 0; k--) {
            stone = (SettlementStone) stones.get(k);
            if (!stone.isAlive()) {
                if (!stone.isOffscreen()) {
                    SoundPlayer.play("eat_baoshi");
                    int score = stone.getScore();
                    progress.setGold(score + progress.getGold());
                    scoreLabel.setText((new StringBuilder())
                            .append(progress.getGold()).toString());
                    collectedStones++;
                }
                stones.removeIndex(k);
            }
        }
        Logger.log(TAG, "activeStones.size:" + stones.size);
        // Inactive obstacles are removed here after the collision pass has skipped them.
        for (int j = aerolites.size - 1; j >= 0; j--)
            if (!((ObstacleSprite) aerolites.get(j)).isActive())
                aerolites.removeIndex(j);


        //=======检测关卡处理结束条件
        clearState.smallPlaneClear = waveController.isEmpty();
        clearState.enemyBulletClear = (enemyBullets.size == 0); //敌子弹都已消失
        clearState.enemyClear = enemySpawner.isLevelComplete();
        Logger.log(TAG, "enemyClear:" + clearState.enemyClear + ",enemyBulletClear:"
                + clearState.enemyBulletClear + ",aeroliteClear:" + clearState.aeroliteClear
                + ",missileClear:" + clearState.missileClear + ",smallPlaneClear:"
                + clearState.smallPlaneClear);
        // The win sequence starts only when all five flags hold and no win has been declared yet.
        if (clearState.enemyClear && clearState.enemyBulletClear && clearState.aeroliteClear
                && clearState.missileClear && clearState.smallPlaneClear && !clearState.won) {
            // The timer advances only during PLAY, by the frame's delta time. A pause therefore
            // holds the countdown.
            if (clearState.screen.state == GameState.PLAY)
                clearState.timer += Gdx.graphics.getDeltaTime();
            if (!clearState.screen.playerPlane.isDisabled()) {
                // After 1.5 s of clear play, the boss bar is removed if it is showing and the
                // player plane is disabled. The isDisabled() check makes this happen once.
                if (clearState.timer > 1.5F) {
                    if (clearState.screen.bossBloodBar.getStage() != null)
                        clearState.screen.bossBloodBar.remove();
                    clearState.screen.playerPlane.disable();

                }
            }
            Logger.log(TAG, "stayTime:" + clearState.timer);
            //================= 胜利界面显示流程
            if (clearState.timer >= 4.0f) {
                if (clearState.screen.state == GameState.PLAY) {
                    if(clearState.screen.playerPlane.advanceY()) {
                        clearState.screen.setState(GameState.WIN);
                        // won stops the sequence from setting WIN again on later frames.
                        clearState.won = true;
                    }
                }
            }
        }

        // Closes the batch opened for the factory updates.
        stage.getSpriteBatch().end();
        Logger.log(TAG,
                "bulletGroup size:" + bulletGroup.getChildren().size
                        + "planeGroup size:" + planeGroup.getChildren().size
                        + "aeroliteGroup size:"
                        + aeroliteGroup.getChildren().size
                        + "missileGroup size:"
                        + missileGroup.getChildren().size + "stoneGroup size:"
                        + stoneGroup.getChildren().size);
    }

    @Override
    public void resize(int width, int height) {
        // Keeps a fixed 480x800 virtual viewport whatever the window size, without preserving the
        // aspect ratio. All hard-coded positions in this class use these coordinates.
        if (stage != null)
            stage.setViewport(480F, 800F, false);
    }

    @Override
    public void resume() {
    }

    /**
     * Called when this screen becomes the current screen for a {@link com.badlogic.gdx.Game}
     */
    @Override
    public void show() {
        // A new Stage is created on every show(), after the previous one is released. The groups
        // are added in this order, so stones are drawn over bullets, planes, missiles and
        // aerolites, and the HUD is drawn above all of them.
        dispose();
        // The background draws through the new Stage's sprite batch, so it must be rebuilt
        // whenever the Stage is.
        stage = new Stage();
        background = new ScrollingBackground(stage.getSpriteBatch());
        stage.addActor(aeroliteGroup);
        stage.addActor(missileGroup);
        stage.addActor(planeGroup);
        stage.addActor(bulletGroup);
        stage.addActor(stoneGroup);
        stage.addActor(stoneIcon);
        stage.addActor(bloodBar);
        stage.addActor(pauseButton);
        stage.addActor(shieldButton);
        stage.addActor(bombButton);
        stage.addActor(bloodButton);
        stage.addActor(scoreLabel);
        stage.addActor(perfectBanner);
        stage.addActor(goodBanner);
        stage.addActor(coolBanner);
        stage.addActor(niceBanner);
        stage.addActor(explodeEffect);
        stage.addActor(comboLabel);
        // The tutorial is created only when the first_play preference flag is set. An older
        // GuideActor left from an earlier show() is ignored, because only its stage membership is
        // checked.
        if (Prefs.getInstance().getFlag("first_play")) {
            tutorial = new GuideActor(this);
            stage.addActor(tutorial);
        }
        // The heti intro is skipped while the first-play tutorial is showing. hetiIndex then
        // stays set for continueWithHeti().
        if (hetiIndex != -1 && (tutorial == null || tutorial.getStage() == null)) {
            SoundPlayer.play("hetiing");
            hetiIntro = new IntroScene(this, hetiIndex / 2 + 1);
            hetiIntro.show(stage);
            hetiIndex = -1;
            hetiEffect = new AnimatedEffect(this);
            stage.addActor(hetiEffect);
            hetiEffect.setVisible(false);
        }
        // startNewGame() runs after the tutorial and intro are on the stage, so it can hold the
        // state at START while either one is showing.
        startNewGame();
        // The HUD badges and score are refreshed after the new game is set up.
        refreshHud();
        // The revive screen shows the current plane's image, which startNewGame() has just
        // refreshed through updatePlaneType().
        reviveScreen.setIcon(playerPlane.getPlaneRegion());
        // The Stage receives touch input, so the HUD buttons and dialogs get their events.
        Gdx.input.setInputProcessor(stage);
        // The background level is set again because startNewGame() sets it only on its START path
        // and refreshHud() resets progress.
        background.setLevel(progress.getLevel());
    }

}
