/*
 * Holds one element: its name, its drawable resource id, the names of its children and an
 * achievement flag. An element with no children counts as final.
 */
package com.cydazo.mylaboratory.core;

import java.util.ArrayList;
import java.util.Arrays;

public class Element {
	private boolean finalElement;
	private boolean achievement;
	private String  name;
	private int	    ressourceId;

	private ArrayList<String> children;

	public Element(String name, int ressourceId, String[] children, boolean achivement, String[] combinations){
		this.name     = name;
		this.finalElement = children.length == 0;
		this.achievement = achivement;
		this.ressourceId = ressourceId;
		// Copying into a new ArrayList detaches it from the caller's array. A null children array
		// throws NullPointerException earlier, at the length check.
		this.children = new ArrayList<String>(Arrays.asList(children));
	}

	public String getName()		{ return name; }
	public boolean isFinal()	{ return finalElement; }
	/**
	 * Turns every underscore into a space, e.g. "magnifying_glass" becomes "magnifying glass".
	 */
	public String formatedName() { return name.replace("_"," "); }
	public int imageFor() { return ressourceId; }

	@Override
	public String toString() {
		return "Element '"+name+"', "+"Final? "+(finalElement ? "oui" : "non")+" "
									  +"Achievement? "+(achievement ? "oui" : "non")+" "
									  +"children: "+children.toString();
	}

}
