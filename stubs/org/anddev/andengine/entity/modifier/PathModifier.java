/* Stand-in for AndEngine's PathModifier (see README): moves an entity through the waypoints of a
 * Path over the duration, each leg taking a share of the time in step with its length and eased on
 * its own, and ends exactly on the last waypoint. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's PathModifier, which throws IllegalArgumentException for a path under two
 * waypoints, this stub accepts such a path.
 */
public class PathModifier implements IEntityModifier {
	private final Path mPath;
	private final IEntityModifierListener mEntityModifierListener;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	/** The time at which each leg ends. */
	private final float[] mLegEnds;
	private float mSecondsElapsed;
	/** The leg under way; -1 before the first update. */
	private int mLeg = -1;
	private boolean mFinished;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		this.mPath = pPath;
		this.mEntityModifierListener = pEntityModifierListener;
		this.mPathModifierListener = pPathModifierListener;
		this.mEaseFunction = pEaseFunction;
		final int legs = pPath.mCount - 1;
		final float length = pPath.getLength();
		this.mLegEnds = new float[Math.max(legs, 0)];
		float end = 0;
		for(int i = 0; i < legs; i++) {
			end += (length > 0) ? pDuration * pPath.getLegLength(i) / length : pDuration / legs;
			this.mLegEnds[i] = (i == legs - 1) ? pDuration : end;
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.mFinished) {
			return;
		}
		final int legs = this.mLegEnds.length;
		if(this.mLeg < 0) {
			this.mLeg = 0;
			// The path listener is called with no null check; AndEngine's PathModifier skips a
			// null one, so here one must be given.
			this.mPathModifierListener.onPathStarted(this, pEntity);
			if(legs > 0) {
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, 0);
			}
		}
		this.mSecondsElapsed += pSecondsElapsed;
		while(this.mLeg < legs && this.mSecondsElapsed >= this.mLegEnds[this.mLeg]) {
			this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mLeg);
			this.mLeg++;
			if(this.mLeg < legs) {
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, this.mLeg);
			}
		}
		final float[] x = this.mPath.mCoordinatesX;
		final float[] y = this.mPath.mCoordinatesY;
		if(this.mLeg == legs) {
			pEntity.setPosition(x[legs], y[legs]);
			this.mFinished = true;
			this.mPathModifierListener.onPathFinished(this, pEntity);
			if(this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierFinished(this, pEntity);
			}
		} else {
			final int i = this.mLeg;
			final float start = (i == 0) ? 0 : this.mLegEnds[i - 1];
			final float done = this.mEaseFunction.getPercentage(this.mSecondsElapsed - start, this.mLegEnds[i] - start);
			pEntity.setPosition(x[i] + (x[i + 1] - x[i]) * done, y[i] + (y[i + 1] - y[i]) * done);
		}
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mCount;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mCount] = pX;
			this.mCoordinatesY[this.mCount] = pY;
			this.mCount++;
			return this;
		}

		private float getLegLength(final int pLeg) {
			return (float) Math.hypot(this.mCoordinatesX[pLeg + 1] - this.mCoordinatesX[pLeg], this.mCoordinatesY[pLeg + 1] - this.mCoordinatesY[pLeg]);
		}

		private float getLength() {
			float length = 0;
			for(int i = 0; i < this.mCount - 1; i++) {
				length += this.getLegLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
