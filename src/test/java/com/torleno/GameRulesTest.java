/*
 * Checks single game rules in isolation: how a detector charges, how a mirror reflects, how a
 * teleport moves a particle, and how a magnet pulls. Each test builds particles with moved, which
 * gives a particle a current centre, an earlier centre and a velocity. The particle goes to one
 * piece's onUpdateParticle, and the test then reads back its position, velocity, acceleration and
 * old position. Setup creates the level 1 game activity before it reads the particle size, and
 * every helper offsets by that size.
 */
package com.torleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PointF;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private float size;

	@Before
	public void loadTextures() {
		Robolectric.buildActivity(StreamgameActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StreamgameActivity.class).putExtra("level", 1)).create();
		size = StreamgameActivity.PARTICLE_SIZE;
	}

	/** A particle whose centre moved from (oldX, oldY) to (x, y) at the velocity (vx, vy). */
	private Particle moved(float oldX, float oldY, float x, float y, float vx, float vy) {
		// The particle's position is its centre minus size on each axis, and the old position is
		// shifted the same way; the asserts below undo that same offset.
		Particle p = new Particle(x - size, y - size, new TextureRegion(128, 128));
		p.setOldPos(new PointF(oldX - size, oldY - size));
		p.getPhysicsHandler().setVelocity(vx, vy);
		return p;
	}

	/**
	 * Passes the same particle to the detector times times, then runs one 0.1 second managed
	 * update before charge and tile are read; with times 0 it only runs that update.
	 */
	private static void enter(Detector d, Particle p, int times) {
		for (int i = 0; i < times; i++) {
			d.onUpdateParticle(p);
		}
		d.onManagedUpdate(0.1f);
	}

	@Test
	public void detectorChargesForParticlesEnteringInTheLastThreeSeconds() throws InterruptedException {
		Detector d = new Detector(0, 0, 10);
		// The one particle object is reused for every call, and the detector is expected to count
		// each call, so repeating it builds up the entries.
		Particle entering = moved(-100, 100, 100, 100, 800, 0);
		// Entries accumulate to 2, 4, 15, 16, 28 and 29, so against a full count of 30 the charge
		// runs from 2/30 to 29/30; tiles holds the tile index expected after each step.
		int[] enters = { 2, 2, 11, 1, 12, 1 };
		int[] tiles = { 0, 1, 1, 2, 2, 3 };
		float[] charges = { 2 / 30f, 4 / 30f, 0.5f, 16 / 30f, 28 / 30f, 29 / 30f };
		for (int i = 0; i < enters.length; i++) {
			enter(d, entering, enters[i]);
			assertEquals(charges[i], d.getChargePercent(), 1e-4);
			assertEquals(tiles[i], d.getCurrentTileIndex());
		}
		// Nine more make 38 entries, past 30, and the charge is expected to stop at exactly 1.
		enter(d, entering, 9);
		assertEquals(1, d.getChargePercent(), 0);

		// A particle already inside is not counted again, and each detector shows its own tile.
		Detector other = new Detector(300, 0, 10);
		enter(other, moved(400, 100, 420, 100, 800, 0), 30);
		assertEquals(0, other.getChargePercent(), 0);
		assertEquals(0, other.getCurrentTileIndex());

		// All the updates so far add up to well under three seconds, so the charge can only drop
		// to 0 here if the detector measures its three second window in wall-clock time.
		Thread.sleep(3100);
		enter(d, entering, 0);
		assertEquals(0, d.getChargePercent(), 0);
		assertEquals(0, d.getCurrentTileIndex());
	}

	@Test
	public void mirrorReflectsAParticleThatCrossesItsLine() {
		Mirror mirror = new Mirror(0, 1000);
		// The centre moves from y 1000 to 1050 without crossing the mirror, so the velocity stays
		// 800.
		Particle passing = moved(200, 1000, 200, 1050, 0, 800);
		mirror.onUpdateParticle(passing, 0.1f);
		assertEquals(800, passing.getPhysicsHandler().getVelocityY(), 0);

		Particle crossing = moved(200, 1050, 200, 1080, 0, 800);
		crossing.getPhysicsHandler().setAcceleration(0, 50);
		// This path, from y 1050 to 1080, crosses the mirror, so velocity and acceleration both
		// flip on y, the particle goes back to its old centre 1050 and its old position is
		// cleared.
		mirror.onUpdateParticle(crossing, 0.1f);
		PhysicsHandler ph = crossing.getPhysicsHandler();
		assertEquals(0, ph.getVelocityX(), 1e-3);
		assertEquals(-800, ph.getVelocityY(), 1e-3);
		assertEquals(-50, ph.getAccelerationY(), 1e-3);
		assertEquals(1050 - size, crossing.getY(), 1e-3);
		assertNull(crossing.getOldPos());
	}

	@Test
	public void teleportMovesACrossingParticleToTheSameFractionOfItsPair() {
		Teleport in = new Teleport(0, 1000);
		Teleport out = new Teleport(1000, 1000, 90);
		in.setPair(out);
		Particle p = moved(128, 1050, 128, 1070, 0, 800);
		// A velocity of (0, 800) turned by the pair's 90 degrees gives (-800, 0), as
		// Geometry.rotateAngles would give, and the particle lands 80 past the pair's line: 800
		// times the 0.1 seconds.
		in.onUpdateParticle(p, 0.1f);
		// The pair's line runs down from (1256, 808) to (1256, 1320); a quarter along is y 936.
		assertEquals(1256 - size - 80, p.getX(), 1e-2);
		assertEquals(936 - size, p.getY(), 1e-2);
		assertEquals(-800, p.getPhysicsHandler().getVelocityX(), 1e-2);
		assertEquals(0, p.getPhysicsHandler().getVelocityY(), 1e-2);
		assertNull(p.getOldPos());

		// Between two teleports at the same angle the particle keeps its direction.
		Teleport turned = new Teleport(0, 1000, 90);
		turned.setPair(out);
		Particle q = moved(200, 936, 300, 936, 800, 0);
		// The two teleports differ by 0 degrees, so the velocity (800, 0) is kept and the particle
		// lands 80 on the other side of the pair's line, with y 936 matched from the same
		// fraction.
		turned.onUpdateParticle(q, 0.1f);
		assertEquals(1256 - size + 80, q.getX(), 1e-2);
		assertEquals(936 - size, q.getY(), 1e-2);
		assertEquals(800, q.getPhysicsHandler().getVelocityX(), 1e-2);
		assertEquals(0, q.getPhysicsHandler().getVelocityY(), 1e-2);
	}

	@Test
	public void magnetPullsTowardItsCentreAtSpeed800() {
		Magnet magnet = new Magnet(0, 0, 1);
		Particle p = moved(528, 100, 528, 128, 0, 400);
		magnet.onUpdateParticle(p, 0.1f);
		PhysicsHandler ph = p.getPhysicsHandler();
		// 100 * 0.1 / sqrt(400) of the 400 units to the centre.
		assertEquals(-200, ph.getAccelerationX(), 1e-2);
		assertEquals(0, ph.getAccelerationY(), 1e-2);
		// Only the speed is rescaled to 800, along the current direction, so (0, 400) becomes (0,
		// 800).
		assertEquals(800, ph.getVelocityY(), 1e-2);

		// After a further 0.1 second update, the x velocity is expected to point toward the centre
		// while the velocity's length stays at 800.
		p.onUpdate(0.1f);
		magnet.onUpdateParticle(p, 0.1f);
		assertTrue(ph.getVelocityX() < 0);
		assertEquals(800, Math.hypot(ph.getVelocityX(), ph.getVelocityY()), 1e-2);
	}
}
