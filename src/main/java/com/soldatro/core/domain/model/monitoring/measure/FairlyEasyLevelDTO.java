/*
 * Transfer counterpart of FairlyEasyLevel using primitive ints: the constructor passes 10 to the
 * inherited setValue, and getLevelAuthorizedValues exposes the range 10 to 11.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * An Exercise Fairly Easy Level
 *
 */
@JsonTypeName(value = "FairlyEasyLevelDTO")
public class FairlyEasyLevelDTO extends FeelingLevelDTO {

    private static final long serialVersionUID = 1L;
    public static int DEFAULT_VALUE = 10;
    public static int LEVEL_AUTHORIZED_VALUES[] = {10, 11};

    public FairlyEasyLevelDTO() {
        super();
        setValue(DEFAULT_VALUE);
    }

    @Override
    public int[] getLevelAuthorizedValues() {
        return LEVEL_AUTHORIZED_VALUES;
    }

}
