package com.soldatro.application.player.chart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.NormalWeightLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightMeasureReferential;
import com.aldebex.soldatro.fitboard.core.bo.profiling.SettingsFactory;
import com.soldatro.application.player.R;
import com.soldatro.application.player.RedrawCapabilities;
import com.soldatro.application.player.core.event.UserSettingChangeEvent;
import com.soldatro.application.player.utils.CustomDialogBuilder;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.talverex.teechart.BevelStyle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.axis.AxisLabelItem;
import com.talverex.teechart.axis.AxisLabels;
import com.talverex.teechart.axis.AxisLabelsItems;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.GradientDirection;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.styles.BarStyle;
import com.talverex.teechart.styles.HorizBar;
import com.talverex.teechart.styles.HorizontalAxis;
import com.talverex.teechart.styles.MultiBars;
import com.talverex.teechart.styles.Series;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * <p>
 * TeeChart view managing the gauge style chart used to display user BMI
 * values. Displays a linear gauge depending to the configuration used to 
 * initialize the gauge.
 * </p>
 * 
 * <p>
 * Must be configured by the calling activity !
 * </p>
 */
public class BMILinearGaugeChart extends TChart {

	/**
	 * The application context
	 */
	private Context context;
	
	/**
	 * The scale description
	 */
	private List<WeightLevel> weightLevels;

	/**
	 * The chart helper
	 */
	private ChartHelper helper;
	
	/**
	 * The application resources
	 */
	private Resources resources;
	
	/**
	 * The value format !
	 */
	private String valueFormat = "##.##";

	/**
	 * The label size used on gauge label
	 */
	private int labelSize = 0;
	
	/**
	 * The gauge bar !
	 */
	private HorizBar gaugeBar;

	/**
	 * The gauge minimum value !
	 */
	private double minValue = 0;
	
	/**
	 * The gauge maximum value !
	 */
	private double maxValue = 100;
	
	/**
	 * The current user configuration !
	 */
	private UserAccountDTO userAccount;
	
	/**
	 * The gauge label color !
	 */
	private Color labelColor;

	/**
	 * The gauge background color
	 */
	private Color middleColor;

	/**
	 * The gauge edge color !
	 */
	private Color edgeColor;

	/**
	 * The Height px value !
	 */
	private int imageMarginTop = 3;
	
	/**
	 * The current position of the weight level image
	 */
	private Point imagePosition;
	
	/**
	 * The current BMI value of hand
	 */
	private Double bodyMassIndexValue;
	
	/**
	 * The gauge image used to represent the level
	 */
	private Image gaugeImage;
	
	/**
	 * The danger dialog
	 */
	private CustomizedDialogWrapper dangerDialog;
	
	/**
	 * The redraw capabilities implementation !
	 */
	private RedrawCapabilities redrawListener;
	
	/**
	 * The impossible BMI calculation message displayed status !
	 */
	private boolean impossibleNotificationDisplayed = false;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The application context
	 */
	public BMILinearGaugeChart(final Context context) {
		super(context);
		this.context = context;
		this.helper = new ChartHelper(this.context);
		
		// Initializes the chart
		this.setupChart();
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The application context
	 * @param attrs
	 *            The XML attributes set to take into account
	 */
	public BMILinearGaugeChart(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.helper = new ChartHelper(this.context);
		
		// Initializes the chart
		this.setupChart();
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The application context
	 * @param attrs
	 *            The XML attributes set to take into account
	 * @param defStyleId
	 *            The default style resource ID
	 */
	public BMILinearGaugeChart(final Context context, final AttributeSet attrs, final int defStyleId) {
		super(context, attrs, defStyleId);
		this.context = context;
		this.helper = new ChartHelper(this.context);
		
		// Initializes the chart
		this.setupChart();
	}

	/**
	 * Initializes the chart.
	 */
	private void setupChart() {

		this.resources = this.context.getResources();
		
		// Initializes the scale
		this.weightLevels = WeightMeasureReferential.getWeightLevelsScale(context);
		
		// Initializes the label size
		this.labelSize = this.resources.getInteger(R.integer.chart_label_size);
		
		getAspect().setView3D(false);

		getPanel().setTransparent(false);
		getPanel().setTransparency(0);
		getPanel().setMarginLeft(0);
		getPanel().setMarginRight(0);
		getPanel().setMarginTop(0);
		getPanel().setMarginBottom(0);
		getPanel().setBevelOuter(BevelStyle.NONE);
		
		// Initializes color values !
		this.labelColor = new Color(android.graphics.Color.parseColor(this.getResources().getString(R.string.chart_legend_map_labels)));
		this.middleColor = new Color(Color.parseColor(this.getResources().getString(R.string.chart_background)));
		this.edgeColor = new Color(Color.parseColor(this.getResources().getString(R.string.action_bar_background_alpha)));
		
		getPanel().getGradient().setStartColor(this.edgeColor);
		getPanel().getGradient().setMiddleColor(this.middleColor);
		getPanel().getGradient().setEndColor(this.edgeColor);

		getPanel().getGradient().setDirection(GradientDirection.VERTICAL);
		getPanel().getGradient().setVisible(true);
		getPanel().getGradient().setTransparency(0);
		
		getWalls().getBack().getGradient().setStartColor(this.middleColor);
		getWalls().getBack().getGradient().setEndColor(this.edgeColor);
		getWalls().getBack().getGradient().setDirection(GradientDirection.VERTICAL);

		// Do not display the chart edge
		getWalls().getBack().getPen().setVisible(false);
		
		// Modifies the title container !
		getHeader().setTransparent(true);
		getHeader().setTransparency(100);
		getHeader().getPen().setVisible(false);

		// No chart title is displayed !
		getHeader().setText(" ");
		
		// Adapt position orientation
		int textSize = 20;
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			textSize = 40;
		}
		
		getHeader().getFont().setSize(textSize);
		getHeader().setVisible(true);

		// Do not want display the chart footer
		getFooter().setVisible(false);

		// Do not want display all legend for all series
		getLegend().setVisible(false);
		getLegend().setUseMaxWidth(true);

		// Controls user's panning and zooming
		getZoom().setActive(false);
		getZoom().setAllow(false);
		
		// Configures the bar series
		this.configureBarSeries();
	}
	
	/**
	 * Retrieves the gauge bar !
	 * 
	 * @return The horizontal bar
	 */
	private HorizBar getBar() {
		// The gauge series is cached from index 0, so configureBarSeries must add it as the first
		// series before this is called.
		if(this.gaugeBar == null) {
			this.gaugeBar = (HorizBar) getChart().getSeries(0);
		}
		
		return this.gaugeBar;
	}
	
	/**
	 * Configures the bar series.
	 */
	private void configureBarSeries() {

		try {
			// Create the bar series !
			final Series series = Series.createNewSeries(getChart(),
					HorizBar.class, null);
			this.addSeries(series);
			
			// Configure the gauge bar !
			final HorizBar bar = this.getBar();
			bar.setBarStyle(BarStyle.RECTANGLE);
			bar.setMultiBar(MultiBars.SELFSTACK);
			bar.setSideMargins(false);
			
			// Mark visibility !
			series.getMarks().setVisible(false);
			
			// Left configuration
			this.getAxes().getLeft().setVisible(false);
			this.getAxes().getLeft().getAxisPen().setVisible(false);
			this.getAxes().getLeft().setAutomatic(true);
			
			// Right configuration
			this.getAxes().getRight().setVisible(false);
			this.getAxes().getRight().getAxisPen().setVisible(false);
			
			// Bottom configuration !
			this.getAxes().getBottom().setVisible(false);
			this.getAxes().getBottom().getAxisPen().setVisible(false);
			
			// Display the top axis
			this.getAxes().getTop().setVisible(true);
			bar.setHorizontalAxis(HorizontalAxis.TOP);
			this.getAxes().getTop().setAutomatic(false);
			
			// Remove graphic axes details
			this.getAxes().getTop().getTicksInner().setVisible(false);
			this.getAxes().getTop().getMinorTicks().setVisible(false);
			this.getAxes().getTop().getTicks().setVisible(false);
			this.getAxes().getTop().getGrid().setVisible(false);
			
			// Remove the axis line !
			this.getAxes().getTop().getAxisPen().setVisible(false);

			// Configure the value bar !
			this.minValue = this.weightLevels.get(0).getBodyMassIndexHighValue();
			double graduationHigh = this.weightLevels.get(this.weightLevels.size() - 1).getBodyMassIndexLowValue();
			double previousHighValue = 0;
			
			// The scale extends 5 units beyond the first and last graduations
			this.minValue -= 5;
			this.maxValue = graduationHigh + 5;

			boolean labelsEnabled = false;
			final AxisLabels labels = this.getAxes().getTop().getLabels();
			final AxisLabelsItems lblItems = labels.getItems();
			AxisLabelItem item = null;
			
			// Computes series contents
			for (final WeightLevel weightLevel : this.weightLevels) {
				final int colorId = weightLevel.getColorValue();
				final int color = this.resources.getColor(colorId);
				Color color2 = new Color(color);
				
				// Each segment covers the gap since the previous level's high bound plus the
				// level's own width, so stacked segments end at each level's high bound.
				final double barLength = (weightLevel.getBodyMassIndexLowValue() - previousHighValue)
						+ (weightLevel.
								getBodyMassIndexHighValue() - 
								weightLevel.getBodyMassIndexLowValue());
				
				// Make default labels invisible ! Add custom one corresponding to current level !
				if (weightLevel.getBodyMassIndexLowValue() >= graduationHigh) {
					bar.add(5.0, 0.0, color2);
				} else {
					bar.add(barLength, 0.0, color2);
					// No label is added for the first level, which begins on the extended minimum;
					// later levels are labelled at their high bound.
					if (labelsEnabled) {
						item = lblItems.add(weightLevel.getBodyMassIndexHighValue());
						item.setAutoSize(true);
						item.getFont().setColor(this.labelColor);
						item.getFont().setBold(true);
						item.getFont().setSize(this.labelSize);
					}
				}

				labelsEnabled = true;
				previousHighValue = weightLevel.getBodyMassIndexHighValue();

			}
			
			// Gauge axe configuration !
			this.getAxes().getTop().setMinMax(this.minValue, this.maxValue);
			// Fixed vertical range placing the bar near the top and leaving room below for the
			// indicator image.
			this.getAxes().getLeft().setMinMax(-0.8, 0.05);
			
			// Modify labels format !
			labels.setValueFormat(this.valueFormat);
			
			// Set transparent labels !
			labels.setTransparent(true);
			
			bar.getPen().setDefaultVisible(true);
			bar.getPen().setWidth(2);
			bar.getPen().setColor(this.middleColor);
			
		} catch (final IllegalArgumentException e) {
			e.printStackTrace();
		} catch (final InstantiationException e) {
			e.printStackTrace();
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		} catch (final InvocationTargetException e) {
			e.printStackTrace();
		} catch (final NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Displays the dialog warning the user about a BMI outside of the gauge scale !
	 */
	private void showDangerBmiDialog() {
		String message = null;
		if (this.bodyMassIndexValue < this.minValue) {
			// The value is outside minValue..maxValue here, so exactly one branch sets the
			// message.
			message = this.getResources().getString(R.string.msg_dangerous_bmi_dialog_less_than_min);
		}
		
		if (this.bodyMassIndexValue > this.maxValue) {
			message = this.getResources().getString(R.string.msg_dangerous_bmi_dialog_more_than_max);
		}
		
		final CustomDialogBuilder builder = new CustomDialogBuilder(this.context);
		this.dangerDialog = builder.create();
		this.dangerDialog.setTitle(R.string.msg_dangerous_bmi_dialog_titile);
		this.dangerDialog.setIcon(android.R.drawable.ic_dialog_alert);
		this.dangerDialog.setCancelable(false);
		this.dangerDialog.setMessage(message);
		
		// Set the YES button
		final String yesMessage = this.getResources().getString(R.string.btn_yes);
		this.dangerDialog.setButton(DialogInterface.BUTTON_POSITIVE, yesMessage,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
					}
				});
		
		final String noMessage = this.getResources().getString(R.string.btn_no);
		this.dangerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, noMessage, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				
				if (BMILinearGaugeChart.this.userAccount != null) {
					// Creates the corresponding user configuration change event
					final UserSettingChangeEvent changeEvent = new UserSettingChangeEvent(
							SettingsFactory.IS_DANGEROUS_BMI_STATUS_MUST_BE_REMIND, false,
							BMILinearGaugeChart.this.userAccount.getLocalId());
	
					// Retrieve the application context and propagate the configuration change event !
					final Context app = 
							BMILinearGaugeChart.this.context.getApplicationContext();
					app.sendBroadcast(IntentFactory.getUserSettingChangeIntent(changeEvent));
				}
				
				dialog.dismiss();
			}
			
		});
		
		this.dangerDialog.setCanceledOnTouchOutside(false);
        this.dangerDialog.show();
	}
	
	/**
	 * Checks the impossible BMI calculation message is already displayed to user !
	 * 
	 * @return <code>true</code> if user has been warned about impossible use of measure BMI data !
	 */
	public boolean isImpossibleBMICalculationNotificationAlreadyDisplayed() {
		return this.impossibleNotificationDisplayed;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Checks on dialog instance
		if(this.dangerDialog != null && this.dangerDialog.isShowing()) {
			this.dangerDialog.dismiss();
		}
		
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		
		// Checks on image locator
		if (gaugeImage != null && this.imagePosition != null) {
			this.getGraphics3D().draw(this.imagePosition.x, this.imagePosition.y, gaugeImage);
			
			// Checks on redraw listener !
			if (this.redrawListener == null && 
					RedrawCapabilities.class.isAssignableFrom(this.context.getClass())) {
				this.redrawListener = (RedrawCapabilities) this.context;
			}
			
			if (this.redrawListener != null) {
				this.redrawListener.redraw();
			}
		}
	}
	
	/**
	 * Refreshes the BMI value to display !
	 * 
	 * @param bodyMassIndex The BMI value instance to display
	 * @param user
	 *            The configuration owner !
	 * 
	 * @throws IllegalArgumentException
	 *             if the configuration owner is not defined !
	 */
	public void refreshBMIValue(final Double bodyMassIndex, final UserAccountDTO user) 
			throws IllegalArgumentException {
		
		if (user == null) {
			throw new IllegalArgumentException("The configuration owner parameter must be defined !");
		}
		
		this.userAccount = user;
		this.bodyMassIndexValue = bodyMassIndex;
		
		// Checks not null value
		if (this.bodyMassIndexValue == null || !(this.bodyMassIndexValue > -1)) {
			gaugeImage = null;
			
			if (!this.impossibleNotificationDisplayed) {
				final String message = getResources().getString(R.string.msg_application_does_not_have_synchronized_weight);
				final Toast toast = CustomDialogBuilder.buildMessageNotify(this.getContext(),
						message, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, this.getLeft(), this.getTop());

				this.impossibleNotificationDisplayed = true;
				toast.show();
			}
			
		} else {
			
			// Checks BMI domain !
			if (this.bodyMassIndexValue < this.minValue || this.bodyMassIndexValue > this.maxValue) {
				gaugeImage = null;
				
				boolean showAlert = true;
				if (showAlert) {
					this.showDangerBmiDialog();
				}
				
			} else {
				// Finds the current BMI associated category
				final WeightLevel weightLevel = this.helper.getWeightLevel(this.bodyMassIndexValue);
				
				// Checks null weight level case
				if (weightLevel != null) {
					// Default icon level
					int id = R.drawable.fitboard_indicator_icon;
					if (weightLevel instanceof NormalWeightLevelDTO) {
						id = R.drawable.fitboard_correct_indicator_icon;
					}
					
					// Displays the image level !
					final Bitmap bitmap  = BitmapFactory.decodeResource(getResources(), id);
					gaugeImage = new Image(bitmap);
					
					final HorizBar bar = this.getBar();
					final int imageWidth = bitmap.getWidth();
					
					// The indicator is centred on the BMI position; for example a 40-pixel image
					// at x=200 is drawn from x=180.
					final int x = bar.calcXPosValue(this.bodyMassIndexValue) - (imageWidth / 2);
					// Placed just below the bar, offset by imageMarginTop pixels.
					final int y = bar.getBarBounds().getBottom() + this.imageMarginTop;
					
					this.imagePosition = new Point(x, y);
				}
			}
		}
		
		// Updates the UI !
		invalidate();
	}
	
	/**
	 * Sets the impossible BMI calculation notification alert status !
	 * 
	 * @param alreadyDisplayed
	 *            The new status !
	 */
	public void setImpossibleBMICalculationNotificationAlreadyDisplayed(final boolean alreadyDisplayed) {
		this.impossibleNotificationDisplayed = alreadyDisplayed;
	}
}
