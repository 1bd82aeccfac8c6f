/*
 * Drives a phone-survey contact screen. It downloads the contacts for main.pesqznr into the local
 * SQLite table Tlmk, shows one row at a time, dials that row's numbers and records status codes
 * chosen in four spinners. activity_create clears Tlmk and posts two HTTP jobs: job 10 fetches the
 * rows and job 20 fetches the text shown in abertura. rp_ResponseSuccess inserts the rows, opens
 * the cursor and shows row 0. The navigation handlers move the index ldb inside 0..rdb-1 and call
 * gravadb to save the row on screen, locally and as job 30, before lerdb loads another. All
 * handlers are static and share static fields, reaching the views through mostCurrent, so they
 * only work while an instance is current.
 */
package ixtenix.android;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is kept alive: a new onCreate finishes the paused previous one. All per-screen
 * setup waits until the first layout pass has given the root view a size; then the activity BA is
 * built and the create and resume events are raised.
 */
public class tlmkview extends Activity implements B4AActivity{
	/**
	 * Points to the instance that events act on. onCreate and onResume set it and onPause clears
	 * it to null, so every static handler below that dereferences it assumes an instance is in the
	 * foreground.
	 */
	public static tlmkview mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Until then the poll keeps
	 * re-posting itself; once it is true, later runs of the poll return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout has raised activity_create. It decides whether
	 * processBA is built in onCreate, and it is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances. It is also the
	 * object every handler uses to raise events and run hooks.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so two instances do not stay alive at once; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress. Null means it has not been looked up yet;
     * onKeyUpSubExist caches activity_keyup in the same way.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared connection to the Tlmk database. It is opened lazily in activity_create and then used by
 * gravadb, lerdb and rp_ResponseSuccess.
 */
public static SQL _sql1 = null;
public static SQL _sql2 = null;
public static int _sitpsq = 0;
public static int _pescodw = 0;
public static String _entcodw = "";
public static String _query = "";
/**
 * Cleared by rp_ResponseError and set again by rp_ResponseSuccess. While it is false,
 * activity_resume leaves the screen through ExitB_click.
 */
public static boolean _ok = false;
public static boolean _okt = false;
/**
 * Text for the abertura label, filled from the job 20 response and re-applied on create, on resume
 * and on click.
 */
public static String _abt = "";
public anywheresoftware.b4a.objects.ButtonWrapper _exitb = null;
/**
 * Set to true once job 10 rows have been inserted. After that, a later job 10 response neither
 * inserts rows again nor reopens the cursor.
 */
public static boolean _bd = false;
public anywheresoftware.b4a.objects.LabelWrapper _fone1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _fone2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _fone3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _fone4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _nome = null;
public anywheresoftware.b4a.objects.LabelWrapper _abertura = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nomee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnome = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblentrev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _iniciar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _inicio = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _volta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _avanca = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _final = null;
/**
 * Both arrays hold 20 strings filled with "" in _globals; activity_create makes _tpent refer to
 * the same array as _tpextr.
 */
public static String[] _tpextr = null;
public static String[] _tpent = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public anywheresoftware.b4a.phone.Phone.PhoneCalls _p = null;
public anywheresoftware.b4a.objects.IntentWrapper _it = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
/**
 * Scratch integer reused for status codes, string lengths and loop limits. No value survives
 * between handlers.
 */
public static int _proc = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _desligar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _fone1sit = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _fone2sit = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _entrevista = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _extrato = null;
public anywheresoftware.b4a.objects.EditTextWrapper _obsv = null;
public anywheresoftware.b4a.sql.SQL _sqlt = null;
/**
 * Scratch string reused for SQL text, parsed server data and message text, so its value only
 * matters within the method that last set it.
 */
public static String _recsql = "";
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _loccod = null;
/**
 * _ldb is the index of the row on screen and _rdb the number of rows in the cursor. Valid rows are
 * 0..rdb-1, and ldb is -1 before any data has arrived.
 */
public static int _ldb = 0;
public static int _rdb = 0;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan2 = null;
public anywheresoftware.b4a.http.HttpClientWrapper _rp = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * These hold spinner positions: sita for entrevista, fons1 for fone1sit and fons2 for fone2sit.
 * gravadb writes them as SITUACAO, SFONE1 and SFONE2.
 */
public static int _sita = 0;
public static int _fons1 = 0;
public static int _fons2 = 0;
/**
 * COD of the row on screen, set by lerdb and used in the WHERE clause of gravadb's UPDATE.
 */
public static String _code = "";
public static String _recd = "";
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

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// The first instance builds the process-wide BA, loads the sub table for this class
			// and sets the device scale used by layouts.
			processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.tlmkview");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            
BALayout.setDeviceScale(deviceScale);
        
		}
        else if (previousOne != null) {
			// The reference may already be cleared, or may point to this same object, so both
			// cases are skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tlmkview).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
mostCurrent = this;
// Clears the old activity BA reference until afterFirstLayout installs the new one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so the poll below runs for this instance, even if an earlier instance
		// already finished its layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here, 5 ms later, only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a width. It then fixes the layout params to
	 * the measured height and width and continues creation on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the work is already done, or when the instance was paused before its
			// layout completed.
			if (afterFirstLayout || mostCurrent == null)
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
	/**
	 * Order matters: the BA and ActivityWrapper must exist before the globals run, and the globals
	 * must run before activity_create, which loads the layout into the wrappers that the globals
	 * created.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.tlmkview");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// In shell mode the create event also hands over the BAs, the wrapper and the density.
			processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.tlmkview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised through main's method, found by reflection in
        // initializeProcessGlobals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (tlmkview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so only the first instance in the process
		// sees FirstTime true.
		isFirst = false;
		// activity_create can lead to this instance being replaced, so resume is raised only while
		// it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tlmkview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection and only on SDK 11 or later, so the menu is rebuilt after
				// create has added its items.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Menu items are collected lazily and only turned into real menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // receive the click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        }
            // When a hook handles the call, the default items are not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
        
		// Returning false tells Android to show no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        // Items marked addToBar are shown in the action bar if there is room;
				        // setShowAsAction is called by reflection for SDK 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased, the form in which subs are looked up, e.g.
            // "activity_keypress".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
            
		}
        return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action bar home button is handled here; other items use their own click
        // listeners.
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
       // The event is raised only if the matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises "<eventName>_click" with the item title as sender. Returning true marks the
			// click as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return tlmkview.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later, Back is posted to the handler and consumed at once, and
			// activity_keypress runs on the next message.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled synchronously, so a false result can fall through to the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
			// A true or null result consumes the key. A false result for Back finishes the
			// activity, and false for other keys returns false so Android handles them.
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
			// Same rule as activity_keypress: true or null consumes the key; false passes it on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // When the activity is paused before its first layout finished, no create or pause event
        // has been raised and none is sent here.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (tlmkview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing, so it is true when the activity is finishing and false when
        // it is only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops posted layout and resume work from touching this instance
        // after pause.
        mostCurrent = null;
        // An instance kept alive only by the system is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so the destroyed instance is not finished again by the next
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // If the activity BA exists, the resume event is posted so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep it in memory. If another
     * instance became current or this one paused, the event is dropped.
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
            BA.LogInfo("** Activity (tlmkview) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to the BA first, which passes them on, and then to any hook with the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, which creates new view wrappers and resets per-instance fields
		// for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, with the name and a boolean that is true only
            // for PERMISSION_GRANTED; e.g. two permissions raise two events.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	public static void initializeProcessGlobals() {
		try {
		        // Failures of the reflective call are rethrown unchecked, so a missing main class
		        // stops creation.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Restores the abertura text to the value received from job 20.
 */
public static String  _abertura_click() throws Exception{
 //BA.debugLine="Sub abertura_click";
 //BA.debugLine="abertura.Text = abt";
mostCurrent._abertura.setText(BA.ObjectToCharSequence(_abt));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears Tlmk, resets navigation state and posts the row query (job 10) and the abertura query
 * (job 20). It then picks a layout from main.escala (6 gives "TlmkView", 2 gives "TlmkView2",
 * anything else "TlmkView1") and fills the four status spinners. Each spinner gets the same 12
 * entries in the same order, so a position is the stored code: 0 is blank, 1 is "Realizada", 11 is
 * "Interrompida".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _pesqns = "";
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Opens IxteNix/Pesquisa.db under the external root, creating it if needed, only when the shared
// connection is not yet open.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="SQL1.BeginTransaction";
_sql1.BeginTransaction();
 //BA.debugLine="Try";
try { //BA.debugLine="sql1.ExecNonQuery(\"DELETE FROM Tlmk\")";
// The delete runs in a transaction; if it fails, a message is shown and EndTransaction still runs
// without the success mark.
_sql1.ExecNonQuery("DELETE FROM Tlmk");
 //BA.debugLine="SQL1.TransactionSuccessful";
_sql1.TransactionSuccessful();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); //BA.debugLine="Msgbox(LastException.Message, \"Apagar dados Tlmk";
// The message box shows the exception text from LastException, set by the line above.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Apagar dados Tlmk Erro!"),mostCurrent.activityBA);
 };
 //BA.debugLine="SQL1.EndTransaction";
_sql1.EndTransaction();
 //BA.debugLine="bd = False";
_bd = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="rp.Initialize(\"Rp\")";
mostCurrent._rp.Initialize("Rp");
 //BA.debugLine="ldb = -1";
_ldb = -1;
 //BA.debugLine="proc = 0";
_proc = (int) (0);
 //BA.debugLine="ok = True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="DisableStrictMode";
_disablestrictmode();
 //BA.debugLine="tlmkok = True";
mostCurrent._main._tlmkok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="ok = True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="okt = True";
_okt = anywheresoftware.b4a.keywords.Common.True;
// The survey number is turned into text once and used both in the job 10 WHERE clause and in the
// title.
_pesqns = BA.NumberToString(mostCurrent._main._pesqznr);
 //BA.debugLine="query = \"SELECT COD, NOME, FONE1, FONE2, BAIRRO,";
_query = "SELECT COD, NOME, FONE1, FONE2, BAIRRO, CIDADE, UF, PSQD, SITUACAO, SFONE1, SFONE2, REGIAO, ENDERECO, IDADE, SEXO, GI, OBS, PESCOD, ENTCOD FROM Tlmk WHERE PSQD = "+_pesqns+";";
 //BA.debugLine="ExecuteRemoteQuery(query, 10)";
_executeremotequery(_query,(int) (10));
 //BA.debugLine="query = \"Select Abertura FROM Abre\"";
_query = "Select Abertura FROM Abre";
 //BA.debugLine="ExecuteRemoteQuery(query, 20)";
_executeremotequery(_query,(int) (20));
 //BA.debugLine="If ok=False Then";
if (_ok==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="ExitB_click";
_exitb_click();
 }else {
 //BA.debugLine="Phone1.SetScreenOrientation(1)";
mostCurrent._phone1.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// A fresh cursor wrapper for this instance; rp_ResponseSuccess points it at the query result once
// the job 10 rows are in.
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="If escala = 6 Then";
if (mostCurrent._main._escala==6) { 
 //BA.debugLine="Activity.LoadLayout(\"TlmkView\")";
mostCurrent._activity.LoadLayout("TlmkView",mostCurrent.activityBA);
 }else if(mostCurrent._main._escala==2) { 
 //BA.debugLine="Activity.LoadLayout(\"TlmkView2\")";
mostCurrent._activity.LoadLayout("TlmkView2",mostCurrent.activityBA);
 }else {
 //BA.debugLine="Activity.LoadLayout(\"TlmkView1\")";
mostCurrent._activity.LoadLayout("TlmkView1",mostCurrent.activityBA);
 };
 //BA.debugLine="nomee.SingleLine = True";
mostCurrent._nomee.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="abertura.Text = abt";
mostCurrent._abertura.setText(BA.ObjectToCharSequence(_abt));
 //BA.debugLine="abertura.Gravity = Gravity.CENTER";
mostCurrent._abertura.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="cb.Initialize(Colors.White, Common.DipToCurrent(5";
mostCurrent._cb.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLine="abertura.Background = cb";
mostCurrent._abertura.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cb.getObject()));
 //BA.debugLine="desligar.Visible = False";
mostCurrent._desligar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="fone1.Text = \"\"";
mostCurrent._fone1.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="fone1.Gravity = Gravity.CENTER";
mostCurrent._fone1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="fone2.Gravity = Gravity.CENTER";
mostCurrent._fone2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="obsv.Text = \"\"";
mostCurrent._obsv.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="obsv.SingleLine = True";
mostCurrent._obsv.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="extrato.Add(\"\")";
mostCurrent._extrato.Add("");
 //BA.debugLine="extrato.Add(\"Realizada\")";
mostCurrent._extrato.Add("Realizada");
 //BA.debugLine="extrato.Add(\"Agendada\")";
mostCurrent._extrato.Add("Agendada");
 //BA.debugLine="extrato.Add(\"Nº incompleto\")";
mostCurrent._extrato.Add("Nº incompleto");
 //BA.debugLine="extrato.Add(\"Nº ocupado\")";
mostCurrent._extrato.Add("Nº ocupado");
 //BA.debugLine="extrato.Add(\"Nº não atende\")";
mostCurrent._extrato.Add("Nº não atende");
 //BA.debugLine="extrato.Add(\"Nº inexistente/Errado\")";
mostCurrent._extrato.Add("Nº inexistente/Errado");
 //BA.debugLine="extrato.Add(\"Nº bloqueado\")";
mostCurrent._extrato.Add("Nº bloqueado");
 //BA.debugLine="extrato.Add(\"Pessoa inexistente\")";
mostCurrent._extrato.Add("Pessoa inexistente");
 //BA.debugLine="extrato.Add(\"Falecido(a)\")";
mostCurrent._extrato.Add("Falecido(a)");
 //BA.debugLine="extrato.Add(\"Recusada\")";
mostCurrent._extrato.Add("Recusada");
 //BA.debugLine="extrato.Add(\"Interrompida\")";
mostCurrent._extrato.Add("Interrompida");
 //BA.debugLine="extrato.SelectedIndex = 0";
mostCurrent._extrato.setSelectedIndex((int) (0));
 //BA.debugLine="tpent = tpextr";
_tpent = _tpextr;
 //BA.debugLine="entrevista.Add(\"\")";
mostCurrent._entrevista.Add("");
 //BA.debugLine="entrevista.Add(\"Realizada\")";
mostCurrent._entrevista.Add("Realizada");
 //BA.debugLine="entrevista.Add(\"Agendada\")";
mostCurrent._entrevista.Add("Agendada");
 //BA.debugLine="entrevista.Add(\"Nº incompleto\")";
mostCurrent._entrevista.Add("Nº incompleto");
 //BA.debugLine="entrevista.Add(\"Nº ocupado\")";
mostCurrent._entrevista.Add("Nº ocupado");
 //BA.debugLine="entrevista.Add(\"Nº não atende\")";
mostCurrent._entrevista.Add("Nº não atende");
 //BA.debugLine="entrevista.Add(\"Nº inexistente/Errado\")";
mostCurrent._entrevista.Add("Nº inexistente/Errado");
 //BA.debugLine="entrevista.Add(\"Nº bloqueado\")";
mostCurrent._entrevista.Add("Nº bloqueado");
 //BA.debugLine="entrevista.Add(\"Pessoa inexistente\")";
mostCurrent._entrevista.Add("Pessoa inexistente");
 //BA.debugLine="entrevista.Add(\"Falecido(a)\")";
mostCurrent._entrevista.Add("Falecido(a)");
 //BA.debugLine="entrevista.Add(\"Recusada\")";
mostCurrent._entrevista.Add("Recusada");
 //BA.debugLine="entrevista.Add(\"Interrompida\")";
mostCurrent._entrevista.Add("Interrompida");
 //BA.debugLine="entrevista.SelectedIndex = 0";
mostCurrent._entrevista.setSelectedIndex((int) (0));
 //BA.debugLine="fone1sit.Add(\"\")";
mostCurrent._fone1sit.Add("");
 //BA.debugLine="fone1sit.Add(\"Realizada\")";
mostCurrent._fone1sit.Add("Realizada");
 //BA.debugLine="fone1sit.Add(\"Agendada\")";
mostCurrent._fone1sit.Add("Agendada");
 //BA.debugLine="fone1sit.Add(\"Nº incompleto\")";
mostCurrent._fone1sit.Add("Nº incompleto");
 //BA.debugLine="fone1sit.Add(\"Nº ocupado\")";
mostCurrent._fone1sit.Add("Nº ocupado");
 //BA.debugLine="fone1sit.Add(\"Nº não atende\")";
mostCurrent._fone1sit.Add("Nº não atende");
 //BA.debugLine="fone1sit.Add(\"Nº inexistente/Errado\")";
mostCurrent._fone1sit.Add("Nº inexistente/Errado");
 //BA.debugLine="fone1sit.Add(\"Nº bloqueado\")";
mostCurrent._fone1sit.Add("Nº bloqueado");
 //BA.debugLine="fone1sit.Add(\"Pessoa inexistente\")";
mostCurrent._fone1sit.Add("Pessoa inexistente");
 //BA.debugLine="fone1sit.Add(\"Falecido(a)\")";
mostCurrent._fone1sit.Add("Falecido(a)");
 //BA.debugLine="fone1sit.Add(\"Recusada\")";
mostCurrent._fone1sit.Add("Recusada");
 //BA.debugLine="fone1sit.Add(\"Interrompida\")";
mostCurrent._fone1sit.Add("Interrompida");
 //BA.debugLine="fone1sit.SelectedIndex = 0";
mostCurrent._fone1sit.setSelectedIndex((int) (0));
 //BA.debugLine="fone2sit.Add(\"\")";
mostCurrent._fone2sit.Add("");
 //BA.debugLine="fone2sit.Add(\"Realizada\")";
mostCurrent._fone2sit.Add("Realizada");
 //BA.debugLine="fone2sit.Add(\"Agendada\")";
mostCurrent._fone2sit.Add("Agendada");
 //BA.debugLine="fone2sit.Add(\"Nº incompleto\")";
mostCurrent._fone2sit.Add("Nº incompleto");
 //BA.debugLine="fone2sit.Add(\"Nº ocupado\")";
mostCurrent._fone2sit.Add("Nº ocupado");
 //BA.debugLine="fone2sit.Add(\"Nº não atende\")";
mostCurrent._fone2sit.Add("Nº não atende");
 //BA.debugLine="fone2sit.Add(\"Nº inexistente/Errado\")";
mostCurrent._fone2sit.Add("Nº inexistente/Errado");
 //BA.debugLine="fone2sit.Add(\"Nº bloqueado\")";
mostCurrent._fone2sit.Add("Nº bloqueado");
 //BA.debugLine="fone2sit.Add(\"Pessoa inexistente\")";
mostCurrent._fone2sit.Add("Pessoa inexistente");
 //BA.debugLine="fone2sit.Add(\"Falecido(a)\")";
mostCurrent._fone2sit.Add("Falecido(a)");
 //BA.debugLine="fone2sit.Add(\"Recusada\")";
mostCurrent._fone2sit.Add("Recusada");
 //BA.debugLine="fone2sit.Add(\"Interrompida\")";
mostCurrent._fone2sit.Add("Interrompida");
 //BA.debugLine="fone2sit.SelectedIndex = 0";
mostCurrent._fone2sit.setSelectedIndex((int) (0));
 //BA.debugLine="iniciar.Visible = False";
mostCurrent._iniciar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="nomee.Hint = \"Se for o mesmo deixe em branco!\"";
mostCurrent._nomee.setHint("Se for o mesmo deixe em branco!");
 //BA.debugLine="abertura.Text = abt";
mostCurrent._abertura.setText(BA.ObjectToCharSequence(_abt));
 //BA.debugLine="Activity.Title = \"(\" & escala & \")Entrevistas CAT";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("("+BA.NumberToString(mostCurrent._main._escala)+")Entrevistas CATI - "+_pesqns));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Nothing is saved on pause; rows are written by gravadb when the user moves or leaves.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Re-applies the abertura text and leaves the screen when the last HTTP job ended in
 * rp_ResponseError.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="abertura.Text = abt";
mostCurrent._abertura.setText(BA.ObjectToCharSequence(_abt));
 //BA.debugLine="If ok = False Then";
if (_ok==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="ExitB_click";
_exitb_click();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves the row on screen and steps forward one row, clamped to the last row. With rdb 5 and ldb
 * 4: ldb becomes 5, equals rdb, is set back to 4, and row 4 is reloaded.
 */
public static String  _avanca_click() throws Exception{
 //BA.debugLine="Sub avanca_click";
 //BA.debugLine="If rdb > 0 Then";
if (_rdb>0) { 
 //BA.debugLine="gravadb";
_gravadb();
 //BA.debugLine="ldb = ldb + 1";
_ldb = (int) (_ldb+1);
 //BA.debugLine="If ldb = rdb Then ldb = rdb - 1";
if (_ldb==_rdb) { 
_ldb = (int) (_rdb-1);};
 //BA.debugLine="If ldb < rdb Then lerdb";
if (_ldb<_rdb) { 
_lerdb();};
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Hangs up by calling endCall through reflection on the telecom system service taken from the
 * activity context. Afterwards the hang-up button is hidden until a number is dialled again.
 */
public static String  _desligar_click() throws Exception{
 //BA.debugLine="Sub desligar_click";
 //BA.debugLine="r.Target = r.GetContext";
mostCurrent._r.Target = (Object)(mostCurrent._r.GetContext(processBA));
 //BA.debugLine="Dim manager As Object";
 //BA.debugLine="Dim internalPhone As  Object";
 //BA.debugLine="internalPhone = r.RunMethod2(\"getSystemService\",";
// ITelephony lost endCall in Android 10; the telecom service's endCall hangs up.
Object _internalphone = mostCurrent._r.RunMethod2("getSystemService","telecom","java.lang.String");
 //BA.debugLine="r.Target = internalPhone";
mostCurrent._r.Target = _internalphone;
 //BA.debugLine="r.RunMethod(\"endCall\")";
mostCurrent._r.RunMethod("endCall");
 //BA.debugLine="desligar.Visible = False";
mostCurrent._desligar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * On SDK above 9, sets a thread policy built with permitAll, so the current thread is no longer
 * restricted by StrictMode.
 */
public static String  _disablestrictmode() throws Exception{
anywheresoftware.b4j.object.JavaObject _build = null;
anywheresoftware.b4j.object.JavaObject _p = null;
anywheresoftware.b4j.object.JavaObject _strictmode = null;
 //BA.debugLine="Sub DisableStrictMode";
 //BA.debugLine="Dim build As JavaObject";
_build = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="build.InitializeStatic(\"android.os.Build.VERSION";
_build.InitializeStatic("android.os.Build.VERSION");
 //BA.debugLine="If build.GetField(\"SDK_INT\") > 9 Then 'disable St";
if (BA.ObjectToNumber(_build.GetField("SDK_INT"))>9) { 
 //BA.debugLine="Dim p  As JavaObject";
_p = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="p.InitializeNewInstance(\"android.os.StrictMode.T";
_p = _p.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="p = p.RunMethodJO(\"permitAll\",Null).RunMethodJO(";
_p = _p.RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="Dim strictmode As JavaObject";
_strictmode = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="strictmode.InitializeStatic(\"android.os.StrictMo";
_strictmode.InitializeStatic("android.os.StrictMode");
 //BA.debugLine="strictmode.RunMethod(\"setThreadPolicy\", Array As";
_strictmode.RunMethod("setThreadPolicy",new Object[]{_p.getObject()});
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stores the chosen position in sita. The iniciar button is relabelled "Iniciar" and shown only
 * for "Realizada"; other choices set the label to "Atualizar" without changing its visibility.
 */
public static String  _entrevista_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub entrevista_itemclick (Position As Int, Value A";
 //BA.debugLine="iniciar.Text = \"Atualizar\"";
mostCurrent._iniciar.setText(BA.ObjectToCharSequence("Atualizar"));
 //BA.debugLine="sita = Position";
_sita = _position;
 //BA.debugLine="If entrevista.SelectedItem = \"Realizada\" Then";
if ((mostCurrent._entrevista.getSelectedItem()).equals("Realizada")) { 
 //BA.debugLine="iniciar.Text = \"Iniciar\"";
mostCurrent._iniciar.setText(BA.ObjectToCharSequence("Iniciar"));
 //BA.debugLine="iniciar.Visible = True";
mostCurrent._iniciar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _executeremotequery(String _query1,int _jobname) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = null;
 //BA.debugLine="Sub ExecuteRemoteQuery (Query1 As String, JobName";
 //BA.debugLine="If mylan2.GetMyIP = \"127.0.0.1\" Then";
if ((mostCurrent._mylan2.GetMyIP()).equals("127.0.0.1")) { 
 //BA.debugLine="ToastMessageShow(\"Internet não conectada!\", Fals";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.False);
// The records in hand are saved locally already: leaving saves none again, so no query is sent.
_rdb = (int) (0);
 //BA.debugLine="ExitB_click";
_exitb_click();
// Returns before the request is built, so nothing is queued for this query.
return "";
 };
 //BA.debugLine="Dim req As HttpRequest";
_req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
 //BA.debugLine="req.InitializePost2(servername & \"SQLiteTlmkR.php\"";
_req.InitializePost2(mostCurrent._main._servername+"SQLiteTlmkR.php",_query1.getBytes("UTF8"));
 //BA.debugLine="rp.Execute(req, JobName)";
mostCurrent._rp.Execute(processBA,_req,_jobname);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves the row on screen when rows exist, clears okt and main.tlmkok to tell main the screen
 * closed, and finishes the activity.
 */
public static String  _exitb_click() throws Exception{
 //BA.debugLine="Sub ExitB_click";
 //BA.debugLine="If rdb > 0 Then gravadb";
if (_rdb>0) { 
_gravadb();};
 //BA.debugLine="okt = False";
_okt = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="main.tlmkok = False";
mostCurrent._main._tlmkok = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets entrevista to the blank entry and hides iniciar. It then shows the "Atualizar" button for
 * every choice except "Realizada".
 */
public static String  _extrato_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub extrato_itemclick (Position As Int, Value As O";
 //BA.debugLine="iniciar.Text = \"Atualizar\"";
mostCurrent._iniciar.setText(BA.ObjectToCharSequence("Atualizar"));
 //BA.debugLine="iniciar.Visible = False";
mostCurrent._iniciar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="entrevista.SelectedIndex = 0";
mostCurrent._entrevista.setSelectedIndex((int) (0));
 //BA.debugLine="If extrato.SelectedItem = \"Realizada\" Then";
if ((mostCurrent._extrato.getSelectedItem()).equals("Realizada")) { 
 } else {
 //BA.debugLine="iniciar.Text = \"Atualizar\"";
mostCurrent._iniciar.setText(BA.ObjectToCharSequence("Atualizar"));
 //BA.debugLine="iniciar.Visible = True";
mostCurrent._iniciar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves the row on screen and jumps to the last row. With rdb 0, ldb becomes -1 and nothing is
 * loaded.
 */
public static String  _final_click() throws Exception{
 //BA.debugLine="Sub final_click";
 //BA.debugLine="If rdb > 0 Then gravadb";
if (_rdb>0) { 
_gravadb();};
 //BA.debugLine="ldb = rdb - 1";
_ldb = (int) (_rdb-1);
 //BA.debugLine="If ldb > -1 Then lerdb";
if (_ldb>-1) { 
_lerdb();};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Dials fone1 through the PhoneCalls intent only when it is not empty. The hang-up button is shown
 * and focus moves to nomee, where a new name can be typed.
 */
public static String  _fone1_click() throws Exception{
 //BA.debugLine="Sub fone1_click";
 //BA.debugLine="If fone1.Text <> \"\" Then";
if ((mostCurrent._fone1.getText()).equals("") == false) { 
 //BA.debugLine="desligar.Visible = True";
mostCurrent._desligar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="StartActivity(p.Call(fone1.Text))";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.Call(mostCurrent._fone1.getText())));
 //BA.debugLine="nomee.RequestFocus";
mostCurrent._nomee.RequestFocus();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The position is kept in fons1 and saved as SFONE1 by gravadb.
 */
public static String  _fone1sit_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub fone1sit_itemclick (Position As Int, Value As";
 //BA.debugLine="fons1 = Position";
_fons1 = _position;
 //BA.debugLine="End Sub";
return "";
}
/**
 * An empty fone2 disables its status spinner. Otherwise the spinner is enabled and the number is
 * dialled as in fone1_click.
 */
public static String  _fone2_click() throws Exception{
 //BA.debugLine="Sub fone2_click";
 //BA.debugLine="If fone2.Text = \"\" Then";
if ((mostCurrent._fone2.getText()).equals("")) { 
 //BA.debugLine="fone2sit.Enabled = False";
mostCurrent._fone2sit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="fone2sit.Enabled = True";
mostCurrent._fone2sit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="desligar.Visible = True";
mostCurrent._desligar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="StartActivity(p.Call(fone2.Text))";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._p.Call(mostCurrent._fone2.getText())));
 //BA.debugLine="nomee.RequestFocus";
mostCurrent._nomee.RequestFocus();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The position is kept in fons2 and saved as SFONE2 by gravadb.
 */
public static String  _fone2sit_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub fone2sit_itemclick (Position As Int, Value As";
 //BA.debugLine="fons2 = Position";
_fons2 = _position;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs for every new instance before activity_create: creates new wrappers for the views and
 * helpers, and resets the per-instance fields to zero or empty.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Private exitb, fone1, fone2, fone3, fone4, nome, a";
mostCurrent._exitb = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private bd As Boolean";
_bd = false;
mostCurrent._fone1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fone2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fone3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fone4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nome = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abertura = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private nomee, lblnome, lblentrev As Label";
mostCurrent._nomee = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblnome = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblentrev = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iniciar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._inicio = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._volta = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._avanca = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._final = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private tpextr(20), tpent(20) As String";
mostCurrent._tpextr = new String[(int) (20)];
// Filling with "" leaves no null element in either array.
java.util.Arrays.fill(mostCurrent._tpextr,"");
mostCurrent._tpent = new String[(int) (20)];
java.util.Arrays.fill(mostCurrent._tpent,"");
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._pe = new anywheresoftware.b4a.phone.PhoneEvents();
 //BA.debugLine="Private p As PhoneCalls";
mostCurrent._p = new anywheresoftware.b4a.phone.Phone.PhoneCalls();
 //BA.debugLine="Private it As Intent";
mostCurrent._it = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="Dim r As Reflector";
mostCurrent._r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="Dim desligar As Button";
mostCurrent._desligar = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim fone1sit, fone2sit, entrevista, extrato As Spi";
mostCurrent._fone1sit = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._fone2sit = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._entrevista = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._extrato = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Private obsv As EditText";
mostCurrent._obsv = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private sqlt As SQL";
mostCurrent._sqlt = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLine="Dim cb As ColorDrawable";
mostCurrent._cb = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="Dim loccod As EditText";
mostCurrent._loccod = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private mylan2 As ServerSocket";
mostCurrent._mylan2 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
 //BA.debugLine="Private rp As HttpClient";
mostCurrent._rp = new anywheresoftware.b4a.http.HttpClientWrapper();
 //BA.debugLine="Dim proc As Int";
_proc = 0;
 //BA.debugLine="Private recsql As String";
_recsql = "";
 //BA.debugLine="Private cursor As Cursor";
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Dim ldb, rdb As Int";
_ldb = 0;
_rdb = 0;
 //BA.debugLine="Dim sita, fons1, fons2 As Int";
_sita = 0;
_fons1 = 0;
_fons2 = 0;
 //BA.debugLine="Private code As String";
mostCurrent._code = "";
 //BA.debugLine="Private recd As String";
mostCurrent._recd = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Writes the row on screen to Tlmk and then sends the same UPDATE to the server as job 30. A typed
 * name in nomee replaces the shown name first. A "Realizada" status (sita 1) with no ENTCOD is
 * saved as 0. A 20-character ENTCOD with sita 1 forces both phone statuses to 1.
 */
public static String  _gravadb() throws Exception{
 //BA.debugLine="Sub gravadb";
 //BA.debugLine="If nomee.Text <> \"\" Then nome.Text = nomee.Text";
if ((mostCurrent._nomee.getText()).equals("") == false) { 
mostCurrent._nome.setText(BA.ObjectToCharSequence(mostCurrent._nomee.getText()));};
// The new name is for this contact alone.
mostCurrent._nomee.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="If entcodw = \"\"  And sita = 1 Then sita = 0";
if ((_entcodw).equals("") && _sita==1) { 
// Example: entcodw "" and sita 1 give SITUACAO '0'.
_sita = (int) (0);};
 //BA.debugLine="If sita = 1 And entcodw.Length = 20 Then";
if (_sita==1 && _entcodw.length()==20) { 
 //BA.debugLine="fons1 = 1";
_fons1 = (int) (1);
 //BA.debugLine="fons2 = 1";
_fons2 = (int) (1);
 };
 // Single quotes in the values are doubled so they stay inside the SQL string literals
_recsql = "UPDATE Tlmk SET NOME = '"+mostCurrent._nome.getText().replace("'","''")+"', SITUACAO = '"+BA.NumberToString(_sita)+"', SFONE1 = '"+BA.NumberToString(_fons1)+"', SFONE2 = '"+BA.NumberToString(_fons2)+"', Obs = '"+mostCurrent._obsv.getText().replace("'","''")+"', ENTCOD = '"+_entcodw.replace("'","''")+"' WHERE COD = '"+mostCurrent._code.replace("'","''")+"';";
 //BA.debugLine="SQL1.BeginTransaction";
_sql1.BeginTransaction();
 //BA.debugLine="Try";
try { //BA.debugLine="sql1.ExecNonQuery(recsql)";
// The local update is committed only if it succeeds. On failure a message is shown, but the remote
// query below is still sent with the same text.
_sql1.ExecNonQuery(_recsql);
 //BA.debugLine="SQL1.TransactionSuccessful";
_sql1.TransactionSuccessful();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16); //BA.debugLine="Msgbox(LastException.Message, \"Dados Tlmk Erro!";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Dados Tlmk Erro!"),mostCurrent.activityBA);
 };
 //BA.debugLine="SQL1.EndTransaction";
_sql1.EndTransaction();
 //BA.debugLine="ExecuteRemoteQuery(recsql, 30)";
_executeremotequery(_recsql,(int) (30));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the response text in a long toast.
 */
public static String  _hc_responseerror(String _response,int _statuscode,int _jobname) throws Exception{
 //BA.debugLine="Sub hc_ResponseError (response As String, statuscod";
 //BA.debugLine="ToastMessageShow(\"Erro:1 downloading file: \" & re";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro:1 downloading file: "+_response),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _jobname) throws Exception{
 //BA.debugLine="Sub hc_ResponseSuccess (Response As HttpResponse,";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets main.editar and passes the interview code through main.entcod_g when the row already has
 * ENTCOD. For a "Realizada" entry it starts the Entrevistar activity and saves the row.
 */
public static String  _iniciar_click() throws Exception{
 //BA.debugLine="Sub iniciar_click";
 //BA.debugLine="main.editar = False";
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="If entcodw <> \"\" Then";
if ((_entcodw).equals("") == false) { 
 //BA.debugLine="main.editar = True";
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="main.entcod_g = entcodw";
mostCurrent._main._entcod_g = _entcodw;
 //BA.debugLine="pescodw = 1";
_pescodw = (int) (1);
 };
 //BA.debugLine="If entrevista.SelectedItem = \"Realizada\" Then";
if ((mostCurrent._entrevista.getSelectedItem()).equals("Realizada")) { 
 //BA.debugLine="StartActivity(\"Entrevistar\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Entrevistar"));
 //BA.debugLine="gravadb";
_gravadb();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Jumps to row 0, saving the row on screen first when rows exist.
 */
public static String  _inicio_click() throws Exception{
 //BA.debugLine="Sub inicio_click";
 //BA.debugLine="ldb = 0";
_ldb = (int) (0);
 //BA.debugLine="If rdb > 0 Then gravadb";
if (_rdb>0) { 
_gravadb();};
 //BA.debugLine="lerdb";
_lerdb();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Loads row ldb. It reads COD from the shared cursor, requeries Tlmk by that COD for the full
 * record and fills the labels, the spinners and main's demographic fields. Status codes map
 * straight to spinner positions; e.g. SFONE1 "4" selects "Nº ocupado". An ENTCOD of length 20
 * forces the entrevista status to 1. ldb must be in 0..rdb-1.
 */
public static String  _lerdb() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor4 = null;
 //BA.debugLine="Sub lerdb";
 //BA.debugLine="iniciar.Visible = False";
mostCurrent._iniciar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="cursor.Position = ldb";
mostCurrent._cursor.setPosition(_ldb);
 //BA.debugLine="loccod.Text = cursor.GetString(\"COD\")";
mostCurrent._loccod.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("COD")));
 //BA.debugLine="Dim cursor4 As Cursor";
_cursor4 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="cursor4 = SQL1.ExecQuery(\"SELECT COD, NOME, FONE1";
_cursor4.setObject(_sql1.ExecQuery2("SELECT COD, NOME, FONE1, FONE2, SITUACAO, SFONE1, SFONE2, Obs, ENTCOD, SEXO, IDADE, BAIRRO, CIDADE, UF, GI from Tlmk WHERE COD = ?",new String[]{mostCurrent._loccod.getText()}));
 //BA.debugLine="cursor4.Position = 0";
_cursor4.setPosition((int) (0));
 //BA.debugLine="code = cursor4.GetString(\"COD\")";
mostCurrent._code = _cursor4.GetString("COD");
 //BA.debugLine="fone1.Text = cursor4.GetString(\"FONE1\")";
mostCurrent._fone1.setText(BA.ObjectToCharSequence(_cursor4.GetString("FONE1")));
 //BA.debugLine="fone2.Text = cursor4.GetString(\"FONE2\")";
mostCurrent._fone2.setText(BA.ObjectToCharSequence(_cursor4.GetString("FONE2")));
 //BA.debugLine="nome.Text = cursor4.GetString(\"NOME\")";
mostCurrent._nome.setText(BA.ObjectToCharSequence(_cursor4.GetString("NOME")));
 //BA.debugLine="obsv.Text = cursor4.GetString(\"Obs\")";
mostCurrent._obsv.setText(BA.ObjectToCharSequence(_cursor4.GetString("Obs")));
 //BA.debugLine="entcodw = cursor4.GetString(\"ENTCOD\")";
_entcodw = _cursor4.GetString("ENTCOD");
 //BA.debugLine="extrato.SelectedIndex = 0";
mostCurrent._extrato.setSelectedIndex((int) (0));
 //BA.debugLine="recd = cursor4.GetString(\"SEXO\")";
mostCurrent._recd = _cursor4.GetString("SEXO");
 //BA.debugLine="main.sexot = s.Val(recd)";
mostCurrent._main._sexot = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._recd));
 //BA.debugLine="If main.sexot < 1 Or main.sexot > 2 Then main.sex";
if (mostCurrent._main._sexot<1 || mostCurrent._main._sexot>2) { 
// Only 1 and 2 are kept; any other value, e.g. 3, becomes 0.
mostCurrent._main._sexot = (int) (0);};
 //BA.debugLine="recd = cursor4.GetString(\"IDADE\")";
mostCurrent._recd = _cursor4.GetString("IDADE");
 //BA.debugLine="main.idadet = s.val(recd)";
mostCurrent._main._idadet = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._recd));
 //BA.debugLine="If main.idadet < 1 Then main.idadet = 0";
if (mostCurrent._main._idadet<1) { 
// Ages below 1 are stored as 0, which nome_click then shows as is.
mostCurrent._main._idadet = (int) (0);};
 //BA.debugLine="recd = cursor4.GetString(\"GI\")";
mostCurrent._recd = _cursor4.GetString("GI");
 //BA.debugLine="main.git = s.Val(recd)";
mostCurrent._main._git = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._recd));
 //BA.debugLine="If main.git < 1 Then main.git = 0";
if (mostCurrent._main._git<1) { 
mostCurrent._main._git = (int) (0);};
 //BA.debugLine="main.bairt = cursor4.GetString(\"BAIRRO\")";
mostCurrent._main._bairt = _cursor4.GetString("BAIRRO");
 //BA.debugLine="main.cidt = cursor4.GetString(\"CIDADE\")";
mostCurrent._main._cidt = _cursor4.GetString("CIDADE");
 //BA.debugLine="main.uft = cursor4.GetString(\"UF\")";
mostCurrent._main._uft = _cursor4.GetString("UF");
 //BA.debugLine="recsql = cursor4.GetString(\"SFONE1\")";
_recsql = _cursor4.GetString("SFONE1");
 //BA.debugLine="If recsql = \"\" Then recsql = \"0\"";
if ((_recsql).equals("")) { 
// A blank status reads as 0, the blank spinner entry.
_recsql = "0";};
 //BA.debugLine="proc = s.Val(recsql)";
_proc = (int) (mostCurrent._s._val(mostCurrent.activityBA,_recsql));
 //BA.debugLine="fons1 = proc";
_fons1 = _proc;
 //BA.debugLine="fone1sit.SelectedIndex = proc";
mostCurrent._fone1sit.setSelectedIndex(_proc);
 //BA.debugLine="recsql = cursor4.GetString(\"SFONE2\") 'Situacao D";
_recsql = _cursor4.GetString("SFONE2");
 //BA.debugLine="If recsql = \"\" Then recsql = \"0\"";
if ((_recsql).equals("")) { 
_recsql = "0";};
 //BA.debugLine="proc = s.Val(recsql)";
_proc = (int) (mostCurrent._s._val(mostCurrent.activityBA,_recsql));
 //BA.debugLine="fons2 = proc";
_fons2 = _proc;
 //BA.debugLine="fone2sit.SelectedIndex = proc";
mostCurrent._fone2sit.setSelectedIndex(_proc);
 //BA.debugLine="recsql = s.Val(cursor4.GetString(\"SITUACAO\"))";
_recsql = BA.NumberToString(mostCurrent._s._val(mostCurrent.activityBA,_cursor4.GetString("SITUACAO")));
 //BA.debugLine="If recsql = \"\" Then recsql = \"0\"";
if ((_recsql).equals("")) { 
// SITUACAO goes through s._val twice: once from the column text and once from the text of that
// number.
_recsql = "0";};
 //BA.debugLine="proc = s.Val(recsql)";
_proc = (int) (mostCurrent._s._val(mostCurrent.activityBA,_recsql));
 //BA.debugLine="If entcodw.Length = 20 Then proc=1";
if (_entcodw.length()==20) { 
// A 20-character ENTCOD marks the row as "Realizada" whatever SITUACAO holds.
_proc = (int) (1);};
 //BA.debugLine="entrevista.SelectedIndex = proc";
mostCurrent._entrevista.setSelectedIndex(_proc);
 //BA.debugLine="sita = proc";
_sita = _proc;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves the row on screen and then searches the cursor for a COD equal to the typed code, read as
 * a number. Example: typing "125" when row 3 has COD 125 sets ldb to 3 and loads it.
 */
public static String  _loccod_enterpressed() throws Exception{
int _codigo = 0;
int _rec = 0;
int _i = 0;
 //BA.debugLine="Sub loccod_EnterPressed";
 //BA.debugLine="If rdb > 0 Then gravadb";
if (_rdb>0) { 
_gravadb();};
_codigo = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._loccod.getText()));
 //BA.debugLine="For i = 0 To rdb - 1";
{
final int step5 = 1;
final int limit5 = (int) (_rdb-1);
// Linear scan over every row 0..rdb-1; with rdb 0 the body never runs.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
 //BA.debugLine="cursor.Position = i";
mostCurrent._cursor.setPosition(_i);
 //BA.debugLine="rec = cursor.GetInt(\"COD\")";
_rec = mostCurrent._cursor.GetInt("COD");
if (_rec==_codigo) { 
 //BA.debugLine="ldb = i";
_ldb = _i;
 //BA.debugLine="lerdb";
_lerdb();
 //BA.debugLine="HideKeyboard(Activity)";
mostCurrent._phone1.HideKeyboard(mostCurrent._activity);
// A match returns early, so the not-found message below is never shown after a hit.
return "";
 };
 }
};
 // No record with the typed code: go back to the first record
if (_rec!=_codigo) { 
 //BA.debugLine="ldb = 0";
_ldb = (int) (0);
 //BA.debugLine="lerdb";
if (_rdb>0) { 
// Row 0 is loaded only when rows exist.
_lerdb();};
 //BA.debugLine="ToastMessageShow(\"Não existe este código no Banc";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não existe este código no Banco de Dados!."),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="HideKeyboard(Activity)";
mostCurrent._phone1.HideKeyboard(mostCurrent._activity);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds a message from main's fields for the row on screen and shows it with the name as title.
 * Example: sexot 1, idadet 40, git 4 give "Sexo: Masculino - Idade: 40", then "G.I: 4-2º Grau
 * completo", each line ended by character 10.
 */
public static String  _nome_click() throws Exception{
 //BA.debugLine="Sub nome_click";
 //BA.debugLine="recd = \"\"";
mostCurrent._recd = "";
 //BA.debugLine="If main.sexot = 1 Then recd = \"Masculino\"";
if (mostCurrent._main._sexot==1) { 
mostCurrent._recd = "Masculino";};
 //BA.debugLine="If main.sexot = 2 Then recd = \"Feminino\"";
if (mostCurrent._main._sexot==2) { 
mostCurrent._recd = "Feminino";};
 //BA.debugLine="recsql = \"Sexo: \" & recd & \" - Idade: \" & main.i";
_recsql = ("Sexo: "+mostCurrent._recd+" - Idade: "+BA.NumberToString(mostCurrent._main._idadet)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 //BA.debugLine="recd = \"\"";
mostCurrent._recd = "";
 //BA.debugLine="If main.git = 1 Then recd = \"Analfabeto/Primário\"";
if (mostCurrent._main._git==1) { 
mostCurrent._recd = "Analfabeto/Primário";};
 //BA.debugLine="If main.git = 2 Then recd = \"1º Grau incompleto\"";
if (mostCurrent._main._git==2) { 
mostCurrent._recd = "1º Grau incompleto";};
 //BA.debugLine="If main.git = 3 Then recd = \"2º Grau incompleto\"";
if (mostCurrent._main._git==3) { 
mostCurrent._recd = "2º Grau incompleto";};
 //BA.debugLine="If main.git = 4 Then recd = \"2º Grau completo\"";
if (mostCurrent._main._git==4) { 
mostCurrent._recd = "2º Grau completo";};
 //BA.debugLine="If main.git = 5 Then recd = \"Universitário\"";
if (mostCurrent._main._git==5) { 
mostCurrent._recd = "Universitário";};
 //BA.debugLine="If main.git = 6 Then recd = \"Superior Completo\"";
if (mostCurrent._main._git==6) { 
// git values outside 1..6 leave the description empty, e.g. "G.I: 0-".
mostCurrent._recd = "Superior Completo";};
 //BA.debugLine="recsql = recsql & \"G.I: \" & main.git & \"-\" & recd";
_recsql = (_recsql+"G.I: "+BA.NumberToString(mostCurrent._main._git)+"-"+mostCurrent._recd+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 //BA.debugLine="recsql = recsql & \"Bairro: \" & main.bairt & Chr(1";
_recsql = (_recsql+"Bairro: "+mostCurrent._main._bairt+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 //BA.debugLine="recsql = recsql & \"Cidade: \" & main.cidt & \" - \"";
_recsql = (_recsql+"Cidade: "+mostCurrent._main._cidt+" - "+mostCurrent._main._uft);
 //BA.debugLine="Msgbox(recsql,nome.Text)";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_recsql),BA.ObjectToCharSequence(mostCurrent._nome.getText()),mostCurrent.activityBA);
 //BA.debugLine="End Sub";
return "";
}
public static String  _nomee_click() throws Exception{
 //BA.debugLine="Sub nomee_click";
 //BA.debugLine="End Sub";
return "";
}
/**
 * These fields live for the whole process and keep their values across instances; the globals sub
 * resets only per-instance state.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public SQL1, SQL2 As SQL";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql2 = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLine="Public sitpsq, pescodw As Int";
_sitpsq = 0;
_pescodw = 0;
 //BA.debugLine="Public entcodw, query As String";
_entcodw = "";
_query = "";
 //BA.debugLine="Public ok, okt As Boolean";
_ok = false;
_okt = false;
 //BA.debugLine="Public abt As String";
_abt = "";
 //BA.debugLine="End Sub";
return "";
}
public static String  _response_streamfinish(boolean _success,int _jobname) throws Exception{
 //BA.debugLine="Sub Response_StreamFinish (Success As Boolean, Job";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Marks the last job as failed (ok false), so the next activity_resume closes the screen. When a
 * response object exists, the reason and status are shown, the body is logged and the response is
 * released.
 */
public static String  _rp_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _jobname) throws Exception{
 //BA.debugLine="Sub rp_ResponseError (response1 As HttpResponse, R";
 //BA.debugLine="ok = False";
_ok = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="proc = 1";
_proc = (int) (1);
 //BA.debugLine="If response1 <> Null Then";
if (_response!= null) { 
 //BA.debugLine="Msgbox(\"Error: \" & Response & \", StatusCode: \" &";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 //BA.debugLine="ToastMessageShow(\"Error: \" & Response & \", Status";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Log(response1.GetString(\"UTF8\"))";
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
 //BA.debugLine="response1.Release";
_response.Release();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles every job. A body containing "[{}]" is treated as empty. For job 10, before any insert,
 * the body is stripped of "[{", "}]" and the character with code 63, and its first and last
 * characters are dropped. The rest is split on "§" into records and each record on ";" into the 19
 * values of one INSERT. Job 20 strips the same markers and shows the text in abertura.
 */
public static String  _rp_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _jobname) throws Exception{
csvparser _csv = null;
String[] _tokens = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _values = null;
 //BA.debugLine="Sub rp_ResponseSuccess (Response As HttpResponse,";
 //BA.debugLine="ok = True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="main.res = Response.GetString(\"UTF8\")";
mostCurrent._main._res = _response.GetString("UTF8");
 //BA.debugLine="main.parser.Initialize(main.res)";
mostCurrent._main._parser.Initialize(mostCurrent._main._res);
 //BA.debugLine="main.ls.Clear";
mostCurrent._main._ls.Clear();
 //BA.debugLine="If Response <> Null Then";
if (_response!= null) { 
 //BA.debugLine="ok = True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLine="Response.Release";
_response.Release();
 //BA.debugLine="ExitB_click";
_exitb_click();
 };
 //BA.debugLine="If Not(main.res.Contains(\"[{}]\")) Then  'Res.Cont";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._res.contains("[{}]"))) { 
 //BA.debugLine="If JobName = 10 And bd = False Then";
if (_jobname==10 && _bd==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="recsql = main.res";
_recsql = mostCurrent._main._res;
 //BA.debugLine="recsql = recsql.Replace(\"[{\",\"\")";
_recsql = _recsql.replace("[{","");
 //BA.debugLine="recsql = recsql.Replace(\"}]\",\"\")";
_recsql = _recsql.replace("}]","");
 //BA.debugLine="recsql = recsql.Replace(Chr(63),\"\")";
_recsql = _recsql.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (63))),"");
 //BA.debugLine="proc = recsql.Length";
_proc = _recsql.length();
 //BA.debugLine="proc = proc - 1";
_proc = (int) (_proc-1);
 //BA.debugLine="recsql = recsql.SubString2(1,proc)";
_recsql = _recsql.substring((int) (1),_proc);
 //BA.debugLine="Dim csv As CSVParser";
_csv = new csvparser();
 //BA.debugLine="csv.Initialize";
_csv._initialize(processBA);
 //BA.debugLine="tokens = csv.Parse(recsql, \"§\", False)";
_tokens = (String[])(_csv._parse(_recsql,"§",anywheresoftware.b4a.keywords.Common.False).Get((int) (0)));
// The loop limit is inclusive, so all tokens 0..length-1 are inserted; e.g. 3 tokens give 3 rows.
_proc = (int) (_tokens.length-1);
{
final int step11 = 1;
final int limit11 = _proc;
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
// Each token is one record; its fields are bound as parameters instead of being pasted into the
// SQL.
_recsql = _tokens[_i];
 //BA.debugLine="recsql = recsql.Replace(\";\",\"','\")";
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
// The -1 limit keeps trailing empty fields, so a record ending in ";" still yields the right
// number of values.
for (String _v : _recsql.split(";", -1)) {
_values.Add((Object)(_v.replace("?","")));
}
 //BA.debugLine="recsql = \"INSERT INTO Tlmk (COD, NOME, FONE1,";
_recsql = "INSERT INTO Tlmk (COD, NOME, FONE1, FONE2, BAIRRO, CIDADE, UF, PSQD, SITUACAO, SFONE1, SFONE2, REGIAO, ENDERECO, IDADE, SEXO, GI, Obs, PESCOD, ENTCOD) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
 //BA.debugLine="SQL1.BeginTransaction";
_sql1.BeginTransaction();
 //BA.debugLine="Try";
try { //BA.debugLine="sql1.ExecNonQuery(recsql)";
// Each record is committed in its own transaction, so a failed row shows a message and the loop
// continues with the next one.
_sql1.ExecNonQuery2(_recsql,_values);
 //BA.debugLine="SQL1.TransactionSuccessful";
_sql1.TransactionSuccessful();
 } 
       catch (Exception e27) {
			processBA.setLastException(e27); //BA.debugLine="Msgbox(LastException.Message, \"Dados Tlmk Erro";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Dados Tlmk Erro!"),mostCurrent.activityBA);
 };
 //BA.debugLine="SQL1.EndTransaction";
_sql1.EndTransaction();
 //BA.debugLine="bd = True";
_bd = anywheresoftware.b4a.keywords.Common.True;
 }
};
 //BA.debugLine="If bd = True Then";
if (_bd==anywheresoftware.b4a.keywords.Common.True) { 
// Opens the cursor over all of Tlmk, sets rdb to its row count and shows row 0; ldb goes from -1
// to 0 here.
mostCurrent._cursor.setObject(_sql1.ExecQuery("SELECT COD, NOME, FONE1, FONE2, SITUACAO, SFONE1, SFONE2, Obs, ENTCOD from Tlmk"));
 //BA.debugLine="ldb = 0";
_ldb = (int) (0);
 //BA.debugLine="rdb = cursor.RowCount";
_rdb = mostCurrent._cursor.getRowCount();
 //BA.debugLine="lerdb";
_lerdb();
 };
 //BA.debugLine="ok = True";
_ok = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="If JobName = 20 Then";
if (_jobname==20) { 
 //BA.debugLine="abt = main.res";
_abt = mostCurrent._main._res;
 //BA.debugLine="abt = abt.Replace(\"[{\",\"\")";
_abt = _abt.replace("[{","");
 //BA.debugLine="abt = abt.Replace(\"}]\",\"\")";
_abt = _abt.replace("}]","");
 //BA.debugLine="abt = abt.Replace(\"§\",\"\")";
_abt = _abt.replace("§","");
 //BA.debugLine="abertura.Text = abt";
mostCurrent._abertura.setText(BA.ObjectToCharSequence(_abt));
 };
 //BA.debugLine="Response.Release";
_response.Release();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Saves the row on screen and steps back one row; at row 0 nothing happens, so the first row is
 * not saved by this button.
 */
public static String  _volta_click() throws Exception{
 //BA.debugLine="Sub volta_click";
 //BA.debugLine="If ldb > 0 Then";
if (_ldb>0) { 
 //BA.debugLine="gravadb";
_gravadb();
 //BA.debugLine="ldb = ldb - 1";
_ldb = (int) (_ldb-1);
 //BA.debugLine="lerdb";
_lerdb();
 };
 //BA.debugLine="End Sub";
return "";
}
}
