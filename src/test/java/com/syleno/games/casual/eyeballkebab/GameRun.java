package com.syleno.games.casual.eyeballkebab;

import com.syleno.games.casual.eyeballkebab.gameelements.EyeballSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game (README: mvn -B test -Dtest=GameRun -Dseconds=N) and lets it run, printing the
 * conveyer, skewers and score once a second. Not one of the tests: surefire only runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun extends GameTestBase {
	@Test
	public void play() {
		final int seconds = Integer.getInteger("seconds", 30);
		for(int second = 0; second <= seconds; second++) {
			final StringBuilder line = new StringBuilder("t=" + second + "s conveyer:");
			for(final EyeballSprite eyeball : this.activity.eyeballStackArray) {
				line.append(String.format(" [type %d at %.0f,%.0f%s]", eyeball.type, eyeball.getX(), eyeball.getY(), eyeball.isAnimating ? " moving" : ""));
			}
			line.append(" | skewers " + this.activity.skewer1StackArray.size() + "/" + this.activity.skewer2StackArray.size() + "/" + this.activity.skewer3StackArray.size());
			line.append(" | " + this.<org.anddev.andengine.entity.text.ChangeableText>field("mScoreText").getText());
			line.append(this.activity.scene.hasChildScene() ? " | menu up" : "");
			System.out.println(line);
			this.run(1);
		}
	}
}
