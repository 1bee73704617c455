/* Stand-in for AndEngine's IEntity (see README): what the scene graph and modifiers call on an entity. */
package org.anddev.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);

	int getZIndex();

	void setZIndex(int pZIndex);

	void onUpdate(float pSecondsElapsed);
}
