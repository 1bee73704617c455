/* Stand-in for AndEngine's RatioResolutionPolicy (see README): a plain holder, nothing is drawn. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
