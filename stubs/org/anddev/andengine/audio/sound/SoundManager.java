/* Stand-in for AndEngine's SoundManager (see README): a plain holder; audio is silent. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
