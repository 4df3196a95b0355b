/*
 * Builds a slide-in daily task panel from three task rows fed by the stored battle results, plus a
 * close button and a full-size dark backdrop. setVisible(true) starts a ShowAction that slides the
 * panel in and then lets the rows animate. The close button's listener calls slideOut, whose
 * HideAction hides the panel and resets the rows. While a move runs, hit hands every touch to the
 * backdrop. draw clears the mode panel's pending flag once no row has a reward ready.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.data.BattleResult;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.settings.ModePanel;

import java.util.ArrayList;

/**
 * 任务面板
 * 
 */
public final class TaskPanel extends Group {

	private AssetStore panelAtlas = null;
	private AssetStore taskAtlas = null;
	private Image darkBackground;
	private Image closeButton;
	private Image panelBackground;

	TaskRow row3;
	TaskRow row2;
	TaskRow row1;
	private ModePanel settings;

	public TaskPanel(ModePanel settings) {
		panelAtlas = Assets.getPanelAtlas();
		taskAtlas = Assets.getTaskAtlas();
		this.settings = settings;
		setWidth(480f);
		setHeight(800f);
		// This start position is also where slideOut returns the panel, so each show slides in
		// from the same point.
		setPosition(-451f, 294.5f);
		AnimFrame darkRegion = panelAtlas.getRegion("dark_background");
		darkBackground = new Image(darkRegion);
		darkBackground.setWidth(480f);
		darkBackground.setHeight(800f);
		darkBackground.setPosition(0.0f, 0.0f);

		AnimFrame bg = taskAtlas.getRegion("task_bg");
		AnimFrame close = taskAtlas.getRegion("close");
		AnimFrame check = taskAtlas.getRegion("check");
		AnimFrame award = taskAtlas.getRegion("get_award");
		AnimFrame base = taskAtlas.getRegion("progress_box");
		AnimFrame fill = taskAtlas.getRegion("progress");
		// The results are read between open and close, and at least three entries are needed,
		// since rows use indexes 0, 1 and 2.
		Prefs.open((MainActivity) Gdx.app);
		ArrayList<BattleResult> results = Prefs.getBattleResults();
		Prefs.close();

		row1 = new TaskRow(award, fill, check, base);
		row1.setPosition(43f, 108f);
		row1.bind(results.get(0), 0);

		row2 = new TaskRow(award, fill, check, base);
		row2.setPosition(43f, 64f);
		row2.bind(results.get(1), 1);

		row3 = new TaskRow(award, fill, check, base);
		row3.setPosition(43f, 19f);
		row3.bind(results.get(2), 2);

		closeButton = new Image(close);
		closeButton.setPosition(396f, 181f);

		panelBackground = new Image(bg);
		panelBackground.setPosition(0.0f, 0.0f);
		setTransform(true);
		addActor(panelBackground);
		addActor(closeButton);
		addActor(row1);
		addActor(row2);
		addActor(row3);
		closeButton.addListener(new PanelClickListener(this));
	}

	// refreshes every row; true if any reward is ready to claim
	public boolean refreshAll() {
		// Each later refresh sits left of the ||, so every row is refreshed even after an earlier
		// row returns true.
		boolean result = row1.refresh();
		result = row2.refresh() || result;
		result = row3.refresh() || result;
		return result;
	}

	public void slideOut() {
		MoveToAction slide = new HideAction(this);
		// Moves back to the constructor's start position (-451, 294.5) with swingIn over 0.3
		// seconds.
		slide.setPosition(-451f, 294.5f);
		slide.setInterpolation(Interpolation.swingIn);
		slide.setDuration(0.30f);
		addAction(slide);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		// This only clears the flag: once no row is ready, for example after all rewards are
		// claimed, progress is no longer pending.
		if (settings.isProgressPending()) {
			if (!(row1.isReady() || row2.isReady() || row3.isReady())) {
				settings.setProgressPending(false);
			}
		}
		// The backdrop is not a child, so it is drawn here before the children and reached by
		// touch only through hit.
		darkBackground.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}

	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) {
			return null;
		}
		// While a slide is running, the backdrop is returned as the hit target, so neither the
		// close button nor a row can be pressed mid-move.
		if (getActions().size != 0) {
			return darkBackground;
		}
		Actor hit = super.hit(x, y, touchable);
		// Any point the children miss, even outside the panel, returns the backdrop, so the search
		// for a hit stops at this panel.
		if (hit == null) {
			hit = darkBackground;
		}
		return hit;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The move ends at x 14, and the constructor and slideOut both leave the panel at x
			// -451 before it.
			MoveToAction slide = new ShowAction(this);
			slide.setPosition(14f, 294.5f);
			slide.setInterpolation(Interpolation.swingOut);
			slide.setDuration(0.30f);
			addAction(slide);
		}
	}
}
