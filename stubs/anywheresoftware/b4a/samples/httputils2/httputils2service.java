// Stand-in for the B4A HttpUtils2 sample's service module, written from this app's calls (only its process globals are run).
package anywheresoftware.b4a.samples.httputils2;

/** The app declares fields of this type and runs {@link #_process_globals()} at start-up; it never starts the service. */
public class httputils2service {
	/**
	 * Only returns "", whereas the service's generated sub also creates its process globals, such
	 * as the HTTP client.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}
}
