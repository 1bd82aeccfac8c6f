/*
 * Tests syncing interviews from the app to a local QuestionnaireServer, both through the synctodos
 * screen and through the phpsync service. home starts the server with a copy of the answer tables
 * that already holds the older interview, fills the survey and points Parametros.SERVER at the
 * server. Tests then start a sync and poll the server's SQLite file directly over JDBC until the
 * expected rows appear. The static main._tkid, _sqlrc and _sqlrp carry the online mode and the
 * prepared scripts into the app, so stopServer resets _tkid after every test.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import ixtenix.server.QuestionnaireServer;

/** Sync with the questionnaire server: synctodos and the service phpsync. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class SyncTest {
    /**
     * OLD is also put on the server by startServer, while NEW exists only in the local database.
     */
    static final String OLD = "20261201100000000071", NEW = "20261215110000000072";

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    QuestionnaireServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // _tkid is static and is changed both by tests and by a sync (a sync leaves it at 1), so
        // it is reset for the next test.
        main._tkid = 0;
    }

    /** The server stand-in with the survey's answer tables, already holding the older interview. */
    void startServer() throws Exception {
        server = QuestionnaireServer.start(tmp.newFolder("server"), 0);
        // Both tables key on PESCOD and ENTCOD (plus PERCOD for answers), so a row posted twice
        // cannot be duplicated.
        serverRun("CREATE TABLE Respostas (PESCOD INTEGER, ENTCOD TEXT, PESQNR INTEGER, CODPALM REAL, ENTDATA TEXT, ENTHORAINI TEXT, ENTHORAFIM TEXT, EXPORTADO INTEGER, COTACOD INTEGER, SEXOM INTEGER, SEXOF INTEGER, IDADEF1 INTEGER, IDADEF2 INTEGER, IDADEF3 INTEGER, IDADEF4 INTEGER, IDADEF5 INTEGER, CLASSE INTEGER, CLASA1 INTEGER, CLASA2 INTEGER, CLASB1 INTEGER, CLASB2 INTEGER, CLASC1 INTEGER, CLASC2 INTEGER, CLASD INTEGER, CLASE INTEGER, GRAU1 INTEGER, GRAU2 INTEGER, GRAU3 INTEGER, GRAU4 INTEGER, GRAU5 INTEGER, GPS TEXT, PRIMARY KEY (PESCOD, ENTCOD))",
                "CREATE TABLE RespostasC (PESCOD INTEGER, ENTCOD TEXT, PERCOD INTEGER, TEXTO TEXT, VALOR REAL, DATA TEXT, PRIMARY KEY (PESCOD, ENTCOD, PERCOD))",
                "INSERT INTO Respostas (PESCOD, ENTCOD, EXPORTADO) VALUES (1, '" + OLD + "', 0)");
    }

    void serverRun(String... sql) throws Exception {
        // The server's database file is opened directly with the SQLite JDBC driver, outside the
        // HTTP interface.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + server.database().getPath());
             Statement st = c.createStatement()) {
            for (String s : sql) st.execute(s);
        }
    }

    String serverQuery(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + server.database().getPath());
             Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            List<String> rows = new ArrayList<>();
            while (rs.next()) {
                StringBuilder b = new StringBuilder();
                // Columns are joined with a bar and rows with a comma; for example two rows of
                // three columns read A|0|0,B|0|10:12:30.
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) b.append(i > 1 ? "|" : "").append(rs.getString(i));
                rows.add(b.toString());
            }
            return String.join(",", rows);
        }
    }

    /** The home screen with the test survey, its server at the stand-in and a past sync stamp (lblsync shows). */
    main home() throws Exception {
        startServer();
        main a = Ui.launch();
        Survey.fill();
        SQLiteDatabase db = Ui.db();
        // The trailing slash on SERVER and the past stamp of 2 in PARIMPAUTOVLR are set before the
        // tap on _totalr, which makes the home screen show lblsync.
        db.execSQL("UPDATE Parametros SET SERVER = ?, PARIMPAUTOVLR = 2", new Object[] {"http://127.0.0.1:" + server.port() + "/"});
        db.close();
        Ui.tap(a._totalr.getObject());
        return a;
    }

    static List<Object> items(ListView lv) {
        // The adapter is read on the main thread, and its items are copied out in order.
        return Ui.onMain(() -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(lv.getAdapter().getItem(i));
            return out;
        });
    }

    @Test
    public void j27SyncPostsTheInterviewsTheServerLacksAndStampsTheDay() throws Exception {
        main home = home();
        Ui.tap(home._lblsync.getObject());
        synctodos s = Ui.followStarted();
        // The server's list loads asynchronously, so the test waits until its count reads 1,
        // meaning OLD.
        Ui.waitFor("the server's list", () -> "1".equals(Ui.onMain(() -> s._qtdsrv.getText())));
        assertEquals("2", Ui.onMain(() -> s._qtdlocal.getText()));
        assertEquals(List.of(OLD, NEW), items(s._localdb.getObject()));
        assertEquals(List.of(OLD), items(s._servidordb.getObject()));

        Ui.tap(s._syncbt.getObject());
        // Three answer rows means all of NEW's answers arrived; OLD's answers are not sent,
        // because the server already has OLD.
        waitForServer("SELECT COUNT(*) FROM RespostasC", "3");
        assertEquals("Sincronização Completada! 1 Questionários", ShadowToast.getTextOfLatestToast());
        // OLD is left with EXPORTADO 0 and no end time, while NEW arrives with its end time.
        assertEquals(OLD + "|0|0," + NEW + "|0|10:12:30", serverQuery("SELECT ENTCOD, EXPORTADO, COALESCE(ENTHORAFIM, 0) FROM Respostas ORDER BY ENTCOD"));
        assertEquals(NEW + "|1|2.0," + NEW + "|2|34.0," + NEW + "|3|Maria",
                serverQuery("SELECT ENTCOD, PERCOD, CASE WHEN TEXTO = ' ' THEN VALOR ELSE TEXTO END FROM RespostasC ORDER BY PERCOD"));
        assertTrue(Ui.onMain(s::isFinishing));
        // parseInt drops the day's leading zero, so for a day below 10 the stamp has seven digits.
        String stamp = String.valueOf(Integer.parseInt(new SimpleDateFormat("ddMMyyyy").format(new Date())));
        // Both local interviews are marked exported once the sync completes.
        assertEquals("1,1", String.join(",", Ui.rows("SELECT EXPORTADO FROM Respostas")));
        assertEquals(stamp, String.join(",", Ui.rows("SELECT PARIMPAUTOVLR FROM Parametros")));

        Ui.sleep(300);
        Ui.settle();
        // Waits briefly and settles first, so that a late error box would be caught by the
        // assertion.
        assertNull("no error box", anywheresoftware.b4a.Msgbox.currentDialog);
        Ui.tap(home._totalr.getObject());
        List<String> texts = Ui.texts(home);
        assertTrue(texts.toString(), texts.contains("Sincronizado:") && texts.contains(stamp));
    }

    /** A script in the shape entrevistar prepares for one interview. */
    static String script(String entcod) {
        // The statements are separated by ';;', and the GPS text '1.5 * -2.5' and the name 'Jo|o'
        // must reach the server unchanged, as the online-mode test checks.
        return "INSERT INTO Respostas VALUES (1, '" + entcod + "', 7, 3, '" + Survey.TODAY + "', '09:00:00', '09:10:00', 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '1.5 * -2.5');"
                + ";INSERT INTO RespostasC VALUES (1, '" + entcod + "', 1, 'Masculino', 1, '');"
                + ";INSERT INTO RespostasC VALUES (1, '" + entcod + "', 3, 'Jo|o', 0, '');";
    }

    void waitForServer(String sql, String expected) {
        Ui.waitFor(sql + " = " + expected, () -> {
            try { return serverQuery(sql).equals(expected); } catch (Exception e) { return false; }
        });
    }

    @Test
    public void j27OnlineModePostsThePreparedScriptAloneAndCloses() throws Exception {
        main home = home();
        // _tkid 2 with a prepared _sqlrc makes opening synctodos post that script alone.
        main._tkid = 2;
        main._sqlrc = script("20261215120000000073");
        Ui.tap(home._lblsync.getObject());
        synctodos s = Ui.followStarted();
        assertEquals("Sincronização iniciada... Aguarde!", ShadowToast.getTextOfLatestToast());
        waitForServer("SELECT ENTCOD || '/' || GPS FROM Respostas WHERE PESQNR = 7", "20261215120000000073/1.5 * -2.5");
        assertEquals("1|Masculino,3|Jo|o", serverQuery("SELECT PERCOD, TEXTO FROM RespostasC ORDER BY PERCOD"));
        Ui.waitFor("synctodos to close", () -> Ui.onMain(s::isFinishing));
        // The list screen is never built, so _syncbt has no view.
        assertNull("no list screen", s._syncbt.getObjectOrNull());
        // The online post does not mark the local interviews as exported.
        assertEquals("0,0", String.join(",", Ui.rows("SELECT EXPORTADO FROM Respostas")));
    }

    @Test
    public void aSecondSyncInTheSameRunSendsEveryInterviewAsAnUpdate() throws Exception {
        main home = home();
        Ui.tap(home._lblsync.getObject());
        synctodos first = Ui.followStarted();
        Ui.waitFor("the server's list", () -> "1".equals(Ui.onMain(() -> first._qtdsrv.getText())));
        Ui.tap(first._syncbt.getObject());
        waitForServer("SELECT COUNT(*) FROM RespostasC", "3");
        // After one sync _tkid is 1, which the next sync reads.
        assertEquals(1, main._tkid);

        Ui.tap(home._totalr.getObject());
        Ui.tap(home._lblsync.getObject());
        synctodos second = Ui.followStarted();
        // The server now has both interviews, so its count is 2.
        Ui.waitFor("the server's list", () -> "2".equals(Ui.onMain(() -> second._qtdsrv.getText())));
        Ui.tap(second._syncbt.getObject());
        assertEquals("Sincronização Completada! 2 Questionários", ShadowToast.getTextOfLatestToast());
        // The older interview, known to the server only by its code, now carries its quota and sex.
        waitForServer("SELECT ENTCOD, EXPORTADO, COTACOD, SEXOM FROM Respostas ORDER BY ENTCOD",
                OLD + "|1|1|1," + NEW + "|1|2|0");
        // The second pass still leaves three answer rows, since the keys stop duplicates.
        assertEquals("3", serverQuery("SELECT COUNT(*) FROM RespostasC"));
    }

    @Test
    public void aSyncOfMoreThanTwentyFiveInterviewsSendsThemAll() throws Exception {
        main home = home();
        try (SQLiteDatabase db = Ui.db()) {
            // Codes end in 10 to 34, giving 25 more interviews; with OLD and NEW the server must
            // end with 27 rows.
            for (int i = 10; i < 35; i++) Survey.interview(db, "202612151200000000" + i, Survey.TODAY, 1, 1, 0);
        }
        Ui.tap(home._lblsync.getObject());
        synctodos s = Ui.followStarted();
        Ui.waitFor("the server's list", () -> "1".equals(Ui.onMain(() -> s._qtdsrv.getText())));
        Ui.tap(s._syncbt.getObject());
        waitForServer("SELECT COUNT(*) FROM Respostas", "27");
    }

    @Test
    public void anEmptyDatabaseHasNothingToSync() throws Exception {
        startServer();
        main a = Ui.launch();
        Survey.fill();
        SQLiteDatabase db = Ui.db();
        db.execSQL("DELETE FROM Respostas");
        db.execSQL("UPDATE Parametros SET SERVER = ?, PARIMPAUTOVLR = 2", new Object[] {"http://127.0.0.1:" + server.port() + "/"});
        db.close();
        Ui.tap(a._totalr.getObject());
        Ui.tap(a._lblsync.getObject());
        synctodos s = Ui.followStarted();
        assertEquals("Banco de Dados Vazio!", ShadowToast.getTextOfLatestToast());
        // With nothing to sync the sync button is disabled, yet the server list still loads.
        assertFalse(Ui.onMain(() -> s._syncbt.getEnabled()));
        Ui.waitFor("the server's list", () -> "1".equals(Ui.onMain(() -> s._qtdsrv.getText())));
    }

    /** Starts phpsync the way Android does for the intent the app (or a broadcast) asked for. */
    static void runService(android.content.Intent intent) {
        // Flags 0 and start id 1, as for a first start.
        Ui.onMain(() -> Robolectric.buildService(phpsync.class, intent).create().startCommand(0, 1));
    }

    @Test
    public void j28AnOnlineSaveTheServerMissedIsPostedWhenTheNetworkComesBack() throws Exception {
        int port;
        // The socket is closed at once, so the port is free but nothing listens on it and the
        // online save is refused.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) { port = free.getLocalPort(); }
        EntrevistarTest.survey(EntrevistarTest.BASE, "UPDATE Parametros SET ONLINE = 1, SERVER = 'http://127.0.0.1:" + port + "/'");
        EntrevistarTest.finish(EntrevistarTest.interview(), "34");
        Ui.sleep(300);
        Ui.settle();
        assertNull("no error box for a refused connection", anywheresoftware.b4a.Msgbox.currentDialog);
        // The server starts on that same port, so the SERVER address saved earlier now works.
        server = QuestionnaireServer.start(tmp.newFolder("server"), port);
        // The server gets the same CREATE statements as the app's own two tables, read from
        // sqlite_master.
        serverRun(Ui.rows("SELECT sql FROM sqlite_master WHERE name IN ('Respostas', 'RespostasC')").toArray(new String[0]));
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The broadcast is sent on the main thread; the service started in answer to it is then
        // run by hand.
        Ui.onMain(() -> { c.sendBroadcast(new android.content.Intent("android.net.conn.CONNECTIVITY_CHANGE")); return null; });
        Ui.settle();
        runService(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        waitForServer("SELECT COUNT(*) FROM RespostasC", "6");
        assertEquals("1", serverQuery("SELECT COUNT(*) FROM Respostas WHERE PESQNR = 7 AND SEXOF = 1"));
    }

    @Test
    public void phpsyncStartedByItsReceiverPostsTheAnswerScriptOutsideOnlineMode() throws Exception {
        home();
        // _tkid 0 means the app is not in online mode when phpsync runs.
        main._tkid = 0;
        main._sqlrc = script("20261215130000000075");
        main._sqlrp = "INSERT INTO RespostasC VALUES (1, '20261215130000000076', 2, '', 45, '')";
        android.content.Context c = RuntimeEnvironment.getApplication();
        // An explicit broadcast to phpsync_BR; the assertion below expects phpsync as the service
        // it starts.
        Ui.onMain(() -> { c.sendBroadcast(new android.content.Intent(c, phpsync.phpsync_BR.class)); return null; });
        Ui.settle();
        android.content.Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(phpsync.class.getName(), started.getComponent().getClassName());
        runService(started);
        waitForServer("SELECT ENTCOD, VALOR FROM RespostasC", "20261215130000000076|45.0");
        // Respostas still holds only OLD, so the prepared _sqlrc interview was not posted by this
        // run; only the _sqlrp answer row was.
        assertEquals(OLD, serverQuery("SELECT ENTCOD FROM Respostas"));
    }
}
