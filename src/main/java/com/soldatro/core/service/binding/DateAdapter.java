package com.soldatro.core.service.binding;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * A {@link java.util.Date} serialization policy.
 * 
 * @deprecated
 */
@Deprecated
public class DateAdapter extends XmlAdapter<String, Date> {

	/**
	 * Marshal a {@link Date} object to a {@link String} value. Only {@link String} values of length > 0 are admitted
	 * for marshalling.
	 * 
	 * @param date
	 * @return
	 * @throws Exception
	 */
	@Override
	public String marshal(Date date) throws Exception {
		if (date != null) {
			String s = BindingFormat.DATE_FORMAT.get().format(date);
			if (s != null && !s.equals("")) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Unmarshal a {@link String} value to a {@link Date} object.
	 * 
	 * @param str
	 * @return
	 * @throws Exception
	 */
	@Override
	public Date unmarshal(String str)
			throws Exception {
		if (str != null && !str.equals("")) {
			Date date;
			try {
				date = BindingFormat.DATE_FORMAT.get().parse(str);
			} catch (ParseException pe) {
				throw new IOException(pe.getMessage());
			}
			if (date != null) {
				return date;
			}
		}
		return null;
	}
}
