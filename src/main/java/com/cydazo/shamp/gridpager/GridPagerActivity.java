/*
 * An empty FragmentActivity subclass that declares no members of its own.
 */
package com.cydazo.shamp.gridpager;

import android.support.v4.app.FragmentActivity;

public class GridPagerActivity extends FragmentActivity {

}
