/*
 * Lists the interviewers stored in the survey database on external storage and records the tapped
 * one as the device's researcher. On first creation the lifecycle code builds a process-wide BA,
 * waits until the layout has a size, and then raises the globals, activity_create and
 * activity_resume events, which land in the static underscore methods. _activity_create opens
 * _sql1 and fills the list through _ler_lista. _ler_lista keeps the parallel lists _codigos and
 * _nomes, and _lista_itemclick uses them to map a tapped position back to its row. Tapping a row
 * rewrites Pesquisadores and closes the screen, while _voltar_click closes it without any change.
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
 * Interviewer choice. Lists the Entrevistadores rows; the chosen one becomes the only row of
 * Pesquisadores, which the home screen shows as the device's researcher.
 */
public class entrevistadores extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onPause sets it to null, so posted runnables and event handlers
	 * that find it null, or pointing at another instance, do nothing.
	 */
	public static entrevistadores mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It decides
	 * whether onCreate builds processBA, and it is passed to _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused instance that was not finishing. A later onCreate finishes it, so only one copy of
     * this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process BA and the device scale are set up once per process; later creations reuse
        // them.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.entrevistadores");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (entrevistadores).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Left null until afterFirstLayout installs this instance's own activity BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout check is posted here only when startFromActivity returns true; either way the
        // runnable wl is handed to it.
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
			// A width of 0 means the view has not been measured yet, so the check runs again every
			// 5 ms until it has a size.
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
        // An instance that was replaced while it waited for its layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.entrevistadores");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // ViewWrapper.lastId is static and shared, so it is reset before this screen's views are
        // created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // main's process globals are initialised before this module's globals and before the
        // create event.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (entrevistadores) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still mostCurrent after activity_create has
		// run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (entrevistadores) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return entrevistadores.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (entrevistadores) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed, so _activity_pause closes _sql1 only when the
        // screen is really going away.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
            BA.LogInfo("** Activity (entrevistadores) Resume **");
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
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * Every _activity_create opens a new connection here, and _activity_pause closes it only when the
 * user closes the screen.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lista = null;
public anywheresoftware.b4a.objects.ButtonWrapper _voltar = null;
/**
 * _codigos and _nomes run parallel to the rows of _lista: index i of each list belongs to row i.
 */
public anywheresoftware.b4a.objects.collections.List _codigos = null;
public anywheresoftware.b4a.objects.collections.List _nomes = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// A fresh connection each time, so a survey downloaded or copied meanwhile is the one read.
_sql1 = new anywheresoftware.b4a.sql.SQL();
// The True argument lets Initialize create IxteNix/Pesquisa.db under the external root if the file
// does not exist.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
// The layout has to be loaded before _ler_lista runs, because _ler_lista fills _lista.
mostCurrent._activity.LoadLayout("Entrevistadores",mostCurrent.activityBA);
_ler_lista();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Runs for each new instance before activity_create and gives it fresh, uninitialised views and
// lists.
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lista = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._voltar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._codigos = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._nomes = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * One line per interviewer, "code - name", in code order. The codes and names are kept by position
 * for _lista_itemclick.
 */
public static String  _ler_lista() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// All three collections are reset together, so they stay aligned if the list is read again.
mostCurrent._lista.Clear();
mostCurrent._codigos.Initialize();
mostCurrent._nomes.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PEQCOD, PEQNOME FROM Entrevistadores ORDER BY PEQCOD")));
{
// On an empty table the limit is -1 and the loop body never runs. With 3 rows the positions are 0,
// 1 and 2.
final int limit = (int) (_cur.getRowCount()-1);
for (int _i = 0 ; _i <= limit ; _i++ ) {
_cur.setPosition(_i);
// A row with code 7 and name X shows as "7 - X".
mostCurrent._lista.AddSingleLine(BA.ObjectToCharSequence(BA.NumberToString(_cur.GetInt("PEQCOD"))+" - "+_cur.GetString("PEQNOME")));
mostCurrent._codigos.Add((Object)(_cur.GetInt("PEQCOD")));
mostCurrent._nomes.Add((Object)(_cur.GetString("PEQNOME")));
 }
};
if (_cur.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não há entrevistadores cadastrados!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _lista_itemclick(int _position,Object _value) throws Exception{
int _cod = 0;
String _nome = "";
// position is the index of the tapped row, which is also its index in _codigos and _nomes because
// all three were filled in row order.
_cod = (int) (BA.ObjectToNumber(mostCurrent._codigos.Get(_position)));
_nome = BA.ObjectToString(mostCurrent._nomes.Get(_position));
// The device keeps a single researcher: the old row goes and the chosen one takes its place.
_sql1.ExecNonQuery("DELETE FROM Pesquisadores");
// The values are bound to the ? placeholders, so the name is stored as read, even if it contains
// quotes.
_sql1.ExecNonQuery2("INSERT INTO Pesquisadores (PEQCOD, PEQNOME) VALUES (?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cod),(Object)(_nome)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Entrevistador: "+_nome),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process and only creates the object; the database is opened in _activity_create.
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _voltar_click() throws Exception{
// Closing through _voltar leaves Pesquisadores unchanged.
mostCurrent._activity.Finish();
return "";
}
}
