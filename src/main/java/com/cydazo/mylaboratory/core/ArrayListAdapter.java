/*
 * Feeds a page's GridView, turning each element name into a cell that shows the element's image
 * and its name with spaces. Each cell is sized so that four columns and two rows fill the grid.
 * Its image gets an ElementDragTouchListener bound to that element, which is how dragging from the
 * board starts. PageFragment creates the adapter with one page's slice of names and later swaps
 * that slice through setValues.
 */
package com.cydazo.mylaboratory.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.mylaboratory.MyLaboratory;
import com.cydazo.mylaboratory.R;
import com.cydazo.shamp.Logger;

import java.util.ArrayList;

public class ArrayListAdapter extends BaseAdapter{ 
	private BoardActivity context; 
	private ArrayList<String> values = new ArrayList<String>();

	/**
	 * Random tag from 0 to 99, used only to tell adapters apart in log lines; two adapters can get
	 * the same tag.
	 */
	private int id = 0;
	 
	public ArrayListAdapter(BoardActivity context, ArrayList<String> values) {
		id = (int)(Math.random() * 100);
		this.context = context; 
		this.values = values;
		Logger.log("["+id+"] ArrayListAdapter created with values: "+values.toString());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		View rowView = null;
		if (convertView == null) {
			Logger.log("["+id+"] je n'avais pas de cell et j'ai créé une cellule");
			LayoutInflater inflater  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The cell is inflated with the grid as parent but not attached, so its root gets
			// AbsListView.LayoutParams, which the cast below depends on.
			rowView = inflater.inflate(R.layout.element_item, parent, false);
		}
		else {
			rowView = convertView;
		}
		Logger.log("["+id+"] j'ai créé une cellule en " + position + " ("+values.get(position)+")");
		// The cast holds because PageFragment sets this adapter only on a GridView.
		GridView grid = (GridView)parent;
		// two rows of four cells per page
		AbsListView.LayoutParams lParams = (AbsListView.LayoutParams)rowView.getLayoutParams();
			// For a grid 830 px high and 400 px wide, each cell becomes (830-30)/2 = 400 px high
			// and 400/4 = 100 px wide.
			lParams.height = (grid.getHeight()-30) / 2;
			lParams.width  = grid.getWidth() / 4;
		
		Logger.log("ici:"+values.get(position));
		Element element = ElementFactory.getElementFromName(values.get(position));

		Logger.log("là:"+element);

		TextView textView = (TextView) rowView.findViewById(R.id.textRowView);
		Logger.log("et là:"+textView);

		textView.setText(element.formatedName()); 
		textView.setTypeface(MyLaboratory.customFont(context));

		// Names that had an underscore, such as "magnifying_glass" shown as "magnifying glass",
		// get 16sp; single words get 24sp.
		if(element.formatedName().contains(" ")) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}
		else {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);	
		}
		
		ImageView imageView = (ImageView) rowView.findViewById(R.id.imageRowView); 
		imageView.setImageResource(element.imageFor());
		// A new listener is attached on every bind, so a recycled cell always drags the element
		// now at its position.
		imageView.setOnTouchListener(new ElementDragTouchListener(context, element));

		return rowView;
	}

	//android require the following functions +
	@Override
	public int getCount() {
		return values.size();
	}
	@Override
	public Object getItem(int position) {
		return values.get(position);
	}
	@Override
	public long getItemId(int position){
		return position;
	}

	/**
	 * Does not notify the grid by itself; PageFragment calls notifyDataSetChanged right after.
	 */
	public void setValues(ArrayList<String> values) {
		this.values = values;
	}
}
