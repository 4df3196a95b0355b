package com.solnefen.fight2014;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.device.Device;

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

	/** Taps the middle of an actor, through the view. */
	protected void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		device.tap(point.x, Device.HEIGHT - point.y);
	}
}
