package com.soldatro.core.context;

/**
 * <p>
 * This interface defines a marker for bounded contexts
 * </p>
 * 
 */
public interface IBoundedContext {

}
