/*
 * Checks the stories list under Robolectric with one unlocked story. The player is seeded with a
 * try and the "submarine_volcano" achievement before the activity is built. The list has 20 rows,
 * locked ones showing a shared icon and unlocked ones their own icon and name. Tapping a locked
 * row only shows a toast. Tapping an unlocked one fills the pop with its parts, which the player
 * taps away one by one.
 */
package com.cydazo.mylaboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydazo.mylaboratory.core.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: the stories list and the playing of an unlocked story.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {

	private int iconOf(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.imageViewIcon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void unlockedStoriesPlayTheirPartsAndLockedOnesSaySo() {
		Player player = new Player(RuntimeEnvironment.getApplication());
		player.addTry();
		player.addFoundAchievement("submarine_volcano");

		StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.ListView);
		ViewGroup pop = (ViewGroup) activity.findViewById(R.id.pop);
		assertEquals(20, list.getAdapter().getCount());

		// getView is called with no view to reuse, so each row is freshly built for its position.
		View intro = list.getAdapter().getView(0, null, list);
		assertEquals(R.drawable.ach_intro, iconOf(intro));
		assertEquals("Intro", ((TextView) intro.findViewById(R.id.textViewName)).getText().toString());
		// Row 2 is the locked "animal" story, so it shows the shared missing icon.
		assertEquals(R.drawable.ach_missing, iconOf(list.getAdapter().getView(2, null, list)));
		View volcano = list.getAdapter().getView(17, null, list);
		assertEquals(R.drawable.ach_submarine_volcano, iconOf(volcano));
		assertEquals("Submarine volcano", ((TextView) volcano.findViewById(R.id.textViewName)).getText().toString());

		// "animal" is locked: a message, and nothing plays.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals("Story locked", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, pop.getVisibility());

		// "submarine_volcano" has three parts: story_submarine_volcano1 shows first, and each tap
		// removes the part on top until the last one closes the story.
		list.performItemClick(volcano, 17, 17);
		assertEquals(View.VISIBLE, pop.getVisibility());
		assertEquals(3, pop.getChildCount());
		for (int part = 1; part <= 3; part++) {
			// The topmost part is the last child; the drawable it shows is looked up by name,
			// giving story_submarine_volcano1, then 2, then 3.
			ImageView top = (ImageView) pop.getChildAt(pop.getChildCount() - 1);
			assertEquals(activity.getResources().getIdentifier("story_submarine_volcano" + part, "drawable", activity.getPackageName()),
					shadowOf(top.getDrawable()).getCreatedFromResId());
			assertEquals(View.VISIBLE, pop.getVisibility());
			top.performClick();
		}
		assertEquals(0, pop.getChildCount());
		assertEquals(View.GONE, pop.getVisibility());
		// Finishing the story empties and hides the pop but leaves the activity open.
		assertFalse(activity.isFinishing());
	}
}
