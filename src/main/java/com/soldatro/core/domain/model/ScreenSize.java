package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Comparator;

/**
 * ScreenSize
 *
 * 	
 * Are the values of different screen resolution names available
 * 
 * These resolution names are used during the resource identification process to present objects in scale
 * and adapted to the screen 
 *
 */
public enum ScreenSize {
	
	
	/**
	 * The second argument sets resolution order, not declaration order, so TV sorts between NORMAL
	 * and LARGE even though it is declared last.
	 */
	SMALL("ldpi",0),
	NORMAL("mdpi",1),
	LARGE("hdpi",3),
	XLARGE("xhdpi", 4),
	XXLARGE("xxhdpi",5),
	XXXLARGE("xxxhdpi",6),
	TV("tvdpi",2);
	
	/**
	 * Build a Enumeration with a private String
	 * @param name
	 */
	private ScreenSize(String name, int order) {
		densityName=name;
		this.resolutionOrder= order;
	}
	
	private String densityName;
	
	private int resolutionOrder;
	
	/**
	 * Get identification Name by ResourceName Naming
	 * 
	 * @return the {@link #densityName}
	 */
	@JsonIgnore
	public String densityName(){
		
		return densityName;
	}


	/**
	 * Return the {@link #resolutionOrder}
	 * 
	 * @return #resolutionOrder
	 */
	@JsonIgnore
	public int resolutionOrder(){
		return resolutionOrder;
	}

	/**
	 * A Comparator of resolution order
	 */
	public static Comparator<ScreenSize> resolutionComparator = 
			new Comparator<ScreenSize>()	{	
		@Override
		public int compare(ScreenSize size, ScreenSize otherSize) {
			
			// Ordering uses resolutionOrder and not ordinal(), so the declaration order of the
			// constants does not affect sorting.
			return Integer.compare(size.resolutionOrder(), otherSize.resolutionOrder());
		}		
	};



}
