package app.bitmap;

public class Size2 {

	// fields
	private int width, height;

	// constructor
	public Size2(int width, int height) {
		// set class fields
		this.width = width;
		this.height = height;
	}

	// get height
	public int getHeight() {
		return height;
	}

	// get width
	public int getWidth() {
		return width;
	}
}
