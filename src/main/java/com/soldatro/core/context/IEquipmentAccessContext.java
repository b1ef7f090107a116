/*
 * Contract for an equipment access setting, which reports the practice context type it stands for.
 */
package com.soldatro.core.context;

public interface IEquipmentAccessContext extends IBoundedContext {

    public SportivePracticeContextFactory.ContextType contextType();
}
