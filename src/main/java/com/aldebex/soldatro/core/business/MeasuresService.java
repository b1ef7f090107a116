/*
 * Declares body mass index computation from an integer size and a double weight.
 */
package com.aldebex.soldatro.core.business;

public interface MeasuresService {

	double getBMI(int size, double weight);
}
