/*
 * Writes values of several kinds through one PreferencesPersistance and reads them through a
 * second instance on the same application. The values must therefore live in storage, not in the
 * object. Keys that were never set must return the supplied default.
 */
package com.cydazo.shamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesPersistanceTest {

	private PreferencesPersistance prefs() {
		return new PreferencesPersistance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void valuesComeBackThroughANewInstance() {
		PreferencesPersistance prefs = prefs();
		// Each Robolectric test starts with empty storage, so first start is reported.
		assertTrue(prefs.isFirstStart());
		prefs.set("sound", true);
		prefs.set("level", 3);
		prefs.set("names", new ArrayList<String>(List.of("air", "fire")));
		HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
		map.put("steam", new ArrayList<String>(List.of("water", "fire")));
		prefs.set("recipes", map);
		prefs.setDeviceId("device-1");
		prefs.setNotFirstStart();

		PreferencesPersistance again = prefs();
		assertTrue(again.get("sound", false));
		assertEquals(3, again.get("level", 0));
		// Collections are read back only with a type token naming their shape.
		assertEquals(List.of("air", "fire"), again.get("names", new ArrayList<String>(), PreferencesPersistance.TYPE_ARRAYLIST_STRING));
		// A map whose values are string lists must come back equal, lists included.
		assertEquals(map, again.get("recipes", new HashMap<String, String>(), PreferencesPersistance.TYPE_HASHMAP_STRING_ARRAYLIST_STRING));
		assertEquals("device-1", again.getDeviceId());
		assertFalse(again.isFirstStart());
		assertEquals(7, again.get("missing", 7));
		// A missing list key returns the empty default rather than null.
		assertEquals(List.of(), again.get("missing", new ArrayList<String>(), PreferencesPersistance.TYPE_ARRAYLIST_STRING));
	}
}
