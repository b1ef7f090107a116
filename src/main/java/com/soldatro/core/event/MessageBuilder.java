package com.soldatro.core.event;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.jsontype.BasicPolymorphicTypeValidator;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;
import com.soldatro.application.hub.api.RequestParameterHelper;
import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;
import com.soldatro.core.integration.BindingException;
import com.soldatro.core.integration.SoldaTroApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers for message headers, queue names, routing keys and the shared JSON mapper.
 */
public class MessageBuilder
  {
	/**
	 * Cached
	 */
	private static ObjectMapper builder;

	/**
	 * Polymorphic typing only accepts subtypes under com.soldatro., java.lang., java.util., or
	 * arrays. A payload naming any other class fails to read.
	 */
	public static final PolymorphicTypeValidator TYPE_VALIDATOR = BasicPolymorphicTypeValidator.builder()
			.allowIfSubType("com.soldatro.")
			.allowIfSubType("java.lang.")
			.allowIfSubType("java.util.")
			.allowIfSubTypeIsArray()
			.build();

	/**
	 * Builds the header of the message if the story exists.
	 * @param a_story the story to read the headers of.
	 * @return the list of builded headers (never <tt>null</tt>, but possibly empty).
	 * @throws IllegalArgumentException
	 *           If the story is not defined.
	 */
	public static Map<String, Object> getHeaders(Story a_story) throws IllegalArgumentException
	  {
		if (a_story == null)
		  {
			throw new IllegalArgumentException("The process story must be defined !");
		  }

		HashMap<String, Object> toReturn = new HashMap<>();

		// The header map always holds exactly one entry, the story header built from the story id.
		MessageHeader builded = MessageHeader.getStoryHeader(a_story.getId());

		toReturn.put(builded.getName(), builded.getValue());

		return toReturn;
	  }

	/**
	 * Builds an object mapper taking all our needs into account.
	 * @return the configured object mapper.
	 */
	public static ObjectMapper getObjectMapper()
	  {
		if (MessageBuilder.builder == null)
		  {
			ObjectMapper toReturn = new ObjectMapper();

			// json serialization behavior
			toReturn.enable(SerializationFeature.INDENT_OUTPUT);
			// Without the root wrapper, the JSON is the bare object and not {"ClassName": {...}}.
			toReturn.disable(SerializationFeature.WRAP_ROOT_VALUE);
			// Dates are written as text in the helper's format, not as epoch numbers, so both ends
			// must share that format.
			toReturn.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
			toReturn.setDateFormat(RequestParameterHelper.getDateFormatter());
			// Null fields are left out, so readers must treat an absent key as null.
			toReturn.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			toReturn.disable(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);

			// json deserialization behavior
			toReturn.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
			toReturn.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
			// Only fields declared as Object get type info, wrapped as {"fully.qualified.Type":
			// value}. CollaborationChildEvent-style Object fields depend on this.
			toReturn.activateDefaultTyping(TYPE_VALIDATOR, ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT, JsonTypeInfo.As.WRAPPER_OBJECT);
			toReturn.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
			toReturn.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

			// Getters and setters are ignored; only fields, of any visibility, are serialized.
			// Renaming a field changes the JSON key.
			toReturn.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
			toReturn.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

			MessageBuilder.builder = toReturn;
		  }

		return MessageBuilder.builder;
	  }

	/**
	 * Builds the queue name from the application id and, when defined, the
	 * application user account id.
	 * @param a_routeFor the route to emit to.
	 * @return the queue name.
	 * @throws IllegalArgumentException
	 *           If no application route parameter is passed.
	 */
	public static String getQueueName(SoldaTroApplication a_routeFor) throws IllegalArgumentException
	  {
		if (a_routeFor == null)
		  {
			throw new IllegalArgumentException("The application route parameter must be defined !");
		  }

		// Id only, or "id.accountId" when the account id is non-empty. Example: app "FitBoard"
		// with account "42" gives "FitBoard.42". A null id with no account yields "".
		StringBuffer toReturn = new StringBuffer();

		if (a_routeFor.getId() != null)
		  {
			toReturn.append(a_routeFor.getId());
		  }

		if (a_routeFor.getApplicationUserAccountId() != null && !a_routeFor.getApplicationUserAccountId().equals(""))
		  {
			toReturn.append(".");
			toReturn.append(a_routeFor.getApplicationUserAccountId());
		  }

		return toReturn.toString();
	  }

	/**
	 * Creates a routing key fitting the passed process.
	 * @param a_process the process.
	 * @return the not null routing key.
	 * @throws IllegalArgumentException
	 *           If the passed process is missing.
	 */
	public static String getRoutingKey(BusinessProcess a_process) throws IllegalArgumentException
	  {
		if (a_process == null)
		  {
			throw new IllegalArgumentException("The process must be defined !");
		  }

		// A null process id yields the string "null", not an exception.
		return (new StringBuffer()).append(a_process.getId()).toString();
	  }

	/**
	 * Reads a message body into an object of the given type.
	 * @param a_data the serialized message.
	 * @param a_application the application id (currently unused).
	 * @param a_processId the process id (currently unused).
	 * @param a_returnedType the type to read.
	 * @return the read object.
	 * @throws BindingException
	 *           If the data cannot be read.
	 */
	public static Object read(byte[] a_data, String a_application, String a_processId, Class<?> a_returnedType) throws BindingException
	  {
		try
		  {
			ObjectMapper builder = MessageBuilder.getObjectMapper();

			// These checks have empty bodies; the values do not affect reading.
			if (a_application != null && !a_application.equals(""))
			  {
			  }

			if (a_processId != null && !a_processId.equals(""))
			  {
			  }

			return builder.readValue(a_data, a_returnedType);
		  }
		catch (Exception e)
		  {
			// Any failure, including an I/O, parse or type validator rejection, is wrapped in
			// BindingException.
			throw new BindingException(e);
		  }
	  }
  }
