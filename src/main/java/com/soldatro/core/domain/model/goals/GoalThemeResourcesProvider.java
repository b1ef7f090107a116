package com.soldatro.core.domain.model.goals;

import com.soldatro.core.domain.model.TranslatingCode;

public interface GoalThemeResourcesProvider {
    /**
     * Returns the resource id referenced by the given {@code TranslatingCode}.
     * @param codeValue the value of the {@code TranslatingCode}
     * @return the resource id associated with the given code.
     * */
    public int getReferenceResourceId(TranslatingCode codeValue);
}
