/*
 * Turns chart series into delimited text: an optional title line, an optional header line, then
 * the inherited content, for which pointToString formats one point across the selected series.
 * Each series contributes a run of columns: label, non-mandatory value, mandatory value, then
 * every further value list. The title, header and row builders emit the same run, so the columns
 * line up.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

/**
* Implements export of chart series points to text in tab separated form or with a user defined delimiter
* (see the public <code>textDelimiter</code> field).
************************************************************************************************************/
public class TextFormat extends DataExportFormat {
	/**
	 * Public and read on every call, so changing it after construction changes the next export.
	 */
	public String textDelimiter = Language.getString("TabDelimiter");

 /*
    Create a TextFormat exporter object for a Chart.
    @param chart. The Chart component to export.
 */
    public TextFormat(IBaseChart chart) {
		super(chart);
		this.setFileExtension("txt");
	}
	
    private String add(String value, String Lines)
	{
		return Lines+textDelimiter+value;
	}
	
    /**
     * Each add puts the delimiter before its value, so the leading one is stripped at the end.
     * With labels on, no non-mandatory list, two lists and N=1, "Lbl" then 5.0 gives "Lbl" +
     * delimiter + "5.0".
     */
    private String doSeries(int N, Series ValuesSeries)
	{
    	String result="";
    	
		if (hasLabels)
		  if (ValuesSeries.getCount()>N)
		     result=add(ValuesSeries.getLabels().getString(N), result);
		  else
		  	result=add("", result);
		
		if (hasNoMandatory)
			if (ValuesSeries.getCount()>N)
				result=add(Double.toString(ValuesSeries.getNotMandatory().getValue(N)), result);
			else
				result=add("",result);
		
		if (ValuesSeries.getCount()>N)
    		result=add(Double.toString(ValuesSeries.getMandatory().getValue(N)), result);
        else
      		result=add("",result);
		
		// Value lists from index 2 on become extra columns. A series with fewer points than N+1
		// still gets one empty cell per column, keeping rows the same width.
		for (int t=2;t<ValuesSeries.getValuesLists().size();t++)
		  if (ValuesSeries.getCount()>N)
			result=result+textDelimiter+Double.toString(ValuesSeries.getValueList(t).getValue(N));
		  else
			result=result+textDelimiter;	
		
		if (result.startsWith(textDelimiter)) return result.replaceFirst(textDelimiter,"");
		else return result;
	}
	
	private String headerSeries(Series ValuesSeries)
	{
		String result = "";
		
		if (hasLabels)
		    result+=Language.getString("Text")+textDelimiter;
 	
		if (hasNoMandatory)
			result+=ValuesSeries.getNotMandatory().getName()+textDelimiter;

		result+=ValuesSeries.getMandatory().getName();

		for (int t=2;t<ValuesSeries.getValuesLists().size();t++)
			result+=textDelimiter+ValuesSeries.getValueList(t).getName();
		
		return result;
	}
	
	/**
	 * Puts the series name above its first column and emits one delimiter per column. With labels
	 * and a non-mandatory list this gives the name followed by three delimiters, so each block
	 * ends with one.
	 */
	private String headerSeriesTitle(Series ValuesSeries)
	{
		String result = "";
		
		if (hasLabels)
		    result+=ValuesSeries.toString()+textDelimiter;
 		
		if (hasNoMandatory)
   			result+=(hasLabels ? "" : ValuesSeries.toString())+textDelimiter;

		if ((!hasLabels) && (!hasNoMandatory))
			result+=ValuesSeries.toString()+textDelimiter;
		else
			result+=textDelimiter;

		for (int t=2;t<ValuesSeries.getValuesLists().size();t++)
			result+=textDelimiter;
		
		return result;
	}
	
	@Override
	protected String getContent()
	{
		// The header builders below read the inherited hasLabels, hasNoMandatory and series
		// fields, so they run only after prepare().
		prepare();

		String result="";

		if (this.getIncludeSeriesTitle())
			result+=headerTitle()+this.getTextLineSeparator();

		if (this.getIncludeHeader())
			result+=header()+this.getTextLineSeparator();

		return result+super.getContent()+this.getTextLineSeparator();
	}
	
	private String header()
	{
		String result="";
		
		if (this.getIncludeIndex())
		  result+=Language.getString("Index");

		if (!result.equals("")) result+=textDelimiter;

		if (series!=null) 
			result+=headerSeries(series); 
		else  	
		    if (chart.getSeriesCount()>0)
		        {
		    		result+=headerSeries(chart.getSeries(0));

		    		for (int n=1;n<chart.getSeriesCount();n++)
		    			result+=textDelimiter+headerSeries(chart.getSeries(n));
		        }
		
		return result;
	}
	
	private String headerTitle()
	{
		String result="";
		
		if (this.getIncludeIndex())
			result+=textDelimiter;

		if (series!=null)
		  result+=headerSeriesTitle(series);
		else
			for (int n=0;n<chart.getSeriesCount();n++)
				result+=headerSeriesTitle(chart.getSeries(n));

		// Drops the last character, the end of the trailing delimiter left by the final series
		// block.
		return result.substring(0,result.length()-1);
	}
	
	@Override
	public String getFilterFiles()
	{
		return Language.getString("TextFilter");
	}
	
	@Override
	protected String pointToString(int index) 
	{
		String result;

		if (this.getIncludeIndex())
			result=Integer.toString(index);
		else
			result="";
			
		if (series!=null)
			result+=textDelimiter+doSeries(index, series);
		else
			for (int n=0;n<chart.getSeriesCount();n++)
				result+=textDelimiter+doSeries(index, chart.getSeries(n));

		// With the index column off, the first series cell leaves a leading delimiter, removed
		// here.
		if (result.startsWith(textDelimiter))
			return result.replaceFirst(textDelimiter, "");
		else 
			return result;
	}
}
