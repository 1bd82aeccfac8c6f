package ixtenix.android;

import android.app.Activity;
import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class entrevistar extends Activity  implements B4AActivity{
	public static entrevistar mostCurrent;
	public static BA processBA;
	public static String _nmfoto = "";
	public static boolean _fotox = false;
	public static boolean _vvideo = false;
	public static boolean _imview = false;
	public static boolean _glview = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rpgps = null;
public static anywheresoftware.b4a.gnss.GNSS _gps1 = null;
	public static int _x = 0;
	public static int _pgvolta = 0;
	public static int _maxheight = 0;
	public static int _highlightcolor = 0;

	public static String _abortar_click() throws Exception {
		int result = Common.Msgbox2(BA.ObjectToCharSequence("Abortar Entrevista?"), BA.ObjectToCharSequence(""), "Abortar",
				"", "Continuar", (Bitmap) Common.Null, mostCurrent.activityBA);
		if (result == DialogResponse.POSITIVE) {
			// Stop an ongoing recording before leaving the interview
			if (!main._micg) {
				if (!main._editar) {
					if (main._grvtudo) {
						_btnstoprecording_click();
					}
				}
			} else {
				_btnstoprecording_click();
			}
			// Edit mode is cleared before closing, so it does not carry into the next interview.
			main._editar = false;
			mostCurrent._activity.Finish();
		}
		return "";
	}

	public static void _activity_create(boolean firstTime) throws Exception {
		new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
	}

	public static boolean _activity_keypress(int keyCode) throws Exception {
		if (keyCode == KeyCodes.KEYCODE_BACK) {
			_recuar_click();
		}
		// Consume the back and home keys
		if (keyCode != KeyCodes.KEYCODE_BACK) {
			if (keyCode != KeyCodes.KEYCODE_HOME) {
				return false;
			}
		}
		return true;
	}

	public static String _activity_permissionresult(String permission, boolean granted) throws Exception {
		if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && granted) {
			// GPS starts only after fine location is granted, with no minimum interval and a
			// 5-metre minimum distance.
			_gps1.Start(processBA, 0L, 5.0F);
		}
		return "";
	}

	public static String _activity_resume() throws Exception {
		if (_fotox) {
			mostCurrent._texto.setText(BA.ObjectToCharSequence(_nmfoto));
			mostCurrent._texto.setEnabled(false);
		}
		if (_vvideo) {
			_vvideo = false;
			mostCurrent._perguntas.setPosition(_pgvolta);
			mostCurrent._actv.RemoveView();
			_identifica_pergunta();
		}
		// Coming back from a viewer, the saved question position is restored and the overlay
		// removed. Clearing the flags keeps this to one run per return.
		if (_imview || _glview) {
			mostCurrent._perguntas.setPosition(_pgvolta);
			mostCurrent._actv.RemoveView();
			_imview = false;
			_glview = false;
			_identifica_pergunta();
		}
		return "";
	}

	public static String _activityheightchanged(int height) throws Exception {
		// The panel's height is capped at _maxheight: with height 1000, top 100 and _maxheight
		// 800, it becomes 800.
		int newHeight = (int) Common.Min(_maxheight, height - mostCurrent._mbase.getTop());
		mostCurrent._mbase.SetLayout(mostCurrent._mbase.getLeft(), mostCurrent._mbase.getTop(),
				mostCurrent._mbase.getWidth(), newHeight);
		// The list fills the panel from its own top down to the panel's bottom.
		mostCurrent._lv.SetLayout(0, mostCurrent._lv.getTop(), mostCurrent._lv.getWidth(),
				newHeight - mostCurrent._lv.getTop());
		return "";
	}

	// Adds the items containing the search text to the list view, with the match highlighted
	public static String _additemstolist(List items, String search) throws Exception {
		if (items.IsInitialized()) {
			CSBuilder builder = new CSBuilder();
			int last = items.getSize() - 1;
			for (int index = 0; index <= last; index++) {
				String item = BA.ObjectToString(items.Get(index));
				// search is matched against the lowercased item, so it must already be lowercase
				// to find mixed-case text; the slices below come from the original item, which
				// keeps its casing.
				_x = item.toLowerCase().indexOf(search);
				if (_x != -1) {
					// For "Casa Azul" and "az", _x is 5: "Casa " plain, "Az" highlighted, "ul"
					// plain. Initialize resets the builder for each item, and items without a
					// match are skipped.
					builder.Initialize().Append(BA.ObjectToCharSequence(item.substring(0, _x))).Color(_highlightcolor)
							.Append(BA.ObjectToCharSequence(item.substring(_x, _x + search.length()))).Pop();
					builder.Append(BA.ObjectToCharSequence(item.substring(_x + search.length())));
					mostCurrent._lv.AddSingleLine(BA.ObjectToCharSequence(builder.getObject()));
				}
			}
			return "";
		}
		return "";
	}
}
