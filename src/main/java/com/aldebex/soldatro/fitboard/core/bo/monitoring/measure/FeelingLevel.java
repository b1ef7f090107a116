package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

import java.io.Serializable;

/**
 * Manage the physical subjective perceptions
 *
 */
@Deprecated
public abstract class FeelingLevel implements Serializable
{
    /**
     * Version of the class to serialize well
     */
    private static final long serialVersionUID = 1L;

    /**
     * The comment of the feeling level
     */
    private String comment;

    /**
     * Value of the feeling level
     */
    private int value;
    
    /**
	 * <p>Source des niveaux, maximum 8 ou 15 possible définit par {@link BorgScale#SCALE_15_LEVELS_COUNT} et
	 * {@link BorgScale#SCALE_8_LEVELS_COUNT}</p>
	 */
	private int scaleSource = BorgScale.SCALE_8_LEVELS_COUNT;

    /**
     * Specifies to the default value
     */
    public FeelingLevel()
    {
        // The value stays 0 until a subclass sets it, which is outside the authorized range of the
        // levels shown.
        ;
    }

    /**
     * Specifies to the defined value
     * @param ejfcl Defined value to assign from the client communication
     */
    public FeelingLevel(FeelingLevelDTO ejfcl)
    {
        if (ejfcl != null)
        {
            // Runs while the subclass is still under construction; a subclass whose authorized
            // array comes from a static field already has it set by its static block.
            this.setValue(ejfcl.getValue());
        }
    }

    /**
     * Return the right instance from the service parameter instance
     * @param fldCl Instance from the client communication
     * @return New feeling dto instance created, null if the type is not supported
     */
    public static FeelingLevel getInstance(FeelingLevelDTO fldCl)
    {
        if (fldCl != null)
        {
            // Each client class maps to the subclass of the same name; an unmatched type, or null,
            // falls through to return null.
            if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.DifficultLevelDTO)
            {
                return new DifficultLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.FairlyEasyLevelDTO)
            {
                return new FairlyEasyLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.SomewhatDifficultLevelDTO)
            {
                return new SomewhatDifficultLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.UnknownDifficultyLevelDTO)
            {
                return new UnknownDifficultyLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.VeryDifficultLevelDTO)
            {
                return new VeryDifficultLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.VeryEasyLevelDTO)
            {
                return new VeryEasyLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.VeryVeryDifficultLevelDTO)
            {
                return new VeryVeryDifficultLevelDTO(fldCl);
            }
            else if (fldCl instanceof com.soldatro.core.domain.model.monitoring.measure.VeryVeryEasyLevelDTO)
            {
                return new VeryVeryEasyLevelDTO(fldCl);
            }
        }
        //Not found
        return null;
    }

	/**
     * <p>Compare deux instances</p>
     * <p>L'objet de comparaison doit être une instance de FeelingLevel</p>
     * <p>La comparaison se fait sur la valeur identifiant l'objet sans tenir compte de la source</p>
     * @param o Autre instance à comparer avec cet objet
     * @return true seulement si les deux instances sont identifiées par la même valeur
     */
    @Override
    public boolean equals(Object o)
    {
    	//Compare avec cette instance
    	if (o != this)
    	{
    		//Retourne faux si ce n'est pas une instance pour le niveau parent de fatigue
    		if (!(o instanceof FeelingLevel))
    		{
    			return false;
    		}
    		//Compare les valeurs
    		return (((FeelingLevel)o).getValue() == this.getValue() ? true : false);
    	}
		return true;
	}

	/**
     * Return the comment of the level
     * @return The comment of the feeling level
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * Return an array of value defined authorized values for the level value
     * @return The accepted values for the level instance
     */
    public abstract int[] getLevelAuthorizedValues();

    /**
     * <p>Source des niveaux, maximum 8 ou 15 possible définit par {@link BorgScale#SCALE_15_LEVELS_COUNT} et
     * {@link BorgScale#SCALE_8_LEVELS_COUNT}</p>
     * @return Source des niveaux
     */
    public int getScaleSource() 
    {
		return this.scaleSource;
	}

    /**
     * Return the value of the feeling level
     * @return The value of the feeling level
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Assign the feeling level comment
     * @param comment the value of the comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
	 * <p>Attribut la source des niveaux, maximum 8 ou 15 possible définit par {@link BorgScale#SCALE_15_LEVELS_COUNT} et
	 * {@link BorgScale#SCALE_8_LEVELS_COUNT}</p>
	 * @param scaleSource the level source to set
	 */
	public void setScaleSource(int scaleSource) {
		this.scaleSource = scaleSource;
	}
    
    /**
     * Assign the feeling level value, ignored when outside the authorized values
     * @param value the value of the feeling level
     */
    public void setValue(int value) {
        // Range check on the first and last authorized values; a value outside is silently ignored
        // and the previous value kept, e.g. 16 leaves a difficult level at 14 or 15.
        if (value >= this.getLevelAuthorizedValues()[0] &&
                value <= this.getLevelAuthorizedValues()[this.getLevelAuthorizedValues().length - 1])
        {
            this.value = value;
        }
    }

    /**
     * Return a toString of the object
     * @return value object in string representation
     */
    @Override
    public String toString(){
    	return Integer.toString(value);    	
    }
}
