/*
 * Sends the interview answers kept in a local SQLite database to a remote server by HTTP POST, and
 * shows side by side which interview codes exist locally and which exist on the server. The
 * lifecycle code (onCreate, WaitForLayout, afterFirstLayout, onResume) builds the BA runtime
 * objects and raises events by name, which processBA routes to the static _activity_create,
 * _activity_resume and other handlers below. Each resume lists local ENTCOD values and posts
 * main._sqlrc with task id 0, and _rp_responsesuccess fills the server list and main._ls from the
 * reply. _syncbt_click then turns every Respostas row and its RespostasC rows into one SQL batch,
 * posts it, marks the local rows exported and closes. All handlers share static fields and the
 * mostCurrent instance, so they only work while mostCurrent is the live activity.
 */
package ixtenix.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live: mostCurrent points at it, and previousOne lets a newer
 * instance finish an older one still in memory.
 */
public class synctodos extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, ResumeMessage and every
	 * static handler dereference it, so they act on the foreground instance only.
	 */
	public static synctodos mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout, so afterFirstLayout runs once per
	 * created instance even though polling may fire many times.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it selects the one-time creation of
	 * processBA in onCreate and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Held weakly so a paused instance can still be collected; onCreate finishes it if it is still
     * alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Number of interviews added to the last batch; reset at the start of each sync and reported
     * in the completion toast.
     */
    public static int _ctrsycsy = 0;
/**
 * The SQL batch being assembled by _syncbt_click from the _tresp slots.
 */
public static String  _sqlrp = "";
/**
 * Per-interview script slots; _globals gives it 26 empty entries, and _syncbt_click resizes it to
 * one more than the number of local rows.
 */
public static String[] _tresp = null;
public static boolean _first = false;
/**
 * When true, _rp_responsesuccess skips updating the lists and closes the activity instead.
 */
public static boolean _onl = false;
public static boolean _ends = false;
/**
 * Shown on the close button by _contador.
 */
public static int _ctrup = 0;
/**
 * These fields hold the current Respostas row while _syncbt_click builds its SQL, and are
 * overwritten on every row.
 */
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
public static String _sqlrc = "";
public static String _sqlcs = "";
/**
 * Count of filled _tresp slots, which is also the index of the last filled one; slot 0 is never
 * written.
 */
public static int _rgw = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pb = null;
/**
 * HTTP client whose event prefix is "rp", so replies arrive at _rp_responsesuccess or
 * _rp_responseerror along with the task id given to Execute.
 */
public anywheresoftware.b4a.http.HttpClientWrapper _rp = null;
/**
 * Local database handle, opened lazily in _activity_resume and used by _syncbt_click.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL _sql2 = null;
/**
 * Used here only for GetMyIP, whose loopback result is taken to mean no network; closed on every
 * pause.
 */
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan2 = null;
public anywheresoftware.b4a.phone.Phone _phone2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _localdb = null;
public anywheresoftware.b4a.objects.ListViewWrapper _servidordb = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _syncbt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _fimbt = null;
/**
 * _respt lists local codes on resume; _resptsy and _respcsy walk interview rows and their answer
 * rows during a sync.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _respt = null;
public anywheresoftware.b4a.objects.LabelWrapper _qtdlocal = null;
public anywheresoftware.b4a.objects.LabelWrapper _qtdsrv = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _resptsy = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _respcsy = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ixtenix.android.main _main = null;
public ixtenix.android.entrevistasmod _entrevistasmod = null;
public ixtenix.android.s _s = null;
public ixtenix.android.phpsync _phpsync = null;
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
@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation builds the process-wide processBA that every later instance reuses; a
        // later creation instead finishes the instance recorded by onPause, if it still exists.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.synctodos");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (synctodos).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
		// Cleared so nothing reaches a stale activity context until afterFirstLayout stores the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The content view has no size until it is measured, so WaitForLayout polls every 5 ms and
        // calls afterFirstLayout once a width is known.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}

	/**
	 * Returns early if a newer instance has replaced this one while layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.synctodos");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for views created in this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.synctodos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up first, then _globals creates the view and client wrappers;
        // activity_create uses those wrappers, so this order must be kept.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (synctodos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so _activity_create sees true exactly once.
		isFirst = false;
		// The create handler may have finished or replaced this activity; in that case no resume
		// is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (synctodos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later, so
        // onCreateOptionsMenu runs again with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem item : menuItems) {
			android.view.MenuItem menuItem = menu.add(item.title);
			if (item.drawable != null)
				menuItem.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
			        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// Each item raises "<eventname>_click" in lower case, e.g. an item with event name
			// Save raises save_click.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}  
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here; all other ids go to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null); 
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a handler is present.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return synctodos.class;
	}
    /**
     * Null means the handler lookup has not run yet; the result is cached on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later the back key is handled after a post, so onKeyDown returns true
		// first; other keys are handled inline.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed hk = new HandleKeyDelayed();
					hk.kc = keyCode;
					BA.handler.post(hk);
					return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);		
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. A false result for the
			// back key finishes the activity; for any other key it returns false so onKeyDown
			// falls through to the default.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: null or true consumes the event, false passes it to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout ran, so no pause
        // event is raised for it.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (synctodos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Recorded only when the activity is not finishing, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so no later onCreate tries to finish an instance that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted, not raised inline, and is skipped while create is pending,
        // because afterFirstLayout raises the first resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Runs later on the handler and drops the event if the activity it was built for is no longer
      * mostCurrent, for example after a pause cleared it.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (synctodos) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Runs on the main handler, re-posting itself every 5 ms until the layout has a width, then
     * fixes the layout params to the measured size before calling afterFirstLayout.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook gets only the request and result codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals and recreates this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// One activity_permissionresult event is raised per permission, taking the grant result at
		// the same index; two permissions give two events.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
		}
			
	}

/**
 * Delegates to initializeProcessGlobals in the package's main class, looked up by name; any
 * reflection failure becomes an unchecked exception and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * With main._tkid 2 it posts main._sqlrc at once, and since _onl is then true, the reply only
 * closes the activity; no layout is loaded on that path. Otherwise it locks portrait orientation,
 * sets main._sqlrc for _activity_resume and, when a network address exists, loads and sizes the
 * layout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Reset on every create so a previous tkid 2 run does not make this run close on its first reply.
synctodos._onl = anywheresoftware.b4a.keywords.Common.False;
// Called before any HTTP request is set up on this thread.
_disablestrictmode();
mostCurrent._rp.Initialize("rp");
if (mostCurrent._main._tkid==2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronização iniciada... Aguarde!"),anywheresoftware.b4a.keywords.Common.True);
_onl = anywheresoftware.b4a.keywords.Common.True;
_executeremotequery(mostCurrent._main._sqlrc,(int) (0));
 }else {
_first = anywheresoftware.b4a.keywords.Common.True;
_ends = anywheresoftware.b4a.keywords.Common.False;
_ctrup = (int) (0);
mostCurrent._phone2.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
mostCurrent._main._ls.Clear();
mostCurrent._localdb.Initialize(mostCurrent.activityBA,"LocalDB");
mostCurrent._servidordb.Initialize(mostCurrent.activityBA,"ServidorDB");
// main._sqlrc, set here, is the query _activity_resume sends to fill the server list; the tkid 2
// path above sends whatever main._sqlrc already held.
mostCurrent._main._sqlrc = "SELECT ENTCOD FROM Respostas";
// A loopback address means no network; the layout is then not loaded, so _qtdlocal stays
// uninitialized and _activity_resume does nothing.
if ((mostCurrent._mylan2.GetMyIP()).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._activity.LoadLayout("SyncTodos",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("SINCRONIZAR TODAS AS RESPOSTAS"));
// main._tkid 3 changes only the title here; the sync itself depends on it through _prevtkid in
// _syncbt_click.
if (mostCurrent._main._tkid==3) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("SINCRONIZAR SOMENTE NOVAS ENTREVISTAS"));
 };
mostCurrent._localdb.Clear();
mostCurrent._servidordb.Clear();
mostCurrent._main._res = "";
mostCurrent._main._ls.Initialize();
mostCurrent._main._ls.Clear();
// Positions are percentages of the activity size: each list is 45% wide and 70% high, starting 8%
// from the top, one at the left and one at 52%.
mostCurrent._localdb.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._servidordb.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._qtdlocal.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._qtdsrv.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._qtdlocal.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._qtdsrv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._qtdlocal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._qtdsrv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Base text size is 4% of the width; the escala blocks below can replace it.
mostCurrent._qtdlocal.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._qtdsrv.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._syncbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._fimbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._localdb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._servidordb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// escala 1, 2 and 6 set smaller fixed sizes, but any nonzero escala is then handled by the pscale
// formula below, whose result is the final size.
if (mostCurrent._main._escala==1) { 
mostCurrent._qtdlocal.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._qtdsrv.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._syncbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._fimbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._localdb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._servidordb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==2) { 
mostCurrent._qtdlocal.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._qtdsrv.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._syncbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._fimbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._localdb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._servidordb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==6) { 
mostCurrent._qtdlocal.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._qtdsrv.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._syncbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._fimbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._localdb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._servidordb.getSingleLineLayout().Label.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala!=0) { 
// Size is PerX(4) / pscale - 3 * pscale; with a 1000 px wide activity PerX(4) is 40, so pscale 2
// gives 40 / 2 - 6 = 14.
mostCurrent._qtdlocal.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._qtdsrv.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._label1.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._label2.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._syncbt.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._fimbt.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._localdb.getSingleLineLayout().Label.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
mostCurrent._servidordb.getSingleLineLayout().Label.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-3*mostCurrent._main._pscale));
 };
mostCurrent._qtdlocal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._qtdsrv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._localdb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._servidordb.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._localdb.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._servidordb.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Each list row is 4% of the activity height.
mostCurrent._localdb.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._servidordb.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._label2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._label1.setText(BA.ObjectToCharSequence("DB Local"));
mostCurrent._label2.setText(BA.ObjectToCharSequence("DB Servidor"));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The sync button sits at the bottom left and the close button at the bottom right, both 30% wide.
mostCurrent._syncbt.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._fimbt.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._syncbt.setText(BA.ObjectToCharSequence("Sincronizar"));
mostCurrent._fimbt.setText(BA.ObjectToCharSequence("Fechar"));
mostCurrent._syncbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The progress bar sits between the two buttons and is driven by _syncbt_click.
mostCurrent._pb.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 };
 };
return "";
}
/**
 * Closes the socket wrapper used for the address check.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._mylan2.Close();
return "";
}
/**
 * Rebuilds both lists on every resume: posts main._sqlrc with task 0 to refill the server side,
 * then lists every local ENTCOD and its count.
 */
public static String  _activity_resume() throws Exception{
int _x = 0;
// Without a network _activity_create loads no layout, and there is nothing to show.
if (mostCurrent._main._tkid!=2 && mostCurrent._qtdlocal.IsInitialized()) { 
mostCurrent._localdb.Clear();
mostCurrent._servidordb.Clear();
mostCurrent._main._res = "";
mostCurrent._main._ls.Initialize();
mostCurrent._main._ls.Clear();
// The request is asynchronous; the server list is filled later by _rp_responsesuccess.
_executeremotequery(mostCurrent._main._sqlrc,(int) (0));
// The database is opened only once and then kept for later resumes and for _syncbt_click.
if (mostCurrent._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._respt.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT ENTCOD FROM Respostas")));
// With 3 local rows the count label shows 3 and positions 0 to 2 are added to the local list.
if (mostCurrent._respt.getRowCount()!=0) { 
mostCurrent._qtdlocal.setText(BA.ObjectToCharSequence(mostCurrent._respt.getRowCount()));
{
final int step191 = 1;
final int limit191 = (int) (mostCurrent._respt.getRowCount()-1);
_x = (int) (0) ;
for (;_x <= limit191 ;_x = _x + step191 ) {
mostCurrent._respt.setPosition(_x);
mostCurrent._localdb.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._respt.GetString("ENTCOD")));
 }
};
// Closes the activity when the job status in phpsync equals its done status.
if (mostCurrent._phpsync._jobstatussy==mostCurrent._phpsync._status_done) { 
_fimbt_click();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Banco de Dados Vazio!"),anywheresoftware.b4a.keywords.Common.True);
// With no local rows there is nothing to send, so the sync button is disabled.
mostCurrent._syncbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _contador() throws Exception{
// Shows the numeric _ctrup value as the close button's text.
mostCurrent._fimbt.setText(BA.ObjectToCharSequence(_ctrup));
return "";
}
// Allows network calls on the main thread.
public static String  _disablestrictmode() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _policy = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
// A permitAll thread policy is built and installed by reflection, and only when SDK_INT is above
// 9.
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>9) { 
_policy = new anywheresoftware.b4j.object.JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{(Object)(_policy.getObject())});
 };
return "";
}
/**
 * Posts _s as a UTF-8 body to SQLiteServer.php under main._servername, with a 30 s timeout and
 * task id _tk; the reply arrives at the rp_ handlers carrying that id.
 */
public static String  _executeremotequery(String _s,int _tk) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _job = null;
mostCurrent._rp.Initialize("rp");
// On a loopback address only a toast is shown; no request is made and no rp_ event will follow.
if ((mostCurrent._mylan2.GetMyIP()).equals("127.0.0.1")) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.False);
return "";
 }
;
_job = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
// main._servername is joined directly to the script name, so it must already end with a separator.
_job.InitializePost2(mostCurrent._main._servername+"SQLiteServer.php",_s.getBytes("UTF8"));
_job.setTimeout((int) (30000));
mostCurrent._rp.Execute(processBA,_job,_tk);
// Cleared after every request that is actually sent.
_first = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _fimbt_click() throws Exception{
// Called by the close button, by _finishdownload, by _activity_resume and by _rp_responsesuccess.
mostCurrent._activity.Finish();
return "";
}
public static String  _finishdownload() throws Exception{
_fimbt_click();
return "";
}
/**
 * Runs once per created instance, before activity_create, so every view, cursor and client wrapper
 * is new and the per-row fields start at zero or empty.
 */
public static String  _globals() throws Exception{
mostCurrent._tresp = new String[(int) (26)];
java.util.Arrays.fill(mostCurrent._tresp,"");
_first = anywheresoftware.b4a.keywords.Common.False;
_onl = anywheresoftware.b4a.keywords.Common.False;
_ends = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_ctrup = 0;
mostCurrent._rp = new anywheresoftware.b4a.http.HttpClientWrapper();
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._sql2 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._mylan2 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
mostCurrent._phone2 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._localdb = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._servidordb = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._syncbt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fimbt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._respt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._qtdlocal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._qtdsrv = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._resptsy = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._respcsy = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pescodsy = 0;
mostCurrent._entcodsy = "";
_pesqnrsy = 0;
_codpalmsy = 0;
mostCurrent._entdatasy = "";
mostCurrent._enthorainisy = "";
mostCurrent._enthorafimsy = "";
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
mostCurrent._gpscsy = "";
mostCurrent._sqlrc = "";
mostCurrent._sqlcs = "";
mostCurrent._rgw = 0;
return "";
}
public static String  _ler_database() throws Exception{
return "";
}
public static String  _localdb_itemclick(int _pos,Object _value) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_ctrsycsy = (int) (0);
_sqlrp = "";
return "";
}
/**
 * Nothing is shown when the response is null; otherwise the reason and status code appear in a
 * dialog and a toast, the body is logged and the response is released.
 */
public static String  _rp_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_response!= null) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}
/**
 * Stores the body in main._res and loads it into main._parser. Unless _onl is set, it clears the
 * server list and main._ls; task 0 then refills both from the parsed array, while tasks 1 to 10
 * only set main._synct.
 */
public static String  _rp_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
int _x = 0;
mostCurrent._main._res = _response.GetString("UTF8");
mostCurrent._main._parser.Initialize(mostCurrent._main._res);
if (_onl==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._servidordb.Clear();
// main._ls is cleared for every task id, so a sync reply also empties it; _syncbt_click reads
// main._ls to find interviews already on the server.
mostCurrent._main._ls.Clear();
switch (_taskid) {
case 0: {
if (_response!= null) {
// Each array element is one server interview code; a reply with two codes gives two list lines and
// a count of 2.
mostCurrent._main._ls = mostCurrent._main._parser.NextArray();
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
{
final int step78 = 1;
final int limit78 = (int) (mostCurrent._main._ls.getSize()-1);
_x = (int) (0) ;
for (;_x <= limit78 ;_x = _x + step78 ) {
mostCurrent._servidordb.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._main._ls.Get(_x)));
 }
};
mostCurrent._qtdsrv.setText(BA.ObjectToCharSequence(mostCurrent._main._ls.getSize()));
};
 break; }
case 1: {
// _syncbt_click sends its batch with task id 1, so its reply ends here.
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 2: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 3: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 4: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 5: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 6: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 7: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 8: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 9: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
break; }
case 10: {
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
}
}
;
 }else {
// With _onl set, the lists are left alone and the activity closes.
_response.Release();
_fimbt_click();
 };
_response.Release();
return "";
}
public static String  _servidordb_itemclick(int _pos,Object _value) throws Exception{
return "";
}
/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal: O'Neil becomes O''Neil.
 * String.valueOf turns a null into the text null.
 */
private static String _sqltext(String _v) {
return String.valueOf(_v).replace("'", "''");
}
/**
 * Reads every local interview, builds one script slot per interview to send, joins the slots into
 * a single BEGIN/COMMIT batch, posts it with task id 1, then marks all local rows exported, stores
 * today's date in Parametros and closes.
 */
public static String  _syncbt_click() throws Exception{
int _k = 0;
int _l = 0;
int _prevtkid = 0;
int _i = 0;
int _i2 = 0;
int _i3 = 0;
int _ch = 0;
long _now = 0L;
int _today = 0;
mostCurrent._sqlrc = "IxteNix/Pesquisa.db";
mostCurrent._sqlcs = mostCurrent._main._servername;
mostCurrent._sqlrc = "";
mostCurrent._sqlcs = "";
// Both buttons stay disabled while the loop runs, because DoEvents inside it lets further clicks
// be processed.
mostCurrent._fimbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._syncbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Reads all 31 columns of every interview; the same columns are written out below.
mostCurrent._resptsy.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM, ENTDATA, ENTHORAINI, ENTHORAFIM, EXPORTADO, COTACOD, SEXOM, SEXOF, IDADEF1, IDADEF2, IDADEF3, IDADEF4, IDADEF5, CLASSE, CLASA1, CLASA2, CLASB1, CLASB2, CLASC1, CLASC2, CLASD, CLASE, GRAU1, GRAU2, GRAU3, GRAU4, GRAU5, GPS FROM Respostas")));
if (mostCurrent._resptsy.getRowCount()!=0) { 
// Per-run counter; it counts only interviews that get a slot.
_ctrsycsy = (int) (0);
_ctrsycsy = (int) (0);
_ends = anywheresoftware.b4a.keywords.Common.False;
_sqlrp = "BEGIN;";
mostCurrent._sqlrc = "";
// one script slot for each interview (slot 0 stays unused)
mostCurrent._tresp = new String[(int) (mostCurrent._resptsy.getRowCount()+1)];
// Clears every slot, including the unused slot 0.
_l = mostCurrent._tresp.length;
{
final int step36 = 1;
final int limit36 = (int) (_l-1);
_k = (int) (0) ;
for (;_k <= limit36 ;_k = _k + step36 ) {
mostCurrent._tresp[_k] = "";
 }
};
mostCurrent._rgw = (int) (0);
// main._tkid is saved and then set to 1, so the batch below goes out with task id 1.
_prevtkid = mostCurrent._main._tkid;
mostCurrent._main._tkid = (int) (1);
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._resptsy.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
mostCurrent._resptsy.setPosition(_i);
// Row values are copied into the shared fields so the string building below can use them.
_pescodsy = mostCurrent._resptsy.GetInt("PESCOD");
mostCurrent._entcodsy = mostCurrent._resptsy.GetString("ENTCOD");
_pesqnrsy = mostCurrent._resptsy.GetInt("PESQNR");
_codpalmsy = mostCurrent._resptsy.GetDouble("CODPALM");
mostCurrent._entdatasy = mostCurrent._resptsy.GetString("ENTDATA");
mostCurrent._enthorainisy = mostCurrent._resptsy.GetString("ENTHORAINI");
mostCurrent._enthorafimsy = mostCurrent._resptsy.GetString("ENTHORAFIM");
_exportasy = mostCurrent._resptsy.GetInt("EXPORTADO");
_cotacodcsy = mostCurrent._resptsy.GetInt("COTACOD");
_sexomsy = mostCurrent._resptsy.GetInt("SEXOM");
_sexofsy = mostCurrent._resptsy.GetInt("SEXOF");
_idadef1sy = mostCurrent._resptsy.GetInt("IDADEF1");
_idadef2sy = mostCurrent._resptsy.GetInt("IDADEF2");
_idadef3sy = mostCurrent._resptsy.GetInt("IDADEF3");
_idadef4sy = mostCurrent._resptsy.GetInt("IDADEF4");
_idadef5sy = mostCurrent._resptsy.GetInt("IDADEF5");
_classesy = mostCurrent._resptsy.GetInt("CLASSE");
_clasa1sy = mostCurrent._resptsy.GetInt("CLASA1");
_clasa2sy = mostCurrent._resptsy.GetInt("CLASA2");
_clasb1sy = mostCurrent._resptsy.GetInt("CLASB1");
_clasb2sy = mostCurrent._resptsy.GetInt("CLASB2");
_clasc1sy = mostCurrent._resptsy.GetInt("CLASC1");
_clasc2sy = mostCurrent._resptsy.GetInt("CLASC2");
_clasdsy = mostCurrent._resptsy.GetInt("CLASD");
_clasesy = mostCurrent._resptsy.GetInt("CLASE");
_grau1sy = mostCurrent._resptsy.GetInt("GRAU1");
_grau2sy = mostCurrent._resptsy.GetInt("GRAU2");
_grau3sy = mostCurrent._resptsy.GetInt("GRAU3");
_grau4sy = mostCurrent._resptsy.GetInt("GRAU4");
_grau5sy = mostCurrent._resptsy.GetInt("GRAU5");
mostCurrent._gpscsy = mostCurrent._resptsy.GetString("GPS");
// Interviews already present on the server are marked with 9 and sent as updates.
_exportasy = (int) (0);
{
final int step74 = 1;
final int limit74 = (int) (mostCurrent._main._ls.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit74 ;_i2 = _i2 + step74 ) {
// Linear scan of main._ls for each row, so the work grows with local rows times server codes.
if ((mostCurrent._entcodsy).equals(BA.ObjectToString(mostCurrent._main._ls.Get(_i2)))) { 
_exportasy = (int) (9);
 };
 }
};
// Percent done from the row index: index 1 of 4 rows gives (2 / 4) * 100 = 50.
mostCurrent._pb.setProgress((int) ((((_i+1)/(double)mostCurrent._resptsy.getRowCount())*100)));
// Lets the progress bar redraw while this loop runs on the UI thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
// An interview gets a slot if it is not on the server, or always when the saved tkid was 1.
// Example: local A, B, C and server B; saved tkid 3 gives slots A and C (rgw 2); saved tkid 1
// gives A insert, B update, C insert (rgw 3).
if (_exportasy==0 || _prevtkid==1) { 
mostCurrent._rgw = (int) (mostCurrent._rgw+1);
// The first column is written as the literal 1 rather than the row's PESCOD; text values go
// through _sqltext.
mostCurrent._tresp[mostCurrent._rgw] = "INSERT INTO Respostas VALUES ("+BA.NumberToString(1)+", '"+_sqltext(mostCurrent._entcodsy)+"', "+BA.NumberToString(_pesqnrsy)+", "+BA.NumberToString(_codpalmsy)+", '"+_sqltext(mostCurrent._entdatasy)+"', '"+_sqltext(mostCurrent._enthorainisy)+"', '"+_sqltext(mostCurrent._enthorafimsy)+"',"+BA.NumberToString(_exportasy)+", "+BA.NumberToString(_cotacodcsy)+", "+BA.NumberToString(_sexomsy)+", "+BA.NumberToString(_sexofsy)+", "+BA.NumberToString(_idadef1sy)+", "+BA.NumberToString(_idadef2sy)+", "+BA.NumberToString(_idadef3sy)+", "+BA.NumberToString(_idadef4sy)+", "+BA.NumberToString(_idadef5sy)+", "+BA.NumberToString(_classesy)+", "+BA.NumberToString(_clasa1sy)+", "+BA.NumberToString(_clasa2sy)+", "+BA.NumberToString(_clasb1sy)+", "+BA.NumberToString(_clasb2sy)+", "+BA.NumberToString(_clasc1sy)+", "+BA.NumberToString(_clasc2sy)+", "+BA.NumberToString(_clasdsy)+", "+BA.NumberToString(_clasesy)+", "+BA.NumberToString(_grau1sy)+", "+BA.NumberToString(_grau2sy)+", "+BA.NumberToString(_grau3sy)+", "+BA.NumberToString(_grau4sy)+", "+BA.NumberToString(_grau5sy)+", '"+_sqltext(mostCurrent._gpscsy)+"');";
if (_exportasy!=0) { 
// For an interview found on the server, the INSERT just built is replaced by an UPDATE that sets
// EXPORTADO to 1 and matches on the row's PESCOD and ENTCOD.
mostCurrent._tresp[mostCurrent._rgw] = "UPDATE Respostas SET EXPORTADO = "+BA.NumberToString(1)+", COTACOD = "+BA.NumberToString(_cotacodcsy)+", SEXOM = "+BA.NumberToString(_sexomsy)+", SEXOF = "+BA.NumberToString(_sexofsy)+", IDADEF1 = "+BA.NumberToString(_idadef1sy)+", IDADEF2 = "+BA.NumberToString(_idadef2sy)+", IDADEF3 = "+BA.NumberToString(_idadef3sy)+", IDADEF4 = "+BA.NumberToString(_idadef4sy)+", IDADEF5 = "+BA.NumberToString(_idadef5sy)+", CLASSE = "+BA.NumberToString(_classesy)+", CLASA1 = "+BA.NumberToString(_clasa1sy)+", CLASA2 = "+BA.NumberToString(_clasa2sy)+", CLASB1 = "+BA.NumberToString(_clasb1sy)+", CLASB2 = "+BA.NumberToString(_clasb2sy)+", CLASC1 = "+BA.NumberToString(_clasc1sy)+", CLASC2 = "+BA.NumberToString(_clasc2sy)+", CLASD = "+BA.NumberToString(_clasdsy)+", CLASE = "+BA.NumberToString(_clasesy)+", GRAU1 = "+BA.NumberToString(_grau1sy)+", GRAU2 = "+BA.NumberToString(_grau2sy)+", GRAU3 = "+BA.NumberToString(_grau3sy)+", GRAU4 = "+BA.NumberToString(_grau4sy)+", GRAU5 = "+BA.NumberToString(_grau5sy)+" WHERE PESCOD = "+BA.NumberToString(_pescodsy)+" AND ENTCOD = '"+_sqltext(mostCurrent._entcodsy)+"';";
};
mostCurrent._main._oper = (int) (1);
// Counts every interview that got a slot; the completion toast reports this number.
_ctrsycsy = (int) (_ctrsycsy+1);
// Fetches this interview's answer rows, with ENTCOD bound as a parameter and PESCOD fixed at 1.
mostCurrent._respcsy.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery2("SELECT PESCOD, ENTCOD, PERCOD, TEXTO, VALOR, DATA FROM RespostasC WHERE PESCOD = "+BA.NumberToString(1)+" AND ENTCOD = ?",new String[]{BA.ObjectToString(mostCurrent._resptsy.GetString("ENTCOD"))})));
{
final int step113 = 1;
final int limit113 = (int) (mostCurrent._respcsy.getRowCount()-1);
_i3 = (int) (0) ;
for (;_i3 <= limit113 ;_i3 = _i3 + step113 ) {
mostCurrent._respcsy.setPosition(_i3);
mostCurrent._main._sqlcs = mostCurrent._respcsy.GetString("TEXTO");
// An empty TEXTO is sent as a single space.
if ((mostCurrent._main._sqlcs).equals("")) { 
mostCurrent._main._sqlcs = " ";};
// Quotes would break the generated SQL, so they are replaced by '|'.
mostCurrent._main._sqlx = "";
{
final int step120 = 1;
final int limit120 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._sqlcs));
_ch = (int) (1) ;
for (;_ch <= limit120 ;_ch = _ch + step120 ) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._sqlcs,_ch,(int) (1))).equals("'") || (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._sqlcs,_ch,(int) (1))).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))))) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"|";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._sqlcs,_ch,(int) (1));
 };
 }
};
// Answer statements are appended to the same slot as their interview's statement, so parent and
// child rows always travel together in one batch.
if (_exportasy==9) { 
mostCurrent._tresp[mostCurrent._rgw] = mostCurrent._tresp[mostCurrent._rgw]+"UPDATE RespostasC SET TEXTO = '"+mostCurrent._main._sqlx+"', VALOR = "+BA.NumberToString(mostCurrent._respcsy.GetDouble("VALOR"))+", DATA = '"+_sqltext(mostCurrent._respcsy.GetString("DATA"))+"' WHERE PESCOD = "+BA.NumberToString(1)+" AND ENTCOD = '"+_sqltext(mostCurrent._entcodsy)+"' AND PERCOD = "+BA.NumberToString(mostCurrent._respcsy.GetInt("PERCOD"))+";";
 }else {
// TEXTO is inserted from _sqlx without _sqltext because its quotes have already been replaced.
mostCurrent._tresp[mostCurrent._rgw] = mostCurrent._tresp[mostCurrent._rgw]+"INSERT INTO RespostasC VALUES ("+BA.NumberToString(1)+", '"+_sqltext(mostCurrent._respcsy.GetString("ENTCOD"))+"', "+BA.NumberToString(mostCurrent._respcsy.GetInt("PERCOD"))+", '"+mostCurrent._main._sqlx+"', "+BA.NumberToString(mostCurrent._respcsy.GetDouble("VALOR"))+", '"+_sqltext(mostCurrent._respcsy.GetString("DATA"))+"');";
 };
 }
};
 };
 }
};
_ends = anywheresoftware.b4a.keywords.Common.True;
_sqlrp = "";
{
final int step135 = 1;
// Joins slots 1 through _rgw in order; with _rgw 0 the loop does not run and _sqlrp stays empty.
final int limit135 = mostCurrent._rgw;
_i = (int) (1) ;
for (;_i <= limit135 ;_i = _i + step135 ) {
_sqlrp = _sqlrp+mostCurrent._tresp[_i];
 }
};
// An empty script is not sent; this happens when every interview was skipped, yet the toast and
// local updates below still run.
if ((_sqlrp).equals("") == false) { 
// The "BEGIN;" set before the loop was cleared with _sqlrp; the COMMIT needs it.
_sqlrp = ("PRAGMA auto_vacuum = 0;")+"BEGIN;"+_sqlrp+("COMMIT;");
// The post is asynchronous; the code below runs before any reply arrives.
_executeremotequery(_sqlrp,mostCurrent._main._tkid);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
_sqlrp = "xxxxxxxxxx";
mostCurrent._sqlrc = "";
_sqlrp = "";
// Shown right after the request is queued, reporting _ctrsycsy.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronização Completada! "+BA.NumberToString(_ctrsycsy)+" Questionários"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._sql1.BeginTransaction();
// Every local interview is marked exported, including any that were skipped because they were
// already on the server.
mostCurrent._sql1.ExecNonQuery("UPDATE Respostas SET EXPORTADO = 1");
mostCurrent._sql1.TransactionSuccessful();
mostCurrent._sql1.EndTransaction();
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("ddMMyyyy");
_today = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(_now)));
// No WHERE clause, so every Parametros row gets the value; main._parimpautovlr keeps the same
// value in memory.
mostCurrent._sql1.ExecNonQuery("UPDATE Parametros SET PARIMPAUTOVLR = "+BA.NumberToString(_today));
mostCurrent._sql1.BeginTransaction();
mostCurrent._sql1.EndTransaction();
mostCurrent._main._parimpautovlr = _today;
// Closes the activity right after queuing the request.
mostCurrent._activity.Finish();
 }else {
// With no local interviews, nothing is sent and both buttons stay disabled.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Banco de Dados Vazio!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
