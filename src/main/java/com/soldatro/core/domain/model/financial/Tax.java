package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * <b>Tax</b> is a software agreement level tax utilities. It describes charges (applied to products, services or revenues) that are imposed on an application 
 * by national country, municipal state or local governments to collect money for various public 
 * purposes.
 *
 *
 */
@JsonTypeName("Tax")
public class Tax implements Serializable {

    /**
     * Jackson writes enum constants by name by default, so renaming a constant stops saved taxes
     * from being read back.
     */
    public enum TYPE {
        GENERAL_SALE, //TVA like in France
        SELECTIVE_SALE, // e.g: drinks, diesel fuel, tobacco products in France, in US,New Jersey gas tax,
        							// Alcohol tax for example
        PROPERTY, // e.g: French property tax called "Taxe d'habitation" 
        LICENSE_AND_OTHER_FEE,
        CORPORATE_INCOME,
        INDIVIDUAL_INCOME
    }
    /**
     * All fields start as null when built with the bean constructor.
     */
    private static final long serialVersionUID = 1L;
    // The tax category
    private TYPE              category;
    // The tax label
    private String            label;
    // The tax percentage
    private Double            percentage;
    // The tax usage country ISO code 3 (see Locale.ISO3Country)
    private String            countryISOCode;

    /**
     * Beans default constructor
     */
    public Tax() {

        super();
    }

    /**
     * Complete constructor
     * @param label The tax label
     * @param percentage The tax percentage (between 0 and 100)
     * @param countryISOCode The tax usage country ISO code 3 (see Locale.ISO3Country)
     * @param category the tax category type
     */
    public Tax(String label, Double percentage, String countryISOCode, TYPE category) {

        // Values go through the setters, so a subclass that overrides them runs its own logic
        // during construction.
        super();
        this.setLabel(label);
        this.setPercentage(percentage);
        this.setCountryISOCode(countryISOCode);
        this.setCategory(category);
    }

    /**
     * @return the category
     */
    public TYPE getCategory() {
    
        return category;
    }

    /**
     * @return the countryISOCode
     */
    public String getCountryISOCode() {

        // An ISO3 code such as the one Locale.getISO3Country returns; it is not validated here.
        return countryISOCode;
    }

    /**
     * @return the label
     */
    public String getLabel() {

        return label;
    }

    /**
     * @return the percentage
     */
    public Double getPercentage() {

        // On a 0–100 scale: 20 means 20 percent, so a net amount of 100 carries 20 of tax. The
        // range is not enforced.
        return percentage;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(TYPE category) {
    
        this.category = category;
    }

    /**
     * @param countryISOCode the countryISOCode to set
     */
    public void setCountryISOCode(String countryISOCode) {

        this.countryISOCode = countryISOCode;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {

        this.label = label;
    }

    /**
     * @param percentage the percentage to set
     */
    public void setPercentage(Double percentage) {

        this.percentage = percentage;
    }

}
