/* Stand-in for AndEngine's AnimatedSprite (see README): steps through its tiles, looping. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class AnimatedSprite extends TiledSprite {
	private long mFrameDuration;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		// This constructor and the other buffer constructor drop the vertex buffer, while
		// AndEngine's AnimatedSprite passes it on to its superclass.
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion);
	}

	/** Shows each tile for the given milliseconds, from the first one on, over and over. */
	public AnimatedSprite animate(final long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach;
		this.mFrameSecondsElapsed = 0;
		this.setCurrentTileIndex(0);
		return this;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(this.mFrameDuration > 0) {
			this.mFrameSecondsElapsed += pSecondsElapsed;
			final float frameSeconds = this.mFrameDuration / 1000f;
			while(this.mFrameSecondsElapsed >= frameSeconds) {
				this.mFrameSecondsElapsed -= frameSeconds;
				this.setCurrentTileIndex((this.getCurrentTileIndex() + 1) % this.getTileCount());
			}
		}
	}
}
