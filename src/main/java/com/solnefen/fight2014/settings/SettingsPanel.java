/*
 * Builds the settings panel from the menu atlas and keeps its two toggle pictures matched to
 * SoundPlayer.musicEnabled and soundEnabled. The background decides the panel's size, and every
 * other piece is placed relative to that size. Because act calls refresh on every frame, a switch
 * changed anywhere in the game shows up here by the next frame without the panel being told.
 */
package com.solnefen.fight2014.settings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.SoundPlayer;

/**
 * The settings panel, centred on the 480x800 stage: a music toggle, a sound toggle and a close
 * button. The toggles show the SoundPlayer switches; ToggleInputListener flips them.
 */
public final class SettingsPanel extends Group {
	final MainActivity activity;
	/** Scratch point and toggle bounds, in this panel's local coordinates. */
	final Vector2 touchPoint = new Vector2();
	final Rectangle musicToggleBounds;
	final Rectangle soundToggleBounds;
	private TextureRegionDrawable musicOn, musicOff, soundOn, soundOff;
	private Image musicToggle;
	private Image soundToggle;

	public SettingsPanel(MainActivity activity) {
		this.activity = activity;
		AssetStore atlas = Assets.getMenuAtlas();
		Image background = new Image(atlas.getRegion("setting_bg"));
		// The panel takes the background's size and is centred on the stage; a 400x300 background
		// puts the panel at x 40, y 250.
		setSize(background.getWidth(), background.getHeight());
		setPosition((480F - getWidth()) / 2F, (800F - getHeight()) / 2F);
		addActor(background);
		musicOn = new TextureRegionDrawable(atlas.getRegion("setting_music_on"));
		musicOff = new TextureRegionDrawable(atlas.getRegion("setting_music_off"));
		soundOn = new TextureRegionDrawable(atlas.getRegion("setting_sound_on"));
		soundOff = new TextureRegionDrawable(atlas.getRegion("setting_sound_off"));
		// Starts on the "on" picture whatever the switch says; the first act call puts in the
		// right one.
		musicToggle = new Image(musicOn);
		// Centred across the panel with its bottom at 55% of the panel height, so y 165 in a panel
		// 300 high; the sound toggle below uses 20%, y 60.
		musicToggle.setPosition((getWidth() - musicToggle.getWidth()) / 2F, getHeight() * 0.55F);
		soundToggle = new Image(soundOn);
		soundToggle.setPosition((getWidth() - soundToggle.getWidth()) / 2F, getHeight() * 0.2F);
		// These rectangles copy each toggle's position and size as they are now; moving or
		// resizing a toggle later leaves the rectangles where they were.
		musicToggleBounds = new Rectangle(musicToggle.getX(), musicToggle.getY(), musicToggle.getWidth(), musicToggle.getHeight());
		soundToggleBounds = new Rectangle(soundToggle.getX(), soundToggle.getY(), soundToggle.getWidth(), soundToggle.getHeight());
		addActor(musicToggle);
		addActor(soundToggle);
		TextureRegion closeRegion = atlas.getRegion("setting_close");
		Image closeButton = new Image(closeRegion);
		// Puts the close button flush with the panel's top-right corner.
		closeButton.setPosition(getWidth() - closeButton.getWidth(), getHeight() - closeButton.getHeight());
		closeButton.addListener(new CloseClickListener(this));
		addActor(closeButton);
		// This listener sits on the whole panel, so it gets touches on the background and both
		// toggles.
		addListener(new ToggleInputListener(this));
	}

	/**
	 * Shows each toggle on or off as its SoundPlayer switch is.
	 */
	public void refresh() {
		musicToggle.setDrawable(SoundPlayer.musicEnabled ? musicOn : musicOff);
		soundToggle.setDrawable(SoundPlayer.soundEnabled ? soundOn : soundOff);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Runs after the panel's actions for this frame, so the pictures show the switches as they
		// stand at the end of the frame.
		refresh();
	}
}
