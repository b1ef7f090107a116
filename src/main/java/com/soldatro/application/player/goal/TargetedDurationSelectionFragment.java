package com.soldatro.application.player.goal;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.goal.adapter.TargetedDurationAdapter;
import com.soldatro.application.player.infrastructure.persistence.MediaPersistenceService;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.GoalsLibrary;
import com.soldatro.core.domain.model.IssueModelDTO;
import com.soldatro.core.domain.model.IssueResponseModelDTO;
import com.soldatro.core.domain.model.goals.PlanOfStrivingIssuesAutoSubmittedDTO;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.goals.ReferentialProblemKindsGroup;
import com.soldatro.core.domain.model.goals.TargetedDurationForAchieve;
import com.soldatro.core.domain.model.monitoring.measure.MeasureUnit;
import com.soldatro.core.service.matching.TargetedDurationMatcher;
import com.soldatro.core.utils.ColorHelper;
import com.soldatro.core.utils.ScreenHelper;

/**
 * Selection screen of the targeted duration to reach for the objective described before 
 */
public class TargetedDurationSelectionFragment extends Fragment {

	/**
	 * Caller activity required listener to notify
	 */
	private OnDurationPrioritySelectedListener durationListener;
	
	/**
	 * Fonts applied in the current screen
	 */
	private Typeface boldTypeface, standardTypeface;
	
	/**
	 * PoS to seek the initial in the current steps to create a personal objective
	 */
	private PlanOfStrivingIssuesAutoSubmittedDTO strivingIssues;
	
	/**
	 * Targeted duration to seek in the PoS
	 */
	private IssueModelDTO targetedDuration;
	
	/**
	 * Facility to match the labels assocated to each measureunit supported by this client app
	 */
	private TargetedDurationMatcher durationMatcher;
	
	/**
	 * Facility op persistence layer to seek label associated to referential ids (icons, txt)
	 */
	private MediaPersistenceService mediaService;
	
	
	/**
	 * Mandatory constructor
	 */
	public TargetedDurationSelectionFragment() {
	}
	
	
    @Override
    public void onAttach( Activity activity ) {
        // Fails fast when the host activity lacks the listener, since every later step of this
        // screen calls back into it.
        super.onAttach( activity );

        try {
            durationListener = (OnDurationPrioritySelectedListener) activity;
        } catch ( ClassCastException e ) {
            throw new ClassCastException( activity.toString() + " must implement OnDurationPrioritySelectedListener" );
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		standardTypeface = TypeFaceHelper.getHelveticaNeueStandard(getActivity());
		boldTypeface = TypeFaceHelper.getHelveticaNeueBold(getActivity());

		// to seek the next initial step in the PoS
		strivingIssues = new PlanOfStrivingIssuesAutoSubmittedDTO();
		// The dropdown entries come from this initial targeted duration issue; onCreateView reads
		// its purposed responses, so this must be set before the view is built.
		targetedDuration = strivingIssues.getInitialTargetedGoalAchievementDuration();

		durationMatcher = new TargetedDurationMatcher();
		mediaService = ServiceFactory.getMediaPersistenceService(getActivity());
	}
	
	
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState ){
		
		View fragmentView = inflater.inflate( R.layout.view_screen_goal_duration, container, false );
		
		TextView txt;
		Button rButton;
	
		// Title view
		txt = (TextView) fragmentView.findViewById(R.id.textView1);
		txt.setTypeface(standardTypeface);
		
		// Personal goal problem icon
		ImageView highlightedSufferanceIcon = (ImageView) fragmentView.findViewById(R.id.img_first_so_view_goal);
		
		// Test if the goal primary label is a suffered member of health group
		ReferentialProblemKindsGroup sufferedHealthReferential = durationListener.getSelectedProblemKindGroup();
		// With no selected problem group the icon keeps whatever visibility the layout declares.
		if ( sufferedHealthReferential != null ){
			if ( sufferedHealthReferential.getSufferedByPerson() != null ) {
				// Goal's primary label, relates to a particular health problem member/organ
				// applying the icon color highlight rule
				Bitmap iconSet = ColorHelper.changeBitmapContrastBrightness(
						mediaService.findIcon(
								sufferedHealthReferential.getSufferedByPerson(),
								ScreenHelper.getCurrentDensitySize(getResources()),
								getResources().getConfiguration().locale),
						10,255);
				// When the icon lookup or the contrast change yields null, the icon keeps the
				// layout's default visibility instead of being shown empty.
				if (iconSet != null) {
					highlightedSufferanceIcon.setImageBitmap(iconSet);
					highlightedSufferanceIcon.setVisibility(View.VISIBLE);
				}
			} else {
				highlightedSufferanceIcon.setVisibility(View.GONE);
			}
			
		}
		
		// Confirmed personal goal view
		txt = (TextView) fragmentView.findViewById(R.id.txt_first_so_view_goal);
		txt.setTypeface(boldTypeface);
		
		ProblemKindReferentialLabelID realProblemLabel = durationListener.getSelectedProblemKindLabelId();
		// With no selected label, or a label without a goal id, the text view keeps its layout
		// text and visibility.
		if ( realProblemLabel != null ) {
			GoalsLibrary goalsL = new GoalsLibrary();
			if ( realProblemLabel.goalLabelId() != null ) {
				txt.setText(
						goalsL.translate(
								getResources().getConfiguration().locale,
								realProblemLabel.goalLabelId()));
				txt.setVisibility(View.VISIBLE);
			}
			
		}
		
		// Targeted duration dropdown list
		Spinner spinner = (Spinner) fragmentView.findViewById(R.id.spinner_value);		
		
		// Each spinner row is an IssueResponseModelDTO from the initial targeted duration issue;
		// the selection listener relies on that element type when it casts.
		TargetedDurationAdapter durationAdapter = 
				new TargetedDurationAdapter(getActivity(), 
						R.layout.listview_item_timeinterval, 
						R.id.item, 
						targetedDuration.getPurposedResponses());
		
		durationAdapter.setDropDownViewResource( R.layout.customized_spinner_item ); 
		spinner.setAdapter(durationAdapter);
		spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()  { 
	        public void onItemSelected( AdapterView<?> parent, View view, int pos, long id) {
	        	// Get the selected duration value  
	        	TargetedDurationForAchieve targetedDuration = null;
	        	
	        	IssueResponseModelDTO response = (IssueResponseModelDTO) parent.getItemAtPosition(pos);
	            // A response whose label code matches no supported measure unit is reported to the
	            // listener as null rather than skipped.
	            MeasureUnit unit = durationMatcher.match(response.getLabelTranslationCode());
	            if ( unit != null ) {
	            	targetedDuration = new TargetedDurationForAchieve();
	            	targetedDuration.setUnit(unit);
	            	// The response value is cast to Integer, so every purposed duration response
	            	// must carry an Integer value or selection throws ClassCastException.
	            	targetedDuration.setValue((Integer) response.getValue());
	            	// An incomplete duration is sent as null, so the listener only ever receives a
	            	// complete duration or null.
	            	if ( ! targetedDuration.isComplete() ) targetedDuration = null;
	            }
	            
	            // Called on every selection, including the spinner's first automatic one, so the
	            // listener always holds the current choice or null.
	            durationListener.onGoalAchievementTargetSelected(targetedDuration);
	        } 
	        // The last reported duration stays in effect when the selection is cleared.
	        public void onNothingSelected( AdapterView<?> parent ) {  } 
	    } );	
		
		// confirmation button view
		rButton = (Button) fragmentView.findViewById(R.id.btn_confirm_so_view_goal);
		rButton.setTypeface(boldTypeface);
		rButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// user wished confirm the current informations
				// persist the current personal goal
				durationListener.createPersonalObjective();
			}
		});
		
		return fragmentView;
		
	}
	
	/**
	 * Mandatory implementation required by the hosting activity
	 */
    public interface OnDurationPrioritySelectedListener {
    	
    	/**
    	 * Reference said problem category
    	 * 
    	 * @return objective's target problem kind category
    	 */
    	public ReferentialProblemKindsGroup getSelectedProblemKindGroup();
    	
    	/**
    	 * Return the correct goal label to to translate in UI
    	 * 
    	 * @return objective's label itself to translate in UI
    	 */
    	public ProblemKindReferentialLabelID getSelectedProblemKindLabelId();
    	
    	/**
    	 * On target duration selection
    	 * 
    	 * @param targetedDuration currently selected target duration period
    	 */
    	public void onGoalAchievementTargetSelected(TargetedDurationForAchieve targetedDuration);
    	
    	/**
    	 * On orders to create the new personal objective
    	 */
    	public void createPersonalObjective();
    }
	
}
