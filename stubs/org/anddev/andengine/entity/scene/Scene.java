/* Stand-in for AndEngine's Scene (see README): the root entity with touch areas and an optional
 * child scene that may take over updates and touches. Nothing is drawn. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mTouchAreaBindingEnabled;
	private Entity mBoundTouchArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(final SpriteBackground pBackground) {
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() { return this.mChildScene; }

	public boolean hasChildScene() { return this.mChildScene != null; }

	public void clearChildScene() {
		this.mChildScene = null;
	}

	/** Resets the update handlers and closes the child scene. */
	public void reset() {
		this.resetUpdateHandlers();
		this.clearChildScene();
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	/** With binding, the area that took a touch's down gets the rest of that touch. */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	/** A child scene sees the touch first and, when modal for touch, keeps it; else the last
	 * registered area under the touch that takes it wins. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if(this.mChildScene != null && (this.mChildScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)) {
			return true;
		}
		final int action = pSceneTouchEvent.getAction();
		final Entity bound = this.mBoundTouchArea;
		if(action != TouchEvent.ACTION_MOVE) {
			this.mBoundTouchArea = null;
		}
		if(this.mTouchAreaBindingEnabled && bound != null && action != TouchEvent.ACTION_DOWN) {
			return this.onAreaTouched(bound, pSceneTouchEvent);
		}
		for(int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final Entity area = this.mTouchAreas.get(i);
			if(area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.onAreaTouched(area, pSceneTouchEvent)) {
				if(action == TouchEvent.ACTION_DOWN) {
					this.mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	protected boolean onAreaTouched(final Entity pTouchArea, final TouchEvent pSceneTouchEvent) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pTouchArea.getX(), pSceneTouchEvent.getY() - pTouchArea.getY());
	}

	/** A child scene that is modal for updates freezes this scene: only the child runs. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if(childScene == null || !this.mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}
}
