/*
 * Handles taps on the pause dialog's three buy buttons, which all share this one listener and are
 * told apart by the actor name PauseDialog sets to "1", "2" or "3". Each name maps to a row of
 * GameConfig.attackUpgradeTable, whose column 1 is the coin price and column 0 the quantity
 * granted. When the stored coin balance covers the price, the balance drops, the item count in
 * Prefs rises, the HUD is refreshed and a confirmation image fades in and out. Otherwise the
 * recharge screen opens. Prefs is opened once per tap and closed on every path before returning.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.fight2014.MainActivity;
import com.solnefen.fight2014.ScreenType;
import com.solnefen.fight2014.config.GameConfig;
import com.solnefen.fight2014.data.Prefs;

final class BuyButtonListener extends ClickListener {
    /**
     * The dialog whose balance display, confirmation image and game screen a purchase updates.
     */
    final PauseDialog dialog;

    BuyButtonListener(PauseDialog dg) {
        super();
        this.dialog = dg;
    }
    

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer,
            int button) {
        // Returning true claims the touch so that touchUp is delivered to this listener.
        return true;
    }
    
    @Override
    public void touchUp (InputEvent event, float x, float y, int pointer,
            int button) {
        // The button's name is parsed as the case number; a name that is not an integer makes
        // Integer.valueOf throw a NumberFormatException before Prefs is opened.
        int buttonIndex = Integer.valueOf(event.getListenerActor().getName());
        
        // Prefs must be open before the balance is read and the item counts are changed; it is
        // closed again inside each branch and once more after the switch.
        Prefs.open((MainActivity) Gdx.app);
        int totalNum = Prefs.getCoins();
        
        switch(buttonIndex) {
        
        case 1: {
            
            // Row 2 is the shield offer, the same row PauseDialog uses for the shield name and
            // price labels.
            int hudIndex = 2;
            
            if (totalNum >= GameConfig.attackUpgradeTable[hudIndex][1]) {
                
                // For example, with 100 coins and a price of 30 the balance becomes 70, which is
                // shown and then saved.
                totalNum = totalNum - GameConfig.attackUpgradeTable[hudIndex][1];
                dialog.countDisplay.setText(String.valueOf(totalNum));
                // setText builds new sprites at scale 1, so the scale and the 15-unit spacing are
                // set again after every text change.
                dialog.countDisplay.setScaleAndSpacing(1.0f, 15);
                Prefs.setCoins(totalNum);
                // update the corresponding part
                // update shield number
                int[] shield = Prefs.getItem(GameConfig.itemNames[2]);
                // Only the first element, the count, grows by the row's quantity; the second
                // element is written back unchanged.
                shield[0] = shield[0] + GameConfig.attackUpgradeTable[hudIndex][0];
                
                Prefs.setItem(GameConfig.itemNames[hudIndex], shield[0], shield[1]);
                
                // The HUD is refreshed after the new count is stored, so it reflects the updated
                // values.
                dialog.screen.refreshHud();
                
                // saved here
                Prefs.close();
                
                // show the buy success image, then fade it out
                dialog.buySuccessImage.setVisible(true);
                // Clearing any running fade lets a quick second purchase restart the show-and-hide
                // sequence instead of stacking actions on the image.
                dialog.buySuccessImage.clearActions();
                BuySuccessAction hide = new BuySuccessAction(dialog);
                hide.setAlpha(0f);
                hide.setDuration(0.5f);
                // A null interpolation leaves the fade-out linear over its half second; when it
                // ends, BuySuccessAction hides the image.
                hide.setInterpolation(null);
                // Actions.fadeIn raises alpha to full over 0.5 seconds from whatever alpha the
                // image has, and then the fade to 0 runs.
                dialog.buySuccessImage.addAction(new SequenceAction(Actions.fadeIn(0.5f), hide));
                
            } else {
                // Prefs is closed before leaving for the recharge screen; nothing was changed on
                // this path.
                Prefs.close();
                
                ((MainActivity) Gdx.app).switchScreen(ScreenType.RECHARGE);
            }
            
        }
            break;
        case 2: {
            
            // Row 4 is the bomb offer, matching the bomb labels in PauseDialog.
            int hudIndex = 4;
            
            if (totalNum >= GameConfig.attackUpgradeTable[hudIndex][1]) {
                
                totalNum = totalNum - GameConfig.attackUpgradeTable[hudIndex][1];
                dialog.countDisplay.setText(String.valueOf(totalNum));
                dialog.countDisplay.setScaleAndSpacing(1.0f, 15);
                Prefs.setCoins(totalNum);
                // update the corresponding part
                // update bomb number
                int[] bomb = Prefs.getItem(GameConfig.itemNames[hudIndex]);
                // Same flow as case 1, with the bomb row 4.
                bomb[0] = bomb[0] + GameConfig.attackUpgradeTable[hudIndex][0];
                
                Prefs.setItem(GameConfig.itemNames[hudIndex], bomb[0], bomb[1]);
                
                dialog.screen.refreshHud();
                
                // saved here
                Prefs.close();
                
                // show the buy success image, then fade it out
                dialog.buySuccessImage.setVisible(true);
                dialog.buySuccessImage.clearActions();
                BuySuccessAction hide = new BuySuccessAction(dialog);
                hide.setAlpha(0f);
                hide.setDuration(0.5f);
                hide.setInterpolation(null);
                dialog.buySuccessImage.addAction(new SequenceAction(Actions.fadeIn(0.5f), hide));
                
            } else {
                Prefs.close();
                
                ((MainActivity) Gdx.app).switchScreen(ScreenType.RECHARGE);
            }
            
        }
            break;
        case 3: {
            
            // Row 0 is the blood offer, matching the blood labels in PauseDialog.
            int hudIndex = 0;
            
            if (totalNum >= GameConfig.attackUpgradeTable[hudIndex][1]) {
                
                totalNum = totalNum - GameConfig.attackUpgradeTable[hudIndex][1];
                dialog.countDisplay.setText(String.valueOf(totalNum));
                dialog.countDisplay.setScaleAndSpacing(1.0f, 15);
                Prefs.setCoins(totalNum);
                // update the corresponding part
                // update blood number
                int[] blood = Prefs.getItem(GameConfig.itemNames[hudIndex]);
                blood[0] = blood[0] + GameConfig.attackUpgradeTable[hudIndex][0];
                
                Prefs.setItem(GameConfig.itemNames[hudIndex], blood[0], blood[1]);
                
                dialog.screen.refreshHud();
                
                // saved here
                Prefs.close();
                
                // show the buy success image, then fade it out
                dialog.buySuccessImage.setVisible(true);
                dialog.buySuccessImage.clearActions();
                BuySuccessAction hide = new BuySuccessAction(dialog);
                hide.setAlpha(0f);
                hide.setDuration(0.5f);
                hide.setInterpolation(null);
                dialog.buySuccessImage.addAction(new SequenceAction(Actions.fadeIn(0.5f), hide));
                
                
            } else {
                Prefs.close();
                
                ((MainActivity) Gdx.app).switchScreen(ScreenType.RECHARGE);
            }
            
        }
            break;
        // An unknown name changes nothing, and the close below still runs. Successful purchases
        // therefore close twice.
        default:
            break;
        }
        
        // prefs should saved everytime
        Prefs.close();
    }
}
