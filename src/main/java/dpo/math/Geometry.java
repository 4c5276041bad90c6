package dpo.math;

import android.graphics.PointF;

/**
 * Plane geometry for the level's coordinates, where y grows downward.
 */
public final class Geometry {

	private Geometry() {
	}

	public static float length(float x, float y) {
		return (float) Math.sqrt(x * x + y * y);
	}

	public static float length(PointF v) {
		return length(v.x, v.y);
	}

	public static float length(PointF a, PointF b) {
		return length(b.x - a.x, b.y - a.y);
	}

	/**
	 * Turns (x, y) about (cx, cy) by angle degrees, the way a sprite's rotation turns on screen:
	 * (1, 0) turned by 90 about the origin gives (0, 1).
	 */
	public static PointF rotateAngles(float cx, float cy, float x, float y, float angle) {
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float dx = x - cx;
		float dy = y - cy;
		return new PointF(cx + dx * cos - dy * sin, cy + dx * sin + dy * cos);
	}

	/**
	 * Sign of the turn from (x1, y1)->(x2, y2) to (x1, y1)->(x3, y3): 1 left, -1 right, 0 in line.
	 */
	private static int turn(float x1, float y1, float x2, float y2, float x3, float y3) {
		return (int) Math.signum((x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1));
	}

	private static boolean within(float a, float b, float v) {
		return Math.min(a, b) <= v && v <= Math.max(a, b);
	}

	/**
	 * Whether segment (x1, y1)-(x2, y2) and segment (x3, y3)-(x4, y4) share a point, an end
	 * touching the other segment included.
	 */
	public static boolean intersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4,
			float y4) {
		int t1 = turn(x1, y1, x2, y2, x3, y3);
		int t2 = turn(x1, y1, x2, y2, x4, y4);
		int t3 = turn(x3, y3, x4, y4, x1, y1);
		int t4 = turn(x3, y3, x4, y4, x2, y2);
		if (t1 != t2 && t3 != t4) {
			return true;
		}
		return t1 == 0 && within(x1, x2, x3) && within(y1, y2, y3)
				|| t2 == 0 && within(x1, x2, x4) && within(y1, y2, y4)
				|| t3 == 0 && within(x3, x4, x1) && within(y3, y4, y1)
				|| t4 == 0 && within(x3, x4, x2) && within(y3, y4, y2);
	}

	/**
	 * The vector projection of v on onto.
	 */
	public static PointF projection(PointF v, PointF onto) {
		float k = (v.x * onto.x + v.y * onto.y) / (onto.x * onto.x + onto.y * onto.y);
		return new PointF(onto.x * k, onto.y * k);
	}

	/**
	 * Reflects vector about the direction of the line from lineStart to lineEnd, as a velocity
	 * bounces off a mirror. The reflection of a direction does not depend on point, the centre of
	 * the particle before it crossed the line.
	 */
	public static PointF mirror(PointF lineStart, PointF lineEnd, PointF vector, PointF point) {
		PointF along = projection(vector, new PointF(lineEnd.x - lineStart.x, lineEnd.y - lineStart.y));
		return new PointF(2 * along.x - vector.x, 2 * along.y - vector.y);
	}
}
