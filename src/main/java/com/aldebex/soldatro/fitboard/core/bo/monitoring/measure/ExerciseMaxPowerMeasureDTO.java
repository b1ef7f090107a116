package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.training.ExerciseDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * <p>Enregistre une mesure de puissance maximale pour un exercice</p>
 * <p>Conserve la valeur maximale de puissance à une date donnée</p>
 *
 */
public class ExerciseMaxPowerMeasureDTO implements Serializable
{
    /**
     * <p>Version de la classe</p>
     */
    private static final long serialVersionUID = 1L;

    /**
     * <p>Nom de l'exercice mesuré</p>
     */
    private String exerciseLabel;

    /**
     * <p>Date de la mesure effectuée</p>
     */
    private Date measureDate;

    /**
     * <p>Clé de nom de l'unité de la valeur physique mesurée</p>
     */
    private int unitKeyName = R.string.exercise_weightReference_unitKey;

    /**
     * <p>Valeur mesurée en kg</p>
     */
    private Double powerValue;

    /**
     * <p>Instancie la classe au sein d'une durée (y compris un seul instant)</p>
     */
    public ExerciseMaxPowerMeasureDTO()
    {
    	;
    }

    /**
     * <p>Instancie la classe au sein d'une durée (y compris un seul instant)</p>
     * @param exo Exercice mesuré
     * @param measureDate Date de mesure
     * @param value Valeur mesurée
     * @throws IllegalArgumentException L'exercice n'est pas défini
     */
    public ExerciseMaxPowerMeasureDTO(ExerciseDTO exo, Date measureDate, Double value) throws IllegalArgumentException
    {
    	//Test
    	if (exo == null)
    	{
    		throw new IllegalArgumentException("The subject parameter must be defined !");
    	}
    	// Only the exercise label is kept, not the exercise object; date and value may be null.
    	this.setExerciseLabel(exo.getLabel());
    	this.setMeasureDate(measureDate);
    	this.setPowerValue(value);
    }

    /* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
    @Override
	public boolean equals(Object o)
    {
    	//Compare avec cette instance
    	if (o != this)
    	{
    		// Casts without an instanceof check, so comparing with another type throws
    		// ClassCastException and null throws NullPointerException.
    		ExerciseMaxPowerMeasureDTO item2 = (ExerciseMaxPowerMeasureDTO)o;
    		if (item2.getExerciseLabel() != null && this.getExerciseLabel() != null &&
    				item2.getMeasureDate() != null && this.getMeasureDate() != null)
    		{
    			// Labels match ignoring case, and the dates count as equal on the same calendar
    			// day in the default time zone, whatever the time of day.
    			boolean sameExercise = item2.getExerciseLabel().equalsIgnoreCase(this.getExerciseLabel());
    			//Identifie si c'est le même jour
    			GregorianCalendar cal1 = new GregorianCalendar();
    			cal1.setTimeInMillis(item2.getMeasureDate().getTime());
    			GregorianCalendar cal2 = new GregorianCalendar();
    			cal2.setTimeInMillis(this.getMeasureDate().getTime());
    			boolean sameDate = (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
    					cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
    					cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    			//C'est le même si c'est le même exercice le même jour (de la date de mesure)
    			return (sameExercise && sameDate);
    		}
    		//Appel vers le parent
    		return super.equals(o);
    	}
		return true;
	}

    /**
     * <p>Retourne le nom de l'exercice mesuré</p>
     * @return Nom de l'exercice mesuré
     */
    public String getExerciseLabel()
    {
        return this.exerciseLabel;
    }

    /**
     * <p>Retourne la date de la mesure effectuée</p>
     * @return Date de la mesure effectuée
     */
    public Date getMeasureDate()
    {
        return this.measureDate;
    }

    /**
     * <p>Clé de nom de l'unité de la valeur physique mesurée</p>
     * @return Clé de nom de l'unité de la valeur physique mesurée
     */
    public int getUnitKeyName()
    {
		// Defaults to the weight reference unit resource key, matching the value stored in kg.
		return this.unitKeyName;
	}

    /**
     * <p>Valeur mesurée en kg</p>
     * @return Valeur mesurée en kg
     */
    public Double getPowerValue()
    {
        return this.powerValue;
    }

    /**
     * <p>Attribut le nom de l'exercice mesuré</p>
     * @param exerciseLabel Nom de l'exercice mesuré
     */
    public void setExerciseLabel(String exerciseLabel)
    {
        this.exerciseLabel = exerciseLabel;
    }

	/**
	 * <p>Attribut la date de la mesure effectuée</p>
	 * @param measureDate Date de la mesure effectuée
	 */
    public void setMeasureDate(Date measureDate)
    {
        this.measureDate = measureDate;
    }

	/**
	 * <p>Valeur mesurée en kg</p>
	 * @param powerValue Valeur mesurée en kg
	 */
    public void setPowerValue(Double powerValue)
    {
        this.powerValue = powerValue;
    }
    
    /**
     * <p>Clé de nom de l'unité de la valeur physique mesurée</p>
     * @param unitKeyName Clé de nom de l'unité de la valeur physique mesurée
	 */
    public void setUnitKeyName(int unitKeyName) 
    {
		this.unitKeyName = unitKeyName;
	}
}
