/*
 * Shows one pager page: a four-column GridView of up to eight element names taken from the full
 * list, through an ArrayListAdapter. The page index and the full list come from the "page" and
 * "data" arguments that PagerAdapter sets. onCreateView cuts the slice and builds the grid.
 * notifyDataSetChanged(page) cuts the slice again into the same adapter, but only once the view
 * exists.
 */
package com.cydazo.mylaboratory.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.shamp.Logger;

import java.util.ArrayList;

/**
 * Lint is silenced for the constructor that takes arguments; the no-argument constructor stays for
 * the system.
 */
@SuppressLint("ValidFragment")
public class PageFragment extends Fragment {

	private ArrayListAdapter internalAdapter;
	private GridView grid;
	private BoardActivity mActivity;
	private ArrayList<String> data;

	private int id = 0;

	public PageFragment(BoardActivity context) {
		mActivity = context;
	}

	/**
	 * Used by the system when it builds the fragment again; the board is then taken from the
	 * activity in onCreateView.
	 */
	public PageFragment() {
	}

	/**
	 * Returns positions page*8 up to min((page+1)*8, size). With 19 names, page 2 gives positions
	 * 16 to 18, three names; a page past the end gives an empty list. data must already be set.
	 */
	private ArrayList<String> calculateValues(int page) {
	ArrayList<String> itemsSelected = new ArrayList<String>();
	int max = Math.min((page+1)*4*2, data.size());
		for(int i = page*4*2 ; i < max ; i++) {
			itemsSelected.add(data.get(i));
		}
		return itemsSelected;
	}	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		id = (int)(Math.random() * 100);
		// Uses page 0 when the fragment has no arguments, with an empty data list.
		int page = getArguments() != null ? getArguments().getInt("page") : 0;
		data = getArguments() != null ? getArguments().getStringArrayList("data") : new ArrayList<String>();
		Logger.log("["+id+"] PageFragment::onCreateView page: "+page);
		// Falls back to the host activity, which must be a BoardActivity for this cast to hold.
		if(mActivity == null) {
			mActivity = (BoardActivity)getActivity();
		}
		internalAdapter = new ArrayListAdapter(mActivity, calculateValues(page)); 
		
		grid = new GridView(container.getContext());
		grid.setNumColumns(4);
		grid.setAdapter(internalAdapter);

		return grid;
	}
	
	/**
	 * The page is passed in by the caller, as PagerAdapter's list index. Nothing happens before
	 * onCreateView has created the adapter.
	 */
	public void notifyDataSetChanged(int page){
		Logger.log("["+id+"] PageFragment::notifyDataSetChanged TRY...");
		if(internalAdapter != null) {
			internalAdapter.setValues(calculateValues(page));
			internalAdapter.notifyDataSetChanged();
			Logger.log("PageFragment::notifyDataSetChanged SUCCESS");
		}
	}
}
