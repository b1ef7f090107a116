/*
 * Checks both entry points, the static validate and the instance isValid, on accepted and refused
 * addresses.
 */
package com.soldatro.core.domain.service.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EmailValidatorTest {

	@Test
	public void acceptsAnAddress() {
		assertTrue(EmailValidator.validate("jane.doe+fit@mail.example.com"));
		assertTrue(new EmailValidator().isValid("coach@example.fr"));
	}

	@Test
	public void refusesWhatIsNoAddress() {
		assertFalse(EmailValidator.validate("jane.doe"));
		// A domain without a dot is refused.
		assertFalse(EmailValidator.validate("jane.doe@example"));
		assertFalse(EmailValidator.validate("jane doe@example.com"));
		assertFalse(EmailValidator.validate("@example.com"));
		assertFalse(EmailValidator.validate(""));
		// A null address gives false rather than an exception.
		assertFalse(new EmailValidator().isValid(null));
	}
}
