/*
 * Carries a training session to prepare for a practicer, along with the options that shape it:
 * live or remote coaching, a diagnosis flag, measures to take, debriefing templates to return and
 * a target context. Once handled, it also carries the outcome as a Status, an Error cause and a
 * trace text. Both constructors set the training kind to LIVE_COACHING and the diagnosis flag to
 * false, so those two read defined values before any setter runs, while every other field stays
 * null until set. Setters store the passed objects and lists as references without copying them.
 */
package com.soldatro.core.event;

import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.measure.ExerciseSerieDebriefing;
import com.soldatro.core.domain.model.monitoring.measure.MeasureModel;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.templating.BodyMeasurementDebriefingTemplate;
import com.soldatro.core.domain.model.templating.StiffnessDebriefingTemplate;
import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;
import com.soldatro.core.domain.model.templating.WeightDebriefingTemplate;
import com.soldatro.core.domain.model.training.TrainingSession;

import java.io.Serializable;
import java.util.List;

/**
 * Message holding prepared workout to perform request.
 */
public class PreparedWorkoutToPerformTemplateRequestMessage implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances written with
	 * the old value.
	 */
	private static final long serialVersionUID = 1L;
	
	private String preparedDuringTaskRefId;
	private TrainingSession workoutTemplate;
	/**
	 * Primitive, so false by default; both constructors also set it to false explicitly.
	 */
	private boolean diagnosisWorkout;
	private String appId;
	private Person toPerformBy;
	/**
	 * Non-null after construction because both constructors assign LIVE_COACHING, though
	 * setTypeOfTraining(null) can still clear it.
	 */
	private TrainingKind typeOfTraining;
	private MeasureModel measureToExecuteBetweenSessionSteps;
	private MeasureModel measureToExecutePerExercise;
	/**
	 * Boxed Boolean, so it has three states: null when unset, or true or false once set.
	 */
	private Boolean getWhereTrainingWasExecuted;
	private WeightDebriefingTemplate practicerCurrentWeightDebriefingToReturn;
	private BodyMeasurementDebriefingTemplate practicerBodyMeasuresDebriefingToReturn;
	/**
	 * Boxed so that null can mean no delay was given; the unit is minutes, so for example 90 means
	 * an hour and a half.
	 */
	private Long practicerTrainingDebriefingSendingDelayInMinutes;
	private StiffnessDebriefingTemplate practicerStiffnessDebriefingToReturn;
	/**
	 * Held by reference: the list passed to the setter is the one returned, so later changes to it
	 * by any holder are seen through this message.
	 */
	private List<ExerciseSerieDebriefing> exerciseSeriesDebriefingsToReturn;
	private SportivePracticeContextFactory.ContextType executionTargetedContext;
	private Person managedBy;
	/**
	 * Null until a handler records PROMOTED or FAIL; it is set independently of errorCause, so
	 * this class does not keep the two consistent.
	 */
	private Status status;
	private Error errorCause;
	/**
	 * Free text kept as given; this class never fills or parses it.
	 */
	private String causeTrace;
	private Presentation templatePresentation;
	private TrainingSessionDebriefingTemplate preparedDebriefingTemplate;
	
	/**
	 * Training kind enumerated description.
	 */
	public static enum TrainingKind {
		LIVE_COACHING,
		REMOTE_COACHING
	}
	
	/**
	 * Prepared workout state enumerated description.
	 */
	public static enum Status {
		/**
		 * Two outcome values; toString below returns the constant name, so FAIL prints as "FAIL".
		 */
		PROMOTED,
		FAIL;

		@Override
		public String toString() {
			return name();
		}
	}
	
	/**
	 * Enumerated prepared workout template request error cause description. 
	 */
	public static enum Error {
		/**
		 * Within this class the name Error refers to this enum, so getErrorCause returns it and
		 * not java.lang.Error.
		 */
		INVALID_WORKOUT,
		TECHNICAL_PROBLEM;
		
		@Override
		public String toString() {
			return name();
		}
	}
	
	/**
	 * Creates a message for particular error handling.
	 */
	public PreparedWorkoutToPerformTemplateRequestMessage() {
		// Same defaults as the other constructor, so a message built for error handling still
		// reports LIVE_COACHING.
		this.typeOfTraining = TrainingKind.LIVE_COACHING;
		this.diagnosisWorkout = false;
	}

	/**
	 * Creates an message for a workout to prepare.
	 * @param toPrepare the workout to prepare.
	 */
	public PreparedWorkoutToPerformTemplateRequestMessage(final TrainingSession toPrepare) {
		// Stores the given session as is; null is accepted and not checked.
		this.workoutTemplate = toPrepare;
		this.typeOfTraining = TrainingKind.LIVE_COACHING;
		this.diagnosisWorkout = false;
	}
	
	public String getAppId() {
		return appId;
	}

	public String getCauseTrace() {
		return causeTrace;
	}

	public Error getErrorCause() {
		return errorCause;
	}
	
	/**
	 * Getter for where the requested practicer training session execution should happen.
	 * @return the execution targeted context.
	 */
	public SportivePracticeContextFactory.ContextType getExecutionTargetedContext() {
		return executionTargetedContext;
	}
	
	public List<ExerciseSerieDebriefing> getExerciseSeriesDebriefingsToReturn() {
		return exerciseSeriesDebriefingsToReturn;
	}
	
	/**
	 * The getter name doubles the get prefix because the field itself starts with get, which keeps
	 * the bean property name getWhereTrainingWasExecuted.
	 */
	public Boolean getGetWhereTrainingWasExecuted() {
		return getWhereTrainingWasExecuted;
	}
	
	/**
	 * Person managing the sequence of exercise serie items of a particular training session.
	 * @return the person managing the training session sequence.
	 */
	public Person getManagedBy() {
		return managedBy;
	}
	
	public MeasureModel getMeasureToExecuteBetweenSessionSteps() {
		return measureToExecuteBetweenSessionSteps;
	}
	
	/**
	 * Getter for the eventual measure to execute per exercise (say for instance heart rate).
	 * @return the eventual measure to execute during exercise execution.
	 */
	public MeasureModel getMeasureToExecutePerExercise() {
		return measureToExecutePerExercise;
	}
	
	public BodyMeasurementDebriefingTemplate getPracticerBodyMeasuresDebriefingToReturn() {
		return practicerBodyMeasuresDebriefingToReturn;
	}
	
	public WeightDebriefingTemplate getPracticerCurrentWeightDebriefingToReturn() {
		return practicerCurrentWeightDebriefingToReturn;
	}
	
	public StiffnessDebriefingTemplate getPracticerStiffnessDebriefingToReturn() {
		return practicerStiffnessDebriefingToReturn;
	}
	
	/**
	 * Returns null when no delay was set, so callers must check for null before unboxing to long.
	 */
	public Long getPracticerTrainingDebriefingSendingDelayInMinutes() {
		return practicerTrainingDebriefingSendingDelayInMinutes;
	}

	public TrainingSessionDebriefingTemplate getPreparedDebriefingTemplate() {
		return preparedDebriefingTemplate;
	}

	public String getPreparedDuringTaskRefId() {
		return preparedDuringTaskRefId;
	}

	public Status getStatus() {
		return status;
	}

	public Presentation getTemplatePresentation() {
		return templatePresentation;
	}

	public Person getToPerformBy() {
		return toPerformBy;
	}
	
	public TrainingKind getTypeOfTraining() {
		return typeOfTraining;
	}
	
	public TrainingSession getWorkoutTemplate() {
		return workoutTemplate;
	}
	
	public boolean isDiagnosisWorkout() {
		return diagnosisWorkout;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setCauseTrace(String causeTrace) {
		this.causeTrace = causeTrace;
	}

	/**
	 * Can override the false default set in both constructors.
	 */
	public void setDiagnosisWorkout(boolean diagnosisWorkout) {
		this.diagnosisWorkout = diagnosisWorkout;
	}

	public void setErrorCause(Error errorCause) {
		this.errorCause = errorCause;
	}
	
	public void setExecutionTargetedContext(SportivePracticeContextFactory.ContextType executionTargetedContext) {
		this.executionTargetedContext = executionTargetedContext;
	}
	
	public void setExerciseSeriesDebriefingsToReturn(List<ExerciseSerieDebriefing> exerciseSeriesDebriefingsToReturn) {
		this.exerciseSeriesDebriefingsToReturn = exerciseSeriesDebriefingsToReturn;
	}
	
	/**
	 * Pairs with getGetWhereTrainingWasExecuted; passing null returns the flag to its unset state.
	 */
	public void setGetWhereTrainingWasExecuted(Boolean getWhereTrainingWasExecuted) {
		this.getWhereTrainingWasExecuted = getWhereTrainingWasExecuted;
	}

	public void setManagedBy(Person managedBy) {
		this.managedBy = managedBy;
	}
	
	public void setMeasureToExecuteBetweenSessionSteps(MeasureModel measureToExecuteBetweenSessionSteps) {
		this.measureToExecuteBetweenSessionSteps = measureToExecuteBetweenSessionSteps;
	}
	
	public void setMeasureToExecutePerExercise(MeasureModel measureToExecutePerExercise) {
		this.measureToExecutePerExercise = measureToExecutePerExercise;
	}
	
	public void setPracticerBodyMeasuresDebriefingToReturn(BodyMeasurementDebriefingTemplate practicerBodyMeasuresDebriefingToReturn) {
		this.practicerBodyMeasuresDebriefingToReturn = practicerBodyMeasuresDebriefingToReturn;
	}
	
	public void setPracticerCurrentWeightDebriefingToReturn(WeightDebriefingTemplate practicerCurrentWeightDebriefingToReturn) {
		this.practicerCurrentWeightDebriefingToReturn = practicerCurrentWeightDebriefingToReturn;
	}
	
	public void setPracticerStiffnessDebriefingToReturn(StiffnessDebriefingTemplate practicerStiffnessDebriefingToReturn) {
		this.practicerStiffnessDebriefingToReturn = practicerStiffnessDebriefingToReturn;
	}
	
	public void setPracticerTrainingDebriefingSendingDelayInMinutes(Long practicerTrainingDebriefingSendingDelayInMinutes) {
		this.practicerTrainingDebriefingSendingDelayInMinutes = practicerTrainingDebriefingSendingDelayInMinutes;
	}

	public void setPreparedDebriefingTemplate(TrainingSessionDebriefingTemplate preparedDebriefingTemplate) {
		this.preparedDebriefingTemplate = preparedDebriefingTemplate;
	}

	public void setPreparedDuringTaskRefId(String preparedDuringTaskRefId) {
		this.preparedDuringTaskRefId = preparedDuringTaskRefId;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setTemplatePresentation(Presentation templatePresentation) {
		this.templatePresentation = templatePresentation;
	}

	public void setToPerformBy(Person toPerformBy) {
		this.toPerformBy = toPerformBy;
	}

	/**
	 * Overrides the LIVE_COACHING default chosen by the constructors.
	 */
	public void setTypeOfTraining(TrainingKind typeOfTraining) {
		this.typeOfTraining = typeOfTraining;
	}

	/**
	 * Replaces the session set by the constructor; either value may be null.
	 */
	public void setWorkoutTemplate(TrainingSession workoutTemplate) {
		this.workoutTemplate = workoutTemplate;
	}
}
