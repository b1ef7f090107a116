/*
 * Jackson serializer that writes a Calendar as a JSON string formatted by CalendarAdapter.marshal,
 * matching what CalendarDeserializer reads back.
 */
package com.soldatro.core.service.binding;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Calendar;

/**
 * A {@link Calendar} serialization policy on {@link Calendar} valued properties.
 * 
 */
public class CalendarSerializer extends JsonSerializer<Calendar> {

	@Override
	public void serialize(Calendar date, JsonGenerator jg, SerializerProvider sp) throws IOException, JsonProcessingException {
		CalendarAdapter adapter = new CalendarAdapter();
		try {
			// If a null Calendar reaches this method, marshal returns "" and an empty JSON string
			// is written.
			jg.writeString(adapter.marshal(date));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
}
