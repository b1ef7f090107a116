package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.service.TimeCalculator;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Type d'etape d'une seance, composee d'exercices a executer.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TrainingSessionStepKind.class)
@JsonSubTypes({ @JsonSubTypes.Type(value = Heating.class, name = "Heating"),
    @JsonSubTypes.Type(value = Stretching.class, name = "Stretching"),
    @JsonSubTypes.Type(value = TrainingSessionBody.class, name = "TrainingSessionBody"),
		@JsonSubTypes.Type(value = TrainingSessionTempWaiting.class, name = "TrainingSessionTempWaiting") } )
@JsonTypeName(value="TrainingSessionStepKind")
public class TrainingSessionStepKind implements Serializable {
	// The JSON "type" property picks the step subclass; an unknown or missing type yields a plain
	// TrainingSessionStepKind.
	private static final long serialVersionUID = 1L;

	/**
	 * Benefices vises par l'etape
	 */
	private Collection<TrainingGoal> stepBenefics;
	
	/**
	 * Ensemble des exercices planifies a executer pour l'etape, en ignorant s'ils ont été executes ou non
	 */
	private List<Exercise> exercisesToExecute;
	
	// Duration is stored in seconds; the minutes setter converts into this field.
	private Long stepDurationInSeconds;
	
	private String label;
	
	/*- Accesseurs -*/
	
	public List<Exercise> getExercisesToExecute() {
		return exercisesToExecute;
	}

	/**
	 * Label affiche
	 */
	public String getLabel() {
		return label;
	}
	
	public Collection<TrainingGoal> getStepBenefics(){
		return stepBenefics;
	}

	public Long getStepDurationInSeconds(){
		return stepDurationInSeconds;
	}

	/**
	 * Determine si l'etape est diagnostique, i.e. contient au moins un exercice d'evaluation.
	 */
	@JsonIgnore
	public boolean isDiagnosis(){
		// Null entries are skipped; a null or empty list is never diagnostic.
		if(getExercisesToExecute() != null){
			for(Exercise exo : getExercisesToExecute()){
				if(exo != null && exo instanceof ExerciseAssessment){
					return true;
				}
			}
		}
		return false;
	}

	public void setExercisesToExecute(List<Exercise> exercisesToExecute) {
		this.exercisesToExecute = exercisesToExecute;
	}

	/**
	 * Libelle du type d'etape
	 * @param label
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	public void setStepBenefics(Collection<TrainingGoal> stepBenefics) {
		this.stepBenefics = stepBenefics;
	}

	// Excluded from JSON so that only the seconds property is serialized.
	@JsonIgnore
	public void setStepDurationInMinutes(double inMin){
		// Goes through an Integer, so the converted value must fit in an int before it is widened
		// to long.
		setStepDurationInSeconds(Integer.valueOf(TimeCalculator.convertMinutesToSeconds(inMin)).longValue());
	}

	public void setStepDurationInSeconds(Long stepDurationInSeconds) {
		this.stepDurationInSeconds = stepDurationInSeconds;
	}
	
	/**
	 * Retourne le nombre total d'exercices planifies dans l'etape.
	 */
	@JsonIgnore
	public int totalPlanedExercises(){
		// A null exercise list counts as zero; null entries are still counted.
		return getExercisesToExecute()!= null ? getExercisesToExecute().size() : 0;
	}
}
