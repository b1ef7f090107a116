/*
 * Empty marker interface; ICompleteness extends it to add an isComplete check.
 */
package com.soldatro.core.domain.model;

public interface ICapability {

}
