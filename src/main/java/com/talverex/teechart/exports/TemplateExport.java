package com.talverex.teechart.exports;

import com.talverex.teechart.IBaseChart;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
* Provides export of <b>IBaseChart</b> as a Serialized object.
*************************************************************************************/
public final class TemplateExport {
	 private IBaseChart chart;
	 
  /*
    Create a TemplateExport object for a chart.
    @param chart. The <code>IBaseChart</code> object to export.
    */
    
	public TemplateExport(IBaseChart chart)
	{
		this.chart = chart;
	}
	
	private void prepareTransients()
	{
  	}
	
	/**
	* Writes the <b>IBaseChart</b> out to a stream.
	* <p>
	* @param stream. The <b>OutputStream</b> object.
	* @exception java.io.IOException. IO problem in writing the chart to the stream.
	    */

	public void toStream(OutputStream stream) throws IOException 
	{
		// create a new object stream 
		ObjectOutputStream  oos = new ObjectOutputStream(stream);
		
		// implement 'transient'
		prepareTransients();
		
		// serialize object
		oos.writeObject(chart);
		
		//  close
		oos.close();
	}
	
}
