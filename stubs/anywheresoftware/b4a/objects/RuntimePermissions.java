// Stand-in for the B4A runtime's RuntimePermissions (dangerous-permission checks and requests), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/**
 * CheckAndRequest answers through the module event {@code activity_permissionresult(String permission, boolean granted)}:
 * at once (posted) when already granted, otherwise from the activity's onRequestPermissionsResult.
 */
public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	private static final int REQUEST_CODE = 1;

	public void CheckAndRequest(BA ba, String permission) {
		Context c = ba.context != null ? ba.context : BA.applicationContext;
		if (c.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
			return;
		}
		Activity a = ba.activity;
		if (a == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
			BA abA = ba.sharedProcessBA.activityBA.get();
			if (abA != null)
				a = abA.activity;
		}
		if (a == null)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
		else
			a.requestPermissions(new String[] { permission }, REQUEST_CODE);
	}
}
