package unnamed;

import android.content.Context;

import com.aldebex.soldatro.core.technical.PreferencesHelper;

/**
 * Names of the shared preference files and keys used by the sign-in, the cockpit and the sync
 * processes. The account keys and the "features presented" name are those of
 * {@link PreferencesHelper}, so a value written through either class is read back through the other.
 */
public class SyncPreferenceKeys {

	/**
	 * The preference file of the signed-in account (id, login, password, auto-login flag, features
	 * presented flag). The sign-in writes it under this name; the sync adapter, the background
	 * service and the other screens read it under the aliases below, which therefore name the same
	 * file.
	 */
	public static final String PREFERENCES_NAME = "player_account_preferences";

	/**
	 * Same file as {@link #PREFERENCES_NAME}, read by the sync adapter.
	 */
	public static final String SYNC_PREFERENCES_NAME = PREFERENCES_NAME;

	/**
	 * Same file as {@link #PREFERENCES_NAME}, read by the collaboration background service.
	 */
	public static final String PREFERENCES_FILE_NAME = PREFERENCES_NAME;

	/**
	 * The preference file holding the last sync date of the training session debriefings.
	 */
	public static final String PREFERENCES_FILE = "player_debriefings_sync_preferences";

	/**
	 * The preference file holding the last sync date of the beneficiary tasks.
	 */
	public static final String FILE_NAME = "player_tasks_sync_preferences";

	/**
	 * The last sync date key, stored in each sync file.
	 */
	public static final String LAST_SYNC_DATE = "LAST_SYNC_DATE";

	/**
	 * @see PreferencesHelper#REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME
	 */
	public static final String REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME = PreferencesHelper.REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME;

	/**
	 * @see PreferencesHelper#IS_AUTHENTICATED_STATUS_PREFERENCE_NAME
	 */
	public static final String IS_AUTHENTICATED_STATUS_PREFERENCE_NAME = PreferencesHelper.IS_AUTHENTICATED_STATUS_PREFERENCE_NAME;

	/**
	 * @see PreferencesHelper#USER_ACCOUNT_LOGIN
	 */
	public static final String USER_ACCOUNT_LOGIN = PreferencesHelper.USER_ACCOUNT_LOGIN;

	/**
	 * @see PreferencesHelper#USER_ACCOUNT_PASSWORD
	 */
	public static final String USER_ACCOUNT_PASSWORD = PreferencesHelper.USER_ACCOUNT_PASSWORD;

	/**
	 * @param context the application context.
	 * @return the preference name used for the features presented by version flag.
	 * @see PreferencesHelper#featurePresentedPreferenceName(Context)
	 */
	public static String featurePresentedPreferenceName(Context context) throws IllegalArgumentException {
		// This delegates rather than repeating the rule, so the name always equals the one
		// PreferencesHelper computes. A features presented flag written through either class is
		// then read back through the other. Any IllegalArgumentException comes from
		// PreferencesHelper and passes through unchanged.
		return PreferencesHelper.featurePresentedPreferenceName(context);
	}
}
