/*
 * Builds Jackson ObjectMapper instances with fixed settings: indented output, dates written as
 * strings in the BindingFormat pattern, null fields left out, and binding through fields of any
 * visibility rather than getters or setters. getObjectMapper creates a mapper and passes it
 * through configure, and read uses such a mapper to turn a byte array into an instance of the
 * given class. The useAnnotations flag adds polymorphic type information, checked by
 * MessageBuilder.TYPE_VALIDATOR.
 */
package com.soldatro.core.service.binding;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.soldatro.core.event.MessageBuilder;

/**
 * A utility class for the initialization of serialization/deserialization (mapping) object configuration understood by
 * Jackson 2, and specifying the JSON and Java object binding rules.
 * 
 */
public class MappingBuilder {

	public static ObjectMapper configure(ObjectMapper objectMapper, boolean useAnnotations) {
		// A null mapper is passed back as null with nothing set.
		if (objectMapper != null) {
			// configure
			objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
			objectMapper.disable(SerializationFeature.WRAP_ROOT_VALUE);
			objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
			objectMapper.setDateFormat(BindingFormat.DATE_FORMAT.get());
			objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			objectMapper.disable(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
			if (useAnnotations) {
				objectMapper.activateDefaultTyping(MessageBuilder.TYPE_VALIDATOR);
			}
			objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);

			if (useAnnotations) {
				// This replaces the default typing set above, so only properties declared as
				// Object carry type ids, written as a wrapper object keyed by the type.
				objectMapper.activateDefaultTyping(MessageBuilder.TYPE_VALIDATOR, ObjectMapper.DefaultTyping.JAVA_LANG_OBJECT, JsonTypeInfo.As.WRAPPER_OBJECT);
			}

			objectMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
			objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
			// All auto-detection is switched off first and then fields of any visibility are
			// re-enabled, so getters and setters are ignored.
			objectMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
			objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		}

		return objectMapper;
	}

	/**
	 * Each call builds a fresh mapper, so callers get separate configuration state.
	 */
	public static ObjectMapper getObjectMapper(boolean useAnnotations) {
		ObjectMapper objectMapper = new ObjectMapper();

		objectMapper = configure(objectMapper, useAnnotations);

		return objectMapper;
	}

	public static Object read(byte[] object, String mixinsFolder, String modelPackage, Class<?> modelReferenceClass, boolean useAnnotations)
			throws BindingException {
		try {
			// get the serialization configuration
			ObjectMapper objectMapper = getObjectMapper(useAnnotations);

			if (mixinsFolder != null && !mixinsFolder.equals("")) {
			}

			if (modelPackage != null && !modelPackage.equals("")) {
			}

			// parse the object bytes
			return objectMapper.readValue(object, modelReferenceClass);
		} catch (Exception e) {
			// Any failure, including malformed JSON or an I/O error while reading, reaches the
			// caller as BindingException.
			throw new BindingException(e);
		}
	}

	public MappingBuilder() {
		super();
	}

	/**
	 * Return the {@link ObjectMapper} configuration obtained from {@link #getObjectMapper(boolean)} with true.
	 * 
	 * @return
	 */
	public ObjectMapper getWithAnnotationObjectMapper() {
		return MappingBuilder.getObjectMapper(true);
	}

	/**
	 * Return the {@link ObjectMapper} configuration obtained from {@link #getObjectMapper(boolean)} with false.
	 * 
	 * @return
	 */
	public ObjectMapper getWithoutAnnotationObjectMapper() {
		return MappingBuilder.getObjectMapper(false);
	}

}
