/* Stand-in for AndEngine's TextureRegion (see README): the size of a loaded image; nothing is drawn. */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() { return this.mWidth; }

	public int getHeight() { return this.mHeight; }
}
