package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * Abstract class to define a measurements level. Some physical states can
 * be assigned to a measurement level after the body information read stage.
 * The domain Instances of this class are Bean objects. They are used as
 * pattern solutions for the weight related levels structure to better describe
 * the logic relative to the body measurements attributes configuration.
 *
 */
public abstract class WeightLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String colorHexValue;
	private int value;

	/**@return the hex value of the color corresponding to the level
	 */
	public abstract String getHexColorValue();
	
	/**
	 * @return the integer value of tha associated color and level
	 */
	public abstract int getColorValue();

	/**@return the resource ID of the color of the level
	 */
	public abstract int getResourceColorId();
	
	/**@return the resource ID of the icon associated to the level*/
	public abstract int getResourceIconId();
	
	/**@return the resource ID of the level label*/	
	public abstract int getResourceLabelId();
	 
	/**@return the resource ID of the level label color	 */
	public abstract int getResourceLabelColorId();

    /**
     * @return the lower body mass index value that defines a person in this
     * weight level !
     */
    public abstract double getBodyMassIndexLowValue();

    /**
     * @return the higher body mass index value that defines a person in this
     * weight level !
     */
    public abstract double getBodyMassIndexHighValue();



    /**@return integer value associated to the level if the level is defined by numbers */	 
	public int getValue() {
		return value;
	}
	
	
	/**
	 * Two levels are equal when their integer values match, whatever their concrete subclass. The
	 * color hex value plays no part, and comparing with null gives false.
	 */
	@Override
	public boolean equals(Object object) {
		boolean isEqual = true;
		if (object != this)
			{
				if (object instanceof WeightLevel)
				{
				WeightLevel levelObject = (WeightLevel) object;
				if (levelObject.getValue() != this.getValue())
					isEqual = false;
				}
				else
					isEqual = false;
			}
		return isEqual;
	}
	
	
	/**@return String HEX value corresponding to the level 
	 * defined as the color value**/
	protected String getColorHexValue() {
		return colorHexValue;
	}
	/**@param colorHexValue String HEX value corresponding to the color level
	 * attribute value;
	 */
	protected void setColorHexValue(String colorHexValue) {
		this.colorHexValue = colorHexValue;
	}
	
	/**@param value the integer value defined as the level
	 */
	public void setValue(int value) {
		this.value = value;
	}
	
	@Override
	public String toString()
	{
	 // Prints only the decimal level value, so different levels that share a value print the same.
	 return new String(Integer.toString(value));	
	}
}
