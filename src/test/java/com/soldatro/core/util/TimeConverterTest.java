/*
 * Checks that toMidnight keeps the date and zeroes hour, minute, second and millisecond.
 */
package com.soldatro.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeConverterTest {

	@Test
	public void toMidnightKeepsTheDayAndDropsTheTime() {
		Calendar afternoon = new GregorianCalendar(2016, Calendar.MARCH, 14, 14, 30, 15);
		// The six-field constructor leaves milliseconds at zero, so they are set apart to test
		// that toMidnight drops them too.
		afternoon.set(Calendar.MILLISECOND, 250);
		Calendar midnight = new GregorianCalendar(2016, Calendar.MARCH, 14, 0, 0, 0);
		assertEquals(midnight.getTime(), TimeConverter.toMidnight(afternoon.getTime()));
	}
}
