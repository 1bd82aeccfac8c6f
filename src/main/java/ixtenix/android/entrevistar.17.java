package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.audio.AudioStreamer;
import anywheresoftware.b4a.gnss.GNSS;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class entrevistar extends Activity implements B4AActivity{
	static boolean afterFirstLayout;
	public static entrevistar mostCurrent;
	public static BA processBA;
public static Phone _phone1 = null;
public static String _nmvideo = "";
public static boolean _vvideo = false;
public static boolean _imview = false;
public static boolean _glview = false;
public static SQL _sql1 = null;
public static boolean _first = false;
public static RuntimePermissions _rpgps = null;
public static GNSS _gps1 = null;
public static int _mbitrate = 0;
public static int _msamplerate = 0;
public static boolean _mmono = false;
public static String _pgttela = "";
public static String _lbllon = "";
public static String _lbllat = "";
public static boolean _mostrar = false;
public static String[] _wresp = null;
public static String[][] _wrw = null;
public static int _tseta = 0;
public static int _pgt = 0;
public static int _pertipo = 0;
public static int _decimal = 0;
public static int _ordenada = 0;
public static int _sorte = 0;
public static int _x = 0;
public static String _datahoje = "";
public static String _horaagora = "";
public static long _now = 0L;
public static int _qtdp = 0;
public static int _idade_r1 = 0;
public static int _idade_r2 = 0;
public static int _idade_r3 = 0;
public static int _idade_r4 = 0;
public static int _idade_r5 = 0;
public static int _sexo_m = 0;
public static int _sexo_f = 0;
public static int _clas_r = 0;
public static int _clas_a1 = 0;
public static int _clas_a2 = 0;
public static int _clas_b1 = 0;
public static int _clas_b2 = 0;
public static int _clas_c1 = 0;
public static int _clas_c2 = 0;
public static int _clas_d = 0;
public static int _clas_e = 0;
public static int _grau_r1 = 0;
public static int _grau_r2 = 0;
public static int _grau_r3 = 0;
public static int _grau_r4 = 0;
public static int _grau_r5 = 0;
public static int _grau_cs = 0;
public static boolean _chefe = false;
public static int[] _class_c = null;
public static int _tvcr = 0;
public static int _dvdr = 0;
public static int _radi = 0;
public static int _banh = 0;
public static int _auto = 0;
public static int _empg = 0;
public static int _mqlv = 0;
public static int _dupx = 0;
public static int _frez = 0;
public static String _dtnm = "";
public static String _hrnm = "";
public static int _lenpg = 0;
public static int _lenpx = 0;
public static int _hrin = 0;
public static long _date1 = 0L;
public static int _pgvolta = 0;
public static boolean _semail = false;
public static String _body = "";
public static String _sxf1 = "";
public static String _sxf2 = "";
public static String _sxf3 = "";
public static int _geld = 0;
public static String[] _nvoz = null;
    ActivityWrapper _activity;
    BA activityBA;
	BALayout layout;
public List _buffers = null;
public AudioStreamer _streamer = null;
public IME _imek = null;
public ButtonWrapper _recuar = null;
public ButtonWrapper _avancar = null;
public LabelWrapper _lblpergunta = null;
public ButtonWrapper _abortar = null;
public SQL.CursorWrapper _perguntas = null;
public SQL.CursorWrapper _param = null;
public SQL.CursorWrapper _cotasc = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobut = null;
public EditTextWrapper _texto = null;
public ButtonWrapper _btnstartrecording = null;
public ButtonWrapper _btnstoprecording = null;
public ListViewWrapper _lv = null;
public HttpClientWrapper _rp = null;
public ButtonWrapper _tecla = null;
public main _main = null;
public s _s = null;
public video _video = null;
public galeria _galeria = null;

/**
 * Setup of the interview screen as a resumable routine, which lets it pause while the location
 * permission is requested and carry on afterwards.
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
ixtenix.android.entrevistar parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop, so a step runs once per pass;
    // loops live in cases 109 to 118, and state -1 ends the routine.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// The audio streamer and buffer list are set up only on the first creation in this process.
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._streamer.Initialize(processBA,"streamer",parent._msamplerate,parent._mmono,parent._mbitrate,3);
parent.mostCurrent._buffers.Initialize();
 if (true) break;

case 4:
this.state = 5;
// Value 1 locks the screen to portrait.
_phone1.SetScreenOrientation(processBA,(int) (1));
parent._first = _firsttime;
parent.mostCurrent._rp.Initialize("Rp");
parent.mostCurrent._sxf1 = " ";
parent.mostCurrent._sxf2 = " ";
parent.mostCurrent._sxf3 = " ";
// The demographic, class and household counters start from zero for each new interview.
parent._idade_r1 = (int) (0);
parent._idade_r2 = (int) (0);
parent._idade_r3 = (int) (0);
parent._idade_r4 = (int) (0);
parent._idade_r5 = (int) (0);
parent._grau_r1 = (int) (0);
parent._grau_r2 = (int) (0);
parent._grau_r3 = (int) (0);
parent._grau_r4 = (int) (0);
parent._grau_r5 = (int) (0);
parent._grau_cs = (int) (0);
parent._clas_r = (int) (0);
parent._clas_a1 = (int) (0);
parent._clas_a2 = (int) (0);
parent._clas_b1 = (int) (0);
parent._clas_b2 = (int) (0);
parent._clas_c1 = (int) (0);
parent._clas_c2 = (int) (0);
parent._clas_d = (int) (0);
parent._clas_e = (int) (0);
parent._sexo_m = (int) (0);
parent._sexo_f = (int) (0);
parent._chefe = anywheresoftware.b4a.keywords.Common.False;
parent._tvcr = (int) (0);
parent._dvdr = (int) (0);
parent._radi = (int) (0);
parent._banh = (int) (0);
parent._auto = (int) (0);
parent._empg = (int) (0);
parent._mqlv = (int) (0);
parent._geld = (int) (0);
parent._dupx = (int) (0);
parent._frez = (int) (0);
// _i4 is shared by three loops and each one sets its own start value, so this 0 never reaches a
// loop.
_i4 = (int) (0);
parent._qtdp = (int) (parent.mostCurrent._main._ctrpg);
if (true) break;

case 5:
//for
this.state = 8;
this.step46 = 1;
this.limit46 = parent._qtdp;
// _x is a static field, so any value another routine kept in it is lost here and again at 418.
parent._x = (int) (0) ;
this.state = 109;
if (true) break;

case 7:
this.state = 110;
parent.mostCurrent._wresp[parent._x] = "";
parent.mostCurrent._nvoz[parent._x] = "";
 if (true) break;

case 8:
//for
this.state = 11;
this.step50 = 1;
this.limit50 = (int) (10);
_i4 = (int) (1) ;
this.state = 111;
if (true) break;

case 10:
this.state = 112;
parent._class_c[_i4] = (int) (0);
 if (true) break;

case 11:
//if
this.state = 14;
// Only an online setting of 1 switches Wi-Fi on.
if (parent.mostCurrent._main._online==1) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._main._togl.TurnWiFiOn();
 if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._main._ret = anywheresoftware.b4a.keywords.Common.False;
// The layout has to be loaded before the views below are touched, since it is what fills those
// fields.
parent.mostCurrent._activity.LoadLayout("EntrevistasTela",mostCurrent.activityBA);
parent.mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnstartrecording.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
parent.mostCurrent._btnstoprecording.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
// RadioBut is created in code, so it is not part of the loaded layout.
parent.mostCurrent._radiobut.Initialize(mostCurrent.activityBA,"RadioBut");
parent.mostCurrent._abortar.setText(BA.ObjectToCharSequence("Abortar"));
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
if (true) break;

case 15:
//if
this.state = 18;
if (parent.mostCurrent._main._escala==1) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 if (true) break;

case 18:
//if
this.state = 21;
if (parent.mostCurrent._main._escala==2) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
 if (true) break;

case 21:
//if
this.state = 24;
if (parent.mostCurrent._main._escala==6) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._abortar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._recuar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._avancar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._tecla.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._lblpergunta.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._lblpergunta.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
if (true) break;

case 25:
//if
this.state = 28;
if (parent.mostCurrent._main._escala==1) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA));
 if (true) break;

case 28:
//if
this.state = 31;
if (parent.mostCurrent._main._escala==2) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 if (true) break;

case 31:
//if
this.state = 34;
if (parent.mostCurrent._main._escala==6) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 if (true) break;

case 34:
//if
this.state = 37;
if (parent.mostCurrent._main._escala!=0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
// Any non-zero escala ends here, so this size replaces the ones set for 1, 2 and 6; with a width
// term of 48 and _pscale 2 the size is 48/2 - 2*2 = 20.
parent.mostCurrent._lblpergunta.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.5),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale-parent.mostCurrent._main._pscale*2.0));
 if (true) break;

case 37:
this.state = 38;
parent.mostCurrent._lblpergunta.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
if (true) break;

case 38:
//if
this.state = 41;
// The connection is static and opened only once per process; the True flag creates the database
// file if it is missing.
if (parent._sql1.IsInitialized()) { 
this.state = 41;
}
else {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 41:
this.state = 42;
parent._now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// This must stay above the format changes, because Date and DateParse, and Time and TimeParse,
// both follow the current global format.
parent._date1 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._now))+anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now)));
// These formats are global to DateTime, so the last pair set here, dd/MM/yyyy and HH:mm:ss, stays
// in force for any later formatting.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
parent.mostCurrent._dtnm = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._now);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmm");
parent.mostCurrent._hrnm = anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now);
// With the format still HHmm, 09:05 gives "0905", which parses to 905.
parent._hrin = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
parent.mostCurrent._datahoje = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._now);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
parent.mostCurrent._horaagora = anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now);
if (true) break;

case 42:
//for
this.state = 49;
this.step108 = 1;
this.limit108 = (int) (parent.mostCurrent._main._ctrpg);
_i4 = (int) (1) ;
this.state = 113;
if (true) break;
case 44:
this.state = 45;
if (true) break;

case 45:
//for
this.state = 48;
this.step109 = 1;
this.limit109 = (int) (255);
parent._x = (int) (1) ;
this.state = 115;
if (true) break;

case 47:
this.state = 116;
parent.mostCurrent._wrw[_i4][parent._x] = "";
 if (true) break;

case 48:
this.state = 114;
 if (true) break;

case 49:
this.state = 50;
parent.mostCurrent._param.setObject(parent._sql1.ExecQuery("SELECT PARAPNUM, CSOC FROM Parametros"));
// Position 0 needs at least one row in Parametros.
parent.mostCurrent._param.setPosition((int) (0));
parent.mostCurrent._cotasc.setObject(parent._sql1.ExecQuery("SELECT PESCOD, COTACOD, PERCOD, SEQ, OPER, RESPOSTA, VALORMIN, VALORMAX, SIT FROM CotasC"));
// The question cursor has to be loaded before the first-row text is read below.
_ler_perguntas();
// The first row of the question cursor decides the text, type and CSOC read below, so the query
// needs to return at least one row.
parent.mostCurrent._perguntas.setPosition((int) (0));
parent.mostCurrent._pgttela = parent.mostCurrent._perguntas.GetString("PERTEXTO");
// _sqlx is a field of main and is reused as the build buffer for the question text, so it has to
// be emptied before the loop appends to it.
parent.mostCurrent._main._sqlx = "";
parent._lenpg = (int) (s._len(mostCurrent.activityBA,parent.mostCurrent._pgttela));
if (true) break;

case 50:
//for
this.state = 65;
this.step121 = 1;
this.limit121 = parent._lenpg;
parent._lenpx = (int) (1) ;
this.state = 117;
if (true) break;

case 52:
this.state = 53;
if (true) break;

// Positions passed to s._mid start at 1 and end at _lenpg, so every character is visited once;
// "Qual |x|?" becomes "Qual 'x'?".
case 53:
//if
// "|" becomes a single quote and "^" a double quote; other characters are copied as they are
this.state = 64;
if ((s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1))).equals("|") || (s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1))).equals("^")) { 
this.state = 55;
}else {
this.state = 63;
}if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
//if
this.state = 61;
if ((s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1))).equals("|")) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 61;
parent.mostCurrent._main._sqlx = parent.mostCurrent._main._sqlx+"'";
 if (true) break;

case 60:
this.state = 61;
parent.mostCurrent._main._sqlx = parent.mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 if (true) break;

case 61:
this.state = 64;
 if (true) break;

case 63:
this.state = 64;
parent.mostCurrent._main._sqlx = parent.mostCurrent._main._sqlx+s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1));
 if (true) break;

case 64:
this.state = 118;
if (true) break;

case 65:
this.state = 66;
// From here on the screen text holds the converted characters, and main._sqlx still holds the same
// text.
parent.mostCurrent._pgttela = parent.mostCurrent._main._sqlx;
parent.mostCurrent._main._nump = (int) (parent.mostCurrent._perguntas.GetInt("PERCOD"));
parent.mostCurrent._main._i = parent.mostCurrent._main._nump;
parent._pgt = parent.mostCurrent._main._nump;
parent.mostCurrent._lbllat = parent.mostCurrent._main._lbllat;
parent.mostCurrent._lbllon = parent.mostCurrent._main._lbllon;
if (true) break;

case 66:
//if
this.state = 75;
if (parent.mostCurrent._main._editar) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 75;
_ler_respostas();
 if (true) break;

case 70:
this.state = 71;
if (true) break;

case 71:
//if
this.state = 74;
if (parent.mostCurrent._main._grvtudo) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 74;
_gravartudo();
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
//if
this.state = 78;
if (parent.mostCurrent._main._nratual!=0) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_ler_atual();
 if (true) break;

case 78:
this.state = 79;
parent.mostCurrent._lblpergunta.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// NumberFormat pads to three digits, so question 7 shows as "007-" followed by its text.
parent.mostCurrent._lblpergunta.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._nump,(int) (3),(int) (0))+"-"+parent.mostCurrent._pgttela));
// These statics are the same fields that other steps reach through parent, so the later type check
// reads the value set here.
_pertipo = (int) (parent.mostCurrent._perguntas.GetInt("PERTIPO"));
_decimal = (int) (parent.mostCurrent._perguntas.GetInt("DECIMAL"));
parent.mostCurrent._main._rotacionar = (int) (parent.mostCurrent._perguntas.GetInt("OBRIG"));
_ordenada = (int) (parent.mostCurrent._perguntas.GetInt("ORDENAR"));
_sorte = (int) (0);
if (true) break;

case 79:
//if
this.state = 86;
if (parent.mostCurrent._main._gpst==1) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
_gps1.Initialize("GPS");
_rpgps.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
// WaitFor registers this object for the permission result; the return below leaves the routine,
// and the next resume enters case 119 with the permission name in result[0] and the grant flag in
// result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 119;
return;
case 119:
this.state = 82;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

case 82:
//if
this.state = 85;
if (_result) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
// A minimum time of 0 ms and a minimum distance of 5 m between location updates.
_gps1.Start(processBA,(long) (0),(float) (5));
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
_tseta = (int) (2);
_vvideo = anywheresoftware.b4a.keywords.Common.False;
_imview = anywheresoftware.b4a.keywords.Common.False;
_glview = anywheresoftware.b4a.keywords.Common.False;
// The starting cursor position is kept so the flow can come back to it.
parent._pgvolta = parent.mostCurrent._perguntas.getPosition();
 if (true) break;

case 87:
//if
this.state = 90;
// The media redirects apply only when not editing and only if the file for this question exists;
// question 12 looks for IxteNix/video012.mp4.
if (parent.mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._perguntas.GetInt("CSOC")==35 && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".mp4")) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent.mostCurrent._nmvideo = "IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".mp4";
parent._vvideo = anywheresoftware.b4a.keywords.Common.True;
// The next position is stored so the flow can go on after the media screen is closed.
parent.mostCurrent._main._prxpg = (int) (parent.mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._video.getObject()));
 if (true) break;

case 90:
//if
this.state = 93;
if (parent.mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._perguntas.GetInt("CSOC")==36 && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".jpg")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
parent.mostCurrent._nmvideo = "IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".jpg";
parent._imview = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._main._prxpg = (int) (parent.mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._video.getObject()));
 if (true) break;

case 93:
//if
this.state = 96;
if (parent.mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._perguntas.GetInt("CSOC")==37 && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+"/foto01.jpg")) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
// The gallery gets the folder path only; foto01.jpg is used just to check that the folder has
// content.
parent.mostCurrent._nmvideo = "IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0));
parent._glview = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._main._prxpg = (int) (parent.mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._galeria.getObject()));
 if (true) break;

case 96:
this.state = 97;
_semail = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._body = "";
 if (true) break;

case 97:
//if
this.state = 100;
// In self-applied mode the abort button is hidden and disabled, so the interview cannot be aborted
// from this screen.
if (parent.mostCurrent._main._autoaplicar) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
parent.mostCurrent._abortar.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._abortar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 100:
this.state = 101;
parent._mostrar = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._imek.Initialize("IMEk");
_identifica_pergunta();
 if (true) break;

case 101:
//if
this.state = 108;
// Only these question types get the text prompt and the on-screen keyboard.
if (parent._pertipo==4 || parent._pertipo==6 || parent._pertipo==7 || parent._pertipo==8 || parent._pertipo==12) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
//if
this.state = 107;
// For CSOC values 99, 77 and 96 the keyboard is not raised even for the typed-entry question
// types.
if (parent.mostCurrent._perguntas.GetInt("CSOC")!=99 && parent.mostCurrent._perguntas.GetInt("CSOC")!=77 && parent.mostCurrent._perguntas.GetInt("CSOC")!=96) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;
parent.mostCurrent._texto.setHint("Toque aqui para iniciar!");
parent.mostCurrent._texto.RequestFocus();
parent.mostCurrent._imek.ShowKeyboard(parent.mostCurrent._texto.getObject());
 if (true) break;

case 107:
this.state = 108;
 if (true) break;

case 108:
this.state = -1;
// The list view is created last, after every branch of the setup has run.
parent.mostCurrent._lv.Initialize(mostCurrent.activityBA,"lv");
if (true) break;
case 109:
//for
this.state = 8;
// The bound is inclusive and starts at 0, so x runs over 0..qtdp and _wresp and _nvoz need at
// least qtdp+1 elements.
if (this.step46 > 0 && parent._x <= this.limit46 || this.step46 < 0 && parent._x >= this.limit46) this.state = 7;
if (true) break;
case 110:
this.state = 109;
parent._x = parent._x + this.step46 ;
if (true) break;
case 111:
//for
this.state = 11;
// Indices 1..10 are cleared, so _class_c needs at least 11 elements; index 0 is left as it was.
if (this.step50 > 0 && _i4 <= this.limit50 || this.step50 < 0 && _i4 >= this.limit50) this.state = 10;
if (true) break;
case 112:
this.state = 111;
_i4 = _i4 + this.step50 ;
if (true) break;
case 113:
//for
this.state = 49;
// The outer loop covers 1..main._ctrpg and the inner one 1..255, so _wrw needs at least ctrpg+1
// rows of 256 entries each.
if (this.step108 > 0 && _i4 <= this.limit108 || this.step108 < 0 && _i4 >= this.limit108) this.state = 44;
if (true) break;
case 114:
this.state = 113;
_i4 = _i4 + this.step108 ;
if (true) break;
case 115:
//for
this.state = 48;
if (this.step109 > 0 && parent._x <= this.limit109 || this.step109 < 0 && parent._x >= this.limit109) this.state = 47;
if (true) break;
case 116:
this.state = 115;
parent._x = parent._x + this.step109 ;
if (true) break;
case 117:
//for
this.state = 65;
if (this.step121 > 0 && parent._lenpx <= this.limit121 || this.step121 < 0 && parent._lenpx >= this.limit121) this.state = 52;
if (true) break;
case 118:
this.state = 117;
parent._lenpx = parent._lenpx + this.step121 ;
if (true) break;
            }
        }
    }
}

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference lets a queued resume message avoid keeping a finished activity alive.
         */
        private final WeakReference<Activity> activity;
        
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
    	public void run() {
            // The resume event is raised only if this message belongs to the instance that is
            // still current.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (entrevistar) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	    }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, (int)keyCode);
            // A null or true reply from the keypress handler means the key was consumed.
            if (res == null || res == true) {
                return true;
            }
            else if (  keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }

private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        // Returning true marks every menu click as handled here.
        return true;
    }
}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// The static flag makes the first-layout work run only once.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// The layout has not been measured yet, so it checks again every 5 ms until a width is
			// known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout parameters before afterFirstLayout runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
