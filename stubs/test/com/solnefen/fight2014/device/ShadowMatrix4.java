// Stand-in for libGDX 0.9.9's native Matrix4 code (libgdx.so): the static natives in Java.
// Matrices are column-major float[16] (M00=0, M10=1, M01=4, ..., M03=12), as in gdx's matrix4.cpp.
package com.solnefen.fight2014.device;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Runs the Matrix4 natives as plain Java arithmetic on the caller's arrays: the single-vector and
 * batch overloads all go through one shared transform, and inv and det share one cofactor
 * expansion. Unlike the native library, which indexes raw memory without checks, an offset, stride
 * or vector count that runs past an array's end throws ArrayIndexOutOfBoundsException here.
 */
@Implements(value = Matrix4.class, isInAndroidSdk = false)
public class ShadowMatrix4 {

    /** a = a * b */
    @Implementation
    protected static void mul(float[] a, float[] b) {
        float[] t = new float[16];
        for (int c = 0; c < 4; c++)
            for (int r = 0; r < 4; r++)
                t[c * 4 + r] = a[r] * b[c * 4] + a[4 + r] * b[c * 4 + 1] + a[8 + r] * b[c * 4 + 2] + a[12 + r] * b[c * 4 + 3];
        System.arraycopy(t, 0, a, 0, 16);
    }

    @Implementation
    protected static void mulVec(float[] m, float[] v) { apply(m, v, 0, 1); }

    @Implementation
    protected static void mulVec(float[] m, float[] v, int offset, int numVecs, int stride) {
        for (int i = 0; i < numVecs; i++) apply(m, v, offset + i * stride, 1);
    }

    @Implementation
    protected static void prj(float[] m, float[] v) { apply(m, v, 0, 2); }

    @Implementation
    protected static void prj(float[] m, float[] v, int offset, int numVecs, int stride) {
        for (int i = 0; i < numVecs; i++) apply(m, v, offset + i * stride, 2);
    }

    @Implementation
    protected static void rot(float[] m, float[] v) { apply(m, v, 0, 0); }

    @Implementation
    protected static void rot(float[] m, float[] v, int offset, int numVecs, int stride) {
        for (int i = 0; i < numVecs; i++) apply(m, v, offset + i * stride, 0);
    }

    /** mode 0: rotate only; 1: rotate and translate; 2: project (divide by w). */
    private static void apply(float[] m, float[] v, int o, int mode) {
        float x = v[o], y = v[o + 1], z = v[o + 2];
        float t = mode == 0 ? 0 : 1;
        float rx = x * m[0] + y * m[4] + z * m[8] + t * m[12];
        float ry = x * m[1] + y * m[5] + z * m[9] + t * m[13];
        float rz = x * m[2] + y * m[6] + z * m[10] + t * m[14];
        if (mode == 2) {
            float w = 1f / (x * m[3] + y * m[7] + z * m[11] + m[15]);
            rx *= w; ry *= w; rz *= w;
        }
        v[o] = rx; v[o + 1] = ry; v[o + 2] = rz;
    }

    @Implementation
    protected static float det(float[] m) {
        float[] inv = cofactors(m);
        return m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
    }

    /** In place; false (and m unchanged) when the matrix is singular. */
    @Implementation
    protected static boolean inv(float[] m) {
        float[] inv = cofactors(m);
        float d = m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
        if (d == 0) return false;
        for (int i = 0; i < 16; i++) m[i] = inv[i] / d;
        return true;
    }

    /** Adjugate of m (the classic MESA gluInvertMatrix expansion); layout-agnostic. */
    private static float[] cofactors(float[] m) {
        float[] r = new float[16];
        r[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14] + m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
        r[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14] - m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
        r[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13] + m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
        r[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13] - m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
        r[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14] - m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
        r[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14] + m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
        r[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13] - m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
        r[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13] + m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
        r[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14] + m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
        r[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14] - m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
        r[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13] + m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
        r[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13] - m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
        r[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10] - m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
        r[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10] + m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
        r[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9] - m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
        r[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9] + m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
        return r;
    }
}
