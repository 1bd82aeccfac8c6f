/*
 * Starts the camera as soon as the screen is created and turns its answer into a saved JPEG and a
 * flag for entrevistar. _activity_create clears _pronto and entrevistar._fotox and launches the
 * capture through processBA, whose callback calls _camera_result. _camera_result sets _pronto, and
 * the next _activity_resume sees it and finishes the screen. If no camera app exists, the screen
 * closes at once with a message. The lifecycle code creates the process BA once, waits until the
 * layout is measured, and forwards onActivityResult to processBA, which is how the callback is
 * reached.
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
 * Takes the interview's picture with the device camera (Android's image-capture intent) and saves
 * it as IxteNix/ + entrevistar._nmfoto, a JPEG; on success entrevistar._fotox is set, which
 * entrevistar reads when it resumes. The screen closes when the camera returns.
 */
public class photografe extends Activity implements B4AActivity{
	/**
	 * The instance in front, set to null while the camera covers this screen and set again when it
	 * returns.
	 */
	public static photografe mostCurrent;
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
        // processBA is built only on the first creation; it must exist before
        // startActivityForResult is called in _activity_create.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.photografe");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (photografe).");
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
			// The layout check repeats every 5 ms until the layout has a width.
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
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.photografe");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (photografe) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create has
		// launched the camera.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (photografe) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return photografe.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (photografe) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Opening the camera pauses without finishing, so this instance is kept in previousOne
        // meanwhile.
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
			// A resume message for an instance that is no longer current is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (photografe) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// This forwarding is what lets the callback registered in _activity_create run when the
		// camera returns.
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
 * True from the moment the camera answers until the following resume uses it. It tells the resume
 * after the camera apart from the first resume after create.
 */
public static boolean _pronto = false;
public static String  _activity_create(boolean _firsttime) throws Exception{
android.content.Intent _camera = null;
// Both flags are cleared first, so an earlier visit's picture is not counted as this one's.
_pronto = anywheresoftware.b4a.keywords.Common.False;
entrevistar._fotox = anywheresoftware.b4a.keywords.Common.False;
// The intent carries no output file, so the camera answers with a bitmap in the result instead of
// writing a file itself.
_camera = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
try {
// The callback wraps checked exceptions from _camera_result in RuntimeException, because
// ResultArrived cannot throw them.
processBA.startActivityForResult(new BA.IOnActivityResult() {
	public void ResultArrived(int resultCode, android.content.Intent intent) {
		try {
			_camera_result(resultCode, intent);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
},_camera);
 } 
catch (android.content.ActivityNotFoundException e) {
// No app handles image capture, so the screen closes without _pronto ever being set.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Câmera não disponível!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The camera's answer arrives while this screen is paused, so the screen closes here, on the resume
 * that follows.
 */
public static String  _activity_resume() throws Exception{
// The first resume after create finds _pronto false and leaves the screen open for the camera.
if (_pronto) { 
// Cleared before Finish, so a later resume does not finish the screen again.
_pronto = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * The camera hands back its picture in the "data" extra. It is saved under the name entrevistar
 * chose; a cancelled camera leaves no file and _fotox unset.
 */
public static String  _camera_result(int _resultcode,android.content.Intent _intent) throws Exception{
Object _foto = null;
// Set for every answer, cancelled or not, so the screen always closes after the camera returns.
_pronto = anywheresoftware.b4a.keywords.Common.True;
// A result that is not OK, a null intent or missing extras each leave _foto null and lead to the
// message below.
if (_resultcode==android.app.Activity.RESULT_OK && _intent != null && _intent.getExtras() != null) { 
_foto = _intent.getExtras().get("data");
 };
// instanceof is false both for null and for an extra that is not a bitmap.
if (_foto instanceof android.graphics.Bitmap) { 
// The IxteNix folder is created if needed before the file is opened inside it.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix");
// False means no append, so an earlier picture with the same name is overwritten.
java.io.OutputStream _out = (java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+entrevistar._nmfoto,anywheresoftware.b4a.keywords.Common.False).getObject());
((android.graphics.Bitmap) _foto).compress(android.graphics.Bitmap.CompressFormat.JPEG,90,_out);
// The stream is closed after compression at JPEG quality 90, and only then is _fotox set, so the
// flag never comes before the written file.
_out.close();
entrevistar._fotox = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Shown for a cancelled or empty capture; _fotox stays false, as _activity_create left it.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Foto não tirada."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; _activity_create clears the flag again on every creation.
_pronto = false;
return "";
}
}
