package com.solnefen.fight2014.entity.factory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

/**
 * A pool that remembers what it hands out. recycle() detaches a finished object from its group
 * that frame and frees it only on a later one, once GameScreen has dropped it from its own list:
 * GameScreen still reads it that frame, and must not get it back while it is still listed.
 */
abstract class Recycler<T extends Actor> extends Pool<T> {
	private final Array<T> handedOut = new Array<T>();

	T take() {
		T object = obtain();
		handedOut.add(object);
		return object;
	}

	/**
	 * Tops the free objects up to count, so play does not construct them.
	 */
	void fill(int count) {
		while (getFree() < count)
			free(newObject());
	}

	/**
	 * Takes back every object handed out, on or off the stage.
	 */
	void takeBackAll() {
		for (int i = 0; i < handedOut.size; i++)
			handedOut.get(i).remove();
		freeAll(handedOut);
		handedOut.clear();
	}

	void recycle(Array<? super T> listed) {
		for (int i = handedOut.size - 1; i >= 0; i--) {
			T object = handedOut.get(i);
			if (!isFinished(object))
				continue;
			if (object.getParent() != null) {
				detached(object);
				object.remove();
			} else if (!listed.contains(object, true)) {
				handedOut.removeIndex(i);
				free(object);
			}
		}
	}

	abstract boolean isFinished(T object);

	/**
	 * Called as a finished object leaves its group.
	 */
	void detached(T object) {
	}
}
