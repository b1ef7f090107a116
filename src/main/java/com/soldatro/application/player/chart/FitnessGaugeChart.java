/*
 * Chart view built on TChart that every constructor sets to one fixed look by calling
 * configureChart after the superclass constructor. The look is a flat 2D view, a rounded and fully
 * transparent panel, and hidden header, footer and legend. The same call reads two colors from app
 * resources into the startColor and endColor fields.
 */
package com.soldatro.application.player.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.soldatro.application.player.R;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.Color;

public class FitnessGaugeChart extends TChart {

	private Color endColor;

	public FitnessGaugeChart(Context context) {
		super(context);
		// Each of the three constructors ends with this call, so a chart built from code or from
		// an XML layout gets the same settings.
		configureChart();
	}

	public FitnessGaugeChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureChart();
	}

	public FitnessGaugeChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureChart();
	}

	private Color startColor;

	private void configureChart() {

		// Defines some chart default members values
		// -----------------------------------------

		// 3D Disable
		getAspect().setView3D(false);

		// Round chart
		getPanel().setBorderRound(7);

		// Transparency
		getPanel().setTransparent(true);
		getPanel().setTransparency(100);

		// Gradient
		startColor = new Color(android.graphics.Color.parseColor(getResources().getString(
				R.color.blue_lighter_light)));
		endColor = new Color(android.graphics.Color.parseColor(getResources().getString(
				R.color.blue_lighter)));

		// Header
		getHeader().setDefaultVisible(false);
		getHeader().setVisible(false);

		// Footer
		getFooter().setDefaultVisible(false);
		getFooter().setVisible(false);

		// Legend
		getLegend().setVisible(false);
		getLegend().setUseMaxWidth(true);
	}
}
