/*
 * Wraps the weight form view and its entry field, parsing the entered text as a Double and
 * checking it with an optional validator. The view, value type and entry are required. Without a
 * validator, validateResponse always returns false; without a context, no error text is ever set.
 */
package com.soldatro.application.player.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.core.domain.model.IssueResponseValueValidator;
import com.soldatro.core.domain.service.validator.ValidatorDelegate;

public class WeightIssueResponseView {

	/**
	 * The view to get user response to an issue
	 */
	private View issueView;
	private EditText weightEntry;

	private ValidatorDelegate validatorDelegate;
	
	private Object valueType;
	
	private CharSequence errorMessage;

	public WeightIssueResponseView(View view, Object valueType, 
							IssueResponseValueValidator validator,
							EditText weightEntry, Context context) throws IllegalArgumentException {
		if (view == null) {
			throw new IllegalArgumentException(
					"The issue view parameter must be defined !");
		}
		if (valueType == null) {
			throw new IllegalArgumentException(
					"The issue value type parameter must not be null !");
		}
		if (weightEntry == null) {
			throw new IllegalArgumentException(
					"The weight value entry parameter must be defined !");
		}

		this.issueView = view;
		this.valueType = valueType;
		this.weightEntry = weightEntry;
		if (validator != null) {
			this.validatorDelegate = new ValidatorDelegate(validator, valueType);
		}
		
		if (context != null) {
			errorMessage = context.getResources().getString(R.string.weight_measurement_error);
		}
	}

	/**
	 * @return the issueView
	 */
	public View getIssueView() {
		return issueView;
	}
	
	/**
	 * Empty text gives null and "72.5" gives 72.5. Text that Double.valueOf cannot parse, such as
	 * "abc", throws an exception that is caught here, so it also gives null.
	 */
	public Double getWeightValue() {
		Double value = null;
		
		if (!weightEntry.getText().toString().equals("")) {
			try {
				value = Double.valueOf(weightEntry.getText().toString());
			} catch (Exception ex) {
				
			}
		}
		return value;
	}

	/**
	 * Passing false for withErrorDisplay lets callers check silently. The error is set only when a
	 * context supplied the message.
	 */
	public boolean validateResponse(boolean withErrorDisplay) {
		boolean response = false;
		
		if (validatorDelegate != null) {
			response = validatorDelegate.isValid(weightEntry.getText().toString());
			
			if (!response && withErrorDisplay && errorMessage != null) {
				weightEntry.setError(errorMessage);
			}
		}
		
		return response;
	}
}
