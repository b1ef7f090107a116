/*
 * A bar image whose height is its value's share of a maximum scale value. Its labels and its
 * selected and activated flags are read by ObjectiveScaleItemTitle to build the bar's title. When
 * built with a goal provider, a tap turns the bar's value into an assessment measure for the
 * objective's problem kind and hands it to the provider.
 */
package com.soldatro.application.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.R;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblemFactory;
import com.soldatro.core.domain.model.monitoring.measure.PainRate;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;

public class ObjectiveScalePlot extends ImageView {
	
	private String statusLabel;
	private String painLevelLabel;
	
	private Integer value;
	private Integer maxScaleValue;
	
	/**
	 * Both integers are required; the provider is optional and only decides whether the bar reacts
	 * to taps.
	 */
	public ObjectiveScalePlot(Context context, Integer value, Integer maxScaleValue, final PersonalGoalProvider goalProvider) throws IllegalArgumentException {
		super(context);
		if(value == null)
			throw new IllegalArgumentException("The value parameter must be defined !");
		if(maxScaleValue == null)
			throw new IllegalArgumentException("The maxScaleValue parameter must be defined !");
		
		this.value = value;
		this.maxScaleValue = maxScaleValue;
		LinearLayout.LayoutParams lp = (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		int margin = getContext().getResources().getInteger(R.integer.objective_scale_plot_margin);
		lp.setMargins(margin, 0, margin, 0);
		this.setLayoutParams(lp);
		
		this.setBackground(context.getResources().getDrawable(R.drawable.round_blue));
		
		if(goalProvider != null) {
			this.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each link from provider to objective, response and problem is checked, since
					// any may be absent; if one is missing the tap does nothing.
					if(goalProvider != null && goalProvider.getObjective() != null &&
							goalProvider.getObjective().getResponseTo() != null &&
							goalProvider.getObjective().getResponseTo().getProblemToSolve() != null)
						goalProvider.addAwarenessOfEffectiveActionOnTheProblem(
								getAssessmentMeasure(goalProvider.getObjective()
										.getResponseTo().getProblemToSolve(), ObjectiveScalePlot.this.value));
				}
			});
		}
	}
	
	private MeasurementIndicatorOfEffectivenessOfSolutionOfProblem getAssessmentMeasure(ProblemKind problemKind, Integer painLevel) {
		// The factory picks a measure type from the problem kind. The pain level is copied in only
		// when that measure is a PainRate or a subclass of it, and a null measure passes through
		// unchanged.
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem assessmentMeasure = MeasurementIndicatorOfEffectivenessOfSolutionOfProblemFactory.getAssessmentMeasureType(problemKind);
		if(assessmentMeasure != null) {
			if(painLevel != null && PainRate.class.isAssignableFrom(assessmentMeasure.getClass()))
				assessmentMeasure.setPainLevel(painLevel);
		}
		return assessmentMeasure;	
	}
	
	public String getPainLevelLabel() {
		return painLevelLabel;
	}
	
	public String getStatusLabel() {
		return statusLabel;
	}

	/**
	 * Current and previous status reuse the view's selected and activated states, so drawable
	 * state lists can style them without extra fields.
	 */
	public boolean isCurrentStatus() {
		return this.isSelected();
	}
	
	public boolean isPreviousStatus() {
		return this.isActivated();
	}
	
	public Integer levelValue() {
		return value;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minh = getSuggestedMinimumHeight();
        int h = getDefaultSize(minh, heightMeasureSpec);
        // Height is the value's percentage of the max, applied to the spec's height; zero counts
        // as 0.5 so the bar stays visible. E.g. value 3, max 10, h 400 gives 30% and 120 px; value
        // 0 gives 5% and 20 px. Width is a fixed integer resource.
        Double pourcentage = (value.equals(0)?0.5:value.doubleValue()) * 100 / maxScaleValue;
        Double plotHeight = (h * pourcentage) /100;
        setMeasuredDimension(getContext().getResources().getInteger(R.integer.objective_scale_plot_width), plotHeight.intValue());
	}
	
	public void setCurrentStatus(boolean currentStatus) {
		this.setSelected(currentStatus);
	}

	public void setPainLevelLabel(String painLevelLabel) {
		this.painLevelLabel = painLevelLabel;
	}
	
	public void setPreviousStatus(boolean previousStatus) {
		this.setActivated(previousStatus);
	}

	public void setStatusLabel(String statusLabel) {
		this.statusLabel = statusLabel;
	}

}
