// Stand-in for the B4A runtime's Gravity constants, written from this app's calls.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER;
	public static final int BOTTOM = android.view.Gravity.BOTTOM;
}
