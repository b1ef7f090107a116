package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.TimedPresentation;
import com.soldatro.core.domain.model.profiling.Person;

import java.io.Serializable;

@JsonTypeName("Recommendation")
public class Recommendation implements Serializable {
	/**
	 * Bumping this version makes previously serialized instances unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Personne à l'origine de la recommandation
	 */
	private Person advicer;
	
	/**
	 * Libellé expliquant la prise de cours. Précise forcément l'identité de l'origine de l'information
	 * 
	 * Sera donc par exemple une chaine i18n fixe du type "Votre médecin a suspecté avoir détecté des tensions inquétantes au niveau d'un de vos muscles."
	 * 
	 */
	private TimedPresentation adviceLabel;

	public TimedPresentation getAdviceLabel() {
		return adviceLabel;
	}

	public Person getAdvicer() {
		return advicer;
	}

	public void setAdviceLabel(TimedPresentation adviceLabel) {
		this.adviceLabel = adviceLabel;
	}

	public void setAdvicer(Person advicer) {
		this.advicer = advicer;
	}
	
}
