/*
 * Map screen run through the B4A activity lifecycle: onCreate builds the process BA once,
 * WaitForLayout waits until the layout is measured, and afterFirstLayout raises globals,
 * activity_create and activity_resume. _activity_create opens the IxteNix/Pesquisa.db database
 * under external storage, reads the GPS column for main._entcod_gps, splits it on "*" and either
 * loads a map for the two trimmed parts or shows a toast and finishes. The static _sql1 is shared
 * across instances and closed only when the user leaves, and _process_globals resets it and _mapa
 * to fresh values.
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

/**
 * Map of an interview: a web view loading a map page centred on the GPS value ("lat * lon") saved
 * with the interview main._entcod_gps.
 */
public class webview extends Activity implements B4AActivity{
	public static webview mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Set to false after the first activity_create, after which onCreate reuses processBA.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.webview");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (webview).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
    }
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Until the layout has a width the check is posted again every 5 ms; nothing is
			// created in the meantime.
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
	private void afterFirstLayout() {
        // Only the current instance builds its activity BA; an older one whose wait fires late
        // returns.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.webview");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // main's process globals are initialised before this screen's events run, since
        // _activity_create reads main._entcod_gps.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (webview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume
		// event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (webview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return webview.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before the first layout finds _activity null and raises nothing.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (webview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not a finish keeps this instance in previousOne, for the next
        // onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted and raised later only if this instance is still current when the
        	// post runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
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
            BA.LogInfo("** Activity (webview) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
		    // A failed reflection call is rethrown unchecked and ends the create.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * Static, so each create replaces it with a newly opened database, and it is closed only when the
 * user leaves.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static String _mapa = "";
public android.webkit.WebView _wv = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
String[] _partes = null;
String _gps = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
// The final true asks the SQL library to create the database file when it does not exist yet.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The interview code is passed as a bound parameter, not joined into the SQL text.
_cc.setObject((android.database.Cursor)(_sql1.ExecQuery2("SELECT GPS FROM Respostas WHERE ENTCOD = ?",new String[]{main._entcod_gps})));
// Only the first matching row is read; with no row _gps stays "" and the check below shows the
// toast.
if (_cc.getRowCount()>0) { 
_cc.setPosition((int) (0));
_gps = s._trim(mostCurrent.activityBA,_cc.GetString("GPS"));
 };
// The pattern is escaped because split takes a regex; "-23.5 * -46.6" gives "-23.5 " and " -46.6".
_partes = _gps.split("\\*");
// Trailing empty parts are dropped by split, so "12*" yields a single part and also leads to the
// toast and Finish.
if (_partes.length<2 || s._trim(mostCurrent.activityBA,_partes[0]).equals("") || s._trim(mostCurrent.activityBA,_partes[1]).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não tem coordenada GPS!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
 };
// The two trimmed parts go into the query as "lat,lon", for example "-23.5,-46.6" from the split
// above.
_mapa = "https://maps.google.com/maps?q="+s._trim(mostCurrent.activityBA,_partes[0])+","+s._trim(mostCurrent.activityBA,_partes[1]);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Entrevista "+main._entcod_gps));
// The web view is built in code with this activity as its context, not loaded from a layout.
mostCurrent._wv = new android.webkit.WebView(mostCurrent);
mostCurrent._wv.getSettings().setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
// A plain WebViewClient keeps pages that the map opens inside this view instead of passing them to
// another app.
mostCurrent._wv.setWebViewClient(new android.webkit.WebViewClient());
// The view is placed at 0,0 and sized to 100% of the activity's width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wv),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._wv.loadUrl(_mapa);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The database is closed only when the user closes the screen; a pause by the system leaves _sql1
// open.
if (_userclosed) { 
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Process start gives _sql1 a new, uninitialised SQL object and clears _mapa; _activity_create
// initialises both before use.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mapa = "";
return "";
}
}
