package com.solnefen.fight2014.util;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * A texture atlas whose lookups return AnimFrame.
 */
public class AssetStore extends TextureAtlas {

	static Context context;
	private final ObjectMap<String, AnimFrame> frames = new ObjectMap<String, AnimFrame>();

	public AssetStore(FileHandle packFile) {
		super(packFile);
	}

	public static void init(Context appContext) {
		context = appContext;
	}

	/** The region under that name, or null when the atlas has none. */
	public AnimFrame getRegion(String name) {
		AnimFrame frame = frames.get(name);
		if (frame == null) {
			AtlasRegion region = findRegion(name);
			if (region == null) return null;
			frame = new AnimFrame(region);
			frames.put(name, frame);
		}
		return frame;
	}

	/** Every region under that name, in index order, as AnimFrame. */
	@SuppressWarnings("rawtypes")
	public Array getRegions(String name) {
		Array<AnimFrame> result = new Array<AnimFrame>();
		for (AtlasRegion region : findRegions(name)) {
			result.add(new AnimFrame(region));
		}
		return result;
	}
}
