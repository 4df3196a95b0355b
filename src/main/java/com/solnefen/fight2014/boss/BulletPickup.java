/*
 * Floating weapon pickup that cycles through four bullet-level icons and sets the player's weapon
 * level to the icon shown when collected. spawnAt must run before draw, since it sets the position
 * and the 40-second lifetime. Each draw call during play also updates age, animation, movement,
 * pickup and removal.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.battle.MovePathController;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.GameState;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.SoundPlayer;

// Pickup item that changes the player's bullets
public final class BulletPickup
extends Actor {

    /**
     * Shown icon, 0 to 3, is also the weapon level granted on pickup.
     */
    private int         frameIndex;
    private float       maxAge;

    // animation parameters
    private final float frameDuration = 7.0F;
    private float       frameTimer;
    private float       age;

    private GameScreen  game;
    AssetStore          atlas;
    private TextureRegion[] frames;

    // bounding rectangle
    private Rectangle       bounds;
    // movement controller
    MovePathController      motion;

    Vector2 targetCenter;
    Vector2 ownCenter;

    public BulletPickup(GameScreen game) {
        super();
        this.game = game;
        
        atlas = Assets.getGameAtlas();
        
        frames = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = atlas.getRegion(
                    "game_bullet_level" + (i + 1));
        }

        bounds = new Rectangle();
        bounds.width = frames[0].getRegionWidth();
        bounds.height = frames[0].getRegionHeight();
        motion = new MovePathController();
        targetCenter = new Vector2();
        ownCenter = new Vector2();
    }

    // public methods
    public final void spawnAt(float x, float y) {
        // Picks a random starting icon, so pickups begin at different levels.
        motion.resetState(false);
        bounds.x = x;
        bounds.y = y;
        frameIndex = MathUtils.random(0, 3);
        age = 0;
        maxAge = 40;
        frameTimer = 0;
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        boolean shouldRemove = false;
        if (game.state == GameState.PLAY) {
            age += Gdx.graphics.getDeltaTime();

            // the icon will quickly move out of view once its
            // maximum age has exceeded
            if (age > maxAge) {
                // Expired pickups drift 5 units up and left per draw until they leave the screen,
                // and can no longer be collected.
                bounds.x += -5.0F;
                bounds.y +=  5.0F;
            } else {
                frameTimer += Gdx.graphics.getDeltaTime();
                if (frameTimer >= frameDuration) {
                    frameIndex = (frameIndex + 1) % 4;
                    frameTimer = 0.0F;
                }

                motion.updateState(bounds);
                bounds.x += motion.getVelocityX();
                bounds.y += motion.getVelocityY();

                // check collision with player plane
                game.playerPlane.getBounds().getCenter(targetCenter);
                bounds.getCenter(ownCenter);
                // Pickup happens when the two centers are at most 60 units apart.
                if (ownCenter.dst(targetCenter) <= 60.0F) {
                    game.playerPlane.setWeaponLevel(frameIndex);
                    SoundPlayer.play("eat_bullet");
                    shouldRemove = true;
                }
            }

            // out of screen
            boolean outOfScreen = bounds.x < -bounds.width
                    || bounds.x > 800 - 320
                    || bounds.y < -bounds.height
                    || bounds.y > 800;
            if (outOfScreen) shouldRemove = true;
        }
        batch.draw(frames[frameIndex], bounds.x, bounds.y);
        super.draw(batch, parentAlpha);
        // Removal follows the draw, so a collected or escaping pickup is shown one last time.
        if (shouldRemove) remove();
    }
}
