/*
 * Keeps the fonts used by a PDF export as PDFFontEnumerator entries, one per distinct PDF font
 * name, so each list index is also the /F number in that font's dictionary name.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.drawing.ChartFont;

import java.util.ArrayList;
import java.util.Iterator;

public class PDFFonts
      {
            ArrayList m_fonts = new ArrayList();
            public PDFFonts()
            {}


            public int add(ChartFont font)
            {
                PDFFontEnumerator ple = new PDFFontEnumerator(this, font);
                m_fonts.add(ple);
                return m_fonts.size() - 1;
            }

            /**
             * Matches on the style-qualified name with spaces removed, ignoring size and colour; a
             * second bold Arial returns the first one's index.
             */
            public int findFont(ChartFont font)
            {
                String pdfname = PDFFontEnumerator.getPDFFontName(font);
                for ( int i =0; i < this.getCount(); i++ )
                 {
                    if ( get(i).getPDFFontName().equals(pdfname) )
                            return i;
                 }
                return add(font);
            }


            public PDFFontEnumerator get(int index)
            {
                return (PDFFontEnumerator)m_fonts.get(index);
            }


            public int getCount()
            {
                return m_fonts.size();
            }


           public Iterator getEnumerator()
           {
                return m_fonts.iterator();
           }

        }
