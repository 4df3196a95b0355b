/*
 * Sets up and plays the intro. The constructor loads the heti atlas, reads the selected plane from
 * Prefs and builds a background, a text image and two plane previews. The left preview's plane
 * comes from Prefs and the right one's from the planeType argument. show then adds them to the
 * stage with their animations, and the text image's sequence finishes with IntroEndRunnable.
 */
package com.solnefen.fight2014.intro;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.data.GameStates;
import com.solnefen.fight2014.game.GameScreen;

/**
 * Builds the intro: a background, a text image and two plane previews that slide in. It ends by
 * showing the heti effect.
 */
public class IntroScene {
	final String tag = IntroScene.class.getName();
	Image textImage;
	Image bgImage;
	Stage stage;
	PlanePreviewActor hetiPlane;
	PlanePreviewActor planeActor;
	GameScreen screen;
	
	AssetStore atlas   = null;
	
	public IntroScene(GameScreen screen, int planeType){
		this.screen = screen;
		
		atlas  = Assets.getHetiAtlas();
		
		// The cast requires the running application object to be an Android Context.
		Prefs.open((Context) Gdx.app);
		GameStates.PlaneType selectedPlane = Prefs.getSelectedPlane();
		
		AnimFrame textFrame = atlas.getRegion("heti_text");
		this.textImage = new Image(textFrame);
		this.textImage.setPosition(-21.0f, 275.0f);
		this.textImage.setScale(3.00f, 3.00f);
		
		AnimFrame bgFrame = atlas.getRegion("heti_bg");
		this.bgImage   = new Image(bgFrame);
		this.bgImage.setPosition(0, 245);
		
		int hetiPlaneType = 1;
		// The selected plane's ordinal is mapped to a number from 1 to 5, so PLANE3 gives 3. A
		// slot with no mapping holds 0 and falls to the default, 1.
		switch (getPlaneTypeMap()[selectedPlane.ordinal()]) {
		case 1:
			hetiPlaneType=1;
			break;
		case 2:
			hetiPlaneType=2;
			break;
		case 3:
			hetiPlaneType=3;
			break;
		case 4:
			hetiPlaneType=4;
			break;
		case 5:
			hetiPlaneType=5;
			break;
		default:
			hetiPlaneType=1;
			break;
		}
		
		hetiPlane = new PlanePreviewActor(0, hetiPlaneType);
		hetiPlane.setPosition(-363.0f, 342.0f);
		// The arguments are ignored; PlanePreviewActor takes its size from its frame region.
		hetiPlane.setSize(0.0f, 0.0f);
		
		this.planeActor =  new PlanePreviewActor(1, planeType);
		planeActor.setPosition(540,294);
		planeActor.setSize(0.0f, 0.0f);
		Logger.log(tag, "hetiPlaneType:"+planeType);
	}
	
	
	public final Stage getStage(){
		// Returns the heti preview's stage, which stays null until show adds the actor.
		return hetiPlane.getStage();
	}
	
	private static int[] planeTypeMap;
	/**
	 * Builds the ordinal-to-number table on first use and caches it in the static field. A missing
	 * enum constant throws NoSuchFieldError, which is caught, so that slot stays 0.
	 */
	private static int[] getPlaneTypeMap(){
		int[] map = planeTypeMap;
		if (map != null){
			return map;
		}else {
			map = new int[GameStates.PlaneType.values().length];
			try {
				map[GameStates.PlaneType.PLANE1.ordinal()] = 1;
			} catch (NoSuchFieldError e1) {}
			
			try {
				map[GameStates.PlaneType.PLANE2.ordinal()] = 2;
			} catch (NoSuchFieldError e1) {}
			
			try {
				map[GameStates.PlaneType.PLANE3.ordinal()] = 3;
			}catch (NoSuchFieldError e1){}
			try {
				map[GameStates.PlaneType.PLANE4.ordinal()] = 4;
			}catch (NoSuchFieldError e1){}
			try {
				map[GameStates.PlaneType.PLANE5.ordinal()] = 5;
			}catch (NoSuchFieldError e1){}
		}
		
		planeTypeMap = map;
		return map;
	}

	
	/**
	 * Actors draw in the order they are added, so the background goes in first and sits beneath
	 * the rest. The heti preview slides from x -363 to 10 and the plane from 540 to 170, each over
	 * 0.5 s.
	 */
	public void show(Stage stage){
		this.stage = stage;
		
		stage.addActor(this.bgImage);
		

		//heti plane
		SequenceAction sequenceAction = Actions.sequence(Actions.moveTo(10.0f, 342.0f, 0.5f, Interpolation.exp5In),
				Actions.run(new IntroStartRunnable(this)));
		
		// Clearing first keeps a repeated show from stacking moves.
		hetiPlane.clearActions();
		hetiPlane.addAction(sequenceAction);
		stage.addActor(hetiPlane);
		
		//plane actor
		MoveToAction moveTo = Actions.moveTo(170.0f, 294.0f, 0.5f, Interpolation.exp5In);
		planeActor.clearActions();
		planeActor.addAction(moveTo);
		stage.addActor(planeActor);
		
		// The text starts at scale 3, so it shrinks to 1 while moving from (-21,275) to (156,359).
		// It then waits 1.2 s and fades over 0.25 s, so IntroEndRunnable fires about 1.95 s after
		// show.
		ScaleToAction action1 = Actions.scaleTo(1.00f, 1.00f, 0.5f,Interpolation.swingIn);
		MoveToAction action2  = Actions.moveTo(156.0f, 359.0f, 0.5f, Interpolation.swingIn);
		DelayAction action3  = Actions.delay(1.2f);
		AlphaAction action4  = Actions.fadeOut(0.25f);
		RunnableAction action5 = Actions.run(new IntroEndRunnable(this));
		
		SequenceAction sequence2 = Actions.sequence(Actions.parallel(action1, action2), action3, action4, action5);		
		textImage.addAction(sequence2);
		stage.addActor(textImage);
		
		
	}
	
}
