/* Stand-in for AndEngine's ChangeableText (see README): a text whose string may change; its width
 * follows the text. Nothing is drawn. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {
	private final Font mFont;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, pFont.getSize());
		this.mFont = pFont;
		this.setText(pText);
	}

	public String getText() { return this.mText; }

	public void setText(final String pText) {
		this.mText = pText;
		this.setWidth(this.mFont.getStringWidth(pText));
	}
}
