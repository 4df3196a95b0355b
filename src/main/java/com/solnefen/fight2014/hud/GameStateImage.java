/*
 * An image whose actions advance only while the game screen's state is PLAY, so any animation on
 * it freezes in other states.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.GameState;

public final class GameStateImage extends Image
{
    GameScreen game;

    public GameStateImage(TextureRegion region, GameScreen game)
    {
        super(region);
        this.game = game;
    }
    
    public final void act(final float delta)
    {
        if(game.state == GameState.PLAY)
        {
            super.act(delta);
        }
    }
}
