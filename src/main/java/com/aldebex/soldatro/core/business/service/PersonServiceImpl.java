/*
 * Derives a person's age in years from a birthday, and merges a newer remote copy of a person into
 * a local one. The PersonDTO overload checks the person and its birthday, then hands the date to
 * the Date overload. mergeWith only decides whether to merge and leaves the copying to
 * PersonDTO.merge.
 */
package com.aldebex.soldatro.core.business.service;

import com.aldebex.soldatro.core.business.PersonService;
import com.soldatro.core.UnknownPersonAgeException;
import com.soldatro.core.domain.model.profiling.PersonDTO;

import java.util.Calendar;
import java.util.Date;

public class PersonServiceImpl implements PersonService {

	public int getAgeInYears(PersonDTO _person) throws IllegalArgumentException, UnknownPersonAgeException {
		if(_person == null) {
			throw new IllegalArgumentException("The person parameter must be defined !");
		}

		if(_person.getBirthday() == null) {
			throw new UnknownPersonAgeException("The person birthday date must be defined !");
		}
		return getAgeInYears(_person.getBirthday());
	}

	public int getAgeInYears(Date _birthday) throws IllegalArgumentException {
		if(_birthday == null) {
			throw new IllegalArgumentException("The birthday date must be defined !");
		}
		Calendar birthdayCalendar = Calendar.getInstance();
		Calendar nowCalendar = Calendar.getInstance();
		birthdayCalendar.setTimeInMillis(_birthday.getTime());

		// Starts from the year difference, then moves the birthday into the current year; if that
		// moment is not yet before now, one year is taken off. A birth year 34 years back whose
		// birthday is still ahead this year gives 34, then 33. Full timestamps are compared, time
		// of day included.
		int age = nowCalendar.get(Calendar.YEAR) - birthdayCalendar.get(Calendar.YEAR);
		// birthday not yet reached this year
		birthdayCalendar.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR));
		if(!birthdayCalendar.before(nowCalendar)) {
			age = age - 1;
			age = Math.max(0, age);
		}

		return age;
	}

	public void mergeWith(PersonDTO _personToManage, PersonDTO _objectToBeMerged)
			throws IllegalArgumentException {
		if(_personToManage == null) {
			throw new IllegalArgumentException("The person to manage parameter must be defined !");
		}

		if(_objectToBeMerged == null) { return; }
		// A source without a remote update time is never merged. The target takes it only when the
		// target has no time or the source's is strictly later, so equal times change nothing.
		if(_objectToBeMerged.getLastRemoteUpdate() == null) { return; }

		boolean needToMerge = false;
		if(_personToManage.getLastRemoteUpdate() == null) {
			needToMerge = true;
		} else {
			if(_objectToBeMerged.getLastRemoteUpdate().after(_personToManage.getLastRemoteUpdate())) {
				needToMerge = true;
			}
		}

		if(needToMerge) {
			_personToManage.merge(_objectToBeMerged);
		}
	}

}
