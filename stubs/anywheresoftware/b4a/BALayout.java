// Stand-in for the B4A runtime's BALayout (the activity's root view, children at absolute positions), written from this app's calls.
package anywheresoftware.b4a;

import android.content.Context;

@SuppressWarnings("deprecation")
public class BALayout extends android.widget.AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	/** The device's density, used by Common.Density / DipToCurrent. */
	public static void setDeviceScale(float scale) {
		anywheresoftware.b4a.keywords.Common.Density = scale;
	}
}
