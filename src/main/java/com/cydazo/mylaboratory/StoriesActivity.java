/*
 * Lists every achievement as a story row, showing its own icon once the player has found it and a
 * placeholder icon otherwise. The same data list backs both the adapter and the click listener, so
 * a tapped position picks the same name that row shows. Tapping a found story adds its popin into
 * the container view and makes it visible, while a locked one shows a short "Story locked"
 * message.
 */
package com.cydazo.mylaboratory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydazo.mylaboratory.core.Achievement;
import com.cydazo.mylaboratory.core.Player;
import com.cydazo.shamp.Logger;
import com.cydazo.shamp.UI;

import java.util.ArrayList;
import java.util.List;

public class StoriesActivity extends BaseActivity {
	
	private ArrayList<String> data;
	private ViewGroup parent;
	private Player player;
	
	private ListView listview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stories);
		Logger.init("mylab", true);
		player = new Player(this);
		
		// Data, player and parent are fields so that the anonymous listener and the inner adapter
		// can reach them.
		data = Achievement.getAchievements();
		
		// This field is the popin container; inside getView a parameter with the same name shadows
		// it.
		parent = (ViewGroup) this.findViewById(R.id.pop);

		listview = (ListView) findViewById(R.id.ListView);

		final StableArrayAdapter adapter = new StableArrayAdapter(this, R.layout.story_item, data);
		listview.setAdapter(adapter);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				String achievement = data.get(position);
				// The listener and the adapter run the same check on the same Player, so a story
				// opens only when its row shows the unlocked icon.
				if(player.isAlreadyFoundAchievement(achievement)) {
					Achievement.addPopinToFor(StoriesActivity.this, parent, achievement);
					parent.setVisibility(View.VISIBLE);
				}
				else {
					UI.popin(StoriesActivity.this,"Story locked");
				}
			}

		});
	}
	
	private class StableArrayAdapter extends ArrayAdapter<String> {
		private Context context;

		public StableArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);
			this.context = context;
		}
		
		@Override
		public String getItem(int position) {
			return data.get(position);
		}
		
		@SuppressLint("DefaultLocale")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String item = getItem(position);
			
			// The ListView hands back recycled rows, so a new row is inflated only when none is
			// given; false leaves attaching the row to the ListView.
			if(convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.story_item, parent, false);
			}
			
			ImageView image = (ImageView) convertView.findViewById(R.id.imageViewIcon);
			TextView text = (TextView) convertView.findViewById(R.id.textViewName);
			
			if(player.isAlreadyFoundAchievement(item)) {
				// The icon is looked up by name at run time, so an item x_y needs a drawable named
				// ach_x_y.
				image.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("ach_"+item, "drawable", getPackageName())));
			}
			else {
				image.setImageDrawable(getResources().getDrawable(R.drawable.ach_missing));
			}
			
			
			// For example, "red_flask" becomes "red flask" and then "Red flask"; a first character
			// that isn't a lowercase letter stays as it is, and substring needs a non-empty item.
			item = item.replace("_", " ");
			
			item = item.replaceAll("^[a-z]{1}", item.substring(0, 1).toUpperCase());
			
			text.setText(item);
			text.setTypeface(MyLaboratory.customFont(StoriesActivity.this));
			// A plain float size is read as scaled pixels (sp).
			text.setTextSize(32);
			
			return convertView;
		}
	}
}
