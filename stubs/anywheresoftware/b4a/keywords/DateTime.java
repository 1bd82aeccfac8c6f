// Stand-in for the B4A runtime's DateTime keyword (ticks, formats, parsing), written from this app's calls.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = new SimpleDateFormat(pattern);
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new java.util.Date(ticks));
	}

	/** Ticks of the date (local midnight) written in the current date format. */
	public static long DateParse(String date) {
		return parse(dateFormat, date);
	}

	/** Ticks of today's date at the time written in the current time format. */
	public static long TimeParse(String time) {
		Calendar t = Calendar.getInstance();
		t.setTimeInMillis(parse(timeFormat, time));
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, t.get(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
		return c.getTimeInMillis();
	}

	private static long parse(SimpleDateFormat f, String s) {
		try {
			return f.parse(s).getTime();
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}
}
