/*
 * Fixed set of process categories, each with a short id and a description, exposed through the
 * ProcessCategory interface. BusinessProcess constants reference these values, and each category's
 * id is the prefix of its processes' ids, for example mpp2 for mpp2.1.
 */
package com.soldatro.core.domain.process;

import java.io.Serializable;

public enum OperationalProcess implements ProcessCategory, Serializable{
	
	PRACTICER_PROFILE_CATEGORY("mpp1", "Person performance analysis"),
	USER_ACCESS_CATEGORY("maa1", "Management and accompaniment for actions"),
	REPORT_SHARING_CATEGORY("mst1", "Report sharing"),
	SPORT_CUSTOMIZATION_CATEGORY("mst2", "Sport customization"),
	PERSON_INVITATION("maa2", "Invitation of a person for registration with voucher"),
	NEWS_AND_PROMOTION("clo1", "News and promotion about offers"),
	CONVERSION_FUNNEL_CATEGORY("clo2", "Monitoring of conversion funnel"),
	PERSONAL_GAINS_CATEGORY("mpp2", "Personal gains"),
	MOTIVATION_STIMULATION_CATEGORY("mpp3", "Motivation stimulation"),
	INDIVIDUAL_GOALS_CATEGORY("mpp4", "Management of individual goals"),
	INDIVIDUAL_STRIVING_CATEGORY("mpp5", "Management of individual striving"),
	GEO_POSITIONING_CATEGORY("geo1", "Positioning of locations regarding subjects"),
	SUBSCRIPTION_MANAGEMENT_CATEGORY("mbi1", "Management of subscriptions"),
	REVENUE_MANAGEMENT_CATEGORY("mbi2", "Management of revenues");
	
	/**
	 * Both fields are set only by the constructor.
	 */
	private String id;
	private String name;
	
	private OperationalProcess(String pId, String pName){
		this.id = pId;
		this.name = pName;
	}
	
	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.process.ProcessCategory#getId()
	 */
	@Override
	public String getId() {
		// Returns the prefix shared by this category's processes, for example mst2 for
		// SPORT_CUSTOMIZATION_CATEGORY.
		return this.id;
	}

	/* (non-Javadoc)
	 * @see com.soldatro.core.domain.process.ProcessCategory#getName()
	 */
	@Override
	public String getName() {
		// Returns the description text, which is separate from the constant identifier returned by
		// name().
		return this.name;
	}
}
