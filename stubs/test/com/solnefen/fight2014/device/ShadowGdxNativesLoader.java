// Stand-in for libGDX 0.9.9's native library loading (libgdx.so): a Robolectric shadow that loads nothing.
// The natives the game reaches are done in Java by ShadowMatrix4, ShadowBufferUtils and ShadowGdx2DPixmap.
package com.solnefen.fight2014.device;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GdxNativesLoader.class, isInAndroidSdk = false)
public class ShadowGdxNativesLoader {
    @Implementation
    protected static void load() {}
}
