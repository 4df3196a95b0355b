package com.solnefen.fight2014;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.device.Device;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches MainActivity with the device stand-in and begins behind the package check, as every job test does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected Device device;

	@Before
	public void launch() {
		MathUtils.random.setSeed(2014);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		ScreenMetrics.packageValid = true;
		device = Device.start(activity);
	}

	@After
	public void close() {
		device.destroy(controller);
	}

	/** Waits out the 6 s logo, then the title's flight. */
	protected void toMain() {
		device.frames(6.5F);
		device.frames(1.0F);
	}

	protected Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** The first actor of that class (and name, when one is given) on the current stage. */
	@SuppressWarnings("unchecked")
	protected <T extends Actor> T find(Class<T> type, String name) {
		return (T) find(stage().getRoot(), type, name);
	}

	private static Actor find(Group group, Class<?> type, String name) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor) && (name == null || name.equals(actor.getName()))) return actor;
			if (actor instanceof Group) {
				Actor found = find((Group) actor, type, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The bundle the level map hands to the shop. */
	protected static Bundle levelBundle(int level) {
		Bundle bundle = new Bundle();
		bundle.putInt("level", level);
		return bundle;
	}

	/** A private field of target, or a static one when target is a Class. */
	protected static Object field(Object target, String name) {
		try {
			return declared(target, name).get(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	protected static void setField(Object target, String name, Object value) {
		try {
			declared(target, name).set(target, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field declared(Object target, String name) throws NoSuchFieldException {
		for (Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) throw e;
			}
		}
	}

	/** The saved balance. */
	protected int coins() {
		com.solnefen.fight2014.data.Prefs.open(activity);
		return com.solnefen.fight2014.data.Prefs.getCoins();
	}

	/** Taps the middle of an actor, through the view. */
	protected void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		device.tap(point.x, Device.HEIGHT - point.y);
	}
}
