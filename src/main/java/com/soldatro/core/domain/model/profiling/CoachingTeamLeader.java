/*
 * Coach that can also hold a personal-trainers management capability. It extends each
 * capability-related call of Coach: add, currentCapacity and isProvided handle personal trainers
 * management first and fall back to the Coach behaviour for workout adjustment. The extra
 * capability is excluded from JSON, like the inherited one.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.capability.IPersonalTrainersManagementCapability;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;

@JsonTypeName("CoachingTeamLeader")
public class CoachingTeamLeader extends Coach {

    private static final long serialVersionUID = 1L;

    @JsonIgnore
    private IPersonalTrainersManagementCapability personalTrainersManagementCapability;

    /**
     * The Coach constructor runs first and sets the coach privileges. This line then replaces them
     * with the team-leader set.
     */
    public CoachingTeamLeader() {
        setPrivileges(PrivilegesLibrary.getCoachTeamLeaderDefaultPrivileges());
    }

    /**
     * A personal-trainers management capability is checked first. Only when the capability does
     * not match does it go to Coach.add, so an object implementing both interfaces is stored only
     * as the management capability. Null returns false without delegating.
     */
    @Override
    @JsonIgnore
    public boolean add(ICapability capability) {
        boolean result = false;

        if (capability != null) {
            if (IPersonalTrainersManagementCapability.class.isAssignableFrom(capability.getClass())) {
                result = true;
                changeCapability((IPersonalTrainersManagementCapability) capability);
            }
            if (!result) {
                result = super.add(capability);
            }
        }

        return result;
    }

    @JsonIgnore
    public void changeCapability(IPersonalTrainersManagementCapability capability) {
        this.personalTrainersManagementCapability = capability;
    }

    /**
     * PERSONAL_TRAINERS_MANAGEMENT is answered by the management capability when one is attached.
     * Without one, or for any other service, the answer comes from Coach, which gives null for
     * this service.
     */
    @Override
    @JsonIgnore
    public ProductiveCapacity currentCapacity(OperationalService service) {
        if ((OperationalService.PERSONAL_TRAINERS_MANAGEMENT == service) && (this.personalTrainersManagementCapability != null)) {
            return this.personalTrainersManagementCapability.getProductionCapacity(service);
        }
        return super.currentCapacity(service);
    }

    /**
     * Adds PERSONAL_TRAINERS_MANAGEMENT to the two services a Coach reports. As in Coach, the
     * result does not depend on any capability being attached.
     */
    @Override
    @JsonIgnore
    public boolean isProvided(OperationalService service) {
        boolean result = false;

        if (service != null) {
            if (
                (OperationalService.SPORT_ASSISTANCE == service)
                    ||
                    (OperationalService.WORKOUT_CUSTOMIZATION == service)
                    ||
                    (OperationalService.PERSONAL_TRAINERS_MANAGEMENT == service)
            ) {
                result = true;
            }
        }

        return result;
    }

    @JsonIgnore
    public void removePersonalTrainersManagementCapability() {
        this.personalTrainersManagementCapability = null;
    }

}
