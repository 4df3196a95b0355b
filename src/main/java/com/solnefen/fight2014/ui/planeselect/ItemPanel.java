/*
 * Builds a hidden one-column scroll pane that holds one ItemView per ItemType, and shows or hides
 * it on request. init must run before addToStage or setPanelVisible because the pane is only
 * created there. init also hands the same panel callback to every view.
 */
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
import com.solnefen.fight2014.flyitem.ItemType;
import com.solnefen.fight2014.flyitem.ItemView;

import java.util.ArrayList;

public final class ItemPanel extends PanelBase {
	private ActorGridScrollPane panel;
	private PanelCallback listener;
	private AssetStore textures;
	private Context context;

	public ItemPanel() {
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
		this.context = mainActivity;
		this.textures = Assets.getAssetStore();

		panel = new ActorGridScrollPane();
		panel.setColumns(1);
		panel.setPosition(34f, 143f);
		panel.setWidth(407);
		panel.setHeight(492f);
		panel.setBottomLeftPad(20, 0);
		panel.setTopPad(8);
		panel.setVisible(false);

		// Views are built while Prefs is open; it is closed after the loop.
		Prefs.open((MainActivity) Gdx.app);
		// Views follow the order of ItemType.values(), so reordering the enum reorders the rows.
		for (ItemType itemType : ItemType.values()) {
			ItemView view = new ItemView(
					this.textures, mainActivity, panelCallback);
			view.setItemType(itemType);
			panel.addActor(view);
		}

		Prefs.close();
	}

	public void setPanelVisible(final boolean visible) {
		panel.setVisible(visible);

		if (visible) {
			// Each view is given back its own type, so whatever setItemType derives from that type
			// is computed again every time the pane is shown; children that are not ItemViews are
			// skipped.
			ArrayList<Actor> children = panel.getActors();
			for (Actor child : children) {
				if (child instanceof ItemView) {
					ItemView view = (ItemView) child;
					view.setItemType(view.getItemType());
				}
			}
		}
	}
}
