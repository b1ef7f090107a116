/*
 * Base for text exports of series data. getContent runs prepare, then builds one row per point
 * index from 0 up to the largest series count, asking the subclass's pointToString for each row
 * and ending every row with textLineSeparator. prepare picks one reference series (the assigned
 * series, or else the first non-empty one in the chart) and sets the has* flags from it.
 * Subclasses read those flags while formatting, so prepare must run before any row is built. The
 * result goes to the clipboard through the chart's parent or to a file.
 */
package com.talverex.teechart.exports;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public abstract class DataExportFormat
{
    /**
     * The has* flags are filled by prepare from the reference series and then apply to every
     * series in the export.
     */
    protected boolean hasColors;
    protected boolean hasLabels;
    protected boolean hasMarkPositions;
    protected boolean hasNoMandatory;
    private boolean includeHeader;
    private boolean includeIndex;
    /**
     * On by default; when off, prepare forces hasLabels to false even if the series has labels.
     */
    private boolean includeLabels = true;
    private boolean includeSeriesTitle;
    protected IBaseChart chart;
    protected Series series;
    private String textLineSeparator = "\r\n";
    public String fileExtension = "";

    public DataExportFormat()
    {
    }

    public DataExportFormat(IBaseChart chart)
    {
        this.chart = chart;
    }

    public DataExportFormat(IBaseChart chart, Series series)
    {
        this(chart);
        this.series = series;
    }

    private static boolean hasNoMandatoryValues(Series series)
    {
        // Caps the scan: when the series is longer, indexes 0 to 10000 inclusive are compared.
        int i = 10000;
        boolean result;
        if (series.getCount() > 0)
        {
            ValueList notMandatory = series.getNotMandatory();
            // A series counts as having its own X values when they do not run 0, 1, ... count-1.
            // For 3 points, values 0, 5, 2 pass this end check but fail at j=1 in the loop, giving
            // true, while 0, 1, 2 give false.
            if ((notMandatory.getFirst() != 0.0D) || (notMandatory.getLast() != series.getCount() - 1))
            {
                result = true;
            }
            else
            {
                // Checks at most the first 10000 points for non-sequential values
                if (series.getCount() - 1 < 10000)
                    i = series.getCount() - 1;
                for (int j = 0; ; j++)
                {
                    // Reset on each pass so that leaving the loop through j>i returns false.
                    result = false;
                    if (j > i)
                        break;
                    if (notMandatory.getValue(j) != j)
                    {
                        result = true;
                        break;
                    }
                }
            }
        }
        else
        {
            result = false;
        }
        return result;
    }

    private int maxSeriesCount()
    {
        // Starting at -1 means a chart with no series yields -1, and getContent then builds no
        // rows.
        int j = -1;
        if (this.series != null)
        {
            j = this.series.getCount();
        }
        else
        {
            // With no assigned series the row count is that of the longest series, e.g. counts 3
            // and 5 give 5 rows, so pointToString must handle indexes past the end of shorter
            // series.
            for (int i = 0; i < chart.getSeriesCount(); i++)
            {
                Series current = chart.getSeries(i);
                if (current.getCount() > j)
                    j = current.getCount();
            }
        }
        return j;
    }

    private void seriesGuessContents(Series series)
    {
        this.hasNoMandatory = hasNoMandatoryValues(series);
        this.hasColors = series.hasColors();
        this.hasLabels = series.hasLabels();
        this.hasMarkPositions = series.getMarks().getPositions().existCustom();
    }

    public void copyToClipboard()
    {
        this.chart.getParent().copyToClipboard(getContent());
    }

    protected String getContent()
    {
        prepare();
        String str = "";
        int i = maxSeriesCount();
        for (int j = 0; j < i; j++)
        {
            // Every row, the last included, gets the separator: two rows give "r0\r\nr1\r\n" with
            // the default separator.
            str = str + pointToString(j);
            str = str + this.textLineSeparator;
        }
        return str;
    }

    protected String getDataFormat()
    {
        return "";
    }

    public String getFileExtension()
    {
        return this.fileExtension;
    }

    public String getFilterFiles()
    {
        return "";
    }

    public boolean getIncludeHeader()
    {
        return this.includeHeader;
    }

    public boolean getIncludeIndex()
    {
        return this.includeIndex;
    }

    public boolean getIncludeLabels()
    {
        return this.includeLabels;
    }

    public boolean getIncludeSeriesTitle()
    {
        return this.includeSeriesTitle;
    }

    public Series getSeries()
    {
        return this.series;
    }

    public String getTextLineSeparator()
    {
        return this.textLineSeparator;
    }

    protected abstract String pointToString(int valueIndex);

    protected void prepare()
    {
        // Uses the assigned series, or else the first non-empty series of the chart
        Series first = null;
        if (this.series != null)
        {
            first = this.series;
        }
        else
        {
            for (int i = 0; i < this.chart.getSeriesCount(); i++)
            {
                if (this.chart.getSeries(i).getCount() != 0)
                {
                    first = this.chart.getSeries(i);
                    break;
                }
            }
        }
        // When every series is empty, the flags keep whatever values they had before.
        if (first != null)
            seriesGuessContents(first);
        if (!this.includeLabels)
            this.hasLabels = false;
    }

    public void save(FileWriter writer)
        throws IOException
    {
        // Closing the PrintWriter also closes the given writer, so the caller cannot write to it
        // afterwards.
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.write(getContent());
        printWriter.flush();
        printWriter.close();
    }

    public void save(String fileName)
        throws IOException
    {
        // FileWriter on a File creates the file or overwrites its contents.
        File file = new File(fileName);
        save(new FileWriter(file));
    }

    public void setFileExtension(String fileExtension)
    {
        this.fileExtension = fileExtension;
    }

    public void setIncludeHeader(boolean includeHeader)
    {
        this.includeHeader = includeHeader;
    }

    public void setIncludeIndex(boolean includeIndex)
    {
        this.includeIndex = includeIndex;
    }

    public void setIncludeLabels(boolean includeLabels)
    {
        this.includeLabels = includeLabels;
    }

    public void setIncludeSeriesTitle(boolean includeSeriesTitle)
    {
        this.includeSeriesTitle = includeSeriesTitle;
    }

    public void setSeries(Series series)
    {
        this.series = series;
    }

    public void setTextLineSeparator(String textLineSeparator)
    {
        this.textLineSeparator = textLineSeparator;
    }
}
