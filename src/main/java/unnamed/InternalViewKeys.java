package unnamed;

/**
 * Keys of the sections of the profile monitor dashboard, passed under
 * "INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME" to scroll to one of them. Each 360 card opens the section of
 * its own history: weight in the measure history (first), heart in the activity (second), fitness in
 * the stats (third).
 */
public class InternalViewKeys {

	/**
	 * The measure history section.
	 */
	public static final String FIRST_SECTION = "MEASURE_HISTORY_SECTION";

	/**
	 * The activity section.
	 */
	public static final String SECOND_SECTION = "ACTIVITY_SECTION";

	/**
	 * The stats section.
	 */
	public static final String THIRD_SECTION = "STATS_SECTION";

	/**
	 * Section opened from the weight card.
	 */
	public static final String WEIGHT_VIEW = FIRST_SECTION;

	/**
	 * Section opened from the heart card.
	 */
	public static final String HEART_VIEW = SECOND_SECTION;

	/**
	 * Section opened from the fitness card.
	 */
	public static final String FITNESS_VIEW = THIRD_SECTION;
}
