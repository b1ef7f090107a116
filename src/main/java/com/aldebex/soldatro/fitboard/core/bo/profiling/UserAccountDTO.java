package com.aldebex.soldatro.fitboard.core.bo.profiling;

import com.aldebex.soldatro.fitboard.core.bo.environment.ResourceDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.ExerciseMaxPowerMeasureDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.SportPracticeLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.profiling.health.HealthProfile;
import com.soldatro.core.domain.model.profiling.PersonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Account bean kept for compatibility. The identity used by equals depends on whether both sides
 * have a technical identifier, so it can change once the database assigns one.
 */
@Deprecated
public class UserAccountDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * MALE represents the available gender value for male
	 */
	public static String MALE_SEX = "Male";
	
	/**
	 * FEMALE represents the available gender value for female
	 */
	public static String FEMALE_SEX = "Female";
	
	/**
	 * @serial user's account password.
	 */
	private String accountPassword;
	/**
	 * user's best lifted weights for different exercises
	 */
	private List<ExerciseMaxPowerMeasureDTO> bestExercisesSupportedPowers; 
	/**
	 * @serial (optional) user's birthday and month. Can be maintained null
	 */
	private Date birthday;
	/**
	 * @serial in pulse per minute.
	 */
	private Integer coreRateInPulsePerMinuteWithoutActivity;
	/**
	 * @serial user's height in centimeters.
	 */
	private Integer currentHeight;
	/**
	 * @serial the current user's phone number. Can be maintained null.
	 */
	private String currentPhoneNumber;
	/**
	 * @serial user's weight in kilograms.
	 */
	private Double currentWeight;
	/**
	 * @serial may keep the phone contact id which allows to find the user's contact in the user's agenda (required while embedding this sofware in mobile devices). 
	 * Can be maintained null (optional)
	 */
	private Long deviceContactId;
	/**
	 * @serial user's firstName
	 */
	private String firstName;
	/**
	 * @serial general sports level indicator (beginner, advanced, expert...)
	 */
	private SportPracticeLevelDTO generalSportPracticeLevel;
	/**
	 * @serial global physical feeling history saved in time.
	 */
	private TreeMap<Date, PhysicalFeelingDTO> globalPhysicalStatusHistory;
	
	/**
	 * @serial the user's health profile. Can be maintained null (optional)
	 */
	private HealthProfile healthProfile;
	
	
	/**
	 * @serial may keep the referential identity id of this account physical person (person's identity shared by several accounts - used in context of profiles synchronization). 
	 * Can be maintained null (optional)
	 */
	private String identityReferentialId;
	/**
	 * @serial date of the last update made on this account.
	 */
	private Date lastLocalAccountUpdate;
	/**
	 * @serial user's lastName
	 */
	private String lastName;
	/**
	 * @serial date of the last update made on this account from a remote repository.
	 */
	private Date lastRemoteAccountUpdate;
	/**
	 * @serial user's login identifier (use this mail address both for informing about system configuration changes and to retrieve his password if he lost it)
	 */
	private String loginIdentifierMailAddress;
	/**
	 * @serial user measured maximum core rate
	 */
	private Integer measuredMaximumCoreRate;
	/**
	 * @serial contains all account's own resources
	 */
	private Collection<ResourceDTO> personalResources;
	
	/**
	 * @serial optional user's profil picture
	 */
	private byte[] profilePicture;
	
	/**
	 * @serial may keep the referential id of this account (user's profile synchronization token). Can be maintained null (optional)
	 */
	private String referentialUserAccountID;
	/**
	 * Defines user role
	 */
	private RoleDTO role;
	/**
	 * @serial user's sex (MALE_SEX or FEMALE_SEX)
	 */
	private String sex = MALE_SEX;
	/**
	 * @serial keeps referential software entensions status (synchronization timestamps, account id, other (i.e. only user can see changes on this object (he takes own synchronization from the user's account owner))
	 */
	private Collection<SoftwareExtensionDTO> softwareExtensions;
	/**
	 * @serial technical and unique identifier set by database manager.
	 */
	private Long technicalIdentifier;
	/**
	 * @serial The user's settings
	 */
	private UserSettingsDTO userSettings;
	/**
	 * @serial the weight historical values stored in time.
	 */
	private TreeMap<Date, Double> weightHistory;
	
	/**
	 * No-argument constructor leaves role null. getUserSettings then builds settings with a null
	 * role, which UserSettingsDTO rejects with IllegalArgumentException.
	 */
	public UserAccountDTO(){
		
	}
	
	/**
	 * Create an initialized user's account with null values.
	 * @param aUserRole the user role associated to this account
	 */
	public UserAccountDTO(RoleDTO aUserRole) {
		// The role decides which kind of settings the lazy getUserSettings builds, so it should be
		// set before settings are first read.
		this.setRole(aUserRole);
	}
	
	
	/**
	 * Create a new User Account core instance on the basis of a data extracted on a remote repository.
	 * @param aReferentialUserAccount the data extracted on a remote repository.
	 */
	public UserAccountDTO(com.soldatro.core.domain.model.profiling.UserAccountDTO aReferentialUserAccount) {
		//Initialize account's values
		this.setLoginIdentifierMailAddress(aReferentialUserAccount.getUsername());
		// Values are copied as given, including nulls. Unlike enhance, an empty password or null
		// identity field here overwrites nothing only because the bean starts empty.
		this.setAccountPassword(aReferentialUserAccount.getAccountPassword());
		this.setDeviceContactId(aReferentialUserAccount.getDeviceContactId());
		this.setReferentialUserAccountID(aReferentialUserAccount.getReferentialId());
		this.setLastLocalAccountUpdate(aReferentialUserAccount.getLastLocalAccountUpdate());
		this.setLastRemoteAccountUpdate(aReferentialUserAccount.getLastRemoteAccountUpdate());
		// A role that is neither a practicer nor a coach leaves this account's role null. Settings
		// created below would then fail on the null role.
		if (aReferentialUserAccount.getRole() instanceof com.soldatro.core.domain.model.profiling.PracticerDTO)
		{
			com.soldatro.core.domain.model.profiling.PracticerDTO practicer = (com.soldatro.core.domain.model.profiling.PracticerDTO)aReferentialUserAccount.getRole();
			this.setRole(new PracticerDTO(practicer));
		}
		else if (aReferentialUserAccount.getRole() instanceof com.soldatro.core.domain.model.profiling.CoachDTO){
			// The coach is rebuilt from scratch. Only the contact mail address is carried over,
			// taken from the identity when one exists.
			CoachDTO coach = new CoachDTO();
			if (aReferentialUserAccount.getIdentity() != null) coach.setContactMailAddress(aReferentialUserAccount.getIdentity().getMailAddress());
			this.setRole(coach);
		}
		// With no identity, the account keeps only login, password, sync ids and role. Sex stays
		// at its MALE_SEX default.
		if (aReferentialUserAccount.getIdentity() != null)
		{
			if (aReferentialUserAccount.getIdentity().getHealthProfile() != null) this.setHealthProfile(new HealthProfile(aReferentialUserAccount.getIdentity().getHealthProfile()));
			this.setLastName(aReferentialUserAccount.getIdentity().getLastName());
			this.setFirstName(aReferentialUserAccount.getIdentity().getFirstName());
			this.setCurrentHeight(aReferentialUserAccount.getIdentity().getCurrentHeight());
			this.setCurrentWeight(aReferentialUserAccount.getIdentity().getCurrentWeight());
			this.setBirthday(aReferentialUserAccount.getIdentity().getBirthday());
			// A null sex from the remote identity replaces the MALE_SEX default here, whereas
			// enhance ignores null or empty sex.
			this.setSex(aReferentialUserAccount.getIdentity().getSex());
			if (aReferentialUserAccount.getIdentity().getGeneralSportPracticeLevel() != null) this.setGeneralSportPracticeLevel(SportPracticeLevelDTO.getInstance(aReferentialUserAccount.getIdentity().getGeneralSportPracticeLevel()));
			this.setMeasuredMaximumCoreRate(aReferentialUserAccount.getIdentity().getMeasuredMaximumCoreRate());
			this.setCoreRateInPulsePerMinuteWithoutActivity(aReferentialUserAccount.getIdentity().getCoreRateInPulsePerMinuteWithoutActivity());
			// Settings are built from the role set above. This runs only when an identity exists,
			// and throws if no role was recognised.
			this.setUserSettings(new UserSettingsDTO(this.getRole()));
			this.setCurrentPhoneNumber(aReferentialUserAccount.getIdentity().getCurrentPhoneNumber());
			this.setProfilePicture(aReferentialUserAccount.getIdentity().getProfilePicture());
			this.setIdentityReferentialId(aReferentialUserAccount.getIdentity().getReferentialId());
		}
		
	}

	/**
	 * Keeps at most one feeling per calendar day in the default time zone. Any earlier entry on
	 * the same day as aDate is removed before the new one is stored. A null feeling is ignored.
	 */
	public void addPhysicalFeelingHistory(Date aDate, PhysicalFeelingDTO aPhysicalFeeling) {
		if (aPhysicalFeeling != null)
		{
			Calendar aValueCalendar = Calendar.getInstance();
			// A null date makes the same-day comparison use the current day. The null key itself
			// is still passed to put below, and TreeMap without a comparator rejects it with
			// NullPointerException.
			if (aDate != null) aValueCalendar.setTimeInMillis(aDate.getTime());
			//Ok now removes the value defined on the corresponding date if exists
			Calendar aStartYear = Calendar.getInstance();
			aStartYear.setTimeInMillis(aValueCalendar.getTimeInMillis());
			// The search window is the whole calendar year of the value. For example, 15 March
			// 2020 gives the range 1 January 2020 inclusive to 1 January 2021 exclusive, which is
			// then filtered to the exact day.
			aStartYear.set(Calendar.DAY_OF_YEAR, 1);
			Calendar aEndYear = Calendar.getInstance();
			aEndYear.setTimeInMillis(aValueCalendar.getTimeInMillis());
			aEndYear.add(Calendar.YEAR, 1);
			aEndYear.set(Calendar.DAY_OF_YEAR, 1);
			Iterator<Map.Entry<Date, PhysicalFeelingDTO>> anEntryIterator = this.getGlobalPhysicalStatusHistory().subMap(aStartYear.getTime(), aEndYear.getTime()).entrySet().iterator();
			Calendar aCurrentYDate = Calendar.getInstance();
			// Keys are collected first and removed afterwards, because removing from the map while
			// iterating its subMap view would throw ConcurrentModificationException.
			Collection<Date> aRemovableEntries = new Vector<Date>();
			while (anEntryIterator.hasNext())
			{
				Map.Entry<Date, PhysicalFeelingDTO> anEntry = anEntryIterator.next();
				Date aCurrentDate = anEntry.getKey();
				aCurrentYDate.setTimeInMillis(aCurrentDate.getTime());
				if ((aCurrentYDate.get(Calendar.YEAR) == aValueCalendar.get(Calendar.YEAR)) && (aCurrentYDate.get(Calendar.MONTH) == aValueCalendar.get(Calendar.MONTH)) && (aCurrentYDate.get(Calendar.DAY_OF_MONTH) == aValueCalendar.get(Calendar.DAY_OF_MONTH)))
				{
					aRemovableEntries.add(aCurrentDate);
				}
			}
			Iterator<Date> aRemovableEntriesIterator = aRemovableEntries.iterator();
			while (aRemovableEntriesIterator.hasNext()) this.getGlobalPhysicalStatusHistory().remove(aRemovableEntriesIterator.next());
			//Then add the value
			this.getGlobalPhysicalStatusHistory().put(aDate, aPhysicalFeeling);
		}
	}

	/**
	 * Same one-value-per-day rule as addPhysicalFeelingHistory, applied to weights. A null weight
	 * is ignored, and a null date still reaches put.
	 */
	public void addWeightHistory(Date aDate, Double aWeight) {
		if (aWeight != null)
		{
			Calendar aValueCalendar = Calendar.getInstance();
			if (aDate != null) aValueCalendar.setTimeInMillis(aDate.getTime());
			//Ok now removes the value defined on the corresponding date if exists
			Calendar aStartYear = Calendar.getInstance();
			aStartYear.setTimeInMillis(aValueCalendar.getTimeInMillis());
			// Year window as in addPhysicalFeelingHistory: from the first day of the year, up to
			// but not including the first day of the next year.
			aStartYear.set(Calendar.DAY_OF_YEAR, 1);
			Calendar aEndYear = Calendar.getInstance();
			aEndYear.setTimeInMillis(aValueCalendar.getTimeInMillis());
			aEndYear.add(Calendar.YEAR, 1);
			aEndYear.set(Calendar.DAY_OF_YEAR, 1);
			Iterator<Map.Entry<Date, Double>> anEntryIterator = this.getWeightHistory().subMap(aStartYear.getTime(), aEndYear.getTime()).entrySet().iterator();
			Calendar aCurrentYDate = Calendar.getInstance();
			// Removals are deferred until iteration over the subMap view ends, to avoid
			// ConcurrentModificationException.
			Collection<Date> aRemovableEntries = new Vector<Date>();
			while (anEntryIterator.hasNext())
			{
				Map.Entry<Date, Double> anEntry = anEntryIterator.next();
				Date aCurrentDate = anEntry.getKey();
				aCurrentYDate.setTimeInMillis(aCurrentDate.getTime());
				if ((aCurrentYDate.get(Calendar.YEAR) == aValueCalendar.get(Calendar.YEAR)) && (aCurrentYDate.get(Calendar.MONTH) == aValueCalendar.get(Calendar.MONTH)) && (aCurrentYDate.get(Calendar.DAY_OF_MONTH) == aValueCalendar.get(Calendar.DAY_OF_MONTH)))
				{
					aRemovableEntries.add(aCurrentDate);
				}
			}
			Iterator<Date> aRemovableEntriesIterator = aRemovableEntries.iterator();
			while (aRemovableEntriesIterator.hasNext()) this.getWeightHistory().remove(aRemovableEntriesIterator.next());
			//Then add the value
			this.getWeightHistory().put(aDate, aWeight);
		}
	}
	
	/**
	 * Take into account parameter user's account values to customize/modify this bean. This method is used when finding compatible local user's account to a synchronized one and you want
	 * to apply changes in remote repository to the local user's account. <br>
	 * Not null user's account parameter values only are taken into account.
	 * @param aUserAccount the remote user's account which can be used to enhance this synchronized bean.
	 */
	public void enhance(com.soldatro.core.domain.model.profiling.UserAccountDTO aUserAccount) {
		// Only non-null values are applied, and for strings only non-empty ones, so the remote
		// side can never clear a local field.
		if (aUserAccount != null)
		{
			// An empty remote password is treated as absent, so the local password is kept.
			if ((aUserAccount.getAccountPassword() != null) && (!aUserAccount.getAccountPassword().equals(""))) this.setAccountPassword(aUserAccount.getAccountPassword());
			if (aUserAccount.getDeviceContactId() != null) this.setDeviceContactId(aUserAccount.getDeviceContactId());
			if (aUserAccount.getIdentity() != null)
			{
				PersonDTO anIdentity = aUserAccount.getIdentity();
				if (anIdentity.getBirthday() != null) this.setBirthday(anIdentity.getBirthday());
				if (anIdentity.getCoreRateInPulsePerMinuteWithoutActivity() != null) this.setCoreRateInPulsePerMinuteWithoutActivity(anIdentity.getCoreRateInPulsePerMinuteWithoutActivity());
				if (anIdentity.getCurrentHeight() != null) this.setCurrentHeight(anIdentity.getCurrentHeight());
				if ((anIdentity.getCurrentPhoneNumber() != null)&&(!anIdentity.getCurrentPhoneNumber().equals(""))) this.setCurrentPhoneNumber(anIdentity.getCurrentPhoneNumber());
				if (anIdentity.getCurrentWeight() != null) this.setCurrentWeight(anIdentity.getCurrentWeight());
				if ((anIdentity.getFirstName() != null) && (!anIdentity.getFirstName().equals(""))) this.setFirstName(anIdentity.getFirstName());
				if (anIdentity.getGeneralSportPracticeLevel() != null) this.setGeneralSportPracticeLevel(SportPracticeLevelDTO.getInstance(anIdentity.getGeneralSportPracticeLevel()));
				if (anIdentity.getHealthProfile() != null) this.setHealthProfile(new HealthProfile(anIdentity.getHealthProfile()));
				// Identity update dates are applied first. The account-level dates further down,
				// when present, override them.
				if (anIdentity.getLastLocalUpdate() != null) this.setLastLocalAccountUpdate(anIdentity.getLastLocalUpdate());
				if ((anIdentity.getLastName() != null) && (!anIdentity.getLastName().equals(""))) this.setLastName(anIdentity.getLastName());
				if (anIdentity.getLastRemoteUpdate() != null) this.setLastRemoteAccountUpdate(anIdentity.getLastRemoteUpdate());
				// The identity mail address is applied before the username. A non-empty username
				// at the end of this method wins over it.
				if ((anIdentity.getMailAddress() != null) && (!anIdentity.getMailAddress().equals(""))) this.setLoginIdentifierMailAddress(anIdentity.getMailAddress());
				if (anIdentity.getMeasuredMaximumCoreRate() != null) this.setMeasuredMaximumCoreRate(anIdentity.getMeasuredMaximumCoreRate());
				if ((anIdentity.getProfilePicture() != null) && (anIdentity.getProfilePicture().length > 0)) this.setProfilePicture(anIdentity.getProfilePicture());
				if ((anIdentity.getReferentialId() != null) && (!anIdentity.getReferentialId().equals(""))) this.setIdentityReferentialId(anIdentity.getReferentialId());
				if ((anIdentity.getSex() != null) && (!anIdentity.getSex().equals(""))) this.setSex(anIdentity.getSex());
				// This repeats the identity referential id assignment above with the same
				// condition, so it has no further effect.
				if ((anIdentity.getReferentialId() != null) && (!anIdentity.getReferentialId().equals(""))) this.setIdentityReferentialId(anIdentity.getReferentialId());
			}
			// Account-level dates take precedence over the identity dates set earlier in this
			// method.
			if (aUserAccount.getLastLocalAccountUpdate() != null) this.setLastLocalAccountUpdate(aUserAccount.getLastLocalAccountUpdate());
			if (aUserAccount.getLastRemoteAccountUpdate() != null) this.setLastRemoteAccountUpdate(aUserAccount.getLastRemoteAccountUpdate());
			if ((aUserAccount.getReferentialId() != null) && (!aUserAccount.getReferentialId().equals(""))) this.setReferentialUserAccountID(aUserAccount.getReferentialId());
			if (aUserAccount.getRole() != null)
			{
				if (aUserAccount.getRole() instanceof com.soldatro.core.domain.model.profiling.PracticerDTO)
				{
					// A local practicer role and its settings are kept. Otherwise the role is
					// replaced with an empty PracticerDTO and settings are reset to defaults for that role.
					if (!(this.getRole() instanceof PracticerDTO))
					{
						this.setRole(new PracticerDTO());
						this.setUserSettings(new UserSettingsDTO(this.getRole()));
					}
				}
				else if (aUserAccount.getRole() instanceof com.soldatro.core.domain.model.profiling.CoachDTO){
					// A coach role resets user settings as well. Any settings stored locally are
					// discarded.
					CoachDTO coach = new CoachDTO();
					if (aUserAccount.getIdentity() != null)coach.setContactMailAddress(aUserAccount.getIdentity().getMailAddress());
					this.setRole(coach);
					this.setUserSettings(new UserSettingsDTO(this.getRole()));
				}
			}
			// Runs last, so a non-empty username overrides the identity mail address as the login.
			if ((aUserAccount.getUsername() != null) && (!aUserAccount.getUsername().equals(""))) this.setLoginIdentifierMailAddress(aUserAccount.getUsername());
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object aComparableBean) {
		// Two accounts are equal on technical identifier when both have one. Otherwise they are
		// equal on mail address, role class and device contact id. hashCode is not overridden, so
		// hash-based collections do not follow this rule.
		boolean isEqualToCurrentBean = false;
		if ((aComparableBean != null)&&(aComparableBean instanceof UserAccountDTO))
		{
			UserAccountDTO aComparedUserAccount = (UserAccountDTO)aComparableBean;
			//First compare the objects' technical identifiers when both are defined
			if ((aComparedUserAccount.getTechnicalIdentifier() != null) && (this.getTechnicalIdentifier() != null))
			{
				// A single null identifier falls through to the key-based comparison below, even
				// if the other side has an identifier.
				isEqualToCurrentBean = aComparedUserAccount.getTechnicalIdentifier().equals(this.getTechnicalIdentifier());
			}
			else
			{
				//In case of one technical identifier is not defined for an VO bean, the unique key is : mailAddress AND practicerDeviceContactId (for synchronized accounts)
				boolean hasSameMailAddress = ((this.getLoginIdentifierMailAddress() != null)&&(aComparedUserAccount.getLoginIdentifierMailAddress() != null))?this.getLoginIdentifierMailAddress().toLowerCase().trim().equals(aComparedUserAccount.getLoginIdentifierMailAddress().toLowerCase().trim()):false;
				boolean aSameRoleClass = false;
				boolean hasSameDeviceContactId = false;
				// Throws NullPointerException if either role is null.
				if (aComparedUserAccount.getRole().getClass().equals(this.getRole().getClass()))
				{
					aSameRoleClass = true;
					if (aComparedUserAccount.getRole() instanceof PracticerDTO)//Check only for practicer role's user's accounts path
					{
						// A device contact id missing on either side counts as a match, so only
						// two different non-null ids make practicer accounts unequal.
						if ((aComparedUserAccount.getDeviceContactId() != null) && (this.getDeviceContactId() != null))
						{
							if (aComparedUserAccount.getDeviceContactId().equals(this.getDeviceContactId())) hasSameDeviceContactId = true;
						}
						else hasSameDeviceContactId = true;
					}
					else hasSameDeviceContactId = true;
				}
				isEqualToCurrentBean = hasSameMailAddress && aSameRoleClass && hasSameDeviceContactId;
			}
		}
		return isEqualToCurrentBean;
	}

	/**
	 * Gives the account password value.
	 * @return the accountPassword
	 */
	public String getAccountPassword() {
		return accountPassword;
	}

	/**
	 * @return the bestExercisesSupportedPowers
	 */
	public List<ExerciseMaxPowerMeasureDTO> getBestExercisesSupportedPowers() {
		return bestExercisesSupportedPowers;
	}

	/**
	 * Gives the user's birthday date.
	 * @return the birthday
	 */
	public Date getBirthday() {
		return birthday;
	}

	/**
	 * Gives the user's core rate registered without any training activity.
	 * @return the coreRateWithoutActivity
	 */
	public Integer getCoreRateInPulsePerMinuteWithoutActivity() {
		return coreRateInPulsePerMinuteWithoutActivity;
	}

	/**
	 * Gives the user's current height in centimeters.
	 * @return the currentHeight
	 */
	public Integer getCurrentHeight() {
		return currentHeight;
	}

	/**
	 * @return the currentPhoneNumber
	 */
	public String getCurrentPhoneNumber() {
		return currentPhoneNumber;
	}

	/**
	 * Gives the user's current weight in kilograms.
	 * @return the currentWeight
	 */
	public Double getCurrentWeight() {
		return currentWeight;
	}

	/**
	 * Gives the unique identifier of the contact representing this user account in the device's agenda. Meaningful only for mobile versions embedding the software
	 * @return the deviceContactId
	 */
	public Long getDeviceContactId() {
		return deviceContactId;
	}
	
	/**
	 * Gives the user's firstName.
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return the generalSportPracticeLevel
	 */
	public SportPracticeLevelDTO getGeneralSportPracticeLevel() {
		return generalSportPracticeLevel;
	}
	
	/**
	 * Gives the global user's physical feeling history (ordered by date)
	 * @return the globalPhysicalStatusHistory
	 */
	public TreeMap<Date, PhysicalFeelingDTO> getGlobalPhysicalStatusHistory() {
		// The LinkedHashMap argument selects the TreeMap copy constructor, so the map is empty,
		// orders keys naturally and rejects null keys.
		if (this.globalPhysicalStatusHistory == null) this.globalPhysicalStatusHistory = new TreeMap<Date, PhysicalFeelingDTO>(new LinkedHashMap());
		return globalPhysicalStatusHistory;
	}

	/**
	 * @return the healthProfile
	 */
	public HealthProfile getHealthProfile() {
		return healthProfile;
	}

	/**
	 * @return the identityReferentialId
	 */
	public String getIdentityReferentialId() {
		return identityReferentialId;
	}

	/**
	 * Gives the last local account's update date.
	 * @return the lastLocalAccountUpdate
	 */
	public Date getLastLocalAccountUpdate() {
		return lastLocalAccountUpdate;
	}

	/**
	 * Gives the user's lastName.
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Gives the last remote account's update date.
	 * @return the lastRemoteAccountUpdate
	 */
	public Date getLastRemoteAccountUpdate() {
		return lastRemoteAccountUpdate;
	}

	/**
	 * Gives the login identifier mail address.
	 * @return the loginIdentifierMailAddress
	 */
	public String getLoginIdentifierMailAddress() {
		return loginIdentifierMailAddress;
	}

	/**
	 * @return the measuredMaximumCoreRate
	 */
	public Integer getMeasuredMaximumCoreRate() {
		return measuredMaximumCoreRate;
	}

	/**
	 * @return the personalResources
	 */
	public Collection<ResourceDTO> getPersonalResources() {
		return personalResources;
	}

	/**
	 * @return the profilePicture
	 */
	public byte[] getProfilePicture() {
		return profilePicture;
	}

	/**
	 * @return the referentialUserAccountID
	 */
	public String getReferentialUserAccountID() {
		return referentialUserAccountID;
	}

	/**
	 * Gives the role of this user account.
	 * @return the role
	 */
	public RoleDTO getRole() {
		return role;
	}
	
	/**
	 * Gives the sex that represents the user's account identity.
	 * @return the sex
	 */
	public String getSex() {
		return sex;
	}
	
	/**
	 * @return the softwareExtensions
	 */
	public Collection<SoftwareExtensionDTO> getSoftwareExtensions() {
		return softwareExtensions;
	}
	
	public Long getTechnicalIdentifier() {
		return technicalIdentifier;
	}
	
	/**
	 * Gives a user's settings status value.
	 */
	public Object getUserSetting(String aKey) {
		// Goes through getUserSettings, so a null role makes this throw IllegalArgumentException
		// on first use.
		return this.getUserSettings().getSetting(aKey);
	}
	
	/**
	 * Gives the complete settings' status.
	 */
	public UserSettingsDTO getUserSettings() {
		// Lazily built from the current role. This throws if role is null, and later role changes
		// do not rebuild it.
		if (this.userSettings == null) this.userSettings = new UserSettingsDTO(this.role);
		return this.userSettings;
	}
	
	/**
	 * Gives the global user's weight history (ordered by date)
	 * @return the weightHistory
	 */
	public TreeMap<Date, Double> getWeightHistory() {
		// Empty naturally ordered map, created the same way as the physical feeling history.
		if (this.weightHistory == null) this.weightHistory = new TreeMap<Date, Double>(new LinkedHashMap());
		return weightHistory;
	}	
	
	/**
	 * Modify the properties of this user's account with properties of parameter user's account value.
	 * @param aModifiedAccount the user's account which is intended to modify this user's account.
	 */
	public void merge(UserAccountDTO aModifiedAccount)
	{
		// Unlike enhance, this copies every value, nulls included. The collections and histories
		// are shared by reference with the other account, not copied.
		if (aModifiedAccount != null)
		{
			//Update user's account common properties
			this.setLastName(aModifiedAccount.getLastName());
			this.setFirstName(aModifiedAccount.getFirstName());
			this.setLoginIdentifierMailAddress(aModifiedAccount.getLoginIdentifierMailAddress());
			this.setCurrentPhoneNumber(aModifiedAccount.getCurrentPhoneNumber());
			this.setCurrentHeight(aModifiedAccount.getCurrentHeight());
			this.setCurrentWeight(aModifiedAccount.getCurrentWeight());
			this.setBirthday(aModifiedAccount.getBirthday());
			this.setSex(aModifiedAccount.getSex());
			this.setGeneralSportPracticeLevel(aModifiedAccount.getGeneralSportPracticeLevel());
			this.setPersonalResources(aModifiedAccount.getPersonalResources());
			// Reads the field directly rather than through the getter, so a null settings object
			// is copied as null instead of triggering default creation.
			this.setUserSettings(aModifiedAccount.userSettings);
			this.setRole(aModifiedAccount.getRole());
			//Update Practicer role's properties
			if (aModifiedAccount.getRole() instanceof PracticerDTO)
			{
				PracticerDTO aModifiedRole = (PracticerDTO)aModifiedAccount.getRole();
				// By this point this account's role is the same object as the modified account's
				// role, set just above, so this only reassigns the value onto itself.
				if (aModifiedRole.getMainSportContext() != null) ((PracticerDTO)this.getRole()).setMainSportContext(aModifiedRole.getMainSportContext());
			}
			this.setBestExercisesSupportedPowers(aModifiedAccount.getBestExercisesSupportedPowers());
			this.setWeightHistory(aModifiedAccount.getWeightHistory());
			this.setMeasuredMaximumCoreRate(aModifiedAccount.getMeasuredMaximumCoreRate());
			this.setCoreRateInPulsePerMinuteWithoutActivity(aModifiedAccount.getCoreRateInPulsePerMinuteWithoutActivity());
			this.setGlobalPhysicalStatusHistory(aModifiedAccount.getGlobalPhysicalStatusHistory());
			//Update user's account sync info
			this.setReferentialUserAccountID(aModifiedAccount.getReferentialUserAccountID());
			this.setLastLocalAccountUpdate(aModifiedAccount.getLastLocalAccountUpdate());
			this.setLastRemoteAccountUpdate(aModifiedAccount.getLastRemoteAccountUpdate());
			this.setIdentityReferentialId(aModifiedAccount.getIdentityReferentialId());
			this.setAccountPassword(aModifiedAccount.getAccountPassword());
			this.setDeviceContactId(aModifiedAccount.getDeviceContactId());
			// Repeats earlier assignments from the same source, so the final state is the same.
			this.setGeneralSportPracticeLevel(aModifiedAccount.getGeneralSportPracticeLevel());
			this.setPersonalResources(aModifiedAccount.getPersonalResources());
			this.setSoftwareExtensions(aModifiedAccount.getSoftwareExtensions());
			this.setGlobalPhysicalStatusHistory(aModifiedAccount.getGlobalPhysicalStatusHistory());
			this.setHealthProfile(aModifiedAccount.getHealthProfile());
		}
	}

	/**
	 * Defines the user's account password.
	 * @param accountPassword the accountPassword to set
	 */
	public void setAccountPassword(String accountPassword) {
		this.accountPassword = accountPassword;
	}

	/**
	 * @param bestExercisesSupportedPowers the bestExercisesSupportedPowers to set
	 */
	public void setBestExercisesSupportedPowers(
			List<ExerciseMaxPowerMeasureDTO> bestExercisesSupportedPowers) {
		this.bestExercisesSupportedPowers = bestExercisesSupportedPowers;
	}

	/**
	 * Defines the user's birthday date.
	 * @param birthday the birthday to set
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	/**
	 * Defines the user's core rate registered without any training activity.
	 * @param coreRateInPulsePerMinuteWithoutActivity the coreRateWithoutActivity to set
	 */
	public void setCoreRateInPulsePerMinuteWithoutActivity(
			Integer coreRateInPulsePerMinuteWithoutActivity) {
		this.coreRateInPulsePerMinuteWithoutActivity = coreRateInPulsePerMinuteWithoutActivity;
	}

	/**
	 * Defines the user's current height in centimeters.
	 * @param currentHeight the currentHeight to set
	 */
	public void setCurrentHeight(Integer currentHeight) {
		this.currentHeight = currentHeight;
	}

	/**
	 * @param currentPhoneNumber the currentPhoneNumber to set
	 */
	public void setCurrentPhoneNumber(String currentPhoneNumber) {
		this.currentPhoneNumber = currentPhoneNumber;
	}

	/**
	 * Defines the user's current weight in kilograms.
	 * @param currentWeight the currentWeight to set
	 */
	public void setCurrentWeight(Double currentWeight) {
		this.currentWeight = currentWeight;
	}

	/**
	 * Defines the unique identifier of the contact representing this user account in the device's agenda. Meaningful only for mobile versions embedding the software
	 * @param deviceContactId the deviceContactId to set
	 */
	public void setDeviceContactId(Long deviceContactId) {
		this.deviceContactId = deviceContactId;
	}
	
	/**
	 * Defines the user's firstName.
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param generalSportPracticeLevel the generalSportPracticeLevel to set
	 */
	public void setGeneralSportPracticeLevel(
			SportPracticeLevelDTO generalSportPracticeLevel) {
		this.generalSportPracticeLevel = generalSportPracticeLevel;
	}

	/**
	 * Set the global user's physical feeling history
	 * @param someGlobalPhysicalStatusHistory the globalPhysicalStatusHistory to set
	 */
	public void setGlobalPhysicalStatusHistory(
			TreeMap<Date, PhysicalFeelingDTO> someGlobalPhysicalStatusHistory) {
		this.globalPhysicalStatusHistory = someGlobalPhysicalStatusHistory;
	}

	/**
	 * @param aHealthProfile the healthProfile to set
	 */
	public void setHealthProfile(HealthProfile aHealthProfile) {
		this.healthProfile = aHealthProfile;
	}

	/**
	 * @param aIdentityReferentialId the identityReferentialId to set
	 */
	public void setIdentityReferentialId(String aIdentityReferentialId) {
		this.identityReferentialId = aIdentityReferentialId;
	}

	/**
	 * Defines the last local account's update date.
	 * @param lastLocalAccountUpdate the lastLocalAccountUpdate to set
	 */
	public void setLastLocalAccountUpdate(Date lastLocalAccountUpdate) {
		this.lastLocalAccountUpdate = lastLocalAccountUpdate;
	}

	/**
	 * Defines the user's lastName.
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Defines the last remote account's update date.
	 * @param lastRemoteAccountUpdate the lastRemoteAccountUpdate to set
	 */
	public void setLastRemoteAccountUpdate(Date lastRemoteAccountUpdate) {
		this.lastRemoteAccountUpdate = lastRemoteAccountUpdate;
	}

	/**
	 * Defines the login identifier mail address.
	 * @param loginIdentifierMailAddress the loginIdentifierMailAddress to set
	 */
	public void setLoginIdentifierMailAddress(String loginIdentifierMailAddress) {
		this.loginIdentifierMailAddress = loginIdentifierMailAddress;
	}

	/**
	 * @param measuredMaximumCoreRate the measuredMaximumCoreRate to set
	 */
	public void setMeasuredMaximumCoreRate(Integer measuredMaximumCoreRate) {
		this.measuredMaximumCoreRate = measuredMaximumCoreRate;
	}

	/**
	 * @param personalResources the personalResources to set
	 */
	public void setPersonalResources(Collection<ResourceDTO> personalResources) {
		this.personalResources = personalResources;
	}

	/**
	 * @param aPProfilePicture the profilePicture to set
	 */
	public void setProfilePicture(byte[] aPProfilePicture) {
		this.profilePicture = aPProfilePicture;
	}

	/**
	 * @param referentialUserAccountID the referentialUserAccountID to set
	 */
	public void setReferentialUserAccountID(String referentialUserAccountID) {
		this.referentialUserAccountID = referentialUserAccountID;
	}

	/**
	 * Defines the role of this user account.
	 * @param role the role to set
	 */
	public void setRole(RoleDTO role) {
		this.role = role;
	}

	/**
	 * Defines the sex that represents the user's account identity.
	 * @param sex the sex to set
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * @param softwareExtensions the softwareExtensions to set
	 */
	public void setSoftwareExtensions(
			Collection<SoftwareExtensionDTO> softwareExtensions) {
		this.softwareExtensions = softwareExtensions;
	}

	public void setTechnicalIdentifier(Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}

	/**
	 * Defines a user's settings status value.
	 */
	public void setUserSetting(String aKey, Object aValue) {
		this.getUserSettings().addSetting(aKey, aValue);
	}
	
	/**
	 * Defines an entire set of settings.
	 */
    public void setUserSettings(UserSettingsDTO userSettings) {
		this.userSettings = userSettings;
	}
    
    /**
     * Defines the global user's weight history
	 * @param aWeightHistory the weightHistory to set
	 */
	public void setWeightHistory(TreeMap<Date, Double> aWeightHistory) {
		this.weightHistory = aWeightHistory;
	}
}
