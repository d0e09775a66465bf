/*
 * Stores values in the default SharedPreferences of the Context passed to the constructor. Each
 * setter opens an editor, writes one key, calls apply(), and returns the value it was given.
 * apply() updates memory at once and writes to disk in the background. Lists and maps are saved as
 * Gson JSON strings and read back with the Type tokens below. A missing key gives the caller's
 * default value.
 */
package com.cydazo.shamp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class PreferencesPersistance {

	public static String
		PREF_DEVICE_ID 	= "_device_id",
		PREF_FIRST_START = "_first_start";
	
	/**
	 * Generic types are erased at runtime, so these tokens carry the full element types Gson needs
	 * when it rebuilds the collections in the protected get methods.
	 */
	public static Type
		TYPE_ARRAYLIST_STRING = new TypeToken<ArrayList<String>>(){}.getType(),
		TYPE_HASHMAP_STRING_ARRAYLIST_STRING = new TypeToken<HashMap<String, ArrayList<String>>>(){}.getType(),
		TYPE_HASHMAP_STRING_ARRAYLIST_ARRAYLIST_STRING = new TypeToken<HashMap<String, ArrayList<ArrayList<String>>>>(){}.getType();
		
	protected Context context = null;
	
	/**
	 * The Context is kept and is used on every preferences lookup, so it must not be null.
	 */
	public PreferencesPersistance(Context c)	{
		super();
		
		context = c;
	}
	
	public boolean set(String key, boolean value)	{
		SharedPreferences.Editor editor = getManager().edit();
	    editor.putBoolean(key, value);
	    editor.apply();
	    
	    return value;
	}
	
	public boolean get(String key, boolean defaultValue)	{
	    return getManager().getBoolean(key, defaultValue);
	}
	
	public int set(String key, int value)	{
		SharedPreferences.Editor editor = getManager().edit();
	    editor.putInt(key, value);
	    editor.apply();
	    
	    return value;
	}
	
	public int get(String key, int defaultValue)	{
	    return getManager().getInt(key, defaultValue);
	}
	
	protected HashMap<?, ?> get(String name, HashMap<?, ?> defaultValue, Type type) {
	    String data = getManager().getString(name, "");
	    // A missing key reads as "", so the default is returned. Otherwise Gson builds an object
	    // of the given type, which must be a HashMap type for the cast to hold.
	    return data.length() != 0 ? (HashMap<?, ?>) new Gson().fromJson(data, type) : defaultValue;
	}

	protected HashMap<?, ?> set(String name, HashMap<?, ?> hash) {
	    SharedPreferences.Editor editor = getManager().edit();
	    editor.putString(name, new Gson().toJson(hash));
	    editor.apply();
	    
	    return hash;
	}

	protected ArrayList<?> get(String name, ArrayList<?> defaultValue, Type type) {
	    String data = getManager().getString(name, "");
	    // This works like the map version above, and the type must be a list type such as
	    // TYPE_ARRAYLIST_STRING.
	    return data.length() != 0 ? (ArrayList<?>) new Gson().fromJson(data, type) : defaultValue;
	}

	protected ArrayList<?> set(String name, ArrayList<?> list) {
	    SharedPreferences.Editor editor = getManager().edit();
	    editor.putString(name, new Gson().toJson(list));
	    editor.apply();
	    
	    return list;
	}
	
	protected SharedPreferences getManager()	{
		// The preferences are looked up again on each call rather than cached.
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public String getDeviceId()	{
		return getManager().getString(PREF_DEVICE_ID, "");
	}
	
	public String setDeviceId(String deviceId)	{
		SharedPreferences.Editor editor = getManager().edit();
	    editor.putString(PREF_DEVICE_ID, deviceId);
	    editor.apply();
	    
	    return deviceId;
	}
	
	public boolean isFirstStart()	{
		// This returns true until setNotFirstStart has stored false.
		return getManager().getBoolean(PREF_FIRST_START, true);
	}
	
	public void setNotFirstStart()	{
		SharedPreferences.Editor editor = getManager().edit();
		editor.putBoolean(PREF_FIRST_START, false);
		editor.apply();
	}
}
