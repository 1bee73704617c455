/*
 * Plays the game through taps and time. A skewer tap moves the still head of the conveyer onto one
 * of three skewer lists. Three on a skewer are judged: a match scores and falls away, a mix goes
 * back onto the conveyer. Repeated matches speed up spawning, six waiting eyeballs start a
 * blinking warning, and eleven end the game. Most tests call skewerHead, which waits for the head
 * to stop, forces its type and taps a skewer, so each test picks the types that get judged.
 * Several write private counters by reflection to reach late states quickly.
 */
package com.syleno.games.casual.eyeballkebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.syleno.games.casual.eyeballkebab.constants.Values;
import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Skewer taps, judging, difficulty, the warning and game over. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTestBase {
	@Test
	public void skewerTapLightsTheSkewerAndPutsTheStillHeadOnIt() {
		// 3.2 s is past the first spawn interval, so at least two eyeballs are waiting.
		run(3.2);
		final EyeballSprite head = activity.eyeballStackArray.get(0);
		final EyeballSprite second = activity.eyeballStackArray.get(1);
		// Pressing lights the skewer (tile 1) but takes nothing. The eyeball only moves when the
		// touch is released.
		touchCentre(MotionEvent.ACTION_DOWN, activity.mButtonSkew2HitArea);
		assertEquals(1, activity.mButtonSkew2.getCurrentTileIndex());
		assertTrue(activity.skewer2StackArray.isEmpty());
		touchCentre(MotionEvent.ACTION_UP, activity.mButtonSkew2HitArea);
		assertEquals(0, activity.mButtonSkew2.getCurrentTileIndex());
		assertEquals(1, activity.skewer2StackArray.size());
		assertSame(head, activity.skewer2StackArray.get(0));
		assertSame(second, activity.eyeballStackArray.get(0));
		assertFalse(activity.soundSkewered.isPlaying());
		// The skewer sound starts only once the eyeball has reached the skewer, 0.6 s after the
		// tap.
		run(0.6);
		assertTrue(activity.soundSkewered.isPlaying());
		assertAt(Values.skewer2PathX, Values.skewerLvlPathY_1, head);
		assertAt(slot(1)[0], slot(1)[1], second);
	}

	@Test
	public void tapsOnAMovingHeadAFullSkewerOrAnEmptyConveyerTakeNothing() {
		// Eight seconds fills the conveyer so there are heads to spare.
		run(8);
		final EyeballSprite moving = skewerHead(activity.mButtonSkew1HitArea, 1);
		// One frame after the tap the new head is still moving onto slot 1, so this tap must be
		// refused.
		run(0.016);
		tap(activity.mButtonSkew1HitArea);
		assertEquals(1, activity.skewer1StackArray.size());
		assertTrue(activity.eyeballStackArray.get(0).isAnimating);

		skewerHead(activity.mButtonSkew1HitArea, 2);
		skewerHead(activity.mButtonSkew1HitArea, 3);
		final EyeballSprite head = activity.eyeballStackArray.get(0);
		// Waits for the new head to stop, so the only reason left to refuse the next tap is that
		// the skewer already holds three.
		while(head.isAnimating) {
			run(0.016);
		}
		assertEquals(3, activity.skewer1StackArray.size());
		tap(activity.mButtonSkew1HitArea);
		assertEquals(3, activity.skewer1StackArray.size());
		assertSame(head, activity.eyeballStackArray.get(0));
		assertSame(moving, activity.skewer1StackArray.get(0));

		// Empties the conveyer list directly to test a tap with nothing to take.
		activity.eyeballStackArray.clear();
		tap(activity.mButtonSkew2HitArea);
		assertTrue(activity.skewer2StackArray.isEmpty());
	}

	@Test
	public void aTouchThatSlidesOffStaysWithTheSkewerItStartedOn() {
		run(0.6);
		final EyeballSprite head = activity.eyeballStackArray.get(0);
		touchCentre(MotionEvent.ACTION_DOWN, activity.mButtonSkew1HitArea);
		// Sliding onto skewer 3 and lifting there still puts the head on skewer 1, and skewer 1's
		// light goes out on release.
		touchCentre(MotionEvent.ACTION_MOVE, activity.mButtonSkew3HitArea);
		touchCentre(MotionEvent.ACTION_UP, activity.mButtonSkew3HitArea);
		assertEquals(0, activity.mButtonSkew1.getCurrentTileIndex());
		assertSame(head, activity.skewer1StackArray.get(0));
		assertTrue(activity.skewer3StackArray.isEmpty());
	}

	@Test
	public void threeOfOneTypeFallAndScore() {
		run(5);
		// bottom is the first of the three, the lowest on the skewer, and it is followed until it
		// falls.
		final EyeballSprite bottom = skewerHead(activity.mButtonSkew3HitArea, 4);
		skewerHead(activity.mButtonSkew3HitArea, 4);
		skewerHead(activity.mButtonSkew3HitArea, 4);
		run(0.6);
		assertTrue(activity.skewer3StackArray.isEmpty());
		assertTrue(activity.soundWinCombo.isPlaying());
		assertEquals("SCORE: 100", this.<ChangeableText>field("mScoreText").getText());
		// One match takes 100 off the level-up counter here, from 1000 to 900.
		assertEquals(900, (int) this.<Integer>field("incrementalBeforeLevelUp"));
		run(1);
		// After a second the fallen eyeball sits one body height below the bottom of the stage.
		assertAt(Values.skewer3PathX, Values.stageHeight + bottom.getHeight(), bottom);
	}

	@Test
	public void threeMixedGoBackOntoTheConveyer() {
		run(5);
		final EyeballSprite first = skewerHead(activity.mButtonSkew1HitArea, 1);
		final EyeballSprite second = skewerHead(activity.mButtonSkew1HitArea, 2);
		final EyeballSprite third = skewerHead(activity.mButtonSkew1HitArea, 1);
		run(0.6);
		assertTrue(activity.skewer1StackArray.isEmpty());
		// The mixed three go back together and in their order, somewhere behind the head.
		final int back = activity.eyeballStackArray.indexOf(first);
		assertTrue(back > 0);
		assertSame(second, activity.eyeballStackArray.get(back + 1));
		assertSame(third, activity.eyeballStackArray.get(back + 2));
		assertTrue(activity.soundLose1Combo.isPlaying());
		assertEquals("SCORE: 0", this.<ChangeableText>field("mScoreText").getText());
		run(1);
		for(int i = 0; i < activity.eyeballStackArray.size(); i++) {
			// A second later every eyeball sits exactly on its own slot: index i on slot i+1.
			assertAt(slot(i + 1)[0], slot(i + 1)[1], activity.eyeballStackArray.get(i));
		}
	}

	@Test
	public void oneSentBackPastSlotElevenDocksIdleAsTheConveyerMovesUp() {
		run(1);
		set("eyeballTiming", 300);
		skewerHead(activity.mButtonSkew1HitArea, 1);
		skewerHead(activity.mButtonSkew1HitArea, 2);
		while(activity.eyeballStackArray.size() < 10) {
			run(0.016);
		}
		set("eyeballTiming", 100000);
		set("gameOverTiming", 0);
		final EyeballSprite last = skewerHead(activity.mButtonSkew1HitArea, 1);
		run(0.6);
		// The third, mixed tap sends all three back, and last ends at index 11, past slot eleven.
		assertEquals(11, activity.eyeballStackArray.indexOf(last));
		set("gameOverTiming", 0);
		skewerHead(activity.mButtonSkew2HitArea, 3);
		skewerHead(activity.mButtonSkew2HitArea, 3);
		run(1);
		// Two type-3 eyeballs taken off the conveyer move last up two places, to index 9 (slot
		// 10). It arrives there still, with currentAnimation 0.
		assertEquals(9, activity.eyeballStackArray.indexOf(last));
		assertAt(slot(10)[0], slot(10)[1], last);
		assertEquals(0, last.currentAnimation);
	}

	@Test
	public void everyTenthMatchSpeedsSpawningUpToAFloor() {
		run(13);
		set("incrementalBeforeLevelUp", 100);
		for(int i = 0; i < 3; i++) {
			skewerHead(activity.mButtonSkew1HitArea, 2);
		}
		run(0.6);
		// The level-up sets the interval to 1200 and refills the counter to 1000.
		assertEquals(1200, (int) this.<Integer>field("eyeballTiming"));
		assertEquals(1000, (int) this.<Integer>field("incrementalBeforeLevelUp"));
		set("incrementalBeforeLevelUp", 100);
		set("eyeballTiming", 300);
		for(int i = 0; i < 3; i++) {
			skewerHead(activity.mButtonSkew2HitArea, 3);
		}
		run(0.6);
		// Starting from 300, the level-up only brings the interval down to 100.
		assertEquals(100, (int) this.<Integer>field("eyeballTiming"));
	}

	@Test
	public void sixWaitingBlinkTheWarningWithTheHeartbeatAndFewerStopIt() {
		final Sprite warning = field("mWarningScreen");
		// Spawning alone brings the conveyer to six waiting eyeballs.
		while(activity.eyeballStackArray.size() < 6) {
			run(0.5);
		}
		boolean shown = false;
		boolean hidden = false;
		// 120 frames of 16 ms is about 1.9 s. The warning must show and then hide again within
		// that time, which means it blinks.
		for(int frame = 0; frame < 120; frame++) {
			run(0.016);
			shown |= warning.isVisible();
			hidden |= shown && !warning.isVisible();
		}
		assertTrue(shown && hidden);
		assertTrue(activity.soundLoseCombo.isPlaying());
		// Three eyeballs taken bring the count below six, and 0.9 s later both the warning and the
		// heartbeat sound have stopped.
		skewerHead(activity.mButtonSkew1HitArea, 1);
		skewerHead(activity.mButtonSkew2HitArea, 1);
		skewerHead(activity.mButtonSkew3HitArea, 1);
		run(0.9);
		assertFalse(warning.isVisible());
		assertFalse(activity.soundLoseCombo.isPlaying());
	}

	@Test
	public void elevenWaitingEndTheGameWithTheFinalScoreOverTheFrozenGame() {
		run(5);
		// A type-3 match first, so the final score reads 100 rather than 0.
		skewerHead(activity.mButtonSkew1HitArea, 3);
		skewerHead(activity.mButtonSkew1HitArea, 3);
		skewerHead(activity.mButtonSkew1HitArea, 3);
		while(!activity.scene.hasChildScene()) {
			// The conveyer never holds more than eleven before the game ends.
			assertTrue(activity.eyeballStackArray.size() <= 11);
			run(0.1);
		}
		assertSame(field("mGameOverScene"), activity.scene.getChildScene());
		assertEquals(11, activity.eyeballStackArray.size());
		assertFalse(activity.eyeballStackArray.get(10).isAnimating);
		assertFalse(activity.soundGameplayBg.isPlaying());
		assertTrue(activity.soundGameOver.isPlaying());
		assertEquals("Final Score: 100", this.<ChangeableText>field("mScoreFinalText").getText());
		// Ten more seconds add nothing, and a skewer tap is ignored: the game stays frozen under
		// the game-over menu.
		run(10);
		assertEquals(11, activity.eyeballStackArray.size());
		tap(activity.mButtonSkew1HitArea);
		assertTrue(activity.skewer1StackArray.isEmpty());
	}
}
