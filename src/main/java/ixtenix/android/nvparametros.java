/*
 * Runs a parameters screen of a B4A app: an Android Activity that hosts the framework's BA event
 * dispatcher and forwards lifecycle, key, menu and permission callbacks to handler methods named
 * like activity_create or baixar_click. Creation waits until the root BALayout has a nonzero
 * width, then builds the per-instance BA and raises globals, activity_create and activity_resume
 * in that order, while later resumes are posted through ResumeMessage. The handlers share static
 * state with the fields of the main module: they check the typed password, lay out and scale the
 * controls, save the GPS and online flags to the Parametros table, import a spreadsheet into Tlmk,
 * mail the database or media files over SMTP and fetch statistics by HTTP POST. Almost every
 * handler reads mostCurrent, so each relies on an instance being current when it runs.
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

import vb.connect.Mywifi.Mywifi;

public class nvparametros extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; set in onCreate and onResume, cleared in onPause, and
	 * read by the static handlers and the runnables to reach this instance's views and BA.
	 */
	public static nvparametros mostCurrent;
	/**
	 * Set once the deferred layout step has run; onCreate resets it so WaitForLayout does its work
	 * again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher created on the first onCreate and reused by every later instance;
	 * all events and hooks of this class go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher bound to this activity and its layout; it stays null until
     * afterFirstLayout, which is how onResume and onPause recognise an instance whose creation has
     * not finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem before the options menu exists; null when none were added, which
     * makes onCreateOptionsMenu return false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that was paused without finishing; the next onCreate finishes it so two copies of
     * the screen do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// On the first creation in the process the shared BA is built and the device density
		// recorded; on later creations an older paused instance, if still reachable and not this
		// one, is finished instead.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.nvparametros");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nvparametros).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
		// Drops the previous activity reference until afterFirstLayout installs a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        // The layout size is not known yet; WaitForLayout polls until it is and then calls
        // afterFirstLayout.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the first poll posted here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms on the main handler until the root layout has been measured, then fixes its
	 * measured height and width into the layout params and runs afterFirstLayout once. It does
	 * nothing if creation already finished or if no instance is current, for example after onPause
	 * cleared mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been laid out yet; reposting keeps checking
			// without blocking the UI thread.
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
	 * Finishes creation once the layout is sized: builds the per-instance BA, wraps the activity,
	 * runs the process globals and this screen's globals, raises activity_create with isFirst and
	 * then activity_resume. A stale instance that is no longer mostCurrent returns at once, so
	 * only the live instance is initialised.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
        
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.nvparametros");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised and the wrapper reinitialised
        // before any screen handler runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.nvparametros", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Module-wide globals from main are set up before this screen's globals and its create
        // handler, which both read main's fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nvparametros) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances skip processBA setup and receive
		// false as the first-time flag.
		isFirst = false;
		// If the create handler left this instance no longer current, the first resume is not
		// raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nvparametros) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection to rebuild the
        // menu with items added during create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	
   /**
    * Queues a menu item; items reach the real menu only when onCreateOptionsMenu runs, which is
    * why afterFirstLayout invalidates the menu.
    */
   @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists,
	 * through reflection so a failure is only printed. A hook that returns true takes over the
	 * menu; otherwise each queued item is added with its icon, shown in the bar if room allows and
	 * when addToBar is set, and given a click listener built from its lowercased event name.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * Only the home button is handled here, by raising activity_actionbarhomeclick; queued items are
  * served by their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets the hook change the menu and always returns true so the menu is shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The event is raised only when a handler exists, so a screen without one just gets the default
 * behaviour.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises eventName + "_click" with the item title as sender; an item with event name "mnuSave"
	 * raises "mnusave_click", because the name was lowercased when the listener was built.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class token that other modules pass to StartActivity to open this screen, as
     * this screen does with senhas.getObject().
     */
    public static Class<?> getObject() {
		return nvparametros.class;
	}
	/**
	 * A hook returning true consumes the key. Otherwise, if an activity_keypress handler exists,
	 * Back on API 18 or newer is posted to run after this callback returns and other keys are
	 * handled at once; a consumed result returns true and anything else falls through to the
	 * default handling.
	 */
	@SuppressWarnings("deprecation")
    @Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup runs once per instance and is cached in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
    /**
     * Runs activity_keypress either directly or later from the handler with the stored code kc. A
     * null or true result counts as consumed; false for Back finishes the activity here, so Back
     * still closes the screen when the handler declines it, while false for other keys lets the
     * system handle them.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
        }
        
    }
	/**
	 * Tri-state caches: null means the handler lookup has not run yet for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Same pattern as onKeyDown without the delayed path: the hook first, then activity_keyup if
	 * it exists, where a null or true result consumes the key.
	 */
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it, then notifies the hook; no event is
	 * raised to the screen handlers.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if creation never reached afterFirstLayout, so activity_pause is raised only
     * for an instance that received activity_create. It dismisses any open message box, raises
     * activity_pause with whether the activity is finishing, marks the process paused and clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (nvparametros) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne regardless of which instance it refers to.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is restored before the posted resume runs, because ResumeMessage compares
        // against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted rather than raised here, so it runs after the framework
            // has finished onResume.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and, when run, raises activity_resume only if that
     * activity is still mostCurrent; a pause or a newer instance in between turns it into a no-op.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nvparametros) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * The result goes to processBA for dispatch; the hook receives only the request and result
	 * codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which creates the per-instance view wrappers before activity_create
	 * and the first resume use them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises activity_permissionresult once per permission with its name and whether it was
	 * granted; permissions and grantResults are read in step at the same index.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide handle on IxteNix/Pesquisa.db; _menuin_click and _bdtlmk_click open it when needed,
 * and the download and copy handlers close it before starting their screens.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _atonline = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _gpson = null;
public anywheresoftware.b4a.objects.ButtonWrapper _entrevistadorbt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cotasbt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _menuin = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _prcurs = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _baixar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _statist = null;
/**
 * HTTP client whose replies arrive in _rpsy_responsesuccess and _rpsy_responseerror together with
 * the task id given to Execute.
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _rpsy = null;
/**
 * Set by _activity_create and cleared near the end of _activity_resume, so the layout is loaded
 * and scaled only on the first checked resume after each create.
 */
public static boolean _fst = false;
/**
 * True while the password screen started by _activity_create has not yet come back; the next
 * resume only clears it.
 */
public static boolean _aguardasenha = false;
/**
 * Job status value; _globals sets the codes none 0, working 1 and done 2 and starts this at none.
 */
public static int _jobstatussy = 0;
public static int _status_none = 0;
public static int _status_working = 0;
public static int _status_done = 0;
public static String _mensagemw = "";
public static String _nserial = "";
public anywheresoftware.b4a.objects.ButtonWrapper _email = null;
public anywheresoftware.b4a.objects.ButtonWrapper _copiar = null;
public anywheresoftware.b4a.phone.Phone _phone2 = null;
/**
 * _bxx, _sxx, _cpx and _bdx record which of baixar, statist, copiar and bdtlmk were enabled before
 * a send, so only those are enabled again afterwards.
 */
public static boolean _bxx = false;
public static boolean _sxx = false;
public static boolean _cpx = false;
public anywheresoftware.b4a.objects.ButtonWrapper _bdtlmk = null;
public anywheresoftware.b4a.objects.WorkbookWrapper _excelfile = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper _plan = null;
public static boolean _bdx = false;
/**
 * Entries read from IxteNix_jpg.txt, kept so a failed media send can write them back to the file.
 */
public anywheresoftware.b4a.objects.collections.List _arqmidia = null;
/**
 * Set when the last media message of a batch is queued; it tells _smtp1_messagesent that a failure
 * must restore the media list.
 */
public static boolean _msgok = false;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _midia = null;
public anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ixtenix.android.main _main = null;
public ixtenix.android.entrevistasmod _entrevistasmod = null;
public ixtenix.android.s _s = null;
public ixtenix.android.phpsync _phpsync = null;
public ixtenix.android.entrevistar _entrevistar = null;
public ixtenix.android.video _video = null;
public ixtenix.android.downloadservice _downloadservice = null;
public ixtenix.android.webview _webview = null;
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
 * Looks up the main class of the app package by name and invokes its static
 * initializeProcessGlobals; a reflection failure or any exception it throws is rethrown unchecked,
 * which aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
}
/**
 * Clears the typed password, marks the layout for building on the next resume and locks portrait.
 * When main._ctrpg is above zero the senhas screen is started and _aguardasenha set, so the resume
 * that follows right away is skipped and the password check runs on the resume after senhas
 * returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._main._senhatela = "";
_fst = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._phone2.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
mostCurrent._main._nvqst = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._ctrpg >0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._senhas.getObject()));
_aguardasenha = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Checks the password typed on the senhas screen, then on the first resume after create loads
 * ParametrosNV and sizes and places its controls; on every resume that gets past the early return
 * it also refreshes the title and the coordinator-only controls.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
mostCurrent._phone2.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
mostCurrent._main._senhatr = anywheresoftware.b4a.keywords.Common.False;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// the resume right after _activity_create comes before senhas has answered: the check waits for the next one
if (_aguardasenha) { 
_aguardasenha = anywheresoftware.b4a.keywords.Common.False;
return "";
 };
// When main._nvqst is set on return, editing is cancelled, the flag cleared and the screen
// finished.
if (mostCurrent._main._nvqst ) { 
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._nvqst = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
// Access is granted when the trimmed typed password equals main._senha or the coordinator literal;
// any other value shows an error and finishes the screen with editing turned off.
if ((mostCurrent._main._senhatela .trim()).equals(mostCurrent._main._senha .trim()) == false) { 
if ((mostCurrent._main._senhatela .trim()).equals("COORDINATOR_PASSWORD") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Senha incorreta!!!"),BA.ObjectToCharSequence("PARAMETROS"),mostCurrent.activityBA);
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
 };
// Marks a passed check; the flag was cleared at the start of this method.
mostCurrent._main._senhatr = anywheresoftware.b4a.keywords.Common.True;
if (_fst) { 
mostCurrent._activity.LoadLayout("ParametrosNV",mostCurrent.activityBA);
// Base sizes are percentages of the screen width: 5% for the quotas and interviewer buttons, 4%
// for the rest.
mostCurrent._cotasbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._atonline.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._gpson.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._midia.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._baixar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._copiar.setText(BA.ObjectToCharSequence("Biblioteca (Dados)"));
mostCurrent._copiar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._email.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._statist.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._menuin.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._entrevistadorbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._bdtlmk.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// For main._escala 1, 2 and 6 smaller percentages replace the base sizes, each scale step giving
// smaller text.
if (mostCurrent._main._escala ==1) { 
mostCurrent._cotasbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._atonline.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._gpson.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
mostCurrent._baixar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA));
mostCurrent._copiar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA));
mostCurrent._email.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA));
mostCurrent._statist.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA));
mostCurrent._menuin.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._entrevistadorbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._bdtlmk.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala ==2) { 
mostCurrent._cotasbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._atonline.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._gpson.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._baixar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._copiar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._email.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._statist.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._menuin.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._bdtlmk.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala ==6) { 
mostCurrent._cotasbt.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._atonline.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._gpson.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._baixar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._copiar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._email.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._statist.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
mostCurrent._menuin.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._bdtlmk.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
// For any nonzero scale every size is set to PerXToCurrent(4) divided by main._pscale minus three
// times pscale; on a 720-pixel-wide screen with pscale 1 that is 28.8 / 1 - 3 = 25.8, and with
// pscale 1.5 it is 19.2 - 4.5 = 14.7. Because this runs for scales 1, 2 and 6 too, it sets the
// final sizes there; only scale 0 keeps the base percentages.
if (mostCurrent._main._escala !=0) { 
mostCurrent._entrevistadorbt.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._cotasbt.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._atonline.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._midia.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._gpson.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._baixar.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._copiar.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._email.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._statist.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._menuin.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
mostCurrent._bdtlmk.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)mostCurrent._main._pscale -(mostCurrent._main._pscale *3.0)));
 };
// The media checkbox is hidden and disabled but checked two steps below, so _statist_click takes
// the media path whenever the list is not empty.
mostCurrent._midia.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._midia.setVisible(anywheresoftware.b4a.keywords.Common.False);
// SetLayout takes left, top, width and height as percentages of screen width and height; the
// interviewer button, for example, sits 25% across, 15% down, 50% wide and 8% tall.
mostCurrent._imageview1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._entrevistadorbt.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._cotasbt.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._atonline.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._gpson.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._midia.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._midia.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._baixar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._copiar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._bdtlmk.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bdtlmk.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bdtlmk.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._copiar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gpson.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gpson.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The spreadsheet import button stays visible and enabled only when main._tlmk is 1.
if (mostCurrent._main._tlmk !=1) { 
mostCurrent._bdtlmk.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bdtlmk.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._email.setText(BA.ObjectToCharSequence("Envia B. Dados"));
mostCurrent._email.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._email.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._email.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// With neither a backup address nor main._nmarquivo configured, the send buttons for the database
// and the media are removed from the layout.
if (mostCurrent._main._emailbk .equals("") && mostCurrent._main._nmarquivo .equals("")) { 
mostCurrent._email.RemoveView();
mostCurrent._statist.RemoveView();
 };
mostCurrent._statist.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._menuin.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (88),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._menuin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._menuin.setText(BA.ObjectToCharSequence("Menu IxteNix"));
// Checkbox states come from main: _gpst 1 checks GPS, _online 1 checks online, and an empty server
// name disables the online option.
if (mostCurrent._main._gpst ==1) { 
mostCurrent._gpson.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._main._servername .equals("")) { 
mostCurrent._atonline.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._main._online ==1) { 
mostCurrent._atonline.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// From here the code runs on every resume that gets past the early return, not only the first.
_fst = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nserial = "";
// The title shows Coordenador when the typed password equals main._senhabx and Pesquisador
// otherwise, followed by main._ctrpg; with ctrpg 12 a researcher sees "PARÂMETROS PESQUISA:
// Pesquisador - 12".
if ((mostCurrent._main._senhatela ).equals(mostCurrent._main._senhabx )) { 
mostCurrent._nserial = "Coordenador - "+BA.NumberToString(mostCurrent._main._ctrpg );
 }else {
mostCurrent._nserial = "Pesquisador - "+BA.NumberToString(mostCurrent._main._ctrpg );
 };
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("PAR\u00c2METROS PESQUISA: "+mostCurrent._nserial ));
// Without a server name online mode is forced off in main as well as on the checkbox, so
// _menuin_click saves 0.
if (mostCurrent._main._servername .equals("")) { 
mostCurrent._main._online =(int) (0);
mostCurrent._atonline.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// In self-applied mode the online option is unchecked and hidden.
if (mostCurrent._main._autoaplicar ) { 
mostCurrent._atonline.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._atonline.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// only the coordinator may change the online and GPS options
if ((mostCurrent._main._senhatela .trim()).equals("COORDINATOR_PASSWORD") == false) { 
// Disabling instead of hiding keeps the saved GPS and online states visible to a researcher.
mostCurrent._atonline.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gpson.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._statist.setText(BA.ObjectToCharSequence("Envia M\u00eddia"));
return "";
}
/**
 * When main._ctrpg is nonzero only the coordinator password opens the download screen; otherwise
 * the click is ignored. Both the local and main database handles are closed before baixarqst
 * starts, and _sql1 is reopened later by handlers that check IsInitialized.
 */
public static String  _baixar_click() throws Exception{
if (mostCurrent._main._ctrpg !=0) { 
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._main._senhatela .trim()).equals("COORDINATOR_PASSWORD"))) { 
if (true) return "";};
 };
_sql1.Close();
mostCurrent._main._sql1 .Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._baixarqst.getObject()));
return "";
}
/**
 * Imports IxteNix/tlmk.xls from external storage into the Tlmk table. A missing file goes straight
 * to _menuin_click, which saves the options and closes the screen. Each data row is looked up by
 * PESCOD and ENTCOD and updated when found or inserted as 16 columns when not, so importing the
 * same sheet twice does not duplicate rows.
 */
public static String  _bdtlmk_click() throws Exception{
int _pescod = 0;
String _entcod = "";
String _nome = "";
String _fone1 = "";
String _fone2 = "";
String _fone3 = "";
String _fone4 = "";
String _situacao = "";
int _regiao = 0;
String _endereco = "";
String _bairro = "";
String _cidade = "";
String _uf = "";
int _idade = 0;
int _sexo = 0;
int _gi = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cbd = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/tlmk.xls"))) { 
_menuin_click();
return "";
 };
mostCurrent._excelfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/tlmk.xls");
mostCurrent._plan = mostCurrent._excelfile.GetSheet((int) (0));
// The database may have been closed by the download or copy handlers, so it is reopened here when
// needed.
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
_cbd = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// row 0 of the sheet is the header; each further row is inserted or updated in Tlmk
{
final int step23 = 1;
// Rows 1 through getRowsCount() - 1; a sheet holding only the header gives limit 0 and no
// iterations.
final int limit23 = (int) (mostCurrent._plan.getRowsCount()-1);
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
// Columns 0, 8, 13, 14 and 15 go through _s._val and are cast to int; the other columns are kept
// as cell text.
_pescod = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._plan.GetCellValue((int) (0),_i)));
_entcod = mostCurrent._plan.GetCellValue((int) (1),_i);
_nome = mostCurrent._plan.GetCellValue((int) (2),_i);
_fone1 = mostCurrent._plan.GetCellValue((int) (3),_i);
_fone2 = mostCurrent._plan.GetCellValue((int) (4),_i);
_fone3 = mostCurrent._plan.GetCellValue((int) (5),_i);
_fone4 = mostCurrent._plan.GetCellValue((int) (6),_i);
_situacao = mostCurrent._plan.GetCellValue((int) (7),_i);
_regiao = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._plan.GetCellValue((int) (8),_i)));
_endereco = mostCurrent._plan.GetCellValue((int) (9),_i);
_bairro = mostCurrent._plan.GetCellValue((int) (10),_i);
_cidade = mostCurrent._plan.GetCellValue((int) (11),_i);
_uf = mostCurrent._plan.GetCellValue((int) (12),_i);
_idade = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._plan.GetCellValue((int) (13),_i)));
_sexo = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._plan.GetCellValue((int) (14),_i)));
_gi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._plan.GetCellValue((int) (15),_i)));
_cbd.setObject((android.database.Cursor)(_sql1.ExecQuery2 ("SELECT PESCOD, ENTCOD, NOME, FONE1, FONE2, FONE3, FONE4, SITUACAO, REGIAO, ENDERECO, BAIRRO, CIDADE, UF, IDADE, SEXO, GI FROM Tlmk WHERE PESCOD = ? AND ENTCOD = ?"
,new String[]{BA.NumberToString(_pescod),_entcod})));
if (_cbd.getRowCount()>0) { 
// The key pair stays and the other 14 columns are rewritten; the parameter list must follow the
// SET order and end with the two WHERE keys.
_sql1.ExecNonQuery2("UPDATE Tlmk SET NOME = ?, FONE1 = ?, FONE2 = ?, FONE3 = ?, FONE4 = ?, SITUACAO = ?, REGIAO = ?, ENDERECO = ?, BAIRRO = ?, CIDADE = ?, UF = ?, IDADE = ?, SEXO = ?, GI = ? WHERE PESCOD = ? AND ENTCOD = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_nome,_fone1,_fone2,_fone3,_fone4,_situacao,_regiao,_endereco,_bairro,_cidade,_uf,_idade,_sexo,_gi,_pescod,_entcod}));
 }else {
// No column list is given, so the values must match the 16 Tlmk columns in table order.
_sql1.ExecNonQuery2("INSERT INTO Tlmk VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_pescod,_entcod,_nome,_fone1,_fone2,_fone3,_fone4,_situacao,_regiao,_endereco,_bairro,_cidade,_uf,_idade,_sexo,_gi}));
 };
_sql1.BeginTransaction();
_sql1.EndTransaction();
 }
};
// The count covers every data row read, inserted and updated alike; a sheet of 101 rows reports
// 100.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("IMPORTADOS: "+BA.NumberToString(mostCurrent._plan.getRowsCount()-1)+" REGISTROS!"),anywheresoftware.b4a.keywords.Common.True);
_menuin_click();
return "";
}
/**
 * Same coordinator gate and database closing as _baixar_click, then opens the copiarqst screen.
 */
public static String  _copiar_click() throws Exception{
if (mostCurrent._main._ctrpg !=0) { 
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._main._senhatela .trim()).equals("COORDINATOR_PASSWORD"))) { 
if (true) return "";};
 };
_sql1.Close();
mostCurrent._main._sql1 .Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._copiarqst.getObject()));
return "";
}
/**
 * Opens the quotas screen with no password gate.
 */
public static String  _cotasbt_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nvcotas.getObject()));
return "";
}
/**
 * Builds an email intent with subject file.zip and the attachment cpbackups/file.zip under
 * external storage, sets the MIME type to application/zip and, through reflection, changes the
 * action to SEND before starting it. A start failure is stored as the last exception and logged
 * instead of propagating.
 */
public static String  _createemail() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.IntentWrapper _i1 = null;
anywheresoftware.b4a.objects.IntentWrapper _i2 = null;
String[] _type = null;
String[] _intent = null;
anywheresoftware.b4a.phone.Phone.Email _email1 = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_i1 = new anywheresoftware.b4a.objects.IntentWrapper();
_i2 = new anywheresoftware.b4a.objects.IntentWrapper();
_type = new String[(int) (1)];
java.util.Arrays.fill(_type,"");
_intent = new String[(int) (1)];
java.util.Arrays.fill(_intent,"");
_email1 = new anywheresoftware.b4a.phone.Phone.Email();
// Single-element arrays hold the parameter type name and the action string that RunMethod2
// expects.
_type[(int) (0)] = "java.lang.String";
_intent[(int) (0)] = "android.intent.action.SEND";
_email1.Subject = "file.zip";
_email1.Attachments.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"cpbackups"),"file.zip")));
_i1.setObject(_email1.GetIntent());
_i1.SetType("application/zip");
_r.Target = (Object)(_i1.getObject());
// replace the intent action with ACTION_SEND through reflection
_r.RunMethod2("setAction",_intent[(int) (0)],_type[(int) (0)]);
_i2.setObject((android.content.Intent)(_r.Target));
anywheresoftware.b4a.keywords.Common.Log(_i2.ExtrasToString());
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_r.Target);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.Log("CreateMail: Start Activity Failed... ");
 };
return "";
}
/**
 * Mails IxteNix/Pesquisa.db, plus IxteNix_log.txt when present, over SMTP with SSL on port 465. A
 * loopback address from GetMyIP is taken as no connection and only a toast is shown. While the
 * message is built the other buttons are disabled; they are enabled again right after Send
 * returns, and the delivery result arrives later in _smtp1_messagesent, named after the SMTP1
 * event prefix.
 */
public static String  _email_click() throws Exception{
String _pesquisa = "";
if ((mostCurrent._main._mylan .GetMyIP()).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet n\u00e3o conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_bxx = anywheresoftware.b4a.keywords.Common.False;
_sxx = anywheresoftware.b4a.keywords.Common.False;
_cpx = anywheresoftware.b4a.keywords.Common.False;
_bdx = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cotasbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menuin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._entrevistadorbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// remember which buttons were enabled so they can be restored afterwards
if (mostCurrent._baixar.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bxx = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._statist.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sxx = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._copiar.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._copiar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cpx = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._bdtlmk.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bdtlmk.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bdx = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._smtp.setAuthMethod(anywheresoftware.b4a.net.SMTPWrapper.AUTH_PLAIN);
mostCurrent._smtp.Initialize("gator4070.hostgator.com",(int) (465),"mailer@sender.example","SMTP_PASSWORD","SMTP1");
mostCurrent._smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
// Recipients are main._emailbk and a fixed inbox, plus main._nmarquivo when it is not empty.
if (mostCurrent._main._nmarquivo .equals("")) { 
mostCurrent._smtp.getTo().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._main._emailbk ,"inbox@recipient.example"}));
 }else {
mostCurrent._smtp.getTo().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._main._emailbk ,mostCurrent._main._nmarquivo ,"inbox@recipient.example"}));
 };
// Keeps only the first word of the survey name: "Pesquisa Eleitoral" gives "Pesquisa", and a name
// without a space is kept whole.
_pesquisa = mostCurrent._main._pesquisa_nome .indexOf(" ") < 0 ? mostCurrent._main._pesquisa_nome : mostCurrent._main._pesquisa_nome .substring((int) (0),mostCurrent._main._pesquisa_nome .indexOf(" "));
// The subject joins the first word, the survey number and name, then a date built from three
// pieces of main._datahoje: the text from index 6 on and two values taken through _s.
mostCurrent._smtp.setSubject("IxteNixW: "+_pesquisa+" - "+BA.NumberToString(mostCurrent._main._nrpsqz )+"-"+mostCurrent._main._nmpsqz +" "+mostCurrent._main._datahoje .substring((int) (6))+"/"+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._datahoje ,(int) (4),(int) (2))+"/"+mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._datahoje ,(long) (2)));
mostCurrent._smtp.setBody(mostCurrent._main._pesquisa_nome +" - Anexo banco de dados - "+mostCurrent._main._nmpsqz );
mostCurrent._smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt");
 };
mostCurrent._smtp.Sender = "mailer@sender.example";
mostCurrent._smtp.setHtmlBody(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._smtp.Send(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando banco de dados: "+mostCurrent._main._emailbk +" - "+mostCurrent._main._nmarquivo ),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cotasbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._entrevistadorbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_bxx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_sxx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_cpx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._copiar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_bdx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bdtlmk.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Resets main._syncbt once the send has been queued.
mostCurrent._main._syncbt = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Opens the interviewers screen with no password gate.
 */
public static String  _entrevistadorbt_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._entrevistadores.getObject()));
return "";
}
/**
 * Requests statistics from the server when the coordinator password was typed or main._ctrpg is 0,
 * and the device has a non-loopback address. Task id 9 is stored in main._tkid so
 * _executeremotequery posts to SQLiteStat.php and the reply lands in case 9 of
 * _rpsy_responsesuccess.
 */
public static String  _estatistica() throws Exception{
if (mostCurrent._main._ctrpg !=0) { 
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._main._senhatela .trim()).equals("COORDINATOR_PASSWORD"))) { 
if (true) return "";};
 };
new Mywifi().weconnected();
if ((mostCurrent._main._mylan .GetMyIP()).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet n\u00e3o conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Initialising with rpSY ties the replies to the rpsy_responsesuccess and rpsy_responseerror
// handlers.
_rpsy.Initialize("rpSY");
mostCurrent._main._tkid =(int) (9);
_executeremotequery(mostCurrent._main._sqlrc ,mostCurrent._main._tkid );
 };
return "";
}
/**
 * POSTs the query as UTF-8 bytes to main._servername with a PHP script name appended directly, so
 * the server name is used as a plain prefix. The script is chosen from main._tkid: 9 selects
 * SQLiteStat.php and every other value SQLiteServer.php, while the parameter is the task id
 * reported back with the reply.
 */
public static String  _executeremotequery(String _query,int _tkid) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = null;
_req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
if (mostCurrent._main._tkid !=9) { 
_req.InitializePost2(mostCurrent._main._servername +"SQLiteServer.php",_query.getBytes("UTF8"));
 }else {
_req.InitializePost2(mostCurrent._main._servername +"SQLiteStat.php",_query.getBytes("UTF8"));
 };
_rpsy.Execute(processBA,_req,_tkid);
return "";
}
/**
 * Creates fresh wrappers for this instance's views and helpers and resets the send flags and the
 * job status; it runs before activity_create, so LoadLayout in _activity_resume fills these
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._atonline = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._gpson = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._entrevistadorbt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cotasbt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._menuin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._prcurs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._baixar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._statist = new anywheresoftware.b4a.objects.ButtonWrapper();
_jobstatussy = 0;
_status_none = 0;
_status_working = 0;
_status_done = 0;
_status_none = (int) (0);
_status_working = (int) (1);
_status_done = (int) (2);
mostCurrent._mensagemw = "";
_jobstatussy = _status_none;
mostCurrent._email = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._copiar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._phone2 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._nserial = "";
mostCurrent._bdtlmk = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._excelfile = new anywheresoftware.b4a.objects.WorkbookWrapper();
mostCurrent._plan = new anywheresoftware.b4a.objects.WorkbookWrapper.SheetWrapper();
_bxx = false;
_sxx = false;
_cpx = false;
_bdx = false;
mostCurrent._arqmidia = new anywheresoftware.b4a.objects.collections.List();
_msgok = false;
mostCurrent._midia = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._smtp = new anywheresoftware.b4a.net.SMTPWrapper();
return "";
}
/**
 * Opens the survey web page in whatever app handles ACTION_VIEW.
 */
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"http://www.site.example/pesquisas");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Saves the options and closes the screen: opens the database if needed, maps the online and GPS
 * checkboxes to main._online and main._gpst as 1 or 0, writes them to Parametros unless
 * main._autoaplicar is set, clears main._editar and finishes.
 */
public static String  _menuin_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._prcurs.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PARBACKUP, CSOC, GPS, SERVER, NMARQUIVO, ONLINE FROM Parametros")));
// online = 9 marks self-applied mode and is left unchanged
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._online ==9)) { 
if (mostCurrent._atonline.getChecked()) { 
mostCurrent._main._online =(int) (1);
 }else {
mostCurrent._main._online =(int) (0);
 };
 };
if (mostCurrent._gpson.getChecked()) { 
mostCurrent._main._gpst =(int) (1);
 }else {
mostCurrent._main._gpst =(int) (0);
 };
if (mostCurrent._main._autoaplicar ==anywheresoftware.b4a.keywords.Common.False) { 
// Both values are integers, so they are concatenated into the SQL; the statement has no WHERE
// clause and updates every row of Parametros.
_sql1.ExecNonQuery("UPDATE Parametros SET GPS = "+BA.NumberToString(mostCurrent._main._gpst )+", ONLINE = "+BA.NumberToString(mostCurrent._main._online ));
 };
_sql1.BeginTransaction();
_sql1.EndTransaction();
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates the process-wide database handle, server socket and HTTP client once per process; they
 * outlive each instance of the screen.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mylan2 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_rpsy = new anywheresoftware.b4a.http.HttpClientWrapper();
_fst = false;
return "";
}
/**
 * Shows the error and status code in a dialog and a toast, logs the body as UTF-8 and releases the
 * response; a null response is ignored.
 */
public static String  _rpsy_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _taskid) throws Exception{
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_error+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_error+", StatusCode: "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}
/**
 * Stores the UTF-8 body in main._res and primes main._parser with it. Task 1 reads the next array
 * into main._ls and marks the sync done; task 9 does the same and then turns the rows into a
 * statistics dialog; other task ids only release the response.
 */
public static String  _rpsy_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
int _i = 0;
int _j = 0;
String[] _cotas = null;
int _m = 0;
int _f = 0;
String _linha = "";
String _letra = "";
int _k = 0;
int _size = 0;
anywheresoftware.b4a.objects.collections.List _ls = null;
mostCurrent._main._res = _response.GetString("UTF8");
mostCurrent._main._parser .Initialize(mostCurrent._main._res );
switch (_taskid) {
case 1: {
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronizado!"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._m .Initialize();
mostCurrent._main._ls = mostCurrent._main._parser .NextArray();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = mostCurrent._main._ls ;
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
case 9: {
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronizado!"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._m .Initialize();
mostCurrent._main._ls = mostCurrent._main._parser .NextArray();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = mostCurrent._main._ls ;
mostCurrent._main._synct = anywheresoftware.b4a.keywords.Common.True;
_m = (int) (0);
_f = (int) (0);
// one counter per quota, indexed from 1
_cotas = new String[(int) (mostCurrent._main._qtdcota +1)];
java.util.Arrays.fill(_cotas,"");
{
final int step31 = 1;
final int limit31 = mostCurrent._main._qtdcota ;
_k = (int) (1) ;
for (;_k <= limit31 ;_k = _k + step31 ) {
_cotas[_k] = "0";
 }
};
{
final int step32 = 1;
final int limit32 = (int) (mostCurrent._main._ls .getSize()-1);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
// Each row is stripped of square brackets and trimmed, then three values are taken with _s._mid at
// arguments 1, 4 and 7 with length 1: the first two add to the male and female totals and the
// third picks a quota index.
_linha = BA.ObjectToString(mostCurrent._main._ls .Get(_i)).replace("[","").replace("]","").trim();
_m = (int) (_m+mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_linha,(int) (1),(int) (1))));
_f = (int) (_f+mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_linha,(int) (4),(int) (1))));
// Double.parseDouble throws NumberFormatException on a non-numeric value, which propagates out of
// the handler; an index outside 1..qtdcota is ignored by the bounds check.
_k = (int) (Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,_linha,(int) (7),(int) (1))));
if (_k>0 && _k<_cotas.length) { 
// Quota counters are kept as text: each match reads the stored value through _s._val, adds 1 and
// stores the result back as a string.
_cotas[_k] = BA.NumberToString(mostCurrent._s._val(mostCurrent.activityBA,_cotas[_k])+1.0);
 };
 }
};
_size = mostCurrent._main._ls .getSize();
// Percentages divide by the row count: 3 male rows out of 12 gives 3 / 12 * 100 = 25, formatted
// with at least two integer and at most two fraction digits as "25.00".
_letra = "Masculino = "+BA.NumberToString(_m)+" ("+anywheresoftware.b4a.keywords.Common.NumberFormat((double) _m/_size*100.0,(int) (2),(int) (2))+"%)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_letra = _letra+"Feminino  = "+BA.NumberToString(_f)+" ("+anywheresoftware.b4a.keywords.Common.NumberFormat((double) _f/_size*100.0,(int) (2),(int) (2))+"%)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
if (mostCurrent._main._qtdcota >0) { 
{
final int step50 = 1;
final int limit50 = mostCurrent._main._qtdcota ;
_j = (int) (1) ;
for (;_j <= limit50 ;_j = _j + step50 ) {
// Quota numbers print with at least two digits and counts with at least three, so quota 3 with 7
// rows appears as "Cota (03) = 007".
_letra = _letra+"Cota ("+anywheresoftware.b4a.keywords.Common.NumberFormat(_j,(int) (2),(int) (0))+") = "+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._s._val(mostCurrent.activityBA,_cotas[_j]),(int) (3),(int) (0))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 }
};
 };
// The dialog title carries the number of questionnaires, the size of main._ls.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_letra),BA.ObjectToCharSequence("ESTAT\u00cdSTICA - "+BA.NumberToString(_size)+" Question\u00e1rios"),"","OK","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 break; }
default:
 break;
}
;
_response.Release();
return "";
}
/**
 * Receives the result of each Send on the SMTP1 object: success shows a confirmation, failure
 * shows an error, then logs and displays the message of the last exception.
 */
public static String  _smtp1_messagesent(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mensagem enviada"),BA.ObjectToCharSequence("BDados - "+"Pesquisa.db"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Erro no envio do Banco de Dados!"),BA.ObjectToCharSequence("Tente Novamente!"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("ERRO!"),mostCurrent.activityBA);
// A media send failed: the list _statist_click deleted is written back, so the next send retries it.
if (_msgok) { 
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt",mostCurrent._arqmidia);
 };
 };
return "";
}
/**
 * Mails each media file listed in IxteNix/IxteNix_jpg.txt as its own message, after the same
 * connection check and button saving as _email_click. The list file is deleted once the sends are
 * queued; if the last send then fails, _smtp1_messagesent writes the list back from _arqmidia.
 */
public static String  _statist_click() throws Exception{
int _j = 0;
String _pesquisa = "";
String _palavra = "";
String _xfile = "";
if ((mostCurrent._main._mylan .GetMyIP()).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet n\u00e3o conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_bxx = anywheresoftware.b4a.keywords.Common.False;
_sxx = anywheresoftware.b4a.keywords.Common.False;
_cpx = anywheresoftware.b4a.keywords.Common.False;
_bdx = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cotasbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menuin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._entrevistadorbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._baixar.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bxx = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._statist.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sxx = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._copiar.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._copiar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cpx = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._bdtlmk.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bdtlmk.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bdx = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._arqmidia.Initialize();
mostCurrent._arqmidia.Clear();
// Without a list file a toast is shown and _menuin_click saves and finishes, and the remaining
// steps run with the empty list.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")) { 
mostCurrent._arqmidia = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o tem arquivos de m\u00eddia!"),anywheresoftware.b4a.keywords.Common.True);
_menuin_click();
 };
_pesquisa = mostCurrent._main._pesquisa_nome .indexOf(" ") < 0 ? mostCurrent._main._pesquisa_nome : mostCurrent._main._pesquisa_nome .substring((int) (0),mostCurrent._main._pesquisa_nome .indexOf(" "));
// one message per media file listed in IxteNix_jpg.txt
if (mostCurrent._midia.getChecked() && mostCurrent._arqmidia.getSize()>0) { 
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._arqmidia.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit66 ;_j = _j + step66 ) {
// The SMTP object is reinitialised and its recipient lists cleared for each file, so every message
// carries one attachment and no recipients pile up.
mostCurrent._smtp.setAuthMethod(anywheresoftware.b4a.net.SMTPWrapper.AUTH_PLAIN);
mostCurrent._smtp.Initialize("gator4070.hostgator.com",(int) (465),"mailer@sender.example","SMTP_PASSWORD","SMTP1");
mostCurrent._smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._smtp.getTo().Clear();
mostCurrent._smtp.getCC().Clear();
mostCurrent._smtp.getTo().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._main._emailbk ,"inbox@recipient.example"}));
mostCurrent._smtp.getTo().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"media@recipient.example"}));
mostCurrent._smtp.setSubject("IxteNixW Midia: "+_pesquisa+" - "+BA.NumberToString(mostCurrent._main._nrpsqz )+"-"+mostCurrent._main._nmpsqz +" "+mostCurrent._main._datahoje .substring((int) (6))+"/"+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._datahoje ,(int) (4),(int) (2))+"/"+mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._datahoje ,(long) (2)));
mostCurrent._smtp.setBody(mostCurrent._main._pesquisa_nome +" - Anexos de M\u00eddia - "+mostCurrent._main._nmpsqz );
mostCurrent._smtp.Sender = "mailer@sender.example";
mostCurrent._smtp.setHtmlBody(anywheresoftware.b4a.keywords.Common.True);
_palavra = BA.ObjectToString(mostCurrent._arqmidia.Get(_j));
// the file name starts after the 11-character prefix of each list entry
_xfile = _palavra.substring((int) (11)).trim();
// _palavra keeps the first ten characters; the entry "0123456789 foto1.jpg" gives xfile
// "foto1.jpg", and an entry shorter than 11 characters makes the first substring call throw.
_palavra = _palavra.substring((int) (0),(int) (10)).trim();
// _msgok is raised just before the final Send and is never cleared in this handler, so later
// failure callbacks also restore the list.
if (_j==mostCurrent._arqmidia.getSize()-1) { 
_msgok = anywheresoftware.b4a.keywords.Common.True;};
mostCurrent._smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_xfile);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando Audios e Fotos: "+mostCurrent._main._emailbk +" - "+_xfile),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._smtp.Send(processBA);
 }
};
 };
// The list file is deleted whether or not the media loop ran; _arqmidia keeps the copy used for
// recovery.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt");
// The buttons are enabled again as in _email_click, using the flags saved above.
mostCurrent._cotasbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._entrevistadorbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_bxx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_sxx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._statist.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_cpx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._copiar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_bdx==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bdtlmk.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
}
