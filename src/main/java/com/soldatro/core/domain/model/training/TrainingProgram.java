/*
 * A complete training program stored as a MongoDB document through Jongo. It holds coach advices,
 * goals, a presentation, a per-session price and a whole-program price, plus a list of root cycles
 * of any cycle type. It implements DomainObject through its String id accessors.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.financial.TrainingProgramValueOffer;
import com.soldatro.core.domain.model.financial.TrainingSessionValueOffer;
import com.soldatro.core.domain.model.goals.TrainingGoal;

import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * A complete suite of training sessions operated by the Practicer.
 */
@JsonTypeName("TrainingProgram")
public class TrainingProgram implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Jongo maps this field to the document's _id and stores it as an ObjectId, while Java code
	 * handles it as a String.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	private List<Recommendation> coachAdvices; //Advices to respect before and during the cycle.

	private List<TrainingGoal> goals; //Usual non scientific purposes of the Practicer begining this training program.

	private TrainingProgramPresentation presentation;

	/**
	 * Price of delivering a single session to the practicer.
	 */
	private TrainingSessionValueOffer sessionDeliverySalePriceToPracticer;
	
	/**
	 * Price of the whole program to the practicer.
	 */
	private TrainingProgramValueOffer programSalePriceToPracticer;	
	
	/**
	 * Macro and meso cycles nest their own child cycles, so only the top level is listed here.
	 */
	private List<TrainingCycle> cycles; //Root training cycles of any type that compound this program.

	public List<Recommendation> getCoachAdvices() {
		return coachAdvices;
	}

	public List<TrainingCycle> getCycles() {
		return cycles;
	}

	public List<TrainingGoal> getGoals() {
		return goals;
	}

	/**
	 * Returns the Mongo identifier, null until one is set.
	 */
	@Override
	public String getId() {
		return id;
	}

	public TrainingProgramPresentation getPresentation() {
		return presentation;
	}

	public TrainingProgramValueOffer getProgramSalePriceToPracticer() {
		return programSalePriceToPracticer;
	}

	public TrainingSessionValueOffer getSessionDeliverySalePriceToPracticer() {
		return sessionDeliverySalePriceToPracticer;
	}

	public void setCoachAdvices(List<Recommendation> coachAdvices) {
		this.coachAdvices = coachAdvices;
	}

	public void setCycles(List<TrainingCycle> cycles) {
		this.cycles = cycles;
	}

	public void setGoals(List<TrainingGoal> goals) {
		this.goals = goals;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setPresentation(TrainingProgramPresentation presentation) {
		this.presentation = presentation;
	}

	public void setProgramSalePriceToPracticer(TrainingProgramValueOffer programSalePriceToPracticer) {
		this.programSalePriceToPracticer = programSalePriceToPracticer;
	}

	public void setSessionDeliverySalePriceToPracticer(TrainingSessionValueOffer sessionDeliverySalePriceToPracticer) {
		this.sessionDeliverySalePriceToPracticer = sessionDeliverySalePriceToPracticer;
	}


}
