/*
 * Feeling level whose value is limited to 10 through 11 and starts at 10. FeelingLevel.setValue
 * reads the range from getLevelAuthorizedValues and silently ignores values outside it.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * An Exercise Fairly Easy Level
 *
 */
@JsonTypeName(value = "FairlyEasyLevel")
public class FairlyEasyLevel extends FeelingLevel {

    private static final long serialVersionUID = 1L;
    @JsonIgnore
    public static Integer DEFAULT_VALUE = 10;
    @JsonIgnore
    public static Integer LEVEL_AUTHORIZED_VALUES[] = {10, 11};

    public FairlyEasyLevel() {
        super();
        // Runs after the base constructor has set -1. The static array is already initialized, so
        // 10 passes the range check and replaces the sentinel.
        setValue(DEFAULT_VALUE);
    }

    @Override
    @JsonIgnore
    public Integer[] getLevelAuthorizedValues() {
        return LEVEL_AUTHORIZED_VALUES;
    }

}
