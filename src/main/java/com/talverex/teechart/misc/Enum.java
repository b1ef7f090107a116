/*
 * Base for enumeration constants held in public static final fields of a subclass. Serialization
 * writes only the constant's field name, and readResolve swaps the object read for the existing
 * constant, so identity comparisons still hold after deserialization.
 */
package com.talverex.teechart.misc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Enumeration. 
 */
public abstract class Enum implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	private transient String name; // serialized
	
	private transient int value;
	
	public Enum(){}
	
	public Enum(int i)
	{
		this();
		
		value = i;
	}
	
	private String getName()
	{
		// Scans the runtime class's own fields for the public static final one holding this very
		// instance and returns its name. It returns an empty string if none does or access fails.
		Field[] fs = getClass().getDeclaredFields();
		
		for (int i = 0; i < fs.length; i++ ) {
			
			final int mod = fs[i].getModifiers();
		      
			if ( Modifier.isStatic (mod) && Modifier.isFinal (mod) && Modifier.isPublic (mod)) {

				String s = "";
				
				try {
					
					if (this == fs[i].get(null)) {
						s = fs[i].getName();
						return s;
					}
				} catch (IllegalAccessException e) {
					return s;
				} catch (IllegalArgumentException e) {
					return s;
				}
			}
		}
		
		return "";
	}
	
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		name = (String)ois.readObject();
	}
		
	private void writeObject(ObjectOutputStream oos)
		throws IOException	
	{
		oos.writeObject(getName());	
	}	
	
	public int getValue() {
		return value;
	}
	
	protected Object readResolve() throws NoSuchFieldException, IllegalAccessException
	{
		return getClass().getField(name).get(null);
	}
}
