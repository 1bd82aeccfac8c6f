/*
 * Runs the screen that lists the interviews stored in a local SQLite database, shows quota
 * progress and pending update items, and starts the interview, edit, quota and map screens,
 * optionally reading GPS first. On the first onCreate a process-wide BA is built. WaitForLayout
 * then polls until the root layout has a size, and afterFirstLayout raises "globals",
 * "activity_create" and the first "activity_resume". Later resumes go through ResumeMessage. These
 * event names match the underscore-prefixed static subs below, which reach the live views through
 * the static mostCurrent and share state with static fields and the fields of mostCurrent._main.
 */
package ixtenix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vb.connect.Mywifi.Mywifi;

/**
 * Android activity for this screen. Its static fields outlive any single instance, because Android
 * may destroy the activity and create a new one while the process keeps running.
 */
public class entrevistasmod extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it and onPause clears it to null; the
	 * event subs reach every view through it, so they assume an instance is current.
	 */
	public static entrevistasmod mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout finds a measured layout; it stops that polling
	 * from running twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created once with the application context so it is not tied to any one
	 * activity instance; every event in this file is raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Returns the class object that StartActivity takes; _editarqst_click uses the same pattern
     * with _senhas.getObject().
     */
    public static Class<?> getObject() {
		return entrevistasmod.class;
	}
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key press,
     * then holds the answer of the single lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation builds processBA and sets the device scale from the display
        // density; later creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.entrevistasmod");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (entrevistasmod).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the old activity BA reference; afterFirstLayout publishes the new one only after
        // the views have a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created below polls again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; otherwise wl
        // was handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a non-zero width. It then
	 * pins the layout parameters to the measured size and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null when the activity paused before it was measured; polling stops
			// and nothing is created.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so it reposts itself and
			// checks again in 5 ms.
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
	 * Order matters: the activity BA and wrapper must exist before the globals and create events
	 * run, and activity_create must finish before the first resume. onResume had nothing to post
	 * at that point, so this method raises the first resume itself.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.entrevistasmod");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views the new layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.entrevistasmod", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals go first, then the per-activity globals, so the subs raised next find
        // both sets of fields initialized.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (entrevistasmod) Create, isFirst = " + isFirst + " **");
        // Passes isFirst as the first-time argument, then clears it; later instances report false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become current; in that case this one
		// skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (entrevistasmod) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later it calls invalidateOptionsMenu by reflection, so menu items added
        // during activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items collect in a list that is created on first use; onCreateOptionsMenu turns them into
	 * real menu entries.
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
			// Each item's click raises "<eventname>_click", lowercased with BA.cul. On API 11 and
			// later, items marked addToBar are shown in the action bar when there is room.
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here and raises activity_actionbarhomeclick; every other
    // item falls through to the framework.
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
       // The focus event is raised only when the sub exists; otherwise focus changes are ignored.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;        
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A true or null result consumes the key; false on BACK finishes the
	 * activity and still reports it consumed; false on any other key returns false so the
	 * framework handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so a later getIntent sees the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (entrevistasmod) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Nothing is kept after destruction, so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set right away, but activity_resume is raised later through ResumeMessage
        // on the main handler.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        
        processBA.runHook("onresume", this, null);
        
	}
    /**
     * Holds the activity weakly. When run it checks that this instance is still current, so a
     * resume queued before a pause or a newer create raises nothing.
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
            BA.LogInfo("** Activity (entrevistasmod) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to processBA first, then to the onactivityresult hook with the request and
         // result codes only.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which _globals handles, to rebuild the per-activity fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
Object[] o;
// Each permission raises its own activity_permissionresult event, true only when granted.
if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
o = new Object[] {permissions[i], true};
else
o = new Object[] {permissions[i], false};
// Raised from a different thread, as activity_permissionresult with the permission name and the
// grant flag. These are the two values the WaitFor in ResumableSub_Activity_Resume reads, and the
// parameters of _activity_permissionresult.
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
    
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _process_globals sets _pescod_e, _entcod_e, _phone1, _codqstm, _sql1, _gps1 and _gpsl once per
 * process. _globals resets most of the remaining fields each time an activity is created.
 */
public static int _pescod_e = 0;
public static String _entcod_e = "";
public static String _gpstam = "";
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mainret = null;
public anywheresoftware.b4a.objects.LabelWrapper _codqst = null;
public anywheresoftware.b4a.objects.ListViewWrapper _ent_realizadas = null;
public anywheresoftware.b4a.objects.ListViewWrapper _cotasview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrealz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _totreal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editarqst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nova = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcota = null;
public anywheresoftware.b4a.objects.LabelWrapper _gpslbl = null;
public static String _codqstm = "";
public static boolean _atual = false;
/**
 * Number of the Tupdate item last picked in _cotasview_itemclick; _ler_dbase and _globals reset it
 * to 0.
 */
public static int _item = 0;
/**
 * Marks that GPS listening was begun or set up. Pause clears it, and _activity_permissionresult
 * starts GPS only while it is false.
 */
public static boolean _gpsstarted = false;
public anywheresoftware.b4a.objects.LabelWrapper _gpscab = null;
/**
 * Database connection, opened on first use by _ler_dbase and kept for the whole process.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntas = null;
public static int _lenpg = 0;
/**
 * Button returned by the dialog in _ler_perguntas; _nova_click opens the interview only when it is
 * POSITIVE.
 */
public static int _okcancel = 0;
public static anywheresoftware.b4a.gnss.GNSS _gps1 = null;
/**
 * GPS column of the interview last picked in _ent_realizadas_itemclick.
 */
public static String _gpsl = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Another module of the app; most shared flags, such as _editar, _gpst, _pscale, and the scratch
 * string _sqlcs, are read and written through it.
 */
public ixtenix.android.main _main = null;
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
public ixtenix.android.synctodos _synctodos = null;
/**
 * Does nothing; all the layout work is done on resume, so it is redone every time the screen comes
 * back.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		return "";
	}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// GPS runs only when _main._gpst is 1, so only then is it stopped on pause.
if (mostCurrent._main._gpst==1){ 
_gps1.Stop();  
_gpsstarted=false;   }
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Starts GPS only for a granted fine-location result when it was not already marked started. The
// interval is 0 ms and the minimum distance 5 m.
if ((_permission).equals(mostCurrent._rp.PERMISSION_ACCESS_FINE_LOCATION) && _result && _gpsstarted==false) { 
_gps1.Start(processBA,(long) (0),(float) (5));
_gpsstarted = true;
 };
return "";
}
public static void  _activity_resume() throws Exception{
// Creates the state machine and runs it until it finishes or reaches its first WaitFor.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
// State machine of Activity_Resume: lays out the views and, when GPS is used, waits for the location permission before starting it.
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(ixtenix.android.entrevistasmod parent) {
this.parent = parent;
}
ixtenix.android.entrevistasmod parent;
String _permission = "";
boolean _result = false;

/**
 * Each case sets the next state and breaks back into the loop; state -1 ends it. Path: 0 lays out
 * the screen, 1 and 3 hide the GPS caption when GPS is off, 4 places the rest, and 5 onward set up
 * GPS. In 12 it returns to wait for the permission and continues at 19 with the result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.RemoveAllViews();
_phone1.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
parent.mostCurrent._editarqst.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._activity.LoadLayout("entrevistas_menu",mostCurrent.activityBA);
// Text sizes use 3% or 4% of the width divided by _pscale, minus 3 times _pscale. On a 1080 px
// wide screen 3% is 32.4 px; with _pscale 2 the size is 32.4 / 2 - 6 = 10.2.
parent.mostCurrent._codqst.setTextSize((float) ((Common.PerXToCurrent((float) (3),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._lblcota.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._gpslbl.setTextSize((float) ((Common.PerXToCurrent((float) (3),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._lblrel.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._totreal.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._nova.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._editarqst.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._mainret.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._label1.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._lblrealz.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._ent_realizadas.getSingleLineLayout().Label.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._cotasview.getSingleLineLayout().Label.setTextSize((float) ((Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._editarqst.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The lists are filled here once, before the positions below are applied, and again in state 18.
_ler_dbase();
// Changes the shared DateTime date format for the whole process, not only for this screen.
DateTime.setDateFormat("MM/dd/yyyy");
parent.mostCurrent._main._dthoje = DateTime.Date(parent.mostCurrent._main._hojenw);
// SetLayout takes left, top, width, height as percentages of the activity. This label starts at 2%
// of the width and 39% of the height, and is 96% wide and 6% tall.
parent.mostCurrent._lblcota.SetLayout(Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (39),mostCurrent.activityBA),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._lblcota.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._codqst.SetLayout(Common.PerXToCurrent((float) (55),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._gpslbl.SetLayout(Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._gpscab.setVisible(anywheresoftware.b4a.keywords.Common.True);
 // Leaves the switch so the while loop runs the state just set.
 if (true) break;

case 1:
this.state = 4;
// Goes to 3, which hides the GPS caption, when GPS is not used; otherwise it skips straight to 4.
if (parent.mostCurrent._main._gpst!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._gpscab.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 4:
this.state = 5;
parent.mostCurrent._gpscab.setTextSize((float) ((Common.PerXToCurrent((float) (3),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale)-(parent.mostCurrent._main._pscale*3.0)));
parent.mostCurrent._gpscab.SetLayout(Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._gpscab.setText(BA.ObjectToCharSequence("GPS"));
parent.mostCurrent._lblrel.SetLayout(Common.PerXToCurrent((float) (32),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
parent.mostCurrent._lblrealz.SetLayout(Common.PerXToCurrent((float) (57),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
parent.mostCurrent._label1.SetLayout(Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
parent.mostCurrent._totreal.SetLayout(Common.PerXToCurrent((float) (82),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
parent.mostCurrent._nova.SetLayout(Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._mainret.SetLayout(Common.PerXToCurrent((float) (71),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._editarqst.SetLayout(Common.PerXToCurrent((float) (37),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Clears the last coordinates and the GPS label, so _nova_click waits until a new fix writes
// coordinates into _gpslbl again.
parent.mostCurrent._main._lbllat = "";
parent.mostCurrent._main._lbllon = "";
parent.mostCurrent._gpslbl.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 5:
this.state = 18;
// GPS setup runs only when _main._gpst is 1; otherwise it goes straight to the final state 18.
if (parent.mostCurrent._main._gpst==1) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The "GPS" prefix sends location events to _gps_locationchanged, _gps_gpsstatus and
// _gps_userenabled. _gpsstarted is set here, before Start is called.
_gps1.Initialize("GPS");
_gpsstarted = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 8:
this.state = 17;
// If location is switched off, a toast shows and the location settings screen opens. GPS is not
// started in this pass; it is tried again on the next resume.
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor ative o GPS."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_gps1.getLocationSettingsIntent()));
 if (true) break;

case 12:
this.state = 13;
// Asks for fine location, then the return suspends the sub. activity_permissionresult resumes it
// in state 19 with result[0] as the permission name and result[1] as the grant flag.
parent.mostCurrent._rp.CheckAndRequest(processBA,parent.mostCurrent._rp.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 13;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 13:
this.state = 16;
// Only a granted permission starts GPS; a refusal goes on to the final state without it.
if (_result) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_gps1.Start(processBA,(long) (0),(float) (5));
 if (true) break;

case 16:
this.state = 17;
;
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
// Resets _prxpg and rebuilds both lists, then hides the edit button until an interview is picked
// again.
parent.mostCurrent._main._prxpg = (int) (0);
_ler_dbase();
parent.mostCurrent._editarqst.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._nova.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
parent.mostCurrent._nova.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
if (true) break;

            }
        }
    }
}
public static String  _codqst_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, GPS FROM Respostas WHERE ENTCOD = ?",new String[]{mostCurrent._codqst.getText()})));
if (_cc.getRowCount()>=1) { 
_cc.setPosition((int) (0));
if ((mostCurrent._s._trim(mostCurrent.activityBA,_cc.GetString("GPS"))).equals("*")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não tem coordenada GPS!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
new Mywifi().weconnected();
if (mostCurrent._main._mylan.GetMyIP().equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("WebView"));
 };
 };
 };
return "";
}
/**
 * Does nothing when Tupdate is empty. Otherwise it gathers every Tupdate row for the picked number
 * into one text, shows it with ATUALIZAR and CANCELAR, and on ATUALIZAR stores the number in
 * _main._nratual and opens the interview screen.
 */
public static String  _cotasview_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
int _ret = 0;
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NUM, PERG, RESP, NUMENT FROM Tupdate")));
if (_cc.getRowCount()==0) { 
if (true) return "";};
mostCurrent._main._sqlcs = BA.ObjectToString(mostCurrent._cotasview.GetItem(_position));
// The item text comes from the Tupdate loop in _ler_dbase, where NUM is formatted with at least
// five digits (42 becomes "00042"). The number is read back from there. The same list also holds
// the quota lines added from Cotas, which start with no number and do nothing here.
if (!anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._sqlcs,(int) (1),(int) (5)))) return "";
_item = (int)(Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._sqlcs,(int) (1),(int) (5))));
// _item is an integer parsed from the digits, so it is concatenated straight into the query.
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NUM, PERG, RESP, NUMENT FROM Tupdate WHERE NUM = "+BA.NumberToString(_item))));
if (_cc.getRowCount()>0) { 
_cc.setPosition((int) (0));
mostCurrent._main._i = (int) (_cc.getRowCount()-1);
// The text starts with NUM, a tab, NUMENT and a newline, and each row then adds a tab, its RESP
// and a newline. For NUM 42 with two rows that gives a header line and two indented answer lines.
mostCurrent._main._sqlcs = BA.NumberToString(_cc.GetInt("NUM"))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+_cc.GetString("NUMENT")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
{
final int limit9 = mostCurrent._main._i;
for (int _row = 0 ; _row <= limit9 ; _row++ ) {
_cc.setPosition(_row);
mostCurrent._main._sqlcs = mostCurrent._main._sqlcs+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+_cc.GetString("RESP")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 }
};
 };
// Cleared before the dialog, so CANCELAR leaves no update selected.
mostCurrent._main._nratual = (int) (0);
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._main._sqlcs),BA.ObjectToCharSequence("ATUALIZAR?"),"ATUALIZAR","","CANCELAR",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._nratual = _item;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Entrevistar"));
 };
return "";
}
public static String  _cotasview_itemlongclick(int _position,Object _value) throws Exception{
return "";
 }
/**
 * A code that is not a number, or is 0, is ignored. Otherwise it sets edit mode, clears _editars
 * and opens the senhas screen.
 */
public static String  _editarqst_click() throws Exception{
int _aa = 0;
_aa = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._codqst.getText())) { 
_aa = (int)(Double.parseDouble(mostCurrent._codqst.getText()));
 }else {
_aa = (int) (0);
 };
if (_aa!=0) { 
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._editars = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._senhas.getObject()));
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Fills _codqst from the picked row, shows a summary of that interview in a message box, and then
 * shows the edit button.
 */
public static String  _ent_realizadas_itemclick(int _position,Object _value) throws Exception{
String _sx = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cx = null;
String _sc = "";
long _si = 0L;
long _df = 0L;
int _nh = 0;
int _nm = 0;
int _ns = 0;
int _nt = 0;
int _nd = 0;
DateTime.setTimeFormat("HH:mm:ss");
mostCurrent._main._sqlcs = BA.ObjectToString(mostCurrent._ent_realizadas.GetItem(_position));
// Takes 20 characters from position 5. In a row built by _ler_dbase with a one-digit PESCOD, the
// prefix "1 - " is four characters long, so the text starts at ENTCOD.
mostCurrent._codqst.setText(BA.ObjectToCharSequence(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._main._sqlcs,(int) (5),(int) (20))));
_codqstm = mostCurrent._codqst.getText();
_entcod_e = mostCurrent._codqst.getText();
mostCurrent._main._entcod_gps = _entcod_e;
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, CODPALM, COTACOD, SEXOM, SEXOF, ENTHORAINI, ENTHORAFIM, GPS FROM Respostas WHERE ENTCOD = ?",new String[]{mostCurrent._codqst.getText()})));
_cc.setPosition((int) (0));
_sx = "QUESTIONÁRIO: "+BA.NumberToString(_cc.GetInt("CODPALM"))+" - COTA: "+BA.NumberToString(_cc.GetInt("COTACOD"));
if (_cc.GetInt("SEXOM")==1) { 
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"Sexo = Masculino";};
_gpsl = _cc.GetString("GPS");
_sc = _cc.GetString("ENTHORAINI");
// Start and end times are parsed with the HH:mm:ss format set at the top, so both are times on the
// same day.
_si = DateTime.TimeParse(_sc);
_sc = _cc.GetString("ENTHORAFIM");
_df = DateTime.TimeParse(_sc);
// duration in whole seconds
_nt = (int) (anywheresoftware.b4a.keywords.Common.Round((_df-_si)/(double)1000));
// Example: start 08:00:00 and end 09:05:30 give _nt 3930; minutes floor(3930/60) = 65, mod 60 = 5;
// hours floor(3930/3600) = 1; seconds 3930 mod 60 = 30.
_nm = (int) ((anywheresoftware.b4a.keywords.Common.Floor(_nt/(double)60))%60);
_nh = (int) (anywheresoftware.b4a.keywords.Common.Floor(_nt/(double)3600));
_nd = (int) (anywheresoftware.b4a.keywords.Common.Floor(_nh/(double)24));
_nh = (int) (_nh%24);
_ns = (int) (_nt%60);
if (_cc.GetInt("SEXOF")==1) { 
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"Sexo = Feminino";};
// For each question it adds one answer line from RespostasC when a flag matches: IDADE 1 adds the
// age, CSOC 60, 61 and 62 add NOME, END and BAIRRO, and PERTIPO 7 with DECIMAL 1 adds FONE.
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PERCOD, PERTIPO, DECIMAL, IDADE, CSOC FROM Perguntas")));
{
final int limit53 = (int) (_cc.getRowCount()-1);
for (int _row = 0 ; _row <= limit53 ; _row++ ) {
_cc.setPosition(_row);
if (_cc.GetInt("IDADE")==1) { 
_cx.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, PERCOD, VALOR FROM RespostasC WHERE ENTCOD = ? AND PERCOD = "+BA.NumberToString(_cc.GetInt("PERCOD")),new String[]{mostCurrent._codqst.getText()})));
_cx.setPosition((int) (0));
// The age is formatted with at least two integer digits and no decimals, so 7 shows as "07".
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"IDADE = "+anywheresoftware.b4a.keywords.Common.NumberFormat(_cx.GetDouble("VALOR"),(int) (2),(int) (0));
 };
if (_cc.GetInt("CSOC")==60) { 
_cx.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, PERCOD, TEXTO FROM RespostasC WHERE ENTCOD = ? AND PERCOD = "+BA.NumberToString(_cc.GetInt("PERCOD")),new String[]{mostCurrent._codqst.getText()})));
_cx.setPosition((int) (0));
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"NOME = "+_cx.GetString("TEXTO");
 };
if (_cc.GetInt("CSOC")==61) { 
_cx.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, PERCOD, TEXTO FROM RespostasC WHERE ENTCOD = ? AND PERCOD = "+BA.NumberToString(_cc.GetInt("PERCOD")),new String[]{mostCurrent._codqst.getText()})));
_cx.setPosition((int) (0));
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"END = "+_cx.GetString("TEXTO");
 };
if (_cc.GetInt("CSOC")==62) { 
_cx.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, PERCOD, TEXTO FROM RespostasC WHERE ENTCOD = ? AND PERCOD = "+BA.NumberToString(_cc.GetInt("PERCOD")),new String[]{mostCurrent._codqst.getText()})));
_cx.setPosition((int) (0));
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"BAIRRO = "+_cx.GetString("TEXTO");
 };
if (_cc.GetInt("PERTIPO")==7 && _cc.GetInt("DECIMAL")==1) { 
_cx.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT ENTCOD, PERCOD, TEXTO FROM RespostasC WHERE ENTCOD = ? AND PERCOD = "+BA.NumberToString(_cc.GetInt("PERCOD")),new String[]{mostCurrent._codqst.getText()})));
_cx.setPosition((int) (0));
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"FONE = "+_cx.GetString("TEXTO");
 };
 }
};
if ((_sx).equals("") == false) { 
// The day count in _nd is not part of the text; only hours, minutes and seconds are shown.
_sx = _sx+anywheresoftware.b4a.keywords.Common.CRLF+"Duração: "+BA.NumberToString(_nh)+" Horas - "+BA.NumberToString(_nm)+" Minutos - "+BA.NumberToString(_ns)+" Segundos";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_sx),BA.ObjectToCharSequence(_entcod_e),mostCurrent.activityBA);
 };
mostCurrent._editarqst.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _gps_gpsstatus(anywheresoftware.b4a.objects.collections.List _satellites) throws Exception{
int _i = 0;
anywheresoftware.b4a.gnss.GpsSatelliteWrapper _sat = null;
{
final int step2 = 1;
final int limit2 = (int) (_satellites.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
{
final anywheresoftware.b4a.BA.IterableList group4 = _satellites;
final int index4 = _i;
_sat = (anywheresoftware.b4a.gnss.GpsSatelliteWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.gnss.GpsSatelliteWrapper(), (android.location.GpsSatellite) group4.Get(index4));
 };
}
};
return "";
}
/**
 * Stores the latitude and longitude as strings in _main and writes them on two lines in _gpslbl.
 * For example, -23.5 and -46.6 give "-23.5" and "-46.6", 11 characters with the line break, which
 * passes the 10-character check in _nova_click.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gnss.LocationWrapper _location1) throws Exception{
double _x = 0;
double _y = 0;
_x = 0;
_y = 0;
_x = _location1.getLatitude();
_y = _location1.getLongitude();
mostCurrent._main._lbllat = BA.NumberToString(_x);
mostCurrent._main._lbllon = BA.NumberToString(_y);
mostCurrent._main._lblspeed = "Speed = "+BA.NumberToString(_location1.getSpeed());
mostCurrent._gpslbl.setText(BA.ObjectToCharSequence(mostCurrent._main._lbllat+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._lbllon));
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
// Only switching GPS on shows a toast; switching it off shows nothing.
if (_enabled) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("GPS Ativado = "+BA.ObjectToString(_enabled)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Handles the "globals" event raised by initializeGlobals for each new activity. It recreates the
 * view wrappers and resets the screen's flags and counters.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_gpstam = "";
mostCurrent._mainret = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._codqst = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ent_realizadas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._cotasview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblrel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrealz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._totreal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._editarqst = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nova = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblcota = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._gpslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_atual = anywheresoftware.b4a.keywords.Common.False;
_item = (int) (0);
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gpscab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._perguntas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lenpg = 0;
_okcancel = 0;
return "";
}
public static String  _lblcota_click() throws Exception{
// Removes the views, sets the flags the quota screen reads (no edit, _entvm on, no password
// screen), and opens nvcotas.
mostCurrent._activity.RemoveAllViews();
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._entvm = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._senhatr = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._senhatela = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nvcotas.getObject()));
return "";
}
/**
 * Rebuilds both lists from the database. It formats them, opens the database on first use, lists
 * every Respostas row, and lists quota lines and then update lines in _cotasview. It also sets the
 * totals and shows or hides widgets depending on which tables have rows.
 */
public static String  _ler_dbase() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
long _totalquota = 0L;
int _exp = 0;
int _aa = 0;
mostCurrent._main._nratual = (int) (0);
_item = (int) (0);
mostCurrent._cotasview.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._ent_realizadas.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cotasview.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
mostCurrent._ent_realizadas.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._cotasview.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ent_realizadas.getSingleLineLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._cotasview.getSingleLineLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._ent_realizadas.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._cotasview.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.2),mostCurrent.activityBA));
mostCurrent._cotasview.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ent_realizadas.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ent_realizadas.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._cotasview.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._codqst.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._codqst.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._codqst.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._editarqst.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The database is the file IxteNix/Pesquisa.db under the external storage root, opened the first
// time only; the true flag lets it be created if missing.
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._ent_realizadas.Clear();
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM, ENTDATA, ENTHORAINI, ENTHORAFIM, EXPORTADO, GPS FROM Respostas")));
if (_cc.getRowCount()>0) { 
_cc.setPosition((int) (0));
// _pescod_e is taken from the first row only.
_pescod_e = _cc.GetInt("PESCOD");
mostCurrent._main._i = (int) (_cc.getRowCount()-1);
{
final int limit20 = mostCurrent._main._i;
for (int _row = 0 ; _row <= limit20 ; _row++ ) {
_cc.setPosition(_row);
_exp = _cc.GetInt("EXPORTADO");
// NumberFormat2 with 1, 0, 0 and false gives at least one integer digit, no decimals and no
// grouping. For example PESCOD 1, ENTCOD A12, PESQNR 3, EXPORTADO 0 become "1 - A12 - 3 -
// <ENTDATA>-<ENTHORAINI>-0".
mostCurrent._main._sqlcs = anywheresoftware.b4a.keywords.Common.NumberFormat2(_cc.GetInt("PESCOD"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" - "+_cc.GetString("ENTCOD")+" - "+BA.NumberToString(_cc.GetInt("PESQNR"))+" - "+_cc.GetString("ENTDATA")+"-"+_cc.GetString("ENTHORAINI")+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_exp,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ent_realizadas.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._main._sqlcs));
// Selects each row as it is added, so the last row ends up selected.
mostCurrent._ent_realizadas.SetSelection(_cc.getPosition());
 }
};
 };
mostCurrent._cotasview.Clear();
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT COTADES, COTANUM, COTATOT FROM Cotas")));
if (_cc.getRowCount()>0) { 
mostCurrent._main._i = (int) (_cc.getRowCount()-1);
{
final int limit36 = mostCurrent._main._i;
for (int _row = 0 ; _row <= limit36 ; _row++ ) {
_cc.setPosition(_row);
mostCurrent._main._sqlcs = _cc.GetString("COTADES");
int _gg = mostCurrent._main._sqlcs.length();
// A description over 35 characters is cut to 30. A shorter one gets spaces from its length up to
// 30, so 10 characters gain 21 spaces and become 31. Lengths 31 to 35 are left as they are.
if (_gg>35) { 
mostCurrent._main._sqlcs = mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._sqlcs,(long) (30));
 };
if (_gg<35) { 
// pad the description with spaces so the totals line up
for (; _gg <= 30; _gg++) {
mostCurrent._main._sqlcs = mostCurrent._main._sqlcs+" ";
 }
 };
// Each quota line ends with " - COTANUM/COTATOT", for example " - 12/40".
mostCurrent._main._sqlcs = mostCurrent._main._sqlcs+" - "+BA.NumberToString(_cc.GetInt("COTANUM"))+"/"+BA.NumberToString(_cc.GetInt("COTATOT"));
mostCurrent._cotasview.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._main._sqlcs));
 }
};
 }else {
// With no quotas the interview list grows to 70% of the height and every quota widget is hidden.
mostCurrent._ent_realizadas.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lblcota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cotasview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrealz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._totreal.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._main._areal = (int) (0);
mostCurrent._main._aread = (int) (0);
mostCurrent._nova.setVisible(anywheresoftware.b4a.keywords.Common.True);
// With at least one quota row, the sums of COTANUM and COTATOT are shown and stored in
// _main._aread and _main._areal.
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT COTANUM FROM Cotas")));
if (_cc.getRowCount()-1>-1) { 
_totalquota = (long) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SUM(COTANUM) From Cotas")));
mostCurrent._lblrealz.setText(BA.ObjectToCharSequence(_totalquota));
mostCurrent._main._aread = (int) (_totalquota);
_totalquota = (long) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SUM(COTATOT) FROM Cotas")));
mostCurrent._totreal.setText(BA.ObjectToCharSequence(_totalquota));
mostCurrent._main._areal = (int) (_totalquota);
// When the sums are equal, for example 40 and 40, all quotas are met and the new-interview button
// is hidden.
if (mostCurrent._main._aread==mostCurrent._main._areal) { 
mostCurrent._nova.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._lblrel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrealz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._totreal.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Ordered by NUM then PERG. _aa keeps the previous NUM, so only the first row of each number adds
// a line, and the NUM is padded to five digits to match what _cotasview_itemclick reads back.
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NUM, PERG, RESP, NUMENT FROM Tupdate ORDER BY NUM, PERG")));
_aa = 0;
mostCurrent._main._tupdate = anywheresoftware.b4a.keywords.Common.False;
if (_cc.getRowCount()>0) { 
mostCurrent._main._i = (int) (_cc.getRowCount()-1);
mostCurrent._main._tupdate = anywheresoftware.b4a.keywords.Common.True;
{
final int limit61 = mostCurrent._main._i;
for (int _row = 0 ; _row <= limit61 ; _row++ ) {
_cc.setPosition(_row);
if (_aa!=_cc.GetInt("NUM")) { 
mostCurrent._main._sqlcs = anywheresoftware.b4a.keywords.Common.NumberFormat2(_cc.GetInt("NUM"),(int) (5),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+" - "+_cc.GetString("RESP")+" - "+_cc.GetString("NUMENT");
mostCurrent._cotasview.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._main._sqlcs));
 };
_aa = _cc.GetInt("NUM");
 }
};
// Pending updates take over the quota area: the label reads ATUALIZAÇÃO, and the two lists are
// resized to 38% and 34% of the height.
mostCurrent._lblcota.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblcota.setText(BA.ObjectToCharSequence("ATUALIZAÇÃO"));
mostCurrent._cotasview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ent_realizadas.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (38),mostCurrent.activityBA));
mostCurrent._cotasview.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34),mostCurrent.activityBA));
 };
return "";
}
/**
 * Reads question 1 of survey 1. If it has a message, and CSOC is neither 44 nor 62, it shows that
 * message in a custom dialog and stores the button pressed in _okcancel.
 */
public static String  _ler_perguntas() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _mylb = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _mydialog = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tt = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _richy = null;
String _lla = "";
_mylb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._perguntas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CSOC, MENSAGEM From Perguntas WHERE PESCOD = 1 AND PERCOD = 1")));
mostCurrent._perguntas.setPosition((int) (0));
// With no dialog (an empty message, or CSOC 44 or 62) the interview opens as if confirmed.
_okcancel = anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
if ((mostCurrent._perguntas.GetString("MENSAGEM")).equals("") == false && mostCurrent._perguntas.GetInt("CSOC")!=44 && mostCurrent._perguntas.GetInt("CSOC")!=62) { 
_lla = mostCurrent._perguntas.GetString("MENSAGEM");
mostCurrent._main._sqlx = "";
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_lla));
// "|" becomes a single quote and "^" a double quote
{
final int limit10 = _lenpg;
// Walks the message one character at a time, with 1-based positions, building the converted text
// in _main._sqlx.
for (int _pos = 1 ; _pos <= limit10 ; _pos++ ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_lla,_pos,(int) (1)).equals("|") || mostCurrent._s._mid(mostCurrent.activityBA,_lla,_pos,(int) (1)).equals("^")) { 
if (mostCurrent._s._mid(mostCurrent.activityBA,_lla,_pos,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_lla,_pos,(int) (1));
 };
 }
};
_lla = mostCurrent._main._sqlx;
_tt = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tt.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD));
_mydialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_mylb.Initialize(mostCurrent.activityBA,BA.ObjectToString(_mydialog));
_mylb.setTypeface((android.graphics.Typeface)(_tt.getObject()));
_mylb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_mylb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_mylb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mylb.setText(BA.ObjectToCharSequence(_lla));
_richy = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_richy.Initialize(BA.ObjectToCharSequence(_lla));
// Each Color2 call colours the text placed between a pair of the given marker, so a message can
// use {B}, {R}, {G}, {Y} and {C} for blue, red, green, yellow and light gray.
_richy.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
_richy.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
_richy.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
_richy.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
_richy.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
_mylb.setText(BA.ObjectToCharSequence(_richy.getObject()));
_mylb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mydialog.AddView((android.view.View)(_mylb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// Shows the dialog with Entrevistar as the positive button and Cancelar as the cancel button; the
// result decides whether _nova_click opens the interview.
_okcancel = _mydialog.Show("","Entrevistar","Cancelar","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._main._sqlx = "";
 };
return "";
}
public static String  _mainret_click() throws Exception{
// Clears edit mode before finishing, so the next screen does not start in edit mode.
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * When GPS is in use, fewer than 10 characters in _gpslbl means no fix yet: it shows a toast,
 * starts GPS again and opens nothing. With a fix it stops GPS and shows the question dialog.
 * Without GPS it goes straight to the dialog; either way the interview opens only on POSITIVE.
 */
public static String  _nova_click() throws Exception{
if (mostCurrent._main._gpst==1) { 
_gpstam = mostCurrent._gpslbl.getText();
if (_gpstam.length()<10) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aguarde GPS!"),anywheresoftware.b4a.keywords.Common.True);
_gps1.Start(processBA,(long) (0),(float) (5));
 }else {
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
_gps1.Stop();
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
_ler_perguntas();
if (_okcancel==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Entrevistar"));
 };
 }; }else {
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
_ler_perguntas();
if (_okcancel==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Entrevistar"));
 };
 };
return "";
}
/**
 * Runs once per process and creates the helpers shared by every instance: the phone object, the
 * SQL connection (opened later by _ler_dbase) and the GNSS object.
 */
public static String  _process_globals() throws Exception{
_pescod_e = 0;
_entcod_e = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
_codqstm = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_gps1 = new anywheresoftware.b4a.gnss.GNSS();
_gpsl = "";
return "";
}

/**
 * Looks up the main module by the package name and calls its initializeProcessGlobals by
 * reflection. Any failure is rethrown unchecked, so creation stops instead of going on with
 * uninitialized globals.
 */
public static void initializeProcessGlobals() {
    
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
}
