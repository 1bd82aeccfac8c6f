/*
 * Runs one questionnaire interview on screen. Question rows come from the Perguntas table of the
 * SQLite file IxteNix/Pesquisa.db; _identifica_pergunta draws each one, _testa_valores checks it
 * and _guarda_respostas stores it into the static arrays _wresp and _wrw, which are indexed by
 * question number. _avancar_click and _recuar_click move the _perguntas cursor and apply the
 * Restricoes, Saltos and CotasC rules on the way; _gravar_qst then writes Respostas and
 * RespostasC, moves the Cotas counts and logs to files. The Android callbacks at the top host the
 * runtime and raise events such as activity_create into the static underscore methods, which reach
 * shared state through mostCurrent and main's fields.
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
import android.widget.CheckBox;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.audio.AudioStreamer;
import anywheresoftware.b4a.audio.VideoViewWrapper;
import anywheresoftware.b4a.gnss.GNSS;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.rootsoft.customtoast.CustomToast;

import vb.connect.Mywifi.Mywifi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the runtime for this screen. Through B4AActivity the runtime hands menu items to
 * addMenuItem, and onCreateOptionsMenu later turns them into platform menu entries.
 */
public class entrevistar extends Activity implements B4AActivity{

    /**
     * Posted by onResume so that activity_resume is raised from the message queue instead of from
     * inside the platform callback. The activity is held weakly, so a message still waiting in the
     * queue does not keep a closed screen alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // If another instance became current before the message ran, or this one was paused
            // and mostCurrent cleared, the resume event is dropped.
            if (entrevistar.mostCurrent != null && entrevistar.mostCurrent == activity.get()) {
                // The process is marked unpaused before the event is raised, so code in
                // activity_resume runs against an active screen.
                entrevistar.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (entrevistar) Resume **");
                entrevistar.processBA.raiseEvent(entrevistar.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for one key code. When the runnable is posted from onKeyDown the
     * code travels in kc; otherwise runDirectly is called with the code straight away.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            // The event returns the Boolean that _activity_keypress returned. A null result is
            // counted as consumed; only an explicit false lets the back key close the screen here.
            Boolean result = (Boolean) entrevistar.processBA.raiseEvent2(entrevistar.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                // The back key closes the activity when the event did not consume it
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    entrevistar.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Turns a platform menu click into the event named eventName plus _click, with the item title
     * as the sender. Returning true stops the platform from handling the click any further.
     */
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

    /**
     * Runs once the root layout has a size. onCreate posts it, and it reposts itself every 5 ms
     * while the measured width is still 0. Then it pins the layout params to the measured size,
     * sets afterFirstLayout and calls afterFirstLayout on mostCurrent, which builds the screen's
     * runtime context.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // The flag, reset by each onCreate, makes a second run do nothing; a null mostCurrent
            // means the screen was paused before it was ever measured, and nothing is built.
            if (!entrevistar.afterFirstLayout && entrevistar.mostCurrent != null) {
                // Poll until the layout has been measured
                if (entrevistar.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured height and width become fixed layout params for the root.
                    entrevistar.mostCurrent.layout.getLayoutParams().height = entrevistar.mostCurrent.layout.getHeight();
                    entrevistar.mostCurrent.layout.getLayoutParams().width = entrevistar.mostCurrent.layout.getWidth();
                    entrevistar.afterFirstLayout = true;
                    entrevistar.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	/**
	 * The instance that is in front: set in onCreate and onResume, cleared in onPause. Every
	 * static event method below reads its views and cursors through this field, so those methods
	 * only work while a screen is current.
	 */
	public static entrevistar mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. onCreate uses it to
	 * build processBA only once, and afterFirstLayout passes it on as the firstTime argument of
	 * activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created on the first onCreate and kept across instances;
	 * events are looked up and raised on it.
	 */
	public static BA processBA;
    /**
     * Per-instance context built in afterFirstLayout. It stays null until then, which is how
     * onResume tells the first resume from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answer of subExists for activity_keypress, looked up on the first key press and
     * reused after that; null means it has not been looked up yet. onKeyUpSubExist below does the
     * same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the screen is only paused, not finishing. A later onCreate finishes that
     * instance if it is still alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, activity_resume puts _nmfoto into the text field and locks it.
     * _identifica_pergunta sets it back to false for each question it draws.
     */
    public static boolean _fotox = false;
public static MediaPlayerWrapper _mp3 = null;
public static Timer _exitdelay = null;
/**
 * Status text written by _smtp_messagesent after a mail send, then logged.
 */
public static String _statussend1 = "";
/**
 * Label shown by _timer1_tick in front of the elapsed seconds; both recording routines set it to
 * Recording.
 */
public static String _process = "";
public static MediaPlayerWrapper _mpl = null;
/**
 * Opened in ResumableSub_Activity_Create on IxteNix/Pesquisa.db under external storage and kept
 * for the process; every query of this class goes through it.
 */
public static SQL _sql1 = null;
public static SQL _sql2 = null;
/**
 * Copy of the firstTime flag of the last activity_create.
 */
public static boolean _first = false;
public static RuntimePermissions _rpgps = null;
/**
 * Started with no minimum time and a minimum distance of 5 once fine location is granted;
 * _gps_locationchanged stops it after the first fix.
 */
public static GNSS _gps1 = null;
/**
 * Audio format for the recorder, set in _globals: bits per sample, samples per second and the mono
 * flag. _startwavefile writes the same values into the WAV header, so the header matches the data.
 */
public static int _mbitrate = 0;
public static int _msamplerate = 0;
public static boolean _mmono = false;
public static boolean _recuarb = false;
/**
 * Question number and answer index read from a $[ or ${ placeholder; _ler_interativo and
 * _ler_catinter consume them.
 */
public static int _pgi = 0;
public static int _rpi = 0;
/**
 * Position of the placeholder found in the question text. _ler_interativo cuts the text around it,
 * so it must still hold that match when the routine is called.
 */
public static int _fx = 0;
/**
 * Message text shown in a dialog before a question, built from MENSAGEM after placeholders and the
 * | and ^ characters are replaced.
 */
public static String _msgtela = "";
/**
 * Question text after the $S1 to $S3 substitutions and placeholder replacement; _ler_interativo
 * reads and rewrites it in place.
 */
public static String _pgttela = "";
/**
 * Category text of the option being built; _ler_catinter overwrites it when the category holds a
 * $[ placeholder.
 */
public static String _cattela = "";
/**
 * Set by _guarda_respostas on a CSOC 78 question from the answer of question 1, and used in the
 * subject of the mail sent by _enviaremail1.
 */
public static String _contato = "";
public static String _lbllon = "";
public static String _lbllat = "";
public static String _lblspeed = "";
public static String _lblsatellites = "";
/**
 * True when the current question was drawn, so the next forward step validates and stores it. A
 * question passed over by the rules sets it to false and is then neither checked nor stored.
 */
public static boolean _mostrar = false;
/**
 * Stored answer of each question, indexed by PERCOD. Choice questions hold three-digit codes, for
 * example 003 for a single choice or 001004000 for options 1 and 4 with the closing 000; other
 * types hold the typed text.
 */
public static String[] _wresp = null;
public static String[] _srtcat = null;
/**
 * Per question, 256 slots indexed by option position. A slot holds that option's code when it was
 * chosen and is empty otherwise; for text types slot 1 holds the typed text. The Restricoes,
 * Saltos and CotasC checks read these slots.
 */
public static String[][] _wrw = null;
/**
 * Direction of the last move: 2 forward and 1 back. _identifica_pergunta offers the photo prompt
 * only when this is 2.
 */
public static int _tseta = 0;
/**
 * PERCOD of the question on screen, used as the index into _wresp, _wrw and _opc.
 */
public static int _pgt = 0;
/**
 * PERTIPO of the current question, which chooses the widgets: 1 and 5 radio buttons, 2 check
 * boxes, 3 check boxes with an order label, and 4, 6, 7, 8 and 12 a text field.
 */
public static int _pertipo = 0;
public static int _decimal = 0;
/**
 * ORDENAR of the current question; when it is 1, _gera_respostas matches the stored answer against
 * the button texts instead of codes.
 */
public static int _ordenada = 0;
public static int _sorte = 0;
/**
 * Shared scratch field. Several routines use it as a loop index or a string position, so its value
 * does not survive a call into another routine.
 */
public static int _x = 0;
/**
 * Number of boxes checked so far on a check-box question; _pcheckbox_checkedchange raises and
 * lowers it and writes it into the order labels as the rank.
 */
public static int _y = 0;
/**
 * Start date as dd/MM/yyyy, start time and end time, written into Respostas and into the log
 * lines.
 */
public static String _datahoje = "";
public static String _horaagora = "";
public static String _horafinal = "";
public static long _now = 0L;
/**
 * Count of questions, copied from main._ctrpg when the screen is set up.
 */
public static int _qtdp = 0;
/**
 * Number of category rows of the current choice question; every loop over _rb1 and _opc runs from
 * 1 to this value.
 */
public static int _cltg = 0;
/**
 * Code of the saved interview, built in _gravar_qst and used as ENTCOD in Respostas and
 * RespostasC.
 */
public static String _entcod_r = "";
/**
 * COTACOD picked by the Cotas check in _avancar_click; _gravar_qst stores it in Respostas and
 * raises that row's COTANUM by one.
 */
public static int _cota_r = 0;
public static int _reccnt = 0;
/**
 * Age band flags set from the IDADE question; each is 0 or 1 and _gravar_qst writes the first five
 * into Respostas.
 */
public static int _idade_r1 = 0;
public static int _idade_r2 = 0;
public static int _idade_r3 = 0;
public static int _idade_r4 = 0;
public static int _idade_r5 = 0;
public static int _idade_r6 = 0;
/**
 * Flags set from the SEXO question; after that question is stored exactly one of the two is 1.
 */
public static int _sexo_m = 0;
public static int _sexo_f = 0;
/**
 * Points summed by _calcular_classesocial; _clas_a1 to _clas_e below are its band flags, of which
 * one is set to 1.
 */
public static int _clas_r = 0;
public static int _clas_a1 = 0;
public static int _clas_a2 = 0;
public static int _clas_b1 = 0;
public static int _clas_b2 = 0;
public static int _clas_c1 = 0;
public static int _clas_c2 = 0;
public static int _clas_d = 0;
public static int _clas_e = 0;
/**
 * Flags for answers 1 to 5 of the GRAUI question; _grau_cs keeps the answer value itself and adds
 * points in _calcular_classesocial.
 */
public static int _grau_r1 = 0;
public static int _grau_r2 = 0;
public static int _grau_r3 = 0;
public static int _grau_r4 = 0;
public static int _grau_r5 = 0;
public static int _grau_cs = 0;
/**
 * Set from the IDADECS question, true when its answer is 1. _gera_respostas then preselects
 * _grau_cs on a GRAUCS question.
 */
public static boolean _chefe = false;
/**
 * COTACOD, PESCOD and ENTCOD of the interview opened for editing, read by _ler_respostas; _cotax
 * lets _gravar_qst lower the old Cotas count when the edit is saved.
 */
public static int _cotax = 0;
public static int _pescodx = 0;
public static String _entcodx = "";
/**
 * Answers of the CSOC 1 to 10 questions, indexed by CSOC; slot 0 and slot 6 are never read by
 * _calcular_classesocial.
 */
public static int[] _class_c = null;
public static String _clas_t = "";
/**
 * Working copies of the _class_c slots used while the points are summed.
 */
public static int _tvcr = 0;
public static int _dvdr = 0;
public static int _radi = 0;
public static int _banh = 0;
public static int _auto = 0;
public static int _empg = 0;
public static int _mqlv = 0;
public static int _dupx = 0;
public static int _frez = 0;
/**
 * Values of the RespostasC row being written: TEXTO, VALOR and DATA.
 */
public static String _text_g = "";
public static double _valr_g = 0;
public static String _data_g = "";
/**
 * Checked state of the last check box read.
 */
public static boolean _chck = false;
/**
 * Start date as yyyyMMdd and time as HHmm, used to name the photo file.
 */
public static String _dtnm = "";
public static String _hrnm = "";
/**
 * Length and position used by the character loops that rewrite | and ^.
 */
public static int _lenpg = 0;
public static int _lenpx = 0;
/**
 * Start and end time as HHmm and HHmmss integers.
 */
public static int _hrin = 0;
public static int _hrfn = 0;
/**
 * Duration of the interview, from _date1 at creation to _date2 at saving, split into days, hours,
 * minutes and seconds.
 */
public static int _seconds = 0;
public static int _minutes = 0;
public static int _hours = 0;
public static int _days = 0;
public static long _date1 = 0L;
public static long _date2 = 0L;
public static long _elapsed = 0L;
/**
 * Cursor position to go back to when a video, photo or gallery screen returns; activity_resume
 * reads it.
 */
public static int _pgvolta = 0;
/**
 * DECIMAL of the current question; when it is 1 the options are laid out in two columns.
 */
public static int _dcol = 0;
/**
 * True when the mail request was chosen on the CSOC 78 question; _gravar_qst then builds a body
 * and sends it.
 */
public static boolean _semail = false;
public static String _body = "";
/**
 * Words put into the question text for $S1, $S2 and $S3, set from the SEXO answer.
 */
public static String _sxf1 = "";
public static String _sxf2 = "";
public static String _sxf3 = "";
/**
 * Number of checked options and index of the last checked radio button, both counted in
 * _testa_valores.
 */
public static int _x3 = 0;
public static int _x4 = 0;
/**
 * Upper-case category text and option text compared by _testa_fechada.
 */
public static String _n1 = "";
public static String _n2 = "";
/**
 * Answer of the earlier question named by a Limite row, the row's IGUAL value and the question's
 * PERCOD.
 */
public static String _wrespl = "";
public static int _operl = 0;
public static int _pgtl = 0;
/**
 * Shortest and longest key stored in the autocomplete index; typed text is looked up by its first
 * _max_limit characters.
 */
public static int _min_limit = 0;
public static int _max_limit = 0;
public static int _defaultcolorconstant = 0;
public static String _meventname = "";
/**
 * Cap on the autocomplete panel height in _activityheightchanged.
 */
public static int _maxheight = 0;
/**
 * Colour of the matched part in the suggestion list.
 */
public static int _highlightcolor = 0;
/**
 * Row count of the restriction query.
 */
public static int _rwctr = 0;
/**
 * Option hidden on a CSOC 100 question, and the count of codes read from the referenced answer.
 */
public static int _ig = 0;
public static int _igf = 0;
public static int _geld = 0;
/**
 * CSOC of the current choice question; 80, 81 and 82 mean the options are shown in the shuffled
 * order held in _rndc.
 */
public static int _codex = 0;
/**
 * Shuffled option codes by display position, as strings, from _ler_categorias; slot 0 is not used.
 */
public static String[] _rndc = null;
/**
 * CSOC of the question on screen, read by the phone number checks in _testa_valores.
 */
public static int _cdw = 0;
public anywheresoftware.b4a.objects.LabelWrapper _gpslbl = null;
/**
 * Contents written back to the log file: its old text plus the new line.
 */
public static String _myreadtext = "";
/**
 * CSOC of the question being written in _gravar_qst, read by _grava_fotos to choose the DATA
 * value.
 */
public static int _csocw = 0;
/**
 * True while a recording started on its own for a CSOC 89 question is running; the next move stops
 * it.
 */
public static boolean _mic2 = false;
/**
 * Recording file name per question for CSOC 89 questions, written as DATA by _grava_fotos.
 */
public static String[] _nvoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btimg = null;
public com.rootsoft.customtoast.CustomToast _toas = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Autocomplete indexes built by _setitems, each mapping a key of 2 to 4 characters to the list of
 * items that hold it: one map for keys at the start of an item, one for keys inside it.
 */
public anywheresoftware.b4a.objects.collections.Map _prefixlist = null;
public anywheresoftware.b4a.objects.collections.Map _substringlist = null;
public java.lang.Object _index = null;
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * Photo file name built before the photo screen is started.
 */
public static String _nmfoto = "";
public anywheresoftware.b4a.objects.ButtonWrapper _recuar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _avancar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpergunta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abortar = null;
/**
 * Cursors reused across routines. _perguntas holds every question and its position is the question
 * on screen; _restr, _saltos, _cotasc and _param hold the rule rows being judged.
 */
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
/**
 * Radio buttons for the current single choice question, indexed by display position from 1.
 */
public CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
/**
 * Check boxes per question and display position; _ordem below holds the order labels per position
 * for ranked questions.
 */
public CompoundButtonWrapper.CheckBoxWrapper[][] _opc = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _ordem = null;
public anywheresoftware.b4a.objects.LabelWrapper _ord = null;
public CompoundButtonWrapper.CheckBoxWrapper _ckb = null;
public CompoundButtonWrapper.CheckBoxWrapper[][] _chk = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Scroll panel holding the current question's widgets; it is removed and rebuilt on every move.
 */
public anywheresoftware.b4a.objects.PanelWrapper _actv = null;
/**
 * Text field for question types 4, 6, 7, 8 and 12; it also shows the file name of a recording or
 * photo.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _texto = null;
public VideoViewWrapper _vview = null;
/**
 * Path of the video, photo or photo folder handed to the media screens.
 */
public static String _nmvideo = "";
/**
 * Set when a video, photo or gallery screen was started; activity_resume then redraws the question
 * at _pgvolta.
 */
public static boolean _vvideo = false;
public static boolean _imview = false;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _altern = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstartrecording = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstoprecording = null;
public anywheresoftware.b4a.audio.AudioStreamer _streamer = null;
public static boolean _glview = false;
/**
 * Audio pieces list, cleared each time recording starts.
 */
public anywheresoftware.b4a.objects.collections.List _buffers = null;
/**
 * Append stream into the WAV file, open between _startwavefile and _btnstoprecording_work.
 */
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;
public anywheresoftware.b4a.objects.IME _imek = null;
public Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _et = null;
/**
 * Suggestion list for autocomplete questions.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
public java.lang.Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.EditTextWrapper _obsv = null;
/**
 * HTTP client for the upload; its replies arrive in _rp_responsesuccess and _rp_responseerror.
 */
public HttpClientWrapper _rp = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla = null;
/**
 * Handles to the other modules of the app, used for StartActivity and CallSub and to reach their
 * fields.
 */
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
public ixtenix.android.s _stringutils = null;

    /**
     * The first creation in the process builds processBA and loads the event table; a later
     * creation finishes a still-alive paused instance instead. The layout is attached at once, but
     * events start only when WaitForLayout finds it measured.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "ixtenix.android",
                    "ixtenix.android.entrevistar");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (entrevistar).");
                activity.finish();
            }
        }
        // Hooks let libraries run code at each lifecycle step; the return value is not used here.
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, or the platform throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // mostCurrent must point here before WaitForLayout runs, since that runnable works only
        // through this field.
        mostCurrent = this;
        // Cleared so nothing reaches the old instance's context until afterFirstLayout sets the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so WaitForLayout does its work again for this new instance.
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The starter helper receives the runnable; when it returns true the runnable is posted
        // here with the same 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, layout, true)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Called once the layout is measured. Builds activityBA and the wrapper that event code sees
     * as Activity, runs the globals, raises activity_create with isFirst and then activity_resume.
     */
    private void afterFirstLayout() {
        // A newer instance may have taken over while this one waited for layout; then nothing is
        // built.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ixtenix.android", "ixtenix.android.entrevistar");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids start again from zero for this screen's views.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime is told about the new context before the events, and the
            // wrapper is reinitialised for it.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ixtenix.android.entrevistar", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Runs main's initializeProcessGlobals and then _globals through the globals event.
            // Both come before activity_create, so the arrays and cursors exist when that event
            // runs.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (entrevistar) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // From here on, new instances only finish a paused one instead of rebuilding
            // processBA.
            isFirst = false;
            // activity_create may start another screen and pause this one, so the first
            // activity_resume is raised only if this instance is still in front.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (entrevistar) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11; the reflective call rebuilds the menu
                // with the items added during activity_create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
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
        // The list is created when the first item arrives.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button when an activity_actionbarhomeclick handler exists. A
     * hook may build the menu; otherwise each stored item is added with its icon and, from API 11,
     * shown in the bar when addToBar is set. With no hook and no items it returns false and no
     * menu appears.
     */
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
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul to match the event table.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    /**
     * The home button raises activity_actionbarhomeclick. Other items go to the platform, since
     * their clicks were already routed by B4AMenuItemsClickListener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Lets a hook adjust the menu each time it opens; the menu is always shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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

    /**
     * Raises activity_windowfocuschanged only when a handler exists, with the focus flag as
     * argument.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class handle that other modules use to start this screen.
     */
    public static Class<?> getObject() {
        return entrevistar.class;
    }

    /**
     * A hook gets the key first. Otherwise activity_keypress is raised when a handler exists; on
     * API 18 and up the back key is posted and reported as handled at once, and other keys are
     * handled directly. Keys left unhandled go to the platform.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            // A key consumed here never reaches the platform; _activity_keypress consumes back and
            // home.
            if (onKeySubExist) {
                // On newer versions the back key is handled after the current event finishes
                if (kc == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    /**
     * Same pattern for activity_keyup: a hook first, then the event when a handler exists, where a
     * null or true result consumes the key.
     */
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
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * The new intent replaces the stored one, so getIntent returns it to later code.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Does its work only after afterFirstLayout has built _activity. Open message boxes are
     * dismissed, activity_pause is raised with UserClosed true when the screen is finishing, and
     * mostCurrent is cleared, so static event code must not run until the next onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (entrevistar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                // Remembered so a later onCreate can finish this paused copy.
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    /**
     * Clears previousOne so nothing keeps pointing at a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Sets mostCurrent before anything else. On later resumes activity_resume is posted through
     * ResumeMessage; on the first one activityBA is still null and afterFirstLayout raises the
     * event instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Results from started screens, such as the photo screen, go to the runtime first, then to
     * hooks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

/**
 * Raises the globals event, which runs _globals below to create this instance's views and arrays.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

    /**
     * Each permission in the result is raised as activity_permissionresult with its name and a
     * granted flag. The WaitFor in ResumableSub_Activity_Create case 81 waits on this event, and
     * _activity_permissionresult is the named handler for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // This expects grantResults to have at least as many entries as permissions.
            Object[] args = {permissions[index], grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Runs once per process through main.initializeProcessGlobals. Creates the objects shared by every
 * instance of this activity: the databases, the players, the GPS and its permission, the phone.
 */
public static String  _process_globals() throws Exception{
_fotox = false;
_mp3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_exitdelay = new anywheresoftware.b4a.objects.Timer();
_statussend1 = "";
_process = "";
_mpl = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql2 = new anywheresoftware.b4a.sql.SQL();
_first = false;
_rpgps = new anywheresoftware.b4a.objects.RuntimePermissions();
_gps1 = new anywheresoftware.b4a.gnss.GNSS();
_phone1 = new anywheresoftware.b4a.phone.Phone();
_nmfoto = "";
_nmvideo = "";
_vvideo = false;
_imview = false;
_glview = false;
return "";
}

/**
 * Reflective call to main's initializeProcessGlobals; any failure, including a missing class or
 * method, is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

	/**
	 * Asks before leaving. On Abortar a running recording is stopped: always when main._micg is
	 * set, otherwise only when main._grvtudo is on and no interview is being edited. Edit mode is
	 * cleared and the screen closes without writing to Respostas.
	 */
	public static String _abortar_click() throws Exception {
		int result = Common.Msgbox2(BA.ObjectToCharSequence("Abortar Entrevista?"), BA.ObjectToCharSequence(""), "Abortar",
				"", "Continuar", (Bitmap) Common.Null, mostCurrent.activityBA);
		if (result == DialogResponse.POSITIVE) {
			// Stop an ongoing recording before leaving the interview
			if (!main._micg) {
				if (!main._editar) {
					if (main._grvtudo) {
						_btnstoprecording_click();
					}
				}
			} else {
				_btnstoprecording_click();
			}
			main._editar = false;
			mostCurrent._activity.Finish();
		}
		return "";
	}

	/**
	 * Starts the setup routine. parent is null, but every field the routine reaches through parent
	 * is static, so Java resolves those accesses without using the reference.
	 */
	public static void _activity_create(boolean firstTime) throws Exception {
		new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
	}

	/**
	 * The back key steps to the previous question. Back and home return true, so onKeyDown never
	 * lets the back key close this screen.
	 */
	public static boolean _activity_keypress(int keyCode) throws Exception {
		if (keyCode == KeyCodes.KEYCODE_BACK) {
			_recuar_click();
		}
		// Consume the back and home keys
		if (keyCode != KeyCodes.KEYCODE_BACK) {
			if (keyCode != KeyCodes.KEYCODE_HOME) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts the GPS with no minimum time and a 5 metre minimum distance once fine location is
	 * granted.
	 */
	public static String _activity_permissionresult(String permission, boolean granted) throws Exception {
		if (permission.equals(RuntimePermissions.PERMISSION_ACCESS_FINE_LOCATION) && granted) {
			_gps1.Start(processBA, 0L, 5.0F);
		}
		return "";
	}

	/**
	 * Runs after every return to this screen, including the first one after create. After a photo
	 * the file name is shown locked in the text field. After a video, photo or gallery screen the
	 * cursor goes back to _pgvolta, the old panel is removed and the question drawn again with its
	 * stored answer.
	 */
	public static String _activity_resume() throws Exception {
		if (_fotox) {
			mostCurrent._texto.setText(BA.ObjectToCharSequence(_nmfoto));
			mostCurrent._texto.setEnabled(false);
		}
		if (_vvideo) {
			_vvideo = false;
			mostCurrent._perguntas.setPosition(_pgvolta);
			mostCurrent._actv.RemoveView();
			_identifica_pergunta();
		}
		if (_imview || _glview) {
			mostCurrent._perguntas.setPosition(_pgvolta);
			mostCurrent._actv.RemoveView();
			_imview = false;
			_glview = false;
			_identifica_pergunta();
		}
		return "";
	}

	/**
	 * Fits the autocomplete panel above the keyboard: its height is the smaller of _maxheight and
	 * the space from its top to the new height, and the list fills the panel below its own top.
	 * Example: _maxheight 800, height 1000 and panel top 300 give 700, so a list at top 50 gets
	 * 650.
	 */
	public static String _activityheightchanged(int height) throws Exception {
		int newHeight = (int) Common.Min(_maxheight, height - mostCurrent._mbase.getTop());
		mostCurrent._mbase.SetLayout(mostCurrent._mbase.getLeft(), mostCurrent._mbase.getTop(),
				mostCurrent._mbase.getWidth(), newHeight);
		mostCurrent._lv.SetLayout(0, mostCurrent._lv.getTop(), mostCurrent._lv.getWidth(),
				newHeight - mostCurrent._lv.getTop());
		return "";
	}

	// Adds the items containing the search text to the list view, with the match highlighted
	public static String _additemstolist(List items, String search) throws Exception {
		// A key missing from the index comes in as a list that is not initialised, and nothing is
		// added.
		if (items.IsInitialized()) {
			CSBuilder builder = new CSBuilder();
			int last = items.getSize() - 1;
			for (int index = 0; index <= last; index++) {
				String item = BA.ObjectToString(items.Get(index));
				// search arrives lowercased from _texto_textchanged, so only the item copy is
				// lowercased; the item is shown in its own case. Example: item Rio Branco and
				// search bra give position 4: Rio and a space, then Bra in the highlight colour,
				// then nco.
				_x = item.toLowerCase().indexOf(search);
				if (_x != -1) {
					// Each matching item restarts the builder, so text from one item does not
					// carry into the next.
					builder.Initialize().Append(BA.ObjectToCharSequence(item.substring(0, _x))).Color(_highlightcolor)
							.Append(BA.ObjectToCharSequence(item.substring(_x, _x + search.length()))).Pop();
					builder.Append(BA.ObjectToCharSequence(item.substring(_x + search.length())));
					mostCurrent._lv.AddSingleLine(BA.ObjectToCharSequence(builder.getObject()));
				}
			}
			return "";
		}
		return "";
	}

/**
 * Moves to the next question. The shown question is checked and stored first, and errors keep it
 * on screen. Then come the Cotas check, the end of the questionnaire, the Saltos jump and the next
 * visible question, which is drawn. Hidden questions are passed over by calling this method again.
 */
public static String  _avancar_click() throws Exception{
// A per-question recording still running is stopped, unless the whole interview is being recorded.
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._micg==anywheresoftware.b4a.keywords.Common.True) { 
_btnstoprecording_click();
 };
// Stops the recording that started on its own for a CSOC 89 question when leaving it.
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) { 
if (_mic2) { 
_btnstoprecording_click();
_mic2 = anywheresoftware.b4a.keywords.Common.False;
 };};
mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The autocomplete list of CSOC 44 and 62 sits on the activity, not on the question panel, so it
// is removed separately.
if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) { 
mostCurrent._lv.RemoveView();
 };
// Cleared before the checks; _testa_valores sets it on any error.
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.False;
// A question passed over by the rules has _mostrar false and is neither checked nor stored.
if (_mostrar==anywheresoftware.b4a.keywords.Common.True) { 
_testa_valores();
if (mostCurrent._main._erros==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
_guarda_respostas();
 };
// For a CSOC 60 question, the answer just stored becomes main._nmfoto.
if (mostCurrent._perguntas.GetInt("CSOC")==60) { 
// main._nmfoto takes the answer of this question, to be used later in a photo name.
mostCurrent._main._nmfoto = _wresp[_pgt];
 };
// Hides the keyboard opened for text types.
if (_pertipo==4 || _pertipo==6 || _pertipo==7 || _pertipo==8 || _pertipo==12) { 
mostCurrent._imek.HideKeyboard(mostCurrent.activityBA);
 };
// main._nrpg keeps the question just answered; main._pergt starts false for the Cotas check.
mostCurrent._main._nrpg = _pgt;
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
// The Cotas check runs only when Parametros has rows with PARAPNUM 0, and only when CotasC has
// conditions on the question just answered.
if (mostCurrent._param.getRowCount()!=0 && mostCurrent._param.GetInt("PARAPNUM")==0) { 
mostCurrent._cotascx.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, PERCOD, SEQ, OPER, RESPOSTA, VALORMIN, VALORMAX, SIT FROM CotasC WHERE PERCOD = "+BA.NumberToString(_pgt))));
if (mostCurrent._cotascx.getRowCount()>0) { 
// _verifcotas walks every CotasC row loaded at creation from the first one and leaves the cursor
// where it stopped.
mostCurrent._cotasc.setPosition((int) (0));
_verifcotas();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cotasc.GetInt("PERCOD")>_pgt)) { 
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cotas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas Where COTACOD = "+BA.NumberToString(mostCurrent._main._ctcod))));
if (mostCurrent._cotas.getRowCount()>0) { 
mostCurrent._cotas.setPosition((int) (0));
// The comparison is false when COTANUM has reached COTATOT, which means this Cotas row is full.
// Example: COTANUM 20 and COTATOT 20 end the interview here.
if (mostCurrent._cotas.GetInt("COTANUM")<mostCurrent._cotas.GetInt("COTATOT")==anywheresoftware.b4a.keywords.Common.False) { 
// When editing an interview whose stored COTACOD is this one, a full count only gets a notice.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._ctcod==_cotax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("COTA NÃO ALTERADA! - DADOS CONFIRMADOS."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
// Otherwise the interview stops: recording is ended, a GRADE COMPLETA line is logged and the
// screen closes.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cota já completada: "+mostCurrent._cotas.GetString("COTADES")),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
String _wd = mostCurrent._cotas.GetString("COTADES");
if (mostCurrent._main._micg==anywheresoftware.b4a.keywords.Common.True) { 
_btnstoprecording_click();
 }else {
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.True) { 
_btnstoprecording_click();
 };
 };
 };
// Log line fields, separated by semicolons: status, date, end time, COTADES, an empty field,
// main._npesquisador and Abortada. _horafinal is set only in _gravar_qst, so here it may still be
// empty.
String _msgg = "GRADE COMPLETA;"+mostCurrent._datahoje+";"+mostCurrent._horafinal+";"+_wd+";;"+mostCurrent._main._npesquisador+";Abortada";
mostCurrent._myreadtext = ""+_msgg+"";
// The log is rewritten whole: old text, a line feed, then the new line; when the file is missing
// it holds only the new line.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._myreadtext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_msgg;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt",mostCurrent._myreadtext);
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
 };
// Remembers the matched Cotas row for _gravar_qst.
_cota_r = mostCurrent._cotas.GetInt("COTACOD");
 };
 };
 };
// All conditions up to this question were checked and none held, so the interview ends.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cotasc.GetInt("PERCOD")>_pgt)) { 
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._cotasc.GetInt("PERCOD"))+" - Não satisfaz as cotas definidas!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
 };
 };
 };
// main._i follows main._nrpg for the media file names below.
mostCurrent._main._i = (int) (mostCurrent._main._nrpg);
_vvideo = anywheresoftware.b4a.keywords.Common.False;
_imview = anywheresoftware.b4a.keywords.Common.False;
_glview = anywheresoftware.b4a.keywords.Common.False;
// The video for a CSOC 34 single choice depends on the chosen code; _vvideo makes activity_resume
// redraw the question when the video screen returns.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && _pertipo==1) { 
if (mostCurrent._perguntas.GetInt("CSOC")==34) { 
// The video name is the 3-digit question number followed by the answer. For example, question 7
// with answer "2" gives IxteNix/video0072.mp4.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+mostCurrent._wresp[mostCurrent._main._i]+".mp4")) { 
mostCurrent._nmvideo = "IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+mostCurrent._wresp[mostCurrent._main._i]+".mp4";
_vvideo = anywheresoftware.b4a.keywords.Common.True;
// main._prxpg hands the media screen the position after the current one.
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._video.getObject()));
 };
 };
 };
// Last row with CSOC 77: MENSAGEM is shown as the closing text with | and ^ turned into quotes,
// then the interview is saved and the screen closed.
if (mostCurrent._perguntas.getPosition()==mostCurrent._perguntas.getRowCount()-1 && mostCurrent._perguntas.GetInt("CSOC")==77) { 
mostCurrent._msgtela = mostCurrent._perguntas.GetString("MENSAGEM");
if (mostCurrent._msgtela.equals("") == false) { 
mostCurrent._main._sqlx = "";
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
// '|' becomes an apostrophe and '^' a double quote
{
final int step290 = (int) (1);
final int limit290 = _lenpg;
_lenpx = (int) (1) ;
for (;_lenpx <= limit290 ;_lenpx = _lenpx + step290 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1)).equals("|")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1)).equals("^")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1));
 }else {
if (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 };
 }
};
mostCurrent._msgtela = mostCurrent._main._sqlx;
// Msgbox2 waits for the button, so saving happens after FINALIZAR.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._msgtela),BA.ObjectToCharSequence("AGRADECIMENTOS"),"FINALIZAR","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_gravar_qst();
mostCurrent._activity.Finish();
if (true) return "";
 };
// On the last row the user confirms saving. RETORNAR leaves the interview where it is: the code
// below finds no next row and returns.
if (mostCurrent._perguntas.getPosition()==mostCurrent._perguntas.getRowCount()-1) { 
int _gd = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("GRAVAR ENTREVISTA REALIZADA?"),BA.ObjectToCharSequence("GRAVAR"),"GRAVAR","","RETORNAR",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MiniSD.jpg").getObject(),mostCurrent.activityBA);
if (_gd==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_gravar_qst();
mostCurrent._activity.Finish();
 };
 };
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
// main._sqlcs briefly holds slot 1 of the stored answer; it is replaced by the question number
// once the next question is reached.
mostCurrent._main._sqlcs = _wrw[_pgt][(int) (1)];
// Saltos rows of the question just answered; main._nump still holds its PERCOD at this point.
mostCurrent._saltos.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, PERCOD, SEQ, PERGUNTA, ALTERNATIVA, OPERADOR, IGUAL, SALTO, NUMINF, NUMMAX, TEXTO From Saltos Where PERCOD = "+BA.NumberToString(mostCurrent._main._nump))));
if (mostCurrent._saltos.getRowCount()!=0) { 
mostCurrent._saltos.setPosition((int) (0));
// _verif_saltos sets main._pergt when a rule fires and leaves _saltos on a row whose SALTO is read
// below.
_verif_saltos();
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True) { 
// advance to the question just before the jump target, going no further than the last row; a
// target that does not follow the current question leaves the cursor where it was
{
// Example: rows 0 to 9, cursor on 2 and SALTO 7: the loop moves until the row with PERCOD 6, then
// stops by pushing _xx past the limit; the step further down then moves to 7.
final int step342 = (int) (1);
final int limit342 = mostCurrent._perguntas.getRowCount()-2;
int _xx;
int _from = mostCurrent._perguntas.getPosition();
for (_xx = mostCurrent._perguntas.getPosition() ;_xx <= limit342 ;_xx = _xx + step342 ) {
mostCurrent._perguntas.setPosition(mostCurrent._perguntas.getPosition()+1);
if (mostCurrent._perguntas.GetInt("PERCOD")==mostCurrent._saltos.GetInt("SALTO")-1) { 
_xx = mostCurrent._perguntas.getRowCount();
 };
 }
if (mostCurrent._perguntas.GetInt("PERCOD")!=mostCurrent._saltos.GetInt("SALTO")-1) { 
mostCurrent._perguntas.setPosition(_from);
 };
};
// The cursor is closed; the next forward move loads it again.
mostCurrent._saltos.Close();
 };
 };
_tseta = (int) (2);
_fx = (int) (0);
// On the last row nothing moves; otherwise the old panel is removed and the question variables
// follow the new row.
if (mostCurrent._perguntas.getPosition()<mostCurrent._perguntas.getRowCount()-1) { 
mostCurrent._actv.RemoveView();
mostCurrent._perguntas.setPosition(mostCurrent._perguntas.getPosition()+1);
mostCurrent._main._nump = mostCurrent._perguntas.GetInt("PERCOD");
mostCurrent._main._i = mostCurrent._main._nump;
_pgt = mostCurrent._main._nump;
_pertipo = mostCurrent._perguntas.GetInt("PERTIPO");
// EXIBIR 0 rows are never drawn: their stored options are cleared and the method runs again for
// the next row.
if (mostCurrent._perguntas.GetInt("EXIBIR")==0) { 
_mostrar = anywheresoftware.b4a.keywords.Common.False;
{
final int step368 = 1;
final int limit368 = (int) (255);
_fx = (int) (1) ;
for (;_fx <= limit368 ;_fx = _fx + step368 ) {
_wrw[_pgt][_fx] = "";
 }
};
_avancar_click();
if (true) return "";
 };
// Preset to true so a question without Restricoes rows is shown; _ler_restricoes then returns
// early without touching it.
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_ler_restricoes();
// The Restricoes hide this question: same skip as for EXIBIR 0.
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
_mostrar = anywheresoftware.b4a.keywords.Common.False;
{
final int step382 = 1;
final int limit382 = (int) (255);
_fx = (int) (1) ;
for (;_fx <= limit382 ;_fx = _fx + step382 ) {
_wrw[_pgt][_fx] = "";
 }
};
_avancar_click();
if (true) return "";
 };
// Question number padded to three digits, for example 7 becomes 007, shown in front of the text.
mostCurrent._main._sqlcs = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nump,(int) (3),(int) (0));
// $S1, $S2 and $S3 take the words chosen from the SEXO answer; until that answer exists they are
// spaces set at creation.
_pgttela = mostCurrent._perguntas.GetString("PERTEXTO");
_pgttela = _pgttela.replace("$S1",_sxf1);
_pgttela = _pgttela.replace("$S2",_sxf2);
_pgttela = _pgttela.replace("$S3",_sxf3);
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
mostCurrent._main._sqlx = "";
// "$[" is followed by a 3-digit question number and a 3-digit answer number
if (_pgttela.contains("$[")) { 
{
// Only the first $[ placeholder is found; _fx is left at its position for _ler_interativo.
final int limit431 = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
_fx = (int) (1) ;
for (;_fx <= limit431 ;_fx = _fx + 1 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_fx,(int) (2)).equals("$[")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+5),(int) (3))));
break;
 };
 }
};
// _ler_interativo rewrites _pgttela, so its length is read again.
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
 };
// Same handling for ${, which differs only in its marker.
if (_pgttela.contains("${")) { 
{
final int limit446 = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
_fx = (int) (1) ;
for (;_fx <= limit446 ;_fx = _fx + 1 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_fx,(int) (2)).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+5),(int) (3))));
break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
 };
{
// Copies the text character by character, turning | into an apostrophe and ^ into a double quote.
final int step462 = (int) (1);
final int limit462 = _lenpg;
_lenpx = (int) (1) ;
for (;_lenpx <= limit462 ;_lenpx = _lenpx + step462 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1)).equals("|")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1)).equals("^")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1));
 }else {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_lenpx,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 };
 }
};
_pgttela = mostCurrent._main._sqlx;
// Saved because the MENSAGEM placeholders below are resolved through _pgttela, which must then be
// put back.
String _savedpgttela = _pgttela;
mostCurrent._lblpergunta.setText(BA.ObjectToCharSequence(mostCurrent._main._sqlcs+"-"+_pgttela));
// MENSAGEM is shown in a dialog before the question, except for CSOC 77, 44 and 62, which use it
// as closing text or as a file name.
if (mostCurrent._perguntas.GetString("MENSAGEM").equals("") == false && mostCurrent._perguntas.GetInt("CSOC")!=77 && mostCurrent._perguntas.GetInt("CSOC")!=44 && mostCurrent._perguntas.GetInt("CSOC")!=62) { 
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgtela = mostCurrent._perguntas.GetString("MENSAGEM");
_pgttela = mostCurrent._msgtela;
// The message is put into _pgttela so _ler_interativo can replace its ${ placeholder, then copied
// back to _msgtela.
if (_pgttela.contains("${")) { 
{
final int limit498 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
_fx = (int) (1) ;
for (;_fx <= limit498 ;_fx = _fx + 1 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,_fx,(int) (2)).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_pgttela,(int) (_fx+5),(int) (3))));
break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_pgttela));
mostCurrent._msgtela = _pgttela;
 };
// Puts the question text back after the message placeholders were resolved.
_pgttela = _savedpgttela;
mostCurrent._main._sqlx = "";
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
{
final int step519 = (int) (1);
final int limit519 = _lenpg;
_lenpx = (int) (1) ;
for (;_lenpx <= limit519 ;_lenpx = _lenpx + step519 ) {
if (mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1)).equals("|")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1)).equals("^")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1));
 }else {
if (mostCurrent._s._mid(mostCurrent.activityBA,_msgtela,_lenpx,(int) (1)).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 };
 }
};
mostCurrent._msgtela = mostCurrent._main._sqlx;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
anywheresoftware.b4a.objects.LabelWrapper _lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmsg.Initialize(mostCurrent.activityBA,BA.ObjectToString(_dlg));
_lblmsg.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_lblmsg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA));
// Each escala value picks a size; any nonzero escala then overrides it with 5 percent of the width
// divided by main._pscale minus twice main._pscale. Example: width 720 gives 36, and pscale 2
// gives 36 / 2 - 4 = 14.
if (mostCurrent._main._escala==1) { 
_lblmsg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(3.5f,mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==2) { 
_lblmsg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(3f,mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==6) { 
_lblmsg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA));
 };
if (mostCurrent._main._escala!=0) { 
_lblmsg.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)/(double)mostCurrent._main._pscale)-mostCurrent._main._pscale*2));
 };
_lblmsg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblmsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblmsg.setText(BA.ObjectToCharSequence(_msgtela));
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _gs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// Color2 is applied for each marker in turn: blue, red, green, yellow and light gray.
_gs.Initialize(BA.ObjectToCharSequence(_msgtela));
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
_gs.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
_lblmsg.setText(BA.ObjectToCharSequence(_gs.getObject()));
// On the last row the dialog text is smaller, and larger again when escala is below 1.
if (mostCurrent._perguntas.getPosition()==mostCurrent._perguntas.getRowCount()-1) { 
_lblmsg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(2.5f,mostCurrent.activityBA));
_lblmsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (mostCurrent._main._escala<1) { 
_lblmsg.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(4f,mostCurrent.activityBA));
 };
 };
// The label fills the full width and 90 percent of the height of the dialog.
_dlg.AddView((android.view.View)(_lblmsg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_dlg.Show("","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Position to come back to after a media screen; activity_resume reads it.
_pgvolta = mostCurrent._perguntas.getPosition();
// CSOC 35 plays a video named only by the question number, for example IxteNix/video007.mp4.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==35) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".mp4")) { 
mostCurrent._nmvideo = "IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".mp4";
_vvideo = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._video.getObject()));
 };
 };
// CSOC 36 shows IxteNix/fotoNNN.jpg through the video screen, with _imview set for the return.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==36) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".jpg")) { 
mostCurrent._nmvideo = "IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+".jpg";
_imview = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._video.getObject()));
 };
 };
// CSOC 37 opens the gallery on the folder IxteNix/fotosNNN, only when foto01.jpg exists in it.
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==37) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0))+"/foto01.jpg")) { 
mostCurrent._nmvideo = "IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._i,(int) (3),(int) (0));
_glview = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._prxpg = (int) (mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._galeria.getObject()));
 };
 };
// CSOC 95 ends the interview: after the notice, an ABORTADA line with the SEXO and age labels is
// logged unless editing, and the screen closes without saving.
if (mostCurrent._perguntas.GetInt("CSOC")==95) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Este entrevistado(a) não satisfaz as condições para continuar a entrevista. Agradecer a atenção! Iremos Abortar a Entrevista"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
String _wd = "";
if (_sexo_m==1) { 
_wd = "Masculino";};
if (_sexo_f==1) { 
_wd = "Feminino";};
String _wx = "";
// Later flags win, so with _idade_r5 and _idade_r6 both set, as for an age over 59, the label is
// =>60.
if (_idade_r1==1) { 
_wx = "16-17";};
if (_idade_r2==1) { 
_wx = "18-24";};
if (_idade_r3==1) { 
_wx = "25-34";};
if (_idade_r4==1) { 
_wx = "35-44";};
if (_idade_r5==1) { 
_wx = "45-59";};
if (_idade_r6==1) { 
_wx = "=>60";};
if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) { 
String _msgg = "ABORTADA;"+mostCurrent._datahoje+";"+mostCurrent._horafinal+";"+_wd+";"+_wx+";"+mostCurrent._main._npesquisador+";Abortada";
mostCurrent._myreadtext = ""+_msgg+"";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._myreadtext = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_msgg;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_log.txt",mostCurrent._myreadtext);
 };
mostCurrent._main._editar = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
// CSOC 89 starts a recording for this question on its own; _mic2 makes the next move stop it.
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==89) { 
_mpl.Initialize2(processBA,"mp");
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
_mic2 = anywheresoftware.b4a.keywords.Common.True;
_btnstartrecording_click();
 };
// Draws the new question, then a label of more than 5 lines opens the whole text in a dialog
// through _lblpergunta_click.
_identifica_pergunta();
_lenpg = _getlinecount((Object)(mostCurrent._lblpergunta.getObject()));
if (_lenpg>5) { 
_lblpergunta_click();
 };
return "";
 };
return "";
}

	/**
	 * Tapping one of the five option images checks the radio button on the same row; positions 1
	 * to 5 match images 1.jpg to 5.jpg.
	 */
	public static String _btimg1_click() throws Exception{
mostCurrent._rb1[(int) (1)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}

public static String  _btimg2_click() throws Exception{
mostCurrent._rb1[(int) (2)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}

public static String  _btimg3_click() throws Exception{
mostCurrent._rb1[(int) (3)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}

public static String  _btimg4_click() throws Exception{
mostCurrent._rb1[(int) (4)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}

public static String  _btimg5_click() throws Exception{
mostCurrent._rb1[(int) (5)].setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Starts a recording for the current question, unless the whole interview is already being
 * recorded. Example name: record 12, question 7 and main._nrpsqz 5 give
 * QST012_<date>_<time>_PGT007_Ent005.wav, with the date as yyyyMMdd and the time as HHmm.
 */
public static String  _btnstartrecording_click() throws Exception{
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False) { 
// Creates the recording service through its Service_Create sub before the file is opened.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._audiorecord.getObject()),"Service_Create");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
String _dt1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(_now);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmm");
String _dtime = anywheresoftware.b4a.keywords.Common.DateTime.Time(_now);
mostCurrent._respostas.setObject(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas"));
// The record number is the Respostas row count plus one, the number this interview gets if it is
// saved.
_reccnt = (int) (mostCurrent._respostas.getRowCount()+1);
mostCurrent._main._mfilename = "QST"+anywheresoftware.b4a.keywords.Common.NumberFormat(_reccnt,(int) (3),(int) (0))+"_"+_dt1+"_"+_dtime+"_PGT"+anywheresoftware.b4a.keywords.Common.NumberFormat(_pgt,(int) (3),(int) (3))+"_Ent"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nrpsqz,(int) (3),(int) (0))+".wav";
String _filename = mostCurrent._main._mfilename;
// CSOC 98: the file name becomes the answer text, and the nav buttons stay off until Stop is
// pressed.
if (mostCurrent._perguntas.GetInt("CSOC")==98) { 
mostCurrent._texto.setText(BA.ObjectToCharSequence(_filename));
mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstartrecording.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._avancar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._recuar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// CSOC 89 keeps the file name per question so _grava_fotos can store it.
if (mostCurrent._perguntas.GetInt("CSOC")==89) { 
mostCurrent._nvoz[_pgt] = _filename;
 };
_process = "Recording";
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.True;
// A one-second timer shows the elapsed time in _label1; it is ticked once at once so the label
// appears without waiting.
mostCurrent._main._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._main._processstart = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._main._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.True;
_btnstartrecording_work();
_timer1_tick();
 };
return "";
}

/**
 * Opens the audio stream and the WAV file. _startwavefile writes the header and returns an append
 * stream, which _streamer_recordbuffer fills while main._recording is true.
 */
public static String  _btnstartrecording_work() throws Exception{
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._streamer.Initialize(processBA,"streamer",_msamplerate,_mmono,_mbitrate,android.media.AudioManager.STREAM_MUSIC);
mostCurrent._buffers.Initialize();
mostCurrent._buffers.Clear();
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._output.InitializeToBytesArray((int) (0));
mostCurrent._output = _startwavefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._main._mfilename,_msamplerate,_mmono,_mbitrate);
mostCurrent._streamer.StartRecording();
return "";
}

/**
 * Stops the timer and the recording and hides the buttons; for CSOC 98 without whole-interview
 * recording it shows the locked file name and turns the nav buttons back on.
 */
public static String  _btnstoprecording_click() throws Exception{
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setText(BA.ObjectToCharSequence(""));
_btnstoprecording_work();
mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._perguntas.GetInt("CSOC")==98) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Gravação Encerrada...."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._avancar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._recuar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}

/**
 * The order matters: the streamer stops first, the output closes so no more data arrives, and only
 * then are the sizes written into the header.
 */
public static String  _btnstoprecording_work() throws Exception{
mostCurrent._streamer.StopRecording();
mostCurrent._output.Close();
_closewavefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._main._mfilename);
mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.False;
return "";
}

// Sums the points of the answers held in class_c and of grau_cs into clas_r.
public static String  _calcular_classesocial() throws Exception{
// Example: slots 1, 2, 3, 4, 5, 7, 8, 9 and 10 holding 2, 1, 1, 0, 0, 1, 0, 0, 0 give 2 + 1 + 4 +
// 2 = 9; a _grau_cs of 3 adds 2 for 11, which _gera_respostas maps to Classe D. A slot of 0 adds
// nothing, and slot 1 sets the total instead of adding.
_clas_r = (int) (0);
{
final int step = 1;
final int limit = (int) (10);
for (int _i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i+= step) {
if (_i==1) { 
_tvcr = _class_c[_i];
if (_tvcr==1) { 
_clas_r = (int) (1);
 };
if (_tvcr==2) { 
_clas_r = (int) (2);
 };
if (_tvcr==3) { 
_clas_r = (int) (3);
 };
if (_tvcr>3) { 
_clas_r = (int) (4);
 };
 };
if (_i==2) { 
_radi = _class_c[_i];
if (_radi==1) { 
_clas_r = (int) (_clas_r+1);
 };
if (_radi==2) { 
_clas_r = (int) (_clas_r+2);
 };
if (_radi==3) { 
_clas_r = (int) (_clas_r+3);
 };
if (_radi>3) { 
_clas_r = (int) (_clas_r+4);
 };
 };
if (_i==3) { 
_banh = _class_c[_i];
if (_banh ==1) { 
_clas_r = (int) (_clas_r+4);
 };
if (_banh ==2) { 
_clas_r = (int) (_clas_r+5);
 };
if (_banh ==3) { 
_clas_r = (int) (_clas_r+6);
 };
if (_banh >3) { 
_clas_r = (int) (_clas_r+7);
 };
 };
if (_i==4) { 
_auto = _class_c[_i];
if (_auto ==1) { 
_clas_r = (int) (_clas_r+4);
 };
if (_auto ==2) { 
_clas_r = (int) (_clas_r+7);
 };
if (_auto >2) { 
_clas_r = (int) (_clas_r+9);
 };
 };
if (_i==5) { 
_empg = _class_c[_i];
if (_empg ==1) { 
_clas_r = (int) (_clas_r+3);
 };
if (_empg >1) { 
_clas_r = (int) (_clas_r+4);
 };
 };
// Slot 6 has no branch, so the loop goes from slot 5 straight to slot 7 for points.
if (_i==7) { 
_mqlv = _class_c[_i];
if (_mqlv>0) { 
_clas_r = (int) (_clas_r+2);
 };
 };
if (_i==8) { 
_dvdr = _class_c[_i];
if (_dvdr >0) { 
_clas_r = (int) (_clas_r+2);
 };
 };
if (_i==9) { 
_geld = _class_c[_i];
if (_geld >0) { 
_clas_r = (int) (_clas_r+4);
 };
 };
if (_i==10) { 
_frez = _class_c[_i];
if (_frez >0) { 
_clas_r = (int) (_clas_r+2);
 };
 };
 }
// _grau_cs adds 1, 2, 4 or 8 for answers 2 to 5; answer 1 adds nothing.
if (_grau_cs==2) { 
_clas_r = (int) (_clas_r+1);
 };
if (_grau_cs==3) { 
_clas_r = (int) (_clas_r+2);
 };
if (_grau_cs==4) { 
_clas_r = (int) (_clas_r+4);
 };
if (_grau_cs==5) { 
_clas_r = (int) (_clas_r+8);
 };
};
return "";
}

// Writes the final chunk sizes into the WAV header.
public static String  _closewavefile(String _foldername,String _filename) throws Exception{
// The file is reopened little-endian and the two sizes the header left at 0 are written. Example:
// 2 seconds at 22050 Hz, mono, 16 bit is 88200 data bytes, so the file is 88244 bytes: 88236 goes
// at offset 4 and 88200 at offset 40.
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize2(_foldername,_filename,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_raf.WriteInt((int) (_raf.getSize()-8),(long) (4));
_raf.WriteInt((int) (_raf.getSize()-44),(long) (40));
_raf.Close();
mostCurrent._main._recording = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Calls Bitmap.createScaledBitmap by reflection with filtering on; the result is a new bitmap of
 * the target size.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _targetwidth,int _targetheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _res = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_res.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_targetwidth),(Object)(_targetheight),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _res;
}

/**
 * From API 10 up, sets a thread policy that permits everything, so disk and network calls on the
 * main thread are not flagged.
 */
public static String  _disablestrictmode() throws Exception{
JavaObject _jo = null;
JavaObject _policy = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
if ((double)(BA.ObjectToNumber(_jo.GetField("SDK_INT")))>9) { 
_policy = new JavaObject();
_policy = _policy.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo = new JavaObject();
_jo.InitializeStatic("android.os.StrictMode");
_jo.RunMethod("setThreadPolicy",new Object[]{(Object)(_policy.getObject())});
 };
return "";
}

/**
 * Sends to main._nmarquivo a message whose subject names _contato and whose body _gravar_qst
 * assembled; the send result arrives in _smtp_messagesent.
 */
public static String  _enviaremail1() throws Exception{
// main._smtp is otherwise set up only when the home screen mails the database; "SMTP" reaches _smtp_messagesent here.
mostCurrent._main._smtp.Initialize("smtp.mailer.example",(int) (465),"sender@mailer.example","SMTP_PASSWORD","SMTP");
mostCurrent._main._smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._smtp.getTo().Add((Object)(mostCurrent._main._nmarquivo));
mostCurrent._main._smtp.setSubject("OUVIDORIA: Entrar em contato com o cliente: "+_contato);
mostCurrent._main._smtp.setBody(_body);
mostCurrent._main._smtp.Send(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Enviando solicitação à Ouvidoria."),anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Posts the SQL text as the UTF-8 body to main._servername followed by SQLiteServer.php; _jobname
 * becomes the task id of the reply. A loopback address means no network, so only a toast is shown.
 */
public static String  _executeremotequery(String _query,int _jobname) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _job = null;
if (mostCurrent._mylan2.GetMyIP().equals("127.0.0.1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Internet não conectada!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_job = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_job.InitializePost2(mostCurrent._main._servername+"SQLiteServer.php",_query.getBytes("UTF8"));
mostCurrent._rp.Execute(processBA,_job,_jobname);
 };
return "";
}

 /**
  * Puts the stored answer of the current question back into its widgets, after
  * _identifica_pergunta has built them. It also resets main's sequence tables and flags.
  */
 public static String _gera_respostas() throws Exception{
main._nrsq = (int) (0);
main._pergt = true;
_x = (int) (0);
main._nrc = 1L;
int question = _pgt;
int index;
for (index = 0; index <= 255; index++) {
main._seqtb[index] = "0";
main._seqtw[index] = "0";
}
main._nrsq = (int) (0);
main._nrpg = main._i;
main._ret = false;
int choice;
// Single choice codes are read as numbers, so 003 gives choice 3. Ordered lists, ORDENAR 1, are
// matched by text further down instead.
if (_pertipo==1 && _ordenada==0 || _pertipo==5) { 
choice = (int) (s._val(mostCurrent.activityBA, _wresp[question]));
index = choice;
 }else {
choice = 0;
 };
// On a GRAUCS question, when _chefe is set, the preselected option is _grau_cs instead of the
// stored answer.
if (mostCurrent._perguntas.GetInt("GRAUCS")==1 && _chefe) { 
choice = _grau_cs;
 };
if (_pertipo==1 && choice>0) { 
 // codes 80 to 82 show their options in shuffled order, so look up the option that holds the stored code
if (_codex==80 || _codex==81 || _codex==82) { 
// Searches the display positions for the stored code. Example: _rndc 1 to 4 holding 3, 1, 4, 2 and
// code 4 check the button at position 3.
int limit = _rndc.length-1;
for (int option = 1; option <= limit; option++) {
if (_rndc[option].equals(BA.NumberToString(index))) { 
mostCurrent._rb1[option].setChecked(true);
 };
 }
 }else {
mostCurrent._rb1[choice].setChecked(true);
 };
 };
// Ordered lists compare each button's text with the stored answer.
if (_pertipo==1 && _ordenada==1) { 
int limit = _cltg;
for (int option = 1; option <= limit; option++) {
if ((mostCurrent._rb1[option].getText()).equals(_wresp[question])) { 
mostCurrent._rb1[option].setChecked(true);
 };
 }
 };
if (_pertipo==5 && choice>0) { 
mostCurrent._rb1[choice].setChecked(true);
 };
_y = (int) (0);
// Only answers whose value is above 0 are restored.
if (_pertipo==2 || _pertipo==3) { 
if (s._val(mostCurrent.activityBA, _wresp[question])>0.0) { 
main._nrsq = (int) (0);
int length = (int) (s._len(mostCurrent.activityBA, _wresp[question]));
 // the answer holds the chosen option codes in blocks of three characters
for (int pos = 1; pos <= length; pos += 3) {
String part = s._mid(mostCurrent.activityBA, _wresp[question], pos, 3);
int code = (int) (s._val(mostCurrent.activityBA, part));
// The closing 000 gives code 0 and is skipped. Example: 001004000 checks options 1 and 4.
if (code!=0) { 
if (_codex==80 || _codex==81 || _codex==82) { 
int limit = _rndc.length-1;
for (int option = 1; option <= limit; option++) {
if (_rndc[option].equals(BA.NumberToString(code))) { 
mostCurrent._opc[_pgt][option].setChecked(true);
 };
 }
 }else {
mostCurrent._opc[_pgt][code].setChecked(true);
 };
 };
 }
 };
 };
String converted = "";
if (_pertipo==4) { 
mostCurrent._texto.setText(BA.ObjectToCharSequence(_wresp[question]));
 };
// Text answers were saved with quotes as |; here | is turned back into an apostrophe, and the
// stored answer is updated too.
if (_pertipo==6) { 
int length = (int) (s._len(mostCurrent.activityBA, _wresp[question]));
 // "|" is stored in place of an apostrophe
for (int pos = 1; pos <= length; pos++) {
if ((s._mid(mostCurrent.activityBA, _wresp[question], pos, 1)).equals("|")) { 
converted = converted + "'";
 }else {
converted = converted + s._mid(mostCurrent.activityBA, _wresp[question], pos, 1);
 };
 }
_wresp[question] = converted;
mostCurrent._texto.setText(BA.ObjectToCharSequence(_wresp[question]));
 };
// CSOC 99 shows the class score in the text field and sets one band flag. Bands: below 8 E, 8 to
// 13 D, 14 to 17 C-2, 18 to 22 C-1, 23 to 28 B-2, 29 to 34 B-1, 35 to 41 A-2, 42 and over A-1.
if (mostCurrent._perguntas.GetInt("CSOC")==99) { 
_clas_a1 = (int) (0);
_clas_a2 = (int) (0);
_clas_b1 = (int) (0);
_clas_b2 = (int) (0);
_clas_c1 = (int) (0);
_clas_c2 = (int) (0);
_clas_d = (int) (0);
_clas_e = (int) (0);
_calcular_classesocial();
mostCurrent._texto.setText(BA.ObjectToCharSequence(Integer.valueOf(_clas_r)));
if (_clas_r<8) { 
_clas_t = "Classe E";
_clas_e = (int) (1);
 };
if (_clas_r>7 && _clas_r<14) { 
_clas_t = "Classe D";
_clas_d = (int) (1);
 };
if (_clas_r>13 && _clas_r<18) { 
_clas_t = "Classe C-2";
_clas_c2 = (int) (1);
 };
if (_clas_r>17 && _clas_r<23) { 
_clas_t = "Classe C-1";
_clas_c1 = (int) (1);
 };
if (_clas_r>22 && _clas_r<29) { 
_clas_t = "Classe B-2";
_clas_b2 = (int) (1);
 };
if (_clas_r>28 && _clas_r<35) { 
_clas_t = "Classe B-1";
_clas_b1 = (int) (1);
 };
if (_clas_r>34 && _clas_r<42) { 
_clas_t = "Classe A-2";
_clas_a2 = (int) (1);
 };
if (_clas_r>41) { 
_clas_t = "Classe A-1";
_clas_a1 = (int) (1);
 };
 };
return "";
}

/**
 * Calls getLineCount on the view by reflection; used to decide whether a question is long enough
 * for a dialog.
 */
public static int  _getlinecount(Object _txt) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_txt);
return (int)(BA.ObjectToNumber(_jo.RunMethod("getLineCount",(Object[])(Common.Null))));
}

/**
 * A range of one value, with _lngfrom equal to _lngto, returns empty as well, because the check
 * needs _lngfrom below _lngto. Example: 3 values from 1 to 2 also return empty.
 */
public static List  _getrndnonrepeatinglist(int _lngcount,int _lngfrom,int _lngto) throws Exception{
List _list1 = null;
JavaObject _rnd = null;
_list1 = new List();
_list1.Initialize();
_rnd = new JavaObject();
// If this check fails, the list is returned empty. Otherwise repeated draws are discarded until
// _lngcount distinct values are held, so _lngfrom to _lngto, both included, must hold that many.
if ((_lngto-_lngfrom+1)>=_lngcount && _lngfrom<_lngto) { 
while (_list1.getSize()<_lngcount) {
int _intrndnum = (int) (BA.ObjectToNumber(_rnd.RunMethod("GetRndJAVAInt",new Object[]{_lngfrom,_lngto})));
if (_list1.IndexOf(Integer.valueOf(_intrndnum))==-1) { 
_list1.Add(_intrndnum);
 };
 }
;
 };
return _list1;
}

/**
 * Runs for each new instance through the globals event: creates the views, cursors and arrays and
 * resets the counters. _wresp, _wrw, _opc, _chk and _nvoz are sized by main._ctrpgx, so every
 * PERCOD must be below that value; the option arrays have 256 slots.
 */
public static String _globals() throws Exception{
mostCurrent._buffers = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._streamer = new anywheresoftware.b4a.audio.AudioStreamer();
mostCurrent._output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Audio recording settings: 16-bit, 22050 Hz, mono
_mbitrate = (int) (16);
_msamplerate = (int) (22050);
_mmono = true;
mostCurrent._gpslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_recuarb = false;
_pgi = 0;
_rpi = 0;
_fx = 0;
mostCurrent._btimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._toas = new com.rootsoft.customtoast.CustomToast();
mostCurrent._msgtela = "";
mostCurrent._pgttela = "";
mostCurrent._cattela = "";
mostCurrent._contato = "";
mostCurrent._imek = new anywheresoftware.b4a.objects.IME();
mostCurrent._lbllon = "";
mostCurrent._lbllat = "";
mostCurrent._lblspeed = "";
mostCurrent._lblsatellites = "";
_mostrar = anywheresoftware.b4a.keywords.Common.False;
// Answers start empty, which the rules read as no answer.
mostCurrent._wresp = new String[(int) (mostCurrent._main._ctrpgx)];
java.util.Arrays.fill(mostCurrent._wresp,"");
mostCurrent._srtcat = new String[(int) (31)];
java.util.Arrays.fill(mostCurrent._srtcat,"");
mostCurrent._wrw = new String[(int) (mostCurrent._main._ctrpgx)][];
for (int i0 = 0;i0 < mostCurrent._wrw.length;i0++) {
mostCurrent._wrw[i0] = new String[(int) (256)];
java.util.Arrays.fill(mostCurrent._wrw[i0],"");
}
;
mostCurrent._recuar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._avancar = new anywheresoftware.b4a.objects.ButtonWrapper();
_tseta = 0;
_pgt = 0;
mostCurrent._lblpergunta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abortar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._prest = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._perguntas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pergclatg = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._restr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._catrest = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._saltos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._param = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cotas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cotasc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cotascx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._respostas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._respostasc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pergcor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pertipo = 0;
_decimal = 0;
_ordenada = 0;
_sorte = 0;
mostCurrent._radiobut = new CompoundButtonWrapper.RadioButtonWrapper();
// Slot 0 is never used; options count from 1.
mostCurrent._rb1 = new CompoundButtonWrapper.RadioButtonWrapper[(int) (256)];
{
int d0 = mostCurrent._rb1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._rb1[i0] = new CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
mostCurrent._opc = new CompoundButtonWrapper.CheckBoxWrapper[(int) (mostCurrent._main._ctrpgx)][];
{
int d0 = mostCurrent._opc.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._opc[i0] = new CompoundButtonWrapper.CheckBoxWrapper[(int) (256)];
{
int d1 = mostCurrent._opc[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._opc[i0][i1] = new CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
}
}
;
mostCurrent._rb = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._ordem = new anywheresoftware.b4a.objects.LabelWrapper[(int) (256)];
{
int d0 = mostCurrent._ordem.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._ordem[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._ord = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ckb = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chk = new CompoundButtonWrapper.CheckBoxWrapper[(int) (mostCurrent._main._ctrpgx)][];
{
int d0 = mostCurrent._chk.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._chk[i0] = new CompoundButtonWrapper.CheckBoxWrapper[(int) (256)];
{
int d1 = mostCurrent._chk[i0].length;
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._chk[i0][i1] = new CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
}
}
;
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._actv = new anywheresoftware.b4a.objects.PanelWrapper();
_x = 0;
_y = 0;
mostCurrent._texto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._datahoje = "";
mostCurrent._horaagora = "";
mostCurrent._horafinal = "";
_now = 0L;
_qtdp = 0;
_cltg = 0;
mostCurrent._entcod_r = "";
_cota_r = 0;
_reccnt = 0;
_idade_r1 = 0;
_idade_r2 = 0;
_idade_r3 = 0;
_idade_r4 = 0;
_idade_r5 = 0;
_idade_r6 = 0;
_sexo_m = 0;
_sexo_f = 0;
_clas_r = 0;
_clas_a1 = 0;
_clas_a2 = 0;
_clas_b1 = 0;
_clas_b2 = 0;
_clas_c1 = 0;
_clas_c2 = 0;
_clas_d = 0;
_clas_e = 0;
_grau_r1 = 0;
_grau_r2 = 0;
_grau_r3 = 0;
_grau_r4 = 0;
_grau_r5 = 0;
_grau_cs = 0;
_chefe = false;
_cotax = 0;
_pescodx = 0;
mostCurrent._entcodx = "";
_class_c = new int[(int) (11)];
;
mostCurrent._clas_t = "";
_tvcr = 0;
_dvdr = 0;
_radi = 0;
_banh = 0;
_auto = 0;
_empg = 0;
_mqlv = 0;
_dupx = 0;
_frez = 0;
mostCurrent._text_g = "";
_valr_g = 0;
mostCurrent._data_g = "";
_chck = false;
mostCurrent._dtnm = "";
mostCurrent._hrnm = "";
_lenpg = 0;
_lenpx = 0;
_hrin = 0;
_hrfn = 0;
_seconds = 0;
_minutes = 0;
_hours = 0;
_days = 0;
_date1 = 0L;
_date2 = 0L;
_elapsed = 0L;
mostCurrent._vview = new anywheresoftware.b4a.audio.VideoViewWrapper();
_pgvolta = 0;
_dcol = 0;
_semail = false;
mostCurrent._body = "";
mostCurrent._sxf1 = "";
mostCurrent._sxf2 = "";
mostCurrent._sxf3 = "";
mostCurrent._altern = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pergl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_x3 = 0;
_x4 = 0;
mostCurrent._n1 = "";
mostCurrent._n2 = "";
mostCurrent._wrespl = "";
_operl = 0;
_pgtl = 0;
mostCurrent._btnstartrecording = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnstoprecording = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._prefixlist = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._substringlist = new anywheresoftware.b4a.objects.collections.Map();
// Index keys are 2 to 4 characters long, so typed text shorter than 2 shows no suggestions.
_min_limit = (int) (2);
_max_limit = (int) (4);
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
_defaultcolorconstant = (int) (-984833);
mostCurrent._index = new Object();
mostCurrent._et = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lv = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._mcallback = new Object();
mostCurrent._meventname = "";
mostCurrent._mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_maxheight = 0;
_highlightcolor = (int) (-172964);
_rwctr = 0;
_ig = 0;
_igf = 0;
_geld = 0;
mostCurrent._obsv = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._rp = new anywheresoftware.b4a.http.HttpClientWrapper();
mostCurrent._mylan2 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_codex = 0;
// Replaced by _ler_categorias with a size of NRCATEG plus one when options are shuffled.
mostCurrent._rndc = new String[(int) (21)];
java.util.Arrays.fill(mostCurrent._rndc,"");
_cdw = 0;
mostCurrent._myreadtext = "";
_csocw = 0;
mostCurrent._tecla = new anywheresoftware.b4a.objects.ButtonWrapper();
_mic2 = false;
mostCurrent._nvoz = new String[(int) (mostCurrent._main._ctrpgx)];
java.util.Arrays.fill(mostCurrent._nvoz,"");
return "";
}

public static String  _gps_gpsstatus(anywheresoftware.b4a.objects.collections.List _satellitelist) throws Exception{
anywheresoftware.b4a.gnss.GpsSatelliteWrapper _gps = null;
int _i = 0;
// Wraps each reported satellite; the wrappers are not kept
{
final int step3 = 1;
final int limit3 = (int) (_satellitelist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_gps = new anywheresoftware.b4a.gnss.GpsSatelliteWrapper();
_gps.setObject((android.location.GpsSatellite)(_satellitelist.Get(_i)));
}
};
return "";
}

/**
 * Writes the fix into main's fields and the label. This class's _lbllat and _lbllon, which go into
 * Respostas, were copied from main when the screen was set up.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gnss.LocationWrapper _location1) throws Exception{
mostCurrent._main._lbllat /*String*/  = BA.NumberToString(_location1.getLatitude());
mostCurrent._main._lbllon /*String*/  = BA.NumberToString(_location1.getLongitude());
mostCurrent._main._lblspeed /*String*/  = "Speed = "+BA.NumberToString(_location1.getSpeed());
mostCurrent._gpslbl.setText(BA.ObjectToCharSequence(mostCurrent._main._lbllat /*String*/ +anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._main._lbllon /*String*/ ));
// One fix is enough: stop listening after the first location
_gps1.Stop();
return "";
}

public static String  _gps_userenabled(boolean _enabled) throws Exception{
return "";
}

/**
 * CSOC 89 rows store the voice file name from _nvoz as DATA; other codes store the text as both
 * TEXTO and DATA. main._xp, set by _gravar_qst, is the question number. The name or text is also
 * appended with the date to IxteNix_jpg.txt.
 */
public static String  _grava_fotos() throws Exception{
String _ft = "";
// Stores the photo answer and appends a line to the photo log file
_ft = "";
if (_csocw!=89) { 
_sql1.ExecNonQuery2("INSERT INTO RespostasC VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(mostCurrent._entcod_r),(Object)(mostCurrent._main._xp /*int*/ ),(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._text_g),anywheresoftware.b4a.keywords.Common.Null}));
_ft = mostCurrent._datahoje+" "+mostCurrent._text_g;
 };
if (_csocw==89) { 
_sql1.ExecNonQuery2("INSERT INTO RespostasC VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(mostCurrent._entcod_r),(Object)(mostCurrent._main._xp /*int*/ ),(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._nvoz[mostCurrent._main._xp /*int*/ ]),anywheresoftware.b4a.keywords.Common.Null}));
_ft = mostCurrent._datahoje+" "+mostCurrent._nvoz[mostCurrent._main._xp /*int*/ ];
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")) { 
_ft = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_ft;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt",_ft);
return "";
}

/**
 * Saves the interview. A new one gets a Respostas row and a RespostasC row per question; an edited
 * one has both updated. Then the Cotas counts move, answers may be uploaded and mailed, and the
 * screen closes. Each of the two write steps runs in its own transaction and returns after a
 * message on failure.
 */
public static String _gravar_qst()
throws Exception{
if (mostCurrent._main._editar==false) { 
// The whole-interview recording is stopped under the name kept in main._wfilename, and that file
// is logged in IxteNix_jpg.txt.
if (mostCurrent._main._grvtudo==true) { 
mostCurrent._main._mfilename = mostCurrent._main._wfilename;
_btnstoprecording_click();
String _sb = "";
_sb = mostCurrent._datahoje+" "+mostCurrent._main._mfilename;
if (File.Exists(File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")) { 
_sb = File.ReadString(File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt")+BA.ObjectToString(Common.Chr((int) (10)))+_sb;
 };
File.WriteString(File.getDirRootExternal(),"IxteNix/IxteNix_jpg.txt",_sb);
};
};
// With both buttons off, no further move can start while saving.
mostCurrent._avancar.setEnabled(false);
mostCurrent._recuar.setEnabled(false);
_reccnt = (int) (0);
// When editing, CODPALM of the loaded Respostas row is kept as the record number.
if (mostCurrent._main._editar==false) { 
mostCurrent._respostas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas")));
_reccnt = (int) (mostCurrent._respostas.getRowCount()+1);
 }else {
_reccnt = mostCurrent._respostas.GetInt("CODPALM");
 };
_now = DateTime.getNow();
// Now as date plus time of day without milliseconds, the same way _date1 was taken at creation.
_date2 = (long) (DateTime.DateParse(DateTime.Date(_now))+DateTime.TimeParse(DateTime.Time(_now)));
DateTime.setTimeFormat("HH:mm:ss");
mostCurrent._horafinal = DateTime.Time(_now);
DateTime.setDateFormat("yyyyMMdd");
// ENTCOD joins the yyyyMMdd date cut by _mid from position 3 for 6 characters, the time as HHmmss,
// main._nrpsqz in three digits and the record number in five. Example: main._nrpsqz 5 and record
// 12 end the code in 00500012.
mostCurrent._entcod_r = DateTime.Date(_now);
mostCurrent._entcod_r = s._mid(mostCurrent.activityBA,mostCurrent._entcod_r,(int) (3),(int) (6));
DateTime.setTimeFormat("HHmmss");
_hrfn = (int) (Double.parseDouble(DateTime.Time(_now)));
_entcod_r = mostCurrent._entcod_r+DateTime.Time(_now)+Common.NumberFormat(mostCurrent._main._nrpsqz,(int) (3),(int) (0))+Common.NumberFormat2(_reccnt,(int) (5),(int) (0),(int) (0),false);
// Example: 3725 seconds give 1 hour, 2 minutes and 5 seconds; days are counted but not shown.
_elapsed = (long) (_date2-_date1);
_seconds = (int) (Common.Round(_elapsed/(double)1000));
_minutes = (int) (Common.Floor(_seconds/(double)60) % 60.0);
_hours = (int) (Common.Floor(_seconds/(double)60/(double)60));
_days = (int) (Common.Floor(_hours/(double)24));
_hours = _hours % 24;
_seconds = _seconds % 60;
String _sx = "";
if (_sexo_m==1) { 
_sx = "Masculino";
 };
if (_sexo_f==1) { 
_sx = "Feminino";
 };
String _idadr = "";
if (_idade_r1==1) { 
_idadr = "16-17";
 };
if (_idade_r2==1) { 
_idadr = "18-24";
 };
if (_idade_r3==1) { 
_idadr = "25-34";
 };
if (_idade_r4==1) { 
_idadr = "35-44";
 };
if (_idade_r5==1) { 
_idadr = "45-59";
 };
if (_idade_r6==1) { 
_idadr = "=>60";
 };
// New interviews show the duration and log a Gravado line in the same format as the abort lines.
if (mostCurrent._main._editar==false) { 
mostCurrent._toas.Initialize(processBA);
mostCurrent._toas.Show(BA.ObjectToCharSequence("Você completou esta pesquisa em: "+"\n"+BA.NumberToString(_hours)+" Horas "+BA.NumberToString(_minutes)+" Min "+BA.NumberToString(_seconds)+" Segundos"),(int) (5000),Gravity.BOTTOM,(int) (0),(int) (0));
String _gsq = "";
_gsq = mostCurrent._entcod_r+";"+mostCurrent._datahoje+";"+mostCurrent._horafinal+";"+_sx+";"+_idadr+";"+mostCurrent._main._npesquisador+";"+"Gravado";
mostCurrent._myreadtext = _gsq;
if (File.Exists(File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")) { 
mostCurrent._myreadtext = File.ReadString(File.getDirRootExternal(),"IxteNix/IxteNix_log.txt")+BA.ObjectToString(Common.Chr((int) (10)))+_gsq;
 };
File.WriteString(File.getDirRootExternal(),"IxteNix/IxteNix_log.txt",mostCurrent._myreadtext);
 };
mostCurrent._main._sqlrp = "";
mostCurrent._main._sqlrc = "";
// The SQL is built by concatenation. On failure EndTransaction runs without TransactionSuccessful,
// so the write is rolled back.
_sql1.BeginTransaction();
if (mostCurrent._main._editar==false) { 
// Values follow the column order of Respostas; the last one is the GPS text, latitude and
// longitude joined by an asterisk.
mostCurrent._main._sqlrp = "INSERT INTO Respostas VALUES (1, '"+mostCurrent._entcod_r+"', "+BA.NumberToString(mostCurrent._main._nrpsqz)+", "+BA.NumberToString(_reccnt)+", '"+mostCurrent._datahoje+"', '"+mostCurrent._horaagora+"', '"+mostCurrent._horafinal+"', 0, "+BA.NumberToString(_cota_r)+", "+BA.NumberToString(_sexo_m)+", "+BA.NumberToString(_sexo_f)+", "+BA.NumberToString(_idade_r1)+", "+BA.NumberToString(_idade_r2)+", "+BA.NumberToString(_idade_r3)+", "+BA.NumberToString(_idade_r4)+", "+BA.NumberToString(_idade_r5)+", "+BA.NumberToString(_clas_r)+", "+BA.NumberToString(_clas_a1)+", "+BA.NumberToString(_clas_a2)+", "+BA.NumberToString(_clas_b1)+", "+BA.NumberToString(_clas_b2)+", "+BA.NumberToString(_clas_c1)+", "+BA.NumberToString(_clas_c2)+", "+BA.NumberToString(_clas_d)+", "+BA.NumberToString(_clas_e)+", "+BA.NumberToString(_grau_r1)+", "+BA.NumberToString(_grau_r2)+", "+BA.NumberToString(_grau_r3)+", "+BA.NumberToString(_grau_r4)+", "+BA.NumberToString(_grau_r5)+", '"+mostCurrent._lbllat+" * "+mostCurrent._lbllon+"');";
 }else {
mostCurrent._main._sqlrp = "UPDATE Respostas SET EXPORTADO = 9, COTACOD = "+BA.NumberToString(_cota_r)+", SEXOM = "+BA.NumberToString(_sexo_m)+", SEXOF = "+BA.NumberToString(_sexo_f)+", IDADEF1 = "+BA.NumberToString(_idade_r1)+", IDADEF2 = "+BA.NumberToString(_idade_r2)+", IDADEF3 = "+BA.NumberToString(_idade_r3)+", IDADEF4 = "+BA.NumberToString(_idade_r4)+", IDADEF5 = "+BA.NumberToString(_idade_r5)+", CLASSE = "+BA.NumberToString(_clas_r)+", CLASA1 = "+BA.NumberToString(_clas_a1)+", CLASA2 = "+BA.NumberToString(_clas_a2)+", CLASB1 = "+BA.NumberToString(_clas_b1)+", CLASB2 = "+BA.NumberToString(_clas_b2)+", CLASC1 = "+BA.NumberToString(_clas_c1)+", CLASC2 = "+BA.NumberToString(_clas_c2)+", CLASD = "+BA.NumberToString(_clas_d)+", CLASE = "+BA.NumberToString(_clas_e)+", GRAU1 = "+BA.NumberToString(_grau_r1)+", GRAU2 = "+BA.NumberToString(_grau_r2)+", GRAU3 = "+BA.NumberToString(_grau_r3)+", GRAU4 = "+BA.NumberToString(_grau_r4)+", GRAU5 = "+BA.NumberToString(_grau_r5)+" WHERE PESCOD = "+BA.NumberToString(mostCurrent._main._pescod_g)+" AND ENTCOD = '"+mostCurrent._main._entcod_g+"';";
mostCurrent._entcod_r = mostCurrent._main._entcod_g;
 };
try { 
_sql1.ExecNonQuery(mostCurrent._main._sqlrp);
_sql1.TransactionSuccessful();
 } 
       catch (Exception e88) {
			processBA.setLastException(e88);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Questionario não Gravado!"),mostCurrent.activityBA);
_sql1.EndTransaction();
return "";
 };
// When main._tlmk is 1 the code is handed to tlmkview.
if (mostCurrent._main._tlmk==1) { 
mostCurrent._tlmkview._pescodw = (int) (1);
mostCurrent._tlmkview._entcodw = mostCurrent._entcod_r;
 };
_sql1.EndTransaction();
// One RespostasC row per question row of _perguntas, in cursor order, in a single transaction;
// this moves the _perguntas cursor over every row.
int _ifil = (int) (mostCurrent._perguntas.getRowCount()-1);
mostCurrent._body = "";
_sql1.BeginTransaction();
int _i = 0;
try { 
{
final int step94 = 1;
final int limit94 = _ifil;
_i = (int) (0) ;
for (;_i <= limit94 ;_i = _i + step94 ) {
mostCurrent._perguntas.setPosition(_i);
_valr_g = 0;
mostCurrent._data_g = " ";
mostCurrent._text_g = " ";
_x = mostCurrent._perguntas.GetInt("PERCOD");
_csocw = mostCurrent._perguntas.GetInt("CSOC");
String _ts1 = "";
_ts1 = mostCurrent._wresp[_x];
// Type 4 goes to VALOR as a number, 8 and 12 to DATA, and the choice and text types to TEXTO.
if (mostCurrent._perguntas.GetInt("PERTIPO")==4) { 
_valr_g = (double) (s._val(mostCurrent.activityBA,mostCurrent._wresp[_x]));
// The mail body grows only when a recipient is set in main._nmarquivo and the mail was requested.
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO")+" : "+_ts1;
 };
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==8 || mostCurrent._perguntas.GetInt("PERTIPO")==12) { 
mostCurrent._data_g = mostCurrent._wresp[_x];
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO")+" : "+_ts1;
 };
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==1 || mostCurrent._perguntas.GetInt("PERTIPO")==2 || mostCurrent._perguntas.GetInt("PERTIPO")==3 || mostCurrent._perguntas.GetInt("PERTIPO")==5 || mostCurrent._perguntas.GetInt("PERTIPO")==6 || mostCurrent._perguntas.GetInt("PERTIPO")==7) { 
mostCurrent._text_g = mostCurrent._wresp[_x];
 };
// Types 6 and 7 are added to the body even when no mail is requested; it is only sent under the
// conditions checked at the end.
if (mostCurrent._perguntas.GetInt("PERTIPO")==6 || mostCurrent._perguntas.GetInt("PERTIPO")==7) { 
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO")+" : "+_ts1;
 };
if ((mostCurrent._perguntas.GetInt("PERTIPO")==1 && mostCurrent._perguntas.GetInt("ORDENAR")==0) || mostCurrent._perguntas.GetInt("PERTIPO")==2 || mostCurrent._perguntas.GetInt("PERTIPO")==3 || mostCurrent._perguntas.GetInt("PERTIPO")==5) { 
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
int _nl = 0;
_nl = (int) (s._len(mostCurrent.activityBA,mostCurrent._wresp[_x]));
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO");
if (_nl>1) { 
// The answer holds category codes in groups of three characters
{
final int step118 = 3;
final int limit118 = _nl;
int _xp = (int) (1) ;
for (;_xp <= limit118 ;_xp = _xp + step118 ) {
int _catc = 0;
_catc = (int) (s._val(mostCurrent.activityBA,s._mid(mostCurrent.activityBA,mostCurrent._wresp[_x],_xp,(int) (3))));
if (_catc>0) { 
// Each code becomes its category text in the body. Example: 002007000 adds the CATEG of codes 2
// and 7.
mostCurrent._pergclatg.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PERCOD, CATCOD, CATEG FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(_x)+" AND CATCOD = "+BA.NumberToString(_catc))));
mostCurrent._pergclatg.setPosition((int) (0));
mostCurrent._body = mostCurrent._body+" : "+mostCurrent._pergclatg.GetString("CATEG");
 };
 }
};
 };
 };
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==1 && mostCurrent._perguntas.GetInt("ORDENAR")==1) { 
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
int _nl = 0;
_nl = (int) (s._len(mostCurrent.activityBA,mostCurrent._wresp[_x]));
mostCurrent._body = mostCurrent._body+mostCurrent._perguntas.GetString("PERTEXTO");
mostCurrent._body = mostCurrent._body+" : "+mostCurrent._wresp[_x];
 };
 };
String _ts = "";
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
mostCurrent._body = mostCurrent._body+"\n";
 };
int _mylen = 0;
_mylen = (int) (s._len(mostCurrent.activityBA,mostCurrent._text_g));
// Single and double quotes are replaced by '|' before the text goes into SQL
{
final int step161 = 1;
final int limit161 = _mylen;
int _n = (int) (1) ;
for (;_n <= limit161 ;_n = _n + step161 ) {
if (s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals("'")==false && s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals(BA.ObjectToString(Common.Chr((int) (34))))==false) { 
_ts = _ts+s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1));
 }else {
_ts = _ts+"|";
 };
 }
};
mostCurrent._text_g = _ts;
mostCurrent._main._xp = _x;
// CSOC 96, 98 and 89 go through _grava_fotos, which also logs the file name.
if (mostCurrent._main._editar==false) { 
if (_csocw==96 || _csocw==98 || _csocw==89) { 
_grava_fotos();
 }else {
_sql1.ExecNonQuery2("INSERT INTO RespostasC VALUES (?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(1),(Object)(mostCurrent._entcod_r),(Object)(_x),(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._data_g),Common.Null}));
 };
 }else {
// Editing updates TEXTO, VALOR and DATA of the existing row; values are bound as parameters.
_sql1.ExecNonQuery2("UPDATE RespostasC SET TEXTO = ?, VALOR = ?, DATA = ? WHERE PESCOD = 1 AND ENTCOD = ? AND PERCOD = ?",Common.ArrayToList(new Object[]{(Object)(mostCurrent._text_g),(Object)(_valr_g),(Object)(mostCurrent._data_g),(Object)(mostCurrent._main._entcod_g),(Object)(_x)}));
 };
 }
};
_sql1.TransactionSuccessful();
 } 
       catch (Exception e147) {
			processBA.setLastException(e147);
Common.Msgbox(BA.ObjectToCharSequence(BA.NumberToString(_i)+"-"+Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Alternativa da Pergunta não Gravada!"),mostCurrent.activityBA);
_sql1.EndTransaction();
return "";
 };
_sql1.EndTransaction();
// When editing, the old Cotas row loses one count here and the new one gains one below, so an
// unchanged COTACOD ends where it was. Example: COTANUM 10 becomes 9, then 10 again.
if (mostCurrent._main._editar==true) { 
mostCurrent._cotas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, COTANUM, COTATOT FROM Cotas WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cotax))));
mostCurrent._cotas.setPosition((int) (0));
if (mostCurrent._cotas.getRowCount()!=0) { 
mostCurrent._main._cotanum = (int) (mostCurrent._cotas.GetInt("COTANUM")-1);
_sql1.ExecNonQuery("UPDATE Cotas SET COTANUM = "+BA.NumberToString(mostCurrent._main._cotanum)+" WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cotax));
_sql1.BeginTransaction();
_sql1.EndTransaction();
 };
 };
// When no Cotas row has this COTACOD, nothing is counted.
mostCurrent._cotas.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, COTACOD, COTADES, COTANUM, COTATOT FROM Cotas WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cota_r))));
mostCurrent._cotas.setPosition((int) (0));
if (mostCurrent._cotas.getRowCount()!=0) { 
mostCurrent._cotas.GetString("COTADES");
mostCurrent._main._cotanum = (int) (mostCurrent._cotas.GetInt("COTANUM")+1);
_sql1.ExecNonQuery("UPDATE Cotas SET COTANUM = "+BA.NumberToString(mostCurrent._main._cotanum)+" WHERE PESCOD = 1 AND COTACOD = "+BA.NumberToString(_cota_r));
_sql1.BeginTransaction();
_sql1.EndTransaction();
 };
new Mywifi().weconnected();
// The upload runs when main._online is 1 or main._tlmkok is set, a server name exists and the
// device has a non-loopback address. The Respostas row is marked EXPORTADO 1 first; then the
// Respostas insert and one RespostasC insert per question are joined with semicolons and posted
// with task id 2.
if (mostCurrent._main._online==1 || mostCurrent._main._tlmkok==true) { 
if ((mostCurrent._main._servername).equals("") == false && (mostCurrent._main._mylan.GetMyIP()).equals("127.0.0.1") == false) { 
_sql1.ExecNonQuery("UPDATE Respostas SET EXPORTADO = 1  WHERE PESCOD = 1 AND ENTCOD = '"+mostCurrent._entcod_r+"'");
_sql1.BeginTransaction();
_sql1.EndTransaction();
_ifil = (int) (mostCurrent._perguntas.getRowCount()-1);
mostCurrent._main._sqlrc = mostCurrent._main._sqlrp;
{
final int step228 = 1;
final int limit228 = _ifil;
_i = (int) (0) ;
for (;_i <= limit228 ;_i = _i + step228 ) {
mostCurrent._perguntas.setPosition(_i);
_valr_g = 0;
mostCurrent._data_g = " ";
mostCurrent._text_g = " ";
int _percod = mostCurrent._perguntas.GetInt("PERCOD");
if (mostCurrent._perguntas.GetInt("PERTIPO")==4) { 
_valr_g = (double) (s._val(mostCurrent.activityBA,mostCurrent._wresp[_percod]));
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==8 || mostCurrent._perguntas.GetInt("PERTIPO")==12) { 
mostCurrent._data_g = mostCurrent._wresp[_percod];
 };
if (mostCurrent._perguntas.GetInt("PERTIPO")==1 || mostCurrent._perguntas.GetInt("PERTIPO")==2 || mostCurrent._perguntas.GetInt("PERTIPO")==3 || mostCurrent._perguntas.GetInt("PERTIPO")==5 || mostCurrent._perguntas.GetInt("PERTIPO")==6 || mostCurrent._perguntas.GetInt("PERTIPO")==7) { 
mostCurrent._text_g = mostCurrent._wresp[_percod];
 };
String _ts = "";
{
final int step251 = 1;
final int limit251 = (int) (s._len(mostCurrent.activityBA,mostCurrent._text_g));
int _n = (int) (1) ;
for (;_n <= limit251 ;_n = _n + step251 ) {
if (s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals("'")==false && s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1)).equals(BA.ObjectToString(Common.Chr((int) (34))))==false) { 
_ts = _ts+s._mid(mostCurrent.activityBA,mostCurrent._text_g,_n,(int) (1));
 }else {
_ts = _ts+"|";
 };
 }
};
mostCurrent._text_g = _ts;
// Here the values go into the SQL text, so quotes in DATA are also replaced by | through
// _quotestobar.
mostCurrent._main._sqlrp = "INSERT INTO RespostasC VALUES (1, '"+mostCurrent._entcod_r+"', "+BA.NumberToString(_percod)+", '"+mostCurrent._text_g+"', "+BA.NumberToString(_valr_g)+", '"+_quotestobar(mostCurrent._data_g)+"', "+BA.ObjectToString(Common.Null)+");";
mostCurrent._main._sqlrc = mostCurrent._main._sqlrc+";"+mostCurrent._main._sqlrp;
 }
};
mostCurrent._main._tkid = (int) (2);
_executeremotequery(mostCurrent._main._sqlrc,mostCurrent._main._tkid);
};
};
// The mail goes only when a recipient is set and the CSOC 78 question asked for it.
if ((mostCurrent._main._nmarquivo).equals("") == false && _semail==true) { 
_enviaremail1();
 };
// Records this interview's code against the Tupdate row it was started from.
if (mostCurrent._main._tupdate==true) { 
_sql1.ExecNonQuery("UPDATE Tupdate SET NUMENT = '"+mostCurrent._entcod_r+"' WHERE NUM = "+BA.NumberToString(mostCurrent._main._nratual));
_sql1.BeginTransaction();
_sql1.EndTransaction();
 };
mostCurrent._main._editar = false;
mostCurrent._activity.Finish();
return "";
}

/**
 * Null gives an empty string; both quote kinds become |. Example: it's "ok" becomes it|s |ok|.
 */
private static String _quotestobar(String _value) {
if (_value == null) {
return "";
}
return _value.replace("'", "|").replace("\"", "|");
}

// Ticks of a date answer for the date rules. A blank or malformed answer holds no date, so it
// gives Long.MIN_VALUE, below every range.
private static long _dateticks(String _value) {
// Uses the current DateTime date format.
try {
return DateTime.DateParse(_value);
} catch (Exception e) {
return Long.MIN_VALUE;
}
}



/**
 * Starts one recording for the whole interview at creation. The name has no question part, for
 * example QST012_<date>_<time>_Ent005.wav, and is kept in main._wfilename so _gravar_qst can stop
 * and log it at the end.
 */
public static String _gravartudo() throws Exception{
_now = DateTime.getNow();
DateTime.setDateFormat("yyyyMMdd");
String _filename = DateTime.Date(_now);
DateTime.setTimeFormat("HHmm");
_filename = _filename+"_"+DateTime.Time(_now);
mostCurrent._respostas.setObject(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas"));
_reccnt = mostCurrent._respostas.getRowCount();
_reccnt = (int) (_reccnt+1);
// Recording file name: record number, date, time and interviewer number
main._mfilename = "QST"+Common.NumberFormat(_reccnt,3,0)+"_"+_filename+"_Ent"+Common.NumberFormat(main._nrpsqz,3,0)+".wav";
main._wfilename = main._mfilename;
_process = "Recording";
main._recording = true;
main._timer1.Initialize(processBA,"timer1",1000L);
main._processstart = DateTime.getNow();
main._timer1.setEnabled(true);
mostCurrent._btnstartrecording.setEnabled(false);
mostCurrent._btnstoprecording.setEnabled(true);
// The first tick shows the label at once.
_timer1_tick();
main._recording = true;
main._micg = true;
_btnstartrecording_work();
return "";
}

/**
 * Rebuilds the stored answer of question main._i from its widgets. _testa_valores sets main._i to
 * the PERCOD on screen just before this runs, so the two must be called in that order.
 */
public static String  _guarda_respostas() throws Exception{
int _i1 = 0;
int _opcoes = 0;
int _i2 = 0;
int _i3 = 0;
int _j = 0;
// All 255 option slots are cleared first, so an option unchecked since the last visit leaves
// nothing behind.
for (_i1 = 1; _i1 <= 255; _i1++) {
_wrw[main._i][_i1] = "";
}
int _i = main._i;
_wresp[_i] = "";
// Single choice: one checked radio button
if (_pertipo==1 || _pertipo==5) { 
_opcoes = _cltg;
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
if (mostCurrent._rb1[_i1].getChecked()) { 
_wrw[_i][_i1] = BA.NumberToString(_i1);
// Example: option 3 checked gives 003 and slot 3 holding 3. With shuffled options the code at that
// position is stored instead, so position 3 holding code 5 gives 005, with 5 in slot 3.
_wresp[_i] = Common.NumberFormat(_i1,3,0);
if (_codex==80 || _codex==81 || _codex==82) { 
_wresp[_i] = Common.NumberFormat(Double.parseDouble(_rndc[_i1]),3,0);
_wrw[_i][_i1] = _rndc[_i1];
 };
 }
};
 };
// Multiple choice: every checked option, closed by "000"
if (_pertipo==2) { 
_opcoes = _cltg;
// Example: options 1 and 4 checked give 001004000.
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
_chck = mostCurrent._opc[main._i][_i1].getChecked();
if (_chck) { 
if (_codex==80 || _codex==81 || _codex==82) { 
_wresp[_i] = _wresp[_i]+Common.NumberFormat(Double.parseDouble(_rndc[_i1]),3,0);
_wrw[_i][_i1] = _rndc[_i1];
 }else {
_wresp[_i] = _wresp[_i]+Common.NumberFormat(_i1,3,0);
_wrw[_i][_i1] = BA.NumberToString(_i1);
 };
 };
};
_wresp[_i] = _wresp[_i]+"000";
 };
_i = main._i;
// Ranked choice: checked options in the order typed next to them
if (_pertipo==3) { 
_opcoes = _cltg;
// Counts the checked options, then for each rank from 1 to that count appends the option whose
// order label shows that rank. Example: option 4 ranked 1 and option 2 ranked 2 give 004002000.
_i3 = 0;
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
if (mostCurrent._opc[main._i][_i1].getChecked()) { 
_i3 = (int) (_i3+1);
 };
};
for (_i2 = 1; _i2 <= _i3; _i2++) {
for (_i1 = 1; _i1 <= _opcoes; _i1++) {
_j = (int) s._val(mostCurrent.activityBA,mostCurrent._ordem[_i1].getText());
_chck = mostCurrent._opc[_i][_i1].getChecked();
if (_chck && _j==_i2) { 
if (_codex==80 || _codex==81 || _codex==82) { 
_wresp[_i] = _wresp[_i]+Common.NumberFormat(Double.parseDouble(_rndc[_i1]) - 1.0,3,0);
_wrw[_i][_i1] = BA.NumberToString(Double.parseDouble(_rndc[_i1]) - 1.0);
 }else {
_wresp[_i] = _wresp[_i]+Common.NumberFormat(_i1,3,0);
_wrw[_i][_i1] = BA.NumberToString(_i1);
 };
 };
};
};
_wresp[_i] = _wresp[_i]+"000";
 };
// Free text answers
if (_pertipo==4 || _pertipo==6 || _pertipo==7 || _pertipo==8 || _pertipo==12) { 
// Text answers keep the text as typed; slot 1 holds a copy for the rules.
_wresp[_i] = mostCurrent._texto.getText();
_wrw[_i][1] = mostCurrent._texto.getText();
 };
// CSOC 78: answer 001 requests the mail; the contact is the answer of question 1.
if (mostCurrent._perguntas.GetInt("CSOC")==78) { 
_semail = false;
_contato = _wresp[1];
if (_wresp[_i].equals("001")) { 
_semail = true;
 };
 };
// SEXO: answer 1 sets the male flag and the words O, o and an empty ending; any other answer sets
// the female flag and A, a and a.
if (mostCurrent._perguntas.GetInt("SEXO")==1) { 
_sexo_m = 0;
_sexo_f = 0;
if (s._val(mostCurrent.activityBA,_wresp[_i])==1.0) { 
_sexo_m = 1;
_sxf1 = "O";
_sxf2 = "o";
_sxf3 = "";
 }else {
_sexo_f = 1;
_sxf1 = "A";
_sxf2 = "a";
_sxf3 = "a";
 };
 };
// Age bands
if (mostCurrent._perguntas.GetInt("IDADE")==1) { 
_idade_r1 = 0;
_idade_r2 = 0;
_idade_r3 = 0;
_idade_r4 = 0;
_idade_r5 = 0;
_idade_r6 = 0;
// Bands by value: 16 and 17, 18 to 22, 23 to 35, 36 to 50, and over 50. Example: 40 sets
// _idade_r4, and 15 sets none.
if (s._val(mostCurrent.activityBA,_wresp[_i])>15.0 && s._val(mostCurrent.activityBA,_wresp[_i])<18.0) { 
_idade_r1 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>17.0 && s._val(mostCurrent.activityBA,_wresp[_i])<23.0) { 
_idade_r2 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>22.0 && s._val(mostCurrent.activityBA,_wresp[_i])<36.0) { 
_idade_r3 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>35.0 && s._val(mostCurrent.activityBA,_wresp[_i])<51.0) { 
_idade_r4 = 1;
 };
if (s._val(mostCurrent.activityBA,_wresp[_i])>50.0) { 
_idade_r5 = 1;
 };
// r6 marks 60 or over inside the last band, for the band the log names; Respostas keeps five.
if (s._val(mostCurrent.activityBA,_wresp[_i])>59.0) { 
_idade_r6 = 1;
 };
 };
// Education level
if (mostCurrent._perguntas.GetInt("GRAUI")==1) { 
_grau_r1 = 0;
_grau_r2 = 0;
_grau_r3 = 0;
_grau_r4 = 0;
_grau_r5 = 0;
// Answers 1 to 5 set one flag each, and any answer value is kept in _grau_cs.
if (s._val(mostCurrent.activityBA,_wresp[_i])==1.0) { 
_grau_r1 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==2.0) { 
_grau_r2 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==3.0) { 
_grau_r3 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==4.0) { 
_grau_r4 = 1;};
if (s._val(mostCurrent.activityBA,_wresp[_i])==5.0) { 
_grau_r5 = 1;};
_grau_cs = (int) s._val(mostCurrent.activityBA,_wresp[_i]);
 };
if (mostCurrent._perguntas.GetInt("GRAUCS")==1) { 
_grau_cs = (int) s._val(mostCurrent.activityBA,_wresp[_i]);
 };
// Social class items
if (mostCurrent._perguntas.GetInt("CSOC")!=0 && mostCurrent._perguntas.GetInt("CSOC")<11) { 
// CSOC 1 to 10 store the answer value in that slot. Example: CSOC 3 with 002 stores 2 in slot 3.
_class_c[mostCurrent._perguntas.GetInt("CSOC")] = (int) s._val(mostCurrent.activityBA,_wresp[_i]);
 };
// IDADECS: answer 1 sets _chefe, and anything else clears it.
if (mostCurrent._perguntas.GetInt("IDADECS")!=0) { 
if (s._val(mostCurrent.activityBA,_wresp[_i])==1.0) { 
_chefe = true;}
else {
_chefe = false;};
 };
return "";
}

/**
 * Shows the error text when the HTTP call fails.
 */
public static String  _hc_responseerror(String _error,int _statuscode,int _taskid) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro: Sincroniza\u00e7\u00e3o falhou "+_error),true);
return "";
}

public static String  _hc_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
return "";
}

	/**
	 * Draws the question at the _perguntas cursor into a new scroll panel: radio buttons for types
	 * 1 and 5, check boxes for 2 and 3, a text field for 4, 6, 7, 8 and 12. Then _gera_respostas
	 * restores the stored answer, and the photo prompt or class notice runs where it applies. Rows
	 * with EXIBIR other than 1 draw nothing.
	 */
	public static String _identifica_pergunta() throws Exception{
        _fotox = false;
        _mostrar = true;
        // _pgt is set from the row, so the arrays below are indexed by this question's PERCOD.
        _pgt = mostCurrent._perguntas.GetInt("PERCOD");
        _cdw = mostCurrent._perguntas.GetInt("CSOC");
        // CSOC 33 plays IxteNix/mensagem.mp3 when the file exists and no interview is being
        // edited.
        if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==33) {
            if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/mensagem.mp3")) {
                _mp3.Initialize();
                _mp3.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/mensagem.mp3");
                _mp3.Play();
            }
        }
        anywheresoftware.b4a.objects.LabelWrapper lbl = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString ctd = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
        if (mostCurrent._perguntas.GetInt("EXIBIR")==1) {
            _pertipo = mostCurrent._perguntas.GetInt("PERTIPO");
            _decimal = mostCurrent._perguntas.GetInt("DECIMAL");
            mostCurrent._main._rotacionar = mostCurrent._perguntas.GetInt("OBRIG");
            _ordenada = mostCurrent._perguntas.GetInt("ORDENAR");
            _sorte = (int) (0);
            _dcol = mostCurrent._perguntas.GetInt("DECIMAL");
            if (_pertipo==1 || _pertipo==2 || _pertipo==3 || _pertipo==5) {
                // _ler_categorias leaves _pergclatg on the first category of question main._nump,
                // so main._nump must already be this row's PERCOD.
                _ler_categorias();
                _cltg = (int) (mostCurrent._pergclatg.getRowCount());
                // Panel height is 10 percent of the screen per category plus five more. Example: 4
                // categories give 90 percent.
                mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*(mostCurrent._pergclatg.getRowCount()+5));
                mostCurrent._actv = mostCurrent._scrollview1.getPanel();
                mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
                mostCurrent._actv.setVisible(anywheresoftware.b4a.keywords.Common.True);
                mostCurrent._pergclatg.setPosition((int) (0));
                // vertical position of the next view added to the panel
                int top = 1;
                _ig = (int) (0);
                _ig = (int) (_cltg+1);
                // Codes of the referenced answer, one per slot from 1.
                String[] ss = new String[_ig];
                java.util.Arrays.fill(ss,"");
                _igf = (int) (1);
                for (int k = 0; k <= _cltg; k++) {
                    ss[k] = "";
                }
                String codx = BA.NumberToString(mostCurrent._perguntas.GetInt("CSOC"));
                _ig = (int) (0);
                _codex = (int) (Double.parseDouble(codx));
                // categories already chosen in the answer named by [IGnnn] are left out
                if (mostCurrent._perguntas.GetInt("CSOC")==100 && mostCurrent._perguntas.GetString("MENSAGEM").contains("[IG")) {
                    // Reads the three characters after the first G of MENSAGEM as a question
                    // number. Example: [IG012] gives 12; an answer of 002005000 fills the slots
                    // with 002, 005 and 000, so options 2 and 5 are hidden.
                    int start = mostCurrent._perguntas.GetString("MENSAGEM").indexOf("G")+1;
                    _igf = start+3;
                    String pwf = mostCurrent._perguntas.GetString("MENSAGEM").substring(start,_igf);
                    _ig = (int) (mostCurrent._s._val(mostCurrent.activityBA,pwf));
                    _igf = (int) (1);
                    // _ig of 0 means no referenced answer, and nothing is hidden.
                    if (_ig!=0) {
                        _igf = (int) (mostCurrent._wresp[_ig].length()/(double)3);
                        int wp = 0;
                        for (int k = 1; k <= _igf; k++) {
                            ss[k] = mostCurrent._wresp[_ig].substring(wp,wp+3);
                            wp = wp+3;
                        }
                    }
                }
                int r = 1;
                if (_pertipo==1 || _pertipo==5) {
                    int rowCount = mostCurrent._pergclatg.getRowCount();
                    for (int i = 1; i <= rowCount; i++) {
					int savedRow = mostCurrent._pergclatg.getPosition();
					// Each button gets the RadioBut event name.
					mostCurrent._rb1[i].Initialize(mostCurrent.activityBA,"RadioBut");
					_cattela = mostCurrent._pergclatg.GetString("CATEG");
					// Shuffled: the text comes from row _rndc[r] minus one, and the cursor is put
					// back so the loop still walks the rows in order.
					if (_codex==80 || _codex==81 || _codex==82) {
						int row = (int) (Double.parseDouble(_rndc[r])-1);
						mostCurrent._pergclatg.setPosition(row);
						_cattela = mostCurrent._pergclatg.GetString("CATEG");
						mostCurrent._pergclatg.setPosition(savedRow);
					}
					// Only type 1 resolves $[ in category text.
					if (_pertipo==1) {
						if (_cattela.contains("$[")) {
							_ler_catinter();
						}
					}
					mostCurrent._main._sqlx = "";
					_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela));
					// copy the text, turning | into ' and ^ into a double quote
					int lenLimit = _lenpg;
					for (_lenpx = 1; _lenpx <= lenLimit; _lenpx++) {
						if (!mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|") && !mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("^")) {
							mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1));
						}
						else if (mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|")) {
							mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
						}
						else {
							mostCurrent._main._sqlx = mostCurrent._main._sqlx+anywheresoftware.b4a.keywords.Common.Chr(34);
						}
					}
					double valMin = mostCurrent._perguntas.GetDouble("VALMIN");
					// Image buttons are built only when VALMIN is 1, for the first five options,
					// from assets 1.jpg to 5.jpg, each scaled to 5% of width square. Later options
					// are laid out as plain rows.
					if (valMin==1 && i<6) {
						if (i==1) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg1");
						}
						if (i==2) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg2");
						}
						if (i==3) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg3");
						}
						if (i==4) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg4");
						}
						if (i==5) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg5");
						}
						String foto = BA.NumberToString(i)+".jpg";
						mostCurrent._btimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),foto).getObject()));
						mostCurrent._btimg.setBitmap((android.graphics.Bitmap)(_createscaledbitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), mostCurrent._btimg.getBitmap()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)).getObject()));
					}
					_cattela = mostCurrent._main._sqlx;
					if (_cattela.contains("$(O")) {
						// With $(O in the text, _mid is asked for the part from position 7 with
						// the length less 6, and that is shown.
						_cattela = mostCurrent._s._mid(mostCurrent.activityBA,_cattela,(int) (7),(int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela)-6));
					}
					// sfc keeps the text with its markers. The checks below colour the whole
					// button, and a later marker in the order B, R, G, Y, C wins.
					String sfc = _cattela;
					ctd.Initialize(BA.ObjectToCharSequence(_cattela));
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
					_cattela = BA.ObjectToString(ctd);
					mostCurrent._rb1[i].setText(BA.ObjectToCharSequence(_cattela));
					if (sfc.contains("{B}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
					}
					if (sfc.contains("{R}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
					}
					if (sfc.contains("{G}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
					}
					if (sfc.contains("{Y}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
					}
					if (sfc.contains("{C}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
					}
					mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)));
					if (mostCurrent._main._escala==1) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
					}
					if (mostCurrent._main._escala==2) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA)));
					}
					if (mostCurrent._main._escala==6) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
					}
					// As for the dialog label, any nonzero escala overrides the sizes above with 4
					// percent of the width scaled by main._pscale.
					if (mostCurrent._main._escala!=0) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
					}
					// A row whose text ends up empty adds no view, but the cursor and r still
					// advance below, so the next iteration reads the next row.
					if (!_cattela.equals("")) {
						// q is CATCOD rounded down to even, so it equals CATCOD only for even
						// codes. In two columns, DECIMAL 1, even codes go on the right at 47
						// percent and move top down; odd codes go on the left of the same row.
						// Example: codes 1 and 2 share a row, then 3 and 4.
						int q = (int) (mostCurrent._pergclatg.GetInt("CATCOD")/(double)2)*2;
						_ig = (int) (0);
						// On CSOC 100, an option whose number appears in the referenced answer is
						// not added.
						if (mostCurrent._perguntas.GetInt("CSOC")==100) {
							for (int k = 1; k <= _igf; k++) {
								if (i==mostCurrent._s._val(mostCurrent.activityBA,ss[k])) {
									_ig = i;
								}
							}
						}
						// Single column rows are 7 percent high and top grows by 7, counted in
						// steps of one percent of the height. Image rows start at 15 percent with
						// the image at 3 percent, and top grows by 10.
						if (i!=_ig && _dcol!=1) {
							if (valMin!=1 || i>5) {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								top = top+7;
							}
							else {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._btimg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								top = top+10;
							}
						}
						if (i!=_ig && _dcol==1) {
							if (q==mostCurrent._pergclatg.GetInt("CATCOD")) {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								top = top+7;
							}
							else {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
							}
						}
						// _rb ends as the last button added.
						mostCurrent._rb = mostCurrent._rb1[i];
					}
					// The cursor and r move every time, so the next pass reads the next category
					// even when nothing was added.
					mostCurrent._pergclatg.setPosition((int) (mostCurrent._pergclatg.getPosition()+1));
					r = r+1;
				}
			}
            if (_pertipo==2 || _pertipo==3) {
                _y = (int) (0);
                int rowCount = mostCurrent._pergclatg.getRowCount();
                r = 1;
                for (int i = 1; i <= rowCount; i++) {
                    int savedRow = mostCurrent._pergclatg.getPosition();
                    // Check boxes raise PCheckBox events; _pcheckbox_checkedchange works out the
                    // row from the box's top, so the layout here and that arithmetic must agree.
                    mostCurrent._opc[_pgt][i].Initialize(mostCurrent.activityBA,"PCheckBox");
                    mostCurrent._ordem[i].Initialize(mostCurrent.activityBA,"");
                    _cattela = mostCurrent._pergclatg.GetString("CATEG");
                    if (_codex==80 || _codex==81 || _codex==82) {
                        int row = (int) (Double.parseDouble(_rndc[r])-1);
                        mostCurrent._pergclatg.setPosition(row);
                        _cattela = mostCurrent._pergclatg.GetString("CATEG");
                        mostCurrent._pergclatg.setPosition(savedRow);
                    }
                    mostCurrent._main._sqlx = "";
                    _lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela));
                    // copy the text, turning | into ' and ^ into a double quote
                    int lenLimit = _lenpg;
                    for (_lenpx = 1; _lenpx <= lenLimit; _lenpx++) {
                        if (!mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|") && !mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("^")) {
                            mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1));
                        }
                        else if (mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|")) {
                            mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
                        }
                        else {
                            mostCurrent._main._sqlx = mostCurrent._main._sqlx+anywheresoftware.b4a.keywords.Common.Chr(34);
                        }
                    }
                    _cattela = mostCurrent._main._sqlx;
                    if (_cattela.contains("$(O")) {
                        _cattela = mostCurrent._s._mid(mostCurrent.activityBA,_cattela,(int) (7),(int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela)-6));
                    }
                    String sfc = _cattela;
                    ctd.Initialize(BA.ObjectToCharSequence(_cattela));
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
                    _cattela = BA.ObjectToString(ctd);
                    mostCurrent._opc[_pgt][i].setText(BA.ObjectToCharSequence(_cattela));
                    if (sfc.contains("{B}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
                    }
                    if (sfc.contains("{R}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
                    }
                    if (sfc.contains("{G}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
                    }
                    if (sfc.contains("{Y}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
                    }
                    if (sfc.contains("{C}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    }
                    mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)));
                    mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
                    if (mostCurrent._main._escala==1) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA)));
                    }
                    if (mostCurrent._main._escala==2) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA)));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
                    }
                    if (mostCurrent._main._escala==6) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)));
                    }
                    if (mostCurrent._main._escala!=0) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
                    }
                    mostCurrent._ordem[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                    int q = (int) (mostCurrent._pergclatg.GetInt("CATCOD")/(double)2)*2;
                    _ig = (int) (0);
                    if (mostCurrent._perguntas.GetInt("CSOC")==100) {
                        for (int k = 1; k <= _igf; k++) {
                            if (i==mostCurrent._s._val(mostCurrent.activityBA,ss[k])) {
                                _ig = i;
                            }
                        }
                    }
                    if (i!=_ig) {
                        if (_dcol!=1) {
                            // Here top is in pixels and grows by 7 percent of the height per row,
                            // unlike the radio loop, which counts percent steps.
                            mostCurrent._actv.AddView((android.view.View)(mostCurrent._opc[_pgt][i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                        }
                        if (_dcol==1) {
                            if (q==mostCurrent._pergclatg.GetInt("CATCOD")) {
                                mostCurrent._actv.AddView((android.view.View)(mostCurrent._opc[_pgt][i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                                top = top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
                            }
                            else {
                                mostCurrent._actv.AddView((android.view.View)(mostCurrent._opc[_pgt][i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                            }
                        }
                    }
                    // _chk mirrors _opc for the same question.
                    mostCurrent._chk[_pgt][i] = mostCurrent._opc[_pgt][i];
                    // Ranked questions get an order label at 85 percent of the width, filled in by
                    // _pcheckbox_checkedchange.
                    if (i!=_ig && _pertipo==3) {
                        mostCurrent._actv.AddView((android.view.View)(mostCurrent._ordem[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                        mostCurrent._ord = mostCurrent._ordem[i];
                    }
                    if (i!=_ig && _dcol!=1) {
                        top = top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
                    }
                    mostCurrent._pergclatg.setPosition((int) (mostCurrent._pergclatg.getPosition()+1));
                    r = r+1;
                }
            }
            }
            if (_pertipo==4 || _pertipo==6 || _pertipo==7 || _pertipo==8 || _pertipo==12) {
                // Text types get a panel 50 percent high placed 29 percent down.
                mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
                mostCurrent._actv = mostCurrent._scrollview1.getPanel();
                mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
                mostCurrent._texto.Initialize(mostCurrent.activityBA,"TEXTO");
                mostCurrent._actv.setVisible(anywheresoftware.b4a.keywords.Common.True);
                if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) {
                    mostCurrent._texto.setText(BA.ObjectToCharSequence(""));
                }
                mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.0),mostCurrent.activityBA)));
                if (mostCurrent._main._escala==1) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)));
                }
                if (mostCurrent._main._escala==2) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
                }
                if (mostCurrent._main._escala==6) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
                }
                if (mostCurrent._main._escala!=0) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
                }
                mostCurrent._texto.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                mostCurrent._texto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                // The stored answer, empty for a new question, fills the field.
                mostCurrent._texto.setText(BA.ObjectToCharSequence(mostCurrent._wresp[_pgt]));
                mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.True);
                // CSOC 98 with an empty answer and no whole-interview recording shows Start and
                // Stop instead of the text; Stop stays off until recording begins.
                if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) {
                    if (mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText()).equals("") && mostCurrent._perguntas.GetInt("CSOC")==98) {
                        _mpl.Initialize2(processBA,"mp");
                        mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.False);
                        mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.True;
                        mostCurrent._btnstartrecording.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
                        mostCurrent._btnstoprecording.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
                        mostCurrent._btnstartrecording.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                        mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        mostCurrent._btnstartrecording.BringToFront();
                        mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        mostCurrent._btnstoprecording.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                        mostCurrent._btnstoprecording.BringToFront();
                        mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
                    }
                }
                // When editing CSOC 98 the saved file name is shown locked and no recording is
                // offered.
                if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.True && mostCurrent._perguntas.GetInt("CSOC")==98) {
                    mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.True);
                }
                // Type 4 takes numbers, with decimals when DECIMAL is 1; 6, 8 and 12 take text; 7
                // takes digits.
                if (_pertipo==4) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_NUMBERS);
                    if (mostCurrent._perguntas.GetInt("DECIMAL")==1) {
                        mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_DECIMAL_NUMBERS);
                    }
                }
                if (_pertipo==6) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_TEXT);
                }
                if (_pertipo==8 || _pertipo==12) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_TEXT);
                }
                if (_pertipo==7) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_NUMBERS);
                }
                mostCurrent._actv.AddView((android.view.View)(mostCurrent._texto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
                // Except for CSOC 99, 77 and 96, the field takes focus and the keyboard opens.
                if (mostCurrent._perguntas.GetInt("CSOC")!=99 && mostCurrent._perguntas.GetInt("CSOC")!=77 && mostCurrent._perguntas.GetInt("CSOC")!=96) {
                    mostCurrent._texto.RequestFocus();
                    mostCurrent._imek.ShowKeyboard((android.view.View)(mostCurrent._texto.getObject()));
                    // CSOC 44 and 62 read the suggestion file named in MENSAGEM into the index and
                    // put the list view on the activity, 38 percent down; text changes then fill
                    // it.
                    if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) {
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._perguntas.GetString("MENSAGEM").trim())) {
                            _populatetxt(mostCurrent._perguntas.GetString("MENSAGEM"));
                            anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
                            mostCurrent._mbase = new anywheresoftware.b4a.objects.PanelWrapper();
                            mostCurrent._mbase.Initialize(mostCurrent.activityBA,"mB");
                            mostCurrent._lv.Initialize(mostCurrent.activityBA,"lv");
                            mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
                            mostCurrent._lv.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
                            mostCurrent._lv.getSingleLineLayout().Label.setTextSize((float) (20));
                            mostCurrent._lv.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                            mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA)*2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
                            _maxheight = mostCurrent._mbase.getHeight();
                            map.Initialize();
                            mostCurrent._texto.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(mostCurrent._texto.INPUT_TYPE_TEXT,mostCurrent._texto.INPUT_TYPE_NO_SUGGESTIONS));
                            mostCurrent._imek.Initialize("");
                        }
                        else {
                            anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("O arquivo indicado: "+mostCurrent._perguntas.GetString("MENSAGEM").trim()+" Não existe!"),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
                        }
                    }
                }
            }
            // Runs for every shown type, so the widgets show the stored answer.
            _gera_respostas();
            if (_pertipo==4 && mostCurrent._perguntas.GetInt("CSOC")==99) {
                anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Classe Social: "+BA.NumberToString(_clas_r)+" - "+_clas_t),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
                mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            }
            // Photo prompt: CSOC 96, empty text, moving forward and not editing. The name joins
            // _dtnm, _hrnm, main._nrpsqz in three digits, an underscore and main._nmfoto, then
            // .jpg.
            if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && _pertipo==6 && mostCurrent._perguntas.GetInt("CSOC")==96 && mostCurrent._texto.getText().equals("") && _tseta==2) {
                int result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Tirar Foto?"),BA.ObjectToCharSequence(""),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
                if (result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                    mostCurrent._respostas.setObject(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas"));
                    _nmfoto = _dtnm+_hrnm+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nrpsqz,(int) (3),(int) (0))+"_"+mostCurrent._main._nmfoto+".jpg";
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._photografe.getObject()));
                }
            }
        }
        return "";
    }

    /**
     * Keyboard height changes resize the suggestion panel.
     */
    public static String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        _activityheightchanged(newHeight);
        return "";
    }

    /**
     * Stores a callback object and an event name.
     */
    public static String _initialize(Object callback, String eventName) throws Exception {
        _meventname = eventName;
        mostCurrent._mcallback = callback;
        return "";
    }

    /**
     * Shows the whole question label in a message box titled with main._nump.
     */
    public static String _lblpergunta_click() throws Exception {
        CharSequence question = BA.ObjectToCharSequence(mostCurrent._lblpergunta.getText());
        Common.Msgbox(question, BA.ObjectToCharSequence("PERGUNTA - " + BA.NumberToString(main._nump)),
                mostCurrent.activityBA);
        return "";
    }

    /**
     * Loads the Tupdate rows of main._nratual and puts each RESP into _wresp at its PERG. It also
     * leaves main._i at the row count minus one.
     */
    public static String _ler_atual() throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(_sql1.ExecQuery("SELECT NUM, PERG, RESP, NUMENT FROM Tupdate WHERE NUM = "
                + BA.NumberToString(main._nratual)));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            main._i = cursor.getRowCount() - 1;
            int last = main._i;
            _x = 0;
            while (_x <= last) {
                cursor.setPosition(_x);
                int question = cursor.GetInt("PERG");
                _wresp[question] = cursor.GetString("RESP");
                _x = _x + 1;
            }
            return "";
        }
        return "";
    }

    /**
     * Loads the categories of question main._nump. For CSOC 80 to 82 with at most 20 of them,
     * fills _rndc with a random order; otherwise _codex becomes 0.
     */
    public static String _ler_categorias() throws Exception {
        _codex = mostCurrent._perguntas.GetInt("CSOC");
        mostCurrent._pergclatg.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "
                + BA.NumberToString(main._nump)));
        mostCurrent._pergclatg.setPosition(0);
        // Codes 80 to 82 show the categories in random order; 81 and 82 keep the last one or two in place
        if ((_codex == 80 || _codex == 81 || _codex == 82) && mostCurrent._perguntas.GetInt("NRCATEG") <= 20) {
            // Example, CSOC 81 with NRCATEG 5: _rndc gets six slots, slot 5 holds 5, and slots 1
            // to 4 get a random order of 1 to 4. With CSOC 82, slots 4 and 5 stay fixed and 1 to 3
            // are shuffled.
            int size = mostCurrent._perguntas.GetInt("NRCATEG") + 1;
            _rndc = new String[size];
            Arrays.fill(_rndc, "");
            int limit = size - 1;
            for (int k = 1; k <= limit; k++) {
                _rndc[k] = BA.NumberToString(0);
            }
            int shuffled = size - 1;
            if (_codex == 81) {
                _rndc[shuffled] = BA.NumberToString(shuffled);
                shuffled--;
            }
            if (_codex == 82) {
                _rndc[shuffled - 1] = BA.NumberToString(shuffled - 1);
                _rndc[shuffled] = BA.NumberToString(shuffled);
                shuffled -= 2;
            }
            for (int k = 1; k <= shuffled; k++) {
                // Rnd excludes the upper bound, so picks run from 1 to shuffled. A pick already in
                // a slot is drawn again; unfilled slots hold 0, which never matches.
                int pick = Common.Rnd(1, shuffled + 1);
                int repeat = 1;
                // draw again until the number is not used yet
                while (repeat == 1) {
                    repeat = 0;
                    for (int j = 1; j <= shuffled; j++) {
                        if (pick == Double.parseDouble(_rndc[j])) {
                            pick = Common.Rnd(1, shuffled + 1);
                            repeat = 1;
                        }
                    }
                }
                _rndc[k] = BA.NumberToString(pick);
            }
            return "";
        }
        // _identifica_pergunta sets _codex again from CSOC right after this call.
        _codex = 0;
        return "";
    }

    /**
     * Replaces _cattela with the category text of an earlier answer. The placeholder's question
     * number and answer index are read from the category text; for check-box questions the index
     * picks one of the stored codes.
     */
    public static String _ler_catinter() throws Exception {
        int position = 1;
        _pgi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _cattela, 3, 3));
        _rpi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _cattela, 6, 3));
        mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, PERTIPO FROM Perguntas WHERE PERCOD = "
                + BA.NumberToString(_pgi)));
        mostCurrent._catrest.setPosition(0);
        _cattela = "";
        int answerCount;
        // Types other than 2 and 3 hold one code; for 2 and 3 the count leaves out the closing
        // 000. Example: 002007000 holds 2 codes, so an index of 3 leaves _cattela empty and the
        // row is not added.
        if (mostCurrent._catrest.GetInt("PERTIPO") != 2
                && mostCurrent._catrest.GetInt("PERTIPO") != 3) {
            answerCount = 1;
        } else {
            // multiple answers are stored as three-character codes
            answerCount = (int) (s._len(mostCurrent.activityBA, _wresp[_pgi]) / 3.0 - 1.0);
            if (answerCount < _rpi) {
                return "";
            }
        }
        if (answerCount != 1) {
            int last = _rpi;
            // Moves three characters per index: index 2 starts at position 4, so 002007000 gives
            // code 7.
            for (int k = 2; k <= last; k++) {
                position += 3;
            }
            _rpi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _wresp[_pgi], position, 3));
            mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATEG FROM PerguntasC WHERE PERCOD = "
                    + BA.NumberToString(_pgi) + " AND CATCOD = " + BA.NumberToString(_rpi)));
            mostCurrent._catrest.setPosition(0);
            _cattela = mostCurrent._catrest.GetString("CATEG");
            return "";
        }
        // With one answer the first code is used. Example: 003 gives category 3.
        _rpi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _wresp[_pgi], 1, 3));
        mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATEG FROM PerguntasC WHERE PERCOD = "
                + BA.NumberToString(_pgi) + " AND CATCOD = " + BA.NumberToString(_rpi)));
        mostCurrent._catrest.setPosition(0);
        _cattela = mostCurrent._catrest.GetString("CATEG");
        return "";
    }

    /**
     * Replaces the placeholder at _fx in _pgttela. Non-choice answers go in as stored; choice
     * answers become their category text, or for a $(O category the answer of the question that
     * many numbers after _pgi. The text up to _fx-1 and from _fx+9 on is kept, so a placeholder is
     * taken as nine characters.
     */
    public static String _ler_interativo() throws Exception {
        mostCurrent._prest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO FROM Perguntas WHERE PERCOD = "
                + BA.NumberToString(_pgi)));
        mostCurrent._prest.setPosition(0);
        int answerLength = s._len(mostCurrent.activityBA, _wresp[_pgi]);
        // replaces the placeholder at position _fx of the question text with the earlier answer
        if (mostCurrent._prest.GetInt("PERTIPO") != 1
                && mostCurrent._prest.GetInt("PERTIPO") != 2
                && mostCurrent._prest.GetInt("PERTIPO") != 3
                && mostCurrent._prest.GetInt("PERTIPO") != 5) {
            int tailLength = s._len(mostCurrent.activityBA, _pgttela) - (_fx + 8);
            int tailStart = _fx + 9;
            String head = s._mid(mostCurrent.activityBA, _pgttela, 1, _fx - 1);
            _pgttela = head + _wresp[_pgi] + s._mid(mostCurrent.activityBA, _pgttela, tailStart, tailLength);
        } else {
            if (mostCurrent._prest.GetInt("PERTIPO") != 1
                    && mostCurrent._prest.GetInt("PERTIPO") != 5) {
                int index = 0;
                for (int k = 1; k <= answerLength; k += 3) {
                    index++;
                    String code = s._mid(mostCurrent.activityBA, _wresp[_pgi], k, 3);
                    int category = (int) s._val(mostCurrent.activityBA, code);
                    // Picks the _rpi-th code of a check-box answer. Example: 002007000 and _rpi 2
                    // give category 7.
                    if (index == _rpi) {
                        _rpi = category;
                        break;
                    }
                }
            } else {
                _rpi = (int) s._val(mostCurrent.activityBA, _wresp[_pgi]);
            }
            mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATEG FROM PerguntasC WHERE PERCOD = "
                    + BA.NumberToString(_pgi) + " AND CATCOD = " + BA.NumberToString(_rpi)));
            mostCurrent._catrest.setPosition(0);
            int tailLength = s._len(mostCurrent.activityBA, _pgttela) - (_fx + 8);
            int tailStart = _fx + 9;
            String head = s._mid(mostCurrent.activityBA, _pgttela, 1, _fx - 1);
            String text;
            if (_rpi != 0) {
                String categoryText = mostCurrent._catrest.GetString("CATEG");
                if (categoryText.contains("$(O")) {
                    // the category refers to the answer of another question, relative to _pgi
                    int otherQuestion = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, categoryText, 4, 2)) + _pgi;
                    text = head + _wresp[otherQuestion];
                } else {
                    text = head + mostCurrent._catrest.GetString("CATEG");
                }
            } else {
                // A code of 0, meaning no answer, puts in a single space.
                text = head + " ";
            }
            _pgttela = text + s._mid(mostCurrent.activityBA, _pgttela, tailStart, tailLength);
        }
        return "";
    }

    /**
     * Every question row, in the order the table returns them; moves navigate by position in this
     * cursor.
     */
    public static String _ler_perguntas() throws Exception {
        mostCurrent._perguntas.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, PERVAR, CATEGORIAS, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, IDADE, IDADECS, GRAUCS, GRAUI, CSOC, SEXO, MENSAGEM From Perguntas"));
        return "";
    }

    /**
     * Edit mode: loads the Respostas row of main._entcod_g and restores each answer into _wresp. A
     * missing Respostas row shows a message and closes the screen.
     */
    public static String _ler_respostas() throws Exception {
        String pescod = BA.NumberToString(1);
        mostCurrent._respostas.setObject(_sql1.ExecQuery2("SELECT PESCOD, ENTCOD, PESQNR, CODPALM, ENTDATA, ENTHORAINI, ENTHORAFIM, EXPORTADO, COTACOD, SEXOM, SEXOF, IDADEF1, IDADEF2, IDADEF3, IDADEF4, IDADEF5, CLASSE, CLASA1, CLASA2, CLASB1, CLASB2, CLASC1, CLASC2, CLASD, CLASE, GRAU1, GRAU2, GRAU3, GRAU4, GRAU5, GPS FROM Respostas WHERE PESCOD = "
                + pescod + " AND ENTCOD = ?", new String[]{main._entcod_g}));
        if (mostCurrent._respostas.getRowCount() == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("QUESTION\u00c1RIO N\u00c3O ENCONTRADO: " + main._entcod_g),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            main._editar = false;
            mostCurrent._activity.Finish();
            return "";
        }
        mostCurrent._respostas.setPosition(0);
        _cotax = mostCurrent._respostas.GetInt("COTACOD");
        _pescodx = mostCurrent._respostas.GetInt("PESCOD");
        _entcodx = mostCurrent._respostas.GetString("ENTCOD");
        String gps = mostCurrent._respostas.GetString("GPS");
        // GPS holds "latitude*longitude", or "*" when there is no position
        if (!mostCurrent._respostas.GetString("GPS").trim().equals("*")) {
            // Example: 1.5 * 2.5 gives latitude 1.5 and longitude 2.5.
            String[] parts = Regex.Split("\\*", gps);
            _lbllat = parts[0].trim();
            _lbllon = parts[1].trim();
        }
        String pescodC = BA.NumberToString(1);
        mostCurrent._respostasc.setObject(_sql1.ExecQuery2("SELECT PESCOD, ENTCOD, PERCOD, TEXTO, VALOR, DATA FROM RespostasC WHERE PESCOD = "
                + pescodC + " AND ENTCOD = ?", new String[]{main._entcod_g}));
        // A missing RespostasC set shows a message and starts closing; the loop below then has no
        // rows.
        if (mostCurrent._respostasc.getRowCount() == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("RESPOSTA N\u00c3O ENCONTRADA: " + main._entcod_g),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            main._editar = false;
            mostCurrent._activity.Finish();
        }
        int last = mostCurrent._respostasc.getRowCount() - 1;
        for (int row = 0; row <= last; row++) {
            mostCurrent._respostasc.setPosition(row);
            mostCurrent._pergcor.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO From Perguntas WHERE PERCOD = "
                    + BA.NumberToString(mostCurrent._respostasc.GetInt("PERCOD"))));
            mostCurrent._pergcor.setPosition(0);
            int question = mostCurrent._respostasc.GetInt("PERCOD");
            _wresp[question] = mostCurrent._respostasc.GetString("TEXTO");
            // Date types come back from DATA and type 4 from VALOR as a number; other types from
            // TEXTO.
            if (mostCurrent._pergcor.GetInt("PERTIPO") == 8
                    || mostCurrent._pergcor.GetInt("PERTIPO") == 12) {
                _wresp[question] = mostCurrent._respostasc.GetString("DATA");
            }
            if (mostCurrent._pergcor.GetInt("PERTIPO") == 4) {
                _wresp[question] = BA.NumberToString(mostCurrent._respostasc.GetDouble("VALOR"));
            }
        }
        return "";
    }

	
	/**
	 * Decides whether question main._nump is shown, from its Restricoes rows. The first row is
	 * judged here against the answer of the question it names; further rows go to _ler_sequencia.
	 * main._pergt holds the result.
	 */
	public static String _ler_restricoes() throws Exception{
		
			mostCurrent._restr.setObject((_sql1.ExecQuery("SELECT PESCOD, PERCOD, RESTR, PERGUNTA, ALTERNATIVA, OPERADOR, IGUAL, NUMINF, NUMMAX, TEXTO From Restricoes Where PERCOD = "+BA.NumberToString(mostCurrent._main._nump))));
			// No rows: returns without touching main._pergt, which callers preset to true.
			if (mostCurrent._restr.getRowCount()==0){
				return "";
			}
		_rwctr = mostCurrent._restr.getRowCount();
		mostCurrent._restr.setPosition(0);
//verifica o tipo de retricao da pergunta "numeral" ou "texto"
		
		mostCurrent._prest.setObject((_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))+"")));
		// When the named question is missing, main._pergt keeps the caller's true.
		if (mostCurrent._prest.getRowCount()==0){
			//se não encontrou a pesquisa vai achar algo errado
			return "";
			}
		mostCurrent._prest.setPosition(0);
		mostCurrent._main._pergt = false;
		
	//restrição pelo tamanho da resposta (tipos 2 e 3 sem alternativa)
	if ((mostCurrent._prest.GetInt("PERTIPO")==2||mostCurrent._prest.GetInt("PERTIPO")==3)&&mostCurrent._restr.GetInt("ALTERNATIVA")==0){
			// Shown when the count of chosen codes lies between NUMINF and NUMMAX. Example: NUMINF
			// 1, NUMMAX 2 and 004007000 give 2, so the question is shown.
			double wRnumi=mostCurrent._restr.GetDouble("NUMINF");
			double wRnumm=mostCurrent._restr.GetDouble("NUMMAX");
			int wlen = (int) (mostCurrent._s._len(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]) / 3.0 - 1.0);
			
			if (wlen>=wRnumi&&wlen<=wRnumm){
				mostCurrent._main._pergt=true;
			}else{
				mostCurrent._main._pergt = false;
			}
			
			// The count rule also hands further rows to _ler_sequencia before returning.
			int _wrlinhas = mostCurrent._restr.getRowCount();
			if (_wrlinhas>1){
				_ler_sequencia();
			}
			return "";
			
		}
		
		//rotina de restrição por Categoria
	
	mostCurrent._main._wrest = "";
	if (mostCurrent._prest.GetInt("NRCATEG")!=0){
			mostCurrent._main._wrest = "0";
			int CATCOD = mostCurrent._restr.GetInt("ALTERNATIVA");//pega os numeros correspondente as categorias
			CATCOD = CATCOD - 1;					//ajusta diferença de acordo com a condição de ser zero
			mostCurrent._main._wrest = BA.NumberToString(CATCOD);		//armazena alternativa escolhida na variavel de resposta WREST
	
	//verifica se e valido fazer uma pesquisa na tabela PerguntasC de acordo com o numero 
	//da alternativa escolhida
	if (CATCOD!=0){
					// The code to look for is ALTERNATIVA minus one. When no category row has it,
					// the method returns with main._pergt false.
					int pesq =mostCurrent._prest.GetInt("PERCOD");
					mostCurrent._catrest.setObject((_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(pesq)+" AND CATCOD = "+BA.NumberToString(CATCOD)+"")));
					if (mostCurrent._catrest.getRowCount()==0){
					return "";}	
					mostCurrent._catrest.setPosition(0);
					mostCurrent._main._wrest = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));		//armazena alternativa escolhida na variavel de resposta WREST
		}
		
		//tipos de restrição Igual = Igual(1) e igual=Diferente(2) 
			if (mostCurrent._restr.GetInt("IGUAL")==1){
				int wnralt = mostCurrent._prest.GetInt("NRCATEG");
				int wI = 1;
				long wRop;
				// IGUAL 1: shown when any of the first NRCATEG option slots holds the code, and wI
				// jumps to 255 to stop. Example: ALTERNATIVA 4 looks for 3, found when option 3
				// was chosen.
				while (wI<=wnralt){
					//verifica operador igual (1) ou diferente (2)
					 wRop = (long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][wI]);
					 
					if (wRop==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)){
						if (mostCurrent._prest.GetInt("ORDENAR")==1&&mostCurrent._restr.GetInt("NUMINF")!=0&&wI==mostCurrent._restr.GetInt("NUMINF")){
							mostCurrent._main._pergt = true;
						}else{
							mostCurrent._main._pergt = true;
						}
						wI = 255;
					}else{
						mostCurrent._main._pergt = false;
					}
			wI = wI+1;
			
			}
			}
			// IGUAL 2: ends true only when no slot holds the code, since a match sets false and
			// stops the loop.
			if (mostCurrent._restr.GetInt("IGUAL")==2) {
				mostCurrent._main._pergt = false;				//verifica operador igual (1) ou diferente (2)
				String wCATEG = CATCOD!=0 ? mostCurrent._catrest.GetString("CATEG") : "";
				int wnralt = mostCurrent._prest.GetInt("NRCATEG");
				long wRop;
				int wI = 1;
				while (wI<=wnralt) {
					wRop = (long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][wI]);
					if (wRop!=(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
						mostCurrent._main._pergt = true;
					}else{
						mostCurrent._main._pergt = false;
						wI = 255;
					}
					wI = wI+1;
						
					}
				}
			}else{
				// Questions without categories compare the whole answer with TEXTO. An empty TEXTO
				// with IGUAL 1 shows the question when the answer is empty; with IGUAL 2, when it
				// is not.
				if (mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==1){
						if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;
						}
				}
				if (mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==2){
						if (!_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;}
						}
				if (!mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==1){
						if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;
					}
				}
				if (!mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==2){
						if (!_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;
						}
				}
			
				// Type 4 answers are shown inside NUMINF to NUMMAX; IGUAL 3 instead needs a value
				// above NUMINF and IGUAL 4 one below NUMMAX. Example: NUMINF 18, IGUAL 3 and
				// answer 20 show the question.
				if (mostCurrent._restr.GetDouble("NUMINF")!=0||mostCurrent._restr.GetDouble("NUMMAX")!=0){
					if (mostCurrent._prest.GetInt("PERTIPO")==4){
						// An empty answer on the question being judged sets false first; a
						// non-empty answer on the named question can still set it true.
						if (_wresp[mostCurrent._main._nump].equals("")){
							mostCurrent._main._pergt = false;
						}
						if (!_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals("")){
						long wR = (long) mostCurrent._s._val(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
							if (wR>=mostCurrent._restr.GetDouble("NUMINF")&&wR<=mostCurrent._restr.GetDouble("NUMMAX")){
								mostCurrent._main._pergt = true;
							}
						if (mostCurrent._restr.GetInt("IGUAL")==3){
							if (wR>mostCurrent._restr.GetDouble("NUMINF")){
								mostCurrent._main._pergt = true;
							}else{
								mostCurrent._main._pergt = false;
							} 
						}
						if (mostCurrent._restr.GetInt("IGUAL")==4){
							if (wR<mostCurrent._restr.GetDouble("NUMMAX")){
								mostCurrent._main._pergt = true;
							}else{
								mostCurrent._main._pergt = false;
							}
						}
					}
				}
			}
	// Date types: the named answer's ticks must lie within NUMINF to NUMMAX; a blank or unreadable
	// date gives Long.MIN_VALUE and fails.
	if (mostCurrent._restr.GetDouble("NUMMAX")!=0&&(mostCurrent._prest.GetInt("PERTIPO")==8||mostCurrent._prest.GetInt("PERTIPO")==12)){
				mostCurrent._main._dti = _dateticks(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
				mostCurrent._main._dtmn = mostCurrent._restr.GetLong("NUMINF");
				mostCurrent._main._dtmx = mostCurrent._restr.GetLong("NUMMAX");
				if (mostCurrent._main._dti>=mostCurrent._main._dtmn&&mostCurrent._main._dti<=mostCurrent._main._dtmx){
					mostCurrent._main._pergt = true;
				}
			
			}
	}
		int _wrlinhas = mostCurrent._restr.getRowCount();
				// Further rows of the same question are combined by _ler_sequencia.
				if (_wrlinhas>1){
				_ler_sequencia();
					}
return "";
	}

	// Walks the following rows of restr that belong to the current question (nump)
	// and sets pergt according to the stored answers.
	public static String _ler_sequencia() throws Exception{
		// Rows whose OPERADOR is not E add to the result: a match sets main._pergt true and a miss
		// leaves it as it was. An E row needs the result so far to be true and then replaces it
		// with its own test. Example: a true row then a failing E row give false; a later non-E
		// row that matches makes it true again.
		String _op = "";
		int _linhas = 0;
		_op = "";
		_linhas = mostCurrent._restr.getRowCount();
		// Stops at the last row or at the first row of another question.
		while (mostCurrent._restr.getPosition()<_linhas-1) {
		mostCurrent._restr.setPosition((int) (mostCurrent._restr.getPosition()+1));
		if (mostCurrent._restr.GetInt("PERCOD")!=mostCurrent._main._nump /*int*/ ) {
		break;
		}
		if (!mostCurrent._restr.GetString("OPERADOR").equals("E")) {
		mostCurrent._prest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))));
		mostCurrent._prest.setPosition((int) (0));
		mostCurrent._main._wrest /*String*/  = "";
		if (mostCurrent._prest.GetInt("NRCATEG")!=0) {
		mostCurrent._main._wrest /*String*/  = "0";
		int _alt = mostCurrent._restr.GetInt("ALTERNATIVA")-1;
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(_alt);
		// ALTERNATIVA 1 gives code 0 and no category lookup; the code is compared as it is.
		if (_alt!=0) {
		mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(mostCurrent._prest.GetInt("PERCOD"))+" AND CATCOD = "+BA.NumberToString(_alt)));
		mostCurrent._catrest.setPosition((int) (0));
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));
		}
		if (mostCurrent._restr.GetInt("IGUAL")==1) {
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		if (mostCurrent._prest.GetInt("ORDENAR")==1 && mostCurrent._restr.GetInt("NUMINF")!=0 && _i==mostCurrent._restr.GetInt("NUMINF")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}else {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		// main._nrord keeps the option index that matched.
		mostCurrent._main._nrord = _i;
		// leaves the loop
		_i = 255;
		}
		}
		}
		if (mostCurrent._restr.GetInt("IGUAL")==2) {
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		boolean _chosen = false;
		for (int _i = 1; _i <= _ncat; _i++) {
		// Here pergt turns true only when no stored category equals the expected code.
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		_chosen = true;
		}
		}
		if (!_chosen) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}else {
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		// numeric answer inside [NUMINF, NUMMAX]
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && mostCurrent._prest.GetInt("PERTIPO")==4) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals("")==false) {
		long _num = (long) mostCurrent._s._val(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		if (_num>=mostCurrent._restr.GetDouble("NUMINF") && _num<=mostCurrent._restr.GetDouble("NUMMAX")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		// date answer inside [NUMINF, NUMMAX]
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && (mostCurrent._prest.GetInt("PERTIPO")==8 || mostCurrent._prest.GetInt("PERTIPO")==12)) {
		mostCurrent._main._dti /*long*/  = _dateticks(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		mostCurrent._main._dtmn /*long*/  = mostCurrent._restr.GetLong("NUMINF");
		mostCurrent._main._dtmx /*long*/  = mostCurrent._restr.GetLong("NUMMAX");
		if (mostCurrent._main._dti /*long*/ >=mostCurrent._main._dtmn /*long*/ ) {
		if (mostCurrent._main._dti /*long*/ <=mostCurrent._main._dtmx /*long*/ ) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		}
		}else {
		// An E row after a false result stops the walk with false.
		if (!mostCurrent._main._pergt /*boolean*/ ) {
		break;
		}
		if (!_op.equals("E")) {
		mostCurrent._main._pergt /*boolean*/  = false;
		}
		_op = mostCurrent._restr.GetString("OPERADOR");
		mostCurrent._prest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))));
		mostCurrent._prest.setPosition((int) (0));
		// The E row is judged on its own, starting from false.
		mostCurrent._main._pergt /*boolean*/  = false;
		mostCurrent._main._wrest /*String*/  = "";
		if (mostCurrent._prest.GetInt("NRCATEG")!=0) {
		mostCurrent._main._wrest /*String*/  = "0";
		int _alt = mostCurrent._restr.GetInt("ALTERNATIVA")-1;
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(_alt);
		if (_alt!=0) {
		mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(mostCurrent._prest.GetInt("PERCOD"))+" AND CATCOD = "+BA.NumberToString(_alt)));
		mostCurrent._catrest.setPosition((int) (0));
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));
		}
		if (mostCurrent._restr.GetInt("IGUAL")==1) {
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		if (mostCurrent._prest.GetInt("ORDENAR")==1 && mostCurrent._restr.GetInt("NUMINF")!=0 && _i==mostCurrent._restr.GetInt("NUMINF")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}else {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		// leaves the loop
		_i = 255;
		}
		}
		}
		if (mostCurrent._restr.GetInt("IGUAL")==2) {
		// IGUAL 2 here starts true and turns false on any match.
		mostCurrent._main._pergt /*boolean*/  = true;
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		mostCurrent._main._pergt /*boolean*/  = false;
		}
		}
		}
		}else {
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && mostCurrent._prest.GetInt("PERTIPO")==4) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals("")==false) {
		long _num = (long) mostCurrent._s._val(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		if (_num>=mostCurrent._restr.GetDouble("NUMINF") && _num<=mostCurrent._restr.GetDouble("NUMMAX")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && (mostCurrent._prest.GetInt("PERTIPO")==8 || mostCurrent._prest.GetInt("PERTIPO")==12)) {
		mostCurrent._main._dti /*long*/  = _dateticks(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		mostCurrent._main._dtmn /*long*/  = mostCurrent._restr.GetLong("NUMINF");
		mostCurrent._main._dtmx /*long*/  = mostCurrent._restr.GetLong("NUMMAX");
		if (mostCurrent._main._dti /*long*/ >=mostCurrent._main._dtmn /*long*/ ) {
		if (mostCurrent._main._dti /*long*/ <=mostCurrent._main._dtmx /*long*/ ) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		}
		}
		}
		return "";
	}

	/**
	 * Choosing a suggestion writes it to the field, puts the cursor at its end and hides the
	 * keyboard and the list.
	 */
	public static String  _lv_itemclick(int _position,Object _value) throws Exception{
		mostCurrent._texto.setText(BA.ObjectToCharSequence(_value));
		mostCurrent._texto.setSelectionStart(mostCurrent._texto.getText().length());
		mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
		mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
		return "";
	}

	public static String  _mp() throws Exception{
		return "";
	}

	/**
	 * Keeps the count of checked boxes within VALMAX and, on ranked questions, numbers them in the
	 * order they were checked.
	 */
	public static String  _pcheckbox_checkedchange(boolean _checked) throws Exception{
		int _iap = 0;
		int _vc = 0;
		mostCurrent._ckb.setObject((CheckBox)(Common.Sender(mostCurrent.activityBA)));
		// index of the row that holds the sender
		_iap = (int) ((double)(mostCurrent._ckb.getTop()+Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
		_vc = mostCurrent._perguntas.GetInt("VALMAX");
		if (mostCurrent._ckb.getChecked()) {
		// At the limit the new check is undone with a message.
		if (_vc==_y) {
		anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Máximo de "+BA.NumberToString(mostCurrent._perguntas.GetInt("VALMAX"))+" Alternativas Marcadas"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
		mostCurrent._ckb.setChecked(anywheresoftware.b4a.keywords.Common.False);
		 }else {
		_y = (int) (_y+1);
		mostCurrent._ordem[_iap].setText(BA.ObjectToCharSequence(_y));
		 };
		 }else {
		// Unchecking a box frees its rank, and later ranks move down one. Example: ranks 1, 2 and
		// 3 with rank 2 unchecked turn 3 into 2.
		int _pos = (int) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._ordem[_iap].getText());
		// renumber the orders that came after the removed one
		if (_pos<_y) {
		final int _limit = _cltg;
		for (int _r = 1; _r <= _limit; _r++) {
		int _ord = (int) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._ordem[_r].getText());
		if (_ord>_pos) {
		_ord--;
		mostCurrent._ordem[_r].setText(BA.ObjectToCharSequence(_ord));
		 };
		 }
		 };
		_y = (int) (_y-1);
		mostCurrent._ordem[_iap].setText(BA.ObjectToCharSequence(""));
		 };
		return "";
	}

	public static String  _populatetxt(String _filename) throws Exception{
		anywheresoftware.b4a.objects.collections.List _filelines = null;
		_filelines = new anywheresoftware.b4a.objects.collections.List();
		_filelines.Initialize();
		_filelines.Clear();
		// The name is trimmed for the path but shown as typed in the error. The file is read from
		// IxteNix under the external storage root, one list item per line.
		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_filename.trim())) {
		_filelines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_filename.trim());
		mostCurrent._index = _setitems(_filelines);
		 }else {
		anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("O arquivo indicado: "+_filename+" Não existe!"),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
		 };
		return "";
	}

/**
 * Moves to the previous shown question without checking or storing the current one, and sets
 * _tseta to 1 so no photo prompt appears. Hidden rows, EXIBIR 0 or failing Restricoes, are passed
 * over by calling this method again, with their options cleared.
 */
public static String _recuar_click() throws Exception{
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._micg) { 
_btnstoprecording_click();
 };
if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && _mic2) { 
_btnstoprecording_click();
_mic2 = anywheresoftware.b4a.keywords.Common.False;
 };
// Recording buttons are hidden on every back step.
mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) { 
mostCurrent._lv.RemoveView();
 };
 // marks a step back
_tseta = (int) (1);
// On the first row nothing moves and the method returns.
if (mostCurrent._perguntas.getPosition()!=0) { 
mostCurrent._actv.RemoveView();
mostCurrent._perguntas.setPosition((int) (mostCurrent._perguntas.getPosition()-1));
mostCurrent._main._nump = mostCurrent._perguntas.GetInt("PERCOD");
mostCurrent._main._i = mostCurrent._main._nump;
_pgt = mostCurrent._main._nump;
_pertipo = mostCurrent._perguntas.GetInt("PERTIPO");
if (mostCurrent._perguntas.GetInt("EXIBIR")!=0) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_ler_restricoes();
 // the restrictions hide this question: clear its answers and step back again
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
_mostrar = anywheresoftware.b4a.keywords.Common.False;
{
final int step50 = 1;
final int limit50 = 255;
for (_fx = (int) (1) ; (step50 > 0 && _fx <= limit50) || (step50 < 0 && _fx >= limit50); _fx = ((int)(0 + _fx + step50))) {
mostCurrent._wrw[_pgt][_fx] = "";
 }
};
_recuar_click();
if (true) return "";
 };
// From here the question text is rebuilt the same way as in _avancar_click.
mostCurrent._main._sqlcs = anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nump,(int) (3),(int) (0));
mostCurrent._pgttela = mostCurrent._perguntas.GetString("PERTEXTO");
mostCurrent._pgttela = mostCurrent._pgttela.replace("$S1",_sxf1);
mostCurrent._pgttela = mostCurrent._pgttela.replace("$S2",_sxf2);
mostCurrent._pgttela = mostCurrent._pgttela.replace("$S3",_sxf3);
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
mostCurrent._main._sqlx = "";
 // "$[" followed by question and answer numbers, three digits each
if (mostCurrent._pgttela.contains("$[")) { 
{
final int step133 = 1;
final int limit133 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
for (_fx = (int) (1) ; (step133 > 0 && _fx <= limit133) || (step133 < 0 && _fx >= limit133); _fx = ((int)(0 + _fx + step133))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_fx,(int) (2))).equals("$[")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+5),(int) (3))));
if (true) break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
 };
if (mostCurrent._pgttela.contains("${")) { 
{
final int step144 = 1;
final int limit144 = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
for (_fx = (int) (1) ; (step144 > 0 && _fx <= limit144) || (step144 < 0 && _fx >= limit144); _fx = ((int)(0 + _fx + step144))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_fx,(int) (2))).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+5),(int) (3))));
if (true) break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
 };
 // "|" becomes a single quote and "^" a double quote
{
final int step169 = 1;
final int limit169 = _lenpg;
for (_lenpx = (int) (1) ; (step169 > 0 && _lenpx <= limit169) || (step169 < 0 && _lenpx >= limit169); _lenpx = ((int)(0 + _lenpx + step169))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1))).equals("|") || (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1))).equals("^")) { 
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1))).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_lenpx,(int) (1));
 };
 }
};
mostCurrent._pgttela = mostCurrent._main._sqlx;
String _pgttelasaved = mostCurrent._pgttela;
mostCurrent._lblpergunta.setText(BA.ObjectToCharSequence(mostCurrent._main._sqlcs+"-"+mostCurrent._pgttela));
// Unlike _avancar_click, CSOC 77 messages are shown on the way back too.
if ((mostCurrent._perguntas.GetString("MENSAGEM")).equals("") == false && mostCurrent._perguntas.GetInt("CSOC")!=44 && mostCurrent._perguntas.GetInt("CSOC")!=62) { 
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgtela = mostCurrent._perguntas.GetString("MENSAGEM");
mostCurrent._pgttela = mostCurrent._msgtela;
if (mostCurrent._pgttela.contains("${")) { 
{
final int step264 = 1;
final int limit264 = (int) (mostCurrent._s._len(mostCurrent.activityBA,_msgtela));
for (_fx = (int) (1) ; (step264 > 0 && _fx <= limit264) || (step264 < 0 && _fx >= limit264); _fx = ((int)(0 + _fx + step264))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,_fx,(int) (2))).equals("${")) { 
_pgi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+2),(int) (3))));
_rpi = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._pgttela,(int) (_fx+5),(int) (3))));
if (true) break;
 };
 }
};
_ler_interativo();
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._pgttela));
mostCurrent._msgtela = mostCurrent._pgttela;
 };
 // restore the question text
mostCurrent._pgttela = _pgttelasaved;
mostCurrent._main._sqlx = "";
_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._msgtela));
{
final int step290 = 1;
final int limit290 = _lenpg;
for (_lenpx = (int) (1) ; (step290 > 0 && _lenpx <= limit290) || (step290 < 0 && _lenpx >= limit290); _lenpx = ((int)(0 + _lenpx + step290))) {
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1))).equals("|") || (mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1))).equals("^")) { 
if ((mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1))).equals("|")) { 
mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 };
 }else {
mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._msgtela,_lenpx,(int) (1));
 };
 }
};
mostCurrent._msgtela = mostCurrent._main._sqlx;
 // show the message in a dialog, coloured by its markers
InputDialog.CustomDialog _cd = new InputDialog.CustomDialog();
LabelWrapper _lb = new LabelWrapper();
TypefaceWrapper _t1 = new TypefaceWrapper();
_t1.setObject(TypefaceWrapper.DEFAULT_BOLD);
_lb.Initialize(mostCurrent.activityBA,BA.ObjectToString(_cd));
_lb.setTypeface(_t1.getObject());
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
if (mostCurrent._main._escala==1) { 
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==2) { 
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala==6) { 
_lb.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
if (mostCurrent._main._escala!=0) { 
double _basesize = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_lb.setTextSize((float) (_basesize/(double)mostCurrent._main._pscale-(mostCurrent._main._pscale*2)));
 };
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence(mostCurrent._msgtela));
RichStringBuilder.RichString _rp = new RichStringBuilder.RichString();
_rp.Initialize(BA.ObjectToCharSequence(mostCurrent._msgtela));
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
_rp.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
_lb.setText(BA.ObjectToCharSequence(_rp.getObject()));
_cd.AddView(_lb.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_cd.Show("","OK","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._lblpergunta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Redraws the question and restores its stored answer.
_identifica_pergunta();
 // long questions are opened by the label's click handler
_lenpg = _getlinecount(mostCurrent._lblpergunta.getObject());
if (_lenpg>5) { 
_lblpergunta_click();
 };
if (true) return "";
 }else {
 // question not shown: keep stepping back
_recuar_click();
 };
 };
return "";
}

public static String  _response_streamfinish(boolean _success, int _length) throws Exception{
return "";
}

/**
 * When a response object is present, the reason and status appear in a box and a toast, the body
 * goes to the log and the response is released.
 */
public static String  _rp_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_reason+", StatusCode: "+BA.NumberToString(_statuscode)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}

    /**
     * Shows a toast on success and releases the response.
     */
    public static String _rp_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,
        final int _status) throws Exception {
		if (_response!=null) {Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronizado! " + BA.ObjectToString(_response)),true);}
		_response.Release();
		return "";
	}

	/**
	 * Restores both index maps from the array _setitems returns: slot 0 for prefixes, slot 1 for
	 * inner substrings.
	 */
	public static String _setindex(Object _lists) throws Exception{
		Object[] _all = (Object[])_lists;
		mostCurrent._prefixlist.setObject(((Map.MyMap)(_all[(int)(0)])));
		mostCurrent._substringlist.setObject(((Map.MyMap)(_all[(int)(1)])));
		return "";
	}

	/**
	 * Indexes each item by every lowercase substring of 2 to 4 characters. Keys at the start of
	 * the item go to _prefixlist and others to _substringlist, each mapping to the list of
	 * original items that hold the key.
	 */
	public static Object _setitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
		long _start = 0L;
		String _s = "";
		anywheresoftware.b4a.objects.collections.Map _pos_indexes = null;
	
		_start = Common.DateTime.getNow();
	
		_pos_indexes = new Map();
        _pos_indexes.Initialize();
	
		mostCurrent._prefixlist.Initialize();
		mostCurrent._substringlist.Initialize();
		mostCurrent._prefixlist.Clear();
		mostCurrent._substringlist.Clear();
	
		List lst = new List();
	
		for (int i = 0; i <= _items.getSize() - 1; i++) {
			_s = BA.ObjectToString(_items.Get(i)).toLowerCase();
			// _pos_indexes keeps one item from being added twice under the same key when the
			// substring repeats inside it.
			_pos_indexes.Clear();
			for (int j = 0; j <= _s.length() ; j++) {
				for (int k = _min_limit; k <= _max_limit; k++) {
					// Example: casa gives the prefixes ca, cas and casa and the inner keys as, asa
					// and sa.
					if (j + k <= _s.length()) {
						String _key = _s.substring(j,j+k);
						if (_pos_indexes.ContainsKey(_key) == false) {
							_pos_indexes.Put(_key,"");
							Map index = j == 0 ? mostCurrent._prefixlist : mostCurrent._substringlist;
							// A key not seen yet gives a list wrapper that is not initialised, so
							// a new list is made and stored under the key.
							lst.setObject((java.util.List)(index.Get(_key)));
							if (lst.IsInitialized() == false) {
								lst.Initialize();
								index.Put(_key, lst.getObject());
							}
							lst.Add(_items.Get(i));
						}
					}
				}
			}
		}
	
		Common.Log("Index time: " + BA.NumberToString(Common.DateTime.getNow() - _start) + " ms (" + BA.NumberToString(_items.getSize()) + " Items)");
	
		// Returns both maps; _populatetxt stores the array in _index.
		return new Object[]{mostCurrent._prefixlist.getObject(),mostCurrent._substringlist.getObject()};
	}

	/**
	 * Logs whether the mail went out.
	 */
	public static String _smtp_messagesent(boolean _success) throws Exception{
		if (_success)
			{_statussend1 ="SI enviado";}
		if (_success==false)
		{_statussend1 ="NO Enviado";}
		 Common.Log(_statussend1);
		return "";
	}

	
	/**
	 * Writes a 44-byte PCM WAV header with both sizes left at 0, then reopens the file for
	 * appending. Each write at CurrentPosition moves it on. Example for 22050 Hz, mono, 16 bit:
	 * byte rate 44100 and block align 2.
	 */
	public static File.OutputStreamWrapper _startwavefile(String _dir,String _name,int _sample,boolean _mono,int _bpp) throws Exception{
		RandomAccessFile outputraf = new RandomAccessFile();
	
			//delete the file , just in case.
			Common.File.Delete(_dir,_name);
			//create the file with dummy header	
	   
	   outputraf.Initialize2(_dir,_name,false,true);
	   outputraf.WriteBytes(("RIFF").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   // Bytes 4 to 7 are left for the RIFF size, which _closewavefile writes.
	   outputraf.CurrentPosition = 8L;
	   outputraf.WriteBytes(("WAVE").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   outputraf.WriteBytes(("fmt ").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   outputraf.WriteInt(16, outputraf.CurrentPosition);
	   outputraf.WriteShort((short) 1, outputraf.CurrentPosition);
	   int channels = _mono?1:2;
	   outputraf.WriteShort((short) channels, outputraf.CurrentPosition);
	   outputraf.WriteInt(_sample, outputraf.CurrentPosition); //sample rate
	   outputraf.WriteInt((int) (_sample*channels*_bpp/8.0), outputraf.CurrentPosition); //byte rate
	   outputraf.WriteShort((short)(int)(channels*_bpp/8.0), outputraf.CurrentPosition); //block align
	   outputraf.WriteShort((short) _bpp, outputraf.CurrentPosition); //bpp;
	   outputraf.WriteBytes(("data").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   
	   
	   outputraf.WriteInt(0, outputraf.CurrentPosition); //data chunk size placeholder
	   outputraf.Close();
	
			//open the file for appending the audio data
		return Common.File.OpenOutput(_dir,_name,true);
	}

	/**
	 * Buffers that arrive after recording stopped are dropped.
	 */
	public static String _streamer_recordbuffer(byte[] _buffer) throws Exception{
		if (mostCurrent._main._recording)
			mostCurrent._output.WriteBytes(_buffer,(int) 0,_buffer.length);
		return "";
	}

	/**
	 * The keyboard button hides the soft keyboard.
	 */
	public static String _tecla_click() throws Exception{

		mostCurrent._imek.HideKeyboard(mostCurrent.activityBA);

		return "";
	}

	/**
	 * For each stored code of the Limite question's answer, fetches its CATEG; OUTRO and OUTROS
	 * are passed over. IGUAL 2 warns when the current option text differs from it, and IGUAL 4
	 * when it is the same. The boxes only inform; nothing is set.
	 */
	public static String _testa_fechada() throws Exception{
		int _j = 0;
	
		int _istrt = 0;
		String _ares = "";
		int _okcat = 0;
	
		int limit2 = (int) (s._len(mostCurrent.activityBA,_wrespl));
		// the answer string holds three-digit category codes
		for (_j = 1; _j <= limit2 ; _j = _j + 3) {
			_istrt = (int) (_j - 1);
			_ares = BA.NumberToString(s._val(mostCurrent.activityBA,s._mid(mostCurrent.activityBA,_wrespl,_istrt+1,3)));
			if (Common.IsNumber(_ares)==true) {
				if (s._val(mostCurrent.activityBA,_ares)>0)  {
					_okcat =(int) (s._val(mostCurrent.activityBA,s._mid(mostCurrent.activityBA,_wrespl,_j,3)));
					mostCurrent._altern.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG FROM PerguntasC WHERE PERCOD = " + BA.NumberToString(_pgtl) + " AND CATCOD = " + BA.NumberToString(_okcat) ));
					mostCurrent._altern.setPosition((int) (0));
					if (s._trim(mostCurrent.activityBA,s._upper(mostCurrent.activityBA,mostCurrent._altern.GetString("CATEG"))).equals("OUTRO")==false && s._trim(mostCurrent.activityBA,s._upper(mostCurrent.activityBA,mostCurrent._altern.GetString("CATEG"))).equals("OUTROS")==false) {
						_n1 = BA.ObjectToString(s._upper(mostCurrent.activityBA,s._trim(mostCurrent.activityBA,mostCurrent._altern.GetString("CATEG"))));
						if (_operl==2 && (_n1).equals(_n2) == false) {
							Common.Msgbox(BA.ObjectToCharSequence("O(A) Sr(a) Escolheu na pergunta " + mostCurrent._pergl.GetString("PERTEXTO")+ " a alternativa " + mostCurrent._altern.GetString("CATEG") + " e agora escolheu outra op\u00e7\u00e3o. Confirma a mudan\u00e7a?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
						}
						if (_operl==4 && (_n1).equals(_n2) == true) {
							Common.Msgbox(BA.ObjectToCharSequence("O(A) Sr(a) Escolheu na pergunta " + mostCurrent._pergl.GetString("PERTEXTO")+ " a alternativa " + mostCurrent._altern.GetString("CATEG") + " e agora escolheu a mesma op\u00e7\u00e3o. Confirma a mudan\u00e7a?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
						}
					}
				}
			}
		}
		return "";
	}

	/**
	 * Walks the Limite rows of main._nump in RESTR order. For each, when the named answer is short
	 * and numeric, such as 003, every checked option of the current question is compared by
	 * _testa_fechada.
	 */
	public static String _testa_limites() throws Exception{
		int _i = 0;
	
		mostCurrent._restr.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, RESTR, PERGUNTA, OPERADOR, IGUAL From Limite Where PERCOD = " + BA.NumberToString(mostCurrent._main._nump) + " ORDER BY RESTR"));
		int limit13 = mostCurrent._restr.getRowCount()-1;
		for (_i = 0; _i <= limit13 ; _i = _i + 1) {
			mostCurrent._restr.setPosition((int) (_i));
			_operl = mostCurrent._restr.GetInt("IGUAL");
			_pgtl = mostCurrent._restr.GetInt("PERGUNTA");
			mostCurrent._pergl.setObject(_sql1.ExecQuery("SELECT PERCOD, PERTIPO, PERTEXTO From Perguntas WHERE PERCOD = " + BA.NumberToString(_pgtl) ));
			mostCurrent._pergl.setPosition((int) (0));
			_wrespl = _wresp[_pgtl];
			if (s._len(mostCurrent.activityBA,_wrespl)<4 && Common.IsNumber(_wrespl)) {
				for (int k = 1;k <= _cltg ; ++k) {
					if (_pertipo==1 || _pertipo==5) {
						if (mostCurrent._rb1[(int) (k)].getChecked()==true) {
							_n2 = BA.ObjectToString(s._upper(mostCurrent.activityBA,s._trim(mostCurrent.activityBA,mostCurrent._rb1[(int) (k)].getText())));
							_testa_fechada();
						}
					}
					else {
						_chck = mostCurrent._opc[(int) (_pgt)][(int) (k)].getChecked();
						if (_chck==true) {
							_n2 = BA.ObjectToString(s._upper(mostCurrent.activityBA,s._trim(mostCurrent.activityBA,mostCurrent._opc[(int) (_pgt)][(int) (k)].getText())));
							_testa_fechada();
						}
					}
				}
			}
		}
		return "";
	}

/**
 * Checks the widgets of the question on screen, showing a message and setting main._erros for each
 * failed rule. It also sets main._i to the PERCOD, which _guarda_respostas relies on.
 */
public static String  _testa_valores() throws Exception{
		_x3 = (int) (0);
mostCurrent._main._i = (int) (mostCurrent._perguntas.GetInt("PERCOD"));
_x = mostCurrent._main._i;
mostCurrent._main._vmin = mostCurrent._perguntas.GetDouble("VALMIN");
mostCurrent._main._vmax = mostCurrent._perguntas.GetDouble("VALMAX");
 // OBRIG 1 or 3 marks a mandatory question
if (_pertipo==4 && (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3)) { 
if ((mostCurrent._texto.getText()).equals("") || (mostCurrent._texto.getText()).equals(BA.ObjectToString(" ")) || mostCurrent._texto.getText()== null) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
if (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText())==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
 };
 // numeric answer with a range
if (_pertipo==4 && (mostCurrent._perguntas.GetInt("VALMIN")>0 || mostCurrent._perguntas.GetInt("VALMAX")>0)) { 
// Range check for type 4: a value below VALMIN fails, and above VALMAX when VALMAX is above 0.
// Example: VALMIN 18, VALMAX 99 and 15 fail with the between message; VALMAX 0 checks only the
// minimum.
mostCurrent._main._vmin = mostCurrent._perguntas.GetInt("VALMIN");
mostCurrent._main._vmax = mostCurrent._perguntas.GetInt("VALMAX");
mostCurrent._main._valr = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText());
if (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3) { 
if ((mostCurrent._texto.getText()).equals("") || (mostCurrent._texto.getText()).equals(BA.ObjectToString(" ")) || mostCurrent._texto.getText()== null) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText())==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._main._valr<mostCurrent._main._vmin || (mostCurrent._main._vmax>0 && mostCurrent._main._valr>mostCurrent._main._vmax)) { 
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._main._vmax>0) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor deve ser entre: "+BA.NumberToString(mostCurrent._main._vmin)+" e "+BA.NumberToString(mostCurrent._main._vmax)),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("O valor deve ser maior (>) ou igual (=) a: "+BA.NumberToString(mostCurrent._main._vmin)),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
 };
 };
 };
_x3 = (int) (0);
_x4 = (int) (0);
 // choice questions: count the checked options
if (_pertipo==1 || _pertipo==2 || _pertipo==3 || _pertipo==5) { 
{
final int limit = _cltg;
for (int k = 1; k <= limit; k++) {
if (_pertipo==1 || _pertipo==5) { 
if (mostCurrent._rb1[k].getChecked()) { 
_x3 = (int) (_x3+1);
_x4 = k;
 };
 }else {
_chck = mostCurrent._opc[_pgt][k].getChecked();
if (_chck) { 
_x3 = (int) (_x3+1);
 };
 };
 }
};
// No option checked on a mandatory question is an error.
if (_x3==0 && (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3)) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Text answers count as empty after trimming.
if (_pertipo==6) { 
String trimmed = mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText());
_x3 = (int) (mostCurrent._s._len(mostCurrent.activityBA,trimmed));
if ((trimmed).equals("") || _x3==0) { 
if (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 // date answer with a range
if (_pertipo==8 && mostCurrent._main._vmax>0 && mostCurrent._main._vmin>0 && !mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText()).equals("")) { 
// Dates are compared as ticks: VALMIN and VALMAX hold tick values, and an unreadable date gives
// Long.MIN_VALUE, which falls below the range.
long dateTicks = _dateticks(mostCurrent._texto.getText());
if (dateTicks<mostCurrent._main._vmin || dateTicks>mostCurrent._main._vmax) { 
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
Common.Msgbox(BA.ObjectToCharSequence("O valor deve ser entre: "+DateTime.Date((long)(mostCurrent._main._vmin))+" e "+DateTime.Date((long)(mostCurrent._main._vmax))),BA.ObjectToCharSequence(" Erro!"),mostCurrent.activityBA);
 };
 };
if (_pertipo==8 || _pertipo==7) { 
mostCurrent._main._sqlcs = mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText());
if (((mostCurrent._main._sqlcs).equals("") || mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._sqlcs)==0) && (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3)) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 }else {
int length = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText()));
// _cdw 83 needs 8 or 9 digits and 84 exactly 2, once something is typed.
if (_pertipo==7 && _cdw==83 && length>0 && length<8) { 
Common.Msgbox(BA.ObjectToCharSequence("Números de Telefone devem ter no mínimo 8 dígitos."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
if (_pertipo==7 && _cdw==83 && length>9) { 
Common.Msgbox(BA.ObjectToCharSequence("Números de Telefone devem ter no máximo 9 dígitos."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
if (_pertipo==7 && _cdw==84 && length>0 && length!=2) { 
Common.Msgbox(BA.ObjectToCharSequence("Números de DDD devem ter 2 dígitos."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
// An empty optional answer skips this rule; any other answer must be 11 digits.
if (_pertipo==7 && mostCurrent._perguntas.GetInt("CSOC")==63 && length>0 && mostCurrent._texto.getText().matches("[0-9]{11}")==false) { 
Common.Msgbox(BA.ObjectToCharSequence("O CPF DEVE TER 11(ONZE) NÚMEROS! CORRIJA POR FAVOR"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 // CPF: verify the two check digits (modulo 11)
if (_pertipo==7 && mostCurrent._perguntas.GetInt("CSOC")==63 && mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText())>0) { 
// The digits are read only while no error is flagged, so the answer has passed the 11-digit rule
// above and each character parses as a digit.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._erros)) { 
int digit1 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),1,1));
int digit2 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),2,1));
int digit3 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),3,1));
int digit4 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),4,1));
int digit5 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),5,1));
int digit6 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),6,1));
int digit7 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),7,1));
int digit8 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),8,1));
int digit9 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),9,1));
int digit10 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),10,1));
int digit11 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),11,1));
// Weights 1 to 9 for the first check digit; weights 0 to 8 plus the first check digit times 9 for
// the second; a remainder of 10 becomes 0. Example: 123456789 gives sum1 285, remainder 10, so 0,
// then sum2 240, remainder 9, so 12345678909 passes.
int sum1 = digit1*1+digit2*2+digit3*3+digit4*4+digit5*5+digit6*6+digit7*7+digit8*8+digit9*9;
// Subtracting the truncated quotient times 11 gives the remainder, since both sums are positive.
int check1 = sum1-(int) (sum1/11.0)*11;
if (check1>9) { 
check1 = 0;};
int sum2 = digit1*0+digit2*1+digit3*2+digit4*3+digit5*4+digit6*5+digit7*6+digit8*7+digit9*8+check1*9;
int check2 = sum2-(int) (sum2/11.0)*11;
if (check2>9) { 
check2 = 0;};
if (check1!=digit10 || check2!=digit11) { 
Common.Msgbox(BA.ObjectToCharSequence("O NUMERO DE CPF ESTÁ INVALIDO! CORRIJA POR FAVOR!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 // compare with the limits set against an earlier question
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._erros)) { 
// Only the first Limite row of main._nump is compared here. For a type 4 named question, IGUAL 1
// warns when the new value is lower, 2 when different and 3 when higher; a value of 0 skips. Other
// types go through _testa_limites.
mostCurrent._restr.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, RESTR, PERGUNTA, OPERADOR, IGUAL From Limite Where PERCOD = "+BA.NumberToString(mostCurrent._main._nump)));
if (mostCurrent._restr.getRowCount()!=0) { 
mostCurrent._restr.setPosition((int) (0));
mostCurrent._pergl.setObject(_sql1.ExecQuery("SELECT PERCOD, PERTIPO, PERTEXTO From Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))));
mostCurrent._pergl.setPosition((int) (0));
if (mostCurrent._pergl.GetInt("PERTIPO")==4) { 
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())==0) { 
if (true) return "";
 };
if (mostCurrent._restr.GetInt("IGUAL")==1 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())<mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")])) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor é menor que o informando na pergunta "+mostCurrent._pergl.GetString("PERTEXTO")+" = "+mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")]+" - Confirma a mudança?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
if (mostCurrent._restr.GetInt("IGUAL")==2 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())!=mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")])) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor é diferente do informando na pergunta "+mostCurrent._pergl.GetString("PERTEXTO")+" = "+mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")]+" - Confirma a mudança?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
if (mostCurrent._restr.GetInt("IGUAL")==3 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())>mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")])) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor é maior que o informando na pergunta "+mostCurrent._pergl.GetString("PERTEXTO")+" = "+mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")]+" - Confirma a mudança?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
if (mostCurrent._pergl.GetInt("PERTIPO")!=4) { 
_testa_limites();
 };
 };
 };
return "";
}

/**
 * Refreshes suggestions for CSOC 44 and 62 on each change: the list is cleared and shown, and from
 * 2 typed characters it is filled from both indexes.
 */
public static String  _texto_textchanged(String _old,String _new) throws Exception{
String _search = "";
if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) { 
// Suggestions are offered only for CSOC 44 or 62, and only when the file named in MENSAGEM exists
// under IxteNix on external storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._perguntas.GetString("MENSAGEM").trim())) { 
mostCurrent._lv.Clear();
if (mostCurrent._lv.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Example: banana is looked up as bana, and _additemstolist keeps only items that contain banana.
if (_new.length()>=_min_limit) { 
_new = _new.toLowerCase();
_search = "";
// the lookup key is cut to at most MAX_LIMIT characters
if (_new.length()>_max_limit) { 
_search = _new.substring((int) (0),_max_limit);
 }else {
_search = _new.toLowerCase();
 };
// Prefix matches come first, then matches inside items.
_additemstolist((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) mostCurrent._prefixlist.Get((Object)(_search)))),_new);
_additemstolist((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) mostCurrent._substringlist.Get((Object)(_search)))),_new);
 };
 };
 };
return "";
}

/**
 * Places _label1 30 percent down and shows _process with the seconds since main._processstart.
 * Example: 65.4 seconds show Recording: 65 secs.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// shows the running process and the seconds elapsed since it started
mostCurrent._label1.setText(BA.ObjectToCharSequence(_process+": "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((double) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._main._processstart)/(double)1000))+" secs"));
return "";
}

/**
 * Decides whether a Saltos rule of the question just answered fires, walking _saltos from its
 * first row. OPERADOR E joins a row to the one before: a true result met by a non-E row stops with
 * the earlier row's SALTO, and a false result met by an E row stops with false.
 */
public static String  _verif_saltos() throws Exception{
int _i = 0;
String _oper = "";
long _value = 0L;
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
_oper = "";
{
final int step3 = 1;
final int limit3 = mostCurrent._saltos.getRowCount();
_i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
mostCurrent._saltos.setPosition((int) (_i-1));
// only the jump rules of the current question are checked
if (mostCurrent._saltos.GetInt("PERCOD")!=_pgt) { 
if (true) break;};
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True && (mostCurrent._saltos.GetString("OPERADOR")).equals("E") == false) { 
// Steps back one row so the cursor is on the rule that made the result true.
mostCurrent._saltos.setPosition((int) (mostCurrent._saltos.getPosition()-1));
_i = mostCurrent._saltos.getRowCount();
if (true) break;
 };
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._saltos.GetString("OPERADOR")).equals("E") == true) { 
_i = mostCurrent._saltos.getRowCount();
if (true) break;
 };
// Each new group starts false; an E row keeps the result of the row before it.
if ((_oper).equals("E") == false) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
_oper = mostCurrent._saltos.GetString("OPERADOR");
mostCurrent._prest.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, D"+"ECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._saltos.GetInt("PERGUNTA")))));
mostCurrent._prest.setPosition((int) (0));
if (mostCurrent._prest.GetInt("NRCATEG")!=0) { 
// Questions with categories look in the slot ALTERNATIVA minus one. IGUAL 1 fires when it holds
// that code, 2 when it does not, and IGUAL 0 with OPERADOR 4 always fires.
mostCurrent._main._wrest = BA.NumberToString(mostCurrent._saltos.GetInt("ALTERNATIVA")-1);
// the stored answer is compared as a whole number
_value = (long) mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._saltos.GetInt("PERGUNTA")][(int) (mostCurrent._saltos.GetInt("ALTERNATIVA")-1)]);
if (mostCurrent._saltos.GetInt("IGUAL")==1 && _value==mostCurrent._saltos.GetInt("ALTERNATIVA")-1) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._saltos.GetInt("IGUAL")==2 && _value!=mostCurrent._saltos.GetInt("ALTERNATIVA")-1) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._saltos.GetInt("IGUAL")==0 && (mostCurrent._saltos.GetString("OPERADOR")).equals("4")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// Questions without categories: with both bounds 0 and TEXTO set, the answer must equal TEXTO.
if (mostCurrent._saltos.GetDouble("NUMMAX")==0 && mostCurrent._saltos.GetDouble("NUMINF")==0 && (mostCurrent._saltos.GetString("TEXTO")).equals("") == false) { 
if ((_wresp[mostCurrent._saltos.GetInt("PERGUNTA")]).equals(mostCurrent._saltos.GetString("TEXTO"))) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// numeric range rule
if ((mostCurrent._saltos.GetDouble("NUMINF")!=0 || mostCurrent._saltos.GetDouble("NUMMAX")!=0) && mostCurrent._prest.GetInt("PERTIPO")==4) { 
// Type 4: a value inside NUMINF to NUMMAX fires; IGUAL 3 and 4 replace that with above NUMINF or
// below NUMMAX. An empty answer to the current question sets false.
if ((_wresp[_pgt]).equals("")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
if ((_wresp[_pgt]).equals("") == false) { 
_value = (long) mostCurrent._stringutils._val(mostCurrent.activityBA,_wresp[mostCurrent._saltos.GetInt("PERGUNTA")]);
if (_value>=mostCurrent._saltos.GetDouble("NUMINF") && _value<=mostCurrent._saltos.GetDouble("NUMMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._saltos.GetInt("IGUAL")==3) { 
if (_value>mostCurrent._saltos.GetDouble("NUMINF")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (mostCurrent._saltos.GetInt("IGUAL")==4) { 
if (_value<mostCurrent._saltos.GetDouble("NUMMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 };
// date range rule
if (mostCurrent._saltos.GetDouble("NUMMAX")!=0 && (mostCurrent._prest.GetInt("PERTIPO")==8 || mostCurrent._prest.GetInt("PERTIPO")==12)) { 
// Date rule: the named answer's ticks must lie within NUMINF to NUMMAX; a blank or unreadable date
// gives Long.MIN_VALUE and does not fire.
mostCurrent._main._dti = _dateticks(_wresp[mostCurrent._saltos.GetInt("PERGUNTA")]);
mostCurrent._main._dtmn = mostCurrent._saltos.GetLong("NUMINF");
mostCurrent._main._dtmx = mostCurrent._saltos.GetLong("NUMMAX");
if (mostCurrent._main._dti>=mostCurrent._main._dtmn && mostCurrent._main._dti<=mostCurrent._main._dtmx) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._saltos.GetInt("IGUAL")==0 && (mostCurrent._saltos.GetString("OPERADOR")).equals("4")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
return "";
}

/**
 * Checks the CotasC rows from the start, grouped by COTACOD, and stops at the first group whose
 * conditions hold, leaving its code in main._ctcod. A row for a later question stops with false,
 * meaning undecided. Rows with SIT E need the result so far to be true and can turn it false;
 * other rows can only turn it true.
 */
public static String  _verifcotas() throws Exception{
int _x = 0;
int _zet = 0;
// Runs only while main._pergt is false, as _avancar_click leaves it before calling.
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cotasc.setPosition((int) (0));
mostCurrent._main._ct = mostCurrent._cotasc.GetInt("COTACOD");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._cotasc.getRowCount()-1);
_x = (int) (0) ;
for (;(step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3) ;_x = ((int)(0 + _x + step3))  ) {
mostCurrent._cotasc.setPosition(_x);
// Reaching a new COTACOD with a true result ends the walk on the group before.
if (mostCurrent._cotasc.GetInt("COTACOD")!=mostCurrent._main._ct) { 
if (mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._ctcod = mostCurrent._main._ct;
if (true) return "";
 };
 };
if (mostCurrent._cotasc.GetInt("PERCOD")>_pgt) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;
if (true) return "";
 };
mostCurrent._main._ctcod = mostCurrent._cotasc.GetInt("COTACOD");
// rows marked "E" are only checked while the previous condition holds
if ((mostCurrent._cotasc.GetString("SIT")).equals("E") && mostCurrent._main._pergt==anywheresoftware.b4a.keywords.Common.True || (mostCurrent._cotasc.GetString("SIT")).equals("E") == false) { 
// RESPOSTA 0 compares the value in slot 1, the typed text of a text question: ENTRE between
// VALORMIN and VALORMAX, IGUAL equal to VALORMIN, DIFER different from it. Example: ENTRE 18 to 24
// with answer 20 is true.
if (mostCurrent._cotasc.GetInt("RESPOSTA")==0) { 
if ((mostCurrent._cotasc.GetString("OPER")).equals("ENTRE")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])>=mostCurrent._cotasc.GetDouble("VALORMIN") && mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])<=mostCurrent._cotasc.GetDouble("VALORMAX")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if ((mostCurrent._cotasc.GetString("OPER")).equals("IGUAL")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])==mostCurrent._cotasc.GetDouble("VALORMIN")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if ((mostCurrent._cotasc.GetString("OPER")).equals("DIFER")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][(int) (1)])!=mostCurrent._cotasc.GetDouble("VALORMIN")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
 }else {
{
// With RESPOSTA set, IGUAL looks for any of the 255 slots holding that code; other operators look
// for any slot holding a different value.
final int step45 = 1;
final int limit45 = (int) (255);
_zet = (int) (1) ;
for (;(step45 > 0 && _zet <= limit45) || (step45 < 0 && _zet >= limit45) ;_zet = ((int)(0 + _zet + step45)) ) {
if ((mostCurrent._cotasc.GetString("OPER")).equals("IGUAL")) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][_zet])==mostCurrent._cotasc.GetInt("RESPOSTA")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_zet = (int) (255);
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if ((mostCurrent._cotasc.GetString("OPER")).equals("IGUAL")==false) { 
if (mostCurrent._stringutils._val(mostCurrent.activityBA,_wrw[mostCurrent._cotasc.GetInt("PERCOD")][_zet])!=mostCurrent._cotasc.GetInt("RESPOSTA")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.True;
_zet = (int) (255);
 }else {
if ((mostCurrent._cotasc.GetString("SIT")).equals("E")) { 
mostCurrent._main._pergt = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
 }
};
 };
 };
// main._ct follows the group of the current row.
mostCurrent._main._ct = mostCurrent._cotasc.GetInt("COTACOD");
 }
};
return "";
 };
return "";
}

/**
 * On success the first result is toasted and appended to the text field.
 */
public static String  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_data.Get((int) (0))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._texto.setText(BA.ObjectToCharSequence(mostCurrent._texto.getText()+BA.ObjectToString(_data.Get((int) (0)))));
 };
return "";
}

/**
 * After the video view finishes, all views are removed and _vvideo is cleared.
 */
public static String  _vv_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("");
mostCurrent._vview.RequestFocus();
mostCurrent._activity.RemoveAllViews();
_vvideo = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Locals and loop bounds are fields so they keep their values across each pause and resume of
 * Activity_Create.
 * Setup of the interview screen as a resumable routine, which lets it pause while the location
 * permission is requested and carry on afterwards.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
int limit108;
int limit109;
int limit121;
int limit46;
int limit50;
int step108;
int step109;
int step121;
int step46;
int step50;
int _i4 = 0;
String _permission = "";
boolean _result = false;
ixtenix.android.entrevistar parent;
boolean _firsttime;

public ResumableSub_Activity_Create(entrevistar parent, boolean firstTime) {
this.parent = parent;
this._firsttime = firstTime;
}
/**
 * Each call runs states until one returns: a case does its work, sets the next state and breaks
 * back to the loop. Loops are states as well, such as 109 for the test and 110 for the step of the
 * _wresp clearing loop. State -1 ends the routine; case 81 returns at WaitFor, and the runtime
 * calls resume again with the event arguments in result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// The audio objects are set up only on the first creation in the process.
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._streamer.Initialize(processBA,"streamer",parent._msamplerate,parent._mmono,parent._mbitrate,android.media.AudioManager.STREAM_MUSIC);
parent.mostCurrent._buffers.Initialize();
 if (true) break;

case 4:
this.state = 5;
// Locks the screen to portrait before the layout loads.
_phone1.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
parent._first = _firsttime;
// Rp names the HTTP events _rp_responsesuccess and _rp_responseerror.
parent.mostCurrent._rp.Initialize("Rp");
// Spaces until the SEXO answer supplies real words for $S1 to $S3.
parent.mostCurrent._sxf1 = " ";
parent.mostCurrent._sxf2 = " ";
parent.mostCurrent._sxf3 = " ";
parent._idade_r1 = (int) (0);
parent._idade_r2 = (int) (0);
parent._idade_r3 = (int) (0);
parent._idade_r4 = (int) (0);
parent._idade_r5 = (int) (0);
parent._idade_r6 = (int) (0);
parent._grau_r1 = (int) (0);
parent._grau_r2 = (int) (0);
parent._grau_r3 = (int) (0);
parent._grau_r4 = (int) (0);
parent._grau_r5 = (int) (0);
parent._grau_cs = (int) (0);
parent._clas_r = (int) (0);
parent._clas_a1 = (int) (0);
parent._clas_a2 = (int) (0);
parent._clas_b1 = (int) (0);
parent._clas_b2 = (int) (0);
parent._clas_c1 = (int) (0);
parent._clas_c2 = (int) (0);
parent._clas_d = (int) (0);
parent._clas_e = (int) (0);
parent._sexo_m = (int) (0);
parent._sexo_f = (int) (0);
parent._chefe = anywheresoftware.b4a.keywords.Common.False;
parent._tvcr = (int) (0);
parent._dvdr = (int) (0);
parent._radi = (int) (0);
parent._banh = (int) (0);
parent._auto = (int) (0);
parent._empg = (int) (0);
parent._mqlv = (int) (0);
parent._geld = (int) (0);
parent._dupx = (int) (0);
parent._frez = (int) (0);
_i4 = (int) (0);
// _wresp and _nvoz are cleared from 0 to main._ctrpg, so main._ctrpg must stay below main._ctrpgx,
// the size _globals gave them.
parent._qtdp = (int) (parent.mostCurrent._main._ctrpg);
if (true) break;

case 5:
//for
this.state = 8;
this.step46 = 1;
this.limit46 = parent._qtdp;
// _x is a static field, so any value another routine kept in it is lost here and again in case 45.
parent._x = (int) (0) ;
this.state = 109;
if (true) break;

case 7:
this.state = 110;
parent.mostCurrent._wresp[parent._x] = "";
parent.mostCurrent._nvoz[parent._x] = "";
 if (true) break;

case 8:
//for
this.state = 11;
this.step50 = 1;
// _class_c slots 1 to 10 start at 0.
this.limit50 = (int) (10);
_i4 = (int) (1) ;
this.state = 111;
if (true) break;

case 10:
this.state = 112;
parent._class_c[_i4] = (int) (0);
 if (true) break;

case 11:
//if
this.state = 14;
// main._online of 1 turns WiFi on.
if (parent.mostCurrent._main._online==1) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._main._togl.TurnWiFiOn();
 if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._main._ret = anywheresoftware.b4a.keywords.Common.False;
// Loading EntrevistasTela binds the buttons and label used below.
parent.mostCurrent._activity.LoadLayout("EntrevistasTela",mostCurrent.activityBA);
parent.mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnstartrecording.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
parent.mostCurrent._btnstoprecording.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
parent.mostCurrent._radiobut.Initialize(mostCurrent.activityBA,"RadioBut");
parent.mostCurrent._abortar.setText(BA.ObjectToCharSequence("Abortar"));
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA));
if (true) break;

case 15:
//if
this.state = 18;
if (parent.mostCurrent._main._escala==1) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 if (true) break;

case 18:
//if
this.state = 21;
if (parent.mostCurrent._main._escala==2) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA));
 if (true) break;

case 21:
//if
this.state = 24;
if (parent.mostCurrent._main._escala==6) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
parent.mostCurrent._abortar.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._abortar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._recuar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._avancar.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
parent.mostCurrent._tecla.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
parent.mostCurrent._lblpergunta.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._lblpergunta.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
if (true) break;

case 25:
//if
this.state = 28;
if (parent.mostCurrent._main._escala==1) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.2),mostCurrent.activityBA));
 if (true) break;

case 28:
//if
this.state = 31;
if (parent.mostCurrent._main._escala==2) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 if (true) break;

case 31:
//if
this.state = 34;
if (parent.mostCurrent._main._escala==6) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
parent.mostCurrent._lblpergunta.setTextSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 if (true) break;

case 34:
//if
this.state = 37;
if (parent.mostCurrent._main._escala!=0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._lblpergunta.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.5),mostCurrent.activityBA)/(double)parent.mostCurrent._main._pscale-parent.mostCurrent._main._pscale*2.0));
 if (true) break;

case 37:
this.state = 38;
parent.mostCurrent._lblpergunta.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
if (true) break;

case 38:
//if
this.state = 41;
if (parent._sql1.IsInitialized()) { 
this.state = 41;
}
else {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/Pesquisa.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 41:
this.state = 42;
parent._now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent._date1 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._now))+anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
parent.mostCurrent._dtnm = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._now);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmm");
parent.mostCurrent._hrnm = anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now);
parent._hrin = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
parent.mostCurrent._datahoje = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._now);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
parent.mostCurrent._horaagora = anywheresoftware.b4a.keywords.Common.DateTime.Time(parent._now);
if (true) break;

case 42:
//for
this.state = 49;
this.step108 = 1;
this.limit108 = (int) (parent.mostCurrent._main._ctrpg);
_i4 = (int) (1) ;
this.state = 113;
if (true) break;
case 44:
this.state = 45;
if (true) break;

case 45:
//for
this.state = 48;
this.step109 = 1;
this.limit109 = (int) (255);
parent._x = (int) (1) ;
this.state = 115;
if (true) break;

case 47:
this.state = 116;
parent.mostCurrent._wrw[_i4][parent._x] = "";
 if (true) break;

case 48:
this.state = 114;
 if (true) break;

case 49:
this.state = 50;
parent.mostCurrent._param.setObject(parent._sql1.ExecQuery("SELECT PARAPNUM, CSOC FROM Parametros"));
parent.mostCurrent._param.setPosition((int) (0));
parent.mostCurrent._cotasc.setObject(parent._sql1.ExecQuery("SELECT PESCOD, COTACOD, PERCOD, SEQ, OPER, RESPOSTA, VALORMIN, VALORMAX, SIT FROM CotasC"));
_ler_perguntas();
parent.mostCurrent._perguntas.setPosition((int) (0));
parent.mostCurrent._pgttela = parent.mostCurrent._perguntas.GetString("PERTEXTO");
parent.mostCurrent._main._sqlx = "";
parent._lenpg = (int) (s._len(mostCurrent.activityBA,parent.mostCurrent._pgttela));
if (true) break;

case 50:
//for
this.state = 65;
this.step121 = 1;
this.limit121 = parent._lenpg;
parent._lenpx = (int) (1) ;
this.state = 117;
if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
//if
// "|" becomes a single quote and "^" a double quote; other characters are copied as they are
this.state = 64;
if ((s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1))).equals("|") || (s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1))).equals("^")) { 
this.state = 55;
}else {
this.state = 63;
}if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
//if
this.state = 61;
if ((s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1))).equals("|")) { 
this.state = 58;
}else {
this.state = 60;
}if (true) break;

case 58:
this.state = 61;
parent.mostCurrent._main._sqlx = parent.mostCurrent._main._sqlx+"'";
 if (true) break;

case 60:
this.state = 61;
parent.mostCurrent._main._sqlx = parent.mostCurrent._main._sqlx+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));
 if (true) break;

case 61:
this.state = 64;
 if (true) break;

case 63:
this.state = 64;
parent.mostCurrent._main._sqlx = parent.mostCurrent._main._sqlx+s._mid(mostCurrent.activityBA,parent.mostCurrent._pgttela,parent._lenpx,(int) (1));
 if (true) break;

case 64:
this.state = 118;
if (true) break;

case 65:
this.state = 66;
parent.mostCurrent._pgttela = parent.mostCurrent._main._sqlx;
parent.mostCurrent._main._nump = (int) (parent.mostCurrent._perguntas.GetInt("PERCOD"));
parent.mostCurrent._main._i = parent.mostCurrent._main._nump;
parent._pgt = parent.mostCurrent._main._nump;
parent.mostCurrent._lbllat = parent.mostCurrent._main._lbllat;
parent.mostCurrent._lbllon = parent.mostCurrent._main._lbllon;
if (true) break;

case 66:
//if
this.state = 75;
if (parent.mostCurrent._main._editar) { 
this.state = 68;
}else {
this.state = 70;
}if (true) break;

case 68:
this.state = 75;
_ler_respostas();
 if (true) break;

case 70:
this.state = 71;
if (true) break;

case 71:
//if
this.state = 74;
if (parent.mostCurrent._main._grvtudo) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 74;
_gravartudo();
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
//if
this.state = 78;
if (parent.mostCurrent._main._nratual!=0) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_ler_atual();
 if (true) break;

case 78:
this.state = 79;
parent.mostCurrent._lblpergunta.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._lblpergunta.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._nump,(int) (3),(int) (0))+"-"+parent.mostCurrent._pgttela));
_pertipo = (int) (parent.mostCurrent._perguntas.GetInt("PERTIPO"));
_decimal = (int) (parent.mostCurrent._perguntas.GetInt("DECIMAL"));
parent.mostCurrent._main._rotacionar = (int) (parent.mostCurrent._perguntas.GetInt("OBRIG"));
_ordenada = (int) (parent.mostCurrent._perguntas.GetInt("ORDENAR"));
_sorte = (int) (0);
if (true) break;

case 79:
//if
this.state = 86;
if (parent.mostCurrent._main._gpst==1) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
_gps1.Initialize("GPS");
_rpgps.CheckAndRequest(processBA,RuntimePermissions.PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 119;
return;
case 119:
this.state = 82;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

case 82:
//if
this.state = 85;
if (_result) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
_gps1.Start(processBA,(long) (0),(float) (5));
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
_tseta = (int) (2);
_vvideo = anywheresoftware.b4a.keywords.Common.False;
_imview = anywheresoftware.b4a.keywords.Common.False;
_glview = anywheresoftware.b4a.keywords.Common.False;
parent._pgvolta = parent.mostCurrent._perguntas.getPosition();
 if (true) break;

case 87:
//if
this.state = 90;
// The media redirects apply only when not editing and only if the file for this question exists;
// question 12 looks for IxteNix/video012.mp4.
if (parent.mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._perguntas.GetInt("CSOC")==35 && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".mp4")) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
parent.mostCurrent._nmvideo = "IxteNix/video"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".mp4";
parent._vvideo = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._main._prxpg = (int) (parent.mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._video.getObject()));
 if (true) break;

case 90:
//if
this.state = 93;
if (parent.mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._perguntas.GetInt("CSOC")==36 && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".jpg")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
parent.mostCurrent._nmvideo = "IxteNix/foto"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+".jpg";
parent._imview = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._main._prxpg = (int) (parent.mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._video.getObject()));
 if (true) break;

case 93:
//if
this.state = 96;
if (parent.mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && parent.mostCurrent._perguntas.GetInt("CSOC")==37 && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0))+"/foto01.jpg")) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
parent.mostCurrent._nmvideo = "IxteNix/fotos"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent.mostCurrent._main._i,(int) (3),(int) (0));
parent._glview = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._main._prxpg = (int) (parent.mostCurrent._perguntas.getPosition()+1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._galeria.getObject()));
 if (true) break;

case 96:
this.state = 97;
_semail = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._body = "";
 if (true) break;

case 97:
//if
this.state = 100;
if (parent.mostCurrent._main._autoaplicar) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
parent.mostCurrent._abortar.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._abortar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 100:
this.state = 101;
parent._mostrar = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._imek.Initialize("IMEk");
// The list view exists before the first question is built: an autocomplete question (CSOC 44, 62)
// clears it as its text is set, then puts its own on screen.
parent.mostCurrent._lv.Initialize(mostCurrent.activityBA,"lv");
_identifica_pergunta();
 if (true) break;

case 101:
//if
this.state = 108;
if (parent._pertipo==4 || parent._pertipo==6 || parent._pertipo==7 || parent._pertipo==8 || parent._pertipo==12) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
if (true) break;

case 104:
//if
this.state = 107;
if (parent.mostCurrent._perguntas.GetInt("CSOC")!=99 && parent.mostCurrent._perguntas.GetInt("CSOC")!=77 && parent.mostCurrent._perguntas.GetInt("CSOC")!=96) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;
parent.mostCurrent._texto.setHint("Toque aqui para iniciar!");
parent.mostCurrent._texto.RequestFocus();
parent.mostCurrent._imek.ShowKeyboard(parent.mostCurrent._texto.getObject());
 if (true) break;

case 107:
this.state = 108;
 if (true) break;

case 108:
this.state = -1;
if (true) break;
case 109:
//for
this.state = 8;
if (this.step46 > 0 && parent._x <= this.limit46 || this.step46 < 0 && parent._x >= this.limit46) this.state = 7;
if (true) break;
case 110:
this.state = 109;
parent._x = parent._x + this.step46 ;
if (true) break;
case 111:
//for
this.state = 11;
if (this.step50 > 0 && _i4 <= this.limit50 || this.step50 < 0 && _i4 >= this.limit50) this.state = 10;
if (true) break;
case 112:
this.state = 111;
_i4 = _i4 + this.step50 ;
if (true) break;
case 113:
//for
this.state = 49;
if (this.step108 > 0 && _i4 <= this.limit108 || this.step108 < 0 && _i4 >= this.limit108) this.state = 44;
if (true) break;
case 114:
this.state = 113;
_i4 = _i4 + this.step108 ;
if (true) break;
case 115:
//for
this.state = 48;
if (this.step109 > 0 && parent._x <= this.limit109 || this.step109 < 0 && parent._x >= this.limit109) this.state = 47;
if (true) break;
case 116:
this.state = 115;
parent._x = parent._x + this.step109 ;
if (true) break;
case 117:
//for
this.state = 65;
if (this.step121 > 0 && parent._lenpx <= this.limit121 || this.step121 < 0 && parent._lenpx >= this.limit121) this.state = 52;
if (true) break;
case 118:
this.state = 117;
parent._lenpx = parent._lenpx + this.step121 ;
if (true) break;
            }
        }
    }
}
}
