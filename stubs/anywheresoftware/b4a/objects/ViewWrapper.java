// Stand-in for the B4A runtime's ViewWrapper (base of the view wrappers), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps an Android view; events go to the module as {@code _<eventname>_<event>}. */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Reset to 0 by each activity before it builds its views; ids handed to new views. */
	public static int lastId;
	protected BA ba;
	protected String eventName = "";

	/** Creates the view in code and wires its events under {@code eventName}. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, false);
	}

	/** The view a wrapper creates when initialised in code; each wrapper gives its own. */
	protected View createView(Context context) {
		return new View(context);
	}

	/**
	 * Remembers the BA and event name and wires the events; with keepOldObject the view already set
	 * (by LoadLayout) is kept, otherwise a new one is created.
	 */
	@SuppressWarnings("unchecked")
	protected void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
		if (!keepOldObject) {
			View v = createView(ba.context);
			v.setId(++lastId);
			setObject((T) v);
		}
		final T view = getObject();
		if (this.eventName.length() == 0)
			return;
		final String en = this.eventName;
		if (hasSub(ba, en + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, en + "_click"));
		if (hasSub(ba, en + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(v, en + "_longclick");
				return true;
			});
		if (hasSub(ba, en + "_focuschanged"))
			view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, en + "_focuschanged", hasFocus));
	}

	/** True when the module (or, for an activity BA, its process) has the handler. */
	static boolean hasSub(BA ba, String lowerName) {
		if (ba.subExists(lowerName))
			return true;
		return ba.processBA != null && ba.processBA != ba && ba.processBA.subExists(lowerName);
	}

	// ---- position and size, kept in the parent's layout params ----

	/** Layout params placing a child at (left, top) with the given size inside {@code parent}. */
	static ViewGroup.LayoutParams makeParams(ViewParent parent, int left, int top, int width, int height) {
		if (parent instanceof AbsoluteLayout)
			return new AbsoluteLayout.LayoutParams(width, height, left, top);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
		lp.leftMargin = left;
		lp.topMargin = top;
		return lp;
	}

	public void SetLayout(int left, int top, int width, int height) {
		View v = getObject();
		v.setLayoutParams(makeParams(v.getParent(), left, top, width, height));
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return ((AbsoluteLayout.LayoutParams) lp).x;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof AbsoluteLayout.LayoutParams)
			return ((AbsoluteLayout.LayoutParams) lp).y;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null)
			lp = makeParams(v.getParent(), 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, height);
		lp.height = height;
		v.setLayoutParams(lp);
	}

	// ---- state and appearance ----

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	/** Background colour (replaces any background drawable). */
	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup p = (ViewGroup) v.getParent();
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			p.removeView(v);
			p.addView(v, 0, lp);
		}
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
	}

	public boolean RequestFocus() {
		View v = getObject();
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		return v.requestFocus();
	}
}
