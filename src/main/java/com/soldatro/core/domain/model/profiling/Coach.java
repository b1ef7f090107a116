/*
 * Coach role that can carry one workout-adjustment capability and reports which operational
 * services it provides. A capability is attached through add, which routes it to changeCapability.
 * That step copies the coach's own hourly and weekly figures into the capability before storing
 * it. currentCapacity then asks the stored capability for the capacity of workout customization.
 * The capability is excluded from JSON, so it must be attached again after deserialization. The
 * zones, figures and template count are plain state saved with the role.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;
import com.soldatro.core.domain.model.environment.City;
import com.soldatro.core.domain.model.training.capability.IWorkoutAdjustmentCapability;

import java.util.Collection;

@JsonSubTypes({
    @JsonSubTypes.Type(value=CoachingTeamLeader.class, name="CoachingTeamLeader")})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl=Coach.class)
@JsonTypeName("Coach")
public class Coach extends Role {

    private static final long serialVersionUID = 1L;

    // When not null, this is copied into the capability as its standard base hourly output each
    // time one is attached.
    private Integer quantityOfProducedAdjustmentsPerHour;

    // When not null, this is copied into the capability as its standard base weekly hours each
    // time one is attached.
    private Integer quantityOfWorkedHoursPerWeek;

    private Collection<City> activityZones;

    private Integer lastManagedTrainingProgramTemplateCount;

    // Not serialized, so it is null after the role is read back from JSON until add or
    // changeCapability is called again.
    @JsonIgnore
    private IWorkoutAdjustmentCapability workoutAdjustmentCapability;

    public Coach() {
        setPrivileges(PrivilegesLibrary.getCoachDefaultPrivileges());
    }

    // Returns true only when the capability is an IWorkoutAdjustmentCapability, and in that case
    // it replaces the stored one. Null or any other kind is ignored and returns false, which lets
    // subclasses try their own types first.
    @Override
    @JsonIgnore
    public boolean add(ICapability capability) {
        boolean result = false;

        if (capability != null) {
            if (IWorkoutAdjustmentCapability.class.isAssignableFrom(capability.getClass())) {
                result = true;
                changeCapability((IWorkoutAdjustmentCapability) capability);
            }
        }

        return result;
    }

    // Seeds the capability with this coach's non-null figures, then stores it, replacing any
    // previous one. For example, with 4 adjustments per hour and 35 hours per week, both setters
    // receive those values. When either figure is set, the argument must be non-null. Later
    // changes to the coach's figures do not reach an already attached capability.
    @JsonIgnore
    public void changeCapability(IWorkoutAdjustmentCapability capability) {

        if (getQuantityOfProducedAdjustmentsPerHour() != null) {
            capability.setStandardBaseQuantityOfProducedAdjustmentsPerHour(getQuantityOfProducedAdjustmentsPerHour());
        }

        if (getQuantityOfWorkedHoursPerWeek() != null) {
            capability.setStandardBaseQuantityOfWorkedHoursPerWeek(getQuantityOfWorkedHoursPerWeek());
        }

        this.workoutAdjustmentCapability = capability;
    }

    // Gives a capacity only for WORKOUT_CUSTOMIZATION with a capability attached. Every other
    // service, SPORT_ASSISTANCE included, returns null.
    @Override
    @JsonIgnore
    public ProductiveCapacity currentCapacity(OperationalService service) {
        if ((OperationalService.WORKOUT_CUSTOMIZATION == service) && (this.workoutAdjustmentCapability != null)) {
            return this.workoutAdjustmentCapability.getProductionCapacity(service);
        }
        return null;
    }

    public Collection<City> getActivityZones() {
        return this.activityZones;
    }

    public Integer getLastManagedTrainingProgramTemplateCount() {
        return this.lastManagedTrainingProgramTemplateCount;
    }

    public Integer getQuantityOfProducedAdjustmentsPerHour() {
        return this.quantityOfProducedAdjustmentsPerHour;
    }

    public Integer getQuantityOfWorkedHoursPerWeek() {
        return this.quantityOfWorkedHoursPerWeek;
    }

    // Depends only on the service value, not on whether a capability is attached. Null gives
    // false.
    @Override
    @JsonIgnore
    public boolean isProvided(OperationalService service) {
    	boolean result = false;
    	
    	if (service != null) {
    	    if (
                (OperationalService.SPORT_ASSISTANCE == service)
                ||
    	        (OperationalService.WORKOUT_CUSTOMIZATION == service)
    	    ) {
                result = true;
            }
        }
    	
        return result;
    }
    
    // After this, currentCapacity returns null for workout customization while isProvided still
    // reports it.
    @JsonIgnore
    public void removeWorkoutAdjustmentCapability() {
        this.workoutAdjustmentCapability = null;
    }

    public void setActivityZones(Collection<City> activityZones) {
        this.activityZones = activityZones;
    }

    public void setLastManagedTrainingProgramTemplateCount(Integer lastManagedTrainingProgramTemplateCount) {
        this.lastManagedTrainingProgramTemplateCount = lastManagedTrainingProgramTemplateCount;
    }

    public void setQuantityOfProducedAdjustmentsPerHour(Integer quantityOfProducedAdjustmentsPerHour) {
        this.quantityOfProducedAdjustmentsPerHour = quantityOfProducedAdjustmentsPerHour;
    }

    public void setQuantityOfWorkedHoursPerWeek(Integer quantityOfWorkedHoursPerWeek) {
        this.quantityOfWorkedHoursPerWeek = quantityOfWorkedHoursPerWeek;
    }

}
