/*
 * Describes one image in a PDFImages list and also iterates that list. The constructor records the
 * list's count before the entry is appended, so the stored index matches what PDFImages.add
 * returns and gives names such as /Im0 and /Im1. Width and height are read from the image once and
 * kept.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.drawing.Image;

import java.util.ArrayList;
import java.util.Iterator;

public class PDFImageEnumerator  implements Iterator
 {
               public ArrayList offsets = new ArrayList();
               /**
                * Starts before the first entry. next() moves forward and returns the entry there,
                * or null once the end is reached rather than throwing, and reset() rewinds to -1.
                */
               private int position = -1;
               private PDFData.PDFImages images;
               private int m_index;

               private int m_width;
               private int m_height;
              
              /*
              * Creates an instance of <code> PDFImageEnumerator </code>.
              @param list. The PDFImages.
              @param image. The Image in question.
               */
                public PDFImageEnumerator(PDFData.PDFImages list, Image image)
                 {
                        images = list;
                        m_index = list.getCount();
                        m_width = image.getWidth(null);
                        m_height = image.getHeight(null);
                 }

                public Object getCurrent()
                 {
                    return images.m_images.get(position);
                 }


                 public int getImageHeight()
                    {
                        return m_height;
                    }


                    public String getImageName()
                    {
                        return "/Im" + Integer.toString(m_index);
                    }


                    public int getImageWidth()
                    {
                        return m_width;
                    }
                

                
                public boolean hasNext() 
                {
                    return position + 1 < images.m_images.size();
                }

                public Object next() 
                 {
                    if (hasNext())
                            position++;
                    else return null;
                    return getCurrent();
                  }
                
                /**
                 * Does nothing, so entries cannot be dropped through this iterator.
                 */
                public void remove() 
                 {
                 }
                
                public void reset() 
                 {
                    position = -1;
                 }
              }
