/*
 * End-to-end Robolectric tests of the tlmkview telephone-interviewing screen against a real
 * QuestionnaireServer that runs on a per-test temporary folder. Each test seeds the server's
 * SQLite file over JDBC with a Tlmk call list and an Abre opening script, then launches the app
 * through Ui. It points Parametros at the server's port with PARMINCDISS set to 1 and opens the
 * screen from the home screen. The test then acts through taps, spinner picks and typed text.
 * Results are checked in two places: the app's local Pesquisa.db, read at once with localRow, and
 * the server's database, read with serverRow. Server rows are polled with Ui.waitFor because they
 * do not change in step with the taps.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import ixtenix.server.QuestionnaireServer;

/** Telephone interviewing: tlmkview with the questionnaire server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class TlmkTest {
    /**
     * ENTCOD of contact 3, the contact already marked interviewed; j32 expects this exact value in
     * main._entcod_g when that interview is reopened for editing.
     */
    static final String DONE = "20261215110000000072";
    /**
     * Stored in Abre under PESCOD 1, the same PESCOD every Tlmk row carries; the tests expect it
     * to appear in _abertura.
     */
    static final String OPENING = "Bom dia! Sou da Pesquisa Eleitoral 2026.";

    /**
     * A new folder per test, so every server starts from a fresh database file.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    QuestionnaireServer server;

    @After
    public void stopServer() {
        // Null when a test failed before startServer ran.
        if (server != null) server.stop();
    }

    /** Android's telecom service, noting each hang-up. */
    @Implements(TelecomManager.class)
    public static class HangUps extends ShadowTelecomManager {
        /**
         * Static so the test can read it without getting hold of the shadow instance; j31 resets
         * it just before the tap it counts.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            // Each endCall the app makes adds one, and true tells the app that a call was ended.
            ended++;
            return true;
        }
    }

    /** The server's call list (three contacts of researcher 7, one of researcher 8) and opening script. */
    void startServer() throws Exception {
        // The port actually used is read back through server.port() in start(), so nothing here
        // depends on a fixed port.
        server = QuestionnaireServer.start(tmp.newFolder("server"), 0);
        // The rows cover three states: contact 1 has NULL status fields, contact 2 has empty
        // strings and a second phone, and contact 3 is already interviewed (status 1/1/0, OBS and
        // ENTCOD set). Contact 4 belongs to PSQD 8, and the tests expect it never to be
        // downloaded: j29 sees only codes 1 to 3, and typing 4 gives "not found".
        serverRun("CREATE TABLE Tlmk (COD INTEGER PRIMARY KEY, NOME TEXT, FONE1 TEXT, FONE2 TEXT, BAIRRO TEXT, CIDADE TEXT, UF TEXT, PSQD INTEGER, SITUACAO TEXT, SFONE1 TEXT, SFONE2 TEXT, REGIAO INTEGER, ENDERECO TEXT, IDADE INTEGER, SEXO INTEGER, GI INTEGER, OBS TEXT, PESCOD INTEGER, ENTCOD TEXT)",
                "INSERT INTO Tlmk VALUES (1, 'Carlos Pereira', '1133334444', '', 'Centro', 'Campinas', 'SP', 7, NULL, NULL, NULL, 1, 'Rua A, 10', 52, 1, 4, NULL, 1, NULL)",
                "INSERT INTO Tlmk VALUES (2, 'Beatriz Lima', '1144445555', '11988887777', 'Cambuí', 'Campinas', 'SP', 7, '', '', '', 1, 'Rua B, 20', 34, 2, 5, '', 1, '')",
                "INSERT INTO Tlmk VALUES (3, 'Daniel Rocha', '1155556666', '', 'Taquaral', 'Campinas', 'SP', 7, '1', '1', '0', 1, 'Rua C, 30', 41, 1, 6, 'Entrevistado', 1, '" + DONE + "')",
                "INSERT INTO Tlmk VALUES (4, 'Eva Nunes', '1166667777', '', 'Centro', 'Sorocaba', 'SP', 8, NULL, NULL, NULL, 2, 'Rua D, 40', 29, 2, 3, NULL, 1, NULL)",
                "CREATE TABLE Abre (PESCOD INTEGER PRIMARY KEY, ABERTURA TEXT)",
                "INSERT INTO Abre VALUES (1, '" + OPENING + "')");
    }

    /**
     * Each call opens its own JDBC connection to the server's database file and runs the
     * statements in order; the connection is closed before returning.
     */
    void serverRun(String... sql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + server.database().getPath());
             Statement st = c.createStatement()) {
            for (String s : sql) st.execute(s);
        }
    }

    /**
     * Gives NOME|SITUACAO|SFONE1|SFONE2|OBS|ENTCOD; String.join writes a null column as "null", so
     * untouched contact 1 reads "Carlos Pereira|null|null|null|null|null". Any failure comes back
     * as text rather than being thrown, so a waitFor condition built on it is just false and keeps
     * polling until its timeout.
     */
    String serverRow(int cod) {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + server.database().getPath());
             Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT NOME, SITUACAO, SFONE1, SFONE2, OBS, ENTCOD FROM Tlmk WHERE COD = " + cod)) {
            // The result of next() is ignored; when no row exists, getString throws and the catch
            // turns that into the returned text.
            rs.next();
            List<String> v = new ArrayList<>();
            for (int i = 1; i <= 6; i++) v.add(rs.getString(i));
            return String.join("|", v);
        } catch (Exception e) {
            return e.toString();
        }
    }


    /**
     * Reads the app's local table; Ui.rows already joins the columns with "|", so one row looks
     * like "Beatriz Lima Santos|2|4|0|Ligar às 18h|".
     */
    static String localRow(int cod) {
        return String.join(",", Ui.rows("SELECT NOME, SITUACAO, SFONE1, SFONE2, Obs, ENTCOD FROM Tlmk WHERE COD = " + cod));
    }

    /** The home screen with telephone interviewing on (PARMINCDISS 1); Entrevistas opens tlmkview. */
    tlmkview open() throws Exception {
        startServer();
        tlmkview t = start();
        // The list comes from the server first, so the first contact's name is the sign that the
        // download has finished.
        Ui.waitFor("the first contact", () -> "Carlos Pereira".equals(text(t._nome.getObject())));
        return t;
    }

    tlmkview start() throws Exception {
        // Ui.launch resets the modules' process state, so nothing is carried over from an earlier
        // test.
        main a = Ui.launch();
        Survey.fill();
        SQLiteDatabase db = Ui.db();
        // The SERVER value ends in "/" and carries the port the server really got.
        db.execSQL("UPDATE Parametros SET SERVER = ?, PARMINCDISS = 1", new Object[] {"http://127.0.0.1:" + server.port() + "/"});
        // Closed before the taps so the test holds no handle on the file while the app works on
        // it.
        db.close();
        Ui.tap(a._totalr.getObject());
        Ui.tap(a._entrevistas.getObject());
        // Robolectric only records the intent for the list screen, so the test starts it itself
        // and gets the tlmkview instance back.
        return Ui.followStarted();
    }

    static String text(android.widget.TextView v) {
        // Views are read on the main thread, which owns them.
        return Ui.onMain(() -> v.getText().toString());
    }

    /** The user picks an item of a spinner. */
    static void pick(Spinner sp, int position) {
        Ui.onMain(() -> { sp.setSelection(position); return null; });
        // The item-selected callback arrives later as a posted message; settle lets it run before
        // the next step.
        Ui.settle();
    }

    /** The user presses Enter (Done) on the keyboard of a text field. */
    static void enter(android.widget.EditText et) {
        // Posted rather than run through Ui.onMain, which is meant only for calls that open no
        // dialog; settle then lets the action and whatever it queues finish.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> et.onEditorAction(EditorInfo.IME_ACTION_DONE));
        Ui.settle();
    }

    static void type(android.widget.EditText et, String s) {
        // setText alone fires no editor action; enter() is what makes the app act on the typed
        // code.
        Ui.onMain(() -> { et.setText(s); return null; });
    }

    @Test
    public void j29OpeningDownloadsTheCallListAndTheOpeningScript() throws Exception {
        tlmkview t = open();
        Ui.waitFor("the opening script", () -> OPENING.equals(text(t._abertura.getObject())));
        // Rows are joined by ",", columns by "|". Only codes 1 to 3 arrive (contact 4 belongs to
        // another researcher), and contact 1's empty FONE2 shows as two bars in a row.
        assertEquals("1|Carlos Pereira||Rua A, 10|52,2|Beatriz Lima|11988887777|Rua B, 20|34,3|Daniel Rocha||Rua C, 30|41",
                String.join(",", Ui.rows("SELECT COD, NOME, FONE2, ENDERECO, IDADE FROM Tlmk ORDER BY COD")));
        assertEquals("1", text(t._loccod.getObject()));
        assertEquals("1133334444", text(t._fone1.getObject()));
    }

    @Test
    public void j30BrowseSearchAndRecordACallOutcome() throws Exception {
        tlmkview t = open();
        Ui.tap(t._avanca.getObject());
        assertEquals("Beatriz Lima", text(t._nome.getObject()));
        Ui.tap(t._final.getObject());
        assertEquals("Daniel Rocha", text(t._nome.getObject()));
        // Contact 3's spinner starts at position 1, matching the '1' in its SITUACAO.
        assertEquals(1, Ui.onMain(() -> t._entrevista.getObject().getSelectedItemPosition()).intValue());
        Ui.tap(t._volta.getObject());
        assertEquals("Beatriz Lima", text(t._nome.getObject()));

        // The outcome of the call to Beatriz: number busy, call again, a note and her full name.
        pick(t._fone1sit.getObject(), 4);
        // Worked trace: fone1sit position 4 and entrevista position 2 are saved as SFONE1 4 and
        // SITUACAO 2; the untouched SFONE2 is saved as 0, as the expected row shows.
        pick(t._entrevista.getObject(), 2);
        type(t._obsv.getObject(), "Ligar às 18h");
        type(t._nomee.getObject(), "Beatriz Lima Santos");
        // Moving to another contact saves the one on screen; the local row is checked at once, and
        // the server copy is polled afterwards.
        Ui.tap(t._inicio.getObject());
        assertEquals("Carlos Pereira", text(t._nome.getObject()));
        assertEquals("Beatriz Lima Santos|2|4|0|Ligar às 18h|", localRow(2));
        Ui.waitFor("the outcome on the server", () -> serverRow(2).equals("Beatriz Lima Santos|2|4|0|Ligar às 18h|"));

        // A code typed in loccod; the new name stayed with Beatriz.
        type(t._loccod.getObject(), "3");
        enter(t._loccod.getObject());
        assertEquals("Daniel Rocha", text(t._nome.getObject()));
        // The edited name was saved only with contact 2; contact 1 keeps its own name.
        assertEquals("Carlos Pereira", String.join(",", Ui.rows("SELECT NOME FROM Tlmk WHERE COD = 1")));
        // Leaving contact 1 saved it too: its NULL status fields come back as 0|0|0 with an empty
        // OBS. startsWith leaves ENTCOD unchecked.
        Ui.waitFor("Carlos saved on the server", () -> serverRow(1).startsWith("Carlos Pereira|0|0|0||"));
    }

    @Test
    public void aCodeNotInTheListGoesBackToTheFirstContact() throws Exception {
        tlmkview t = open();
        Ui.tap(t._final.getObject());
        // Code 4 is on the server but not in the local list, because it belongs to researcher 8.
        type(t._loccod.getObject(), "4");
        enter(t._loccod.getObject());
        // The screen goes back to the first contact, not to the last contact that was shown.
        assertEquals("Carlos Pereira", text(t._nome.getObject()));
        assertEquals("Não existe este código no Banco de Dados!.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeTypedWhileTheListIsEmptyIsNotFound() throws Exception {
        startServer();
        // Deleted before the app starts, so the download brings an empty list.
        serverRun("DELETE FROM Tlmk");
        tlmkview t = start();
        // With no contact to wait for, the arrival of the opening script marks the end of the
        // download.
        Ui.waitFor("the opening script", () -> OPENING.equals(text(t._abertura.getObject())));
        type(t._loccod.getObject(), "3");
        enter(t._loccod.getObject());
        assertEquals("Não existe este código no Banco de Dados!.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = HangUps.class)
    public void j31CallAContactAndHangUp() throws Exception {
        tlmkview t = open();
        Ui.tap(t._avanca.getObject());
        // The second phone of contact 2, the only contact with one.
        Ui.tap(t._fone2.getObject());
        Intent call = Ui.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:11988887777", call.getDataString());
        // The hang-up button shows only while a call is in progress.
        assertEquals(View.VISIBLE, (int) Ui.onMain(() -> t._desligar.getObject().getVisibility()));
        HangUps.ended = 0;
        Ui.tap(t._desligar.getObject());
        assertEquals(1, HangUps.ended);
        assertEquals(View.GONE, (int) Ui.onMain(() -> t._desligar.getObject().getVisibility()));

        // Carlos has no second number: its outcome is switched off and nothing is dialled.
        Ui.tap(t._inicio.getObject());
        Ui.tap(t._fone2.getObject());
        // nextStarted returns null, so no call intent was issued for the empty FONE2.
        assertNull(Ui.nextStarted());
        assertFalse(Ui.onMain(() -> t._fone2sit.getObject().isEnabled()));
        Ui.tap(t._fone1.getObject());
        assertEquals("tel:1133334444", Ui.nextStarted().getDataString());
    }

    @Test
    public void j32StartTheInterviewShowTheProfileAndTheScriptAndLeave() throws Exception {
        tlmkview t = open();
        Ui.tap(t._nome.getObject());
        AlertDialog d = Ui.dialog();
        // Built from contact 1's SEXO 1, IDADE 52, GI 4, BAIRRO, CIDADE and UF.
        assertEquals("Sexo: Masculino - Idade: 52\nG.I: 4-2º Grau completo\nBairro: Centro\nCidade: Campinas - SP", Ui.dialogText());
        // The dialog is modal, so it has to be answered before the screen goes on.
        Ui.answer(AlertDialog.BUTTON_POSITIVE);

        Ui.waitFor("the opening script", () -> OPENING.equals(text(t._abertura.getObject())));
        Ui.tap(t._abertura.getObject());
        // Tapping the script leaves its text as it was.
        assertEquals(OPENING, text(t._abertura.getObject()));

        // A new interview with Carlos.
        pick(t._entrevista.getObject(), 1);
        assertEquals("Iniciar", text(t._iniciar.getObject()));
        Ui.tap(t._iniciar.getObject());
        assertEquals("ixtenix.android.entrevistar", Ui.nextStarted().getComponent().getClassName());
        // A contact with no ENTCOD starts a new interview, not an edit.
        assertFalse(main._editar);

        // Daniel was interviewed: the interview opens in edit mode.
        Ui.tap(t._final.getObject());
        pick(t._entrevista.getObject(), 2);
        // Contact 3 already sits at position 1, and setting the same position raises no new
        // selection, so the test picks 2 and then 1.
        pick(t._entrevista.getObject(), 1);
        Ui.tap(t._iniciar.getObject());
        assertEquals("ixtenix.android.entrevistar", Ui.nextStarted().getComponent().getClassName());
        assertTrue(main._editar);
        // Edit mode hands the stored ENTCOD on through main.
        assertEquals(DONE, main._entcod_g);

        type(t._obsv.getObject(), "Reentrevista");
        Ui.tap(t._exitb.getObject());
        assertTrue(Ui.onMain(t::isFinishing));
        assertFalse(main._tlmkok);
        // Leaving with exitb saves the typed note locally and then on the server; ENTCOD is kept
        // as it was.
        assertEquals("Daniel Rocha|1|1|1|Reentrevista|" + DONE, localRow(3));
        Ui.waitFor("the note on the server", () -> serverRow(3).equals("Daniel Rocha|1|1|1|Reentrevista|" + DONE));
    }
}
