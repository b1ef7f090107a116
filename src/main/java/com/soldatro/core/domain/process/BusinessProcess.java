/*
 * Catalogue of business processes, each constant carrying a short id, a readable description and
 * the operational category it belongs to. Every id is its category's id followed by a dot and a
 * sequence number, so mpp1.3 sits under PRACTICER_PROFILE_CATEGORY, whose id is mpp1. QueueBuilder
 * appends the id to a queue name and routing key, so the ids also tell per-process queues apart.
 */
package com.soldatro.core.domain.process;

import java.io.Serializable;

public enum BusinessProcess implements Serializable {
	/**
	 * Ids mpp1.1 to mpp1.6 all map to PRACTICER_PROFILE_CATEGORY (mpp1), and the next number in
	 * this group would be mpp1.7.
	 */
	PRACTICER_WEIGHT_CHANGE_MONITORING ("mpp1.1", "Monitoring of the practicer weight evolution", OperationalProcess.PRACTICER_PROFILE_CATEGORY),
	PRACTICER_PHYSICALFEELING_LEVEL_CHANGE_MONITORING ("mpp1.2", "Monitoring of the practicer physical feel level", OperationalProcess.PRACTICER_PROFILE_CATEGORY),
	INDIVIDUAL_PROGRESS_FOLLOWING ("mpp1.3", "Follow individual progress", OperationalProcess.PRACTICER_PROFILE_CATEGORY),
	PERSON_PROFILES_REFRESH ("mpp1.4", "Refresh person profiles about current status", OperationalProcess.PRACTICER_PROFILE_CATEGORY),
	PERSONAL_GOALS_IMPACT_CALCULATION ("mpp1.5", "Calculate impact on targeted personal goals", OperationalProcess.PRACTICER_PROFILE_CATEGORY),
	PERSONAL_PHYSICAL_CAPABILITIES_ASSESSMENT_DECISION ("mpp1.6", "Evaluate and decide physical capability assessment to perform", OperationalProcess.PRACTICER_PROFILE_CATEGORY),
	/**
	 * Groups mpp2 to mpp5 follow the same rule, each mapped to the category whose id matches the
	 * part before the dot.
	 */
	PERSON_GAINS_SCORE_CALCULATION ("mpp2.1", "Calculate scoring about the person gains", OperationalProcess.PERSONAL_GAINS_CATEGORY),
	PERSONAL_PROGRESS_CONFIDENTIAL_SHARING ("mpp3.1", "Share the progress with coached person", OperationalProcess.MOTIVATION_STIMULATION_CATEGORY),
	PERSONAL_PROGRESS_PUBLIC_SHARING ("mpp3.2", "Share success with other people", OperationalProcess.MOTIVATION_STIMULATION_CATEGORY),
	REACHED_GOALS_UPDATE ("mpp4.1", "Update the goals reached", OperationalProcess.INDIVIDUAL_GOALS_CATEGORY),
	SHARE_GOALS_STATUS ("mpp4.2", "Share the goals status", OperationalProcess.INDIVIDUAL_GOALS_CATEGORY),
	PERSONAL_GOALS_SETTING ("mpp4.3", "Define personal targeted goals", OperationalProcess.INDIVIDUAL_GOALS_CATEGORY),
	PERSONAL_STRIVING_SETTING("mpp5.1", "Define striving and personal investment", OperationalProcess.INDIVIDUAL_STRIVING_CATEGORY),
	/**
	 * The maa ids split between USER_ACCESS_CATEGORY (maa1) and PERSON_INVITATION (maa2) by the
	 * same prefix rule.
	 */
	USER_ACCOUNT_REGISTRATION ("maa1.1", "Registration of user account", OperationalProcess.USER_ACCESS_CATEGORY),
	ACCESS_CONTROL ("maa1.2", "Authentication of user account", OperationalProcess.USER_ACCESS_CATEGORY),
	PERSON_INVITATION_FROM_VOUCHER ("maa2.1", "Invitation of a person for registration with voucher generated and sent to email address", OperationalProcess.PERSON_INVITATION),
	AUTHORIZED_EMAIL_ADDRESS_FROM_VOUCHER ("maa2.2", "Identification of the email address of person who is authorized to use a voucher pre-registered", OperationalProcess.PERSON_INVITATION),
	/**
	 * The clo ids map to NEWS_AND_PROMOTION (clo1) and CONVERSION_FUNNEL_CATEGORY (clo2).
	 */
	MAILING_LIST_REGISTRATION ("clo1.1", "Registration of person into mailign list for commerce animation", OperationalProcess.NEWS_AND_PROMOTION),
	FUNNEL_EVENT_MONITORING ("clo2.1", "Funnel monitoring about the leads in relation with a kind of event regarding the sales funnel stage", OperationalProcess.CONVERSION_FUNNEL_CATEGORY),
	COMMERCIAL_CONVERSION_ANIMATION ("clo2.2", "Detection of obstacles for person to continue into the funnel", OperationalProcess.CONVERSION_FUNNEL_CATEGORY),
	PERSONS_TO_MOTIVATE_DETECTION ("clo2.3", "Detection of persons who need to be motivated in the funnel", OperationalProcess.CONVERSION_FUNNEL_CATEGORY),
	/**
	 * The mst1 ids belong to REPORT_SHARING_CATEGORY, and the mst2 group below belongs to
	 * SPORT_CUSTOMIZATION_CATEGORY.
	 */
	WORKOUT_DEBRIEFING_STAKEHOLDER_PROMOTION ("mst1.1", "Promotion of workout debriefing to stakeholder", OperationalProcess.REPORT_SHARING_CATEGORY),
	SESSION_REPORT_ANALYSIS ("mst1.2", "Analyze and complete session reporting", OperationalProcess.REPORT_SHARING_CATEGORY),
	
	WORKOUT_CUSTOMIZATION_PREPARATION ("mst2.1", "Prepare customization of next workout", OperationalProcess.SPORT_CUSTOMIZATION_CATEGORY),
	CUSTOMIZED_WORKOUT_PROMOTION ("mst2.2", "Promote prepared workout to an individual", OperationalProcess.SPORT_CUSTOMIZATION_CATEGORY),
	CUSTOMIZED_WORKOUT_RECEIVING ("mst2.3", "Receive prepared workout to perform", OperationalProcess.SPORT_CUSTOMIZATION_CATEGORY),
	TEST_WORKOUT_PREPARATION ("mst2.4", "Prepare a test workout template (free of charge) adapted to a person including performance status tests", OperationalProcess.SPORT_CUSTOMIZATION_CATEGORY),
	
	/**
	 * Each of the last three groups holds a single process, numbered .1 under its own category.
	 */
	IDENTIFY_COACH_WORK_CITY_LOCATION ("geo1.1", "Identify a coach's work city location", OperationalProcess.GEO_POSITIONING_CATEGORY),
	
	SUBSCRIBE_MONTHLY_PLAN ("mbi1.1", "Subscribe a monthly plan", OperationalProcess.SUBSCRIPTION_MANAGEMENT_CATEGORY),
	
	/**
	 * The semicolon closes the constant list; each constant passes id, description and category to
	 * the constructor in that order.
	 */
	INVOICE_CUSTOMER ("mbi2.1", "Invoice a customer", OperationalProcess.REVENUE_MANAGEMENT_CATEGORY);
	
	/**
	 * These three fields are assigned only in the constructor, and nothing in this enum changes
	 * them afterward.
	 */
	private String id;
	private String name;
	/**
	 * Typed as the ProcessCategory interface, although every constant passes an OperationalProcess
	 * value.
	 */
	private ProcessCategory category;
	
	
	/**
	 * Runs once per constant when the enum class initialises, and stores the arguments as given,
	 * with no null or format check.
	 */
	BusinessProcess(String pId, String pName, ProcessCategory pCategory){
		this.id = pId;
		this.name = pName;
		this.category = pCategory;
	}


	/**
	 * @return the category
	 */
	public ProcessCategory getCategory() {
		// For INVOICE_CUSTOMER this yields REVENUE_MANAGEMENT_CATEGORY, whose id mbi2 is the
		// prefix of the process id mbi2.1.
		return category;
	}


	/**
	 * @return the id
	 */
	public String getId() {
		// Short code such as mst2.4, which QueueBuilder appends after a dot, so the dot inside it
		// adds one more dot-separated segment to queue names and routing keys.
		return id;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		// Returns the human-readable description, which differs from name(), the identifier such
		// as INVOICE_CUSTOMER.
		return name;
	}
	
}
