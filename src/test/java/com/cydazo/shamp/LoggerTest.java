/*
 * Checks Logger's static switch and its output format through Robolectric's captured log.
 * Logger.init sets the tag and the debug flag. Logger.DEBUG is a static that tests also set
 * directly, so the @Before step must reset it and clear the captured log. Otherwise one test's
 * setting or output would leak into the next.
 */
package com.cydazo.shamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

	@Before
	public void quiet() {
		Logger.init("test", false);
		ShadowLog.clear();
	}

	/**
	 * Collects the messages written under the "test" tag, in the order they were logged.
	 */
	private List<String> lines() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void nothingIsWrittenWhileDebugIsOff() {
		Logger.log("a");
		Logger.log("b", true);
		// With debug off, every entry point must stay silent, including err with an exception and
		// logSql.
		Logger.err("c", new Exception("d"));
		Logger.logSql("t", new ContentValues());
		assertTrue(lines().isEmpty());
	}

	@Test
	public void logAndErrWriteWhileDebugIsOnAndLongTextComesInChunks() {
		Logger.DEBUG = true;
		Logger.log("hello");
		// err writes two lines: the message, then the exception's own message.
		Logger.err("failed", new Exception("because"));
		StringBuilder m = new StringBuilder();
		for (int i = 0; i < 250; i++) {
			m.append((char) ('a' + i % 26));
		}
		// With the flag true, a long message is split into 99-character chunks. Here 250
		// characters come out as 99, 99 and 52, and each chunk after the first is prefixed with
		// Logger.APPEND.
		Logger.log(m.toString(), true);
		String s = m.toString();
		assertEquals(List.of("hello", "failed", "because", s.substring(0, 99), Logger.APPEND + s.substring(99, 198),
				Logger.APPEND + s.substring(198)), lines());
	}

	@Test
	public void logSqlWritesTheStatementsItDescribes() {
		Logger.DEBUG = true;
		ContentValues values = new ContentValues();
		values.put("name", "fire");
		// Values with only a table give an INSERT whose params are listed as key=value.
		Logger.logSql("element", values);
		// Adding a where clause turns it into an UPDATE, with the values and then the where
		// arguments in one list.
		Logger.logSql("element", values, "id=?", new String[] { "7" });
		// Null values with a where clause give a DELETE, whose params print as null.
		Logger.logSql("element", null, "id=?", new String[] { "7" });
		// A column array gives a SELECT; the null arguments add no clause, while order and limit
		// are appended.
		Logger.logSql("element", new String[] { "name" }, "id=?", new String[] { "7" }, null, null, "name", "5");
		assertEquals(List.of("SQL: INSERT INTO element(name) VALUES (?) params: name=fire",
				"SQL: UPDATE element SET name=? WHERE id=? params: [fire, 7]",
				"SQL: DELETE FROM element WHERE id=? params: null",
				"SQL: SELECT name FROM element WHERE id=? ORDER BY name LIMIT 5 params: [7]"), lines());
	}
}
