/*
 * Abstract base for a perceived-effort level carrying a value, a free comment and a scale source.
 * Jackson writes a "type" property holding the subtype name and reads it back to choose one of the
 * listed subclasses, using GenericLevel when the property is missing or unmapped. Each subclass
 * supplies its authorized values, and setValue keeps a new value only when it fits them, otherwise
 * leaving the previous one in place.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * The feeling level attached to an
 * {@link ExerciseSerieDebriefing}. <br/>
 * The level can be parametrized through the {@link #scaleSource}.
 *
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME, defaultImpl = GenericLevel.class)
@JsonSubTypes({
    @JsonSubTypes.Type(value = DifficultLevel.class, name = "DifficultLevel"),
    @JsonSubTypes.Type(value = FairlyEasyLevel.class, name = "FairlyEasyLevel"),
    @JsonSubTypes.Type(value = GenericLevel.class, name = "GenericLevel"),
    @JsonSubTypes.Type(value = SomewhatDifficultLevel.class, name = "SomewhatDifficultLevel"),
    @JsonSubTypes.Type(value = UnknownTiredLevel.class, name = "UnknownTiredLevel"),
    @JsonSubTypes.Type(value = VeryDifficultLevel.class, name = "VeryDifficultLevel"),
    @JsonSubTypes.Type(value = VeryEasyLevel.class, name = "VeryEasyLevel"),
    @JsonSubTypes.Type(value = VeryVeryDifficultLevel.class, name = "VeryVeryDifficultLevel"),
    @JsonSubTypes.Type(value = VeryVeryEasyLevel.class, name = "VeryVeryEasyLevel"),})
@JsonTypeName(value = "FeelingLevel")
public abstract class FeelingLevel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String comment;
    private Integer value;
    // Defaults to BorgScale.SCALE_8_LEVELS_COUNT. setValue does not consult it.
    private int scaleSource;

    protected FeelingLevel() {
        super();
        this.scaleSource = BorgScale.SCALE_8_LEVELS_COUNT;
        // -1 marks a value not yet set. Subclass constructors call setValue afterwards with their
        // own default.
        this.value = new Integer(-1);
    }

    public String getComment() {
        return comment;
    }

    @JsonIgnore
    public abstract Integer[] getLevelAuthorizedValues();

    /**
     * @return the scaleSource used to define the feeling level.
     */
    public int getScaleSource() {
        return scaleSource;
    }

    public Integer getValue() {
        return value;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @param scaleSource the scaleSource to set
     */
    public void setScaleSource(int scaleSource) {
        this.scaleSource = scaleSource;
    }

    public void setValue(Integer value) {
        // A null or empty authorized list accepts any value.
        if (getLevelAuthorizedValues() != null && getLevelAuthorizedValues().length > 0) {
            // Null is always accepted and clears the value.
            if (value != null) {
                if (getLevelAuthorizedValues().length > 1) {
                    // With two or more entries, only the first and last are bounds and the entries
                    // between are not checked, so {10, 12} would also accept 11. For {10, 11}, 12
                    // is ignored and 11 is stored.
                    if (value >= getLevelAuthorizedValues()[0] && value <= getLevelAuthorizedValues()[getLevelAuthorizedValues().length - 1]) {
                        this.value = value;
                    }
                } else {
                    // Compares with intValue so that two different Integer objects holding the
                    // same number still match.
                    if (value.intValue() == getLevelAuthorizedValues()[0].intValue()) {
                        this.value = value;
                    }
                }
            } else {
                this.value = value;
            }
        } else {
            this.value = value;
        }
    }

}
