/*
 * Boots the shared assets, sound and store, decides whether a new calendar day has started since
 * the last launch, and then drives one active screen. The pause, resize, resume and render
 * callbacks all forward to this class's own currentScreen field, which setScreen replaces.
 */
package com.solnefen.fight2014;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.game.BaseScreen;

public class GameRoot extends Game {
	
	private final String tag = GameRoot.class.getName();
	MainActivity activity;
	private Screen currentScreen = null;
	private boolean initialized = false;
	
	public GameRoot(MainActivity activity, Screen currentScreen) {
		super();
		this.activity = activity;
		this.currentScreen = currentScreen;
	}
	
	@Override
	public void create() {
		Assets.init();
		SoundPlayer.init();
		AssetStore.init(activity.getApplicationContext());
		SoundPlayer.playMusic("normal_bg");

		//判断日期，是否是新的一天
		String onceTime = String.format("%tY-%<tm-%<td",Assets.lastLaunchTime);
		long curMills = System.currentTimeMillis();
		String now = String.format("%tY-%<tm-%<td",curMills);
		
		if(onceTime.equals(now))
		{
			Assets.newDay = false;
		}
		else
		{
			Assets.newDay = true;
			// On a new day the daily kill counter is zeroed before it is read back below, so
			// dailyKillCount starts at 0.
			Prefs.getInstance().setInt("kill_enemy_day", 0);
			com.solnefen.fight2014.data.Prefs.open(activity);
			com.solnefen.fight2014.data.Prefs.resetDaily();
			com.solnefen.fight2014.data.Prefs.close();
		}
		//获取当天杀敌数目
		Assets.dailyKillCount = Prefs.getInstance().getInt("kill_enemy_day",0);
		//保存当前时间
		Prefs.getInstance().setLong("last_time", curMills);
						
		((BaseScreen) currentScreen).initialize();
		// The screen passed to the constructor is set up here directly, not through setScreen.
		currentScreen.show();
		currentScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}
	@Override
	public void pause() {
		if (currentScreen != null) currentScreen.pause();
	
	}

	@Override
	public void render() {
		if (!initialized) {
			// Assets.update is polled once per frame until it reports true, and after that it is
			// not called again.
			initialized = Assets.update();
		}
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Nothing is drawn over the white clear unless ScreenMetrics.packageValid is set.
		if (ScreenMetrics.packageValid) {
			if (currentScreen != null) {
				currentScreen.render(Gdx.graphics.getDeltaTime());
				Logger.log(tag, "render()");
			}
		}

	}
	@Override
	public void resize(int width, int height) {
		if (currentScreen != null) currentScreen.resize(width, height);
	}

	@Override
	public void resume() {
	      if (currentScreen != null) currentScreen.resume(); 
	}

	@Override
	public void setScreen(Screen screen) {
		if(screen != null) {
			if(screen instanceof BaseScreen){
				BaseScreen baseScreen = (BaseScreen) screen;
				// Screens are initialized lazily on first display, so a revisit reuses the
				// existing state.
				if(!baseScreen.isInitialized()) baseScreen.initialize();
			}
			screen.show();
		}
		// The new screen is shown before the old one is hidden, and it is then sized to the
		// current window.
		if(currentScreen != null) currentScreen.hide();
		currentScreen = screen;
		currentScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Logger.log("TAG","====切屏成功");
	}
	
}
