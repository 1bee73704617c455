/* Stand-in for AndEngine's Font (see README): keeps the size that text is measured by; nothing is drawn. */
package org.anddev.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(final float pSize) {
		this.mSize = pSize;
	}

	public float getSize() { return this.mSize; }

	/** An estimate: each character takes six tenths of the size. */
	public float getStringWidth(final String pText) {
		return pText.length() * this.mSize * 0.6f;
	}
}
