package com.soldatro.core.context;

/**
 * <p>
 * This interface defines a bounded context in order to handle how sales are run from various external systems
 * </p>
 * 
 */
public interface ISaleContext extends IBoundedContext {

}
