/*
 * Wraps one SharedPreferences file behind a lazily created shared instance. Callers get it from
 * getInstance and must then call init with a Context before any getter or setter, because settings
 * stays null until then. Each setter opens an editor, writes one key and commits synchronously, so
 * the value is stored by the time the call returns.
 */
package com.solnefen.fight2014.config;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 应用程序共通功能类
 */
public final class Prefs {

  // シングルトン実装Prefsクラス
  private static Prefs prefs;
  // フィールド
  private Context context;
  private SharedPreferences settings; // Preferences
  private final String prefsFileName = "MyPrefsFile";

  //----------------------------------
  // 公共函数
  //----------------------------------

  /**
   * コンストラクタ
   */
  public Prefs () { }

  /**
   * 唯一实现类
   * @return uniqueInstance
   */
  public synchronized static Prefs getInstance () {
    if ((null == prefs)) {
    	prefs = new Prefs ();
    }
    return prefs;
  }

  /**
   * @param  context: パラメータ
   */
  public void init (Context context) {
    this.context = context;

    // Mode 0 is the private mode, so only this app can read the file.
    settings = this.context.getSharedPreferences (prefsFileName, 0);
  }

  /**
   * @param key: 设置标记
   */
  public void resetFlag (String key) {
    SharedPreferences.Editor editor = settings.edit ();
    editor.putBoolean (key, false);
    editor.commit ();
  }

  public void setInt (String key, int value) {
    SharedPreferences.Editor editor = settings.edit ();
    editor.putInt (key, value);
    editor.commit ();
  }

  public void setLong (String key, long value) {
    SharedPreferences.Editor editor = settings.edit ();
    editor.putLong (key, value);
    editor.commit ();
  }

  public int getInt (String key, int defaultValue) {
    return settings.getInt (key, defaultValue);
  }

  /**
   * Unset keys read as true, so a flag stays true until resetFlag writes false.
   */
  public boolean getFlag (String key) {
    return settings.getBoolean (key, true);
  }

  public long getLong (String key) {
    return settings.getLong (key, 0);
  }
}
