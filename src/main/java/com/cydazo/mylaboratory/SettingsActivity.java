/*
 * Runs the settings screen: it gives two labels the app's custom font, asks for confirmation
 * before wiping player progress, and opens two external pages. The public methods taking a View
 * are click handlers; each runs on its own, with no state shared between them.
 */
package com.cydazo.mylaboratory;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydazo.mylaboratory.core.Player;
import com.cydazo.shamp.Logger;
import com.cydazo.shamp.UI;

public class SettingsActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		Logger.init("mylab", true);
		
		
		TextView settingsText = (TextView) this.findViewById(R.id.textView1);
		settingsText.setTypeface(MyLaboratory.customFont(this));
		
		TextView followUsText = (TextView) this.findViewById(R.id.textView2);
		followUsText.setTypeface(MyLaboratory.customFont(this));
		
	}
	
	public void resetActionButton(View v) {
		// Only the positive button resets; any other button leaves progress untouched and the
		// screen open.
		UI.popup(this, "Are you sure you want to reset your progress?", "Yes reset!", "No don't reset.", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int button) {
				if(button == DialogInterface.BUTTON_POSITIVE) {
					new Player(SettingsActivity.this).reset();
					// Closing the screen after the reset sends the user back to the previous
					// activity.
					finish();
				}
			}
		});
	}
	
	public void facebookButtonAction(View v) {
		Logger.log("facebook");
		
		// ACTION_VIEW with an https Uri lets the system choose an app that handles web links.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/samplepage"));
		startActivity(browserIntent);
	}
	
	public void twitterButtonAction(View v) {
		Logger.log("twitter");
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/samplehandle"));
		startActivity(browserIntent);
	}

}
