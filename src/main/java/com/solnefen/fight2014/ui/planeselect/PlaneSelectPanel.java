package com.solnefen.fight2014.ui.planeselect;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.flyitem.FlyItemView;

import java.util.ArrayList;

/**
 * Scroll list with one FlyItemView per PlaneType. It is also the selection listener that those
 * views report to.
 */
public final class PlaneSelectPanel extends PanelBase implements
		PlaneSelectListener {
	private ActorGridScrollPane panel;
	private AssetStore textures;
	private PanelCallback listener;
	private PlaneType selectedPlane;

	public PlaneSelectPanel() {
		super();
		this.textures = Assets.getAssetStore();
	}

	/**
	 * @param stage
	 *            the parameter of type {@link Stage}
	 */
	public void addToStage(final Stage stage) {
		// init already adds the panel to its stage. panel is null until init runs.
		stage.addActor(panel);
	}

	/**
	 * @param stage
	 *            the parameter of type {@link Stage}
	 * @param panelCallback
	 *            the parameter of type {@link PanelCallback}
	 * @param mainActivity
	 *            the parameter of type {@link Context}
	 */
	public void init(final Stage stage, final PanelCallback panelCallback,
			final Context mainActivity) {
		this.listener = panelCallback;

		panel = new ActorGridScrollPane();
		panel.setPosition(34f, 144f);
		panel.setWidth(407f);
		panel.setHeight(495f);
		panel.setBottomLeftPad(20, 0);
		panel.setColumns(1);
		stage.addActor(panel);
		panel.setVisible(false);

		// Each Prefs.open here is paired with a close once the views are built.
		Prefs.open((MainActivity) Gdx.app);

		panel.setTopPad(13f);
		// index runs alongside the enum order, so each view gets its constant's ordinal.
		int index = 0;
		for (PlaneType planeType : PlaneType.values()) {
			FlyItemView view = new FlyItemView(textures, index,
					mainActivity, panelCallback, this);

			view.setFlyType(planeType);
			panel.addActor(view);
			index++;
		}

		Prefs.close();
	}

	@Override
	public void onPlaneSelected(PlaneType plane) {
		selectedPlane = plane;

		Prefs.open((MainActivity) Gdx.app);
		// The plane is saved under its display name (getPlaneName). setPanelVisible matches the
		// player's plane name against that same string.
		Prefs.saveSelectedPlane(plane.getPlaneName());
		Prefs.close();

		// While hidden the views are not updated; setPanelVisible(true) refreshes them all.
		if (panel.isVisible()) {
			ArrayList<Actor> children = panel.getActors();
			int childrenCount = children.size();
			for (int idx = 0; idx < childrenCount; ++idx) {
				if (children.get(idx) instanceof FlyItemView) {
					((FlyItemView) children.get(idx)).onEquipped(plane);
				}
			}
		}
	}

	public void setPanelVisible(final boolean visible) {
		panel.setVisible(visible);

		if (visible) {
			Prefs.open((MainActivity) Gdx.app);
			String currentUsingPlane = Prefs
					.getSelectedPlaneName();
			Prefs.close();

			// The plane name came from the first open/close pair; Prefs is opened again for the
			// refresh loop.
			ArrayList<Actor> children = panel.getActors();
			Prefs.open((MainActivity) Gdx.app);
			int childrenCount = children.size();
			for (int idx = 0; idx < childrenCount; ++idx) {
				if (children.get(idx) instanceof FlyItemView) {
					FlyItemView item = (FlyItemView) children.get(idx);
					if (item.getFlyType().getPlaneName()
							.equals(currentUsingPlane)) {
						// If no view's name matches the saved plane, selectedPlane keeps its
						// previous value.
						selectedPlane = item.getFlyType();
					}
					// Re-applies the same type so every view refreshes each time the panel is
					// shown.
					item.setFlyType(item.getFlyType());
				}
			}
			Prefs.close();
		}
	}
}
