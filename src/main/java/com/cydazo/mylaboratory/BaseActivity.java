/*
 * Gives every screen that extends it the options menu inflated from R.menu.menu, whose settings
 * item opens SettingsActivity; any other item falls through to GridPagerActivity's own handling.
 */
package com.cydazo.mylaboratory;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.cydazo.shamp.gridpager.GridPagerActivity;

/**
 * Shared by every screen: the options menu and its settings item.
 */
public class BaseActivity extends GridPagerActivity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
