/*
 * Carries a coach account identifier and an integer activity status between Android components,
 * either as a Parcelable or through Java serialization. The two-argument constructor rejects a
 * null identifier, while the no-argument constructor, the Parcel constructor and the setters
 * impose no such check. writeToParcel and the Parcel constructor handle the fields in the same
 * order, identifier first and status second, which is what lets CREATOR rebuild an equal event
 * from a parcel.
 */
package com.aldebex.soldatro.fitboard.core.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PracticersWeightMeasuresChangesRefreshEvent implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the fully qualified class name, so the value follows any rename or package move of
     * this class.
     */
    public final static String ACTION_NAME = PracticersWeightMeasuresChangesRefreshEvent.class.getName();

    public static int ACTIVE_SURVEY = 1;

    /**
     * The field initializer below also uses 0, so an event built with the no-argument constructor
     * reads as STOP_SURVEY until its status is set.
     */
    public static int STOP_SURVEY = 0;

    private String coachReferentialUserAccountTechnicalId;

    private int activityStatus = 0;

    public final static Parcelable.Creator<PracticersWeightMeasuresChangesRefreshEvent> CREATOR = new Parcelable.Creator<PracticersWeightMeasuresChangesRefreshEvent>() {

        public PracticersWeightMeasuresChangesRefreshEvent createFromParcel(final Parcel in) {
            return new PracticersWeightMeasuresChangesRefreshEvent(in);
        }

        public PracticersWeightMeasuresChangesRefreshEvent[] newArray(final int size) {
            return (new PracticersWeightMeasuresChangesRefreshEvent[size]);
        }

    };

    /**
     * Constructor.
     */
    public PracticersWeightMeasuresChangesRefreshEvent() {
    }

    /**
     * Constructor for Parcelable object creation.
     *
     * @param in
     *            the inner parcel.
     */
    public PracticersWeightMeasuresChangesRefreshEvent(final Parcel in) {
        super();

        // Read order mirrors writeToParcel: first the nullable identifier written with writeValue,
        // then the status as a plain int.
        this.coachReferentialUserAccountTechnicalId = (String) in.readValue(null);
        this.activityStatus = in.readInt();

    }

    /**
     * Constructor.
     *
     * @param ownerReferentialAccountTechnicalId
     *            the owner referential account technical id
     * @param activityStatus
     *            the status of the event
     * @throws IllegalArgumentException
     *             if the owner account id is not specified.
     */
    public PracticersWeightMeasuresChangesRefreshEvent(final String ownerReferentialAccountTechnicalId, final int activityStatus) throws IllegalArgumentException {
        super();

        if (ownerReferentialAccountTechnicalId == null) {
            throw new IllegalArgumentException("The owner account id must be defined !");
        }
        this.coachReferentialUserAccountTechnicalId = ownerReferentialAccountTechnicalId;
        // Any int is stored; nothing here limits it to ACTIVE_SURVEY or STOP_SURVEY.
        this.setActivityStatus(activityStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getActivityStatus() {
        return this.activityStatus;
    }

    public String getCoachReferentialUserAccountTechnicalId() {
        return this.coachReferentialUserAccountTechnicalId;
    }

    public void setActivityStatus(final int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCoachReferentialUserAccountTechnicalId(final String coachReferentialUserAccountTechnicalId) {
        this.coachReferentialUserAccountTechnicalId = coachReferentialUserAccountTechnicalId;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {

        // writeValue tags the value with its type, so a null identifier survives the round trip as
        // null instead of failing.
        out.writeValue(this.coachReferentialUserAccountTechnicalId);
        out.writeInt(this.activityStatus);
    }
}
