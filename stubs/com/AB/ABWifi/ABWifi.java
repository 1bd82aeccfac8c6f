// Stand-in for the ABWifi add-on library used by this app, written from its calls (only ABWifiInfo is constructed).
package com.AB.ABWifi;

public class ABWifi {
	/** Constructed into main._wific; no member is used. */
	public static class ABWifiInfo {
	}
}
