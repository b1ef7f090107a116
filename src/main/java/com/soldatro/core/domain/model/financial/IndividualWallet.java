package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

/**
 * <b>IndividualWallet</b> is the wallet of an individual.
 * 
 * 
 * 
 */
@JsonTypeName("IndividualWallet")
public class IndividualWallet extends Wallet {

    private static final long       serialVersionUID = 1L;
    // The credit kinds this wallet is about
    private List<CreditUsability> usableAbout;

    /**
     * @return the usableAbout
     */
    public List<CreditUsability> getUsableAbout() {

        // Returns the held list or null. ProviderWallet holds the same data as a Collection.
        return usableAbout;
    }

    /**
     * @param usableAbout
     *            the usableAbout to set
     */
    public void setUsableAbout(List<CreditUsability> usableAbout) {

        this.usableAbout = usableAbout;
    }
}
