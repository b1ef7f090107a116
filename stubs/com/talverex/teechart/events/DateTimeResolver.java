// Stand-in for the absent chart-library core: the date resolver.
package com.talverex.teechart.events;

import com.talverex.teechart.DateTime;
import com.talverex.teechart.styles.Calendar;

/**
 * Decides the date a calendar series shows for a proposed date.
 */
public interface DateTimeResolver {

	DateTime getDate(Calendar calendar, DateTime date);
}
