package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.DayOfWeek;
import com.soldatro.core.domain.model.ICompleteness;
import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Registered under this type name so polymorphic JSON can tell involvements apart; renaming it
 * breaks reading stored data.
 */
@JsonTypeName("Involvement")
public class Involvement implements ICompleteness, Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public Involvement() {
		super();
		// Every new instance starts dated now, so merge and same-day matching always see a date
		// unless it is cleared later.
		this.setDeclaredAt(TimeConverter.getNow());
	}

	/**
	 * @return all targeted durations when the given value is at least 6, an empty
	 *         list otherwise
	 */
	@JsonIgnore
	public static List<TargetedDurationForAchieve> realisticGoal(int age) {
		List<TargetedDurationForAchieve> lst = new LinkedList<TargetedDurationForAchieve>();
		// The chain reduces to age >= 6; for example, 5 gives an empty list and 6 gives every
		// duration.
		if (age > 0 && age >= 1 && age >= 2 && age >= 3 && age >= 4
				&& age >= 5 && age >= 6)
			lst = TargetedDurationForAchieve.all();
		return lst;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the favorite days array, the date and the other references are shared with
		// the original, not duplicated.
		return super.clone();
	}

	/**
	 * @return the declaredAt
	 */
	public Date getDeclaredAt() {
		return declaredAt;
	}

	/**
	 * @return the desiredTargetTime
	 */
	public TargetedDurationForAchieve getDesiredTargetTime() {
		return desiredTargetTime;
	}

	/**
	 * @return the favoriteDaysForSport
	 */
	public DayOfWeek[] getFavoriteDaysForSport() {
		return favoriteDaysForSport;
	}

	/**
	 * @return the mainGoalRefId
	 */
	public String getMainGoalRefId() {
		return mainGoalRefId;
	}

	/**
	 * @return the weeklyHoursInvestmentForSportActivities
	 */
	public Double getWeeklyHoursInvestmentForSportActivities() {
		return weeklyHoursInvestmentForSportActivities;
	}

	/***
	 * This section is considered complete when the user has entered at least one
	 * piece of information about the commitment: the weekly hours or the favorite
	 * days for sport.
	 */
	@JsonIgnore
	@Override
	public boolean isComplete() {
		// A non-null hours value counts, even zero.
		boolean oneTime = (this.getWeeklyHoursInvestmentForSportActivities() != null);
		// An empty days array counts as not entered, the same as null.
		boolean byTime = (this.getFavoriteDaysForSport() != null
				&& this.getFavoriteDaysForSport().length > 0);
		return (oneTime || byTime);
	}

	/**
	 * Copies every filled value of the given involvement into this one.
	 */
	@JsonIgnore
	public void merge(Involvement involvement) {
		if (involvement != null) {

			// Only non-null, non-empty values overwrite, so a sparse update never clears a field
			// that is already set.
			if (involvement.getDeclaredAt() != null) {
				this.setDeclaredAt(involvement.getDeclaredAt());
			}

			if (involvement.getFavoriteDaysForSport() != null
					&& involvement.getFavoriteDaysForSport().length > 0) {
				// The array itself is kept, not a copy, so later changes to it show in both
				// involvements.
				this.setFavoriteDaysForSport(involvement
						.getFavoriteDaysForSport());
			}

			// An empty main goal id is treated like an absent one and leaves the current id in
			// place.
			if (involvement.getMainGoalRefId() != null
					&& !involvement.getMainGoalRefId().equals("")) {
				this.setMainGoalRefId(involvement.getMainGoalRefId());
			}

			if (involvement.getWeeklyHoursInvestmentForSportActivities() != null) {
				this.setWeeklyHoursInvestmentForSportActivities(involvement
						.getWeeklyHoursInvestmentForSportActivities());
			}

			if (involvement.getDesiredTargetTime() != null) {
				this.setDesiredTargetTime(involvement.getDesiredTargetTime());
			}

		}
	}

	/**
	 * @param declaredAt
	 *            the declaredAt to set
	 */
	public void setDeclaredAt(Date declaredAt) {
		this.declaredAt = declaredAt;
	}

	/**
	 * @param desiredTargetTime
	 *            the desiredTargetTime to set
	 */
	public void setDesiredTargetTime(TargetedDurationForAchieve desiredTargetTime) {
		this.desiredTargetTime = desiredTargetTime;
	}

	/**
	 * @param favoriteDaysForSport
	 *            the favoriteDaysForSport to set
	 */
	public void setFavoriteDaysForSport(DayOfWeek[] favoriteDaysForSport) {
		this.favoriteDaysForSport = favoriteDaysForSport;
	}

	/**
	 * @param mainGoalRefId
	 *            the mainGoalRefId to set
	 */
	public void setMainGoalRefId(String mainGoalRefId) {
		this.mainGoalRefId = mainGoalRefId;
	}

	/**
	 * @param weeklyHoursInvestmentForSportActivities
	 *            the weeklyHoursInvestmentForSportActivities to set
	 */
	public void setWeeklyHoursInvestmentForSportActivities(
			Double weeklyHoursInvestmentForSportActivities) {
		this.weeklyHoursInvestmentForSportActivities = weeklyHoursInvestmentForSportActivities;
	}

	/**
	 * Indicate when this involvement was declared; set to the current date on
	 * creation.
	 */
	private Date declaredAt;

	private TargetedDurationForAchieve desiredTargetTime;

	private DayOfWeek[] favoriteDaysForSport;

	/**
	 * Referential id of the main goal the person is considering.
	 */
	private String mainGoalRefId;

	private Double weeklyHoursInvestmentForSportActivities;

}
