package com.talverex.teechart.exports;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

/** 
* The XMLFormat class allows exporting Series data or Series points to XML text format.
* XMLFormat is a descendent of {@link DataExportFormat}, and offers the option to save the series or series points to an XML formatted text file.
* The format of the file is:
* <br><PRE><B><code style="color:blue;">&lt;chart&gt;
*  &lt;series title="Series1" type="Line"&gt;
*  &lt;points count="5"&gt;
*  &lt;point x="0.0" y="5.7"/&gt;
*  &lt;point x="1.0" y="2.3"/&gt;
*  &lt;point x="2.0" y="3.1"/&gt;
*  &lt;point x="3.0" y="6.0"/&gt;
*  &lt;point x="4.0" y="4.1"/&gt;
*  &lt;/points&gt;
*  &lt;/series&gt;
*  &lt;/chart&gt;</code></B></PRE><br>
*/
public class XMLFormat extends DataExportFormat {
	public XMLFormat(IBaseChart aChart) {
		super(aChart);
		setFileExtension("xml");
	}
	
	/**
	 * Returns the string containing the series data stored in XML format.
	 * @return The string with data stored in XML format.
	 */	
	private String XMLSeries(Series tmpSeries) {
		// The type attribute is the simple class name, taken after the last dot of
		// Class.toString(); the count attribute repeats getCount() so readers can size the point
		// list.
		return "<series title=\"" + escapeXml(tmpSeries.toString()) + "\" type=\"" + 
				tmpSeries.getClass().toString().substring(tmpSeries.getClass().toString().lastIndexOf(".")+1) + "\">" + getTextLineSeparator() +
				"<points count=\""+Integer.toString(tmpSeries.getCount()) + "\">" + getTextLineSeparator() +
				seriesPoints(tmpSeries) + "</points>" + getTextLineSeparator()+
				"</series>"+ getTextLineSeparator() + getTextLineSeparator();		
		
	}	
	
	/**
	 * Emits one attribute named after the value list, e.g. ` y="5.7"` for a list named "y".
	 */
	private String get(ValueList list, int index) {
		return " " + list.getName() + "=\"" + Double.toString(list.getValue(index)) + "\"";
	}
	
	private static String escapeXml(String s) {
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	private String getPointString(int index, Series tmpSeries) {
		com.talverex.teechart.misc.StringBuilder builder=new com.talverex.teechart.misc.StringBuilder(1);
		// The index attribute has no leading space, so every later attribute must start with one.
		builder.append(getIncludeIndex()? "index=\""+Integer.toString(index)+"\"":"");
		
		if (hasLabels)
			builder.append(" text=\""+escapeXml(tmpSeries.getLabels().getString(index))+"\"");
		
		if (hasNoMandatory)
			builder.append(get(tmpSeries.getNotMandatory(), index));
		// Value lists 0 and 1 are written here as the not-mandatory and mandatory lists, which is
		// why the loop below starts at 2.
		builder.append(get(tmpSeries.getMandatory(), index));
		
		for (int t=2;t<tmpSeries.getValuesLists().size();t++)
			builder.append(get(tmpSeries.getValueList(t), index));
		
		return builder.toString();		
	}
	
	
	private String seriesPoints(Series tmpSeries) {
		com.talverex.teechart.misc.StringBuilder builder=new com.talverex.teechart.misc.StringBuilder(1);
		String tmpPoint;
		int index=0;
		// The guard keeps the do-while from reading index 0 of an empty series.
		if (tmpSeries.getCount()>0) {
			do {
				tmpPoint = "<point " + getPointString(index,tmpSeries)+ "/>" + getTextLineSeparator(); 
				builder.append(tmpPoint);
				index++;
			} while (index < tmpSeries.getCount());
		}	
		return builder.toString();		
	}
	
	/**
	 * Saves the data of the XMLFormat series or the series in the chart to a string formated in XML.
	 * @return <code>String</code> The string containing the XML format data.
	 */
	protected String getContent() {	
		String tmp;
		int index;	
		
		// prepare() must run first because it sets the series, hasLabels and hasNoMandatory fields
		// read while writing points.
		prepare();
		com.talverex.teechart.misc.StringBuilder builder=new com.talverex.teechart.misc.StringBuilder(1);
		// A single chosen series is written without the enclosing chart element.
		if (series != null) 
			builder.append(XMLSeries(series));
		else {
			builder.append("<chart>" + getTextLineSeparator());
			for (index = 0; index < chart.getSeriesCount(); index++) {
				tmp = XMLSeries(chart.getSeries(index));
				builder.append(tmp);
			}
			builder.append("</chart>");
		}	
		return builder.toString();
	}
	
	/**
	 * Returns the XML Filter File suffix.
	 */
	public String getFilterFiles() {		
		return Language.getString("XMLFilter");			
	}
	
	/**
	 * Points are written by getPointString instead, so the per-point text hook yields nothing.
	 */
	@Override
	protected String pointToString(int index) {
		return "";
	}
}
