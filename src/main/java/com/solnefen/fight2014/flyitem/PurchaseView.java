/*
 * Draws one top-up row: a background, a gem icon, a two-digit counter, a price label and a buy
 * button. setValues fills the counter and price and stores the amount that the click listener
 * matches against the payment table.
 */
package com.solnefen.fight2014.flyitem;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.hud.DigitalDisplay;
import com.solnefen.fight2014.hud.TextLabel;

public class PurchaseView extends Group {
    public static final String CLASS_NAME = PurchaseView.class.getName();
    private TextureRegion bgRegion;
    private TextureRegion buyRegion;
    private TextureRegion gemRegion;
    private Image buyImage;
    private TextLabel priceLabel;
    private DigitalDisplay counter;
    int money;
    public PurchaseView(AssetStore atlas) {
        bgRegion = atlas.getRegion("background");
        buyRegion = atlas.getRegion("buy");
        gemRegion = atlas.getRegion("gem");
        buyImage = new Image(buyRegion);
        counter = new DigitalDisplay(2);
        priceLabel = new TextLabel();
        priceLabel.setColor(new Color(1, 1, 1, 1));
        priceLabel.setScale(23 / 36f);
        buyImage.addListener(new PurchaseClickListener(this));
        addActor(buyImage);
        addActor(counter);
        addActor(priceLabel);
        counter.setPosition(80, 22);
        // This is only a starting spot; setValues moves the label to align it with the new text.
        priceLabel.setPosition(250 - priceLabel.getWidth() * 23 / 36f, 22 + 19);
        buyImage.setPosition(294, 21);
    }

    /**
     * money must equal one of LevelConfig.priceAmounts or clicking buy starts no payment.
     */
    public final void setValues(int value, int money) {
        // The counter was built with 2 as its argument, so values are expected to fit its fixed
        // width.
        counter.setText(String.valueOf(value));
        priceLabel.setText("￥" + String.valueOf(money));
        this.money = money;
        // Right-aligns the label at x=280 by subtracting its width scaled by 23/36. For example, a
        // width of 72 gives 46, so the label starts at 234.
        priceLabel.setPosition(280 - priceLabel.getWidth() * 23 / 36f, 22 + priceLabel.getHeight() + 10);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Draws the background and gem first; super.draw then paints the counter, label and buy
        // button on top.
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(bgRegion, getX(), getY());
        batch.draw(gemRegion, getX() + 49 - 12, getY() + 22);
        super.draw(batch, parentAlpha);
    }

    /**
     * The size comes from the background region, so parents lay out rows by the art's size.
     */
    @Override
    public float getHeight() {
        return bgRegion.getRegionHeight();
    }

    @Override
    public float getWidth() {
        return bgRegion.getRegionWidth();
    }
}
