package com.talverex.teechart.imports;

import com.talverex.teechart.Chart;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TChart;
import com.talverex.teechart.TeeBase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Imports chart data from different formats
 *
*/
public final class Imports extends TeeBase {

	private static final long serialVersionUID = 1L;
	private Template template;
    private XMLImport xml;
    
	public Imports(IBaseChart chart) {
		super( chart);
	}
	
	/**
	 * The template reader is created on first request and then reused.
	 */
	public Template getTemplate() {
		if (template==null)
			template=new Template();
		return template;
	}
	
	/**
	 * The XML importer is created on first request and bound to this chart, so its data member and
	 * series node settings persist between calls.
	 */
	public XMLImport getXML() {
		if (xml==null)
			xml= new XMLImport( chart );
		return xml;
	}
	
	/**
	 * Imports chart from a template file
	 *	
	 */
	public final class Template {
		
		/**
		 * Reads a chart from a file.
		 * @param file File to read chart from.
		 * @throws IOException
		 * @throws ClassNotFoundException
		 * @throws FileNotFoundException
		 */
		public Chart fromFile(File file) throws FileNotFoundException, IOException, ClassNotFoundException {
			return fromFile(file.getPath());
		}
		
		/**
		 * Reads the chart from a file.
		 * @param file File to read chart from.
		 * @throws IOException
		 * @throws ClassNotFoundException
		 * @throws FileNotFoundException
		 */
		public Chart fromFile(String file) throws FileNotFoundException, IOException, ClassNotFoundException {
			return fromStream( new BufferedInputStream ( new FileInputStream(file)));
		}
		
		/**
		 * Reads the chart from an input stream.
		 * @param stream InputStream to read chart from.
		 * @throws IOException
		 * @throws ClassNotFoundException
		 */
		public Chart fromStream(InputStream stream) throws IOException, ClassNotFoundException {
	        
			// The stream must hold a serialized Chart; any other object fails the cast. Closing
			// the object stream in finally also closes the stream it wraps.
			ObjectInputStream in = new ObjectInputStream(stream);
	        
	        try {
	            return (Chart) in.readObject();
	        } finally {
	        	in.close();
	        }
		}
		
		public Chart fromXML(String file) throws FileNotFoundException
		{
			return fromXML(new BufferedInputStream(new FileInputStream(file)));
		}
		
		public Chart fromXML(InputStream stream)
		{
			 	Chart c=null;
			 	// Without a parent nothing is decoded and null is returned. Otherwise the decoded
			 	// chart replaces the parent's chart, which requires the parent to be a TChart.
			 	if ( chart.getParent()!=null) {
			 		c=chart.getParent().xmlDecode(stream);
			 		((TChart)chart.getParent()).setChart(c);
			 	}
			 	return c;
		}
	}
}
