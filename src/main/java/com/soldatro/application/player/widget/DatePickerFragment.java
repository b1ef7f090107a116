/*
 * Shows a platform date picker dialog that opens on a stored Calendar and passes the picked date
 * on to an optional listener. The start date survives recreation through the instance-state
 * bundle. The listener lives only in its field, so after recreation picks reach no one until
 * setListener is called again.
 */
package com.soldatro.application.player.widget;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.io.Serializable;
import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements OnDateSetListener {

	private Calendar defaultDate;
	private OnDateSetListener listener;

	public Calendar getDefaultDate() {
		return defaultDate;
	}

	public OnDateSetListener getListener() {
		return listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Restores the date that onSaveInstanceState wrote; on first creation the bundle is null
		// and the value from setDefaultDate stays.
		if(savedInstanceState != null) {
			Serializable defaultDate = savedInstanceState.getSerializable("defaultDate");
			if(defaultDate != null)
				setDefaultDate((Calendar)defaultDate);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// With no date set, the dialog opens on today; Calendar.MONTH is zero-based, as
		// DatePickerDialog expects.
		if(getDefaultDate() == null)
			setDefaultDate(Calendar.getInstance());
		int year = getDefaultDate().get(Calendar.YEAR);
		int month = getDefaultDate().get(Calendar.MONTH);
		int day = getDefaultDate().get(Calendar.DAY_OF_MONTH);
		return new DatePickerDialog(
			getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if(getListener() != null)
			getListener().onDateSet(view, year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("defaultDate", defaultDate);
		super.onSaveInstanceState(outState);
	}

	public void setDefaultDate(Calendar defaultDate) {
		this.defaultDate = defaultDate;
	}

	public void setListener(OnDateSetListener listener) {
		this.listener = listener;
	}
}
