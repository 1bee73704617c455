/* Stand-in for AndEngine's Sound (see README): silent, it keeps whether it is playing. */
package org.anddev.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() { return this.mPlaying; }
}
