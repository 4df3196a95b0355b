// Stand-in for the device's GPU: a do-nothing OpenGL ES 1.x (GL10/GL11/GL10Ext/GL11Ext) built with
// java.lang.reflect.Proxy. Every call answers 0, false or null; glGen* writes increasing ids and
// glGetIntegerv writes 2048 (taken as the maximum texture size). glGetString answers null, so libGDX
// 0.9.9 stays on its GL10 path (AndroidGL10, vertex arrays).
package com.solnefen.fight2014.device;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL10Ext;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

final class StandInGL {
    private StandInGL() {}

    static GL10 create() {
        AtomicInteger ids = new AtomicInteger(1);
        return (GL10) Proxy.newProxyInstance(StandInGL.class.getClassLoader(),
                new Class<?>[] {GL10.class, GL11.class, GL10Ext.class, GL11Ext.class},
                (proxy, m, a) -> {
                    String n = m.getName();
                    if (n.startsWith("glGen")) fill(a, ids, 0);
                    else if (n.equals("glGetIntegerv")) fill(a, null, 2048);
                    else if (m.getDeclaringClass() == Object.class) {
                        if (n.equals("equals")) return proxy == a[0];
                        if (n.equals("hashCode")) return System.identityHashCode(proxy);
                        return "StandInGL";
                    }
                    Class<?> r = m.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    if (r == long.class) return 0L;
                    return null;
                });
    }

    /** glGen*(n, IntBuffer) / glGen*(n, int[], off): n new ids; glGetIntegerv(p, IntBuffer|int[], off): value. */
    private static void fill(Object[] a, AtomicInteger ids, int value) {
        int count = ids != null ? (Integer) a[0] : 1;
        for (int i = 0; i < count; i++) {
            int v = ids != null ? ids.getAndIncrement() : value;
            if (a[1] instanceof IntBuffer) {
                IntBuffer b = (IntBuffer) a[1];
                b.put(b.position() + i, v);
            } else if (a[1] instanceof int[]) {
                ((int[]) a[1])[(Integer) a[2] + i] = v;
            }
        }
    }
}
