/*
 * Splits a full name at single spaces into a two-element array of first token and remaining
 * tokens; null or empty input returns two empty strings.
 */
package com.aldebex.soldatro.core.business;

public class ContactNameHelper {



	public String[] getNames(String completeName){
		
		String[] names = new String[]{"",""};
		
		if(completeName == null || completeName.equals(""))
			return names;
		
		String[] splittedCompleteName = completeName.split(" ");
		
		// Reached for input made only of spaces, such as " ", which split turns into an empty
		// array.
		if(splittedCompleteName == null || splittedCompleteName.length <= 0)
			return names;
			
		
		if(splittedCompleteName.length == 1){
			names[0] = splittedCompleteName[0];
		}
		else{
			String firstName = splittedCompleteName[0];
			
			StringBuffer sb = new StringBuffer();
			
			int splittedCompleteNameLength = splittedCompleteName.length;
			
			// Tokens are joined without a separator, so "Jean Paul Martin" gives "Jean" and
			// "PaulMartin".
			for(int i = 1 ; i < splittedCompleteNameLength; i++){
				
				sb.append(splittedCompleteName[i]);
				
			}
			
			String lastName = sb.toString();
			
			names[0] = firstName;
			names[1] = lastName;
		}
		
		return names;
	}
}
