// Stand-in for the B4A GNSS library's GpsSatelliteWrapper, written from this app's calls; wraps android.location.GpsSatellite.
package anywheresoftware.b4a.gnss;

import android.location.GpsSatellite;

import anywheresoftware.b4a.AbsObjectWrapper;

/** The app only wraps each satellite of the GpsStatus list (setObject / ConvertToWrapper). */
public class GpsSatelliteWrapper extends AbsObjectWrapper<GpsSatellite> {
}
