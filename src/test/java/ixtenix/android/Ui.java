/*
 * Test helpers that drive the app from the JUnit thread while, in INSTRUMENTATION_TEST mode, the
 * main looper runs on its own thread. Views are touched in one of two ways. onMain blocks until a
 * callable has run on the main thread, with a timeout. tap, enter and answer post their click and
 * then call settle. Dialogs are found through Msgbox.currentDialog, which the test thread polls.
 * Activities the app asks for are taken from Robolectric's started-intent queue and started
 * explicitly. newProcess clears the modules' static state by reflection, so each launch behaves
 * like a cold start. rows reads the app's SQLite file directly, with no help from the app.
 */
package ixtenix.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Drives the app as a user would. The main looper runs on its own thread (LooperMode
 * INSTRUMENTATION_TEST), so a modal Msgbox can wait there while the test clicks its buttons.
 */
public final class Ui {
    private Ui() {}

    public static Instrumentation instrumentation() {
        return ShadowInstrumentation.getInstrumentation();
    }

    /**
     * Runs on the main thread and returns the result; only for calls that open no dialog. A modal
     * dialog that holds the main thread fails the test after a while instead of hanging it.
     */
    public static <T> T onMain(Callable<T> c) {
        // The result and any exception are carried from the main thread back to the test thread
        // through these references.
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(() -> {
            try { r.set(c.call()); } catch (Exception x) { e.set(x); } finally { done.countDown(); }
        });
        try {
            // Waits at most 20 seconds, so a blocked main thread fails the test instead of hanging
            // it.
            assertTrue("the main thread is held (by a modal dialog?)", done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException x) {
            throw new RuntimeException(x);
        }
        // Every exception, checked or not, is rethrown wrapped in a RuntimeException on the test
        // thread.
        if (e.get() != null) throw new RuntimeException(e.get());
        return r.get();
    }

    /** Lets the main looper run what is queued, delayed messages of a few ms included. */
    public static void settle() {
        // Three rounds of 30 ms sleep plus a main-thread round trip. Each round trip returns only
        // after everything queued before it has run, and the sleeps let short delayed messages
        // come due; the whole call takes about 90 ms or more.
        for (int i = 0; i < 3; i++) {
            sleep(30);
            onMain(() -> null);
        }
    }

    public static void waitFor(String what, BooleanSupplier cond) {
        // Polls every 20 ms for up to 10 seconds. The condition runs on the test thread, so a
        // condition that reads views must go through onMain, as TlmkTest.text does.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** The external storage folder the app keeps its files in. */
    public static File ixtenix() {
        File d = new File(Environment.getExternalStorageDirectory(), "IxteNix");
        // The result of mkdirs is ignored; a folder that already exists is fine.
        d.mkdirs();
        return d;
    }

    public static SQLiteDatabase db() {
        // CREATE_IF_NECESSARY lets this open the file even before the app has made it. The caller
        // owns the handle and must close it, as TlmkTest.start and rows do.
        return SQLiteDatabase.openDatabase(new File(ixtenix(), "Pesquisa.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    /** Starts an activity the way Android does from an intent, and waits for its first layout. */
    public static <A extends Activity> A start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        A a = (A) instrumentation().startActivitySync(intent);
        // Lets the work the activity posted while starting run before the caller touches it.
        settle();
        return a;
    }

    public static <A extends Activity> A start(Class<A> cls) {
        return start(new Intent(instrumentation().getTargetContext(), cls));
    }

    /**
     * Each name must be a class in ixtenix.android; one that is missing makes Class.forName throw
     * in newProcess. A module left off this list keeps its static state from one test to the next.
     */
    static final String[] MODULES = {"main", "entrevistasmod", "entrevistar", "nvparametros", "nvcotas",
        "synctodos", "tlmkview", "senhas", "nvcotasdg", "entrevistadores", "baixarqst", "copiarqst", "video",
        "galeria", "photografe", "webview", "phpsync", "downloadservice", "audiorecord"};

    /**
     * A new process: each test gets a new Application from Robolectric, so the modules' process
     * state (first-run flags, process BA, process globals) starts over as it does when Android
     * starts the app.
     */
    public static void newProcess() {
        for (String m : MODULES) {
            try {
                Class<?> c = Class.forName("ixtenix.android." + m);
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    // Only static fields hold process state; instance fields belong to an activity
                    // object.
                    if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    // Fields are matched by name only. A module without one of these names is not
                    // affected, and static fields with other names keep their values.
                    switch (f.getName()) {
                        case "isFirst": f.set(null, true); break;
                        case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
                        case "mostCurrent": case "previousOne": case "processBA": f.set(null, null); break;
                        default:
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // Cleared so that dialog() cannot return a dialog left over from an earlier test.
        anywheresoftware.b4a.Msgbox.currentDialog = null;
    }

    /** The launcher activity, resolved through the manifest, in a new process. */
    public static main launch() {
        newProcess();
        android.content.Context c = instrumentation().getTargetContext();
        // Resolved through the package manager, so the test starts the same launcher activity that
        // the manifest declares.
        return start(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
    }

    /** The next intent the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns from the queue, so a second call gives the next
        // intent, or null.
        return Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last; fails if it asked for none. */
    public static <A extends Activity> A followStarted() {
        Intent i = nextStarted();
        assertTrue("the app started no activity", i != null);
        return start(i);
    }

    /** Clicks a view as a user would; a dialog it opens stays open for the test to answer. */
    public static void tap(View v) {
        // Posted rather than run through onMain, which is kept to calls that open no dialog.
        new Handler(Looper.getMainLooper()).post(v::performClick);
        settle();
    }

    /** Waits for the modal dialog the app shows and returns its message. */
    public static AlertDialog dialog() {
        // Read from the test thread while the main thread shows the dialog.
        waitFor("a dialog", () -> anywheresoftware.b4a.Msgbox.currentDialog != null);
        return anywheresoftware.b4a.Msgbox.currentDialog;
    }

    public static String dialogText() {
        AlertDialog d = dialog();
        return onMain(() -> {
            TextView t = d.findViewById(android.R.id.message);
            // A dialog without a standard message view gives "".
            return (t == null ? "" : t.getText().toString());
        });
    }

    /** Clicks a button of the open dialog: AlertDialog.BUTTON_POSITIVE, NEGATIVE or NEUTRAL. */
    public static void answer(int which) {
        AlertDialog d = dialog();
        // The button is looked up on the main thread, inside the posted runnable.
        new Handler(Looper.getMainLooper()).post(() -> d.getButton(which).performClick());
        // The wait ends as soon as currentDialog is no longer this dialog, whether it is now null
        // or another dialog the click opened.
        waitFor("the dialog to close", () -> anywheresoftware.b4a.Msgbox.currentDialog != d);
        settle();
    }

    /** The screen on top closed: Android pauses and resumes the one below, which raises its resume. */
    public static void back(Activity under) {
        onMain(() -> {
            // Pause must come before resume, so that the activity receives its resume event as it
            // does when a screen above it closes.
            instrumentation().callActivityOnPause(under);
            instrumentation().callActivityOnResume(under);
            return null;
        });
        settle();
    }

    /** The rows a query gives on the app's database, each its columns joined by "|". */
    public static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // The database and the cursor are both closed on every call. A NULL column gives a null
        // string, which StringBuilder writes as "null".
        try (SQLiteDatabase db = db(); android.database.Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(b.toString());
            }
        }
        return out;
    }

    /** The file names attached to a mail the app sent. */
    public static List<String> attachments(jakarta.mail.internet.MimeMessage m) throws Exception {
        List<String> out = new ArrayList<>();
        // Assumes a multipart message; any other content makes this cast throw.
        jakarta.mail.Multipart mp = (jakarta.mail.Multipart) m.getContent();
        for (int i = 0; i < mp.getCount(); i++)
            if (jakarta.mail.Part.ATTACHMENT.equalsIgnoreCase(mp.getBodyPart(i).getDisposition()))
                out.add(mp.getBodyPart(i).getFileName());
        return out;
    }

    /** The texts of the shown views, in layout order. */
    public static List<String> texts(Activity a) {
        return onMain(() -> {
            List<String> out = new ArrayList<>();
            collect(a.getWindow().getDecorView(), out);
            return out;
        });
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is dropped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        // Depth-first, each parent before its children, which gives the order of the layout.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }
}
