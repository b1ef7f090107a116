package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The Borg Rating of Perceived Exertion.
 */
@JsonTypeName(value = "BorgScaleDTO")
public class BorgScaleDTO {

	/**
	 * Default metric levels count.
	 */
	public static int SCALE_15_LEVELS_COUNT = 15;

	/**
	 * Default metric levels count.
	 */
	public static int SCALE_8_LEVELS_COUNT = 8;

	/**
	 * The scale presentation.
	 */
	private String presentation;
	/**
	 * The scale levels.
	 */
	private FeelingLevelDTO[] levels;

	/**
	 * Create a scale with 8 levels size.
	 */
	public BorgScaleDTO() {

		super();

		this.initializeScaleWith8Levels();
	}

	/**
	 * Create a scale with or 8 or 15 levels metric.
	 */
	public BorgScaleDTO(int size) throws IllegalArgumentException {

		super();

		// The size is compared against static fields that are not final, so reassigning them
		// changes what this constructor accepts.
		if (size != SCALE_15_LEVELS_COUNT && size != SCALE_8_LEVELS_COUNT)
			throw new IllegalArgumentException(
					"The only 8 or 15 levels parameter is supported !");

		if (size == SCALE_15_LEVELS_COUNT)
			this.initializeScaleWith15Levels();
		else
			this.initializeScaleWith8Levels();
	}

	@JsonIgnore
	public FeelingLevelDTO getDefaultLevel() {
		// Position 0 always holds the unknown difficulty level in both layouts, so it serves as
		// the default.
		return this.levels[0];
	}

	/**
	 * Seek the defined level in the scale with the given position.
	 * 
	 * @return the found level.
	 * @throws IllegalArgumentException
	 *             if the position is outside the scale.
	 */
	@JsonIgnore
	public FeelingLevelDTO getFeelingLevel(int position)
			throws IllegalArgumentException {

		// Valid positions are 0 to 7 or 0 to 14 depending on which layout was built.
		if (position >= this.levels.length || position < 0)
			throw new IllegalArgumentException(
					"The position is not supported by the Borg scale !");

		return this.levels[position];
	}

	public FeelingLevelDTO[] getLevels() {
		return levels;
	}

	/**
	 * Seek the defined level in the scale and his position.
	 * 
	 * @return the position value.
	 * @throws IllegalArgumentException
	 *             if the level is null or unknown in the scale !
	 */
	@JsonIgnore
	public int getPosition(FeelingLevelDTO level)
			throws IllegalArgumentException {

		if (level == null)
			throw new IllegalArgumentException(
					"The level parameter must be defined to find his position !");

		// Matching uses equals on each level, so the first element equal to the given one wins.
		// Whether the two 15-level entries of the same class are told apart depends on
		// FeelingLevelDTO.equals taking the value into account.
		int result = -1;

		for (int i = 0, l = this.levels.length; i < l; i++) {
			if (this.levels[i].equals(level)) {
				result = i;
				break;
			}
		}

		// An unmatched level raises an exception rather than returning -1, so callers always get
		// an index within the array.
		if (result < 0) {
			throw new IllegalArgumentException(
					"Unknown feeling level type in borg scale !");
		}

		return result;
	}

	public String getPresentation() {
		return presentation;
	}

	public void initializeScaleWith15Levels() {

		this.levels = new FeelingLevelDTO[15];

		// The layout mirrors BorgScale: unknown at 0, then each level at its default value
		// followed by a copy at default + 1. Equality-based lookups rely on this order.
		levels[0] = new UnknownDifficultyLevelDTO();

		levels[1] = new VeryVeryEasyLevelDTO();

		FeelingLevelDTO feeling = new VeryVeryEasyLevelDTO();
		feeling.setValue(VeryVeryEasyLevelDTO.DEFAULT_VALUE + 1);
		levels[2] = feeling;

		levels[3] = new VeryEasyLevelDTO();

		feeling = new VeryEasyLevelDTO();
		feeling.setValue(VeryEasyLevelDTO.DEFAULT_VALUE + 1);
		levels[4] = feeling;

		levels[5] = new FairlyEasyLevelDTO();

		feeling = new FairlyEasyLevelDTO();
		feeling.setValue(FairlyEasyLevelDTO.DEFAULT_VALUE + 1);
		levels[6] = feeling;

		levels[7] = new SomewhatDifficultLevelDTO();

		feeling = new SomewhatDifficultLevelDTO();
		feeling.setValue(SomewhatDifficultLevelDTO.DEFAULT_VALUE + 1);
		levels[8] = feeling;

		levels[9] = new DifficultLevelDTO();

		feeling = new DifficultLevelDTO();
		feeling.setValue(DifficultLevelDTO.DEFAULT_VALUE + 1);
		levels[10] = feeling;

		levels[11] = new VeryDifficultLevelDTO();

		feeling = new VeryDifficultLevelDTO();
		feeling.setValue(VeryDifficultLevelDTO.DEFAULT_VALUE + 1);
		levels[12] = feeling;

		levels[13] = new VeryVeryDifficultLevelDTO();

		feeling = new VeryVeryDifficultLevelDTO();
		feeling.setValue(VeryVeryDifficultLevelDTO.DEFAULT_VALUE + 1);
		levels[14] = feeling;

		// Each level records that it belongs to the 15-level scale; the 8-level initializer tags
		// them with 8 instead.
		for (int i = 0; i < this.levels.length; i++) {
			this.levels[i].setScaleSource(BorgScaleDTO.SCALE_15_LEVELS_COUNT);
		}
	}

	/**
	 * Initialize in the proper sequence the tired feeling level array.
	 */
	public void initializeScaleWith8Levels() {

		this.levels = new FeelingLevelDTO[8];

		this.levels[0] = new UnknownDifficultyLevelDTO();
		this.levels[1] = new VeryVeryEasyLevelDTO();
		this.levels[2] = new VeryEasyLevelDTO();
		this.levels[3] = new FairlyEasyLevelDTO();
		this.levels[4] = new SomewhatDifficultLevelDTO();
		this.levels[5] = new DifficultLevelDTO();
		this.levels[6] = new VeryDifficultLevelDTO();
		this.levels[7] = new VeryVeryDifficultLevelDTO();

		for (int i = 0; i < this.levels.length; i++) {
			this.levels[i].setScaleSource(BorgScaleDTO.SCALE_8_LEVELS_COUNT);
		}
	}

	public void setPresentation(String value) {
		this.presentation = value;
	}
}
