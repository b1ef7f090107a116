package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * <p>
 * You have to define the satisfaction scale levels according to this class.
 * </p>
 *
 */
public class SatisfactionScale {
	
	// =======================================================================
	// Attributes
	// =======================================================================
	private SatisfactionJudgmentDTO[] levels;

	// =======================================================================
	// Constructors
	// =======================================================================
	public SatisfactionScale() {
		// The array is always filled with five levels, so getDefaultLevel can index 0 without a
		// check.
		initializeScaleLevels();
	}
	
	
	// =======================================================================
	// Methods
	// =======================================================================
	/**
	 * <p>
	 * This method returns the default level of this scale.
	 * </p>
	 * @return SatisfactionJudgmentDTO The default level of the scale, the first one.
	 */
	public SatisfactionJudgmentDTO getDefaultLevel() {
		// The default level is the first entry, VeryDissatisfiedDTO.
		return levels[0];
	}

    /**
     * Valid positions run from 0 to 4. Any other value raises IllegalArgumentException.
     */
    public SatisfactionJudgmentDTO getFeelingLevel(int position) throws IllegalArgumentException {
        if(position>=levels.length||position<0){
            throw new IllegalArgumentException("The position is not supported by the scale !");
        }
        return levels[position];
    }

	public SatisfactionJudgmentDTO[] getLevels(){
		// This returns the internal array itself, so changes the caller makes to it affect this
		// scale.
		return levels;
	}
	
	public int getPosition(SatisfactionJudgmentDTO satisfactionJudgmentDTO)throws IllegalArgumentException {
		
		if(satisfactionJudgmentDTO == null) throw new IllegalArgumentException("The level parameter must be defined to find his position !");
		
		int position = 0;
		boolean isFound = false;

		//Searching the good position and return the scale level position found in the scale
		for(int i = 0, len = levels.length; i < len; i++){
			// Matching relies on the level classes' equals; if equals is not overridden, only the
			// same instances held in this scale will be found.
			if(levels[i].equals(satisfactionJudgmentDTO)){
				position = i;
				isFound = true;
				break;
			}
		}
		
		//If the level is unknown throws IllegalArgumentException
		if(!isFound)throw new IllegalArgumentException("Unknown satisfaction level type in borg scale !");
		
		return position;
	}
	
	/**
	 * This is public and rebuilds the array, so any references obtained earlier no longer match by
	 * identity.
	 */
	public void initializeScaleLevels(){
		//Creating the scale levels sequentially
		levels = new SatisfactionJudgmentDTO[5];
		levels[0] = new VeryDissatisfiedDTO();
		levels[1] = new DissatisfiedDTO();
		levels[2] = new LittleContentedDTO();
		levels[3] = new ContentedDTO();
		levels[4] = new VerySatisfiedDTO();
	}
}
