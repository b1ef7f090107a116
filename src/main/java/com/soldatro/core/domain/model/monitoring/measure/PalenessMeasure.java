package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A yes-or-no sign of paleness. It defaults to FALSE rather than null, so an untouched measure
 * reads as "not found".
 */
@JsonTypeName("PalenessMeasure")
public class PalenessMeasure extends PoorFitness
{
    //__________________________________________________
    //
    // CLASS ATTRIBUTES
    //__________________________________________________
    /**
     * Version number of the serialized class.
     */
    private static final long serialVersionUID = 1L;

    //__________________________________________________
    //
    // INSTANCE ATTRIBUTES
    //__________________________________________________
    /**
     * Boolean value which indicates if some signs of paleness of the complexion of the practitioner have been founded during an
     * exercise of sport.
     */
    private Boolean found;

    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     */
    public PalenessMeasure() {
        super();
        // Starts as FALSE, but setFound still accepts null.
        this.found = Boolean.FALSE;
    }


    //__________________________________________________
    //
    // ACCESSORS
    //__________________________________________________

    /**
     * Getter
     * <p>
     * @return Boolean value which indicates if some signs of paleness of the complexion of the practitioner have been founded
     * during an exercise of sport.
     */
    public Boolean isFound() {
        return found;
    }


    /**
     * Setter
     * <p>
     * @param found Boolean value which indicates if some signs of paleness of the complexion of the practitioner have been founded
     * during an exercise of sport.
     */
    public void setFound(Boolean found) {
        this.found = found;
    }
}
