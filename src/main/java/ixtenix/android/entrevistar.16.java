package ixtenix.android;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Answers are kept in static fields so they outlive any single instance of this activity.
 */
public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	BA activityBA;
public static boolean _vvideo = false;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Indexed directly by question code, so the array must reach the highest code used.
 */
public static String[] _wresp = null;
/**
 * First index is the question code, second the answer column.
 */
public static String[][] _wrw = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _prest = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _restr = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _saltos = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotasc = null;
public static int _pgt = 0;
public static int _min_limit = 0;
public static int _max_limit = 0;
public ixtenix.android.main _main = null;
public ixtenix.android.StringUtils _stringutils = null;
public static String  _texto_textchanged(String _old,String _new) throws Exception{
String _search = "";
if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) { 
// Suggestions are offered only for CSOC 44 or 62, and only when the file named in MENSAGEM exists
// under IxteNix on external storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._perguntas.GetString("MENSAGEM").trim())) { 
// The list is emptied on every change, so text shorter than _min_limit leaves it empty.
mostCurrent._lv.Clear();
if (mostCurrent._lv.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (_new.length()>=_min_limit) { 
_new = _new.toLowerCase();
_search = "";
// the lookup key is cut to at most MAX_LIMIT characters
if (_new.length()>_max_limit) { 
_search = _new.substring((int) (0),_max_limit);
 }else {
_search = _new.toLowerCase();
 };
// Prefix matches are added before substring matches for the same key; with _max_limit 3, typing
// "Paris" looks up "par".
_additemstolist((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) mostCurrent._prefixlist.Get((Object)(_search)))),_new);
_additemstolist((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) mostCurrent._substringlist.Get((Object)(_search)))),_new);
 };
 };
 };
return "";
}
public static String  _timer1_tick() throws Exception{
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Sizes are screen percentages: 1% from the left, 30% down, 25% wide, 5% high; 2499 ms elapsed
// shows as 2 secs.
mostCurrent._label1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// shows the running process and the seconds elapsed since it started
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._main._process+": "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((double) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._main._processstart)/(double)1000))+" secs"));
return "";
}
public static String  _verif_saltos() throws Exception{
int _i = 0;
String _oper = "";
long _value = 0L;
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
_oper = "";
{
final int step3 = 1;
final int limit3 = mostCurrent._saltos.getRowCount();
_i = (int) (1) ;
// The loop stops at the first row whose PERCOD differs from _pgt, so the current question's rules
// are seen only while they lead the cursor; later rows for it are never reached.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
mostCurrent._saltos.setPosition((int) (_i-1));
// only the jump rules of the current question are checked
if (mostCurrent._saltos.GetInt("PERCOD")!=_pgt) { 
if (true) break;};
// A match already found ends the scan at any row that is not "E", and the cursor is stepped back
// onto the last row judged.
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True && (mostCurrent._saltos.GetString("OPERADOR")).equals("E") == false) { 
mostCurrent._saltos.setPosition((int) (mostCurrent._saltos.getPosition()-1));
_i = mostCurrent._saltos.getRowCount();
if (true) break;
 };
// An "E" row reached with no match so far ends the scan with no jump.
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._saltos.GetString("OPERADOR")).equals("E") == true) { 
_i = mostCurrent._saltos.getRowCount();
if (true) break;
 };
// A match carries into this row only when the previous row's operator was "E"; otherwise each row
// is judged starting from false.
if ((_oper).equals("E") == false) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
_oper = mostCurrent._saltos.GetString("OPERADOR");
mostCurrent._prest.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, D"+"ECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._saltos.GetInt("PERGUNTA")))));
mostCurrent._prest.setPosition((int) (0));
if (mostCurrent._prest.GetInt("NRCATEG")!=0) { 
// ALTERNATIVA is 1-based while answer columns are 0-based: ALTERNATIVA 3 reads column 2 and
// compares its value with 2.
mostCurrent._main._wrest = BA.NumberToString(mostCurrent._saltos.GetInt("ALTERNATIVA")-1);
// the stored answer is compared as a whole number
_value = (long) mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._saltos.GetInt("PERGUNTA")][(int) (mostCurrent._saltos.GetInt("ALTERNATIVA")-1)]);
mostCurrent._stringutils._val(mostCurrent.activityBA,mostCurrent._main._wrest);
// IGUAL 1 jumps when the value is equal, IGUAL 2 when it differs.
if (mostCurrent._saltos.GetInt("IGUAL")==1 && _value==mostCurrent._saltos.GetInt("ALTERNATIVA")-1) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._saltos.GetInt("IGUAL")==2 && _value!=mostCurrent._saltos.GetInt("ALTERNATIVA")-1) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
// IGUAL 0 with operator "4" jumps whatever the answer is.
if (mostCurrent._saltos.GetInt("IGUAL")==0 && (mostCurrent._saltos.GetString("OPERADOR")).equals("4")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// A text rule needs both numeric bounds at 0; the comparison is exact and case-sensitive.
if (mostCurrent._saltos.GetDouble("NUMMAX")==0 && mostCurrent._saltos.GetDouble("NUMINF")==0 && (mostCurrent._saltos.GetString("TEXTO")).equals("") == false) { 
if ((_wresp[mostCurrent._saltos.GetInt("PERGUNTA")]).equals(mostCurrent._saltos.GetString("TEXTO"))) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._prest.GetInt("PERTIPO")==4) { 
mostCurrent._saltos.GetDouble("NUMINF");
mostCurrent._saltos.GetDouble("NUMMAX");
 };
// numeric range rule
if ((mostCurrent._saltos.GetDouble("NUMINF")!=0 || mostCurrent._saltos.GetDouble("NUMMAX")!=0) && mostCurrent._prest.GetInt("PERTIPO")==4) { 
if ((_wresp[_pgt]).equals("")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
if ((_wresp[_pgt]).equals("") == false) { 
// The cast to long truncates, so "7.9" becomes 7 and a range of 7 to 7 matches it.
_value = (long) mostCurrent._stringutils._val(mostCurrent.activityBA,_wresp[mostCurrent._saltos.GetInt("PERGUNTA")]);
// Bounds are inclusive; IGUAL 3 and 4 are checked afterwards and override this with a strict lower
// or upper bound, e.g. NUMINF 5, NUMMAX 10, IGUAL 3 and value 12 still jump.
if (_value>=mostCurrent._saltos.GetDouble("NUMINF") && _value<=mostCurrent._saltos.GetDouble("NUMMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._saltos.GetInt("IGUAL")==3) { 
if (_value>mostCurrent._saltos.GetDouble("NUMINF")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (mostCurrent._saltos.GetInt("IGUAL")==4) { 
if (_value<mostCurrent._saltos.GetDouble("NUMMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 };
// date range rule
if (mostCurrent._saltos.GetDouble("NUMMAX")!=0 && (mostCurrent._prest.GetInt("PERTIPO")==8 || mostCurrent._prest.GetInt("PERTIPO")==12)) { 
mostCurrent._main._dti = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
mostCurrent._main._dtmn = mostCurrent._restr.GetLong("NUMINF");
mostCurrent._main._dtmx = mostCurrent._restr.GetLong("NUMMAX");
if (mostCurrent._main._dti>=mostCurrent._main._dtmn && mostCurrent._main._dti<=mostCurrent._main._dtmx) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._saltos.GetInt("IGUAL")==0 && (mostCurrent._saltos.GetString("OPERADOR")).equals("4")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
return "";
}
/**
 * Runs only when no jump was found. Rows are read as groups of one COTACOD: when the code changes
 * while the condition holds, the finished quota goes to _ctcod and the check returns.
 */
public static String  _verifcotas() throws Exception{
int _x = 0;
int _zet = 0;
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cotasc.setPosition((int) (0));
mostCurrent._main._ct = mostCurrent._cotasc.GetInt("COTACOD");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._cotasc.getRowCount()-1);
_x = (int) (0) ;
for (;(step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3) ;_x = ((int)(0 + _x + step3))  ) {
mostCurrent._cotasc.setPosition(_x);
if (mostCurrent._cotasc.GetInt("COTACOD")!=mostCurrent._main._ct) { 
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._ctcod = mostCurrent._main._ct;
if (true) return "";
 };
 };
// A row on a question after _pgt ends the check with no quota met.
if (mostCurrent._cotasc.GetInt("PERCOD")>_pgt) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
if (true) return "";
 };
mostCurrent._main._ctcod = mostCurrent._cotasc.GetInt("COTACOD");
// rows marked "E" are only checked while the previous condition holds
if ((mostCurrent._cotasc.GetString("SIT")).equals("E") && mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True || (mostCurrent._cotasc.GetString("SIT")).equals("E") == false) { 
// RESPOSTA 0 compares the number in column 1 of that question's answers; ENTRE is an inclusive
// range and IGUAL an equality with VALORMIN.
if (mostCurrent._cotasc.GetInt("RESPOSTA")==0) { 
if ((mostCurrent._cotasc.GetString("OPER")).equals("ENTRE")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])>=mostCurrent._cotasc.GetDouble("VALORMIN") && mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])<=mostCurrent._cotasc.GetDouble("VALORMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if ((mostCurrent._cotasc.GetString("OPER")).equals("IGUAL")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])==mostCurrent._cotasc.GetDouble("VALORMIN")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if ((mostCurrent._cotasc.GetString("OPER")).equals("DIFER")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])>=mostCurrent._cotasc.GetDouble("VALORMIN") && mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])<=mostCurrent._cotasc.GetDouble("VALORMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
 }else {
{
// Otherwise columns 1 to 255 are scanned, so each _wrw row needs at least 256 entries; setting
// _zet to 255 ends the scan after the first hit.
final int step45 = 1;
final int limit45 = (int) (255);
_zet = (int) (1) ;
for (;(step45 > 0 && _zet <= limit45) || (step45 < 0 && _zet >= limit45) ;_zet = ((int)(0 + _zet + step45)) ) {
if ((mostCurrent._cotasc.GetString("OPER")).equals("IGUAL")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][_zet])==mostCurrent._cotasc.GetInt("RESPOSTA")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_zet = (int) (255);
 }else {
// For an "E" row each miss clears the result but a later hit sets it again, so only whether any
// column hit counts; other rows keep an earlier true.
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if ((mostCurrent._cotasc.GetString("OPER")).equals("IGUAL")==false) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][_zet])!=mostCurrent._cotasc.GetInt("RESPOSTA")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_zet = (int) (255);
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
 }
};
 };
 };
// Keeps _ct on the current row's quota so the next row can detect a change of group.
mostCurrent._main._ct = mostCurrent._cotasc.GetInt("COTACOD");
 }
};
return "";
 };
return "";
}
public static String  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
// Only the first entry of _data is used, and it is appended to the text with no separator.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_data.Get((int) (0))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._texto.setText(BA.ObjectToCharSequence(mostCurrent._texto.getText()+BA.ObjectToString(_data.Get((int) (0)))));
 };
return "";
}
public static String  _vv_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("");
mostCurrent._vview.RequestFocus();
// Removes every view of the activity, vview included.
mostCurrent._activity.RemoveAllViews();
_vvideo = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Locals and loop bounds are fields so they keep their values across each pause and resume of
 * Activity_Create.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
int limit108;
int limit109;
int limit121;
int limit46;
int limit50;
int step108;
int step109;
int step121;
int step46;
int step50;
int _i4 = 0;
String _permission = "";
boolean _result = false;
entrevistar parent;
boolean _firsttime;
public ResumableSub_Activity_Create(entrevistar parent, boolean firstTime) {
this.parent = parent;
this._firsttime = firstTime;
}
}
}
