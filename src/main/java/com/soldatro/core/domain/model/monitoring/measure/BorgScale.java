/*
 * Holds a Borg perceived-exertion scale as an ordered array of feeling levels plus a presentation.
 * Both constructors fill the array at once, with 8 levels by default or 15 when asked. Index 0
 * always holds the unknown level, and later indexes run from the easiest feeling to the hardest.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

import java.io.Serializable;

/**
 * The Borg Rating of Perceived Exertion.
 */
@JsonTypeName(value = "BorgScale")
public class BorgScale implements Serializable {

	/**
	 * Default metric levels count.
	 */
	@JsonIgnore
	public static int SCALE_15_LEVELS_COUNT = 15;

	/**
	 * Default metric levels count.
	 */
	@JsonIgnore
	public static int SCALE_8_LEVELS_COUNT = 8;

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The scale presentation.
	 */
	private Presentation presentation;

	/**
	 * Array position is the rank on the scale; each initializer call replaces the whole array.
	 */
	private FeelingLevel[] tiredLevel;

	/**
	 * Create a default instance with 8 levels size.
	 */
	public BorgScale() {

		super();

		this.initializeScaleWith8Levels();
	}

	/**
	 * Create a scale with or 8 or 15 levels metric.
	 */
	public BorgScale(int size) throws IllegalArgumentException {

		super();

		// Any size other than 8 or 15 throws before an array is built, so no instance is created.
		if (size != SCALE_15_LEVELS_COUNT && size != SCALE_8_LEVELS_COUNT)
			throw new IllegalArgumentException(
					"The only 8 or 15 levels parameter is supported !");

		if (size == SCALE_15_LEVELS_COUNT)
			this.initializeScaleWith15Levels();
		else
			this.initializeScaleWith8Levels();
	}

	@JsonIgnore
	private void initializeScaleWith15Levels() {

		// Fifteen slots: the unknown level at 0, then two entries for each of the seven feelings,
		// 1 + 7 × 2 = 15.
		tiredLevel = new FeelingLevel[15];

		tiredLevel[0] = new UnknownTiredLevel();

		tiredLevel[1] = new VeryVeryEasyLevel();

		// Second entry of a pair: a fresh instance whose value is its class's DEFAULT_VALUE plus
		// one, so indexes 1 and 2 hold the same feeling with consecutive values.
		FeelingLevel feeling = new VeryVeryEasyLevel();
		feeling.setValue(VeryVeryEasyLevel.DEFAULT_VALUE + 1);
		tiredLevel[2] = feeling;

		tiredLevel[3] = new VeryEasyLevel();

		feeling = new VeryEasyLevel();
		feeling.setValue(VeryEasyLevel.DEFAULT_VALUE + 1);
		tiredLevel[4] = feeling;

		tiredLevel[5] = new FairlyEasyLevel();

		feeling = new FairlyEasyLevel();
		feeling.setValue(FairlyEasyLevel.DEFAULT_VALUE + 1);
		tiredLevel[6] = feeling;

		tiredLevel[7] = new SomewhatDifficultLevel();

		feeling = new SomewhatDifficultLevel();
		feeling.setValue(SomewhatDifficultLevel.DEFAULT_VALUE + 1);
		tiredLevel[8] = feeling;

		tiredLevel[9] = new DifficultLevel();

		feeling = new DifficultLevel();
		feeling.setValue(DifficultLevel.DEFAULT_VALUE + 1);
		tiredLevel[10] = feeling;

		tiredLevel[11] = new VeryDifficultLevel();

		feeling = new VeryDifficultLevel();
		feeling.setValue(VeryDifficultLevel.DEFAULT_VALUE + 1);
		tiredLevel[12] = feeling;

		tiredLevel[13] = new VeryVeryDifficultLevel();

		feeling = new VeryVeryDifficultLevel();
		feeling.setValue(VeryVeryDifficultLevel.DEFAULT_VALUE + 1);
		tiredLevel[14] = feeling;
	}

	public Presentation getPresentation() {
		return presentation;
	}

	public FeelingLevel[] getTiredLevel() {
		return tiredLevel;
	}

	/**
	 * Initialize in the proper sequence the tired feeling level array.
	 */
	@JsonIgnore
	public void initializeScaleWith8Levels() {

		// Public, so calling it again replaces any existing array, a 15-level one included, with a
		// new 8-level array.
		tiredLevel = new FeelingLevel[8];

		tiredLevel[0] = new UnknownTiredLevel();
		tiredLevel[1] = new VeryVeryEasyLevel();
		tiredLevel[2] = new VeryEasyLevel();
		tiredLevel[3] = new FairlyEasyLevel();
		tiredLevel[4] = new SomewhatDifficultLevel();
		tiredLevel[5] = new DifficultLevel();
		tiredLevel[6] = new VeryDifficultLevel();
		tiredLevel[7] = new VeryVeryDifficultLevel();

		// Each of the eight entries records that it belongs to the 8-level scale.
		for (int i = 0; i < tiredLevel.length; i++) {
			tiredLevel[i].setScaleSource(SCALE_8_LEVELS_COUNT);
		}
	}

	public void setPresentation(Presentation presentation) {
		this.presentation = presentation;
	}
}
