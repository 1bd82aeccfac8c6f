/*
 * Tests the home screen main under Robolectric: a launch creates the database, Survey.fill seeds a
 * survey, and tapping _totalr refreshes the summary from the database. Helpers run one statement
 * on a short-lived connection and report the short class name of the next started activity. Mail
 * tests start a local GreenMail SMTPS server on a free port and hand its host and port to the app
 * through system properties, cleared in finally blocks so later tests are not affected. Other
 * tests check which screen each button opens and that choosing an interviewer rewrites
 * Pesquisadores.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.LooperMode;

/** The home screen and the interviewer choice it opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's SSL server needs the JDK's provider
public class MainTest {

    /**
     * Seeding alone does not update the screen; the _totalr tap refreshes it so Entrevistas is
     * enabled (j1 shows it disabled before any survey).
     */
    static main home() {
        main a = Ui.launch();
        Survey.fill();
        Ui.tap(a._totalr.getObject());
        return a;
    }

    /**
     * Binds args to the statement and closes the connection straight away so the app's next read
     * sees the change.
     */
    static void sql(String sql, Object... args) {
        SQLiteDatabase db = Ui.db();
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * Assumes every started intent names a component; short names of classes in the app package
     * begin with a dot.
     */
    static String started() {
        Intent i = Ui.nextStarted();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void j1FreshInstallCreatesTheSchemaAndASurveyShowsItsSummary() throws Exception {
        main a = Ui.launch();
        // A bare launch creates Pesquisa.db; with no survey yet Entrevistas is disabled, no sync
        // count is shown and no logo is drawn.
        assertTrue(new File(Ui.ixtenix(), "Pesquisa.db").exists());
        assertFalse(Ui.onMain(() -> a._entrevistas.getEnabled()));
        List<String> fresh = Ui.texts(a);
        assertFalse(fresh.toString(), fresh.contains("Sincronizado:"));
        assertNull(Ui.onMain(() -> a._imageview1.getObject().getDrawable()));

        Survey.fill();
        // Deleting every quota hides both the quota caption and its "de" total on refresh.
        sql("DELETE FROM Cotas");
        Ui.tap(a._totalr.getObject());
        List<String> noQuotas = Ui.texts(a);
        assertFalse(noQuotas.toString(), noQuotas.contains("Cotas:") || noQuotas.contains("de"));

        // Restoring two quotas, changing parameters and copying a logo, then relaunching, shows
        // the title with its calculated class line, question and interview counts, quota progress,
        // sync count, today's count and the logo.
        sql("INSERT INTO Cotas VALUES (1, 1, 'Homens', 1, 10), (1, 2, 'Mulheres', 1, 10)");
        sql("UPDATE Parametros SET CSOC = 1, PARIMPAUTOVLR = 3");
        Files.copy(new File("src/main/assets/1.jpg").toPath(), new File(Ui.ixtenix(), "logo.jpg").toPath());
        main b = Ui.launch();
        List<String> texts = Ui.texts(b);
        assertTrue(texts.toString(), texts.contains("Pesquisa Eleitoral 2026\n\nCLASSE SOCIAL - CALCULADA"));
        assertTrue(texts.toString(), texts.contains("Ana Souza - 7"));
        assertEquals("3", Ui.onMain(() -> b._nrperg.getText()));
        assertEquals("2", Ui.onMain(() -> b._totalr.getText()));
        assertTrue(texts.toString(), texts.containsAll(List.of("Cotas:", "2", "de", "20", "Sincronizado:", "3")));
        assertTrue(texts.toString(), texts.contains("Entrevistas hoje: 001"));
        assertNotNull(Ui.onMain(() -> b._imageview1.getObject().getDrawable()));
        assertTrue(Ui.onMain(() -> b._entrevistas.getEnabled()));

        // One more interview dated Survey.TODAY raises the total to 3 and today's count to 002,
        // padded to three digits.
        Survey.interview(Ui.db(), "20261215120000000073", Survey.TODAY, 1, 1, 0);
        Ui.tap(b._totalr.getObject());
        assertEquals("3", Ui.onMain(() -> b._totalr.getText()));
        assertTrue(Ui.texts(b).contains("Entrevistas hoje: 002"));

        // a survey that has no questions yet
        sql("DELETE FROM Perguntas");
        // With no Perguntas rows the question count reads 0.
        Ui.tap(b._totalr.getObject());
        assertEquals("0", Ui.onMain(() -> b._nrperg.getText()));
    }

    static GreenMail mailServer() {
        // Port 0 lets GreenMail choose a free port, read back with getSmtps().getPort() and passed
        // on with the host as system properties the app reads.
        GreenMail gm = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtps"));
        gm.setUser("sender@mailer.example", "sender@mailer.example", "SMTP_PASSWORD");
        gm.start();
        System.setProperty("ixtenix.smtp.host", "127.0.0.1");
        System.setProperty("ixtenix.smtps.port", String.valueOf(gm.getSmtps().getPort()));
        return gm;
    }

    @Test
    public void j2SendsTheDatabaseAndLogToTheSurveyAddresses() throws Exception {
        GreenMail gm = mailServer();
        try {
            main a = Ui.launch();
            Survey.fill();
            Files.writeString(new File(Ui.ixtenix(), "IxteNix_log.txt").toPath(), "log");
            Ui.back(a);
            assertTrue(Ui.texts(a).contains("Envia Dados"));
            Ui.tap(a._sync.getObject());
            assertEquals("Mensagem enviada", Ui.dialogText());
            Ui.answer(AlertDialog.BUTTON_POSITIVE);
            // The subject ends with Survey.TODAY's pieces reversed, taking characters 6 onward,
            // then 3 to 4, then 0 to 1, each separated by a slash.
            MimeMessage m = gm.getReceivedMessages()[0];
            String t = Survey.TODAY;
            assertEquals("IxteNixW: Pesquisa - 7-Ana Souza " + t.substring(6) + "/" + t.substring(3, 5) + "/" + t.substring(0, 2),
                    m.getSubject());
            assertEquals("[dados@survey.example, backup@mailer.example]", List.of(m.getAllRecipients()).toString());
            assertEquals(List.of("Pesquisa.db", "IxteNix_log.txt"), Ui.attachments(m));
            // Two received messages are expected for the two recipient addresses.
            assertEquals(2, gm.getReceivedMessages().length);
        } finally {
            gm.stop();
            System.clearProperty("ixtenix.smtp.host");
            System.clearProperty("ixtenix.smtps.port");
        }
    }

    @Test
    public void j2ASendThatFailsIsReported() {
        GreenMail gm = mailServer();
        // The server is stopped before the send, so the connection fails and the error dialog
        // appears; only the properties still need clearing.
        gm.stop();
        try {
            main a = Ui.launch();
            Survey.fill();
            Ui.back(a);
            Ui.tap(a._sync.getObject());
            assertEquals("Erro no envio da mensagem!", Ui.dialogText());
            Ui.answer(AlertDialog.BUTTON_POSITIVE);
        } finally {
            System.clearProperty("ixtenix.smtp.host");
            System.clearProperty("ixtenix.smtps.port");
        }
    }

    @Test
    public void j3ButtonsOpenTheirScreens() throws Exception {
        main a = home();
        // Each button starts its own screen; both _pesquisador and _label2 open entrevistadores.
        Ui.tap(a._entrevistas.getObject());
        assertEquals(".entrevistasmod", started());
        Ui.tap(a._parametros.getObject());
        assertEquals(".nvparametros", started());
        Ui.tap(a._pesquisador.getObject());
        assertEquals(".entrevistadores", started());
        Ui.tap(a._label2.getObject());
        assertEquals(".entrevistadores", started());

        // With PARMINCDISS set and Abre.txt present, Entrevistas opens tlmkview instead of the
        // list and the file is deleted.
        sql("UPDATE Parametros SET PARMINCDISS = 1");
        File abre = new File(Ui.ixtenix(), "Abre.txt");
        Files.writeString(abre.toPath(), "Bom dia");
        Ui.tap(a._totalr.getObject());
        Ui.tap(a._entrevistas.getObject());
        assertEquals(".tlmkview", started());
        assertFalse(abre.exists());

        Ui.tap(a._exitapp.getObject());
        assertTrue(a.isFinishing());
    }

    @Test
    public void j3ChosenInterviewerBecomesTheResearcher() {
        main a = home();
        Ui.tap(a._label2.getObject());
        entrevistadores e = Ui.followStarted();
        ListView lv = e._lista.getObject();
        assertEquals(List.of("Escolha o entrevistador:", "7 - Ana Souza", "8 - Bruno Lima", "Voltar", "IxteNix"), Ui.texts(e));
        // Clicking position 1 picks the second interviewer: the list finishes, Pesquisadores keeps
        // only that interviewer's row, and after back the home screen shows name followed by
        // number.
        Ui.onMain(() -> lv.performItemClick(lv.getChildAt(1), 1, 1));
        assertTrue(e.isFinishing());
        SQLiteDatabase db = Ui.db();
        android.database.Cursor c = db.rawQuery("SELECT PEQCOD, PEQNOME FROM Pesquisadores", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("8 Bruno Lima", c.getInt(0) + " " + c.getString(1));
        c.close();
        db.close();
        Ui.back(a);
        assertTrue(Ui.texts(a).contains("Bruno Lima - 8"));
    }
}
