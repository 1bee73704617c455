/*
 * Gives the game tests a shared fixture. Before each test it builds and sets up EyeKebabActivity
 * through Robolectric, then offers helpers that move the main looper's clock on, send touches to
 * the game's surface view, and read or write the activity's private fields by reflection. Time
 * only moves when run is called, so a test decides exactly how many frames pass between its steps.
 * slot turns a conveyer slot number into the coordinates held in Values, for position checks.
 */
package com.syleno.games.casual.eyeballkebab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syleno.games.casual.eyeballkebab.constants.Values;
import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches the game as Robolectric does, moves looper time on and touches the surface view. */
public abstract class GameTestBase {
	protected ActivityController<EyeKebabActivity> controller;
	protected EyeKebabActivity activity;

	@Before
	public void launch() {
		// setup() drives the activity through create, start and resume before any test step, so
		// the game is already running when a test begins.
		this.controller = Robolectric.buildActivity(EyeKebabActivity.class).setup();
		this.activity = this.controller.get();
	}

	protected void run(final double pSeconds) {
		// Seconds are turned into whole milliseconds by truncating: 0.016 gives 16 ms, about one
		// engine frame. run(0) only runs the tasks that are already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected void touch(final int pAction, final float pX, final float pY) {
		final View surface = this.activity.findViewById(R.id.gameViewId);
		final long now = SystemClock.uptimeMillis();
		// The down time and the event time are both now, and the last argument is the meta state.
		// The coordinates are in view pixels.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX, pY, 0));
	}

	protected void tap(final float pX, final float pY) {
		this.touch(MotionEvent.ACTION_DOWN, pX, pY);
		this.touch(MotionEvent.ACTION_UP, pX, pY);
	}

	protected void touchCentre(final int pAction, final Entity pArea) {
		// Aims at the entity's middle. For an entity at 100,200 of size 50 by 40 the touch lands
		// at 125,220.
		this.touch(pAction, pArea.getX() + pArea.getWidth() / 2, pArea.getY() + pArea.getHeight() / 2);
	}

	protected void tap(final Entity pArea) {
		this.touchCentre(MotionEvent.ACTION_DOWN, pArea);
		this.touchCentre(MotionEvent.ACTION_UP, pArea);
	}

	/** Taps the item at pIndex of a menu of pCount items, laid out in a centred column. */
	protected void tapMenuItem(final int pIndex, final int pCount) {
		// Assumes 60-pixel rows stacked and centred on a 480-high screen, tapped at x 400. With 4
		// items the column starts at (480-240)/2 = 120, so index 1 is tapped at 120+60+30 = 210,
		// the middle of its row.
		this.tap(400, (480 - 60 * pCount) / 2 + 60 * pIndex + 30);
	}

	/** Runs until the head of the conveyer is still, sets its type and taps the skewer area. */
	protected EyeballSprite skewerHead(final Entity pSkewerArea, final int pType) {
		// Waits 0.6 s so the head has stopped before the tap. The type is forced after that wait
		// so the test chooses what gets judged.
		this.run(0.6);
		final EyeballSprite head = this.activity.eyeballStackArray.get(0);
		head.type = pType;
		this.tap(pSkewerArea);
		return head;
	}

	/** The coordinates of conveyer slot pSlot (1 is the head). */
	protected static float[] slot(final int pSlot) {
		try {
			// The numbering runs backwards: slot 1 reads path11X and path11Y, and slot 11 reads
			// path1X and path1Y.
			final int path = 12 - pSlot;
			return new float[] { Values.class.getField("path" + path + "X").getFloat(null), Values.class.getField("path" + path + "Y").getFloat(null) };
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void assertAt(final float pX, final float pY, final Entity pEntity) {
		assertEquals(pX, pEntity.getX(), 0f);
		assertEquals(pY, pEntity.getY(), 0f);
	}

	@SuppressWarnings("unchecked")
	protected <T> T field(final String pName) {
		try {
			// Only fields declared on EyeKebabActivity itself are found, not inherited ones. A
			// wrong T is not caught here, because of the unchecked cast, but fails where the
			// caller uses the result.
			return (T) this.declared(pName).get(this.activity);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected void set(final String pName, final int pValue) {
		try {
			// The field must be an int. setInt then writes it straight into the running activity,
			// so the game sees the new value on its next frame.
			this.declared(pName).setInt(this.activity, pValue);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private Field declared(final String pName) throws NoSuchFieldException {
		final Field field = EyeKebabActivity.class.getDeclaredField(pName);
		field.setAccessible(true);
		return field;
	}
}
