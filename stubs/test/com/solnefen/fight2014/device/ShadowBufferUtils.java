// Stand-in for libGDX 0.9.9's native BufferUtils code (libgdx.so): direct buffers, copies and clears in Java.
// The natives write at a byte offset from the buffer's start (not its position), in native byte order.
package com.solnefen.fight2014.device;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these static methods in place of BufferUtils' natives. The typed array copies
 * wrap the array, read the span as bytes and write it through a duplicate of dst, so dst's own
 * position and limit stay as they were.
 */
@Implements(value = BufferUtils.class, isInAndroidSdk = false)
public class ShadowBufferUtils {

    @Implementation
    protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
        return ByteBuffer.allocateDirect(numBytes).order(ByteOrder.nativeOrder());
    }

    /**
     * Empty: the native call frees memory it allocated itself, but this buffer comes from
     * allocateDirect and is left to the garbage collector.
     */
    @Implementation
    protected static void freeMemory(ByteBuffer buffer) {}

    /**
     * Always 0, where the native call returns the buffer's real memory address.
     */
    @Implementation
    protected static long getBufferAddress(Buffer buffer) { return 0; }

    @Implementation
    protected static void clear(ByteBuffer buffer, int numBytes) {
        for (int i = 0; i < numBytes; i++) buffer.put(i, (byte) 0);
    }

    /** copy(float[], Buffer, numFloats, offset): src[offset..offset+numFloats) to the start of dst. */
    @Implementation
    protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
        copyJni(src, offset << 2, dst, 0, numFloats << 2);
    }

    @Implementation
    protected static void copyJni(byte[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(ByteBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    @Implementation
    protected static void copyJni(char[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(CharBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    @Implementation
    protected static void copyJni(short[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(ShortBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    @Implementation
    protected static void copyJni(int[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(IntBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    @Implementation
    protected static void copyJni(long[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(LongBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    @Implementation
    protected static void copyJni(float[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(FloatBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    @Implementation
    protected static void copyJni(double[] src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        copyJni(DoubleBuffer.wrap(src), srcOff, dst, dstOff, numBytes);
    }

    /** The array forms above copy through this one, with the array wrapped as a buffer; offsets are in bytes. */
    @Implementation
    protected static void copyJni(Buffer src, int srcOff, Buffer dst, int dstOff, int numBytes) {
        write(dst, dstOff, read(src, srcOff, numBytes));
    }

    private static ByteBuffer bytes(int n) {
        return ByteBuffer.allocate(n).order(ByteOrder.nativeOrder());
    }

    /** Writes all of b (native order) into dst at byteOff bytes from dst's start. */
    private static void write(Buffer dst, int byteOff, ByteBuffer b) {
        b.order(ByteOrder.nativeOrder());
        Buffer d = dst.duplicate().clear();
        if (d instanceof ByteBuffer) ((ByteBuffer) d.position(byteOff)).put(b);
        else if (d instanceof FloatBuffer) ((FloatBuffer) d.position(byteOff >> 2)).put(b.asFloatBuffer());
        else if (d instanceof ShortBuffer) ((ShortBuffer) d.position(byteOff >> 1)).put(b.asShortBuffer());
        else if (d instanceof CharBuffer) ((CharBuffer) d.position(byteOff >> 1)).put(b.asCharBuffer());
        else if (d instanceof IntBuffer) ((IntBuffer) d.position(byteOff >> 2)).put(b.asIntBuffer());
        else if (d instanceof LongBuffer) ((LongBuffer) d.position(byteOff >> 3)).put(b.asLongBuffer());
        else if (d instanceof DoubleBuffer) ((DoubleBuffer) d.position(byteOff >> 3)).put(b.asDoubleBuffer());
        else throw new IllegalArgumentException("can't copy to " + dst.getClass().getName());
    }

    /** numBytes of src from byteOff bytes after its start, as a native-order byte buffer. */
    private static ByteBuffer read(Buffer src, int byteOff, int numBytes) {
        if (src instanceof ByteBuffer) {
            ByteBuffer s = ((ByteBuffer) src).duplicate();
            s.clear().position(byteOff).limit(byteOff + numBytes);
            return s.slice();
        }
        ByteBuffer b = bytes(numBytes);
        Buffer s = src.duplicate().clear();
        if (s instanceof FloatBuffer) b.asFloatBuffer().put((FloatBuffer) s.position(byteOff >> 2).limit((byteOff + numBytes) >> 2));
        else if (s instanceof ShortBuffer) b.asShortBuffer().put((ShortBuffer) s.position(byteOff >> 1).limit((byteOff + numBytes) >> 1));
        else if (s instanceof CharBuffer) b.asCharBuffer().put((CharBuffer) s.position(byteOff >> 1).limit((byteOff + numBytes) >> 1));
        else if (s instanceof IntBuffer) b.asIntBuffer().put((IntBuffer) s.position(byteOff >> 2).limit((byteOff + numBytes) >> 2));
        else if (s instanceof LongBuffer) b.asLongBuffer().put((LongBuffer) s.position(byteOff >> 3).limit((byteOff + numBytes) >> 3));
        else if (s instanceof DoubleBuffer) b.asDoubleBuffer().put((DoubleBuffer) s.position(byteOff >> 3).limit((byteOff + numBytes) >> 3));
        else throw new IllegalArgumentException("can't copy from " + src.getClass().getName());
        return b;
    }
}
