package com.solnefen.fight2014.settings;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.hud.TaskPanel;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;

/**
 * The main menu's column of buttons: BOSS, SETTING, HONOR and RECHARGE open their screens, TASK
 * opens the task panel. Each button is named after its target; a badge marks honors and tasks
 * that wait to be claimed.
 */
public final class ModePanel extends Group {
	static final String[] BUTTONS = { "BOSS", "SETTING", "HONOR", "RECHARGE", "TASK" };

	TaskPanel progressPanel;
	private Image honorBadge;
	private Image taskBadge;

	public ModePanel() {
		AssetStore atlas = Assets.getMenuAtlas();
		ModeClickListener listener = new ModeClickListener(this);
		for (int i = 0; i < BUTTONS.length; i++) {
			String name = BUTTONS[i].toLowerCase();
			ImageButton button = new ImageButton(atlas.getRegion("menu_btn_" + name + "_normal"),
					atlas.getRegion("menu_btn_" + name + "_pressed"));
			button.setName(BUTTONS[i]);
			// One row every 70 px downwards from y 330.
			button.setPosition((480F - button.getWidth()) / 2F, 330F - 70F * i);
			button.addListener(listener);
			addActor(button);
		}
		honorBadge = newBadge(atlas, findActor("HONOR"));
		taskBadge = newBadge(atlas, findActor("TASK"));
	}

	// The badge sits on the button's top-right corner.
	private Image newBadge(AssetStore atlas, Actor button) {
		Image badge = new Image(atlas.getRegion("menu_badge"));
		badge.setPosition(button.getRight() - badge.getWidth() / 2F, button.getTop() - badge.getHeight() / 2F);
		badge.setVisible(false);
		badge.setTouchable(Touchable.disabled);
		addActor(badge);
		return badge;
	}

	/**
	 * Showing fades the buttons in; isFinished tells when the fade is over.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			getColor().a = 0F;
			addAction(Actions.fadeIn(0.3F));
		}
	}

	public boolean isFinished() {
		return isVisible() && getActions().size == 0;
	}

	public void setProgressPanel(TaskPanel panel) {
		progressPanel = panel;
	}

	public void setHonorAvailable(boolean available) {
		honorBadge.setVisible(available);
	}

	public void setProgressPending(boolean pending) {
		taskBadge.setVisible(pending);
	}

	public boolean isProgressPending() {
		return taskBadge.isVisible();
	}
}
