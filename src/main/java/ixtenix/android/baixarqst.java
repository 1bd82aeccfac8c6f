/*
 * Shows the screen where the user downloads a survey by address. The Activity lifecycle is bridged
 * to the static handlers below through processBA, which lives for the whole process, and
 * activityBA, which belongs to this instance and is built only once the first layout pass has
 * given the root view a size. Pressing the download button checks and normalises the address,
 * stores it in downloadservice._url and starts that service. The service later calls back into
 * _download_done, which reads main._nvqst and downloadservice._erro to report the result. The
 * static mostCurrent is what lets these static handlers reach the views of the visible instance.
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
 * Survey download. The user gives the survey's address (prefilled from main._urlpsq) and
 * downloadservice fetches Pesquisa.db, logo.jpg and mensagem.mp3 from it into IxteNix/; it calls
 * _download_done here when it has finished.
 */
public class baixarqst extends Activity implements B4AActivity{
	/**
	 * Holds the instance that is in front; it is null between onPause and the next onResume, and
	 * the static handlers test for that.
	 */
	public static baixarqst mostCurrent;
	/**
	 * Becomes true once WaitForLayout has run the deferred create for the current instance, so
	 * that later posts of the runnable do nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process; it picks whether processBA is
	 * built or a leftover instance is finished.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * A weak reference to an instance that was paused without finishing, so that a new instance
     * can close it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.baixarqst");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (baixarqst).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Dropped until afterFirstLayout builds the new activityBA, so nothing reaches the views
        // of an older instance in between.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Create is deferred: the runnable is posted only when StarterHelper allows the start now,
        // and otherwise StarterHelper keeps it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, because views loaded in
	 * activity_create need real dimensions.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size so the layout keeps the dimensions
			// its views were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; in that case
        // its create is skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.baixarqst");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before the globals event, which rebuilds the view wrappers that
        // LoadLayout fills in activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (baixarqst) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance, in which case no resume
		// event follows.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (baixarqst) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	/**
	 * This screen has no options menu, so the items are not kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
     public static Class<?> getObject() {
		return baixarqst.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the screen is paused before its first layout, so there is no
        // pause event to raise.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (baixarqst) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers treat the screen as gone, and _download_done stops at
        // its null check.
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
    /**
     * Posts the resume event to the handler only if the same instance is still current when the
     * message runs, so stale resumes are dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// The identity check drops the message if another pause or resume has happened since
			// it was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (baixarqst) Resume **");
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
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _endereco = null;
public anywheresoftware.b4a.objects.ButtonWrapper _baixar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _voltar = null;
public anywheresoftware.b4a.objects.LabelWrapper _status = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("BaixarQst",mostCurrent.activityBA);
// The field starts with the address kept in main, so a repeat download only needs one tap.
mostCurrent._endereco.setText(BA.ObjectToCharSequence(main._urlpsq));
mostCurrent._status.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _baixar_click() throws Exception{
String _url = "";
// The address is trimmed first, so input of spaces alone counts as empty.
_url = s._trim(mostCurrent.activityBA,mostCurrent._endereco.getText());
if ((_url).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe o endereço da pesquisa!"),BA.ObjectToCharSequence("BAIXAR"),mostCurrent.activityBA);
return "";
 };
// The files are named after the address, so it must end with "/".
if (_url.endsWith("/")==anywheresoftware.b4a.keywords.Common.False) { 
_url = _url+"/";
 };
// The static field must be set before startService, because _service_start reads it to build each
// file's address.
downloadservice._url = _url;
// The button stays disabled until _download_done enables it again, which stops a second download
// from starting in the middle of one.
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._status.setText(BA.ObjectToCharSequence("Baixando a pesquisa..."));
BA.applicationContext.startService(new android.content.Intent(BA.applicationContext,downloadservice.class));
return "";
}
/**
 * Called by downloadservice once every part has been tried. main._nvqst is set when the database
 * arrived; the parameters screen then closes and the home screen shows the new survey.
 */
public static String  _download_done() throws Exception{
// When the screen has been paused, nothing is shown; the flags the service set stay in main and
// downloadservice.
if (mostCurrent == null) { 
return "";
 };
mostCurrent._baixar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// _nvqst is true only when the database part arrived; a failed logo or sound alone still counts as
// success here.
if (main._nvqst) { 
mostCurrent._status.setText(BA.ObjectToCharSequence("Pesquisa baixada."));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Pesquisa baixada com sucesso!"),BA.ObjectToCharSequence("BAIXAR"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
mostCurrent._status.setText(BA.ObjectToCharSequence("Falha ao baixar a pesquisa."));
// _erro holds the reason only for a database failure, for example "Not Found (404)" from the
// response error handler.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Não foi possível baixar a pesquisa: "+downloadservice._erro),BA.ObjectToCharSequence("BAIXAR"),mostCurrent.activityBA);
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._endereco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._baixar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._voltar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._status = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _voltar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
