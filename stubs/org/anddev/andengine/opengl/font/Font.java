/* Stand-in for AndEngine's Font (see README): the typeface file, size and colour; nothing is drawn. */
package org.anddev.andengine.opengl.font;

public class Font {
	private final float mSize;
	private final int mColor;

	public Font(final float pSize, final int pColor) {
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public float getSize() { return this.mSize; }

	/** An estimate: each character takes six tenths of the size. */
	public float getStringWidth(final String pText) {
		return pText.length() * this.mSize * 0.6f;
	}
}
