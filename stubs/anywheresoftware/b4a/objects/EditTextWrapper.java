// Stand-in for the B4A runtime's EditTextWrapper (an android.widget.EditText), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** Events: {@code _<name>_textchanged(String old, String new)}, {@code _<name>_enterpressed()}, plus the base ones. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
	public static final int INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER
			| InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
	public static final int INPUT_TYPE_NO_SUGGESTIONS = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

	@Override
	protected View createView(Context context) {
		EditText e = new EditText(context);
		e.setSingleLine(true);
		return e;
	}

	@Override
	protected void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final String en = this.eventName;
		if (en.length() == 0)
			return;
		final EditText et = getObject();
		if (hasSub(ba, en + "_textchanged")) {
			et.addTextChangedListener(new TextWatcher() {
				private String old = "";

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					ba.raiseEvent(et, en + "_textchanged", old, s.toString());
				}
			});
		}
		if (hasSub(ba, en + "_enterpressed")) {
			et.setOnEditorActionListener((v, actionId, event) -> {
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
					return true;
				if (event == null && actionId == EditorInfo.IME_NULL)
					return false;
				ba.raiseEvent(et, en + "_enterpressed");
				return event != null;
			});
		}
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setSingleLine(boolean single) {
		getObject().setSingleLine(single);
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}
}
