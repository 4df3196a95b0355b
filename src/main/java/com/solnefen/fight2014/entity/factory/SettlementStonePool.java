package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.boss.SettlementStone;

/**
 * StonePool's stones; a stone is finished once it is collected or lost off screen.
 */
final class SettlementStonePool extends Recycler<SettlementStone> {
	final StonePool owner;

	SettlementStonePool(StonePool stonePool) {
		owner = stonePool;
	}

	@Override
	protected final SettlementStone newObject() {
		return new SettlementStone(owner.game);
	}

	@Override
	final boolean isFinished(SettlementStone stone) {
		return !stone.isAlive();
	}
}
