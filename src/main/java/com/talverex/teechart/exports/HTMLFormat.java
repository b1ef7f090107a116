/*
 * Exports series data as an HTML table. getContent runs prepare so the flags are set, opens the
 * table, optionally adds a row of series titles and a row of column names, then appends the base
 * class rows (each wrapped in a tr by pointToString) and closes the table; the base call runs
 * prepare again. Every series takes the same block of cells in each kind of row: a label cell if
 * hasLabels, a not-mandatory cell if hasNoMandatory, the mandatory cell, then one cell per value
 * list from index 2 on. Keeping that count equal in title, header, data and padding rows keeps the
 * columns aligned.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.StringBuilder;
import com.talverex.teechart.styles.Series;

public class HTMLFormat extends DataExportFormat
{
    private String emptyCell = "<td></td>";

    public HTMLFormat(IBaseChart chart)
    {
        super(chart);
        setFileExtension("htm");
    }

    private String cellDouble(double value)
    {
        // Uses Double.toString, so 3 prints as "3.0" and 1e7 as "1.0E7".
        return "<td>" + Double.toString(value) + "</td>";
    }

    private String getPointString(int valueIndex)
    {
        StringBuilder builder = new StringBuilder(1);
        // The index cell comes first so it lines up with the Index heading and the blank title
        // cell.
        builder.append(getIncludeIndex() ? "<td>" + Integer.toString(valueIndex) + "</td>" : "");
        int i;
        if (this.series != null)
        {
            builder.append(getPointStringSeries(this.series, valueIndex));
        }
        else
        {
        	// With no assigned series, each chart series adds its block in chart order.
        	i=0;
        	while (i<chart.getSeriesCount()) 
            {
                builder.append(this.getPointStringSeries(this.chart.getSeries(i), valueIndex));
                i++;
            }
        }
          return builder.toString();
    }

    private String getPointStringSeries(Series series, int valueIndex)
    {
        StringBuilder builder = new StringBuilder("");
        // Row past the end of this series, e.g. row 4 of a 3-point series since 2 < 4; the padding
        // below emits exactly as many cells as the data branch would.
        if (series.getCount() - 1 < valueIndex)
        {
            // Series has fewer points: fill the row with empty cells
            if (this.hasLabels)
                builder.append(this.emptyCell);
            if (this.hasNoMandatory)
                builder.append(this.emptyCell);
            builder.append(this.emptyCell);
            for (int i = 2; i < series.getValuesLists().size(); i++)
            {
                builder.append(this.emptyCell);
            }
        }
        else
        {
            if (this.hasLabels)
                builder.append("<td>" + series.getLabels().getString(valueIndex) + "</td>");
            if (this.hasNoMandatory)
                builder.append(cellDouble(series.getNotMandatory().getValue(valueIndex)));
            builder.append(cellDouble(series.getMandatory().getValue(valueIndex)));
            // The loop starts at 2 like the header and padding loops, so each extra value list
            // gets one cell in every kind of row.
            for (int j = 2; j < series.getValuesLists().size(); j++)
            {
                builder.append(cellDouble(series.getValueList(j).getValue(valueIndex)));
            }
        }
        return builder.toString();
    }

    private String header()
    {
        StringBuilder builder = new StringBuilder("<tr>");
        if (getIncludeIndex())
            builder.append("<td>" + Language.getString("Index") + "</td>");
        int i;
        if (this.series != null)
        {
            builder.append(headerSeries(this.series));
        }
        else
        {
        	i=0;
        	while (i<this.chart.getSeriesCount())
            {
            	builder.append(this.headerSeries(this.chart.getSeries(i)));
                i++;
            }
        }
        builder.append("</tr>");
        return builder.toString();
    }

    private String headerSeries(Series series)
    {
        StringBuilder builder = new StringBuilder(1);
        if (this.hasLabels)
            builder.append("<td>" + Language.getString("Text") + "</td>");
        if (this.hasNoMandatory)
            builder.append("<td>" + series.getNotMandatory().getName() + "</td>");
        builder.append("<td>" + series.getMandatory().getName() + "</td>");
        for (int i = 2; i < series.getValuesLists().size(); i++)
        {
            builder.append("<td>" + series.getValueList(i).getName() + "</td>");
        }
        return builder.toString();
    }

    private String headerSeriesTitle(Series series)
    {
        // The title goes in the first cell of the series block: the label cell, else the
        // not-mandatory cell, else the mandatory cell. With labels and X values the block reads
        // name, blank, blank, then one blank per extra list.
        StringBuilder builder = new StringBuilder(1);
        if (this.hasLabels)
            builder.append("<td>" + series.toString() + "</td>");
        if (this.hasNoMandatory)
            builder.append(this.hasLabels ? "<td></td>" : "<td>" + series.toString() + "</td>");
        if ((!this.hasLabels) && (!this.hasNoMandatory))
            builder.append("<td>" + series.toString() + "</td>");
        else
            builder.append("<td></td>");
        for (int i = 2; i < series.getValuesLists().size(); i++)
        {
            builder.append("<td></td>");
        }
        return builder.toString();
    }

    private String titleHeader()
    {
        StringBuilder builder = new StringBuilder("<tr>");
        // A blank cell stands above the index column so titles stay over their own blocks.
        if (getIncludeIndex())
            builder.append("<td></td>");
        int i;
        if (this.series != null)
        {
            builder.append(headerSeriesTitle(this.series));
        }
        else
        {
        	i=0;
        	while (i<this.chart.getSeriesCount()) 
            {
                builder.append(headerSeriesTitle(this.chart.getSeries(i)));
            	i++;
            }
        }
        builder.append("</tr>");
        return builder.toString();
    }

    protected String getContent()
    {
        prepare();
        StringBuilder builder = new StringBuilder(1);
        builder.append("<table border=\"1\">" + getTextLineSeparator());
        if (getIncludeSeriesTitle())
            builder.append(this.titleHeader() + getTextLineSeparator());
        if (getIncludeHeader())
            builder.append(this.header() + getTextLineSeparator());
        builder.append(super.getContent() + "</table>");
        return builder.toString();
    }

    public String getFilterFiles()
    {
        // Returns the localized string keyed "HTMLFilter".
        return Language.getString("HTMLFilter");
    }

    protected String pointToString(int valueIndex)
    {
        return "<tr>" + getPointString(valueIndex) + "</tr>";
    }
}
