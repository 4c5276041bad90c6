/*
 * Acts as a sprite and a particle modifier: when a particle's step from its old to its new
 * position crosses this teleport's line, it is moved to the same fraction along the paired
 * teleport's line, with velocity and acceleration turned by the two angles. setPair must be called
 * before any crossing, since pair is read without a check.
 */
package com.torleno;

import android.graphics.PointF;

import dpo.math.Geometry;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.IParticleModifierDt;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Teleport extends Sprite implements IParticleModifierDt  {
	private static BitmapTextureAtlas texture;
	private static TextureRegion textureRegion;
	private Teleport pair;
	
	public static void loadResources(StreamgameActivity game) {
		texture = new BitmapTextureAtlas(512 / StreamgameActivity.TEXTURE_SCALE, 128 / StreamgameActivity.TEXTURE_SCALE, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, game, "teleporter_" + StreamgameActivity.TEXTURE_SCALE + ".png", 0, 0);
		game.getEngine().getTextureManager().loadTexture(texture);
	}
	
	public Teleport(float x, float y) {
		this(x, y, 0);
	}
	
	public final float angle;
	public final PointF lineStart;
	public final PointF lineEnd;
	public final float length;
	public final PointF vector;
	
	public Teleport(float x, float y, float angle) {
		super(x, y, textureRegion);
		this.angle = angle;
		// The texture is loaded at reduced size, so scaling about the top-left corner restores it;
		// at TEXTURE_SCALE 2 the 256x64 region draws as 512x128.
		if(StreamgameActivity.TEXTURE_SCALE != 1) {
			setScaleCenter(0, 0);
			setScale(StreamgameActivity.TEXTURE_SCALE);
		}
		
		setRotationCenter(256, 64);
		
		// The line is the sprite's horizontal midline, rotated by angle about the sprite centre
		// (256, 64).
		lineStart = Geometry.rotateAngles(256 + x, 64 + y, x, 64 + y, angle);
		lineEnd = Geometry.rotateAngles(256 + x, 64 + y, 512 + x, 64 + y, angle);
		
		length = Geometry.length(lineStart, lineEnd);
		
		vector = new PointF(lineEnd.x - lineStart.x, lineEnd.y - lineStart.y);
		
        // Only the sprite rotation is folded: 270 becomes 90 and -45 becomes 45; the line keeps
        // the raw angle.
        if(angle > 180f) {
            setRotation(angle - 180f);
        } else if (angle < 0f) {
            setRotation(Math.abs(angle));
        } else
            setRotation(angle);
        
	}
	
	public void setPair(Teleport teleport) {
		this.pair = teleport;
	}

	private float getCenterX() {
		return getX() + (getWidth() / 2);
	}
	
	private float getCenterY() {
		return getY() + (getHeight() / 2);
	}

	@Override
	public void onUpdateParticle(Particle pParticle) {
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {
	}

	public PointF rotate(PhysicsHandler ph, float angle) {
		PointF newV = Geometry.rotateAngles(0, 0, ph.getVelocityX(), ph.getVelocityY(), angle);
    	ph.setVelocity(newV.x, newV.y);
    	PointF newA = Geometry.rotateAngles(0, 0, ph.getAccelerationX(), ph.getAccelerationY(), angle);
    	ph.setAcceleration(newA.x, newA.y);
    	return newV;
	}
    
    public void onUpdateParticle(Particle p, float dt) {
    	PointF old = p.getOldPos();
    	// With no old position, as right after a teleport, no crossing test is made.
    	if(old != null) {
    		float x = p.getX() + StreamgameActivity.PARTICLE_SIZE;
    		float y = p.getY() + StreamgameActivity.PARTICLE_SIZE;
			boolean intersects = Geometry.intersect(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, 
				old.x + StreamgameActivity.PARTICLE_SIZE, old.y + StreamgameActivity.PARTICLE_SIZE, 
				x, y);
    		if(intersects) {
				PointF contactVector = new PointF(x - lineStart.x, y - lineStart.y);
    			
				PointF projection = Geometry.projection(contactVector, vector);
    			// Fraction along this line at the contact: 128 units along a 512-unit line gives
    			// 0.25, a quarter of the way along the pair's line.
    			float percent = Geometry.length(projection) / length;
    			float ax = pair.lineEnd.x - pair.lineStart.x;
    			float ay = pair.lineEnd.y - pair.lineStart.y;
    			float newRelativeX = ax * percent;
    			float newRelativeY = ay * percent;
    			float newX = pair.lineStart.x + newRelativeX;
    			float newY = pair.lineStart.y + newRelativeY;
    			
    			PhysicsHandler ph = p.getPhysicsHandler();
    			// Velocity and acceleration are turned back by this teleport's angle and then by the
    			// pair's angle.
    			rotate(ph, -angle);
    			PointF newV = rotate(ph, pair.angle);
    			
    			// Converts back to a top-left position and adds one step of the new velocity.
    			p.setPosition(newX  - StreamgameActivity.PARTICLE_SIZE + newV.x * dt, newY - StreamgameActivity.PARTICLE_SIZE + newV.y * dt);
    			// The next update then skips the test, so the jump itself is not read as a
    			// crossing.
    			p.setOldPos(null);
    		}
    	}
    }
}
