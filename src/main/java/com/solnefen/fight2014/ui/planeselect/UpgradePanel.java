/*
 * Builds a hidden three-column scroll pane of UpgradeView tiles, three per UpgradeType, and
 * toggles its visibility. init creates the pane, so it must run before addToStage and
 * setPanelVisible.
 */
package com.solnefen.fight2014.ui.planeselect;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.hud.ActorGridScrollPane;
import com.solnefen.fight2014.flyitem.UpgradeType;
import com.solnefen.fight2014.flyitem.UpgradeView;

public final class UpgradePanel extends PanelBase {
	private ActorGridScrollPane panel;
	private PanelCallback listener;
	private AssetStore textures;

	public UpgradePanel() {
		super();
	}

	/**
	 * @param stage
	 *            the parameter of type {@link Stage}
	 */
	public void addToStage(final Stage stage) {
		stage.addActor(panel);
	}

	/**
	 * @param panelCallback
	 *            the parameter of type {@link PanelCallback}
	 * @param mainActivity
	 *            the parameter of type {@link Context}
	 */
	public void init(final PanelCallback panelCallback,
			final Context mainActivity) {
		this.listener = panelCallback;
		this.textures = Assets.getAssetStore();

		panel = new ActorGridScrollPane();
		panel.setVisible(false);
		panel.setPosition(25, 183f);
		panel.setWidth(419f);
		panel.setHeight(453f);
		panel.setBottomLeftPad(20, 9);
		// Three columns match the three views added per type, so each UpgradeType fills exactly
		// one row.
		panel.setColumns(3);
		panel.setTopPad(9);

		for (UpgradeType upgradeType : UpgradeType.values()) {
			for (int idx = 0; idx < 3; ++idx) {
				UpgradeView view = new UpgradeView(
						this.textures, listener, mainActivity);
				// The second argument is idx * 2, so the three tiles of a type get 0, 2 and 4.
				view.setUpgrade(upgradeType, idx * 2);
				panel.addActor(view);
			}
		}
	}

	public void setPanelVisible(final boolean visible) {
		panel.setVisible(visible);
	}
}
