/* Stand-in for AndEngine's IEntityModifier (see README): changes an entity over time. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	public interface IEntityModifierListener {
		void onModifierFinished(IEntityModifier pEntityModifier, IEntity pEntity);
	}
}
