/*
 * Defines the story "popin" for each achievement: a name maps to a number of picture parts, and
 * those parts are stacked in a parent view so that each tap removes one. getAchievements gives the
 * fixed list of names, and getAchievementNbPartFor gives how many parts each name has.
 * addPopinToFor uses that count to load the drawables named "story_<name><n>" and add them as
 * full-size ImageViews to the parent. The class keeps no state, so every method can be called on
 * its own.
 */
package com.cydazo.mylaboratory.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class Achievement {

	/**
	 * Returns 0 for any name not in the chain, and a null name throws NullPointerException from
	 * equals. A count of 0 makes addPopinToFor add nothing.
	 */
	public static int getAchievementNbPartFor(String name) {
	int result = 0;
		if( name.equals("animal") ) result = 3;
		else if( name.equals("axe") ) result = 3;
		else if( name.equals("bird") )  result = 4;
		else if( name.equals("energy") )  result = 3;
		else if( name.equals("engine") ) result = 4;
		else if( name.equals("fish") ) result = 2;
		else if( name.equals("house") ) result = 3;
		else if( name.equals("human") ) result = 3;
		else if( name.equals("intro") ) result = 5;
		else if( name.equals("magnifying_glass") ) result = 2;
		else if( name.equals("mill") ) result = 3;
		else if( name.equals("nyancat") ) result = 2;
		else if( name.equals("sea") ) result = 4;
		else if( name.equals("seed") ) result = 4;
		else if( name.equals("sky") ) result = 2;
		else if( name.equals("space") ) result = 3;
		else if( name.equals("submarine_volcano") ) result = 3;
		else if( name.equals("time") ) result = 4;
		else if( name.equals("wind") ) result = 2;
		else if( name.equals("noel") ) result = 1;

		return result;
	}


	/**
	 * Adds parts from the highest number down to 1 and tags them 0, 1, 2…, so tag 0 is the first
	 * child added. For "fish" (2 parts), story_fish2 gets tag 0 and story_fish1 gets tag 1.
	 */
	public static void addPopinToFor(Context cx, final ViewGroup parent, String name) {
	int nbPart = Achievement.getAchievementNbPartFor(name);
	int order = 0;

		while(nbPart > 0) {
		ImageView imageView = new ImageView(cx);
			imageView.setTag(Integer.valueOf(order));
			// getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
			// Resources.NotFoundException. Every counted part therefore needs a matching drawable.
			imageView.setImageDrawable(cx.getResources().getDrawable(cx.getResources().getIdentifier("story_" + name + (nbPart),
		                                "drawable", cx.getPackageName())));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// the last added part (tag 0) hides the whole popin
					if((""+view.getTag()).equals("0")) {
					// Tapping the tag-0 part hides the parent itself before that part is removed,
					// so the whole stack disappears with it.
					View currentView = (View)view.getParent();
						currentView.setVisibility(View.GONE);
					}

					((ViewGroup)(view.getParent())).removeView(view);
				}
			});
			// MATCH_PARENT makes every part cover the whole parent.
			parent.addView(imageView, new ViewGroup.LayoutParams
		                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			nbPart --;
			order++;
		}
	}

	/**
	 * Builds a new list on each call, so callers may change it. "intro" and "noel" come first;
	 * these are the two achievements Player.reset grants.
	 */
	public static ArrayList<String> getAchievements() {
	ArrayList<String> result = new ArrayList<String>();

		result.add("intro");
		result.add("noel");

		result.add("animal");
		result.add("axe");
		result.add("bird");
		result.add("energy");
		result.add("engine");
		result.add("fish");
		result.add("house");
		result.add("human");
		result.add("magnifying_glass");
		result.add("mill");
		result.add("nyancat");
		result.add("sea");
		result.add("seed");
		result.add("sky");
		result.add("space");
		result.add("submarine_volcano");
		result.add("time");
		result.add("wind");
		return result;
	}

}
