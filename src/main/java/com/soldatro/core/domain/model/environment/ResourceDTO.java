package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Basis class for any kind of resource.
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ResourceDTO.class)
@JsonSubTypes({
	// These type names differ from the domain side ("Equipment"/"TrainingArea"), so DTO JSON and
	// model JSON are not interchangeable.
	@JsonSubTypes.Type(name = "EquipmentDTO", value = EquipmentDTO.class),
	@JsonSubTypes.Type(name = "TrainingAreaDTO", value = TrainingAreaDTO.class)
})
@JsonTypeName("ResourceDTO")
public class ResourceDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public ResourceDTO() {}

	/**
	 * Overrides method to compare two instances of resource data transfer object.
	 * 
	 */
	@Override
	public boolean equals(Object other) {

		// Compare references :
		if (this == other)
			return true;
		
		// A non-ResourceDTO argument makes the cast throw ClassCastException, which falls back to
		// identity comparison below.
		try {
			
			ResourceDTO otherConverted = (ResourceDTO) other;

			// Compare local ids :
			if ((otherConverted.getLocalId() != null)&&(this.getLocalId() != null)) {
				// When both local ids are set they alone decide equality, even if labels differ.
				return (otherConverted.getLocalId().equals(this.getLocalId()));
			}
			
			// Compare labels :
			if ((otherConverted.getLabel() != null)&&(!otherConverted.getLabel().equals(""))&&(this.getLabel() != null)&&(!this.getLabel().equals(""))) {
				// Labels are compared only when both are non-empty and at least one local id is
				// missing. With no usable keys, equality falls back to identity. hashCode is kept
				// constant, since equality may rest on either local id or label.
				return (otherConverted.getLabel().equals(this.getLabel()));
			}
		} 
		
		catch(Exception e) {
			return super.equals(other);
		}
		
		return super.equals(other);
		
	}

	@Override
	public int hashCode() {
		// Equal instances may match on local id or on label only, so no field can drive the hash.
		return ResourceDTO.class.hashCode();
	}

	private Long localId;
	private String label;
	private String describe;
	
	/*
	 *  - - - - Getters and setters - - - - 
	 */

	public String getDescribe() {
		return describe;
	}

	public String getLabel() {
		return label;
	}

	public Long getLocalId() {
		return localId;
	}
	
	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLocalId(Long localId) {
		this.localId = localId;
	}
}
