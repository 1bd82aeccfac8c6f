package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public anywheresoftware.b4a.objects.IME _imek = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpergunta = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntas = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _saltos = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _param = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotas = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotasc = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotascx = null;
public anywheresoftware.b4a.objects.PanelWrapper _actv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstartrecording = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstoprecording = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
public static String _nmfoto = "";
public static String _nmvideo = "";
public static boolean _vvideo = false;
public static boolean _imview = false;
public static boolean _glview = false;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpl = null;
public ixtenix.android.main _main = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static int _pgi = 0;
public static int _rpi = 0;
public static int _fx = 0;
public static String _msgtela = "";
public static String _pgttela = "";
public static boolean _mostrar = false;
public static String[] _wresp = null;
public static String[][] _wrw = null;
public static int _tseta = 0;
public static int _pgt = 0;
public static int _pertipo = 0;
public static String _datahoje = "";
public static String _horafinal = "";
public static int _cota_r = 0;
public static int _idade_r1 = 0;
public static int _idade_r2 = 0;
public static int _idade_r3 = 0;
public static int _idade_r4 = 0;
public static int _idade_r5 = 0;
public static int _sexo_m = 0;
public static int _sexo_f = 0;
public static int _cotax = 0;
public static int _lenpg = 0;
public static int _lenpx = 0;
public static int _pgvolta = 0;
public static String _sxf1 = "";
public static String _sxf2 = "";
public static String _sxf3 = "";
public static String _myreadtext = "";
public static boolean _mic2 = false;
public ixtenix.android.s _s = null;
public ixtenix.android.video _video = null;
public ixtenix.android.galeria _galeria = null;

public static String  _avancar_click() throws Exception{
// An ongoing recording is stopped before leaving the question unless everything is being recorded.
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._micg==anywheresoftware.b4a.keywords.Common.True) { 
_btnstoprecording_click();
 };
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) { 
// A recording started by a CSOC 89 question is marked by _mic2 and stopped when the interviewer
// leaves that question.
if (_mic2) { 
_btnstoprecording_click();
_mic2 = anywheresoftware.b4a.keywords.Common.False;
 };};
mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
// For a CSOC 60 question, the answer becomes main._nmfoto.
if (mostCurrent._perguntas.GetInt("CSOC")==60) { 
mostCurrent._main._nmfoto = _wresp[_pgt];
 };
// CSOC 44 and 62 questions add _lv, which must be removed before the next question is shown.
if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) { 
mostCurrent._lv.RemoveView();
 };
// The error flag is reset first so an error left from an earlier question cannot block this one.
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.False;
if (_mostrar==anywheresoftware.b4a.keywords.Common.True) { 
_testa_valores();
// When validation fails, return before saving or moving on, so the interviewer stays on the same
// question.
if (mostCurrent._main._erros==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
_guarda_respostas();
 };
if (_pertipo==4 || _pertipo==6 || _pertipo==7 || _pertipo==8 || _pertipo==12) { 
mostCurrent._imek.HideKeyboard(mostCurrent.activityBA);
 };
mostCurrent._main._nrpg = _pgt;
// main._pergt is cleared here, so a true value after _verifcotas comes only from that call.
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
// Quota checks run only when the parameter cursor has rows and PARAPNUM is 0.
if (mostCurrent._param.getRowCount()!=0 && mostCurrent._param.GetInt("PARAPNUM")==0) { 
mostCurrent._cotascx.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, PERCOD, SEQ, OPER, RESPOSTA, VALORMIN, VALORMAX, SIT FROM CotasC WHERE PERCOD = "+BA.NumberToString(_pgt))));
if (mostCurrent._cotascx.getRowCount()>0) { 
mostCurrent._cotasc.setPosition((int) (0));
_verifcotas();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cotasc.GetInt("PERCOD")>_pgt)) { 
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cotas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas Where COTACOD = "+BA.NumberToString(mostCurrent._main._ctcod))));
if (mostCurrent._cotas.getRowCount()>0) { 
mostCurrent._cotas.setPosition((int) (0));
// A quota is full when COTANUM is not below COTATOT, for example 50 of 50. When editing,
// re-confirming the quota the interview already had (ctcod equal to _cotax) only shows a notice.
// Any other full quota logs an abort and closes the interview.
if (mostCurrent._cotas.GetInt("COTANUM")<mostCurrent._cotas.GetInt("COTATOT")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._ctcod==_cotax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("COTA NÃO ALTERADA! - DADOS CONFIRMADOS."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cota já completada: "+mostCurrent._cotas.GetString("COTADES")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
String _wd = mostCurrent._cotas.GetString("COTADES");
if (mostCurrent._main._micg==anywheresoftware.b4a.keywords.Common.True) { 
_btnstoprecording_click();
 }else {
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.True) { 
_btnstoprecording_click();
 };
 };
 };
// A log line has these semicolon-separated fields: status, date, time, quota description, an empty
// field, main._npesquisador, and "Abortada".
String _msgg = "GRADE COMPLETA;"+mostCurrent._datahoje+";"+mostCurrent._horafinal+";"+_wd+";;"+mostCurrent._main._npesquisador+";Abortada";
mostCurrent._myreadtext = ""+_msgg+"";
// The log is appended by reading the whole file and writing it back with a newline (char 10)
// before the new line. The first entry has no leading newline.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._myreadtext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_msgg;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt",mostCurrent._myreadtext);
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
// Finish does not leave this method, so the steps below still run after it.
mostCurrent._activity.Finish();
 };
 };
_cota_r = mostCurrent._cotas.GetInt("COTACOD");
 };
 };
 };
// If main._pergt is still false after _verifcotas, the respondent fails the quota for this
// question and the interview is closed.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cotasc.GetInt("PERCOD")>_pgt)) { 
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._cotasc.GetInt("PERCOD"))+" - Não satisfaz as cotas definidas!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
 };
 };
 };
// main._i carries the question number used in the media file names below.
mostCurrent._main._i = (int) (mostCurrent._main._nrpg);
// The media flags are cleared so a media screen opened below reflects only this step.
_vvideo = anywheresoftware.b4a.keywords.Common.False;
_imview = anywheresoftware.b4a.keywords.Common.False;
_glview = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && _pertipo==1) { 
if (mostCurrent._perguntas.GetInt("CSOC")==34) { 
// The video name is the 3-digit question number followed by the answer. For example, question 7
// with answer "2" gives IxteNix/video0072.mp4.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+mostCurrent._wresp[mostCurrent._main._i]+".mp4")) { 
mostCurrent._nmvideo = "IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+mostCurrent._wresp[mostCurrent._main._i]+".mp4";
_vvideo = anywheresoftware.b4a.keywords.Common.True;
// main._prxpg holds the cursor position to resume at after the media screen.
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._video.getObject()));
 };
 };
 };
// The last row with CSOC 77 shows the closing message and saves without asking.
if (mostCurrent._perguntas.getPosition()==mostCurrent._perguntas.getRowCount()-1 && mostCurrent._perguntas.GetInt("CSOC")==77) { 
mostCurrent._msgtela = mostCurrent._perguntas.GetString("MENSAGEM");
if (mostCurrent._msgtela.equals("") == false) { 
mostCurrent._main._sqlx = "";
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
// '|' becomes an apostrophe and '^' a double quote
{
final int step290 = (int) (1);
final int limit290 = _lenpg;
_lenpx = (int) (1) ;
for (;_lenpx <= limit290 ;_lenpx = _lenpx + step290 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1)).equals("|")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1)).equals("^")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1));
 }else {
if (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 };
 }
};
mostCurrent._msgtela = mostCurrent._main._sqlx;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._msgtela),BA.ObjectToCharSequence("AGRADECIMENTOS"),"FINALIZAR","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_gravar_qst();
mostCurrent._activity.Finish();
 };
// On the last row, the interview is saved only on GRAVAR; any other choice keeps it unsaved here.
if (mostCurrent._perguntas.getPosition()==mostCurrent._perguntas.getRowCount()-1) { 
int _gd = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("GRAVAR ENTREVISTA REALIZADA?"),BA.ObjectToCharSequence("GRAVAR"),"GRAVAR","","RETORNAR",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MiniSD.jpg").getObject(),mostCurrent.activityBA);
if (_gd==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_gravar_qst();
mostCurrent._activity.Finish();
 };
 };
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
// main._sqlcs takes slot 1 of the current question's answers before any jump moves the cursor.
mostCurrent._main._sqlcs = _wrw[_pgt][(int) (1)];
// main._pergt was cleared just above, so only _verif_saltos can request a jump from this
// question's Saltos rows.
mostCurrent._saltos.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, PERCOD, SEQ, PERGUNTA, ALTERNATIVA, OPERADOR, IGUAL, SALTO, NUMINF, NUMMAX, TEXTO From Saltos Where PERCOD = "+BA.NumberToString(mostCurrent._main._nump))));
if (mostCurrent._saltos.getRowCount()!=0) { 
mostCurrent._saltos.setPosition((int) (0));
_verif_saltos();
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True) { 
// advance to the question just before the jump target
{
final int step342 = (int) (1);
final int limit342 = mostCurrent._perguntas.getRowCount();
int _xx;
for (_xx = mostCurrent._perguntas.getPosition() ;_xx <= limit342 ;_xx = _xx + step342 ) {
mostCurrent._perguntas.setPosition(mostCurrent._perguntas.getPosition()+1);
if (mostCurrent._perguntas.GetInt("PERCOD")==mostCurrent._saltos.GetInt("SALTO")-1) { 
_xx = mostCurrent._perguntas.getRowCount();
 };
 }
};
mostCurrent._saltos.Close();
 };
 };
_tseta = (int) (2);
_fx = (int) (0);
// The cursor advances only when the current row is not the last one.
if (mostCurrent._perguntas.getPosition()<mostCurrent._perguntas.getRowCount()-1) { 
mostCurrent._actv.RemoveView();
mostCurrent._perguntas.setPosition(mostCurrent._perguntas.getPosition()+1);
mostCurrent._main._nump = mostCurrent._perguntas.GetInt("PERCOD");
mostCurrent._main._i = mostCurrent._main._nump;
_pgt = mostCurrent._main._nump;
_pertipo = mostCurrent._perguntas.GetInt("PERTIPO");
if (mostCurrent._perguntas.GetInt("EXIBIR")==0) { 
_mostrar = anywheresoftware.b4a.keywords.Common.False;
{
final int step368 = 1;
final int limit368 = (int) (255);
_fx = (int) (1) ;
for (;_fx <= limit368 ;_fx = _fx + step368 ) {
_wrw[_pgt][_fx] = "";
 }
};
// Hidden questions (EXIBIR 0) are skipped by calling this method again with _mostrar false, so the
// recursive call neither validates nor saves. Each run of consecutive hidden questions adds one
// level of recursion.
_avancar_click();
if (true) return "";
 };
// main._pergt is set before _ler_restricoes; a false value afterwards skips this question the same
// way a hidden one is skipped.
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_ler_restricoes();
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
_mostrar = anywheresoftware.b4a.keywords.Common.False;
{
final int step382 = 1;
final int limit382 = (int) (255);
_fx = (int) (1) ;
for (;_fx <= limit382 ;_fx = _fx + step382 ) {
_wrw[_pgt][_fx] = "";
 }
};
_avancar_click();
if (true) return "";
 };
// main._sqlcs becomes the 3-digit question number label. For example, 7 becomes "007", so the
// label reads "007-" followed by the text.
mostCurrent._main._sqlcs = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nump,(int) (3),(int) (0));
_pgttela = mostCurrent._perguntas.GetString("PERTEXTO");
// The placeholders $S1 to $S3 take the values of _sxf1 to _sxf3.
_pgttela = _pgttela.replace("$S1",_sxf1);
_pgttela = _pgttela.replace("$S2",_sxf2);
_pgttela = _pgttela.replace("$S3",_sxf3);
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
mostCurrent._main._sqlx = "";
// "$[" is followed by a 3-digit question number and a 3-digit answer number
if (_pgttela.contains("$[")) { 
{
final int limit431 = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
_fx = (int) (1) ;
for (;_fx <= limit431 ;_fx = _fx + 1 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_fx,(int) (2)).equals("$[")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+5),(int) (3))));
int _zz1 = _fx;
break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
 };
if (_pgttela.contains("${")) { 
{
final int limit446 = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
_fx = (int) (1) ;
for (;_fx <= limit446 ;_fx = _fx + 1 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_fx,(int) (2)).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+5),(int) (3))));
int _zz1 = _fx;
break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
 };
{
final int step462 = (int) (1);
final int limit462 = _lenpg;
_lenpx = (int) (1) ;
for (;_lenpx <= limit462 ;_lenpx = _lenpx + step462 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1)).equals("|")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1)).equals("^")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1));
 }else {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 };
 }
};
_pgttela = mostCurrent._main._sqlx;
// _pgttela is borrowed below for the MENSAGEM markers and restored afterwards, so the question
// label keeps its own text.
String _savedpgttela = _pgttela;
mostCurrent._lblpergunta.setText(BA.ObjectToCharSequence(mostCurrent._main._sqlcs+"-"+_pgttela));
// A MENSAGEM is shown in a dialog before the question, except on CSOC 77, 44 and 62, which use the
// message in their own way.
if (mostCurrent._perguntas.GetString("MENSAGEM").equals("") == false && mostCurrent._perguntas.GetInt("CSOC")!=77 && mostCurrent._perguntas.GetInt("CSOC")!=44 && mostCurrent._perguntas.GetInt("CSOC")!=62) { 
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgtela = mostCurrent._perguntas.GetString("MENSAGEM");
_pgttela = mostCurrent._msgtela;
if (_pgttela.contains("${")) { 
{
final int limit498 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
_fx = (int) (1) ;
for (;_fx <= limit498 ;_fx = _fx + 1 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_fx,(int) (2)).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+5),(int) (3))));
int _zz1 = _fx;
break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
mostCurrent._msgtela = _pgttela;
 };
_pgttela = _savedpgttela;
mostCurrent._main._sqlx = "";
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
{
final int step519 = (int) (1);
final int limit519 = _lenpg;
_lenpx = (int) (1) ;
for (;_lenpx <= limit519 ;_lenpx = _lenpx + step519 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1)).equals("|")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1)).equals("^")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1));
 }else {
if (mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 };
 }
};
mostCurrent._msgtela = mostCurrent._main._sqlx;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
anywheresoftware.b4a.objects.LabelWrapper _lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcancel.Initialize(mostCurrent.activityBA,BA.ObjectToString(_dlg));
_lblcancel.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_lblcancel.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA));
if (mostCurrent._main._escala==1) { 
_lblcancel.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(3.5f,mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==2) { 
_lblcancel.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==6) { 
_lblcancel.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA));
 };
if (mostCurrent._main._escala!=0) { 
_lblcancel.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)/(double)mostCurrent._main._pscale)-mostCurrent._main._pscale*2));
 };
_lblcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcancel.setText(BA.ObjectToCharSequence(_msgtela));
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _gs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_gs.Initialize(BA.ObjectToCharSequence(_msgtela));
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
_gs.Color2(-3355444,"{C}");
_lblcancel.setText(BA.ObjectToCharSequence(_gs.getObject()));
// The last question gets a smaller message text.
if (mostCurrent._perguntas.getPosition()==mostCurrent._perguntas.getRowCount()-1) { 
_lblcancel.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
_lblcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (mostCurrent._main._escala<1) { 
_lblcancel.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(4f,mostCurrent.activityBA));
 };
 };
_dlg.AddView((android.view.View)(_lblcancel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_dlg.Show("","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// _pgvolta remembers the cursor position of the question now on screen.
_pgvolta = mostCurrent._perguntas.getPosition();
// CSOC 35 plays a video named only by the question number, for example IxteNix/video007.mp4.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==35) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".mp4")) { 
mostCurrent._nmvideo = "IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".mp4";
_vvideo = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._video.getObject()));
 };
 };
// CSOC 36 shows a single photo through the video screen, with _imview set.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==36) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".jpg")) { 
mostCurrent._nmvideo = "IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".jpg";
_imview = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._video.getObject()));
 };
 };
// CSOC 37 opens the gallery only when foto01.jpg exists in the question's folder.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==37) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+"/foto01.jpg")) { 
mostCurrent._nmvideo = "IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0));
_glview = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._galeria.getObject()));
 };
 };
// CSOC 95 ends the interview for a respondent who does not qualify. When not editing, it logs the
// sex and age band.
if (mostCurrent._perguntas.GetInt("CSOC")==95) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Este entrevistado(a) não satisfaz as condições para continuar a entrevista. Agradecer a atenção! Iremos Abortar a Entrevista"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
String _wd = "";
if (_sexo_m==1) { 
_wd = "Masculino";};
if (_sexo_f==1) { 
_wd = "Feminino";};
String _wx = "";
if (_idade_r1==1) { 
_wx = "16-17";};
if (_idade_r2==1) { 
_wx = "18-24";};
if (_idade_r3==1) { 
_wx = "25-34";};
if (_idade_r4==1) { 
_wx = "35-44";};
if (_idade_r5==1) { 
_wx = "45-59";};
if (_idade_r1==1) { 
_wx = "=>60";};
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) { 
String _msgg = "ABORTADA;"+mostCurrent._datahoje+";"+mostCurrent._horafinal+";"+_wd+";"+_wx+";"+mostCurrent._main._npesquisador+";Abortada";
mostCurrent._myreadtext = ""+_msgg+"";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._myreadtext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_msgg;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt",mostCurrent._myreadtext);
 };
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
// CSOC 89 starts a recording. _mic2 marks it so the next advance stops it.
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==89) { 
_mpl.Initialize2(processBA,"mp");
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
_mic2 = anywheresoftware.b4a.keywords.Common.True;
_btnstartrecording_click();
 };
_identifica_pergunta();
// A question label longer than 5 lines triggers the label's click handler.
_lenpg = _getlinecount((Object)(mostCurrent._lblpergunta.getObject()));
if (_lenpg>5) { 
_lblpergunta_click();
 };
return "";
 };
return "";
}
}
