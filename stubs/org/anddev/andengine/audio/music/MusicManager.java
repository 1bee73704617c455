/* Stand-in for AndEngine's MusicManager (see README): a plain holder; audio is silent. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
