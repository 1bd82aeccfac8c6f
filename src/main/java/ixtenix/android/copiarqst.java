/*
 * Shows the library screen, which lists the survey databases in the library folder on external
 * storage and copies the one the user taps over IxteNix/Pesquisa.db. It uses the same lifecycle
 * bridge as the other screens: processBA for the whole process, a per-instance activityBA built
 * after the first layout pass, and the static mostCurrent through which the handlers reach this
 * instance's views. _ler_biblioteca fills the ListView and, in the same order, a List of file
 * names, so a tapped position maps straight to its file. A successful copy sets main._nvqst and
 * closes the screen.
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
 * Copies a survey database from the device's survey library (IxteNix/Biblioteca on external
 * storage) to IxteNix/Pesquisa.db and sets main._nvqst, so the parameters screen closes and the home
 * screen shows the copied survey.
 */
public class copiarqst extends Activity implements B4AActivity{
	/**
	 * Holds the visible instance; it is null while the screen is paused, and the static handlers
	 * reach the views through it.
	 */
	public static copiarqst mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * While this is true, onCreate builds a new processBA and loads the table of handler methods
	 * by name; after that it finishes any leftover instance instead.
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
        // The display density is stored once per process so the framework can scale layout units
        // for this device.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.copiarqst");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (copiarqst).");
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
        // The deferred create runs only after StarterHelper allows it; the WaitForLayout runnable
        // then raises activity_create once the views have a size.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Re-posts itself every 5 ms while the root layout still has zero width, then runs
	 * afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet.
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
        // An instance replaced before its layout finished is skipped, so it never raises create or
        // resume events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.copiarqst");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the id counter makes the views loaded for this instance number their ids from
        // the start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (copiarqst) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later creates pass firstTime false and reuse
		// processBA.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (copiarqst) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return copiarqst.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before the first layout raises no pause event, since the handler side was never
        // created.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (copiarqst) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later create can close it.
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
        // ResumeMessage delays the resume event to the message queue and raises it only if this
        // instance is still current then.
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
			// Drops the event if the screen was paused again or replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (copiarqst) Resume **");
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
 * A folder name relative to the external storage root; it is set in _process_globals, and it is
 * both the folder that is read and the prefix of the copy source.
 */
public static String _biblioteca = "";
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lista = null;
public anywheresoftware.b4a.objects.ButtonWrapper _voltar = null;
/**
 * Kept parallel to the ListView rows: entry i is the file name shown at row i, and
 * _lista_itemclick reads it by position.
 */
public anywheresoftware.b4a.objects.collections.List _arquivos = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("CopiarQst",mostCurrent.activityBA);
_ler_biblioteca();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lista = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._voltar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._arquivos = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Lists the .db files of the library folder by name.
 */
public static String  _ler_biblioteca() throws Exception{
String[] _nomes = null;
mostCurrent._lista.Clear();
// Both lists are emptied together so that positions still match after a reload.
mostCurrent._arquivos.Initialize();
// File.list returns null when the folder is missing or cannot be read; the list then stays empty
// and the toast below reports it.
_nomes = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_biblioteca).list();
if (_nomes != null) { 
// Sorting by name gives a fixed order for the rows and the parallel name list, for example "a.db"
// before "b.db".
java.util.Arrays.sort(_nomes);
for (String _nome : _nomes) {
// Lowercasing with Locale.ROOT makes the suffix test case-insensitive whatever the device
// language, so "Bairro.DB" is listed and "notas.txt" is not.
if (_nome.toLowerCase(java.util.Locale.ROOT).endsWith(".db")) { 
mostCurrent._lista.AddSingleLine(BA.ObjectToCharSequence(_nome));
mostCurrent._arquivos.Add((Object)(_nome));
 };
}
 };
if (mostCurrent._arquivos.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma pesquisa na biblioteca "+_biblioteca+"!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _lista_itemclick(int _position,Object _value) throws Exception{
String _nome = "";
// The position indexes the parallel name list, so the row text and the copied file always agree.
_nome = BA.ObjectToString(mostCurrent._arquivos.Get(_position));
try {
// The IxteNix folder may not exist yet on a new device, so it is created before the copy writes
// into it.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix");
// REPLACE_EXISTING overwrites the current Pesquisa.db; without it the copy would fail whenever a
// survey is already there.
java.nio.file.Files.copy(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_biblioteca+"/"+_nome).toPath(),new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db").toPath(),java.nio.file.StandardCopyOption.REPLACE_EXISTING);
 } 
catch (Exception e) {
// On failure main._nvqst is left as it was and the screen stays open, so the user can pick another
// file.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Não foi possível copiar "+_nome+": "+e.getMessage()),BA.ObjectToCharSequence("BIBLIOTECA"),mostCurrent.activityBA);
return "";
};
// The flag is set only after the copy succeeded; the home screen reads it to load the new survey.
main._nvqst = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Pesquisa copiada: "+_nome),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_biblioteca = "IxteNix/Biblioteca";
return "";
}
public static String  _voltar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
