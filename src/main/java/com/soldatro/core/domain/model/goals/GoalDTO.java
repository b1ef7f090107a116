package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Date;

/**
 *  Represents the DTO dad class of human generic and sport goals objects, which doesn't have associated the dynamic aspect behaviour, 
 *  and are subtypes of {@code GoalDTO} that distinguish the way of create humans goals trough an ad hoc Aggregate root for return to the client
 *  the current state of available goals to be selected by user.
 *  
 *  In this way we provide to client a human readable descriptions of goals available to be chosen as his/her of the life of the given person.
 *  
 * */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, property="type", defaultImpl=GoalDTO.class, include=JsonTypeInfo.As.PROPERTY)
@JsonSubTypes({ 
    // Jackson reads the "type" property to pick the subclass; a payload with no or unknown type
    // falls back to GoalDTO itself. These names must match each subclass's @JsonTypeName.
    @JsonSubTypes.Type(name="HumanGoalDTO", value=HumanGoalDTO.class),
    @JsonSubTypes.Type(name="TrainingGoalDTO", value=TrainingGoalDTO.class)
})
@JsonTypeName("GoalDTO")
public class GoalDTO implements Serializable, Comparable<GoalDTO> {
    // Changing this breaks Java deserialization of instances serialized with the old value.
    private static final long serialVersionUID = 1L;

    /**
     * The local id of the goal to differentiate it from others.
     * */
    private Long localId;
    
    /**
     * A readable label of the goal that will be presented to the person.
     * */
    private String label;
    
    /**
     * Contains the date that represents when the current goal is targeted to be achieve for the respective person.
     * */
    private Date targetedDate;
    
    /**
     * The date of the last time that the goal was modified;
     * */
    private Date lastModified;
    
    /**
     * The last known goal status of the person at that moment.
     * 
     * @see GoalDTO.Status
     * */
    private GoalDTO.Status state = GoalDTO.Status.TARGETED_STATE;
        
    /**
     * Contains the priority of respective goal order giving to it by the person respective to others.
     * Enumerates the priority that has upon the other goals desired by the respective person,
     * if possible starting from 0. 
     * */
    private Integer priority;
    
    /**
     * Contains corporal theme and functionality of the outcome that the given person 
     * which corresponds his/her motivations and desires to achieve the current goal or why its importance to the given respective person.
     * */
    private GoalThemeDTO kind;

    // Separate from GoalStatus and declared in a different order, so ordinals differ; convert
    // between the two by name, not by ordinal.
    public static enum Status {
        ACHIEVED_STATE, 
        PARTIALLY_ACHIEVED_STATE, 
        DESERTED_STATE,
        TARGETED_STATE;
    }

    public GoalDTO(){}

    // Goals with a null priority on either side compare as equal to everything, so sorting a mixed
    // list is not a total order and null-priority goals keep no defined position. Lower priority
    // values sort first.
    @Override
    public int compareTo(GoalDTO goal) {
        if(getPriority() != null && goal.getPriority() != null) {
            return getPriority().compareTo(goal.getPriority());
        }
        return 0;
    }

    public GoalThemeDTO getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public Long getLocalId() {
        return localId;
    }

    public Integer getPriority() {
        return priority;
    }

    public GoalDTO.Status getState() {
        return state;
    }

    public Date getTargetedDate() {
        return targetedDate;
    }

    public void setKind(GoalThemeDTO kind) {
        this.kind = kind;
    }

    public void setLabel(String name) {
        this.label = name;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setState(GoalDTO.Status state) {
        this.state = state;
    }

    public void setTargetedDate(Date achieveDate) {
        this.targetedDate = achieveDate;
    }   
    
}
