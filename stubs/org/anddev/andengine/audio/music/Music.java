/* Stand-in for AndEngine's Music (see README): silent, it keeps its playing and released state. */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mReleased;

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
	}

	public void release() {
		this.stop();
		this.mReleased = true;
	}

	public void seekTo(final int pMilliseconds) {
	}

	public void setLooping(final boolean pLooping) {
	}

	public boolean isPlaying() { return this.mPlaying; }

	public boolean isReleased() { return this.mReleased; }
}
