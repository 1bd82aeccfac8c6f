/*
 * Runs an Android service whose lifecycle callbacks are passed on, by event name, to the static
 * handler methods at the bottom of the class through a process-wide BA object. onCreate builds
 * that BA once per process, runs main's initializeProcessGlobals by reflection and raises
 * "service_create". onStartCommand raises "service_start", possibly after a wait managed by
 * StarterHelper. onDestroy raises "service_destroy" and clears the static references. Of the
 * handlers, only the create handler does anything, and it only writes a log line.
 */
package ixtenix.android;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service of the interview's audio recording. entrevistar reaches it through
 * CallSubNew(..., "Service_Create") when a recording starts; the recording itself is done by
 * entrevistar's AudioStreamer.
 */
public class audiorecord extends android.app.Service {
    /**
     * Holds the running instance from onCreate until onDestroy, and is null outside that span.
     */
    static audiorecord mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so it is built only on the first create in the process; later
        // creations of the service reuse it and its loaded handler table.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ixtenix.android", "ixtenix.android.audiorecord");
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                // If the lookup or the call of main.initializeProcessGlobals fails, the
                // RuntimeException aborts onCreate.
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // When StarterHelper answers false, service_create is not raised here; the runnable queued
        // in onStartCommand raises it just before the start event instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (audiorecord) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
		@Override
		public void onStart(Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// On true the start runnable has been handed to StarterHelper; otherwise create and start
    	// are queued together so they run in that order once the wait ends.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (audiorecord) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY keeps the system from recreating the service by itself after it kills
		// the process.
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (audiorecord) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The event is raised with a wrapped intent only when _service_start declares a
    		// parameter; a null intent leaves the wrapper without an object.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null)
    				iw.setObject(intent);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (audiorecord) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // The reference is cleared after service_destroy has been raised, so the handler still
        // runs while the service is registered.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return audiorecord.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("audiorecord: gravação iniciada");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
