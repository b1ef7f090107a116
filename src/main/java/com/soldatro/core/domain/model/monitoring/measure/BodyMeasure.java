/*
 * Represents one quantified value for a body part of a person, with its unit, and lets another
 * measure's fields be folded into it. Merging runs the parent merge first and then copies only the
 * fields that the argument actually sets.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.assessment.BodyPart;
import com.soldatro.core.domain.model.profiling.Person;

@JsonTypeName(value = "BodyMeasure")
public class BodyMeasure extends MeasureValue {

    /**
     * Default serial ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The related body part.
     */
    private BodyPart bodyPart;
    /**
     * The related practicer.
     */
    private Person person;

    /**
     * The measure unit.
     */
    private MeasureUnit unit;

    /**
     * The quantified number value.
     */
    private Double value;

    public BodyPart getBodyPart() {
        return bodyPart;
    }
    public Person getPerson() {
        return person;
    }
    @Override
    public MeasureUnit getUnit() {
        return unit;
    }
    public Double getValue() {
        return value;
    }

    @Override
    @JsonIgnore
    public void merge(MeasureValue value) {

        // Parent fields merge first, so they are applied even when the cast below fails.
        super.merge(value);

        try {

            // A null argument casts without error and is skipped below; an argument of another
            // MeasureValue subtype throws ClassCastException, which the empty catch swallows,
            // leaving only the parent merge in effect.
            BodyMeasure providedValue = (BodyMeasure) value;

            if (providedValue != null) {

                // Each field is copied only when non-null, so a partial measure carrying just a
                // value of 72.5 keeps this measure's unit, body part and person.
                if (providedValue.getUnit() != null)
                    this.setUnit(providedValue.getUnit());

                if (providedValue.getBodyPart() != null)
                    this.setBodyPart(providedValue.getBodyPart());

                if (providedValue.getPerson() != null)
                    this.setPerson(providedValue.getPerson());

                if (providedValue.getValue() != null)
                    this.setValue(providedValue.getValue());
            }
        } catch (Exception ex) {
        }
    }

    public void setBodyPart(BodyPart value) {
        this.bodyPart = value;
    }
    public void setPerson(Person value) {
        this.person = value;
    }
    public void setUnit(MeasureUnit value) {
        this.unit = value;
    }
    public void setValue(Double value) {
        this.value = value;
    }
}
