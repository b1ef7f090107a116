package com.soldatro.core.service.binding;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Date;

/**
 * A {@link Date} serialization policy, on {@link Date} valued object properties.
 * 
 * @deprecated
 */
@Deprecated
public class DateSerializer extends JsonSerializer<Date> {

	/**
	 * Serialize/marshal a {@link Date} object into a {@link String} value.
	 * 
	 * @param date
	 * @param jg
	 * @param sp
	 * @throws IOException,
	 *             JsonProcessingException
	 */
	@Override
	public void serialize(Date date, JsonGenerator jg, SerializerProvider sp)
			throws IOException, JsonProcessingException {
		DateAdapter adapter = new DateAdapter();
		try {
			String s = adapter.marshal(date);
			// Only a non-empty result is written; for a null date the generator gets no call at
			// all.
			if (s != null && !s.equals("")) {
				jg.writeString(s);
			}
		} catch (Exception e) {
			// Adapter failures reach Jackson as IOException with the message only.
			throw new IOException(e.getMessage());
		}
	}

}
