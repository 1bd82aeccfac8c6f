/*
 * Media screen driven by the B4A activity lifecycle: onCreate keeps one process BA, WaitForLayout
 * waits for a measured layout, and afterFirstLayout raises globals, activity_create and
 * activity_resume in that order. _activity_create reads entrevistar._imview and
 * entrevistar._nmvideo, which must be set before the screen starts, and shows either the picture
 * or the video. The end of playback comes back through processBA as vv_complete, and
 * _activity_pause stops playback only when the user closes the screen. mostCurrent is null while
 * the screen is paused, which _vv_complete checks before finishing.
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
 * Media screen of the interview: plays the video entrevistar._nmvideo (a path under external
 * storage), or shows it as a picture when entrevistar._imview is set. It closes when the video ends,
 * when the picture is tapped, or with the Back key.
 */
public class video extends Activity implements B4AActivity{
	public static video mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Once the first activity_create has run this stays false, so later creates reuse processBA
	 * instead of building it.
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
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.video");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (video).");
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
			if (mostCurrent.layout.getWidth() == 0) {
				// Unmeasured layouts are checked again after 5 ms; nothing is raised until the
				// width is non-zero.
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
        // Runs only for the current instance; an older one whose wait fires late does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.video");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // main's process globals are initialised before this screen's _globals, which creates the
        // _vv and _imv wrappers that _activity_create uses.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (video) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// When mostCurrent has moved on during activity_create, this instance gets no resume
		// event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (video) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return video.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout finds _activity null and raises nothing.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // The instance is kept as previousOne only when it is paused but not finishing.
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
        	// The resume event is posted to run after onResume returns; ResumeMessage raises it
        	// only if this instance is still current then.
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
            BA.LogInfo("** Activity (video) Resume **");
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
		    // Reflection failures here become an unchecked exception that ends the create.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public anywheresoftware.b4a.audio.VideoViewWrapper _vv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Video",mostCurrent.activityBA);
// Picture mode hides the video view and shows the file in the image view; otherwise the image view
// is hidden and the file is played.
if (entrevistar._imview) { 
mostCurrent._vv.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The file name is relative to the external storage root, the same base the video branch joins
// with File.Combine.
mostCurrent._imv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),entrevistar._nmvideo).getObject()));
 }else {
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.False);
android.widget.VideoView _video = mostCurrent._vv.getObject();
// The completion callback raises vv_complete through processBA, so it is handled like the other
// events of this screen.
_video.setOnCompletionListener(mp -> processBA.raiseEvent(null,"vv_complete"));
_video.setVideoPath(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),entrevistar._nmvideo));
// Playback starts at once, with no wait for the user.
_video.start();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Playback is stopped only when the user closes a video; a pause by the system, or picture mode,
// leaves the view alone.
if (_userclosed && entrevistar._imview==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._vv.getObject().stopPlayback();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._vv = new anywheresoftware.b4a.audio.VideoViewWrapper();
mostCurrent._imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _imv_click() throws Exception{
// Tapping the picture is the way out of picture mode besides the Back key.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _vv_complete() throws Exception{
// mostCurrent is null while the screen is paused, so a video that ends then closes nothing.
if (mostCurrent != null) { 
mostCurrent._activity.Finish();
 };
return "";
}
}
