/*
 * Maps a numeric age to one of the finest Generation buckets. A fixed ascending array of those
 * buckets is built on construction. findGeneration scans it and returns the first bucket whose
 * inclusive range holds the age.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeName("GenerationScale")
public class GenerationScale implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Ascending and contiguous, covering ages 1 through 300.
     */
    private Generation[] orderedGenerations;

    public GenerationScale() {
        init();
    }

    @JsonIgnore
    private void init() {
        orderedGenerations = new Generation[] {
                Generation.FROM_1_TO_2,
                Generation.FROM_3_TO_5,
                Generation.FROM_6_TO_13,
                Generation.FROM_14_TO_17,
                Generation.FROM_18_TO_24,
                Generation.FROM_25_TO_34,
                Generation.FROM_35_TO_44,
                Generation.FROM_45_TO_64,
                Generation.FROM_65_AND_MORE
            };
    }

    /**
     * Linear scan that returns the first match. For example, 30 passes 25 <= 30 <= 34 and gives
     * FROM_25_TO_34. Ages below 1 (including 0 and negatives) and above 300 match nothing and
     * return null. A null age throws instead.
     */
    public Generation findGeneration(Integer age) throws IllegalArgumentException {

        if (age == null) {
            throw new IllegalArgumentException("The age parameter must be defined !");
        }

        for (int i = 0; i < getOrderedGenerations().length; i ++) {

            Generation generation = getOrderedGenerations()[i];
            if ( (generation.getAgeFrom() <= age.intValue()) && (generation.getAgeTo() >=age.intValue()) ) {
                return generation;
            }
        }
        return null;
    }

    public Generation[] getOrderedGenerations() {
        return orderedGenerations;
    }

}
