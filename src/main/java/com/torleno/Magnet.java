/*
 * A magnet sprite that steers particles toward a point 128 units right of and below its position.
 * It works as a dt-aware particle modifier. Each update adds an acceleration toward that point
 * whose size is force times dt times the square root of the distance. The velocity is then
 * rescaled to PARTICLE_SPEED, so the magnet changes only the direction. setPosition clamps the
 * sprite so its 256-unit square stays inside the camera.
 */
package com.torleno;

import dpo.math.Geometry;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.IParticleModifierDt;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Magnet extends Sprite implements IParticleModifierDt {

  private static TextureRegion magnetTextureRegion;

  private static BitmapTextureAtlas magnetTexture;

  public static void loadResources(StreamgameActivity game) {
    magnetTexture = new BitmapTextureAtlas(256 / StreamgameActivity.TEXTURE_SCALE, 256 / StreamgameActivity.TEXTURE_SCALE, TextureOptions.BILINEAR);
    magnetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(magnetTexture, game, "magnes_" + StreamgameActivity.TEXTURE_SCALE + ".png", 0, 0);
    game.getEngine().getTextureManager().loadTexture(magnetTexture);
  }

  private final float force;

  public Magnet(float x, float y, float force) {
    super(x, y, magnetTextureRegion);
    // The given force is scaled by 100 before use in onUpdateParticle.
    this.force = 100.f * force;
    setScaleCenter(0f, 0f);
    setScale(StreamgameActivity.TEXTURE_SCALE);
  }

  @Override
  public void onInitializeParticle(Particle pParticle) {

  }

  @Override
  public void onUpdateParticle(Particle pParticle) {

  }

  private static float forceModifier(float x, float y) {
    // Fourth root of the distance: (16, 0) has length 16 and gives 2.
    return (float) Math.sqrt(Math.sqrt(x * x + y * y));
  }

  @Override
  public void onUpdateParticle(Particle pParticle, float dt) {
    // The difference is taken from the particle's point at the PARTICLE_SIZE offset, as Detector
    // and Mirror do.
    float dx = getX() + 256f / 2 - pParticle.getX() - StreamgameActivity.PARTICLE_SIZE;
    float dy = getY() + 256f / 2 - pParticle.getY() - StreamgameActivity.PARTICLE_SIZE;

    PhysicsHandler ph = pParticle.getPhysicsHandler();

    // Since dx and dy are divided by the distance's fourth root, farther particles get a larger
    // pull: at (16, 0), percentage is force*dt/2 and the x acceleration is 8*force*dt.
    float percentage = force * dt / forceModifier(dx, dy);
    ph.accelerate(dx * percentage, dy * percentage);

    float vx = ph.getVelocityX();
    float vy = ph.getVelocityY();

    // rescale the velocity to a fixed speed
    float p = StreamgameActivity.PARTICLE_SPEED / Geometry.length(vx, vy);
    ph.setVelocityX(vx * p);
    ph.setVelocityY(vy * p);
  }

  @Override
  public void setPosition(float x, float y) {
    // x = -5 becomes 0; the right and bottom edges are then pulled back so the whole 256 square
    // fits in the camera.
    if (x < 0) x = 0;
    if (y < 0) y = 0;
    super.setPosition(x + 256 > StreamgameActivity.CAMERA_WIDTH ? StreamgameActivity.CAMERA_WIDTH - 256 : x,
        y + 256 > StreamgameActivity.CAMERA_HEIGHT ? StreamgameActivity.CAMERA_HEIGHT - 256 : y);
  }

}
