/*
 * Checks Geometry's plane functions on small hand-worked cases: segment intersection with touching
 * and collinear ends, rotation in screen coordinates where y grows downward, lengths, projection,
 * and mirroring a velocity about a line.
 */
package dpo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;

public class GeometryTest {
	private static final float EPS = 1e-3f;

	private static void assertPoint(float x, float y, PointF p) {
		assertEquals(x, p.x, EPS);
		assertEquals(y, p.y, EPS);
	}

	@Test
	public void segmentsCrossMissRunParallelOrTouch() {
		assertTrue(Geometry.intersect(0, 0, 10, 10, 0, 10, 10, 0));
		// The segment (5, 1)-(5, 10) stops one unit above the x axis, so the segments miss; moved
		// down to y 0, the end touches and counts.
		assertFalse(Geometry.intersect(0, 0, 10, 0, 5, 1, 5, 10));
		assertFalse(Geometry.intersect(0, 0, 10, 0, 0, 1, 10, 1));
		assertTrue(Geometry.intersect(0, 0, 10, 0, 5, 0, 5, 10));
		assertTrue(Geometry.intersect(0, 0, 10, 0, 10, 0, 20, 5));
		// The two segments lie on one line with a gap of one unit: every turn is 0, but no end
		// lies within the other segment's range.
		assertFalse(Geometry.intersect(0, 0, 10, 0, 11, 0, 20, 0));
	}

	@Test
	public void turnsFollowTheScreenWhereYGrowsDown() {
		assertPoint(0, 1, Geometry.rotateAngles(0, 0, 1, 0, 90));
		// (20, 20) lies 10 to the right of (10, 20), and 90 degrees turns that offset 10 downward,
		// to (10, 30).
		assertPoint(10, 30, Geometry.rotateAngles(10, 20, 20, 20, 90));
		assertPoint(0, 20, Geometry.rotateAngles(10, 20, 20, 20, 180));
		assertPoint(10, 10, Geometry.rotateAngles(10, 20, 20, 20, -90));
	}

	@Test
	public void lengthsAndProjection() {
		assertEquals(5, Geometry.length(3, 4), EPS);
		assertEquals(5, Geometry.length(new PointF(-3, 4)), EPS);
		assertEquals(5, Geometry.length(new PointF(1, 1), new PointF(4, 5)), EPS);
		// (4, 0)·(3, 3) = 12 over |(3, 3)|² = 18 gives k = 2/3, so the projection is (2, 2).
		assertPoint(2, 2, Geometry.projection(new PointF(4, 0), new PointF(3, 3)));
	}

	@Test
	public void mirrorReflectsAboutTheLineDirection() {
		PointF at = new PointF(5, 5);
		assertPoint(3, 4, Geometry.mirror(new PointF(0, 0), new PointF(10, 0), new PointF(3, -4), at));
		// Along (10, 10), (0, -800) projects to (-400, -400); twice that minus the vector gives
		// (-800, 0).
		assertPoint(-800, 0, Geometry.mirror(new PointF(0, 0), new PointF(10, 10), new PointF(0, -800), at));
	}
}
