/*
 * Formatting helpers: some pass their arguments to MessageFormat, others join values with spaces,
 * and split cuts a string at a delimiter.
 */
package com.talverex.teechart.misc;

import java.text.MessageFormat;
import java.util.ArrayList;

/** @exclude */
public class StringFormat {
		
	public static String format (String s, String v){
		return MessageFormat.format(s, v);
	}
	
	public static String format (String format, String value, double v, String s2){
		return value + " " + Double.toString(v);
	}	
	
	public static String format (String format, Object[] args){
		return MessageFormat.format(format, args);
	}
	
	public static String format2 (String format, double v1, double v2){
		return  (format + " " + Double.toString(v1)+ " " + Double.toString(v2));
	}
	
	/**
	 * Integers are passed as strings so MessageFormat inserts them without number grouping, e.g.
	 * 1000 stays "1000".
	 */
	public static String format2 (String format, int v1, int v2){
		return format(format, new Object [] {Integer.toString(v1), Integer.toString(v2)});
	}
	
	public static String[] split(String str, String delimiter){
        
		ArrayList array = new ArrayList();
       
        int pos;
        do {
        	
        	pos = str.indexOf(delimiter);
        	if (pos != -1){ 
        		String tmp = str.substring(0, pos);
        		array.add(tmp);
        		str = str.substring(pos+1);
        	}  	
          
        } while (pos != -1);
        
        
        // A trailing empty piece is dropped, but empty pieces before it are kept: "a,,b," split on
        // "," gives a, an empty string, b.
        if (str.length()>0) 
        	  array.add(str); 

		String[] result = new String[array.size()];
		result = (String[])array.toArray(result);
        
        return result;
	}
}
