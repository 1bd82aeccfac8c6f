/*
 * Edits two integers shared with main. On creation the text fields show main._ncota and
 * main._tcota, and _okbt_click parses the edited text back into them before the screen closes.
 * _cotad has to be set before the screen is created, because _activity_create copies it into the
 * label only once. The lifecycle code creates the process BA once, waits until the layout is
 * measured, and then raises globals, activity_create and activity_resume, which run the static
 * handlers below. Leaving the screen any other way than through _okbt keeps main's values
 * unchanged.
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
 * Quota dialog opened from nvcotas: shows the quota's description (_cotad) and lets the user change
 * its realized and total counts, which go back through main._ncota and main._tcota.
 */
public class nvcotasdg extends Activity implements B4AActivity{
	/**
	 * The instance in front. onPause sets it to null, and ResumeMessage and WaitForLayout check it
	 * before doing anything.
	 */
	public static nvcotasdg mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has run. It chooses between
	 * building processBA and finishing a previous instance.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Set only when a pause is not a finish, and set to null on destroy.
     */
    public static WeakReference<Activity> previousOne;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.nvcotasdg");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (nvcotasdg).");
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
        // The layout wait is posted only when startFromActivity returns true.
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
			// A layout that has not been measured has width 0, so the runnable reposts itself
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is copied into the layout params before the create events run.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Guards against an instance that another creation replaced while it waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.nvcotasdg");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // main's process globals are set up first, so the values main._ncota and main._tcota exist
        // before _activity_create reads them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (nvcotasdg) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A second check, because activity_create itself may have changed which instance is
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nvcotasdg) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return nvcotasdg.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity raises no event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (nvcotasdg) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        // Set on every resume, which undoes the null that onPause left.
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
			// The message is dropped if a different instance became current between posting and
			// running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nvcotasdg) Resume **");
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
		    // Reflection on main by package name; any failure is rethrown unchecked and stops the
		    // create sequence.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * Read only in _activity_create, so a change made after creation does not reach the label.
 */
public static String _cotad = "";
public anywheresoftware.b4a.objects.LabelWrapper _cotadesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * _ncota and _tcota carry the same names as the main fields they show and update.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _ncota = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tcota = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okbt = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("nvcotasdg",mostCurrent.activityBA);
mostCurrent._cotadesc.setText(BA.ObjectToCharSequence(_cotad));
// The numbers are turned into text for editing, so an int 12 shows as 12.
mostCurrent._ncota.setText(BA.ObjectToCharSequence(main._ncota));
mostCurrent._tcota.setText(BA.ObjectToCharSequence(main._tcota));
// Focus starts on the total field.
mostCurrent._tcota.RequestFocus();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._cotadesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ncota = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tcota = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._okbt = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _okbt_click() throws Exception{
// A blank field counts as 0, as s._val reads it.
main._ncota = (int) (s._val(mostCurrent.activityBA,mostCurrent._ncota.getText()));
// Both counts are stored in main before the screen closes.
main._tcota = (int) (s._val(mostCurrent.activityBA,mostCurrent._tcota.getText()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process and starts the description empty.
_cotad = "";
return "";
}
}
