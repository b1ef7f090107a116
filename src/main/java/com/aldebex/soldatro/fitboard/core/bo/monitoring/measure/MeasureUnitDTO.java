package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * This class defines the physical unit (paradigm or measuring instrument)
 */
@Deprecated
public class MeasureUnitDTO implements Serializable {

    /**
     * Serial Version UID of Serializable Class
     */
    private static final long serialVersionUID = 1L;

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their labels are equal, for example two separate objects
        // both labelled "KG".
        if (obj == this) {
            return true;
        } else if (obj instanceof MeasureUnitDTO) {
            return ((MeasureUnitDTO) obj).getUnitLabel().equals(this.getUnitLabel());
        } else {
            return false;
        }
    }

    /**
     * Return the String value of the unit (i.e : KG, LB ...).
     * 
     * @return
     */
    public String getUnitLabel() {
        return unitLabel;
    }

    /**
     * Setter for label.
     * 
     * @param label
     */
    public void setUnitLabel(String label) {
        this.unitLabel = label;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Gives the raw label, so this may be null when no label was set.
        return getUnitLabel();
    }

    // /////////////////////////
    // HOLDERS
    // /////////////////////////
    /**
     * Simple String value for this measure unit (to easy display the value to
     * user for example).
     */
    private String unitLabel;
}
