package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.environment.EquipmentPresentation;
import com.soldatro.core.domain.model.training.ExerciseSpeedPresentation;
import com.soldatro.core.domain.model.training.TrainingCyclePresentation;
import com.soldatro.core.domain.model.training.TrainingProgramPresentation;
import com.soldatro.core.domain.model.training.TrainingSessionPresentation;
import com.soldatro.core.utils.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents the contextual presentation
 * Is a Label identifying the given entity and the language used
 * 
 * We manipulate presentation based on {@link Locale} language,
 * you can identify the country if necessary with the context,
 * but, by default, only the language is supported
 * 
 * Add the possibility to associate a media describing for example the label
 * or a other context extists into the presentation 
 *
 */
@JsonTypeName("Presentation")
@JsonTypeInfo(
	  use = JsonTypeInfo.Id.NAME,
	  include = JsonTypeInfo.As.PROPERTY,
	  property = "type",
	  defaultImpl = Presentation.class)
@JsonSubTypes({
	// The JSON "type" property selects the subclass; an absent or unknown name decodes as a plain
	// Presentation through defaultImpl.
	@JsonSubTypes.Type(value = ExerciseSpeedPresentation.class, name = "ExerciseSpeedPresentation"),
	@JsonSubTypes.Type(value = TrainingCyclePresentation.class, name = "TrainingCyclePresentation"),
	@JsonSubTypes.Type(value = TrainingProgramPresentation.class, name = "TrainingProgramPresentation"),
	@JsonSubTypes.Type(value = TrainingSessionPresentation.class, name = "TrainingSessionPresentation"),
	@JsonSubTypes.Type(value = EquipmentPresentation.class, name = "EquipmentPresentation")
})
public class Presentation  implements ICompleteness,  Serializable {
    
	/**
	 * Serial Version uuid 
	 */
	private static final long serialVersionUID = 1L;
    
    /**
     * String presentation of an entity
     * 
     */
    private String label;
    
    /**
     * Used precise uncomplete presentation
	 *
     */
    private String describe;


    /**
     * Important language 
     * this present must be a label for this language
     * as the reality
     * 
     * <p><b>Caution</b> 
     * the link between the Locale is not require an identification of the country of the origin 
     * <p>the precision is not stored by default
     * @see Locale
     */
    private Locale language;

	/** 
	 * Multimedia sample description
	 * 
	 * @see MediaPresentation
	 * @see AudioPresentation
	 */
	private MediaPresentation media;
	
	
    
    /**
     * @return the name of an entity
     */
    public String getLabel() {
		return label;
	}

	/**
	 * @param label the name to set
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

	/**
	 * @return the describe
	 */
	public String getDescribe() {
		return describe;
	}

	/**
	 * @param describe the describe to set
	 */
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	
	/**
	 * @return the language thereof
	 * @see Locale
	 */
	public Locale getLanguage() {
		return language;
	}

	/**
	 * @param language the language thereof
	 * @see Locale
	 */
	public void setLanguage(Locale language) {
		this.language = language;
	}

	/**
	 * @return the media
	 * @see MediaPresentation
	 */
	public MediaPresentation getMedia() {
		return media;
	}

	/**
	 * @param media the media to set
	 * @see MediaPresentation
	 */
	public void setMedia(MediaPresentation media) {
		this.media = media;
	}
	
	/**
	 * check that this presentation is complete
	 * by checking non-null of fields defined
	 * as mandatory
	 */
	@Override
	@JsonIgnore
	public boolean isComplete() {
		
		// An empty label counts as missing, the same as a null one.
		boolean complete= (label!= null && 
		!label.equals(""))? true : false;
		
		
		// The presentation is complete only when a non-empty label and a language are both
		// present; the description and media are optional.
		return (language!=null)? complete : false;
	}
	
	// Equality is case-insensitive on the label and looks at the language only, so for example
	// "Squat" in fr_FR equals "squat" in fr_CA.
	@Override
	public boolean equals(Object o) {
		
		// step 1 same ref
		if(o == this) 
			return true;
		
		// step2 test is not comparable object
		try {
			// A foreign type throws ClassCastException, and a null argument later throws
			// NullPointerException; the catch turns both into the identity check below.
			Presentation other = (Presentation) o;
			if(other.getLabel() != null && 
					!other.getLabel().equals("") &&
					getLabel()!= null && 
					!getLabel().equals("") &&
					other.getLabel().equalsIgnoreCase(getLabel()) ) {

				// Without a language on both sides two equal labels do not match, and only the
				// same instance is equal.
				if(other.getLanguage()!=null &&
						getLanguage()!=null &&
						other.getLanguage().getLanguage().equals(
								getLanguage().getLanguage())) {
					// ok is the same
					return true;
				}
			}	
		}catch (Exception e) {
			// nothing to do just treat super below here
		}
		
		// other case is super
		return super.equals(o);
	}

	// Consistent with equals: the label folded the same way as equalsIgnoreCase,
	// and the language code only.
	@Override
	public int hashCode() {
		int hash = (label != null) ? TextUtils.ignoreCaseHashCode(label) : 0;
		if(language != null) {
			hash = 31 * hash + language.getLanguage().hashCode();
		}
		return hash;
	}
}
