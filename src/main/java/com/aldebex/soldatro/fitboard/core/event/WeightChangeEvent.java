/*
 * Describes one weight measurement change for an owner account: the value, its unit label, when it
 * happened, an associated Story and an optional local storage identifier. It can be passed between
 * Android components as a Parcelable or written with Java serialization. The five-argument
 * constructor requires the owner identifier and fills in the current time when no date is given,
 * while the local identifier is only ever set through its setter. Parcel writing and reading both
 * walk the six fields in the same fixed order, so adding a field means changing both places
 * together.
 */
package com.aldebex.soldatro.fitboard.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldatro.core.domain.process.Story;

import java.io.Serializable;
import java.util.Date;

public class WeightChangeEvent implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the fully qualified class name, so it tracks any rename or package move of this class.
     */
    public final static String ACTION_NAME = WeightChangeEvent.class.getName();

    private String ownerReferentialAccountTechnicalIdentifier;

    private Double currentWeightValue;

    private Date dateOfChange;

    private String weightUnitLabel;

    private Story story;

    /**
     * No constructor sets this except the Parcel one; it stays null until
     * setLocalPersistenceTechnicalIdentifier is called, and a null value is still written to the
     * parcel.
     */
    private Long localPersistenceTechnicalIdentifier;

    public final static Parcelable.Creator<WeightChangeEvent> CREATOR = new Parcelable.Creator<WeightChangeEvent>() {

		public WeightChangeEvent createFromParcel(final Parcel in) {
            return new WeightChangeEvent(in);
        }

		public WeightChangeEvent[] newArray(final int size) {
            return (new WeightChangeEvent[size]);
        }

    };

    /**
     * Constructor.
     */
    public WeightChangeEvent() {

    }

    /**
     * Constructor for Parcelable object creation.
     *
     * @param in the inner parcel.
     */
    public WeightChangeEvent(final Parcel in) {

        super();

        // Each readValue call consumes one entry written by writeToParcel, in the same order; if
        // the two orders ever differ, these casts fail with ClassCastException.
        this.ownerReferentialAccountTechnicalIdentifier = (String) in.readValue(null);
        this.currentWeightValue = (Double) in.readValue(null);
        this.dateOfChange = (Date) in.readValue(null);
        this.weightUnitLabel = (String) in.readValue(null);
        this.story = (Story) in.readValue(null);
        this.localPersistenceTechnicalIdentifier = (Long) in.readValue(null);

    }

    /**
     * Constructor.
     *
     * @param ownerReferentialAccountTechnicalIdentifier the owner referential account technical id
     * @param currentWeightValue                         the weight value
     * @param weightUnitLabel                            the weight unit label
     * @param dateOfChange                               the date of weight measures change, in case of null value, this field will take the value of current system date.
     * @param story this value represents the event story
     * @throws IllegalArgumentException if the owner account id is not specified.
     */
    public WeightChangeEvent(final String ownerReferentialAccountTechnicalIdentifier, final Double currentWeightValue, final String weightUnitLabel, final Date dateOfChange, final Story story) throws IllegalArgumentException {
        super();

        if (ownerReferentialAccountTechnicalIdentifier == null) {
            throw new IllegalArgumentException("The owner account id must be defined !");
        }
        this.ownerReferentialAccountTechnicalIdentifier = ownerReferentialAccountTechnicalIdentifier;
        this.currentWeightValue = currentWeightValue;
        this.dateOfChange = dateOfChange;
        this.weightUnitLabel = weightUnitLabel;
        // A null date is replaced by the moment this constructor runs, so the event records when
        // it was created rather than when the weight was taken.
        if (this.dateOfChange == null) {
            this.dateOfChange = new Date();
        }
        this.story = story;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Double getCurrentWeightValue() {
        return this.currentWeightValue;
    }

    public Date getDateOfChange() {
        return this.dateOfChange;
    }

    public Long getLocalPersistenceTechnicalIdentifier() {
        return this.localPersistenceTechnicalIdentifier;
    }

    public String getOwnerReferentialAccountTechnicalIdentifier() {
        return this.ownerReferentialAccountTechnicalIdentifier;
    }

    public Story getStory() {
        return this.story;
    }

    public String getWeightUnitLabel() {
        return this.weightUnitLabel;
    }

    public void setCurrentWeightValue(final Double currentWeightValue) {
        this.currentWeightValue = currentWeightValue;
    }

    /**
     * Unlike the constructor, this setter applies no default, so a null passed in stays null.
     */
    public void setDateOfChange(final Date dateOfChange) {
        this.dateOfChange = dateOfChange;
    }

    public void setLocalPersistenceTechnicalIdentifier(final Long localPersistenceTechnicalIdentifier) {
        this.localPersistenceTechnicalIdentifier = localPersistenceTechnicalIdentifier;
    }

    public void setOwnerReferentialAccountTechnicalIdentifier(final String ownerReferentialAccountTechnicalIdentifier) {
        this.ownerReferentialAccountTechnicalIdentifier = ownerReferentialAccountTechnicalIdentifier;
    }

    public void setStory(final Story story) {
        this.story = story;
    }

    public void setWeightUnitLabel(final String weightUnitLabel) {
        this.weightUnitLabel = weightUnitLabel;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // writeValue picks an encoding from each value's runtime type and accepts null, so the
        // boxed Double and Long, the Date and the Story all go through the same call; the order
        // here must match the Parcel constructor.
        out.writeValue(this.ownerReferentialAccountTechnicalIdentifier);
        out.writeValue(this.currentWeightValue);
        out.writeValue(this.dateOfChange);
        out.writeValue(this.weightUnitLabel);
        out.writeValue(this.story);
        out.writeValue(this.localPersistenceTechnicalIdentifier);
    }
}
