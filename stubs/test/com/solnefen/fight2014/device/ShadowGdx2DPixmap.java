// Stand-in for libGDX 0.9.9's native gdx2d image code (libgdx.so: stb_image and gdx2d.c): decodes PNG/JPEG/
// BMP/GIF bytes through javax.imageio into the gdx2d pixel formats and does the pixel work in Java. Colours
// go in and out as RGBA8888 ints, as in gdx2d; blending is gdx2d's src-over; scaled drawPixmap is nearest.
package com.solnefen.fight2014.device;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric routes Gdx2DPixmap's native methods here. Each pixmap is a Pix kept in a static map
 * under the id written to nativeData. Every drawing call except clear looks it up, converts
 * colours through RGBA8888 and writes with set(), which clips to the image and blends while
 * setBlend leaves blending on.
 */
@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
public class ShadowGdx2DPixmap {
    static { System.setProperty("java.awt.headless", "true"); }

    private static final int ALPHA = 1, LUMINANCE_ALPHA = 2, RGB888 = 3, RGBA8888 = 4, RGB565 = 5, RGBA4444 = 6;
    private static final Map<Long, Pix> PIXMAPS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static volatile boolean blend = true;
    private static volatile String failure = "";

    private static final class Pix {
        final int w, h, format, bpp;
        final ByteBuffer px;

        Pix(int w, int h, int format) {
            this.w = w; this.h = h; this.format = format;
            this.bpp = format == ALPHA ? 1 : format == LUMINANCE_ALPHA || format >= RGB565 ? 2 : format == RGB888 ? 3 : 4;
            this.px = ByteBuffer.allocateDirect(w * h * bpp).order(ByteOrder.nativeOrder());
        }

        int raw(int x, int y) {
            int i = (y * w + x) * bpp;
            switch (bpp) {
                case 1: return px.get(i) & 0xff;
                case 2: return format == LUMINANCE_ALPHA ? (px.get(i) & 0xff) << 8 | px.get(i + 1) & 0xff : px.getShort(i) & 0xffff;
                case 3: return (px.get(i) & 0xff) << 16 | (px.get(i + 1) & 0xff) << 8 | px.get(i + 2) & 0xff;
                default: return (px.get(i) & 0xff) << 24 | (px.get(i + 1) & 0xff) << 16 | (px.get(i + 2) & 0xff) << 8 | px.get(i + 3) & 0xff;
            }
        }

        void putRaw(int x, int y, int v) {
            int i = (y * w + x) * bpp;
            switch (bpp) {
                case 1: px.put(i, (byte) v); break;
                case 2:
                    if (format == LUMINANCE_ALPHA) { px.put(i, (byte) (v >> 8)); px.put(i + 1, (byte) v); }
                    else px.putShort(i, (short) v);
                    break;
                case 3: px.put(i, (byte) (v >> 16)); px.put(i + 1, (byte) (v >> 8)); px.put(i + 2, (byte) v); break;
                default: px.put(i, (byte) (v >> 24)); px.put(i + 1, (byte) (v >> 16)); px.put(i + 2, (byte) (v >> 8)); px.put(i + 3, (byte) v);
            }
        }

        int get(int x, int y) { return toRGBA8888(format, raw(x, y)); }

        void set(int x, int y, int rgba, boolean blending) {
            if (x < 0 || y < 0 || x >= w || y >= h) return;
            putRaw(x, y, toFormat(format, blending ? blend(rgba, get(x, y)) : rgba));
        }
    }

    /**
     * nativeData[0] gets a counter id starting at 1, not a memory address as from the native code.
     * The returned buffer is the Pix's own pixel store, so pixels written through it are the ones
     * these methods read.
     */
    private static ByteBuffer register(long[] nativeData, Pix p) {
        long id = NEXT.getAndIncrement();
        PIXMAPS.put(id, p);
        nativeData[0] = id; nativeData[1] = p.w; nativeData[2] = p.h; nativeData[3] = p.format;
        return p.px;
    }

    private static Pix pix(long id) {
        Pix p = PIXMAPS.get(id);
        if (p == null) throw new IllegalStateException("pixmap " + id + " is disposed");
        return p;
    }

    @Implementation
    protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int reqFormat) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
        } catch (Exception e) {
            img = null;
            failure = String.valueOf(e);
        }
        if (img == null) {
            if (failure.isEmpty()) failure = "unknown image format";
            return null;
        }
        boolean alpha = img.getColorModel().hasAlpha();
        boolean gray = img.getColorModel() instanceof ComponentColorModel && img.getColorModel().getNumColorComponents() == 1;
        int fileFormat = gray ? (alpha ? LUMINANCE_ALPHA : ALPHA) : (alpha ? RGBA8888 : RGB888);
        int format = reqFormat == 0 ? fileFormat : reqFormat;
        Pix p = new Pix(img.getWidth(), img.getHeight(), format);
        Raster r = img.getRaster();
        for (int y = 0; y < p.h; y++)
            for (int x = 0; x < p.w; x++) {
                if (gray) {   // the raw samples: stb_image keeps grey as it is (no colour-space change)
                    int l = r.getSample(x, y, 0) * 255 / ((1 << r.getSampleModel().getSampleSize(0)) - 1);
                    int a = alpha ? r.getSample(x, y, 1) * 255 / ((1 << r.getSampleModel().getSampleSize(1)) - 1) : 255;
                    if (format == ALPHA || format == LUMINANCE_ALPHA) p.putRaw(x, y, format == ALPHA ? l : l << 8 | a);
                    else p.putRaw(x, y, toFormat(format, l << 24 | l << 16 | l << 8 | a));
                } else {
                    int argb = img.getRGB(x, y);
                    p.putRaw(x, y, toFormat(format, argb << 8 | argb >>> 24));
                }
            }
        return register(nativeData, p);
    }

    @Implementation
    protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
        return register(nativeData, new Pix(width, height, format));
    }

    /**
     * After free, any later call with this id throws IllegalStateException from pix(), where the
     * native code makes no such check.
     */
    @Implementation
    protected static void free(long pixmap) { PIXMAPS.remove(pixmap); }

    @Implementation
    protected static void clear(long pixmap, int color) {
        Pix p = pix(pixmap);
        int v = toFormat(p.format, color);
        for (int y = 0; y < p.h; y++)
            for (int x = 0; x < p.w; x++) p.putRaw(x, y, v);
    }

    @Implementation
    protected static void setPixel(long pixmap, int x, int y, int color) { pix(pixmap).set(x, y, color, blend); }

    @Implementation
    protected static int getPixel(long pixmap, int x, int y) {
        Pix p = pix(pixmap);
        return x < 0 || y < 0 || x >= p.w || y >= p.h ? 0 : p.get(x, y);
    }

    @Implementation
    protected static void drawLine(long pixmap, int x, int y, int x2, int y2, int color) {
        Pix p = pix(pixmap);
        int dx = Math.abs(x2 - x), dy = -Math.abs(y2 - y), sx = x < x2 ? 1 : -1, sy = y < y2 ? 1 : -1, err = dx + dy;
        while (true) {
            p.set(x, y, color, blend);
            if (x == x2 && y == y2) return;
            int e2 = 2 * err;
            if (e2 >= dy) { err += dy; x += sx; }
            if (e2 <= dx) { err += dx; y += sy; }
        }
    }

    @Implementation
    protected static void drawRect(long pixmap, int x, int y, int width, int height, int color) {
        drawLine(pixmap, x, y, x + width - 1, y, color);
        drawLine(pixmap, x, y + height - 1, x + width - 1, y + height - 1, color);
        if (height > 2) {
            drawLine(pixmap, x, y + 1, x, y + height - 2, color);
            drawLine(pixmap, x + width - 1, y + 1, x + width - 1, y + height - 2, color);
        }
    }

    @Implementation
    protected static void fillRect(long pixmap, int x, int y, int width, int height, int color) {
        Pix p = pix(pixmap);
        for (int j = Math.max(y, 0); j < Math.min(y + height, p.h); j++)
            for (int i = Math.max(x, 0); i < Math.min(x + width, p.w); i++) p.set(i, j, color, blend);
    }

    /**
     * Pixels within half a pixel of the radius are set, which need not match the pixels of gdx2d's
     * midpoint circle.
     */
    @Implementation
    protected static void drawCircle(long pixmap, int x, int y, int radius, int color) {
        Pix p = pix(pixmap);
        for (int j = -radius; j <= radius; j++)
            for (int i = -radius; i <= radius; i++) {
                double d = Math.sqrt(i * i + j * j);
                if (d > radius - 0.5 && d <= radius + 0.5) p.set(x + i, y + j, color, blend);
            }
    }

    @Implementation
    protected static void fillCircle(long pixmap, int x, int y, int radius, int color) {
        Pix p = pix(pixmap);
        for (int j = -radius; j <= radius; j++)
            for (int i = -radius; i <= radius; i++)
                if (i * i + j * j <= radius * radius) p.set(x + i, y + j, color, blend);
    }

    @Implementation
    protected static void fillTriangle(long pixmap, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
        Pix p = pix(pixmap);
        int minX = Math.min(x1, Math.min(x2, x3)), maxX = Math.max(x1, Math.max(x2, x3));
        int minY = Math.min(y1, Math.min(y2, y3)), maxY = Math.max(y1, Math.max(y2, y3));
        for (int y = minY; y <= maxY; y++)
            for (int x = minX; x <= maxX; x++) {
                long a = edge(x1, y1, x2, y2, x, y), b = edge(x2, y2, x3, y3, x, y), c = edge(x3, y3, x1, y1, x, y);
                if ((a >= 0 && b >= 0 && c >= 0) || (a <= 0 && b <= 0 && c <= 0)) p.set(x, y, color, blend);
            }
    }

    private static long edge(int ax, int ay, int bx, int by, int x, int y) {
        return (long) (bx - ax) * (y - ay) - (long) (by - ay) * (x - ax);
    }

    @Implementation
    protected static void drawPixmap(long src, long dst, int srcX, int srcY, int srcWidth, int srcHeight,
                                     int dstX, int dstY, int dstWidth, int dstHeight) {
        Pix s = pix(src), d = pix(dst);
        if (dstWidth <= 0 || dstHeight <= 0) return;
        for (int j = 0; j < dstHeight; j++)
            for (int i = 0; i < dstWidth; i++) {
                int sx = srcX + (int) ((long) i * srcWidth / dstWidth), sy = srcY + (int) ((long) j * srcHeight / dstHeight);
                if (sx < 0 || sy < 0 || sx >= s.w || sy >= s.h) continue;
                d.set(dstX + i, dstY + j, s.get(sx, sy), blend);
            }
    }

    @Implementation
    protected static void setBlend(int mode) { blend = mode != 0; }

    /**
     * The scale mode is ignored, so a bilinear filter asked for through the pixmap has no effect
     * here.
     */
    @Implementation
    protected static void setScale(int scale) {}

    @Implementation
    protected static String getFailureReason() { return failure; }

    // gdx2d.c's to_format / to_RGBA8888 / blend
    private static int toFormat(int format, int c) {
        int r = c >>> 24, g = c >>> 16 & 0xff, b = c >>> 8 & 0xff, a = c & 0xff;
        switch (format) {
            case ALPHA: return a;
            case LUMINANCE_ALPHA: return ((int) (0.2126f * r + 0.7152f * g + 0.0722f * b) & 0xff) << 8 | a;
            case RGB888: return c >>> 8;
            case RGB565: return (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
            case RGBA4444: return (r >> 4) << 12 | (g >> 4) << 8 | (b >> 4) << 4 | a >> 4;
            default: return c;
        }
    }

    private static int toRGBA8888(int format, int c) {
        switch (format) {
            case ALPHA: return 0xffffff00 | c & 0xff;
            case LUMINANCE_ALPHA: { int l = c >> 8 & 0xff; return l << 24 | l << 16 | l << 8 | c & 0xff; }
            case RGB888: return c << 8 | 0xff;
            case RGB565: {
                int r = (c >> 11 & 0x1f) * 255 / 31, g = (c >> 5 & 0x3f) * 255 / 63, b = (c & 0x1f) * 255 / 31;
                return r << 24 | g << 16 | b << 8 | 0xff;
            }
            case RGBA4444: {
                int r = (c >> 12 & 0xf) * 17, g = (c >> 8 & 0xf) * 17, b = (c >> 4 & 0xf) * 17, a = (c & 0xf) * 17;
                return r << 24 | g << 16 | b << 8 | a;
            }
            default: return c;
        }
    }

    private static int blend(int src, int dst) {
        int sr = src >>> 24, sg = src >>> 16 & 0xff, sb = src >>> 8 & 0xff, sa = src & 0xff;
        int dr = dst >>> 24, dg = dst >>> 16 & 0xff, db = dst >>> 8 & 0xff, da = dst & 0xff;
        dr += sa * (sr - dr) / 255;
        dg += sa * (sg - dg) / 255;
        db += sa * (sb - db) / 255;
        da = (int) ((1f - (1f - sa / 255f) * (1f - da / 255f)) * 255);
        return dr << 24 | dg << 16 | db << 8 | da;
    }
}
