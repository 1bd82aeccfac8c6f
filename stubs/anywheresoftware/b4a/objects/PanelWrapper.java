// Stand-in for the B4A runtime's PanelWrapper (a view group holding absolutely placed views), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected View createView(Context context) {
		return new FrameLayout(context);
	}

	/** Adds {@code view} at (left, top) with the given size. */
	public void AddView(View view, int left, int top, int width, int height) {
		ViewGroup g = getObject();
		g.addView(view, makeParams(g, left, top, width, height));
	}
}
