package com.solnefen.fight2014.entity.factory;

import com.solnefen.fight2014.boss.SettlementStone;
import com.solnefen.fight2014.data.GameStates.StoneSize;
import com.solnefen.fight2014.game.GameScreen;

/**
 * Pools the stones that killed enemies drop. update() detaches a stone from stoneGroup once it
 * is collected or lost off screen, and frees it only once GameScreen has dropped it from stones:
 * GameScreen still reads its size and offscreen flag that frame, and spawnStones, which runs
 * between the two, must not get it back while it is still listed.
 */
public class StonePool {
	private static final int STONES = 30;

	GameScreen game;
	private final Recycler<SettlementStone> pool = new SettlementStonePool(this);

	public StonePool(GameScreen game) {
		this.game = game;
	}

	/**
	 * The stone comes out with its size set, as init takes the bounds from the size's texture.
	 */
	public SettlementStone obtain(StoneSize size) {
		SettlementStone stone = pool.take();
		stone.setSize(size);
		return stone;
	}

	/**
	 * Tops the free stones up for a new game.
	 */
	public void init() {
		pool.fill(STONES);
	}

	/**
	 * Takes back every stone handed out.
	 */
	public void reset() {
		pool.takeBackAll();
	}

	@SuppressWarnings("unchecked")
	public void update() {
		pool.recycle(game.stones);
	}
}
