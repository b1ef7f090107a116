package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.PersonalConstraintSupported;
import com.soldatro.core.domain.model.SportMotivation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Represents a general corporal domain objective for which Train will perform the appropriate treatment related to their goals and desires, 
 * with the aim of achieving actions that really make life more comfortable from the point of view of psychological and physical well-being.
 * 
 * Your goal is to improve your physical, physiological or psychological indicators and your domain objects referenced to this purpose.
 *
 */
@JsonSubTypes({
    // Missing or unknown "type" values deserialize as plain HumanGoal.
    @JsonSubTypes.Type(name="HealthGoal", value=HealthGoal.class),
    @JsonSubTypes.Type(name="PhysicalGoal", value=PhysicalGoal.class),
    @JsonSubTypes.Type(name="SocialGoal", value=SocialGoal.class)
})
@JsonTypeInfo(defaultImpl=HumanGoal.class, include=JsonTypeInfo.As.PROPERTY, property="type", use=JsonTypeInfo.Id.NAME)
@JsonTypeName("HumanGoal")
public class HumanGoal implements DomainObject, PersonalGoal {
    private static final long serialVersionUID = 1L;

    /**
     * The oid of JSON object retrieved from server.
     */
    @MongoId
    @MongoObjectId
    private String id;

    /**
     * A text that represents the object of the goal.
     * */
    private String label;

    private Date createdAt;
    
    /**
     * Olds information regarding the initial targeted date for achieve this goal.
     * */
    private TargetedDurationForAchieve initialTargetedDuration;
    
    /**
     * Contains the date that represents when the current goal is targeted to be achieve for the respective person.
     * */
    private Date targetedDate;
    
    /**
     * The date of the last time that the goal was modified;
     * */
    private Date lastModified;
    
    /**
     * The date that represents a interruption of it's modification cycle, because achievement of the goal for its first time.
     * */
    private Date closedAt;
    
    /**
     * The kind or theme of goal choice by the person at this time 
     * */
    private GoalTheme kind;
    
    /**
     * The last known goal status of the person at that moment.
     * 
     * @see GoalStatus
     * */
    private GoalStatus status;
            
    /**
     * Contains the priority of respective goal order giving to it by the person respective to others.
     * Enumerates the priority that has upon the other goals desired by the respective person,
     * if possible starting from 0. 
     * */
    private Integer priority;
    
    /**
     * The person oid reference, that will be used for persist this goal for person identified by him.
     * */
    private String personId;
	
	// The array reference is stored and returned as is, with no copy.
	private ImpactTypeID[] desiredImpacts;
    
    private PersonalConstraintSupported responseTo;
    
    /**
     * Default constructor.
     */
    public HumanGoal() {
        // Sets createdAt and lastModified to the current time and the status to TARGETED_STATE.
        // Jackson also uses this constructor, and stored values then overwrite these defaults.
        super();
        setCreatedAt(TimeConverter.getNow());
        targeted();
    }
    
    // Deserted, achieved and partially achieved all stamp lastModified and closedAt with the same
    // instant; targeted() leaves closedAt untouched.
    @Override
    @JsonIgnore
    public void abandoned() {
        setStatus(GoalStatus.DESERTED_STATE);
        Date updateTime = TimeConverter.getNow();
        setLastModified(updateTime);
        setClosedAt(updateTime);
    }

    @Override
    @JsonIgnore
    public void achieved() {
        setStatus(GoalStatus.ACHIEVED_STATE);
        Date updateTime = TimeConverter.getNow();
        setLastModified(updateTime);
        setClosedAt(updateTime);
    }

    @Override
    @JsonIgnore
    public void addAwarenessOfEffectiveActionOnTheProblem(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem problemMeasure) {
        // A goal with no responseTo silently drops the measure.
        if(getResponseTo() != null)
        getResponseTo().addAwarenessOfEffectiveActionOnTheProblem(problemMeasure);
    }

    // Achieved when the latest measure reaches its success level. Otherwise it also counts when
    // the latest position is above the first measure in the history. Example: first 2, latest 5,
    // success level 8 gives true. With a single measure the first and latest are the same, so the
    // comparison is false. No measures gives false.
    @Override
    public boolean canBeConsideredAchieved() {
        boolean returnValue = false;
        MeasurementIndicatorOfEffectivenessOfSolutionOfProblem painMeasure = currentPainMeasure();
        if(painMeasure != null) {
            Integer defaultTargetedSuccessLevel = painMeasure.successLevel();
            returnValue = (defaultTargetedSuccessLevel != null && painMeasure.positionInBaseScale() >= defaultTargetedSuccessLevel);
            
            if(!returnValue && getAssessmentHistory() != null && !getAssessmentHistory().isEmpty()) {
                MeasurementIndicatorOfEffectivenessOfSolutionOfProblem originalPainMeasure = getAssessmentHistory().get(0);
                returnValue = (originalPainMeasure != null && originalPainMeasure.positionInBaseScale() < painMeasure.positionInBaseScale());
            }
        }
        return returnValue;
    }
    
    // The last element of the problem's measures list, or null when any link is missing or the
    // list is empty.
    @Override
    @JsonIgnore
    public MeasurementIndicatorOfEffectivenessOfSolutionOfProblem currentPainMeasure() {
        return getResponseTo() != null && 
                getResponseTo().getProblemToSolve() != null && 
                    getResponseTo().getProblemToSolve().getAwarenessOfEffectiveActionOnTheProblem() != null &&
                     getResponseTo().getProblemToSolve().getAwarenessOfEffectiveActionOnTheProblem().size() > 0 ? 
                            getResponseTo().getProblemToSolve().getAwarenessOfEffectiveActionOnTheProblem().get(
                                    getResponseTo().getProblemToSolve().getAwarenessOfEffectiveActionOnTheProblem().size()-1) : 
                                        null;
    }
    
    // Goals with non-empty ids on both sides compare by id. Otherwise they compare by label,
    // personId and status, and only when all of these are non-empty or non-null on both sides;
    // anything else is unequal unless it is the same instance. hashCode is not overridden.
    @Override
    @JsonIgnore
    public boolean equals(Object goal) {
        boolean returnValue = false;
        if (goal == this) {
            returnValue = true;
        }
        if(!returnValue && goal != null && goal instanceof HumanGoal) {
            HumanGoal other = (HumanGoal)goal;
            if(other.getId() != null && !other.getId().equals("") && getId() != null && !getId().equals("")) {
                returnValue = other.getId().equals(getId());
            } else if (other.getLabel() != null && !other.getLabel().equals("") && 
                    other.getPersonId() != null && !other.getPersonId().equals("") && getLabel() != null && !getLabel().equals("") && 
                        getPersonId() != null && !getPersonId().equals("") && other.getStatus() != null && getStatus() != null ) {
                returnValue = other.getLabel().equals(getLabel()) && other.getPersonId().equals(getPersonId()) && other.getStatus() == getStatus();
            }
        }
        return returnValue;
    }
    
    @Override
    @JsonIgnore
    public MetricsScale evaluatedBy(Locale locale) {
        return getResponseTo()!= null && getResponseTo().getProblemToSolve() != null ? getResponseTo().getProblemToSolve().evaluatedBy(locale) : null;
    }

    // May return null rather than an empty list. Returns the problem's own list, so callers share
    // it.
    @Override
    @JsonIgnore
    public List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> getAssessmentHistory() {
        return getResponseTo() != null && getResponseTo().getProblemToSolve() != null ? getResponseTo().getProblemToSolve().getAwarenessOfEffectiveActionOnTheProblem(): null;
    }

    public Date getClosedAt() {
        return closedAt;
    }
     
    @Override
    public Date getCreatedAt() {
        return createdAt;
    }
    
    @Override
    public ImpactTypeID[] getDesiredImpacts() {
        return desiredImpacts;
    }

    @Override
    public String getId() {
        return id;
    }

    public GoalTheme getKind() {
        return kind;
    }
    
    @Override
    public String getLabel() {
        return label;
    }
    
    public Date getLastModified() {
        return lastModified;
    }

    public String getPersonId() {
        return personId;
    }

    public Integer getPriority() {
        return priority;
    }
    
    @Override
    @JsonIgnore
    public String getReferentialId() {
        return getId();
    }

    @Override
    public PersonalConstraintSupported getResponseTo() {
        return responseTo;
    }
    
    @Override
    public GoalStatus getStatus() {
        return status;
    }
    
    @Override
    public Date getTargetedDate() {
        return targetedDate;
    }
    
    @Override
    public TargetedDurationForAchieve initialTargetedDuration() {
        return initialTargetedDuration;
    }
    
    // responseTo takes precedence over kind; a non-null responseTo decides even when kind is also
    // set.
    @Override
    @JsonIgnore
    public boolean isProblemToSolve() {
        boolean returnValue = false;
        if(getResponseTo() != null) {
            returnValue = getResponseTo().isProblem();
        }
        else if(getKind() != null) {
            returnValue = getKind().isProblem();
        }
        return returnValue;
    }
    
    // Prefers the problem to solve, then the responseTo itself, then kind, and otherwise null.
    @Override
    @JsonIgnore
    public SportMotivation motivationCause() {
        SportMotivation motivation = null;
        if(getResponseTo() != null) {
            motivation = getResponseTo().getProblemToSolve() != null ? getResponseTo().getProblemToSolve() : getResponseTo(); 
        }
        else if(getKind() != null) {
            motivation = getKind();
        }
        return motivation;
    }
    
    @Override
    @JsonIgnore
    public void partiallyAchieved() {
        setStatus(GoalStatus.PARTIALLY_ACHIEVED_STATE);
        Date updateTime = TimeConverter.getNow();
        setLastModified(updateTime);
        setClosedAt(updateTime);
    }
    
    
    @JsonIgnore
    @Override
    public String personId() {
        return getPersonId();
    }
    
    public void setClosedAt(Date closedAt) {
        this.closedAt = closedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesiredImpacts(ImpactTypeID[] desiredImpacts) {
        this.desiredImpacts = desiredImpacts;
    }
    
    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setInitialTargetedDuration(TargetedDurationForAchieve targetedDuration) {
        this.initialTargetedDuration = targetedDuration;
    }
    
    public void setKind(GoalTheme kind) {
        this.kind = kind;
    }
    
    public void setLabel(String name) {
        this.label = name;
    }
    
    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
    
    // The lowercase 't' in this setter name means Jackson binds it to a "responseto" property,
    // which differs from the getter's "responseTo".
    public void setResponseto(PersonalConstraintSupported responseto) {
        this.responseTo = responseto;
    }
    
    public void setStatus(GoalStatus status) {
        this.status = status;
    }
    
    public void setTargetedDate(Date achieveDate) {
        this.targetedDate = achieveDate;
    }   
    
    // Does not clear closedAt, so re-targeting a closed goal keeps its old close date.
    @JsonIgnore
    public void targeted() {
        setStatus(GoalStatus.TARGETED_STATE);
        setLastModified(TimeConverter.getNow());
    }

}
