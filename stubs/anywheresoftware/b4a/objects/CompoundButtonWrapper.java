// Stand-in for the B4A runtime's CompoundButtonWrapper (CheckBox and RadioButton wrappers), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import anywheresoftware.b4a.BA;

/** Event: {@code _<name>_checkedchange(boolean checked)}, sender = the CompoundButton. */
public abstract class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	protected void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final String en = this.eventName;
		final boolean raise = en.length() > 0 && hasSub(ba, en + "_checkedchange");
		getObject().setOnCheckedChangeListener((b, checked) -> {
			if (checked && b instanceof RadioButton)
				uncheckSiblings(b);
			if (raise)
				ba.raiseEvent(b, en + "_checkedchange", checked);
		});
	}

	/** Radio buttons sharing a parent act as one group: checking one clears the others. */
	private static void uncheckSiblings(CompoundButton b) {
		if (!(b.getParent() instanceof ViewGroup) || b.getParent() instanceof RadioGroup)
			return;
		ViewGroup p = (ViewGroup) b.getParent();
		for (int i = 0; i < p.getChildCount(); i++) {
			View c = p.getChildAt(i);
			if (c != b && c instanceof RadioButton && ((RadioButton) c).isChecked())
				((RadioButton) c).setChecked(false);
		}
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected View createView(Context context) {
			return new CheckBox(context);
		}
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected View createView(Context context) {
			return new RadioButton(context);
		}
	}
}
