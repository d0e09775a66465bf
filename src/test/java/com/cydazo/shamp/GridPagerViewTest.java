/*
 * Checks that GridPagerView takes its column and row counts from XML attributes and splits one
 * adapter into pages. Each page is a GridView child, and the last page holds whatever remains.
 */
package com.cydazo.shamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cydazo.shamp.gridpager.GridPagerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridPagerViewTest {

	/**
	 * Builds count rows, each mapping "name" to "item" plus its index. The adapter binds that
	 * value into text1 of the platform's simple_list_item_1.
	 */
	private SimpleAdapter items(Activity activity, int count) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (int i = 0; i < count; i++) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("name", "item" + i);
			data.add(item);
		}
		return new SimpleAdapter(activity, data, android.R.layout.simple_list_item_1, new String[] { "name" },
				new int[] { android.R.id.text1 });
	}

	@Test
	public void rowsAndColumnsComeFromXmlAttributes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The attributes are given as strings through Robolectric's attribute builder, just as an
		// inflated layout would pass them.
		GridPagerView pager = new GridPagerView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.numCols, "3").addAttribute(R.attr.numRows, "5").build());
		assertEquals(3, pager.getNumCols());
		assertEquals(5, pager.getNumRows());
	}

	@Test
	public void aSimpleAdapterIsPagedOneGridAPage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GridPagerView pager = new GridPagerView(activity);
		pager.setAdapter(items(activity, 17));
		// With the default size of 4 columns by 4 rows, a page holds 16 items, so 17 items are 16
		// plus 1, which makes 2 pages.
		assertEquals(2, pager.getNumPage());
		activity.setContentView(pager);
		// Page views exist only after the pager is attached and the main looper has run its layout
		// pass.
		shadowOf(Looper.getMainLooper()).idle();

		GridView first = (GridView) pager.getChildAt(0);
		assertEquals(4, first.getNumColumns());
		assertEquals(16, first.getAdapter().getCount());
		assertEquals("item0", ((TextView) first.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
		// Cell 5 holding item5 shows that a page keeps the adapter's order.
		assertEquals("item5", ((TextView) first.getChildAt(5).findViewById(android.R.id.text1)).getText().toString());

		// Moving to page 1 without animation makes its GridView child index 1.
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		GridView second = (GridView) pager.getChildAt(1);
		// The second page holds only the leftover: 17 minus 16 is 1 item.
		assertEquals(1, second.getAdapter().getCount());
		assertEquals("item16", ((TextView) second.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

		// A new adapter's pages replace the old ones.
		pager.setAdapter(items(activity, 16));
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly 16 items fill one page. A child count of 1 shows the earlier second page was
		// removed, not kept.
		assertEquals(1, pager.getNumPage());
		assertEquals(1, pager.getChildCount());
	}
}
