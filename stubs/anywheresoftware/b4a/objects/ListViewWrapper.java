// Stand-in for the B4A runtime's ListViewWrapper (an android.widget.ListView of single-line items with values), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Events: {@code _<name>_itemclick(int position, Object value)} and
 * {@code _<name>_itemlongclick(int position, Object value)}; the value is the one kept with the item
 * (for AddSingleLine, its text).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence> texts = new ArrayList<>();
	private final ArrayList<Object> values = new ArrayList<>();
	private SingleLineLayout singleLine;
	private Adapter adapter;

	/** The look of single-line items: a template {@link #Label} and the item height. */
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	protected View createView(Context context) {
		return new ListView(context);
	}

	@Override
	protected void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		texts.clear();
		values.clear();
		final ListView lv = getObject();
		adapter = new Adapter();
		lv.setAdapter(adapter);
		final String en = this.eventName;
		if (en.length() == 0)
			return;
		if (hasSub(ba, en + "_itemclick"))
			lv.setOnItemClickListener((parent, view, position, id) ->
					ba.raiseEvent(lv, en + "_itemclick", position, values.get(position)));
		if (hasSub(ba, en + "_itemlongclick"))
			lv.setOnItemLongClickListener((parent, view, position, id) -> {
				ba.raiseEvent(lv, en + "_itemlongclick", position, values.get(position));
				return true;
			});
	}

	public SingleLineLayout getSingleLineLayout() {
		if (singleLine == null) {
			Context c = ba != null ? ba.context : getObject().getContext();
			singleLine = new SingleLineLayout();
			TextView t = new TextView(c);
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			singleLine.Label.setObject(t);
			singleLine.itemHeight = (int) (50 * c.getResources().getDisplayMetrics().density);
		}
		return singleLine;
	}

	/** Adds an item whose value is its text. */
	public void AddSingleLine(CharSequence text) {
		texts.add(text);
		values.add(String.valueOf(text));
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		texts.clear();
		values.clear();
		adapter.notifyDataSetChanged();
	}

	public Object GetItem(int index) {
		return values.get(index);
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	private class Adapter extends BaseAdapter {
		@Override
		public int getCount() {
			return texts.size();
		}

		@Override
		public Object getItem(int position) {
			return values.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SingleLineLayout l = getSingleLineLayout();
			TextView template = l.Label.getObject();
			TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			t.setTextColor(template.getTextColors());
			t.setTypeface(template.getTypeface());
			t.setGravity(template.getGravity());
			t.setPadding(template.getPaddingLeft(), template.getPaddingTop(), template.getPaddingRight(),
					template.getPaddingBottom());
			t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.itemHeight));
			t.setText(texts.get(position));
			return t;
		}
	}
}
