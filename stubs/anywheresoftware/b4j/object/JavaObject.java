// Stand-in for the JavaObject library used by this app, written from its calls; plain Java reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Wraps an object (or, after InitializeStatic, a class) and calls its members by name; arguments are matched to
 * parameter types with boxing. Class names may use dots for nested classes ("android.os.Build.VERSION").
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	private boolean isStatic;

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
		isStatic = true;
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : findClass(className).getConstructors())
			if (matches(c.getParameterTypes(), a)) {
				setObject(c.newInstance(a));
				isStatic = false;
				return this;
			}
		throw new NoSuchMethodException("No constructor of " + className + " for " + a.length + " argument(s)");
	}

	@Override
	public void setObject(Object o) {
		super.setObject(o);
		isStatic = false;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		Class<?> c = isStatic ? (Class<?>) target : target.getClass();
		Object[] a = args == null ? new Object[0] : args;
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			for (Method m : k.getDeclaredMethods())
				if (m.getName().equals(name) && matches(m.getParameterTypes(), a)
						&& (!isStatic || Modifier.isStatic(m.getModifiers()))) {
					m.setAccessible(true);
					return m.invoke(isStatic ? null : target, a);
				}
		throw new NoSuchMethodException(c.getName() + "." + name + " with " + a.length + " argument(s)");
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	public Object GetField(String name) throws Exception {
		Object target = getObject();
		Class<?> c = isStatic ? (Class<?>) target : target.getClass();
		return c.getField(name).get(isStatic ? null : target);
	}

	private static Class<?> findClass(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int dot = n.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, dot) + "$" + n.substring(dot + 1);
			}
		}
	}

	private static boolean matches(Class<?>[] params, Object[] args) {
		if (params.length != args.length)
			return false;
		for (int i = 0; i < params.length; i++) {
			Class<?> p = box(params[i]);
			if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive()) return c;
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == boolean.class) return Boolean.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		return Character.class;
	}
}
