package com.cydazo.mylaboratory.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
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
 * A board page as a fragment: shown without arguments, and built again by the system.
 */
@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

	private GridView show(BoardActivity board, PageFragment page) {
		board.getSupportFragmentManager().beginTransaction().add(R.id.pop, page).commit();
		board.getSupportFragmentManager().executePendingTransactions();
		return grid(page.getView());
	}

	/** The support library wraps a fragment's view in a frame. */
	private GridView grid(View view) {
		return (GridView) ((ViewGroup) view).getChildAt(0);
	}

	@Test
	public void aPageWithoutArgumentsIsEmptyAndARecreatedPageStillShowsItsNames() {
		ActivityController<BoardActivity> controller = Robolectric.buildActivity(BoardActivity.class).setup();
		assertEquals(0, show(controller.get(), new PageFragment(controller.get())).getAdapter().getCount());

		PageFragment page = new PageFragment(controller.get());
		Bundle args = new Bundle();
		args.putInt("page", 0);
		args.putStringArrayList("data", new ArrayList<String>(List.of("fire", "water")));
		page.setArguments(args);
		show(controller.get(), page);
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup pop = (ViewGroup) controller.get().findViewById(R.id.pop);
		GridView grid = grid(pop.getChildAt(pop.getChildCount() - 1));
		assertEquals(2, grid.getAdapter().getCount());
		TextView name = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.textRowView);
		assertEquals("water", name.getText().toString());
	}
}
