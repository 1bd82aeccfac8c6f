/*
 * Empty activity class: it keeps no menu items, _process_globals only returns an empty string, and
 * mostCurrent is declared but never assigned here.
 */
package ixtenix.android;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;

/**
 * Module kept for the sync screens: the other modules use only mostCurrent and _process_globals.
 */
public class phpsync3 extends Activity implements B4AActivity{
	public static phpsync3 mostCurrent;
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
public static String  _process_globals() throws Exception{
return "";
}
}
