package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	BA activityBA;
	public static BA processBA;
	
	public static SQL _sql1 = null;
	public static String _contato = "";
	public static String[] _wresp = null;
	public static String[][] _wrw = null;
	public static int _pertipo = 0;
	public static long _now = 0L;
	public static int _codex = 0;
	public static int _cltg = 0;
	public static int _reccnt = 0;
	public static int _idade_r1 = 0;
	public static int _idade_r2 = 0;
	public static int _idade_r3 = 0;
	public static int _idade_r4 = 0;
	public static int _idade_r5 = 0;
	public static int _grau_r1 = 0;
	public static int _grau_r2 = 0;
	public static int _grau_r3 = 0;
	public static int _grau_r4 = 0;
	public static int _grau_r5 = 0;
	public static int _grau_cs = 0;
	public static int _sexo_m = 0;
	public static int _sexo_f = 0;
	public static boolean _chefe = false;
	public static int[] _class_c = null;
	public static boolean _chck = false;
	public static boolean _semail = false;
	public static String _sxf1 = "";
	public static String _sxf2 = "";
	public static String _sxf3 = "";
	public static String[] _rndc = null;
	public SQL.CursorWrapper _perguntas = null;
	public CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper[][] _opc = null;
	public LabelWrapper[] _ordem = null;
	public EditTextWrapper _texto = null;
	public main _main = null;
	public static String _process = "";
	public s _s = null;



public static String _gravartudo() throws Exception{
_now = DateTime.getNow();
DateTime.setDateFormat("yyyyMMdd");
String _filename = DateTime.Date(_now);
DateTime.setTimeFormat("HHmm");
_filename = _filename+"_"+DateTime.Time(_now);
mostCurrent._respostas.setObject(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas"));
_reccnt = mostCurrent._respostas.getRowCount();
// The next record number is the row count plus one, so 12 rows give "QST013".
_reccnt = (int) (_reccnt+1);
// Recording file name: record number, date, time and interviewer number
main._mfilename = "QST"+Common.NumberFormat(_reccnt,3,0)+"_"+_filename+"_Ent"+Common.NumberFormat(main._nrpsqz,3,0)+".wav";
main._wfilename = main._mfilename;
_process = "Recording";
main._recording = true;
main._timer1.Initialize(processBA,"timer1",1000L);
main._processstart = DateTime.getNow();
main._timer1.setEnabled(true);
mostCurrent._btnstartrecording.setEnabled(false);
mostCurrent._btnstoprecording.setEnabled(true);
// Calls the tick at once so the first update does not wait one second.
_timer1_tick();
main._recording = true;
main._micg = true;
_btnstartrecording_work();
return "";
}
public static String  _guarda_respostas() throws Exception{
int _i1 = 0;
int _opcoes = 0;
int _i2 = 0;
int _i3 = 0;
int _j = 0;
// Clears slots 1 to 255 of the current question's row, so each _wrw row needs at least 256
// entries.
for (_i1 = 1; _i1 <= 255; _i1++) {
_wrw[main._i][_i1] = "";
}
int _i = main._i;
_wresp[_i] = "";
// Single choice: one checked radio button
if (_pertipo==1 || _pertipo==5) { 
_opcoes = _cltg;
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
// If several buttons are checked, the last one wins.
if (mostCurrent._rb1[_i1].getChecked()) { 
_wrw[_i][_i1] = BA.NumberToString(_i1);
_wresp[_i] = Common.NumberFormat(_i1,3,0);
// For codes 80 to 82 the stored answer is the _rndc entry at that position, not the position
// itself.
if (_codex==80 || _codex==81 || _codex==82) { 
_wresp[_i] = Common.NumberFormat(Double.parseDouble(_rndc[_i1]),3,0);
_wrw[_i][_i1] = _rndc[_i1];
 };
 }
};
 };
// Multiple choice: every checked option, closed by "000"
if (_pertipo==2) { 
_opcoes = _cltg;
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
_chck = mostCurrent._opc[main._i][_i1].getChecked();
if (_chck) { 
if (_codex==80 || _codex==81 || _codex==82) { 
_wresp[_i] = _wresp[_i]+Common.NumberFormat(Double.parseDouble(_rndc[_i1]),3,0);
_wrw[_i][_i1] = _rndc[_i1];
 }else {
_wresp[_i] = _wresp[_i]+Common.NumberFormat(_i1,3,0);
_wrw[_i][_i1] = BA.NumberToString(_i1);
 };
 };
};
// Each checked option adds three digits, so options 2 and 5 give "002005000". If nothing is
// checked the answer is just "000".
_wresp[_i] = _wresp[_i]+"000";
 };
_i = main._i;
// Ranked choice: checked options in the order typed next to them
if (_pertipo==3) { 
_opcoes = _cltg;
_i3 = 0;
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
if (mostCurrent._opc[main._i][_i1].getChecked()) { 
_i3 = (int) (_i3+1);
 };
};
// Appends checked options in the order typed next to them, rank 1 first. An option is left out if
// its typed number repeats another, skips a number or is above the checked count. Options that
// share a rank are appended in position order.
for (_i2 = 1; _i2 <= _i3; _i2++) {
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
_j = (int) s._val(mostCurrent.activityBA,mostCurrent._ordem[_i1].getText());
_chck = mostCurrent._opc[_i][_i1].getChecked();
if (_chck && _j==_i2) { 
if (_codex==80 || _codex==81 || _codex==82) { 
// Ranked answers for codes 80 to 82 store the _rndc value minus one, unlike single and multiple
// choice. A _rndc entry of "5" gives "004".
_wresp[_i] = _wresp[_i]+Common.NumberFormat(Double.parseDouble(_rndc[_i1]) - 1.0,3,0);
_wrw[_i][_i1] = BA.NumberToString(Double.parseDouble(_rndc[_i1]) - 1.0);
 }else {
_wresp[_i] = _wresp[_i]+Common.NumberFormat(_i1,3,0);
_wrw[_i][_i1] = BA.NumberToString(_i1);
 };
 };
};
};
_wresp[_i] = _wresp[_i]+"000";
 };
// Free text answers
if (_pertipo==4 || _pertipo==6 || _pertipo==7 || _pertipo==8 || _pertipo==12) { 
_wresp[_i] = mostCurrent._texto.getText();
_wrw[_i][1] = mostCurrent._texto.getText();
 };
if (mostCurrent._perguntas.GetInt("CSOC")==78) { 
_semail = false;
// The contact is always the answer to question 1, not the current one.
_contato = _wresp[1];
if (_wresp[_i].equals("001")) { 
_semail = true;
 };
 };
if (mostCurrent._perguntas.GetInt("SEXO")==1) { 
_sexo_m = 0;
_sexo_f = 0;
// Any answer other than 1, including an empty one, counts as female.
if (s._val(mostCurrent.activityBA,_wresp[_i])==1.0) { 
_sexo_m = 1;
_sxf1 = "O";
_sxf2 = "o";
_sxf3 = "";
 }else {
_sexo_f = 1;
_sxf1 = "A";
_sxf2 = "a";
_sxf3 = "a";
 };
 };
// Age bands
if (mostCurrent._perguntas.GetInt("IDADE")==1) { 
_idade_r1 = 0;
_idade_r2 = 0;
_idade_r3 = 0;
_idade_r4 = 0;
_idade_r5 = 0;
// The bands are 16–17, 18–22, 23–35, 36–50 and over 50. Ages of 15 or under set no band. A
// fractional age such as 17.5 sets both r1 and r2.
if (s._val(mostCurrent.activityBA,_wresp[_i])>15.0 && s._val(mostCurrent.activityBA,_wresp[_i])<18.0) { 
_idade_r1 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>17.0 && s._val(mostCurrent.activityBA,_wresp[_i])<23.0) { 
_idade_r2 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>22.0 && s._val(mostCurrent.activityBA,_wresp[_i])<36.0) { 
_idade_r3 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>35.0 && s._val(mostCurrent.activityBA,_wresp[_i])<51.0) { 
_idade_r4 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>50.0) { 
_idade_r5 = 1;
 };
 };
// Education level
if (mostCurrent._perguntas.GetInt("GRAUI")==1) { 
_grau_r1 = 0;
_grau_r2 = 0;
_grau_r3 = 0;
_grau_r4 = 0;
_grau_r5 = 0;
if (s._val(mostCurrent.activityBA,_wresp[_i])==1.0) { 
_grau_r1 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==2.0) { 
_grau_r2 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==3.0) { 
_grau_r3 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==4.0) { 
_grau_r4 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==5.0) { 
_grau_r5 = 1;};
// When GRAUCS is also set on the same question, its assignment below overwrites this value.
_grau_cs = (int) s._val(mostCurrent.activityBA,_wresp[_i]);
 };
if (mostCurrent._perguntas.GetInt("GRAUCS")==1) { 
_grau_cs = (int) s._val(mostCurrent.activityBA,_wresp[_i]);
 };
// Social class items
if (mostCurrent._perguntas.GetInt("CSOC")!=0 && mostCurrent._perguntas.GetInt("CSOC")<11) { 
// CSOC from 1 to 10 indexes _class_c, so the array needs at least 11 slots.
_class_c[mostCurrent._perguntas.GetInt("CSOC")] = (int) s._val(mostCurrent.activityBA,_wresp[_i]);
 };
if (mostCurrent._perguntas.GetInt("IDADECS")!=0) { 
if (s._val(mostCurrent.activityBA,_wresp[_i])==1.0) { 
_chefe = true;}
else {
_chefe = false;};
 };
return "";
}
public static String  _hc_responseerror(String _error,int _statuscode,int _taskid) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro: Sincroniza\u00e7\u00e3o falhou "+_error),true);
return "";
}
public static String  _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
return "";
}
}
