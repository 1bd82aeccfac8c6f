// Stand-in for the B4A runtime's AbsObjectWrapper (base of every wrapper), written from this app's calls.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts {@code value} (unwrapped if it is itself a wrapper) into {@code wrapper} and returns it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object value) {
		if (value instanceof AbsObjectWrapper)
			value = ((AbsObjectWrapper) value).getObjectOrNull();
		wrapper.setObject(value);
		return wrapper;
	}
}
