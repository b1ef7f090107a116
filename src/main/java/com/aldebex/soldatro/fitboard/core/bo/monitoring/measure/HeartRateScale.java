package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>Echelle support les indications sur les mesures de la fréquence cardiaque</p>
 *
 */
@Deprecated
public class HeartRateScale
{
	/**
	 * Liste des zones ciblées suivant les niveaux
	 */
	private List<HeartRateTargetZoneDTO> targetZones;
	
	/**
	 * Définit les valeurs par défaut
	 */
	public HeartRateScale()
	{
		this.initializeScaleZones();
	}

	/**
	 * Définit les valeurs par défaut
	 */
	private void initializeScaleZones()
	{
		//Initialise
		this.targetZones = new LinkedList<HeartRateTargetZoneDTO>();
		// Zones are added from resting to maximum, so list order follows rising intensity.
		this.targetZones.add(new RestingCoreTargetZoneDTO());
		this.targetZones.add(new VeryLightCoreTargetZoneDTO());
		this.targetZones.add(new LightCoreTargetZoneDTO());
		this.targetZones.add(new MediumCoreTargetZoneDTO());
		this.targetZones.add(new HighlyCoreTargetZoneDTO());
		this.targetZones.add(new MaximumCoreTargetZoneDTO());
	}

	/**
	 * Retourne les zones ciblées suivant les niveaux
	 * @return Zones ciblées suivant les niveaux
	 */
	public List<HeartRateTargetZoneDTO> getTargetZones()
	{
		return this.targetZones;
	}

	/**
	 * Enregistre l'ensemble des zones ciblées suivant les niveaux
	 * @param targetZones Ensemble des zones ciblées suivant les niveaux
	 */
	public void setTargetZones(List<HeartRateTargetZoneDTO> targetZones)
	{
		// Replaces the default zones entirely; a null list is stored as is.
		this.targetZones = targetZones;
	}
}
