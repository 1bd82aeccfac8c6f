// Stand-in for the B4A Phone library's Phone (and its nested PhoneCalls, Email, PhoneId, PhoneWakeState), written from this app's calls.
package anywheresoftware.b4a.phone;

import java.io.File;
import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	/**
	 * Sets the requested orientation of the BA's activity (for a process BA, its current activity):
	 * 0 landscape, 1 portrait, -1 unspecified, as Android's ActivityInfo constants.
	 */
	public static void SetScreenOrientation(BA ba, int orientation) {
		Activity a = ba.getCurrentActivity();
		if (a != null)
			a.setRequestedOrientation(orientation);
	}

	/** Hides the soft keyboard shown for the given activity. */
	public void HideKeyboard(ActivityWrapper activity) {
		View v = activity.getObject();
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = v.findFocus();
		imm.hideSoftInputFromWindow((focus != null ? focus : v).getWindowToken(), 0);
	}

	public static class PhoneCalls {
		/** An intent that dials the number (ACTION_CALL on a tel: URI). */
		public Intent Call(String phoneNumber) {
			return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(phoneNumber)));
		}
	}

	/** An e-mail to be handed to the user's mail app (ACTION_SEND, ACTION_SEND_MULTIPLE for several attachments). */
	public static class Email {
		/**
		 * The library's Email also has a BCC list, which this stub lacks, so GetIntent never sets
		 * EXTRA_BCC.
		 */
		public String Subject = "", Body = "";
		public List To = newList(), CC = newList(), Attachments = newList();

		private static List newList() {
			List l = new List();
			l.Initialize();
			return l;
		}

		public Intent GetIntent() {
			int n = Attachments.getSize();
			Intent i = new Intent(n > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
			i.setType(n > 0 ? "application/octet-stream" : "message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, strings(To));
			i.putExtra(Intent.EXTRA_CC, strings(CC));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			ArrayList<Uri> uris = new ArrayList<Uri>();
			for (int k = 0; k < n; k++)
				uris.add(Uri.fromFile(new File(String.valueOf(Attachments.Get(k)))));
			if (n == 1)
				i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
			else if (n > 1)
				i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			return i;
		}

		private static String[] strings(List l) {
			String[] s = new String[l.getSize()];
			for (int k = 0; k < s.length; k++)
				s[k] = String.valueOf(l.Get(k));
			return s;
		}
	}

	/** Constructed by the app; no member is used. */
	public static class PhoneId {
	}

	/** Constructed by the app; no member is used. */
	public static class PhoneWakeState {
	}
}
