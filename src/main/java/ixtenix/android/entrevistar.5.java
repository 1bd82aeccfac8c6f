package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	BA activityBA;
public SQL.CursorWrapper _perguntas = null;
public static String[] _wresp = null;
public static int _pgt = 0;
public static int _pertipo = 0;
public static int _ordenada = 0;
public CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
public CompoundButtonWrapper.CheckBoxWrapper[][] _opc = null;
public static int _x = 0;
public static int _y = 0;
public static int _cltg = 0;
public EditTextWrapper _texto = null;
public static int _clas_r = 0;
public static int _clas_a1 = 0;
public static int _clas_a2 = 0;
public static int _clas_b1 = 0;
public static int _clas_b2 = 0;
public static int _clas_c1 = 0;
public static int _clas_c2 = 0;
public static int _clas_d = 0;
public static int _clas_e = 0;
public static int _grau_cs = 0;
public static boolean _chefe = false;
public static String _clas_t = "";
public static int _codex = 0;
public static String[] _rndc = null;
public main _main = null;
public s _s = null;

 public static String _gera_respostas() throws Exception{
main._nrsq = (int) (0);
main._pergt = true;
_x = (int) (0);
main._nrc = 1L;
int question = _pgt;
int index;
// All 256 entries, 0 to 255, are reset before the answer is restored.
for (index = 0; index <= 255; index++) {
main._seqtb[index] = "0";
main._seqtw[index] = "0";
}
main._nrsq = (int) (0);
main._nrpg = main._i;
main._ret = false;
int choice;
// Only unordered type 1 and type 5 store an option number. Every other type leaves choice at 0, so
// the radio branches below skip them.
if (_pertipo==1 && _ordenada==0 || _pertipo==5) { 
choice = (int) (s._val(mostCurrent.activityBA, _wresp[question]));
index = choice;
 }else {
choice = 0;
 };
// For a GRAUCS question answered by the head of household, the stored value _grau_cs replaces the
// parsed choice.
if (mostCurrent._perguntas.GetInt("GRAUCS")==1 && _chefe) { 
choice = _grau_cs;
 };
if (_pertipo==1 && choice>0) { 
 // codes 80 to 82 show their options in shuffled order, so look up the option that holds the stored code
if (_codex==80 || _codex==81 || _codex==82) { 
int limit = _rndc.length-1;
for (int option = 1; option <= limit; option++) {
if (_rndc[option].equals(BA.NumberToString(index))) { 
mostCurrent._rb1[option].setChecked(true);
 };
 }
 }else {
mostCurrent._rb1[choice].setChecked(true);
 };
 };
// Ordered type 1 stores the option text, so it is matched against the labels of options 1 to
// _cltg.
if (_pertipo==1 && _ordenada==1) { 
int limit = _cltg;
for (int option = 1; option <= limit; option++) {
if ((mostCurrent._rb1[option].getText()).equals(_wresp[question])) { 
mostCurrent._rb1[option].setChecked(true);
 };
 }
 };
if (_pertipo==5 && choice>0) { 
mostCurrent._rb1[choice].setChecked(true);
 };
_y = (int) (0);
if (_pertipo==2 || _pertipo==3) { 
// An answer that reads as 0 or less checks nothing.
if (s._val(mostCurrent.activityBA, _wresp[question])>0.0) { 
main._nrsq = (int) (0);
int length = (int) (s._len(mostCurrent.activityBA, _wresp[question]));
 // the answer holds the chosen option codes in blocks of three characters
for (int pos = 1; pos <= length; pos += 3) {
String part = s._mid(mostCurrent.activityBA, _wresp[question], pos, 3);
int code = (int) (s._val(mostCurrent.activityBA, part));
if (code!=0) { 
if (_codex==80 || _codex==81 || _codex==82) { 
int limit = _rndc.length-1;
for (int option = 1; option <= limit; option++) {
if (_rndc[option].equals(BA.NumberToString(code))) { 
mostCurrent._opc[_pgt][option].setChecked(true);
 };
 }
 }else {
mostCurrent._opc[_pgt][code].setChecked(true);
 };
 };
 }
 };
 };
String converted = "";
if (_pertipo==4) { 
mostCurrent._texto.setText(BA.ObjectToCharSequence(_wresp[question]));
 };
if (_pertipo==6) { 
int length = (int) (s._len(mostCurrent.activityBA, _wresp[question]));
 // "|" is stored in place of an apostrophe
for (int pos = 1; pos <= length; pos++) {
if ((s._mid(mostCurrent.activityBA, _wresp[question], pos, 1)).equals("|")) { 
converted = converted + "'";
 }else {
converted = converted + s._mid(mostCurrent.activityBA, _wresp[question], pos, 1);
 };
 }
_wresp[question] = converted;
mostCurrent._texto.setText(BA.ObjectToCharSequence(_wresp[question]));
 };
// Flags are cleared first so that only the class matched below stays at 1. The ranges cover every
// integer without overlap: a score under 8 is E, 8 to 13 is D, 14 to 17 is C-2, 18 to 22 is C-1,
// 23 to 28 is B-2, 29 to 34 is B-1, 35 to 41 is A-2, and 42 or more is A-1.
if (mostCurrent._perguntas.GetInt("CSOC")==99) { 
_clas_a1 = (int) (0);
_clas_a2 = (int) (0);
_clas_b1 = (int) (0);
_clas_b2 = (int) (0);
_clas_c1 = (int) (0);
_clas_c2 = (int) (0);
_clas_d = (int) (0);
_clas_e = (int) (0);
_calcular_classesocial();
mostCurrent._texto.setText(BA.ObjectToCharSequence(Integer.valueOf(_clas_r)));
if (_clas_r<8) { 
_clas_t = "Classe E";
_clas_e = (int) (1);
 };
if (_clas_r>7 && _clas_r<14) { 
_clas_t = "Classe D";
_clas_d = (int) (1);
 };
if (_clas_r>13 && _clas_r<18) { 
_clas_t = "Classe C-2";
_clas_c2 = (int) (1);
 };
if (_clas_r>17 && _clas_r<23) { 
_clas_t = "Classe C-1";
_clas_c1 = (int) (1);
 };
if (_clas_r>22 && _clas_r<29) { 
_clas_t = "Classe B-2";
_clas_b2 = (int) (1);
 };
if (_clas_r>28 && _clas_r<35) { 
_clas_t = "Classe B-1";
_clas_b1 = (int) (1);
 };
if (_clas_r>34 && _clas_r<42) { 
_clas_t = "Classe A-2";
_clas_a2 = (int) (1);
 };
if (_clas_r>41) { 
_clas_t = "Classe A-1";
_clas_a1 = (int) (1);
 };
 };
return "";
}
public static int  _getlinecount(Object _txt) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_txt);
// getLineCount is called through reflection with no arguments.
return (int)(BA.ObjectToNumber(_jo.RunMethod("getLineCount",(Object[])(Common.Null))));
}
public static List  _getrndnonrepeatinglist(int _lngcount,int _lngfrom,int _lngto) throws Exception{
List _list1 = null;
JavaObject _rnd = null;
_list1 = new List();
_list1.Initialize();
_rnd = new JavaObject();
// If this check fails, the list is returned empty. Otherwise repeated draws are discarded until
// _lngcount distinct values are held.
if ((_lngto+1)>=_lngcount && _lngfrom<_lngto) { 
while (_list1.getSize()<_lngcount) {
int _intrndnum = (int) (BA.ObjectToNumber(_rnd.RunMethod("GetRndJAVAInt",new Object[]{_lngfrom,_lngto})));
if (_list1.IndexOf(Integer.valueOf(_intrndnum))==-1) { 
_list1.Add(_intrndnum);
 };
 }
;
 };
return _list1;
}
}
