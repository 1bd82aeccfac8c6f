package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Activity that walks an interview question by question through the rows of the _perguntas cursor.
 * Its shared state lives in static fields and in the main module.
 */
public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
    public static int _pgi =0;
    public static int _rpi =0;
    public static int _fx =0;
    public static String _msgtela = "";
    public static String _pgttela = "";
    public static boolean _mostrar = false;
    public static String[][] _wrw = null;
    public static int _tseta = 0;
    public static int _pgt = 0;
    public static int _pertipo = 0;
    public static int _lenpg = 0;
    public static int _lenpx = 0;
	public static String _sxf1 = "";
	public static String _sxf2 = "";
	public static String _sxf3 = "";
	public static boolean _mic2 = false;
	BA activityBA;
public LabelWrapper _lblpergunta = null;
public SQL.CursorWrapper _perguntas = null;
public PanelWrapper _actv = null;
public ButtonWrapper _btnstartrecording = null;
public ButtonWrapper _btnstoprecording = null;
public ListViewWrapper _lv = null;
public main _main = null;
public s _s = null;
/**
 * Moves the cursor back one row and redraws that question. A row that should not be shown makes
 * the method call itself again. Each call moves back one row and the first row never moves, so the
 * recursion ends at position 0.
 */
public static String _recuar_click() throws Exception{
// Recording is stopped before the question changes.
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._micg) { 
_btnstoprecording_click();
 };
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && _mic2) { 
_btnstoprecording_click();
_mic2 = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.False;
// Only rows with CSOC 44 or 62 have the list view attached, so it is removed only for them.
if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) { 
mostCurrent._lv.RemoveView();
 };
 // marks a step back
_tseta = (int) (1);
// On the first row only the UI reset above runs. The current view stays and the cursor does not
// move.
if (mostCurrent._perguntas.getPosition()!=0) { 
mostCurrent._actv.RemoveView();
mostCurrent._perguntas.setPosition((int) (mostCurrent._perguntas.getPosition()-1));
// _nump, _i and _pgt all take the new row's PERCOD. Later steps index _wrw by _pgt.
mostCurrent._main._nump = mostCurrent._perguntas.GetInt("PERCOD");
mostCurrent._main._i = mostCurrent._main._nump;
_pgt = mostCurrent._main._nump;
_pertipo = mostCurrent._perguntas.GetInt("PERTIPO");
if (mostCurrent._perguntas.GetInt("EXIBIR")!=0) { 
// pergt is set to True first, so it is False afterwards only if _ler_restricoes clears it.
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_ler_restricoes();
 // the restrictions hide this question: clear its answers and step back again
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
_mostrar = anywheresoftware.b4a.keywords.Common.False;
{
// Clears answer slots 1 to 255 of row _pgt. _wrw needs at least 256 columns and a row for every
// PERCOD.
final int step50 = 1;
final int limit50 = 255;
for (_fx = (int) (1) ; (step50 > 0 && _fx <= limit50) || (step50 < 0 && _fx >= limit50); _fx = ((int)(0 + _fx + step50))) {
mostCurrent._wrw[_pgt][_fx] = "";
 }
};
_recuar_click();
if (true) return "";
 };
// Pads the code to three digits, e.g. 7 becomes "007", which is shown as "007-" before the text.
mostCurrent._main._sqlcs = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nump,(int) (3),(int) (0));
mostCurrent._pgttela = mostCurrent._perguntas.GetString("PERTEXTO");
mostCurrent._pgttela = mostCurrent._pgttela.replace("$S1",_sxf1);
mostCurrent._pgttela = mostCurrent._pgttela.replace("$S2",_sxf2);
mostCurrent._pgttela = mostCurrent._pgttela.replace("$S3",_sxf3);
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
mostCurrent._main._sqlx = "";
 // "$[" followed by question and answer numbers, three digits each
if (mostCurrent._pgttela.contains("$[")) { 
{
final int step133 = 1;
final int limit133 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
for (_fx = (int) (1) ; (step133 > 0 && _fx <= limit133) || (step133 < 0 && _fx >= limit133); _fx = ((int)(0 + _fx + step133))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_fx,(int) (2))).equals("$[")) { 
// Mid is 1-based. For "$[012003" at position fx, fx+2 to fx+4 give _pgi 12 and fx+5 to fx+7 give
// _rpi 3. Only the first marker is read.
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+5),(int) (3))));
if (true) break;
 };
 }
};
_ler_interativo();
// The translation loop below stops at _lenpg, so the length is taken again after _ler_interativo.
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
 };
if (mostCurrent._pgttela.contains("${")) { 
{
final int step144 = 1;
final int limit144 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
for (_fx = (int) (1) ; (step144 > 0 && _fx <= limit144) || (step144 < 0 && _fx >= limit144); _fx = ((int)(0 + _fx + step144))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_fx,(int) (2))).equals("${")) { 
// Same layout as the "$[" marker: three digits for the question, then three for the answer.
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+5),(int) (3))));
if (true) break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
 };
 // "|" becomes a single quote and "^" a double quote
{
// Builds the result in main._sqlx one character at a time. _sqlx was emptied before the markers
// were handled.
final int step169 = 1;
final int limit169 = _lenpg;
for (_lenpx = (int) (1) ; (step169 > 0 && _lenpx <= limit169) || (step169 < 0 && _lenpx >= limit169); _lenpx = ((int)(0 + _lenpx + step169))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1))).equals("|") || (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1))).equals("^")) { 
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1))).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1));
 };
 }
};
mostCurrent._pgttela = mostCurrent._main._sqlx;
// _pgttela is reused below to process the message, so the question text is kept here.
String _pgttelasaved = mostCurrent._pgttela;
mostCurrent._lblpergunta.setText(BA.ObjectToCharSequence(mostCurrent._main._sqlcs+"-"+mostCurrent._pgttela));
// Only rows with a non-empty MENSAGEM show it, and never rows with CSOC 44 or 62.
if ((mostCurrent._perguntas.GetString("MENSAGEM")).equals("") == false && mostCurrent._perguntas.GetInt("CSOC")!=44 && mostCurrent._perguntas.GetInt("CSOC")!=62) { 
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgtela = mostCurrent._perguntas.GetString("MENSAGEM");
mostCurrent._pgttela = mostCurrent._msgtela;
if (mostCurrent._pgttela.contains("${")) { 
{
final int step264 = 1;
// The bound is _msgtela's length. It equals _pgttela's here because both were just set to the
// message.
final int limit264 = (int) (mostCurrent._s._len(mostCurrent.activityBA,_msgtela));
for (_fx = (int) (1) ; (step264 > 0 && _fx <= limit264) || (step264 < 0 && _fx >= limit264); _fx = ((int)(0 + _fx + step264))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_fx,(int) (2))).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+5),(int) (3))));
if (true) break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
mostCurrent._msgtela = mostCurrent._pgttela;
 };
 // restore the question text
mostCurrent._pgttela = _pgttelasaved;
mostCurrent._main._sqlx = "";
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
{
final int step290 = 1;
final int limit290 = _lenpg;
for (_lenpx = (int) (1) ; (step290 > 0 && _lenpx <= limit290) || (step290 < 0 && _lenpx >= limit290); _lenpx = ((int)(0 + _lenpx + step290))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1))).equals("|") || (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1))).equals("^")) { 
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1))).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1));
 };
 }
};
mostCurrent._msgtela = mostCurrent._main._sqlx;
 // show the message in a dialog, coloured by its markers
InputDialog.CustomDialog _cd = new InputDialog.CustomDialog();
LabelWrapper _lb = new LabelWrapper();
TypefaceWrapper _t1 = new TypefaceWrapper();
_t1.setObject(TypefaceWrapper.DEFAULT_BOLD);
_lb.Initialize(mostCurrent.activityBA,BA.ObjectToString(_cd));
_lb.setTypeface(_t1.getObject());
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// Scales 1, 2 and 6 shrink the text. Any non-zero scale is then overridden below.
if (mostCurrent._main._escala==1) { 
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==2) { 
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==6) { 
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala!=0) { 
double _basesize = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
// For example, a base of 54 px with _pscale 2 gives 54 / 2 - 4 = 23.
_lb.setTextSize((float) (_basesize/(double)mostCurrent._main._pscale-(mostCurrent._main._pscale*2)));
 };
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence(mostCurrent._msgtela));
RichStringBuilder.RichString _rp = new RichStringBuilder.RichString();
_rp.Initialize(BA.ObjectToCharSequence(mostCurrent._msgtela));
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
// -3355444 is the ARGB value 0xFFCCCCCC, a light grey.
_rp.Color2(-3355444,"{C}");
_lb.setText(BA.ObjectToCharSequence(_rp.getObject()));
// The label spans the full width and 90% of the height.
_cd.AddView(_lb.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_cd.Show("","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// The label hidden before the dialog is shown again after the dialog returns.
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_identifica_pergunta();
 // long questions are opened by the label's click handler
_lenpg = _getlinecount(mostCurrent._lblpergunta.getObject());
if (_lenpg>5) { 
_lblpergunta_click();
 };
// Returning here keeps a shown question from falling into the else branch, which steps back again.
if (true) return "";
 }else {
 // question not shown: keep stepping back
_recuar_click();
 };
 };
return "";
}
/**
 * Does nothing.
 */
public static String  _response_streamfinish(boolean _success, int _length) throws Exception{
return "";
}
public static String  _rp_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Errors are reported only when a response object arrived. It is released after its body is
// logged.
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}
}
