/*
 * Keeps one Sound per name in SOUNDS and loads each looping Music the first time it is played. The
 * two public switches gate playback. currentMusic remembers the last track requested, even while
 * music is off, so applyMusicSetting can start or stop it when the music switch changes.
 */
package com.solnefen.fight2014.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Plays the game's sounds and its background music, following the settings' two switches.
 */
public final class SoundPlayer {

	public static boolean musicEnabled = true;
	public static boolean soundEnabled = true;

	static final String[] SOUNDS = { "boss_explode", "cool", "count_down", "eat_baoshi", "eat_bullet",
			"enemyfly_explode", "full_screen_explode", "good", "hetiing", "ironhit", "nice", "perfect",
			"suprise", "user_plane_bruise", "user_plane_chuchang", "warning" };

	static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	static final ObjectMap<String, Music> musics = new ObjectMap<String, Music>();
	/** The music that plays, or would play with music switched on. */
	static String currentMusic;

	/**
	 * Sounds and music share this path, so a track named "warning" is read from
	 * "sound/warning.wav".
	 */
	static FileHandle file(String name) {
		return Gdx.files.internal("sound/" + name + ".wav");
	}

	public static void init() {
		for (String name : SOUNDS) {
			// Names already loaded are skipped, so calling init again adds no second Sound for a
			// name.
			if (!sounds.containsKey(name)) sounds.put(name, Gdx.audio.newSound(file(name)));
		}
	}

	public static void play(String name) {
		Sound sound = sounds.get(name);
		// A name not loaded by init is ignored, just as any sound is while sound is switched off.
		if (soundEnabled && sound != null) sound.play();
	}

	public static void playMusic(String name) {
		// Recorded before the switch check, so a track asked for while music is off starts later
		// when applyMusicSetting runs.
		currentMusic = name;
		if (!musicEnabled) return;
		Music music = musics.get(name);
		// Loaded once, set to loop and cached; later calls resume the same Music object.
		if (music == null) {
			music = Gdx.audio.newMusic(file(name));
			music.setLooping(true);
			musics.put(name, music);
		}
		music.play();
	}

	public static void stopMusic(String name) {
		Music music = musics.get(name);
		if (music != null) music.stop();
		// Forgets the current track only when it is the one being stopped; stopping any other name
		// keeps it.
		if (name.equals(currentMusic)) currentMusic = null;
	}

	/** Starts or stops the current music after musicEnabled changed. */
	public static void applyMusicSetting() {
		if (currentMusic == null) return;
		if (musicEnabled) {
			playMusic(currentMusic);
		} else {
			// Stops playback but keeps currentMusic, so turning music back on replays the same
			// track.
			Music music = musics.get(currentMusic);
			if (music != null) music.stop();
		}
	}

	public static void release() {
		for (Sound sound : sounds.values()) sound.dispose();
		for (Music music : musics.values()) music.dispose();
		// With both maps empty, init loads every sound again and playMusic reopens its files.
		sounds.clear();
		musics.clear();
		currentMusic = null;
	}
}
