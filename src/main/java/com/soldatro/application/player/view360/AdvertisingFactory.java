package com.soldatro.application.player.view360;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.core.R;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.promotion.AdvertiseDTO;

/**
 * Factory of advertising views and its contents 
 *
 */
public class AdvertisingFactory 
{
	/**
	 * Get a view for the ad data parameter. No view is created if no data object is given
	 * 
	 * @param inflater The classical obejct to create views from XML based layouts
	 * @param container The Advertising shuld be put into (demanded by inflater)
	 * @param adverstisingData The advertising data
	 * 
	 * @return The created view, or null if no data is given
	 * @throws IllegalArgumentException If no inflater is given
	 */
	public View createView(LayoutInflater inflater, ViewGroup container, AdvertiseDTO adverstisingData)
			throws IllegalArgumentException
	{
		// Checked before any use of the inflater, so a null inflater fails here even when the ad
		// data is null.
		if (inflater == null)
			throw new IllegalArgumentException("inflater parameter must be defined");
		
		View v = null;
		
		// A null ad yields a null view; callers must handle null before adding it to a container.
		if (adverstisingData!=null) {
			
			// Passing false attaches nothing: the container only supplies layout parameters, and
			// the caller adds the view.
			v = inflater.inflate(R.layout.fragment_ad_home, container, false);
			
			Resources res = inflater.getContext().getResources();
			Typeface standardFace = TypeFaceHelper.getHelveticaNeueThin(inflater.getContext());
			Typeface boldFace = TypeFaceHelper.getHelveticaNeueStandard(inflater.getContext());
			
			ImageView image = (ImageView)v.findViewById(R.id.image);
			// Set the background using the image coded in the data object, the resource id of an image icon or none
			if (adverstisingData.getImage()!=null) {
				Bitmap bitmap;
				// decodeByteArray returns null for bytes it cannot decode; such an ad then keeps
				// whatever background the layout defines.
				bitmap = BitmapFactory.decodeByteArray(adverstisingData.getImage(), 0, adverstisingData.getImage().length);
				
				if (bitmap!=null) {
					Drawable background = new BitmapDrawable(res, bitmap);
					image.setBackground(background);
				}
			} else if (adverstisingData.getImageResourceId()!=-1) {
				image.setBackgroundResource(adverstisingData.getImageResourceId());
			} else {
				image.setVisibility(View.GONE);
			}
			
			TextView title = (TextView)v.findViewById(R.id.title);
			title.setTypeface(standardFace);
			// Null and empty labels are treated alike: the title is hidden rather than shown
			// blank.
			if (adverstisingData.getLabel()!=null && !adverstisingData.getLabel().equals("")) {
				title.setText(Html.fromHtml(adverstisingData.getLabel()));
			} else {
				title.setVisibility(View.GONE);
			}
			TextView description = (TextView)v.findViewById(R.id.description);
			description.setTypeface(boldFace);
			if (adverstisingData.getDescribe()!=null && !adverstisingData.getDescribe().equals("")) {
				description.setText(Html.fromHtml(adverstisingData.getDescribe()));
			} else {
				description.setVisibility(View.GONE);
			}
			Button callToAction = (Button)v.findViewById(R.id.calltoaction);
			Typeface callToActionFace = TypeFaceHelper.getHelveticaNeueBold(inflater.getContext());
			// The bold face is the default; the call-to-action face replaces it only when a label
			// is present.
			callToAction.setTypeface(boldFace);
			if (adverstisingData.getCallToActionLabel()!=null && !adverstisingData.getCallToActionLabel().equals("")) {
				callToAction.setText(adverstisingData.getCallToActionLabel());
				callToAction.setAllCaps(true);
				callToAction.setTypeface(callToActionFace);
			} else {
				// Hiding the whole buttons container also hides the button, so its click listener
				// is still set but cannot be reached.
				v.findViewById(R.id.buttonsContainer).setVisibility(View.GONE);
			}			
			// The click ignores the ad data and always opens the same screen with a null argument.
			callToAction.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//TODO use the advertisingdata 
					inflater.getContext().startActivity(IntentFactory.getFeaturesPriorizationViewIntent(inflater.getContext(), null));
				}
			});
		}	
		return v;
	}
	/**
	 * Get a view showing the image resource parameter. The view is hidden if no image is given
	 * 
	 * @param inflater The classical obejct to create views from XML based layouts
	 * @param container The Advertising shuld be put into (demanded by inflater)
	 * @param idImage The resource id of the image, or -1 for none
	 * 
	 * @return The created view
	 * @throws IllegalArgumentException If no inflater is given
	 */
	public View createView(LayoutInflater inflater, ViewGroup container, int idImage)
			throws IllegalArgumentException
	{
		// Unlike the ad overload, this one always inflates and never returns null.
		if (inflater == null)
			throw new IllegalArgumentException("inflater parameter must be defined");
		
		View v = null;
		
		v = inflater.inflate(R.layout.fragment_transparent_splowish_home, container, false);
		
		ImageView image = (ImageView)v.findViewById(R.id.image);
		// Set the background using the image resource id, or hide the view if there is none
		if (idImage!=-1) {
			image.setBackgroundResource(idImage);
		} else {
			image.setVisibility(View.GONE);
			// Both the image and the root view are hidden when idImage is -1, so the returned view
			// takes no space.
			v.setVisibility(View.GONE);
		}
		
		return v;
	}
}
