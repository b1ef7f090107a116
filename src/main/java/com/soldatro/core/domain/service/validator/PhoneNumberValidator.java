/*
 * Accepts a value as a phone number when its text is ten digits starting with 0. The digit pairs
 * may be split by single dots or spaces. isValid passes it to the static validate.
 */
package com.soldatro.core.domain.service.validator;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.IssueResponseValueValidator;

import java.util.regex.Pattern;

@JsonTypeName("PhoneNumberValidator")
public class PhoneNumberValidator extends IssueResponseValueValidator
{
	private static final String FR_PHONE_NUMBER_PATTERN = "^0[0-9]([. ]?\\d{2}){4}";
	
	public static boolean validate(String phoneNumber)
	{
		// trim only rules out blank input. The untrimmed text must match whole, so " 01 02 03 04
		// 05" fails and "01.02 0304 05" passes.
		return ((phoneNumber != null) && (!phoneNumber.trim().equals("")) ? Pattern.compile(FR_PHONE_NUMBER_PATTERN).matcher(phoneNumber).matches() : false);
	}
	
	public String getSample()
	{
		return "01 02 03 04 05";
	}
	
	@Override
	public boolean isValid(Object value)
	{
		return ((value != null) ? validate(value.toString()) : false);
	}
}
