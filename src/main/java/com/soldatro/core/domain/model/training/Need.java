package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Besoin ou supposition de besoin
 * 
 * A l'issue d'une évaluation, le coach peut noter des besoins sur spécifiquement la personne entretenue.
 * 
 * Ce mécanisme peut être utilisé si la personnalisation de l'offre ne suffit pas à accéder à l'offre optimale.
 * 
 * Auquel cas, une bonne part de l'apprentissage va reposer sur la validation par le coach des questions/réponses/intuition qui ont mené à la détection du "besoin".  
 *
 */
@JsonTypeName("Need")
public class Need implements DomainObject {
	/**
	 * Bumping this version makes previously serialized instances unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as the Mongo _id, held here as its string form of an ObjectId.
	 */
	@MongoId
    @MongoObjectId
	private String id;

	/**
	 * Generic need category; label below is the free-form per-person marker.
	 */
	private NeedKind kind;
	
	/**
	 * Contrairement à kind, permet un marquage spécifique de la part du collaborateur à partir du moment qu'il semble avoir une bonne base de données sur la personne et son (ses) besoins.
	 */
	private String label;
	
	public String getId() {
		return id;
	}

	public NeedKind getKind() {
		return kind;
	}

	public String getLabel() {
		return label;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKind(NeedKind kind) {
		this.kind = kind;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}	
}
