/*
 * Holds the player's gold, item counts and derived item strengths for a battle, loaded from Prefs
 * and written back on demand. The constructor and reset both reload everything from storage, and a
 * libGDX Pool calls reset when an object is freed. Any unsaved changes are discarded at that
 * point, and save writes gold and four item counts back.
 */
package com.solnefen.fight2014.battle;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.util.Logger;

import java.util.ArrayList;

public class GameProgress implements Pool.Poolable {
    private int bloodCount;
    private int level;
    private int lifeCount;
    private static final String logTag = GameProgress.class.getName();
    private int gold;
    private int bombCount;
    private int shieldCount;
    private int shieldSeconds;
    private int bombDamage;

    /**
     * Loads state straight from Prefs, so construction needs Gdx.app to be set.
     */
    public GameProgress() {
        this.reset();
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(final int lv) {
        Logger.log(GameProgress.logTag, "setLevel:" + lv);
        // Values above 51 are ignored and the old level stays; there is no lower bound.
        if (lv <= 51) {
            this.level = lv;
        }
    }

    public final int getBombDamage() {
        return this.bombDamage;
    }

    public final void setGold(final int gold) {
        this.gold = gold;
    }

    public final int getShieldSeconds() {
        return this.shieldSeconds;
    }

    public final void setShieldCount(final int n) {
        this.shieldCount = n;
    }

    public final int getGold() {
        return this.gold;
    }

    public final void setBombCount(final int n) {
        this.bombCount = n;
    }

    public final int getShieldCount() {
        return this.shieldCount;
    }

    public final void setBloodCount(final int bloodCount) {
        this.bloodCount = bloodCount;
    }

    public final int getBombCount() {
        return this.bombCount;
    }

    public final int getBloodCount() {
        return this.bloodCount;
    }

    /**
     * Item slots must match those read in reset: 0 blood, 1 life, 2 shield, 4 bomb. Shield seconds
     * and bomb damage are not stored; reset derives them from the saved levels.
     */
    public final void save() {
        // Prefs is opened against the running application as an Android Context and closed after
        // the writes.
        Prefs.open((Context)Gdx.app);
        Prefs.setCoins(this.gold);
        Prefs.setItemCount(GameConfig.itemNames[2], this.shieldCount);
        Prefs.setItemCount(GameConfig.itemNames[0], this.bloodCount);
        Prefs.setItemCount(GameConfig.itemNames[1], this.lifeCount);
        Prefs.setItemCount(GameConfig.itemNames[4], this.bombCount);
        Prefs.close();
    }

    @Override
    public void reset() {
        Prefs.open((Context)Gdx.app);
        this.gold = Prefs.getCoins();
        // Read while Prefs is open but unpacked after close; each get below casts to Integer and
        // unboxes to int.
        final ArrayList itemCounts = Prefs.getItemCounts();
        // The saved shield and bomb levels index GameConfig tables, so a stored value outside a
        // table's range throws.
        this.shieldSeconds = GameConfig.durationSeconds[Prefs.getItem(GameConfig.itemNames[2])[1]];
        this.bombDamage = GameConfig.bombDamages[Prefs.getItem(GameConfig.itemNames[4])[1]];
        Prefs.close();
        this.shieldCount = (Integer) itemCounts.get(2);
        this.bombCount = (Integer) itemCounts.get(4);
        this.bloodCount = (Integer) itemCounts.get(0);
        Logger.log("TAG", "======bloodCount=" + this.bloodCount);
        this.lifeCount = (Integer) itemCounts.get(1);
    }
}
