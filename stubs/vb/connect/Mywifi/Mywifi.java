// Stand-in for the Mywifi add-on library used by this app, written from its calls; over Android's WifiManager.
package vb.connect.Mywifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class Mywifi {
	/** True when Wi-Fi is on and associated with a network. */
	@SuppressWarnings("deprecation")
	public boolean weconnected() {
		WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
		if (wm == null || !wm.isWifiEnabled())
			return false;
		WifiInfo info = wm.getConnectionInfo();
		return info != null && info.getNetworkId() != WifiConfiguration.INVALID_NETWORK_ID;
	}
}
