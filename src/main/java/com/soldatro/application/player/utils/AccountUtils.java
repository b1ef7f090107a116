/*
 * Reads the device owner's own contact entry through the profile data directory of the contacts
 * provider and gathers its email, name, phone and photo rows into a UserProfile of candidate
 * values. getUserProfile only delegates to buildUserProfile. buildUserProfile runs one query,
 * walks the cursor and routes each row by its MIME type to the matching add method. Each call
 * builds a fresh UserProfile, so nothing is shared between calls.
 */
package com.soldatro.application.player.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that retrieves information from
 * the {@link android.content.ContentResolver}.
 * 
 */
public class AccountUtils {
	
	/**
	 * Cursor's projection columns used to get some additional information
	 * about the user like the primary email address, the photo, etc...
	 *
	 */
    interface ProfileColumns {

        /**
         * Columns are read by position. buildUserProfile treats index 0 as the email address, 1 as
         * its primary flag, 2 as the family name, 3 as the given name, 4 as the phone number, 5 as
         * its primary flag, 6 as the photo URI and 7 as the MIME type. Reordering this array
         * breaks every getString and getInt there.
         */
        public final static String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.IS_PRIMARY,
                StructuredName.FAMILY_NAME, StructuredName.GIVEN_NAME,
                Phone.NUMBER, Phone.IS_PRIMARY,
                Photo.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.MIMETYPE};
    }

    /**
     * Simple data structure encapsulating the possible candidates for user
     * profile information.
     */
    public static class UserProfile {

        private String     primaryPhoneNumber;
        private List<String> phoneNumbers = new ArrayList<>();

        private String     primaryEmail;
        private List<String> emails = new ArrayList<>();

        private List<String> names = new ArrayList<>();
        private Uri photoUri;

        /**
         * A primary email is both remembered and appended to the list. If several rows are flagged
         * primary, the last one read takes the primaryEmail slot while all of them stay in the
         * list.
         */
        public void addPossibleEmail(String email, boolean isPrimary) {
            if(email==null)return;

            if(isPrimary) {
                this.primaryEmail = email;
                this.emails.add(email);
            }
            else
                this.emails.add(email);
        }

        public void addPossibleName(String name) {
            if(name==null)return;
            this.names.add(name);
        }

        public void addPossiblePhoneNumber(String number, boolean isPrimary) {
            if(number==null)return;

            if(isPrimary){
                this.primaryPhoneNumber = number;
                this.phoneNumbers.add(number);
            }
            else
                this.phoneNumbers.add(number);
        }

        /**
         * Only one photo is kept: each non-null URI replaces the previous one, so the last photo
         * row in cursor order wins.
         */
        public void addPossiblePhoto(Uri photoUri) {
            if(photoUri==null)return;
            this.photoUri = photoUri;
        }

        /**
         * Returns the live list, not a copy, in the order emails were added. Because the query
         * sorts by the primary flag descending, primary emails come before the others.
         */
        public List<String> possibleEmails() {
            return this.emails;
        }
    }

    /**
     * Profile.CONTENT_URI exists only from API 14, which is what TargetApi marks for lint.
     */
    @TargetApi(14)
    private static UserProfile buildUserProfile(Context context) {
        // The selection matches the four MIME types handled below. The descending sort on the
        // primary flag puts primary rows first, which makes the first entry of possibleEmails a
        // primary address when one exists.
        Cursor data = context.getContentResolver()
                .query(Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                        ProfileColumns.PROJECTION,
                        ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=? OR "
                                + ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?",
                        new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, Photo.CONTENT_ITEM_TYPE},
                        ContactsContract.CommonDataKinds.Email.IS_PRIMARY + " DESC");
        UserProfile userProfile = new UserProfile();

        while (data.moveToNext()) {
            final String mime = data.getString(7);
            if(mime == null)continue;

            if(mime.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                if(data.getString(0)!=null)
                    userProfile.addPossibleEmail(data.getString(0), data.getInt(1) > 0);
            }
            else if(mime.equals(StructuredName.CONTENT_ITEM_TYPE)) {
                // The given name comes first, then a space and the family name. Given Ana and
                // family Lopez give "Ana Lopez", family only gives " Lopez", and a row with
                // neither still adds an empty string because the result is never null.
                StringBuffer sb = new StringBuffer();
                if(data.getString(3)!=null)
                    sb.append(data.getString(3));
                if(data.getString(2)!=null)
                    sb.append(" ").append(data.getString(2));

                userProfile.addPossibleName(sb.toString());
            }
            else if(mime.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                if(data.getString(4)!=null)
                    userProfile.addPossiblePhoneNumber(data.getString(4), data.getInt(5)>0);
            }
            else if(mime.equals(Photo.CONTENT_ITEM_TYPE)) {
                if(data.getString(6)!=null)
                    userProfile.addPossiblePhoto(Uri.parse(data.getString(6)));
            }
        }
        data.close();
        return userProfile;
    }

    /**
     * Returns the {@link AccountUtils.UserProfile} using the {@link android.content.ContentResolver}
     * @param context
     * @return User's profile
     */
    public static UserProfile getUserProfile(Context context){
    	return buildUserProfile(context);
    }
}
