/*
 * A class with no members of its own; only the implicit default constructor exists.
 */
package com.soldatro.core.domain.model.monitoring.measure.factories;

public class MeasurePracticerRequestModelFactory {
}
