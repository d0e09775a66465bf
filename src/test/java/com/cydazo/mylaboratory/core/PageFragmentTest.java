/*
 * Checks a board page fragment under Robolectric. A PageFragment is first added with no arguments
 * to a live BoardActivity, and its grid must have no items. The activity is then recreated, and
 * the test walks the view tree under gridPagerView, collecting the text of every textRowView cell.
 * The four element names must come back in layout order.
 */
package com.cydazo.mylaboratory.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.mylaboratory.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A board page as a fragment: shown without arguments, and built again when the board is.
 */
@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

	/**
	 * Adds the fragment to the R.id.pop container and runs the pending transaction at once.
	 * Without executePendingTransactions the commit stays queued and getView would still be null.
	 */
	private GridView show(BoardActivity board, PageFragment page) {
		board.getSupportFragmentManager().beginTransaction().add(R.id.pop, page).commit();
		board.getSupportFragmentManager().executePendingTransactions();
		// The support library wraps a fragment's view in a frame.
		return (GridView) ((ViewGroup) page.getView()).getChildAt(0);
	}

	/**
	 * Walks the tree depth first, so names appear in child order. A textRowView cell is read and
	 * is not searched further.
	 */
	private void collect(View v, List<String> names) {
		if (v.getId() == R.id.textRowView) {
			names.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), names);
			}
		}
	}

	@Test
	public void aPageWithoutArgumentsIsEmptyAndARecreatedBoardStillShowsItsElements() {
		ActivityController<BoardActivity> controller = Robolectric.buildActivity(BoardActivity.class).setup();
		// A page built without arguments must still show a grid, only with zero adapter items.
		assertEquals(0, show(controller.get(), new PageFragment(controller.get())).getAdapter().getCount());

		controller.recreate();
		// Recreating posts work to the main looper, so the looper is drained before the views are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		List<String> names = new ArrayList<String>();
		collect(controller.get().findViewById(R.id.gridPagerView), names);
		assertEquals(List.of("air", "earth", "fire", "water"), names);
	}
}
