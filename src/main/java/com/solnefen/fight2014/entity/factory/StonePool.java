package com.solnefen.fight2014.entity.factory;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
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
	private final Array<SettlementStone> stones = new Array<SettlementStone>();
	private final Pool<SettlementStone> pool = new Pool<SettlementStone>() {
		@Override
		protected SettlementStone newObject() {
			return new SettlementStone(game);
		}
	};

	public StonePool(GameScreen game) {
		this.game = game;
	}

	/**
	 * The stone comes out with its size set, as init takes the bounds from the size's texture.
	 */
	public SettlementStone obtain(StoneSize size) {
		SettlementStone stone = pool.obtain();
		stone.setSize(size);
		stones.add(stone);
		return stone;
	}

	/**
	 * Tops the free stones up for a new game.
	 */
	public void init() {
		while (pool.getFree() < STONES)
			pool.free(new SettlementStone(game));
	}

	/**
	 * Takes back every stone handed out.
	 */
	public void reset() {
		for (int i = 0; i < stones.size; i++)
			stones.get(i).remove();
		pool.freeAll(stones);
		stones.clear();
	}

	public void update() {
		for (int i = stones.size - 1; i >= 0; i--) {
			SettlementStone stone = stones.get(i);
			if (stone.isAlive())
				continue;
			if (stone.getParent() != null) {
				stone.remove();
			} else if (!game.stones.contains(stone, true)) {
				stones.removeIndex(i);
				pool.free(stone);
			}
		}
	}
}
