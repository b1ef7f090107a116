package com.talverex.teechart.misc;

import com.talverex.teechart.Dimension;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.Image;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

/**
 * Convenience methods for Image objects.
 */
public class ImageUtils {

  public static Image getImage(InputStream is) {
    return new Image(is);
  }

  public static Image getImage(String filename) {
    return new Image(filename);
  }

  /** Not supported; returns null.  */
  public static Image getImage(URL url) {
    // Always returns null, since the two-argument overload returns null.
    return getImage(url, null);
  }

  /**
   * Not supported; returns null.
   */
  public static com.talverex.teechart.drawing.Image getImage(URL url, Object tracker) {
    return null;
  }

  /**
   * Does nothing.
   */
  public static void measureImageString(Dimension size, IBaseChart chart, ChartFont font,
      String text) {}

  /**
   * To read the image data from the obj stream.
   * @param  stream Object input stream. 
   * @param  parent Base chart. 
   * @return the image read, or null when none was written.
   */
  public static com.talverex.teechart.drawing.Image readImage(ObjectInputStream stream, Object parent) {

    // Reads the flag written by writeImage. If reading it fails, the error is printed and null is
    // returned without reading image data.
    boolean read = false;

    try {
      read = stream.readBoolean();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // Must mirror writeImage: a boolean flag, then the image data only when the flag is true.
    return read ? ImageUtils.getImage(stream) : null;
  }

  public static com.talverex.teechart.drawing.Image toImage(Image image) {
    return image;
  }

  /**
   * To write the image data into the obj stream.
   * @param  stream Object output stream. 
   * @param  image Image to be written. 
   */
  public static void writeImage(ObjectOutputStream stream, Image image) {	   
	    	    
    // IO errors are printed and swallowed, so a failed write can leave the stream partly written.
    try {

      if (image == null)
        stream.writeBoolean(false);
      else {
        stream.writeBoolean(true);        
        image.save(stream);
      }

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
