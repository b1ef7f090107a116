package com.soldatro.core.domain.model.agreement;

/**
 * A high-level operation planned or running
 * 
 */
public interface Duty {
}
