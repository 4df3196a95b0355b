/*
 * Handles a tap on a plane row's use button: marks the owning row as equipped and reports its
 * plane type to the selection listener.
 */
package com.solnefen.fight2014.flyitem;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FlyItemUseListener extends ClickListener {
	
	final FlyItemView owner;
	
	FlyItemUseListener(FlyItemView owner) {
		this.owner = owner;
	}


	@Override
	public final void clicked(InputEvent event, float x, float y) {
			owner.equipped = true;
			owner.useListener.onPlaneSelected(owner.flyType);
	}
	
	
}
