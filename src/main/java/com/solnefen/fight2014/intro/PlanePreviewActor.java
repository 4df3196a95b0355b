/*
 * Draws a plane sprite over a heti frame. The constructor picks the frame by side and the plane by
 * index, then works out an offset that centres the plane in the frame. draw paints the frame
 * first, then the plane, scaled and rotated about its own centre.
 */
package com.solnefen.fight2014.intro;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;

public final class PlanePreviewActor extends Actor {
	AssetStore hetiAtlas = null;
	AssetStore planeAtlas = null;
	float rotation = 0.0f;
	TextureRegion planeRegion;
	TextureRegion hetiRegion;
	float offsetX;
	float offsetY;
	float regionWidth;
	float regionHeight;
	
	public PlanePreviewActor(int side, int planeIndex){
		hetiAtlas  = Assets.getHetiAtlas();
		planeAtlas = Assets.getPlaneAtlas();
		
		// Indexes 2 and 3 are swapped: 2 loads "plane3" and 3 loads "plane2". Any other index is
		// used as is, so 5 loads "plane5".
		switch (planeIndex) {
		case 2:
			planeRegion = planeAtlas.getRegion("plane3");
			break;
		case 3:
			planeRegion = planeAtlas.getRegion("plane2");
			break;
		default:
			planeRegion = planeAtlas.getRegion("plane"+planeIndex);
			break;
		}
		
		if (side == 0){
			hetiRegion = hetiAtlas.getRegion("heti_left");	
			// Region sizes are ints, so this is integer division. A frame 200 wide with a plane
			// 100 wide gives 100/2 - 15 = 35, centring the plane and then shifting it 15 left; the
			// right side shifts it 15 right.
			offsetX = (hetiRegion.getRegionWidth() - planeRegion.getRegionWidth())/2 - 15;
			offsetY = (hetiRegion.getRegionHeight() - planeRegion.getRegionHeight())/2;
			rotation = 0.0f;
		}else {
			hetiRegion = hetiAtlas.getRegion("heti_right");
			offsetX = (hetiRegion.getRegionWidth() - planeRegion.getRegionWidth())/2 + 15;
			offsetY = (hetiRegion.getRegionHeight() - planeRegion.getRegionHeight())/2;
			// The right-side plane is turned 180 degrees so it faces the opposite way.
			rotation = 180.0f;
		}
		
		regionWidth = planeRegion.getRegionWidth();
		regionHeight = planeRegion.getRegionHeight();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		batch.draw(this.hetiRegion, getX(), getY());
		// The pivot is the plane's centre plus the actor origin, so scaling and rotation happen
		// around the sprite's middle.
		batch.draw(planeRegion, getX()+this.offsetX, getY()+this.offsetY, 
				getOriginX()+regionWidth/2, getOriginY()+regionHeight/2, 
				this.regionWidth, this.regionHeight, 
				getScaleX(), getScaleY(), this.rotation);
		
		super.draw(batch, parentAlpha);
	}

	// the size always follows the background region, whatever is passed in
	@Override
	public void setSize(float width, float height) {
		super.setSize(hetiRegion.getRegionWidth(), hetiRegion.getRegionHeight());
	}
	
	
}
