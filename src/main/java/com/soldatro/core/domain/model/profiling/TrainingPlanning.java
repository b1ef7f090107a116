/*
 * Mongo-stored plan of training sessions with a last-modified date, whose derived
 * getNextWorkoutDate picks the earliest booking among sessions still in their preparation state.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.training.TrainingSession;
import com.soldatro.core.domain.model.training.TrainingSessionPrepareStatus;

import java.util.Date;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "TrainingPlanning")
public class TrainingPlanning implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Jongo maps this to the document's _id, held here as the ObjectId's string form.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	private Date lastModified;

	private List<TrainingSession> planned;

	public TrainingPlanning() {
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return lastModified;
	}

	@JsonIgnore
	public Date getNextWorkoutDate() {

		Date nextWorkoutDate = null;

		if (this.getPlanned() != null) {
			for (TrainingSession session : this.getPlanned()) {
				if (session.getCurrentState() instanceof TrainingSessionPrepareStatus
						&& session.getBookingDate() != null) {
					if (nextWorkoutDate != null) {
						// before is strict, so on equal dates the first session in list order is
						// kept; a later booking B followed by an earlier A ends with A.
						if (session.getBookingDate().before(nextWorkoutDate)) {
							nextWorkoutDate = session.getBookingDate();
						}
					} else {
						nextWorkoutDate = session.getBookingDate();
					}
				}
			}
		}
		return nextWorkoutDate;
	}

	/**
	 * @return the planned
	 */
	public List<TrainingSession> getPlanned() {
		return planned;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param lastModified
	 *            the lastModified to set
	 */
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * @param planned
	 *            the planned to set
	 */
	public void setPlanned(List<TrainingSession> planned) {
		this.planned = planned;
	}
}
