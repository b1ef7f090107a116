package com.talverex.teechart.exports;

import com.talverex.teechart.drawing.ChartFont;

import java.util.Iterator;

/**
 * Wraps one font entry: its PDF name and its /F index. It also iterates over all entries of its
 * PDFFonts.
 */
public class PDFFontEnumerator  implements Iterator
       {
           private int position = -1;    // initially before the first element
           private PDFFonts fonts;
           private String m_fontname;
           private int m_index;

           /**
           * Creates an instance of PDFFontEnumerator.
           * @param f. The enclosing PDFFonts.
            * @param font. The ChartFont in question.
           */
           public PDFFontEnumerator(PDFFonts f, ChartFont font)
           {
                fonts = f;
                m_fontname = getPDFFontName(font);
                // The index is the list size before this enumerator is added, so it equals the
                // position add() returns.
                m_index = f.getCount();
           }


           /**
           * Returns the name from a PDF Font. 
           * @param font. The ChartFont in question.
           * @returns The font name with its style appended and spaces removed. If the system font is "FontA" and it has attributes Bold and Italic, the name becomes "FontA,BoldItalic".
           */
           static String getPDFFontName(ChartFont font)
           {
                String fontname = font.getName();

                // Adds at most one style suffix. A plain font keeps its bare name.
                if ( font.getBold() && !font.getItalic() )
                    fontname += ",Bold";
                else if ( font.getItalic() && !font.getBold() )
                    fontname += ",Italic";
                else if ( font.getBold() && font.getItalic() )
                    fontname += ",BoldItalic";

                // Spaces are removed because PDF names cannot contain them. For example, "Times
                // New Roman" with bold becomes "TimesNewRoman,Bold".
                return fontname.replaceAll(" ", "");
            }


            public Object getCurrent()
            {
                return fonts.m_fonts.get(position);
            }


            /**
            * Returns the name of the font as used in the dictionary of a PDF document.
            * @returns The name of the font as used in the dictionary of a PDF document
            * (e.g. /F1).
            */
            public String getDictFontName()
            {
                return "/F" + Integer.toString(m_index);
            }


            /**
            * Returns the PDF font name.
            * @returns The font name with its style suffix (e.g. Arial,Bold).
            */
            public String getPDFFontName()
            {
                return m_fontname;
            }


            public boolean hasNext()
            {
                return position + 1 < fonts.m_fonts.size();
            }


            /**
             * Returns null at the end instead of throwing NoSuchElementException, which differs
             * from the Iterator contract.
             */
            public Object next()
            {
                 if (hasNext())
                         position ++;
                 else return null;
                 return getCurrent();
             }


             /**
              * Does nothing, so removal through the iterator has no effect.
              */
             public void remove() 
             {
             }


             public void reset()
            {
                position = -1;
            }
        }
