package com.soldatro.core;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * Set of the different
 * textual information codes which can be translated to natural language 
 * by the translation tools of the library. 
 * 
 * @see com.soldatro.core.MeasureLibrary
 * @see com.soldatro.core.MeasureThemeLibrary
 * @see com.soldatro.core.TemplatesLibrary
 *
 */
public enum TranslatingCode  implements Serializable {


	/**
	 * General presentation label for measure model.
	 */
	MEASURE_MODEL_PRESENTATION_GENERIC_LABEL("measuremodel.description.generic.label"), 


	/**
	 * General presentation describe for measure model.
	 */
	MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION("measuremodel.description.generic.description"), 

	

	/**
	 * Weight measure theme code name.
	 */
	MEASURE_THEME_WEIGHT_LABEL("measuretheme.weight.label"), 
	/**
	 * Height measure theme code name.
	 */
	MEASURE_THEME_HEIGHT_LABEL("measuretheme.height.label"), 
	/**
	 * HR measure theme code name.
	 */
	MEASURE_THEME_HR_LABEL("measuretheme.heartrate.label"), 
	/**
	 * Endurance measure theme code name.
	 */
	MEASURE_THEME_ENDURANCE("measuretheme.endurance.label"), 
	/**
	 * Strength measure theme code name.
	 */
	MEASURE_THEME_STRENGTH("measuretheme.strength.label"), 
	/**
	 * Flexibility measure theme code name.
	 */
	MEASURE_THEME_FLEXIBILITY("measuretheme.flexibility.label"), 
	/**
	 * Walk velocity measure theme code name.
	 */
	MEASURE_THEME_VELOCITY_WALK("measuretheme.velocity.walk.label"), 
	/**
	 * Balance measure theme code name.
	 */
	MEASURE_THEME_BALANCE("measuretheme.balance.label"),
	
	
	
	
	



	
	/**
	 * Auto-submit task for training practitioner measurement request
	 * on cardiovascular endurance HR conducting.  
	 */
	MEASURE_REQUEST_MODEL_CARDIOVASCULAR_ENDURANCE_HR_LABEL_AUTOSUBMIT("measurepracticerrequestmodel.cardiovascularendurance.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner measurement request
	 * on lower limbs muscular endurance conducting.  
	 */
	MEASURE_REQUEST_MODEL_LOWERLIMBS_MUSCULARENDURANCE_LABEL_AUTOSUBMIT("measurepracticerrequestmodel.lowerlimbsmuscularendurance.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner measurement request
	 * on upper body strength conducting.  
	 */
	MEASURE_REQUEST_MODEL_UPPERBODYSTRENGTH_LABEL_AUTOSUBMIT("measurepracticerrequestmodel.upperbodystrength.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner measurement request
	 * on abdominal muscular endurance conducting.  
	 */
	MEASURE_REQUEST_MODEL_ABDOMINAL_MUSCULARENDURANCE_LABEL_AUTOSUBMIT("measurepracticerrequestmodel.abdominalmuscularendurance.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner measurement request
	 * on balance endurance conducting.  
	 */
	MEASURE_REQUEST_MODEL_BALANCEENDURANCE_LABEL_AUTOSUBMIT("measurepracticerrequestmodel.balancearendurance.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner measurement request
	 * on flexibility conducting.  
	 */
	MEASURE_REQUEST_MODEL_FLEXIBILITY_LABEL_AUTOSUBMIT("measurepracticerrequestmodel.flexibility.label.autoSubmit"),
	
	// RESPONSES
	/**
	 * Auto-submit task for training practitioner response 
	 * for the cardiovascular endurance HR measure conducting.  
	 */
	MEASURE_RESPONSE_CARDIOVASCULAR_ENDURANCE_HR_BEFORE_EXERCISE_LABEL_AUTOSUBMIT("measureresponsemodel.cardiovascularendurance.hrbeforeexercise.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner response 
	 * for the cardiovascular endurance HR measure conducting.  
	 */
	MEASURE_RESPONSE_CARDIOVASCULAR_ENDURANCE_HR_ENDOF_EXERCISE_LABEL_AUTOSUBMIT("measureresponsemodel.cardiovascularendurance.endofexercise.label.autoSubmit"),
	/**
	 * Auto-submit task for training practitioner response 
	 * for the cardiovascular endurance HR measure conducting.  
	 */
	MEASURE_RESPONSE_CARDIOVASCULAR_ENDURANCE_HR_ONEMINUTEAFTER_EXERCISE_LABEL_AUTOSUBMIT("measureresponsemodel.cardiovascularendurance.oneminuteafterexercise.label.autoSubmit"),
	
	
	/**
	 * Auto-submit task for training practitioner response 
	 * for the upper body strength measure conducting.  
	 */
	MEASURE_RESPONSE_UPPERBODYSTRENGTH_EXERCISE_LABEL_AUTOSUBMIT("measureresponsemodel.upperbodystrength.label.autoSubmit"),
	
	
	/**
	 * Auto-submit task for training practitioner response 
	 * for the balance endurance measure conducting.  
	 */
	MEASURE_RESPONSE_BALANCEENDURANCE_LABEL_AUTOSUBMIT("measureresponsemodel.balanceendurance.label.autoSubmit"),

	
	/**
	 * Auto-submit task for training practitioner response 
	 * for the body weight measure conducting.  
	 */
	MEASURE_RESPONSE_BODYWEIGHT_LABEL_AUTOSUBMIT("measureresponsemodel.bodyweight.label.autoSubmit"),
	
	
	
	

	/**
	 * General presentation label for workout debriefing mediation 
	 * designing pattern.
	 */
	WORKOUT_DEBRIEFING_TEMPLATE_PRESENTATION_GENERIC_LABEL("trainingsessiondebriefingtemplate.presentation.generic.label"), 

	/**
	 * General presentation describe for workout debriefing mediation 
	 * designing pattern.
	 */
	WORKOUT_DEBRIEFING_TEMPLATE_PRESENTATION_GENERIC_DESCRIPTION("trainingsessiondebriefingtemplate.presentation.generic.description"), 

	/**
	 * Generic test workout debriefing template label.
	 */
	TESTWORKOUT_DEBRIEFING_TEMPLATE_PRESENTATION_GENERIC_LABEL("testworkoutdebriefingtemplate.presentation.generic.label"), 

	/**
	 * Generic test workout debriefing template presentation generic description.
	 */
	TESTWORKOUT_DEBRIEFING_TEMPLATE_GENERIC_PRESENTATION_DESCRIPTION("testworkoutdebriefingtemplate.presentation.generic.description"),

	/**
	 * Presentation label of an exercise without a limited duration
	 * in time (looped exercise).
	 * 
	 * @see com.soldatro.core.TemplatesLibrary
	 */
	EXERCISE_PRESENTATION_INFINITE_LABEL("testworkoutdebriefingtemplate.exercise.duration.infinite.presentation.label"),

	/**
	 * Flexibility exercise kind presentation label.
	 * Ex: "flexibility exercise" in en.
	 * 
	 * @see com.soldatro.core.TemplatesLibrary
	 */
	EXERCISE_FLEXIBILITY_KIND_LABEL("testworkoutdebriefingtemplate.exercise.flexibility.kind.presentation.label"),

	/**
	 * Presentation label corresponding to the repeat of
	 * a serie block of a specified number of time.
	 * 
	 * @see com.soldatro.core.TemplatesLibrary
	 */
	EXERCISE_SERIE_REPEAT_PRESENTATION_LABEL("testworkoutdebriefingtemplate.exercise.serie.repeat.presentation.label"),

	

	


	
	/**
	 * Textual information to ask the patient if she
	 * is interested in doing physical activity regularly.
	 */
	ANSWER_TO_ISSUEMODEL_ACTIVITY_LABEL("answertoissuemodel.activity.label"),

	/**
	 * Textual information to detail the reason to be interested to do
	 * physical activity regularly.
	 */
	ANSWER_TO_ISSUEMODEL_ACTIVITY_DESCRIPTION_INTEREST("answertoissuemodel.activity.description.interest");




	
	

	/***
	 * Coding name of the resource to translate (key in the resource bundle).
	 */
	private final String resourceNameCode;

	/**
	 * Each constant holds its bundle key; two constants may share a key, and nothing here checks
	 * for duplicates.
	 */
	TranslatingCode(String resourceNameCode) {
		this.resourceNameCode = resourceNameCode;
	}

	/**
	 * Ignored by Jackson, so the key is not written as a separate property.
	 */
	@JsonIgnore
	public String getResourceNameCode() {
		return resourceNameCode;
	}

	@Override
	public String toString() {
		// Returns the key rather than the constant name, so string concatenation and logging show
		// the key; valueOf still expects the constant name.
		return resourceNameCode;
	}
}
