/*
 * Static accessors for user fields kept in one preferences file, looked up through
 * MyApplication.getInstance on every call. Setters commit one key at a time. Getters return "0"
 * when a key is missing, except getCurrentAccount, which returns an empty string. getSavedSession
 * instead reads KEY_TOKEN from Constants.PREFS_NAME, the same value KeyPatternActivity checks
 * before locking.
 */
package com.rd.tbjf.custom;

import android.content.Context;

import com.app.tools.Constants;

public class UserPrefs {

	/**
	 * Public and not final, so reassigning it sends every accessor here to a different file.
	 */
	public static String PREF_NAME = "qz_user_status";
	
	/**
	 * commit blocks the calling thread until the write finishes and returns a success flag, which
	 * is ignored here.
	 */
	public static void setUserId( String value ){
		MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
			.edit().putString( Constants.USER_ID, value ).commit();	
	}
	
	public static String getUserId(){
		return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString( Constants.USER_ID, "0" );
	}
	
	public static void setToken( String value ){
		MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
			.edit().putString( Constants.TOKEN, value ).commit();	
	}
	
	/**
	 * A missing token reads as "0", so an emptiness check does not detect it.
	 */
	public static String getToken(){
		return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString( Constants.TOKEN, "0" );
	}
	
	/**
	 * Stored under Constants.KEY_BANK_BOUND, the same key that saveUserInfo reads from the
	 * incoming map.
	 */
	public static void setNickname( String value ){
		MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
			.edit().putString( Constants.KEY_BANK_BOUND, value ).commit();	
	}
	
	public static String getNickname(){
		return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString( Constants.KEY_BANK_BOUND, "0" );
	}
	
	public static void setAvatar( String value ){
		MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
			.edit().putString( Constants.AVATAR, value ).commit();	
	}
	
	public static String getAvatar(){
		return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString( Constants.AVATAR, "0" );
	}
	
	public static void setPhone( String value ){
		MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
			.edit().putString( Constants.PHONE, value ).commit();	
	}
	
	public static String getPhone(){
		return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString( Constants.PHONE, "0" );
	}
	
	public static void setCurrentAccount( String value ){
		MyApplication.getInstance().getSharedPreferences( PREF_NAME, Context.MODE_PRIVATE )
			.edit().putString( Constants.CURRENT_ACCOUNT, value ).commit();
	}
	
	public static String getCurrentAccount(){
		return MyApplication.getInstance().getSharedPreferences( PREF_NAME, Context.MODE_PRIVATE )
				.getString( Constants.CURRENT_ACCOUNT, "" );
	}
	
	
	/**
	 * Reads a different file from the other accessors and defaults to an empty string.
	 */
	public static String getSavedSession(){
		return MyApplication.getInstance().getSharedPreferences( Constants.PREFS_NAME, Context.MODE_PRIVATE )
				.getString( Constants.KEY_TOKEN, "" );
	}
}
