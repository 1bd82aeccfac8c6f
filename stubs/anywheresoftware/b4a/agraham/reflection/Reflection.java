// Stand-in for the Reflection add-on library (agraham) used by this app, written from its calls; plain Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

/** Calls methods by name on {@link #Target} (public, or hidden/private ones found up the class chain). */
public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[0], new Class<?>[0]);
	}

	/** One argument, whose type is given by name (e.g. "java.lang.String"). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return invoke(Target.getClass(), Target, method, new Object[] { arg }, new Class<?>[] { classOf(type) });
	}

	/** Types may name primitives as "int", "java.lang.int", "boolean", "java.lang.boolean" and so on. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] cls = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < cls.length; i++)
			cls[i] = classOf(types[i]);
		return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, cls);
	}

	private static Object invoke(Class<?> c, Object target, String name, Object[] args, Class<?>[] types)
			throws Exception {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Method m = k.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return m.invoke(target, args);
			} catch (NoSuchMethodException e) {
				// look further up
			}
		}
		return c.getMethod(name, types).invoke(target, args);
	}

	private static Class<?> classOf(String type) throws ClassNotFoundException {
		String t = type.startsWith("java.lang.") ? type.substring(10) : type;
		switch (t) {
		case "int": return int.class;
		case "long": return long.class;
		case "boolean": return boolean.class;
		case "float": return float.class;
		case "double": return double.class;
		case "short": return short.class;
		case "byte": return byte.class;
		case "char": return char.class;
		default: return Class.forName(type);
		}
	}
}
