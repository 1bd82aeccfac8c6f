/*
 * Runs a background Android service that, when started, sends an SQL text held by main to a remote
 * PHP script over HTTP POST and reports HTTP failures to the user. onCreate builds the
 * process-wide BA once and raises service_create, which initializes the HTTP client.
 * onStartCommand routes each start through handleStart to the service_start sub, which checks the
 * network and picks the query by main's task id. Replies come back as rpsy_ events tagged with
 * that id. The static state (processBA, mostCurrent and the process globals) is shared by every
 * instance in the process.
 */
package ixtenix.android;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class phpsync extends android.app.Service {
	/**
	 * Forwards any broadcast into this service by storing the received intent as the
	 * "b4a_internal_intent" extra, which handleStart unwraps so service_start sees the original
	 * broadcast.
	 */
	public static class phpsync_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, phpsync.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach main and synctodos through
     * it, so calling them while no instance exists throws NullPointerException.
     */
    static phpsync mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    
    
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, so initializeProcessGlobals and
        // loadHtSubs run once per process and later instances reuse them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ixtenix.android", "ixtenix.android.phpsync");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                // The call goes by reflection to the package's main class; any failure is rethrown
                // unchecked, which aborts service creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Maps sub names to methods; handleStart later looks up "service_start" in this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.phpsync", processBA, _service, Common.Density);
		}
        // If this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand's else branch raises it just before handleStart instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (phpsync) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);

	}
		@Override
		public void onStart(Intent intent, int startId) {
			// The older start callback reuses the same path, with flags and startId passed as
			// zero.
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When StarterHelper accepts the runnable, handleStart runs through it; otherwise the
    	// start waits for layout, and that runnable raises service_create, then the start, then
    	// removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (phpsync) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service after killing it unless a new start intent
		// arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    /**
     * Does nothing when no service_start sub is loaded; the intent is passed only if that sub
     * declares parameters, and a null intent yields a wrapper with no object set.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (phpsync) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Broadcasts that came through phpsync_BR are unwrapped, so the sub gets the
    				// broadcast intent, not the service intent.
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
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
        BA.LogInfo("** Service (phpsync) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so the destroy sub
		// can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null makes the service start-only; binding to it gets no interface.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.http.HttpClientWrapper _rpsy = null;
public static anywheresoftware.b4a.sql.SQL _sql1sy = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan2 = null;
public static int _pgsy = 0;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntassy = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _resptsy = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _respcsy = null;
public static int _reccntsy = 0;
public static double _valr_gsy = 0;
public static String _data_gsy = "";
public static String _text_gsy = "";
public static int _cotaxsy = 0;
public static int _pescodxsy = 0;
public static String _entcodxsy = "";
public static int _lrsy = 0;
public static String _voltasy = "";
public static int _jobstatussy = 0;
/**
 * These hold 0, 1 and 2 only after _process_globals runs; until then all three are 0.
 */
public static int _status_none = 0;
public static int _status_working = 0;
public static int _status_done = 0;
public static int _pescodsy = 0;
public static String _entcodsy = "";
public static int _pesqnrsy = 0;
public static double _codpalmsy = 0;
public static String _entdatasy = "";
public static String _enthorainisy = "";
public static String _enthorafimsy = "";
public static int _exportasy = 0;
public static int _cotacodcsy = 0;
public static int _sexomsy = 0;
public static int _sexofsy = 0;
public static int _idadef1sy = 0;
public static int _idadef2sy = 0;
public static int _idadef3sy = 0;
public static int _idadef4sy = 0;
public static int _idadef5sy = 0;
public static int _classesy = 0;
public static int _clasa1sy = 0;
public static int _clasa2sy = 0;
public static int _clasb1sy = 0;
public static int _clasb2sy = 0;
public static int _clasc1sy = 0;
public static int _clasc2sy = 0;
public static int _clasdsy = 0;
public static int _clasesy = 0;
public static int _grau1sy = 0;
public static int _grau2sy = 0;
public static int _grau3sy = 0;
public static int _grau4sy = 0;
public static int _grau5sy = 0;
public static String _gpscsy = "";
public static int _ctrsycsy = 0;
public static anywheresoftware.b4a.agraham.reflection.Reflection _pgbar = null;
public static String _sqlrc = "";
/**
 * The static subs below read _main and _synctodos through mostCurrent.
 */
public httputils2service _httputils2service = null;
public ixtenix.android.main _main = null;
public ixtenix.android.entrevistasmod _entrevistasmod = null;
public ixtenix.android.s _s = null;
public ixtenix.android.entrevistar _entrevistar = null;
public ixtenix.android.video _video = null;
public ixtenix.android.downloadservice _downloadservice = null;
public ixtenix.android.webview _webview = null;
public ixtenix.android.nvparametros _nvparametros = null;
public ixtenix.android.tlmkview _tlmkview = null;
public ixtenix.android.nvcotasdg _nvcotasdg = null;
public ixtenix.android.entrevistadores _entrevistadores = null;
public ixtenix.android.nvcotas _nvcotas = null;
public ixtenix.android.phpsync3 _phpsync3 = null;
public ixtenix.android.senhas _senhas = null;
public ixtenix.android.copiarqst _copiarqst = null;
public ixtenix.android.photografe _photografe = null;
public ixtenix.android.baixarqst _baixarqst = null;
public ixtenix.android.audiorecord _audiorecord = null;
public ixtenix.android.excel _excel = null;
public ixtenix.android.galeria _galeria = null;
public ixtenix.android.synctodos _synctodos = null;
/**
 * Returns "" at once; the reply is not returned but delivered to rpsy_responsesuccess or
 * rpsy_responseerror with _tkid as the task id, which needs _rpsy initialized in service_create
 * first.
 */
public static String  _executeremotequery(String _query,int _tkid) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httpjob = null;
_httpjob = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
// Posts the query to the remote SQLite server script
_httpjob.InitializePost2(mostCurrent._main._servername /*String*/ +"SQLiteServer.php",_query.getBytes("UTF8"));
_rpsy.Execute(processBA,_httpjob,_tkid);
return "";
}
public static String  _ler_database() throws Exception{
// Sends main's _sqlrp text under main's current task id.
_executeremotequery(mostCurrent._main._sqlrp /*String*/ ,mostCurrent._main._tkid /*int*/ );
return "";
}
public static String  _listsync_change() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Lista Cheia"),BA.ObjectToCharSequence(""),processBA);
return "";
}
/**
 * Replaces every global with a fresh value; the new HttpClientWrapper stays unusable until
 * service_create initializes it.
 */
public static String  _process_globals() throws Exception{
_rpsy = new anywheresoftware.b4a.http.HttpClientWrapper();
_sql1sy = new anywheresoftware.b4a.sql.SQL();
_mylan2 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_pgsy = 0;
_perguntassy = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_resptsy = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_respcsy = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_reccntsy = 0;
_valr_gsy = 0;
_data_gsy = "";
_text_gsy = "";
_cotaxsy = 0;
_pescodxsy = 0;
_entcodxsy = "";
_voltasy = "";
_lrsy = 0;
_jobstatussy = 0;
// Job states: none is 0, working is 1 and done is 2.
_status_none = (int) (0);
_status_working = (int) (1);
_status_done = (int) (2);
_pescodsy = 0;
_pesqnrsy = 0;
_codpalmsy = 0;
_entcodsy = "";
_entdatasy = "";
_enthorainisy = "";
_enthorafimsy = "";
_exportasy = 0;
_cotacodcsy = 0;
_sexomsy = 0;
_sexofsy = 0;
_idadef1sy = 0;
_idadef2sy = 0;
_idadef3sy = 0;
_idadef4sy = 0;
_idadef5sy = 0;
_classesy = 0;
_clasa1sy = 0;
_clasa2sy = 0;
_clasb1sy = 0;
_clasb2sy = 0;
_clasc1sy = 0;
_clasc2sy = 0;
_clasdsy = 0;
_clasesy = 0;
_grau1sy = 0;
_grau2sy = 0;
_grau3sy = 0;
_grau4sy = 0;
_grau5sy = 0;
_gpscsy = "";
_ctrsycsy = 0;
_pgbar = new anywheresoftware.b4a.agraham.reflection.Reflection();
_sqlrc = "";
return "";
}
public static String  _rpsy_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Acts only when a response object exists; with a null response the failure is silent.
if (_response!= null) { 
// For reason "Not Found" and status 404 both the dialog and the toast show "Error: Not Found,
// StatusCode: 404".
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
// The body is logged before Release, since it cannot be read once released.
_response.Release();
 };
return "";
}
public static String  _rpsy_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
return "";
}
public static String  _service_create() throws Exception{
// The "rpSY" event prefix binds this client's callbacks to the rpsy_responsesuccess and
// rpsy_responseerror subs.
_rpsy.Initialize("rpSY");
return "";
}
public static String  _service_destroy() throws Exception{
_mylan2.Close();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The status is set to working before the network check, so it is already working even when the
// start ends at the toast.
_jobstatussy = _status_working;
// A loopback address means there is no network connection
if (((_mylan2.GetMyIP()).equals("127.0.0.1"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Task id 2 sends main's _sqlrc; any other id, for example 1, empties main's list, copies the
// counter from synctodos, and sends _sqlrp through _ler_database.
if (mostCurrent._main._tkid /*int*/ ==2) { 
_executeremotequery(mostCurrent._main._sqlrc /*String*/ ,mostCurrent._main._tkid /*int*/ );
 }else {
// Initialize followed by Clear leaves the list empty before the new request is sent.
mostCurrent._main._listsync.Initialize();
mostCurrent._main._listsync.Clear();
_ctrsycsy = mostCurrent._synctodos._ctrsycsy /*int*/ ;
_ler_database();
 };
 };
return "";
}
}
