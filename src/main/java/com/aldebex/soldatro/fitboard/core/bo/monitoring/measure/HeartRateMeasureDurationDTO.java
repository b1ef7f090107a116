package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * <p>Durée estimée pour une mesure</p>
 *
 */
@Deprecated
public class HeartRateMeasureDurationDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Limite la plus basse de la durée déterminée</p>
	 */
	private int bottomMinutes = 0;

	/**
	 * <p>Limite la plus élevée de la durée déterminée</p>
	 */
	private int topMinutes = 0;

	/**
	 * <p>Retourne la limite la plus basse de la durée déterminée</p>
	 * @return Limite la plus basse de la durée déterminée
	 */
	public int getBottomMinutes()
	{
		// Both bounds default to 0 minutes; no order between them is enforced.
		return this.bottomMinutes;
	}

	/**
	 * <p>Retourne la limite la plus élevée de la durée déterminée</p>
	 * @return Limite la plus élevée de la durée déterminée
	 */
	public int getTopMinutes()
	{
		return this.topMinutes;
	}

	/**
	 * <p>Attribut la limite la plus basse de la durée déterminée</p>
	 * @param bottomMinutes Limite la plus basse de la durée déterminée
	 */
	public void setBottomMinutes(int bottomMinutes)
	{
		this.bottomMinutes = bottomMinutes;
	}

	/**
	 * <p>Attribut la limite la plus élevée de la durée déterminée</p>
	 * @param topMinutes Limite la plus élevée de la durée déterminée
	 */
	public void setTopMinutes(int topMinutes)
	{
		this.topMinutes = topMinutes;
	}
}
