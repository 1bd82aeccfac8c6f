/*
 * Fetches a survey's three files in a fixed order; each finished part, good or failed, starts the
 * next, so there is never more than one request open. _service_start resets the state it shares
 * with main and starts part 0; each HTTP response is streamed into a ".tmp" file, and the
 * stream-finish callback moves that file into place and moves on to the next part. After the last
 * part, _terminar publishes the result in main._nvqst and calls baixarqst's Download_Done handler
 * before stopping the service.
 */
package ixtenix.android;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Downloads a survey over HTTP: Pesquisa.db, logo.jpg and mensagem.mp3 from the address in _url, one
 * after the other, each into IxteNix/ (written to a ".tmp" file and moved into place when
 * complete). A part that fails after the database arrived adds its mark to main._ctrdl (3 logo,
 * 5 sound), so the home screen deletes the old file on its next resume; a failed database leaves the
 * survey in use as it was. main._nvqst is set when the database arrived.
 */
public class downloadservice extends android.app.Service {
    static downloadservice mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The BA and its handler table are built once per process; the process globals, including
        // the file and mark tables, are set up here.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ixtenix.android", "ixtenix.android.downloadservice");
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // The create event starts the HTTP client, so it must be raised before service_start sends
        // any request.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
		@Override
		public void onStart(Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means a download cut off by the process being killed is not restarted
		// by the system.
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (downloadservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null)
    				iw.setObject(intent);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (downloadservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return downloadservice.class;
	}
/**
 * The base address is set by baixarqst before the service starts; a file name is added directly to
 * it, so it has to end with "/".
 */
public static String _url = "";
public static String _erro = "";
/**
 * The index of the part being fetched; it is also the task id sent with each request, so the
 * callbacks know which file they belong to.
 */
public static int _parte = 0;
/**
 * Becomes true when part 0 has been moved into place; it decides whether later failures add marks
 * to main._ctrdl.
 */
public static boolean _dbok = false;
public static String[] _arquivos = null;
/**
 * Parallel to _arquivos. The database's own mark 1 is never added, since _dbok is still false when
 * part 0 fails; a failed logo and a failed sound after a good database give _ctrdl = 3 + 5 = 8.
 */
public static int[] _marcas = null;
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public static anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _resposta = null;
public static String  _arquivo_streamfinish(boolean _success,int _taskid) throws Exception{
String _nome = "";
_nome = "IxteNix/"+_arquivos[_taskid];
if (_success) { 
// The old file is deleted first so that the rename of the complete ".tmp" file can take its name;
// a partial download never replaces a good file.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_nome);
new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_nome+".tmp").renameTo(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_nome));
if (_taskid==0) { 
_dbok = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_falhou(_taskid,"gravação de "+_arquivos[_taskid]);
 };
// _resposta is the response stored by _hc_responsesuccess; releasing it frees the connection
// before the next request.
if (_resposta!= null) { 
_resposta.Release();
 };
// Moving on after either outcome makes the chain go through every part, for example 0, 1, 2 and
// then _terminar.
_parte = (int) (_taskid+1);
_baixar_parte();
return "";
}
public static String  _baixar_parte() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = null;
// With three files, a _parte of 3 ends the chain.
if (_parte>=_arquivos.length) { 
_terminar();
return "";
 };
_req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializeGet(_url+_arquivos[_parte]);
_hc.Execute(processBA,_req,_parte);
return "";
}
public static String  _falhou(int _taskid,String _motivo) throws Exception{
// Failures before the database has arrived add no mark, because the old files are kept with the
// old survey.
if (_dbok) main._ctrdl = (int) (main._ctrdl+_marcas[_taskid]);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_arquivos[_taskid]+".tmp");
// Only the database's failure reason is kept, since that alone decides success in baixarqst.
if (_taskid==0) { 
_erro = _motivo;
 };
anywheresoftware.b4a.keywords.Common.Log("downloadservice: "+_arquivos[_taskid]+": "+_motivo);
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The reason gets the HTTP status appended, for example "Not Found (404)".
_falhou(_taskid,_reason+" ("+BA.NumberToString(_statuscode)+")");
if (_response!= null) { 
_response.Release();
 };
// A failed response still advances the chain, so the remaining parts are tried and _terminar is
// always reached.
_parte = (int) (_taskid+1);
_baixar_parte();
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Kept so _arquivo_streamfinish can release this response after the body has been written.
_resposta = _response;
// False opens the ".tmp" file to overwrite, not to append, so leftovers from an earlier run are
// discarded.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_arquivos[_taskid]+".tmp",anywheresoftware.b4a.keywords.Common.False);
// Streams the body to the ".tmp" file and raises arquivo_streamfinish with the same task id; True
// closes the output stream when the transfer ends.
_response.GetAsynchronously(processBA,"arquivo",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _process_globals() throws Exception{
_url = "";
_erro = "";
_parte = 0;
_dbok = false;
_arquivos = new String[]{"Pesquisa.db","logo.jpg","mensagem.mp3"};
_marcas = new int[]{1,3,5};
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_resposta = null;
return "";
}
public static String  _service_create() throws Exception{
// The "hc" prefix routes the client's results to _hc_responsesuccess and _hc_responseerror.
_hc.Initialize("hc");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The shared flags are reset on every start, so a second download does not inherit marks, errors
// or progress from the first.
main._ctrdl = (int) (0);
main._nvqst = anywheresoftware.b4a.keywords.Common.False;
_erro = "";
_dbok = anywheresoftware.b4a.keywords.Common.False;
_parte = (int) (0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix");
_baixar_parte();
return "";
}
public static String  _terminar() throws Exception{
// The result is copied to main before the callback, so _download_done reads the outcome of this
// run.
main._nvqst = _dbok;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(baixarqst.getObject()),"Download_Done");
if (mostCurrent != null) { 
// The service stops itself after each run; the next startService creates it again and begins at
// part 0.
mostCurrent.stopSelf();
 };
return "";
}
}
