/*
 * Builds the debriefing grid panels for a plain exercise. Each panel is an inflated label, value
 * and optional unit cell; its background level can be set, and when a warning is given, tapping
 * the panel shows that warning in a long toast. initGridButtons adds the muscle group panel to the
 * inherited views list, and the duration subclass calls it before appending its own panels.
 */
package com.soldatro.application.player.training.debriefing.exercise.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatro.application.player.R;
import com.soldatro.application.player.training.debriefing.exercise.GenericGridButtonsArrayAdapter;
import com.soldatro.core.domain.model.TranslatingCode;
import com.soldatro.core.domain.model.training.ExerciseDTO;

/**
 * Subsumption to display exercise attributes.
 *
 */
public class ExerciseDTOAttributesArrayAdapter extends GenericGridButtonsArrayAdapter {

	/**
	 * Default constructor;
	 * 
	 * @param sourceExercise subject for which and ExercisePanelsAdapter instance must be built.
	 */
	public ExerciseDTOAttributesArrayAdapter(Context context,
			ExerciseDTO sourceExercise) throws IllegalArgumentException{
		super(context, sourceExercise);
		// A null exercise is rejected with IllegalArgumentException.
		if (sourceExercise == null) throw new IllegalArgumentException("Subject parameter must be defined !");
	}

	@SuppressLint("InflateParams")
	protected View buildPanel(String label, String value, String unit, Integer backgroundLevel, String warningMessage) {
		// Inflated without a parent; a new panel is built on every call.
		View panel = this.getInflater().inflate(R.layout.exercise_debriefing_attribute_panel, null);

		TextView textViewLabel = (TextView) panel.findViewById(R.id.label);
		// A null label or value keeps the layout's default text, but the typeface is still
		// applied.
		if (label != null) textViewLabel.setText(label);
		textViewLabel.setTypeface(this.standardTypeface);

		TextView textViewValue = (TextView) panel.findViewById(R.id.value);
		if (value != null) textViewValue.setText(value);
		textViewValue.setTypeface(this.boldTypeface);

		// The unit view is made visible only when a unit is given; otherwise its layout default
		// visibility stays.
		if (unit != null) {
			TextView textViewUnit = (TextView) panel.findViewById(R.id.unit);
			textViewUnit.setText(unit);
			textViewUnit.setTypeface(this.standardTypeface);
			textViewUnit.setVisibility(View.VISIBLE);
		}
		// The panel starts non-clickable; setOnClickListener below makes it clickable again, so
		// only panels carrying a warning react to taps.
		panel.setClickable(false);
		// The level selects a state of the background drawable: the subclass passes 0 for normal
		// and 1 for a missed target, and null leaves the background level unchanged.
		if (backgroundLevel != null) panel.getBackground().setLevel(backgroundLevel);
		if (warningMessage != null && !warningMessage.equals("")) {
			final String message = warningMessage;
			panel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(ExerciseDTOAttributesArrayAdapter.this.getContext(), message, Toast.LENGTH_LONG).show();
				}
			});
		}
		return panel;
	}

	public int getPanelsContainerResourceId() {
		return R.layout.exercise_debriefing_panels_container;
	}

	@Override
	protected void initGridButtons(Object subject) {
		ExerciseDTO subjectExercise = (ExerciseDTO) subject;
		
		if (subjectExercise.getMuscleGroupPerformed() != null){
			if (subjectExercise.getMuscleGroupPerformed().getLabel() != null) {
				TranslatingCode keyLabelling = subjectExercise.getMuscleGroupPerformed().getLabel();
				// The translating code supplies a string resource name that is looked up at
				// runtime. getIdentifier returns 0 when no such string exists, and then no panel
				// is added.
				int rId = this.getResources().getIdentifier(keyLabelling.getResourceNameCode(), "string", this.getContext().getPackageName());
				if (rId != 0) {
					String label = this.getResources().getString(R.string.workout_muscle_group_label);
					String value = this.getResources().getString(rId);
					this.views.add(this.buildPanel(label, value, null, null, null));
				}
			}
		}
	}
}
