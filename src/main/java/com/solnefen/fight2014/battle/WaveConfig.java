/*
 * Supplies enemy stat tables for a battle, with fixed endless-mode values and a fallback to
 * EnemyData otherwise. initForType is the entry point: it copies the endless flag from GameScreen,
 * stores the stage and a difficulty, maps the enemy type through a lazily built ordinal table to a
 * case number, and calls the matching init method. Each init method either defers to the EnemyData
 * version or overwrites the inherited fields (points, width, height and arrays such as speeds,
 * counts and healths) with fixed values. After any branch, width gets a random addition of 0 to 2.
 * The init methods read endless, so initForType must set it before any of them runs.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.fight2014.data.GameStates.EnemyType;
import com.solnefen.fight2014.game.GameScreen;

public final class WaveConfig extends EnemyData {
   /**
    * Static and shared by every instance; it stays null until the first getTypeIndexMap call, then
    * holds the finished table for all later calls.
    */
   private static int[] ordinalMap;

   // Lazily builds the lookup from enemy type ordinal to switch case index.
   private static int[] getTypeIndexMap() {
      // The static field is read once into a local, so the null check and the returned value
      // always use the same array reference.
      int[] map = ordinalMap;
      if(map == null) {
         // Sized by the enum's constant count, so every ordinal indexes in range. Entries default
         // to 0, and no switch label in initForType is 0, so an unmapped type reaches the default
         // branch.
         map = new int[EnemyType.values().length];

         // Each assignment has its own try block, so if a constant does not exist at run time, the
         // NoSuchFieldError skips only that entry. The entry stays 0 and the rest of the table is
         // still built.
         try {
            map[EnemyType.BOSS1.ordinal()] = 17;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS10.ordinal()] = 27;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS11.ordinal()] = 28;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS12.ordinal()] = 29;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS13.ordinal()] = 32;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS2.ordinal()] = 18;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS3.ordinal()] = 19;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS4.ordinal()] = 20;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS5.ordinal()] = 21;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS6.ordinal()] = 22;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS6_1.ordinal()] = 23;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS6_2.ordinal()] = 24;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS6_3.ordinal()] = 25;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS7.ordinal()] = 30;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS8.ordinal()] = 31;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.BOSS9.ordinal()] = 26;
         } catch (NoSuchFieldError ignored) {
         }

         // The ENEMY constants map to 1 through 15 and NOTHING maps to 16. initForType has no
         // labels for these values, so all of these types reach its default branch and
         // EnemyData.initForType.
         try {
            map[EnemyType.ENEMY11.ordinal()] = 7;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY12.ordinal()] = 8;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY14.ordinal()] = 9;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY15.ordinal()] = 10;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY17.ordinal()] = 13;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY19.ordinal()] = 14;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY2.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY23.ordinal()] = 11;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY24.ordinal()] = 12;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY32.ordinal()] = 15;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY4.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY5.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY6.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY7.ordinal()] = 5;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.ENEMY9.ordinal()] = 6;
         } catch (NoSuchFieldError ignored) {
         }

         try {
            map[EnemyType.NOTHING.ordinal()] = 16;
         } catch (NoSuchFieldError ignored) {
         }

         // The table is cached only after every entry is written, so later callers get the
         // complete table without rebuilding it.
         ordinalMap = map;
      }

      return map;
   }

   /**
    * In endless mode this builds a three-entry table: index i of chances, counts, sizes, biases,
    * speeds, offsets, cooldowns, timers and healths belongs to the same entry. For example, entry
    * 1 has count 300, chance 0.03 and health 150.
    */
   @Override
   public final void initBoss1() {
      if(!endless) {
         super.initBoss1();
      } else {
         points = 55000.0F;
         width = 4.0F;
         height = 3.0F;
         float[] floats = new float[3];
         floats[0] = 0.5F;
         floats[1] = 0.03F;
         floats[2] = 0.09F;
         chances = floats;
         int[] ints = new int[3];
         ints[0] = 20;
         ints[1] = 300;
         ints[2] = 80;
         counts = ints;
         floats = new float[3];
         floats[0] = 5.0F;
         floats[1] = 5.0F;
         floats[2] = 9.0F;
         sizes = floats;
         // A new float array starts zeroed, so only index 2 needs a write. biases ends as {0, 0,
         // -0.4}.
         floats = new float[3];
         floats[2] = -0.4F;
         biases = floats;
         floats = new float[3];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         speeds = floats;
         floats = new float[3];
         floats[0] = -0.5F;
         floats[1] = -10000.0F;
         floats[2] = -10000.0F;
         offsets = floats;
         // These explicit zeros match Java's default array contents. Every cooldown and timer
         // entry starts at 0, as in the other endless tables.
         floats = new float[3];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         cooldowns = floats;
         ints = new int[3];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         timers = ints;
         ints = new int[3];
         ints[0] = 150;
         ints[1] = 150;
         ints[2] = 150;
         healths = ints;
      }

   }

   /**
    * In endless mode this builds a one-entry table whose only count is the argument. initForType
    * passes 1 for BOSS6_1 and BOSS6_3 and 5 for BOSS6_2. The argument is not range-checked, so 0
    * or a negative value is stored as given.
    */
   @Override
   public final void initWithCount(int count) {
      if(!endless) {
         super.initWithCount(count);
      } else {
         // sizes and speeds are assigned new arrays first and filled later through the fields.
         // Moving the fill above these assignments would write into whatever arrays the fields
         // held before, or fail if they were null.
         float[] floats = new float[1];
         sizes = floats;
         floats = new float[1];
         speeds = floats;
         points = 15000.0F;
         width = 4.0F;
         height = 2.0F;
         floats = sizes;
         floats[0] = 4.0F;
         floats = speeds;
         floats[0] = 1.5F;
         floats = new float[1];
         floats[0] = 1.0F;
         offsets = floats;
         floats = new float[1];
         floats[0] = 0.25F;
         chances = floats;
         floats = new float[1];
         floats[0] = 0.0F;
         cooldowns = floats;
         int[] ints = new int[1];
         // This count is the only caller-supplied value in the endless tables; all the other
         // values are fixed.
         ints[0] = count;
         counts = ints;
         ints = new int[1];
         ints[0] = 0;
         timers = ints;
         ints = new int[1];
         ints[0] = 150;
         healths = ints;
      }

   }

   /**
    * The order is endless, stage, difficulty, then the dispatched init call, then the width
    * jitter. The width jitter comes last so it applies on top of whatever width the chosen init
    * method wrote.
    */
   @Override
   public final void initForType(int stage, EnemyType type) {
      // endless is filled from GameScreen.isEndless, so in this class it is true only in endless
      // mode. Every init method below uses its own fixed tables only in that case and otherwise
      // defers to EnemyData. It must be set before the switch because each of those methods reads
      // it.
      this.endless = GameScreen.isEndless;
      this.stage = stage;
      // Endless mode uses a fixed difficulty; otherwise it rises every ten stages.
      if(this.endless) {
         // In endless mode the stage is still stored, but difficulty does not depend on it.
         this.difficulty = 5;
      } else {
         // Integer division makes stages 1 to 10 give 1, stages 11 to 20 give 2, and stage 25 give
         // 24 / 10 + 1 = 3. Stage 0 gives -1 / 10 = 0 in Java (truncation toward zero), so
         // difficulty is 1.
         this.difficulty = (stage - 1) / 10 + 1;
      }

      // A null type throws NullPointerException at ordinal() before any init method runs. In that
      // case endless, stage and difficulty have already been overwritten.
      switch(getTypeIndexMap()[type.ordinal()]) {
      case 17:
         this.initBoss1();
         break;
      case 18:
         this.initBoss2();
         break;
      case 19:
         this.initBoss3();
         break;
      case 20:
         this.initBoss4();
         break;
      case 21:
         this.initBoss5();
         break;
      case 22:
         this.initBoss6();
         break;
      // BOSS6_1 and BOSS6_3 share the one-entry table with count 1, while BOSS6_2 gets the same
      // table with count 5.
      case 23:
      case 25:
         this.initWithCount(1);
         break;
      case 24:
         this.initWithCount(5);
         break;
      case 26:
         this.initBoss9();
         break;
      case 27:
         this.initBoss10();
         break;
      case 28:
         this.initBoss11();
         break;
      case 29:
         this.initBoss12();
         break;
      case 30:
         this.initBoss7();
         break;
      case 31:
         this.initBoss8();
         break;
      case 32:
         this.initBoss13();
         break;
      // This branch handles the ENEMY types, NOTHING, and any type whose table entry stayed 0. In
      // each case EnemyData decides all fields.
      default:
         super.initForType(stage, type);
      }

      // This runs after every branch, including default, so EnemyData's own width is also
      // jittered. For example, an endless BOSS1 width of 4 becomes a value between 4 and 6 on each
      // call.
      this.width += MathUtils.random(0.0F, 2.0F);
   }

   /**
    * In endless mode this builds a four-entry table with the same fields as initBoss1. Entry 3,
    * for example, has count 26, chance 0.2, size 9 and health 250.
    */
   @Override
   public final void initBoss2() {
      if(!this.endless) {
         super.initBoss2();
      } else {
         this.points = 55000.0F;
         this.width = 4.0F;
         this.height = 3.0F;
         float[] floats = new float[4];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         floats[3] = 0.5F;
         this.speeds = floats;
         floats = new float[4];
         floats[0] = -0.5F;
         floats[1] = -10000.0F;
         floats[2] = -10000.0F;
         floats[3] = -10000.0F;
         this.offsets = floats;
         floats = new float[4];
         floats[0] = 0.5F;
         floats[1] = 0.025F;
         floats[2] = 0.15F;
         floats[3] = 0.2F;
         this.chances = floats;
         int[] ints = new int[4];
         ints[0] = 10;
         ints[1] = 250;
         ints[2] = 45;
         ints[3] = 26;
         this.counts = ints;
         floats = new float[4];
         floats[0] = 5.0F;
         floats[1] = 5.0F;
         floats[2] = 8.0F;
         floats[3] = 9.0F;
         this.sizes = floats;
         floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         this.cooldowns = floats;
         ints = new int[4];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         this.timers = ints;
         ints = new int[4];
         ints[0] = 150;
         ints[1] = 200;
         ints[2] = 150;
         ints[3] = 250;
         this.healths = ints;
         // Only indexes 2 and 3 are written, so biases ends as {0, 0, -0.5, -0.5}.
         floats = new float[4];
         floats[2] = -0.5F;
         floats[3] = -0.5F;
         this.biases = floats;
      }

   }

   /**
    * The endless branch assigns the same set of fields as initBoss2 in a different order. Order
    * does not matter here because each field gets a fully built array before the method returns.
    * Width is 5 and height is 1 before the jitter in initForType.
    */
   @Override
   public final void initBoss3() {
      if(!this.endless) {
         super.initBoss3();
      } else {
         this.points = 55000.0F;
         float[] floats = new float[4];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         floats[3] = 0.5F;
         this.speeds = floats;
         floats = new float[4];
         floats[0] = -0.5F;
         floats[1] = -10000.0F;
         floats[2] = -10000.0F;
         floats[3] = -10000.0F;
         this.offsets = floats;
         floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         this.cooldowns = floats;
         int[] ints = new int[4];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         this.timers = ints;
         ints = new int[4];
         ints[0] = 150;
         ints[1] = 200;
         ints[2] = 250;
         ints[3] = 250;
         this.healths = ints;
         // The zeroed array leaves index 0 at 0, giving biases {0, -0.6, -0.4, -0.4}.
         floats = new float[4];
         floats[1] = -0.6F;
         floats[2] = -0.4F;
         floats[3] = -0.4F;
         this.biases = floats;
         this.width = 5.0F;
         this.height = 1.0F;
         floats = new float[4];
         floats[0] = 0.15F;
         floats[1] = 0.09F;
         floats[2] = 0.15F;
         floats[3] = 0.09F;
         this.chances = floats;
         ints = new int[4];
         ints[0] = 135;
         ints[1] = 60;
         ints[2] = 100;
         ints[3] = 72;
         this.counts = ints;
         floats = new float[4];
         floats[0] = 5.0F;
         floats[1] = 6.0F;
         floats[2] = 6.0F;
         floats[3] = 7.0F;
         this.sizes = floats;
      }

   }

   /**
    * In endless mode this builds a four-entry table. biases is not assigned in this branch, so it
    * keeps whatever array it held before the call.
    */
   @Override
   public final void initBoss4() {
      if(!this.endless) {
         super.initBoss4();
      } else {
         this.points = 55000.0F;
         this.width = 4.0F;
         this.height = 3.0F;
         // Entry 2 differs from the others: speed 8, offset 0 and size 7, against 0.5, -0.5 or
         // -10000 and 4 or 8 for the rest.
         float[] floats = new float[4];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 8.0F;
         floats[3] = 0.5F;
         this.speeds = floats;
         floats = new float[4];
         floats[0] = -0.5F;
         floats[1] = -0.5F;
         floats[2] = 0.0F;
         floats[3] = -10000.0F;
         this.offsets = floats;
         floats = new float[4];
         floats[0] = 0.15F;
         floats[1] = 0.15F;
         floats[2] = 0.35F;
         floats[3] = 0.35F;
         this.chances = floats;
         int[] ints = new int[4];
         ints[0] = 80;
         ints[1] = 80;
         ints[2] = 20;
         ints[3] = 20;
         this.counts = ints;
         floats = new float[4];
         floats[0] = 4.0F;
         floats[1] = 4.0F;
         floats[2] = 7.0F;
         floats[3] = 8.0F;
         this.sizes = floats;
         floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         this.cooldowns = floats;
         ints = new int[4];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         this.timers = ints;
         ints = new int[4];
         ints[0] = 150;
         ints[1] = 200;
         ints[2] = 250;
         ints[3] = 200;
         this.healths = ints;
      }

   }

   /**
    * In endless mode this builds a four-entry table. As in initBoss4, biases is not assigned and
    * keeps its previous array.
    */
   @Override
   public final void initBoss5() {
      if(!this.endless) {
         super.initBoss5();
      } else {
         this.points = 50000.0F;
         float[] floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         this.cooldowns = floats;
         int[] ints = new int[4];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         this.timers = ints;
         ints = new int[4];
         ints[0] = 150;
         ints[1] = 150;
         ints[2] = 200;
         ints[3] = 250;
         this.healths = ints;
         this.width = 4.0F;
         this.height = 2.0F;
         floats = new float[4];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         floats[3] = 0.5F;
         this.speeds = floats;
         floats = new float[4];
         floats[0] = -10000.0F;
         floats[1] = -0.5F;
         floats[2] = -10000.0F;
         floats[3] = -10000.0F;
         this.offsets = floats;
         floats = new float[4];
         floats[0] = 0.4F;
         floats[1] = 0.4F;
         floats[2] = 0.7F;
         floats[3] = 0.3F;
         this.chances = floats;
         ints = new int[4];
         ints[0] = 20;
         ints[1] = 20;
         ints[2] = 18;
         ints[3] = 30;
         this.counts = ints;
         floats = new float[4];
         floats[0] = 5.0F;
         floats[1] = 5.0F;
         floats[2] = 6.0F;
         floats[3] = 7.0F;
         this.sizes = floats;
      }

   }

   /**
    * In endless mode this builds a three-entry table. speeds and sizes are allocated first and
    * filled through the fields further down, so those assignments must stay ahead of the fill.
    */
   @Override
   public final void initBoss6() {
      if(!this.endless) {
         super.initBoss6();
      } else {
         int[] ints = new int[3];
         ints[0] = 150;
         ints[1] = 200;
         ints[2] = 250;
         this.healths = ints;
         // initBoss6 is the only init method in this class that writes active; every other table
         // leaves it unchanged.
         this.active = false;
         float[] floats = new float[3];
         // Left zeroed until the write through this.speeds below, which sets it to {1.5, 1.5,
         // 2.0}.
         this.speeds = floats;
         floats = new float[3];
         floats[0] = 2.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         this.offsets = floats;
         floats = new float[3];
         floats[0] = 0.0F;
         floats[1] = 0.3F;
         floats[2] = 0.2F;
         this.chances = floats;
         floats = new float[3];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         this.cooldowns = floats;
         ints = new int[3];
         ints[0] = 1;
         ints[1] = 5;
         ints[2] = 10;
         this.counts = ints;
         ints = new int[3];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         this.timers = ints;
         floats = new float[3];
         this.sizes = floats;
         this.points = 30000.0F;
         this.width = 3.0F;
         this.height = 3.0F;
         // floats now aliases the array stored in sizes, so these writes change this.sizes to {5,
         // 6, 6}.
         floats = this.sizes;
         floats[0] = 5.0F;
         floats[1] = 6.0F;
         floats[2] = 6.0F;
         floats = this.speeds;
         floats[0] = 1.5F;
         floats[1] = 1.5F;
         floats[2] = 2.0F;
      }

   }

   /**
    * In endless mode this builds a nine-entry table. speeds, offsets, chances, counts and sizes
    * are allocated zeroed up front and filled afterwards through the fields, so each field must
    * hold its new array before the matching fill block.
    */
   @Override
   public final void initBoss7() {
      if(!this.endless) {
         super.initBoss7();
      } else {
         this.points = 30000.0F;
         // These five arrays stay all zero until the fill blocks that start after width and height
         // are set.
         float[] floats = new float[9];
         this.speeds = floats;
         floats = new float[9];
         this.offsets = floats;
         floats = new float[9];
         this.chances = floats;
         int[] ints = new int[9];
         this.counts = ints;
         floats = new float[9];
         this.sizes = floats;
         floats = new float[9];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         floats[4] = 0.0F;
         floats[5] = 0.0F;
         floats[6] = 0.0F;
         floats[7] = 0.0F;
         floats[8] = 0.0F;
         this.cooldowns = floats;
         ints = new int[9];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         ints[4] = 0;
         ints[5] = 0;
         ints[6] = 0;
         ints[7] = 0;
         ints[8] = 0;
         this.timers = ints;
         ints = new int[9];
         ints[0] = 150;
         ints[1] = 150;
         ints[2] = 150;
         ints[3] = 150;
         ints[4] = 150;
         ints[5] = 150;
         ints[6] = 150;
         ints[7] = 150;
         ints[8] = 150;
         this.healths = ints;
         this.width = 4.0F;
         this.height = 2.0F;
         // Each fill block reads the field back into a local alias and writes into it. For
         // example, counts ends as {2, 2, 2, 1, 4, 1, 1, 2, 2}, where entry 4 has the highest
         // count.
         floats = this.speeds;
         floats[0] = 1.0F;
         floats[1] = 1.0F;
         floats[2] = 1.0F;
         floats[3] = 0.6F;
         floats[4] = 0.8F;
         floats[5] = 1.0F;
         floats[6] = 1.0F;
         floats[7] = 0.8F;
         floats[8] = 0.8F;
         floats = this.offsets;
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         floats[4] = 0.0F;
         floats[5] = 0.8F;
         floats[6] = 0.0F;
         floats[7] = 1.0F;
         floats[8] = 1.0F;
         // Entries 5 and 6 get chance 0 while 7 and 8 get 0.5, the only nonzero chances above 0.15
         // in this table.
         floats = this.chances;
         floats[0] = 0.15F;
         floats[1] = 0.15F;
         floats[2] = 0.15F;
         floats[3] = 0.15F;
         floats[4] = 0.15F;
         floats[5] = 0.0F;
         floats[6] = 0.0F;
         floats[7] = 0.5F;
         floats[8] = 0.5F;
         ints = this.counts;
         ints[0] = 2;
         ints[1] = 2;
         ints[2] = 2;
         ints[3] = 1;
         ints[4] = 4;
         ints[5] = 1;
         ints[6] = 1;
         ints[7] = 2;
         ints[8] = 2;
         floats = this.sizes;
         floats[0] = 7.0F;
         floats[1] = 5.0F;
         floats[2] = 6.0F;
         floats[3] = 6.0F;
         floats[4] = 8.0F;
         floats[5] = 7.0F;
         floats[6] = 8.0F;
         floats[7] = 6.0F;
         floats[8] = 6.0F;
      }

   }

   /**
    * In endless mode this builds a four-entry table. Entry 3 differs from the first three: offset
    * -1000, chance 0, count 1 and speed -4.
    */
   @Override
   public final void initBoss8() {
      if(!this.endless) {
         super.initBoss8();
      } else {
         this.points = 50000.0F;
         float[] floats = new float[4];
         floats[0] = -0.5F;
         floats[1] = -0.5F;
         floats[2] = -0.5F;
         floats[3] = -1000.0F;
         this.offsets = floats;
         this.width = 4.0F;
         this.height = 2.0F;
         floats = new float[4];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         floats[3] = 0.0F;
         this.chances = floats;
         floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         this.cooldowns = floats;
         int[] ints = new int[4];
         ints[0] = 2;
         ints[1] = 2;
         ints[2] = 2;
         ints[3] = 1;
         this.counts = ints;
         floats = new float[4];
         floats[0] = 7.0F;
         floats[1] = 6.0F;
         floats[2] = 6.0F;
         floats[3] = 7.0F;
         this.sizes = floats;
         floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = -4.0F;
         this.speeds = floats;
         ints = new int[4];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         this.timers = ints;
         // After this block cooldowns is all zeros, the same contents as the earlier assignment.
         floats = new float[4];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         this.cooldowns = floats;
         ints = new int[4];
         ints[0] = 150;
         ints[1] = 150;
         ints[2] = 150;
         ints[3] = 150;
         this.healths = ints;
      }

   }

   /**
    * In endless mode this builds a five-entry table. For example, entry 2 has chance 0.08, count
    * 90 and offset -10000, while entry 4 has speed 3, offset 0 and count 6.
    */
   @Override
   public final void initBoss9() {
      if(!this.endless) {
         super.initBoss9();
      } else {
         this.points = 56000.0F;
         this.width = 4.0F;
         this.height = 2.0F;
         float[] floats = new float[5];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         floats[3] = 0.5F;
         floats[4] = 3.0F;
         this.speeds = floats;
         floats = new float[5];
         floats[0] = -0.5F;
         floats[1] = -0.5F;
         floats[2] = -10000.0F;
         floats[3] = -10000.0F;
         floats[4] = 0.0F;
         this.offsets = floats;
         floats = new float[5];
         floats[0] = 0.15F;
         floats[1] = 0.4F;
         floats[2] = 0.08F;
         floats[3] = 0.5F;
         floats[4] = 0.15F;
         this.chances = floats;
         int[] ints = new int[5];
         ints[0] = 40;
         ints[1] = 20;
         ints[2] = 90;
         ints[3] = 15;
         ints[4] = 6;
         this.counts = ints;
         floats = new float[5];
         floats[0] = 5.0F;
         floats[1] = 5.0F;
         floats[2] = 5.0F;
         floats[3] = 6.0F;
         floats[4] = 5.0F;
         this.sizes = floats;
         floats = new float[5];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         floats[4] = 0.0F;
         this.cooldowns = floats;
         ints = new int[5];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         ints[4] = 0;
         this.timers = ints;
         ints = new int[5];
         ints[0] = 150;
         ints[1] = 250;
         ints[2] = 150;
         ints[3] = 200;
         ints[4] = 200;
         this.healths = ints;
      }

   }

   /**
    * In endless mode this builds a six-entry table. chances falls from 1.0 at entry 1 to 0.06 at
    * entry 5, while counts rises to 110 at entry 5.
    */
   @Override
   public final void initBoss10() {
      if(!this.endless) {
         super.initBoss10();
      } else {
         this.points = 55000.0F;
         this.width = 4.0F;
         this.height = 2.0F;
         float[] floats = new float[6];
         floats[0] = 0.6F;
         floats[1] = 1.0F;
         floats[2] = 0.5F;
         floats[3] = 0.08F;
         floats[4] = 0.07F;
         floats[5] = 0.06F;
         this.chances = floats;
         floats = new float[6];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         floats[4] = 0.0F;
         floats[5] = 0.0F;
         this.cooldowns = floats;
         int[] ints = new int[6];
         ints[0] = 20;
         ints[1] = 15;
         ints[2] = 20;
         ints[3] = 72;
         ints[4] = 90;
         ints[5] = 110;
         this.counts = ints;
         floats = new float[6];
         floats[0] = 4.0F;
         floats[1] = 5.0F;
         floats[2] = 6.0F;
         floats[3] = 5.0F;
         floats[4] = 5.0F;
         floats[5] = 5.0F;
         this.sizes = floats;
         floats = new float[6];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         floats[3] = 0.5F;
         floats[4] = 0.5F;
         floats[5] = 0.5F;
         this.speeds = floats;
         floats = new float[6];
         floats[0] = -0.5F;
         floats[1] = -0.5F;
         floats[2] = -10000.0F;
         floats[3] = -10000.0F;
         floats[4] = -10000.0F;
         floats[5] = -10000.0F;
         this.offsets = floats;
         ints = new int[6];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         ints[4] = 0;
         ints[5] = 0;
         this.timers = ints;
         ints = new int[6];
         ints[0] = 150;
         ints[1] = 150;
         ints[2] = 250;
         ints[3] = 200;
         ints[4] = 150;
         ints[5] = 150;
         this.healths = ints;
         // The zeroed array leaves entries 0 to 2 at 0, so biases ends as {0, 0, 0, -0.4, -0.3,
         // -0.3}.
         floats = new float[6];
         floats[3] = -0.4F;
         floats[4] = -0.3F;
         floats[5] = -0.3F;
         this.biases = floats;
      }

   }

   /**
    * In endless mode this builds a three-entry table. chances, counts and sizes are allocated
    * zeroed first and filled through the fields after width and height are set.
    */
   @Override
   public final void initBoss11() {
      if(!this.endless) {
         super.initBoss11();
      } else {
         this.points = 50000.0F;
         float[] floats = new float[3];
         floats[0] = 0.5F;
         floats[1] = 0.5F;
         floats[2] = 0.5F;
         this.speeds = floats;
         floats = new float[3];
         floats[0] = -0.5F;
         floats[1] = -0.5F;
         floats[2] = -10000.0F;
         this.offsets = floats;
         floats = new float[3];
         this.chances = floats;
         floats = new float[3];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         this.cooldowns = floats;
         int[] ints = new int[3];
         this.counts = ints;
         ints = new int[3];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         this.timers = ints;
         floats = new float[3];
         this.sizes = floats;
         ints = new int[3];
         ints[0] = 200;
         ints[1] = 200;
         ints[2] = 250;
         this.healths = ints;
         this.width = 4.0F;
         this.height = 2.0F;
         // The alias writes give chances {0.3, 0.3, 0.28}, counts {60, 60, 60} and sizes {6, 6,
         // 7}.
         floats = this.chances;
         floats[0] = 0.3F;
         floats[1] = 0.3F;
         floats[2] = 0.28F;
         ints = this.counts;
         ints[0] = 60;
         ints[1] = 60;
         ints[2] = 60;
         floats = this.sizes;
         floats[0] = 6.0F;
         floats[1] = 6.0F;
         floats[2] = 7.0F;
      }

   }

   /**
    * In endless mode width is 8 and height is 10, the largest base size of any endless table here.
    * Jitter makes the final width between 8 and 10.
    */
   @Override
   public final void initBoss12() {
      if(!this.endless) {
         super.initBoss12();
      } else {
         this.points = 50000.0F;
         this.width = 8.0F;
         this.height = 10.0F;
         // timers, speeds, offsets, chances, cooldowns and counts are nine entries long here.
         int[] ints = new int[9];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         ints[4] = 0;
         ints[5] = 0;
         ints[6] = 0;
         ints[7] = 0;
         ints[8] = 0;
         this.timers = ints;
         ints = new int[4];
         ints[0] = 150;
         ints[1] = 200;
         ints[2] = 200;
         ints[3] = 150;
         this.healths = ints;
         float[] floats = new float[9];
         floats[0] = 1.0F;
         floats[1] = 1.0F;
         floats[2] = 1.0F;
         floats[3] = 1.0F;
         floats[4] = 1.0F;
         floats[5] = 0.8F;
         floats[6] = 0.8F;
         floats[7] = 0.5F;
         floats[8] = 0.5F;
         this.speeds = floats;
         floats = new float[9];
         floats[0] = 1.6F;
         floats[1] = 1.0F;
         floats[2] = 0.5F;
         floats[3] = 0.0F;
         floats[4] = -0.5F;
         floats[5] = 0.7F;
         floats[6] = 0.0F;
         floats[7] = -0.5F;
         floats[8] = -10000.0F;
         this.offsets = floats;
         floats = new float[9];
         floats[0] = 0.1F;
         floats[1] = 0.1F;
         floats[2] = 0.1F;
         floats[3] = 0.1F;
         floats[4] = 0.1F;
         floats[5] = 0.0F;
         floats[6] = 0.0F;
         floats[7] = 0.1F;
         floats[8] = 0.1F;
         this.chances = floats;
         // This array gets no explicit writes, so every cooldown is 0, the same result as the
         // explicit zero writes in the other tables.
         floats = new float[9];
         this.cooldowns = floats;
         ints = new int[9];
         ints[0] = 2;
         ints[1] = 2;
         ints[2] = 2;
         ints[3] = 2;
         ints[4] = 2;
         ints[5] = 1;
         ints[6] = 1;
         // Entries 7 and 8 get count 100, against 1 or 2 for the first seven entries.
         ints[7] = 100;
         ints[8] = 100;
         this.counts = ints;
         floats = new float[4];
         floats[0] = 5.0F;
         floats[1] = 6.0F;
         floats[2] = 6.0F;
         floats[3] = 6.0F;
         this.sizes = floats;
      }

   }

   /**
    * In endless mode this builds a five-entry table. Entry 4 has the highest health of any endless
    * table here, 350.
    */
   @Override
   public final void initBoss13() {
      if(!this.endless) {
         super.initBoss13();
      } else {
         this.points = 50000.0F;
         float[] floats = new float[5];
         floats[0] = 0.0F;
         floats[1] = 0.0F;
         floats[2] = 0.0F;
         floats[3] = 0.0F;
         floats[4] = 0.0F;
         this.cooldowns = floats;
         int[] ints = new int[5];
         ints[0] = 0;
         ints[1] = 0;
         ints[2] = 0;
         ints[3] = 0;
         ints[4] = 0;
         this.timers = ints;
         ints = new int[5];
         ints[0] = 200;
         ints[1] = 250;
         ints[2] = 150;
         ints[3] = 200;
         ints[4] = 350;
         this.healths = ints;
         this.width = 4.0F;
         this.height = 2.0F;
         floats = new float[5];
         floats[0] = 0.6F;
         floats[1] = 0.7F;
         floats[2] = 0.06F;
         floats[3] = 0.06F;
         floats[4] = 0.6F;
         this.chances = floats;
         ints = new int[5];
         ints[0] = 15;
         ints[1] = 10;
         ints[2] = 60;
         ints[3] = 50;
         ints[4] = 15;
         this.counts = ints;
         floats = new float[5];
         floats[0] = 0.5F;
         floats[1] = 4.0F;
         floats[2] = 0.5F;
         floats[3] = 0.5F;
         floats[4] = 0.5F;
         this.speeds = floats;
         floats = new float[5];
         floats[0] = -0.5F;
         floats[1] = 0.0F;
         floats[2] = -10000.0F;
         floats[3] = -10000.0F;
         floats[4] = -10000.0F;
         this.offsets = floats;
         floats = new float[5];
         floats[0] = 5.0F;
         floats[1] = 6.0F;
         floats[2] = 6.0F;
         floats[3] = 6.0F;
         floats[4] = 7.0F;
         this.sizes = floats;
         // Only indexes 2 and 3 are written, so biases ends as {0, 0, -0.4, -0.4, 0}.
         floats = new float[5];
         floats[2] = -0.4F;
         floats[3] = -0.4F;
         this.biases = floats;
      }

   }
}
