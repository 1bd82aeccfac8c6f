/*
 * Shows the rows of the Cotas table from an SQLite file on external storage as a list, lets the
 * user select one to edit its realized and total counts, save them, or zero every realized count.
 * onCreate builds the process-wide BA once, then WaitForLayout polls until the root layout has a
 * size, and afterFirstLayout raises activity_create and activity_resume, which reach the static
 * handlers named after those events. Those handlers share state through static fields, the fields
 * of mostCurrent and static fields of main, s and nvcotasdg. _activity_create may open the senhas
 * screen first, and a later _activity_resume checks the password it left in main.
 */
package ixtenix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class nvcotas extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground, set in onCreate and onResume and cleared in onPause; every
	 * static handler below reaches its views through it, so they only work while an instance is
	 * current.
	 */
	public static nvcotas mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA or finishes an older instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only on the first onCreate and reused by every later instance in the same process.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout, which onResume uses to tell that creation is still
     * waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
public SQL _sql1 = null;
public SQL.CursorWrapper _cursor = null;
public ListViewWrapper _ent_realizadas = null;
public ButtonWrapper _nova = null;
public static int _entalt = 0;
public static String _nomalt = "";
public SQL.CursorWrapper _entrv = null;
/**
 * Code of the selected cota, also reused as the row counter in _ler_dbase.
 */
public static int _regi = 0;
/**
 * Index of the last row read by _ler_dbase, e.g. 4 for a table of five rows.
 */
public static int _regf = 0;
public LabelWrapper _selent = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public ButtonWrapper _zerar = null;
/**
 * Realized and total counts of the selected cota.
 */
public static int _cotanum = 0;
public static int _cotatot = 0;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public static int _ultalt = 0;
public ButtonWrapper _mainret = null;
public IME _imek = null;
public EditTextWrapper _ncota = null;
public EditTextWrapper _tcota = null;
/**
 * True from _activity_create until the first accepted resume, so the instruction message is shown
 * once per creation.
 */
public static boolean _fst = false;
/**
 * Set when the password screen is started, so the resume that follows creation skips the password
 * check.
 */
public static boolean _aguardasenha = false;
public LabelWrapper _titcot = null;
public httputils2service _httputils2service = null;
public main _main = null;
public entrevistasmod _entrevistasmod = null;
public s _s = null;
public phpsync _phpsync = null;
public entrevistar _entrevistar = null;
public video _video = null;
public downloadservice _downloadservice = null;
public webview _webview = null;
public nvparametros _nvparametros = null;
public tlmkview _tlmkview = null;
public nvcotasdg _nvcotasdg = null;
public entrevistadores _entrevistadores = null;
public phpsync3 _phpsync3 = null;
public senhas _senhas = null;
public copiarqst _copiarqst = null;
public photografe _photografe = null;
public baixarqst _baixarqst = null;
public audiorecord _audiorecord = null;
public excel _excel = null;
public galeria _galeria = null;
public synctodos _synctodos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first instance creates processBA and the device scale; later instances instead
        // finish a still-living previous one.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "ixtenix.android", "ixtenix.android.nvcotas");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (nvcotas).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // The shared activity BA stays cleared until afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // When startFromActivity returns true the layout poll is posted here after 5 ms; with
        // false this method posts nothing itself.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true))
            BA.handler.postDelayed(waitForLayout, 5);
    }

public static Class<?> getObject() {
		return nvcotas.class;
	}
	/**
	 * Whether the key handlers exist is looked up on the first key event and cached for later
	 * ones.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled on a later handler pass; returning true at
			// once stops the system from closing the activity before the handler decides.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously and fall through to the default handling
				// only when the handler returned false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result on the back key finishes the
			// activity, and on any other key returns false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}

	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the pause came before afterFirstLayout ran, so no pause event is
        // raised.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
		BA.LogInfo("** Activity (nvcotas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The last argument tells the handler whether the user is closing the activity.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so a following onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers activity_resume until after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// The message is dropped if the activity was paused or another instance became current
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (nvcotas) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each permission result is delivered as its own activity_permissionresult event with
            // a granted flag.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up main.initializeProcessGlobals by reflection; any failure is rethrown as a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu and the item list below is not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Without items added through addMenuItem, false is returned and no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are shown in the action bar when room allows, set
                    // through reflection on API 11 and up.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises the lowercased event name plus _click, with the item title as
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	} 
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; other items use the click listeners set in
        // onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
/**
 * Runs once per new instance from afterFirstLayout. It may start senhas, opens the database, loads
 * the CotasAlter layout, places every view in percent of the screen, then calls _ler_dbase, which
 * writes into those views and so has to follow the layout steps.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_fst = true;
// With no password accepted yet, the typed password is cleared and senhas is started;
// _aguardasenha makes the next resume skip the check.
if (!main._senhatr) {
main._senhatela = "";
Common.StartActivity(processBA, senhas.getObject());
_aguardasenha = true;
}
if (!mostCurrent._sql1.IsInitialized()) {
// Opens IxteNix/Pesquisa.db under the external storage root; the true argument creates the file
// when it does not exist.
mostCurrent._sql1.Initialize(Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",true);
}
Phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
mostCurrent._ent_realizadas.Initialize(mostCurrent.activityBA, "");
mostCurrent._activity.LoadLayout("CotasAlter",mostCurrent.activityBA);
mostCurrent._label1.setColor(Common.Colors.Gray);
mostCurrent._label1.setTextColor(Common.Colors.White);
mostCurrent._label2.setColor(Common.Colors.Gray);
mostCurrent._label1.setTextSize(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
// Sizes are percentages of the screen, e.g. PerXToCurrent(2) on a 1080-pixel-wide screen is about
// 21.6 pixels.
mostCurrent._titcot.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._titcot.setText(BA.ObjectToCharSequence("Descri\u00e7\u00e3o da Cota\t\t\t\t\t\t\t\t\tRealizadas - Total"));
mostCurrent._label1.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(66.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._label5.SetLayout(Common.PerXToCurrent(67.0F,mostCurrent.activityBA),Common.PerYToCurrent(66.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._label6.SetLayout(Common.PerXToCurrent(87.0F,mostCurrent.activityBA),Common.PerYToCurrent(66.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._label5.setColor(Common.Colors.Gray);
mostCurrent._label5.setTextColor(Common.Colors.White);
mostCurrent._label6.setColor(Common.Colors.LightGray);
mostCurrent._label6.setTextColor(Common.Colors.Black);
mostCurrent._label5.setText(BA.ObjectToCharSequence("A Realizar"));
mostCurrent._label5.setTextSize(Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._label6.setTextSize(Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._label2.setTextSize(Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._label3.setTextSize(Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._label4.setTextSize(Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
// Text sizes scaled by the screen scale factor kept in main
mostCurrent._label5.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._label6.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._label2.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._label3.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._label4.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._selent.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._tcota.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._ncota.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._nova.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._zerar.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._mainret.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._ent_realizadas.getSingleLineLayout().Label.setTextSize((float) (Common.PerXToCurrent(4.0F,mostCurrent.activityBA) / main._pscale - main._pscale * 3.0));
mostCurrent._label2.setTextColor(Common.Colors.White);
// The screen is split vertically: list at 5 to 65 percent, labels and selection at 66 to 78, edit
// fields at 80, buttons at 90.
mostCurrent._label2.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(72.0F,mostCurrent.activityBA),Common.PerXToCurrent(95.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._label3.setTextColor(Common.Colors.White);
mostCurrent._label3.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(25.0F,mostCurrent.activityBA),Common.PerYToCurrent(6.0F,mostCurrent.activityBA));
mostCurrent._label4.setTextColor(Common.Colors.White);
mostCurrent._label4.SetLayout(Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._ncota.setColor(Common.Colors.White);
mostCurrent._ncota.setTextColor(Common.Colors.Black);
mostCurrent._ncota.SetLayout(Common.PerXToCurrent(26.0F,mostCurrent.activityBA),Common.PerYToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(26.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._tcota.setColor(Common.Colors.White);
mostCurrent._tcota.setTextColor(Common.Colors.Black);
mostCurrent._tcota.SetLayout(Common.PerXToCurrent(66.0F,mostCurrent.activityBA),Common.PerYToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._selent.setColor(Common.Colors.White);
mostCurrent._selent.setTextColor(Common.Colors.Red);
mostCurrent._selent.SetLayout(Common.PerXToCurrent(24.0F,mostCurrent.activityBA),Common.PerYToCurrent(66.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._nova.setColor(Common.Colors.ARGB(255,92,216,126));
mostCurrent._nova.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(25.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._zerar.SetLayout(Common.PerXToCurrent(37.0F,mostCurrent.activityBA),Common.PerYToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(25.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._mainret.SetLayout(Common.PerXToCurrent(71.0F,mostCurrent.activityBA),Common.PerYToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(27.0F,mostCurrent.activityBA),Common.PerYToCurrent(8.0F,mostCurrent.activityBA));
_ler_dbase();
// Both count fields accept only numbers.
mostCurrent._tcota.setInputType(EditTextWrapper.INPUT_TYPE_NUMBERS);
mostCurrent._ncota.setInputType(EditTextWrapper.INPUT_TYPE_NUMBERS);
mostCurrent._ncota.BringToFront();
mostCurrent._tcota.BringToFront();
mostCurrent._ncota.RequestFocus();
mostCurrent._mainret.setText(BA.ObjectToCharSequence("Menu Parametros"));
// The return button names the menu it leads back to, depending on main._entvm.
if (main._entvm) {
mostCurrent._mainret.setText(BA.ObjectToCharSequence("Menu Entrevistas"));
}
return "";
}
/**
 * Runs on each resume. An empty Cotas table clears the accepted password and finishes the
 * activity.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._entrv.setObject(mostCurrent._sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas"));
if (mostCurrent._entrv.getRowCount()==0) { 
main._senhatr = false;
mostCurrent._activity.Finish();
 };
// the resume right after _activity_create comes before senhas has answered: the check waits for the next one
if (_aguardasenha) {
_aguardasenha = false;
return "";
}
// The password typed on the password screen must match the stored one or the master password
boolean accepted = true;
// The check passes when a password was already accepted, when the trimmed typed text equals the
// trimmed stored password, or when it equals the fixed master password; a failure shows a message,
// clears main._editar and finishes.
if (!main._senhatr && !main._senhatela.trim().equals(main._senha.trim()) && !main._senhatela.trim().equals("<master-pin>")) { 
Common.Msgbox(BA.ObjectToCharSequence("Senha incorreta!!!"),BA.ObjectToCharSequence("PARAMETROS"),mostCurrent.activityBA);
main._editar = false;
mostCurrent._activity.Finish();
accepted = false;
 } else {
// Marking the password accepted stops later resumes from asking again; the fields are reloaded
// from main._ncota and main._tcota, which _ler_dbase and _tcota_focuschanged write.
main._senhatr = true;
_cotanum = main._ncota;
_cotatot = main._tcota;
mostCurrent._ncota.setText(BA.ObjectToCharSequence(_cotanum));
mostCurrent._tcota.setText(BA.ObjectToCharSequence(_cotatot));
mostCurrent._ncota.RequestFocus();
if (_fst) { 
Common.Msgbox2(BA.ObjectToCharSequence("Selecione a Cota a alterar e clique em Total para modificar. Ao retornar a tela clique em Grava Cotas."),BA.ObjectToCharSequence(""),"OK","","",(Bitmap) Common.Null,mostCurrent.activityBA);
 };
_fst = false;
 }
// A rejected password finishes the activity here as well.
if (!accepted) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Sets the selection from a tapped list row and reloads that cota from the table with PESCOD = 1;
 * when no row matches, _entalt, _nomalt and the fields keep their previous values.
 */
public static String  _ent_realizadas_itemclick(int _position,Object _value) throws Exception{
main._sqlcs = BA.ObjectToString(mostCurrent._ent_realizadas.GetItem(_position));
mostCurrent._selent.setText(BA.ObjectToCharSequence(s._mid(mostCurrent.activityBA,main._sqlcs,1,3)));
_regi = (int) (s._val(mostCurrent.activityBA,mostCurrent._selent.getText()));
// The code taken from _selent is inserted into the query as a number.
mostCurrent._entrv.setObject(mostCurrent._sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas WHERE PESCOD = 1 AND COTACOD ="+BA.NumberToString(_regi)));
if (mostCurrent._entrv.getRowCount()>0) { 
mostCurrent._entrv.setPosition(0);
_entalt = _regi;
_nomalt = mostCurrent._entrv.GetString("COTADES");
mostCurrent._label2.setText(BA.ObjectToCharSequence(_nomalt));
_cotanum = mostCurrent._entrv.GetInt("COTANUM");
mostCurrent._ncota.setText(BA.ObjectToCharSequence(_cotanum));
_cotatot = mostCurrent._entrv.GetInt("COTATOT");
mostCurrent._tcota.setText(BA.ObjectToCharSequence(_cotatot));
 };
mostCurrent._ncota.RequestFocus();
return "";
}
/**
 * Creates fresh view wrappers and resets the per-screen statics; initializeGlobals runs it before
 * each activity_create, while _aguardasenha is left as it was.
 */
public static String  _globals() throws Exception{
mostCurrent._sql1 = new SQL();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._ent_realizadas = new ListViewWrapper();
mostCurrent._nova = new ButtonWrapper();
_entalt = 0;
_nomalt = "";
mostCurrent._entrv = new SQL.CursorWrapper();
_regi = 0;
_regf = 0;
mostCurrent._selent = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._zerar = new ButtonWrapper();
_cotanum = 0;
_cotatot = 0;
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
_ultalt = 0;
mostCurrent._mainret = new ButtonWrapper();
mostCurrent._imek = new IME();
mostCurrent._ncota = new EditTextWrapper();
mostCurrent._tcota = new EditTextWrapper();
_fst = false;
mostCurrent._titcot = new LabelWrapper();
return "";
}
/**
 * Reloads the whole list from the Cotas table and is called again after each save or reset. An
 * empty table finishes the activity and exits the application; otherwise the fields end up showing
 * the last row, whose counts are also copied to main.
 */
public static String  _ler_dbase() throws Exception{
if (!mostCurrent._sql1.IsInitialized()) { 
mostCurrent._sql1.Initialize(Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",true);
 };
mostCurrent._entrv.setObject(mostCurrent._sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas"));
if (mostCurrent._entrv.getRowCount()<1) { 
main._senhatr = false;
mostCurrent._activity.Finish();
Common.ExitApplication();
 };
// Row 0 gives the initial selection, which the loop below replaces.
mostCurrent._entrv.setPosition(0);
_regi = mostCurrent._entrv.GetInt("COTACOD");
mostCurrent._selent.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_regi,3,0,0,false)));
_entalt = _regi;
_nomalt = mostCurrent._entrv.GetString("COTADES");
mostCurrent._label2.setText(BA.ObjectToCharSequence(_nomalt));
_cotanum = mostCurrent._entrv.GetInt("COTANUM");
_cotatot = mostCurrent._entrv.GetInt("COTATOT");
mostCurrent._ncota.setText(BA.ObjectToCharSequence(_cotanum));
mostCurrent._tcota.setText(BA.ObjectToCharSequence(_cotatot));
_regf = mostCurrent._entrv.getRowCount()-1;
mostCurrent._ent_realizadas.getSingleLineLayout().Label.setTypeface(Common.Typeface.MONOSPACE);
mostCurrent._ent_realizadas.getSingleLineLayout().Label.setTextColor(Common.Colors.Black);
// Rows are 5 percent of the screen height tall.
mostCurrent._ent_realizadas.getSingleLineLayout().Label.setHeight(Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._ent_realizadas.getSingleLineLayout().setItemHeight(Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._ent_realizadas.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(95.0F,mostCurrent.activityBA),Common.PerYToCurrent(60.0F,mostCurrent.activityBA));
// Clearing first keeps repeated calls after a save from adding the rows twice.
mostCurrent._ent_realizadas.Clear();
mostCurrent._ent_realizadas.setFastScrollEnabled(true);
mostCurrent._ent_realizadas.setScrollingBackgroundColor(Common.Colors.Transparent);
// _regi doubles as the loop index over all rows
final int lastRow = _regf;
// Each pass overwrites the edit fields, _label2 and the selection, so after the loop they show the
// last row, which becomes the chosen cota.
for (_regi = 0 ; _regi <= lastRow; _regi++) {
mostCurrent._entrv.setPosition(_regi);
main._sqlcs = mostCurrent._entrv.GetString("COTADES");
// A description longer than 20 characters is passed to s._left with 20.
if (main._sqlcs.length()>20) { 
main._sqlcs = s._left(mostCurrent.activityBA,main._sqlcs,20L);
 };
// Pad short descriptions so the columns line up in the monospace list
if (main._sqlcs.length()<20) { 
// Worked example: a 17-character description gets four spaces, leaving it 21 long.
while (main._sqlcs.length()<=20) {
main._sqlcs = main._sqlcs+" ";
 }
 };
// The row text is the 3-digit code, the description and the two counts, e.g. code 7 with counts 12
// and 30 gives "007 - description - 012 = 030".
main._sqlcs = Common.NumberFormat2(mostCurrent._entrv.GetInt("COTACOD"),3,0,0,false)+" - "+main._sqlcs+" - "+Common.NumberFormat(mostCurrent._entrv.GetInt("COTANUM"),3,0)+" = "+Common.NumberFormat(mostCurrent._entrv.GetInt("COTATOT"),3,0);
mostCurrent._ent_realizadas.AddSingleLine(BA.ObjectToCharSequence(main._sqlcs));
// Selecting each row as it is added leaves the last row selected when the loop ends.
mostCurrent._ent_realizadas.SetSelection(mostCurrent._entrv.getPosition());
mostCurrent._selent.setText(BA.ObjectToCharSequence(s._mid(mostCurrent.activityBA,main._sqlcs,1,3)));
_cotanum = mostCurrent._entrv.GetInt("COTANUM");
mostCurrent._ncota.setText(BA.ObjectToCharSequence(_cotanum));
_cotatot = mostCurrent._entrv.GetInt("COTATOT");
mostCurrent._tcota.setText(BA.ObjectToCharSequence(_cotatot));
_nomalt = mostCurrent._entrv.GetString("COTADES");
mostCurrent._label2.setText(BA.ObjectToCharSequence(_nomalt));
 }
// The loop left _regi one past the last row, so it is set again from the code shown in _selent.
_regi = (int) (s._val(mostCurrent.activityBA,mostCurrent._selent.getText()));
// The chosen cota's counts go to main too, so the resume after the password shows them.
main._ncota = _cotanum;
main._tcota = _cotatot;
// With at least one row, the sum of all totals is shown in _label6.
mostCurrent._cursor.setObject(mostCurrent._sql1.ExecQuery("SELECT COTANUM FROM Cotas"));
if (mostCurrent._cursor.getRowCount()>0) { 
int _n = (int) (Double.parseDouble(mostCurrent._sql1.ExecQuerySingleResult("SELECT SUM(COTATOT) FROM Cotas")));
mostCurrent._label6.setText(BA.ObjectToCharSequence(_n));
mostCurrent._label6.setGravity(Common.Gravity.CENTER);
 };
mostCurrent._ncota.RequestFocus();
return "";
}
/**
 * Clears main._editar and closes this screen.
 */
public static String  _mainret_click() throws Exception{
main._editar = false;
mostCurrent._activity.Finish();
return "";
}
/**
 * Saves the two fields into the selected cota and rebuilds the list.
 */
public static String  _nova_click() throws Exception{
// An empty or single-space field is saved as 0.
if ((mostCurrent._ncota.getText()).equals("") || (mostCurrent._ncota.getText()).equals(" ")) { 
mostCurrent._ncota.setText(BA.ObjectToCharSequence("0"));
 };
if ((mostCurrent._tcota.getText()).equals("") || (mostCurrent._tcota.getText()).equals(" ")) { 
mostCurrent._tcota.setText(BA.ObjectToCharSequence("0"));
 };
_cotanum = (int) (s._val(mostCurrent.activityBA,mostCurrent._ncota.getText()));
_cotatot = (int) (s._val(mostCurrent.activityBA,mostCurrent._tcota.getText()));
// A realized count above the total is stored as 0, e.g. 40 of 30 becomes 0 of 30.
if (_cotanum>_cotatot) { 
_cotanum = 0;
 };
// Only the row with PESCOD = 1 and the selected code is updated.
mostCurrent._sql1.ExecNonQuery("UPDATE Cotas SET"+" COTANUM = "+BA.NumberToString(_cotanum)+", COTATOT = "+BA.NumberToString(_cotatot)+" WHERE PESCOD = 1 AND COTACOD ="+BA.NumberToString(_regi));
mostCurrent._sql1.BeginTransaction();
mostCurrent._sql1.EndTransaction();
// Reloading redraws the list and moves the selection to the last row.
_ler_dbase();
mostCurrent._ncota.RequestFocus();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * When the total field gains focus, the selected description and both counts are handed over
 * through nvcotasdg._cotad and main, the field is emptied and nvcotasdg is started; the next
 * resume refills the fields from main.
 */
public static String  _tcota_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
nvcotasdg._cotad = _nomalt;
main._tcota = _cotatot;
main._ncota = _cotanum;
mostCurrent._tcota.setText(BA.ObjectToCharSequence(""));
Common.StartActivity(processBA,nvcotasdg.getObject());
 };
return "";
}
/**
 * After the ZERAR answer of the dialog, sets COTANUM to 0 in every row, leaving totals unchanged,
 * and reloads the list; cancel changes nothing.
 */
public static String  _zerar_click() throws Exception{
int _vres = 0;
_vres = Common.Msgbox2(BA.ObjectToCharSequence("ZERAR TODAS AS COTAS REALIZADAS?"),BA.ObjectToCharSequence(""),"ZERAR","","CANCELAR",(Bitmap) Common.Null,mostCurrent.activityBA);
if (_vres==Common.DialogResponse.POSITIVE) { 
mostCurrent._sql1.ExecNonQuery("UPDATE Cotas SET"+" COTANUM = 0");
mostCurrent._sql1.BeginTransaction();
mostCurrent._sql1.EndTransaction();
_ler_dbase();
mostCurrent._ncota.RequestFocus();
 };
return "";
}

    /**
     * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
     * measured size and runs afterFirstLayout once; it stops if that already happened or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
    	@Override
    	public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
    	}
    }
    /**
     * Completes creation once the layout has a size: builds the activity BA and wrapper, runs the
     * process and screen globals, raises activity_create, then activity_resume directly, because
     * onResume skipped it while activityBA was null.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.nvcotas");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids are counted from zero again for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create data is handed to the shell and the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.nvcotas", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (nvcotas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (nvcotas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt so items added during activity_create
        // appear.
        if (Build.VERSION.SDK_INT >= 11) {
              try {
                    Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
              } catch (Exception e) {
                    e.printStackTrace();
              }
        }
    }
}
