/*
 * Base activity for customer screens, built on the Firebase login activity. It takes the user
 * account from the launching intent under "PracticerUserAccount" and saves it again when instance
 * state is saved. On a Firebase login it writes that account under the user's uid and starts a
 * background service if it is not already running. On logout it stops that service. It also sets
 * up a custom action bar whose title view takes over setTitle, and it lazily builds a Firebase
 * reference and a user account persistence service that shares that reference.
 */
package com.soldatro.application.player;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.soldatro.application.player.infrastructure.collaboration.service.impl.CustomFirebaseBackgroundService;
import com.soldatro.application.player.infrastructure.persistence.UserAccountPersistenceService;
import com.soldatro.application.player.utils.ActionBarHelper;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.infrastructure.collaboration.ui.auth.core.AuthProviderType;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseLoginBaseActivity;
import com.soldatro.infrastructure.collaboration.ui.auth.core.FirebaseLoginError;
import com.soldatro.infrastructure.persistence.collaboration.DBCollection;
import com.soldatro.infrastructure.persistence.collaboration.UserAuthData;

public class AbstractCustomerActivity extends FirebaseLoginBaseActivity {

    private Firebase collaborationDB;
    private UserAccountPersistenceService userAccountPS;
    private TextView actionBarTitle;
    private UserAccountDTO practicer;

	/**
	 * Scans every running service, with no cap on the list size, and matches on the fully
	 * qualified class name of the background service.
	 */
	private boolean isFirebaseBackgroundServiceRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (CustomFirebaseBackgroundService.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void finish() {
		super.finish();
	}

    /**
     * Created once from the hub configuration's collaboration URL and reused afterwards.
     */
    protected Firebase getFirebaseRef() {
        if (collaborationDB == null) {
            HubConfiguration cfg = new HubConfiguration(this);
            collaborationDB = new Firebase(cfg.getCollaborationDatabaseURL());
        }
        return collaborationDB;
    }

    protected UserAccountDTO getPracticer() {
        return practicer;
    }

    /**
     * Built on first use through ServiceFactory with getFirebaseRef(), so both objects are created
     * lazily and share one Firebase reference.
     */
    protected UserAccountPersistenceService getUserAccountPS() {
        if (userAccountPS == null)
            userAccountPS = ServiceFactory.getUserAccountPersistenceService(this, getFirebaseRef());
        return userAccountPS;
    }

    /**
     * Must run before any setTitle call, because the overrides below write to actionBarTitle;
     * passing -1 as the resource id sets an empty title.
     */
    protected void initActionBar(int titleResId) {

        // Get the widget corresponding to the action bar title section, from the custom action bar layout
        ActionBarHelper helper = new ActionBarHelper();
        actionBarTitle = helper.configureActionBar(this);

        // Display the 'up' button on the left of the action bar
        getActionBar().setDisplayHomeAsUpEnabled(true);


        if (titleResId != -1)
        setTitle(titleResId);
        else setTitle("");
    }

    /**
     * A null title is shown as an empty string.
     */
    protected void initActionBar(String title) {
        ActionBarHelper helper = new ActionBarHelper();
        actionBarTitle = helper.configureActionBar(this);

        // Display the 'up' button on the left of the action bar
        getActionBar().setDisplayHomeAsUpEnabled(true);

        if (title != null)
            setTitle(title);
        else setTitle("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Passing 0 clears any system UI visibility flags on the window.
        decorView.setSystemUiVisibility(0);

        // The account comes only from the launching intent's extras; without extras the practicer
        // stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
	        practicer = (UserAccountDTO) extras.getSerializable("PracticerUserAccount");
	    }        
    }

    @Override
    protected void onFirebaseLoggedIn(AuthData authData) {
        super.onFirebaseLoggedIn(authData);
        // The account is written to Users/<uid>/ under the UserAccount attribute, and the service
        // is started, only when both a uid and a practicer are present.
        if (authData != null && authData.getUid() != null)
            if (getPracticer() != null) {
                this.getFirebaseRef().child(DBCollection.Users.toString())
                        .child(authData.getUid())
                        .child(UserAuthData.UserAccount.attributeName())
                        .setValue(getPracticer());

                //Start the custom background service
                if (!isFirebaseBackgroundServiceRunning()) {
                    Intent intent = new Intent(this, CustomFirebaseBackgroundService.class);
                    startService(intent);
                }
            }
    }

    protected void onFirebaseLoginProviderError(FirebaseLoginError firebaseError) {

    }

    @Override
    protected void onFirebaseLoggedOut() {
        super.onFirebaseLoggedOut();

        //Stop the custom background service
        if (isFirebaseBackgroundServiceRunning()) {
            Intent intent = new Intent(this, CustomFirebaseBackgroundService.class);
            stopService(intent);
        }
    }

    protected void onFirebaseLoginUserError(FirebaseLoginError firebaseError) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Only the home or up button is handled, by acting like back; any other item returns
        // false.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
            	onBackPressed();
                result = true;
                break;
        }

        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skipped when there is no practicer, so no entry is added to the bundle.
        if (practicer != null)
            outState.putSerializable("PracticerUserAccount", practicer);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables the password provider each time the activity starts.
        this.setEnabledAuthProvider(AuthProviderType.PASSWORD);
    }

    protected void setActionBarBackground(int colorResId) {
        ActionBar actionBar = getActionBar();
        // Resolves the color resource and paints it as a flat drawable behind the action bar.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(colorResId)));
    }

    protected void setPracticer(UserAccountDTO practicer) {
        this.practicer = practicer;
    }

    /**
     * Titles go to the custom action bar text view instead of the platform title, so initActionBar
     * must have been called first.
     */
    @Override
    public void setTitle(int titleId) {
        actionBarTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarTitle.setText(title);
    }

    /**
     * Colors only the custom title view set up by initActionBar.
     */
    public void setTitleColor(int textColor) {
        actionBarTitle.setTextColor(textColor);
    }
}
