package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.profiling.Profile;
import com.soldatro.core.util.TimeConverter;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered under this type name for polymorphic JSON; renaming it breaks reading stored data.
 */
@JsonTypeName("MotivationProfile")
public class MotivationProfile extends Profile {

	private static final long serialVersionUID = 1L;

	/**
	 * Merges the given involvement into an existing one declared on the same day
	 * (and for the same main goal, when both have one), or adds it to the list.
	 * 
	 * If the given involvement has no date, today is used.
	 * 
	 * @param involvement
	 * @return a copy of the existing involvement before the merge, or null when
	 *         the involvement was added
	 */
	@JsonIgnore
	public Involvement addInvolvement(Involvement involvement) {
		Involvement previous = null;
		if (involvement != null) {

			// The date is written back into the caller's object, so after the call it is dated
			// even when it was not added.
			if (involvement.getDeclaredAt() == null) {
				involvement.setDeclaredAt(TimeConverter.getNow());
			}

			// Same-day matching compares year, month and day in the default time zone, ignoring
			// the time of day.
			java.util.Calendar calMainInput = Calendar.getInstance();
			calMainInput.setTime(involvement.getDeclaredAt());
			int mainYear = calMainInput.get(Calendar.YEAR);
			int mainMonth = calMainInput.get(Calendar.MONTH);
			int mainDay = calMainInput.get(Calendar.DAY_OF_MONTH);

			boolean found = false;

			java.util.Calendar calTarget = Calendar.getInstance();
			Iterator<Involvement> iter = this.getInvolvements().iterator();
			boolean addToTheList = true;

			while (!found && iter.hasNext()) {

				Involvement old = iter.next();

				if (old != null) {

					// Minus one never equals a real calendar field, so an old entry with no date
					// never matches by day.
					int oldYear = -1;
					int oldMonth = -1;
					int oldDay = -1;

					if (old.getDeclaredAt() != null) {

						calTarget.setTime(old.getDeclaredAt());
						oldYear = calTarget.get(Calendar.YEAR);
						oldMonth = calTarget.get(Calendar.MONTH);
						oldDay = calTarget.get(Calendar.DAY_OF_MONTH);
					}

					// With a ref, an old entry of the same ref and day is merged; an old entry
					// with no ref is merged when it has the same day or no date at all. An old
					// entry with a different ref is skipped.
					if (involvement.getMainGoalRefId() != null) {

						// uma incidencia vindo com ref
						if (old.getMainGoalRefId() != null) {

							// ambos possuem ref
							if (involvement.getMainGoalRefId() != null && old.getMainGoalRefId().equals(
									involvement.getMainGoalRefId()) && old.getDeclaredAt() != null
									&& mainYear == oldYear && mainMonth == oldMonth && mainDay == oldDay) {

								// When cloning fails nothing is merged and found stays false, so
								// the search goes on and the entry may be added anyway.
								try {
									// The snapshot is taken before merging so the caller can see
									// or undo the change; it shares arrays and dates with the
									// merged entry.
									previous = (Involvement) old.clone();
									found = true;

									old.merge(involvement);
									this.setStatusAt(TimeConverter.getNow());
									addToTheList = false;

									found = true;
								} catch (CloneNotSupportedException e) {
								}

							}
						} else {

							if (old.getDeclaredAt() != null) {

								if (mainYear == oldYear && mainMonth == oldMonth && mainDay == oldDay) {

									try {

										previous = (Involvement) old.clone();
										found = true;

										old.merge(involvement);
										this.setStatusAt(TimeConverter.getNow());
										addToTheList = false;

									} catch (CloneNotSupportedException e) {
									}
								}

							} else {

								try {

									previous = (Involvement) old.clone();
									found = true;

									old.merge(involvement);
									this.setStatusAt(TimeConverter.getNow());
									addToTheList = false;

								} catch (CloneNotSupportedException e) {
								}
							}
						}
					}

					else {

						// Without a ref, only an old entry without a ref from the same day is
						// merged; any entry with a ref is left alone.
						if (old.getMainGoalRefId() == null) {

							// ambos não possuem ref
							if (mainYear == oldYear && mainMonth == oldMonth && mainDay == oldDay) {

								try {

									previous = (Involvement) old.clone();
									found = true;

									old.merge(involvement);
									this.setStatusAt(TimeConverter.getNow());
									addToTheList = false;

								} catch (CloneNotSupportedException e) {
								}
							}
						}
					}
				}
			}

			// acrescentando apenas caso não exista outra incidência do mesmo dia e alvo.
			if (addToTheList) {
				this.getInvolvements().add(involvement);
				this.setStatusAt(TimeConverter.getNow());
			}
		}
		return previous;
	}

	/**
	 * @return the involvements
	 */
	public List<Involvement> getInvolvements() {
		// Never returns null; a missing list is replaced by an empty one stored in the field.
		if (this.involvements == null) {
			this.involvements = new LinkedList<Involvement>();
		}
		return involvements;
	}

	@Override
	@JsonIgnore
	public boolean isComplete() {
		boolean me = super.isComplete();
		boolean involvements = false;
		// No involvements counts as complete, and null entries are skipped; the first incomplete
		// entry stops the loop.
		if (this.getInvolvements() != null && !this.getInvolvements().isEmpty()) {
			Involvement involvement = null;
			Iterator<Involvement> iter = this.getInvolvements().iterator();
			involvements = true;
			while (involvements && iter.hasNext()) {
				involvement = iter.next();
				if (involvement != null) {
					involvements = involvement.isComplete();
				}
			}
		} else {
			involvements = true;
		}

		return me && involvements;
	}

	/**
	 * @return the desired target time of the most recent involvement that has one,
	 *         or null
	 */
	@JsonIgnore
	public TargetedDurationForAchieve lastDefaultDesiredTargetedDurationForGoals() {

		Involvement involvement = null;
		List<Involvement> involvements = this.getInvolvements();
		TargetedDurationForAchieve defaultDesiredTargetedDurationForMainGoal = null;

		// The list is read by index, so a linked list makes each lookup linear. A null entry here
		// throws, unlike the null checks in addInvolvement.
		for (int iter = involvements.size() - 1; iter >= 0; iter--) {

			// walk backwards so the last declared one is taken as default
			involvement = involvements.get(iter);
			if (involvement.getDesiredTargetTime() != null) {

				defaultDesiredTargetedDurationForMainGoal = involvement.getDesiredTargetTime();
				return defaultDesiredTargetedDurationForMainGoal;
			}
		}
		return null;
	}

	/**
	 * Stores the given list itself, null included; getInvolvements later turns null into an empty
	 * list.
	 */
	public void setInvolvement(List<Involvement> involvements) {
		this.involvements = involvements;
		this.setStatusAt(TimeConverter.getNow());
	}

	private List<Involvement> involvements;

}
