package unnamed;

/**
 * Intent extra keys of the features screen and of the workout debriefing screen. Where one screen
 * writes an extra under one name and another reads it under another, both names hold the same key.
 */
public class FeatureIntentKeys {

	/**
	 * The key of the features to present, written by the intent factory.
	 */
	public static final String FEATURE_KEY = "FEATURE_KEY";

	/**
	 * The text of the features screen's call to action button.
	 */
	public static final String CALL_TO_ACTION_TEXT = "CALL_TO_ACTION_TEXT";

	/**
	 * The local technical id (long) of the training session debriefing to show.
	 */
	public static final String TRAINING_SESSION_DEBRIEFING_ID = "TRAINING_SESSION_DEBRIEFING_ID";

	/**
	 * The debriefing id written by the intent factory; the debriefing screen reads it as
	 * {@link #TRAINING_SESSION_DEBRIEFING_ID}.
	 */
	public static final String DEBRIEFING_ID_KEY = TRAINING_SESSION_DEBRIEFING_ID;
}
