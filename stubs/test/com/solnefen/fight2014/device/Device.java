// Stand-in for the phone around a libGDX 0.9.9 AndroidApplication under Robolectric: its GL thread (the
// surface is created at 480x800, then onDrawFrame runs once a frame, with real-time delta), its GPU
// (StandInGL), its touch screen (MotionEvents dispatched to the GL view) and its media player (media info
// for ShadowMediaPlayer). GLSurfaceView's own GL thread dies at EGL under Robolectric, so frames are driven
// from here: from the test's (main) thread, and from a helper thread while pause/destroy wait for a frame.
package com.solnefen.fight2014.device;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.WindowedMean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class Device {
    public static final int WIDTH = 480, HEIGHT = 800;
    /** Length the stand-in media player gives every music file, in ms. */
    public static final int MUSIC_MS = 60_000;
    private static final long FRAME_NS = 16_000_000L;
    private static final int DRAG_STEPS = 10;

    private final AndroidGraphics graphics;
    private final GL10 gl = StandInGL.create();
    private long lastIdle = System.nanoTime();
    private long downTime;
    private boolean paused, stopped;

    private Device(AndroidApplication app) {
        this.graphics = (AndroidGraphics) app.getGraphics();
    }

    /** After Robolectric's setup(): installs the GL stand-in, surfaces 480x800 (runs create() and resize()). */
    public static Device start(Activity activity) {
        useStandInMedia();
        Device d = new Device((AndroidApplication) activity);
        call(d.graphics, "setupGL", new Class<?>[] {GL10.class}, d.gl);
        set(d.graphics, "mean", new WindowedMean(5));          // as onSurfaceCreated does
        set(d.graphics, "lastFrameTime", System.nanoTime());
        d.graphics.onSurfaceChanged(d.gl, WIDTH, HEIGHT);
        return d;
    }

    /** Lets MediaPlayer open any data source (libGDX Music on asset files); start() calls it. */
    public static void useStandInMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(MUSIC_MS, 0));
    }

    /** One frame: onDrawFrame (input, runnables, render), then the main looper runs what is due. */
    public void frame() {
        graphics.onDrawFrame(gl);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            long ms = (System.nanoTime() - lastIdle) / 1_000_000L;
            lastIdle += ms * 1_000_000L;
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);   // Robolectric's clock follows real time
        }
    }

    /** Frames at about 60 per second, in real time, for that many seconds (at least one frame). */
    public void frames(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do paced(); while (System.nanoTime() < end);
    }

    private void paced() {
        long t = System.nanoTime();
        frame();
        long rest = FRAME_NS - (System.nanoTime() - t);
        if (rest > 0) {
            try {
                Thread.sleep(rest / 1_000_000L, (int) (rest % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A tap at (x, y) in view pixels (origin top-left, y down): down, a frame, up, a frame. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A drag from (x0, y0) to (x1, y1): down, moves over about 10 frames in real time, up. */
    public void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        paced();
        for (int i = 1; i <= DRAG_STEPS; i++) {
            float f = i / (float) DRAG_STEPS;
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f);
            paced();
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** controller.pause(), with frames drawn while AndroidGraphics.pause() waits for one (listener.pause()). */
    public void pause(ActivityController<?> c) {
        pump(c::pause);
        paused = true;
    }

    /** controller.resume() (stop()ped activities are restarted first), then a frame: listener.resume(). */
    public void resume(ActivityController<?> c) {
        if (stopped) c.restart();
        c.resume();
        paused = stopped = false;
        set(graphics, "lastFrameTime", System.nanoTime());     // the surface comes back, as onSurfaceCreated
        frame();
    }

    /**
     * Finishes and destroys the activity: finish(), then pause (if still resumed: libGDX 0.9.9 disposes the
     * game in onPause only when the activity is finishing), stop and destroy, drawing frames as they wait.
     */
    public void destroy(ActivityController<?> c) {
        if (!paused) {
            c.get().finish();
            pause(c);
        }
        if (!stopped) pump(c::stop);
        stopped = true;
        pump(c::destroy);
    }

    /** Runs a lifecycle call while a helper thread draws a frame whenever AndroidGraphics waits for one. */
    private void pump(Runnable lifecycle) {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        Thread helper = new Thread(() -> {
            try {
                while (!done.get()) {
                    if (flag("pause") || flag("destroy")) graphics.onDrawFrame(gl);
                    else Thread.sleep(1);
                }
            } catch (Throwable t) {
                failure.set(t);
                Object synch = get(graphics, "synch");        // release the waiting lifecycle call
                synchronized (synch) {
                    set(graphics, "pause", false);
                    set(graphics, "destroy", false);
                    synch.notifyAll();
                }
            }
        }, "device-gl-thread");
        helper.setDaemon(true);
        helper.start();
        try {
            lifecycle.run();
        } finally {
            done.set(true);                                   // the frame under way ends first
            try {
                helper.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (failure.get() != null) throw new IllegalStateException("frame during pause/destroy failed", failure.get());
    }

    private boolean flag(String name) {
        return (Boolean) get(graphics, name);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = AndroidGraphics.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Object target, String name) {
        try {
            return field(name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) {
        try {
            field(name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method m = target.getClass().getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new IllegalStateException(c);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
