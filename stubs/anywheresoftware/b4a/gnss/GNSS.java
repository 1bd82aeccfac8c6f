// Stand-in for the B4A GNSS library's GNSS object, written from this app's calls; over Android's LocationManager.
package anywheresoftware.b4a.gnss;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Events, raised on the main thread into the BA given to Start:
 * {@code <event>_locationchanged(LocationWrapper)}, {@code <event>_userenabled(boolean)} when the GPS provider is
 * switched on or off, {@code <event>_gpsstatus(List)} with the satellites as {@code android.location.GpsSatellite}.
 */
public class GNSS extends AbsObjectWrapper<LocationManager> {
	private String eventName;
	private BA ba;
	private LocationListener listener;
	private GnssStatus.Callback statusCallback;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject((LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE));
	}

	public boolean getGPSEnabled() {
		return getObject().isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	/** Starts GPS updates on the main looper (minimum time in ms between updates and minimum distance in metres). */
	public void Start(BA ba, long minimumTime, float minimumDistance) {
		Stop();
		this.ba = ba;
		final String ev = eventName;
		final BA target = ba;
		listener = new LocationListener() {
			public void onLocationChanged(Location location) {
				LocationWrapper w = new LocationWrapper();
				w.setObject(location);
				target.raiseEvent(GNSS.this, ev + "_locationchanged", w);
			}

			public void onProviderEnabled(String provider) {
				if (LocationManager.GPS_PROVIDER.equals(provider))
					target.raiseEvent(GNSS.this, ev + "_userenabled", true);
			}

			public void onProviderDisabled(String provider) {
				if (LocationManager.GPS_PROVIDER.equals(provider))
					target.raiseEvent(GNSS.this, ev + "_userenabled", false);
			}

			public void onStatusChanged(String provider, int status, Bundle extras) {
			}
		};
		statusCallback = new GnssStatus.Callback() {
			public void onSatelliteStatusChanged(GnssStatus status) {
				List sats = new List();
				sats.Initialize();
				for (GpsSatellite s : GpsStatus.create(status, 0).getSatellites())
					sats.Add(s);
				target.raiseEvent(GNSS.this, ev + "_gpsstatus", sats);
			}
		};
		try {
			getObject().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener,
					Looper.getMainLooper());
			getObject().registerGnssStatusCallback(statusCallback, new Handler(Looper.getMainLooper()));
		} catch (SecurityException e) {
			ba.setLastException(e);
			BA.LogInfo("GNSS: no location permission: " + e.getMessage());
		}
	}

	public void Stop() {
		LocationManager lm = getObjectOrNull();
		if (lm == null)
			return;
		if (listener != null)
			lm.removeUpdates(listener);
		if (statusCallback != null)
			lm.unregisterGnssStatusCallback(statusCallback);
		listener = null;
		statusCallback = null;
	}
}
