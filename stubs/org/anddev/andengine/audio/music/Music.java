/* Stand-in for AndEngine's Music (see README): silent, it keeps its playing, looping, position
 * and released state. */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private int mPosition;

	public void play() {
		if(!this.mReleased) {
			this.mPlaying = true;
		}
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPosition = 0;
	}

	public void release() {
		this.stop();
		this.mReleased = true;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isPlaying() { return this.mPlaying; }

	public boolean isReleased() { return this.mReleased; }
}
