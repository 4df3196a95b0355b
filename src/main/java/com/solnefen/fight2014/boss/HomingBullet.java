/*
 * Moves and draws one bullet whose behaviour depends on a case code that buildOrdinalMap derives
 * from its BulletType2. setBulletType picks the sprite, its size and the damage. findTarget places
 * the bullet and, for the two side-missile codes, picks an enemy to chase. draw then advances the
 * bullet each frame and renders either the sprite or an explosion. Movement happens only while the
 * screen state is PLAY, offsets of -1000 and an animTime of -1 act as markers that reset restores,
 * and startAnimation switches drawing from the sprite to the explosion.
 */
package com.solnefen.fight2014.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.fight2014.battle.AngleUtils;
import com.solnefen.fight2014.battle.EffectAnimations;
import com.solnefen.fight2014.battle.GeometryUtil;
import com.solnefen.fight2014.util.AssetStore;
import com.solnefen.fight2014.util.Assets;
import com.solnefen.fight2014.util.Logger;
import com.solnefen.fight2014.config.ScreenMetrics;
import com.solnefen.fight2014.game.GameScreen;
import com.solnefen.fight2014.data.GameStates.BulletType2;
import com.solnefen.fight2014.data.GameStates.GameState;

import java.util.ArrayList;
import java.util.Iterator;

public final class HomingBullet extends MovingActor {
	   
	public static final String TAG = MovingActor.class.getName();
    public BulletType2 bulletType;
    AssetStore atlas;
  GameScreen stage;
    
    /**
     * Per-frame velocity that draw passes to translate. A value of -1000 in both fields means no
     * velocity has been chosen yet; reset sets this marker and the homing codes 5 and 6 check for
     * it.
     */
    public float offsetX;
    public float offsetY;
    float speed;

    float targetX;
    float targetY;

    /**
     * Angle in degrees that codes 1, 8 and 9 turn into their velocity and sprite rotation on their
     * first frame; -1000 means it was never set.
     */
    private float aimAngle;
    private float rotation;
    
    /**
     * Makes the aimed codes compute their velocity once rather than every frame; findTarget sets
     * it back to true.
     */
    private boolean firstFrame;
    
    /**
     * When nonzero, getBounds widens the reported bounds to this width around the same centre; 0
     * turns the widening off.
     */
    private float forcedWidth;

    /**
     * Reused by getBounds for every call, so callers receive the same instance, which is
     * overwritten on the next call.
     */
    Rectangle cachedBounds;
    
    boolean piercing;
    
    /**
     * wiggleTarget is how far code 3 drifts sideways before flying straight (its sign gives the
     * direction); wiggleOffset is how far it has drifted so far.
     */
    private float wiggleTarget;
    private float wiggleOffset;
    Entity target;
    
    float targetAngle;
    
    /**
     * Set by findTarget when no living enemy was found; codes 5 and 6 then fly toward targetX and
     * targetY instead of a target.
     */
    boolean noTarget;
    
    /**
     * Once the target dies or turns inactive, the missile keeps its last velocity for the rest of
     * its flight.
     */
    boolean targetLost;
    
    /**
     * Index into ScreenMetrics.speedTable for bonus damage; -1 means no bonus.
     */
    int extraAttackIndex;
    
    /**
     * Seconds into the explosion animation; -1 means no explosion is playing and the sprite is
     * drawn instead.
     */
    private float animTime;
    Animation mainAnimation;
    Animation sideAnimation;
    
    /**
     * Ids passed to addHitId, kept as boxed Integers so hasHitId can match them by value; only
     * reset empties the list.
     */
    ArrayList hitIds;
    private static int[] bulletTypeMap;
    
    // maps each bullet type to the case number used by the switches below
    private static int[] buildOrdinalMap(){
    	// The map is built once and cached in the static field. A type that is not listed, or
    	// whose constant is missing at run time (NoSuchFieldError), keeps 0 and takes the default
    	// branch of each switch.
    	int [] arr=bulletTypeMap;
    	if(arr==null){
    		arr=new int[BulletType2.values().length];
    	try {
    		arr[BulletType2.MAIN_BULLET11.ordinal()]=8;
    		} catch (NoSuchFieldError ignored) {
    		}
    	try {
    		arr[BulletType2.MAIN_BULLET16.ordinal()]=9;
    		} catch (NoSuchFieldError ignored) {
    
    		}
    	try {
    	      arr[BulletType2.MAIN_BULLET19.ordinal()] = 10;
    	    }	catch (NoSuchFieldError ignored)	{
    	    }
    	try {
    		arr[BulletType2.MAIN_BULLET29.ordinal()]=12;
    		} catch (NoSuchFieldError ignored) {
    
    		}
    	try {
    		arr[BulletType2.MAIN_BULLET30.ordinal()]=11;
    		} catch (NoSuchFieldError ignored) {
    
    		}
    	try {
    		arr[BulletType2.MAIN_BULLET9.ordinal()]=7;
    		} catch (NoSuchFieldError ignored) {
    
    		}
   
    	try {
    		arr[BulletType2.SIDE_BULLET3.ordinal()]=1;
    		} catch (NoSuchFieldError ignored) {
    
    		}
    	try {
    		arr[BulletType2.SIDE_BULLET31.ordinal()]=2;
    		} catch (NoSuchFieldError ignored) {
    	    }
    	try {
    	      arr[BulletType2.SIDE_BULLET32.ordinal()] = 3;
    	    } catch (NoSuchFieldError ignored) {
    	    }
    	try {
    	      arr[BulletType2.SIDE_BULLET33.ordinal()] = 4;
    	    } catch (NoSuchFieldError ignored) {
    	    }
    	try {
    	      arr[BulletType2.SIDE_BULLET34_LEFT.ordinal()] = 5;
    	    } catch (NoSuchFieldError ignored) {
    	    }
    	try {
    	      arr[BulletType2.SIDE_BULLET34_RIGHT.ordinal()] = 6;
    	    } catch (NoSuchFieldError ignored) {
    	    }
    	bulletTypeMap=arr;
    	}
    	return arr;
    	
    }
    
	public HomingBullet(GameScreen stage) {
		speed=25f;
		aimAngle=-1000.0f;
		rotation=0;
		firstFrame=true;
		forcedWidth=0f;
		cachedBounds=new Rectangle();
	    piercing=false;
	    targetLost=false;
		targetAngle=-1;
		noTarget=false;
		extraAttackIndex=-1;
		atlas=null;
		this.stage=stage;
		
		// setBulletType reads its regions from this store, so it must be set before any type is
		// assigned.
		atlas=Assets.getAssetStore();
		animTime=-1.0f;
		mainAnimation=EffectAnimations.getExplodeSmallAnim();
		sideAnimation=EffectAnimations.getMissileExplodeAnim();
		hitIds=new ArrayList();
		
	}
	/**
	 * Places the bullet and restarts its per-flight state; bulletType must already be set.
	 * noTarget and targetLost are not cleared here, only by reset.
	 */
	public void findTarget(float x,float y){
		super.placeAt(x,y);
		animTime=-1.0f;
		this.firstFrame=true;
		this.rotation=0;
		// Only codes 5 and 6 choose a target; other types keep whatever target they already had.
		switch(buildOrdinalMap()[this.bulletType.ordinal()]){
		case 5:
		case 6:
			// left missiles look for targets to their left, right missiles to their right
			boolean searchLeft = buildOrdinalMap()[this.bulletType.ordinal()] == 5;
			this.target=null;
			
			// The current level decides which group is searched: missiles on 14, 29 and 44,
			// aerolites on 7, 22 and 37, and planes otherwise.
			switch(this.stage.progress.getLevel()){
			case 14:
			case 29:
			case 44:
				
				 // The first pass takes the first living enemy on the bullet's side whose bounds
				 // start at or above the bullet's y.
				 Iterator iterator2= this.stage.missileGroup.getChildren().iterator();
				 Enemy missile=null;
				 while(iterator2.hasNext()){
					  missile=(Enemy) iterator2.next();
					  Rectangle cachedBounds=missile.getBounds();
					 
					  if((searchLeft ? cachedBounds.x<=getX() : cachedBounds.x>=getX())
							  &&(cachedBounds.y>=getY())
							  &&(missile.getHealth()>0)){
						  this.target=missile;
						  break;
					  }
				 }
				 if(this.target==null){
					
					  // If nothing qualifies, the second pass takes the first living enemy
					  // anywhere in the group.
					  Iterator fallbackIterator = this.stage.missileGroup.getChildren().iterator();
					  
					  while (fallbackIterator.hasNext()) {
					        
					        Enemy candidate = (Enemy)fallbackIterator.next();
					        if (candidate.getHealth() <= 0.0F) 
					          continue;
					       
					         target = candidate;
					         
					        break;
					    }
					  	
				}
				// With no candidate at all, draw steers the missile toward targetX and targetY
				// instead.
				if(target==null){
					this.noTarget =true;
				}
				
			break;
			case 7:	case 22: case 37:
				 Iterator iterator1= this.stage.aeroliteGroup.getChildren().iterator();
				 EnemyFly flyer=null;
				 while(iterator1.hasNext()){
					  flyer=(EnemyFly) iterator1.next();
					  Rectangle cachedBounds=flyer.getBounds();
					 
					  if((searchLeft ? cachedBounds.x<=getX() : cachedBounds.x>=getX())
							  &&(cachedBounds.y>=getY())
							  &&(flyer.getHealth()>0)){
						  this.target=flyer;
						  break;
					  }
				 }
				 if(this.target==null){
					
					  Iterator fallbackIterator = this.stage.aeroliteGroup.getChildren().iterator();
					  
					  while (fallbackIterator.hasNext()) {
					        
					        EnemyFly candidate = (EnemyFly)fallbackIterator.next();
					        
					        if (candidate.getHealth() <= 0.0F) 
					          continue;
					       
					         target = candidate;
					         
					        break;
					    }
					  	
				}
				if(target!=null){
					break;
				}
				// no aerolite left to hit, fall back to the planes
			default:
				
				Iterator iterator= this.stage.planeGroup.getChildren().iterator();
				 Entity plane=null;
				 while(iterator.hasNext()){
					  plane=(Entity) iterator.next();
					  Rectangle cachedBounds=plane.getBounds();
					 
					  // Planes must also be collidable and must not be the player's own plane; the
					  // fallback pass applies the same two rules.
					  if((searchLeft ? cachedBounds.x<=getX() : cachedBounds.x>=getX())
							  &&(cachedBounds.y>=getY())
							  &&(plane.isCollidable() && plane != this.stage.playerPlane)
							  &&(plane.getHealth()>0)){
						  this.target=plane;
						  break;
					  }
				 }
				 if(this.target==null){
					
					  Iterator fallbackIterator = this.stage.planeGroup.getChildren().iterator();
					  
					  while (fallbackIterator.hasNext()) {
					        
					        Entity candidate = (Entity)fallbackIterator.next();
					        if ((!candidate.isCollidable()) || (candidate.getHealth() <= 0.0F) || candidate == this.stage.playerPlane) 
					          continue;
					       
					         target = candidate;
					         
					        break;
					    }
					  	
				}
				if(target==null){
					this.noTarget =true;
				}
			break;
			}
			break;
		default:
		}
		
		// Logs the kind of target chosen; the two known actor classes are named, others are not
		// logged.
		if(target!=null){
			if ((target instanceof EnemyActor))
		      {
		        Logger.debug(TAG, "target EnemyPlane:" + ((EnemyActor)target).getType());
		      }
			else if ((target instanceof ObstacleSprite))
		      {
		        Logger.debug(TAG, "target SmallPlane:" + ((ObstacleSprite)target).getType());
		      }
			
		}
	
	}
	
	public void addHitId(int hitId){
		this.hitIds.add( Integer.valueOf(hitId));
		
	}

	public void setBulletType(BulletType2 type){
		// Only a type change reloads the region and bounds. piercing is set for code 2 but never
		// cleared here, only by reset. Side types do not call setDamage, so they keep the attack
		// already set.
		if((this.bulletType ==null)||(this.bulletType !=type)){
			
			this.bulletType=type;
			
			switch (buildOrdinalMap()[bulletType.ordinal()]) {
			case 1: 
			  this.region = this.atlas.getRegion("bullet3");
			  break;
			case 2: 
				this.region = this.atlas.getRegion("bullet31");
			  this.piercing = true;
			  break;
			case 3: 
			  this.region = this.atlas.getRegion("bullet32");
			  break;
			case 4: 
			  this.region = this.atlas.getRegion("bullet33");
			  break;
			case 5: 
			case 6: 
			  this.region = this.atlas.getRegion("bullet34");
			  break;
			case 7: 
			  this.region = this.atlas.getRegion("bullet9");
			  setDamage(10.0F);
			  break;
			case 8: 
			  this.region = this.atlas.getRegion("bullet17");
			  setDamage(14.0F);
			  break;
			case 9: 
			  this.region = this.atlas.getRegion("bullet16");
			  setDamage(20.0F);
			  break;
			case 10: 
			  this.region = this.atlas.getRegion("bullet19");
			  setDamage(20.0F);
			  break;
			case 11: 
			  this.region = this.atlas.getRegion("bullet30");
			  setDamage(100.0F);
			  break;
			default: 
			  this.region = this.atlas.getRegion("bullet9");
			  setDamage(10.0F);
			}
	        // The bounds take the new region's pixel size, so getBounds and the sprite drawn in
	        // draw match the art.
	        bounds.width=region.getRegionWidth();
			bounds.height=region.getRegionHeight();	
		}
	
	}
	public void setPiercing(boolean piercing){
		this.piercing=piercing;
	
	}
	/**
	 * Starts the bullet moving straight along +y at this speed. Calling it after reset overwrites
	 * the -1000 marker, so codes 5 and 6 then skip their one-time aiming and keep this velocity
	 * until they steer toward a live target.
	 */
	public void setSpeed(float speed){
		this.speed=speed;
		this.offsetX=0;
		this.offsetY=this.speed;
	
	}
	public boolean hasHitId(int hitId){
	    return this.hitIds.contains(Integer.valueOf(hitId));
	}
	
	/**
	 * Adds the speedTable entry to the base damage only when an extra attack index was set; the
	 * index must be valid for that table.
	 */
	@Override
	public float getDamage(){
		float damage=0;
		if(this.extraAttackIndex!=-1){
			Logger.debug(TAG, "heti atk:" + (super.getDamage() + ScreenMetrics.speedTable[this.extraAttackIndex]) + ",curType:" + this.bulletType);
		    damage=super.getDamage() + ScreenMetrics.speedTable[this.extraAttackIndex];
		}
		else{
			damage=super.getDamage();
		}
		return damage;
	
	}
	
	public void setAimAngle(float aimAngle){
		this.aimAngle=aimAngle;
	}
	public void setExtraAttackIndex(int extraAttackIndex){
		this.extraAttackIndex=extraAttackIndex;
	}
	public void setForcedWidth(float forcedWidth){
		this.forcedWidth=forcedWidth;
	}
	@Override
	public void draw(SpriteBatch batch,float parentAlpha){
	  
	  // Movement runs only for a live bullet during PLAY; drawing below still happens while
	  // paused, so the bullet freezes on screen.
	  if (this.isAlive()){
	    if (stage.state==GameState.PLAY)
	      switch( buildOrdinalMap()[this.bulletType.ordinal()]){
	     
	      case 2:
	        translate(offsetX, offsetY);
	        applyTransform();
	        

	        break;
	      case 4:
	        translate(offsetX, offsetY);
	        applyTransform();
	       
	        break;
	      case 7: 
	        this.rotation = 180.0F;
	        translate(offsetX, offsetY);
	        applyTransform();
	        break;

	      case 8:
	        if (this.firstFrame) {
	          this.firstFrame = false;
	          // Code 8 fixes its velocity from aimAngle and speed on the first frame only and
	          // reuses it afterwards.
	          float[] offset = GeometryUtil.getVelocity(getX(), getY(), this.speed, this.aimAngle);
	          this.offsetX = offset[0];
	          this.offsetY = offset[1];
	          if (this.aimAngle >= 0.0F) {
	            // For example, aimAngle 30 gives rotation (360 + 30 + 90) % 360 = 120; code 9 and
	            // code 1 turn 90 degrees the other way, so the same angle gives 300.
	            this.rotation = ((360.0F + this.aimAngle + 90.0F) % 360.0F);
	          }
	          else {
	            this.rotation = ((360.0F + this.aimAngle - 90.0F) % 360.0F);
	          }
	        }
	        translate(offsetX, offsetY);
	       
	        applyTransform();
	        break;
	      case 9:
	        if (this.firstFrame) {
	          this.firstFrame = false;
	          float[] offset = GeometryUtil.getVelocity(getX(), getY(), 
	            this.speed, this.aimAngle);
	          this.offsetX = offset[0];
	          this.offsetY = offset[1];
	          if (this.aimAngle >= 0.0F) {
	            this.rotation = ((360.0F + this.aimAngle - 90.0F) % 360.0F);
	          }
	          else {
	            this.rotation = ((360.0F + this.aimAngle + 90.0F) % 360.0F);
	          }
	        }
	        translate(offsetX, offsetY);
	        applyTransform();
	        break; 
	       
	      case 11: 
	        // Code 11 pins x to the player plane's x plus 75 every frame before applying its
	        // offset, so it follows the player sideways.
	        this.setX(this.stage.playerPlane.getPlaneX() + 75);
	        translate(offsetX, offsetY);
	        applyTransform();
	        break;
	      case 12: 
	      
	        translate(offsetX, offsetY);
	        
	        applyTransform();
	        break;
	      case 10:  
	    	  	
		        translate(offsetX, offsetY);
		        
			    applyTransform();
			    break;
	     
	      case 1: 
	    	  
	          if (this.firstFrame){
	            this.firstFrame = false;
	            float[] offset = GeometryUtil.getVelocity(getX(), getY(), 
	              this.speed, this.aimAngle);
	            this.offsetX = offset[0];
	            this.offsetY = offset[1];
	           
	            // For example, aimAngle -30 takes this else branch and gives rotation (360 - 30 +
	            // 90) % 360 = 60.
	            if (this.aimAngle >= 0.0D)
	            {
	              
	              this.rotation =(360.0F + this.aimAngle - 90.0F) % 360.0F;
	              
	            }
	            else
	            {
	              this.rotation = ((360.0F + this.aimAngle + 90.0F) % 360.0F);
	            }
	            
	          }

	        

	        translate(offsetX, offsetY);
	        applyTransform();
	        break;
	        
	      case 3: 
	    	 // With wiggleTarget 10 the bullet steps (2.5, 2.5) while wiggleOffset is 0, 2.5, 5
	    	 // and 7.5, which is four frames, then flies with its normal offsets. A negative
	    	 // target steps left the same way, and 0 flies straight from the start.
	    	 if(wiggleTarget>0){
	    		
	    		 if(wiggleOffset<wiggleTarget){
	    			 translate(2.5F,2.5F);
	    			 this.wiggleOffset+=2.5f;
	    			 applyTransform();
	    		 }
	    		 else{
	    			 translate(offsetX, offsetY);
	    		        applyTransform();
	    		 }
	    	 }
	    	 else{
	    		 if(this.wiggleOffset>this.wiggleTarget){
	    			 translate(-2.5F,2.5F);
	    			 this.wiggleOffset-=2.5f;
	    			 applyTransform();
	    		 }
	    		 else{
	    			 translate(offsetX, offsetY);
	    		        applyTransform();
	    		 }
	    		 
	    	 }
	      break;
	      
	      case 5: case 6: 
	        if (noTarget){
	            // Without a target, the heading toward targetX and targetY is computed only once,
	            // while the offsets still hold the -1000 marker.
	            if ((this.offsetX == -1000f) && (this.offsetY == -1000f))
	            {
	              float [] offset = GeometryUtil.getVelocityTo(getX(), getY(), this.targetX, this.targetY, this.speed);
	              this.offsetX = offset[0];
		          this.offsetY = offset[1];
	              this.targetAngle = AngleUtils.angleBetween(this.getX(), this.getY(), 
	                this.offsetX + this.getX(), this.offsetY + this.getY(), 
	                true);
	              // The angle is shifted into 0 to 360, so -90 becomes 270, before it is used as
	              // the sprite rotation.
	              this.targetAngle = (this.targetAngle < 0.0F ? 360.0F + this.targetAngle : this.targetAngle);
	              this.rotation = this.targetAngle;
	            }
	           
	            translate(offsetX, offsetY);
	          }
	          else if (!this.targetLost) {
	            // A dead or inactive target ends the homing. The missile goes straight up only if
	            // it had never been given a velocity.
	            if ((this.target.getHealth() <= 0.0F) || (!this.target.isActive())) {
	              this.targetLost = true;
	              if ((this.offsetX == -1000.0F) && (this.offsetY == -1000.0F)) {
	                this.offsetX = 0.0F;
	                this.offsetY = this.speed;
	              }
	            }
	            else if (this.target.isCollidable()) {
		           
	              // While the target is alive and collidable, the velocity and rotation are aimed
	              // at the target's centre again each frame, which is what makes the missile home.
	              float[] offset = GeometryUtil.getVelocityTo(getX(), getY(),
	                this.target.getCenterX(), this.target.getCenterY(), this.speed);
	              this.offsetX = offset[0];
	              this.offsetY = offset[1];
	              this.targetAngle = AngleUtils.angleBetween(this.getX(), this.getY(), 
	                this.offsetX + this.getX(), this.offsetY + this.getY(), true);
	              this.rotation = this.targetAngle;
	            }
	            else if ((this.offsetX == -1000.0F) && (this.offsetY == -1000.0F)) {
	              this.offsetX = 0.0F;
	              this.offsetY = this.speed;
	            }

	            translate(this.offsetX, this.offsetY);
	            applyTransform();
	          } 
	          else {
	            // After the target is lost, the missile keeps its last velocity, or goes straight
	            // up if it never had one.
	            if ((this.offsetX == -1000f) && (this.offsetY == -1000f)) {
	              this.offsetX = 0f;
	              this.offsetY = this.speed;
	            }
	            translate(this.offsetX, this.offsetY);
	            applyTransform();
	          }
	        break;
	      
	      default: 
	        translate(offsetX, offsetY);
	        applyTransform();
	      }
	  }
	  
	   // With no explosion playing, the sprite is drawn at the bounds, rotated by rotation about
	   // its centre.
	   if (this.animTime == -1.0F) {
	     
	        batch.draw(this.region, this.bounds.x, this.bounds.y, 
	          getOriginX() + this.bounds.width / 2.0F, getOriginY() + this.bounds.height / 2.0F, 
	          this.bounds.width, this.bounds.height, 1.0F, 1.0F, this.rotation);
	      	        
	      }
	      else
	      {
	        if (this.stage.state == GameState.PLAY) {
	          // The explosion clock advances only during PLAY, so pausing freezes the animation
	          // frame.
	          this.animTime += Gdx.graphics.getDeltaTime();
	        }
	        TextureRegion textureRegion;
	        switch (buildOrdinalMap()[this.bulletType.ordinal()]) {
	        case 3: 
	        case 4: 
	        case 5: 
	        case 6: 
	          // Codes 3 to 6 use the missile explosion, centred horizontally on the bullet and
	          // vertically on its top edge.
	          if (!this.sideAnimation.isAnimationFinished(this.animTime)) {
	            textureRegion = this.sideAnimation.getKeyFrame(this.animTime);
	            batch.draw(textureRegion, 
	              getX() + getWidth() / 2.0F - textureRegion.getRegionWidth() / 2, 
	              getY() + getHeight() - textureRegion.getRegionHeight() / 2);
	          }
	          else
	          {
	            this.animTime = -1.0F;
	          }
	          
	        // Codes 3 to 6 fall through to here once their frame is drawn; code 11 draws no
	        // explosion at all.
	        case 11:
	          break;
	        default: 
	          if (!this.mainAnimation.isAnimationFinished(this.animTime)) {
	            textureRegion = this.mainAnimation.getKeyFrame(this.animTime);
	            batch.draw(textureRegion, 
	              getX() + getWidth() / 2.0F - textureRegion.getRegionWidth() / 2, 
	              getY() + getHeight() - textureRegion.getRegionHeight() / 2);
	            
	              
	          }
	          else
	          {
	            // When the animation finishes, animTime returns to -1; together with a dead bullet
	            // this makes isIdle true.
	            this.animTime = -1.0F;
	          }
	          break;
	        }
	        
	      }
	   
	   applyTransform();
	   Logger.debug(TAG, "add bullet extraAtkIndex:" + this.extraAttackIndex);
	  super.draw(batch,parentAlpha);
	}
	/**
	 * For example, bounds x 100 and width 20 with forcedWidth 60 give x 100 - (60 - 20) / 2 = 80
	 * and width 60, so the centre stays at 110.
	 */
	@Override
	public Rectangle getBounds(){
		
		Rectangle bounds;
		if(forcedWidth!=0){
			
			cachedBounds.set(super.getBounds());
			cachedBounds.x-=(this.forcedWidth-cachedBounds.width)/2.0f;
			cachedBounds.width=forcedWidth;
			bounds=this.cachedBounds;
		}
		else{
			bounds=super.getBounds();
		}
		
		
		return bounds;
		
	}
	public void setWiggleTarget(float wiggleTarget){
		this.wiggleTarget=wiggleTarget;
	}
	public boolean isIdle(){
	    // Idle means both that the bullet is dead and that its explosion, if any, has finished.
	    return (this.animTime == -1.0F) && (!this.isAlive());
	  
	}
	public void startAnimation(){
		// Starting at 0 makes draw show the explosion frames instead of the sprite until the
		// animation ends.
		this.animTime=0.0f;
	}
	public boolean isPiercing(){
		return this.piercing;
	
	}
	public void clearTargetPosition(){
		// These coordinates are the destination codes 5 and 6 steer toward when findTarget found
		// no enemy.
		this.targetX = 0f;
		this.targetY = 0f;

	}
	/**
	 * Restores every marker value, but keeps bulletType, speed, target and wiggleTarget. Because
	 * setBulletType reloads nothing for an unchanged type, a reused code-2 bullet regains piercing
	 * only through setPiercing or a type change.
	 */
	@Override
	public void reset(){
	    super.reset();
	    this.aimAngle =-1000.0f;
	    this.animTime = -1.0f;
	    this.forcedWidth = 0.0f;
	    this.piercing = false;
	    this.hitIds.clear();
	    this.wiggleOffset = 0.0f;
	    this.extraAttackIndex = -1;
	    this.targetAngle = -1f;
	    this.offsetY = (this.offsetX = -1000f);
	    this.noTarget = false;
	    this.targetLost = false;

	}
	/**
	 * All movement goes through this guard, so neither draw nor outside callers can move the
	 * bullet unless the state is PLAY.
	 */
	@Override
	public void translate(float x, float y){
	    if (this.stage.state == GameState.PLAY){
	      super.translate(x, y);   
	    }
	}

}
