package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>AccountsManagerWallet</b> is a specialized type of wallet that belongs to an
 * account manager.
 * 
 */
@JsonTypeName("AccountsManagerWallet")
public class AccountsManagerWallet extends Wallet {

    /**
     * Adds no state of its own; only the JSON type name "AccountsManagerWallet" sets it apart from
     * other wallets.
     */
    private static final long serialVersionUID = 1L;

}
