/*
 * Stores the signed-in user's profile, badge, picture and last location in the app's default
 * SharedPreferences, and wipes them on sign-out. Reads use the preferences opened in the
 * constructor, while the writers take the SharedPreferences to use as a parameter. Every value
 * goes through putString or putLatLon, which commit after each key.
 */
package com.galneren.menuchampion.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ProfileInfomation {

	//For SharedPreference Manager Opening Application
	public SharedPreferences sharedpreferences;

	public ProfileInfomation(Context activityReference)
	{
		sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activityReference);
	}

	/**
	 * Returns "0" rather than null when the key has never been saved.
	 */
	public String getInfomation(String _profileNameClient)
	{
		SharedPreferences profile = sharedpreferences;
		String getProfileInfo = profile.getString(_profileNameClient, "0");

		return getProfileInfo;
	}

	/**
	 * The user counts as signed in exactly when a non-empty "chid" is stored.
	 */
	public boolean isProfileInfo(Context activityReference)
	{
		String mProfileInfo = sharedpreferences.getString("chid","");
		return !mProfileInfo.equals("");
	}

	/**
	 * Writes only when isLogin is true; passing false leaves the preferences unchanged.
	 */
	public void setProfileInfo(String chid, String displayName, String email, String password,
							   String firstname, String lastname, String birthday,
							   String facebookID, String gender, String pictureURL,
							   String Badge, String Ranking,
							   boolean isLogin, SharedPreferences sp){
		if (isLogin){
			saveToPref(chid, displayName, email, password, firstname, lastname, birthday, facebookID, gender, pictureURL, Badge, Ranking, sp);
		}
	}

	/**
	 * Each field is committed separately, so a failure partway leaves the earlier keys saved;
	 * pictureURL goes under the key "images".
	 */
	public void saveToPref(String chid, String displayName, String email, String password,
						   String firstname, String lastname, String birthday,
						   String facebookID, String gender, String pictureURL,
						   String Badge, String Ranking, SharedPreferences sp)
	{
		SharedPreferences setSharedPreferences = sp;
		SharedPreferences.Editor editor = setSharedPreferences.edit();
		putString(editor, "", email);
		putString(editor, "chid", chid);
		putString(editor, "displayname", displayName);
		putString(editor, "email", email);
		putString(editor, "firstname", firstname);
		putString(editor, "lastname", lastname);
		putString(editor, "birthday", birthday);
		putString(editor, "facebookid", facebookID);
		putString(editor, "gender", gender);
		putString(editor, "images", pictureURL);
		putString(editor, "badge", Badge);
		putString(editor, "ranking", Ranking);
	}

	/**
	 * commit writes synchronously before returning, so callers can read the value straight away;
	 * its success flag is ignored.
	 */
	public void putString(SharedPreferences.Editor editor, String key, String val)
	{
		editor.putString(key, val);
		editor.commit();
	}

	public void setProfileBadge(String Badge, String Ranking, SharedPreferences sp){
		saveBadgeToPref(Badge, Ranking, sp);
	}

	/**
	 * Uses the same "badge" and "ranking" keys as saveToPref, so it overwrites them.
	 */
	public void saveBadgeToPref(String Badge, String Ranking, SharedPreferences sp){
		SharedPreferences setSharedPreferences = sp;
		SharedPreferences.Editor editor = setSharedPreferences.edit();
		putString(editor, "badge", Badge);
		putString(editor, "ranking", Ranking);
	}

	public void setProfileImages(String images, SharedPreferences sp){
		saveImageProfileToPref(images, sp);
	}

	public void saveImageProfileToPref(String images, SharedPreferences sp){
		SharedPreferences setSharedPreferences = sp;
		SharedPreferences.Editor editor = setSharedPreferences.edit();
		putString(editor, "images", images);
	}

	public void clearProfileInfo(Context activityReference){
		clearPreferenceManager(activityReference);
	}

	/**
	 * Clears the whole default preferences file, not only the profile keys, so the stored location
	 * is removed too.
	 */
	public void clearPreferenceManager(Context activityReference){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activityReference);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}

	public void setLatLong(double lat, double lon, SharedPreferences sp){
		saveLatLonToPref(lat, lon, sp);
	}

	/**
	 * Readers must use these exact key spellings, "LATITUDE" and "LONGTITUDE".
	 */
	public void saveLatLonToPref(double lat, double lon, SharedPreferences sp){
		SharedPreferences setSharedPreferences = sp;
		SharedPreferences.Editor editor = setSharedPreferences.edit();
		putLatLon(editor, "LATITUDE", lat);
		putLatLon(editor, "LONGTITUDE", lon);
	}

	public void putLatLon(SharedPreferences.Editor editor, String key, double val){
		// The value is narrowed to float, which keeps about seven significant digits: 13.7563309
		// is stored as roughly 13.756331.
		editor.putFloat(key, (float) val);
		editor.commit();
	}

}
