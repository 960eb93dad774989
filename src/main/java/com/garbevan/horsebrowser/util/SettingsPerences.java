/*
 * Static access to one private SharedPreferences file that holds browser settings, the last opened
 * URL and a first-login flag. Every accessor goes through getInstance, which opens the file from
 * the App context on first use and reuses that object after. The typed setters write one key each
 * and commit at once; get and put reach any string key in the same file.
 */
package com.garbevan.horsebrowser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbevan.horsebrowser.app.App;

public class SettingsPerences {
	/**
	 * These are the key names inside the file; renaming one leaves values saved under the old name
	 * unread.
	 */
	private static final String SETTINGS_NO_TRACE = "settings_no_trace";
	private static final String SETTINGS_FORM_SAVE = "settings_form_save";
	private static final String SETTINGS_CACHE = "settings_cache";
	private static final String SETTINGS_NO_PICTURE = "settings_no_picture";
	private static final String SETTINGS_FONT_SIZE = "settings_font_size";
	private static final String SETTINGS_ZOOM = "settings_zoom";
	private static final String SETTINGS_FULL_SCREEN = "settings_full_screen";
	private static final String SETTINGS_REOPEN_PAGE = "settings_reopen_page";
	private static final String SETTINGS_SEARCH_ENGINE = "settings_search_engine";
	private static final String LASTTIME_OPEN_URL = "lasttime_open_url";
	private static final String FIRST_LOGIN = "first_login";
	
	
	/**
	 * Name of the preferences file itself.
	 */
	private static final String SETTINGS_SHARE="settings_share_name";
	/**
	 * Filled on the first getInstance call and kept for the life of the process.
	 */
	private static SharedPreferences preferences=null;
	/**
	 * Returns defalt when the key has never been stored.
	 */
	public static String get(String key, String defalt) {
		return getInstance().getString(key, defalt);
	}
	
	/**
	 * Stays false until setFirstLogin(true) has been committed.
	 */
	public static boolean getFirstLogin() {
		return getInstance().getBoolean(FIRST_LOGIN, false);
	}	
	
	/**
	 * Double-checked lazy load: the lock is taken only while preferences is still null, and
	 * App.getApp() must already return a context at that point.
	 */
	private static SharedPreferences getInstance(){
		if(preferences==null){
			synchronized (SettingsPerences.class) {
				if(preferences==null){
					preferences=App.getApp().getSharedPreferences(SETTINGS_SHARE, Context.MODE_PRIVATE);					
				}
			}						
		}
		return preferences;
	}
	
	/**
	 * Null until setLastOpenUrl has stored a value.
	 */
	public static String getLastOpenUrl() {
		return getInstance().getString(LASTTIME_OPEN_URL, null);
	}
	
	public static boolean getSettingsCahche() {
		return getInstance().getBoolean(SETTINGS_CACHE, false);
	}

	/**
	 * Defaults to 2 when nothing is saved; the setter names the stored value a position.
	 */
	public static int getSettingsFontSize() {
		return getInstance().getInt(SETTINGS_FONT_SIZE, 2);
	}

	public static boolean getSettingsFormSave() {
		return getInstance().getBoolean(SETTINGS_FORM_SAVE, false);
	}

	public static boolean getSettingsFullScreen() {
		return getInstance().getBoolean(SETTINGS_FULL_SCREEN, false);
	}

	public static boolean getSettingsNoPicture() {
		return getInstance().getBoolean(SETTINGS_NO_PICTURE, false);
	}

	public static boolean getSettingsNoTrace() {
		return getInstance().getBoolean(SETTINGS_NO_TRACE, false);
	}
	
	public static boolean getSettingsReOpenPage() {
		return getInstance().getBoolean(SETTINGS_REOPEN_PAGE, false);
	}
	
	/**
	 * Null when no engine has been stored.
	 */
	public static String getSettingsSearchEngine() {
		return getInstance().getString(SETTINGS_SEARCH_ENGINE, null);
	}

	public static boolean getSettingsZoom() {
		return getInstance().getBoolean(SETTINGS_ZOOM, false);
	}
	
	/**
	 * commit writes before it returns, and its success flag is ignored.
	 */
	public static void put(String key, String value) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Each setter opens a fresh editor, writes one key and commits synchronously, so calling
	 * several in a row means one write per call.
	 */
	public static void setFirstLogin(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(FIRST_LOGIN, done);
		editor.commit();
	}
	
	public static void setLastOpenUrl(String url) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putString(LASTTIME_OPEN_URL, url);
		editor.commit();
	}
	
	/**
	 * Read back by getSettingsCahche.
	 */
	public static void setSettingsCache(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_CACHE, done);
		editor.commit();
	}

	public static void setSettingsFontSize(int position) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putInt(SETTINGS_FONT_SIZE, position);
		editor.commit();
	}
	
	public static void setSettingsFormSave(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_FORM_SAVE, done);
		editor.commit();
	}

	public static void setSettingsFullScreen(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_FULL_SCREEN, done);
		editor.commit();
	}

	public static void setSettingsNoPicture(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_NO_PICTURE, done);
		editor.commit();
	}

	public static void setSettingsNotrace(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_NO_TRACE, done);
		editor.commit();
	}
	
	public static void setSettingsReOpenPage(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_REOPEN_PAGE, done);
		editor.commit();
	}
	
	public static void setSettingsSearchEngine(String url) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putString(SETTINGS_SEARCH_ENGINE, url);
		editor.commit();
	}
	
	public static void setSettingsZoom(boolean done) {
		SharedPreferences.Editor editor = getInstance().edit();
		editor.putBoolean(SETTINGS_ZOOM, done);
		editor.commit();
	}
}
