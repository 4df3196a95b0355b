/*
 * Draws a three-step tutorial overlay across the 480×800 screen: a dark background, a board, and
 * for the current step one item image with its caption and a looping pointer animation below it.
 * step starts at 1 and GuideClickListener raises it on each tap, removing the actor once it passes
 * 3. hit() claims every point strictly inside the screen, so taps reach this actor instead of
 * whatever lies beneath it. The pointer animation advances only while the game screen is in START.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;

/**
 * shows guide, disappear after user click
 *
 */
public final class GuideActor extends Actor {
    GameScreen screen;
    
    TextureRegion background;
    
    TextureRegion boardRegion;

    TextureRegion shieldRegion;

    TextureRegion missileRegion;

    TextureRegion bloodRegion;

    TextureRegion shieldText;

    TextureRegion missileText;

    TextureRegion bloodText;
    
    TextureRegion[] guideFrames;

    Animation animation;
    
    /**
     * Selects the highlighted item: 1 shield, 2 missile, 3 blood; any other value draws only the
     * background and board.
     */
    int step; // the step index
    /**
     * Animation clock in seconds, advanced only while the screen state is START.
     */
    float time;
    
    public GuideActor(GameScreen screen) {
        super();
        this.screen = screen;
        
        AssetStore atlas = Assets.getUiAtlas();
        background = Assets.getBackgroundAtlas().getRegion("dark_background");
        
        // load the assets
        boardRegion = atlas.getRegion("guide_board");
        shieldRegion = atlas.getRegion("guide_shield");
        missileRegion = atlas.getRegion("guide_missile");
        bloodRegion = atlas.getRegion("guide_blood");
        shieldText = atlas.getRegion("guide_shield_text");
        missileText = atlas.getRegion("guide_missile_text");
        bloodText = atlas.getRegion("guide_blood_text");
        
        guideFrames = new TextureRegion[5];
        
        for(int i = 0; i < 5; ++i) {
            guideFrames[i] = atlas.getRegion("guide_anim" + (i + 1));
        }
        
        // Five frames at 0.15 seconds each repeat every 0.75 seconds.
        animation = new Animation(0.15f, guideFrames);
        animation.setPlayMode(Animation.LOOP);
        
        step = 1;
        addListener(new GuideClickListener(this));
    }
    
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        
        batch.draw(background, 0, 0);
        // Positions are given as a top edge minus the region height, which turns top-down layout
        // into the batch's bottom-up y; for example, a 100-pixel board at top 770 is drawn at y
        // 670.
        batch.draw(boardRegion, 15, 770 - boardRegion.getRegionHeight());
        
        switch (step) {
        case 1:
            batch.draw(shieldRegion, 7, 519 - shieldRegion.getRegionHeight());
            batch.draw(shieldText, 148, 707 - shieldText.getRegionHeight());
            break;
        case 2:
            batch.draw(missileRegion, 7, 433 - missileRegion.getRegionHeight());
            batch.draw(missileText, 157, 707 - missileText.getRegionHeight());
            break;
        case 3:
            batch.draw(bloodRegion, 7, 347 - bloodRegion.getRegionHeight());
            batch.draw(bloodText, 157, 707 - bloodText.getRegionHeight());
            break;
        default:
            break;
        }
        
        if(screen.state == GameState.START) {
            time += Gdx.graphics.getDeltaTime();
        }
        
        TextureRegion frame = animation.getKeyFrame(time);
        switch (step) {
        case 1:
            // The pointer is drawn 32 units below the bottom edge of the highlighted item image.
            batch.draw(frame, 0, 519 - shieldRegion.getRegionHeight() - 32);
            break;
        case 2:
            batch.draw(frame, 0, 433 - missileRegion.getRegionHeight() - 32);
            break;
        case 3:
            batch.draw(frame, 0, 347 - bloodRegion.getRegionHeight() - 32);
            break;
        default:
            break;
        }
    }
    
    @Override
    public Actor hit (float x, float y, boolean touchable) {
        // Any point with 0 < x < 480 and 0 < y < 800 hits this actor even where nothing is drawn;
        // points on or outside the edges fall back to the normal bounds test.
        if(x > 0 && x < 480 && y > 0 && y < 800) return this;
        return super.hit(x, y, touchable);
    }

    
}
