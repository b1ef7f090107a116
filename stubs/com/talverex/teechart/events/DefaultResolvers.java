// Stand-in for the absent chart-library core: the default resolvers.
package com.talverex.teechart.events;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.styles.Calendar;
import com.talverex.teechart.tools.SeriesAnimation;

/**
 * Resolvers that keep the value they are given.
 */
public final class DefaultResolvers {

	public static final DateTimeResolver DATETIME_RESOLVER = new DateTimeResolver() {
		public DateTime getDate(Calendar calendar, DateTime date) {
			return date;
		}
	};

	public static final NumberResolver NUMBER_RESOLVER = new NumberResolver() {
		public int getNumber(SeriesAnimation animation, int number) {
			return number;
		}
	};

	private DefaultResolvers() {
	}
}
