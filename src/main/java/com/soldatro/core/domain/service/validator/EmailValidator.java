package com.soldatro.core.domain.service.validator;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.IssueResponseValueValidator;

import java.util.regex.Pattern;

/**
 * Accepts e-mail addresses: a local part of letters, digits and . _ % + -, an @, then a domain of
 * dot-separated labels ending with a top-level domain of at least two letters.
 */
@JsonTypeName("EmailValidator")
public class EmailValidator extends IssueResponseValueValidator
{
	private static final String EMAIL_ADDRESS_PATTERN = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
	
	public static boolean validate(String emailAddress)
	{
		return ((emailAddress != null) && (!emailAddress.trim().equals("")) ? Pattern.compile(EMAIL_ADDRESS_PATTERN).matcher(emailAddress).matches() : false);
	}
	
	public String getSample()
	{
		return "firstname.lastname@example.com";
	}
	
	@Override
	public boolean isValid(Object value)
	{
		// Any non-null value is checked through its toString().
		return ((value != null) ? validate(value.toString()) : false);
	}
}
