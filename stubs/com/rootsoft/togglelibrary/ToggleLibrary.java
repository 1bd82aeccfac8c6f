// Stand-in for the ToggleLibrary add-on (rootsoft) used by this app, written from its calls; over Android's WifiManager.
package com.rootsoft.togglelibrary;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class ToggleLibrary {
	/** Switches Wi-Fi on (the platform may refuse from Android 10 on; the request is still made). */
	@SuppressWarnings("deprecation")
	public void TurnWiFiOn() {
		WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
		wm.setWifiEnabled(true);
	}
}
