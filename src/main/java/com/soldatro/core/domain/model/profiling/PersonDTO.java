/*
 * Holds a person's profile for JSON exchange through Jackson, which reads the "type" property to
 * pick the concrete class and falls back to this class when that property is absent. Besides plain
 * accessors, getBMI derives a body mass index from height and weight. merge overlays another
 * instance's filled-in fields onto this one, so a partial update can be applied without erasing
 * values already held.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.practicer.SportPracticeLevelDTO;
import com.soldatro.core.domain.model.profiling.health.HealthProfileDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * Person model
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = PersonDTO.class)
@JsonTypeName("PersonDTO")
public class PersonDTO implements Serializable {

	/**
	 * Default value of sex on every new instance; merge passes any non-null sex through, so values
	 * other than these two constants can still be stored.
	 */
	public static String MALE_SEX = "Male";
	public static String FEMALE_SEX = "Female";

	private static final long serialVersionUID = 1L;
	private Date birthday;
	private Integer coreRateInPulsePerMinuteWithoutActivity;
	private Integer currentHeight;
	private Double currentWeight;
	private String firstName;
	private String lastName;
	private Date lastLocalUpdate;
	private String mailAddress;
	private Integer measuredMaximumCoreRate;
	private String referentialId;
	private byte[] profilePicture;
	private Date lastRemoteUpdate;

	/**
	 * Local identifier; could be null.
	 */
	private Long localId;
	
	/**
	 * New instances start as male until a setter or merge replaces the value, so sex is null only
	 * when null is set explicitly.
	 */
	private String sex = MALE_SEX;
	private String currentPhoneNumber = null;

	private SportPracticeLevelDTO generalSportPracticeLevel;

	private HealthProfileDTO healthProfile;

	/**
	 * Ignored by Jackson so this derived value is neither written to nor read from JSON.
	 */
	@JsonIgnore
	public Double getBMI() {

		// Stays 0 when height or weight is missing, zero or negative, so callers get 0 instead of
		// null or a division by zero.
		double res = 0;

		if ((this.getCurrentHeight() != null) && (this.getCurrentWeight() != null) && (this.getCurrentHeight() > 0) && (this.getCurrentWeight() > 0)) {

			// Dividing by 100 turns the stored height into metres, e.g. 180 becomes 1.8.
			double heightInM = this.getCurrentHeight() / 100.0d;

			// Weight over height squared: with a weight of 81 and a height of 1.8, 81 / 3.24 gives
			// 25.0.
			res = this.getCurrentWeight() / (heightInM * heightInM);
		}

		return res;
	}

	public Date getBirthday() {
		return this.birthday;
	}

	public Integer getCoreRateInPulsePerMinuteWithoutActivity() {
		return coreRateInPulsePerMinuteWithoutActivity;
	}

	public Integer getCurrentHeight() {
		return currentHeight;
	}

	public String getCurrentPhoneNumber() {
		return currentPhoneNumber;
	}

	public Double getCurrentWeight() {
		return currentWeight;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public SportPracticeLevelDTO getGeneralSportPracticeLevel() {
		return generalSportPracticeLevel;
	}

	public HealthProfileDTO getHealthProfile() {
		return healthProfile;
	}

	public Date getLastLocalUpdate() {
		return lastLocalUpdate;
	}

	public String getLastName() {
		return this.lastName;
	}

	public Date getLastRemoteUpdate() {
		return lastRemoteUpdate;
	}

	public Long getLocalId() {
		return localId;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public Integer getMeasuredMaximumCoreRate() {
		return measuredMaximumCoreRate;
	}

	public byte[] getProfilePicture() {
		return this.profilePicture;
	}

	public String getReferentialId() {
		return referentialId;
	}

	public String getSex() {
		return sex;
	}

	@JsonIgnore
	public void merge(PersonDTO entry) {

		// A null entry leaves this object unchanged; healthProfile is never copied here, so it has
		// to be set separately.
		if (entry != null) {

			// Null and empty names are skipped so a sparse update cannot blank out a known name;
			// phone number and mail address below follow the same rule.
			if (entry.getFirstName() != null && (!entry.getFirstName().equals(""))) {
				this.setFirstName(entry.getFirstName());
			}

			if (entry.getLastName() != null && (!entry.getLastName().equals(""))) {
				this.setLastName(entry.getLastName());
			}

			if ((entry.getCurrentPhoneNumber() != null) && (!entry.getCurrentPhoneNumber().equals(""))) {
				this.setCurrentPhoneNumber(entry.getCurrentPhoneNumber());
			}

			// Unlike the names, sex is copied whenever it is non-null, even if it is an empty
			// string.
			if ((entry.getSex() != null)) {
				this.setSex(entry.getSex());
			}

			if ((entry.getBirthday() != null)) {
				this.setBirthday(entry.getBirthday());
			}

			if ((entry.getCoreRateInPulsePerMinuteWithoutActivity() != null)) {
				this.setCoreRateInPulsePerMinuteWithoutActivity(entry.getCoreRateInPulsePerMinuteWithoutActivity());
			}

			if ((entry.getCurrentHeight() != null)) {
				this.setCurrentHeight(entry.getCurrentHeight());
			}

			if ((entry.getCurrentWeight() != null)) {
				this.setCurrentWeight(entry.getCurrentWeight());
			}

			// Both update timestamps are taken from the entry whenever present, without checking
			// which one is newer.
			if ((entry.getLastLocalUpdate() != null)) {
				this.setLastLocalUpdate(entry.getLastLocalUpdate());
			}

			if ((entry.getLastRemoteUpdate() != null)) {
				this.setLastRemoteUpdate(entry.getLastRemoteUpdate());
			}

			if ((entry.getMailAddress() != null) && (!entry.getMailAddress().equals(""))) {
				this.setMailAddress(entry.getMailAddress());
			}

			if ((entry.getMeasuredMaximumCoreRate() != null)) {
				this.setMeasuredMaximumCoreRate(entry.getMeasuredMaximumCoreRate());
			}

			// An empty array is ignored like a missing one; the entry's array reference is stored
			// as is, so both objects then share the same array.
			if ((entry.getProfilePicture() != null) && (entry.getProfilePicture().length > 0)) {
				this.setProfilePicture(entry.getProfilePicture());
			}

			// Copied whenever non-null, an empty string included, unlike the text fields checked
			// for emptiness above.
			if ((entry.getReferentialId() != null)) {
				this.setReferentialId(entry.getReferentialId());
			}

			if ((entry.getGeneralSportPracticeLevel() != null)) {
				this.setGeneralSportPracticeLevel(entry.getGeneralSportPracticeLevel());
			}

			// A non-null localId from the entry overwrites this one, so merging data from another
			// record also replaces this object's local identifier.
			if ((entry.getLocalId() != null)) {
				this.setLocalId(entry.getLocalId());
			}
		}
	}

	/** GETTER and SETTER */

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setCoreRateInPulsePerMinuteWithoutActivity(Integer coreRateInPulsePerMinuteWithoutActivity) {
		this.coreRateInPulsePerMinuteWithoutActivity = coreRateInPulsePerMinuteWithoutActivity;
	}

	public void setCurrentHeight(Integer currentHeight) {
		this.currentHeight = currentHeight;
	}

	public void setCurrentPhoneNumber(String currentPhoneNumber) {
		this.currentPhoneNumber = currentPhoneNumber;
	}

	public void setCurrentWeight(Double currentWeight) {
		this.currentWeight = currentWeight;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGeneralSportPracticeLevel(SportPracticeLevelDTO generalSportPracticeLevel) {
		this.generalSportPracticeLevel = generalSportPracticeLevel;
	}

	public void setHealthProfile(HealthProfileDTO healthProfile) {
		this.healthProfile = healthProfile;
	}

	public void setLastLocalUpdate(Date lastLocalUpdate) {
		this.lastLocalUpdate = lastLocalUpdate;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLastRemoteUpdate(Date lastRemoteUpdate) {
		this.lastRemoteUpdate = lastRemoteUpdate;
	}

	public void setLocalId(Long localId) {
		this.localId = localId;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public void setMeasuredMaximumCoreRate(Integer measuredMaximumCoreRate) {
		this.measuredMaximumCoreRate = measuredMaximumCoreRate;
	}

	/**
	 * Keeps the caller's array reference without copying it, so later changes to that array show
	 * through this object.
	 */
	public void setProfilePicture(byte[] profilePicture) {
		this.profilePicture = profilePicture;
	}

	public void setReferentialId(String referentialId) {
		this.referentialId = referentialId;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
