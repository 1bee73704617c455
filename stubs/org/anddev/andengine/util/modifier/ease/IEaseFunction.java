/* Stand-in for AndEngine's IEaseFunction (see README): maps elapsed time to the share of a move done. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
