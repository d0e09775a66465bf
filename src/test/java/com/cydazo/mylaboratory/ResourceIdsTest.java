/*
 * Reads every field of both generated R classes by reflection and checks that each id resolves to
 * a resource of that type and name in the app package. It also checks that the GridPagerView
 * styleable arrays point at the app's attribute ids, and that the number of ids checked matches a
 * fixed total.
 */
package com.cydazo.mylaboratory;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;


import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The committed R classes must hold the ids that aapt gives the resources.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void everyFieldOfBothRClassesNamesItsResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> r : new Class<?>[] { R.class, com.cydazo.shamp.R.class }) {
			for (Class<?> type : r.getDeclaredClasses()) {
				// styleable fields are int arrays and attribute indexes, not resource ids, so
				// getResourceName would not apply to them; they are checked separately below.
				if (type.getSimpleName().equals("styleable")) {
					continue;
				}
				for (Field field : type.getDeclaredFields()) {
					// Ids from both R classes must resolve under the app's package name.
					String expected = "com.cydazo.mylaboratory:" + type.getSimpleName() + "/" + field.getName();
					assertEquals(expected, res.getResourceName(field.getInt(null)));
					checked++;
				}
			}
		}
		assertEquals(R.styleable.GridPagerView[R.styleable.GridPagerView_numCols], R.attr.numCols);
		assertEquals(R.styleable.GridPagerView[R.styleable.GridPagerView_numRows], R.attr.numRows);
		assertEquals(com.cydazo.shamp.R.styleable.GridPagerView[com.cydazo.shamp.R.styleable.GridPagerView_numRows], R.attr.numRows);
		// Adding or removing any resource changes this count, so the expected total must change
		// with it.
		assertEquals(385 + 6, checked);
	}
}
