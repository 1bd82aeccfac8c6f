package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.AudioStreamer;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	public static BA processBA;
	public static String _process = "";
	public static SQL _sql1 = null;
	public static int _mbitrate = 0;
	public static int _msamplerate = 0;
	public static boolean _mmono = false;
	public static String _contato = "";
	public static int _pgt = 0;
	public static long _now = 0L;
	public static int _reccnt = 0;
	public static int _clas_r = 0;
	public static int _grau_cs = 0;
	public static int[] _class_c = null;
	public static int _tvcr = 0;
	public static int _dvdr = 0;
	public static int _radi = 0;
	public static int _banh = 0;
	public static int _auto = 0;
	public static int _empg = 0;
	public static int _mqlv = 0;
	public static int _frez = 0;
	public static String _body = "";
	public static int _geld = 0;
	public static String[] _nvoz = null;
	public List _buffers = null;
	public AudioStreamer _streamer = null;
	public File.OutputStreamWrapper _output = null;
	public ButtonWrapper _recuar = null;
	public ButtonWrapper _avancar = null;
	public SQL.CursorWrapper _perguntas = null;
	public SQL.CursorWrapper _respostas = null;
	public EditTextWrapper _texto = null;
	public ButtonWrapper _btnstartrecording = null;
	public ButtonWrapper _btnstoprecording = null;
	public main _main = null;
	public audiorecord _audiorecord = null;

	public static String _btimg1_click() throws Exception{
mostCurrent._rb1[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btimg2_click() throws Exception{
mostCurrent._rb1[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btimg3_click() throws Exception{
mostCurrent._rb1[(int) (3)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btimg4_click() throws Exception{
mostCurrent._rb1[(int) (4)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btimg5_click() throws Exception{
mostCurrent._rb1[(int) (5)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnstartrecording_click() throws Exception{
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._audiorecord.getObject()),"Service_Create");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
String _dt1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmm");
String _dtime = anywheresoftware.b4a.keywords.Common.DateTime.Time(_now);
mostCurrent._respostas.setObject(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas"));
_reccnt = (int) (mostCurrent._respostas.getRowCount()+1);
mostCurrent._main._mfilename = "QST"+anywheresoftware.b4a.keywords.Common.NumberFormat(_reccnt,(int) (3),(int) (0))+"_"+_dt1+"_"+_dtime+"_PGT"+anywheresoftware.b4a.keywords.Common.NumberFormat(_pgt,(int) (3),(int) (3))+"_Ent"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nrpsqz,(int) (3),(int) (0))+".wav";
String _filename = mostCurrent._main._mfilename;
if (mostCurrent._perguntas.GetInt("CSOC")==98) { 
mostCurrent._texto.setText(BA.ObjectToCharSequence(_filename));
mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstartrecording.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._avancar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._recuar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._perguntas.GetInt("CSOC")==89) { 
mostCurrent._nvoz[_pgt] = _filename;
 };
_process = "Recording";
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._main._processstart = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._main._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.True;
_btnstartrecording_work();
_timer1_tick();
 };
return "";
}
public static String  _btnstartrecording_work() throws Exception{
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._streamer.Initialize(processBA,"streamer",_msamplerate,_mmono,_mbitrate,3);
mostCurrent._buffers.Initialize();
mostCurrent._buffers.Clear();
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._output.InitializeToBytesArray((int) (0));
mostCurrent._output = _startwavefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._main._mfilename,_msamplerate,_mmono,_mbitrate);
mostCurrent._streamer.StartRecording();
return "";
}
public static String  _btnstoprecording_click() throws Exception{
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setText(BA.ObjectToCharSequence(""));
_btnstoprecording_work();
mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._perguntas.GetInt("CSOC")==98) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Gravação Encerrada...."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._avancar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._recuar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _btnstoprecording_work() throws Exception{
mostCurrent._streamer.StopRecording();
_closewavefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._main._mfilename);
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.False;
return "";
}
// Sums the points of the answers held in class_c and of grau_cs into clas_r.
public static String  _calcular_classesocial() throws Exception{
_clas_r = (int) (0);
{
final int step = 1;
final int limit = (int) (10);
for (int _i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i+= step) {
if (_i==1) { 
_tvcr = _class_c[_i];
if (_tvcr==1) { 
_clas_r = (int) (1);
 };
if (_tvcr==2) { 
_clas_r = (int) (2);
 };
if (_tvcr==3) { 
_clas_r = (int) (3);
 };
if (_tvcr>3) { 
_clas_r = (int) (4);
 };
 };
if (_i==2) { 
_radi = _class_c[_i];
if (_radi==1) { 
_clas_r = (int) (_clas_r+1);
 };
if (_radi==2) { 
_clas_r = (int) (_clas_r+2);
 };
if (_radi==3) { 
_clas_r = (int) (_clas_r+3);
 };
if (_radi>3) { 
_clas_r = (int) (_clas_r+4);
 };
 };
if (_i==3) { 
_banh = _class_c[_i];
if (_banh ==1) { 
_clas_r = (int) (_clas_r+4);
 };
if (_banh ==2) { 
_clas_r = (int) (_clas_r+5);
 };
if (_banh ==3) { 
_clas_r = (int) (_clas_r+6);
 };
if (_banh >3) { 
_clas_r = (int) (_clas_r+7);
 };
 };
if (_i==4) { 
_auto = _class_c[_i];
if (_auto ==1) { 
_clas_r = (int) (_clas_r+4);
 };
if (_auto ==2) { 
_clas_r = (int) (_clas_r+7);
 };
if (_auto >2) { 
_clas_r = (int) (_clas_r+9);
 };
 };
if (_i==5) { 
_empg = _class_c[_i];
if (_empg ==1) { 
_clas_r = (int) (_clas_r+3);
 };
if (_empg >2) { 
_clas_r = (int) (_clas_r+4);
 };
 };
if (_i==7) { 
_mqlv = _class_c[_i];
if (_mqlv>0) { 
_clas_r = (int) (_clas_r+2);
 };
 };
if (_i==8) { 
_dvdr = _class_c[_i];
if (_dvdr >0) { 
_clas_r = (int) (_clas_r+2);
 };
 };
if (_i==9) { 
_geld = _class_c[_i];
if (_geld >0) { 
_clas_r = (int) (_clas_r+4);
 };
 };
if (_i==10) { 
_frez = _class_c[_i];
if (_frez >0) { 
_clas_r = (int) (_clas_r+2);
 };
 };
if (_grau_cs==2) { 
_clas_r = (int) (_clas_r+1);
 };
if (_grau_cs==3) { 
_clas_r = (int) (_clas_r+2);
 };
if (_grau_cs==4) { 
_clas_r = (int) (_clas_r+4);
 };
if (_grau_cs==5) { 
_clas_r = (int) (_clas_r+8);
 };
 }
};
return "";
}
// Writes the final chunk sizes into the WAV header.
public static String  _closewavefile(String _foldername,String _filename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize2(_foldername,_filename,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_raf.WriteInt((int) (_raf.getSize()-8),(long) (4));
_raf.WriteInt((int) (_raf.getSize()-44),(long) (40));
_raf.Close();
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _targetwidth,int _targetheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _res = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_res.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_targetwidth),(Object)(_targetheight),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _res;
}
public static String  _disablestrictmode() throws Exception{
JavaObject _jo = null;
JavaObject _policy = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
if ((double)(BA.ObjectToNumber(_jo.GetField("SDK_INT")))>9) { 
_policy = new JavaObject();
_policy = _policy.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo = new JavaObject();
_jo.InitializeStatic("android.os.StrictMode");
_jo.RunMethod("setThreadPolicy",new Object[]{(Object)(_policy.getObject())});
 };
return "";
}
public static String  _enviaremail1() throws Exception{
mostCurrent._main._smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._smtp.getTo().Add((Object)(mostCurrent._main._nmarquivo));
mostCurrent._main._smtp.setSubject("OUVIDORIA: Entrar em contato com o cliente: "+_contato);
mostCurrent._main._smtp.setBody(_body);
mostCurrent._main._smtp.Send(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando solicitação à Ouvidoria."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _executeremotequery(String _query,int _jobname) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _job = null;
if (mostCurrent._mylan2.GetMyIP().equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_job = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_job.InitializePost2(mostCurrent._main._servername+"SQLiteServer.php",_query.getBytes("UTF8"));
mostCurrent._rp.Execute(processBA,_job,_jobname);
 };
return "";
}
}
