// Stand-in for the B4A Phone library's PhoneEvents, written from this app's calls (constructed only, never initialised).
package anywheresoftware.b4a.phone;

/**
 * Empty, unlike the library's PhoneEvents, which raises events such as BatteryChanged after
 * Initialize.
 */
public class PhoneEvents {
}
