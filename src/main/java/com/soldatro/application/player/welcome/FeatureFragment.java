package com.soldatro.application.player.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.utils.TypeFaceHelper;

/**
 * Shows one of three feature layouts chosen by feature number, plus an optional call-to-action
 * button whose text and click listener are applied only when set before the view is created.
 */
public class FeatureFragment extends Fragment {
    private int featureNumber = -1;
    private String callToActionButtonText;
    private View.OnClickListener callToActionListener;

    /**
     * Constructs a new <code>FeatureFragment</code> instance
     */
    public FeatureFragment(){
        super();
        // By defaults, it's our first feature number if the argument is waited
        this.setFeatureNumber(R.layout.fragment_first_feature);
    }

    /**
     * Gets the layout resource that correspond to the features fragment displayed.
     *
     * @return the layout resource id to load
     */
    private int getLayoutResource(){
        // Any feature number other than 2 or 3 falls back to the first feature layout, so unknown
        // values still inflate a valid view.
        int layout = R.layout.fragment_first_feature; // By default the fragment returned is the first feature
        if(this.getFeatureNumber() == 2){
            layout = R.layout.fragment_second_feature; // The second feature to display
        }
        // Separate ifs rather than else-if: at most one can match, so the order does not change
        // the result.
        if(this.getFeatureNumber() == 3){
            layout = R.layout.fragment_third_feature; // The third feature
        }

        return layout;
    }

    /**
     * Gets the call to action activity on click listener if any. If the call to action is defined
     * (not null) then it is set on the call to action button.
     *
     * @return the call to action activity on click listener
     */
    public View.OnClickListener getCallToActionActivity() {
        return callToActionListener;
    }

    /**
     * Gets the call to action button text if any.
     *
     * @return the callToActionButtonText the call to action button text
     */
    public String getCallToActionButtonText() {
        return callToActionButtonText;
    }

    /**
     * Gets the feature number to displays
     *
     * @return the featureNumber the feature number to get
     */
    public int getFeatureNumber() {
        return featureNumber;
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // We get the layout resource associated to this feature fragment
        int layout = this.getLayoutResource();

        // The view that will be returned
        View view = inflater.inflate(layout, container, false);

        // Sets some styles
        TextView contentView = (TextView)view.findViewById(R.id.feature_content);
        // Every feature layout must contain feature_content, because the result of findViewById is
        // used without a null check.
        contentView.setTypeface(TypeFaceHelper.getHelveticaNeueThin(this.getActivity()));

        // The button is optional in the layouts; when it is absent, the text and listener are
        // simply ignored.
        Button callToActionView = (Button)view.findViewById(R.id.feature_call_to_action);
        if(callToActionView != null){
            callToActionView.setTypeface(TypeFaceHelper.getHelveticaNeueBold(this.getActivity()));

            // With no text set, the button keeps whatever label its layout defines.
            if(this.getCallToActionButtonText() != null){
                callToActionView.setText(this.getCallToActionButtonText());
            }

            // The listener is read only here, so setting it after the view is created has no
            // effect until the view is created again.
            if(this.getCallToActionActivity() != null){
                callToActionView.setOnClickListener(this.getCallToActionActivity());
            }
        }

        return view;
    }

    /**
     * Sets the call to action activity on click listener if any. If the call to action is defined
     * (not null) then it is set on the call to action button.
     *
     * @param callToActionActivity the call to action activity on click listener to set
     */
    public void setCallToActionActivity(View.OnClickListener callToActionActivity) {
        this.callToActionListener = callToActionActivity;
    }

    /**
     * Sets the call to action button text if any.
     *
     * @param callToActionButtonText the call to action button text to set
     */
    public void setCallToActionButtonText(String callToActionButtonText) {
        this.callToActionButtonText = callToActionButtonText;
    }

    /**
     * Sets the feature number to displays
     *
     * @param featureNumber the feature number to set
     */
    public void setFeatureNumber(int featureNumber) {
        this.featureNumber = featureNumber;
    }
}
