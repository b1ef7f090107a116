/*
 * Maps a feeling level object to Android resource ids for display: its label string is chosen by
 * testing the object's runtime class against each known level type, while every icon getter
 * returns one fixed drawable whatever the level. One label overload takes the domain-model level
 * types, named here with full package paths; the deprecated one takes the older business-object
 * types imported above. Every public method rejects a null level with an IllegalArgumentException
 * before any lookup.
 */
package com.aldebex.soldatro.core.utils.monitoring;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.DifficultLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.FairlyEasyLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.FeelingLevel;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.SomewhatDifficultLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.UnknownDifficultyLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VeryDifficultLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VeryEasyLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VeryVeryDifficultLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.VeryVeryEasyLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;

/**
 * Gets the rendering attributes for the <code>FeelingLevelDTO</code>s (label and icon).
 */
public class DifficultyLevelRendering {
	
	/**
	 * Starts from the unknown-level label and overwrites it for each domain-model level class the
	 * argument is an instance of. The result is always a string resource id from the BorgScale
	 * set.
	 */
	public static int getResourceLabelId(FeelingLevelDTO level) throws IllegalArgumentException{
		
		if ( level == null ) {
			throw new IllegalArgumentException("The level parameter must be defined !");
		}
		
		// Fallback for any level whose class matches none of the tests below, for example a new
		// FeelingLevelDTO subtype not listed here.
		int resId = R.string.BorgScale_UnknownDifficultyLevel;
		
		// The tests are separate ifs, not an else-if chain, so all eight always run and, if an
		// object matched several, the last matching test would decide the id.
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.DifficultLevelDTO  ) {
			resId = R.string.BorgScale_DifficultLevel;
		}
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.FairlyEasyLevelDTO  ) {
			resId = R.string.BorgScale_FairlyEasyLevel;                            
		}                                                                          
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.SomewhatDifficultLevelDTO  ) {
			resId = R.string.BorgScale_SomewhatDifficultLevel;                     
		}  
		// An explicit unknown level ends with the same id as the fallback above.
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.UnknownDifficultyLevelDTO  ) {
			resId = R.string.BorgScale_UnknownDifficultyLevel;                     
		}                                                                          
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.VeryDifficultLevelDTO  ) {
			resId = R.string.BorgScale_VeryDifficultyLevel;                        
		} 
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.VeryEasyLevelDTO  ) {
			resId = R.string.BorgScale_VeryEasyLevel;                              
		}                                                                          
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.VeryVeryDifficultLevelDTO  ) {
			resId = R.string.BorgScale_VeryVeryDifficultLevel;                     
		}                                                                          
		if ( level instanceof com.soldatro.core.domain.model.monitoring.measure.VeryVeryEasyLevelDTO  ) {
			resId = R.string.BorgScale_VeryVeryEasyLevel;                          
		}
		
		return resId;
	}

	/**
	 * Same lookup, order and resource ids as the overload above, applied to the older
	 * business-object level classes instead of the domain-model ones.
	 */
	@Deprecated
	public static int getResourceLabelId(com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.FeelingLevel level) throws IllegalArgumentException{
		
		if ( level == null ) {
			throw new IllegalArgumentException("The level parameter must be defined !");
		}
		
		int resId = R.string.BorgScale_UnknownDifficultyLevel;
		
		if ( level instanceof DifficultLevelDTO  ) {
			resId = R.string.BorgScale_DifficultLevel;
		}
		if ( level instanceof FairlyEasyLevelDTO  ) {
			resId = R.string.BorgScale_FairlyEasyLevel;                            
		}                                                                          
		if ( level instanceof SomewhatDifficultLevelDTO  ) {
			resId = R.string.BorgScale_SomewhatDifficultLevel;                     
		}  
		if ( level instanceof UnknownDifficultyLevelDTO  ) {
			resId = R.string.BorgScale_UnknownDifficultyLevel;                     
		}                                                                          
		if ( level instanceof VeryDifficultLevelDTO  ) {
			resId = R.string.BorgScale_VeryDifficultyLevel;                        
		} 
		if ( level instanceof VeryEasyLevelDTO  ) {
			resId = R.string.BorgScale_VeryEasyLevel;                              
		}                                                                          
		if ( level instanceof VeryVeryDifficultLevelDTO  ) {
			resId = R.string.BorgScale_VeryVeryDifficultLevel;                     
		}                                                                          
		if ( level instanceof VeryVeryEasyLevelDTO  ) {
			resId = R.string.BorgScale_VeryVeryEasyLevel;                          
		}
		
		return resId;
	}

	/**
	 * The level is only null-checked: every non-null level gets the same difficulty icon.
	 */
	public static int getResourceIconId(FeelingLevelDTO level) throws IllegalArgumentException{
		
		if ( level == null ) {
			throw new IllegalArgumentException("The level parameter must be defined !");
		}
		
		int resId = R.drawable.difficulty_ico;
		
		return resId;
	}
	
	/**
	 * Same rule: one small icon for every non-null level.
	 */
	public static int getResourceSmallIconId(FeelingLevelDTO level) throws IllegalArgumentException{
		
		if ( level == null ) {
			throw new IllegalArgumentException("The level parameter must be defined !");
		}
		
		int resId = R.drawable.difficulty_small_ico;
		
		return resId;
	}
	
	/**
	 * One inverse icon for every non-null level.
	 */
	public static int getResourceInverseIconId(FeelingLevelDTO level) throws IllegalArgumentException{
		
		if ( level == null ) {
			throw new IllegalArgumentException("The level parameter must be defined !");
		}
		
		int resId = R.drawable.difficulty_inverse_ico;
		
		return resId;
	}

	/**
	 * One inverse small icon for every non-null level.
	 */
	public static int getResourceInverseSmallIconId(FeelingLevelDTO level) throws IllegalArgumentException{
		
		if ( level == null ) {
			throw new IllegalArgumentException("The level parameter must be defined !");
		}
		
		int resId = R.drawable.difficulty_inverse_small_ico;
		
		return resId;
	}
	
}
