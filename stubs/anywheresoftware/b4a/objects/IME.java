// Stand-in for the B4A runtime's IME (soft keyboard helper), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName = "";

	public void Initialize(String eventName) {
		// Only stores the name: this stub raises no events, while B4A's IME raises HeightChanged
		// after AddHeightChangedEvent.
		this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
	}

	/** Hides the soft keyboard of the activity's focused view. */
	public void HideKeyboard(BA ba) {
		Activity a = ba.activity;
		if (a == null)
			return;
		View v = a.getCurrentFocus();
		if (v == null)
			v = a.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Focuses {@code view} and shows the soft keyboard for it. */
	public void ShowKeyboard(View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
