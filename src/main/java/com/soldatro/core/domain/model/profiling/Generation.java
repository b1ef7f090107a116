/*
 * Age groups organised as a hierarchy. Each constant has an inclusive age range and a list of
 * parent groups. isIncludedIn walks the parents recursively to answer whether one group lies
 * inside another. GenerationScale uses the finest FROM_ buckets to map a numeric age to a group.
 * The setters change the shared enum constants, so any change is seen everywhere in the process.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public enum Generation implements Serializable {

    /**
     * The three top-level groups have no parents. Their ranges share bounds: 26 lies in both
     * JUNIOR and MAJOR, and 50 in both MAJOR and SENIOR.
     */
    JUNIOR(0, 26) {
        @Override
        public String toString() {
            return "JUNIOR"; }
    },
    MAJOR(26, 50) {
        @Override
        public String toString() {
            return "MAJOR"; }
    },
    SENIOR(50, 150) {
        @Override
        public String toString() {
            return "SENIOR"; }
    },
    /**
     * Middle-level groups, each listing the top-level groups it belongs to.
     */
    TODDLER(1, 2, JUNIOR) {
        @Override
        public String toString() {
            return "TODDLER"; }
    },
    PRESCHOOL(3, 5, JUNIOR) {
        @Override
        public String toString() {
            return "PRESCHOOL"; }
    },
    SCHOOL_AGE(6, 13, JUNIOR) {
        @Override
        public String toString() {
            return "SCHOOL_AGE"; }
    },
    TEENAGER(14, 17, JUNIOR) {
        @Override
        public String toString() {
            return "TEENAGER"; }
    },
    YOUNG_ADULT(18, 25, JUNIOR) {
        @Override
        public String toString() {
            return "YOUNG_ADULT"; }
    },
    /**
     * This has two parents, so it is included in both MAJOR and SENIOR.
     */
    ADULT(26, 64, MAJOR, SENIOR) {
        @Override
        public String toString() {
            return "ADULT"; }
    },
    OLD(65, 150, SENIOR) {
        @Override
        public String toString() {
            return "OLD"; }
    },
    /**
     * The finest buckets, which GenerationScale scans in this order. Their ranges run contiguously
     * from 1 to 300.
     */
    FROM_1_TO_2(1, 2, TODDLER) {
        @Override
        public String toString() {
            return "FROM_1_TO_2"; }
    },
    FROM_3_TO_5(3, 5, PRESCHOOL) {
        @Override
        public String toString() {
            return "FROM_3_TO_5"; }
    },
    FROM_6_TO_13(6, 13, SCHOOL_AGE) {
        @Override
        public String toString() {
            return "FROM_6_TO_13"; }
    },
    FROM_14_TO_17(14, 17, TEENAGER) {
        @Override
        public String toString() {
            return "FROM_14_TO_17"; }
    },
    FROM_18_TO_24(18, 24, YOUNG_ADULT) {
        @Override
        public String toString() {
            return "FROM_18_TO_24"; }
    },
    /**
     * This bucket spans two parents, YOUNG_ADULT for age 25 and ADULT for 26 to 34, so it counts
     * as included in JUNIOR, MAJOR and SENIOR.
     */
    FROM_25_TO_34(25, 34, YOUNG_ADULT, ADULT) {
        @Override
        public String toString() {
            return "FROM_25_TO_34"; }
    },
    FROM_35_TO_44(35, 44, ADULT) {
        @Override
        public String toString() {
            return "FROM_35_TO_44"; }
    },
    FROM_45_TO_64(45, 64, ADULT) {
        @Override
        public String toString() {
            return "FROM_45_TO_64"; }
    },
    FROM_65_AND_MORE(65, 300, OLD) {
        @Override
        public String toString() {
            return "FROM_65_AND_MORE"; }
    };

    private int ageFrom;
    private int ageTo;

    /**
     * Direct parents only. Top-level constants get an empty array from the varargs, not null.
     */
    private Generation[] includedIn;

    /**
     * Both bounds are inclusive wherever they are compared.
     */
    Generation(int ageFrom, int ageTo, Generation... includedIn) {
        this.includedIn = includedIn;
        this.ageFrom = ageFrom;
        this.ageTo = ageTo;
    }

    @JsonIgnore
    public int getAgeFrom() { return ageFrom; }

    @JsonIgnore
    public int getAgeTo() { return ageTo; }

    @JsonIgnore
    public Generation[] getIncludedIn() { return includedIn; }

    /**
     * Depth-first search up the parent links, where a group counts as inside itself. For example,
     * FROM_25_TO_34 against MAJOR: YOUNG_ADULT fails, because it leads only to JUNIOR, whose
     * parent list is empty. ADULT then matches, because ADULT lists MAJOR, so the result is true.
     * A null parent gives false.
     */
    @JsonIgnore
    public boolean isIncludedIn(Generation parent) {

        if (parent != null) {
            if (this.equals(parent)) {
                return true;
            }

            boolean found = false;
            if (getIncludedIn() != null) {
                for (int i = 0; i < getIncludedIn().length; i++) {
                    Generation age = getIncludedIn()[i];
                    if (age.equals(parent)) {
                        found = true;
                        break;
                    }
                    found = age.isIncludedIn(parent);
                    if (found) {
                        break;
                    }
                }
            }
            return found;
        }
        return false;
    }

    @JsonIgnore
    public void setAgeFrom(int ageFrom) { this.ageFrom = ageFrom; }

    @JsonIgnore
    public void setAgeTo(int ageTo) { this.ageTo = ageTo; }

    @JsonIgnore
    public void setIncludedIn(Generation[] includedIn) { this.includedIn = includedIn; }

}
