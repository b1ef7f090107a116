/*
 * Base state of the template offering workflow: each direct subclass is a phase and each phase's
 * subclasses are statuses, with Jackson reading and writing the concrete class through a 'type'
 * property naming it. An instance records when the template entered and left this state, the
 * template it concerns, and the template it replaces in the public library. The transition hooks
 * are public no-argument methods declared here, all marked @JsonIgnore, and overridden by the
 * phases and statuses that expose them.
 */
package com.soldatro.core.domain.model.templating.workflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.templating.TrainingProgramTemplate;

import java.io.Serializable;
import java.util.Date;

/**
 * The workflow of a training program defines phases by which pass a template
 * into the template library available to consumers.
 * 
 * Each phase and status is a state controlling the offering status of a
 * training program template.
 */
@JsonSubTypes({ 
	@JsonSubTypes.Type(value = TrainingProgramPreparePhase.class, name = "TrainingProgramPreparePhase"), 
	@JsonSubTypes.Type(value = TrainingProgramValidationPhase.class, name = "TrainingProgramValidationPhase"), 
	@JsonSubTypes.Type(value = TrainingProgramOfferingPhase.class, name = "TrainingProgramOfferingPhase"), 
	@JsonSubTypes.Type(value = TrainingProgramHistoryPhase.class, name = "TrainingProgramHistoryPhase"), 
})
@JsonTypeName(value = "TrainingProgramTemplateOfferStatus")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, defaultImpl = TrainingProgramTemplateOfferStatus.class, use = JsonTypeInfo.Id.NAME, property = "type")
public class TrainingProgramTemplateOfferStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	
	// Time the template entered this state.
	private Date entried;
	
	// Time the template left this state.
	private Date exited;
	
	// Template that this one replaces in the public library.
	private TrainingProgramTemplate replaceInPublicLibrary;
	
	private TrainingProgramTemplate template;

	// These getters and the setters below expose the four fields as the JSON properties entried,
	// exited, replaceInPublicLibrary and template.
	public Date getEntried() {
		return entried;
	}

	public Date getExited() {
		return exited;
	}

	public TrainingProgramTemplate getReplaceInPublicLibrary() {
		return replaceInPublicLibrary;
	}

	public TrainingProgramTemplate getTemplate() {
		return template;
	}
	
	@JsonIgnore
	public void invalid() {
		
	}
 
	@JsonIgnore
	public void isPrepared() {
		
	}
	
	@JsonIgnore
	public void purposeToMarket() {
		
	}
	
	@JsonIgnore
	public void prepare() {
		
	}
	
	/**
	 * Execution of quality validation
	 */
	@JsonIgnore
	public void executeQualityValidation() {
		
	}
	
	public void setEntried(Date entried) {
		this.entried = entried;
	}
	
	public void setExited(Date exited) {
		this.exited = exited;
	}

	public void setReplaceInPublicLibrary(
			TrainingProgramTemplate replaceInPublicLibrary) {
		this.replaceInPublicLibrary = replaceInPublicLibrary;
	}

	public void setTemplate(TrainingProgramTemplate template) {
		this.template = template;
	}

	/**
	 * Store in history of modification
	 */
	@JsonIgnore
	public void storeInHistory() {
		
	}	
	
	@JsonIgnore
	public void suspend() {
		
	}

	@JsonIgnore
	public void updateTemplate() {
		
	}

	@JsonIgnore
	public void valid() {

	}

	/**
	 * Run validation step.
	 */
	@JsonIgnore
	public void validate() {

	}
}
