/* Stand-in for AndEngine's IMenuItem (see README): an item of a MenuScene, known by its id. */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
