package com.soldatro.core.service.binding;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * An adapter of {@link Calendar} marshalling/unmarshalling policies, for persistence of its dates to string
 * properties.
 * 
 */
public class CalendarAdapter extends XmlAdapter<String, Calendar> {

	/**
	 * Marshal a {@link Calendar} date object to a {@link String} value.
	 * 
	 * @param date
	 *            the value (i.e. {@link Calendar})
	 * @return the formatted date, or an empty string if date is null
	 * @throws Exception
	 */
	@Override
	public String marshal(Calendar date) throws Exception {
		if (date != null) {
			return BindingFormat.DATE_FORMAT.get().format(date.getTime());
		} else {
			return "";
		}
	}

	/**
	 * Unmarshal a {@link String} data value to the corresponding {@link Calendar} object instance.
	 * 
	 * @param str
	 *            the {@link String} data value
	 * @return
	 * @throws Exception
	 */
	@Override
	public Calendar unmarshal(String str) throws Exception {
		GregorianCalendar gregorianNow = null;

		if (str != null) {
			try {
				Date now = BindingFormat.DATE_FORMAT.get().parse(str);
				gregorianNow = new GregorianCalendar();
				gregorianNow.setTimeInMillis(now.getTime());
			} catch (ParseException pe) {
				throw new IOException(pe.getMessage());
			}
		}
		return gregorianNow;
	}

}
