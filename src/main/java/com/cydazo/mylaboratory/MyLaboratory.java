/*
 * Runs the launcher screen, whose three buttons open the board, the stories and the settings, each
 * as a new activity on top of it. It also owns the game font, a static Typeface loaded once from
 * the assets and handed to every screen that asks for it.
 */
package com.cydazo.mylaboratory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydazo.shamp.Logger;

/**
 * The launcher: the menu screen that opens the board, the stories and the settings.
 */
public class MyLaboratory extends BaseActivity {

	/**
	 * Shared by all activities for the life of the process, once loaded.
	 */
	private static Typeface font;

	/**
	 * The game's font, loaded from the assets on the first call and kept afterwards.
	 */
	public static Typeface customFont(Context cx) {
		// The Context is used only on the first call; later calls return the same instance
		// whatever context they pass.
		if(font == null) {
			font = Typeface.createFromAsset(cx.getAssets(), "fonts/DejaVuSans.ttf");
		}
		return font;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		Logger.init("mylab", true);

		((TextView) findViewById(R.id.button2)).setTypeface(customFont(this));
		((TextView) findViewById(R.id.button3)).setTypeface(customFont(this));
		((TextView) findViewById(R.id.button4)).setTypeface(customFont(this));
	}

	/**
	 * Public with a single View argument so the layout can bind it as a click handler; the same
	 * holds for the two methods below.
	 */
	public void playActionButton(View v) {
		startActivity(new Intent(this, BoardActivity.class));
	}

	public void storiesActionButton(View v) {
		startActivity(new Intent(this, StoriesActivity.class));
	}

	public void settingsActionButton(View v) {
		startActivity(new Intent(this, SettingsActivity.class));
	}
}
