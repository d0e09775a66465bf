package com.cydazo.shamp;

import java.util.Locale;

public class Time {
	/**
	 * Get the unix timestamp
	 * @return
	 */
	 public static int UnixTime()	{
		 // The int cast wraps once the seconds exceed Integer.MAX_VALUE.
		 return (int)(System.currentTimeMillis()/1000);
	}
	 
	 /**
	  * Keep the first ten digits of a millisecond timestamp, i.e. the seconds.
	  * @param milli
	  * @return
	  */
	 public static String milliToSec(long milli)	{
		 // Needs at least ten digits or substring throws; 1234567890123 gives "1234567890".
		 return (milli+"").substring(0, 10);
	}
	 
	 public static String milliToSec(String milli)	{
		 return milli.substring(0, 10);
	}
	 
	/**
	 * Convert a unix timestamp to a friendlier format
	 * @param t
	 * @return
	 */
	public static String timeAgo(int t)	{
		// A future t makes this negative, which shows as "now".
		double timeSinceSaved = System.currentTimeMillis()/1000 - t;
		
		String timeSince = "this is wrong";
		if(timeSinceSaved < 60)	{
			timeSince = "now";
		} else if(timeSinceSaved < 3600)	{
			// Rounds up, so 90 seconds gives "2 minutes ago"; only exactly 60 gives "one minute
			// ago".
			timeSinceSaved = Math.ceil(timeSinceSaved/60);
			if(timeSinceSaved > 1)	{
				timeSince = String.format(Locale.getDefault(), "%d minutes ago", (int)timeSinceSaved);
			} else {
				timeSince = "one minute ago";
			}
		} else if(timeSinceSaved < 86400)	{
			timeSinceSaved = Math.ceil(timeSinceSaved/60/60);
			if(timeSinceSaved > 1)	{
				timeSince = String.format(Locale.getDefault(), "%d hours ago", (int)timeSinceSaved);
			} else {
				timeSince = "one hour ago";
			}
		} else {
			timeSinceSaved = Math.ceil(timeSinceSaved/60/60/24);
			if(timeSinceSaved > 1)	{
				timeSince = String.format(Locale.getDefault(), "%d days ago", (int)timeSinceSaved);
			} else {
				timeSince = "one day ago";
			}
		}
		
		return timeSince;
	}
}
