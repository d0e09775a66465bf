/*
 * Builds and keeps one PageFragment for every eight names. Each fragment gets its page index and
 * the shared data list as arguments. notifyDataSetChanged first adds fragments for any new pages,
 * then has every kept fragment recompute its slice. Fragments are never removed, so the page count
 * can only grow.
 */
package com.cydazo.mylaboratory.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.shamp.Logger;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private BoardActivity mActivity;
    
	/**
	 * Kept instances that getItem returns, instead of creating new fragments.
	 */
	private List<PageFragment> internalFragments = new ArrayList<PageFragment>();
	private ArrayList<String> data;
	private int id = 0;

	public PagerAdapter(FragmentManager fm, BoardActivity context, ArrayList<String> data) { 
		super(fm);
		mActivity = context;
		this.data = data;
		id = (int)(Math.random() * 100);
		Logger.log("["+id+"] PagerAdapter");
		
		calculateValues();
	}

	private void calculateValues() {
		Logger.log("["+id+"] PagerAdapter::calculateValues");
	// 17 names give 17/4/2 = 2.125, rounded up to 3 pages; 0 names give 0 pages.
	int nbPages = (int)Math.ceil(data.size() / 4F / 2F);
		Logger.log(" with "+nbPages+" page(s) for "+data.size()+" elements");
	int m = internalFragments.size();
		// Starts from the current size, so existing fragments are kept and only the missing pages
		// are created.
		for(int i = m ; i < nbPages ; i++) {
			PageFragment f = new PageFragment(mActivity);
			Bundle args = new Bundle();
			args.putInt("page", i);
			args.putStringArrayList("data",data);
			f.setArguments(args);
			internalFragments.add(f);
		}
	}
	
	@Override
	public void notifyDataSetChanged() {
	int max;
		Logger.log("["+id+"] PagerAdapter::notifyDataSetChanged");
		// Runs before super.notifyDataSetChanged, so the pager sees the new getCount.
		calculateValues();
		super.notifyDataSetChanged();
		max = internalFragments.size();
		for(int i = 0 ; i < max ; i++) {
			internalFragments.get(i).notifyDataSetChanged(i);
		}
	}

	@Override
	public int getCount() {
		return internalFragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return internalFragments.get(position);
	}
    
}
