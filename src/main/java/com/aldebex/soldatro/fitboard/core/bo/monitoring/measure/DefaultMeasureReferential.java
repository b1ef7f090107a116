package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.util.Locale;

/**
 * Informations about measure referential
 *
 */
public class DefaultMeasureReferential
{
    /**
     * Find the default practicer weight measure unit
     * @param loc The locale
     * @return The practicer weight measure unit
     */
    public static MeasureUnitDTO getWeightDefaultUnit(Locale loc)
    {
    	//French by default
        if (loc == null)
        {
            // The locale is replaced but not read afterwards, so the returned unit is "KG" for
            // every locale.
            loc = Locale.FRENCH;
        }

        MeasureUnitDTO munitDTO = new MeasureUnitDTO();
        munitDTO.setUnitLabel("KG");

        return munitDTO;
    }

    /**
     * Find the default practicer height measure unit
     * @param loc The locale
     * @return The practicer height measure unit
     */
    public static MeasureUnitDTO getHeightDefaultUnit(Locale loc)
    {
    	//French by default
        if (loc == null)
        {
            // As for weight, the locale has no effect and the unit is always "CM".
            loc = Locale.FRENCH;
        }

        MeasureUnitDTO munitDTO = new MeasureUnitDTO();
        munitDTO.setUnitLabel("CM");

        return munitDTO;
    }

    /**
     * Return the weight unit by his initial.
     *
     * Return null if the defined parameter is null
     * @param initial The initial of the measure unit searched
     * @return The found weight unit
     */
    public static MeasureUnitDTO getWeightUnit(String initial)
    {
    	MeasureUnitDTO foundUnit = null;
    	
    	if (initial != null)
    	{
    		foundUnit = new MeasureUnitDTO();
    		// Labels are upper-cased so "kg" and "KG" give the same label; a null initial gives
    		// null instead of a unit.
    		foundUnit.setUnitLabel(initial.toUpperCase());
    	}
    	//Return the found unit
    	return foundUnit;
    }

    /**
	 * @return The average practicer height
	 */
	public static int getAveragePracticerHeight()
	{
		// Bounds below are inclusive in the units returned above: heights 120 to 250 with 180 as
		// average, weights 30 to 200 with 70 as average.
		return 180;
	}

    /**
     * Return the average included average practicer weight
     * @return The average included average practicer weight
     */
    public static int getAveragePracticerWeight()
	{
		return 70;
	}
    
    /**
	 * @return The included maximum practicer height
	 */
	public static int getMaximumPracticerHeight()
	{
		return 250;
	}
    
    /**
     * Return the included maximum practicer weight
     * @return The included maximum practicer weight
     */
    public static int getMaximumPracticerWeight()
	{
		return 200;
	}
    
    /**
	 * @return The included minimum practicer height
	 */
	public static int getMinimumPracticerHeight()
	{
		return 120;
	}

	/**
     * Return the included minimum practicer weight
     * @return The included minimum practicer weight
     */
    public static int getMinimumPracticerWeight()
	{
		return 30;
	}
}
