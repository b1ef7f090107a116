/*
 * Assembles a TrainingGoal for one person from referential identifiers: callers fill the builder
 * through its setters, call build, then read the goal with getResult. build resolves the language,
 * translates the goal label through GoalsLibrary, then looks up the problem kinds group in
 * ReferentialProblemKindsGroupLibrary for that language. From that group it takes the sensitivity
 * default, the matching problem kind and the supported constraint the goal responds to. Fields
 * persist between builds, including the defaults that build itself fills in.
 */
package com.soldatro.core.domain.model.goals.factories;

import com.soldatro.core.GoalsLibrary;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.goals.GoalTheme;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroupID;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroupLibrary;
import com.soldatro.core.domain.model.goals.TargetedDurationForAchieve;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.health.ProblemKind;
import com.soldatro.core.util.TimeConverter;

import java.util.Locale;

public class I18nPersonalTrainingGoalBuilder {

	/**
	 * Required: when null, build does nothing, instance stays unset and getResult keeps throwing.
	 */
	private Person person;
	/**
	 * Optional; when null at build time it is copied from the person and stored here, so later
	 * builds reuse that language even after another person is set.
	 */
	private Locale language;
		
	private Integer goalPriorityLevel;
	private String goalThemeName;
	private ReferentialProblemKindsGroupID problemKindsGroupId;
	private ProblemKindReferentialLabelID problemToSolveLabelId;
	private TargetedDurationForAchieve initialTargetedDuration;
	/**
	 * Optional; when null, build copies the group's own sensitivity into this field, and that
	 * value then sticks for later builds.
	 */
	private GoalTheme.SensitivityToAchievementOfEffort consideredByPersonAs;
	
	/**
	 * Stays null until a build runs with a non-null person; each such build replaces it with a new
	 * goal.
	 */
	private TrainingGoal instance;
	
	public void build() {
		if (person != null) {
			if (language == null) {
				language = person.getLanguage();
			}
			this.instance = new TrainingGoal();
			this.instance.setPersonId(person.getId());
			
			// build label...
			GoalsLibrary library = new GoalsLibrary();
			// problemToSolveLabelId must be set before build because it is dereferenced here; a
			// null goal label id leaves the goal without a label.
			if (this.problemToSolveLabelId.goalLabelId() != null) {
				this.instance.setLabel(library.translate(language, this.problemToSolveLabelId.goalLabelId()));
			}
					
			this.instance.setPriority(this.goalPriorityLevel);
			// - theme
			this.instance.setKind(new GoalTheme());
			this.instance.getKind().setName(this.goalThemeName);
			// The group is looked up in the resolved language, so its problem kinds and constraint
			// labels share the goal label's language.
			ReferentialProblemKindsGroup pk = new ReferentialProblemKindsGroupLibrary(this.language).find(this.problemKindsGroupId);
			if (consideredByPersonAs == null) {
				consideredByPersonAs = pk.getConsideredByThePersonAs();
			}
			
			this.instance.getKind().setConsideredByThePersonAs(consideredByPersonAs);
			
			// - response
			ProblemKind problem = pk.findEqualsProblemKind(this.problemToSolveLabelId);
			PersonalConstraintSupported response = pk.getSufferedByPerson();
			response.setProblemToSolve(problem);
			
			this.instance.setResponseTo(response);
			this.instance.setDesiredImpacts(this.problemToSolveLabelId.desiredImpact());
			this.instance.setInitialTargetedDuration(this.initialTargetedDuration);
			// Stamps the build time as the goal's last modification.
			this.instance.setLastModified(TimeConverter.getNow());
		}
	}
	
	/**
	 * Throws until build has run with a person set; repeated calls return the same instance until
	 * the next build replaces it.
	 */
	public TrainingGoal getResult() throws RuntimeException {
		if (this.instance == null) {
			throw new RuntimeException("The build method must had been called before result delivery !");
		}
		return this.instance;
	}
		
	public void setConsideredByPersonAs(GoalTheme.SensitivityToAchievementOfEffort consideredByPersonAs) {
		this.consideredByPersonAs = consideredByPersonAs;
	}
	
	public void setGoalPriorityLevel(Integer goalPriorityLevel) {
		this.goalPriorityLevel = goalPriorityLevel;
	}
	
	public void setGoalThemeName(String goalThemeName) {
		this.goalThemeName = goalThemeName;
	}
	
	public void setInitialTargetedDuration(TargetedDurationForAchieve initialTargetedDuration) {
		this.initialTargetedDuration = initialTargetedDuration;
	}
	
	public void setLanguage(Locale language) {
		this.language = language;
	}
	
	public void setPerson(Person person) {
		this.person = person;
	}
	
	public void setProblemKindsGroupId(
			ReferentialProblemKindsGroupID problemKindsGroupId) {
		this.problemKindsGroupId = problemKindsGroupId;
	}
	
	public void setProblemToSolveLabelId(
			ProblemKindReferentialLabelID problemToSolveLabelId) {
		this.problemToSolveLabelId = problemToSolveLabelId;
	}
}
