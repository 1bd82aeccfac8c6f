package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
    public anywheresoftware.b4a.objects.collections.List _buffers;
    public anywheresoftware.b4a.audio.AudioStreamer _streamer;
    public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output;
    public static int _mbitrate;
    public static int _msamplerate;
    public static boolean _mmono;
    public anywheresoftware.b4a.objects.LabelWrapper _gpslbl;
    public static boolean _recuarb;
    public static int _pgi;
    public static int _rpi;
    public static int _fx;
    public anywheresoftware.b4a.objects.ImageViewWrapper _btimg;
    public com.rootsoft.customtoast.CustomToast _toas;
    public static String _msgtela = "";
    public static String _pgttela = "";
    public static String _cattela = "";
    public static String _contato = "";
    public anywheresoftware.b4a.objects.IME _imek;
    public static String _lbllon = "";
    public static String _lbllat = "";
    public static String _lblspeed = "";
    public static String _lblsatellites = "";
    public static boolean _mostrar;
    public static String[] _wresp;
    public static String[] _srtcat;
    public static String[][] _wrw;
    public anywheresoftware.b4a.objects.ButtonWrapper _recuar;
    public anywheresoftware.b4a.objects.ButtonWrapper _avancar;
    public static int _tseta;
    public static int _pgt;
    public anywheresoftware.b4a.objects.LabelWrapper _lblpergunta;
    public anywheresoftware.b4a.objects.ButtonWrapper _abortar;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _prest;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntas;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergclatg;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _restr;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _catrest;
    public static int _pertipo;
    public static int _decimal;
    public static int _ordenada;
    public static int _sorte;
    public anywheresoftware.b4a.objects.LabelWrapper _ord;
    public static int _x;
    public static int _y;
    public static String _datahoje = "";
    public static String _horaagora = "";
    public static String _horafinal = "";
    public static long _now;
    public static int _qtdp;
    public static int _cltg;
    public static String _entcod_r = "";
    public static int _cota_r;
    public static int _reccnt;
    public static int _idade_r1;
    public static int _idade_r2;
    public static int _idade_r3;
    public static int _idade_r4;
    public static int _idade_r5;
    public static int _sexo_m;
    public static int _sexo_f;
    public static int _clas_r;
    public static int _clas_a1;
    public static int _clas_a2;
    public static int _clas_b1;
    public static int _clas_b2;
    public static int _clas_c1;
    public static int _clas_c2;
    public static int _clas_d;
    public static int _clas_e;
    public static int _grau_r1;
    public static int _grau_r2;
    public static int _grau_r3;
    public static int _grau_r4;
    public static int _grau_r5;
    public static int _grau_cs;
    public static boolean _chefe;
    public static int _cotax;
    public static int _pescodx;
    public static String _entcodx = "";
    public static int[] _class_c;
    public static String _clas_t = "";
    public static int _tvcr;
    public static int _dvdr;
    public static int _radi;
    public static int _banh;
    public static int _auto;
    public static int _empg;
    public static int _mqlv;
    public static int _dupx;
    public static int _frez;
    public static String _text_g = "";
    public static double _valr_g;
    public static String _data_g = "";
    public static boolean _chck;
    public static String _dtnm = "";
    public static String _hrnm = "";
    public static int _lenpg;
    public static int _lenpx;
    public static int _hrin;
    public static int _hrfn;
    public static int _seconds;
    public static int _minutes;
    public static int _hours;
    public static int _days;
    public static long _date1;
    public static long _date2;
    public static long _elapsed;
    public static int _pgvolta;
    public static int _dcol;
    public static boolean _semail;
    public static String _body = "";
    public static String _sxf1 = "";
    public static String _sxf2 = "";
    public static String _sxf3 = "";
    public static int _x3;
    public static int _x4;
    public static String _n1 = "";
    public static String _n2 = "";
    public static String _wrespl = "";
    public static int _operl;
    public static int _pgtl;
    public static int _min_limit;
    public static int _max_limit;
    public static int _defaultcolorconstant;
    public static String _meventname = "";
    public static int _maxheight;
    public static int _highlightcolor;
    public static int _rwctr;
    public static int _ig;
    public static int _igf;
    public static int _geld;
    public static int _codex;
    public static String[] _rndc;
    public static int _cdw;
    public static String _myreadtext = "";
    public static int _csocw;
    public static boolean _mic2;
    public static String[] _nvoz;
/**
 * Resets every per-screen field to its starting value through mostCurrent, so mostCurrent must
 * already be assigned. Several arrays are sized by _main._ctrpgx, so that value must be set before
 * this runs. A negative value throws NegativeArraySizeException. Zero gives empty arrays that
 * throw on any later index.
 */
public static String _globals() throws Exception{
mostCurrent._buffers = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._streamer = new anywheresoftware.b4a.audio.AudioStreamer();
mostCurrent._output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Audio recording settings: 16-bit, 22050 Hz, mono
_mbitrate = (int) (16);
_msamplerate = (int) (22050);
_mmono = true;
mostCurrent._gpslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_recuarb = false;
_pgi = 0;
_rpi = 0;
_fx = 0;
mostCurrent._btimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._toas = new com.rootsoft.customtoast.CustomToast();
mostCurrent._msgtela = "";
mostCurrent._pgttela = "";
mostCurrent._cattela = "";
mostCurrent._contato = "";
mostCurrent._imek = new anywheresoftware.b4a.objects.IME();
mostCurrent._lbllon = "";
mostCurrent._lbllat = "";
mostCurrent._lblspeed = "";
mostCurrent._lblsatellites = "";
_mostrar = anywheresoftware.b4a.keywords.Common.False;
// One answer slot per index below _main._ctrpgx, filled with "" so no element is ever null.
mostCurrent._wresp = new String[(int) (mostCurrent._main._ctrpgx)];
java.util.Arrays.fill(mostCurrent._wresp,"");
mostCurrent._srtcat = new String[(int) (31)];
java.util.Arrays.fill(mostCurrent._srtcat,"");
// Each row is allocated 256 wide and filled with "". For example, _ctrpgx = 40 gives 40 × 256 =
// 10240 strings.
mostCurrent._wrw = new String[(int) (mostCurrent._main._ctrpgx)][];
for (int i0 = 0;i0 < mostCurrent._wrw.length;i0++) {
mostCurrent._wrw[i0] = new String[(int) (256)];
java.util.Arrays.fill(mostCurrent._wrw[i0],"");
}
;
mostCurrent._recuar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._avancar = new anywheresoftware.b4a.objects.ButtonWrapper();
_tseta = 0;
_pgt = 0;
mostCurrent._lblpergunta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abortar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._prest = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._perguntas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pergclatg = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._restr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._catrest = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._saltos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._param = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cotas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cotasc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cotascx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._respostas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._respostasc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pergcor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pertipo = 0;
_decimal = 0;
_ordenada = 0;
_sorte = 0;
mostCurrent._radiobut = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb1 = new CompoundButtonWrapper.RadioButtonWrapper[(int) (256)];
{
int d0 = mostCurrent._rb1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._rb1[i0] = new CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
// Every checkbox wrapper is created up front, _ctrpgx × 256 of them. For example, _ctrpgx = 100
// gives 25600 here and another 25600 in _chk, so memory grows linearly with _ctrpgx.
mostCurrent._opc = new CompoundButtonWrapper.CheckBoxWrapper[(int) (mostCurrent._main._ctrpgx)][];
{
int d0 = mostCurrent._opc.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._opc[i0] = new CompoundButtonWrapper.CheckBoxWrapper[(int) (256)];
{
int d1 = mostCurrent._opc[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._opc[i0][i1] = new CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
}
}
;
mostCurrent._rb = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._ordem = new anywheresoftware.b4a.objects.LabelWrapper[(int) (256)];
{
int d0 = mostCurrent._ordem.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._ordem[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._ord = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ckb = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chk = new CompoundButtonWrapper.CheckBoxWrapper[(int) (mostCurrent._main._ctrpgx)][];
{
int d0 = mostCurrent._chk.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._chk[i0] = new CompoundButtonWrapper.CheckBoxWrapper[(int) (256)];
{
int d1 = mostCurrent._chk[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._chk[i0][i1] = new CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
}
}
;
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._actv = new anywheresoftware.b4a.objects.PanelWrapper();
_x = 0;
_y = 0;
mostCurrent._texto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._datahoje = "";
mostCurrent._horaagora = "";
mostCurrent._horafinal = "";
_now = 0L;
_qtdp = 0;
_cltg = 0;
mostCurrent._entcod_r = "";
_cota_r = 0;
_reccnt = 0;
_idade_r1 = 0;
_idade_r2 = 0;
_idade_r3 = 0;
_idade_r4 = 0;
_idade_r5 = 0;
_sexo_m = 0;
_sexo_f = 0;
_clas_r = 0;
_clas_a1 = 0;
_clas_a2 = 0;
_clas_b1 = 0;
_clas_b2 = 0;
_clas_c1 = 0;
_clas_c2 = 0;
_clas_d = 0;
_clas_e = 0;
_grau_r1 = 0;
_grau_r2 = 0;
_grau_r3 = 0;
_grau_r4 = 0;
_grau_r5 = 0;
_grau_cs = 0;
_chefe = false;
_cotax = 0;
_pescodx = 0;
mostCurrent._entcodx = "";
// Eleven counters, all zero by Java default, so any index from 0 to 10 is valid.
_class_c = new int[(int) (11)];
;
mostCurrent._clas_t = "";
_tvcr = 0;
_dvdr = 0;
_radi = 0;
_banh = 0;
_auto = 0;
_empg = 0;
_mqlv = 0;
_dupx = 0;
_frez = 0;
mostCurrent._text_g = "";
_valr_g = 0;
mostCurrent._data_g = "";
_chck = false;
mostCurrent._dtnm = "";
mostCurrent._hrnm = "";
_lenpg = 0;
_lenpx = 0;
_hrin = 0;
_hrfn = 0;
_seconds = 0;
_minutes = 0;
_hours = 0;
_days = 0;
_date1 = 0L;
_date2 = 0L;
_elapsed = 0L;
mostCurrent._vview = new anywheresoftware.b4a.audio.VideoViewWrapper();
_pgvolta = 0;
_dcol = 0;
_semail = false;
mostCurrent._body = "";
mostCurrent._sxf1 = "";
mostCurrent._sxf2 = "";
mostCurrent._sxf3 = "";
mostCurrent._altern = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pergl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_x3 = 0;
_x4 = 0;
mostCurrent._n1 = "";
mostCurrent._n2 = "";
mostCurrent._wrespl = "";
_operl = 0;
_pgtl = 0;
mostCurrent._btnstartrecording = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnstoprecording = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._searchview1 = new searchview();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._prefixlist = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._substringlist = new anywheresoftware.b4a.objects.collections.Map();
_min_limit = (int) (2);
_max_limit = (int) (4);
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
_defaultcolorconstant = (int) (-984833);
mostCurrent._index = new Object();
mostCurrent._et = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lv = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._mcallback = new Object();
mostCurrent._meventname = "";
mostCurrent._mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_maxheight = 0;
_highlightcolor = (int) (-172964);
_rwctr = 0;
_ig = 0;
_igf = 0;
_geld = 0;
mostCurrent._obsv = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._rp = new anywheresoftware.b4a.http.HttpClientWrapper();
mostCurrent._mylan2 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_codex = 0;
mostCurrent._rndc = new String[(int) (21)];
java.util.Arrays.fill(mostCurrent._rndc,"");
_cdw = 0;
mostCurrent._myreadtext = "";
_csocw = 0;
mostCurrent._tecla = new anywheresoftware.b4a.objects.ButtonWrapper();
_mic2 = false;
// _grava_fotos reads _nvoz[_main._xp], so _xp must stay in 0.._ctrpgx-1 or that read throws.
mostCurrent._nvoz = new String[(int) (mostCurrent._main._ctrpgx)];
java.util.Arrays.fill(mostCurrent._nvoz,"");
return "";
}
public static String  _gps_gpsstatus(anywheresoftware.b4a.objects.collections.List _satellitelist) throws Exception{
anywheresoftware.b4a.gnss.GpsSatelliteWrapper _gps = null;
int _i = 0;
// Wraps each reported satellite; the wrappers are not kept
{
final int step3 = 1;
// An empty list gives limit -1, so the body never runs. The step is fixed at 1, so only the
// ascending half of the loop condition ever applies.
final int limit3 = (int) (_satellitelist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_gps = new anywheresoftware.b4a.gnss.GpsSatelliteWrapper();
// Each list element must be an android.location.GpsSatellite, or the cast throws
// ClassCastException.
_gps.setObject((android.location.GpsSatellite)(_satellitelist.Get(_i)));
}
};
return "";
}
public static String  _gps_locationchanged(anywheresoftware.b4a.gnss.LocationWrapper _location1) throws Exception{
// Writes go to the fields on _main, not to this class's statics of the same name, which stay "".
mostCurrent._main._lbllat /*String*/  = BA.NumberToString(_location1.getLatitude());
mostCurrent._main._lbllon /*String*/  = BA.NumberToString(_location1.getLongitude());
// Speed is stored with its "Speed = " prefix but is not shown on _gpslbl.
mostCurrent._main._lblspeed /*String*/  = "Speed = "+BA.NumberToString(_location1.getSpeed());
// The label shows two lines, latitude first and longitude second.
mostCurrent._gpslbl.setText(BA.ObjectToCharSequence(mostCurrent._main._lbllat /*String*/ +anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._lbllon /*String*/ ));
// One fix is enough: stop listening after the first location
_gps1.Stop();
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
return "";
}
public static String  _grava_fotos() throws Exception{
String _ft = "";
// Stores the photo answer and appends a line to the photo log file
_ft = "";
// This test and the one below are complementary, so exactly one INSERT runs per call and _ft is
// always replaced. The seven values are: 1, _entcod_r, _main._xp, _text_g, _valr_g, a text column,
// and NULL. Only the sixth column differs between the two branches.
if (_csocw!=89) { 
_sql1.ExecNonQuery2("INSERT INTO RespostasC VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(mostCurrent._entcod_r),(Object)(mostCurrent._main._xp /*int*/ ),(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._text_g),anywheresoftware.b4a.keywords.Common.Null}));
_ft = mostCurrent._datahoje+" "+mostCurrent._text_g;
 };
if (_csocw==89) { 
// In this branch the sixth column and the log line come from _nvoz[_main._xp] instead of _text_g.
// This needs 0 <= _xp < _ctrpgx.
_sql1.ExecNonQuery2("INSERT INTO RespostasC VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(mostCurrent._entcod_r),(Object)(mostCurrent._main._xp /*int*/ ),(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._nvoz[mostCurrent._main._xp /*int*/ ]),anywheresoftware.b4a.keywords.Common.Null}));
_ft = mostCurrent._datahoje+" "+mostCurrent._nvoz[mostCurrent._main._xp /*int*/ ];
 };
// The new line goes after the existing file content with a single LF, char 10, between them. For
// example, an existing "A" plus a new "B" gives "A\nB". The first entry gets no leading newline.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")) { 
_ft = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_ft;
 };
// The whole file is rewritten on every call, so each write costs time in proportion to the log's
// length. When the file is absent, it receives only the new line.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt",_ft);
return "";
}
}
