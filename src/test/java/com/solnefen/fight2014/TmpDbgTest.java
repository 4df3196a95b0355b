package com.solnefen.fight2014;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.config.Prefs;
import com.solnefen.fight2014.settings.ModePanel;
import com.solnefen.fight2014.util.ImageButton;
import org.junit.Test;
public class TmpDbgTest extends JobTest {
	@Test
	public void dbg() throws Exception {
		Prefs.getInstance().resetFlag("first_recharge");
		activity.showScreen(ScreenType.MAIN, null);
		for (int i = 0; i < 100 && !find(ModePanel.class, null).isFinished(); i++) device.frames(0.02F);
		tap(find(ImageButton.class, "BOSS"));
		System.out.println("DBG " + activity.currentScreen);
		activity.showScreen(ScreenType.MAIN, null);
		ModePanel m = find(ModePanel.class, null);
		System.out.println("DBG fin=" + m.isFinished() + " vis=" + m.isVisible() + " touch=" + m.getTouchable() + " a=" + m.getColor().a + " acts=" + m.getActions());
		Actor b = find(ImageButton.class, "SETTING");
		Vector2 v = b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2));
		System.out.println("DBG hit=" + stage().hit(v.x, v.y, true));
		tap(b);
		System.out.println("DBG " + activity.currentScreen + " fin=" + m.isFinished() + " acts=" + m.getActions());
	}
}
