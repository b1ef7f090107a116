/*
 * Fills a chart series point by point from the rows of a JDBC ResultSet. Column indexes for each
 * value list, the label and the color are looked up once by name, then every remaining row becomes
 * one point. tryRefreshData re-runs the fill using the result set stored as the series' data
 * source.
 */
package com.talverex.teechart.data;

import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;
import com.talverex.teechart.styles.ValuesLists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class DataSeriesSource
{
	static public void fillSeries(Series series, ResultSet resultSet)
			throws SQLException
	{
		int fieldLabel, fieldColor;

		// Each slot of valuesMapping holds the 1-based column index for the value list at the same
		// position, or -1 when that list has no data member.
		ValuesLists values = series.getValuesLists();
		int[] valuesMapping = new int[values.size()];

		// locate  value fields in the DataSet
		for (int t = 0; t < values.size(); t++)
		{
			String mem = values.getValueList(t).getDataMember();

			if (mem.equals(""))
				valuesMapping[t] = -1;
			else
				valuesMapping[t] = resultSet.findColumn(mem);
		}

		Color color = Color.EMPTY;
		String label = "";

		if (series.getLabelMember().equals(""))
			fieldLabel = -1;
		else
		{
			fieldLabel = resultSet.findColumn(series.getLabelMember());
		}

		if (series.getColorMember().equals(""))
			fieldColor = -1;
		else
		{
			fieldColor = resultSet.findColumn(series.getColorMember());
		}

		ValueList x = series.getXValues();
		ValueList y = series.getYValues();
		ValueList notMandatory = series.getNotMandatory();

		// Rows are consumed from the cursor's current position; a result set that is already
		// exhausted adds nothing.
		while (resultSet.next())
		{
			if (fieldColor != -1)
				color = Color.fromArgb(resultSet.getInt(fieldColor));

			if (fieldLabel != -1)
				label = resultSet.getString(fieldLabel);

			boolean wasNull = false;

			for (int h = 0; h < values.size(); h++)
			{
				int field = valuesMapping[h];
				ValueList list = values.getValueList(h);

				if (field == -1)
				{
					if (list == notMandatory)
					{
						// An unmapped notMandatory list gets the current point count, so points
						// are numbered 0, 1, 2 and so on.
						list.tempValue = series.getCount();
					} else
						list.tempValue = 0;
				} else
				{
					if (list.getDateTime())
					{
						// Date-time lists store milliseconds since the epoch.
						Timestamp stamp = resultSet.getTimestamp(field);
						// a null date is reported through wasNull below
						list.tempValue = (stamp == null) ? 0 : stamp.getTime();
					} else
					{
						list.tempValue = resultSet.getDouble(field);
					}

					// Once any mapped column reads as SQL null, the flag stays set for the rest of
					// the row.
					if (!wasNull)
						wasNull = resultSet.wasNull();
				}
			}

			if (wasNull)
				series.add();
			else 
				series.add(x.tempValue, y.tempValue, label, color);
		}
	}

	static public boolean isValidSource(Object source)
	{
		return source instanceof ResultSet;
	}

	static public boolean tryRefreshData(Series series)
	{
		Object source = series.getDataSource();
		boolean result = false;

		if (source instanceof ResultSet)
		{
			try
			{
				fillSeries(series, (ResultSet)source);
				result = true;
			} catch (Exception e)
			{
				// Any failure is printed and reported only through the false result.
				e.printStackTrace();
			}
		}
		return result;
	}
}
