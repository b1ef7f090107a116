/*
 * Shows a heart-rate workout screen whose graph section opens a dialog with a bar chart image when
 * tapped. onCreate applies the thin section typeface to the graph title and wires the tap on the
 * graph container to showDailyHistory. That method builds the dialog's content, titles it with a
 * formatted date and adds a cancel button to the title bar that closes the dialog.
 */
package com.soldatro.application.player;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatro.application.player.utils.CustomDialogBuilder;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.application.player.widget.CustomWidgetBuilder;
import com.soldatro.application.player.widget.CustomizedDialogWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HeartRatePKIWorkoutViewActivity extends AbstractCustomerActivity {
    /**
	 * Initialize the title bar of the activity
	 * 
	 */
	private void initActionBar() {
		super.initActionBar(R.string.menu_workouts);
	}
	
	/**
	 * A null date falls back to the current time; the built dialog is shown at once and no
	 * reference to it is kept after it opens.
	 */
	private void showDailyHistory(Date date) {
        Date dailyDate = date;
        if (dailyDate == null)
            dailyDate = Calendar.getInstance().getTime();

        final CustomDialogBuilder builder = new CustomDialogBuilder(this);

        LinearLayout bll = builder.createCustomEmptyContentView();
        ViewGroup.LayoutParams llLayoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bll.setLayoutParams(llLayoutParam);
        bll.setPadding(5, 5, 5, 0);

        ImageView view = new ImageView(this);
        ViewGroup.LayoutParams imageLayoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(imageLayoutParam);
        view.setAdjustViewBounds(true);

        // The chart is a fixed drawable, so the date only changes the dialog title, not the
        // content.
        view.setImageResource(R.drawable.stacked_bar_chart);

        bll.addView(view);
        builder.setCustomContentView(bll);
        final CustomizedDialogWrapper dialog = builder.create();

        // The pattern gives full weekday and month names in the configuration locale, and the day
        // as two digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", getResources()
                .getConfiguration().locale);
        String dateTitle = dateFormat.format(dailyDate);

        // Capitalizes only the first character, since some locales give weekday names in lower
        // case; the rest of the title keeps the locale's casing.
        dateTitle = dateTitle.substring(0, 1).toUpperCase(getResources().getConfiguration().locale)
                + dateTitle.substring(1);
        dialog.setTitle(dateTitle);


        CustomWidgetBuilder widgetBuilder = new CustomWidgetBuilder(this);
        ImageButton cancelButton = widgetBuilder.createIssueCancelButton();
        // The listener uses the final dialog captured above, so tapping the button cancels this
        // dialog instance.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.addTitleAddon(cancelButton);

        dialog.show();
    }
	
	private Typeface sectionTitleFace;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded before the layout is inflated and kept in a field; it is applied to the graph
		// title below.
		this.sectionTitleFace = TypeFaceHelper.getHelveticaNeueThin(this);
		initActionBar();
		setContentView(R.layout.activity_heartrate_pki_view_workout);

        TextView sectionTitle = (TextView) findViewById(R.id.heartrate_pki_graph_title);
        sectionTitle.setTypeface(this.sectionTitleFace);

        View sectionHR = findViewById(R.id.heartrate_pki_graph_container);
        sectionHR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always passes null, so the dialog is titled with today's date.
                showDailyHistory(null);
            }
        });
		
	}
}
