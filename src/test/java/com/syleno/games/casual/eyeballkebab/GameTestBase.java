package com.syleno.games.casual.eyeballkebab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
		this.controller = Robolectric.buildActivity(EyeKebabActivity.class).setup();
		this.activity = this.controller.get();
	}

	protected void run(final double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	protected void touch(final int pAction, final float pX, final float pY) {
		final View surface = this.activity.findViewById(R.id.gameViewId);
		final long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pX, pY, 0));
	}

	protected void tap(final float pX, final float pY) {
		this.touch(MotionEvent.ACTION_DOWN, pX, pY);
		this.touch(MotionEvent.ACTION_UP, pX, pY);
	}

	protected void tap(final Entity pArea) {
		this.tap(pArea.getX() + pArea.getWidth() / 2, pArea.getY() + pArea.getHeight() / 2);
	}

	@SuppressWarnings("unchecked")
	protected <T> T field(final String pName) {
		try {
			final Field field = EyeKebabActivity.class.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(this.activity);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
