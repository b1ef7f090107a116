/*
 * Holds the working state of a PDF export and writes a single-page PDF document. PDFData bundles
 * an output stream, a position value, and lists of segments, resources, fonts and images, and its
 * inner classes model those entries. PDFPage owns its own PDFData wrapping a canvas stream.
 * constructPage copies that canvas stream into a fixed sequence of numbered objects in the target
 * stream and records each object's byte offset on the way. It then writes the cross-reference
 * table and trailer from those offsets. PDFResourceObjectList keeps each resource object both in
 * insertion order and keyed by object number.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.MemoryOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Plain container in which every list field starts empty. The setters replace a whole list rather
 * than merging into it, so a reference obtained earlier through a getter still points at the old
 * list.
 */
public class PDFData
 {
	 /**
	  * Set by both constructors and by setStream; PDFPage reads it back through getStream to size
	  * and copy the page content.
	  */
	 private MemoryOutputStream m_objStream = null;
	 /**
	  * Kept as given and only returned by getPosition; the one-argument constructor leaves it at
	  * 0.
	  */
	 private int m_intPosition = 0;
	 private PDFSegmentList m_objSegments = new PDFSegmentList();
     private PDFResourceList m_objResources = new PDFResourceList();
     private PDFFonts m_fontlist = new PDFFonts();
     private PDFImages m_imagelist = new PDFImages();
     
     public PDFData(MemoryOutputStream stream)
     {
    	 m_objStream = stream;
     }

    public PDFData(MemoryOutputStream stream, int position)
     {
        m_objStream = stream;
        m_intPosition = position;
     }

    public PDFFonts getFonts()
     {
            return m_fontlist;
     }

   
     public PDFImages getImages()
     {
            return m_imagelist;
     }

    public int getPosition()
    {
            return m_intPosition;
    }


    public PDFResourceList getResources()
    {
            return m_objResources;
    }


    public PDFSegmentList getSegments()
    {
            return m_objSegments;
    }

    public MemoryOutputStream getStream()
    {
            return m_objStream;
    }
    
    public void setFonts(PDFFonts value)
    {
            m_fontlist = value;
    }

    public void setImages(PDFImages value)
    {
            m_imagelist = value;
    }


    public void setPosition(int value)
    {
            m_intPosition = value;
    }


    public void setResources(PDFResourceList value)
    {
            m_objResources = value;
    }


    public void setSegments(PDFSegmentList value)
    {
            m_objSegments = value;
    }

    public void setStream(MemoryOutputStream value)
    {
            m_objStream = value;
    }


       /**
        * Builds a one-page PDF document. Bytes placed in getPDFData().getStream() before
        * constructPage is called become the page content stream, wrapped as object 2 with the
        * other objects written around it.
        */
       public class PDFPage
        { //
             //This program prints out a minimal PDF file.
             //

             /**
             * Page height.
             */
             private int height;

             /**
             * Top level parent catalog number.
             */
             private int catalogNumber;

             /**
             * Overall parent number.
             */
             private int parentNumber;

             /**
             * Resource Number.
             */
             private int resourceNumber;

             /**
              * Reference table position.
              */
             private int xrefPos;

             /**
             * Associated string.
             */
             private String m_string = "";

             /**
             * Number of objects stored in the PDF file.
             */
             private int object_count = 0;

             /**
             * To map each associated object with its offset from the beginning of the PDF file.
             */
             private ArrayList<String> m_offsets = new ArrayList<String>();

             /**
             * Stream to PDF file.
             */
             private MemoryOutputStream m_stream = null;

             /**
             * Canvas stream.
             */
             private MemoryOutputStream canvasstream = null;

             /**
             * PDF Data store.
             */
             private PDFData m_pdfdata = null;  

             /**
             * Page width.
             */
             private int width;  

             /**
             *  Creates an instance of PDFPage.
             *  @param stream. Stream to the PDF file.
             *  @param width. Page width.
             *  @param height. Page height.
             */
             public PDFPage(MemoryOutputStream stream, int width, int height)
             {
                //setup
                m_stream = stream;
                // The page size goes straight into the /MediaBox entry written by page(), as a box
                // from 0 0 to width height in PDF units.
                this.width = width;
                this.height = height;
                // New offsets always start empty, and the list is cleared again in
                // constructPage.
                m_offsets.clear();

                //create the stream (if necessary)
                if (canvasstream == null)
                    canvasstream = new MemoryOutputStream();

                //associate PDF data store to stream
                if (m_pdfdata == null)
                    m_pdfdata = new PDFData(canvasstream);

             }


             /**
             *  Converts an integer into a zero-padded String
             *  @param value. integer value to convert.
             *  @param length. String length.
             *  @return String. literal representation of the value.
             */
             private String LongToString(int value, int length)
             {
                // Left-pads the decimal form of value with zeros to length characters, because the
                // xref table needs fixed-width offset and generation fields; for example
                // LongToString(123, 10) gives 0000000123 and LongToString(0, 5) gives 00000.
                String result = "";
                String value_str = "";
                int i;

                // A negative value leaves value_str empty, so the result is length zeros.
                if (value >= 0)
                    value_str = Integer.toString(value);

                // If the number already has length digits or more, i is zero or negative, the loop
                // does not run and the number comes back unpadded.
                i = length - value_str.length();
                for (int j = 0; j < i; j++)
                    result = result.concat("0");

                result = result.concat(value_str);

                return result;
             }


             /**
             *  Add the offset of the object to the offset table.
             *  @param offset. Position offset.
             */
             private void addToOffsets(int offset)
             {
                // Each call appends one 10-digit entry in write order, so entry k belongs to
                // object k+1; pageXRef depends on that order to list them.
                m_offsets.add(LongToString(offset, 10));
             }


             /**
             *  Add a string to the stream (with a line feed).
             *  @param stream. Stream to the PDF file.
             *  @param line. String to add to the stream.
             */
             private void addToStream(MemoryOutputStream stream, String line)
             {
                // Every line ends with a single line feed, so an offset taken with stream.size()
                // just before a call points at the first byte of that line.
                line += '\n';

                // An IOException is caught and ignored; the caller continues and gets no signal of
                // the failure.
                try
                 {
                    // getBytes() encodes with the platform default charset, and it is the encoded
                    // byte count that stream.size() later reports.
                    stream.write(line.getBytes());
                 }
                 catch (java.io.IOException e)
                 {
                 }
             }


             /**
             *  Write a page entry to the PDF file.
             *  @param stream. Stream to the PDF file.
             */
             private void page(MemoryOutputStream stream)
             {
                // Writes the page object. It reads parentNumber and resourceNumber, so pages() and
                // pageResources() must run first, and it must follow pages() directly, whose /Kids
                // entry names parentNumber + 1 as this page.
                object_count++;
                addToOffsets(stream.size());
                addToStream(stream, Integer.toString(object_count) + " 0 obj");
                addToStream(stream, "<< /Type /Page\n /Parent " +	Integer.toString(parentNumber) + " 0 R");
                addToStream(stream, "/MediaBox [ 0 0 " + Integer.toString(width) + " " + Integer.toString(height) +	" ]");
                // The content stream is referenced as object 2 by a literal; this holds because
                // constructPage writes the info object first (1) and the content stream second
                // (2).
                addToStream(stream, "/Contents 2 0 R");
                addToStream(stream, "/Resources " + Integer.toString(resourceNumber) + " 0 R");
                addToStream(stream, ">>");
                addToStream(stream, "endobj");
            }


             /**
             *  Write the page catalog to the PDF file.
             *  @param stream. Stream to the PDF file.
             */
             private void pageCatalog(MemoryOutputStream stream)
             {
                // Saves the catalog's number for the trailer's /Root entry; /Pages points at the
                // page tree from pages(), which must already have run so parentNumber is set.
                object_count++;
                catalogNumber = object_count;
                addToOffsets(stream.size());
                addToStream(stream, Integer.toString(object_count) + " 0 obj");
                addToStream(stream, "<< /Type /Catalog");
                addToStream(stream, "/Pages " + Integer.toString(parentNumber) + " 0 R");
                addToStream(stream, ">>");
                addToStream(stream, "endobj");
            }


             /**
             * Write fonts to the PDF file.
             * @param stream. Stream to the PDF file.
             */
             private void pageFonts(MemoryOutputStream stream)
             {
             }


             /**
             *  Write the header to the PDF file.
             *  @param stream. Stream to the PDF file.
             */
             private void pageHeader(MemoryOutputStream stream)
             {
                // The header takes no object number and comes first, so the first object's offset
                // is the header's length: 9, since "%PDF-1.4" plus its line feed is 9 bytes.
                addToStream(stream, "%PDF-1.4");
             }


             /**
             * Write images to the PDF file.
             * @param stream. Stream to the PDF file.
             */
             private void pageImages(MemoryOutputStream stream)
             {
             }


             /**
             *  Write information to the PDF file.
             *  @param stream. Stream to the PDF file.
             */
             private void pageInfo(MemoryOutputStream stream)
             {
                // Object 1 when called first from constructPage, which matches the fixed /Info 1 0
                // R in the trailer.
                object_count++;
                addToOffsets(stream.getCount());
                addToStream(stream, Integer.toString(object_count) + " 0 obj");
                // Creator and Producer both carry the same localized text from Language.
                m_string = "<<\n" +
                        "/Creator (" + Language.getString("TeeChart") + ")\n" +
                        "/Producer (" + Language.getString("TeeChart") + ")\n";
                // /ModDate and /Keywords are written as empty strings and /Title is fixed.
                m_string += "/ModDate ()\n" + "/Keywords ()\n" + "/Title (TChart Export)\n" + ">>";
                addToStream(stream, m_string);
                addToStream(stream, "endobj");
            }


             /**
             * Write the resource object to the PDF file.
             * @param stream. Stream to the PDF file.
             */
             private void pageResources(MemoryOutputStream stream)
             {
                // Stores its number in resourceNumber so page() can point /Resources at it; the
                // dictionary names only the PDF, Text and ImageC procedure sets.
                object_count++;
                resourceNumber = object_count;
                addToOffsets(stream.size());
                addToStream(stream, Integer.toString(object_count) + " 0 obj");
                addToStream(stream, "<< /ProcSet [/PDF /Text /ImageC]");
                addToStream(stream, ">>");
                addToStream(stream, "endobj");
            }


             /**
             * Write the trailer to the PDF file.
             * @param stream. Stream to the PDF file.
             */
             private void pageTrailer(MemoryOutputStream stream)
             {
                // Must run after pageCatalog, because /Root uses catalogNumber.
                addToStream(stream, "trailer");
                // /Size is object_count, which pageXRef raised by one so it also counts free entry
                // 0; with the six objects from constructPage that gives 7.
                addToStream(stream, "<< /Size " + Integer.toString(object_count));
                addToStream(stream, "/Root " + Integer.toString(catalogNumber) + " 0 R");
                addToStream(stream, "/Info 1 0 R");
                addToStream(stream, ">>");
                // startxref is followed by xrefPos, the byte offset where the xref keyword starts.
                addToStream(stream, "startxref");
                addToStream(stream, Integer.toString(xrefPos));
            }


             /**
             * Write the cross reference object to the PDF file.
             * @param stream. Stream to the PDF file.
             */
             private void pageXRef(MemoryOutputStream stream)
             {
                // object_count rises here without an object being written, so the subsection
                // header and the trailer /Size count entry 0 as well: six recorded offsets plus
                // the free entry gives "0 7".
                object_count++;
                // Taken before "xref" is written, so it is the offset of the keyword itself.
                xrefPos = stream.size();
                addToStream(stream, "xref");
                addToStream(stream, "0 " + Integer.toString(object_count));
                // Entry 0 heads the free list, with generation 65535 as the PDF format sets for
                // it.
                addToStream(stream, "0000000000 65535 f");

                String stemp = "";
                // Each writer increments object_count and records its offset together, so list
                // order is object-number order; each line is the 10-digit offset, generation 00000
                // and n for in use.
                for (int i = 0; i < m_offsets.size(); i++)
                 {
                    stemp = m_offsets.get(i).toString() + " " + LongToString(0, 5) + " n";
                    addToStream(stream, stemp);
                 }

                // The trailer goes directly after the table so startxref can follow it.
                pageTrailer(stream);
            }


             /**
             * Write the page tree object.
             * @param stream. Stream to the PDF file.
             */
             private void pages(MemoryOutputStream stream)
             {
                // Page tree root with a single kid and /Count fixed at 1.
                object_count++;
                addToOffsets(stream.size());
                parentNumber = object_count;
                // The kid's number is parentNumber + 1, which is right only while page() writes
                // the very next object.
                int nextNumber = parentNumber + 1;
                addToStream(stream, Integer.toString(object_count) + " 0 obj");
                m_string = "<< /Type /Pages";
                m_string += "\n/Kids [" + Integer.toString(nextNumber) + " 0 R]\n";
                m_string += "/Count 1\n>>";
                addToStream(stream, m_string);
                addToStream(stream, "endobj");
            }


             /**
             * Writes the whole PDF document to the stream.
             * @param stream. Stream to the PDF file.
             */
             public void constructPage(MemoryOutputStream stream)
             {
                // Object numbers restart at 1 for each call, and reset() drops any earlier output.
                // Offsets are cleared here too, so a second call on the same page starts a fresh
                // xref table.
                object_count = 0;
                m_offsets.clear();
                stream.reset();

                // The call order fixes the object numbers: info 1, content 2, resources 3, page
                // tree 4, page 5, catalog 6. pageFonts and pageImages add none. page() and the
                // trailer use 1 and 2 as literals, so reordering these calls breaks the
                // references.
                pageHeader(stream);
                pageInfo(stream);
                // The content stream object is written inline here as object 2 rather than by a
                // helper.
                object_count++;
                addToOffsets(stream.size());
                addToStream(stream, Integer.toString(object_count) + " 0 obj");
                // /Length is the byte size of the canvas stream taken just before it is copied, so
                // it equals the number of bytes writeTo puts after the stream keyword.
                addToStream(stream, "<< /Length " + Integer.toString(m_pdfdata.getStream().size()) + " >>");
                addToStream(stream, "stream");

                 try
                  {                              
                    // Copies the canvas bytes as they are; an IOException here is caught and
                    // ignored.
                    m_pdfdata.getStream().writeTo(stream);
                  }catch (java.io.IOException e)
                  {
                  }                

                addToStream(stream, "endstream");
                addToStream(stream, "endobj");
                pageFonts(stream);
                pageImages(stream);
                pageResources(stream);
                pages(stream);
                page(stream);
                pageCatalog(stream);
                pageXRef(stream);
                // %%EOF closes the file after the trailer.
                addToStream(stream, "%%EOF");
             }


             /**
              * Returns the store whose stream supplies the page content; write into it before
              * calling constructPage.
              */
             public PDFData getPDFData()
             {
                return m_pdfdata;
             }


        }
       
    /**
     * Collects images as PDFImageEnumerator entries. Each enumerator reads the count before it is
     * appended, so an entry's list index is also the number in its /Im name.
     */
    public class PDFImages
     {
        ArrayList<PDFImageEnumerator> m_images = new ArrayList<PDFImageEnumerator>();

        public int add(Image image)
        {
            PDFImageEnumerator ple = new PDFImageEnumerator(this, image);
            m_images.add(ple);
            // The returned index equals the new entry's own index, e.g. 0 for the first image.
            return m_images.size() - 1;
        }


        /**
         * Compares each stored entry with the given image through equals and returns the first
         * index that matches; if none does, the image is added and its new index returned.
         */
        public int findImage(Image image)
        {
            for (int i = 0; i < this.getCount(); i++)
                if (m_images.get(i).equals(image)) return i;
            return add(image);
        }


        public PDFImageEnumerator get(int index)
        {
            return m_images.get(index);
        }


        public int getCount()
        {
            return m_images.size();
        }

     }
    
    /**
     * Holds three integers per segment: a length, an object number and a tag length; no method
     * here checks or relates them.
     */
    public class PDFSegment
    {
         private int m_intLength;
         private int m_intObjectNumber;
         private int m_intTagLength;


        public PDFSegment(int length, int objectNumber, int tagLength)
            {
                    m_intLength = length;
                    m_intObjectNumber = objectNumber;
                    m_intTagLength = tagLength;
            }
            
            public int getLength()
            {
                    return m_intLength;
            }


            public int getObjectNumber()
            {
                    return m_intObjectNumber;
            }


            public int getTagLength()
            {
                    return m_intTagLength;
            }


            public void setLength(int value)
            {
                    m_intLength = value;
            }


            public void setObjectNumber(int value)
            {
                    m_intObjectNumber = value;
            }


            public void setTagLength(int value)
            {
                    m_intTagLength = value;
            }
    }

    
    /**
     * Keeps segments in insertion order. getEnumerator returns a raw Iterator over the live list,
     * so callers cast elements to PDFSegment and a remove through it changes the list.
     */
    public class PDFSegmentList
    {
        private ArrayList<PDFSegment> m_objSegments = new ArrayList<PDFSegment>();

        public void add(int length, int objectNumber, int tagLength)
        {
            m_objSegments.add(new PDFSegment(length, objectNumber, tagLength));
        }


        public int getCount()
        {
            return m_objSegments.size();
        }


        public Iterator getEnumerator()
        {
            return m_objSegments.iterator();
        }

    }
           

    
    /**
     * Pairs an object number and a type with its own PDFResourceObjectList, which starts empty and
     * has no setter, so it is only filled through getObjects().
     */
    public class PDFResource
    {
            private int m_intObjectNumber;
            private PDFResourceObjectList m_objObjects = new PDFResourceObjectList();
            private PDFResourceType m_enmType;


            public PDFResource(int objectNumber, PDFResourceType type)
            {
                m_intObjectNumber = objectNumber;
                m_enmType = type;
            }


            public int getObjectNumber()
            {
                return m_intObjectNumber;
            }


            public PDFResourceObjectList getObjects()
            {
                return m_objObjects;
            }


            public PDFResourceType getType()
            {
                return m_enmType;
            }


            public void setObjectNumber(int value)
            {
                m_intObjectNumber = value;
            }


            public void setType(PDFResourceType value)
            {
                m_enmType = value;
            }
    }

    public class PDFResourceList
    {
            private ArrayList<PDFResource> m_objResources = new ArrayList<PDFResource>();
            
            /**
             * Returns the new resource so the caller can fill its object list; a repeated object
             * number is stored as a separate entry.
             */
            public PDFResource add(int objectNumber, PDFResourceType type)
            {
                PDFResource newResource = new PDFResource(objectNumber, type);
                m_objResources.add(newResource);
                return newResource;
            }


            public Iterator getEnumerator()
            {
                return m_objResources.iterator();
            }

     }

    
/**
 * Describes one object: its number, a position, an optional stream span and its own segment list.
 * The stream fields only carry meaning once hasStream is true.
 */
public class PDFResourceObject
    {
            private int m_intObjectNumber;
            /**
             * Set by PDFResourceObjectList.add to this object's 1-based place in that list.
             */
            private int m_intObjectOffset;
            private int m_intPosition;
            private PDFSegmentList m_objSegments = new PDFSegmentList();
            private boolean m_blnHasStream = false;
            private int m_intStreamLength;
            private int m_intStreamPosition;


            public PDFResourceObject(int objectNumber, int position)
            {
                m_intObjectNumber = objectNumber;
                m_intPosition = position;
            }


            public boolean getHasStream()
            {
                return m_blnHasStream;
            }


            public int getObjectNumber()
            {
                return m_intObjectNumber;
            }


            public int getObjectOffset()
            {
                return m_intObjectOffset;
            }


            public int getPosition()
            {
                return m_intPosition;
            }


            public PDFSegmentList getSegments()
            {
                return m_objSegments;
            }


            public int getStreamLength()
            {
                return m_intStreamLength;
            }


            public int getStreamPosition()
            {
                return m_intStreamPosition;
            }


            public void setHasStream(boolean value)
            {
                m_blnHasStream = value;
            }


            public void setObjectNumber(int value)
            {
                m_intObjectNumber = value;
            }


            public void setObjectOffset(int value)
            {
                m_intObjectOffset = value;
            }


            public void setPosition(int value)
            {
                m_intPosition = value;
            }


            public void setSegments(PDFSegmentList value)
            {
                m_objSegments = value;
            }


            /**
             * Sets both stream fields and the flag in one call, whereas setStreamPosition and
             * setStreamLength leave hasStream unchanged.
             */
            public void setStream(int position, int length)
            {
                m_blnHasStream = true;
                m_intStreamPosition = position;
                m_intStreamLength = length;
            }


            public void setStreamLength(int value)
            {
                m_intStreamLength = value;
            }


            public void setStreamPosition(int value)
            {
                m_intStreamPosition = value;
            }

     }

    
    /**
     * Keeps resource objects twice: in a list for ordered iteration and the count, and in a table
     * for lookup by object number.
     */
    public class PDFResourceObjectList
    {
        private ArrayList<PDFResourceObject> m_objSegmentsArrayList = new ArrayList<PDFResourceObject>();
        private Hashtable<Integer, PDFResourceObject> m_objSegmentsHashtable = new Hashtable<Integer, PDFResourceObject>();
        
        public PDFResourceObject add(int objectNumber, int position)
        {
            PDFResourceObject resourceObject = new PDFResourceObject(objectNumber, position);
            m_objSegmentsArrayList.add(resourceObject);
            // The offset is the list size after adding, so the first object gets 1 and the second
            // 2.
            resourceObject.setObjectOffset(m_objSegmentsArrayList.size());
            // A second object with the same number replaces the table entry, so get returns the
            // newer one, while the list keeps both and getCount counts both.
            m_objSegmentsHashtable.put(new Integer(objectNumber), resourceObject);
            return resourceObject;
        }

        
        public PDFResourceObject get(int objNum)
        {
            // Returns null when no object with that number was added.
            return m_objSegmentsHashtable.get(new Integer(objNum));
        }


        public int getCount()
        {
            return m_objSegmentsArrayList.size();
        }


        public Iterator getEnumerator()
        {
            return m_objSegmentsArrayList.iterator();
        }
      
    }  
}
