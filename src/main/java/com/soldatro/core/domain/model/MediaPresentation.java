package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.Sex;

import java.io.Serializable;

import javax.activation.MimeType;

/**
 * Media Presentation
 * <br>
 * This class contains the audio/video/image presentation list of the
 * contextual presentation
 * <br>
 * a presentation is always associated with a parent model
 */
@JsonTypeName("MediaPresentation")
@JsonTypeInfo(
	  use = JsonTypeInfo.Id.NAME,
	  include = JsonTypeInfo.As.PROPERTY,
	  property = "type",
	  defaultImpl = MediaPresentation.class)
@JsonSubTypes({
	// The name given here must match the "type" property written in JSON; a payload whose type is
	// missing or unknown falls back to MediaPresentation itself through defaultImpl.
	@JsonSubTypes.Type(value = AudioPresentation.class, name = "AudioPresentation"),
	@JsonSubTypes.Type(value = VideoPresentation.class, name = "VideoPresentation"),
	@JsonSubTypes.Type(value = ImagePresentation.class, name = "ImagePresentation")
})
public class MediaPresentation  implements Serializable {

	/**
	 * Serial Version uuid
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Media file name
	 */
	private String mediaFileName;
    
	
	/**
     * Maintenance presentation descriptions model
     * 
     * <br>
     * Is the presentation that support the media
     * An other described presentation can contains others media
     */
    private Presentation describe;
    
    
    /**
     * Media Mime Type
     * 
     * @see javax.activation.MimeType
     */
    private MimeType mimeType;
    
    
    /**
     * Medias dedicated for the sex 
     * 
     * @see Sex
     * @see AudioPresentation
     */
    private Sex targetedSex;

	
	/**
	 * @return the mediaFileName
	 */
	public String getMediaFileName() {
		return mediaFileName;
	}

	/**
	 * @param mediaFileName the mediaFileName to set
	 */
	public void setMediaFileName(String mediaFileName) {
		this.mediaFileName = mediaFileName;
	}
	
	/**
	 * @return {@link Presentation}  the reference model
	 */
	public Presentation getDescribe() {
		// This back-reference to a Presentation can form a cycle, because Presentation also holds
		// a MediaPresentation, so the same objects linked both ways will recurse when serialized.
		return describe;
	}

	/**
	 * @param  refPres a  {@link Presentation}  reference model
	 */
	public void setDescribe(Presentation refPres) {
		this.describe = refPres;
	}

	/**
	 * @return the mimeType
	 */
	@JsonIgnore
	public MimeType getMimeType() {
		return mimeType;
	}

	/**
	 * @param mimeType the mimeType to set
	 */
	public void setMimeType(MimeType mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * @return the targetedSex
	 */
	public Sex getTargetedSex() {
		// Null means the media is not limited to one sex.
		return targetedSex;
	}

	/**
	 * @param targetedSex the targetedSex to set
	 */
	public void setTargetedSex(Sex targetedSex) {
		this.targetedSex = targetedSex;
	}
}
