/*
 * Checks the launcher under Robolectric: each of its three buttons starts the expected activity,
 * the play button uses the shared font, and the options menu's settings item opens the settings
 * screen.
 */
package com.cydazo.mylaboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Job 1: the launcher's menu opens each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLaboratoryTest {

	private Intent clickAndGetStarted(MyLaboratory activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		// getNextStartedActivity takes the next started intent off the queue, so each click is
		// checked against its own intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuButtonsAndOptionsItemOpenTheirScreens() {
		MyLaboratory activity = Robolectric.buildActivity(MyLaboratory.class).setup().get();

		Button play = (Button) activity.findViewById(R.id.button2);
		assertEquals("Play", play.getText().toString());
		// assertSame, not assertEquals: the button must hold the very Typeface that customFont
		// caches.
		assertSame(MyLaboratory.customFont(activity), play.getTypeface());

		assertEquals(BoardActivity.class.getName(), clickAndGetStarted(activity, R.id.button2).getComponent().getClassName());
		assertEquals(StoriesActivity.class.getName(), clickAndGetStarted(activity, R.id.button3).getComponent().getClassName());
		assertEquals(SettingsActivity.class.getName(), clickAndGetStarted(activity, R.id.button4).getComponent().getClassName());

		RoboMenu menu = new RoboMenu(activity);
		// The menu is inflated into a RoboMenu to read the item's title; clickMenuItem then sends
		// the click through onOptionsItemSelected.
		activity.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
