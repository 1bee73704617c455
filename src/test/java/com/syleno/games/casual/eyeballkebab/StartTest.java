/*
 * Checks the state just after launch and the pace of the conveyer. At start there are one or two
 * eyeballs, music is playing, the score is zero and the progress bar is hidden. After that, new
 * eyeballs arrive one per interval and each settles on its own slot.
 */
package com.syleno.games.casual.eyeballkebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start and the conveyer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {
	@Test
	public void startDealsTheFirstEyeballsPlaysMusicAndHidesTheProgressBar() {
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		final int first = activity.eyeballStackArray.size();
		assertTrue(first == 1 || first == 2);
		assertTrue(activity.soundGameplayBg.isPlaying());
		assertEquals("SCORE: 0", this.<org.anddev.andengine.entity.text.ChangeableText>field("mScoreText").getText());
	}

	@Test
	public void conveyerSpawnsEveryHundredFiftyFramesAndSettlesEachOnItsSlot() {
		final int first = activity.eyeballStackArray.size();
		// 150 frames of 16 ms is 2.4 s. Checking at 2.3 s and again at 2.5 s brackets the spawn.
		run(2.3);
		assertEquals(first, activity.eyeballStackArray.size());
		run(0.2);
		assertEquals(first + 1, activity.eyeballStackArray.size());
		assertTrue(activity.soundConveyerSuck.isPlaying());
		// At 8 s in total, spawns have come at 2.4, 4.8 and 7.2 s, which makes three new ones.
		run(5.5);
		assertEquals(first + 3, activity.eyeballStackArray.size());
		for(int i = 0; i < activity.eyeballStackArray.size(); i++) {
			final EyeballSprite eyeball = activity.eyeballStackArray.get(i);
			assertFalse(eyeball.isAnimating);
			// currentConveyerPosition counts from 1, the head.
			assertEquals(i + 1, eyeball.currentConveyerPosition);
			assertAt(slot(i + 1)[0], slot(i + 1)[1], eyeball);
		}
	}
}
