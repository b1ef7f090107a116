package com.soldatro.application.player.utils;

import android.content.Context;
import android.os.Bundle;

import com.soldatro.application.player.PreferencesActivity;
import com.soldatro.application.player.R;
import com.soldatro.application.player.StoreAccessoringViewActivity;
import com.soldatro.application.player.StoreTrainingViewActivity;
import com.soldatro.application.player.StoreViewActivity;
import com.soldatro.application.player.core.bo.ViewModel;
import com.soldatro.application.player.dashboard.PractiserDashboardView;
import com.soldatro.application.player.goal.PractiserMotivationsView;
import com.soldatro.application.player.profile.PractiserProfileMonitorView;
import com.soldatro.application.player.training.activity.PractiserPersonalTrainingView;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * The Class ViewModelFactory.
 * 
 * 	Factory class for building view models.
 */
public class ViewModelFactory {

	/**
	 * Gets the practiser motivations view model.
	 *
	 * @param applicationContext the application context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the practiser motivations view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getPractiserMotivationsViewModel(android.content.Context applicationContext,
                                                             UserAccountDTO aLoggedUser, int labelResId)
			throws IllegalArgumentException {

		// Every factory method rejects a null context up front, even where the context is
		// otherwise unused.
		if(applicationContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		// A null user is still stored under this key here; only the features priorization model
		// skips it.
		bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		// The view class name is stored under this key so the started screen can tell which view
		// it hosts.
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", (PractiserMotivationsView.class).getName());
		// The view class is passed directly and no start intent is set, so this entry is opened
		// through that class.
		ViewModel retValue = new ViewModel(labelResId, PractiserMotivationsView.class, bundle ,R.drawable.motivation);
		return retValue;
	}
	
	/**
	 * Gets the features priorization view model.
	 *
	 * @param applicationContext the application context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the features priorization view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getFeaturesPriorizationViewModel(android.content.Context applicationContext,
                                                             UserAccountDTO aLoggedUser, int labelResId)
			throws IllegalArgumentException {

		if(applicationContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		// The user is only put in the bundle when present, so the target must tolerate a missing
		// account extra.
		if(aLoggedUser!=null) {
			bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		}
        // No view class is given; the start intent set below is the only way this entry opens its
        // screen.
        ViewModel retValue = new ViewModel(labelResId, null, bundle ,R.drawable.features_priorization_blue);
		retValue.setViewStartIntent(IntentFactory.getFeaturesPriorizationViewIntent(applicationContext, aLoggedUser));
		retValue.setGlobalBackgroundDrawableResId(R.color.features_priorization_tile_background);
		return retValue;
	}
	
	/**
	 * Gets the preferences view model.
	 *
	 * @param aContext the a context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the preferences view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getPreferencesViewModel(android.content.Context aContext,UserAccountDTO aLoggedUser,int labelResId) throws IllegalArgumentException{
		if(aContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", PreferencesActivity.class.getName());
        // This entry sets both a view class and a start intent.
        ViewModel retValue = new ViewModel(labelResId, PreferencesActivity.class, bundle,R.drawable.preferences);
		retValue.setViewStartIntent(IntentFactory.getPreferencesViewIntent(aContext, aLoggedUser));
		retValue.setGlobalBackgroundDrawableResId(R.drawable.settings);
        return retValue;
	}
	
	/**
	 * Gets the store view model.
	 *
	 * @param aContext the a context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the store view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getStoreViewModel(android.content.Context aContext,UserAccountDTO aLoggedUser,int labelResId) throws IllegalArgumentException{
		if(aContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", StoreViewActivity.class.getName());
        ViewModel retValue = new ViewModel(labelResId, StoreViewActivity.class, bundle,R.drawable.store);
		retValue.setViewStartIntent(IntentFactory.getStoreViewIntent(aContext, aLoggedUser));
		retValue.setGlobalBackgroundDrawableResId(R.color.store_tile_background);
        return retValue;
	}

	
	/**
	 * Gets the store training templates section view model.
	 *
	 * @param aContext the a context
	 * @param labelResId the label res id
	 * @return the store training templates section view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getStoreTrainingTemplatesSectionViewModel(android.content.Context aContext,int labelResId) throws IllegalArgumentException{
		if(aContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		// The tag names StoreViewActivity while the view class below is StoreTrainingViewActivity;
		// both are kept as they stand.
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", StoreViewActivity.class.getName());
        ViewModel retValue = new ViewModel(labelResId, StoreTrainingViewActivity.class, bundle,R.drawable.store_flyer);
		retValue.setViewStartIntent(IntentFactory.getStoreTrainingSectionViewIntent(aContext));
		// The training and accessories sections share this background id.
		retValue.setGlobalBackgroundDrawableResId(R.color.store_section_tile_background);
        return retValue;
	}	

	/**
	 * Gets the store accessories section view model.
	 *
	 * @param aContext the a context
	 * @param labelResId the label res id
	 * @return the store accessories section view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getStoreAccessoriesSectionViewModel(android.content.Context aContext,int labelResId) throws IllegalArgumentException{
		if(aContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		// As with the training section, the tag names StoreViewActivity rather than the
		// accessoring activity.
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", StoreViewActivity.class.getName());
        ViewModel retValue = new ViewModel(labelResId, StoreAccessoringViewActivity.class, bundle,R.drawable.running_watch);
		retValue.setViewStartIntent(IntentFactory.getStoreAccessoringSectionViewIntent(aContext));
		retValue.setGlobalBackgroundDrawableResId(R.color.store_section_tile_background);
        return retValue;
	}	
	
	/**
	 * Gets the quit button view model.
	 *
	 * @param aContext the a context
	 * @return the quit button view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getQuitButtonViewModel(Context aContext) throws IllegalArgumentException{
		if(aContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
        // The quit entry has no view class and no bundle, so callers must not rely on either being
        // present.
        ViewModel retValue = new ViewModel(R.string.exit_soldatro, null, null,R.drawable.exit);
		retValue.setGlobalBackgroundDrawableResId(R.color.quit_tile_background);
        return retValue;
	}	
	
	/**
	 * Gets the practiser personal training view model.
	 *
	 * @param applicationContext the application context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the practiser personal training view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getPractiserPersonalTrainingViewModel(Context applicationContext,
                                                                  UserAccountDTO aLoggedUser, int labelResId)
			throws IllegalArgumentException {

		if(applicationContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", (PractiserPersonalTrainingView.class).getName());
		ViewModel retValue = new ViewModel(labelResId, PractiserPersonalTrainingView.class, bundle ,R.drawable.running_executed);
		return retValue;
	}	
	
	/**
	 * Gets the practiser dashboard view model.
	 *
	 * @param applicationContext the application context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the practiser dashboard view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getPractiserDashboardViewModel(Context applicationContext,
                                                           UserAccountDTO aLoggedUser, int labelResId)
			throws IllegalArgumentException {

		if(applicationContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", (PractiserDashboardView.class).getName());
		ViewModel retValue = new ViewModel(labelResId, PractiserDashboardView.class, bundle ,R.drawable.dashboard);
		return retValue;
	}	

	/**
	 * Gets the practiser profile monitor view model.
	 *
	 * @param applicationContext the application context
	 * @param aLoggedUser the a logged user
	 * @param labelResId the label res id
	 * @return the practiser profile monitor view model
	 * @throws IllegalArgumentException the illegal argument exception
	 */
	public static ViewModel getPractiserProfileMonitorViewModel(Context applicationContext,
                                                                UserAccountDTO aLoggedUser, int labelResId)
			throws IllegalArgumentException {

		if(applicationContext==null){
			throw new IllegalArgumentException("Context parameter must be defined !");
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("PracticerUserAccount", aLoggedUser);
		bundle.putSerializable("INTENT_ACTIVITY_TAGNAME_EXTRA_KEY_NAME", (PractiserProfileMonitorView.class).getName());
		ViewModel retValue = new ViewModel(labelResId, PractiserProfileMonitorView.class, bundle ,R.drawable.dashboard_stats);
		return retValue;
	}		
	
}
