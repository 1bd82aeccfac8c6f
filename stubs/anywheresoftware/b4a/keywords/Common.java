// Stand-in for the B4A runtime's Common keywords (Msgbox, StartActivity, Wait For, layout and number helpers), written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Only part of B4A's Common keyword set is here; math functions such as Abs, Max and Sqrt are
 * absent, so B4A code calling them has no counterpart in this stub.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Screen density of the last context a BA was made with. */
	public static float Density = 1f;

	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
	public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();

	private static final Random random = new Random();
	private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	/**
	 * B4A's Bit also has And, Xor, Not and the shift methods; this stub has only Or.
	 */
	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class LayoutValues {
		public int Width;
		public int Height;
		public float Scale;
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			Exception e = getObjectOrNull();
			if (e == null)
				return "";
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
	}

	// ---- dialogs and toasts ----

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		android.app.AlertDialog.Builder b = anywheresoftware.b4a.Msgbox.newBuilder(ba);
		if (b == null) {
			BA.LogInfo("Msgbox without an activity: " + title + ": " + message);
			return anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
		}
		b.setMessage(message);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (icon != null)
			b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
		return anywheresoftware.b4a.Msgbox.showModal(b, positive, cancel, negative);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	// ---- modules ----

	/** Class → that activity; String → the module of that name in the app's package; Intent → as is. */
	public static void StartActivity(BA ba, Object activity) {
		if (activity instanceof AbsObjectWrapper)
			activity = ((AbsObjectWrapper<?>) activity).getObjectOrNull();
		Context ctx = ba.context != null ? ba.context : BA.applicationContext;
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else if (activity instanceof Class)
			intent = new Intent(ctx, (Class<?>) activity);
		else
			intent = new Intent().setClassName(ctx, ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
		Activity current = ba.getCurrentActivity();
		if (current != null) {
			current.startActivity(intent);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		}
	}

	/** Calls the static sub "_" + lower-case name of the component's module (a Class, module name or instance). */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		try {
			Class<?> cls;
			if (component instanceof Class)
				cls = (Class<?>) component;
			else if (component instanceof String)
				cls = Class.forName(ba.packageName + "." + ((String) component).toLowerCase(BA.cul));
			else
				cls = component.getClass();
			Method m;
			try {
				m = cls.getDeclaredMethod("_" + sub.toLowerCase(BA.cul));
			} catch (NoSuchMethodException e) {
				return null;
			}
			m.setAccessible(true);
			return m.invoke(null);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.registerWaitFor(event, rs, sender);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper w = new ExceptionWrapper();
		w.setObject(ba.getLastException());
		return w;
	}

	/** Runs the main looper's messages that are already due, then returns. */
	public static void DoEvents() {
		if (Looper.myLooper() != Looper.getMainLooper())
			return;
		final boolean[] reached = {false};
		BA.handler.post(() -> reached[0] = true);
		anywheresoftware.b4a.Msgbox.pump(() -> reached[0]);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", String.valueOf(message));
	}

	// ---- layout ----

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = metrics(ba);
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (layoutSize(ba, true) * percent / 100f);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (layoutSize(ba, false) * percent / 100f);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	private static DisplayMetrics metrics(BA ba) {
		Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
		return c.getResources().getDisplayMetrics();
	}

	/** Width or height of the activity's layout (pinned size once laid out), else of the screen. */
	private static int layoutSize(BA ba, boolean x) {
		BALayout vg = ba == null ? null : ba.vg;
		if (vg == null && ba != null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
			BA a = ba.sharedProcessBA.activityBA.get();
			if (a != null)
				vg = a.vg;
		}
		int size = 0;
		if (vg != null) {
			size = x ? vg.getWidth() : vg.getHeight();
			if (size <= 0 && vg.getLayoutParams() != null)
				size = x ? vg.getLayoutParams().width : vg.getLayoutParams().height;
		}
		if (size <= 0) {
			DisplayMetrics dm = metrics(ba);
			size = x ? dm.widthPixels : dm.heightPixels;
		}
		return size;
	}

	// ---- files and lists ----

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		for (Object o : array)
			list.Add(o);
		return list;
	}

	// ---- strings and numbers ----

	public static char Chr(int code) {
		return (char) code;
	}

	/**
	 * The pattern takes only plain decimal numbers with an optional exponent, so text such as
	 * "NaN", "Infinity" or "1f" is not a number here. B4A's IsNumber tries Double.parseDouble and
	 * accepts such text.
	 */
	public static boolean IsNumber(String text) {
		return text != null && NUMBER.matcher(text.trim()).matches();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	/** A random int from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}
}
