/*
 * Builds a sorted list of picture file names each time the screen is created and pages through it
 * with buttons that wrap around at both ends. _activity_create fills the static _fotos array and
 * resets _atual to 0. _anterior_click, _proxima_click and _imagem_click move _atual and then call
 * _mostrar, which draws the bitmap and its caption. _fotos and _atual are static, so every
 * instance shares them. The lifecycle code creates the process BA once, waits until the layout is
 * measured, and then raises globals, activity_create and activity_resume.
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
 * Picture gallery of the interview: shows, one at a time, the pictures (.jpg, .jpeg, .png) of the
 * folder entrevistar._nmvideo under external storage, in name order.
 */
public class galeria extends Activity implements B4AActivity{
	/**
	 * The instance in front, set to null by onPause. The static handlers below reach the views
	 * through it.
	 */
	public static galeria mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFirst is true only on the first creation in the process, when processBA and the device
        // scale are set up.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.galeria");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (galeria).");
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
			// The check repeats every 5 ms until the layout has a nonzero width.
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.galeria");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (galeria) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create replaced this instance, no resume event is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (galeria) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return galeria.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (galeria) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not a finish leaves this instance for the next onCreate to finish.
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
            BA.LogInfo("** Activity (galeria) Resume **");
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
public anywheresoftware.b4a.objects.ImageViewWrapper _imagem = null;
public anywheresoftware.b4a.objects.LabelWrapper _legenda = null;
public anywheresoftware.b4a.objects.ButtonWrapper _anterior = null;
public anywheresoftware.b4a.objects.ButtonWrapper _proxima = null;
public anywheresoftware.b4a.objects.ButtonWrapper _fechar = null;
/**
 * Holds file names relative to the folder entrevistar._nmvideo. It is never null, because
 * _process_globals and _activity_create both assign an array to it.
 */
public static String[] _fotos = null;
/**
 * The index into _fotos of the picture on screen. The wrap-around arithmetic in the click handlers
 * keeps it within 0 to _fotos.length-1.
 */
public static int _atual = 0;
public static String  _activity_create(boolean _firsttime) throws Exception{
java.util.ArrayList<String> _lista = null;
String[] _nomes = null;
mostCurrent._activity.LoadLayout("Galeria",mostCurrent.activityBA);
_lista = new java.util.ArrayList<String>();
// File.list returns null when the folder is missing or cannot be read; that case leaves the list
// empty.
_nomes = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),entrevistar._nmvideo).list();
if (_nomes != null) { 
// Names are sorted before they are filtered, by String order, so upper-case names come before
// lower-case ones.
java.util.Arrays.sort(_nomes);
for (String _nome : _nomes) {
// The extension test uses a lower-cased copy, so FOTO.JPG is kept, while the original name goes
// into the list for loading. Locale.ROOT makes the lower-casing the same on every device locale.
String _ext = _nome.toLowerCase(java.util.Locale.ROOT);
if (_ext.endsWith(".jpg") || _ext.endsWith(".jpeg") || _ext.endsWith(".png")) { 
_lista.add(_nome);
 };
}
 };
_fotos = _lista.toArray(new String[0]);
// _atual goes back to 0 on every creation, so the first picture is shown each time the screen is
// created.
_atual = (int) (0);
_mostrar();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _anterior_click() throws Exception{
// With no pictures the button does nothing, which also keeps the modulo below from dividing by
// zero.
if (_fotos.length>0) { 
// _fotos.length is added before 1 is taken away, so the remainder is never negative. With 4
// pictures, 0 becomes (0+4-1)%4 = 3, the last one.
_atual = (int) ((_atual+_fotos.length-1)%_fotos.length);
_mostrar();
 };
return "";
}
public static String  _fechar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imagem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._legenda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._anterior = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._proxima = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._fechar = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _imagem_click() throws Exception{
// Tapping the picture steps forward, the same as _proxima_click.
_proxima_click();
return "";
}
/**
 * Shows picture _atual with "name (n/total)" below it.
 */
public static String  _mostrar() throws Exception{
// With no pictures, only the caption changes, and it names the folder that was searched.
if (_fotos.length==0) { 
mostCurrent._legenda.setText(BA.ObjectToCharSequence("Nenhuma foto em "+entrevistar._nmvideo));
return "";
 };
mostCurrent._imagem.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),entrevistar._nmvideo+"/"+_fotos[_atual]).getObject()));
// The position in the caption starts at 1: when _atual is 2 out of 5 files, it reads "name (3/5)".
mostCurrent._legenda.setText(BA.ObjectToCharSequence(_fotos[_atual]+" ("+BA.NumberToString(_atual+1)+"/"+BA.NumberToString(_fotos.length)+")"));
return "";
}
public static String  _process_globals() throws Exception{
_fotos = new String[0];
_atual = 0;
return "";
}
public static String  _proxima_click() throws Exception{
if (_fotos.length>0) { 
// With 4 pictures, 3 becomes (3+1)%4 = 0, back to the first picture.
_atual = (int) ((_atual+1)%_fotos.length);
_mostrar();
 };
return "";
}
}
