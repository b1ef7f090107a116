/*
 * Serializable activity model carrying an id, a practicer reference, a label, a description and
 * two dates. Equality prefers the id, and otherwise needs both matching labels and matching
 * practicer ids. Hashing uses one constant so it agrees with either path. merge copies non-null
 * fields from another model onto this one. When reading JSON, Jackson picks the concrete subtype
 * from a "type" property.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

import java.io.Serializable;
import java.util.Date;

/**
 * On reading JSON, the "type" value selects TrainingActivityModel or ToPerformActivityModel. A
 * missing type yields a plain GenericActivityModel.
 */
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = GenericActivityModel.class )
@JsonSubTypes( {@JsonSubTypes.Type( value = TrainingActivityModel.class, name = "TrainingActivityModel" ), @JsonSubTypes.Type( value = ToPerformActivityModel.class, name = "ToPerformActivityModel" )} )
@JsonTypeName("GenericActivityModel")
public class GenericActivityModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String practicerPersonReferentialId;
    private String label;
    private String description;
    private Date at;
    private Date lastModified;

    @Override
    public boolean equals(Object obj) {
        boolean equals = obj == this;
        // isAssignableFrom lets any subclass instance be compared, so a TrainingActivityModel and
        // a GenericActivityModel with the same id are equal.
        if (!equals && obj != null && GenericActivityModel.class.isAssignableFrom(obj.getClass())) {
            GenericActivityModel other = (GenericActivityModel) obj;
            // When both ids exist, they decide alone: ids 5 and 6 are unequal even with identical
            // labels. If either id is null, the label path is tried instead.
            if (other.id != null && this.id != null) {
                equals = other.id.equals(this.id);
            } else if (this.getLabel() != null && other.getLabel() != null) {
                equals = this.getLabel().equals(other.getLabel());
                if (equals) {
                    // without both practicer ids the models are not considered equal
                    equals = this.getPracticerPersonReferentialId() != null && other.getPracticerPersonReferentialId() != null
                            && this.getPracticerPersonReferentialId().equals(other.getPracticerPersonReferentialId());
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // equals may match on the id alone or on the label and practicer id alone, so no field
        // can take part in the hash without breaking consistency with equals.
        return GenericActivityModel.class.getName().hashCode();
    }

    public Date getAt() {
        return at;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    public Date getLastModified() {
        return lastModified;
    }

    /**
     * @return the practicerPersonReferentialId
     */
    public String getPracticerPersonReferentialId() {
        return practicerPersonReferentialId;
    }

    // Copies only non-null fields, so a null in another never clears a value here, and the id is
    // never copied. For example, merging a model that has only a label set changes just the label.
    // A null argument does nothing.
    @JsonIgnore
    public void merge(GenericActivityModel another) {
        if (another != null) {
            if (another.getAt() != null) {
                this.setAt(another.getAt());
            }
            if (another.getLabel() != null) {
                this.setLabel(another.getLabel());
            }
            if (another.getPracticerPersonReferentialId() != null) {
                this.setPracticerPersonReferentialId(another.getPracticerPersonReferentialId());
            }
            if (another.getDescription() != null) {
                this.setDescription(another.getDescription());
            }
            if (another.getLastModified() != null) {
                this.setLastModified(another.getLastModified());
            }
        }
    }

    public void setAt(Date at) {
        this.at = at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * @param practicerPersonReferentialId the practicerPersonReferentialId to set
     */
    public void setPracticerPersonReferentialId(String practicerPersonReferentialId) {
        this.practicerPersonReferentialId = practicerPersonReferentialId;
    }
}
