/*
 * A four-tile battery sprite that also acts as a particle modifier. It counts particles that enter
 * its bounds and turns the last three seconds of counts into a charge fraction, which picks the
 * tile shown. onUpdateParticle raises a counter, and onManagedUpdate moves it into a timestamped
 * record once per frame and resets it. loadResources must run before any Detector is built,
 * because the constructor copies the static texture region.
 */
package com.torleno;

import android.graphics.PointF;
import android.opengl.GLES10;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Detector extends TiledSprite implements IParticleModifier {

	private static TiledTextureRegion detectorTextureRegion;
	private static BitmapTextureAtlas detectorTexture;

	public static void loadResources(StreamgameActivity game) {
		detectorTexture = new BitmapTextureAtlas(1024 / StreamgameActivity.TEXTURE_SCALE, 256
				/ StreamgameActivity.TEXTURE_SCALE, TextureOptions.BILINEAR);
		// The asset holds four tiles in one row, and its file name and atlas size depend on
		// TEXTURE_SCALE.
		detectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(detectorTexture, game,
				"battery_" + StreamgameActivity.TEXTURE_SCALE + ".png", 0, 0, 4, 1);
		game.getEngine().getTextureManager().loadTexture(detectorTexture);
	}

	/**
	 * Each pair holds the frame's time in milliseconds and the entries counted in that frame;
	 * pairs older than 3000 ms are dropped.
	 */
	private List<Pair<Long, Integer>> particleRecord = new ArrayList<Pair<Long, Integer>>();

  /**
   * Raised by onUpdateParticle and reset to zero in each onManagedUpdate.
   */
  int particles = 0;

	private float chargePercent;

	private final float desiredFlow;

	public float getChargePercent() {
		return chargePercent;
	}

	public Detector(float x, float y, float desiredFlow) {
		// A deep copy gives each detector its own current tile, so one battery's charge does not
		// change another's image.
		super(x, y, detectorTextureRegion.deepCopy());
		setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		// Multiplied by 3 because the sum covers a 3000 ms window: desiredFlow 10 needs 30 entries
		// within three seconds for full charge.
		this.desiredFlow = 3.f *desiredFlow;
		if (StreamgameActivity.scale > 1) {
			setScaleCenter(0f, 0f);
			setScale(StreamgameActivity.TEXTURE_SCALE);
		}
	}

	@Override
	public void onInitializeParticle(Particle pParticle) {

	}

	@Override
	public void onUpdateParticle(Particle p) {
    PointF oldP = p.getOldPos();
    // Counts only a crossing: the new point (position plus PARTICLE_SIZE) is inside and the old
    // one was not. A particle that stays inside counts once, and one with a null old position is
    // skipped.
    if (oldP != null &&
        contains(p.getX() + StreamgameActivity.PARTICLE_SIZE,
                 p.getY() + StreamgameActivity.PARTICLE_SIZE) &&
        !contains(oldP.x + StreamgameActivity.PARTICLE_SIZE,
                 oldP.y + StreamgameActivity.PARTICLE_SIZE)) {
      particles++;
    }
	}

  @Override
	public void onManagedUpdate(float dt) {
		long currentTime = System.currentTimeMillis();
		// Frames with zero entries are recorded too, so the window always spans real time.
		particleRecord.add(new Pair<Long, Integer>(currentTime, particles));
    particles = 0;
		float sum = 0;
		Iterator<Pair<Long, Integer>> i = particleRecord.iterator();
		while (i.hasNext()) {
			Pair<Long, Integer> entry = i.next();
			if (currentTime - entry.first > 3000) {
				i.remove();
			} else {
				sum += entry.second;
			}
		}

		// Capped at 1. With desiredFlow 10 (so 30) and a sum of 18, the charge is 0.6, which shows
		// tile 2.
		chargePercent = Math.min(1, sum / desiredFlow);
		if (chargePercent > 0.95) {
			// The tile is set only when it differs from the current one.
			if (getCurrentTileIndex() != 3) setCurrentTileIndex(3, 0);
		} else if (chargePercent > 0.5) {
			if (getCurrentTileIndex() != 2) setCurrentTileIndex(2, 0);
		} else if (chargePercent > 0.1) {
			if (getCurrentTileIndex() != 1) setCurrentTileIndex(1, 0);
		} else {
			if (getCurrentTileIndex() != 0) setCurrentTileIndex(0, 0);
		}
	}
}
