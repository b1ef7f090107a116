package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * <b>BankCreditCard</b> is a non cash payment that wraps a bank credit card informations.
 * 
 */
@JsonTypeName("BankCreditCard")
public class BankCreditCard extends UserPaymentSolution {

    /**
     * Read and written as the "BankCreditCard" subtype of the payment solution. All card fields
     * start as null, and no setter checks format, length or range.
     */
    private static final long serialVersionUID = 1L;
    // The credit card kind
    private BankCreditCardKind kind;
    // The name of the credit card owner
    private String             ownerName;
    // The credit card (CB) serial number
    private String             serialNumber;
    // The credit card three digits (behind the credit card) Card Verification Value (CVV2)
    // code for Visa card or Card Validation Code (CVC2) for Master Card.
    private String             CVV2Number;
    // The credit card validity end date month (number)
    private Integer            validityMonthNumber;
    // The credit card validity end date year
    private Integer            validityYearNumber;

    /**
     * @return the CVV2Number
     */
    public String getCVV2Number() {

        return CVV2Number;
    }

    /**
     * @return the kind
     */
    public BankCreditCardKind getKind() {

        return kind;
    }

    /**
     * @return the ownerName
     */
    public String getOwnerName() {

        return ownerName;
    }

    /**
     * @return the serialNumber
     */
    public String getSerialNumber() {

        return serialNumber;
    }

    /**
     * @return the validityMonthNumber
     */
    public Integer getValidityMonthNumber() {

        // Returned as stored. Nothing here limits the value to 1–12.
        return validityMonthNumber;
    }

    /**
     * @return the validityYearNumber
     */
    public Integer getValidityYearNumber() {

        return validityYearNumber;
    }

    /**
     * @return <code>true</code> when the serial number, the owner name and the validity
     *         month and year are all defined
     */
    @JsonIgnore
    public boolean isUniqueIdentifiable() {

        // Empty strings count as missing for the serial number and owner name. Month and year only
        // need to be non-null, so 0 or 13 still pass. Kind and CVV2 play no part in this test.
        return serialNumber != null && !serialNumber.equals("")
            && ownerName != null && !ownerName.equals("")
            && validityMonthNumber != null && validityYearNumber != null;
    }

    /**
     * @param cVV2Number
     *            the cVV2Number to set
     */
    public void setCVV2Number(String cVV2Number) {

        // Stored exactly as given; no digit or length check is made.
        this.CVV2Number = cVV2Number;
    }

    /**
     * @param kind
     *            the kind to set
     */
    public void setKind(BankCreditCardKind kind) {

        this.kind = kind;
    }

    /**
     * @param ownerName
     *            the ownerName to set
     */
    public void setOwnerName(String ownerName) {

        this.ownerName = ownerName;
    }

    /**
     * @param serialNumber
     *            the serialNumber to set
     */
    public void setSerialNumber(String serialNumber) {

        this.serialNumber = serialNumber;
    }

    /**
     * @param validityMonthNumber
     *            the validityMonthNumber to set
     */
    public void setValidityMonthNumber(Integer validityMonthNumber) {

        this.validityMonthNumber = validityMonthNumber;
    }

    /**
     * @param validityYearNumber
     *            the validityYearNumber to set
     */
    public void setValidityYearNumber(Integer validityYearNumber) {

        this.validityYearNumber = validityYearNumber;
    }

}
