/*
 * Describes a weight debriefing to send to a practicer: the request to show, the weight debriefing
 * itself, the response model and a delay in days before sending. It is mapped for MongoDB through
 * Jongo with a String id stored as an ObjectId. Setters for the request, debriefing and delay
 * stamp lastModified with the current time; setResponseModel and setId do not. enhance fills unset
 * values from another template, with the delay using -1 rather than null to mean unset.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.measure.MeasureResponseModel;
import com.soldatro.core.domain.model.monitoring.measure.WeightDebriefing;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName("WeightDebriefingTemplate")
public class WeightDebriefingTemplate
        implements
        DomainObject {

    private static final long serialVersionUID = 1L;

    private WeightDebriefing debriefing;

    @MongoId
    @MongoObjectId
    private String id;

    private Date lastModified;

    private Presentation requestToSubmit;

    private MeasureResponseModel responseModel;

    /**
     * A negative value means no delay chosen; -1 is the default, and enhance treats any negative
     * value as unset.
     */
    private int practicerWeightDebriefingSendingDelayInDays = -1;

    public WeightDebriefingTemplate() {
        setLastModified(TimeConverter.getNow());
    }

    /**
     * Copies each value from the other template only where this one lacks it: null for the object
     * fields, negative for the delay. Objects are shared by reference. Example: own delay -1 and
     * other 3 gives 3; own delay 0 and other 3 keeps 0, because 0 counts as set. Copying the
     * response model does not refresh lastModified, while the other copies do.
     */
    @JsonIgnore
    public void enhance(final WeightDebriefingTemplate weightDebriefingTemplate) {
        if (weightDebriefingTemplate != null) {

            if ((getRequestToSubmit() == null) &&
                    (weightDebriefingTemplate.getRequestToSubmit() != null)) {
                setRequestToSubmit(weightDebriefingTemplate.getRequestToSubmit());
            }
            // The other's delay must be 0 or more, so an unset -1 on both sides leaves the delay
            // at -1.
            if ((getPracticerWeightDebriefingSendingDelayInDays() < 0) &&
                    (weightDebriefingTemplate.getPracticerWeightDebriefingSendingDelayInDays() > -1)) {
                setPracticerWeightDebriefingSendingDelayInDays(
                        weightDebriefingTemplate.getPracticerWeightDebriefingSendingDelayInDays());
            }
            if ((getDebriefing() == null) &&
                    (weightDebriefingTemplate.getDebriefing() != null)) {
                setDebriefing(weightDebriefingTemplate.getDebriefing());
            }
            if ((getResponseModel() == null) &&
                    (weightDebriefingTemplate.getResponseModel() != null)) {
                setResponseModel(weightDebriefingTemplate.getResponseModel());
            }
        }
    }

    public WeightDebriefing getDebriefing() {
        return debriefing;
    }

    @Override
    public String getId() {
        return id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public int getPracticerWeightDebriefingSendingDelayInDays() {
        return practicerWeightDebriefingSendingDelayInDays;
    }

    public Presentation getRequestToSubmit() {
        return requestToSubmit;
    }

    public MeasureResponseModel getResponseModel() {
        return responseModel;
    }

    public void setDebriefing(final WeightDebriefing debriefing) {
        this.debriefing = debriefing;
        setLastModified(TimeConverter.getNow());
    }

    @Override
    public void setId(final String id) {
        this.id = id;
    }

    public void setLastModified(final Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setPracticerWeightDebriefingSendingDelayInDays(
            final int practicerWeightDebriefingSendingDelayInDays) {
        this.practicerWeightDebriefingSendingDelayInDays = practicerWeightDebriefingSendingDelayInDays;
        setLastModified(TimeConverter.getNow());
    }

    public void setRequestToSubmit(final Presentation requestToSubmit) {
        this.requestToSubmit = requestToSubmit;
        setLastModified(TimeConverter.getNow());
    }

    public void setResponseModel(final MeasureResponseModel responseModel) {
        this.responseModel = responseModel;
    }
}
