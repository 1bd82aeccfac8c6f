// Stand-in for the Dialogs add-on library (agraham) used by this app, written from its calls: the modal CustomDialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	/** A dialog holding views placed at absolute positions; Show is modal like Msgbox. */
	@SuppressWarnings("deprecation")
	public static class CustomDialog {
		private final java.util.ArrayList<Object[]> views = new java.util.ArrayList<Object[]>();

		public void AddView(View view, int left, int top, int width, int height) {
			views.add(new Object[] { view, new AbsoluteLayout.LayoutParams(width, height, left, top) });
		}

		/**
		 * Shows the views with the given buttons (empty text = no button) and returns the one pressed:
		 * DialogResponse.POSITIVE -1, CANCEL -3, NEGATIVE -2. Returns CANCEL when there is no activity to show it on.
		 */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			AlertDialog.Builder b = Msgbox.newBuilder(ba);
			if (b == null)
				return anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
			AbsoluteLayout panel = new AbsoluteLayout(b.getContext());
			for (Object[] v : views) {
				View view = (View) v[0];
				if (view.getParent() instanceof ViewGroup)
					((ViewGroup) view.getParent()).removeView(view);
				panel.addView(view, (AbsoluteLayout.LayoutParams) v[1]);
			}
			if (title != null && title.length() > 0)
				b.setTitle(title);
			if (icon != null)
				b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
			b.setView(panel);
			int r = Msgbox.showModal(b, positive, cancel, negative);
			panel.removeAllViews();
			return r;
		}
	}
}
