package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Class de type (Value Object) <br>
 * <br>
 * 
 * Definition : Une notion de perimetre géographique
 * 
 */

@JsonTypeName("LocationScope")
public class LocationScope implements Serializable {

    /*******************************************************************************************************************
     * CONSTANTES
     ******************************************************************************************************************/

    private static final long serialVersionUID = 1L;

    /*******************************************************************************************************************
     * ATTRIBUTS
     ******************************************************************************************************************/

    /**
     * Latitude of the center of the circle that contains the area surrounding the resource.
     */
    private Double originalLocationLatitude; 

    /**
     * Longitude of the center of the circle that contains the area surrounding the resource.
     */
    private Double originalLocationLongitude;
    
    /**
     * Radius of the represented circle based on the unit from "unit"
     */
    private Double scopeRadius;

    /**
     * Unit of measure for the radius of the represented circle.   <End>
     * <ul>
     * <li>km</li>
     * <li>mi</li>
     * </ul>
     * </End>
     */
    private DistanceUnit unit;

    /**
     * Country code in accordance with ISO 3166<End>
     * <ul>
     * <li>CA</li>
     * <li>FR</li>
     * </ul>
     * </End>
     */
    private String country3166IsoCode;

    /*******************************************************************************************************************
     * Getter/Setter
     ******************************************************************************************************************/

    /**
     * @return the country3166IsoCode
     */
    public String getCountry3166IsoCode() {
        return country3166IsoCode;
    }

    
    
    /**
     * @return the originalLocationLatitude
     */
    public Double getOriginalLocationLatitude() {
        return originalLocationLatitude;
    }

    /**
     * @return the originalLocationLongitude
     */
    public Double getOriginalLocationLongitude() {
        return originalLocationLongitude;
    }


    /**
     * @return the scopeRadius
     */
    public Double getScopeRadius() {
        return scopeRadius;
    }
    
    
    /**
     * @return the unit
     */
    public DistanceUnit getUnit() {
        return unit;
    }

    /**
     * @param isoCode
     *            the country3166IsoCode to set
     */
    public void setCountry3166IsoCode(String isoCode) {
        this.country3166IsoCode = isoCode;
    }

    /**
     * @param originalLocationLatitude the originalLocationLatitude to set
     */
    public void setOriginalLocationLatitude(Double originalLocationLatitude) {
        this.originalLocationLatitude = originalLocationLatitude;
    }


    /**
     * @param originalLocationLongitude the originalLocationLongitude to set
     */
    public void setOriginalLocationLongitude(Double originalLocationLongitude) {
        this.originalLocationLongitude = originalLocationLongitude;
    }    

    /**
     * @param scopeRadius the scopeRadius to set
     */
    public void setScopeRadius(Double scopeRadius) {
        this.scopeRadius = scopeRadius;
    }


    
    
    /**
     * @param unit
     *            the unit to set
     */
    public void setUnit(DistanceUnit unit) {
        this.unit = unit;
    }

    /*******************************************************************************************************************
     * METHODES PUBLIQUES
     ******************************************************************************************************************/

    /**
     * Determine si deux elements sont logiquement identique ou non
     * 
     * @param object
     *            Deuxieme element à comparer
     */
    @Override
    public boolean equals(Object object) {
        // Defaults to true so that self-comparison succeeds.
        boolean flag = true;
        if (object != this) {
            try {
                // ---
                LocationScope cible = (LocationScope) object;
                // ---
                boolean isEqualUnit = (getUnit() != null && cible.getUnit() != null ? getUnit().equals(cible.getUnit()
                        ) : false);
                
                // A null latitude or longitude on this side throws, which sends control to the
                // catch and falls back to identity. Double.equals is exact, so 48.85 and
                // 48.850000001 differ.
                boolean isEqualCoordinates = ((getOriginalLocationLatitude().equals(cible.getOriginalLocationLatitude())
                        && getOriginalLocationLongitude().equals(cible.getOriginalLocationLongitude())) ? true : false);
                

                // --
                flag = isEqualCoordinates && isEqualUnit;
            } catch (Exception error) {
                // Also handles a null or non-LocationScope argument, yielding false.
                flag = super.equals(object);
            }
        }

        // Equality ignores the radius and the country code: same centre and same unit are enough,
        // even with different radii.
        return flag;
    }

    /**
     * Code de hachage coherent avec equals (centre et unite)
     */
    @Override
    public int hashCode() {
        return Objects.hash(originalLocationLatitude, originalLocationLongitude, unit);
    }
}
