/*
 * List adapter that shows each issue response as one text row, in the regular or the secondary
 * single-text layout chosen at construction. The constructor indexes every item by its position,
 * and getItemId returns that index while hasStableIds reports true. getView reuses rows through a
 * ViewHolder kept in the row tag and sets the shared typeface once per inflated row. The text
 * comes from the item's label or, when that is empty, from a string resource named by its
 * translation code.
 */
package com.soldatro.application.player.core.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.TranslatingCode;

import java.util.HashMap;
import java.util.List;

public class IssueResponseModelDTOArrayAdapter extends
		ArrayAdapter<IssueResponseModelDTO> {

	private boolean useSecondaryLayout;

	/**
	 * Built once in the constructor from the list as it was then, so items added later are not
	 * indexed. An item equal to an earlier one overwrites its entry, so both map to the later
	 * index: equal items at 0 and 2 both get id 2.
	 */
	private HashMap<IssueResponseModelDTO, Integer> positionById;
	private List<IssueResponseModelDTO> items;
	private Context context;
	private Typeface typeface;

	public IssueResponseModelDTOArrayAdapter(Context context, int resource,
			List<IssueResponseModelDTO> objects,
			boolean useSecondaryFitnessLayout) {
		super(context, resource, objects);
		items = objects;
		this.context = context;
		useSecondaryLayout = useSecondaryFitnessLayout;
		if (objects != null) {
			positionById = new HashMap<IssueResponseModelDTO, Integer>(
					objects.size());
			for (int i = 0; i < objects.size(); i++) {
				positionById.put(objects.get(i), i);
			}
		}
		typeface = TypeFaceHelper.getHelveticaNeueStandard(this.context);
	}

	@Override
	public long getItemId(int position) {
		IssueResponseModelDTO item = getItem(position);
		return positionById.get(item);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		IssueResponseModelDTO issueResponseModel = items.get(position);
		ViewHolder viewHolder;
		// Chosen on every call but used only when inflating, so a recycled row keeps the layout it
		// was first inflated with.
		int layout = useSecondaryLayout ? R.layout.single_textview_secondary_layout
				: R.layout.single_textview_layout;

		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.label.setTag(issueResponseModel);
			rowView = convertView;
		} else {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rowView = inflater.inflate(layout, parent, false);

			// configure view holder
			viewHolder = new ViewHolder();
			viewHolder.label = (TextView) rowView.findViewById(R.id.label);
			viewHolder.label.setTypeface(typeface);
			rowView.setTag(viewHolder);
			viewHolder.label.setTag(issueResponseModel);
		}

		viewHolder = (ViewHolder) rowView.getTag();

		String label = issueResponseModel.getLabel();
		// A null or empty label falls back to translation only when a translation code exists.
		if ((label == null || label.equals(""))
				&& issueResponseModel.getLabelTranslationCode() != null) {

			// Translation
			TranslatingCode translatingCode = issueResponseModel
					.getLabelTranslationCode();
			// getIdentifier returns 0 when no string with that name exists in this app package,
			// and the label then stays null or empty. A failing getString is caught, so the label
			// keeps that value.
			int resId = context.getResources().getIdentifier(
					translatingCode.getResourceNameCode(), "string",
					getContext().getPackageName());
			if (resId != 0) {
				try {
					label = context.getResources().getString(resId);
				} catch (Exception ex) {
				}
			}
		}
		viewHolder.label.setText(label);

		return rowView;
	}

	static class ViewHolder {
		TextView label;
	}
}
