/*
 * A holder for one map atlas's regions as LevelItem reads them: digit images indexed by digit
 * value, flashing frames, the passed-level frame, and filled and empty stars.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.solnefen.fight2014.util.AnimFrame;

/** 一关map图集：数字帧、关卡帧、关卡框与星星 **/
public final class LevelAssets {
	public Array<TextureRegion> digits;
	public TextureRegion lockedRegion;
	public Array<AnimFrame> frames;
	public TextureRegion mainRegion;
	public TextureRegion flagRegion;
	public TextureRegion starFilledRegion;
	public TextureRegion starEmptyRegion;
}
