package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * <p>Support les indications sur les mesures de la fréquence cardiaque</p>
 * <p>Les zones cibles, objectifs suivant l'intensité des exercices</p>
 *
 */
@Deprecated
public abstract class HeartRateTargetZoneDTO implements Serializable
{
    /**
	 * <p>Version de la classe</p>
	 */
    private static final long serialVersionUID = 1L;

	/**
	 * <p>Estimation de la durée supportée par niveau d'intensité</p>
	 */
	private HeartRateMeasureDurationDTO duration;

	/**
	 * <p>Zone d'action et description du niveau d'intensité en pourcentage de la FC à l'effort maximal</p>
	 */
	private HeartRateIntensityDTO intensity;

	/**
	 * <p>Niveau de la zone ciblée cardio</p>
	 */
	private int levelNumber = 0;

	/**
	 * <p>Effet recherché suivant la zone ciblée</p>
	 */
	private PhysiologicalResultDTO waitedResult;

	/**
	 * <p>Instancie sur le mode par défaut</p>
	 */
	public HeartRateTargetZoneDTO()
	{
		// Duration, result and intensity are always created, so their getters are non-null until a
		// setter replaces them.
		this.initializeDefaultValues();
	}

	/**
	 * <p>Instancie à partir des valeurs de la zone définie par le module client</p>
	 * @param zone Valeurs à enregistrer
	 * @throws IllegalArgumentException Raised if the parameter is null
	 */
	public HeartRateTargetZoneDTO(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO zone) throws IllegalArgumentException
	{
		//Test
		if (zone == null)
		{
			throw new IllegalArgumentException("The instance paramater must be defined !");
		}
		// Defaults must exist before copying because values are written into those objects rather
		// than replacing them.
		this.initializeDefaultValues();
		//Copie les valeurs
		if (zone.getDuration() != null)
		{
			// Values are copied field by field, so later changes to the client zone do not reach
			// this instance; the level number is not copied and stays 0.
			this.getDuration().setBottomMinutes(zone.getDuration().getBottomMinutes());
			this.getDuration().setTopMinutes(zone.getDuration().getTopMinutes());
		}
		if (zone.getWaitedResult() != null)
		{
			this.getWaitedResult().setEffectDescribes(zone.getWaitedResult().getEffectDescribes());
		}
		if (zone.getIntensity() != null)
		{
			this.getIntensity().setBottomPercentage(zone.getIntensity().getBottomPercentage());
			this.getIntensity().setTopPercentage(zone.getIntensity().getTopPercentage());
		}
	}

	/**
	 * <p>Retourne l'instance fille de la zone cible depuis la zone cible défini par le module cliente</p>
	 * @param zoneCl Zone définie par le module cliente
	 * @return Instance fille de la zone cible depuis la zone cible défini par le module cliente
	 * @throws IllegalArgumentException L'instance n'a pû être trouvée
	 */
	public static HeartRateTargetZoneDTO getInstance(com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZoneDTO zoneCl) throws IllegalArgumentException
	{
		if (zoneCl != null)
		{
			// Unlike FeelingLevel.getInstance, an unsupported or null zone throws instead of
			// returning null.
			if (zoneCl instanceof com.soldatro.core.domain.model.monitoring.measure.HighlyCoreTargetZoneDTO)
			{
				return new HighlyCoreTargetZoneDTO(zoneCl);
			}
			else if (zoneCl instanceof com.soldatro.core.domain.model.monitoring.measure.LightCoreTargetZoneDTO)
			{
				return new LightCoreTargetZoneDTO(zoneCl);
			}
			else if (zoneCl instanceof com.soldatro.core.domain.model.monitoring.measure.MaximumCoreTargetZoneDTO)
			{
				return new MaximumCoreTargetZoneDTO(zoneCl);
			}
			else if (zoneCl instanceof com.soldatro.core.domain.model.monitoring.measure.MediumCoreTargetZoneDTO)
			{
				return new MediumCoreTargetZoneDTO(zoneCl);
			}
			else if (zoneCl instanceof com.soldatro.core.domain.model.monitoring.measure.RestingCoreTargetZoneDTO)
			{
				return new RestingCoreTargetZoneDTO(zoneCl);
			}
			else if (zoneCl instanceof com.soldatro.core.domain.model.monitoring.measure.VeryLightCoreTargetZoneDTO)
			{
				return new VeryLightCoreTargetZoneDTO(zoneCl);
			}
		}
		// Reached for null input as well as for any client zone type without a matching subclass.
		throw new IllegalArgumentException("Not support heart rate target zone !");
	}

	/**
	 * <p>Initialise les valeurs par défaut</p>
	 */
	private void initializeDefaultValues()
	{
		this.setDuration(new HeartRateMeasureDurationDTO());
		this.setWaitedResult(new PhysiologicalResultDTO());
		this.setIntensity(new HeartRateIntensityDTO());
	}

	/**
	 * <p>Estimation de la durée supportée par niveau d'intensité</p>
	 * @return Estimation de la durée supportée par niveau d'intensité
	 */
	public HeartRateMeasureDurationDTO getDuration()
	{
		return this.duration;
	}

	/**
	 * <p>Zone d'action et description du niveau d'intensité en pourcentage de la FC à l'effort maximal</p>
	 * @return Zone d'action et description du niveau d'intensité en pourcentage de la FC à l'effort maximal
	 */
	public HeartRateIntensityDTO getIntensity()
	{
		return this.intensity;
	}

	/**
	 * <p>Niveau de la zone ciblée cardio</p>
	 * @return Niveau de la zone ciblée cardio
	 */
	public int getLevelNumber()
	{
		return this.levelNumber;
	}

	/**
	 * <p>Retourne l'icône représentative du niveau d'intensité</p>
	 * @return Icône représentative du niveau d'intensité
	 */
	public abstract int getResourceIconId();

	/**
	 * <p>Retourne libellé du niveau représentatif du niveau d'intensité</p>
	 * @return Libellé du niveau représentatif du niveau d'intensité
	 */
	public abstract int getResourceLabelId();

	/**
	 * <p>Retourne la couleur du niveau d'intensité suivant les zones ciblées au complet</p>
	 * @return Couleur du niveau d'intensité suivant les zones ciblées au complet
	 */
	public abstract int getResourceColorId();

	/**
	 * <p>Retourne la couleur du niveau d'intensité suivant les zones ciblées au complet</p>
	 * @return Couleur du niveau d'intensité suivant les zones ciblées au complet
	 */
	public abstract int getResourceColorStringId();

	/**
	 * <p>Retourne l'image à représenter sur les pulsations dans le thermomètre</p>
	 * @return Image à représenter sur les pulsations dans le thermomètre
	 */
	public abstract int getResourcePulseBackgroundId();

	/**
	 * <p>Retourne l'icône de la zone cible</p>
	 * @return Icône de la zone cible
	 */
	public abstract int getResourceTargetLevelIconId();

	/**
	 * <p>Retourne l'indicateur du commentaire pour le niveau d'intensité</p>
	 * @return Indicateur du commentaire pour le niveau d'intensité
	 */
	public abstract int getTargetLevelIndicatorResourceIconId();

	/**
	 * <p>Effet recherché suivant la zone ciblée</p>
	 * @return Effet recherché suivant la zone ciblée
	 */
	public PhysiologicalResultDTO getWaitedResult()
	{
		return this.waitedResult;
	}

	/**
	 * <p>Test si le pourcentage est compris dans l'intensité</p>
	 * @param intensity Intensité à tester
	 * @return true seulement si l'intensité est comprise dans l'intensité
	 */
	public boolean isInIntensityScale(int intensity)
	{
		//Analyse le niveau d'intensité
		if (intensity >= this.getIntensity().getBottomPercentage() &&
				intensity <= this.getIntensity().getTopPercentage())
		{
			return true;
		}
		return false;
	}

	/**
	 * <p>Estimation de la durée supportée par niveau d'intensité</p>
	 * @param duration Estimation de la durée supportée par niveau d'intensité
	 */
	public void setDuration(HeartRateMeasureDurationDTO duration)
	{
		this.duration = duration;
	}

	/**
	 * <p>Zone d'action et description du niveau d'intensité en pourcentage de la FC à l'effort maximal</p>
	 * @param intensity Zone d'action et description du niveau d'intensité en pourcentage de la FC à l'effort maximal
	 */
	public void setIntensity(HeartRateIntensityDTO intensity)
	{
		this.intensity = intensity;
	}

	/**
	 * <p>Niveau de la zone ciblée cardio</p>
	 * @param levelNumber Niveau de la zone ciblée cardio
	 */
	public void setLevelNumber(int levelNumber)
	{
		this.levelNumber = levelNumber;
	}

	/**
	 * <p>Effet recherché suivant la zone ciblée</p>
	 * @param waitedResult Effet recherché suivant la zone ciblée
	 */
	public void setWaitedResult(PhysiologicalResultDTO waitedResult)
	{
		this.waitedResult = waitedResult;
	}
}
