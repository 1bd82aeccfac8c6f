/*
 * Tests the parameters screen, nvparametros, under Robolectric in instrumentation looper mode.
 * Each test builds its state with the helpers: home or tlmkSurvey load the test survey, open
 * passes through senhas when a password is given, and serve with download or mailServer start a
 * local HTTP or SMTPS server. The tests then tap buttons and check the dialogs, toasts, files and
 * database rows that result. The server and mail fields are the only state shared across a test,
 * and stop shuts both after every test. The flows covered are downloading or copying a survey,
 * saving the option boxes, importing the Tlmk workbook, mailing the database and media files, and
 * opening the survey site.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.widget.ListView;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ixtenix.server.QuestionnaireServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The parameters screen nvparametros, with senhas, baixarqst + downloadservice and copiarqst. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ParametrosTest {
    /**
     * Set only by serve; stays null in tests that never download.
     */
    private QuestionnaireServer server;
    /**
     * Set only by mailServer and stopped by stop, even in the test that stops and restarts it
     * partway through.
     */
    private GreenMail mail;

    @After
    public void stop() {
        // Both checks are needed because most tests start neither server.
        if (server != null) server.stop();
        if (mail != null) mail.stop();
    }

    /** The home screen with the test survey loaded. */
    static main home() {
        main a = Ui.launch();
        // Survey.fill writes into the database that the launch created, so it has to come after
        // Ui.launch.
        Survey.fill();
        Ui.tap(a._totalr.getObject());
        return a;
    }

    /** Taps "parametros"; with a survey loaded senhas comes first and gets the password. */
    static nvparametros open(main a, String password) {
        Ui.tap(a._parametros.getObject());
        nvparametros p = Ui.followStarted();
        // Callers pass null only where no survey is loaded, and there no senhas screen is
        // expected.
        if (password != null) {
            senhas s = Ui.followStarted();
            Ui.onMain(() -> { s._senhaed.getObject().setText(password); return null; });
            Ui.tap(s._okbt.getObject());
            // senhas closes itself after OK whether or not the password matched; with a wrong one,
            // the caller reads the dialog afterwards.
            assertTrue(s.isFinishing());
            Ui.back(p);
        }
        return p;
    }

    static String started() {
        Intent i = Ui.nextStarted();
        // Gives null when no intent is pending, which is what the test that expects nothing to
        // start relies on.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** A survey database as the server or the library holds it: the app's schema with one survey. */
    static void surveyFile(File f, String title) {
        f.getParentFile().mkdirs();
        // VACUUM INTO needs a target that is absent or empty, so a file left by an earlier run is
        // removed first.
        f.delete();
        try (SQLiteDatabase db = Ui.db()) {
            // Copies the app's current database into f; right after a launch with no fill that is
            // only the empty schema, so the inserts below leave exactly one survey.
            db.execSQL("VACUUM INTO '" + f.getPath() + "'");
        }
        try (SQLiteDatabase s = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // The title is bound as a parameter, so any quotes in it cannot break the statement.
            s.execSQL("INSERT INTO NomePesq VALUES (1, ?, 'Teste', 'O', 'Dez', 100)", new Object[] {title});
            // Same column layout as the Parametros row in Survey.fill, with the same password,
            // 1234.
            s.execSQL("INSERT INTO Parametros VALUES ('', '', '', 0, 0, 0, 0, 0, 0, 0, '1234', 0, 0, '', '', 0, 1)");
            s.execSQL("INSERT INTO Perguntas VALUES (1, 1, 1, 'Sexo do entrevistado', 'P1', '', 2, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, '')");
        }
    }

    // ---- password and option boxes ----

    @Test
    public void j19PasswordOpensTheScreenAndMenuinSavesTheBoxes() {
        main a = Ui.launch();
        Survey.fill();
        // Both flags are set before the tap on _totalr, so the parameters screen opens with them
        // on.
        try (SQLiteDatabase db = Ui.db()) { db.execSQL("UPDATE Parametros SET GPS = 1, ONLINE = 1"); }
        Ui.tap(a._totalr.getObject());
        nvparametros p = open(a, Survey.PASSWORD);
        assertFalse(p.isFinishing());
        assertTrue(Ui.texts(p).contains("PAR\u00c2METROS PESQUISA: Pesquisador - 3"));
        assertTrue(Ui.onMain(() -> p._gpson.getChecked()));
        // no server: the survey cannot be online
        assertFalse(Ui.onMain(() -> p._atonline.getChecked()));
        Ui.tap(p._menuin.getObject());
        assertTrue(p.isFinishing());
        // GPS stays 1 because its box was checked, while ONLINE is saved as 0 because its box
        // showed unchecked.
        assertEquals("1", Ui.rows("SELECT GPS FROM Parametros").get(0));
        assertEquals("0", Ui.rows("SELECT ONLINE FROM Parametros").get(0));
    }

    @Test
    public void wrongPasswordSaysSoAndCloses() {
        main a = home();
        // 9999 is not Survey.PASSWORD, so senhas should refuse it.
        nvparametros p = open(a, "9999");
        assertEquals("Senha incorreta!!!", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(p.isFinishing());
    }

    // ---- survey download ----

    private String serve(boolean withSurvey) throws Exception {
        // Each call gets its own temp directory, which the server uses as its root.
        File dir = Files.createTempDirectory("qserver").toFile();
        // With false the directory stays empty, so any download from it must fail.
        if (withSurvey) {
            surveyFile(new File(dir, "Pesquisa.db"), "Pesquisa Baixada");
            // An 8x8 JPEG written as logo.jpg lets the test check that the home picture is loaded.
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream o = new FileOutputStream(new File(dir, "logo.jpg"))) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        }
        server = QuestionnaireServer.start(dir, 0);
        // The URL uses the port the server reports, not the 0 it was given.
        return "http://127.0.0.1:" + server.port();
    }

    /** Fresh install (no survey yet, so no password): "baixar" → baixarqst, the address typed, downloadservice run. */
    private baixarqst download(main a, String url) {
        nvparametros p = open(a, null);
        Ui.tap(p._baixar.getObject());
        baixarqst b = Ui.followStarted();
        Ui.onMain(() -> { b._endereco.getObject().setText(url); return null; });
        Ui.tap(b._baixar.getObject());
        // Robolectric records the started service instead of running it, so the test builds
        // downloadservice from that same intent and starts it by hand.
        Intent si = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("downloadservice was not started", si);
        Ui.onMain(() -> Robolectric.buildService(downloadservice.class, si).create().startCommand(0, 1));
        return b;
    }

    @Test
    public void j20DownloadsTheSurveyAndHomeShowsIt() throws Exception {
        main a = Ui.launch();
        String url = serve(true);
        // A leftover mensagem.mp3 that a successful download must delete; it is checked at the end
        // of the test.
        File old = new File(Ui.ixtenix(), "mensagem.mp3");
        Files.write(old.toPath(), new byte[] {1, 2, 3});
        baixarqst b = download(a, url);
        assertEquals("Pesquisa baixada com sucesso!", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(b.isFinishing());
        assertTrue(main._nvqst);
        assertEquals(5, main._ctrdl); // no sound on the server
        // The parameters screen reached through download is taken from the static mostCurrent,
        // because download returns only baixarqst.
        nvparametros p = nvparametros.mostCurrent;
        Ui.back(p);
        assertTrue(p.isFinishing());
        Ui.back(a);
        assertTrue(Ui.texts(a).contains("Pesquisa Baixada"));
        assertFalse(old.exists());
        assertTrue(new File(Ui.ixtenix(), "logo.jpg").exists());
        assertNotNull(Ui.onMain(() -> a._imageview1.getObject().getDrawable()));
    }

    @Test
    public void failedDownloadSaysSoAndLeavesTheSurveyInUseAsItWas() throws Exception {
        main a = Ui.launch();
        // One interview in the survey in use; it must still be there after the failed download.
        try (SQLiteDatabase db = Ui.db()) { Survey.interview(db, "20261215120000000073", Survey.TODAY, 1, 1, 0); }
        baixarqst b = download(a, serve(false));
        // Only the prefix is fixed, because the rest of the message carries the error text.
        assertTrue(Ui.dialogText(), Ui.dialogText().startsWith("N\u00e3o foi poss\u00edvel baixar a pesquisa: "));
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        // After a failure baixarqst stays open, unlike after a success.
        assertFalse(b.isFinishing());
        assertFalse(main._nvqst);
        // No partially downloaded .tmp file may be left in the app folder.
        assertEquals(0, Ui.ixtenix().listFiles((d, n) -> n.endsWith(".tmp")).length);
        Ui.back(a);
        assertEquals(List.of("20261215120000000073"), Ui.rows("SELECT ENTCOD FROM Respostas"));
    }

    @Test
    public void aResearcherCannotDownloadOrCopyOverALoadedSurvey() {
        // With a survey loaded and a researcher's password, neither button may start a screen.
        nvparametros p = open(home(), Survey.PASSWORD);
        Ui.tap(p._baixar.getObject());
        Ui.tap(p._copiar.getObject());
        assertNull(started());
    }

    // ---- survey library ----

    @Test
    public void j21CopiesTheChosenLibrarySurvey() throws Exception {
        main a = Ui.launch();
        File lib = new File(Ui.ixtenix(), "Biblioteca");
        surveyFile(new File(lib, "a.db"), "Pesquisa A");
        surveyFile(new File(lib, "b.db"), "Pesquisa B");
        // Three files, but only the two .db files are expected in the list.
        Files.write(new File(lib, "notas.txt").toPath(), new byte[] {1});
        nvparametros p = open(a, null);
        Ui.tap(p._copiar.getObject());
        copiarqst c = Ui.followStarted();
        ListView lv = c._lista.getObject();
        assertEquals(2, (int) Ui.onMain(lv::getCount));
        // The click is posted to the main looper instead of being run directly; position 1 is the
        // entry the toast names, b.db.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> lv.performItemClick(null, 1, 1));
        Ui.settle();
        assertTrue(c.isFinishing());
        assertEquals("Pesquisa copiada: b.db", ShadowToast.getTextOfLatestToast());
        Ui.back(p);
        assertTrue(p.isFinishing());
        Ui.back(a);
        assertTrue(Ui.texts(a).contains("Pesquisa B"));
    }

    // ---- interviewers and quotas ----

    @Test
    public void j22InterviewersAndQuotasButtonsOpenTheirScreens() {
        nvparametros p = open(home(), Survey.PASSWORD);
        Ui.tap(p._entrevistadorbt.getObject());
        assertEquals(entrevistadores.class.getName(), started());
        Ui.tap(p._cotasbt.getObject());
        assertEquals(nvcotas.class.getName(), started());
    }

    // ---- telephone list import ----

    /** The survey with telemarketing on and the 16-column Tlmk its import SQL names, holding contact C1. */
    static main tlmkSurvey() {
        main a = Ui.launch();
        Survey.fill();
        try (SQLiteDatabase db = Ui.db()) {
            // PARMINCDISS is set to 1 before the tap on _totalr, so the screen opens with it on.
            db.execSQL("UPDATE Parametros SET PARMINCDISS = 1");
            db.execSQL("DROP TABLE Tlmk");
            // The schema's Tlmk is replaced so that its 16 columns line up, in order, with the
            // workbook's 16.
            db.execSQL("CREATE TABLE Tlmk (PESCOD INTEGER, ENTCOD TEXT, NOME TEXT, FONE1 TEXT, FONE2 TEXT, FONE3 TEXT, FONE4 TEXT, SITUACAO TEXT, REGIAO INTEGER, ENDERECO TEXT, BAIRRO TEXT, CIDADE TEXT, UF TEXT, IDADE INTEGER, SEXO INTEGER, GI INTEGER)");
            // Contact C1 under its old name; the import has to overwrite it.
            db.execSQL("INSERT INTO Tlmk VALUES (1, 'C1', 'Velho Nome', '1111', '', '', '', '0', 1, 'Rua A', 'Centro', 'Recife', 'PE', 40, 1, 2)");
        }
        Ui.tap(a._totalr.getObject());
        return a;
    }

    @Test
    public void j23ImportsTheWorkbookUpdatingAndInserting() throws Exception {
        main a = tlmkSurvey();
        jxl.write.WritableWorkbook wb = jxl.Workbook.createWorkbook(new File(Ui.ixtenix(), "tlmk.xls"));
        jxl.write.WritableSheet sh = wb.createSheet("Tlmk", 0);
        // A header row, then C1 with new values (an update) and C2, which is new (an insert).
        String[][] rows = {
            {"PESCOD", "ENTCOD", "NOME", "FONE1", "FONE2", "FONE3", "FONE4", "SITUACAO", "REGIAO", "ENDERECO", "BAIRRO", "CIDADE", "UF", "IDADE", "SEXO", "GI"},
            {"1", "C1", "Novo Nome", "2222", "", "", "", "0", "1", "Rua B", "Boa Vista", "Recife", "PE", "41", "1", "2"},
            {"1", "C2", "Outra Pessoa", "3333", "4444", "5555", "6666", "0", "2", "Rua C", "Derby", "Olinda", "PE", "30", "2", "3"}};
        // jxl's Label takes the column first and then the row, so r is the sheet row and c the
        // column.
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < 16; c++)
                sh.addCell(new jxl.write.Label(c, r, rows[r][c]));
        wb.write();
        wb.close();
        nvparametros p = open(a, Survey.PASSWORD);
        Ui.tap(p._bdtlmk.getObject());
        // Two records: the two data rows, with the header row not counted.
        assertEquals("IMPORTADOS: 2 REGISTROS!", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        // Two rows means C1 was updated in place and not duplicated, and C2 was added.
        assertEquals("2", Ui.rows("SELECT COUNT(*) FROM Tlmk").get(0));
        assertEquals("Novo Nome|2222", Ui.rows("SELECT NOME || '|' || FONE1 FROM Tlmk WHERE ENTCOD = 'C1'").get(0));
        assertEquals("Outra Pessoa|6666|Olinda|30", Ui.rows("SELECT NOME || '|' || FONE4 || '|' || CIDADE || '|' || IDADE FROM Tlmk WHERE ENTCOD = 'C2'").get(0));
    }

    @Test
    public void withoutTheWorkbookTheImportOnlyCloses() {
        nvparametros p = open(tlmkSurvey(), Survey.PASSWORD);
        Ui.tap(p._bdtlmk.getObject());
        assertTrue(p.isFinishing());
        // String.valueOf avoids a null pointer when no toast was shown at all.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("IMPORTADOS"));
        // C1 keeps its old name, so nothing was imported.
        assertEquals("Velho Nome", Ui.rows("SELECT NOME FROM Tlmk").get(0));
    }

    // ---- mail ----

    private void mailServer() {
        // Port 0 lets GreenMail choose a free SMTPS port, and authentication is disabled so any
        // login is accepted.
        mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtps"))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mail.start();
        // The host and the port GreenMail chose are published as system properties.
        System.setProperty("ixtenix.smtp.host", "127.0.0.1");
        System.setProperty("ixtenix.smtps.port", String.valueOf(mail.getSmtps().getPort()));
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's SSL server needs the JDK's provider
    public void j24MailsTheDatabase() throws Exception {
        mailServer();
        nvparametros p = open(home(), Survey.PASSWORD);
        Ui.tap(p._email.getObject());
        assertEquals("Mensagem enviada", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        MimeMessage[] got = mail.getReceivedMessages();
        assertEquals(2, got.length); // one copy per recipient
        String d = Survey.TODAY;
        // TODAY is dd/MM/yyyy and the subject puts it as yyyy/MM/dd: substring(6) is the year, (3,
        // 5) the month and (0, 2) the day.
        assertEquals("IxteNixW: Pesquisa - 7-Ana Souza " + d.substring(6) + "/" + d.substring(3, 5) + "/" + d.substring(0, 2), got[0].getSubject());
        assertEquals(List.of("Pesquisa.db"), Ui.attachments(got[0]));
        // Once the mail is sent, the download button is enabled.
        assertTrue(Ui.onMain(() -> p._baixar.getEnabled()));
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's SSL server needs the JDK's provider
    public void j24SendsEachListedMediaFileThenDeletesTheList() throws Exception {
        mailServer();
        mail.stop(); // first the mail server is down
        main a = Ui.launch();
        Survey.fill();
        // The title is changed to Eleitoral so that the media subject can be checked against it.
        try (SQLiteDatabase db = Ui.db()) { db.execSQL("UPDATE NomePesq SET TITULO = 'Eleitoral'"); }
        Ui.tap(a._totalr.getObject());
        File dir = Ui.ixtenix();
        Files.write(new File(dir, "foto1.jpg").toPath(), new byte[] {1, 2});
        Files.write(new File(dir, "QST1.wav").toPath(), new byte[] {3, 4});
        File list = new File(dir, "IxteNix_jpg.txt");
        // The list names one file per line, each after a date.
        Files.writeString(list.toPath(), "01/12/2026 foto1.jpg\n01/12/2026 QST1.wav");
        nvparametros p = open(a, Survey.PASSWORD);
        Ui.tap(p._statist.getObject());
        for (int i = 0; i < 4; i++) Ui.answer(AlertDialog.BUTTON_POSITIVE); // two failed sends, two boxes each
        // After the failed sends the list is left exactly as it was.
        assertEquals(List.of("01/12/2026 foto1.jpg", "01/12/2026 QST1.wav"), Files.readAllLines(list.toPath()));

        mailServer();
        Ui.tap(p._statist.getObject());
        // A successful send shows two boxes, one per message.
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        // The list file is deleted only after every listed file was sent.
        assertFalse(list.exists());
        MimeMessage[] got = mail.getReceivedMessages();
        assertEquals(6, got.length); // two messages, three recipients each
        List<String> sent = new ArrayList<>();
        for (MimeMessage m : got) {
            assertTrue(m.getSubject(), m.getSubject().startsWith("IxteNixW Midia: Eleitoral - 7-Ana Souza"));
            List<String> at = Ui.attachments(m);
            assertEquals(1, at.size());
            // Each attachment is counted once, since each one arrives three times.
            if (!sent.contains(at.get(0))) sent.add(at.get(0));
        }
        // sort(null) uses natural String order, and uppercase sorts before lowercase, so QST1.wav
        // comes before foto1.jpg.
        sent.sort(null);
        assertEquals(List.of("QST1.wav", "foto1.jpg"), sent);
    }

    // ---- survey web site ----

    @Test
    public void j25PictureOpensTheSurveyWebSite() {
        nvparametros p = open(home(), Survey.PASSWORD);
        Ui.tap(p._imageview1.getObject());
        Intent i = Ui.nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The VIEW intent must carry the site address exactly as given.
        assertEquals("http://www.site.example/pesquisas", i.getDataString());
    }
}
