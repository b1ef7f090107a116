package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * <p>Represents the borg scale </p>
 * <p>Levels of effort are classified which relate to a general perception of the difficulty of the work</p>
 *
 */
@Deprecated
public class BorgScale
{
    /**
     * Defined to 15
     */
    public static int SCALE_15_LEVELS_COUNT = 15;
    
    /**
     * Defined to 8
     */
    public static int SCALE_8_LEVELS_COUNT = 8;

    /**
     * Levels of difficulty
     */
    private FeelingLevel[] levels;

    /**
     * Presentation informations about the scale
     */
    private String presentation;
    
    /**
     * Initialize with the levels or scale scale constant defined in
     * the parameter
     * @param level Constants must be {@link BorgScale#SCALE_15_LEVELS_COUNT} or
     * {@link BorgScale#SCALE_8_LEVELS_COUNT}
     * @throws IllegalArgumentException {@link BorgScale#SCALE_15_LEVELS_COUNT}
     * and {@link BorgScale#SCALE_8_LEVELS_COUNT} only supported
     */
    public BorgScale(int level) throws IllegalArgumentException
    {
        //Test
        if (level != SCALE_15_LEVELS_COUNT && level != SCALE_8_LEVELS_COUNT)
        {
            // Only the two constants are accepted; any other count would leave the levels array
            // unbuilt.
            throw new IllegalArgumentException("The only 8 or 15 levels parameter is supported !");
        }
        
        //Build the good scale
        if (level == SCALE_15_LEVELS_COUNT)
        {
            // The two init methods replace the whole levels array, so a later call to either
            // rebuilds the scale and drops previous instances.
            this.initializeScaleWith15Levels();            
        }
        else
        {
            this.initializeScaleWith8Levels();
        }
    }

    /**
     * Return the default level
     * @return The default level
     */
    public FeelingLevel getDefaultLevel() {
        // Index 0 always holds the unknown difficulty level in both scale sizes, so this is that
        // level.
        return this.levels[0];
    }

    /**
     * Return the level by his position<br />
     * Value could be between 0 and the number of levels minus one
     * @param position Position of the level into the scale
     * @return The level at the specified position
     * @throws IllegalArgumentException Raised if the position could not be found
     */
    public FeelingLevel getFeelingLevel(int position) throws IllegalArgumentException
    {
        //test
    	if (position >= this.levels.length || position < 0)
        {
            throw new IllegalArgumentException("The position is not supported by the Borg scale !");
        }
    	//Read levels
    	return this.levels[position];
    }

    /**
     * Return the levels of the scale
     * @return The levels
     */
    public FeelingLevel[] getLevels() {
        // The internal array itself is returned, so writes by a caller change this scale.
        return this.levels;
    }

    /**
     * Return the position of the instance in the available values of the scale
     * @param level The level can be found
     * @return The position of the level in the scale
     * @throws IllegalArgumentException The level could not be found or the parameter is empty
     */
    public int getPosition(FeelingLevel level) throws IllegalArgumentException
    {
        //Test
        if (level == null)
        {
            throw new IllegalArgumentException("The level parameter must be defined to find his position !");
        }
        //Search the level
        int L = this.levels.length;
        for (int i = 0; i < L; i++)
        {
            // Matching uses FeelingLevel.equals, which compares values only, so the first level
            // holding an equal value wins whatever its subclass or scale source.
            if (this.levels[i].equals(level))
            {
                return i;
            }
        }
        //Level not found
        throw new IllegalArgumentException("Unknown feeling level type in borg scale !");
    }

    /**
     * Return the presentation information of the scale
     * @return The presentation of the scale
     */
    public String getPresentation() {
		return presentation;
	}

	/**
     * Builds the scale with 15 levels: the unknown level followed by two values
     * for each difficulty level
     */
    public void initializeScaleWith15Levels()
    {
        //Init
        this.levels = new FeelingLevel[15];

        //Initialize
        this.levels[0] = new UnknownDifficultyLevelDTO();
        //Very Very Easy difficulty level
        this.levels[1] = new VeryVeryEasyLevelDTO();
        // The second entry for each level is a new instance moved to DEFAULT_VALUE + 1; setValue
        // accepts it because every level authorizes its default and the next value, e.g. 14 and 15
        // for the difficult level.
        FeelingLevel vveLevel = new VeryVeryEasyLevelDTO();
        vveLevel.setValue(VeryVeryEasyLevelDTO.DEFAULT_VALUE + 1);
        this.levels[2] = vveLevel;
        //Very Easy difficulty level
        this.levels[3] = new VeryEasyLevelDTO();
        FeelingLevel veLevel = new VeryEasyLevelDTO();
        veLevel.setValue(VeryEasyLevelDTO.DEFAULT_VALUE + 1);
        this.levels[4] = veLevel;
        //Fairly Easy difficulty level
        this.levels[5] = new FairlyEasyLevelDTO();
        FeelingLevel feLevel = new FairlyEasyLevelDTO();
        feLevel.setValue(FairlyEasyLevelDTO.DEFAULT_VALUE + 1);
        this.levels[6] = feLevel;
        //Somewhat diffic. difficulty level
        this.levels[7] = new SomewhatDifficultLevelDTO();
        FeelingLevel sdLevel = new SomewhatDifficultLevelDTO();
        sdLevel.setValue(SomewhatDifficultLevelDTO.DEFAULT_VALUE + 1);
        this.levels[8] = sdLevel;
        //Difficult difficulty level
        this.levels[9] = new DifficultLevelDTO();
        FeelingLevel dLevel = new DifficultLevelDTO();
        dLevel.setValue(DifficultLevelDTO.DEFAULT_VALUE + 1);
        this.levels[10] = dLevel;
        //Very Difficult difficulty level
        this.levels[11] = new VeryDifficultLevelDTO();
        FeelingLevel vdLevel = new VeryDifficultLevelDTO();
        vdLevel.setValue(VeryDifficultLevelDTO.DEFAULT_VALUE + 1);
        this.levels[12] = vdLevel;
        //Very Very Difficult difficulty level
        this.levels[13] = new VeryVeryDifficultLevelDTO();
        FeelingLevel vvdLevel = new VeryVeryDifficultLevelDTO();
        vvdLevel.setValue(VeryVeryDifficultLevelDTO.DEFAULT_VALUE + 1);
        this.levels[14] = vvdLevel;

        // The source is stamped after every entry exists; FeelingLevel defaults it to the 8-level
        // count, so without this loop the 15-level entries would report 8.
        for (int i = 0; i < this.levels.length; i++)
        {
        	this.levels[i].setScaleSource(SCALE_15_LEVELS_COUNT);
        }
   }

    /**
     * Builds the scale with 8 levels: the unknown level followed by one value
     * for each difficulty level
     */
    public void initializeScaleWith8Levels()
    {
        //Init
        this.levels = new FeelingLevel[8];

        //Initialize
        this.levels[0] = new UnknownDifficultyLevelDTO();
        //Very Very Easy difficulty level
        this.levels[1] = new VeryVeryEasyLevelDTO();
        //Very Easy difficulty level
        this.levels[2] = new VeryEasyLevelDTO();
        //Fairly Easy difficulty level
        this.levels[3] = new FairlyEasyLevelDTO();
        //Somewhat Difficult difficulty level
        this.levels[4] = new SomewhatDifficultLevelDTO();
        //Difficult difficulty level
        this.levels[5] = new DifficultLevelDTO();
        //Very Difficult difficulty level
        this.levels[6] = new VeryDifficultLevelDTO();
        //Very Very Difficult difficulty level
        this.levels[7] = new VeryVeryDifficultLevelDTO();

        // Sets the 8-level count explicitly even though it matches the FeelingLevel default, so
        // the source does not rely on that default.
        for (int i = 0; i < this.levels.length; i++)
        {
        	this.levels[i].setScaleSource(SCALE_8_LEVELS_COUNT);
        }
    }
    
    /**
	 * Registers the presentation for the scale
	 * @param presentation The presentation of the scale
	 */
	public void setPresentation(String presentation) {
		this.presentation = presentation;
	}
}
