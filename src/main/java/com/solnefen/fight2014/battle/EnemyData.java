/*
 * Holds the tuning values for one enemy as public fields and per-slot arrays, and fills them
 * through one init method per enemy kind. initForType handles the enum types in its switch and
 * picks values from the difficulty field. initWithCount builds a one-slot enemy whose count the
 * caller supplies. initBoss1 through initBoss13 build bosses, picking values from the stage field.
 * Each init call replaces the arrays it touches with new ones, so a caller should set difficulty
 * and stage first, call one init method, and then read the fields; any field a method does not
 * assign keeps what an earlier call left.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.data.GameStates.EnemyType;

// Tuning values for one enemy kind; each init method fills the arrays for one kind,
// with a milder set below stage 25.
public class EnemyData
{
    /**
     * Each init method allocates this and the other per-slot arrays and uses the same index for
     * the same slot across them. Take each array's own length when reading, because lengths vary
     * by method and difficulty, and initBoss12 builds healths and sizes with 4 entries and the
     * rest with 9.
     */
    public int[] healths;
    /**
     * Starts false. initBoss6 is the only init method that writes it, and it writes false again.
     */
    public boolean active;
    public float[] speeds;
    /**
     * Every init method fills this with zeros.
     */
    public int[] timers;
    /**
     * Always zero after any init method, whether written explicitly or left by Java's zero fill of
     * a new float array.
     */
    public float[] cooldowns;
    public float[] offsets;
    /**
     * These values are not kept within 0 to 1: initBoss10 stores 2.0 and 1.2 in slot 1.
     */
    public float[] chances;
    /**
     * initWithCount copies its argument here without a check, so zero or negative counts pass
     * straight through.
     */
    public int[] counts;
    /**
     * initForType switches on this value (cases 1 to 4, everything else to default). Eleven of the
     * thirteen boss methods use it in their points formula, while initBoss6 and initBoss7 ignore
     * it. No init method changes it; ENEMY7 decrements only a local copy.
     */
    public int difficulty;
    /**
     * Every init method writes width and height, as does every case initForType handles.
     */
    public float width;
    public float height;
    /**
     * Holds one value per slot in most methods. The ENEMY2 and ENEMY7 branches allocate it before
     * their difficulty switch and fill slot 0 inside that switch.
     */
    public float[] sizes;
    /**
     * The boss methods and initWithCount read this but do not write it: below 25 they take their
     * first branch, and at 25 and above the else branch. At the int default of 0 they take the
     * first branch. initForType does not read this field.
     */
    protected int stage;
    /**
     * Only initBoss1, initBoss2, initBoss3, initBoss10 and initBoss13 assign biases.
     * Every other init method leaves the previous array in place, or null if none was ever built,
     * whatever its length.
     */
    public float[] biases;
    /**
     * Some methods compute this in int arithmetic and convert the result to float only on
     * assignment, so large difficulties can wrap before the conversion (see initBoss1 and
     * initBoss2).
     */
    public float points;
    /**
     * Starts false, and no init method changes it.
     */
    public boolean endless;

	/**
	 * Difficulty starts at 1, which matches the first case in every difficulty switch below.
	 * Active and endless start false, and the arrays stay null until an init method runs.
	 */
	public EnemyData() {
            this.active = false;
            this.difficulty = 1;
            this.endless = false;
            return;
	}

	/**
	 * Builds a three-slot boss. Points come from difficulty; shape, chances, counts and sizes come
	 * from the stage branch; speeds, offsets, cooldowns, timers, healths and biases are the same
	 * in both branches.
	 */
	public void initBoss1()
	{
            // The whole right side is int arithmetic, converted to float only on store. Difficulty
            // 1 gives 25000, 3 gives 35000, and 0 gives 20000. The sum wraps past
            // Integer.MAX_VALUE once difficulty reaches 429493.
            this.points = 5000 * this.difficulty + 20000;
            // Stage 24 takes this branch and stage 25 takes the else branch.
            if (this.stage < 25)
            {
                this.width = 3f;
                this.height = 3f;
                this.chances = new float[3];
                this.chances[0] = 0.5f;
                this.chances[1] = 0.05f;
                this.chances[2] = 0.5f;
                this.counts = new int[3];
                this.counts[0] = 4;
                // Slot 1 pairs a count of 150 with a chance of 0.05. In the else branch these
                // become 200 and 0.04.
                this.counts[1] = 150;
                this.counts[2] = 10;
                this.sizes = new float[3];
                this.sizes[0] = 3f;
                this.sizes[1] = 3f;
                this.sizes[2] = 4f;
            }
            else
            {
                this.width = 4f;
                this.height = 2f;
                this.chances = new float[3];
                this.chances[0] = 0.6f;
                this.chances[1] = 0.04f;
                this.chances[2] = 0.1f;
                this.counts = new int[3];
                this.counts[0] = 10;
                this.counts[1] = 200;
                this.counts[2] = 40;
                this.sizes = new float[3];
                this.sizes[0] = 4f;
                this.sizes[1] = 4f;
                this.sizes[2] = 8f;
            }
            // Written after the branch, so both stage ranges share these speeds, offsets,
            // cooldowns, timers and healths.
            this.speeds = new float[3];
            this.speeds[0] = 0.5f;
            this.speeds[1] = 0.5f;
            this.speeds[2] = 0.5f;
            this.offsets = new float[3];
            this.offsets[0] = -0.5f;
            this.offsets[1] = -10000f;
            this.offsets[2] = -10000f;
            this.cooldowns = new float[3];
            this.cooldowns[0] = 0f;
            this.cooldowns[1] = 0f;
            this.cooldowns[2] = 0f;
            this.timers = new int[3];
            this.timers[0] = 0;
            this.timers[1] = 0;
            this.timers[2] = 0;
            this.healths = new int[3];
            this.healths[0] = 100;
            this.healths[1] = 100;
            this.healths[2] = 100;
            // Only slot 2 gets a value. Slots 0 and 1 read 0 because Java zero-fills new float
            // arrays.
            this.biases = new float[3];
            this.biases[2] = -0.5f;

	}

	/**
	 * Builds a one-slot enemy with a count given by the caller. Points are fixed by stage range
	 * (8000 below 25, 13000 from 25) and do not depend on difficulty. biases, active and endless
	 * are left as they were.
	 */
	public void initWithCount(int count)
	{
			// sizes and speeds are allocated before the branch because each branch writes their
			// slot 0.
			this.sizes = new float[1];
			this.speeds = new float[1];
			if (this.stage < 25)
			{
					this.points = 8000f;
					this.width = 3f;
					this.height = 3f;
					this.sizes[0] = 3f;
					// Below stage 25 this enemy moves at 2.5; the else branch sets 1.5 and the
					// larger 4 by 2 box.
					this.speeds[0] = 2.5f;
			}
			else
			{
					this.points = 13000f;
					this.width = 4f;
					this.height = 2f;
					this.sizes[0] = 4;
					this.speeds[0] = 1.5f;
			}
			this.offsets = new float[1];
			this.offsets[0] = 1f;
			this.chances = new float[1];
			this.chances[0] = 0.3f;
			this.cooldowns = new float[1];
			this.cooldowns[0] = 0f;
			this.counts = new int[1];
			// The only place any init method takes a value from its argument. The count is stored
			// as given, so 0 or a negative number reaches callers unchanged.
			this.counts[0] = count;
			this.timers = new int[1];
			this.timers[0] = 0;
			this.healths = new int[1];
			this.healths[0] = 150;
	}

	/**
	 * Fills the arrays for one enemy type, chosen by the difficulty field. Difficulty values with
	 * no case of their own, including 0 and negatives, take the default branch. Types with no case
	 * here return with every field unchanged. A null type throws NullPointerException from the
	 * enum switch. biases, active and endless are never touched here.
	 */
	public void initForType(int stage, EnemyType type)
	{
		// Local copy of the difficulty field, assigned and read only by the ENEMY2 and ENEMY7
		// branches. The other branches read the field directly or use their own copies.
		int difficulty;
		switch (type) {
		// Builds the arrays that every ENEMY2 difficulty shares, then lets the inner switch fill
		// points, shape and slot 0 of the new sizes array. sizes has to be allocated before the
		// switch writes to it.
		case ENEMY2:
			difficulty = this.difficulty;
			this.speeds = new float[1];
			this.speeds[0] = 2.0f;
			this.offsets = new float[1];
			this.offsets[0] = 1f;
			this.chances = new float[1];
			this.chances[0] = 0f;
			// cooldowns stays at Java's zero fill. sizes is zero until the switch below writes
			// slot 0.
			this.cooldowns = new float[1];
			this.counts = new int[1];
			this.counts[0] = 1;
			this.timers = new int[1];
			this.timers[0] = 0;
			this.sizes = new float[1];
			this.healths = new int[1];
			this.healths[0] = 100;
			// Cases 1 to 4 return and the default breaks. Both end the method, because nothing
			// follows the outer switch.
			switch (difficulty) {
			case 1: {
				this.points = 400f;
				this.sizes[0] = 3f;
				this.width = 3f;
				this.height = 3f;
				return;
			}
			case 2: {
				this.points = 600f;
				this.sizes[0] = 4f;
				this.width = 3f;
				this.height = 3f;
				return;
			}
			case 3: {
				this.points = 800f;
				this.sizes[0] = 4f;
				this.width = 4f;
				this.height = 2f;
				return;
			}
			case 4: {
				this.points = 1000f;
				this.sizes[0] = 5f;
				this.width = 4f;
				this.height = 2f;
				return;
			}
			// Same values as case 4, so difficulty 5 or more, 0, or a negative value all play like
			// difficulty 4.
			default: {
				this.points = 1000f;
				this.sizes[0] = 5f;
				this.width = 4f;
				this.height = 2f;
			}
				break;
			}
			break;

		// ENEMY4, ENEMY5 and ENEMY6 share one table, and every array is rebuilt in each case. Slot
		// count grows with difficulty: one slot at 1, two at 2 and 3, three at 4 and above. Code
		// reading these arrays must therefore use their lengths.
		case ENEMY4:
		case ENEMY5:
		case ENEMY6:
			switch (this.difficulty) {
			case 1: {
				this.points = 800f;
				this.width = 2f;
				this.height = 6f;
				this.speeds = new float[1];
				this.speeds[0] = 1.5f;
				this.offsets = new float[1];
				this.offsets[0] = 1f;
				this.chances = new float[1];
				this.chances[0] = 0f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 1;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 4f;
				this.healths = new int[1];
				this.healths[0] = 100;
				return;
			}
			// Adds a second slot with chance 0.2 and count 5. Both slots get health 110, and the
			// base chance stays 0.
			case 2: {
				this.points = 1100f;
				this.width = 2.5f;
				this.height = 5f;
				this.speeds = new float[2];
				this.speeds[0] = 2.0f;
				this.speeds[1] = 2.0f;
				this.offsets = new float[2];
				this.offsets[0] = 1.5f;
				this.offsets[1] = 0.5f;
				this.chances = new float[2];
				this.chances[0] = 0f;
				this.chances[1] = 0.2f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 1;
				this.counts[1] = 5;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 4f;
				this.sizes[1] = 4f;
				this.healths = new int[2];
				this.healths[0] = 110;
				this.healths[1] = 110;
				return;
			}
			case 3: {
				this.points = 1400f;
				this.width = 3f;
				this.height = 4f;
				this.speeds = new float[2];
				this.speeds[0] = 2.0f;
				this.speeds[1] = 2.0f;
				this.offsets = new float[2];
				this.offsets[0] = 1.2f;
				this.offsets[1] = 0.0f;
				this.chances = new float[2];
				this.chances[0] = 0.5f;
				this.chances[1] = 0.2f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 2;
				this.counts[1] = 5;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 4f;
				this.sizes[1] = 4f;
				this.healths = new int[2];
				this.healths[0] = 120;
				this.healths[1] = 120;
				return;
			}
			// Third slot with chance 0 and count 1. Health rises to 130 in each slot, and the box
			// narrows to 3.5 by 3.
			case 4: {
				this.points = 1700f;
				this.width = 3.5f;
				this.height = 3f;
				this.speeds = new float[3];
				this.speeds[0] = 2.0f;
				this.speeds[1] = 3.0f;
				this.speeds[2] = 3.0f;
				this.offsets = new float[3];
				this.offsets[0] = 1.5f;
				this.offsets[1] = 1.0f;
				this.offsets[2] = 0.0f;
				this.chances = new float[3];
				this.chances[0] = 0.5f;
				this.chances[1] = 0.2f;
				this.chances[2] = 0.0f;
				this.cooldowns = new float[3];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.cooldowns[2] = 0f;
				this.counts = new int[3];
				this.counts[0] = 2;
				this.counts[1] = 5;
				this.counts[2] = 1;
				this.timers = new int[3];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.timers[2] = 0;
				this.sizes = new float[3];
				this.sizes[0] = 5f;
				this.sizes[1] = 4f;
				this.sizes[2] = 5f;
				this.healths = new int[3];
				this.healths[0] = 130;
				this.healths[1] = 130;
				this.healths[2] = 130;
				return;
			}
			// Difficulty 5 and above, and 0 or less, land here: points 2000, three slots, speeds
			// all 3, and health 150 in each slot.
			default: {
				this.points = 2000f;
				this.width = 4f;
				this.height = 2f;
				this.speeds = new float[3];
				this.speeds[0] = 3.0f;
				this.speeds[1] = 3.0f;
				this.speeds[2] = 3.0f;
				this.offsets = new float[3];
				this.offsets[0] = 2f;
				this.offsets[1] = 1.0f;
				this.offsets[2] = 0.0f;
				this.chances = new float[3];
				this.chances[0] = 0.5f;
				this.chances[1] = 0.2f;
				this.chances[2] = 0.5f;
				this.cooldowns = new float[3];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.cooldowns[2] = 0f;
				this.counts = new int[3];
				this.counts[0] = 2;
				this.counts[1] = 5;
				this.counts[2] = 2;
				this.timers = new int[3];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.timers[2] = 0;
				this.sizes = new float[3];
				this.sizes[0] = 5f;
				this.sizes[1] = 4f;
				this.sizes[2] = 5f;
				this.healths = new int[3];
				this.healths[0] = 150;
				this.healths[1] = 150;
				this.healths[2] = 150;
			}
				break;
			}
			break;

		// The arrays are built first with one slot each. The switch then sets shape, speed, offset
		// and size in pairs of difficulties: 1 and 2, 3 and 4, then everything else.
		case ENEMY7:
			difficulty = this.difficulty;
			this.healths = new int[1];
			this.healths[0] = 100;
			this.counts = new int[1];
			this.counts[0] = 1;
			this.timers = new int[1];
			this.timers[0] = 0;
			this.speeds = new float[1];
			this.offsets = new float[1];
			this.chances = new float[1];
			this.chances[0] = 0f;
			this.cooldowns = new float[1];
			this.cooldowns[0] = 0f;
			this.sizes = new float[1];
			switch (difficulty) {
			case 1:
			case 2: {
				this.width = 3f;
				this.height = 4f;
				this.speeds[0] = 4.0f;
				this.offsets[0] = 3f;
				this.sizes[0] = 3f;
				break;
			}
			case 3:
			case 4: {
				this.width = 3f;
				this.height = 3f;
				this.speeds[0] = 3.0f;
				this.offsets[0] = 2f;
				this.sizes[0] = 4f;
				break;
			}
			// Difficulty 5 and above, and 0 or less, get the slowest speed (2) and the largest
			// size (5).
			default: {
				this.width = 4f;
				this.height = 2f;
				this.speeds[0] = 2.0f;
				this.offsets[0] = 1f;
				this.sizes[0] = 5f;
			}
				break;
			}
			// The pre-decrement makes this 200 * (difficulty - 1) + 1500, and the field itself is
			// not changed. Difficulty 1 gives 1500, 3 gives 1900, and 0 gives 1300. Unlike the
			// switch, the result keeps growing past 4: difficulty 6 gives 2500.
			this.points = 200 * --difficulty + 1500;
			break;

		// Two slots for difficulty 1 to 3 and three slots for 4 and above. Every chance stays 0 at
		// every difficulty, and every count is 1.
		case ENEMY9:
			switch (this.difficulty) {
			case 1: {
				this.points = 600f;
				this.width = 3f;
				this.height = 4f;
				this.speeds = new float[2];
				this.speeds[0] = 4.0f;
				this.speeds[1] = 4.0f;
				this.offsets = new float[2];
				this.offsets[0] = 2f;
				this.offsets[1] = 0.0f;
				this.chances = new float[2];
				this.chances[0] = 0f;
				this.chances[1] = 0f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 1;
				this.counts[1] = 1;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 3f;
				this.sizes[1] = 3f;
				this.healths = new int[2];
				this.healths[0] = 100;
				this.healths[1] = 100;
				return;
			}
			// Difficulty 2 and 3 swap the offsets of difficulty 1: slot 0 goes to 0 and slot 1 to
			// 1.5.
			case 2: {
				this.points = 800f;
				this.width = 3f;
				this.height = 3f;
				this.speeds = new float[2];
				this.speeds[0] = 3.0f;
				this.speeds[1] = 3.0f;
				this.offsets = new float[2];
				this.offsets[0] = 0.0f;
				this.offsets[1] = 1.5f;
				this.chances = new float[2];
				this.chances[0] = 0f;
				this.chances[1] = 0f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 1;
				this.counts[1] = 1;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 3f;
				this.sizes[1] = 3f;
				this.healths = new int[2];
				this.healths[0] = 100;
				this.healths[1] = 100;
				return;
			}
			case 3: {
				this.points = 900f;
				this.width = 4f;
				this.height = 3f;
				this.speeds = new float[2];
				this.speeds[0] = 3.0f;
				this.speeds[1] = 3.0f;
				this.offsets = new float[2];
				this.offsets[0] = 0.0f;
				this.offsets[1] = 1.5f;
				this.chances = new float[2];
				this.chances[0] = 0f;
				this.chances[1] = 0f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 1;
				this.counts[1] = 1;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 4f;
				this.sizes[1] = 4f;
				this.healths = new int[2];
				this.healths[0] = 100;
				this.healths[1] = 100;
				return;
			}
			case 4: {
				this.points = 1000f;
				this.width = 4f;
				this.height = 3f;
				this.speeds = new float[3];
				this.speeds[0] = 3.0f;
				this.speeds[1] = 3.0f;
				this.speeds[2] = 3.0f;
				this.offsets = new float[3];
				this.offsets[0] = 1.5f;
				this.offsets[1] = 0.0f;
				this.offsets[2] = 0.0f;
				this.chances = new float[3];
				this.chances[0] = 0f;
				this.chances[1] = 0f;
				this.chances[2] = 0f;
				this.cooldowns = new float[3];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.cooldowns[2] = 0f;
				this.counts = new int[3];
				this.counts[0] = 1;
				this.counts[1] = 1;
				this.counts[2] = 1;
				this.timers = new int[3];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.timers[2] = 0;
				this.sizes = new float[3];
				this.sizes[0] = 4f;
				this.sizes[1] = 4f;
				this.sizes[2] = 4f;
				this.healths = new int[3];
				this.healths[0] = 100;
				this.healths[1] = 100;
				this.healths[2] = 100;
				return;
			}
			// Difficulty 5 and above, and 0 or less: points 1200, a 4 by 2 box, three slots with
			// size 5, and a slower first pair of speeds (2, 2, 3).
			default: {
				this.points = 1200f;
				this.width = 4f;
				this.height = 2f;
				this.speeds = new float[3];
				this.speeds[0] = 2.0f;
				this.speeds[1] = 2.0f;
				this.speeds[2] = 3.0f;
				this.offsets = new float[3];
				this.offsets[0] = 0.0f;
				this.offsets[1] = 1.0f;
				this.offsets[2] = 0.0f;
				this.chances = new float[3];
				this.chances[0] = 0f;
				this.chances[1] = 0f;
				this.chances[2] = 0f;
				this.cooldowns = new float[3];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.cooldowns[2] = 0f;
				this.counts = new int[3];
				this.counts[0] = 1;
				this.counts[1] = 1;
				this.counts[2] = 1;
				this.timers = new int[3];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.timers[2] = 0;
				this.sizes = new float[3];
				this.sizes[0] = 5f;
				this.sizes[1] = 5f;
				this.sizes[2] = 5f;
				this.healths = new int[3];
				this.healths[0] = 100;
				this.healths[1] = 100;
				this.healths[2] = 100;
			}
				break;
			}
			break;

		// Only points, size and speed depend on difficulty. Each call draws a new speed with
		// libGDX MathUtils.random(min, max), so two enemies of the same difficulty can move at
		// different speeds.
		case ENEMY15:
			int difficulty2 = this.difficulty;
			this.speeds = new float[1];
			this.sizes = new float[1];
			switch (difficulty2) {
			case 1: {
				this.points = 400f;
				this.sizes[0] = 3;
				// Difficulty 1 draws between 3 and 4. The range then widens to 2–4 at difficulty 2
				// and narrows to 2–3 from difficulty 3 up.
				this.speeds[0] = MathUtils.random(3.0f, 4.0f);
				break;
			}
			case 2: {
				this.points = 500f;
				this.sizes[0] = 4;
				this.speeds[0] = MathUtils.random(2.0f, 4.0f);
				break;
			}
			case 3: {
				this.points = 600f;
				this.sizes[0] = 4;
				this.speeds[0] = MathUtils.random(2.0f, 3.0f);
				break;
			}
			case 4: {
				this.points = 700f;
				this.sizes[0] = 5;
				this.speeds[0] = MathUtils.random(2.0f, 3.0f);
				break;
			}
			default: {
				this.points = 800f;
				this.sizes[0] = 5;
				this.speeds[0] = MathUtils.random(2.0f, 3.0f);
			}
				break;
			}
			// Applied after the switch at every difficulty: a fixed 3 by 3 box and one slot with
			// offset 0, chance 0, count 1 and health 100.
			this.width = 3f;
			this.height = 3f;
			this.offsets = new float[1];
			this.offsets[0] = 0f;
			this.chances = new float[1];
			this.chances[0] = 0f;
			this.cooldowns = new float[1];
			this.cooldowns[0] = 0f;
			this.counts = new int[1];
			this.counts[0] = 1;
			this.timers = new int[1];
			this.timers[0] = 0;
			this.healths = new int[1];
			this.healths[0] = 100;
			break;

		// ENEMY23 and ENEMY24 share one table. Height is 12 and width is 5 at every difficulty,
		// and offset, cooldown, timer and health are fixed before the switch.
		case ENEMY23:
		case ENEMY24:
			int difficulty3 = this.difficulty;
			this.speeds = new float[1];
			this.sizes = new float[1];
			this.offsets = new float[1];
			this.offsets[0] = 2f;
			this.chances = new float[1];
			this.cooldowns = new float[1];
			this.cooldowns[0] = 0f;
			this.counts = new int[1];
			this.timers = new int[1];
			this.timers[0] = 0;
			this.healths = new int[1];
			this.healths[0] = 100;
			// Computed before the switch, from difficulty directly: 1 gives 1200, 4 gives 1650,
			// and 6 gives 1950. The switch stops changing values from difficulty 5 on, but points
			// keep rising by 150 per step.
			this.points = 1200 + (difficulty3 - 1) * 150;
			this.height = 12f;
			switch (difficulty3) {
			case 1: {
				this.width = 5f;
				this.speeds[0] = 4.0f;
				this.sizes[0] = 3f;
				this.counts[0] = 1;
				this.chances[0] = 0f;
				break;
			}
			case 2: {
				this.width = 5f;
				this.speeds[0] = 3.0f;
				this.sizes[0] = 3f;
				this.counts[0] = 1;
				this.chances[0] = 0f;
				break;
			}
			// Difficulty 3 and 4 share size 4, count 2 and chance 0.08. From 5 upward, speed drops
			// to 2 and size rises to 5.
			case 3:
			case 4: {
				this.width = 5f;
				this.speeds[0] = 3.0f;
				this.sizes[0] = 4f;
				this.counts[0] = 2;
				this.chances[0] = 0.08f;
				break;
			}
			default: {
				this.width = 5f;
				this.speeds[0] = 2.0f;
				this.sizes[0] = 5f;
				this.counts[0] = 2;
				this.chances[0] = 0.08f;
			}
				break;
			}
			break;

		// One slot for difficulty 1 to 3 and two for 4 and above. As difficulty rises, slot 0's
		// chance falls from 0.22 to 0.11 while its count rises from 3 to 5. The second slot, when
		// present, has chance 1 and count 2.
		case ENEMY11:
			switch (this.difficulty) {
			case 1: {
				this.points = 600f;
				this.width = 2f;
				this.height = 6f;
				this.speeds = new float[1];
				this.speeds[0] = 4.0f;
				this.offsets = new float[1];
				this.offsets[0] = 3f;
				this.chances = new float[1];
				this.chances[0] = 0.22f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 3;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 3f;
				this.healths = new int[1];
				this.healths[0] = 100;
				return;
			}
			case 2: {
				this.points = 800f;
				this.width = 3f;
				this.height = 5f;
				this.speeds = new float[1];
				this.speeds[0] = 3.5f;
				this.offsets = new float[1];
				this.offsets[0] = 3f;
				this.chances = new float[1];
				this.chances[0] = 0.18f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 4;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 3f;
				this.healths = new int[2];
				this.healths[0] = 100;
				return;
			}
			case 3: {
				this.points = 900f;
				this.width = 4f;
				this.height = 4f;
				this.speeds = new float[1];
				this.speeds[0] = 3.0f;
				this.offsets = new float[1];
				this.offsets[0] = 2f;
				this.chances = new float[1];
				this.chances[0] = 0.15f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 5;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 4f;
				this.healths = new int[1];
				this.healths[0] = 100;
				return;
			}
			// Adds slot 1 with chance 1, count 2 and size 3. Slot 0 keeps speed 3 and offset 2.
			case 4: {
				this.points = 1000f;
				this.width = 4f;
				this.height = 3f;
				this.speeds = new float[2];
				this.speeds[0] = 3.0f;
				this.speeds[1] = 3.0f;
				this.offsets = new float[2];
				this.offsets[0] = 2f;
				this.offsets[1] = 0.0f;
				this.chances = new float[2];
				this.chances[0] = 0.14f;
				this.chances[1] = 1f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 5;
				this.counts[1] = 2;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 4f;
				this.sizes[1] = 3f;
				this.healths = new int[2];
				this.healths[0] = 100;
				this.healths[1] = 200;
				return;
			}
			default: {
				this.points = 1200f;
				this.width = 4f;
				this.height = 2f;
				this.speeds = new float[2];
				this.speeds[0] = 3.0f;
				this.speeds[1] = 3.0f;
				this.offsets = new float[2];
				this.offsets[0] = 2f;
				this.offsets[1] = 0.0f;
				this.chances = new float[2];
				this.chances[0] = 0.11f;
				this.chances[1] = 1f;
				this.cooldowns = new float[2];
				this.cooldowns[0] = 0f;
				this.cooldowns[1] = 0f;
				this.counts = new int[2];
				this.counts[0] = 5;
				this.counts[1] = 2;
				this.timers = new int[2];
				this.timers[0] = 0;
				this.timers[1] = 0;
				this.sizes = new float[2];
				this.sizes[0] = 5f;
				this.sizes[1] = 4f;
				this.healths = new int[3];
				this.healths[0] = 100;
				this.healths[1] = 200;
			}
				break;
			}
			break;

		// ENEMY12 and ENEMY14 share one table and always have one slot. Across difficulties 1 to 4
		// and then the default, health rises 100, 120, 130, 140, 150 and points rise 700 to 1500.
		// Speed stays 4 through difficulty 3 and drops to 3 from 4.
		case ENEMY12:
		case ENEMY14:
			switch (this.difficulty) {
			case 1: {
				this.points = 700f;
				this.width = 3f;
				this.height = 4f;
				this.speeds = new float[1];
				this.speeds[0] = 4.0f;
				this.offsets = new float[1];
				this.offsets[0] = 3f;
				this.chances = new float[1];
				this.chances[0] = 0.3f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 3;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 3f;
				this.healths = new int[1];
				this.healths[0] = 100;
				return;
			}
			case 2: {
				this.points = 900f;
				this.width = 3f;
				this.height = 3f;
				this.speeds = new float[1];
				this.speeds[0] = 4.0f;
				this.offsets = new float[1];
				this.offsets[0] = 3f;
				this.chances = new float[1];
				this.chances[0] = 0.2f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 4;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 3f;
				this.healths = new int[1];
				this.healths[0] = 120;
				return;
			}
			case 3: {
				this.points = 1100f;
				this.width = 4f;
				this.height = 3f;
				this.speeds = new float[1];
				this.speeds[0] = 4.0f;
				this.offsets = new float[1];
				this.offsets[0] = 3f;
				this.chances = new float[1];
				this.chances[0] = 0.2f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 5;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 4f;
				this.healths = new int[1];
				this.healths[0] = 130;
				return;
			}
			// From difficulty 4 the box is 4 by 2 and the offset drops to 2; the default case only
			// raises points, size and health.
			case 4: {
				this.points = 1300f;
				this.width = 4f;
				this.height = 2f;
				this.speeds = new float[1];
				this.speeds[0] = 3.0f;
				this.offsets = new float[1];
				this.offsets[0] = 2f;
				this.chances = new float[1];
				this.chances[0] = 0.2f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 5;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 4f;
				this.healths = new int[1];
				this.healths[0] = 140;
				return;
			}
			default: {
				this.points = 1500f;
				this.width = 4f;
				this.height = 2f;
				this.speeds = new float[1];
				this.speeds[0] = 3.0f;
				this.offsets = new float[1];
				this.offsets[0] = 2f;
				this.chances = new float[1];
				this.chances[0] = 0.2f;
				this.cooldowns = new float[1];
				this.cooldowns[0] = 0f;
				this.counts = new int[1];
				this.counts[0] = 5;
				this.timers = new int[1];
				this.timers[0] = 0;
				this.sizes = new float[1];
				this.sizes[0] = 5f;
				this.healths = new int[1];
				this.healths[0] = 150;
			}
				break;
			}
			break;

		// Builds fixed one-slot arrays first (chance 0, count 1, health 100). The switch then sets
		// points from 700 to 1500, the box, speed, offset and slot 0 of the sizes array allocated
		// just above it.
		case ENEMY17:
			int difficulty4 = this.difficulty;
			this.chances = new float[1];
			this.chances[0] = 0f;
			this.cooldowns = new float[1];
			this.cooldowns[0] = 0f;
			this.counts = new int[1];
			this.counts[0] = 1;
			this.timers = new int[1];
			this.timers[0] = 0;
			this.sizes = new float[1];
			this.healths = new int[1];
			this.healths[0] = 100;
			this.speeds = new float[1];
			this.offsets = new float[1];
			this.sizes = new float[1];
			switch (difficulty4) {
			case 1: {
				this.points = 700f;
				this.width = 3f;
				this.height = 3f;
				this.speeds[0] = 4.0f;
				this.offsets[0] = 3f;
				this.sizes[0] = 3f;
				break;
			}
			case 2: {
				this.points = 900f;
				this.width = 3f;
				this.height = 3f;
				this.speeds[0] = 4.0f;
				this.offsets[0] = 3f;
				this.sizes[0] = 4f;
				break;
			}
			case 3: {
				this.points = 1100f;
				this.width = 4f;
				this.height = 2f;
				this.speeds[0] = 3.0f;
				this.offsets[0] = 2f;
				this.sizes[0] = 4f;
				break;
			}
			case 4: {
				this.points = 1300f;
				this.width = 4f;
				this.height = 2f;
				this.speeds[0] = 3.0f;
				this.offsets[0] = 2f;
				this.sizes[0] = 5f;
				break;
			}
			// Difficulty 5 and above, and 0 or less: the widest box (5 by 2), speed 2 and offset
			// 1.
			default: {
				this.points = 1500f;
				this.width = 5f;
				this.height = 2f;
				this.speeds[0] = 2.0f;
				this.offsets[0] = 1f;
				this.sizes[0] = 5f;
			}
				break;
			}
			break;

		// Two slots at every difficulty. Chances (0.2, 0.1), counts (5, 10) and healths (150, 100)
		// are fixed before the switch.
		case ENEMY19:
			int difficulty5 = this.difficulty;
			this.speeds = new float[2];
			this.offsets = new float[2];
			this.chances = new float[2];
			this.chances[0] = 0.2f;
			this.chances[1] = 0.1f;
			this.cooldowns = new float[2];
			this.cooldowns[0] = 0f;
			this.cooldowns[1] = 0f;
			this.counts = new int[2];
			this.counts[0] = 5;
			this.counts[1] = 10;
			this.timers = new int[2];
			this.timers[0] = 0;
			this.timers[1] = 0;
			this.sizes = new float[2];
			this.healths = new int[2];
			this.healths[0] = 150;
			this.healths[1] = 100;
			// Computed from difficulty, not from the switch: 1 gives 1200, 2 gives 1400, and 5
			// gives 2000, although the switch only tells apart 1, 2, 3 and everything else.
			this.points = 1200 + (difficulty5 - 1) * 200;
			switch (difficulty5) {
			case 1: {
				this.width = 3f;
				this.height = 4f;
				this.speeds[0] = 4.0f;
				this.speeds[1] = 8.0f;
				this.offsets[0] = 3f;
				this.offsets[1] = 0f;
				this.sizes[0] = 4f;
				this.sizes[1] = 3f;
				break;
			}
			case 2: {
				this.width = 3f;
				this.height = 4f;
				this.speeds[0] = 3.0f;
				this.speeds[1] = 6.0f;
				this.offsets[0] = 2f;
				this.offsets[1] = 3f;
				this.sizes[0] = 4f;
				this.sizes[1] = 3f;
				break;
			}
			case 3: {
				this.width = 3f;
				this.height = 4f;
				this.speeds[0] = 3.0f;
				this.speeds[1] = 5.0f;
				this.offsets[0] = 2f;
				this.offsets[1] = 2f;
				this.sizes[0] = 4f;
				this.sizes[1] = 3f;
				break;
			}
			// Difficulty 4 and above, and 0 or less: a 3 by 3 box, with slot 0 at speed 2 and
			// offset 1 and slot 1 at speed 5 and offset 2.5.
			default: {
				this.width = 3f;
				this.height = 3f;
				this.speeds[0] = 2.0f;
				this.speeds[1] = 5.0f;
				this.offsets[0] = 1f;
				this.offsets[1] = 2.5f;
				this.sizes[0] = 4f;
				this.sizes[1] = 3f;
			}
				break;
			}
			break;

		// No value in this branch depends on difficulty: one fixed two-slot set worth 1000 points,
		// with cooldowns left at Java's zero fill.
		case ENEMY32:
			int difficulty6 = this.difficulty;
			this.points = 1000f;
			this.width = 3f;
			this.height = 3f;
			this.speeds = new float[2];
			this.speeds[0] = 2.0f;
			this.speeds[1] = 1.4f;
			this.offsets = new float[2];
			this.offsets[0] = 1.6f;
			this.offsets[1] = 1.0f;
			this.chances = new float[2];
			this.chances[0] = 0.1f;
			this.chances[1] = 0.1f;
			this.cooldowns = new float[2];
			this.counts = new int[2];
			this.counts[0] = 2;
			this.counts[1] = 2;
			this.timers = new int[2];
			this.timers[0] = 0;
			this.timers[1] = 0;
			this.sizes = new float[2];
			this.sizes[0] = 4f;
			this.sizes[1] = 5f;
			this.healths = new int[2];
			this.healths[0] = 100;
			this.healths[1] = 150;
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a four-slot boss. The stage branch sets the box, speeds, chances, counts and sizes.
	 * Offsets, cooldowns, timers, healths and biases follow the branch and are the same for both
	 * stage ranges.
	 */
	public void initBoss2()
	{
		// The product difficulty * 5000 is evaluated as an int before it is added to 20000f.
		// Difficulty 2 gives 30000, and the product wraps once difficulty reaches 429497.
		this.points = 20000f + this.difficulty * 5000;
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 4f;
			this.speeds = new float[4];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.8f;
			this.speeds[2] = 0.8f;
			this.speeds[3] = 0.5f;
			this.chances = new float[4];
			this.chances[0] = 0.6f;
			this.chances[1] = 0.05f;
			this.chances[2] = 0.15f;
			this.chances[3] = 0.2f;
			this.counts = new int[4];
			this.counts[0] = 2;
			this.counts[1] = 60;
			this.counts[2] = 20;
			this.counts[3] = 10;
			this.sizes = new float[4];
			this.sizes[0] = 3f;
			this.sizes[1] = 3f;
			this.sizes[2] = 4f;
			this.sizes[3] = 5f;
		} else {
			this.width = 4f;
			this.height = 3f;
			this.speeds = new float[4];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.6f;
			this.speeds[2] = 0.6f;
			this.speeds[3] = 0.5f;
			this.chances = new float[4];
			this.chances[0] = 0.6f;
			this.chances[1] = 0.03f;
			this.chances[2] = 0.15f;
			this.chances[3] = 0.2f;
			this.counts = new int[4];
			this.counts[0] = 6;
			// From stage 25, slot 1's count rises from 60 to 150 while its chance drops from 0.05
			// to 0.03.
			this.counts[1] = 150;
			this.counts[2] = 20;
			this.counts[3] = 16;
			this.sizes = new float[4];
			this.sizes[0] = 4f;
			this.sizes[1] = 4f;
			this.sizes[2] = 5f;
			this.sizes[3] = 8f;
		}
		this.offsets = new float[4];
		this.offsets[0] = -0.5f;
		this.offsets[1] = -10000f;
		this.offsets[2] = -10000f;
		this.offsets[3] = -10000f;
		this.cooldowns = new float[4];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.timers = new int[4];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.healths = new int[4];
		this.healths[0] = 100;
		this.healths[1] = 150;
		this.healths[2] = 100;
		this.healths[3] = 200;
		// Slots 2 and 3 get -0.5. Slots 0 and 1 read 0 from Java's zero fill.
		this.biases = new float[4];
		this.biases[2] = -0.5f;
		this.biases[3] = -0.5f;
	}

	/**
	 * Four slots. Speeds, offsets, cooldowns, timers, healths and biases are built before the
	 * stage branch, so both ranges share them; the branch sets only the box, chances, counts and
	 * sizes.
	 */
	public void initBoss3()
	{
		this.points = 20000f + this.difficulty * 5000;
		this.speeds = new float[4];
		this.speeds[0] = 0.5f;
		this.speeds[1] = 0.5f;
		this.speeds[2] = 0.5f;
		this.speeds[3] = 0.5f;
		this.offsets = new float[4];
		this.offsets[0] = -0.5f;
		this.offsets[1] = -10000f;
		this.offsets[2] = -10000f;
		this.offsets[3] = -10000f;
		this.cooldowns = new float[4];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.timers = new int[4];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.healths = new int[4];
		this.healths[0] = 100;
		this.healths[1] = 150;
		this.healths[2] = 200;
		this.healths[3] = 200;
		// Slot 0 stays 0 from Java's zero fill. Slot 1 gets -0.8 and slots 2 and 3 get -0.5.
		this.biases = new float[4];
		this.biases[1] = -0.8f;
		this.biases[2] = -0.5f;
		this.biases[3] = -0.5f;
		if (this.stage < 25) {
			this.width = 4f;
			this.height = 2f;
			this.chances = new float[4];
			this.chances[0] = 0.3f;
			this.chances[1] = 0.2f;
			this.chances[2] = 0.4f;
			this.chances[3] = 0.1f;
			this.counts = new int[4];
			this.counts[0] = 30;
			this.counts[1] = 20;
			this.counts[2] = 30;
			this.counts[3] = 36;
			this.sizes = new float[4];
			this.sizes[0] = 3f;
			this.sizes[1] = 4f;
			this.sizes[2] = 4f;
			this.sizes[3] = 5f;
		} else {
			this.width = 5f;
			this.height = 1f;
			this.chances = new float[4];
			this.chances[0] = 0.2f;
			this.chances[1] = 0.1f;
			this.chances[2] = 0.2f;
			this.chances[3] = 0.1f;
			this.counts = new int[4];
			// From stage 25 the counts roughly double (75, 40, 60, 48) while the chances fall.
			this.counts[0] = 75;
			this.counts[1] = 40;
			this.counts[2] = 60;
			this.counts[3] = 48;
			this.sizes = new float[4];
			this.sizes[0] = 4f;
			this.sizes[1] = 5f;
			this.sizes[2] = 5f;
			this.sizes[3] = 6f;
		}
	}

	/**
	 * Four slots. The stage branch sets the box, speeds, offsets, chances, counts and sizes;
	 * cooldowns, timers and healths after it are shared.
	 */
	public void initBoss4()
	{
		this.points = 20000f + this.difficulty * 5000;
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.speeds = new float[4];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			// Slot 2 moves far faster than the others (10 here, 8 from stage 25) and has offset 0
			// in both branches.
			this.speeds[2] = 10.0f;
			this.speeds[3] = 0.5f;
			this.offsets = new float[4];
			this.offsets[0] = -0.5f;
			this.offsets[1] = -10000f;
			this.offsets[2] = 0f;
			this.offsets[3] = -10000f;
			this.chances = new float[4];
			this.chances[0] = 0.3f;
			this.chances[1] = 0.3f;
			this.chances[2] = 0.4f;
			this.chances[3] = 0.5f;
			this.counts = new int[4];
			this.counts[0] = 30;
			this.counts[1] = 30;
			this.counts[2] = 10;
			this.counts[3] = 6;
			this.sizes = new float[4];
			this.sizes[0] = 2f;
			this.sizes[1] = 2f;
			this.sizes[2] = 5f;
			this.sizes[3] = 6f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.speeds = new float[4];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			this.speeds[2] = 8.0f;
			this.speeds[3] = 0.5f;
			this.offsets = new float[4];
			this.offsets[0] = -0.5f;
			// From stage 25, slot 1's offset is -0.5 instead of the -10000 used below stage 25.
			this.offsets[1] = -0.5f;
			this.offsets[2] = 0f;
			this.offsets[3] = -10000f;
			this.chances = new float[4];
			this.chances[0] = 0.2f;
			this.chances[1] = 0.2f;
			this.chances[2] = 0.4f;
			this.chances[3] = 0.4f;
			this.counts = new int[4];
			this.counts[0] = 50;
			this.counts[1] = 50;
			this.counts[2] = 14;
			this.counts[3] = 14;
			this.sizes = new float[4];
			this.sizes[0] = 3f;
			this.sizes[1] = 3f;
			this.sizes[2] = 6f;
			this.sizes[3] = 7f;
		}
		this.cooldowns = new float[4];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.timers = new int[4];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.healths = new int[4];
		this.healths[0] = 100;
		this.healths[1] = 150;
		this.healths[2] = 200;
		this.healths[3] = 150;
	}

	/**
	 * Four slots. Cooldowns, timers and healths are shared and built before the stage branch. Both
	 * branches also use identical speeds (all 0.5) and offsets.
	 */
	public void initBoss5()
	{
		this.points = 20000f + this.difficulty * 5000;
		this.cooldowns = new float[4];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.timers = new int[4];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.healths = new int[4];
		this.healths[0] = 100;
		this.healths[1] = 100;
		this.healths[2] = 150;
		this.healths[3] = 200;
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.speeds = new float[4];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			this.speeds[2] = 0.5f;
			this.speeds[3] = 0.5f;
			this.offsets = new float[4];
			// In both branches, slot 1 is the only offset other than -10000.
			this.offsets[0] = -10000f;
			this.offsets[1] = -0.5f;
			this.offsets[2] = -10000f;
			this.offsets[3] = -10000f;
			this.chances = new float[4];
			this.chances[0] = 0.8f;
			this.chances[1] = 0.8f;
			// Below stage 25, slot 2's chance is 1.0. From 25 it falls to 0.8 while its count
			// rises from 7 to 13.
			this.chances[2] = 1.0f;
			this.chances[3] = 0.4f;
			this.counts = new int[4];
			this.counts[0] = 8;
			this.counts[1] = 8;
			this.counts[2] = 7;
			this.counts[3] = 16;
			this.sizes = new float[4];
			this.sizes[0] = 3f;
			this.sizes[1] = 3f;
			this.sizes[2] = 5f;
			this.sizes[3] = 5f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.speeds = new float[4];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			this.speeds[2] = 0.5f;
			this.speeds[3] = 0.5f;
			this.offsets = new float[4];
			this.offsets[0] = -10000f;
			this.offsets[1] = -0.5f;
			this.offsets[2] = -10000f;
			this.offsets[3] = -10000f;
			this.chances = new float[4];
			this.chances[0] = 0.5f;
			this.chances[1] = 0.5f;
			this.chances[2] = 0.8f;
			this.chances[3] = 0.3f;
			this.counts = new int[4];
			this.counts[0] = 15;
			this.counts[1] = 15;
			this.counts[2] = 13;
			this.counts[3] = 24;
			this.sizes = new float[4];
			this.sizes[0] = 4f;
			this.sizes[1] = 4f;
			this.sizes[2] = 6f;
			this.sizes[3] = 7f;
		}
	}

	/**
	 * Three slots. Points are fixed by stage range (17000 or 25000) and do not depend on
	 * difficulty.
	 */
	public void initBoss6()
	{
		this.healths = new int[3];
		this.healths[0] = 100;
		this.healths[1] = 150;
		this.healths[2] = 200;
		// The only init method that writes active.
		this.active = false;
		this.speeds = new float[3];
		this.offsets = new float[3];
		this.offsets[0] = 2f;
		this.offsets[1] = 0f;
		this.offsets[2] = 0f;
		this.chances = new float[3];
		this.chances[0] = 0f;
		this.chances[1] = 0.3f;
		this.chances[2] = 0.2f;
		this.cooldowns = new float[3];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		// counts[2] is left for the stage branch below to fill with 6 or 10.
		this.counts = new int[3];
		this.counts[0] = 1;
		this.counts[1] = 5;
		this.timers = new int[3];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.sizes = new float[3];
		// Both stage ranges use a 3 by 3 box. From 25, speeds drop from 3 to 2 while sizes grow.
		if (this.stage < 25) {
			this.points = 17000f;
			this.width = 3f;
			this.height = 3f;
			this.counts[2] = 6;
			this.sizes[0] = 3f;
			this.sizes[1] = 4f;
			this.sizes[2] = 4f;
			this.speeds[0] = 3.0f;
			this.speeds[1] = 3.0f;
			this.speeds[2] = 3.0f;
		} else {
			this.points = 25000f;
			this.width = 3f;
			this.height = 3f;
			this.counts[2] = 10;
			this.sizes[0] = 4f;
			this.sizes[1] = 5f;
			this.sizes[2] = 5f;
			this.speeds[0] = 2.0f;
			this.speeds[1] = 2.0f;
			this.speeds[2] = 2.0f;
		}
	}

	/**
	 * Nine slots. All arrays are allocated first, and cooldowns, timers and healths are filled the
	 * same way for both ranges. Speeds, offsets, chances, counts and sizes are filled in the stage
	 * branch. Points are fixed at 13000 or 22000 and do not depend on difficulty.
	 */
	public void initBoss7()
	{
		this.speeds = new float[9];
		this.offsets = new float[9];
		this.chances = new float[9];
		this.counts = new int[9];
		this.sizes = new float[9];
		this.cooldowns = new float[9];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.cooldowns[4] = 0.0f;
		this.cooldowns[5] = 0.0f;
		this.cooldowns[6] = 0.0f;
		this.cooldowns[7] = 0.0f;
		this.cooldowns[8] = 0.0f;
		this.timers = new int[9];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.timers[4] = 0;
		this.timers[5] = 0;
		this.timers[6] = 0;
		this.timers[7] = 0;
		this.timers[8] = 0;
		this.healths = new int[9];
		this.healths[0] = 100;
		this.healths[1] = 100;
		this.healths[2] = 100;
		this.healths[3] = 100;
		this.healths[4] = 100;
		this.healths[5] = 100;
		this.healths[6] = 100;
		this.healths[7] = 100;
		this.healths[8] = 100;
		if (this.stage < 25) {
			this.points = 13000f;
			this.width = 3f;
			this.height = 3f;
			this.speeds[0] = 2.0f;
			this.speeds[1] = 2.0f;
			this.speeds[2] = 2.0f;
			this.speeds[3] = 2.0f;
			this.speeds[4] = 2.0f;
			this.speeds[5] = 2.0f;
			this.speeds[6] = 2.0f;
			this.speeds[7] = 1.0f;
			this.speeds[8] = 1.0f;
			this.offsets[0] = 0.0f;
			this.offsets[1] = 0.0f;
			this.offsets[2] = 0.0f;
			this.offsets[3] = 0.0f;
			this.offsets[4] = 0.0f;
			this.offsets[5] = 2f;
			this.offsets[6] = 1f;
			this.offsets[7] = 1.5f;
			this.offsets[8] = 1f;
			this.chances[0] = 0.2f;
			this.chances[1] = 0.2f;
			this.chances[2] = 0.2f;
			this.chances[3] = 0.2f;
			this.chances[4] = 0.2f;
			// Slots 5 to 8 have chance 0 below stage 25. From 25, slots 7 and 8 get 0.5.
			this.chances[5] = 0f;
			this.chances[6] = 0f;
			this.chances[7] = 0f;
			this.chances[8] = 0f;
			this.counts[0] = 2;
			this.counts[1] = 2;
			this.counts[2] = 2;
			this.counts[3] = 1;
			this.counts[4] = 2;
			this.counts[5] = 1;
			this.counts[6] = 1;
			this.counts[7] = 1;
			this.counts[8] = 1;
			this.sizes[0] = 6f;
			this.sizes[1] = 4f;
			this.sizes[2] = 5f;
			this.sizes[3] = 5f;
			this.sizes[4] = 4f;
			this.sizes[5] = 5f;
			this.sizes[6] = 5f;
			this.sizes[7] = 4f;
			this.sizes[8] = 4f;
		} else {
			this.points = 22000f;
			this.width = 4f;
			this.height = 2f;
			this.speeds[0] = 1.0f;
			this.speeds[1] = 1.0f;
			this.speeds[2] = 1.0f;
			this.speeds[3] = 1.0f;
			this.speeds[4] = 1.0f;
			this.speeds[5] = 1.6f;
			this.speeds[6] = 1.6f;
			this.speeds[7] = 1.0f;
			this.speeds[8] = 1.0f;
			this.offsets[0] = 0.0f;
			this.offsets[1] = 0.0f;
			this.offsets[2] = 0.0f;
			this.offsets[3] = 0.0f;
			this.offsets[4] = 0.0f;
			this.offsets[5] = 0.8f;
			this.offsets[6] = 0f;
			this.offsets[7] = 1f;
			this.offsets[8] = 1f;
			this.chances[0] = 0.15f;
			this.chances[1] = 0.15f;
			this.chances[2] = 0.15f;
			this.chances[3] = 0.15f;
			this.chances[4] = 0.15f;
			this.chances[5] = 0f;
			this.chances[6] = 0f;
			this.chances[7] = 0.5f;
			this.chances[8] = 0.5f;
			this.counts[0] = 2;
			this.counts[1] = 2;
			this.counts[2] = 2;
			this.counts[3] = 1;
			this.counts[4] = 4;
			this.counts[5] = 1;
			this.counts[6] = 1;
			this.counts[7] = 2;
			this.counts[8] = 2;
			this.sizes[0] = 7f;
			this.sizes[1] = 5f;
			this.sizes[2] = 6f;
			this.sizes[3] = 6f;
			this.sizes[4] = 5f;
			this.sizes[5] = 6f;
			this.sizes[6] = 6f;
			this.sizes[7] = 5f;
			this.sizes[8] = 5f;
		}
	}

	/**
	 * Four slots. Offsets are shared by both stage ranges, and slot 3's offset is -10000 while the
	 * others are -0.5. The remaining arrays are allocated before the branch and filled inside it.
	 */
	public void initBoss8()
	{
		this.offsets = new float[4];
		this.offsets[0] = -0.5f;
		this.offsets[1] = -0.5f;
		this.offsets[2] = -0.5f;
		this.offsets[3] = -10000f;
		this.points = 20000f + this.difficulty * 5000;
		this.speeds = new float[4];
		this.chances = new float[4];
		this.counts = new int[4];
		this.sizes = new float[4];
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			this.speeds[2] = 0.5f;
			// Below stage 25, slot 3 has speed 0 and chance 0. From 25 its speed is -2.0, and
			// slots 0 to 2 slow from 0.5 to 0.1.
			this.speeds[3] = 0f;
			this.chances[0] = 0.5f;
			this.chances[1] = 0.5f;
			this.chances[2] = 0.5f;
			this.chances[3] = 0f;
			this.counts[0] = 1;
			this.counts[1] = 1;
			this.counts[2] = 1;
			this.counts[3] = 1;
			this.sizes[0] = 5f;
			this.sizes[1] = 3f;
			this.sizes[2] = 4f;
			this.sizes[3] = 4f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.chances[0] = 0.5f;
			this.chances[1] = 0.5f;
			this.chances[2] = 0.5f;
			this.chances[3] = 0f;
			this.counts[0] = 2;
			this.counts[1] = 2;
			this.counts[2] = 2;
			this.counts[3] = 1;
			this.sizes[0] = 6f;
			this.sizes[1] = 5f;
			this.sizes[2] = 5f;
			this.sizes[3] = 6f;
			this.speeds[0] = 0.1f;
			this.speeds[1] = 0.1f;
			this.speeds[2] = 0.1f;
			this.speeds[3] = -2.0f;
		}
		this.timers = new int[4];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.cooldowns = new float[4];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.healths = new int[4];
		this.healths[0] = 100;
		this.healths[1] = 100;
		this.healths[2] = 100;
		this.healths[3] = 100;
	}

	/**
	 * Five slots. The stage branch builds the box, speeds, offsets, chances, counts and sizes;
	 * cooldowns, timers and healths after it are shared.
	 */
	public void initBoss9()
	{
		this.points = 20000f + this.difficulty * 5000;
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.speeds = new float[5];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			this.speeds[2] = 0.5f;
			this.speeds[3] = 0.5f;
			// Slot 4 is the fast one (4 here, 3 from stage 25) and the only slot with offset 0.
			this.speeds[4] = 4.0f;
			this.offsets = new float[5];
			this.offsets[0] = -0.5f;
			this.offsets[1] = -0.5f;
			this.offsets[2] = -10000f;
			this.offsets[3] = -10000f;
			this.offsets[4] = 0f;
			this.chances = new float[5];
			this.chances[0] = 0.2f;
			this.chances[1] = 0.5f;
			this.chances[2] = 0.2f;
			this.chances[3] = 0.8f;
			this.chances[4] = 0.3f;
			this.counts = new int[5];
			this.counts[0] = 25;
			this.counts[1] = 10;
			this.counts[2] = 45;
			this.counts[3] = 4;
			this.counts[4] = 3;
			this.sizes = new float[5];
			this.sizes[0] = 3f;
			this.sizes[1] = 3f;
			this.sizes[2] = 3f;
			this.sizes[3] = 4f;
			this.sizes[4] = 4f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.speeds = new float[5];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 0.5f;
			this.speeds[2] = 0.5f;
			this.speeds[3] = 0.5f;
			this.speeds[4] = 3.0f;
			this.offsets = new float[5];
			this.offsets[0] = -0.5f;
			this.offsets[1] = -0.5f;
			this.offsets[2] = -10000f;
			this.offsets[3] = -10000f;
			this.offsets[4] = 0f;
			this.chances = new float[5];
			this.chances[0] = 0.2f;
			this.chances[1] = 0.5f;
			this.chances[2] = 0.1f;
			this.chances[3] = 0.6f;
			this.chances[4] = 0.2f;
			this.counts = new int[5];
			this.counts[0] = 25;
			this.counts[1] = 10;
			this.counts[2] = 60;
			this.counts[3] = 8;
			this.counts[4] = 3;
			this.sizes = new float[5];
			this.sizes[0] = 4f;
			this.sizes[1] = 4f;
			this.sizes[2] = 4f;
			this.sizes[3] = 5f;
			this.sizes[4] = 4f;
		}
		this.cooldowns = new float[5];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.cooldowns[4] = 0.0f;
		this.timers = new int[5];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.timers[4] = 0;
		this.healths = new int[5];
		this.healths[0] = 100;
		this.healths[1] = 200;
		this.healths[2] = 100;
		this.healths[3] = 150;
		this.healths[4] = 150;
	}

	/**
	 * Six slots. The stage branch builds the box, chances, cooldowns, counts, sizes and biases.
	 * Speeds, offsets, timers and healths are built after it and are the same for both ranges.
	 */
	public void initBoss10()
	{
		this.points = 20000f + this.difficulty * 5000;
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.chances = new float[6];
			this.chances[0] = 1.0f;
			// Slot 1's chance is 2.0 below stage 25 and 1.2 from 25, so values above 1 are
			// expected here.
			this.chances[1] = 2.0f;
			this.chances[2] = 0.8f;
			this.chances[3] = 0.1f;
			this.chances[4] = 0.1f;
			this.chances[5] = 0.1f;
			this.cooldowns = new float[6];
			this.cooldowns[0] = 0.0f;
			this.cooldowns[1] = 0.0f;
			this.cooldowns[2] = 0.0f;
			this.cooldowns[3] = 0.0f;
			this.cooldowns[4] = 0.0f;
			this.cooldowns[5] = 0.0f;
			this.counts = new int[6];
			this.counts[0] = 10;
			this.counts[1] = 5;
			this.counts[2] = 9;
			this.counts[3] = 30;
			this.counts[4] = 30;
			this.counts[5] = 50;
			this.sizes = new float[6];
			this.sizes[0] = 3f;
			this.sizes[1] = 4f;
			this.sizes[2] = 4f;
			this.sizes[3] = 4f;
			this.sizes[4] = 4f;
			this.sizes[5] = 2f;
			// Slots 0 to 2 stay 0 from Java's zero fill. Slots 3 to 5 get -0.8, -0.5 and -0.5
			// here, and -0.5, -0.35 and -0.35 from stage 25.
			this.biases = new float[6];
			this.biases[3] = -0.8f;
			this.biases[4] = -0.5f;
			this.biases[5] = -0.5f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.chances = new float[6];
			this.chances[0] = 0.8f;
			this.chances[1] = 1.2f;
			this.chances[2] = 0.6f;
			this.chances[3] = 0.1f;
			this.chances[4] = 0.1f;
			this.chances[5] = 0.1f;
			this.cooldowns = new float[6];
			this.cooldowns[0] = 0.0f;
			this.cooldowns[1] = 0.0f;
			this.cooldowns[2] = 0.0f;
			this.cooldowns[3] = 0.0f;
			this.cooldowns[4] = 0.0f;
			this.cooldowns[5] = 0.0f;
			this.counts = new int[6];
			this.counts[0] = 15;
			this.counts[1] = 10;
			this.counts[2] = 15;
			this.counts[3] = 45;
			this.counts[4] = 51;
			this.counts[5] = 80;
			this.sizes = new float[6];
			this.sizes[0] = 3f;
			this.sizes[1] = 4f;
			this.sizes[2] = 5f;
			this.sizes[3] = 4f;
			this.sizes[4] = 4f;
			this.sizes[5] = 4f;
			this.biases = new float[6];
			this.biases[3] = -0.5f;
			this.biases[4] = -0.35f;
			this.biases[5] = -0.35f;
		}
		this.speeds = new float[6];
		this.speeds[0] = 0.5f;
		this.speeds[1] = 0.5f;
		this.speeds[2] = 0.5f;
		this.speeds[3] = 0.5f;
		this.speeds[4] = 0.5f;
		this.speeds[5] = 0.5f;
		this.offsets = new float[6];
		this.offsets[0] = -0.5f;
		this.offsets[1] = -0.5f;
		this.offsets[2] = -10000f;
		this.offsets[3] = -10000f;
		this.offsets[4] = -10000f;
		this.offsets[5] = -10000f;
		this.timers = new int[6];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.timers[4] = 0;
		this.timers[5] = 0;
		this.healths = new int[6];
		this.healths[0] = 100;
		this.healths[1] = 100;
		this.healths[2] = 200;
		this.healths[3] = 150;
		this.healths[4] = 100;
		this.healths[5] = 100;
	}

	/**
	 * Three slots. Speeds, offsets, cooldowns, timers and healths are fixed, and chances, counts
	 * and sizes are allocated before the stage branch, which fills them.
	 */
	public void initBoss11()
	{
		this.points = 20000f + this.difficulty * 5000;
		this.speeds = new float[3];
		this.speeds[0] = 0.5f;
		this.speeds[1] = 0.5f;
		this.speeds[2] = 0.5f;
		this.offsets = new float[3];
		this.offsets[0] = -0.5f;
		this.offsets[1] = -0.5f;
		this.offsets[2] = -10000f;
		this.chances = new float[3];
		this.cooldowns = new float[3];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.counts = new int[3];
		this.timers = new int[3];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.sizes = new float[3];
		this.healths = new int[3];
		this.healths[0] = 150;
		this.healths[1] = 150;
		this.healths[2] = 200;
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.chances[0] = 0.6f;
			this.chances[1] = 0.6f;
			this.chances[2] = 0.5f;
			this.counts[0] = 20;
			this.counts[1] = 20;
			this.counts[2] = 20;
			this.sizes[0] = 5f;
			this.sizes[1] = 5f;
			this.sizes[2] = 6f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.chances[0] = 0.4f;
			this.chances[1] = 0.4f;
			this.chances[2] = 0.35f;
			this.counts[0] = 40;
			this.counts[1] = 40;
			this.counts[2] = 40;
			// Sizes are identical in both branches (5, 5, 6). Only the box, chances and counts
			// change with stage.
			this.sizes[0] = 5f;
			this.sizes[1] = 5f;
			this.sizes[2] = 6f;
		}
	}

	/**
	 * The boss with the largest box (8 by 10), and the same box in both stage ranges.
	 */
	public void initBoss12()
	{
		// Uses 6000 per difficulty step instead of 5000: difficulty 2 gives 32000. The int product
		// wraps once difficulty reaches 357914.
		this.points = 20000f + this.difficulty * 6000;
		this.width = 8f;
		this.height = 10f;
		this.timers = new int[9];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.timers[4] = 0;
		this.timers[5] = 0;
		this.timers[6] = 0;
		this.timers[7] = 0;
		this.timers[8] = 0;
		// healths has four entries while timers has nine, so code walking all nine slots has to
		// bound each array by its own length.
		this.healths = new int[4];
		this.healths[0] = 100;
		this.healths[1] = 150;
		this.healths[2] = 150;
		this.healths[3] = 100;
		if (this.stage < 25) {
			this.speeds = new float[9];
			this.speeds[0] = 2f;
			this.speeds[1] = 2f;
			this.speeds[2] = 2f;
			this.speeds[3] = 2f;
			this.speeds[4] = 2f;
			this.speeds[5] = 1.4f;
			this.speeds[6] = 1.4f;
			this.speeds[7] = 0.5f;
			this.speeds[8] = 0.5f;
			this.offsets = new float[9];
			this.offsets[0] = 1.6f;
			this.offsets[1] = 1f;
			this.offsets[2] = 0.5f;
			this.offsets[3] = 0f;
			this.offsets[4] = -0.5f;
			this.offsets[5] = 0.7f;
			this.offsets[6] = 0f;
			this.offsets[7] = -0.5f;
			this.offsets[8] = -10000f;
			this.chances = new float[9];
			this.chances[0] = 0.1f;
			this.chances[1] = 0.1f;
			this.chances[2] = 0.1f;
			this.chances[3] = 0.1f;
			this.chances[4] = 0.1f;
			this.chances[5] = 0f;
			this.chances[6] = 0f;
			this.chances[7] = 0.1f;
			this.chances[8] = 0.1f;
			// cooldowns stays at Java's zero fill in both branches.
			this.cooldowns = new float[9];
			this.counts = new int[9];
			this.counts[0] = 2;
			this.counts[1] = 2;
			this.counts[2] = 2;
			this.counts[3] = 2;
			this.counts[4] = 2;
			this.counts[5] = 1;
			this.counts[6] = 1;
			this.counts[7] = 60;
			this.counts[8] = 60;
			// sizes also has four entries here, like healths.
			this.sizes = new float[4];
			this.sizes[0] = 4f;
			this.sizes[1] = 5f;
			this.sizes[2] = 4f;
			this.sizes[3] = 4f;
		} else {
			this.speeds = new float[9];
			this.speeds[0] = 1.5f;
			this.speeds[1] = 1.5f;
			this.speeds[2] = 1.5f;
			this.speeds[3] = 1.5f;
			this.speeds[4] = 1.5f;
			this.speeds[5] = 1.2f;
			this.speeds[6] = 1.2f;
			this.speeds[7] = 0.5f;
			this.speeds[8] = 0.5f;
			this.offsets = new float[9];
			this.offsets[0] = 1.6f;
			this.offsets[1] = 1f;
			this.offsets[2] = 0.5f;
			this.offsets[3] = 0f;
			this.offsets[4] = -0.5f;
			this.offsets[5] = 0.7f;
			this.offsets[6] = 0f;
			this.offsets[7] = -0.5f;
			this.offsets[8] = -10000f;
			this.chances = new float[9];
			this.chances[0] = 0.1f;
			this.chances[1] = 0.1f;
			this.chances[2] = 0.1f;
			this.chances[3] = 0.1f;
			this.chances[4] = 0.1f;
			this.chances[5] = 0f;
			this.chances[6] = 0f;
			this.chances[7] = 0.1f;
			this.chances[8] = 0.1f;
			this.cooldowns = new float[9];
			this.counts = new int[9];
			this.counts[0] = 2;
			this.counts[1] = 2;
			this.counts[2] = 2;
			this.counts[3] = 2;
			this.counts[4] = 2;
			this.counts[5] = 1;
			this.counts[6] = 1;
			// From stage 25, slots 7 and 8 count 80 instead of 60, and speeds for slots 0 to 6
			// drop.
			this.counts[7] = 80;
			this.counts[8] = 80;
			this.sizes = new float[4];
			this.sizes[0] = 4f;
			this.sizes[1] = 5f;
			this.sizes[2] = 5f;
			this.sizes[3] = 5f;
		}
	}

	/**
	 * Five slots. Cooldowns, timers, healths and the biases array are built before the stage
	 * branch, which fills the remaining arrays and two bias slots.
	 */
	public void initBoss13()
	{
		// The base is 30000 instead of 20000: difficulty 1 gives 35000 and 2 gives 40000.
		this.points = 30000f + this.difficulty * 5000;
		this.cooldowns = new float[5];
		this.cooldowns[0] = 0.0f;
		this.cooldowns[1] = 0.0f;
		this.cooldowns[2] = 0.0f;
		this.cooldowns[3] = 0.0f;
		this.cooldowns[4] = 0.0f;
		this.timers = new int[5];
		this.timers[0] = 0;
		this.timers[1] = 0;
		this.timers[2] = 0;
		this.timers[3] = 0;
		this.timers[4] = 0;
		this.healths = new int[5];
		this.healths[0] = 150;
		this.healths[1] = 200;
		this.healths[2] = 100;
		this.healths[3] = 150;
		this.healths[4] = 300;
		// Allocated once before the branch. Each branch writes slots 2 and 3 (-0.6 below stage 25,
		// -0.5 from 25), and slots 0, 1 and 4 stay 0.
		this.biases = new float[5];
		if (this.stage < 25) {
			this.width = 3f;
			this.height = 3f;
			this.chances = new float[5];
			this.chances[0] = 1.0f;
			this.chances[1] = 1.0f;
			this.chances[2] = 0.1f;
			this.chances[3] = 0.1f;
			this.chances[4] = 1.0f;
			this.counts = new int[5];
			this.counts[0] = 5;
			this.counts[1] = 8;
			this.counts[2] = 30;
			this.counts[3] = 18;
			this.counts[4] = 6;
			this.speeds = new float[5];
			this.speeds[0] = 0.5f;
			// Slot 1 is fast (5 here, 4 from stage 25) and has offset 0; the others move at 0.5.
			this.speeds[1] = 5.0f;
			this.speeds[2] = 0.5f;
			this.speeds[3] = 0.5f;
			this.speeds[4] = 0.5f;
			this.offsets = new float[5];
			this.offsets[0] = -0.5f;
			this.offsets[1] = 0f;
			this.offsets[2] = -10000f;
			this.offsets[3] = -10000f;
			this.offsets[4] = -10000f;
			this.sizes = new float[5];
			this.sizes[0] = 4f;
			this.sizes[1] = 5f;
			this.sizes[2] = 4f;
			this.sizes[3] = 4f;
			this.sizes[4] = 5f;
			this.biases[2] = -0.6f;
			this.biases[3] = -0.6f;
		} else {
			this.width = 4f;
			this.height = 2f;
			this.chances = new float[5];
			this.chances[0] = 0.8f;
			this.chances[1] = 0.8f;
			this.chances[2] = 0.07f;
			this.chances[3] = 0.07f;
			this.chances[4] = 0.8f;
			this.counts = new int[5];
			this.counts[0] = 10;
			this.counts[1] = 8;
			this.counts[2] = 40;
			this.counts[3] = 30;
			this.counts[4] = 10;
			this.speeds = new float[5];
			this.speeds[0] = 0.5f;
			this.speeds[1] = 4.0f;
			this.speeds[2] = 0.5f;
			this.speeds[3] = 0.5f;
			this.speeds[4] = 0.5f;
			this.offsets = new float[5];
			this.offsets[0] = -0.5f;
			this.offsets[1] = 0f;
			this.offsets[2] = -10000f;
			this.offsets[3] = -10000f;
			this.offsets[4] = -10000f;
			this.sizes = new float[5];
			this.sizes[0] = 5f;
			this.sizes[1] = 6f;
			this.sizes[2] = 5f;
			this.sizes[3] = 5f;
			this.sizes[4] = 6f;
			this.biases[2] = -0.5f;
			this.biases[3] = -0.5f;
		}
	}

}
