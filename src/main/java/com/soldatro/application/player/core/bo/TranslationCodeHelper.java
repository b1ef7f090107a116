/*
 * Turns a translation code, or a bare resource name, into the matching string from the app's
 * resources. It returns null when no string can be found.
 */
package com.soldatro.application.player.core.bo;

import android.content.Context;

import com.soldatro.application.player.R;
import com.soldatro.core.domain.model.TranslatingCode;

public class TranslationCodeHelper {
	private Context context;
	public TranslationCodeHelper(Context context) throws IllegalArgumentException{
		
		if(context == null){
			throw new IllegalArgumentException("The context parameter must be defined !");
		}
		this.context = context;
	}
	public String getTranslatedValue(TranslatingCode translationCode){
		String translatedValue = null;
		
		// A null translationCode throws NullPointerException here, before any lookup.
		String resourceNameCode = translationCode.getResourceNameCode();
		translatedValue = getTranslatedValueFromResourceNameCode(resourceNameCode);
		
		return translatedValue;
	}
	
	public String getTranslatedValueFromResourceNameCode(String resourceNameCode){
		String translatedValue = null;
		
		// The name is looked up under the R class package, not the context package. An unknown
		// name yields 0, so the method returns null.
		int resourceIdentifier = context.getResources().getIdentifier(resourceNameCode, "string", R.class.getPackage().getName());
		
		if(resourceIdentifier > 0){
			try{
				translatedValue = context.getResources().getString(resourceIdentifier);
			}
			catch(Exception ex){
				
			}
		}
		
		return translatedValue;
	}
}
