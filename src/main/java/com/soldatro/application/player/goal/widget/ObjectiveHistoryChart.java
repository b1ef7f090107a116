/*
 * Draws a goal's pain assessment history as a line chart of pain level over time, with the left
 * axis labelled only at the scale's bearable and unbearable levels. setupChart applies
 * resource-based styling only once a PersonalGoalProvider is present, either through the
 * goal-manager constructor or through a later setGoalManager call. redrawScreen drops the old
 * series and rebuilds one through buildSeries, which calls applyScale to set up the axes, and then
 * refreshes the control. setupChart keeps the colors, sizes and margins it reads in fields, so
 * buildSeries and applyScale reuse them.
 */
package com.soldatro.application.player.goal.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.R;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.talverex.teechart.DateTime;
import com.talverex.teechart.TChart;
import com.talverex.teechart.axis.AxisLabelItem;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.CustomPoint;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.PointerStyle;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesPointer;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.SortedMap;

public class ObjectiveHistoryChart extends TChart {
	/**
	 * Supplies the objective whose history is plotted. setupChart and buildSeries do nothing while
	 * it is null.
	 */
	private PersonalGoalProvider goalManager;
	/**
	 * Formats the bottom-axis dates. setGoalManager also checks it to run setupChart only once.
	 */
	private SimpleDateFormat dateFormat;
	private int labelFontSize;
	private int itemFontSize;
	
	private int marginSide;
	
	private Color labelColor;
	private Color gridColor;
    private Color pointColor;
    private Color pointPenColor;
	
	private int gridWidth;
    private int pointerSize;
    private int lineWidth;
	
	public ObjectiveHistoryChart(Context context) {
		super(context);
		setupChart();
	}

	public ObjectiveHistoryChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupChart();
	}

	public ObjectiveHistoryChart(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setupChart();
	}
	
	/**
	 * Styles the chart through setGoalManager, which runs setupChart once the manager is set.
	 */
	public ObjectiveHistoryChart(Context context, PersonalGoalProvider goalManager)  throws IllegalArgumentException{
		super(context);
		setGoalManager(goalManager);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void setupChart(){
		// Charts built from the XML or context-only constructors have no goal manager yet, so they
		// skip all styling until setGoalManager supplies one.
		if(goalManager != null){
			Language.activate(getResources().getConfiguration().locale); 
			// The date pattern comes from a string resource and is later handed to the bottom axis
			// as a pattern, so the chart does the formatting.
			dateFormat =  new SimpleDateFormat(getResources().getString(R.string.objective_history_chart_date_format));
			
			labelFontSize = getResources().getInteger(R.integer.objective_history_chart_label_font_size);
			itemFontSize = getResources().getInteger(R.integer.objective_history_chart_item_font_size);
			
			// Zoom is turned off, and the panel and back wall become transparent with no bevel or
			// pen, so only the axes, grid and series are drawn over what lies behind the view.
			getChart().getZoom().setAllow(false);
			
			getAspect().setView3D(false);
			getPanel().setTransparent(true);
			getPanel().setTransparency(100);			
			getPanel().getBevel().setVisible(false);
			getWalls().getBack().setTransparent(true);
			getWalls().getBack().getPen().setVisible(false);
						
			marginSide = getResources().getInteger(R.integer.objective_history_chart_side_margin);
			int bottomMargin = getResources().getInteger(R.integer.objective_history_chart_bottom_margin);
			getPanel().setMarginBottom(bottomMargin);
			getPanel().setMarginLeft(marginSide);
			getPanel().setMarginRight(marginSide);
			getPanel().setMarginTop(0);
			
			// Colors are parsed from string resources with android.graphics.Color.parseColor,
			// which throws IllegalArgumentException for a string it cannot read.
			labelColor =  new Color(android.graphics.Color.parseColor(getResources().getString(R.string.objective_history_chart_label_color)));
			
			gridColor = new Color(android.graphics.Color.parseColor(getResources().getString(R.string.objective_history_chart_grid_color)));
		    pointColor = new Color(android.graphics.Color.parseColor(getResources().getString(R.string.objective_history_chart_point_color)));
		    pointPenColor = new Color(android.graphics.Color.parseColor(getResources().getString(R.string.objective_history_chart_point_pen_color)));
		    
			gridWidth = getResources().getInteger(R.integer.objective_history_chart_grid_width);
			pointerSize = getResources().getInteger(R.integer.objective_history_chart_pointer_size);
		    lineWidth = getResources().getInteger(R.integer.objective_history_chart_line_width);
			
			getHeader().setDefaultVisible(true);
			getHeader().setVisible(false);
			
			getLegend().setVisible(false);
			getLegend().setUseMaxWidth(true);
		}
	}
	
	/**
	 * Hides the right and top axes and gives the bottom axis a grid, inner ticks and bold date
	 * labels. It puts the left axis under manual control, so a null scale leaves the left axis
	 * with no labels and no range.
	 */
	private void applyScale(MetricsScale scale){
		getAxes().getRight().getAxisPen().setDefaultVisible(false); 
		getAxes().getRight().getAxisPen().setVisible(false); 
		getAxes().getRight().getTicks().setDefaultVisible(false);
		getAxes().getRight().getTicks().setVisible(false);
		getAxes().getRight().getMinorTicks().setDefaultVisible(false);
		getAxes().getRight().getMinorTicks().setVisible(false);
		getAxes().getRight().getTicksInner().setVisible(false);
		getAxes().getRight().getLabels().setVisible(false);
				
		getAxes().getTop().getAxisPen().setDefaultVisible(false);
		getAxes().getTop().getAxisPen().setVisible(false);
		getAxes().getTop().getTicks().setDefaultVisible(false);
		getAxes().getTop().getTicks().setVisible(false);
		getAxes().getTop().getMinorTicks().setDefaultVisible(false);
		getAxes().getTop().getMinorTicks().setVisible(false);
		getAxes().getTop().getTicksInner().setVisible(false);
		getAxes().getTop().getLabels().setVisible(false);
		
		getAxes().getBottom().getAxisPen().setDefaultVisible(false);
		
		getAxes().getBottom().getGrid().setDefaultColor(gridColor);
		getAxes().getBottom().getGrid().setColor(gridColor);
		getAxes().getBottom().getGrid().setWidth(gridWidth);
		
		getAxes().getBottom().getTicksInner().setVisible(true);
		
		getAxes().getBottom().getLabels().getFont().setSize(labelFontSize);
		getAxes().getBottom().getLabels().getFont().setBold(true);
		getAxes().getBottom().getLabels().getFont().setColor(labelColor);
		
		getAxes().getBottom().setIncrement(Utils.getDateTimeStep(19));
		getAxes().getBottom().getLabels().setDateTimeFormat(dateFormat.toPattern());
		
		getAxes().getBottom().getLabels().setCustomSize(marginSide);
		
		getAxes().getBottom().setAutomatic(true);
		
		getAxes().getLeft().getAxisPen().setDefaultVisible(false);
		
		getAxes().getLeft().getGrid().setDefaultColor(gridColor);
		getAxes().getLeft().getGrid().setColor(gridColor);
		getAxes().getLeft().getGrid().setWidth(gridWidth);
		
		getAxes().getLeft().getTicksInner().setVisible(true);
		
		// Clearing the old items keeps repeated redraws from stacking duplicate level labels.
		getAxes().getLeft().getLabels().getItems().clear();
		getAxes().getLeft().getLabels().setAngle(90);
		getAxes().getLeft().getLabels().setOnAxis(false);
		getAxes().getLeft().setAutomatic(false);
		
		if(scale != null){
			Integer bearableLevel = scale.bearableLevel();
			
			SortedMap<Integer, Presentation> levels = scale.getLevels();
			
			// Each returned level is looked up in getLevels, so it must be one of that map's keys
			// for its label to be found.
			if(bearableLevel != null){
				getAxes().getLeft().getLabels().getItems().add(bearableLevel.doubleValue(), levels.get(bearableLevel).getLabel());
			}
				
			Integer unbearableLevel = scale.unbearableLevel();
			
			if(unbearableLevel != null){
				getAxes().getLeft().getLabels().getItems().add(unbearableLevel.doubleValue(), levels.get(unbearableLevel).getLabel());
			}
			
			for(AxisLabelItem item : (Iterable<AxisLabelItem>) getAxes().getLeft().getLabels().getItems()){
				item.getFont().setColor(labelColor);
				item.getFont().setBold(false);
				item.getFont().setSize(itemFontSize);
			}
			
			getAxes().getLeft().getLabels().setCustomSize(marginSide);
			
			// A sorted map's keys come out in ascending order, and minLevelPosition and
			// maxLevelPosition are positions in that order rather than level values. Example: keys
			// 0, 2, 4, 6 with positions 1 and 3 give a left-axis range of 2 to 6.
			Set<Integer> chartRange = scale.getLevels().keySet();
			
			Integer[] labelArray = new Integer[chartRange.size()];
			
			Integer levels_array[] = chartRange.toArray(labelArray);

			getAxes().getLeft().setMinMax(levels_array[scale.minLevelPosition()].intValue(),levels_array[scale.maxLevelPosition()].intValue());
		}		
	}
	
	/**
	 * Adds a line series only when the manager, objective and history are all present and the
	 * history is not empty. Otherwise the chart is left without a series.
	 */
	private void buildSeries(){
		MetricsScale scale = null;

		if( (this.goalManager != null) && (this.goalManager.getObjective() != null) && (this.goalManager.getObjective().getAssessmentHistory() != null) ){
			if(!this.goalManager.getObjective().getAssessmentHistory().isEmpty()){
				try{
					// The library creates the series reflectively, which is why the reflection
					// exceptions below are caught. If one is thrown, no series is added and
					// applyScale does not run.
					Series series = Series.createNewSeries(getChart(), Line.class, null);

					series.getXValues().setDateTime(true);
					series.setColorEach(false);
					
					CustomPoint points = (CustomPoint)series;

					SeriesPointer pointer = points.getPointer();

					pointer.setVisible(true);
					pointer.setVertSize(pointerSize);
					pointer.setHorizSize(pointerSize);
					pointer.setColor(pointColor);
					
					pointer.getPen().setColor(this.pointPenColor);

					series.setColor(pointColor);

					pointer.getPen().setVisible(true);
					pointer.getPen().setWidth(lineWidth);

					pointer.setStyle(PointerStyle.CIRCLE);

					Iterator<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> assessmentIterator = this.goalManager.getObjective().getAssessmentHistory().iterator();

					Locale locale = this.getResources().getConfiguration().locale;

					while( assessmentIterator.hasNext() ){
						MeasurementIndicatorOfEffectivenessOfSolutionOfProblem painMeasurement = assessmentIterator.next();

						// The scale comes from the first measurement that returns a non-null base
						// scale for the current locale, and is kept for the rest of the loop.
						if(scale == null){ // acquire scale
							scale = painMeasurement.baseScale(locale);
						}

						// Measurements without a pain level or time are not plotted, though they
						// can still supply the scale.
						if( (painMeasurement.getPainLevel() != null) && (painMeasurement.getAt() != null) ){
							series.add(new DateTime(painMeasurement.getAt().getTime()), painMeasurement.getPainLevel().doubleValue());
						}
					}

					addSeries(series);
					
					((Line)getSeries(0)).getLinePen().setWidth(lineWidth);

					applyScale(scale);
				} catch (InvocationTargetException e) {
				} catch (NoSuchMethodException e) {
				} catch (IllegalAccessException e) {
				} catch (InstantiationException e) {
				}
			}
		}
	}

	public void redrawScreen(){
		this.removeAllSeries();
		buildSeries();
		super.refreshControl();
	}
	
	/**
	 * Rejects a null manager or one without an objective. The first accepted manager triggers
	 * setupChart, and later calls only swap the manager because dateFormat is already set.
	 */
	public void setGoalManager(PersonalGoalProvider goalManager) throws IllegalArgumentException{
		if( (goalManager == null) || (goalManager.getObjective() == null) ){
			throw new IllegalArgumentException("The goal manager and managed goal must be defined !");
		}
		this.goalManager = goalManager;
		if(dateFormat == null){
			setupChart();
		}
	}
}
