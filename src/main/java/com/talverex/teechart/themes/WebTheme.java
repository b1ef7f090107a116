/*
 * Restyles a chart on top of the default theme: it flattens the panel bevel and colours the panel,
 * legend, walls, every axis, every series' marks and the header, then applies the web palette.
 * apply runs the inherited settings first so that everything set here overrides them. The same
 * grey is shared by the panel background and the axis grid lines. The per-axis and per-series
 * helpers run once for each axis and each series the chart holds when apply is called.
 */
package com.talverex.teechart.themes;

import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Wall;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

public class WebTheme extends DefaultTheme
{
	private static final long serialVersionUID = 1L;
	/**
	 * Light grey (196 on each RGB channel) used for both the panel colour and the axis grid lines,
	 * so the grid blends with the panel.
	 */
	private Color darkSilver;

	public WebTheme(IBaseChart chart)
	{
		super(chart);
		darkSilver = Color.fromArgb(196, 196, 196);
	}

	private void doChangeAxis(Axis axis)
	{
		axis.getGrid().setVisible(true);
		axis.getGrid().setColor(darkSilver);
		axis.getGrid().setStyle(DashStyle.SOLID);
		axis.getTicks().setColor(Color.BLACK);
		axis.getMinorTicks().setLength(-3);
		axis.getTicks().setLength(0);
		axis.getTicksInner().setLength(6);
		axis.getLabels().getFont().setName("Lucida Console");
		axis.getLabels().getFont().setSize(10);
	}

	private void doChangeWall(Wall wall)
	{
		wall.getPen().setColor(Color.WHITE);
	}

	public void apply()
	{
		// The base theme must run first; calling it after these lines would overwrite the web
		// settings with the defaults.
		super.apply();

		chart.getPanel().getBevel().setOuter(BevelStyle.NONE);
		chart.getPanel().getPen().setVisible(true);
		chart.getPanel().setColor(darkSilver);
		chart.getLegend().getShadow().setColor(Color.DARK_GRAY);
		chart.getLegend().getFont().setName("Lucida Console");
		chart.getLegend().getFont().setSize(9);
		chart.getLegend().setTransparent(true);

		// Each of the four walls gets a white border pen.
		doChangeWall(chart.getWalls().getLeft());
		doChangeWall(chart.getWalls().getRight());
		doChangeWall(chart.getWalls().getBack());
		doChangeWall(chart.getWalls().getBottom());
		// Only the back wall is made opaque here; the other walls keep whatever transparency the
		// base theme left them.
		chart.getWalls().getBack().setTransparent(false);
		
		// The count is read on each pass, so every axis in the collection at this moment,
		// including any beyond the standard ones, gets the grid and tick styling.
		for (int t = 0; t < chart.getAxes().getCount(); t++)
			doChangeAxis(chart.getAxes().getAxis(t));
		
		for (int t = 0; t < chart.getSeriesCount(); t++)
			doChangeSeries(chart.getSeries(t));
			
		chart.getHeader().getFont().setName("Lucida Console");
		chart.getHeader().getFont().setSize(10);
		chart.getHeader().getFont().setColor(Color.BLACK);
		chart.getHeader().getFont().setBold(true);
		
		// The palette is applied last, after the series loop.
		ColorPalettes.applyPalette(chart, Theme.WebPalette);
	}

	@Override
	public void doChangeSeries(Series series) {
		series.getMarks().getGradient().setVisible(true);
		series.getMarks().getGradient().setStartColor(Color.SILVER);
		series.getMarks().getFont().setName("Lucida Console");
	}

	public String toString()
	{
		// The display name comes from the language resources under the "WebTheme" key, so it
		// follows the current language.
		return Language.getString("WebTheme");
	}
}
