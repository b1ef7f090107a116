package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICompleteness;
import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * Superclass who must be extended when we want to define a value of a global measure.
 * <p>
 * For example : The measure is "Weight" and the value is "80 kilograms".
 * <p>
 *
 */
@JsonSubTypes({
    // The names here must match the "type" property written in JSON. A payload with no matching
    // type name is read as a plain MeasureValue, because that is the defaultImpl.
    @JsonSubTypes.Type(name = "BodyMeasure", value = BodyMeasure.class),
    @JsonSubTypes.Type(name = "ExerciseDurationMeasure", value = ExerciseDurationMeasure.class),
    @JsonSubTypes.Type(name = "HeartRate", value = HeartRate.class),
    @JsonSubTypes.Type(name = "PhysicalFeeling", value = PhysicalFeeling.class),
    @JsonSubTypes.Type(name = "PowerMeasure", value = PowerMeasure.class),
    @JsonSubTypes.Type(name = "ExerciseRepeatDebriefing", value = ExerciseRepeatDebriefing.class),
    @JsonSubTypes.Type(name = "QuantityOfSupportedExercise", value = QuantityOfSupportedExercise.class),
    @JsonSubTypes.Type(name = "QuantityOfSupportedSeries", value = QuantityOfSupportedSeries.class),
    @JsonSubTypes.Type(name = "SimpleMeasure", value = SimpleMeasure.class),
    @JsonSubTypes.Type(name = "SizeMeasure", value = SizeMeasure.class),
    @JsonSubTypes.Type(name = "Speed", value = Speed.class),
    @JsonSubTypes.Type(name = "Velocity", value = Velocity.class),
    @JsonSubTypes.Type(name = "WeightMeasure", value = WeightMeasure.class),
    @JsonSubTypes.Type(name = "SimpleQuantityMeasure", value = SimpleQuantityMeasure.class),
    @JsonSubTypes.Type(name = "FlexibilityMeasure", value = FlexibilityMeasure.class)
})
@JsonTypeInfo(defaultImpl = MeasureValue.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("MeasureValue")
public class MeasureValue implements ICompleteness, Serializable
{
    //__________________________________________________
    //
    // CLASS ATTRIBUTES
    //__________________________________________________
    /**
     * Version number of the serialized class.
     */
    private static final long serialVersionUID = 1L;

    //__________________________________________________
    //
    // INSTANCE ATTRIBUTES
    //__________________________________________________
    /**
     * Date when the user has measured this value.
     */
    private Date measureDate;

    /**
     * The theme of this global measure.
     */
    private MeasureTheme theme;

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public MeasureValue() {
        // Every new instance, including one built during JSON reading, starts dated now. A payload
        // date later replaces it through the setter.
        this.setMeasureDate(TimeConverter.getNow());
    }


    /**
     * Compares this measurement indicator to the measurement indicator passed as argument and returns true if they represent the
     * same value of measurement.
     * <p/>
     *
     * @param obj measurement indicator to be compared for equality with this measurement indicator
     *
     * @return <code>true</code> if the specified measurement indicator is equal to this measurement indicator. The result is
     * <code>true</code> if the theme is null for either of the two measurement indicators.
     * @see Object#hashCode()
     */
    @Override
    public boolean equals(Object obj) {

        // Equality rests only on the theme, never on the date. A null theme on either side makes
        // two MeasureValue objects equal, so any two theme-less values compare equal.
        boolean equal = true;

        if (obj != this) {

            // A null argument or an object that is not a MeasureValue falls back to identity
            // comparison. Since identity was already ruled out, the result is false.
            if ((obj == null) || (!MeasureValue.class.isAssignableFrom(obj.getClass())))
                equal = super.equals(obj);
            else {

                MeasureValue identifier = (MeasureValue) obj;

                if (identifier.getTheme() != null && this.getTheme() != null)
                    equal = identifier.getTheme().equals(this.getTheme());
            }
        }

        return equal;
    }


    /**
     * A null theme makes a value equal to any other, so no field is shared by every equal pair; a
     * constant keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return MeasureValue.class.getName().hashCode();
    }


    /**
     * Getter
     * <p>
     * @return Date the date when the user has measured this value.
     */
    public Date getMeasureDate() {
        return measureDate;
    }


    /**
     * Getter
     * <p>
     * @return The theme of this global measure.
     */
    public MeasureTheme getTheme() {
        return theme;
    }


    /**
     * Getter
     * <p>
     * @return the measure unit when the theme value is numeric. null instead.
     */
    public MeasureUnit getUnit() {
        // The base class has no unit, so this returns null. Subclasses with a numeric value
        // override it.
        return null;
    }


    /**
     * Indicates if this object is complete and not required the retrieve of additional information from data base
     * <p>
     *
     * @return true if this object is complete and not required the retrieve of additional information from data base
     * @see ICompleteness
     */
    @Override
    @JsonIgnore
    public boolean isComplete() {
        // Completeness depends only on the date, which the constructor sets, so a fresh instance
        // is complete until its date is set to null.
        return this.getMeasureDate() != null;
    }


    /**
     * The current measure value absorb the date and theme of the measureValue object specified in parameter and apply them to
     * his measureDate and theme properties.
     * <p>
     * @param measureValue the measure value which contains the new date and theme to apply to the current measure value.
     */
    @JsonIgnore
    public void merge(MeasureValue measureValue) {

        // A null argument leaves this value unchanged.
        if (measureValue != null) {

            // Only non-null fields are copied, so merging can never clear the date or theme.
            if (measureValue.getMeasureDate() != null)
                this.setMeasureDate(measureValue.getMeasureDate());

            if (measureValue.getTheme() != null)
                this.setTheme(measureValue.getTheme());
        }
    }


    /**
     * Setter
     * <p>
     * @param measureDate date when the user has measured this value.
     */
    public void setMeasureDate(Date measureDate) {
        this.measureDate = measureDate;
    }


    /**
     * Setter
     * <p>
     * @param theme value which represent the global measure when the user has tapped the value.
     */
    public void setTheme(MeasureTheme theme) {
        this.theme = theme;
    }
}
