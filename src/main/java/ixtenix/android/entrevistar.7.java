package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.customtoast.CustomToast;

import vb.connect.Mywifi.Mywifi;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	public static BA processBA;
	public static SQL _sql1 = null;
	public static String _lbllon = "";
	public static String _lbllat = "";
	public static String[] _wresp = null;
	public static int _x = 0;
	public static String _datahoje = "";
	public static String _horaagora = "";
	public static String _horafinal = "";
	public static long _now = 0;
	public static String _entcod_r = "";
	public static int _cota_r = 0;
	public static int _reccnt = 0;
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
	public static int _cotax = 0;
	public static String _text_g = "";
	public static double _valr_g = 0;
	public static String _data_g = "";
	public static int _hrfn = 0;
	public static int _seconds = 0;
	public static int _minutes = 0;
	public static int _hours = 0;
	public static int _days = 0;
	public static long _date1 = 0;
	public static long _date2 = 0;
	public static long _elapsed = 0;
	public static boolean _semail = false;
	public static String _body = "";
	public static String _myreadtext = "";
	public static int _csocw = 0;
	
	ActivityWrapper _activity;
	BA activityBA;
	public CustomToast _toas = null;
	public ButtonWrapper _recuar = null;
	public ButtonWrapper _avancar = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntas = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergclatg = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotas = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _respostas = null;
	public main _main = null;
	public s _s = null;
	public tlmkview _tlmkview = null;

public static String _gravar_qst()
throws Exception{
if (mostCurrent._main._editar==false) { 
if (mostCurrent._main._grvtudo==true) { 
mostCurrent._main._mfilename = mostCurrent._main._wfilename;
_btnstoprecording_click();
String _sb = "";
_sb = mostCurrent._datahoje+" "+mostCurrent._main._mfilename;
if (File.Exists(File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")) { 
_sb = File.ReadString(File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")+BA.ObjectToString(Common.Chr((int) (10)))+_sb;
 };
File.WriteString(File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt",_sb);
};
};
mostCurrent._avancar.setEnabled(false);
mostCurrent._recuar.setEnabled(false);
_reccnt = (int) (0);
if (mostCurrent._main._editar==false) { 
mostCurrent._respostas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas")));
_reccnt = (int) (mostCurrent._respostas.getRowCount()+1);
 }else {
_reccnt = mostCurrent._respostas.GetInt("CODPALM");
 };
_now = DateTime.getNow();
_date2 = (long) (DateTime.DateParse(DateTime.Date(_now))+DateTime.TimeParse(DateTime.Time(_now)));
DateTime.setTimeFormat("HH:mm:ss");
mostCurrent._horafinal = DateTime.Time(_now);
DateTime.setDateFormat("yyyyMMdd");
mostCurrent._entcod_r = DateTime.Date(_now);
mostCurrent._entcod_r = s._mid(mostCurrent.activityBA,mostCurrent._entcod_r,(int) (3),(int) (6));
DateTime.setTimeFormat("HHmmss");
_hrfn = (int) (Double.parseDouble(DateTime.Time(_now)));
_entcod_r = mostCurrent._entcod_r+DateTime.Time(_now)+Common.NumberFormat(mostCurrent._main._nrpsqz,(int) (3),(int) (0))+Common.NumberFormat2(_reccnt,(int) (5),(int) (0),(int) (0),false);
_elapsed = (long) (_date2-_date1);
_seconds = (int) (Common.Round(_elapsed/(double)1000));
_minutes = (int) (Common.Floor(_seconds/(double)60) % 60.0);
_hours = (int) (Common.Floor(_seconds/(double)60/(double)60));
_days = (int) (Common.Floor(_hours/(double)24));
_hours = _hours % 24;
_seconds = _seconds % 60;
String _sx = "";
if (_sexo_m==1) { 
_sx = "Masculino";
 };
if (_sexo_f==1) { 
_sx = "Feminino";
 };
String _idadr = "";
if (_idade_r1==1) { 
_idadr = "16-17";
 };
if (_idade_r2==1) { 
_idadr = "18-24";
 };
if (_idade_r3==1) { 
_idadr = "25-34";
 };
if (_idade_r4==1) { 
_idadr = "35-44";
 };
if (_idade_r5==1) { 
_idadr = "45-59";
 };
if (_idade_r1==1) { 
_idadr = "=>60";
 };
if (mostCurrent._main._editar==false) { 
mostCurrent._toas.Initialize(processBA);
mostCurrent._toas.Show(BA.ObjectToCharSequence("Você completou esta pesquisa em: "+"\n"+BA.NumberToString(_hours)+" Horas "+BA.NumberToString(_minutes)+" Min "+BA.NumberToString(_seconds)+" Segundos"),(int) (5000),Gravity.BOTTOM,(int) (0),(int) (0));
String _gsq = "";
_gsq = mostCurrent._entcod_r+";"+mostCurrent._datahoje+";"+mostCurrent._horafinal+";"+_sx+";"+_idadr+";"+mostCurrent._main._npesquisador+";"+"Gravado";
mostCurrent._myreadtext = _gsq;
if (File.Exists(File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._myreadtext = File.ReadString(File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")+BA.ObjectToString(Common.Chr((int) (10)))+_gsq;
 };
File.WriteString(File.getDirRootExternal(),"IxteNix/IxteNix_log.txt",mostCurrent._myreadtext);
 };
mostCurrent._main._sqlrp = "";
mostCurrent._main._sqlrc = "";
_sql1.BeginTransaction();
if (mostCurrent._main._editar==false) { 
mostCurrent._main._sqlrp = "INSERT INTO Respostas VALUES (1, '"+mostCurrent._entcod_r+"', "+BA.NumberToString(mostCurrent._main._nrpsqz)+", "+BA.NumberToString(_reccnt)+", '"+mostCurrent._datahoje+"', '"+mostCurrent._horaagora+"', '"+mostCurrent._horafinal+"', 0, "+BA.NumberToString(_cota_r)+", "+BA.NumberToString(_sexo_m)+", "+BA.NumberToString(_sexo_f)+", "+BA.NumberToString(_idade_r1)+", "+BA.NumberToString(_idade_r2)+", "+BA.NumberToString(_idade_r3)+", "+BA.NumberToString(_idade_r4)+", "+BA.NumberToString(_idade_r5)+", "+BA.NumberToString(_clas_r)+", "+BA.NumberToString(_clas_a1)+", "+BA.NumberToString(_clas_a2)+", "+BA.NumberToString(_clas_b1)+", "+BA.NumberToString(_clas_b2)+", "+BA.NumberToString(_clas_c1)+", "+BA.NumberToString(_clas_c2)+", "+BA.NumberToString(_clas_d)+", "+BA.NumberToString(_clas_e)+", "+BA.NumberToString(_grau_r1)+", "+BA.NumberToString(_grau_r2)+", "+BA.NumberToString(_grau_r3)+", "+BA.NumberToString(_grau_r4)+", "+BA.NumberToString(_grau_r5)+", '"+mostCurrent._lbllat+" * "+mostCurrent._lbllon+"');";
 }else {
mostCurrent._main._sqlrp = "UPDATE Respostas SET EXPORTADO = 9, COTACOD = "+BA.NumberToString(_cota_r)+", SEXOM = "+BA.NumberToString(_sexo_m)+", SEXOF = "+BA.NumberToString(_sexo_f)+", IDADEF1 = "+BA.NumberToString(_idade_r1)+", IDADEF2 = "+BA.NumberToString(_idade_r2)+", IDADEF3 = "+BA.NumberToString(_idade_r3)+", IDADEF4 = "+BA.NumberToString(_idade_r4)+", IDADEF5 = "+BA.NumberToString(_idade_r5)+", CLASSE = "+BA.NumberToString(_clas_r)+", CLASA1 = "+BA.NumberToString(_clas_a1)+", CLASA2 = "+BA.NumberToString(_clas_a2)+", CLASB1 = "+BA.NumberToString(_clas_b1)+", CLASB2 = "+BA.NumberToString(_clas_b2)+", CLASC1 = "+BA.NumberToString(_clas_c1)+", CLASC2 = "+BA.NumberToString(_clas_c2)+", CLASD = "+BA.NumberToString(_clas_d)+", CLASE = "+BA.NumberToString(_clas_e)+", GRAU1 = "+BA.NumberToString(_grau_r1)+", GRAU2 = "+BA.NumberToString(_grau_r2)+", GRAU3 = "+BA.NumberToString(_grau_r3)+", GRAU4 = "+BA.NumberToString(_grau_r4)+", GRAU5 = "+BA.NumberToString(_grau_r5)+" WHERE PESCOD = "+BA.NumberToString(mostCurrent._main._pescod_g)+" AND ENTCOD = '"+mostCurrent._main._entcod_g+"';";
mostCurrent._entcod_r = mostCurrent._main._entcod_g;
 };
try { 
_sql1.ExecNonQuery(mostCurrent._main._sqlrp);
_sql1.TransactionSuccessful();
 } 
       catch (Exception e88) {
			processBA.setLastException(e88);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Questionario não Gravado!"),mostCurrent.activityBA);
 };
if (mostCurrent._main._tlmk==1) { 
mostCurrent._tlmkview._pescodw = (int) (1);
mostCurrent._tlmkview._entcodw = mostCurrent._entcod_r;
 };
_sql1.EndTransaction();
int _ifil = (int) (mostCurrent._perguntas.getRowCount()-1);
mostCurrent._body = "";
new TypefaceWrapper();
_sql1.BeginTransaction();
BA.ObjectToString(TypefaceWrapper.DEFAULT_BOLD);
int _i = 0;
try { 
{
final int step94 = 1;
final int limit94 = _ifil;
_i = (int) (0) ;
for (;_i <= limit94 ;_i = _i + step94 ) {
mostCurrent._perguntas.setPosition(_i);
_valr_g = 0;
mostCurrent._data_g = " ";
mostCurrent._text_g = " ";
_x = mostCurrent._perguntas.GetInt("PERCOD");
_csocw = mostCurrent._perguntas.GetInt("CSOC");
String _ts1 = "";
_ts1 = mostCurrent._wresp[_x];
if (mostCurrent._perguntas.GetInt("PERTIPO")==4) { 
_valr_g = (double) (s._val(mostCurrent.activityBA,mostCurrent._wresp[_x]));
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO")+" : "+_ts1;
 };
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==8 || mostCurrent._perguntas.GetInt("PERTIPO")==12) { 
mostCurrent._data_g = mostCurrent._wresp[_x];
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO")+" : "+_ts1;
 };
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==1 || mostCurrent._perguntas.GetInt("PERTIPO")==2 || mostCurrent._perguntas.GetInt("PERTIPO")==3 || mostCurrent._perguntas.GetInt("PERTIPO")==5 || mostCurrent._perguntas.GetInt("PERTIPO")==6 || mostCurrent._perguntas.GetInt("PERTIPO")==7) { 
mostCurrent._text_g = mostCurrent._wresp[_x];
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==6 || mostCurrent._perguntas.GetInt("PERTIPO")==7) { 
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO")+" : "+_ts1;
 };
if ((mostCurrent._perguntas.GetInt("PERTIPO")==1 && mostCurrent._perguntas.GetInt("ORDENAR")==0) || mostCurrent._perguntas.GetInt("PERTIPO")==2 || mostCurrent._perguntas.GetInt("PERTIPO")==3 || mostCurrent._perguntas.GetInt("PERTIPO")==5) { 
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
int _nl = 0;
_nl = (int) (s._len(mostCurrent.activityBA,mostCurrent._wresp[_x]));
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO");
if (_nl>1) { 
// The answer holds category codes in groups of three characters
{
final int step118 = 3;
final int limit118 = _nl;
int _xp = (int) (1) ;
for (;_xp <= limit118 ;_xp = _xp + step118 ) {
int _catc = 0;
_catc = (int) (s._val(mostCurrent.activityBA,s._mid(mostCurrent.activityBA,mostCurrent._wresp[_x],_xp,(int) (3))));
if (_catc>0) { 
mostCurrent._pergclatg.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PERCOD, CATCOD, CATEG FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(_x)+" AND CATCOD = "+BA.NumberToString(_catc))));
mostCurrent._pergclatg.setPosition((int) (0));
mostCurrent._body = mostCurrent._body+" : "+mostCurrent._pergclatg.GetString("CATEG");
 };
 }
};
 };
 };
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==1 && mostCurrent._perguntas.GetInt("ORDENAR")==1) { 
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
int _nl = 0;
_nl = (int) (s._len(mostCurrent.activityBA,mostCurrent._wresp[_x]));
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO");
mostCurrent._body = mostCurrent._body+" : "+mostCurrent._wresp[_x];
 };
 };
String _ts = "";
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
mostCurrent._body = mostCurrent._body+"\n";
 };
int _mylen = 0;
_mylen = (int) (s._len(mostCurrent.activityBA,mostCurrent._text_g));
// Single and double quotes are replaced by '|' before the text goes into SQL
{
final int step161 = 1;
final int limit161 = _mylen;
int _n = (int) (1) ;
for (;_n <= limit161 ;_n = _n + step161 ) {
if (s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals("'")==false && s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals(BA.ObjectToString(Common.Chr((int) (34))))==false) { 
_ts = _ts+s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1));
 }else {
_ts = _ts+"|";
 };
 }
};
mostCurrent._text_g = _ts;
mostCurrent._main._xp = _x;
if (mostCurrent._main._editar==false) { 
if (_csocw==96 || _csocw==98 || _csocw==89) { 
_grava_fotos();
 }else {
_sql1.ExecNonQuery2("INSERT INTO RespostasC VALUES (?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(1),(Object)(mostCurrent._entcod_r),(Object)(_x),(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._data_g),Common.Null}));
 };
 }else {
_sql1.ExecNonQuery2("UPDATE RespostasC SET TEXTO = ?, VALOR = ?, DATA = ? WHERE PESCOD = 1 AND ENTCOD = ? AND PERCOD = ?",Common.ArrayToList(new Object[]{(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._data_g),(Object)(mostCurrent._main._entcod_g),(Object)(_x)}));
 };
 }
};
_sql1.TransactionSuccessful();
 } 
       catch (Exception e147) {
			processBA.setLastException(e147);
Common.Msgbox(BA.ObjectToCharSequence(BA.NumberToString(_i)+"-"+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Alternativa da Pergunta não Gravada!"),mostCurrent.activityBA);
 };
_sql1.EndTransaction();
if (mostCurrent._main._editar==true) { 
mostCurrent._cotas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, COTANUM, COTATOT FROM Cotas WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cotax))));
mostCurrent._cotas.setPosition((int) (0));
if (mostCurrent._cotas.getRowCount()!=0) { 
mostCurrent._main._cotanum = (int) (mostCurrent._cotas.GetInt("COTANUM")-1);
_sql1.ExecNonQuery("UPDATE Cotas SET COTANUM = "+BA.NumberToString(mostCurrent._main._cotanum)+" WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cotax));
_sql1.BeginTransaction();
_sql1.EndTransaction();
 };
 };
mostCurrent._cotas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cota_r))));
mostCurrent._cotas.setPosition((int) (0));
if (mostCurrent._cotas.getRowCount()!=0) { 
mostCurrent._cotas.GetString("COTADES");
mostCurrent._main._cotanum = (int) (mostCurrent._cotas.GetInt("COTANUM")+1);
_sql1.ExecNonQuery("UPDATE Cotas SET COTANUM = "+BA.NumberToString(mostCurrent._main._cotanum)+" WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cota_r));
_sql1.BeginTransaction();
_sql1.EndTransaction();
 };
new Mywifi().weconnected();
if (mostCurrent._main._online==1 || mostCurrent._main._tlmkok==true) { 
if ((mostCurrent._main._servername).equals("") == false && (mostCurrent._main._mylan.GetMyIP()).equals("127.0.0.1") == false) { 
_sql1.ExecNonQuery("UPDATE Respostas SET EXPORTADO = 1  WHERE PESCOD = 1 AND ENTCOD = "+mostCurrent._entcod_r);
_sql1.BeginTransaction();
_sql1.EndTransaction();
_ifil = (int) (mostCurrent._perguntas.getRowCount()-1);
mostCurrent._main._sqlrc = mostCurrent._main._sqlrp;
{
final int step228 = 1;
final int limit228 = _ifil;
_i = (int) (0) ;
for (;_i <= limit228 ;_i = _i + step228 ) {
mostCurrent._perguntas.setPosition(_i);
_valr_g = 0;
mostCurrent._data_g = " ";
mostCurrent._text_g = " ";
int _loopindex = mostCurrent._perguntas.GetInt("PERCOD");
if (mostCurrent._perguntas.GetInt("PERTIPO")==4) { 
_valr_g = (double) (s._val(mostCurrent.activityBA,mostCurrent._wresp[_loopindex]));
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==8 || mostCurrent._perguntas.GetInt("PERTIPO")==12) { 
mostCurrent._data_g = mostCurrent._wresp[_loopindex];
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==1 || mostCurrent._perguntas.GetInt("PERTIPO")==2 || mostCurrent._perguntas.GetInt("PERTIPO")==3 || mostCurrent._perguntas.GetInt("PERTIPO")==5 || mostCurrent._perguntas.GetInt("PERTIPO")==6 || mostCurrent._perguntas.GetInt("PERTIPO")==7) { 
mostCurrent._text_g = mostCurrent._wresp[_loopindex];
 };
String _ts = "";
{
final int step251 = 1;
final int limit251 = (int) (s._len(mostCurrent.activityBA,mostCurrent._text_g));
int _n = (int) (1) ;
for (;_n <= limit251 ;_n = _n + step251 ) {
if (s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals("'")==false && s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals(BA.ObjectToString(Common.Chr((int) (34))))==false) { 
_ts = _ts+s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1));
 }else {
_ts = _ts+"|";
 };
 }
};
mostCurrent._text_g = _ts;
mostCurrent._main._sqlrp = "INSERT INTO RespostasC VALUES (1, '"+mostCurrent._entcod_r+"', "+BA.NumberToString(_loopindex)+", '"+mostCurrent._text_g+"', "+BA.NumberToString(_valr_g)+", '"+_quotestobar(mostCurrent._data_g)+"', "+BA.ObjectToString(Common.Null)+");";
mostCurrent._main._sqlrc = mostCurrent._main._sqlrc+";"+mostCurrent._main._sqlrp;
 }
};
mostCurrent._main._tkid = (int) (2);
_executeremotequery(mostCurrent._main._sqlrc,mostCurrent._main._tkid);
};
};
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
_enviaremail1();
 };
if (mostCurrent._main._tupdate==true) { 
_sql1.ExecNonQuery("UPDATE Tupdate SET NUMENT = '"+mostCurrent._entcod_r+"' WHERE NUM = "+BA.NumberToString(mostCurrent._main._nratual));
_sql1.BeginTransaction();
_sql1.EndTransaction();
 };
mostCurrent._main._editar = false;
mostCurrent._activity.Finish();
return "";
}

private static String _quotestobar(String _value) {
if (_value == null) {
return "";
}
return _value.replace("'", "|").replace("\"", "|");
}
}
