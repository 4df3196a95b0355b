/*
 * Shop stage that checks each touch against the three tab polygons while the ShopScreen overlay is
 * hidden. On a hit it switches the owner's tab, icon and highlight position, then hands the touch
 * to the normal Stage handling.
 */
package com.solnefen.fight2014.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.Vector2;

/**
 * 商城渲染层
 * 
 */
final class ShopStage extends Stage {
	final ShopScreen owner;

	/**
	 * 构造函数
	 * 
	 * @param screen 商城实例
	 */
	ShopStage(ShopScreen screen) {
		super(480, 800);
		this.owner = screen;
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer,
			int button) {
		if (!owner.overlay.isVisible()) {
			// The touch is converted to stage units first. Tests run in the order weapon, fly,
			// upgrade, and the first polygon that holds the point wins; a tab that is already
			// active is left alone, so refreshModePanels runs only on a real change.
			Vector2 hitPoint = owner.stage.screenToStageCoordinates(new Vector2(
					screenX, screenY));
			if (ShopScreen.weaponArea.contains(hitPoint.x, hitPoint.y)) {
				if (owner.mode != ShopTab.WEAPON) {
					owner.selectedIcon = owner.weaponIcon;
					owner.selectedPosition = ShopScreen.weaponPosition;
					owner.mode = ShopTab.WEAPON;
					owner.refreshModePanels();
				}
			} else if (ShopScreen.flyArea.contains(hitPoint.x, hitPoint.y)) {
				if (owner.mode != ShopTab.FLY) {
					owner.selectedIcon = owner.flyIcon;
					owner.selectedPosition = ShopScreen.flyPosition;
					owner.mode = ShopTab.FLY;
					owner.refreshModePanels();
				}
			} else if (ShopScreen.upgradeArea.contains(hitPoint.x, hitPoint.y)) {
				if (owner.mode != ShopTab.UPGRADE) {
					owner.selectedIcon = owner.upgradeIcon;
					owner.selectedPosition = ShopScreen.upgradePosition;
					owner.mode = ShopTab.UPGRADE;
					owner.refreshModePanels();
				}
			}
		}
		// The touch reaches the actors whether or not a tab was hit or the overlay was up.
		return super.touchDown(screenX, screenY, pointer, button);
	}
}
