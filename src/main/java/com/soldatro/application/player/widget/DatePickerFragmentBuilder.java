/*
 * Collects an optional start date and listener through chained setters, and copies both into a new
 * DatePickerFragment on each createDatePickerFragment call; values left unset stay null, so the
 * fragment opens on today.
 */
package com.soldatro.application.player.widget;

import android.app.DatePickerDialog;

import java.util.Calendar;

public class DatePickerFragmentBuilder {

	private Calendar defaultDate;
	private DatePickerDialog.OnDateSetListener listener;

	public DatePickerFragment createDatePickerFragment() {
		DatePickerFragment fragment = new DatePickerFragment();
		fragment.setDefaultDate(defaultDate);
		fragment.setListener(listener);
		return fragment;
	}

	public DatePickerFragmentBuilder setDefaultDate(Calendar defaultDate) {
		this.defaultDate = defaultDate;
		return this;
	}

	public DatePickerFragmentBuilder setListener(DatePickerDialog.OnDateSetListener listener) {
		this.listener = listener;
		return this;
	}
}
