/*
 * Checks that milliToSec drops the last three digits of a long or a string. timeAgo rounds half
 * up: 150 seconds gives 3 minutes, 5400 gives 2 hours, and 2.5 days gives 3 days.
 */
package com.cydazo.shamp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeTest {

	@Test
	public void secondsAndTimeAgo() {
		assertEquals("1234567890", Time.milliToSec(1234567890123L));
		assertEquals("1234567890", Time.milliToSec("1234567890123"));

		int now = Time.UnixTime();
		assertEquals("now", Time.timeAgo(now));
		assertEquals("3 minutes ago", Time.timeAgo(now - 150));
		assertEquals("2 hours ago", Time.timeAgo(now - 5400));
		assertEquals("3 days ago", Time.timeAgo(now - 86400 * 5 / 2));
	}
}
