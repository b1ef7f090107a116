/*
 * Role subtype that only sets its default privilege set, taken from PrivilegesLibrary, when it is
 * constructed.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("AccountsManager")
public class AccountsManager extends Role {

    private static final long serialVersionUID = 1L;

    public AccountsManager() {
        setPrivileges(PrivilegesLibrary.getAccountsManagerDefaultPrivileges());
    }

}
