// Stand-in for the B4A runtime's BA (event dispatch to module subs, Wait For, conversions), written from this app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	private static WeakReference<BA> lastActivityBA;

	public Context context;
	public Activity activity;
	public Service service;
	public BALayout vg;
	public BA processBA;
	public String packageName;
	public String className;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;

	// Kept on the process BA (an activity BA reaches them through processBA).
	private boolean activityPaused;
	private Object sender;
	private Exception lastException;
	private final HashMap<String, ArrayList<Waiting>> waiting = new HashMap<>();
	private final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<>();
	private int nextRequestCode = 1;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	private static class Waiting {
		final ResumableSub rs;
		final BA ba;
		final Object sender;

		Waiting(ResumableSub rs, BA ba, Object sender) {
			this.rs = rs;
			this.ba = ba;
			this.sender = sender;
		}
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.packageName = packageName;
		this.className = className;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (processBA == null) {
			this.processBA = this;
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<>();
		} else {
			this.processBA = processBA;
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
		if (context != null) {
			Context app = context.getApplicationContext();
			applicationContext = app != null ? app : context;
			anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		}
		if (handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
		if (activity != null)
			lastActivityBA = new WeakReference<>(this);
	}

	/** Indexes the module's static subs ("_name") by lower-case name without the underscore. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			String n = m.getName();
			if (!Modifier.isStatic(m.getModifiers()) || !n.startsWith("_") || n.length() < 2)
				continue;
			m.setAccessible(true);
			htSubs.putIfAbsent(n.substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String lowerCaseName) {
		return htSubs.containsKey(lowerCaseName.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, true, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		BA p = processBA;
		if (!allowDuringPause && p.activityPaused)
			return null;
		String key = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		Waiting w = p.takeWaiting(key, sender);
		Object oldSender = p.sender;
		p.sender = sender;
		try {
			if (w != null) {
				w.rs.resume(w.ba, params);
				return null;
			}
			Method m = htSubs.get(key);
			if (m == null) {
				// A missing sub is only logged in this stub, even when throwErrorIfMissing is
				// true, while the B4A runtime throws an exception in that case.
				if (throwErrorIfMissing)
					LogInfo("Sub " + key + " was not found (" + className + ").");
				return null;
			}
			return m.invoke(null, convertArgs(m, params));
		} catch (InvocationTargetException e) {
			throw unchecked(e.getCause());
		} catch (Exception e) {
			throw unchecked(e);
		} finally {
			p.sender = oldSender;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissing, params));
	}

	/** Runs a module sub named after the hook, if the module has one; true when it returns true. */
	public boolean runHook(String hookName, Object target, Object[] args) {
		Method m = htSubs.get(hookName.toLowerCase(cul));
		if (m == null)
			return false;
		try {
			return Boolean.TRUE.equals(m.invoke(null, convertArgs(m, args == null ? new Object[0] : args)));
		} catch (InvocationTargetException e) {
			throw unchecked(e.getCause());
		} catch (Exception e) {
			throw unchecked(e);
		}
	}

	/** Common.WaitFor: the next {@code event} raised on this module resumes {@code rs} instead of the sub. */
	public void registerWaitFor(String event, ResumableSub rs, Object sender) {
		processBA.waiting.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(new Waiting(rs, this, sender));
	}

	private Waiting takeWaiting(String key, Object sender) {
		ArrayList<Waiting> list = waiting.get(key);
		if (list == null)
			return null;
		for (int i = 0; i < list.size(); i++) {
			Waiting w = list.get(i);
			if (w.sender == null || w.sender == sender) {
				list.remove(i);
				return w;
			}
		}
		return null;
	}

	public Object getSender() {
		return processBA.sender;
	}

	public void setActivityPaused(boolean paused) {
		processBA.activityPaused = paused;
	}

	public void setLastException(Exception e) {
		processBA.lastException = e;
	}

	public Exception getLastException() {
		return processBA.lastException;
	}

	/** This BA's activity, else the module's current activity, else the last activity that made a BA. */
	public Activity getCurrentActivity() {
		if (activity != null)
			return activity;
		WeakReference<BA> ref = sharedProcessBA == null ? null : sharedProcessBA.activityBA;
		BA a = ref == null ? null : ref.get();
		if (a != null && a.activity != null)
			return a.activity;
		a = lastActivityBA == null ? null : lastActivityBA.get();
		if (a != null && a.activity != null && !a.activity.isFinishing())
			return a.activity;
		return null;
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		Activity a = getCurrentActivity();
		if (a == null)
			throw new RuntimeException("No activity to start an activity for result from.");
		BA p = processBA;
		int code = p.nextRequestCode++ & 0xffff;
		p.resultCallbacks.put(code, callback);
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult cb = processBA.resultCallbacks.remove(requestCode);
		if (cb != null)
			cb.ResultArrived(resultCode, intent);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		android.util.Log.i("B4A", String.valueOf(text));
	}

	// ---- argument conversion for subs ----

	private static Object[] convertArgs(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		if (types.length != params.length)
			throw new IllegalArgumentException("Sub " + m.getName() + " expects " + types.length + " arguments, got "
					+ params.length + ".");
		Object[] out = new Object[params.length];
		for (int i = 0; i < params.length; i++)
			out[i] = convert(types[i], params[i]);
		return out;
	}

	@SuppressWarnings({"rawtypes"})
	private static Object convert(Class<?> type, Object v) {
		if (AbsObjectWrapper.class.isAssignableFrom(type)) {
			if (v == null || type.isInstance(v))
				return v;
			try {
				java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
				c.setAccessible(true);
				return AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) c.newInstance(), v);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		if (v instanceof AbsObjectWrapper && !type.isInstance(v))
			v = ((AbsObjectWrapper) v).getObjectOrNull();
		if (type == String.class)
			return v == null || v instanceof String ? v : ObjectToString(v);
		if (type == boolean.class)
			return ObjectToBoolean(v);
		if (type == char.class)
			return v instanceof Character ? v : ObjectToString(v).charAt(0);
		if (type.isPrimitive()) {
			double d = ObjectToNumber(v);
			if (type == int.class) return (int) d;
			if (type == long.class) return v instanceof Long ? (Long) v : (long) d;
			if (type == double.class) return d;
			if (type == float.class) return (float) d;
			if (type == short.class) return (short) d;
			if (type == byte.class) return (byte) d;
		}
		return v;
	}

	private static RuntimeException unchecked(Throwable t) {
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}

	// ---- conversions ----

	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		if (Float.isNaN(value) || Float.isInfinite(value))
			return String.valueOf(value);
		if (value == Math.rint(value) && Math.abs(value) < 1e7)
			return String.valueOf((long) value);
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	@SuppressWarnings("rawtypes")
	public static String ObjectToString(Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper) o).getObjectOrNull();
		if (o instanceof Double)
			return NumberToString((double) (Double) o);
		if (o instanceof Float)
			return NumberToString((float) (Float) o);
		return String.valueOf(o);
	}

	@SuppressWarnings("rawtypes")
	public static CharSequence ObjectToCharSequence(Object o) {
		Object inner = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper) o).getObjectOrNull() : o;
		if (inner instanceof CharSequence)
			return (CharSequence) inner;
		return ObjectToString(inner);
	}

	@SuppressWarnings("rawtypes")
	public static double ObjectToNumber(Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper) o).getObjectOrNull();
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return "true".equalsIgnoreCase(String.valueOf(o));
	}

	/** "[field=value, ...]" over the public instance fields of a user type. */
	public static String TypeToString(Object o, boolean isB4XType) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				sb.append(f.getName()).append("=?");
			}
		}
		return sb.append(']').toString();
	}
}
