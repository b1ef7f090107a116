/*
 * Shows the current user's weight and body mass index as text labels and as a linear gauge chart,
 * and keeps both up to date while its view exists. refreshBMI reads height and weight from the
 * user's identity, fills the labels, stores the BMI (or -1 when it cannot be computed) and raises
 * chartNeedToBeRefresh. The chart's paint listener or the weight-change receiver then pushes the
 * stored value into the chart and lowers the flag. Receivers are registered in each onCreateView
 * and removed in onDestroyView, and the chart's impossible-BMI notice flag is carried across
 * recreation through the saved instance state.
 */
package com.soldatro.application.player.view360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.soldatro.application.player.AbstractCustomFragment;
import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.chart.BMILinearGaugeChart;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.core.event.UserSettingChangeEvent;
import com.soldatro.application.player.core.event.WeightIssueEvent;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.utils.ViewModelFactory;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.ChartPaintAdapter;

import java.text.DecimalFormat;

import unnamed.InternalViewKeys;

public class MyWeightIMCFragment extends AbstractCustomFragment {

    /**
     * Bundle key written in onSaveInstanceState and read back in onCreateView, so both sides must
     * use this same string.
     */
    private static String EXTRA_NAME_ALREADY_DISPLAYED_IMPOSSIBLE_BMI_CALCULATION_MESSAGE = "EXTRA_NAME_ALREADY_DISPLAYED_IMPOSSIBLE_BMI_CALCULATION_MESSAGE";

    private BMILinearGaugeChart bmiChart;

    private Typeface sectionTitleFace;

    private Typeface standardFace;

    private UserSettingDangerousBmiStatusRemindChangeListener bmiPreferenceChangeListener;

    private WeightValueChangeListener currentWeightChangeListener;

    private TextView weightLabel;

    /**
     * With "##.##" at most two fraction digits are kept and trailing zeros are dropped: 72.456
     * formats as "72.46" and 70.0 as "70"; the integer part is not cut, so 105.3 gives "105.3".
     */
    private DecimalFormat bmiFormat = new DecimalFormat("##.##");

    private DecimalFormat weightFormat = new DecimalFormat("##.##");

    private Resources res;

    private TextView BMILabel;

    /**
     * Holds -1 when no BMI can be established; it stays null until refreshBMI first runs, which
     * onCreateView does before the chart can paint.
     */
    private Double bmiCalculatedValue;

    /**
     * True while the chart has not yet received the latest bmiCalculatedValue; it starts true so
     * the first paint pushes the initial value.
     */
    private boolean chartNeedToBeRefresh = true;

    /**
     * Needs weightLabel, BMILabel and res to be set, so it only works after onCreate and the label
     * lookups in onCreateView. The weight label needs only a weight, but the BMI needs both height
     * and weight: with weight 70 and no height the label shows "70" plus the unit, while the BMI
     * label shows the no-BMI message and the stored value becomes -1.
     */
    private void refreshBMI() {
        if (getCurrentUser() == null || getCurrentUser().getIdentity() == null) {
            weightLabel.setText(res.getString(R.string.message__unknow_weight));
            BMILabel.setText(res.getString(R.string.Practiser360View_label__No_bmi_can_be_established));
            bmiCalculatedValue = -1d;
        } else {
            if (getCurrentUser().getIdentity().getCurrentWeight() != null) {
                weightLabel.setText(weightFormat.format(getCurrentUser().getIdentity().getCurrentWeight()) + " " + res.getString
                        (R.string.label__weight_values_units));
            } else {
                weightLabel.setText(res.getString(R.string.message__unknow_weight));
            }

            if (getCurrentUser().getIdentity().getCurrentHeight() != null && getCurrentUser().getIdentity().getCurrentWeight() != null) {
                double bmi = ServiceFactory.getMeasuresService().getBMI(getCurrentUser().getIdentity().getCurrentHeight(), getCurrentUser()
                        .getIdentity().getCurrentWeight());
                BMILabel.setText(res.getString(R.string.Practiser360View_label__BMI_label) + " " + bmiFormat.format(bmi));
                bmiCalculatedValue = bmi;
            } else {
                BMILabel.setText(res.getString(R.string.Practiser360View_label__No_bmi_can_be_established));
                bmiCalculatedValue = -1d;
            }
        }

        // Raised in every branch, so the next chart paint or weight broadcast hands the new value,
        // including -1, to the chart.
        chartNeedToBeRefresh = true;

    }

    /**
     * The listeners are kept in fields so that unregisterReceivers can later pass these exact
     * instances to unregisterReceiver.
     */
    private void registerReceivers() {
        IntentFilter bmiPreferenceFilter = new IntentFilter(UserSettingChangeEvent.ACTION_NAME);
        this.bmiPreferenceChangeListener = new UserSettingDangerousBmiStatusRemindChangeListener();
        registerAppReceiver(bmiPreferenceChangeListener, bmiPreferenceFilter);

        IntentFilter currentWeightFilter = new IntentFilter(WeightChangeEvent.ACTION_NAME);
        this.currentWeightChangeListener = new WeightValueChangeListener();
        registerAppReceiver(currentWeightChangeListener, currentWeightFilter);
    }

    /**
     * Receivers go on the application context, so they outlive the view and must be removed
     * explicitly in onDestroyView. From API 33 a flag is required for runtime-registered
     * receivers; RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context appContext = this.getActivity().getApplicationContext();
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * Each field is cleared after unregistering, so a second call does nothing instead of making
     * Android throw IllegalArgumentException for a receiver that is not registered.
     */
    private void unregisterReceivers() {
        if (bmiPreferenceChangeListener != null) {
            this.getActivity().getApplicationContext().unregisterReceiver(bmiPreferenceChangeListener);
            bmiPreferenceChangeListener = null;
        }
        if (currentWeightChangeListener != null) {
            this.getActivity().getApplicationContext().unregisterReceiver(currentWeightChangeListener);
            currentWeightChangeListener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because refreshBMI reads its strings through res, and onCreate runs before
        // onCreateView.
        res = this.getResources();
        this.sectionTitleFace = TypeFaceHelper.getHelveticaNeueThin(this.getActivity());
        this.standardFace = TypeFaceHelper.getHelveticaNeueStandard(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a first creation there is no saved state, so the flag defaults to false.
        boolean reShow = savedInstanceState == null ? false : savedInstanceState.getBoolean(EXTRA_NAME_ALREADY_DISPLAYED_IMPOSSIBLE_BMI_CALCULATION_MESSAGE,
				false);
		View currentView = inflater.inflate(R.layout.view_360_mywimc, container, false);

        TextView title = (TextView) currentView.findViewById(R.id.title_label);
        title.setTypeface(sectionTitleFace);

        weightLabel = (TextView) currentView.findViewById(R.id.label_my_weight);
        weightLabel.setTypeface(standardFace);

        BMILabel = (TextView) currentView.findViewById(R.id.label_my_bmi);
        BMILabel.setTypeface(standardFace);

        LinearLayout chartContainer = (LinearLayout) currentView.findViewById(R.id.BMI_container);

        // Must run before the chart is built so that bmiCalculatedValue is already set when the
        // paint listener first reads it.
        this.refreshBMI();

        this.bmiChart = new BMILinearGaugeChart(this.getActivity());
        bmiChart.setImpossibleBMICalculationNotificationAlreadyDisplayed(reShow);
        bmiChart.addChartPaintListener(new ChartPaintAdapter() {

            @Override
            public void chartPainted(ChartDrawEvent e) {
                // A chart paints many times, but the flag limits the push to one per refreshBMI
                // call rather than one per paint.
                if (chartNeedToBeRefresh) {
                    bmiChart.refreshBMIValue(bmiCalculatedValue, MyWeightIMCFragment.this.getCurrentUser());
                    chartNeedToBeRefresh = false;
                }
            }
        });

        chartContainer.addView(bmiChart);

        ImageView store = (ImageView) currentView.findViewById(R.id.store_weight_image_button);
        store.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing without a current user with an identity; the weight sent may be null
                // if none is recorded yet.
                if (getCurrentUser() == null || getCurrentUser().getIdentity() == null) {
                    return;
                }
                WeightIssueEvent event = new WeightIssueEvent(MyWeightIMCFragment.this.getCurrentUser().getReferentialId(), MyWeightIMCFragment
                        .this.getCurrentUser().getIdentity().getCurrentWeight());
                MyWeightIMCFragment.this.getActivity().startActivity(IntentFactory.getWeightIssueViewIntent(event));
            }
        });

        ImageButton topITem = (ImageButton) currentView.findViewById(R.id.top_item_menu_button);
        topITem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Open my practiser profile
                if (getCockpit() != null) {
                    // When getCockpit() returns null the click is ignored.
                    ViewModel model = ViewModelFactory.getPractiserProfileMonitorViewModel(getActivity(), getCurrentUser(),
                            R.string.cockpit_profile_monitor_title);
                    // The extra names the internal view, here the weight view, that the opened
                    // profile monitor is told to show.
                    model.getExtras().putString("INTERNAL_VIEW_TOSHOW_EXTRA_KEY_NAME", InternalViewKeys.WEIGHT_VIEW);
                    getCockpit().open(model);
                }
            }
        });

        // Registered in onCreateView and unregistered in onDestroyView, so a second onCreateView
        // on the same instance starts from no registered receivers.
        registerReceivers();

        return currentView;
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView so weight broadcasts stop updating the labels and chart
        // of the view being destroyed.
        this.unregisterReceivers();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // bmiChart is created in onCreateView, and its notice flag is stored here so the next
        // onCreateView can hand it back to a new chart.
        outState.putBoolean(EXTRA_NAME_ALREADY_DISPLAYED_IMPOSSIBLE_BMI_CALCULATION_MESSAGE, this.bmiChart
				.isImpossibleBMICalculationNotificationAlreadyDisplayed());
    }

    class UserSettingDangerousBmiStatusRemindChangeListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(UserSettingChangeEvent.ACTION_NAME)) {
                UserSettingChangeEvent event = intent.getParcelableExtra("USERSETTING_DESCRIBE");
                if (event != null) {
                    event.getUserSettingKey();
                    event.getUserSettingValue();
                }

            }
        }

    }

    /**
     * On a weight broadcast carrying a non-null value, it writes that value into the current
     * user's identity, recomputes the labels and pushes the result to the chart at once, without
     * waiting for a repaint. A missing extra or a null weight leaves everything unchanged.
     */
    class WeightValueChangeListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(WeightChangeEvent.ACTION_NAME)) {
                WeightChangeEvent event = intent.getParcelableExtra("WEIGHTCHANGE_DESCRIBE");
                if (event != null) {
                    Double newWeightValue = event.getCurrentWeightValue();
                    if (newWeightValue != null) {
                        // need to refresh
                        MyWeightIMCFragment.this.getCurrentUser().getIdentity().setCurrentWeight(newWeightValue);
                        MyWeightIMCFragment.this.refreshBMI();

                        // refreshBMI has just raised the flag, so this push happens on every
                        // handled broadcast; lowering the flag keeps the paint listener from
                        // pushing the same value again.
                        if (chartNeedToBeRefresh) {
                            bmiChart.refreshBMIValue(bmiCalculatedValue, MyWeightIMCFragment.this.getCurrentUser());
                            chartNeedToBeRefresh = false;
                        }
                    }
                }

            }
        }

    }
}
