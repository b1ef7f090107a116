/*
 * Loads the Helvetica Neue font files bundled in the app assets as Typeface objects, one getter
 * per weight or style. Each getter checks the context first, then reads its font path field
 * through Typeface.createFromAsset. Any failure is rethrown as IllegalArgumentException, which
 * drops the original cause. Each call loads the file again; nothing is cached here.
 */
package com.soldatro.application.player.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypeFaceHelper
{

	// Font paths
	private static String boldFontPath = "fonts/HelveticaNeueLTStd-Bd.otf";
	private static String boldItalicFontPath = "fonts/HelveticaNeueLTStd-BdIt.otf";
	private static String italicFontPath = "fonts/HelveticaNeueLTStd-It.otf";
	private static String romanFontPath = "fonts/HelveticaNeueLTStd-Roman.otf";
	private static String thinFontPath = "fonts/HelveticaNeueLTStd-Th.otf";
	private static String thinItalicFontPath = "fonts/HelveticaNeueLTStd-ThIt.otf";

	/**
	 * Throws IllegalArgumentException for a null context or when the bold asset cannot be loaded.
	 */
	public static Typeface getHelveticaNeueBold(Context aContext) throws IllegalArgumentException
	{
		Typeface lResult = null;
		if(aContext == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined to load font !");
		}
		// Catching Exception covers a missing or unreadable asset; the message does not say which
		// file failed.
		try
		{
			lResult = Typeface.createFromAsset(aContext.getAssets(), boldFontPath);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("Unknown font !");
		}
		return lResult;
	}

	/**
	 * Same checks and failure handling as the bold getter, reading the bold italic file.
	 */
	public static Typeface getHelveticaNeueBoldItalic(Context aContext) throws IllegalArgumentException
	{
		Typeface lResult = null;
		if(aContext == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined to load font !");
		}
		try
		{
			lResult = Typeface.createFromAsset(aContext.getAssets(), boldItalicFontPath);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("Unknown font !");
		}
		return lResult;
	}

	/**
	 * Loads the roman weight file, the regular face of this set.
	 */
	public static Typeface getHelveticaNeueStandard(Context aContext) throws IllegalArgumentException
	{
		Typeface lResult = null;
		if(aContext == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined to load font !");
		}
		try
		{
			lResult = Typeface.createFromAsset(aContext.getAssets(), romanFontPath);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("Unknown font !");
		}
		return lResult;
	}

	/**
	 * Loads the thin weight file, with the same checks and failure handling as the bold getter.
	 */
	public static Typeface getHelveticaNeueThin(Context aContext) throws IllegalArgumentException
	{
		Typeface lResult = null;
		if(aContext == null)
		{
			throw new IllegalArgumentException("The context parameter must be defined to load font !");
		}
		try
		{
			lResult = Typeface.createFromAsset(aContext.getAssets(), thinFontPath);
		}
		catch(Exception e)
		{
			throw new IllegalArgumentException("Unknown font !");
		}
		return lResult;
	}

}
