// Stand-in for the RichString add-on library (agraham) used by this app, written from its calls; over SpannableStringBuilder.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		/**
		 * Colours the text between each pair of {@code marker}s (e.g. "{R}red{R}") and removes the markers; an
		 * unpaired last marker is left as it is.
		 */
		public void Color2(int color, String marker) {
			SpannableStringBuilder sb = getObject();
			int from = 0;
			while (true) {
				int a = sb.toString().indexOf(marker, from);
				if (a < 0)
					return;
				int b = sb.toString().indexOf(marker, a + marker.length());
				if (b < 0)
					return;
				sb.delete(b, b + marker.length());
				sb.delete(a, a + marker.length());
				int end = b - marker.length();
				sb.setSpan(new ForegroundColorSpan(color), a, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				from = end;
			}
		}
	}
}
