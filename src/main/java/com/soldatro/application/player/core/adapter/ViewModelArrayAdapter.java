/*
 * List adapter that draws each ViewModel as a row with a label and an icon, inflating the
 * icon-and-label layout and reusing recycled rows through a ViewHolder kept in the row tag. For
 * every row it sets the label text from the model's string resource and either sets or clears the
 * icon image and the icon background, so a reused row shows nothing left over from an earlier
 * item. The label's tag holds the model now shown.
 */
package com.soldatro.application.player.core.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.utils.TypeFaceHelper;

import java.util.List;

public class ViewModelArrayAdapter extends ArrayAdapter<ViewModel> {
	  private final Activity activity;
	  private final List<ViewModel> viewModels;
	  private Typeface typeface;

	  public ViewModelArrayAdapter(final Activity activity, final List<ViewModel> viewModels) {
	    super(activity, R.layout.viewmodel_icon_and_before_label_side, viewModels);
	    this.activity = activity;
	    this.viewModels = viewModels;
	    typeface = TypeFaceHelper.getHelveticaNeueStandard(this.activity);
	  }
	  
	  public static class ViewHolder {
		    protected TextView label;
		    protected ImageView icon;
		  }

	  @Override
	  public View getView(final int position, final View convertView, final ViewGroup parent) {
	    View view = null;
	    ViewModel viewModel = viewModels.get(position);
	    
	    if (convertView == null) {
	      LayoutInflater inflater = activity.getLayoutInflater();
	      view = inflater.inflate(R.layout.viewmodel_icon_and_before_label_side, null);
	      // configure view holder
	      final ViewHolder viewHolder = new ViewHolder();
	      viewHolder.label = (TextView) view.findViewById(R.id.label);
	      viewHolder.label.setTypeface(typeface);
	      viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
	      view.setTag(viewHolder);
	      // The label tag is updated on both the new and the recycled path, so code that reads it
	      // gets the model now in this row and not the one the view was first built for.
	      viewHolder.label.setTag(viewModel);
	    } else {
	      view = convertView;
	      ViewHolder viewHolder = (ViewHolder) view.getTag();
	      viewHolder.label.setTag(viewModel);
	    }

	    ViewHolder holder = (ViewHolder) view.getTag();
	    // setText with an int treats it as a string resource id. The ViewModel constructor rejects
	    // ids of 0 or below, but setLabelResId does not.
	    holder.label.setText(viewModel.getLabelResId());

	    // -1 means no icon; a recycled row has its previous icon and background cleared when the
	    // value is -1.
	    if(viewModel.getIconResId() != -1){
	    	holder.icon.setImageResource(viewModel.getIconResId());
	    } else {
	    	holder.icon.setImageDrawable(null);
	    }

	    if(viewModel.getIconBackgroundColorResId() != -1){
	    	holder.icon.setBackgroundResource(viewModel.getIconBackgroundColorResId());
	    } else {
	    	holder.icon.setBackgroundResource(0);
	    }

	    return view;
	  }
}
