/*
 * Base fragment that keeps track of the current user account and gives subclasses a Firebase
 * reference. The account is stored under the key "PracticerUserAccount" when state is saved. On
 * creation it is read back from saved state, or on a first creation from the fragment arguments.
 * If neither supplies it, it comes from a host activity that implements CockpitService.
 */
package com.soldatro.application.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

public abstract class AbstractCustomFragment extends Fragment {

    private UserAccountDTO currentUser;

    private Firebase collaborationDB;

    private CockpitService activity;

    /**
     * Null unless the host activity implemented CockpitService when onCreate ran.
     */
    public CockpitService getCockpit() {
        return activity;
    }

    public UserAccountDTO getCurrentUser() {
        return currentUser;
    }

    /**
     * Built on first call from the hub configuration of the host activity, so the fragment must be
     * attached; later calls reuse the same reference.
     */
    public Firebase getFirebaseRef() {
        if (collaborationDB == null) {
            HubConfiguration cfg = new HubConfiguration(getActivity());
            collaborationDB = new Firebase(cfg.getCollaborationDatabaseURL());
        }
        return collaborationDB;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments, and arguments are read only on a first creation; a
        // missing saved user leaves currentUser untouched.
        if (savedInstanceState != null) {
            UserAccountDTO savedUser = (UserAccountDTO) savedInstanceState.getSerializable(
                    "PracticerUserAccount");
            if (savedUser != null)
                currentUser = savedUser;
        } else if (getArguments() != null) {
            currentUser = (UserAccountDTO) this.getArguments().getSerializable(
                    "PracticerUserAccount");
        }

        if (CockpitService.class.isInstance(getActivity())) {
            activity = (CockpitService) getActivity();

            // Falls back to the activity's user only when neither bundle supplied one.
            if(currentUser == null) {
                currentUser = activity.getCurrentUser();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reads the saved account again here, so a user present in saved state replaces whatever
        // onCreate chose.
        if (savedInstanceState != null) {
            UserAccountDTO savedUser = (UserAccountDTO) savedInstanceState.getSerializable(
                    "PracticerUserAccount");
            if (savedUser != null)
                currentUser = savedUser;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written when there is no user, so on restore the key is absent and onCreate
        // falls back to arguments or the host activity.
        if(getCurrentUser() != null) {
            outState.putSerializable("PracticerUserAccount", getCurrentUser());
        }
        super.onSaveInstanceState(outState);
    }

}
