/*
 * Converts between JSON text and Java string lists and string maps using org.json. The two parsing
 * methods return null when the text cannot be parsed, and report the failure through Logger.err,
 * which prints only when Logger.DEBUG is set. The two writing methods build the JSON text from the
 * given collection.
 */
package com.cydazo.shamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Json {
	
	/**
	 * Parse a JSON array string into a list of strings.
	 * @param json
	 * @return the list, or null if the string could not be parsed
	 */
	public static ArrayList<String> JsonStringToArrayList(String json) {
		ArrayList<String> list = new ArrayList<String>();
		
		try {
			JSONArray jsArr = new JSONArray(json);
			if(jsArr != null)	{
				int len = jsArr.length();
				for (int i=0; i < len; i++){
					// Each element is turned into text with toString(), so numbers become their
					// digits and nested arrays or objects become their JSON text.
					list.add(jsArr.get(i).toString());
				}
				
				return list;
			}
			
		} catch(JSONException e) {
			Logger.err(e.getMessage(), e);
		}
		
		return null;
	}
	
	public static String ArrayListToJsonString(ArrayList<String> list) {
		JSONArray jsArr = new JSONArray(list);
		
		return jsArr.toString();
	}
	
	public static LinkedHashMap<String, String> JsonStringToLinkedHashMap(String json) {
		LinkedHashMap<String, String> hash = new LinkedHashMap<String, String>();
		
		try {
			JSONObject jsHash = new JSONObject(json);
			
			if(jsHash != null)	{
				Iterator<?> iter = jsHash.keys();
				// The LinkedHashMap keeps the keys in the order jsHash.keys() returns them.
				while(iter.hasNext()){
				    String key = (String)iter.next();
				    String value = jsHash.getString(key);
				    hash.put(key, value);
				}
				
				return hash;
			}
			
		} catch(JSONException e) {
			Logger.err(e.getMessage(), e);
		}
		
		return null;
	}
	
	public static String LinkedHashMapToJsonString(LinkedHashMap<String, String> hash) {
		JSONObject jsHash = new JSONObject(hash);
		
	    return jsHash.toString();
	}
}
