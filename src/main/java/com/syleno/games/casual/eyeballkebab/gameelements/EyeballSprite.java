/*
 * Moves one eyeball sprite through the game's conveyer, skewer and removal animations using
 * AndEngine PathModifiers eased with sine in-out. Conveyer slots map to Values path points in
 * reverse order: slot 1 docks at path11, slot 11 at path1, and slot 12 or any other value at
 * path0. Each frame, onManagedUpdate compares currentConveyerPosition with the public
 * conveyerPositionToUpdate. When they differ, the sprite is not animating and is not marked 5000
 * (off the conveyer), it starts a short path to the target slot. Every path's finish callback
 * clears isAnimating and sets the idle animation, and conveyer paths also copy the target slot
 * into currentConveyerPosition. The expected order is startFromConveyer, then optional slot
 * changes, then goToSkewer from the end slot, followed by animationGoBackToConveyer or
 * animationDisappear, which posts the scene detach to the activity's update thread.
 */
package com.syleno.games.casual.eyeballkebab.gameelements;

import com.syleno.games.casual.eyeballkebab.EyeKebabActivity;
import com.syleno.games.casual.eyeballkebab.constants.CoreUtils;
import com.syleno.games.casual.eyeballkebab.constants.Values;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.IPathModifierListener;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

/**
 * Holds one eyeball's type, slot and animation state and builds each path it follows; every move
 * lasts 0.5 s except the disappear drop, which lasts 0.8 to 1 s.
 */
public class EyeballSprite extends AnimatedSprite {

	/*
	 * semi-constants-----------------------------
	 */

	public static final int EYE_TYPE1 = 1;
	public static final int EYE_TYPE2 = 2;
	public static final int EYE_TYPE3 = 3;
	public static final int EYE_TYPE4 = 4;
	public static final int EYE_TYPE5 = 5;

	/*
	 * member variables----------------------------
	 */
	public int type;

	/**
	 * Used for the lift height in goToSkewer and for the off-stage drop target in
	 * animationDisappear.
	 */
	private int stageHeight;
	private static final int ANIMATION_IDLE = 0;
	private static final int ANIMATION_GOING_TO_CONVEYER = 1;
	private static final int ANIMATION_GOING_TO_SKEWER = 2;
	private static final int ANIMATION_GOING_BACK_TO_CONVEYER = 4;
	private static final int ANIMATION_DISAPPEAR = 5;

	/**
	 * Slot 0 means resting at path0, 1 to 12 are conveyer slots, and 5000 marks an eyeball that is
	 * on or leaving a skewer, which onManagedUpdate will not dock.
	 */
	public int id = 0;
	public int currentConveyerPosition = 0;
	/**
	 * Target slot; whenever it differs from currentConveyerPosition while nothing is animating,
	 * the next frame starts a docking move toward it.
	 */
	public int conveyerPositionToUpdate = 0;
	/**
	 * Each finished path resets this to idle, which the existing callback comments say collisions
	 * depend on.
	 */
	public int currentAnimation = ANIMATION_IDLE;
	/**
	 * True while a path runs; it blocks new docking moves in onManagedUpdate and new paths in
	 * startFromConveyer and animationGoBackToConveyer.
	 */
	public boolean isAnimating = false;
	public boolean matchedDisappear = false;

	/**
	 * Each path is rebuilt by the call that uses it, so these fields only hold the most recent
	 * path of each kind.
	 */
	private PathModifier.Path pathPatternGoToConveyer;
	private PathModifier.Path pathPatternGotoSkewer;
	private PathModifier.Path pathDisappear;
	private PathModifier.Path pathReturn;

	/**
	 * The skewer target is kept after goToSkewer so animationGoBackToConveyer can start from it
	 * and animationDisappear can pick its duration from the level.
	 */
	private float skewerPositionX = 0;
	private float skewerPositionY = 0;
	/**
	 * Stays 0 until goToSkewer receives a Y of 1 to 3, so animationDisappear falls back to a 1 s
	 * drop.
	 */
	private int levelYPositionSkewer = 0;

	// reference to class
	public EyeKebabActivity parentReference;

	/* constructor 1----------------------------- */
	public EyeballSprite(float pX, float pY, float pTileWidth,
			float pTileHeight, TiledTextureRegion pTiledTextureRegion,
			int stageWidth, int stageHeight, EyeKebabActivity parentReference) {
		// The four constructors differ only in which AnimatedSprite constructor they call; each
		// then stores the stage height and activity and runs the shared setup, so any new setup
		// belongs in initializeEyeballSprite.
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);

		this.stageHeight = stageHeight;

		this.parentReference = parentReference;

		initializeEyeballSprite();
	}

	/* constructor 2----------------------------- */
	public EyeballSprite(float pX, float pY, float pTileWidth,
			float pTileHeight, TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer, int stageWidth,
			int stageHeight, EyeKebabActivity parentReference) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion,
				pRectangleVertexBuffer);
		this.stageHeight = stageHeight;

		this.parentReference = parentReference;

		initializeEyeballSprite();
	}

	/* constructor 3----------------------------- */
	public EyeballSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion, int stageWidth,
			int stageHeight, EyeKebabActivity parentReference) {
		super(pX, pY, pTiledTextureRegion);
		this.stageHeight = stageHeight;

		this.parentReference = parentReference;

		initializeEyeballSprite();
	}

	/* constructor 4----------------------------- */
	public EyeballSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer, int stageWidth,
			int stageHeight, EyeKebabActivity parentReference) {
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);

		this.stageHeight = stageHeight;

		this.parentReference = parentReference;

		initializeEyeballSprite();
	}

	/* initializeEyeballSprite----------------------------- */
	private void initializeEyeballSprite() {
		// predict positions from the eyeball path
		CoreUtils.predictPathPositions(this);

	}

	/* goToSkewer----------------------------- */
	public void goToSkewer(int positionX, int positionY) {

		// 5000 is the off-conveyer marker: onManagedUpdate skips docking while it is set, so the
		// slot logic cannot pull the eyeball off the skewer mid-flight.
		this.currentAnimation = ANIMATION_GOING_TO_SKEWER;
		this.currentConveyerPosition = 5000;

		/* initialize location values */
		// xLocation
		switch (positionX) {
		// Only 1 to 3 are mapped; any other value keeps the X from an earlier call, which is 0 on
		// a fresh sprite.
		case 1:
			skewerPositionX = Values.skewer1PathX;
			break;

		case 2:
			skewerPositionX = Values.skewer2PathX;
			break;

		case 3:
			skewerPositionX = Values.skewer3PathX;
			break;
		}

		// yLocation
		switch (positionY) {
		// As with X, values outside 1 to 3 keep the previous Y and level.
		case 1:
			skewerPositionY = Values.skewerLvlPathY_1;
			levelYPositionSkewer = 1;
			break;

		case 2:
			skewerPositionY = Values.skewerLvlPathY_2;
			levelYPositionSkewer = 2;
			break;

		case 3:
			skewerPositionY = Values.skewerLvlPathY_3;
			levelYPositionSkewer = 3;
			break;
		}

		// The sideways move runs near the top of the stage: with stageHeight 800 this is y = 8.
		final float heightEyeLimit = 0.01f * stageHeight;

		// initPathModifier: lift from the conveyer end, move over the skewer,
		// then drop onto it
		pathPatternGotoSkewer = new Path(4).to(Values.path11X, Values.path11Y)
				.to(Values.path11X, heightEyeLimit)
				.to(skewerPositionX, heightEyeLimit)
				.to(skewerPositionX, skewerPositionY);

		// Set before registering, unlike the conveyer paths; this method does not check for a
		// running path, so calling it mid-move stacks a second modifier on the sprite.
		isAnimating = true;

		this.registerEntityModifier(new PathModifier(0.5f,
				pathPatternGotoSkewer, null, new IPathModifierListener() {
					@Override
					public void onPathStarted(PathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier,
							IEntity pEntity) {
						// The eyeball keeps currentConveyerPosition at 5000 after landing, so it
						// stays on the skewer until another call moves it.
						isAnimating = false;
						// sound
						parentReference.soundSkewered.play();
						// assign after skewed an idle animation for collisions
						// to work
						currentAnimation = ANIMATION_IDLE;
					}
				}, EaseSineInOut.getInstance()));
	}

	/* finish matched skewering end of stack ----------------------------- */
	public void animationDisappear() {

		/* drop the eyeball below the stage -----------------------------------------*/
		final float heightEyeLimit = stageHeight + this.getHeight();

		// initialize pathDisappear
		pathDisappear = new Path(2).to(getX(), getY()).to(getX(),
				heightEyeLimit);

		// The 5000 marker stops any docking move during the fall, and the sprite is detached when
		// the path ends, so it never returns to the conveyer.
		isAnimating = true;
		this.currentConveyerPosition = 5000;
		this.currentAnimation = ANIMATION_DISAPPEAR;

		// Lower skewer levels fall faster: level 1 takes 0.8 s, level 2 takes 0.9 s, and level 3
		// or an unset level takes 1 s. With stageHeight 800 and height 64, the target is y = 864,
		// just below the visible stage.
		float durationChanger = 1f;

		switch (levelYPositionSkewer) {
		case 1:
			durationChanger = 0.8f;
			break;

		case 2:
			durationChanger = 0.9f;
			break;

		case 3:
			durationChanger = 1f;
			break;
		}

		this.registerEntityModifier(new PathModifier(durationChanger,
				pathDisappear, null, new IPathModifierListener() {
					@Override
					public void onPathStarted(PathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier,
							IEntity pEntity) {

						isAnimating = false;
						// The detach is posted rather than done here, so the scene's child list
						// does not change inside the modifier callback. Modifiers and update
						// handlers are cleared first so nothing keeps driving the detached sprite.
						parentReference.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								EyeballSprite.this.clearEntityModifiers();
								EyeballSprite.this.clearUpdateHandlers();
								parentReference.scene.detachChild(EyeballSprite.this);
							}
						});

					}
				}, EaseSineInOut.getInstance()));
	}

	/* removeMe---------------------------------------- */
	public void removeMe() {
		// Only detaches, posted to the update thread like the disappear path; modifiers and update
		// handlers stay registered on the sprite.
		parentReference.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				parentReference.scene.detachChild(EyeballSprite.this);

			}
		});

	}

	/* startFromConveyer------------------------------------------------------- */
	public void startFromConveyer(int startPosition) {
		// position eyeball at the conveyer start
		this.setPosition(Values.path0X, Values.path0Y);
		// update states
		currentAnimation = ANIMATION_GOING_TO_CONVEYER;
		// currentConveyerPosition is reset to 0 (path0) so that it differs from the target until
		// the path's finish callback copies the target in.
		conveyerPositionToUpdate = startPosition;
		currentConveyerPosition = 0;

		// build the path to the target conveyer slot
		switch (conveyerPositionToUpdate) {

		// The paths follow the conveyer from path0 and stop at the slot's point. For example, slot
		// 3 goes path0, path5, path7, path9; slot 6 goes path0, path5, path6; slots 7 to 11 go
		// straight from path0 to a single point.
		case 1:
			pathPatternGoToConveyer = new Path(4).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path11X, Values.path11Y);
			break;
		case 2:
			pathPatternGoToConveyer = new Path(4).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path10X, Values.path10Y);
			break;
		case 3:
			pathPatternGoToConveyer = new Path(4).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path9X, Values.path9Y);
			break;
		case 4:
			pathPatternGoToConveyer = new Path(4).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path8X, Values.path8Y);
			break;
		case 5:
			pathPatternGoToConveyer = new Path(3).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y);
			break;
		case 6:
			pathPatternGoToConveyer = new Path(3).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path6X, Values.path6Y);
			break;
		case 7:
			pathPatternGoToConveyer = new Path(2).to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y);
			break;
		case 8:
			pathPatternGoToConveyer = new Path(2).to(Values.path0X, Values.path0Y)
					.to(Values.path4X, Values.path4Y);
			break;
		case 9:
			pathPatternGoToConveyer = new Path(2).to(Values.path0X, Values.path0Y)
					.to(Values.path3X, Values.path3Y);
			break;
		case 10:
			pathPatternGoToConveyer = new Path(2).to(Values.path0X, Values.path0Y)
					.to(Values.path2X, Values.path2Y);
			break;
		case 11:
			pathPatternGoToConveyer = new Path(2).to(Values.path0X, Values.path0Y)
					.to(Values.path1X, Values.path1Y);
			break;
		case 12:
			// Slot 12 gets no path and the eyeball simply sits at path0. Because current is 0 and
			// the target is 12, the next free frame calls updatePositionOnConveyer, which makes a
			// zero-length move to path0 and records slot 12.
			setPosition(Values.path0X, Values.path0Y);
			break;

		default:
			setPosition(Values.path0X, Values.path0Y);
			break;
		}

		// A path is registered only when none is running and the slot is below 12. isAnimating is
		// set in onPathStarted instead of here, so it turns true only once the modifier first
		// runs.
		if (!isAnimating) {
			if (conveyerPositionToUpdate < 12) {
				this.registerEntityModifier(new PathModifier(0.5f,
						pathPatternGoToConveyer, null,
						new IPathModifierListener() {
							@Override
							public void onPathStarted(
									PathModifier pPathModifier,
									IEntity pEntity) {
								isAnimating = true;
							}

							@Override
							public void onPathWaypointStarted(
									PathModifier pPathModifier,
									IEntity pEntity, int pWaypointIndex) {
							}

							@Override
							public void onPathWaypointFinished(
									PathModifier pPathModifier,
									IEntity pEntity, int pWaypointIndex) {
							}

							@Override
							public void onPathFinished(
									PathModifier pPathModifier,
									IEntity pEntity) {
								isAnimating = false;
								currentConveyerPosition = conveyerPositionToUpdate;
								// assign after bounce an idle animation for
								// collisions to work
								currentAnimation = ANIMATION_IDLE;
							}
						}, EaseSineInOut.getInstance()));
			}
		}

	}

	public void animationGoBackToConveyer(int startPosition) {
		// update states
		currentAnimation = ANIMATION_GOING_BACK_TO_CONVEYER;
		// currentConveyerPosition is not reset here, so after goToSkewer it stays 5000 and
		// onManagedUpdate leaves the eyeball alone until this path ends. Slot 12 and higher get
		// no path: the switch puts them at path0 and resets it to 0, so they are docked from there.
		conveyerPositionToUpdate = startPosition;

		// Lifting to minus the sprite's height takes it fully above the top edge; with a height of
		// 64 the lift ends at y = -64.
		final float heightEyeLimit = -this.getHeight();

		// lift off the skewer above the stage, then follow the conveyer path
		switch (conveyerPositionToUpdate) {

		case 1:
			// Every return path starts from the stored skewer point, not from getX/getY, then
			// rises off-stage, re-enters at path0 and follows the same conveyer points as
			// startFromConveyer. For example, slot 8 goes skewer, lift, path0, path4.
			pathReturn = new Path(6).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path11X, Values.path11Y);
			break;
		case 2:
			pathReturn = new Path(6).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path10X, Values.path10Y);
			break;
		case 3:
			pathReturn = new Path(6).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path9X, Values.path9Y);
			break;
		case 4:
			pathReturn = new Path(6).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y)
					.to(Values.path8X, Values.path8Y);
			break;
		case 5:
			pathReturn = new Path(5).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path7X, Values.path7Y);
			break;
		case 6:
			pathReturn = new Path(5).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y)
					.to(Values.path6X, Values.path6Y);
			break;
		case 7:
			pathReturn = new Path(4).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path5X, Values.path5Y);
			break;
		case 8:
			pathReturn = new Path(4).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path4X, Values.path4Y);
			break;
		case 9:
			pathReturn = new Path(4).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path3X, Values.path3Y);
			break;
		case 10:
			pathReturn = new Path(4).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path2X, Values.path2Y);
			break;
		case 11:
			pathReturn = new Path(4).to(skewerPositionX, skewerPositionY)
					.to(skewerPositionX, heightEyeLimit)
					.to(Values.path0X, Values.path0Y)
					.to(Values.path1X, Values.path1Y);
			break;
		case 12:
			setPosition(Values.path0X, Values.path0Y);
			currentConveyerPosition = 0;
			break;

		default:
			setPosition(Values.path0X, Values.path0Y);
			currentConveyerPosition = 0;
			break;
		}

		// Same guard as in startFromConveyer. If a path is already running, nothing is registered,
		// and the eyeball keeps the 5000 marker set by goToSkewer, so onManagedUpdate will not
		// dock it either.
		if (!isAnimating) {
			if (conveyerPositionToUpdate < 12) {
				this.registerEntityModifier(new PathModifier(0.5f,
						pathReturn, null, new IPathModifierListener() {
							@Override
							public void onPathStarted(
									PathModifier pPathModifier,
									IEntity pEntity) {
								isAnimating = true;
							}

							@Override
							public void onPathWaypointStarted(
									PathModifier pPathModifier,
									IEntity pEntity, int pWaypointIndex) {
							}

							@Override
							public void onPathWaypointFinished(
									PathModifier pPathModifier,
									IEntity pEntity, int pWaypointIndex) {
							}

							@Override
							public void onPathFinished(
									PathModifier pPathModifier,
									IEntity pEntity) {
								isAnimating = false;
								currentConveyerPosition = conveyerPositionToUpdate;
								// assign after bounce an idle animation for
								// collisions to work
								currentAnimation = ANIMATION_IDLE;
							}
						}, EaseSineInOut.getInstance()));
			}
		}

	}

	/* updatePositionOnConveyer ----------------------------------- */
	private void updatePositionOnConveyer() {

		// Both values start at 0 but every switch branch assigns them, including default.
		float dockingPositionX = 0;
		float dockingPositionY = 0;

		// Slot n for n from 1 to 11 docks at path(12 - n), for example slot 4 at path8; slot 12
		// and any other value dock at path0.
		switch (conveyerPositionToUpdate) {

		case 1:

			dockingPositionX = Values.path11X;
			dockingPositionY = Values.path11Y;

			break;
		case 2:

			dockingPositionX = Values.path10X;
			dockingPositionY = Values.path10Y;

			break;
		case 3:

			dockingPositionX = Values.path9X;
			dockingPositionY = Values.path9Y;

			break;
		case 4:

			dockingPositionX = Values.path8X;
			dockingPositionY = Values.path8Y;

			break;
		case 5:

			dockingPositionX = Values.path7X;
			dockingPositionY = Values.path7Y;

			break;
		case 6:

			dockingPositionX = Values.path6X;
			dockingPositionY = Values.path6Y;

			break;
		case 7:

			dockingPositionX = Values.path5X;
			dockingPositionY = Values.path5Y;

			break;
		case 8:

			dockingPositionX = Values.path4X;
			dockingPositionY = Values.path4Y;

			break;
		case 9:

			dockingPositionX = Values.path3X;
			dockingPositionY = Values.path3Y;

			break;
		case 10:

			dockingPositionX = Values.path2X;
			dockingPositionY = Values.path2Y;

			break;
		case 11:

			dockingPositionX = Values.path1X;
			dockingPositionY = Values.path1Y;

			break;
		case 12:

			dockingPositionX = Values.path0X;
			dockingPositionY = Values.path0Y;

			break;

		default:

			dockingPositionX = Values.path0X;
			dockingPositionY = Values.path0Y;

			break;
		}

		// initialize pathPatternGoToConveyer
		if (currentConveyerPosition > 7 && currentConveyerPosition < 12
				&& conveyerPositionToUpdate > 6) {
			pathPatternGoToConveyer = new Path(2).to(this.getX(), this.getY())
					.to(dockingPositionX, dockingPositionY);
		} else if (currentConveyerPosition > 0 && currentConveyerPosition < 5
				&& conveyerPositionToUpdate < 6) {
			pathPatternGoToConveyer = new Path(2).to(this.getX(), this.getY())
					.to(dockingPositionX, dockingPositionY);
		} else {
			pathPatternGoToConveyer = new Path(2).to(this.getX(), this.getY())
					.to(dockingPositionX, dockingPositionY);
		}

		// Set before registering so that the following frames, which run before onPathStarted
		// could fire, do not start a second docking move.
		isAnimating = true;

		this.registerEntityModifier(new PathModifier(0.5f,
				pathPatternGoToConveyer, null, new IPathModifierListener() {
					@Override
					public void onPathStarted(PathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier,
							IEntity pEntity) {
						// Unlike the skewer path, this copies the target slot so that
						// onManagedUpdate sees the two positions equal and stops requesting moves.
						isAnimating = false;
						currentConveyerPosition = conveyerPositionToUpdate;
						// idle, as after the other conveyer paths, for collisions to work
						currentAnimation = ANIMATION_IDLE;
					}
				}, EaseSineInOut.getInstance()));

	}

	/* onManagedUpdate--------------------------------------- */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// action every secondsElapsed
		super.onManagedUpdate(pSecondsElapsed);

		// The base update runs first, so registered modifiers advance and may fire their callbacks
		// before this comparison.
		if (this.currentConveyerPosition == this.conveyerPositionToUpdate) {
			// after animated. Do nothing
		} else {
			// A move starts only when the slots differ, no path is running, and the eyeball is not
			// marked as off the conveyer. For example, with current 3, target 2 and isAnimating
			// false, the sprite slides from path9 to path10.
			if (!isAnimating && this.currentConveyerPosition != 5000) {
				updatePositionOnConveyer();
			}
		}

		// depth sorting
		if (this.currentConveyerPosition == 1) {
			// Called on every frame the eyeball sits in slot 1, not just once when it arrives.
			parentReference.scene.setHighestDepthEyeball0(EyeballSprite.this);
		}

	}

	/**
	 * Restores the target slot's docking point, using the same slot-to-point map as
	 * updatePositionOnConveyer, when either coordinate is NaN. It then clears isAnimating in every
	 * case, NaN or not, so onManagedUpdate may start a docking move again.
	 */
	private void checkNaN(){
		
		// For example, target slot 3 with a NaN X puts the sprite at path9.
		switch (conveyerPositionToUpdate) {
		
		case 1:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path11X, Values.path11Y);
			}
			isAnimating = false;
			break;
		case 2:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path10X, Values.path10Y);
			}
			isAnimating = false;
			break;
		case 3:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path9X, Values.path9Y);
			}
			isAnimating = false;
			break;
		case 4:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path8X, Values.path8Y);
			}
			isAnimating = false;
			break;
		case 5:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path7X, Values.path7Y);
			}
			isAnimating = false;
			break;
		case 6:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path6X, Values.path6Y);
			}
			isAnimating = false;
			break;
		case 7:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path5X, Values.path5Y);
			}
			isAnimating = false;
			break;
		case 8:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path4X, Values.path4Y);
			}
			isAnimating = false;
			break;
		case 9:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path3X, Values.path3Y);
			}
			isAnimating = false;
			break;
		case 10:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path2X, Values.path2Y);
			}
			isAnimating = false;
			break;
		case 11:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
			setPosition(Values.path1X, Values.path1Y);
			}
			isAnimating = false;
			break;
		case 12:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
				setPosition(Values.path0X, Values.path0Y);
				}
			isAnimating = false;
			break;
			
		default:
			if(Float.isNaN(getX()) || Float.isNaN(getY())){
				setPosition(Values.path0X, Values.path0Y);
				}
			isAnimating = false;
			break;
		}
	}
	
}
