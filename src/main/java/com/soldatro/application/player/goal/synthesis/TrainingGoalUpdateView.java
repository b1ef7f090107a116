/*
 * Shows a training goal's update screen as a row of section titles above a ViewPager, with one
 * page per section. initComponents finds the row and pager and ties page changes to title
 * highlighting. setValues needs those fields, and it rebuilds the sections, the titles and a new
 * ViewPagerAdapter from the goal's current state. A section's title index, its position in
 * activeSections and its pager page are the same number, so taps, swipes and menu refreshes all
 * address one section. Each page is built by its ContentSection's factory from the shared
 * PersonalGoalProvider.
 */
package com.soldatro.application.player.goal.synthesis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatro.application.player.PersonalGoalProvider;
import com.soldatro.application.player.R;
import com.soldatro.application.player.core.bo.ContentSection;
import com.soldatro.application.player.utils.TypeFaceHelper;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.TrainingGoal;

import java.util.LinkedList;

public class TrainingGoalUpdateView extends PersonalGoalUpdateView {
    private static final long serialVersionUID = 1L;
    private LinearLayout sections;
    private LayoutInflater layoutInflater;
    private Typeface standardFace;
    private Typeface boldFace;
    @SuppressWarnings("unused")
    private Typeface thinFace;
    private ViewPager pager;
    /**
     * Holds the sections shown for the current goal state. setValues clears and refills it, and
     * the adapter holds this same list object.
     */
    private LinkedList<ContentSection> activeSections;
    private ViewPagerAdapter adapter;
    private Activity ctx;
    private PersonalGoalProvider goalManager;

    /**
     * Throws IllegalArgumentException for a null manager. Any exception in the block below, such
     * as a failed cast to TrainingGoal, is rethrown as the unsupported-type error.
     */
    public TrainingGoalUpdateView(Activity context, PersonalGoalProvider manager) throws IllegalArgumentException{
    	super(context);

    	this.ctx = context;

    	if(manager == null){
    		throw new IllegalArgumentException("The goal manager parameter must be defined !");
    	}
    	this.goalManager = manager;

    	try{
    		// the cast rejects goals that are not training goals
        	TrainingGoal goal = (TrainingGoal) goalManager.getObjective();
    		
        	this.layoutInflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    		this.activeSections = new LinkedList<ContentSection>();
    	}catch(Exception e){    		
    		throw new IllegalArgumentException("Goal type is not supported. Only TrainingGoal is supported by this view !");
    	}
    }

	@SuppressLint("InflateParams")
	private void buildSection(ContentSection section, final int sectionIndex){
		Resources res = getContext().getResources();

		TextView entry = (TextView)this.layoutInflater.inflate(R.layout.goal_update_section_entry, null);
		entry.setTypeface(standardFace);
		entry.setText(res.getString(section.getSectionTitleResourceId()));
		entry.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showSectionItem(sectionIndex);				
			}			
		});

		this.sections.addView(entry);
	}

	private int currentSectionShown(){
		return this.pager.getCurrentItem();
	}

	private void showSectionItem(int sectionId){
		pager.setCurrentItem(sectionId);
		adapter.refreshOptionsMenu(sectionId);
	}

	@Override
	public void initComponents(View view){
		if(view != null){
			if(this.boldFace == null){
				this.boldFace = TypeFaceHelper.getHelveticaNeueBold(view.getContext());
			}
			if(this.standardFace == null){
				this.standardFace = TypeFaceHelper.getHelveticaNeueStandard(view.getContext());
			}
			if(this.thinFace == null){
				this.thinFace = TypeFaceHelper.getHelveticaNeueThin(view.getContext());
			}

			this.sections = (LinearLayout) view.findViewById(R.id.sections);
			this.pager = (ViewPager) view.findViewById(R.id.pager);
			
			this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
				@Override
				public void onPageScrollStateChanged(int position) {}

				@Override
				public void onPageScrolled(int sectionId, float positionOffset, int positionOffsetPixels) {}

				@Override
				public void onPageSelected(int sectionId) {
					for(int i = 0; i < sections.getChildCount(); i++){
						View v = sections.getChildAt(i);
						if(i != sectionId){
							v.setActivated(false);
						}else{
							v.setActivated(true);
						}
					}
					adapter.refreshOptionsMenu(sectionId);
				}
			});
		}
	}

	@Override
	public void setValues(){
		int currentProfileSectionIndex = currentSectionShown();
		int id = 0;

		this.activeSections.clear();
		this.sections.removeAllViews();

		// The status section is always added first, so the list is never empty and index 0 is
		// always status.
		this.activeSections.add(new ContentSection(R.string.objective_section_status_title, new ObjectiveStatusViewFactory()));

		boolean isEvaluatedByPlayer = (this.goalManager.getObjective().evaluatedBy(getContext().getResources().getConfiguration().locale) != null);
		// Status can be updated only when the goal is evaluated by the player in the current
		// locale and its status is null or TARGETED_STATE. Any other status leaves out the
		// assessment section.
		boolean statusCanBeUpdated = isEvaluatedByPlayer && ((this.goalManager.getObjective().getStatus() == null)  || (this.goalManager.getObjective().getStatus() == GoalStatus.TARGETED_STATE)) ? true : false;

		if(isEvaluatedByPlayer && statusCanBeUpdated){
			this.activeSections.add(new ContentSection(R.string.objective_section_assessment_title, new ObjectiveAssessmentViewFactory()));
		}

		// History is added only when there is at least one past assessment and the current pain
		// measure has a level. Example: with history but no assessment section, the titles are
		// status at 0 and history at 1.
		if(goalManager.getObjective().getAssessmentHistory() != null && (!goalManager.getObjective().getAssessmentHistory().isEmpty()) && (this.goalManager.getObjective().currentPainMeasure().getPainLevel() != null)){
			this.activeSections.add(new ContentSection(R.string.objective_section_history_title, new ObjectiveHistoryViewFactory()));
		}

		for(ContentSection section : this.activeSections){
			buildSection(section, id);
			id++;
		}

		this.adapter = new ViewPagerAdapter(this.ctx, this.activeSections, this.goalManager);

		this.pager.setAdapter(this.adapter);
		// Negative indexes are clamped to 0. An index beyond the new section count is clamped to the
		// last section, for example a previous index of 2 when only one section remains.
		currentProfileSectionIndex = currentProfileSectionIndex < 0 ? 0 : Math.min(currentProfileSectionIndex, this.activeSections.size() - 1);
		showSectionItem(currentProfileSectionIndex);
		// Highlights the restored title here as well as through the page listener, so the freshly
		// built titles start with one activated.
		this.sections.getChildAt(currentProfileSectionIndex).setActivated(true);
	}

	public class ViewPagerAdapter extends PagerAdapter{
		private Activity activity;
		private LinkedList<ContentSection> sectionList;
		private LayoutInflater inflater;
		private PersonalGoalProvider goalManager;

		public ViewPagerAdapter(Activity activity, LinkedList<ContentSection> sectionList, PersonalGoalProvider goalManager){
			this.activity = activity;
			this.sectionList = sectionList;
			this.goalManager = goalManager;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object){
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return sectionList.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position){
			inflater = (LayoutInflater) this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			ContentSection section = this.sectionList.get(position);

			View screen =  section.getSectionScreenFactory().newInstance(this.activity, this.inflater, container, this.goalManager);
			container.addView(screen);

			return screen;
		}

		@Override
		public boolean isViewFromObject(View view, Object object){
			return view == object;
		}

		/**
		 * Negative ids are ignored. Other ids must be below the list size, because LinkedList.get
		 * throws for larger ones.
		 */
		public void refreshOptionsMenu(int sectionId){
			if(sectionId >= 0){
				ContentSection section = this.sectionList.get(sectionId);
				if(section != null){
					section.getSectionScreenFactory().refreshOptionsMenu(this.activity);
				}
			}
		}
	}

	@Override
	public int viewResourceId() {
		return R.layout.goal_update_view;
	}
}
