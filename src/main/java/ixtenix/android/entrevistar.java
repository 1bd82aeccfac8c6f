package ixtenix.android;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.audio.VideoViewWrapper;
import anywheresoftware.b4a.gnss.GNSS;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class entrevistar extends Activity implements B4AActivity{

    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly so a queued message does not keep a finished activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Raises the resume event only if the activity that posted this message is still the
            // current one. If it was paused or replaced before the message ran, mostCurrent
            // differs or is null, and nothing happens.
            if (entrevistar.mostCurrent != null && entrevistar.mostCurrent == activity.get()) {
                entrevistar.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (entrevistar) Resume **");
                entrevistar.processBA.raiseEvent(entrevistar.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) entrevistar.processBA.raiseEvent2(entrevistar.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A null result counts as handled. Only an explicit false lets the key fall through.
            if (result != null && !result) {
                // The back key closes the activity when the event did not consume it
                if (keyCode == 4) {
                    entrevistar.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            entrevistar.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling once the first layout has been handled or no activity is current, so a
            // waiter left over from an older instance ends by itself.
            if (!entrevistar.afterFirstLayout && entrevistar.mostCurrent != null) {
                // Poll until the layout has been measured
                if (entrevistar.mostCurrent.layout.getWidth() == 0) {
                    // A zero width means the layout has not been measured yet, so this checks
                    // again every 5 ms.
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured size before any views are added.
                    entrevistar.mostCurrent.layout.getLayoutParams().height = entrevistar.mostCurrent.layout.getHeight();
                    entrevistar.mostCurrent.layout.getLayoutParams().width = entrevistar.mostCurrent.layout.getWidth();
                    // Set before afterFirstLayout runs, so any waiter still queued exits at its
                    // first check.
                    entrevistar.afterFirstLayout = true;
                    entrevistar.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	/**
	 * The instance in the foreground. It is null from onPause until the next onResume or onCreate.
	 */
	public static entrevistar mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity for the life of the process.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused instance can still be collected.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _fotox = false;
public static MediaPlayerWrapper _mp3 = null;
public static Timer _exitdelay = null;
public static String _statussend1 = "";
public static String _process = "";
public static MediaPlayerWrapper _mpl = null;
public static SQL _sql1 = null;
public static SQL _sql2 = null;
public static boolean _first = false;
public static RuntimePermissions _rpgps = null;
public static GNSS _gps1 = null;
public static int _mbitrate = 0;
public static int _msamplerate = 0;
public static boolean _mmono = false;
public static boolean _recuarb = false;
public static int _pgi = 0;
public static int _rpi = 0;
public static int _fx = 0;
public static String _msgtela = "";
public static String _pgttela = "";
public static String _cattela = "";
public static String _contato = "";
public static String _lbllon = "";
public static String _lbllat = "";
public static String _lblspeed = "";
public static String _lblsatellites = "";
public static boolean _mostrar = false;
public static String[] _wresp = null;
public static String[] _srtcat = null;
public static String[][] _wrw = null;
public static int _tseta = 0;
public static int _pgt = 0;
public static int _pertipo = 0;
public static int _decimal = 0;
public static int _ordenada = 0;
public static int _sorte = 0;
public static int _x = 0;
public static int _y = 0;
public static String _datahoje = "";
public static String _horaagora = "";
public static String _horafinal = "";
public static long _now = 0L;
public static int _qtdp = 0;
public static int _cltg = 0;
public static String _entcod_r = "";
public static int _cota_r = 0;
public static int _reccnt = 0;
public static int _idade_r1 = 0;
public static int _idade_r2 = 0;
public static int _idade_r3 = 0;
public static int _idade_r4 = 0;
public static int _idade_r5 = 0;
public static int _sexo_m = 0;
public static int _sexo_f = 0;
public static int _clas_r = 0;
public static int _clas_a1 = 0;
public static int _clas_a2 = 0;
public static int _clas_b1 = 0;
public static int _clas_b2 = 0;
public static int _clas_c1 = 0;
public static int _clas_c2 = 0;
public static int _clas_d = 0;
public static int _clas_e = 0;
public static int _grau_r1 = 0;
public static int _grau_r2 = 0;
public static int _grau_r3 = 0;
public static int _grau_r4 = 0;
public static int _grau_r5 = 0;
public static int _grau_cs = 0;
public static boolean _chefe = false;
public static int _cotax = 0;
public static int _pescodx = 0;
public static String _entcodx = "";
public static int[] _class_c = null;
public static String _clas_t = "";
public static int _tvcr = 0;
public static int _dvdr = 0;
public static int _radi = 0;
public static int _banh = 0;
public static int _auto = 0;
public static int _empg = 0;
public static int _mqlv = 0;
public static int _dupx = 0;
public static int _frez = 0;
public static String _text_g = "";
public static double _valr_g = 0;
public static String _data_g = "";
public static boolean _chck = false;
public static String _dtnm = "";
public static String _hrnm = "";
public static int _lenpg = 0;
public static int _lenpx = 0;
public static int _hrin = 0;
public static int _hrfn = 0;
public static int _seconds = 0;
public static int _minutes = 0;
public static int _hours = 0;
public static int _days = 0;
public static long _date1 = 0L;
public static long _date2 = 0L;
public static long _elapsed = 0L;
public static int _pgvolta = 0;
public static int _dcol = 0;
public static boolean _semail = false;
public static String _body = "";
public static String _sxf1 = "";
public static String _sxf2 = "";
public static String _sxf3 = "";
public static int _x3 = 0;
public static int _x4 = 0;
public static String _n1 = "";
public static String _n2 = "";
public static String _wrespl = "";
public static int _operl = 0;
public static int _pgtl = 0;
public static int _min_limit = 0;
public static int _max_limit = 0;
public static int _defaultcolorconstant = 0;
public static String _meventname = "";
public static int _maxheight = 0;
public static int _highlightcolor = 0;
public static int _rwctr = 0;
public static int _ig = 0;
public static int _igf = 0;
public static int _geld = 0;
public static int _codex = 0;
public static String[] _rndc = null;
public static int _cdw = 0;
public anywheresoftware.b4a.objects.LabelWrapper _gpslbl = null;
public static String _myreadtext = "";
public static int _csocw = 0;
public static boolean _mic2 = false;
public static String[] _nvoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btimg = null;
public com.rootsoft.customtoast.CustomToast _toas = null;
public searchview _searchview1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.collections.Map _prefixlist = null;
public anywheresoftware.b4a.objects.collections.Map _substringlist = null;
public java.lang.Object _index = null;
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
public static String _nmfoto = "";
public anywheresoftware.b4a.objects.ButtonWrapper _recuar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _avancar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpergunta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abortar = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _prest = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntas = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergclatg = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _restr = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _catrest = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _saltos = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _param = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotas = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotasc = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cotascx = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _respostas = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _respostasc = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergcor = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobut = null;
public CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
public CompoundButtonWrapper.CheckBoxWrapper[][] _opc = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _ordem = null;
public anywheresoftware.b4a.objects.LabelWrapper _ord = null;
public CompoundButtonWrapper.CheckBoxWrapper _ckb = null;
public CompoundButtonWrapper.CheckBoxWrapper[][] _chk = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _actv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _texto = null;
public VideoViewWrapper _vview = null;
public static String _nmvideo = "";
public static boolean _vvideo = false;
public static boolean _imview = false;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _altern = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstartrecording = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstoprecording = null;
public anywheresoftware.b4a.audio.AudioStreamer _streamer = null;
public static boolean _glview = false;
public anywheresoftware.b4a.objects.collections.List _buffers = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;
public anywheresoftware.b4a.objects.IME _imek = null;
public Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
public java.lang.Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.EditTextWrapper _obsv = null;
public HttpClientWrapper _rp = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla = null;
public httputils2service _httputils2service = null;
public main _main = null;
public entrevistasmod _entrevistasmod = null;
public s _s = null;
public phpsync _phpsync = null;
public video _video = null;
public downloadservice _downloadservice = null;
public webview _webview = null;
public nvparametros _nvparametros = null;
public tlmkview _tlmkview = null;
public nvcotasdg _nvcotasdg = null;
public entrevistadores _entrevistadores = null;
public nvcotas _nvcotas = null;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // isFirst is static, so processBA is built once per process and reused by every later
        // instance.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "ixtenix.android",
                    "ixtenix.android.entrevistar");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            // An instance left in the background by onPause is finished when a new one is created,
            // so only one copy stays alive.
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (entrevistar).");
                activity.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must run before setContentView, or
        // the platform throws.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Cleared until afterFirstLayout builds this instance's activityBA.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so the waiter below polls again for this new instance.
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The waiter goes to the starter helper, and this code posts it only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, layout, true)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // The activity may have been replaced while the layout was being polled, so a stale
        // instance builds nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.entrevistar");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts the static view id counter before this instance creates its views.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.entrevistar", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals, then activity globals, then activity_create. isFirst
            // is true on that event only once per process, because it is cleared right after.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (entrevistar) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because mostCurrent can change while the create event's handlers run.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (entrevistar) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // invalidateOptionsMenu exists from API 11, so it is called by reflection.
                        // Any failure is only printed.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that builds the menu takes precedence over menuItems. With neither, this returns
        // false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in the
                            // action bar when it fits.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Lowercased so the raised name, eventName + "_click", matches the handler names
                // as stored.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // android.R.id.home is the action bar home button. It raises activity_actionbarhomeclick
        // instead of normal item handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always true, so the menu is always shown after the hook has run.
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return entrevistar.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            // Looked up on the first key press and cached for the life of this instance.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On newer versions the back key is handled after the current event finishes
                if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // For other keys the event runs at once. If it does not consume the key, default
                // handling follows.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // As with key presses, a null result counts as consumed.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run. An instance paused before then raises
        // no pause event.
        if (_activity != null) {
            Msgbox.dismiss(true);
            // isFinishing is true when the activity is closing rather than merely going to the
            // background.
            BA.LogInfo("** Activity (entrevistar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Cleared so that queued resume and layout messages from this instance do nothing.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                // Kept only when the activity is not finishing, so the next onCreate can finish
                // it.
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped on destroy so that a later onCreate does not try to finish this instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises the resume
        // event itself. Later resumes post it to run after onResume returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to processBA before the hook runs. The hook receives only the two codes,
        // not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. This expects grantResults
            // to have at least as many entries as permissions.
            Object[] args = {permissions[index], grantResults[index] == 0};
            // One activity_permissionresult event is raised per permission, in request order.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

public static void initializeProcessGlobals() {
             try {
                // Runs initializeProcessGlobals on the class named by the package name plus
                // ".main". Any failure is rethrown unchecked and ends creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
}
