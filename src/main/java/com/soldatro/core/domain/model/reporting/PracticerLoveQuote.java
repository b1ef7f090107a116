package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.Person;

/**
 * Describes a mark that will be achieved by a practicer about something.
 */
@JsonTypeName("PracticerLoveQuote")
public class PracticerLoveQuote extends LoveQuote {

	/**
	 * Bump when the serialized field set changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The quote marker.
	 */
	private Person practicer;
	/**
	 * The subject evaluated.
	 */
	private LoveQuoteSubject subject;
	/**
	 * The mark value.
	 */
	private Float value;

	public Person getPracticer() {
		return practicer;
	}

	/**
	 * Any LoveQuoteSubject implementation may be held here.
	 */
	public LoveQuoteSubject getSubject() {
		return subject;
	}

	/**
	 * Boxed Float, so a mark can be left unset as null; callers that unbox it must check for null
	 * first.
	 */
	public Float getValue() {
		return value;
	}

	public void setPracticer(Person practicer) {
		this.practicer = practicer;
	}

	public void setSubject(LoveQuoteSubject subject) {
		this.subject = subject;
	}

	public void setValue(Float value) {
		this.value = value;
	}
}
