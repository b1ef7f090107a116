package com.soldatro.application.player.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used in order to get asset images or
 * decode raw pictures
 * 
 */
public class ImageHelper {
	
	/**
	 * Not read or written by the methods here.
	 */
	private static int pictureCount = 0;
	
	/**
	 * Get the coach default profile Picture in the assets directory
	 * @param context
	 * @return Default coach profile picture
	 * @throws IllegalArgumentException If context is not defined
	 */
	public static Bitmap getCoachDefaultProfilePicture(Context context) throws IllegalArgumentException
	{
		if(context == null)
			throw new IllegalArgumentException("Context parameter must be defined !");
		
		Bitmap picture = null;
		
		AssetManager assets = context.getAssets();
		
		try {
			// The stream is never closed. decodeStream returns null when the asset is not a
			// decodable image, so callers get null both for a missing asset and for bad data.
			InputStream is = assets.open("default_coach_profile_picture.png");
			picture = BitmapFactory.decodeStream(is);
			
		} catch (IOException e) {
			// A missing asset is only logged; the method then returns null instead of throwing.
			Log.d(ImageHelper.class.getName(), "Default coach profile picture was not found in Assets !");
		}
		
		return picture;
	}
	
	/**
	 * Creates a Bitmap picture using a ByteArray
	 * 
	 * @param rawData
	 * @return Bitmap the new bitmap created
	 */
	public static Bitmap getPicture(byte[] rawData)
	{
		// Null input throws NullPointerException on rawData.length; undecodable bytes return null.
		return BitmapFactory.decodeByteArray(rawData, 0, rawData.length);
	}
}
