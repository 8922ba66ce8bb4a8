/*
 * Immutable rectangle given by its four edge coordinates; the no-argument form sets all four to
 * zero.
 */
package app.geometry;

public class Bounds {
	public final float left;
	public final float top;
	public final float right;
	public final float bottom;
	
	public Bounds() {
		left = 0f;
		top = 0f;
		right = 0f;
		bottom = 0f;
	}
	
	public Bounds(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
