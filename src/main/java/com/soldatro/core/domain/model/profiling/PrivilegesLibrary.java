package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

@JsonTypeName("PrivilegesLibrary")
public class PrivilegesLibrary implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These values are public and not final, so any reassignment changes what later privileges are
	 * built with.
	 */
	public static String CREATE_PERMISSION_KIND = "CREATE";
	public static String UPDATE_PERMISSION_KIND = "UPDATE";
	public static String DELETE_PERMISSION_KIND = "DELETE";
	public static String READ_PERMISSION_KIND = "READ";
	public static String MANAGE_PERMISSION_KIND = "MANAGE";
	
	public static String TRAINING_PROGRAM_SUBJECT = "TrainingProgram";
	public static String TRAINING_PROGRAMS_LIBRARY_SUBJECT = "TrainingProgramsLibrary";
	
	public static String PERSONAL_TRAINER_SUBJECT = "PersonalTrainer";
	
	// trainer privileges
	public static Privilege PERSONAL_TRAINERS_NETWORK_MANAGEMENT = new Privilege(PrivilegesLibrary.PERSONAL_TRAINER_SUBJECT, MANAGE_PERMISSION_KIND);
	public static Privilege TRAINING_PROGRAMS_LIBRARY_MANAGEMENT = new Privilege(TRAINING_PROGRAMS_LIBRARY_SUBJECT, MANAGE_PERMISSION_KIND);
	public static Privilege TRAINING_PROGRAM_CREATE = new Privilege(TRAINING_PROGRAM_SUBJECT, CREATE_PERMISSION_KIND);
	public static Privilege TRAINING_PROGRAM_UPDATE = new Privilege(TRAINING_PROGRAM_SUBJECT, UPDATE_PERMISSION_KIND);
	public static Privilege TRAINING_PROGRAM_READ = new Privilege(TRAINING_PROGRAM_SUBJECT, READ_PERMISSION_KIND);
	
	/**
	 * Predefined privileges for the coach users.
	 * @return Predefined privileges of a coach.
	 */
	public static Collection<Privilege> getCoachDefaultPrivileges() {
		// A fresh collection is returned on each call, so callers may add to it without touching
		// other roles' defaults.
		Collection<Privilege> privileges = new Vector<Privilege>();
		
		privileges.add(TRAINING_PROGRAM_READ);
		privileges.add(TRAINING_PROGRAM_CREATE);
		privileges.add(TRAINING_PROGRAM_UPDATE);
		privileges.add(TRAINING_PROGRAMS_LIBRARY_MANAGEMENT);
		
		return privileges;
	}
	
	/**
	 * Predefined privileges for the coach team leader users: the coach ones plus the personal trainers network management.
	 * @return Predefined privileges of a coach team leader.
	 */
	public static Collection<Privilege> getCoachTeamLeaderDefaultPrivileges() {
		// Builds on a new copy of the coach defaults, so adding the network management privilege
		// leaves the coach list unchanged.
		Collection<Privilege> privileges = getCoachDefaultPrivileges();
		privileges.add(PrivilegesLibrary.PERSONAL_TRAINERS_NETWORK_MANAGEMENT);
		return privileges;
	}
	
	/**
	 * Predefined privileges for the accounts manager users.
	 * @return Predefined privileges of an accounts manager.
	 */
	public static Collection<Privilege> getAccountsManagerDefaultPrivileges() {
		// Same privileges as a coach team leader, listed in a different order.
		Collection<Privilege> privileges = new Vector<Privilege>();
		privileges.add(TRAINING_PROGRAM_CREATE);
		privileges.add(TRAINING_PROGRAM_READ);
		privileges.add(TRAINING_PROGRAM_UPDATE);
		privileges.add(TRAINING_PROGRAMS_LIBRARY_MANAGEMENT);
		privileges.add(PERSONAL_TRAINERS_NETWORK_MANAGEMENT);
		return privileges;
	}
	
	public static Collection<Privilege> getPracticerDefaultPrivileges() {
		Collection<Privilege> privileges = new Vector<Privilege>();
		privileges.add(TRAINING_PROGRAM_READ);
		return privileges;
	}
	
	
	/**
	 * Privileges managed by the application.
	 * @return Managed privileges for the whole application.
	 */
	public static Collection<Privilege> getAllManagedPrivileges(){
		// The personal trainers network management privilege is not part of this list even though
		// some roles receive it by default.
		Collection<Privilege> privileges = new Vector<Privilege>();
		
		privileges.add(TRAINING_PROGRAM_CREATE);
		privileges.add(TRAINING_PROGRAM_READ);
		privileges.add(TRAINING_PROGRAM_UPDATE);
		privileges.add(TRAINING_PROGRAMS_LIBRARY_MANAGEMENT);
		
		return privileges;
	}
	
}
