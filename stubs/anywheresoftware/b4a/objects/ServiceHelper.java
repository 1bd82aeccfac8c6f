// Stand-in for the B4A runtime's ServiceHelper (service start plumbing; this app has no starter service), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	/** With no starter service to wait for, modules go ahead at once. */
	public static class StarterHelper {
		/** True: the caller posts its own WaitForLayout. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean activity) {
			return true;
		}

		/** True: the caller raises service_create itself. */
		public static boolean startFromServiceCreate(BA processBA, boolean service) {
			return true;
		}

		/** Runs the start handling now and reports it done. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
		}
	}
}
