// Stand-in for the B4A GNSS library's LocationWrapper, written from this app's calls; wraps android.location.Location.
package anywheresoftware.b4a.gnss;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only latitude, longitude and speed are wrapped in this stub, while the GNSS library's
 * LocationWrapper also gives altitude, bearing, accuracy and time.
 */
public class LocationWrapper extends AbsObjectWrapper<Location> {
	public double getLatitude() {
		return getObject().getLatitude();
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}

	/** Speed in metres per second. */
	public float getSpeed() {
		return getObject().getSpeed();
	}
}
