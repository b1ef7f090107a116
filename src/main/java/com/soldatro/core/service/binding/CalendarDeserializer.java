/*
 * Jackson deserializer that reads the current token's text and turns it into a Calendar through
 * CalendarAdapter.unmarshal, so it parses with the same BindingFormat date format the adapter
 * uses.
 */
package com.soldatro.core.service.binding;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Calendar;

/**
 * A {@link Calendar} deserialization policy from {@link JsonParser#getText()} values.
 * 
 */
public class CalendarDeserializer extends JsonDeserializer<Calendar> {

	@Override
	public Calendar deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		CalendarAdapter adapter = new CalendarAdapter();
		Calendar date;
		try {
			date = adapter.unmarshal(jp.getText());
		} catch (Exception e) {
			// Any adapter failure, including the IOException it raises for unparseable text, is
			// rethrown as a new IOException carrying only the message.
			throw new IOException(e.getMessage());
		}
		return date;
	}
}
