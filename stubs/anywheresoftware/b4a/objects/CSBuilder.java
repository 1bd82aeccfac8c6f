// Stand-in for the B4A runtime's CSBuilder (rich text built on a SpannableStringBuilder), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayDeque;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	/** Open styles: the span and where it starts. */
	private final ArrayDeque<Object[]> open = new ArrayDeque<>();

	/** Starts a new, empty text. */
	public CSBuilder Initialize() {
		open.clear();
		setObject(new SpannableStringBuilder());
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	/** Text appended until the matching Pop gets this colour. */
	public CSBuilder Color(int color) {
		open.push(new Object[] { new ForegroundColorSpan(color), getObject().length() });
		return this;
	}

	/** Closes the latest open style. */
	public CSBuilder Pop() {
		Object[] s = open.pop();
		getObject().setSpan(s[0], (Integer) s[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}
}
