/*
 * Round trips a list and a map through the Json helpers. Text that does not parse, or parses to
 * the wrong shape, must give null rather than throw.
 */
package com.cydazo.shamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {

	@Test
	public void listsAndMapsGoToJsonAndBackAndBadTextGivesNull() {
		ArrayList<String> list = new ArrayList<String>(List.of("air", "fire \"hot\""));
		// The embedded quotes must be escaped on the way out and restored on the way back.
		assertEquals(list, Json.JsonStringToArrayList(Json.ArrayListToJsonString(list)));
		// A numeric element comes back as its string form, so 1 becomes "1".
		assertEquals(List.of("1", "a"), Json.JsonStringToArrayList("[1,\"a\"]"));

		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("left", "water");
		map.put("right", "fire");
		assertEquals(map, Json.JsonStringToLinkedHashMap(Json.LinkedHashMapToJsonString(map)));

		assertNull(Json.JsonStringToArrayList("{not a list"));
		// A valid JSON array is still rejected when a map is asked for.
		assertNull(Json.JsonStringToLinkedHashMap("[\"not a map\"]"));
	}
}
