// Stand-in for the CustomToast add-on (rootsoft) used by this app, written from its calls; an Android Toast.
package com.rootsoft.customtoast;

import android.content.Context;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class CustomToast {
	private Context context;

	public void Initialize(BA ba) {
		context = ba.context != null ? ba.context : BA.applicationContext;
	}

	/** Shows text for about durationMs (Android's long toast above 2 s) at gravity with offsets x, y. */
	public void Show(CharSequence text, int durationMs, int gravity, int x, int y) {
		Toast t = Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		t.setGravity(gravity, x, y);
		t.show();
	}
}
