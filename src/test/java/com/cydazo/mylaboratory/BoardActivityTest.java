/*
 * Drives the board under Robolectric the way a player would, through touches, synthetic drag
 * events and clicks. start stores progress with a Player before the activity is built, so the
 * board reads it when it is created. The helpers find cells on the page that shows by walking the
 * view tree, and they read drawables back as the resource ids they were loaded from. Each test
 * checks the screen and also builds a fresh Player, which proves the change was saved and not only
 * drawn.
 */
package com.cydazo.mylaboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydazo.mylaboratory.core.ElementFactory;
import com.cydazo.mylaboratory.core.Player;
import com.cydazo.shamp.gridpager.GridPagerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

/**
 * Jobs 2 to 8 and 11: the board as the menu's Play button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

	private BoardActivity board;

	private BoardActivity start(String... found) {
		// addTry comes before the seeding because CoreRulesTest shows that a player with no try
		// starts again, which would drop the found elements.
		Player player = new Player(RuntimeEnvironment.getApplication());
		player.addTry();
		for (String name : found) {
			player.addFoundElement(name);
		}
		// setup runs the activity through create, start and resume, so onCreate's refresh has
		// already filled the grid; the idle that follows runs anything it posted.
		board = Robolectric.buildActivity(BoardActivity.class).setup().get();
		idle();
		return board;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The page that the pager shows. */
	private View page() {
		ViewGroup pager = (ViewGroup) board.findViewById(R.id.gridPagerView);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The page whose left edge equals the pager's scroll offset is the one on screen; at
			// scroll 0 this is the first page.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shows");
	}

	/** The names of the cells on the page that shows, in the order of the views. */
	private List<String> cells() {
		List<String> names = new ArrayList<String>();
		// Passing null for the rows means only the names are collected.
		collect(page(), names, null);
		return names;
	}

	private View cell(String name) {
		List<View> found = new ArrayList<View>();
		collect(page(), new ArrayList<String>(), found);
		for (View row : found) {
			if (((TextView) row.findViewById(R.id.textRowView)).getText().toString().equals(name)) {
				return row.findViewById(R.id.imageRowView);
			}
		}
		throw new AssertionError("no cell " + name);
	}

	private void collect(View v, List<String> names, List<View> rows) {
		// The walk stops at a row wrapper and counts it only if it is shown, so hidden rows are
		// left out of the names and the rows.
		if (v.getId() == R.id.rowWrapper && v.isShown()) {
			names.add(((TextView) v.findViewById(R.id.textRowView)).getText().toString());
			if (rows != null) {
				rows.add(v);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), names, rows);
			}
		}
	}

	private String text(int id) {
		return ((TextView) board.findViewById(id)).getText().toString();
	}

	private int drawable(int id) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, which is what
		// the R.drawable comparisons need.
		return shadowOf(((ImageView) board.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void touch(View v, int action, long downTime, long eventTime) {
		// A touch at coordinates (0, 0), dispatched straight to the view; the event is recycled
		// once it has been handled.
		MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, 0, 0, 0);
		v.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Drags a grid cell the way a player does: held, then moved 200 ms later. */
	private ClipData dragCell(String name) {
		View view = cell(name);
		long down = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, down, down);
		touch(view, MotionEvent.ACTION_MOVE, down, down + 200);
		// This is the clip of the last drag started anywhere, so a cell that started no drag would
		// return the clip of an earlier one.
		return ShadowWindowManagerGlobal.getLastDragClipData();
	}

	private void drop(int slot, ClipData clip, Object localState) {
		// The local state is the dragged cell view, as a real drag from the grid would carry it.
		DragEvent event = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
				.setClipData(clip).setClipDescription(clip.getDescription()).setLocalState(localState).build();
		board.findViewById(slot).dispatchDragEvent(event);
		idle();
	}

	private void combine(String left, String right) {
		View leftCell = cell(left);
		// Each cell is looked up again just before its drag, after the previous drop and its idle
		// have run.
		drop(R.id.imageDropView1, dragCell(left), leftCell);
		View rightCell = cell(right);
		drop(R.id.imageDropView2, dragCell(right), rightCell);
	}

	@Test
	public void browseShowsTheFoundElementsEightAPageAndTheCounter() {
		// 4 starting elements plus 5 found makes 9; the first page shows 8 of them in found order,
		// so "mud" is left on a second page and the pager counts 2.
		start("steam", "sea", "cloud", "rain", "mud");
		GridPagerView pager = (GridPagerView) board.findViewById(R.id.gridPagerView);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(List.of("air", "earth", "fire", "water", "steam", "sea", "cloud", "rain"), cells());
		assertEquals("9 / " + ElementFactory.getElements().size(), text(R.id.counterTextView));
	}

	@Test
	public void combiningTwoElementsStoresShowsAndListsTheNewOne() {
		start();
		combine("water", "fire");

		Player player = new Player(board);
		assertTrue(player.isAlreadyFoundElement("steam"));
		// 2 tries: one from start and one from the combination.
		assertEquals(2, player.getTries());
		assertEquals(View.VISIBLE, board.findViewById(R.id.popup).getVisibility());
		assertEquals("steam", text(R.id.popupElementNameTextView));
		assertEquals(R.drawable.steam, drawable(R.id.popupElementImageView));
		assertEquals(List.of("air", "earth", "fire", "water", "steam"), cells());
		assertEquals("5 / " + ElementFactory.getElements().size(), text(R.id.counterTextView));
		assertNull(board.elementLeft);
		assertNull(board.elementRight);
		assertEquals(R.drawable.interface_placeholder, drawable(R.id.imageDropView1));
		assertEquals(R.drawable.interface_placeholder, drawable(R.id.imageDropView2));
		// The dragged water cell is visible again after its drop.
		assertEquals(View.VISIBLE, cell("water").getVisibility());

		board.findViewById(R.id.popup).performClick();
		assertEquals(View.GONE, board.findViewById(R.id.popup).getVisibility());
	}

	@Test
	public void anAchievementIsStoredAndItsStoryPlaysUntilTheLastTap() {
		start();
		// Two waters give "sea", which is also an achievement whose story has four parts in the
		// pop.
		combine("water", "water");

		assertTrue(new Player(board).isAlreadyFoundAchievement("sea"));
		ViewGroup pop = (ViewGroup) board.findViewById(R.id.pop);
		assertEquals(View.VISIBLE, pop.getVisibility());
		assertEquals(4, pop.getChildCount());
		for (int part = 1; part <= 4; part++) {
			assertEquals(View.VISIBLE, pop.getVisibility());
			// Each tap goes to the topmost child; after the fourth tap the pop is hidden.
			pop.getChildAt(pop.getChildCount() - 1).performClick();
		}
		assertEquals(View.GONE, pop.getVisibility());
	}

	@Test
	public void draggingAnElementOutOfASlotEmptiesIt() {
		start();
		drop(R.id.imageDropView1, dragCell("earth"), cell("earth"));
		assertEquals("earth", board.elementLeft);
		assertEquals(R.drawable.earth, drawable(R.id.imageDropView1));

		View slot = board.findViewById(R.id.imageDropView1);
		long down = SystemClock.uptimeMillis();
		touch(slot, MotionEvent.ACTION_DOWN, down, down);
		// A move only 50 ms after touching a filled slot drags its element out: the slot empties
		// and the drag carries an empty label.
		touch(slot, MotionEvent.ACTION_MOVE, down, down + 50);
		assertNull(board.elementLeft);
		assertEquals(R.drawable.interface_placeholder, drawable(R.id.imageDropView1));
		assertEquals("", ShadowWindowManagerGlobal.getLastDragClipData().getDescription().getLabel().toString());
	}

	@Test
	public void holdingAnElementPopsItAndLiftingPutsItBack() {
		start();
		View fire = cell("fire");
		long down = SystemClock.uptimeMillis();
		touch(fire, MotionEvent.ACTION_DOWN, down, down);
		assertEquals(1f, fire.getScaleX(), 0f);
		// 150 ms of held touch passes the delay of the pop, so the cell is enlarged before it is
		// lifted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertTrue(fire.getScaleX() > 1f);
		touch(fire, MotionEvent.ACTION_UP, down, down + 150);
		assertEquals(1f, fire.getScaleX(), 0f);

		// Lifted before 100 ms: the pop never comes.
		touch(fire, MotionEvent.ACTION_DOWN, down + 300, down + 300);
		touch(fire, MotionEvent.ACTION_UP, down + 300, down + 350);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertEquals(1f, fire.getScaleX(), 0f);
	}

	@Test
	public void searchShowsTheElementsThatStartWithTheLettersUntilClosed() {
		// "st" matches steam and stone but not sea; "x" matches nothing; closing brings back the
		// full list in found order.
		start("steam", "sea", "stone");
		board.findViewById(R.id.searchImageView).performClick();
		assertEquals(R.drawable.search_selected, drawable(R.id.searchImageView));
		TextView search = (TextView) board.findViewById(R.id.searchText);
		assertEquals(View.VISIBLE, search.getVisibility());

		search.setText("st");
		idle();
		assertEquals(List.of("steam", "stone"), cells());
		search.setText("x");
		idle();
		assertEquals(List.of(), cells());

		board.findViewById(R.id.searchClose).performClick();
		idle();
		assertEquals(View.GONE, search.getVisibility());
		assertEquals(R.drawable.search, drawable(R.id.searchImageView));
		assertEquals(List.of("air", "earth", "fire", "water", "steam", "sea", "stone"), cells());
	}

	@Test
	public void tipsShowTwoFoundElementsThatMakeSomethingNewAndKeepThem() {
		start();
		board.findViewById(R.id.tipsButton).performClick();
		assertEquals(View.VISIBLE, board.findViewById(R.id.tipsPopup).getVisibility());
		Player player = new Player(board);
		ArrayList<String> tip = player.getLastTips();
		assertEquals(2, tip.size());
		// A new tip is two found elements whose combination gives something, and it is not yet
		// done.
		assertTrue(player.isAlreadyFoundElement(tip.get(0)) && player.isAlreadyFoundElement(tip.get(1)));
		assertTrue(!ElementFactory.combinate(tip.get(0), tip.get(1)).isEmpty() && !player.hasDoneTips());
		assertEquals(ElementFactory.getElementFromName(tip.get(0)).imageFor(), drawable(R.id.imageViewTipsLeft));
		assertEquals(ElementFactory.getElementFromName(tip.get(1)).imageFor(), drawable(R.id.imageViewTipsRight));

		board.findViewById(R.id.tipsPopup).performClick();
		assertEquals(View.GONE, board.findViewById(R.id.tipsPopup).getVisibility());
	}

	@Test
	public void aKeptTipShowsAgainUntilItIsDone() {
		// A tip stored before the board opens is kept: the tips button shows it again and leaves
		// it stored.
		ArrayList<String> kept = new ArrayList<String>(List.of("fire", "water"));
		new Player(RuntimeEnvironment.getApplication()).setLastTips(kept);
		start();
		board.findViewById(R.id.tipsButton).performClick();
		assertEquals(R.drawable.fire, drawable(R.id.imageViewTipsLeft));
		assertEquals(R.drawable.water, drawable(R.id.imageViewTipsRight));
		assertEquals(kept, new Player(board).getLastTips());

		combine("fire", "water");
		board.findViewById(R.id.tipsButton).performClick();
		ArrayList<String> next = new Player(board).getLastTips();
		// Once fire and water have been combined the kept tip is done, so the button stores a
		// different tip that is not done.
		assertTrue(!next.equals(kept) && !new Player(board).hasDoneTips());

		board.findViewById(R.id.buttonOtherTips).performClick();
		assertEquals(2, new Player(board).getLastTips().size());
	}

	@Test
	public void withEveryElementFoundNoTipIsLeft() {
		// With every element found, GetOneTip has nothing to give, so the popup shows the message
		// and hides the tip images.
		start(ElementFactory.getElements().keySet().toArray(new String[0]));
		board.findViewById(R.id.tipsButton).performClick();
		assertEquals("No tip left: you found them all!", text(R.id.textViewTipsTitle));
		assertEquals(View.GONE, board.findViewById(R.id.imageViewTipsLeft).getVisibility());
		assertEquals(View.GONE, board.findViewById(R.id.imageViewTipsRight).getVisibility());
	}

	@Test
	public void pairsCombineInEitherOrderAndAPairMayGiveTwoOrNothing() {
		start("wood", "blade");
		// "water+fire" is stored in that order only.
		combine("fire", "water");
		assertTrue(new Player(board).isAlreadyFoundElement("steam"));

		// "blade+wood" and "blade+wood2", reached in the reversed order.
		combine("wood", "blade");
		Player player = new Player(board);
		assertTrue(player.isAlreadyFoundElement("axe") && player.isAlreadyFoundElement("saw"));
		assertTrue(player.isAlreadyFoundAchievement("axe"));
		assertEquals(View.VISIBLE, board.findViewById(R.id.pop).getVisibility());

		combine("fire", "air");
		assertEquals("Nothing new here", ShadowToast.getTextOfLatestToast());
		assertEquals("fire", board.elementLeft);
		assertEquals("air", board.elementRight);
		// 4 tries is start's one plus three combinations; 9 found is the 4 starting elements plus
		// wood, blade, steam, axe and saw.
		assertEquals(4, new Player(board).getTries());
		assertEquals(9, new Player(board).getFoundElement().size());
	}

	@Test
	public void aDropThatCarriesNoElementLeavesTheSlotEmpty() {
		start();
		View water = cell("water");
		water.setVisibility(View.INVISIBLE);
		// A drop whose clip names no element: the slot stays empty, the hidden cell is shown again
		// and no try is counted.
		drop(R.id.imageDropView1, ClipData.newPlainText("", ""), water);
		assertNull(board.elementLeft);
		assertEquals(R.drawable.interface_placeholder, drawable(R.id.imageDropView1));
		assertEquals(View.VISIBLE, water.getVisibility());
		assertEquals(1, new Player(board).getTries());
	}

	@Test
	public void progressLastsInANewBoard() {
		start();
		combine("water", "water");
		board.findViewById(R.id.tipsButton).performClick();
		ArrayList<String> tip = new Player(board).getLastTips();
		// The second start builds a new board over the same stored progress, which must bring back
		// the found elements, the achievement, the kept tip, the grid and the counter.
		board.finish();

		start();
		Player player = new Player(board);
		assertEquals(List.of("air", "earth", "fire", "water", "sea"), player.getFoundElement());
		assertTrue(player.isAlreadyFoundAchievement("sea"));
		assertEquals(tip, player.getLastTips());
		assertEquals(List.of("air", "earth", "fire", "water", "sea"), cells());
		assertEquals("5 / " + ElementFactory.getElements().size(), text(R.id.counterTextView));
	}
}
