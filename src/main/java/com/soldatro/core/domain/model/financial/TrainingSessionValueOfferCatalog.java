package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Define TrainingSession Prices in function of objective and the person target
 */
@JsonTypeName("TrainingSessionValueOfferCatalog")
public class TrainingSessionValueOfferCatalog implements DomainObject {

	private static final long serialVersionUID = 1L; 

	/**
	 * Price used by default for each workout
	 */
	private TrainingSessionValueOffer defaultWorkoutReferenceValue;
	
	/**
	 * The string id is stored as a Mongo ObjectId, so it must be a valid ObjectId hex string or
	 * null.
	 */
	@MongoId
	@MongoObjectId
	private String id;
	
	/**
	 * Offers tied to a training objective; the default reference value covers workouts that match
	 * none of them.
	 */
	private Collection<TrainingSessionValueOffer> purposedWorkoutValues;
	
	/**
	 * May be null on a catalog that was never given a default, so a lookup falling back to it must
	 * check for null.
	 */
	public TrainingSessionValueOffer getDefaultWorkoutReferenceValue() {
		return defaultWorkoutReferenceValue;
	}

	@Override
	public String getId() {
		return id;
	}

	
	/**
	 * Actual counsumable package of {@link CreditValue}, this package can be associated to a training objective or the default otherwise.
	 * @return the purposedWorkoutValues
	 */
	public Collection<TrainingSessionValueOffer> getPurposedWorkoutValues() {
		// The live collection is returned, so changes made by callers change this catalog too.
		return purposedWorkoutValues;
	}

	public void setDefaultWorkoutReferenceValue(TrainingSessionValueOffer defaultWorkoutReferenceValue) {
		this.defaultWorkoutReferenceValue = defaultWorkoutReferenceValue;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param purposedWorkoutValues the purposedWorkoutValues to set
	 */
	public void setPurposedWorkoutValues(Collection<TrainingSessionValueOffer> purposedWorkoutValues) {
		// The collection is stored as given and not copied, so the caller must not keep changing
		// it.
		this.purposedWorkoutValues = purposedWorkoutValues;
	}
	
	
}
