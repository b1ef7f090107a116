/*
 * Maps a fixed set of user-facing texts to dotted resource keys. Each constant holds one key
 * string, set at construction and read back through getResourceNameCode or toString. The keys fall
 * into families by their first segment: intensity levels, muscle groups, profile models, issue
 * questions, issue answers, goal themes and measure themes. The enum only stores the keys and
 * resolves no text itself.
 */
package com.soldatro.core.domain.model;

import java.io.Serializable;

/**
 * Enums are already serializable, and Java serialization writes only the constant name. Renaming a
 * constant therefore breaks previously stored values, while editing a key string does not.
 * Declaration order fixes each constant's ordinal, so inserting a constant shifts the ordinal of
 * every constant after it.
 */
public enum TranslatingCode implements Serializable {
	/**
	 * Declared in the order None, Few, Lot, Extreme, so ordinal() and compareTo rank these four
	 * curvature steps in that same order.
	 */
	CURVATURE_NONE_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.None.label"),
	CURVATURE_FEW_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.Few.label"),
	CURVATURE_LOT_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.Lot.label"),
	CURVATURE_EXTREME_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.Extreme.label"),
	
	/**
	 * MAJOR_MUSCLE_GROUP_LABEL carries the key with no muscle segment and sits just before
	 * SMALL_MUSCLE_GROUP_LABEL, which likewise has no muscle segment and opens the small-group
	 * entries.
	 */
	MAJOR_MUSCLE_GROUP_BUTTOCKS_LABEL("MuscleGroup.Major.Buttocks.label"),
	MAJOR_MUSCLE_GROUP_PECTORAL_LABEL("MuscleGroup.Major.Pectoral.label"),
	MAJOR_MUSCLE_GROUP_BACK_LABEL("MuscleGroup.Major.Back.label"),
	MAJOR_MUSCLE_GROUP_LEGS_LABEL("MuscleGroup.Major.Legs.label"),
	MAJOR_MUSCLE_GROUP_LABEL("MuscleGroup.Major.label"),
	SMALL_MUSCLE_GROUP_LABEL("MuscleGroup.Small.label"),
	SMALL_MUSCLE_GROUP_ABDOMINAL_LABEL("MuscleGroup.Small.Abdominal.label"),
	SMALL_MUSCLE_GROUP_ARM_LABEL("MuscleGroup.Small.Arm.label"),
	SMALL_MUSCLE_GROUP_SHOULDERS_LABEL("MuscleGroup.Small.Shoulders.label"),
	SMALL_MUSCLE_GROUP_NECK_LABEL("MuscleGroup.Small.Neck.label"),
	
	/**
	 * Each profile model gets a .label key and a separate .describe key, and the two are resolved
	 * independently.
	 */
	IDENTITY_PROFILE_MODEL_LABEL("IdentityProfileModel.label"),
	IDENTITY_PROFILE_MODEL_DESCRIBE("IdentityProfileModel.describe"),
	PHYSICAL_PROFILE_MODEL_LABEL("PhysicalProfileModel.label"),
	PHYSICAL_PROFILE_MODEL_DESCRIBE("PhysicalProfileModel.describe"),
	
	/**
	 * Issue question keys come in variants told apart by the last segment, e.g.
	 * IssueModel.sex.label.byThirdParty and IssueModel.sex.label.bySelf. The caller picks the
	 * variant by picking the constant, since nothing here derives one from the other.
	 */
	ISSUE_MODEL_SEX_LABEL_BYTHIRDPARTY("IssueModel.sex.label.byThirdParty"),
	ISSUE_MODEL_LASTNAME_LABEL_BYTHIRDPARTY("IssueModel.lastname.label.byThirdParty"),
	ISSUE_MODEL_FIRSTNAME_LABEL_BYTHIRDPARTY("IssueModel.firstname.label.byThirdParty"),
	ISSUE_MODEL_DATEOFBIRTH_LABEL_BYTHIRDPARTY("IssueModel.dateOfBirth.label.byThirdParty"),
	ISSUE_MODEL_EMAILADDRESS_LABEL_BYTHIRDPARTY("IssueModel.emailAddress.label.byThirdParty"),
	ISSUE_MODEL_PHONENUMBER_LABEL_BYTHIRDPARTY("IssueModel.phoneNumber.label.byThirdParty"),
	
	ISSUE_MODEL_SEX_LABEL_BYSELF("IssueModel.sex.label.bySelf"),
	ISSUE_MODEL_LASTNAME_LABEL_BYSELF("IssueModel.lastname.label.bySelf"),
	ISSUE_MODEL_FIRSTNAME_LABEL_BYSELF("IssueModel.firstname.label.bySelf"),
	ISSUE_MODEL_DATEOFBIRTH_LABEL_BYSELF("IssueModel.dateOfBirth.label.bySelf"),
	ISSUE_MODEL_EMAILADDRESS_LABEL_BYSELF("IssueModel.emailAddress.label.bySelf"),
	ISSUE_MODEL_PHONENUMBER_LABEL_BYSELF("IssueModel.phoneNumber.label.bySelf"),
	
	/**
	 * The home-or-work city question has three label variants but .comment keys for only two of
	 * them, and there is no constant for a bySelf comment.
	 */
	ISSUE_MODEL_HOMEORWORKCITY_LABEL_BYTHIRDPARTY("IssueModel.homeOrWorkCity.label.byThirdParty"),
	ISSUE_MODEL_HOMEORWORKCITY_LABEL_BYSELF("IssueModel.homeOrWorkCity.label.bySelf"),
	ISSUE_MODEL_HOMEORWORKCITY_LABEL_AUTOSUBMIT("IssueModel.homeOrWorkCity.label.autoSubmit"),
	ISSUE_MODEL_HOMEORWORKCITY_COMMENT_BYTHIRDPARTY("IssueModel.homeOrWorkCity.comment.byThirdParty"),
	ISSUE_MODEL_HOMEORWORKCITY_COMMENT_AUTOSUBMIT("IssueModel.homeOrWorkCity.comment.autoSubmit"),
	
	/**
	 * Constant names and keys need not match word for word: WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES
	 * maps to the segment weeklyInvestmentForSport, so search resource files by the key string.
	 */
	ISSUE_MODEL_WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES_LABEL_AUTOSUBMIT("IssueModel.weeklyInvestmentForSport.label.autoSubmit"),
	ISSUE_MODEL_WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES_COMMENT_AUTOSUBMIT("IssueModel.weeklyInvestmentForSport.comment.autoSubmit"),
	ISSUE_MODEL_FAVORITE_DAYS_FOR_SPORT_LABEL_AUTOSUBMIT("IssueModel.favoriteDaysForSport.label.autoSubmit"),
	ISSUE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_LABEL_AUTOSUBMIT("IssueModel.initialTargetedGoalAchievementDuration.label.autoSubmit"),
	ISSUE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_COMMENT_AUTOSUBMIT("IssueModel.initialTargetedGoalAchievementDuration.comment.autoSubmit"),
	
	ISSUE_MODEL_WEIGHTVALUE_LABEL_BYTHIRDPARTY("IssueModel.weightValue.label.byThirdParty"),
	ISSUE_MODEL_WEIGHTUNIT_LABEL_BYTHIRDPARTY("IssueModel.weightUnit.label.byThirdParty"),
	ISSUE_MODEL_SIZEVALUE_LABEL_BYTHIRDPARTY("IssueModel.sizeValue.label.byThirdParty"),
	ISSUE_MODEL_SIZEUNIT_LABEL_BYTHIRDPARTY("IssueModel.sizeUnit.label.byThirdParty"),
	/**
	 * The BMIVALUE constants use the shorter segment bmi in their keys, unlike the value and unit
	 * pairs around them.
	 */
	ISSUE_MODEL_BMIVALUE_LABEL_BYTHIRDPARTY("IssueModel.bmi.label.byThirdParty"),
	ISSUE_MODEL_BODYFATPERCENTAGE_LABEL_BYTHIRDPARTY("IssueModel.bodyFatPercentage.label.byThirdParty"),
	ISSUE_MODEL_HIPVALUE_LABEL_BYTHIRDPARTY("IssueModel.hipValue.label.byThirdParty"),
	ISSUE_MODEL_HIPUNIT_LABEL_BYTHIRDPARTY("IssueModel.hipUnit.label.byThirdParty"),
	
	
	ISSUE_MODEL_WEIGHTVALUE_LABEL_BYSELF("IssueModel.weightValue.label.bySelf"),
	ISSUE_MODEL_WEIGHTUNIT_LABEL_BYSELF("IssueModel.weightUnit.label.bySelf"),
	ISSUE_MODEL_SIZEVALUE_LABEL_BYSELF("IssueModel.sizeValue.label.bySelf"),
	ISSUE_MODEL_SIZEUNIT_LABEL_BYSELF("IssueModel.sizeUnit.label.bySelf"),
	ISSUE_MODEL_BMIVALUE_LABEL_BYSELF("IssueModel.bmi.label.bySelf"),
	ISSUE_MODEL_BODYFATPERCENTAGE_LABEL_BYSELF("IssueModel.bodyFatPercentage.label.bySelf"),
	ISSUE_MODEL_HIPVALUE_LABEL_BYSELF("IssueModel.hipValue.label.bySelf"),
	ISSUE_MODEL_HIPUNIT_LABEL_BYSELF("IssueModel.hipUnit.label.bySelf"),
	
	
	/**
	 * AutoSubmit questions pair a .label key with a .comment key only where a comment constant
	 * exists. dateOfBirth, phoneNumber, weightValue, sizeValue and favoriteDaysForSport have
	 * autoSubmit labels only.
	 */
	ISSUE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_LABEL_AUTOSUBMIT("IssueModel.difficultyToEvaluatePhysicalSkills.label.autoSubmit"),
	ISSUE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_COMMENT_AUTOSUBMIT("IssueModel.difficultyToEvaluatePhysicalSkills.comment.autoSubmit"),
	ISSUE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_LABEL_AUTOSUBMIT("IssueModel.difficultyToRegisterAccount.label.autoSubmit"),
	ISSUE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_COMMENT_AUTOSUBMIT("IssueModel.difficultyToRegisterAccount.comment.autoSubmit"),
	ISSUE_MODEL_DATEOFBIRTH_LABEL_AUTOSUBMIT("IssueModel.dateOfBirth.label.autoSubmit"),
	ISSUE_MODEL_PHONENUMBER_LABEL_AUTOSUBMIT("IssueModel.phoneNumber.label.autoSubmit"),
	
	ISSUE_MODEL_WEIGHTVALUE_LABEL_AUTOSUBMIT("IssueModel.weightValue.label.autoSubmit"),
	ISSUE_MODEL_SIZEVALUE_LABEL_AUTOSUBMIT("IssueModel.sizeValue.label.autoSubmit"),
	
	ISSUE_MODEL_CAUSE_TO_DO_SPORT_LABEL_AUTOSUBMIT("IssueModel.causeToDoSport.label.autoSubmit"),
	ISSUE_MODEL_CAUSE_TO_DO_SPORT_COMMENT_AUTOSUBMIT("IssueModel.causeToDoSport.comment.autoSubmit"),
	
	
	
	/**
	 * Answer keys start with IssueResponseModel and name the chosen option, e.g. sex.label.male.
	 * The unit entries cover only kg for weight and cm for size and hip.
	 */
	ISSUE_RESPONSE_MODEL_SEX_LABEL_MALE("IssueResponseModel.sex.label.male"),
	ISSUE_RESPONSE_MODEL_SEX_LABEL_FEMALE("IssueResponseModel.sex.label.female"),
	ISSUE_RESPONSE_MODEL_WEIGHTUNIT_LABEL_KG("IssueResponseModel.weightUnit.label.kg"),
	ISSUE_RESPONSE_MODEL_SIZEUNIT_LABEL_CM("IssueResponseModel.sizeUnit.label.cm"),
	ISSUE_RESPONSE_MODEL_HIPUNIT_LABEL_CM("IssueResponseModel.hipUnit.label.cm"),
	
	/**
	 * The days are declared consecutively from Monday through Sunday, so a day's ordinal minus
	 * ISSUE_RESPONSE_MODEL_MONDAY_LABEL.ordinal() runs from 0 for Monday to 6 for Sunday.
	 */
	ISSUE_RESPONSE_MODEL_MONDAY_LABEL("IssueResponseModel.day.monday.label"),
	ISSUE_RESPONSE_MODEL_TUESDAY_LABEL("IssueResponseModel.day.tuesday.label"),
	ISSUE_RESPONSE_MODEL_WEDNESDAY_LABEL("IssueResponseModel.day.wednesday.label"),
	ISSUE_RESPONSE_MODEL_THURSDAY_LABEL("IssueResponseModel.day.thursday.label"),
	ISSUE_RESPONSE_MODEL_FRIDAY_LABEL("IssueResponseModel.day.friday.label"),
	ISSUE_RESPONSE_MODEL_SATURDAY_LABEL("IssueResponseModel.day.saturday.label"),
	ISSUE_RESPONSE_MODEL_SUNDAY_LABEL("IssueResponseModel.day.sunday.label"),
	
	/**
	 * Duration answers have separate singular and plural keys (month and months, week and weeks,
	 * year and years) plus a none key. The enum stores no counts, so choosing the form for a given
	 * number is done elsewhere.
	 */
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTH_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.month.label"), 
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_MONTHS_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.months.label"), 
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEK_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.week.label"), 
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_WEEKS_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.weeks.label"),
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_NONE_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.none.label"),
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_YEAR_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.year.label"), 
	ISSUE_RESPONSE_MODEL_INITIAL_TARGETED_GOAL_ACHIEVEMENT_DURATION_YEARS_LABEL("IssueResponseModel.initialTargetedGoalAchievementDuration.years.label"),
	
	/**
	 * This key ends in .hours rather than .label, unlike its neighbours, so it cannot be found by
	 * assuming the .label suffix.
	 */
	ISSUE_RESPONSE_MODEL_WEEKLY_INVESTMENT_FOR_SPORT_ACTIVITIES_LABEL("IssueResponseModel.weeklyInvestmentForSport.hours"),
	
	/**
	 * The last two constant names in this group drop SKILLS, but their keys still use the segment
	 * difficultyToEvaluatePhysicalSkills.
	 */
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_INCOMPREHENSION_OF_ACTION_TODO_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.incomprehensionOfActionToDo.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_NOT_ANSWER_TO_CURRENT_NEED_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.notAnswerToCurrentNeed.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_NO_UTILITY_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.noUtility.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_NOT_SUITABLE_ARRANGEMENT_OF_WORKOUT_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.notSuitableArrangementOfWorkout.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_SKILLS_TOO_LONG_TO_DO_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.tooLongToDo.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_DONT_LIKE_CONCEPT_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.dontLikeConcept.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_EVALUATE_PHYSICAL_I_LOVE_LABEL("IssueResponseModel.difficultyToEvaluatePhysicalSkills.iLove.label"),
	
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_NOTRECEIVED_VOUCHER_LABEL("IssueResponseModel.difficultyToRegisterAccount.notReceivedVoucher.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_FORGOT_TO_DO_LABEL("IssueResponseModel.difficultyToRegisterAccount.forgotToDo.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_TOO_PERSONALDATA_REQUESTED_LABEL("IssueResponseModel.difficultyToRegisterAccount.tooPersonalDataRequested.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_TRIED_BUT_FAILURE_LABEL("IssueResponseModel.difficultyToRegisterAccount.triedButFailure.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_DONT_WANT_GIVE_SEX_LABEL("IssueResponseModel.difficultyToRegisterAccount.dontWantGiveSex.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_DONT_WANT_GIVE_BIRTHDAY_LABEL("IssueResponseModel.difficultyToRegisterAccount.dontWantGiveBirthday.label"),
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_TRIED_BUT_REFUSED_VOUCHER_CODE_LABEL("IssueResponseModel.difficultyToRegisterAccount.triedButRefusedVoucherCode.label"), 
	ISSUE_RESPONSE_MODEL_DIFFICULTY_TO_REGISTER_ACCOUNT_DONT_WANT_GIVE_REALNAMES_LABEL("IssueResponseModel.difficultyToRegisterAccount.dontWantGiveRealnames.label"),
	
	/**
	 * Only two cause answers exist, solveProblem and satisfyDesire, matching the causeToDoSport
	 * label and comment keys among the questions above.
	 */
	ISSUE_RESPONSE_MODEL_CAUSE_TO_DO_SPORT_SOLVE_PROBLEM_LABEL("IssueResponseModel.causeToDoSport.solveProblem.label"), 
	ISSUE_RESPONSE_MODEL_CAUSE_TO_DO_SPORT_SATISFY_DESIRE_LABEL("IssueResponseModel.causeToDoSport.satisfyDesire.label"),
			
	

	/**
	 * Goal theme keys follow GoalTheme.<Theme>.label with a capitalised theme segment, unlike the
	 * lower-case field segments of the issue keys.
	 */
	GOALTHEME_LOSEOFBODYFAT_LABEL("GoalTheme.LoseOfBodyFat.label"),
	GOALTHEME_MUSCLETONING_LABEL("GoalTheme.MuscleToning.label"),
	GOALTHEME_STRENGTHENING_ABDOMINAL_LABEL("GoalTheme.StrengtheningAbdominal.label"),
	GOALTHEME_GLUTEALTHIGHABDO_LABEL("GoalTheme.GlutealThighAbdo.label"),
	GOALTHEME_STRENGTHENINGOFBACK_LABEL("GoalTheme.StrengtheningOfBack.label"),
	GOALTHEME_MUSCLEMASS_LABEL("GoalTheme.MuscleMass.label"),
	GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL("GoalTheme.ImprovingCardiovascularEndurance.label"),
	GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL("GoalTheme.IncreasingOfFlexibility.label"),
	GOALTHEME_OUTLETCOMBATSTRESS_LABEL("GoalTheme.OutletCombatStress.label"),
	GOALTHEME_BETTERSELFIMAGE_LABEL("GoalTheme.BetterSelfImage.label"),
	GOALTHEME_MEETPEOPLE_LABEL("GoalTheme.MeetPeople.label"),
	GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL("GoalTheme.ImprovingOfLifestyle.label"),
	GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL("GoalTheme.ImprovedSelfConfidence.label"),
	GOALTHEME_MAINTAINOFWEIGHT_LABEL("GoalTheme.MaintainOfWeight.label"),
	GOALTHEME_MAINTAINSTRENGTH_LABEL("GoalTheme.MaintainStrength.label"),
	GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL("GoalTheme.MaintainOfFlexibility.label"),
	GOALTHEME_SPECIFICHEALTHCONCERN_LABEL("GoalTheme.SpecificHealthConcern.label"),
	GOALTHEME_GETINSHAPE_LABEL("GoalTheme.GetInShape.label"),
	GOALTHEME_TOIMPRESSOTHERS_LABEL("GoalTheme.ToImpressOthers.label"),
	GOALTHEME_GAINOFWEIGHT_LABEL("GoalTheme.GainOfWeight.label"),
	GOALTHEME_FEELBETTERABOUTMYSELF_LABEL("GoalTheme.FeelBetterAboutMyself.label"),
	
	
	
	/**
	 * The semicolon after the last measure theme ends the constant list, so new constants must go
	 * before it with comma separators kept.
	 */
	MEASURETHEME_CADENCE_LABEL("MeasureTheme.Cadence.label"),
	MEASURETHEME_ROBUSTNESS_LABEL("MeasureTheme.Robustness.label"),
	MEASURETHEME_QUICKNESS_LABEL("MeasureTheme.Quickness.label");
	

	/**
	 * Set once per constant and final, so a key cannot change at run time. It is also not part of
	 * the serialized form, since only the constant name is written.
	 */
	private final String resourceNameCode;
	
	/**
	 * Enum constructors are implicitly private and run once for each constant when the enum class
	 * initialises. Nothing here checks that the keys are distinct or non-null.
	 */
	private TranslatingCode(String resourceNameCode) {
		this.resourceNameCode = resourceNameCode;
	}
	
	/**
	 * Returns the stored key. There is no reverse lookup from key to constant, and valueOf expects
	 * the constant name, such as GOALTHEME_MEETPEOPLE_LABEL, not the key.
	 */
	public String getResourceNameCode() {
		return resourceNameCode;
	}
	
	/**
	 * Returns the key instead of the constant name, so string concatenation and String.valueOf
	 * yield e.g. GoalTheme.MeetPeople.label. Use name() when the constant name itself is needed.
	 */
	@Override
	public String toString() {
		return resourceNameCode;
	}

}
