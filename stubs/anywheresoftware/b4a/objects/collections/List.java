// Stand-in for the B4A runtime's collections List (a wrapped java.util.ArrayList), written from this app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	/** Starts a new, empty list. */
	public void Initialize() {
		setObject(new ArrayList<>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	/** Adds every item of {@code other}. */
	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	@Override
	public Object Get(int index) {
		return getObject().get(index);
	}

	@Override
	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}

	/** Index of the first item equal to {@code item}, or -1. */
	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}
}
