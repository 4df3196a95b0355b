/*
 * Builds the pause overlay, laid out in a 480×800 frame: a full-screen dark background, the coin
 * balance, three item offers with name, price and buy button, and shop, continue and exit buttons.
 * setVisible(true) saves the run's progress, reloads the balance from Prefs and scales the group
 * from 0 to 1 about the screen center. hit() refuses all touches until PauseEnterAction marks the
 * dialog interactive at the end of that animation. Purchases go through one shared
 * BuyButtonListener keyed by button name, while the other three buttons call the LoadCallback set
 * by setListener.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.callbacks.LoadCallback;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.util.AnimFrame;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.ImageButton;

public final class PauseDialog extends Group{
    
    
    /**
     * Atlases used only by the constructor to look up the dialog's regions.
     */
    AssetStore backgroundAtlas = null;
    AssetStore pauseAtlas = null;
    AssetStore itemAtlas = null;
    AssetStore successAtlas = null;
    
    /**
     * Stays false until PauseEnterAction finishes the scale-in; while it is false, hit() returns
     * null and no child gets touches.
     */
    boolean interactive = false;
    
    GameScreen screen;
    private TextureRegion background;

    /**
     * Bottom y of the panel and the title, computed from their top edges 555 and 649.
     */
    float bgY, titleY;
    
    // images
    Image bgImage;
    Image titleImage;
    /**
     * Coin balance display, refreshed from Prefs on every show and by BuyButtonListener after a
     * purchase.
     */
    DigitalDisplay countDisplay;
    
    TextLabel shieldLabel , bloodLabel, bombLabel;
    Image buyShieldButton, buyBombButton, buyBloodButton;
    TextLabel shieldPriceLabel, bombPriceLabel, bloodPriceLabel;
    private Image shieldIcon;
    private Image bombIcon;
    private Image bloodIcon;
    ImageButton shopButton;
    ImageButton continueButton;
    ImageButton exitButton;
    /**
     * Purchase confirmation, hidden by default; BuyButtonListener shows and fades it, and
     * BuySuccessAction hides it again.
     */
    Image buySuccessImage;
    
    /**
     * Receives onStart from the shop button, onPause from continue and onFinish from exit; it may
     * be null, and each listener checks for that.
     */
    LoadCallback listener;

    public PauseDialog(GameScreen screen) {
        this.screen = screen;
        
        backgroundAtlas = Assets.getBackgroundAtlas();
        pauseAtlas = Assets.getUiAtlas();
        itemAtlas = Assets.getItemAtlas();
        successAtlas = Assets.getPromptAtlas();
        
        background = backgroundAtlas.getRegion("dark_background");
        setPosition(0, 0);
        
        TextureRegion bgRegion = pauseAtlas.getRegion("pause_bg");
        TextureRegion titleRegion = pauseAtlas.getRegion("pause_image_title");
        
        // top
        {
            // For example, a 300-pixel-tall panel image ends up with its bottom at y 255.
            bgY = 555 - bgRegion.getRegionHeight();
            titleY = 649 - titleRegion.getRegionHeight();
        }

        bgImage = new Image(bgRegion);
        bgImage.setPosition(15f, bgY);
        addActor(bgImage);
        
        titleImage = new Image(titleRegion);
        titleImage.setPosition(176f, titleY);
        addActor(titleImage);
        
        // num
        {
            countDisplay = new DigitalDisplay(1);
            // Mode 1 uses the single-strip digit glyphs; the text reads 0 until setVisible(true)
            // loads the real balance.
            countDisplay.setPosition(292f, 506.5f);
            countDisplay.setText(String.valueOf(0));
            addActor(countDisplay);
        }
        
       // bomb , blood, shield name
        {
            shieldLabel = new TextLabel();
            shieldLabel.setColor(new Color(0x29 / 255f, 0xd3 / 255f, 0xed / 255f, 1.0f));
            // Each name label shows column 0 of its row, the quantity granted: row 2 shield, row 0
            // blood, row 4 bomb, the same rows BuyButtonListener charges.
            shieldLabel.setText("护盾x" + GameConfig.attackUpgradeTable[2][0]);
            shieldLabel.setScale(22f / 36f);
            // Half the label's width times its 22/36 scale is subtracted to center it on x 103;
            // for example, a width of 72 scales to 44 and puts x at 81.
            shieldLabel.setPosition(103f - shieldLabel.getWidth() * 22f / 36f / 2f, 430f);
            addActor(shieldLabel);

            bloodLabel = new TextLabel();
            bloodLabel.setColor(new Color(0x29 / 255f, 0xd3 / 255f, 0xed / 255f, 1.0f));
            bloodLabel.setText("血包x" + GameConfig.attackUpgradeTable[0][0]);
            bloodLabel.setScale(22f / 36f);
            bloodLabel.setPosition(239f - bloodLabel.getWidth() * 22f / 36f / 2f, 430f);
            addActor(bloodLabel);
            
            bombLabel = new TextLabel();
            bombLabel.setColor(new Color(0x29 / 255f, 0xd3 / 255f, 0xed / 255f, 1.0f));
            bombLabel.setText("核弹x" + GameConfig.attackUpgradeTable[4][0]);
            bombLabel.setScale(22f / 36f);
            bombLabel.setPosition(369f - bombLabel.getWidth() * 22f / 36f / 2f, 430f);
            addActor(bombLabel);
        }
        
        // buy buttons
        AnimFrame buyButtonRegion = itemAtlas.getRegion("buy_bt");
        buyShieldButton = new Image(buyButtonRegion);
        buyShieldButton.setPosition(48f, 375f);
        addActor(buyShieldButton);
        
        buyBombButton = new Image(buyButtonRegion);
        // Left to right the buttons are shield, blood and bomb, which differs from their name
        // order of shield, bomb, blood.
        buyBombButton.setPosition(312f, 375f);
        addActor(buyBombButton);
        
        buyBloodButton = new Image(buyButtonRegion);
        buyBloodButton.setPosition(181.5f, 375f);
        addActor(buyBloodButton);
        
        // button attach labels
        {
            shieldPriceLabel = new TextLabel();
            shieldPriceLabel.setColor(new Color(0x00 / 255f, 0x00 / 255f, 0x00 / 255f, 1.0f));
            shieldPriceLabel.setScale(22f / 45f);
            // Price labels show column 1, the coin cost BuyButtonListener deducts.
            shieldPriceLabel.setText("x" + GameConfig.attackUpgradeTable[2][1]);
            shieldPriceLabel.setPosition(104f, 395f);
            addActor(shieldPriceLabel);
            
            bombPriceLabel = new TextLabel();
            bombPriceLabel.setScale(22f / 45f);
            bombPriceLabel.setColor(new Color(0x00 / 255f, 0x00 / 255f, 0x00 / 255f, 1.0f));
            bombPriceLabel.setPosition(370f, 395f);
            bombPriceLabel.setText("x" + GameConfig.attackUpgradeTable[4][1]);
            addActor(bombPriceLabel);
            
            bloodPriceLabel = new TextLabel();
            bloodPriceLabel.setScale(22f / 45f);
            bloodPriceLabel.setColor(new Color(0x00 / 255f, 0x00 / 255f, 0x00 / 255f, 1.0f));
            bloodPriceLabel.setPosition(237f, 395f);
            bloodPriceLabel.setText("x" + GameConfig.attackUpgradeTable[0][1]);
            addActor(bloodPriceLabel);
            
        }
        
        // buy icons
        {
            TextureRegion shieldRegion = itemAtlas.getRegion("shield"); 
            shieldIcon = new Image(shieldRegion);
            // All three icons hang from a common top edge at 495.
            shieldIcon.setPosition(73f, 495 - shieldRegion.getRegionHeight());
            addActor(shieldIcon);
            
            TextureRegion bombRegion = itemAtlas.getRegion("atomic_bomb"); 
            bombIcon = new Image(bombRegion);
            bombIcon.setPosition(339f, 495 - bombRegion.getRegionHeight());
            addActor(bombIcon);
            
            TextureRegion bloodRegion = itemAtlas.getRegion("blood");
            bloodIcon = new Image(bloodRegion);
            bloodIcon.setPosition(205.5f, 495 - bloodRegion.getRegionHeight());
            addActor(bloodIcon);
        }
        
        // shop button
        {
            TextureRegionDrawable shopReFrame = new TextureRegionDrawable(pauseAtlas.getRegion("pause_btn_shop_normal"));
            TextureRegionDrawable shopPeFrame = new TextureRegionDrawable(pauseAtlas.getRegion("pause_btn_shop_pressed"));
            shopButton = new ImageButton(shopReFrame, shopPeFrame);
            shopButton.setX(31f);
            // All three buttons share a y of 467, given as 146 + 321.
            shopButton.setY(146 + 321f);
            addActor(shopButton);
            
            shopButton.addListener(new PauseShopListener(this));
        }
        
        // continue button
        {
            TextureRegionDrawable continueReFrame = new TextureRegionDrawable(pauseAtlas.getRegion("pause_btn_continue_normal"));
            TextureRegionDrawable continuePeFrame = new TextureRegionDrawable(pauseAtlas.getRegion("pause_btn_continue_pressed"));
            continueButton = new ImageButton(continueReFrame, continuePeFrame);
            continueButton.setX(171.5f);
            continueButton.setY(146 + 321f);
            addActor(continueButton);
            
            continueButton.addListener(new PauseContinueListener(this));
        }
        
        // exit button
        {
            TextureRegionDrawable exitReFrame = new TextureRegionDrawable(pauseAtlas.getRegion("pause_btn_exit_normal"));
            TextureRegionDrawable exitPeFrame = new TextureRegionDrawable(pauseAtlas.getRegion("pause_btn_exit_pressed"));
            exitButton = new ImageButton(exitReFrame, exitPeFrame);
            exitButton.setX(312f);
            exitButton.setY(146 + 321f);
            addActor(exitButton);
            
            exitButton.addListener(new PauseExitListener(this));
        }
        
        // buy success image
        {
            TextureRegion buySuccessRegion = successAtlas.getRegion("buy_sucess");
            buySuccessImage = new Image(buySuccessRegion);
            // With touch disabled, taps over the centered image fall through to the buttons
            // beneath it.
            buySuccessImage.setTouchable(Touchable.disabled);
            // Centered on the 480×800 screen with integer division; for example, a 201-pixel-wide
            // image gets x 139.
            buySuccessImage.setPosition((480 - buySuccessRegion.getRegionWidth()) / 2, (800 - buySuccessRegion.getRegionHeight()) / 2);
            buySuccessImage.setVisible(false);
            addActor(buySuccessImage);
        }
        
        // name the buy buttons so the shared listener can tell them apart
        {
            // These names must match cases 1, 2 and 3 in BuyButtonListener: 1 shield, 2 bomb, 3
            // blood.
            buyShieldButton.setName(1 + "");
            buyBombButton.setName(2 + "");
            buyBloodButton.setName(3 + "");
            
            ClickListener listener = new BuyButtonListener(this);
            
            buyShieldButton.addListener(listener);
            buyBombButton.addListener(listener);
            buyBloodButton.addListener(listener);
        }
        
        // set the scale transform
        setTransform(true);
        setOrigin(240,400);
    }
    
    
    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The background is drawn before super.draw applies the group transform, so it covers the
        // screen unscaled while the panel scales in.
        batch.draw(background, 0, 0, background.getRegionWidth(), background.getRegionHeight());
        super.draw(batch, parentAlpha);
    }
    
    @Override
    public Actor hit (float x, float y, boolean touchable) {
        if(!interactive) return null;
        return super.hit(x, y, touchable);
    }
    
    @Override
    public void setVisible (boolean visible) {
        super.setVisible(visible);
        
        if(visible) {
         // add the enter scale action
            clearActions();
            setScale(0f);
            ScaleToAction toScale = new PauseEnterAction(this);
            toScale.setScale(1.0f);
            toScale.setDuration(0.6f);
            // elasticOut overshoots past 1 and settles within 0.6 seconds; PauseEnterAction turns
            // input on when it ends.
            toScale.setInterpolation(Interpolation.elasticOut);
            addAction(toScale);
            
            // refresh the displayed balance
            // The run's gold and items are saved first, so the balance and a purchase's refreshHud() keep them.
            screen.progress.save();
            // Prefs is opened only for this read and closed right after.
            Prefs.open((MainActivity) Gdx.app);

            int count = Prefs.getCoins();
            countDisplay.setText(String.valueOf(count));
            // Scale and spacing are reapplied because setText has just replaced the sprites.
            countDisplay.setScaleAndSpacing(1.0f, 15);
            
            Prefs.close();
        }
    }
    
    
    
    
    
}
