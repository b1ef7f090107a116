package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collection;

/**
 * <b>ProviderWallet</b> is a wallet used by an individual or corporate that provide resources.
 * 
 * 
 */

@JsonTypeName("ProviderWallet")
public class ProviderWallet extends Wallet {

    private static final long serialVersionUID = 1L;
    // The credit kinds this wallet is about
    private Collection<CreditUsability> usableAbout;

    /**
     * @return the usableAbout
     */
    public Collection<CreditUsability> getUsableAbout() {
    
        // Returns the held collection or null; it is not copied.
        return usableAbout;
    }

    /**
     * @param usableAbout the usableAbout to set
     */
    public void setUsableAbout(Collection<CreditUsability> usableAbout) {
    
        this.usableAbout = usableAbout;
    }
}
