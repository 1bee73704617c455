/*
 * Checks pausing, the in-game menus, keys and the activity's lifecycle by sending key events,
 * surface taps and Robolectric lifecycle calls, then reading the scene, the conveyer list, the
 * sound flags and any started intents. A pause is recognised when the pause scene is the child
 * scene and the conveyer does not grow for five seconds. Menu items are tapped by index through
 * tapMenuItem, so the tests rely on its layout. The pause menu is treated as four items (resume,
 * reset, quit, more apps) and the game-over menu as three, with reset first.
 */
package com.syleno.games.casual.eyeballkebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Pause, the menus, keys, the activity's lifecycle, help and feedback. */
@RunWith(RobolectricTestRunner.class)
public class PauseAndMenuTest extends GameTestBase {
	private void key(final int pKeyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
	}

	private void assertPaused() {
		// assertSame checks identity: the pause menu must be the very scene held in mPauseScene.
		assertSame(field("mPauseScene"), activity.scene.getChildScene());
		final int waiting = activity.eyeballStackArray.size();
		// Five seconds is more than one spawn at the starting pace, so a conveyer that was still
		// running would have grown.
		run(5);
		assertEquals(waiting, activity.eyeballStackArray.size());
	}

	@Test
	public void pauseButtonFreezesTheGameUnderThePauseMenu() {
		final TiledSprite button = field("mButtonPausePlay");
		assertEquals(1, button.getCurrentTileIndex());
		tap(button);
		// Tile 1 shows while the game runs and tile 0 while it is paused.
		assertEquals(0, button.getCurrentTileIndex());
		assertPaused();
		// A second tap while the pause menu is up leaves the button on tile 0. Only the menu's
		// resume item restarts play.
		tap(button);
		assertEquals(0, button.getCurrentTileIndex());
	}

	@Test
	public void menuHomeAndBackKeysPauseAndBackWithAMenuUpCloses() {
		key(KeyEvent.KEYCODE_MENU);
		assertPaused();
		// Closes the menu directly, so each key is tried with no menu up.
		activity.scene.clearChildScene();
		key(KeyEvent.KEYCODE_HOME);
		assertPaused();
		activity.scene.clearChildScene();
		key(KeyEvent.KEYCODE_BACK);
		assertPaused();
		assertFalse(activity.isFinishing());
		// Back pressed while the pause menu is up finishes the activity, whereas the first Back
		// only paused the game.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingPausesGameAndMusicComingBackPlaysMusicAndDestroyReleasesIt() {
		controller.pause();
		assertFalse(activity.soundGameplayBg.isPlaying());
		// Coming back starts the music again, yet the game stays frozen under the pause menu, as
		// assertPaused shows next.
		controller.resume();
		assertTrue(activity.soundGameplayBg.isPlaying());
		assertPaused();
		controller.pause().stop().destroy();
		assertTrue(activity.soundGameplayBg.isReleased());
	}

	@Test
	public void resumeClosesTheMenuAndSetsThePauseButtonRunning() {
		final TiledSprite button = field("mButtonPausePlay");
		tap(button);
		// Item 0 of the four is resume.
		tapMenuItem(0, 4);
		assertNull(activity.scene.getChildScene());
		assertEquals(1, button.getCurrentTileIndex());
		final int waiting = activity.eyeballStackArray.size();
		// 2.5 s is just over one spawn interval, so exactly one new eyeball proves the conveyer
		// runs again.
		run(2.5);
		assertEquals(waiting + 1, activity.eyeballStackArray.size());
	}

	private void assertResetAndPlaying() {
		assertNull(activity.scene.getChildScene());
		final int first = activity.eyeballStackArray.size();
		assertTrue(first == 1 || first == 2);
		assertTrue(activity.skewer1StackArray.isEmpty());
		// The spawn interval must be back at its starting value, whatever level the old game had
		// reached.
		assertEquals(2000, (int) this.<Integer>field("eyeballTiming"));
		assertTrue(activity.soundGameplayBg.isPlaying());
		run(3.3);
		assertEquals(first + 1, activity.eyeballStackArray.size());
		assertEquals("SCORE: 0", this.<ChangeableText>field("mScoreText").getText());
	}

	@Test
	public void resetFromThePauseMenuStartsANewGame() {
		// Five seconds fills the conveyer first. Three type-2 eyeballs on skewer 1 make a match
		// worth 100, and one left on skewer 2 gives the reset something to clear.
		run(5);
		for(int i = 0; i < 3; i++) {
			skewerHead(activity.mButtonSkew1HitArea, 2);
		}
		skewerHead(activity.mButtonSkew2HitArea, 1);
		run(0.6);
		// Copies the list before the reset, so the test can show that none of the old eyeballs
		// come back.
		final ArrayList<EyeballSprite> old = new ArrayList<EyeballSprite>(activity.eyeballStackArray);
		assertEquals(100, (int) this.<Integer>field("scoreDisplay"));
		final TiledSprite button = field("mButtonPausePlay");
		tap(button);
		tapMenuItem(1, 4);
		assertTrue(activity.skewer2StackArray.isEmpty());
		for(final EyeballSprite eyeball : old) {
			assertFalse(activity.eyeballStackArray.contains(eyeball));
		}
		assertResetAndPlaying();
		assertEquals(1, button.getCurrentTileIndex());
	}

	@Test
	public void resetFromGameOverStartsANewGame() {
		// With no skewering, the conveyer fills until the game-over menu appears.
		while(!activity.scene.hasChildScene()) {
			run(1);
		}
		assertSame(field("mGameOverScene"), activity.scene.getChildScene());
		// Item 0 of the three game-over items is reset.
		tapMenuItem(0, 3);
		assertResetAndPlaying();
	}

	@Test
	public void quitFinishesTheActivity() {
		key(KeyEvent.KEYCODE_MENU);
		// Item 2 is quit.
		tapMenuItem(2, 4);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsOpensThePublishersMarketSearch() {
		key(KeyEvent.KEYCODE_MENU);
		// Item 3 opens the store search.
		tapMenuItem(3, 4);
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:sample.publisher", intent.getDataString());
	}

	@Test
	public void helpButtonShowsTheInstructions() {
		((ViewGroup) activity.findViewById(R.id.gameViewId).getParent()).getChildAt(2).performClick();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.instructions_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.instructions_msg), shadowOf(dialog).getMessage());
	}

	@Test
	public void feedbackButtonSendsMailOrCloses() {
		final ViewGroup layout = (ViewGroup) activity.findViewById(R.id.gameViewId).getParent();
		layout.getChildAt(3).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.fdbk_title), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// run(0) lets the tasks posted by the click run before the started intent is read.
		run(0);
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto", intent.getData().getScheme());
		assertEquals("support@games-studio.example", intent.getData().getSchemeSpecificPart());
		assertEquals("Eye kebab Support", intent.getStringExtra(Intent.EXTRA_SUBJECT));

		layout.getChildAt(3).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog, so no activity is started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(0);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
