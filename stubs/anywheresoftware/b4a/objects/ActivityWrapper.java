// Stand-in for the B4A runtime's ActivityWrapper (the activity's BALayout, LoadLayout of res/layout files), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Events: {@code _activity_click()}, {@code _activity_longclick()} (event name as given). */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name, true);
	}

	/** Adds {@code view} at (left, top) with the given size. */
	public void AddView(View view, int left, int top, int width, int height) {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		BALayout vg = getObject();
		vg.addView(view, makeParams(vg, left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void setTitle(CharSequence title) {
		Activity a = activity();
		if (a != null)
			a.setTitle(title);
	}

	public void Finish() {
		Activity a = activity();
		if (a != null)
			a.finish();
	}

	private Activity activity() {
		if (ba.activity != null)
			return ba.activity;
		return ba.context instanceof Activity ? (Activity) ba.context : null;
	}

	/**
	 * Inflates {@code res/layout/<name lower case>.xml} into the activity and binds each view whose
	 * {@code android:tag} holds a designer name to the activity's field {@code _<name>} (creating the
	 * field's wrapper if it is null), wiring its events under that name.
	 */
	public void LoadLayout(String layoutName, BA ba) {
		// Reads an Android XML layout resource and returns nothing. B4A's LoadLayout instead reads
		// a designer .bal file from the assets and returns the LayoutValues of the variant it
		// loaded.
		Context ctx = ba.context;
		int id = ctx.getResources().getIdentifier(layoutName.toLowerCase(BA.cul), "layout", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout file not found: " + layoutName);
		BALayout vg = getObject();
		int before = vg.getChildCount();
		LayoutInflater.from(ctx).inflate(id, vg, true);
		Object module = ba.activity != null ? ba.activity : ctx;
		try {
			for (int i = before; i < vg.getChildCount(); i++)
				bind(vg.getChildAt(i), ba, module);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void bind(View v, BA ba, Object module) throws ReflectiveOperationException {
		if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0) {
			String name = ((String) v.getTag()).toLowerCase(BA.cul);
			Field f = findField(module.getClass(), "_" + name);
			Object target = f == null ? null : Modifier.isStatic(f.getModifiers()) ? null : module;
			Object w = f == null ? null : f.get(target);
			if (w == null) {
				Class<?> type = f != null && ViewWrapper.class.isAssignableFrom(f.getType()) ? f.getType()
						: wrapperFor(v);
				w = type.getDeclaredConstructor().newInstance();
				if (f != null && f.getType().isInstance(w))
					f.set(target, w);
			}
			if (w instanceof ViewWrapper) {
				@SuppressWarnings({ "rawtypes", "unchecked" })
				AbsObjectWrapper<Object> aw = (AbsObjectWrapper) w;
				aw.setObject(v);
				((ViewWrapper<?>) w).innerInitialize(ba, name, true);
			}
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba, module);
		}
	}

	private static Field findField(Class<?> c, String name) {
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// try the superclass
			}
		}
		return null;
	}

	/** The wrapper for a view that has no field of its own (its events still reach the module). */
	private static Class<?> wrapperFor(View v) {
		if (v instanceof EditText) return EditTextWrapper.class;
		if (v instanceof CheckBox) return CompoundButtonWrapper.CheckBoxWrapper.class;
		if (v instanceof RadioButton) return CompoundButtonWrapper.RadioButtonWrapper.class;
		if (v instanceof Button) return ButtonWrapper.class;
		if (v instanceof TextView) return LabelWrapper.class;
		if (v instanceof ImageView) return ImageViewWrapper.class;
		if (v instanceof ListView) return ListViewWrapper.class;
		if (v instanceof Spinner) return SpinnerWrapper.class;
		if (v instanceof ScrollView) return ScrollViewWrapper.class;
		if (v instanceof ProgressBar) return ProgressBarWrapper.class;
		if (v instanceof ViewGroup) return PanelWrapper.class;
		return ViewWrapper.class;
	}
}
