/*
 * Hosts the libGDX game on Android, owns one instance of each screen, and routes between them by
 * ScreenType. showScreen hands the chosen screen to GameRoot and records it on screenStack, and
 * switchScreen(null) walks that stack back. The back key pauses the game, steps back, or, on the
 * main screen, needs two presses to quit. onCreate builds everything before starting libGDX, and
 * onDestroy disposes screens and ends the process.
 */
package com.solnefen.fight2014;

import android.os.Bundle;
import android.os.Process;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.solnefen.fight2014.pay.PayManager;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.util.SoundPlayer;
import com.solnefen.fight2014.game.BossScreen;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.game.HetiScreen;
import com.solnefen.fight2014.game.HonorScreen;
import com.solnefen.fight2014.game.LevelScreen;
import com.solnefen.fight2014.game.MainScreen;
import com.solnefen.fight2014.game.RechargeScreen;
import com.solnefen.fight2014.game.SettingScreen;
import com.solnefen.fight2014.game.ShopScreen;
import com.solnefen.fight2014.game.SplashScreen;

import java.util.Stack;

public class MainActivity extends AndroidApplication {
	public static final String TAG = MainActivity.class.getName();
	// 声明此游戏的屏幕参数
	private SplashScreen splashScreen;
	private MainScreen mainScreen;
	private SettingScreen settingScreen = null;
	private ShopScreen shopScreen;
	private HetiScreen hetiScreen;
	private BossScreen bossScreen;
	private LevelScreen levelScreen;
	private HonorScreen honorScreen = null;
	public GameScreen gameScreen;
	RechargeScreen rechargeScreen;
	private GameRoot game;
	public ScreenType currentScreen = ScreenType.SPLASH;
	public ScreenType previousScreen = currentScreen;
	private int backPressCount = 0;
	final int backPressInterval = 2 * 1000;
	long lastBackPressTime = 0;

	/**
	 * Holds ScreenType values in visit order, with SPLASH pushed first by onCreate.
	 */
	public Stack screenStack = new Stack();

	public final void setHetiIndex(int hetiIndex) {
		gameScreen.setHetiIndex(hetiIndex);
	}

	public final void switchScreen(ScreenType screenType) {
		// A non-null type just opens that screen. Null goes back by popping the screen being left
		// and then its target, which showScreen pushes again.
		if (screenType != null) {
			showScreen(screenType, null);
		} else {
			// a null target means going back to the previous screen on the stack
			if (screenStack.pop() == ScreenType.GAME) {
				screenStack.pop();
				screenStack.pop();
			}
			currentScreen = (ScreenType) screenStack.pop();
			showScreen(currentScreen, null);
		}
	}

	public final void showScreen(ScreenType screenType, Bundle bundle) {
		previousScreen = currentScreen;
		// A type with no case of its own, such as SPLASH or EQUIP, is rewritten to MAIN and falls
		// through, so it is shown and stacked as MAIN.
		switch (screenType) {
		default:
			screenType = ScreenType.MAIN;
		case MAIN: {
			// setScreen only initializes the screen it is given, so the honor screen handed to the
			// main screen is initialized here.
			mainScreen.setArgument(honorScreen);
			if (!honorScreen.isInitialized()) {
				honorScreen.initialize();
			}
			game.setScreen(mainScreen);
			currentScreen = ScreenType.MAIN;
			break;
		}
		case LEVEL: {
			game.setScreen(levelScreen);
			currentScreen = ScreenType.LEVEL;
			break;
		}
		case GAME: {
			game.setScreen(gameScreen);
			currentScreen = ScreenType.GAME;
			break;
		}
		case SETTING: {
			currentScreen = ScreenType.SETTING;
			game.setScreen(settingScreen);
			break;
		}
		case SHOP: {
			// The level is loaded from the bundle each time the shop opens.
			gameScreen.loadLevel(bundle);
			game.setScreen(shopScreen);
			currentScreen = ScreenType.SHOP;
			break;
		}
		case HONOR: {
			currentScreen = ScreenType.HONOR;
			game.setScreen(honorScreen);
			break;
		}
		case HETI: {
			game.setScreen(hetiScreen);
			currentScreen = ScreenType.HETI;
			break;
		}
		case BOSS: {
			currentScreen = ScreenType.BOSS;
			game.setScreen(bossScreen);
			break;
		}
		case RECHARGE: {
			currentScreen = ScreenType.RECHARGE;
			game.setScreen(rechargeScreen);
			break;
		}
		}

		// Back in a game left through the pause shop: drop the shop and heti entries above it.
		while (screenType == ScreenType.GAME && screenStack.contains(screenType) && screenStack.peek() != screenType) {
			// For example, [MAIN, LEVEL, SHOP, GAME, SHOP, HETI] with target GAME pops HETI and
			// SHOP, leaving GAME on top, so it is not pushed again.
			screenStack.pop();
		}
		// Pushing only when the top differs keeps repeated shows of one screen from adding
		// duplicate entries.
		if (screenStack.peek() != screenType) {
			screenStack.push(screenType);
		}

		for (int i = screenStack.size() - 1; i >= 0; i--) {
			Logger.debug("screenStack:", "index:" + i + "," + screenStack.get(i));
		}
	}

	public final boolean hasVisited(ScreenType screenType) {
		return screenStack.contains(screenType);
	}

	@Override
	public void onBackPressed() {

		// Cases match by value, so MAIN is still reached even though it sits after default. SPLASH
		// ignores the back key.
		switch (currentScreen) {

		case GAME:
			gameScreen.pauseGame();
			break;
		case SPLASH:
			break;
		default:
			switchScreen(null);
			break;

		case MAIN:
			if (mainScreen.isRechargeVisible()) {
				mainScreen.hideRecharge();
			} else if (mainScreen.isProgressVisible()) {
				mainScreen.hideProgress();

			} else {
				// A second press within backPressInterval (2000 ms) of the previous one finishes
				// the activity. A first press, or one after a longer gap, only shows the toast and
				// arms the counter.
				long curtime = System.currentTimeMillis();
				if (curtime - lastBackPressTime > backPressInterval) {
					backPressCount = 0;
				}
				lastBackPressTime = curtime;
				if (backPressCount == 0) {
					Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					++backPressCount;
				} else {
					backPressCount = 0;
					finish();
				}
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.log("{TAG", "====onCreate====");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 初始化参数

		ScreenMetrics.updateScreenMetrics(this);
		// Metrics and preferences are set before any screen is built, and every screen exists
		// before GameRoot, because create() and showScreen use them.
		Prefs.getInstance().init(this);
		backPressCount = 0;
		splashScreen = new SplashScreen(this);
		mainScreen = new MainScreen(this);
		levelScreen = new LevelScreen(this);
		gameScreen = new GameScreen(this);
		settingScreen = new SettingScreen(this);
		shopScreen = new ShopScreen(this);
		hetiScreen = new HetiScreen(this);
		bossScreen = new BossScreen(this);
		rechargeScreen = new RechargeScreen(this);
		honorScreen = new HonorScreen(this);

		game = new GameRoot(this, splashScreen);
		screenStack.push(currentScreen);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		/**
		 * 使用常亮的电源，保持手机屏幕的常亮
		 */
		cfg.useWakelock = true;
		cfg.useGL20 = false;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;

		// libGDX later calls GameRoot.create once rendering starts.
		initialize(game, cfg);

		PayManager.getInstance().init(this);
		PayManager.getInstance().setListener(new PayListener(this));

	}

	@Override
	protected void onDestroy() {
		Logger.log("TAG", "====onDestroy被调用");
		if (mainScreen != null) {
			mainScreen.dispose();
			mainScreen = null;
		}
		if (settingScreen != null) {
			settingScreen.dispose();
			settingScreen = null;
		}
		if (levelScreen != null) {
			levelScreen.dispose();
			levelScreen = null;
		}
		if (shopScreen != null) {
			shopScreen.dispose();
			shopScreen = null;
		}
		if (rechargeScreen != null) {
			rechargeScreen.dispose();
			rechargeScreen = null;
		}
		if (gameScreen != null) {
			gameScreen.dispose();
			gameScreen = null;
		}

		EffectAnimations.clear();
		Assets.release();
		SoundPlayer.release();

		super.onDestroy();
		// Ending the process after cleanup means no static state carries over into the next
		// launch.
		Process.killProcess(Process.myPid());
	}

	@Override
	public void onPause() {

		Logger.log("TAG", "mainActivity====onPause");
		super.onPause();
		com.umeng.a.a_2.a(this);

		// The game is paused when the activity goes to the background, but not when it is
		// finishing.
		if (gameScreen != null && !isFinishing()) {
			gameScreen.pauseGame();
		}

	}

	@Override
	public void onResume() {
		Logger.log("AndroidGraphics", "====onResume===");
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

}
