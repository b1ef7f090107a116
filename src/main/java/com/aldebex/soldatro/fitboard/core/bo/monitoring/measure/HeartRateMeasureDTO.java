package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.bo.training.HeartRateDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>Support les indications sur une mesure de la fréquence cardiaque</p>
 *
 */
public class HeartRateMeasureDTO implements Serializable
{
	/**
	 * <p>Version de la classe</p>
	 */
    private static final long serialVersionUID = 1L;

	/**
	 * <p>Horodatage de la mesure</p>
	 */
	private Date measureDate;

	/**
	 * <p>La fréquence cardiaque à l'instant de la mesure</p>
	 */
    private HeartRateDTO rate;

    /**
	 * <p>Retourne l'horodatage de la mesure</p>
	 * @return Horodatage de la mesure
	 */
	public Date getMeasureDate()
	{
		// The stored Date is returned as is, so a caller changing it changes this measure.
		return this.measureDate;
	}

	/**
	 * <p>Retourne la fréquence cardiaque à l'instant de la mesure</p>
	 * @return Fréquence cardiaque à l'instant de la mesure
	 */
	public HeartRateDTO getRate()
	{
		return this.rate;
	}

	/**
	 * <p>Attribut l'horodatage de la mesure</p>
	 * @param measureDate Horodatage de la mesure
	 */
	public void setMeasureDate(Date measureDate)
	{
		// Stored without a copy and may be null.
		this.measureDate = measureDate;
	}

	/**
	 * <p>Attribut la fréquence cardiaque à l'instant de la mesure</p>
	 * @param rate Fréquence cardiaque à l'instant de la mesure
	 */
	public void setRate(HeartRateDTO rate)
	{
		this.rate = rate;
	}
}
