package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.ExercisePresentation;
import com.soldatro.core.domain.model.training.ExerciseRepeatPresentation;

import java.io.Serializable;

/**
 * Abstract representation of the delay of the presentation of a media related to the process in progress.
 *
 * A delay may be required, it is optional by default when it is not defined, that is to say
 * return null value
 *
 */
@JsonTypeName("TimedPresentation")
@JsonTypeInfo(
	  use = JsonTypeInfo.Id.NAME,
	  include = JsonTypeInfo.As.PROPERTY,
	  property = "type",
	  defaultImpl = TimedPresentation.class)
@JsonSubTypes({
	// The JSON "type" property picks the subclass; a missing or unknown value decodes as a plain
	// TimedPresentation.
	@JsonSubTypes.Type(value = ExercisePresentation.class, name = "ExercisePresentation"),
	@JsonSubTypes.Type(value = ExerciseRepeatPresentation.class, name = "ExerciseRepeatPresentation"),
})
public class TimedPresentation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Define when media must be launched in duration
	 *
	 * By default start at the beginning, so null value
	 */
	private Long	whenStartMediaDelayInSeconds;

	/**
	 * Contains a media of presentation
	 *
	 * We specify a null value by default
	 */
	private Presentation mediaToExecute;

	/**
	 * @return the whenStartMediaDelayInSeconds
	 */
	public Long getWhenStartMediaDelayInSeconds() {
		// Null means the media starts at the beginning, without any delay.
		return whenStartMediaDelayInSeconds;
	}

	/**
	 * @param whenStartMediaDelayInSeconds the whenStartMediaDelayInSeconds to set
	 */
	public void setWhenStartMediaDelayInSeconds(Long whenStartMediaDelayInSeconds) {
		this.whenStartMediaDelayInSeconds = whenStartMediaDelayInSeconds;
	}

	/**
	 * @return the mediaToExecute
	 */
	public Presentation getMediaToExecute() {
		return mediaToExecute;
	}

	/**
	 * @param mediaToExecute the mediaToExecute to set
	 */
	public void setMediaToExecute(Presentation mediaToExecute) {
		this.mediaToExecute = mediaToExecute;
	}


	@Override
	public boolean equals(Object obj) {

		// step 1  check same ref

		if(obj==this)
			return true;

		// step 2 check object compatible
		if (obj!=null && getClass().equals(obj.getClass())){

			// The exact class check keeps a subclass instance from equalling a base instance, so
			// equality stays symmetric across the subtypes.
			TimedPresentation other = (TimedPresentation) obj;
			// When either media is null, only the same instance counts as equal.
			if(other.getMediaToExecute()!= null && 
					getMediaToExecute()!=null) {

				// Only the media are compared, so two presentations whose start delays differ are
				// still equal when their media match.
				return other.getMediaToExecute().equals(getMediaToExecute());
			}
		}

		// other case 
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Matches equals: presentations with equal media share the media hash code.
		if (getMediaToExecute() != null)
			return getMediaToExecute().hashCode();
		return super.hashCode();
	}
}
