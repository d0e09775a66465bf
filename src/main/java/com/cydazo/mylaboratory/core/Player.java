/*
 * Saves a player's progress through PreferencesPersistance: found element names, found achievement
 * names, the last tip pair, the try count and the start time. The constructor loads the lists and
 * the try count. When the count is 0, it calls reset, which restores the four base elements, the
 * intro and noel achievements, a new start time and zero tries. The add methods skip names already
 * present and write the whole list back each time.
 */
package com.cydazo.mylaboratory.core;

import android.content.Context;

import com.cydazo.shamp.PreferencesPersistance;
import com.cydazo.shamp.Time;

import java.util.ArrayList;

/**
 * Class-level rules: see the overview.
 */
public class Player extends PreferencesPersistance {
 
	private static final String PREF_FOUND     = "_found";
	private static final String PREF_FOUND_ACH = "_ach";
	private static final String PREF_STARTED   = "_started";
	private static final String PREF_TRIES     = "_tries";
	private static final String PREF_LAST_TIPS = "_last_tips";

	protected ArrayList<String> foundElement;
	protected ArrayList<String> foundAchievement;

	protected ArrayList<String> lastTips;

	protected int started;
	protected int tips;
	protected int tries;

	public Player(Context cx) {
		super(cx);
		foundAchievement =  ((ArrayList<String>)get(PREF_FOUND_ACH, new ArrayList<String>(), TYPE_ARRAYLIST_STRING));
		foundElement     =  ((ArrayList<String>)get(PREF_FOUND, new ArrayList<String>(), TYPE_ARRAYLIST_STRING));	
		lastTips	 =  ((ArrayList<String>)get(PREF_LAST_TIPS, new ArrayList<String>(), TYPE_ARRAYLIST_STRING));

		tries = get(PREF_TRIES, 0);

		// reset itself stores 0 tries, so a player is reset on every construction until addTry has
		// run at least once.
		if(tries == 0) {
			reset();
		}
	}

	public int getTries() { return tries; }
	public ArrayList<String> getLastTips() {
		return lastTips;
	}

	public Player setLastTips(ArrayList<String> _lastTips) {
		// The field keeps whatever set returns for the stored list.
		lastTips = (ArrayList<String>)set(PREF_LAST_TIPS,_lastTips);
		return this;
	}	

	/**
	 * True only if every name that combining the two tip names yields is already found, and also
	 * when that result is empty. Any exception, such as fewer than two stored tips, gives false.
	 */
	public boolean hasDoneTips() {
		try {
		ArrayList<String> result = getLastTips();
		ArrayList<String> values = ElementFactory.combinate(result.get(0),result.get(1));
			int max = values.size();
			for(int i = 0 ; i < max ; i++) {
				if(!isAlreadyFoundElement(values.get(i))) { 
					return false; 
				}
			}
			return true;
		}
		catch(Exception e) {}
		return false;
	}


	public ArrayList<String> getFoundElement() {
		return foundElement;
	}

	/**
	 * Case-sensitive prefix match; "s" returns "sea" and "seed" if they were found.
	 */
	public ArrayList<String> getFoundElementForLetter(String letter) {
	ArrayList<String> result = new ArrayList<String>();
	int max = getFoundElement().size();
		for(int i = 0 ; i < max ; i++) {
			if(getFoundElement().get(i).startsWith(letter)){
				result.add(getFoundElement().get(i));
			}
		}
		return  result;
	}

	public ArrayList<String> getFoundAchievement() {
		return foundAchievement;
	}

	public void reset() {
		// The lists are emptied first; otherwise the adds below would skip names already stored.
		foundElement = (ArrayList<String>)set(PREF_FOUND, new ArrayList<String>());
		foundAchievement = (ArrayList<String>)set(PREF_FOUND_ACH, new ArrayList<String>());

		addFoundElement("air");
		addFoundElement("earth");
		addFoundElement("fire");
		addFoundElement("water");

		addFoundAchievement("intro");

		addFoundAchievement("noel");

		started  = set(PREF_STARTED, Time.UnixTime());
		tries = set(PREF_TRIES, 0);
	}

	public int addTry() {
		// The first call takes tries from 0 to 1, which stops the constructor from resetting
		// again.
		tries = set(PREF_TRIES, tries+1);
		return tries;
	}

	public boolean isAlreadyFoundElement(String elementName) {
		return foundElement.contains(elementName);
	}

	/**
	 * Returns the list size after the add; a duplicate name leaves both the list and the stored
	 * value unchanged.
	 */
	public int addFoundElement(String foundName) {
		if(!isAlreadyFoundElement(foundName)) {
			foundElement.add(foundName);
			set(PREF_FOUND, foundElement);
		}
		return foundElement.size();
	}

	public boolean isAlreadyFoundAchievement(String name) {
		return foundAchievement.contains(name);
	} 

	public int addFoundAchievement(String foundName) {
		if(!isAlreadyFoundAchievement(foundName)) {
			foundAchievement.add(foundName);
			set(PREF_FOUND_ACH, foundAchievement);
		}
		return foundAchievement.size();
	}
}
