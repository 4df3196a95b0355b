/*
 * Builds the explosion, laser and other effect animations on first request and caches them, so all
 * callers share one instance per kind. Each getter loads its frames from the asset store by a name
 * prefix plus a 1-based index. It wraps them in a libGDX Animation with the matching static frame
 * time, sets the play mode and stores the result; later calls return the cached object. clear
 * drops every cached animation, so the next getter call rebuilds it from the current asset store.
 */
package com.solnefen.fight2014.battle;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;

public final class EffectAnimations {
    /**
     * Null until the matching getter first runs, and again after clear.
     */
    private static Animation bossExplodeAnim;
    private static Animation explodeMidAnim;
    private static Animation missileExplodeAnim;
    private static Animation explodeSmallAnim;
    private static Animation fullScreenExplAnim;
    private static Animation laserAnim;
    private static Animation hetiAnim;
    private static Animation bossScreenAnim;
    /**
     * Frame counts stay 0 until the matching getter builds its animation. Each getter sets its
     * count before sizing the frame array, so read them only after the first call.
     */
    public static int explodeSmallFrames;
    public static int explodeMidFrames;
    public static int missileExplodeFrames;
    public static int fullScreenExplFrames;
    public static int bossExplodeFrames;
    public static int laserFrames;
    public static int hetiFrames;
    public static int bossScreenFrames;
    /**
     * Seconds per frame, read only when an animation is built. Changing one affects the cached
     * animation only after clear and the next build.
     */
    public static float bossExplodeFrameTime = 0.09f;
    public static float explodeMidFrameTime = 0.1f;
    public static float missileExplodeFrameTime = 0.08f;
    public static float explodeSmallFrameTime = 0.08f;
    public static float fullScreenExplFrameTime = 0.08f;
    public static float laserFrameTime = 0.08f;
    public static float hetiFrameTime = 0.15f;
    public static float bossScreenFrameTime = 0.15f;

    /**
     * Frame counts are left as they are, since each getter sets its count again when it rebuilds.
     */
    public static void clear() {
        EffectAnimations.explodeSmallAnim = null;
        EffectAnimations.explodeMidAnim = null;
        EffectAnimations.missileExplodeAnim = null;
        EffectAnimations.fullScreenExplAnim = null;
        EffectAnimations.bossExplodeAnim = null;
        EffectAnimations.laserAnim = null;
        EffectAnimations.hetiAnim = null;
        EffectAnimations.bossScreenAnim = null;
    }

    /**
     * Seven frames, boss_screen_anim1 to boss_screen_anim7, at 0.15 s each; LOOP repeats the 1.05
     * s cycle for as long as it is drawn.
     */
    public static Animation getBossScreenAnim() {
        if (EffectAnimations.bossScreenAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.bossScreenFrames = 7;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.bossScreenFrames];
            int i = 0;
            while (i < EffectAnimations.bossScreenFrames) {
                // Frame i is looked up as prefix + (i + 1), so names run from 1 to the frame
                // count.
                array[i] = store.getRegion("boss_screen_anim" + (i + 1));
                ++i;
            }
            final Animation bossScreenAnim = new Animation(EffectAnimations.bossScreenFrameTime, array);
            bossScreenAnim.setPlayMode(Animation.LOOP);
            // The assignment inside return caches and returns the same object in one step.
            return EffectAnimations.bossScreenAnim = bossScreenAnim;
        }
        return EffectAnimations.bossScreenAnim;
    }

    /**
     * Five frames at 0.08 s, played once in NORMAL mode, so the explosion lasts 0.4 s and then
     * holds its last frame.
     */
    public static Animation getMissileExplodeAnim() {
        if (EffectAnimations.missileExplodeAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.missileExplodeFrames = 5;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.missileExplodeFrames];
            int i = 0;
            while (i < EffectAnimations.missileExplodeFrames) {
                array[i] = store.getRegion("missile_explode" + (i + 1));
                ++i;
            }
            final Animation missileExplodeAnim = new Animation(EffectAnimations.missileExplodeFrameTime, array);
            missileExplodeAnim.setPlayMode(Animation.NORMAL);
            return EffectAnimations.missileExplodeAnim = missileExplodeAnim;
        }
        return EffectAnimations.missileExplodeAnim;
    }

    /**
     * Five frames, explode_small1 to explode_small5, at 0.08 s, played once: 0.4 s in all.
     */
    public static Animation getExplodeSmallAnim() {
        if (EffectAnimations.explodeSmallAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.explodeSmallFrames = 5;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.explodeSmallFrames];
            int i = 0;
            while (i < EffectAnimations.explodeSmallFrames) {
                array[i] = store.getRegion("explode_small" + (i + 1));
                ++i;
            }
            final Animation explodeSmallAnim = new Animation(EffectAnimations.explodeSmallFrameTime, array);
            explodeSmallAnim.setPlayMode(Animation.NORMAL);
            return EffectAnimations.explodeSmallAnim = explodeSmallAnim;
        }
        return EffectAnimations.explodeSmallAnim;
    }

    /**
     * Six frames at 0.1 s, played once: 0.6 s in all.
     */
    public static Animation getExplodeMidAnim() {
        if (EffectAnimations.explodeMidAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.explodeMidFrames = 6;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.explodeMidFrames];
            int i = 0;
            while (i < EffectAnimations.explodeMidFrames) {
                array[i] = store.getRegion("explode_mid" + (i + 1));
                ++i;
            }
            final Animation explodeMidAnim = new Animation(EffectAnimations.explodeMidFrameTime, array);
            explodeMidAnim.setPlayMode(Animation.NORMAL);
            return EffectAnimations.explodeMidAnim = explodeMidAnim;
        }
        return EffectAnimations.explodeMidAnim;
    }

    /**
     * Seven frames at 0.08 s, played once: 0.56 s in all.
     */
    public static Animation getFullScreenExplAnim() {
        if (EffectAnimations.fullScreenExplAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.fullScreenExplFrames = 7;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.fullScreenExplFrames];
            int i = 0;
            while (i < EffectAnimations.fullScreenExplFrames) {
                array[i] = store.getRegion("full_screen_expl" + (i + 1));
                ++i;
            }
            final Animation fullScreenExplAnim = new Animation(EffectAnimations.fullScreenExplFrameTime, array);
            fullScreenExplAnim.setPlayMode(Animation.NORMAL);
            return EffectAnimations.fullScreenExplAnim = fullScreenExplAnim;
        }
        return EffectAnimations.fullScreenExplAnim;
    }

    /**
     * Ten frames at 0.09 s, the longest of the one-shot explosions at 0.9 s.
     */
    public static Animation getBossExplodeAnim() {
        if (EffectAnimations.bossExplodeAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.bossExplodeFrames = 10;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.bossExplodeFrames];
            int i = 0;
            while (i < EffectAnimations.bossExplodeFrames) {
                array[i] = store.getRegion("boss_explode" + (i + 1));
                ++i;
            }
            final Animation bossExplodeAnim = new Animation(EffectAnimations.bossExplodeFrameTime, array);
            bossExplodeAnim.setPlayMode(Animation.NORMAL);
            return EffectAnimations.bossExplodeAnim = bossExplodeAnim;
        }
        return EffectAnimations.bossExplodeAnim;
    }

    /**
     * Five frames at 0.08 s in LOOP mode, so a 0.4 s cycle repeats while the laser is shown.
     */
    public static Animation getLaserAnim() {
        if (EffectAnimations.laserAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.laserFrames = 5;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.laserFrames];
            int i = 0;
            while (i < EffectAnimations.laserFrames) {
                array[i] = store.getRegion("laser" + (i + 1));
                ++i;
            }
            final Animation laserAnim = new Animation(EffectAnimations.laserFrameTime, array);
            laserAnim.setPlayMode(Animation.LOOP);
            return EffectAnimations.laserAnim = laserAnim;
        }
        return EffectAnimations.laserAnim;
    }

    /**
     * Nineteen frames, anim_heti1 to anim_heti19, at 0.15 s, played once over 2.85 s.
     */
    public static Animation getHetiAnim() {
        if (EffectAnimations.hetiAnim == null) {
            final AssetStore store = Assets.getAssetStore();
            EffectAnimations.hetiFrames = 19;
            final TextureRegion[] array = new TextureRegion[EffectAnimations.hetiFrames];
            int i = 0;
            while (i < EffectAnimations.hetiFrames) {
                array[i] = store.getRegion("anim_heti" + (i + 1));
                ++i;
            }
            final Animation hetiAnim = new Animation(EffectAnimations.hetiFrameTime, array);
            hetiAnim.setPlayMode(Animation.NORMAL);
            return EffectAnimations.hetiAnim = hetiAnim;
        }
        return EffectAnimations.hetiAnim;
    }
}
