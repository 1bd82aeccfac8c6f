// Stand-in for the B4A runtime's SpinnerWrapper (an android.widget.Spinner of strings), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/**
 * Event: {@code _<name>_itemclick(int position, Object value)} when the user picks an item (not when
 * the code sets SelectedIndex); the value is the item's text.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	/** Position already reported (or set by code); a selection of it raises nothing. */
	private int lastPosition = AdapterView.INVALID_POSITION;

	@Override
	protected View createView(Context context) {
		return new Spinner(context, Spinner.MODE_DROPDOWN);
	}

	@Override
	protected void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final Spinner sp = getObject();
		adapter = new ArrayAdapter<>(sp.getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(adapter);
		lastPosition = AdapterView.INVALID_POSITION;
		final String en = this.eventName;
		final boolean raise = en.length() > 0 && hasSub(ba, en + "_itemclick");
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == lastPosition)
					return;
				lastPosition = position;
				if (raise)
					ba.raiseEvent(sp, en + "_itemclick", position, adapter.getItem(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
		// The spinner selects the first item by itself; that is not a user's pick.
		if (adapter.getCount() == 1 && lastPosition < 0)
			lastPosition = 0;
	}

	public void setSelectedIndex(int index) {
		lastPosition = index;
		getObject().setSelection(index);
	}

	/** The selected item's text, or "" when nothing is selected. */
	public String getSelectedItem() {
		int i = getObject().getSelectedItemPosition();
		return i < 0 || i >= adapter.getCount() ? "" : adapter.getItem(i);
	}
}
