/*
 * Checks the settings screen under Robolectric. Progress is seeded before each test; the reset
 * button's confirmation dialog is answered both ways, and each of the two image buttons must open
 * its page.
 */
package com.cydazo.mylaboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.cydazo.mylaboratory.core.Player;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 10: resetting the progress, and the two links.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private SettingsActivity activity;

	@Before
	public void startWithProgress() {
		Player player = new Player(RuntimeEnvironment.getApplication());
		// addTry makes the seeded steam last in storage, so the reset has something to clear.
		player.addTry();
		player.addFoundElement("steam");
		activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	private void answerReset(int button) {
		// button1 opens the reset confirmation; the dialog is then read back as the latest one
		// shown.
		activity.findViewById(R.id.button1).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Runs any work the answer posted before the assertions read the stored progress.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void noKeepsTheProgressAndYesResetsItAndCloses() {
		// No comes first because yes finishes the activity; the same activity then answers yes.
		answerReset(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(new Player(activity).isAlreadyFoundElement("steam"));
		assertFalse(activity.isFinishing());

		answerReset(DialogInterface.BUTTON_POSITIVE);
		Player player = new Player(activity);
		// A reset goes back to the four starting elements and zero tries.
		assertEquals(Arrays.asList("air", "earth", "fire", "water"), player.getFoundElement());
		assertEquals(0, player.getTries());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookAndTwitterOpenTheirLinks() {
		// Each image button must start a VIEW intent for its page; each getNextStartedActivity
		// call takes one intent off the queue.
		activity.findViewById(R.id.imageView1).performClick();
		Intent facebook = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://www.facebook.com/samplepage", facebook.getDataString());

		activity.findViewById(R.id.imageView2).performClick();
		Intent twitter = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("https://twitter.com/samplehandle", twitter.getDataString());
	}
}
