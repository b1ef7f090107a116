package com.soldatro.core.domain.model.financial;

import com.soldatro.core.domain.model.agreement.OperationalService;

import java.util.Locale;

/**
 * <b>ReferentialTaxLibrary</b> collecting the "default" tax instances applied during software calculation 
 * process.
 */
public class ReferentialTaxLibrary {

    /**
     * Default constructor
     */
    public ReferentialTaxLibrary() {
        super();    
    }
    
    /**
     * Matches on the ISO3 country code only, so every language variant of a country gets the same
     * tax. Any country other than France or the US yields null.
     */
    private static Tax defaultSaleApply(Locale country)
        throws IllegalArgumentException {
        
        if(country == null){
            throw new IllegalArgumentException("The country parameter must be defined !");
        }
        Tax defaultUsableTax = null;
        //France
        if(country.getISO3Country().equals(Locale.FRANCE.getISO3Country())){
            // France: a 20 percent general sale tax, labelled "TVA".
            defaultUsableTax = new Tax("TVA", 20D, country.getISO3Country(), Tax.TYPE.GENERAL_SALE); 
        }
        //US
        if (country.getISO3Country().equals(Locale.US.getISO3Country())) {
            defaultUsableTax = new Tax("General tax", 23.5D, country.getISO3Country(), Tax.TYPE.GENERAL_SALE);
        }
        return defaultUsableTax;
        
    }
     
    /**
     * Return the default tax usable on sales.
     * @param serviceType a value of {@link OperationalService} on which the tax must be 
     * applied. <code>null</code> is interpreted as if all the <b>OperationalService'</b>
     * tax must be returned
     * @param country the country on which the tax must be applied or the desired localisation.
     *  
     * @return the {@link Tax} instance, or <code>null</code> when none applies
     * @throws IllegalArgumentException when <code>country</code> is  <code>null</code>
     */
    public static Tax toApply(OperationalService serviceType,Locale country)
        throws IllegalArgumentException {
    
        // Checked before the service type, so a null country throws whatever the type is.
        if(country == null){
            throw new IllegalArgumentException("The country parameter must be defined !");
        }
        Tax defaultSaleTax = null;
        // The five listed service types get the country's default sale tax, and any other non-null
        // type leaves the result null. A null type also gets the default sale tax.
        if(serviceType != null){
            
            // Default sale tax
            if(OperationalService.SPORT_ASSISTANCE == serviceType){
                defaultSaleTax = defaultSaleApply(country);
            }
            if(OperationalService.INDIVIDUAL_STATUS_MEETING == serviceType){
                defaultSaleTax = defaultSaleApply(country);
            }
            if(OperationalService.NUTRITION_ASSISTANCE == serviceType){
                defaultSaleTax = defaultSaleApply(country);
            }
            if(OperationalService.WORKOUT_CUSTOMIZATION == serviceType){
                defaultSaleTax = defaultSaleApply(country);
            }
            if (OperationalService.PERSONAL_TRAINERS_MANAGEMENT == serviceType) {
                defaultSaleTax = defaultSaleApply(country);
            }
        }else {
            // All software internal operations under the same conditions
            defaultSaleTax = defaultSaleApply(country);
        }
        
        // May be null, either for an unlisted service type or for an unlisted country.
        return defaultSaleTax;
    }
}
