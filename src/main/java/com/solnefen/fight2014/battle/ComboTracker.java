/*
 * Tracks a run of consecutive hits within one level and turns the level's results into a per-level
 * state saved through Prefs. startLevel clears the counters and picks the combo window.
 * incrementCombo extends the run and fires callback events at fixed milestones, tick breaks the
 * run once the window lapses, and updateState rates the level at its end. The static roundActive
 * and comboPaused flags are shared by every instance. In endless mode most methods return at once
 * and leave the counters alone.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.callbacks.ProgressCallback;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;

import java.util.ArrayList;

public final class ComboTracker
{
    private int comboCount;
    private int bloodHitCount;
    private int bigBonusCount;
    private int smallBonusCount;
    private float timeLimit;
    /**
     * Levels that get the shorter 2-second combo window; contains(level) boxes the int, so Integer
     * equality makes the lookup match.
     */
    private ArrayList timedLevels;
    /**
     * One {low, high} blood-hit pair per band of ten levels, picked in updateState: levels 1 to 10
     * use row 0 and 41 to 50 use row 4.
     */
    private final int[][] stateRanges;
    private boolean enabled;
    private int level;
    private float elapsedTime;
    /**
     * -1 until updateState runs. It then becomes 0 when disabled, 1 when the round ended inactive,
     * and otherwise 1 to 3 from decideState.
     */
    private int state;
    /**
     * Shared by all instances and reset by startLevel. With roundActive false, updateState records
     * state 1; with comboPaused true, tick fires onFinish instead of counting time.
     */
    public static boolean roundActive;
    public static boolean comboPaused;
    private int maxCombo;
    private ProgressCallback callback;
    private final int[] defaultRange;

    static {
        ComboTracker.roundActive = true;
        ComboTracker.comboPaused = false;
    }

    public ComboTracker(final ProgressCallback callback) {
        this.defaultRange = new int[] { 0, 1 };
        this.state = -1;
        this.timeLimit = 0.0f;
        this.elapsedTime = 0.0f;
        this.comboCount = 0;
        this.maxCombo = 0;
        this.bloodHitCount = 0;
        this.bigBonusCount = 0;
        this.smallBonusCount = 0;
        this.enabled = false;
        this.stateRanges = new int[][] { { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 5, 6 } };
        this.callback = callback;
        (this.timedLevels = new ArrayList()).add(7);
        this.timedLevels.add(14);
        this.timedLevels.add(22);
        this.timedLevels.add(29);
        this.timedLevels.add(37);
        this.timedLevels.add(44);
    }

    /**
     * Over highLimit blood hits gives 1. Over lowLimit, or no big bonus, gives 2 with a small
     * bonus, else 1. Otherwise 3. With {1, 2}, 1 blood hit plus a big bonus gives 3; 3 blood hits
     * give 1.
     */
    private void decideState(final int lowLimit, final int highLimit) {
        if (GameScreen.isEndless) {
            return;
        }
        Logger.log("TAG", "====level=" + this.level);
        Logger.log("TAG", "=====eatBloodNum=" + this.bloodHitCount);
        if (this.bloodHitCount > highLimit) {
            this.state = 1;
        }
        else if (this.bloodHitCount > lowLimit || this.bigBonusCount <= 0) {
            if (this.smallBonusCount > 0) {
                this.state = 2;
            }
            else {
                this.state = 1;
            }
        }
        else {
            this.state = 3;
        }
        Logger.log("TAG", "====state=" + this.state);
    }

    /**
     * Ends the current run only; maxCombo is kept, so the level's best combo survives breaks.
     */
    public final void resetCombo() {
        this.elapsedTime = 0.0f;
        this.comboCount = 0;
        this.callback.onFinish();
    }

    /**
     * delta is elapsed seconds. The combo breaks once more than timeLimit passes without
     * incrementCombo. While paused, time does not build up and onFinish fires on every tick.
     */
    public final void tick(final float delta) {
        if (GameScreen.isEndless) {
            return;
        }
        if (ComboTracker.comboPaused) {
            this.callback.onFinish();
            return;
        }
        this.elapsedTime += delta;
        if (this.elapsedTime > this.timeLimit) {
            Logger.log("Time", "===time_interval" + this.timeLimit);
            this.resetCombo();
        }
    }

    /**
     * Must run before a level starts, since it also resets the shared static flags and sets the
     * state back to -1.
     */
    public final void startLevel(final int level) {
        if (this.timedLevels.contains(level)) {
            this.timeLimit = 2.0f;
        }
        else {
            this.timeLimit = 3.0f;
        }
        this.elapsedTime = 0.0f;
        this.level = level;
        this.comboCount = 0;
        this.bloodHitCount = 0;
        ComboTracker.roundActive = true;
        ComboTracker.comboPaused = false;
        this.state = -1;
        this.bigBonusCount = 0;
        this.smallBonusCount = 0;
        this.enabled = false;
        this.maxCombo = 0;
    }

    public final void setEnabled(final boolean enabled) {
        if (!GameScreen.isEndless) {
            this.enabled = enabled;
        }
    }

    /**
     * Breaks the run at once on ordinary levels; on timed levels the run carries on.
     */
    public final void checkTimedLevel() {
        if (!this.timedLevels.contains(this.level)) {
            this.resetCombo();
        }
    }

    public final void incrementCombo() {
        if (GameScreen.isEndless) {
            return;
        }
        this.elapsedTime = 0.0f;
        ++this.comboCount;
        // Running best for the level, reported third by getStats.
        this.maxCombo = ((this.maxCombo < this.comboCount) ? this.comboCount : this.maxCombo);
        // A single hit is not reported. Milestones test exact equality, so each fires once per
        // climb. A run reaching 25 fires onStart at 8, onPause at 20 and the sound at 25, and a
        // new run after a break can fire them again.
        if (this.comboCount >= 2) {
            this.callback.onProgress(this.comboCount);
            if (!GameScreen.isEndless) {
                if (this.comboCount == 8) {
                    ++this.smallBonusCount;
                    Logger.log("TAG", "===goodNum===" + this.smallBonusCount);
                    this.callback.onStart();
                }
                else if (this.comboCount == 20) {
                    ++this.bigBonusCount;
                    Logger.log("TAG", "===goodNum===" + this.bigBonusCount);
                    this.callback.onPause();
                }
                else if (this.comboCount == 25) {
                    SoundPlayer.play("suprise");
                }
            }
        }
    }

    public final void recordBloodHit() {
        if (GameScreen.isEndless) {
            return;
        }
        Logger.log("TAG", "===updateBloodNum=");
        ++this.bloodHitCount;
    }

    public final void updateState() {
        if (GameScreen.isEndless) {
            return;
        }
        if (this.enabled) {
            if (ComboTracker.roundActive) {
                if (this.timedLevels.contains(this.level)) {
                    this.decideState(this.defaultRange[0], this.defaultRange[1]);
                }
                else {
                    // Picks the blood-hit band from the level. Level 23 gives ceil(2.3) - 1 = 2,
                    // so {3, 4}; level 10 gives ceil(1.0) - 1 = 0, so {1, 2}.
                    final int row = MathUtils.ceilPositive(this.level / 10.0f) - 1;
                    this.decideState(this.stateRanges[row][0], this.stateRanges[row][1]);
                }
            }
            else {
                this.state = 1;
            }
        }
        else {
            this.state = 0;
        }
        Logger.log("TAG", "=====state=" + this.state);
        // The computed state is written under the level number on every call that gets past the
        // endless check.
        Prefs.open((MainActivity)Gdx.app);
        Prefs.putLevelState(this.level, this.state);
        Prefs.close();
    }

    /**
     * Order is big bonus count, small bonus count, best combo.
     */
    public final int[] getStats() {
        return new int[] { this.bigBonusCount, this.smallBonusCount, this.maxCombo };
    }
}
