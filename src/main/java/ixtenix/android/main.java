/*
 * Runs the app's start screen on the B4A runtime. The Android lifecycle callbacks in this class
 * are passed to a process-wide BA object as named events such as activity_create, activity_resume,
 * activity_pause, key, menu and permission events, and the static underscore methods handle them.
 * onCreate installs a BALayout and polls until it has a measured size. afterFirstLayout then
 * creates the per-instance BA, runs the module process-globals once per process and the view
 * globals once per instance, and raises create and then resume. The handlers size each view by
 * screen percentage and device scale, open or create IxteNix/Pesquisa.db on external storage, fill
 * labels from its tables, and offer buttons that open other screens or email the database. Public
 * static fields hold state shared by all instances of the class.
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
import java.util.Arrays;

/**
 * Implements B4AActivity so the runtime can add menu items and reach this activity. The static
 * mostCurrent tracks the single instance that is current at a time.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance between resume and pause, or null while there is none. onPause clears it, and
	 * onCreate and onResume set it. The static handlers reach views through it, so they must not
	 * run while it is null.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width and hands off to afterFirstLayout. onCreate
	 * resets it so each new instance waits again, and it stops any further queued WaitForLayout
	 * run from calling afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. onCreate uses it to
	 * build processBA only once, and the create handler receives it as _firstrun.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module initialisers run once per process, even though
     * afterFirstLayout calls it for every new instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object created on the first onCreate. It outlives each instance and
	 * carries events, hooks and the activity-paused state.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object bound to the layout and created in afterFirstLayout. It is null
	 * between onCreate and the first layout, which onResume checks.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected through addMenuItem before the options menu is built; null when none
     * were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * While true, onCreate sets FLAG_FULLSCREEN on the window before setting the content view.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate that is
     * not the first in the process finishes that instance, and onDestroy clears the reference.
     * Because the reference is weak, the remembered instance can still be collected in the
     * meantime.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Runs for each new instance. The first creation in the process builds processBA and gives
     * BALayout the device scale; later creations finish any remembered paused instance instead. It
     * then installs an empty BALayout and schedules WaitForLayout, because no view can be placed
     * until the layout has a measured size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            // Built on the application context rather than this activity, so it can outlive the
            // instance. loadHtSubs reads the event subs declared on this class.
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.main");
			processBA.loadHtSubs(this.getClass());

            // Display density, for example 2.0 on a 320 dpi screen, is stored once so BALayout can
            // scale dip values for every later instance.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// get() returns null once the remembered instance has been collected, and that case is
			// treated like having no previous instance.
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        
        // The oncreate hook sees the activity before any window flag or content view is applied.
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Cleared so that, until afterFirstLayout publishes the new weak reference, the shared
        // state points at no activity BA rather than at the previous instance's.
        processBA.sharedProcessBA.activityBA = null;
        // The BALayout becomes the whole content view. Every view is later added to it, so it must
        // exist before WaitForLayout measures it.
        layout = new BALayout(this);
        setContentView(layout);
        // Reset for each instance so WaitForLayout does not return early just because an earlier
        // instance already finished its layout wait.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity is given the runnable, and the layout wait is posted here, 5 ms later,
        // only when it returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls on the main handler every 5 ms until the current instance's layout has a non-zero
	 * width. It then fixes the layout params to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Returns when the hand-off has already happened or when no instance is current, for
			// example after a pause before the first layout; nothing here posts the runnable again
			// in those cases.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means the view has not been measured yet, so the runnable posts itself
			// again and retries.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps those pixel
			// dimensions, for example 720 by 1280, from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout so any second queued run returns at the first
			// check.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes instance creation once sizes are known. It builds activityBA and the activity
	 * wrapper, publishes the BA, and runs the module initialisers and globals. It then raises
	 * activity_create and, if this instance is still current, activity_resume followed by a menu
	 * refresh. The order matters: the create handler uses views that _globals allocates and sizes
	 * that exist only after the layout.
	 */
	private void afterFirstLayout() {
        // Skips all work for an instance that was replaced or paused while it waited for the
        // layout.
        if (this != mostCurrent)
			return;
		// Bound to this activity and its layout, with processBA as the process-level BA.
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.main");
        
        // Published as a weak reference, so shared code can reach the current activity BA without
        // keeping a finished instance alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Reset to 0 before this instance creates any view.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // Wraps the activity under the event name "activity", which matches the activity_* handler
        // names.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first creation and then a CREATE event
        // carrying the BA objects, the density and this instance, after which the wrapper is
        // reinitialised. Outside shell mode this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the per-instance globals, and both run before
        // activity_create. The create handler uses process fields such as _hc and the view
        // wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the first creation in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent may have changed while activity_create ran; resume is
		// raised here only if this instance is still current.
		if (this != mostCurrent)
			return;
        // Resume is raised directly here because onResume ran before activityBA existed, so it
        // posted no ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so that items added during
        // activity_create appear. The call goes through reflection, and any failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Called for each menu item the app adds. Items keep their insertion order, which becomes the
	 * menu order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu. It enables the action bar home button when an
	 * activity_actionbarhomeclick sub exists, lets an oncreateoptionsmenu hook take over
	 * completely, and otherwise adds each collected item with its icon, bar placement and click
	 * listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Calling through reflection means a missing class or method surfaces as a caught
            // exception; that exception is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true built the menu itself, so the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items and no hook, returning false means no menu is shown.
		if (menuItems == null)
			return false;
		// Each listener carries the lowercased event name, so an item with event name "SaveData"
		// raises "savedata_click".
		for (final B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			// setShowAsAction is called through reflection and only on API 11 and later. A failure
			// is printed and the item stays as it was added.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        // The item is placed in the bar only when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * Handles only the action bar home item, raising activity_actionbarhomeclick and consuming it.
  * Items added above have listeners that return true, so they are consumed before reaching this
  * method.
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
 * Lets an onprepareoptionsmenu hook adjust the menu, then always returns true so the menu is
 * shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Passes the start to any onstart hook after the framework call; no app event is raised for start
  * or stop.
  */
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
     * Passes focus changes as activity_windowfocuschanged only when that sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one menu item's lowercased event name. A click raises name_click with the item title
	 * as sender and returns true, so the click counts as handled.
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
      * Returns the class object so callers can start this activity by class, as the click handlers
      * below do with the other screens' getObject.
      */
     public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of subExists, computed on the first key event; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Key-down order: an onkeydown hook that returns true consumes the key. Then, if
	 * activity_keypress exists, Back on API 18 and later is posted for a later handler pass while
	 * other keys are raised at once. Keys the handler does not consume go to the framework.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later returns true at once and posts the event, so the framework
			// never applies its default Back action. The posted handler may then finish the
			// activity itself.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// kc carries the key code into the posted run, because run() takes no arguments.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For any other key the event result decides: true or null consumes the key, and
				// false passes it to super.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted through run or inline through
	 * runDirectly. runDirectly returns true when the handler returned true or nothing. When Back
	 * gets a false result it finishes the activity and still returns true, and any other key with
	 * false returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			// The result is ignored here because onKeyDown already reported the key as handled.
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// _activity is the sender. The result is cast to Boolean, so the handler must return a
			// boolean or nothing.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, as when the handler returns no value, counts like true, so the key is
			// consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// Calls the enclosing activity's finish, so a false Back result closes the screen
				// even though the framework default was skipped.
				finish();
                return true;
            }
            return false;
		}
		
	}
    /**
     * Follows the onKeyDown pattern for activity_keyup. A hook can consume the key, and a true or
     * null handler result stops the framework default. Back has no special path here.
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
	 * setIntent replaces the stored intent, so later getIntent calls return this newer one before
	 * the onnewintent hook runs.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with UserClosed taken from isFinishing, marks processBA paused and
     * clears mostCurrent. An instance that is not finishing is kept in previousOne so the next
     * onCreate finishes it. It returns early when creation has not completed, since no events were
     * raised for such an instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raised before the paused flag is set and before mostCurrent is cleared, so the pause
        // handler can still reach this instance's views.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static handlers see no current instance until onResume or a new onCreate
        // sets one again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is not kept for the next onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * Sets mostCurrent first so the static handlers reach this instance. Resume is raised through
     * a posted ResumeMessage once creation has completed; on the first pass afterFirstLayout
     * raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Built with mostCurrent, which has just been set to this instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * A posted resume that checks, when it runs, that the instance it was built for is still
     * current. If another instance took over or a pause came first, it does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// The weak reference means a queued message does not keep the activity alive, and a
			// collected activity never matches mostCurrent.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Sent with this instance's activity wrapper as sender, unlike the first resume in
            // afterFirstLayout, which passes none.
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * processBA handles the result first. The onactivityresult hook receives only the two codes,
	 * not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which allocates this instance's view wrappers; it must run before
	 * activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * permissions and grantResults are walked by the same index, so grantResults must be at least
     * as long as permissions. An empty array raises no events.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, true only for granted entries.
        for (int i = 0;i < permissions.length;i++) {
            // For example, two permissions with results GRANTED and DENIED give one event carrying
            // true and one carrying false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Returns true when any of the eighteen listed classes has a non-null mostCurrent; for this
     * class that means an instance is between resume and pause. The non-short-circuit | reads
     * every field.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (entrevistasmod.mostCurrent != null);
        vis = vis | (entrevistar.mostCurrent != null);
        vis = vis | (video.mostCurrent != null);
        vis = vis | (webview.mostCurrent != null);
        vis = vis | (nvparametros.mostCurrent != null);
        vis = vis | (tlmkview.mostCurrent != null);
        vis = vis | (nvcotasdg.mostCurrent != null);
        vis = vis | (entrevistadores.mostCurrent != null);
        vis = vis | (nvcotas.mostCurrent != null);
        vis = vis | (phpsync3.mostCurrent != null);
        vis = vis | (senhas.mostCurrent != null);
        vis = vis | (copiarqst.mostCurrent != null);
        vis = vis | (photografe.mostCurrent != null);
        vis = vis | (baixarqst.mostCurrent != null);
        vis = vis | (excel.mostCurrent != null);
        vis = vis | (galeria.mostCurrent != null);
        vis = vis | (synctodos.mostCurrent != null);
        return vis;
    }
    /**
     * Runs each module's _process_globals in a fixed order, once per process. The flag is set
     * before the calls, so if one of them throws, the exception is wrapped in RuntimeException and
     * the remaining initialisers are not retried on later calls.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
                main._process_globals();
                entrevistasmod._process_globals();
                s._process_globals();
                phpsync._process_globals();
                entrevistar._process_globals();
                video._process_globals();
                downloadservice._process_globals();
                webview._process_globals();
                nvparametros._process_globals();
                tlmkview._process_globals();
                nvcotasdg._process_globals();
                entrevistadores._process_globals();
                nvcotas._process_globals();
                phpsync3._process_globals();
                senhas._process_globals();
                copiarqst._process_globals();
                photografe._process_globals();
                baixarqst._process_globals();
                audiorecord._process_globals();
                excel._process_globals();
                galeria._process_globals();
                synctodos._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Today's date as dd/MM/yyyy text, set by _ler_qst. It is compared with ENTDATA and used in the
 * email subject.
 */
public static String _datahoje = "";
public static boolean _senhatr = false;
/**
 * HTTP client with event prefix "hc", initialised in activity_create only on the first run when a
 * server name is set. Its results arrive in _hc_responsesuccess and _hc_responseerror.
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
public static anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request = null;
public static boolean _tupdate = false;
/**
 * Count of Respostas rows plus one, set by _ler_qst.
 */
public static int _totalq = 0;
public static anywheresoftware.b4a.objects.collections.Map _m = null;
/**
 * Cleared on each resume and replaced by the parsed JSON array in _hc_responsesuccess.
 */
public static anywheresoftware.b4a.objects.collections.List _ls = null;
public static com.AB.ABWifi.ABWifi.ABWifiInfo _wific = null;
public anywheresoftware.b4a.objects.LabelWrapper _pesquisador = null;
public anywheresoftware.b4a.objects.LabelWrapper _nmpesquisa = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _nrperg = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _totalr = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public static com.rootsoft.togglelibrary.ToggleLibrary _togl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _entrevistas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _parametros = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitapp = null;
public static int _arq = 0;
public anywheresoftware.b4a.objects.LabelWrapper _rcotav = null;
public anywheresoftware.b4a.objects.LabelWrapper _totcotav = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public static int _prxpg = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sync = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhoje = null;
public static int _nratual = 0;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
public static int _rotacionar = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblsync = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsynd = null;
public ixtenix.android.s _s = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ixtenix.android.entrevistasmod _entrevistasmod = null;
public ixtenix.android.phpsync _phpsync = null;
public ixtenix.android.entrevistar _entrevistar = null;
public ixtenix.android.video _video = null;
public ixtenix.android.downloadservice _downloadservice = null;
public ixtenix.android.webview _webview = null;
public ixtenix.android.nvparametros _nvparametros = null;
public static boolean _synct = false;
public static int _tipos = 0;
public ixtenix.android.tlmkview _tlmkview = null;
public static int _tkid = 0;
public ixtenix.android.nvcotasdg _nvcotasdg = null;
public ixtenix.android.entrevistadores _entrevistadores = null;
public static anywheresoftware.b4a.objects.collections.List _listsync = null;
public ixtenix.android.nvcotas _nvcotas = null;
public ixtenix.android.phpsync3 _phpsync3 = null;
public ixtenix.android.senhas _senhas = null;
public ixtenix.android.copiarqst _copiarqst = null;
public ixtenix.android.photografe _photografe = null;
public ixtenix.android.baixarqst _baixarqst = null;
public ixtenix.android.audiorecord _audiorecord = null;
public static boolean _sydb = false;
public ixtenix.android.excel _excel = null;
public static int _oper = 0;
public static String _sqlrp = "";
public static String _sqlrc = "";
public static String _lbllat = "";
public static String _lbllon = "";
public static String _lblspeed = "";
public static String _nmfile = "";
/**
 * Selects which downloaded files activity_resume deletes, and is reset to 0 there.
 */
public static int _ctrdl = 0;
public ixtenix.android.galeria _galeria = null;
public ixtenix.android.synctodos _synctodos = null;
public static int _gpst = 0;
/**
 * SERVER column of Parametros. A non-empty value makes activity_create set up the HTTP client and
 * activity_pause close _mylan.
 */
public static String _servername = "";
/**
 * NMARQUIVO column. When non-empty it is added as an email recipient and allows the send button to
 * show.
 */
public static String _nmarquivo = "";
/**
 * ONLINE column parsed as a number; the value 9 turns on _autoaplicar.
 */
public static int _online = 0;
public static boolean _nvqst = false;
public static anywheresoftware.b4a.phone.Phone _phone2 = null;
/**
 * Connection to IxteNix/Pesquisa.db on external storage. It is opened on demand by activity_resume
 * or _criar_tabelas and shared by the whole process.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static boolean _pergt = false;
public static boolean _ret = false;
public static boolean _cmc = false;
public static boolean _erros = false;
public static String _wrest = "";
public static String[] _rwr = null;
/**
 * Created by _process_globals as 256 rows, each a one-element array holding an empty string.
 */
public static String[][] _waltn = null;
public static String[] _seqtb = null;
public static String[] _seqtw = null;
public static String _seqnr = "";
public static int _nrsq = 0;
public static int _lenr = 0;
public static long _numc = 0L;
public static double _nument = 0.0;
public static double _vmin = 0.0;
public static double _vmax = 0.0;
public static long _trecs = 0L;
public static String _dtsi = "";
public static String _dtsf = "";
public static String _teste = "";
public static String _sqlx = "";
public static String _linha = "";
public static String _linha2 = "";
public static String _rtbox = "";
public static int _drivetmp = 0;
public static int _nrord = 0;
public static boolean _respw = false;
public static int _i = 0;
public static int _y = 0;
public static int _z = 0;
public static long _nrc = 0L;
public static boolean _bchecked = false;
public static int _areal = 0;
public static int _aread = 0;
public static double _valr = 0.0;
public static double _qtdp = 0.0;
public static double _qtde = 0.0;
public static double _qtda = 0.0;
public static double _qtdb = 0.0;
public static double _qtdn = 0.0;
public static long _ctrp = 0L;
public static long _ct = 0L;
public static long _ultct = 0L;
public static long _ctcod = 0L;
public static long _ctant = 0L;
public static int _altn = 0;
public static int _x = 0;
public static int _zx = 0;
public static int _np = 0;
public static long _dti = 0L;
public static long _dtf = 0L;
public static int _nump = 0;
public static long _nrrg = 0L;
public static double _nrpsqz = 0.0;
public static int _nrpesq = 0;
public static int _pesqznr = 0;
public static String _diret = "";
public static String _dircd = "";
public static String _sphaq = "";
public static boolean _sq = false;
public static boolean _editar = false;
public static boolean _editars = false;
public static String _sqlcs = "";
public static long _nrpg = 0L;
public static long _ctrpg = 0L;
public static long _ctrpgx = 0L;
public static long _dtmn = 0L;
public static long _dtmx = 0L;
public static long _dh = 0L;
public static long _ti = 0L;
public static long _tf = 0L;
public static String _dthoje = "";
public static long _hojenw = 0L;
public static String _senha = "";
public static String _senhatela = "";
public static String _senhabx = "";
public static int _cotacod = 0;
public static int _cotanum = 0;
public static int _cotatot = 0;
public static String _entcod_g = "";
public static int _pescod_g = 0;
public static String _entcod_gps = "";
/**
 * Width, height and scale read in activity_create; _pscale drives every text-size formula.
 */
public static double _pscreenwidth = 0.0;
public static double _pscreenheight = 0.0;
public static double _pscale = 0.0;
public static String _pdpi = "";
/**
 * Server socket wrapper; here it is only asked for GetMyIP in _email_click and closed in
 * activity_pause.
 */
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan = null;
public static String _res = "";
public static anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
public static long _now = 0L;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
public static int _qtdcota = 0;
/**
 * SMTP client, configured again on every _email_click call.
 */
public static anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
public static String _nmpsqz = "";
public static String _urlpsq = "";
/**
 * PARCXASAI column passed through s._trim; it is the first email recipient.
 */
public static String _emailbk = "";
/**
 * PARIMPAUTOVLR column. Values above 1 show the sync labels, with this number as their text.
 */
public static int _parimpautovlr = 0;
public static int _ctrsycsy = 0;
public static String _pesquisa_nome = "";
/**
 * Text-size profile 1, 2 or 6 chosen from _pscale in activity_create; it stays 0 until then.
 */
public static int _escala = 0;
public static String _mfilename = "";
public static String _wfilename = "";
public static boolean _recording = false;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static long _processstart = 0L;
public static String _process = "";
public static boolean _micg = false;
public static boolean _autoaplicar = false;
public static String _pesqmain = "";
public static String _pesqzerar = "";
/**
 * Read from the PARMINCDISS column. A non-zero value sends the interviews button to tlmkview.
 */
public static int _tlmk = 0;
/**
 * True when the PARMAXCDISS column equals 1.
 */
public static boolean _grvtudo = false;
public static String _npesquisador = "";
public static boolean _tlmkok = false;
public static int _sexot = 0;
public static int _idadet = 0;
public static int _git = 0;
public static String _cidt = "";
public static String _bairt = "";
public static String _uft = "";
public static int _vrs = 0;
public static int _tcota = 0;
public static int _ncota = 0;
public static String _nmfoto = "";
public static boolean _entvm = false;
public static int _xp = 0;
public static boolean _bxarq = false;
public static boolean _syncbt = false;
public static boolean _gpsstarted = false;
public static String _array1 = "";
public static String _datc = "";
public static String _datg = "";
public static String _datl = "";
public static String _dthj = "";
/**
 * Set by _globals and appended to _label4's text in activity_create.
 */
public static String _versao = "";
public static String _textosv = "";
/**
 * A plain record with two strings. Initialize sets both to empty strings and marks the record
 * initialised, and toString uses the runtime's generic type formatter.
 */
public static class _twolines{
public boolean IsInitialized;
public String First;
public String Second;
public void Initialize() {
IsInitialized = true;
First = "";
Second = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public static String  _activity_click() throws Exception{
return "";
}
/**
 * Runs once per instance after the layout and before the first activity_resume. It reads the
 * device layout values, picks the _escala profile, fixes portrait orientation, loads the IxteNix1
 * layout, and then sizes and places each view as a percentage of the activity size. No database
 * data is read here; _ler_qst, called from activity_resume, fills the labels.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
_senhabx = "3702";
_vrs = (int) (0);
_pscreenwidth = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_pscreenheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
_pscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
// map the device scale to the text size profile
if (_pscale<1) { 
_escala = (int) (1);};
if (_pscale>0.9 && _pscale<1.5) { 
_escala = (int) (1);};
if (_pscale>1.49 && _pscale<2) { 
_escala = (int) (2);};
if (_pscale>1.9) { 
_escala = (int) (6);};
_nvqst = anywheresoftware.b4a.keywords.Common.False;
// The date format is process-wide. _datc gets yyyyMMdd text here, and _ler_qst later switches the
// format to dd/MM/yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_datc = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// _nmpesquisa is created in code rather than loaded from the layout, and is added with AddView
// below. It shows this default title until _ler_qst puts the survey title in it.
mostCurrent._nmpesquisa.Initialize(mostCurrent.activityBA,"");
mostCurrent._nmpesquisa.setText(BA.ObjectToCharSequence("PESQUISA DE OPINIÃO e MERCADO"));
mostCurrent._nmpesquisa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._nmpesquisa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Binds the layout file's views to this instance's wrapper fields; the views positioned after this
// point come from it, apart from _nmpesquisa.
mostCurrent._activity.LoadLayout("IxteNix1",mostCurrent.activityBA);
// SetLayout takes left, top, width and height: here 4% from the left, 30% down, 94% wide and 55%
// high. On a 720 by 1280 activity that puts the image at 28.8, 384, with a size of 676.8 by 704
// pixels.
mostCurrent._imageview1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA));
mostCurrent._imageview1.SendToBack();
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Appends CR LF and _versao to the text from the layout, so the version shows on its own line.
mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._label4.getText()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_versao));
mostCurrent._label4.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._label4.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._label4.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._label4.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
// Because activity_create always leaves _escala at 1, 2 or 6, this formula replaces the three
// sizes set above: the width percentage divided by the scale, minus twice the scale. For a
// 720-pixel width and scale 2, PerXToCurrent(3.5) is 25.2, giving 25.2 / 2 - 4 = 8.6. The same
// pattern repeats for each view below.
if (_escala!=0) { 
mostCurrent._label4.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label4.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._exitapp.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._exitapp.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._exitapp.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._exitapp.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));};
if (_escala!=0) { 
// For example, at scale 1.5 on a 720-pixel width: 28.8 / 1.5 - 3 = 16.2.
mostCurrent._exitapp.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
// The top uses PerXToCurrent(1), a percentage of the width, where the other views use
// PerYToCurrent.
mostCurrent._exitapp.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._entrevistas.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._entrevistas.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._entrevistas.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._entrevistas.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._entrevistas.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._entrevistas.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._entrevistas.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._parametros.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._parametros.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._parametros.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._parametros.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._parametros.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._parametros.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The send button starts hidden; activity_resume shows it only when there are interviews and a
// recipient or file name is set.
mostCurrent._sync.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sync.setText(BA.ObjectToCharSequence("Envia Dados"));
mostCurrent._sync.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._sync.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._sync.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._sync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._sync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._sync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._sync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._sync.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._pesquisador.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._pesquisador.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._totalr.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._nrperg.setText(BA.ObjectToCharSequence(0));
mostCurrent._entrevistas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._parametros.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._nmpesquisa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Places the code-created title label 10% down, between the header label and the image.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._nmpesquisa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._nmpesquisa.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._nmpesquisa.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._nmpesquisa.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._nmpesquisa.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._nmpesquisa.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._label1.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._label1.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._nrperg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._nrperg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._nrperg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._nrperg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._nrperg.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._nrperg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._nrperg.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._nrperg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._nrperg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._label2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._label2.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._label2.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._pesquisador.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._pesquisador.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._pesquisador.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.8),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._pesquisador.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._pesquisador.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._pesquisador.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pesquisador.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Set again unconditionally after the layout, so _pesquisador gets the formula size whatever
// _escala holds.
mostCurrent._pesquisador.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));
mostCurrent._label3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label3.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._label3.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._label3.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._label3.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._label3.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._totalr.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._totalr.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._totalr.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._totalr.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._totalr.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._totalr.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._label5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label5.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._label5.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._label5.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._label5.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._label5.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label5.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._label7.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label7.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._label7.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._label7.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._label7.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._label7.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._label7.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._rcotav.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._rcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._rcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._rcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._rcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._rcotav.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._rcotav.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._rcotav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._totcotav.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._totcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._totcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._totcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._totcotav.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._totcotav.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*2)));};
mostCurrent._totcotav.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._totcotav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// _servername is filled by _ler_qst, which runs from activity_resume after this method, so this
// test sees whatever value the field held before create.
if ((_servername).equals("") == false && _firstrun) { 
_hc.Initialize("hc");
 };
// Shows the raw scale, for example "Escala: 1.5", as a short toast on every creation.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Escala: "+BA.NumberToString(_pscale)),anywheresoftware.b4a.keywords.Common.False);
_synct = anywheresoftware.b4a.keywords.Common.False;
_tlmkok = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes the server socket when a server name is configured; the UserClosed flag is not used.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if ((_servername).equals("") == false) { 
_mylan.Close();
 };
return "";
}
/**
 * Runs on each resume of the current instance. It clears three flags, deletes the files selected
 * by _ctrdl, and loads the logo if present. It creates the database with all its tables when the
 * file is missing, opens _sql1, reloads the screen through _ler_qst, and decides whether the send
 * button shows.
 */
public static String  _activity_resume() throws Exception{
_syncbt = anywheresoftware.b4a.keywords.Common.False;
_tlmkok = anywheresoftware.b4a.keywords.Common.False;
_nvqst = anywheresoftware.b4a.keywords.Common.False;
// remove downloaded files flagged for deletion
if (_ctrdl==1 || _ctrdl==4 || _ctrdl==6 || _ctrdl==9) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db");
 };
// _ctrdl selects files by value. 1 deletes only Pesquisa.db, 3 only logo.jpg and 5 only
// mensagem.mp3. 4 deletes the database and logo, 6 the database and audio, 8 the logo and audio,
// and 9 all three. Any other value deletes nothing.
if (_ctrdl==3 || _ctrdl==4 || _ctrdl==8 || _ctrdl==9) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/logo.jpg");
 };
if (_ctrdl==5 || _ctrdl==6 || _ctrdl==8 || _ctrdl==9) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/mensagem.mp3");
 };
// Runs after the deletes, so a logo removed above is not loaded; the image view then keeps what
// the layout gave it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/logo.jpg")) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/logo.jpg").getObject()));
 };
// A missing database file, including one just deleted for _ctrdl 1, 4, 6 or 9, is recreated with
// every table before the screen is read.
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db"))==(anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix");
_criar_tabelas();
 };
// Opened once per process; the True argument lets the open create the file when it does not exist.
if ((_sql1.IsInitialized())==(anywheresoftware.b4a.keywords.Common.False)) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
_ls.Initialize();
_ls.Clear();
_ler_qst();
mostCurrent._sync.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The send button shows only when s._val of the _totalr text is above zero and either _nmarquivo
// or _emailbk is non-empty.
if (s._val(mostCurrent.activityBA,mostCurrent._totalr.getText())>0 && ((_nmarquivo).equals("") == false || (_emailbk).equals("") == false)) { 
mostCurrent._sync.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Reset last, so the deletions happen only on the first resume after the value was set.
_ctrdl = (int) (0);
return "";
}
/**
 * Opens the database if needed, then drops each table if present and creates it again, so any rows
 * in them are lost. In the shown code it runs only when the database file is missing.
 */
public static String  _criar_tabelas() throws Exception{
if ((_sql1.IsInitialized())==(anywheresoftware.b4a.keywords.Common.False)) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
_sql1.ExecNonQuery("DROP TABLE IF EXISTS NomePesq");
_sql1.ExecNonQuery("CREATE TABLE NomePesq (PESCOD INTEGER PRIMARY KEY, TITULO TEXT, DESCR TEXT, TIPO TEXT, PERIODO TEXT, QTDENTR INTEGER)");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Parametros");
_sql1.ExecNonQuery("CREATE TABLE Parametros (PARCXAENT TEXT, PARCXASAI text, PARCXAPRO text, PARMINCDISS real, PARMAXCDISS real, PARAPNUM real, PARTIPOTAB real, PARMINSELTAB real, PARMAXSELTAB real, PARIMPAUTOVLR int, PARBACKUP text, CSOC integer, GPS Integer, SERVER Text, NMARQUIVO Text, ONLINE integer, VERSAO integer)");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Pesquisadores");
_sql1.ExecNonQuery("CREATE TABLE Pesquisadores (PEQCOD INTEGER, PEQNOME text)");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Entrevistadores");
_sql1.ExecNonQuery("CREATE TABLE Entrevistadores (PEQCOD INTEGER, PEQNOME text, PRIMARY KEY (PEQCOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Cotas");
_sql1.ExecNonQuery("CREATE TABLE Cotas (PESCOD INTEGER, COTACOD INTEGER, COTADES TEXT, COTANUM INTEGER, COTATOT INTEGER, PRIMARY KEY (PESCOD, COTACOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS CotasC");
_sql1.ExecNonQuery("CREATE TABLE CotasC (PESCOD INTEGER, COTACOD INTEGER, PERCOD INTEGER, SEQ INTEGER, OPER TEXT, RESPOSTA INTEGER, VALORMIN REAL, VALORMAX REAL, SIT TEXT, PRIMARY KEY (PESCOD, COTACOD, PERCOD, SEQ))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Perguntas");
_sql1.ExecNonQuery("CREATE TABLE Perguntas (PESCOD INTEGER, PERCOD INTEGER,  PERTIPO Integer, PERTEXTO TEXT, PERVAR TEXT, CATEGORIAS TEXT, NRCATEG INTEGER, VALMIN REAL, VALMAX REAL, OBRIG INTEGER, DECIMAL INTEGER, ORDENAR INTEGER, EXIBIR INTEGER, IDADE INTEGER, IDADECS INTEGER, GRAUCS INTEGER, GRAUI INTEGER, CSOC INTEGER, SEXO INTEGER, MENSAGEM TEXT, PRIMARY KEY (PESCOD, PERCOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS PerguntasC");
_sql1.ExecNonQuery("CREATE TABLE PerguntasC (PESCOD INTEGER, PERCOD INTEGER, CATCOD INTEGER, CATEG TEXT, EXIBIR INTEGER, TotalR REAL, PRIMARY KEY (PESCOD, PERCOD, CATCOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Respostas");
_sql1.ExecNonQuery("CREATE TABLE Respostas (PESCOD INTEGER, ENTCOD TEXT, PESQNR INTEGER, CODPALM REAL, ENTDATA TEXT, ENTHORAINI TEXT, ENTHORAFIM TEXT, EXPORTADO INTEGER, COTACOD INTEGER, SEXOM INTEGER, SEXOF INTEGER, IDADEF1 INTEGER, IDADEF2 INTEGER, IDADEF3 INTEGER, IDADEF4 INTEGER, IDADEF5 INTEGER, CLASSE INTEGER, CLASA1 INTEGER, CLASA2 INTEGER, CLASB1 INTEGER, CLASB2 INTEGER, CLASC1 INTEGER, CLASC2 INTEGER, CLASD INTEGER, CLASE INTEGER, GRAU1 INTEGER, GRAU2 INTEGER, GRAU3 INTEGER, GRAU4 INTEGER, GRAU5 INTEGER, GPS TEXT, PRIMARY KEY (PESCOD, ENTCOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS RespostasC");
_sql1.ExecNonQuery("CREATE TABLE RespostasC (PESCOD INTEGER, ENTCOD TEXT, PERCOD INTEGER, TEXTO TEXT, VALOR REAL, DATA TEXT, PRIMARY KEY (PESCOD, ENTCOD, PERCOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Restricoes");
_sql1.ExecNonQuery("CREATE TABLE Restricoes (PESCOD INTEGER, PERCOD INTEGER, RESTR INTEGER, PERGUNTA INTEGER, ALTERNATIVA INTEGER, OPERADOR TEXT, IGUAL INTEGER, NUMINF REAL, NUMMAX REAL, TEXTO TEXT, PRIMARY KEY (PESCOD, PERCOD, RESTR))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Saltos");
_sql1.ExecNonQuery("CREATE TABLE Saltos (PESCOD INTEGER, PERCOD INTEGER, SEQ INTEGER, PERGUNTA INTEGER, ALTERNATIVA INTEGER, OPERADOR TEXT, IGUAL INTEGER, SALTO INTEGER, NUMINF REAL, NUMMAX REAL, TEXTO TEXT, PRIMARY KEY (PESCOD, PERCOD, SEQ))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Tupdate");
_sql1.ExecNonQuery("CREATE TABLE Upd (COD NUMERIC PRIMARY KEY UNIQUE NOT NULL, OPER NUMERIC NOT NULL, NOME TEXT NOT NULL, FONE1 NUMERIC NOT NULL, FONE2 NUMERIC NOT NULL, ENDERECO TEXT NOT NULL, BAIRRO TEXT NOT NULL, CIDADE TEXT NOT NULL, UF TEXT NOT NULL, SIT NUMERIC NOT NULL, ENTCOD TEXT NOT NULL, PERGS TEXT NOT NULL)");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Limite");
_sql1.ExecNonQuery("CREATE TABLE Limite (PESCOD INTEGER, PERCOD INTEGER, RESTR INTEGER, PERGUNTA INTEGER, ALTERNATIVA INTEGER, OPERADOR TEXT, IGUAL INTEGER, NUMINF REAL, NUMMAX REAL, TEXTO TEXT, PRIMARY KEY (PESCOD, PERCOD, RESTR))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Tlmk");
_sql1.ExecNonQuery("CREATE TABLE Tlmk (COD INTEGER PRIMARY KEY UNIQUE, NOME TEXT, FONE1 TEXT, FONE2 TEXT, SFONE1 INTEGER, SFONE2 INTEGER, SITUACAO TEXT, REGIAO INTEGER, ENDERECO TEXT, BAIRRO TEXT, CIDADE TEXT, UF TEXT, IDADE INTEGER, SEXO INTEGER, GI INTEGER, Obs TEXT, PESCOD INTEGER, ENTCOD TEXT, PSQD INTEGER)");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_sql1.ExecNonQuery("DROP TABLE IF EXISTS Abre");
_sql1.ExecNonQuery("CREATE TABLE Abre (PESCOD INTEGER, ABERTURA TEXT, PRIMARY KEY (PESCOD))");
_sql1.BeginTransaction();
_sql1.EndTransaction();
return "";
}
/**
 * Only makes sure _sql1 is open on Pesquisa.db; no table is created.
 */
public static String  _criar_tabelas_cheia() throws Exception{
if ((_sql1.IsInitialized())==(anywheresoftware.b4a.keywords.Common.False)) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Emails Pesquisa.db, plus the log file when present, over SSL on port 465, unless the device
 * reports only the loopback address. Recipients are _emailbk, then _nmarquivo when set, then a
 * fixed backup address. Sending is asynchronous, and the result arrives as the SMTP1 MessageSent
 * event handled by _smtp1_messagesent.
 */
public static String  _email_click() throws Exception{
String _txt = "";
String _txt1 = "";
// A loopback address from GetMyIP is taken to mean no network connection. Only a toast is shown
// then, and _syncbt keeps its value.
if ((_mylan.GetMyIP()).equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_smtp.setAuthMethod(_smtp.AUTH_PLAIN);
_smtp.Initialize("smtp.mailer.example",(int) (465),"sender@mailer.example","SMTP_PASSWORD","SMTP1");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.False);
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
if ((_nmarquivo).equals("")) { 
_smtp.getTo().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_emailbk,"backup@mailer.example"}));
 }else {
_smtp.getTo().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_emailbk,_nmarquivo,"backup@mailer.example"}));
 };
_txt = _pesquisa_nome;
// first word of the survey title; the whole title when it has no space
int _space = _txt.indexOf(" ");
// indexOf returns -1 when there is no space, so "Pesquisa" stays whole while "Pesquisa Municipal"
// gives "Pesquisa".
_txt1 = _space < 0 ? _txt : _txt.substring((int) (0),_space);
// The subject joins the first title word, the interviewer code and name, and pieces of _datahoje
// taken with substring, s._mid and s._left.
_smtp.setSubject("IxteNixW: "+_txt1+" - "+BA.NumberToString(_nrpsqz)+"-"+_nmpsqz+" "+_datahoje.substring((int) (6))+"/"+s._mid(mostCurrent.activityBA,_datahoje,(int) (4),(int) (2))+"/"+s._left(mostCurrent.activityBA,_datahoje,(long) (2)));
_smtp.setBody(_pesquisa_nome+" "+"- Anexo banco de dados - "+_nmpsqz);
_smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
_smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt");
 };
_smtp.Sender = "sender@mailer.example";
_smtp.setHtmlBody(anywheresoftware.b4a.keywords.Common.True);
_smtp.Send(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando banco de dados: "+_emailbk+" - "+_nmarquivo),anywheresoftware.b4a.keywords.Common.True);
_syncbt = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * A zero _tlmk opens entrevistasmod. Any other value deletes IxteNix/Abre.txt and opens tlmkview
 * instead.
 */
public static String  _entrevistas_click() throws Exception{
if (_tlmk==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(entrevistasmod.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Abre.txt");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(tlmkview.getObject()));
 };
return "";
}
/**
 * Finishing this instance leads to onPause with UserClosed true.
 */
public static String  _exitapp_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the layout values again and shows the scale in a message box. It sets _pdpi only for the
 * exact scales 0.75, 1, 1.5 and 2, giving 120, 160, 240 and 320, which is the scale times 160. Any
 * other scale leaves _pdpi unchanged.
 */
public static String  _get_screen_resolution() throws Exception{
_pscreenwidth = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_pscreenheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
_pscale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_pscale),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (_pscale==0.75) { 
_pdpi = "120";};
if (_pscale==1) { 
_pdpi = "160";};
if (_pscale==1.5) { 
_pdpi = "240";};
if (_pscale==2) { 
_pdpi = "320";};
return "";
}
/**
 * Runs once per instance before activity_create. It allocates fresh wrappers for this instance's
 * views, so wrappers from a previous instance are not reused, and resets the static text fields
 * before setting _versao.
 */
public static String  _globals() throws Exception{
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pesquisador = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nmpesquisa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nrperg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._totalr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._entrevistas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._parametros = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._exitapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rcotav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._totcotav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sync = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblhoje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
mostCurrent._lblsync = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsynd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_array1 = "";
_datc = "";
_datg = "";
_datl = "";
_dthj = "";
_versao = "";
_textosv = "";
_versao = "V20250415:Mid(3702)";
return "";
}
/**
 * Shows the error text in a long toast; the response code and task id are not used.
 */
public static String  _hc_responseerror(String _error,int _responsecode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Erro:1 downloading file: "+_error),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reads the body as a UTF-8 string and also copies it asynchronously to temp.txt in the internal
 * cache under the event prefix Response. It then parses the string as a JSON array, whose list
 * replaces the _ls object.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
_res = _response.GetString("UTF8");
_response.GetAsynchronously(processBA,"Response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"temp.txt",anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
_parser.Initialize(_res);
_ls.Clear();
if (_response!= null) { 
_ls = _parser.NextArray();
final int _lastindex = _ls.getSize()-1;
for (int _index = 0; _index <= _lastindex; _index++) {
 }
 }else {
_response.Release();
 };
_response.Release();
return "";
}
/**
 * _label2_click and _pesquisador_click both set _entvm true before opening entrevistadores;
 * _parametros_click sets it false.
 */
public static String  _label2_click() throws Exception{
_entvm = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(entrevistadores.getObject()));
return "";
}
public static String  _lblsync_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(synctodos.getObject()));
return "";
}
/**
 * Reloads the main screen from the database. With a NomePesq row it reads the survey code and
 * title, the first interviewer, a PERCOD, the quota sums, the number of Respostas rows and the
 * Parametros row. Without such a row it only disables the interviews button. In both cases it then
 * sets up the sync labels and counts the interviews dated today.
 */
public static String  _ler_qst() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Switches the process-wide date format, so _datahoje and every later DateTime.Date call use
// day/month/year text. The today count below compares this text with ENTDATA exactly.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_datahoje = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
// Reset first, so a missing Parametros row leaves the sync labels hidden.
_parimpautovlr = (int) (0);
mostCurrent._entrevistas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, TITULO FROM NomePesq")));
// Only the first NomePesq row is used, and _pescod_g and _nrpesq both get its PESCOD.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_pescod_g = (int) (_cur.GetInt("PESCOD"));
// The title goes into _pesquisa_nome by way of the label; the email subject and body use it.
mostCurrent._nmpesquisa.setText(BA.ObjectToCharSequence(_cur.GetString("TITULO")));
_pesquisa_nome = mostCurrent._nmpesquisa.getText();
mostCurrent._nmpesquisa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._nmpesquisa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_nrpesq = (int) (_cur.GetInt("PESCOD"));
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PEQCOD, PEQNOME FROM Pesquisadores")));
// Only the first Pesquisadores row is used. The label shows the name, " - " and the code, for
// example "NAME - 12".
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
mostCurrent._pesquisador.setText(BA.ObjectToCharSequence(_cur.GetString("PEQNOME")));
_npesquisador = mostCurrent._pesquisador.getText();
_nmpsqz = _cur.GetString("PEQNOME");
_nrpsqz = _cur.GetDouble("PEQCOD");
_pesqznr = (int) (_cur.GetInt("PEQCOD"));
mostCurrent._pesquisador.setText(BA.ObjectToCharSequence(mostCurrent._pesquisador.getText()+" - "+BA.NumberToString(_nrpsqz)));
_pesqmain = mostCurrent._pesquisador.getText();
_pesqzerar = mostCurrent._pesquisador.getText();
 };
mostCurrent._nrperg.setText(BA.ObjectToCharSequence("0"));
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PERCOD FROM Perguntas")));
// Takes the last row of the result. With no ORDER BY, "last" is whatever order SQLite returns.
// Without questions the label keeps its "0".
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (_cur.getRowCount()-1));
mostCurrent._nrperg.setText(BA.ObjectToCharSequence(_cur.GetInt("PERCOD")));
 };
mostCurrent._nrperg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Parses the label back into a number, so _ctrpg is the PERCOD shown or 0, and _ctrpgx is one
// more; PERCOD 25 gives 25 and 26.
_ctrpg = (long) (Double.parseDouble(mostCurrent._nrperg.getText()));
_ctrpgx = _ctrpg+1;
_areal = (int) (0);
_aread = (int) (0);
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT COTANUM FROM Cotas")));
// The quota row count goes into _x and _qtdcota. With no quota rows, the four quota views are
// hidden instead of filled.
_x = _cur.getRowCount();
_qtdcota = _x;
if (_x>0) { 
// Each SUM is read as text and parsed. For example, COTANUM values 3 and 5 put 8 in _rcotav and
// _aread, and COTATOT values 10 and 10 put 20 in _totcotav and _areal.
long _sumcotanum = (long) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SUM(COTANUM) From Cotas")));
mostCurrent._rcotav.setText(BA.ObjectToCharSequence(_sumcotanum));
_aread = (int) _sumcotanum;
long _sumcotatot = (long) (Double.parseDouble(_sql1.ExecQuerySingleResult("SELECT SUM(COTATOT) FROM Cotas")));
mostCurrent._totcotav.setText(BA.ObjectToCharSequence(_sumcotatot));
_areal = (int) _sumcotatot;
 }else {
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rcotav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._totcotav.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._totalr.setText(BA.ObjectToCharSequence("0"));
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT ENTCOD FROM Respostas")));
// _totalr shows the number of stored interviews, and _totalq is that count plus one, so 7 rows
// give 8.
mostCurrent._totalr.setText(BA.ObjectToCharSequence(_cur.getRowCount()));
_totalq = _cur.getRowCount()+1;
_tlmk = (int) (0);
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PARCXASAI, PARCXAPRO, PARMINCDISS, PARMAXCDISS, PARBACKUP, PARIMPAUTOVLR, CSOC, GPS, SERVER, NMArquivo, ONLine, VERSAO FROM Parametros")));
// Only the first Parametros row is read. Several settings come from columns whose names differ
// from how they are used here: PARMINCDISS gives _tlmk, PARMAXCDISS equal to 1 sets _grvtudo,
// PARCXASAI gives the recipient _emailbk, and PARCXAPRO gives _urlpsq.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_senha = s._trim(mostCurrent.activityBA,_cur.GetString("PARBACKUP"));
// CSOC equal to 1 appends two line breaks and a fixed note to the title.
if (_cur.GetInt("CSOC")==1) { 
mostCurrent._nmpesquisa.setText(BA.ObjectToCharSequence(mostCurrent._nmpesquisa.getText()+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"CLASSE SOCIAL - CALCULADA"));
 };
// SERVER is stored as read, while PARBACKUP, NMARQUIVO and PARCXASAI pass through s._trim.
_servername = _cur.GetString("SERVER");
_nmarquivo = s._trim(mostCurrent.activityBA,_cur.GetString("NMARQUIVO"));
// ONLINE is read as a string and parsed as a double, so a non-numeric value throws here.
_online = (int) (Double.parseDouble(_cur.GetString("ONLINE")));
_autoaplicar = anywheresoftware.b4a.keywords.Common.False;
if (_online==9) { 
_autoaplicar = anywheresoftware.b4a.keywords.Common.True;};
_gpst = (int) (_cur.GetInt("GPS"));
_urlpsq = _cur.GetString("PARCXAPRO");
_emailbk = s._trim(mostCurrent.activityBA,_cur.GetString("PARCXASAI"));
_parimpautovlr = (int) (_cur.GetInt("PARIMPAUTOVLR"));
_tlmk = (int) (_cur.GetInt("PARMINCDISS"));
_grvtudo = anywheresoftware.b4a.keywords.Common.False;
if (_cur.GetInt("PARMAXCDISS")==1) { 
_grvtudo = anywheresoftware.b4a.keywords.Common.True;
 };
_vrs = (int) (_cur.GetInt("VERSAO"));
 };
 }else {
mostCurrent._entrevistas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lblsync.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsynd.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Both sync labels are hidden first and shown only for values above 1, so 0 or 1 keeps them
// hidden. _lblsynd then shows the value itself. Their text-size formula subtracts three times the
// scale rather than twice.
if (_parimpautovlr>1) { 
mostCurrent._lblsync.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsynd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsync.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lblsync.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._lblsync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._lblsync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._lblsync.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
// For example, with width 720 and scale 2: 28.8 / 2 - 6 = 8.4.
mostCurrent._lblsync.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*3)));};
mostCurrent._lblsync.setText(BA.ObjectToCharSequence("Sincronizado:"));
mostCurrent._lblsync.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblsynd.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lblsynd.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._lblsynd.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._lblsynd.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._lblsynd.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._lblsynd.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*3)));};
mostCurrent._lblsynd.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblsynd.setText(BA.ObjectToCharSequence(_parimpautovlr));
mostCurrent._lblsynd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblsynd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 };
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, ENTDATA from Respostas")));
mostCurrent._lblhoje.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
// Index of the last row; with 5 rows _lastrow is 4 and the loop visits rows 0 to 4.
_i = (int) (_cur.getRowCount()-1);
final int _lastrow = _i;
_x = (int) (0);
// count the interviews dated today
int _todaycount = 0;
// Counts exact text matches between ENTDATA and _datahoje. _x and _i are shared static fields, so
// their earlier values are overwritten.
while (_x <= _lastrow) {
_cur.setPosition(_x);
_dthj = _cur.GetString("ENTDATA");
if ((_datahoje).equals(_dthj)) { 
_todaycount++;};
_x = _x + 1;
 }
if (_todaycount>0) { 
mostCurrent._lblhoje.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
if (_escala==1) { 
mostCurrent._lblhoje.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala==2) { 
mostCurrent._lblhoje.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));};
if (_escala==6) { 
mostCurrent._lblhoje.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));};
if (_escala!=0) { 
mostCurrent._lblhoje.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)_pscale)-(_pscale*3)));};
mostCurrent._lblhoje.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblhoje.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// NumberFormat2 with at least three integer digits pads the count, so two interviews show
// "Entrevistas hoje: 002". With none, the label stays hidden.
mostCurrent._lblhoje.setText(BA.ObjectToCharSequence("Entrevistas hoje: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double) (_todaycount),(int) (3),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._lblhoje.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblhoje.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _nmpesquisa_click() throws Exception{
return "";
}
/**
 * Clears _senhatela and _senhatr and sets _entvm false before opening nvparametros.
 */
public static String  _parametros_click() throws Exception{
_senhatela = "";
_senhatr = anywheresoftware.b4a.keywords.Common.False;
_entvm = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(nvparametros.getObject()));
return "";
}
public static String  _pesquisador_click() throws Exception{
_entvm = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(entrevistadores.getObject()));
return "";
}
/**
 * Called once per process through initializeProcessGlobals. It creates the library objects and
 * collections and gives each process field its starting value, which _ler_qst and the handlers
 * overwrite later.
 */
public static String  _process_globals() throws Exception{
_datahoje = "";
_senhatr = anywheresoftware.b4a.keywords.Common.False;
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_request = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_tupdate = anywheresoftware.b4a.keywords.Common.False;
_totalq = (int) (0);
_m = new anywheresoftware.b4a.objects.collections.Map();
_ls = new anywheresoftware.b4a.objects.collections.List();
_wific = new com.AB.ABWifi.ABWifi.ABWifiInfo();
_togl = new com.rootsoft.togglelibrary.ToggleLibrary();
_arq = 0;
_prxpg = 0;
_nratual = 0;
_rotacionar = 0;
_tipos = (int) (0);
_synct = anywheresoftware.b4a.keywords.Common.False;
_tkid = 0;
_listsync = new anywheresoftware.b4a.objects.collections.List();
_sydb = anywheresoftware.b4a.keywords.Common.False;
_oper = 0;
_sqlrp = "";
_sqlrc = "";
_lbllat = "";
_lbllon = "";
_lblspeed = "";
_nmfile = "";
_ctrdl = (int) (0);
_gpst = 0;
_servername = "";
_nmarquivo = "";
_online = 0;
_nvqst = false;
_phone2 = new anywheresoftware.b4a.phone.Phone();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_pergt = false;
_ret = false;
_cmc = false;
_erros = false;
_wrest = "";
_rwr = new String[0];
Arrays.fill(_rwr, "");
// _rwr has length 0, while each of the 256 _waltn rows and every slot of _seqtb and _seqtw start
// as an empty string, so none of those elements is null at start.
_waltn = new String[256][];
for (int row = 0; row < _waltn.length; row++) {
_waltn[row] = new String[1];
Arrays.fill(_waltn[row], "");
}
_seqtb = new String[256];
Arrays.fill(_seqtb, "");
_seqtw = new String[256];
Arrays.fill(_seqtw, "");
_seqnr = "";
_nrsq = 0;
_lenr = 0;
_numc = 0L;
_nument = 0.0;
_vmin = 0.0;
_vmax = 0.0;
_trecs = 0L;
_dtsi = "";
_dtsf = "";
_teste = "";
_sqlx = "";
_linha = "";
_linha2 = "";
_rtbox = "";
_drivetmp = 0;
_nrord = 0;
_respw = false;
_i = 0;
_y = 0;
_z = 0;
_nrc = 0L;
_bchecked = false;
_areal = 0;
_aread = 0;
_valr = 0.0;
_qtdp = 0.0;
_qtde = 0.0;
_qtda = 0.0;
_qtdb = 0.0;
_qtdn = 0.0;
_ctrp = 0L;
_ct = 0L;
_ultct = 0L;
_ctcod = 0L;
_ctant = 0L;
_altn = 0;
_i = 0;
_x = 0;
_zx = 0;
_np = 0;
_dti = 0L;
_dtf = 0L;
_nump = 0;
_nrrg = 0L;
_nrpsqz = 0.0;
_nrpesq = 0;
_pesqznr = 0;
_diret = "";
_dircd = "";
_sphaq = "";
_sq = false;
_editar = false;
_editars = false;
_sqlcs = "";
_nrpg = 0L;
_ctrpg = 0L;
_ctrpgx = 0L;
_dtmn = 0L;
_dtmx = 0L;
_dh = 0L;
_ti = 0L;
_tf = 0L;
_dthoje = "";
_hojenw = 0L;
_senha = "";
_senhatela = "";
_senhabx = "";
_cotacod = 0;
_cotanum = 0;
_cotatot = 0;
_entcod_g = "";
_pescod_g = 0;
_entcod_gps = "";
_pscreenwidth = 0.0;
_pscreenheight = 0.0;
_pscale = 0.0;
_pdpi = "";
_mylan = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_res = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_now = 0L;
_awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_qtdcota = 0;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_nmpsqz = "";
_urlpsq = "";
_emailbk = "";
_parimpautovlr = 0;
_ctrsycsy = 0;
_pesquisa_nome = "";
_escala = 0;
_pscale = 0.0;
_mfilename = "";
_wfilename = "";
_recording = false;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_processstart = 0L;
_process = "";
_micg = false;
_autoaplicar = false;
_pesqmain = "";
_pesqzerar = "";
_tlmk = 0;
_grvtudo = false;
_npesquisador = "";
_tlmkok = false;
_sexot = 0;
_idadet = 0;
_git = 0;
_cidt = "";
_bairt = "";
_uft = "";
_vrs = 0;
_tcota = 0;
_ncota = 0;
_nmfoto = "";
_entvm = false;
_xp = 0;
_bxarq = false;
_bxarq = false;
_syncbt = false;
return "";
}
/**
 * Has the same body as _smtp1_messagesent but serves the event prefix "smtp". _email_click
 * initialises the client with prefix SMTP1, so that client's result goes to the other handler.
 */
public static String  _smtp_messagesent(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mensagem enviada"),BA.ObjectToCharSequence("BDados"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Erro no envio da mensagem!"),BA.ObjectToCharSequence("BDados"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Receives the send result for the client set up in _email_click. Success shows "Mensagem
 * enviada"; failure shows an error box and logs the LastException message.
 */
public static String  _smtp1_messagesent(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success));
if (_success) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Mensagem enviada"),BA.ObjectToCharSequence("BDados"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Erro no envio da mensagem!"),BA.ObjectToCharSequence("BDados"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Marks the send as started from this button, then runs the same send path. _email_click clears
 * the flag after Send, but not when there is no connection.
 */
public static String  _sync_click() throws Exception{
_syncbt = anywheresoftware.b4a.keywords.Common.True;
_email_click();
return "";
}
/**
 * Reloads all counts and labels from the database without a full resume, so no files are deleted
 * and the send button's visibility is not recomputed.
 */
public static String  _totalr_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Lendo Pesquisas Realizadas"),anywheresoftware.b4a.keywords.Common.False);
_ler_qst();
return "";
}
}
