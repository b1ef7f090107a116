package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * <p>Support les indications sur l'intensité des exercices au niveau de la fréquence cardiaque</p>
 *
 */
@Deprecated
public class HeartRateIntensityDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Limite la plus basse de l'intensité déterminée (de 0 à 100%)</p>
	 */
	private int bottomPercentage = 0;

	/**
	 * <p>Limite la plus élevée de l'intensité déterminée (de 0 à 100%)</p>
	 */
	private int topPercentage = 0;

	/**
	 * <p>Retourne la limite la plus basse de l'intensité déterminée (de 0 à 100%)</p>
	 * @return Limite la plus basse de l'intensité déterminée (de 0 à 100%)
	 */
	public int getBottomPercentage()
	{
		// Both bounds default to 0, so an unset intensity matches only a 0 percentage.
		return this.bottomPercentage;
	}

	/**
	 * <p>Retourne la limite la plus élevée de l'intensité déterminée (de 0 à 100%)</p>
	 * @return Limite la plus élevée de l'intensité déterminée (de 0 à 100%)
	 */
	public int getTopPercentage()
	{
		return this.topPercentage;
	}

	/**
	 * <p>Attribut la limite la plus basse de l'intensité déterminée (de 0 à 100%)</p>
	 * @param bottomPercentage Limite la plus basse de l'intensité déterminée (de 0 à 100%)
	 */
	public void setBottomPercentage(int bottomPercentage)
	{
		// No check keeps bottom at or below top; if bottom exceeds top, isInIntensityScale matches
		// nothing.
		this.bottomPercentage = bottomPercentage;
	}

	/**
	 * <p>Attribut la limite la plus élevée de l'intensité déterminée (de 0 à 100%)</p>
	 * @param topPercentage Limite la plus élevée de l'intensité déterminée (de 0 à 100%)
	 */
	public void setTopPercentage(int topPercentage)
	{
		this.topPercentage = topPercentage;
	}
}
