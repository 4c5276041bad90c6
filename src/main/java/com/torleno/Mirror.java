/*
 * A mirror sprite, rotated by an angle about (256, 64), that reflects particles crossing its line.
 * The constructor fixes the line's ends once, using the same pivot and angle as the drawn sprite,
 * so moving the sprite later does not move the line. Each dt update tests the particle's step from
 * its old point to its new point against the line. On a crossing, it replaces velocity and
 * acceleration with the Geometry.mirror results, puts the particle back at its old position and
 * clears that old position.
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

public class Mirror extends Sprite implements IParticleModifierDt {

  private static BitmapTextureAtlas texture;
  private static TextureRegion textureRegion;

  public static void loadResources(StreamgameActivity game) {
    // The atlas size and asset name depend on TEXTURE_SCALE, and the texture uses premultiplied
    // alpha.
    texture = new BitmapTextureAtlas(512 / StreamgameActivity.TEXTURE_SCALE, 128 / StreamgameActivity.TEXTURE_SCALE, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, game, "mirror_" + StreamgameActivity.TEXTURE_SCALE + ".png", 0, 0);
    game.getEngine().getTextureManager().loadTexture(texture);
  }

  private PointF lineStart;
  private PointF lineEnd;

  public Mirror(float x, float y, float angle) {
    super(x, y, textureRegion);
    if (StreamgameActivity.TEXTURE_SCALE != 1) {
      setScaleCenter(0f, 0f);
      setScale(StreamgameActivity.TEXTURE_SCALE);
    }
    // This pivot matches the one passed to rotateAngles below, so the drawn mirror and its
    // reflecting line turn together.
    setRotationCenter(256f, 64f);
    setRotation(angle);
    // Before rotation the line runs at height y+64 from x to x+512, centred on the pivot x+256.
    lineStart = Geometry.rotateAngles(x + 256, y + 64, x, y + 64, angle);
    lineEnd = Geometry.rotateAngles(x + 256, y + 64, 256 + 256 + x, y + 64, angle);
  }

  public Mirror(float x, float y) {
    this(x, y, 0);
  }

  private float getCenterX() {
    return getX() + getWidth() / 2;
  }

  private float getCenterY() {
    return getY() + getHeight() / 2;
  }

  @Override
  public void onUpdateParticle(Particle pParticle) {
  }

  @Override
  public void onInitializeParticle(Particle pParticle) {
  }

  @Override
  public void onUpdateParticle(Particle p, float dt) {
    PointF old = p.getOldPos();
    if (old != null) {
      float x = p.getX();
      float y = p.getY();

      // Both ends of the step are offset by PARTICLE_SIZE, as in Detector and Magnet.
      boolean intersects = Geometry.intersect(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y,
                                              old.x + StreamgameActivity.PARTICLE_SIZE,
                                              old.y + StreamgameActivity.PARTICLE_SIZE,
                                              x + StreamgameActivity.PARTICLE_SIZE,
                                              y + StreamgameActivity.PARTICLE_SIZE);
      if (intersects) {
        PointF oldCenter = new PointF(old.x + StreamgameActivity.PARTICLE_SIZE, old.y + StreamgameActivity.PARTICLE_SIZE);
        PhysicsHandler ph = p.getPhysicsHandler();
        // The old point is passed along with the line and each vector to Geometry.mirror.
        PointF newV = Geometry.mirror(lineStart, lineEnd, new PointF(ph.getVelocityX(), ph.getVelocityY()),
                                      oldCenter);
        PointF newA = Geometry.mirror(lineStart, lineEnd, new PointF(ph.getAccelerationX(), ph.getAccelerationY()),
                                      oldCenter);
        ph.setVelocity(newV.x, newV.y);
        ph.setAcceleration(newA.x, newA.y);
        // With a null old position the next check is skipped, and putting the particle back at its
        // old point keeps it on the side it came from.
        p.setOldPos(null);
        p.setPosition(old.x, old.y);
      }
    }
  }
}
