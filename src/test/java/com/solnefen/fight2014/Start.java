package com.solnefen.fight2014;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program: MainActivity under Robolectric with the device stand-in. Frames run in real time for
 * -Dstart.seconds; -Dstart.taps="t:x,y;t:x,y" taps the 480x800 view at those times. After each step it prints
 * the current screen and the actors of the current stage. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Device device = Device.start(activity);
		float seconds = Float.parseFloat(System.getProperty("start.seconds", "8"));
		String taps = System.getProperty("start.taps", "");
		print(activity, "started");
		float now = 0;
		for (String tap : taps.split(";")) {
			if (tap.trim().isEmpty()) continue;
			String[] p = tap.trim().split("[:,]");
			float at = Float.parseFloat(p[0]);
			device.frames(Math.max(0, at - now));
			now = Math.max(now, at);
			device.tap(Float.parseFloat(p[1]), Float.parseFloat(p[2]));
			print(activity, "tap " + p[1] + "," + p[2] + " at " + at + " s");
		}
		device.frames(Math.max(0, seconds - now));
		print(activity, "after " + seconds + " s");
		device.destroy(controller);
	}

	private static void print(MainActivity activity, String step) {
		System.out.println("== " + step + ": currentScreen " + activity.currentScreen);
		if (Gdx.input.getInputProcessor() instanceof Stage) {
			for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) print(actor, "  ");
		}
	}

	private static void print(Actor actor, String indent) {
		System.out.println(indent + actor.getClass().getSimpleName() + " name=" + actor.getName() + " at " + actor.getX()
				+ "," + actor.getY() + " visible=" + actor.isVisible());
		if (actor instanceof Group && indent.length() < 6) {
			for (Actor child : ((Group) actor).getChildren()) print(child, indent + "  ");
		}
	}
}
