/*
 * Builds a vertical label stack that floats above one ObjectiveScalePlot bar, holding an optional
 * status line and an optional pain-level line taken from the plot. The constructor inflates and
 * styles the lines. onLayout then places the stack against the plot's coordinates. If the stack
 * would cross the parent's left or top padding edge, onLayout hides part or all of it and makes a
 * long press on the plot show the text as a toast.
 */
package com.soldatro.application.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.TypeFaceHelper;

public class ObjectiveScaleItemTitle extends LinearLayout{

	private ObjectiveScalePlot plot;
	
	private TextView statusView;
	private TextView painLevelView;
	
	/**
	 * Set on the plot by onLayout; it returns true to consume the press even when no toast has
	 * been built.
	 */
	private View.OnLongClickListener longClickListener = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			if(toast != null) 
				toast.show();
			return true;
		}
		
	};
	
	private Toast toast;
	
	@SuppressLint("InflateParams")
	public ObjectiveScaleItemTitle(Context context, ObjectiveScalePlot plot, LayoutInflater inflater) throws IllegalArgumentException {
		super(context);
		
		if(plot == null)
			throw new IllegalArgumentException("The plot parameter must be defined !");
		if(inflater == null)
			throw new IllegalArgumentException("The inflater parameter must be defined !");
		
		this.plot = plot;
		
		LayoutParams lp = (new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		lp.gravity = Gravity.BOTTOM | Gravity.END;
		this.setLayoutParams(lp);
		
		this.setOrientation(LinearLayout.VERTICAL);
		
		Typeface helveticaNeueBold = TypeFaceHelper.getHelveticaNeueBold(context);
		
		// Each line is added only when its label is non-null and non-empty, so either view field
		// may stay null.
		if(plot.getStatusLabel() != null && !plot.getStatusLabel().equals("")) {
			statusView = (TextView)inflater.inflate(R.layout.widget_objective_scale_item_title_status, null, false);
			statusView.setTypeface(helveticaNeueBold);
			statusView.setText(plot.getStatusLabel());
			statusView.setEnabled(false);
			this.addView(statusView);
		}
		if(plot.getPainLevelLabel() != null && !plot.getPainLevelLabel().equals("")) {
			painLevelView = (TextView)inflater.inflate(R.layout.widget_objective_scale_item_title_pain_level, null, false);
			painLevelView.setTypeface(helveticaNeueBold);
			painLevelView.setText(plot.getPainLevelLabel());
			// A current plot marks the pain line as selected, so the inflated layout can style it;
			// otherwise a previous plot gets a fixed colour resource.
			if(plot.isCurrentStatus())
				painLevelView.setSelected(plot.isCurrentStatus());
			else if(plot.isPreviousStatus())
				painLevelView.setTextColor(getContext().getResources().getColor(R.color.BleuCustom5));
			this.addView(painLevelView);
		}
	}
	
	public Integer getLevelValue() {
		if(plot != null)
			return plot.levelValue();
		else 
			return null;
	}
	
	public void hideStatusLabel() {
		statusView.setVisibility(INVISIBLE);
	}
	
	@Override
	@SuppressLint("ShowToast")
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The stack's right edge ends flush with the plot's right edge, and the stack sits a
		// configured margin above the plot's top. E.g. plot x=200, plot width 40 and title width
		// 120 give 200-120+40 = 120.
		int plotMarginLeft = Float.valueOf(plot.getX()).intValue();
		int plotMarginTop = Float.valueOf(plot.getY()).intValue();
		int marginLeft = plotMarginLeft - this.getMeasuredWidth();
		int upSidePositionLeft = marginLeft + plot.getMeasuredWidth();
		int marginTop = plotMarginTop - this.getMeasuredHeight() - getContext().getResources().getInteger(R.integer.objective_scale_item_title_margin_bottom);
		setX(upSidePositionLeft);
		setY(marginTop);
		
		boolean hideStatusLabelNeeded = false;
		
		View parent = (View)getParent();
	
		int parentMarginLeft = Float.valueOf(parent.getX()).intValue();
		int parentMarginMinLeft = parentMarginLeft + parent.getPaddingLeft();
		if(upSidePositionLeft < parentMarginMinLeft) {
			// If the pain line still starts inside the bound, only the status line is hidden and
			// keeps its space; otherwise the whole stack leaves the layout.
			if(painLevelView != null && Float.valueOf(painLevelView.getX()).intValue() >= parentMarginMinLeft)
				hideStatusLabel();
			else
				setVisibility(GONE);
			hideStatusLabelNeeded = true;
		}
		
		int parentMarginTop = Float.valueOf(parent.getY()).intValue();
		int parentMarginMinTop = parentMarginTop + parent.getPaddingTop();
		if(marginTop < parentMarginMinTop) {
			if(painLevelView != null && Float.valueOf(painLevelView.getY()).intValue() >= parentMarginMinTop)
				hideStatusLabel();
			else
				setVisibility(GONE);
			hideStatusLabelNeeded = true;
		}
		
		// After any clipping, the text of both lines, joined by a newline, becomes a long toast
		// that a long press on the plot shows.
		if(hideStatusLabelNeeded) {
			toast = Toast.makeText(getContext(), statusView.getText() +
					(painLevelView != null ? "\n" + painLevelView.getText() : ""), Toast.LENGTH_LONG);
			plot.setOnLongClickListener(longClickListener);
		}
	}
}
