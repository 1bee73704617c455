package com.syleno.games.casual.eyeballkebab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {
	@Test
	public void startsWithFirstEyeballsAndMusic() {
		View surface = activity.findViewById(R.id.gameViewId);
		System.out.println("surface " + surface.getWidth() + "x" + surface.getHeight() + " stage " + com.syleno.games.casual.eyeballkebab.constants.Values.stageWidth + "x" + com.syleno.games.casual.eyeballkebab.constants.Values.stageHeight);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
		int first = activity.eyeballStackArray.size();
		assertTrue(first == 1 || first == 2);
		assertTrue(activity.soundGameplayBg.isPlaying());
		run(8);
		System.out.println("after 8s " + activity.eyeballStackArray.size());
	}
}
