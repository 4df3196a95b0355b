// THROWAWAY try of the device stand-in (to be deleted).
package com.solnefen.fight2014.device;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceTryTest {
    static final StringBuilder log = new StringBuilder();
    static int clicks, buttonClicks, renders, drags;
    static Pixmap pm;
    static Music music;

    public static class TryGame extends Game {
        SpriteBatch batch; BitmapFont font; Texture tex; TextureAtlas atlas; Stage stage; OrthographicCamera cam;
        @Override public void create() {
            log.append("create;");
            batch = new SpriteBatch();
            font = new BitmapFont();
            tex = new Texture(Gdx.files.absolute("/tmp/device-try/tile.png"));
            atlas = new TextureAtlas(Gdx.files.absolute("/tmp/device-try/pack.atlas"));
            cam = new OrthographicCamera(480, 800);
            cam.setToOrtho(false, 480, 800);
            pm = new Pixmap(Gdx.files.absolute("/tmp/device-try/tile.png"));
            stage = new Stage(480, 800, false);
            Image img = new Image(tex);
            img.setPosition(100, 600);   // 64x64 at y 600..664 (y up) -> view y 136..200
            img.addListener(new ClickListener() { @Override public void clicked(InputEvent e, float x, float y) { clicks++; } });
            img.addListener(new DragListener() { @Override public void dragStop(InputEvent e, float x, float y, int p) { drags++; } });
            stage.addActor(img);
            ImageButton b = new ImageButton(new TextureRegionDrawable(atlas.findRegion("red")), new TextureRegionDrawable(atlas.findRegion("blue")));
            b.setPosition(300, 100);    // 32x32 at y 100..132 -> view y 668..700
            b.addListener(new ClickListener() { @Override public void clicked(InputEvent e, float x, float y) { buttonClicks++; } });
            stage.addActor(b);
            Gdx.input.setInputProcessor(stage);
            Sound s = Gdx.audio.newSound(Gdx.files.absolute("/tmp/device-try/beep.wav"));
            s.play();
            music = Gdx.audio.newMusic(Gdx.files.absolute("/tmp/device-try/beep.wav"));
            Gdx.audio.newSound(Gdx.files.absolute("/tmp/device-try/beep.wav")).play();
            Gdx.audio.newMusic(Gdx.files.absolute("/tmp/device-try/beep.wav")).play();
            music.setLooping(true);
            music.play();
            setScreen(new Screen() {
                public void render(float d) {
                    renders++;
                    Gdx.gl.glClearColor(1, 1, 1, 1);
                    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                    cam.update();
                    batch.setProjectionMatrix(cam.combined);
                    batch.begin();
                    batch.draw(tex, 0, 0);
                    batch.draw(atlas.findRegion("red"), 100, 100);
                    font.draw(batch, "Hello " + d, 10, 790);
                    batch.end();
                    stage.act(d);
                    stage.draw();
                }
                public void resize(int w, int h) { log.append("resize " + w + "x" + h + ";"); }
                public void show() {} public void hide() {}
                public void pause() { log.append("pause;"); }
                public void resume() { log.append("resume;"); }
                public void dispose() { log.append("dispose;"); }
            });
        }
        @Override public void dispose() { log.append("gameDispose;"); }
    }

    public static class TryActivity extends AndroidApplication {
        @Override protected void onCreate(Bundle b) { super.onCreate(b); com.badlogic.gdx.backends.android.AndroidApplicationConfiguration cfg = new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration(); cfg.useWakelock = true; cfg.useGL20 = false; cfg.useAccelerometer = false; cfg.useCompass = false; initialize(new TryGame(), cfg); }
    }

    @Test public void again() {
        log.setLength(0);
        ActivityController<TryActivity> c = Robolectric.buildActivity(TryActivity.class).setup();
        Device d = Device.start(c.get());
        d.frames(0.2f);
        for (Thread th : Thread.getAllStackTraces().keySet()) System.out.println("THREAD " + th.getName() + " " + th.getState());
        d.pause(c);
        d.destroy(c);
        System.out.println("LOG2 " + log);
    }

    @Test public void drivesTheGame() {
        log.setLength(0); clicks = 0; buttonClicks = 0; drags = 0;
        ActivityController<TryActivity> c = Robolectric.buildActivity(TryActivity.class).setup();
        Device d = Device.start(c.get());
        assertTrue(log.toString(), log.toString().startsWith("create;resize 480x800;"));
        long t = System.nanoTime();
        d.frames(0.5f);
        System.out.println("frames in 0.5 s: " + renders + " took " + (System.nanoTime() - t) / 1e6 + " ms, delta " + Gdx.graphics.getDeltaTime());
        assertTrue(renders > 10);
        assertEquals(480, Gdx.graphics.getWidth());
        // pixmap decoded
        assertEquals(64, pm.getWidth());
        assertEquals(Pixmap.Format.RGBA8888, pm.getFormat());
        assertEquals(0xff0000ff, pm.getPixel(0, 0));
        assertEquals(0x0000ff80, pm.getPixel(40, 10));
        // matrices
        Matrix4 m = new Matrix4().setToTranslation(1, 2, 3).scale(2, 2, 2);
        Vector3 v = new Vector3(1, 1, 1).mul(m);
        assertEquals(new Vector3(3, 4, 5), v);
        Matrix4 inv = new Matrix4(m).inv();
        assertEquals(new Vector3(1, 1, 1), v.mul(inv));
        assertEquals(8f, m.det(), 1e-5);
        // buffers
        java.nio.FloatBuffer fb = com.badlogic.gdx.utils.BufferUtils.newFloatBuffer(8);
        com.badlogic.gdx.utils.BufferUtils.copy(new float[] {1, 2, 3, 4}, 1, fb, 3);
        assertEquals(3, fb.limit());
        assertEquals(4f, fb.get(2), 0);
        java.nio.ByteBuffer bb = com.badlogic.gdx.utils.BufferUtils.newUnsafeByteBuffer(16);
        com.badlogic.gdx.utils.BufferUtils.copy(new float[] {5, 6, 7}, bb, 3, 0);
        assertEquals(7f, bb.order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer().get(2), 0);
        com.badlogic.gdx.utils.BufferUtils.disposeUnsafeByteBuffer(bb);
        // jpeg and grey png through the pixmap
        try {
            java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(8, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
            bi.setRGB(1, 1, 0x00ff00);
            javax.imageio.ImageIO.write(bi, "jpg", new java.io.File("/tmp/device-try/t.jpg"));
            java.awt.image.BufferedImage g = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            g.getRaster().setSample(2, 2, 0, 200);
            javax.imageio.ImageIO.write(g, "png", new java.io.File("/tmp/device-try/g.png"));
        } catch (java.io.IOException e) { throw new RuntimeException(e); }
        Pixmap jp = new Pixmap(Gdx.files.absolute("/tmp/device-try/t.jpg"));
        assertEquals(Pixmap.Format.RGB888, jp.getFormat());
        assertEquals(8, jp.getWidth());
        System.out.println("jpeg pixel " + Integer.toHexString(jp.getPixel(1, 1)));
        Pixmap gp = new Pixmap(Gdx.files.absolute("/tmp/device-try/g.png"));
        assertEquals(Pixmap.Format.Alpha, gp.getFormat());
        assertEquals(0xffffffc8, gp.getPixel(2, 2));
        Pixmap p2 = new Pixmap(16, 16, Pixmap.Format.RGB565);
        p2.setColor(Color.RED); p2.fillRectangle(2, 2, 4, 4);
        assertEquals(0xff0000ff, p2.getPixel(3, 3));
        assertEquals(0x000000ff, p2.getPixel(10, 10));
        p2.drawPixmap(pm, 0, 0, 64, 64, 0, 0, 16, 16);
        assertEquals(0xff0000ff, p2.getPixel(1, 1));
        p2.dispose(); jp.dispose(); gp.dispose();
        // taps
        d.tap(50, 50);
        assertEquals(0, clicks);
        d.tap(130, 170);
        assertEquals(1, clicks);
        d.tap(315, 685);
        assertEquals(1, buttonClicks);
        d.drag(110, 150, 300, 400);
        assertEquals(1, drags);
        assertTrue(music.isPlaying());
        d.pause(c);
        assertTrue(log.toString(), log.toString().endsWith("pause;"));
        d.resume(c);
        assertTrue(log.toString(), log.toString().endsWith("resume;"));
        d.frames(0.1f);
        d.destroy(c);
        System.out.println("LOG " + log);
        assertTrue(log.toString(), log.toString().endsWith("pause;gameDispose;"));
    }
}
