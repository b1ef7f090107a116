/*
 * Adapter for store button rows that inflates the store button layout, with a bold label and a
 * ViewHolder in the row tag for reuse. For each position it writes the model into the label tag,
 * then applies the row background, the label text, the icon image and the icon background. Unset
 * icon fields are cleared. An unset background or label is not written, so a recycled row keeps
 * the values of the item it showed before.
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

public class ViewModelStoreButtonArrayAdapter  extends ArrayAdapter<ViewModel>{
	  private final Activity activity;
	  private final List<ViewModel> viewModels;
	  private Typeface typeface;
	  public ViewModelStoreButtonArrayAdapter(final Activity activity, final List<ViewModel> viewModels) {
	    super(activity, R.layout.viewmodel_icon_and_before_label_side, viewModels);
	    this.activity = activity;
	    this.viewModels = viewModels;
	    typeface = TypeFaceHelper.getHelveticaNeueBold(this.activity);
	  }
	  
	  public static class ViewHolder {
		    protected TextView label;
		    protected ImageView icon;
		  }

	  @Override
	  public View getView(final int position, final View convertView, final ViewGroup parent) {
	    View view = null;
	    if (convertView == null) {
	      LayoutInflater inflater = activity.getLayoutInflater();
	      view = inflater.inflate(R.layout.viewmodel_store_button, null);
	      // configure view holder
	      final ViewHolder viewHolder = new ViewHolder();
	      viewHolder.label = (TextView) view.findViewById(R.id.label);
	      viewHolder.label.setTypeface(typeface);
	      viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
	      view.setTag(viewHolder);
	      viewHolder.label.setTag(viewModels.get(position));
	    } else {
	      view = convertView;
	      ((ViewHolder) view.getTag()).label.setTag(viewModels.get(position));
	    }
	    ViewHolder holder = (ViewHolder) view.getTag();

	    ViewModel viewModel = viewModels.get(position);
	    
	    // -1 skips the background; unset fields default to 0, which is skipped as well.
	    if(viewModel.getGlobalBackgroundDrawableResId() != -1 && viewModel.getGlobalBackgroundDrawableResId() != 0){
	    	// No path resets this background, so it stays with the view. For example, a row that
	    	// showed a model with a background and is then reused for a model with 0 still shows
	    	// the old background.
	    	view.setBackground(activity.getResources().getDrawable(viewModel.getGlobalBackgroundDrawableResId()));
	    }

	    if(viewModel.getLabelResId() != -1){
	    	holder.label.setText(viewModel.getLabelResId());
	    }

	    if(viewModel.getIconResId() != -1){
	    	holder.icon.setImageResource(viewModel.getIconResId());
	    } else {
	    	holder.icon.setImageDrawable(null);
	    }

	    if(viewModel.getIconBackgroundColorResId() != -1){
	    	holder.icon.setBackgroundResource(viewModel.getIconBackgroundColorResId());
	    } else {
	    	// Resource id 0 removes the icon's background, so a reused row does not show the
	    	// earlier item's color.
	    	holder.icon.setBackgroundResource(0);
	    }

	    return view;
	  }
	
}
