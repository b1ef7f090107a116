/*
 * Wraps another validator so non-empty text is checked as a number. When the Double marker was
 * given, the text is parsed and the result goes to the wrapped validator.
 */
package com.soldatro.core.domain.service.validator;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.IssueResponseValueValidator;

@JsonTypeName("ValidatorDelegate")
public class ValidatorDelegate extends IssueResponseValueValidator
{
	private IssueResponseValueValidator validator;
	private Object		    			valueTypeToValidate;
	
	/**
	 * Both arguments are required; null for either throws IllegalArgumentException.
	 */
	public ValidatorDelegate(IssueResponseValueValidator validator, Object valueTypeToValidate) throws IllegalArgumentException
	{
		if (valueTypeToValidate == null || validator == null)
		{
			throw new IllegalArgumentException("The validator and value type parameters must be defined !");
		}
		this.validator = validator;
		this.valueTypeToValidate = valueTypeToValidate;
	}
	
	@Override
	public boolean isValid(Object valueToValidate)
	{
		boolean result = false;
		// Any other case returns false: non-String values, a non-Double marker, empty text.
		if (valueToValidate != null && valueToValidate instanceof String 
			&& valueTypeToValidate instanceof Double && !valueToValidate.toString().equals(""))
		{
			Double d = null;
			try
			{
				d = Double.valueOf(valueToValidate.toString());
				result = this.validator.isValid(d);
			}
			catch (Exception notADouble)
			{
				return result;
			}
		}
		return result;
	}
}
