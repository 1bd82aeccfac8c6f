/*
 * Exercises entrevistar's question flow over question sets written per test. survey loads the
 * survey, clears Perguntas and PerguntasC, adds the tables a survey brings and runs the test's
 * SQL; interview then opens a new interview with edit mode off. Small helpers drive the current
 * screen through entrevistar.mostCurrent and entrevistar._pgt: refused returns the message a
 * rejected avancar raises, and answer and finish walk the BASE questions through to the save
 * prompt. Results are read back from Respostas, RespostasC, Cotas, Tupdate and IxteNix_log.txt,
 * with NEW limiting queries to interviews the test saves.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import ixtenix.server.QuestionnaireServer;

/** The interview screen and the rules it rests on, over a survey of this class's own. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class EntrevistarTest {

    /** A question row (shown, mandatory); set holds column overrides such as "VALMAX = 3". */
    static void q(SQLiteDatabase db, int percod, int tipo, String text, String set, String... cats) {
        // cats.length is stored as the sixth value. set is pasted unescaped into an UPDATE that
        // runs after the insert, so it can override any column of this row.
        db.execSQL("INSERT INTO Perguntas VALUES (1, ?, ?, ?, '', '', ?, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, '')",
                new Object[] {percod, tipo, text, cats.length});
        if (set != null) db.execSQL("UPDATE Perguntas SET " + set + " WHERE PERCOD = " + percod);
        for (int k = 0; k < cats.length; k++)
            db.execSQL("INSERT INTO PerguntasC VALUES (1, ?, ?, ?, 1, 0)", new Object[] {percod, k + 1, cats[k]});
    }

    /** Single, numeric, multiple, ranked, text and date questions; quotas by sex on question 1. */
    static final Consumer<SQLiteDatabase> BASE = db -> {
        // Quotas 1 and 2 take categories 1 and 2 of question 1 with IGUAL; the saves in these
        // tests count a Feminino interview in COTACOD 2.
        db.execSQL("INSERT INTO CotasC VALUES (1, 1, 1, 1, 'IGUAL', 1, 0, 0, '')");
        db.execSQL("INSERT INTO CotasC VALUES (1, 2, 1, 1, 'IGUAL', 2, 0, 0, '')");
        q(db, 1, 1, "Sexo", "SEXO = 1", "Masculino", "Feminino");
        q(db, 2, 4, "Qual a sua idade?", "IDADE = 1, VALMIN = 16, VALMAX = 99");
        q(db, 3, 2, "Meios que usa", "VALMAX = 3", "TV", "Rádio", "Internet");
        q(db, 4, 3, "Ordene", "VALMAX = 3", "Preço", "Qualidade", "Marca");
        // Placeholders read earlier answers. With Feminino and age 34 this reads "Nome da
        // entrevistada de 34 anos", and $[003001] in question 6 becomes the first medium ticked in
        // question 3, "TV".
        q(db, 5, 6, "Nome d$S2 entrevistad$S2 de ${002000} anos", null);
        q(db, 6, 8, "Data em que viu $[003001]", null);
    };

    /** Survey.fill() with its questions replaced by the given ones, plus what a survey brings (Tupdate, RespostasC's seventh value). */
    static main survey(Consumer<SQLiteDatabase> questions, String... sql) {
        main a = Ui.launch();
        Survey.fill();
        SQLiteDatabase db = Ui.db();
        db.execSQL("DELETE FROM Perguntas");
        db.execSQL("DELETE FROM PerguntasC");
        db.execSQL("ALTER TABLE RespostasC ADD COLUMN MIDIA TEXT");
        db.execSQL("CREATE TABLE Tupdate (NUM INTEGER, PERG INTEGER, RESP TEXT, NUMENT TEXT)");
        // Questions go in after the schema changes, and the extra SQL after the questions, so it
        // can update their rows.
        questions.accept(db);
        for (String s : sql) db.execSQL(s);
        db.close();
        Ui.tap(a._totalr.getObject());
        return a;
    }

    /** Opens the interview as entrevistasmod does. */
    static entrevistar interview() {
        // Edit mode is a static field that an earlier test may have left on.
        main._editar = false;
        Ui.onMain(() -> { Common.StartActivity(main.processBA, "Entrevistar"); return null; });
        return Ui.followStarted();
    }

    /**
     * Helpers read mostCurrent on every call rather than keeping a screen, so they follow
     * whichever interview is current.
     */
    static entrevistar e() { return entrevistar.mostCurrent; }
    static String question() { return Ui.onMain(() -> e()._lblpergunta.getText()); }
    static String text() { return Ui.onMain(() -> e()._texto.getText()); }
    static boolean checked(int i) { return Ui.onMain(() -> e()._rb1[i].getChecked()); }
    /**
     * _opc is indexed by question number first, so box and check act on the question now shown.
     */
    static boolean box(int i) { return Ui.onMain(() -> e()._opc[entrevistar._pgt][i].getChecked()); }
    static void radio(int i) { Ui.tap(e()._rb1[i].getObject()); }
    static void check(int i) { Ui.tap(e()._opc[entrevistar._pgt][i].getObject()); }
    static void type(String t) { Ui.onMain(() -> { e()._texto.setText(t); return null; }); }
    static void next() { Ui.tap(e()._avancar.getObject()); }

    /** Taps avancar and answers the message it shows with OK; returns the message. */
    static String refused() {
        next();
        String m = Ui.dialogText();
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        return m;
    }

    /** Answers the BASE question on screen as j12ConductsAnInterviewOverEveryAnswerType does (age as given), taps avancar; answers GRAVAR at the end. */
    static void answer(String age) {
        switch (entrevistar._pgt) {
            case 1: radio(2); break;
            case 2: type(age); break;
            // Multiple choice ticks TV and Internet; the ranked question is tapped Marca, then
            // Preço, and the tap order is the ranking.
            case 3: check(1); check(3); break;
            case 4: check(3); check(1); break;
            case 5: type("Maria"); break;
            default: type("15/03/2026");
        }
        next();
        // The save prompt is answered only when it is the dialog showing, so the same call works
        // on every question.
        if (Msgbox.currentDialog != null && Ui.dialogText().equals("GRAVAR ENTREVISTA REALIZADA?"))
            Ui.answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** Answers until the interview closes. */
    static void finish(entrevistar a, String age) {
        // At most 12 answers, so an interview that never closes fails the assertion instead of
        // looping.
        for (int n = 0; n < 12 && !a.isFinishing(); n++) answer(age);
        assertTrue(a.isFinishing());
    }

    static String log() throws Exception {
        return new String(Files.readAllBytes(new File(Ui.ixtenix(), "IxteNix_log.txt").toPath()), "UTF-8");
    }

    static long ticks(String date) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(date).getTime();
    }

    /**
     * Leaves out rows whose ENTCOD starts with these prefixes, so counts only see interviews the
     * test saves.
     */
    static final String NEW = "ENTCOD NOT LIKE '2026120%' AND ENTCOD NOT LIKE '2026121511%'";

    @Test
    public void j12ConductsAnInterviewOverEveryAnswerType() {
        // Question 1 shows pictures (VALMIN 1) and has six options, one with no text.
        survey(BASE, "UPDATE Perguntas SET VALMIN = 1 WHERE PERCOD = 1",
                "INSERT INTO PerguntasC VALUES (1, 1, 3, '', 1, 0), (1, 1, 4, 'Outro', 1, 0), (1, 1, 5, 'Não sabe', 1, 0), (1, 1, 6, 'Não respondeu', 1, 0)");
        // The survey setup above adds four categories to question 1, one of them with empty text.
        entrevistar a = interview();
        assertEquals("001-Sexo", question());
        assertTrue(Ui.texts(a).containsAll(List.of("Outro", "Não sabe", "Não respondeu")));
        radio(2);
        next();
        assertEquals("002-Qual a sua idade?", question());
        type("34");
        next();
        assertEquals("003-Meios que usa", question());
        check(1);
        check(3);
        next();
        assertEquals("004-Ordene", question());
        check(3);
        check(1);
        next();
        assertEquals("005-Nome da entrevistada de 34 anos", question());
        type("Maria");
        next();
        assertEquals("006-Data em que viu TV", question());
        type("15/03/2026");
        next();
        assertEquals("GRAVAR ENTREVISTA REALIZADA?", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        // Stored form is PERCOD|TEXTO|VALOR|DATA. Single choice is "002" (Feminino); the age goes
        // in VALOR with TEXTO ' '. Multiple and ranked answers are three-digit codes padded to
        // VALMAX = 3 slots with "000". The text goes in TEXTO and the date in DATA.
        assertEquals(List.of("1|002|0| ", "2| |34| ", "3|001003000|0| ", "4|003001000|0| ", "5|Maria|0| ",
                "6| |0|15/03/2026"), Ui.rows("SELECT PERCOD, TEXTO, VALOR, DATA FROM RespostasC WHERE " + NEW + " ORDER BY PERCOD"));
    }

    @Test
    public void j13SavesTheInterviewLocallyAndOnTheServer() throws Exception {
        // Port 0 picks a free port; the server's database lives in a new temporary folder.
        QuestionnaireServer srv = QuestionnaireServer.start(Files.createTempDirectory("srv").toFile(), 0);
        try {
            survey(BASE, "UPDATE Parametros SET ONLINE = 1, SERVER = 'http://127.0.0.1:" + srv.port() + "/'",
                    "UPDATE Perguntas SET CSOC = 77 WHERE PERCOD = 6"); // saves on the last answer, once
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + srv.database()); Statement st = c.createStatement()) {
                // The app's CREATE statements for Respostas and RespostasC are replayed on the
                // server's database, so uploaded rows find matching tables.
                for (String t : Ui.rows("SELECT sql FROM sqlite_master WHERE name IN ('Respostas', 'RespostasC')")) st.execute(t);
            }
            // GPS is stored as latitude, " * ", then longitude.
            main._lbllat = "-23.5505";
            main._lbllon = "-46.6333";
            finish(interview(), "34");
            String yymmdd = new SimpleDateFormat("yyMMdd").format(new Date());
            List<String> saved = Ui.rows("SELECT ENTCOD, PESQNR, CODPALM, ENTDATA, COTACOD, SEXOM, SEXOF, IDADEF3, CLASSE, GPS, ENTHORAINI, ENTHORAFIM FROM Respostas WHERE " + NEW);
            assertEquals(1, saved.size());
            String[] r = saved.get(0).split("\\|");
            // ENTCOD is today's yyMMdd, six more digits, then 00700003; a save on 15/03/2026 would
            // start "260315".
            assertTrue(r[0], r[0].matches(yymmdd + "\\d{6}00700003"));
            // Expected: PESQNR 7, CODPALM 3, today, quota 2 for Feminino, SEXOM 0, SEXOF 1,
            // IDADEF3 1 for age 34, and CLASSE 0.
            assertEquals(List.of("7", "3", Survey.TODAY, "2", "0", "1", "1", "0", "-23.5505 * -46.6333"), List.of(r).subList(1, 10));
            // Both times are hh:mm:ss, so comparing them as text orders them correctly within one
            // day.
            assertTrue(r[10] + " " + r[11], r[10].matches("\\d\\d:\\d\\d:\\d\\d") && r[11].compareTo(r[10]) >= 0);
            assertEquals("6", Ui.rows("SELECT COUNT(*) FROM RespostasC WHERE ENTCOD = '" + r[0] + "'").get(0));
            // Quota 2 went from 1 to 2 and quota 1 stayed at 1.
            assertEquals(List.of("1|1", "2|2"), Ui.rows("SELECT COTACOD, COTANUM FROM Cotas ORDER BY COTACOD"));
            String[] log = log().split("\n");
            // Last log line: code, date, end time, sex label, age band 25-34 for age 34,
            // interviewer, Gravado.
            assertEquals(r[0] + ";" + Survey.TODAY + ";" + r[11] + ";Feminino;25-34;Ana Souza;Gravado", log[log.length - 1]);
            // EXPORTADO turns 1 once the upload succeeds, so the server is checked only after
            // that.
            Ui.waitFor("the upload", () -> Ui.rows("SELECT EXPORTADO FROM Respostas WHERE ENTCOD = '" + r[0] + "'").equals(List.of("1")));
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + srv.database()); Statement st = c.createStatement()) {
                Ui.waitFor("the server's rows", () -> count(st, "RespostasC WHERE ENTCOD = '" + r[0] + "'") == 6);
                assertEquals(1, count(st, "Respostas WHERE ENTCOD = '" + r[0] + "' AND COTACOD = 2 AND SEXOF = 1 AND GPS = '-23.5505 * -46.6333'"));
                assertEquals(1, count(st, "RespostasC WHERE ENTCOD = '" + r[0] + "' AND PERCOD = 4 AND TEXTO = '003001000'"));
            }
        } finally {
            srv.stop();
        }
    }

    static int count(Statement st, String from) {
        try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + from)) {
            return rs.getInt(1);
        } catch (java.sql.SQLException x) {
            // SQL failures are rethrown unchecked so count can run inside the waitFor lambda.
            throw new RuntimeException(x);
        }
    }

    /** The saved interview that edit mode loads: woman, 34, TV and Internet, Marca before Preço, Maria, 15/03/2026, quota 2. */
    static final String[] SAVED = {
        "INSERT INTO Respostas (PESCOD, ENTCOD, PESQNR, CODPALM, ENTDATA, ENTHORAINI, ENTHORAFIM, EXPORTADO, COTACOD, SEXOM, SEXOF, GPS)"
            + " VALUES (1, '26120110000000700009', 7, 9, '01/12/2026', '10:00:00', '10:10:00', 1, 2, 0, 1, '*')",
        "INSERT INTO RespostasC VALUES (1, '26120110000000700009', 1, '002', 0, ' ', NULL)",
        "INSERT INTO RespostasC VALUES (1, '26120110000000700009', 2, ' ', 34, ' ', NULL)",
        "INSERT INTO RespostasC VALUES (1, '26120110000000700009', 3, '001003000', 0, ' ', NULL)",
        "INSERT INTO RespostasC VALUES (1, '26120110000000700009', 4, '003001000', 0, ' ', NULL)",
        "INSERT INTO RespostasC VALUES (1, '26120110000000700009', 5, 'Maria', 0, ' ', NULL)",
        "INSERT INTO RespostasC VALUES (1, '26120110000000700009', 6, ' ', 0, '15/03/2026', NULL)"};

    @Test
    public void j14EditModeLoadsASavedInterviewAndSavesTheChange() {
        survey(BASE, SAVED);
        // editar and entcod_g make the screen load this saved interview instead of starting empty.
        main._editar = true;
        main._entcod_g = "26120110000000700009";
        Ui.onMain(() -> { Common.StartActivity(main.processBA, "Entrevistar"); return null; });
        entrevistar a = Ui.followStarted();
        // The saved Feminino comes preselected; switching to Masculino is the change under test.
        assertTrue(checked(2));
        radio(1);
        next();
        assertEquals("34", text());
        next();
        assertTrue(box(1) && !box(2) && box(3));
        next();
        // Two taps pass the multiple-choice and ranked questions unchanged.
        next();
        assertEquals("Maria", text());
        type("Mário");
        next();
        assertEquals("15/03/2026", text());
        next();
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertFalse(main._editar);
        // After the edit the test expects EXPORTADO 9, and COTACOD and the sex flags follow the
        // new answer.
        assertEquals(List.of("9|1|1|0"), Ui.rows("SELECT EXPORTADO, COTACOD, SEXOM, SEXOF FROM Respostas WHERE ENTCOD = '26120110000000700009'"));
        assertEquals(List.of("001", "34", "001003000", "003001000", "Mário", "15/03/2026"),
                Ui.rows("SELECT CASE WHEN PERCOD = 2 THEN VALOR WHEN PERCOD = 6 THEN DATA ELSE TEXTO END FROM RespostasC WHERE ENTCOD = '26120110000000700009' ORDER BY PERCOD"));
        // The count moves: quota 1 goes from 1 to 2 and quota 2 from 1 to 0.
        assertEquals(List.of("1|2", "2|0"), Ui.rows("SELECT COTACOD, COTANUM FROM Cotas ORDER BY COTACOD"));
    }

    @Test
    public void j14PendingUpdatePrefillsFromTupdate() {
        // Tupdate rows with NUM 5 hold answers for questions 2 and 5; with _nratual = 5 and
        // _tupdate on, they prefill those questions.
        survey(BASE, "INSERT INTO Tupdate VALUES (5, 2, '41', '')", "INSERT INTO Tupdate VALUES (5, 5, 'João', '')");
        main._nratual = 5;
        main._tupdate = true;
        entrevistar a = interview();
        radio(2);
        next();
        assertEquals("41", text());
        next();
        answer("");
        answer("");
        assertEquals("João", text());
        next();
        finish(a, "");
        String entcod = Ui.rows("SELECT ENTCOD FROM Respostas WHERE " + NEW).get(0);
        // Saving stamps the new ENTCOD into NUMENT of both Tupdate rows.
        assertEquals(List.of(entcod, entcod), Ui.rows("SELECT NUMENT FROM Tupdate"));
        assertEquals("João", Ui.rows("SELECT TEXTO FROM RespostasC WHERE PERCOD = 5 AND ENTCOD = '" + entcod + "'").get(0));
    }

    @Test
    public void validationRefusesMissingAndOutOfRangeAnswers() throws Exception {
        survey(BASE);
        entrevistar a = interview();
        // With nothing chosen, avancar refuses and stays on question 1.
        assertEquals("Pergunta é obrigatória!" + Common.CRLF + "Obter uma resposta válida.", refused());
        assertEquals("001-Sexo", question());
        radio(1);
        next();
        assertEquals("Pergunta é obrigatória!" + Common.CRLF + "Obter uma resposta válida.", refused());
        type("12");
        // 12 is below VALMIN 16. 16 itself is accepted, so the bound is inclusive, and the log
        // shows band 16-17.
        assertEquals("O valor deve ser entre: 16 e 99", refused());
        assertEquals("002-Qual a sua idade?", question());
        type("16");
        next();
        assertEquals("003-Meios que usa", question());
        finish(a, "16");
        assertTrue(log().endsWith(";Masculino;16-17;Ana Souza;Gravado"));
    }

    @Test
    public void validationChecksPhoneCpfAndDateRange() throws Exception {
        // Date bounds are epoch milliseconds of local midnight, as ticks parses them.
        long from = ticks("01/01/2026"), to = ticks("31/12/2026");
        survey(db -> {
            q(db, 1, 7, "Telefone", "CSOC = 83");
            q(db, 2, 7, "CPF", "CSOC = 63");
            q(db, 3, 8, "Data da compra", "VALMIN = " + from + ", VALMAX = " + to);
            q(db, 4, 6, "Fim", "OBRIG = 0");
            q(db, 5, 4, "Renda", "VALMIN = 100");
            q(db, 6, 7, "CPF do cônjuge", "CSOC = 63, OBRIG = 0");
        });
        interview();
        type("1234567");
        // CSOC 83: 7 digits is too few, 10 too many, and 9 is accepted.
        assertEquals("Números de Telefone devem ter no mínimo 8 dígitos.", refused());
        type("1234567890");
        assertEquals("Números de Telefone devem ter no máximo 9 dígitos.", refused());
        type("987654321");
        next();
        type("12345678900");
        // CSOC 63: 12345678900 fails the check digits, and 11144477735 passes them.
        assertEquals("O NUMERO DE CPF ESTÁ INVALIDO! CORRIJA POR FAVOR!", refused());
        type("1234567890");
        assertEquals("O CPF DEVE TER 11(ONZE) NÚMEROS! CORRIJA POR FAVOR", refused());
        type("1234567890 ");
        // Ten digits plus a space still fails the length check.
        assertEquals("O CPF DEVE TER 11(ONZE) NÚMEROS! CORRIJA POR FAVOR", refused());
        type("11144477735");
        next();
        assertEquals("003-Data da compra", question());
        assertTrue(refused().startsWith("Pergunta é obrigatória!"));
        type("15/03/2025");
        // A date outside VALMIN..VALMAX and a date not in dd/MM/yyyy form both get the range
        // message.
        assertEquals("O valor deve ser entre: 01/01/2026 e 31/12/2026", refused());
        type("15-03-2026");
        assertEquals("O valor deve ser entre: 01/01/2026 e 31/12/2026", refused());
        type("15/03/2026");
        next();
        assertEquals("004-Fim", question());
        // Question 4 has OBRIG = 0, so an empty answer passes.
        next();
        type("50");
        // With only VALMIN set, the message states a lower bound, not a range.
        assertEquals("O valor deve ser maior (>) ou igual (=) a: 100", refused());
        type("2500");
        next();
        assertEquals("006-CPF do cônjuge", question());
        // The optional CPF left empty is not checked.
        next();
        assertEquals("GRAVAR ENTREVISTA REALIZADA?", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void skipsJumpOnChoiceNumberAndDate() throws Exception {
        long from = ticks("01/01/2026"), to = ticks("31/12/2026");
        survey(db -> {
            q(db, 1, 1, "Sexo", null, "Masculino", "Feminino");
            q(db, 2, 8, "Data", "OBRIG = 0");
            q(db, 3, 4, "Idade", null);
            q(db, 4, 6, "Quatro", null);
            q(db, 5, 6, "Cinco", null);
            // Observed with these rows: Masculino continues to 2 and Feminino goes straight to 3.
            // A blank date continues to 3, while a date in 2026 jumps to 4. Age 59 continues to 4,
            // while 65 jumps to 5.
            db.execSQL("INSERT INTO Saltos VALUES (1, 1, 1, 1, 3, '', 1, 3, 0, 0, '')");
            db.execSQL("INSERT INTO Saltos VALUES (1, 2, 1, 2, 0, '', 0, 4, ?, ?, '')", new Object[] {from, to});
            db.execSQL("INSERT INTO Saltos VALUES (1, 3, 1, 3, 0, '', 0, 5, 60, 99, '')");
            db.execSQL("INSERT INTO Saltos VALUES (1, 4, 1, 4, 0, '4', 0, 2, 0, 0, '')");
        });
        interview();
        radio(1);
        next();
        assertEquals("002-Data", question());
        next();
        assertEquals("003-Idade", question());
        // Going back lets the date be entered, and the jump follows the new answer.
        Ui.tap(e()._recuar.getObject());
        type("15/03/2026");
        next();
        assertEquals("004-Quatro", question());
        type("Sim");
        next();
        assertEquals("005-Cinco", question());
        // Aborting ends this interview so a second one can start from question 1.
        Ui.tap(e()._abortar.getObject());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        interview();
        radio(2);
        next();
        assertEquals("003-Idade", question());
        type("59");
        next();
        assertEquals("004-Quatro", question());
        Ui.tap(e()._recuar.getObject());
        type("65");
        next();
        assertEquals("005-Cinco", question());
    }

    @Test
    public void restrictionsHideQuestionsForwardAndBack() throws Exception {
        // Further rows of a question join with OR: 2 shows if 1 differs from or equals category 0 (ALTERNATIVA 1);
        // 5 also if 4 lacks Qualidade; 9 if 1 is Masculino or 6, left blank, holds a date in range.
        // 7 asks for a date in range in 6, and 8 for an age and ('E') that date.
        long from = ticks("01/01/2026"), to = ticks("31/12/2026");
        survey(BASE.andThen(db -> {
            q(db, 7, 6, "Onde viu", null);
            q(db, 8, 6, "Quanto pagou", null);
            q(db, 9, 6, "Fim", null);
            db.execSQL("UPDATE Perguntas SET OBRIG = 0 WHERE PERCOD = 6");
            db.execSQL("INSERT INTO Restricoes VALUES (1, 7, 1, 6, 0, '', 0, ?, ?, '')", new Object[] {from, to});
            db.execSQL("INSERT INTO Restricoes VALUES (1, 8, 1, 2, 0, '', 0, 18, 99, '')");
            db.execSQL("INSERT INTO Restricoes VALUES (1, 8, 2, 6, 0, 'E', 0, ?, ?, '')", new Object[] {from, to});
        }), "INSERT INTO Restricoes VALUES (1, 3, 1, 1, 2, '', 1, 0, 0, '')",
                "INSERT INTO Restricoes VALUES (1, 5, 1, 2, 0, '', 1, 18, 60, '')",
                "INSERT INTO Restricoes VALUES (1, 5, 2, 4, 3, '', 2, 0, 0, '')",
                "INSERT INTO Restricoes VALUES (1, 2, 1, 1, 1, '', 2, 0, 0, '')",
                "INSERT INTO Restricoes VALUES (1, 2, 2, 1, 1, '', 1, 0, 0, '')",
                "INSERT INTO Restricoes VALUES (1, 9, 1, 1, 2, '', 1, 0, 0, '')",
                "INSERT INTO Restricoes VALUES (1, 9, 2, 6, 0, '', 0, 1, 9999999999999, '')");
        interview();
        // With Feminino, question 3 stays hidden, so after the age the interview goes on to 4.
        radio(2);
        next();
        type("34");
        next();
        assertEquals("004-Ordene", question());
        check(2);
        next();
        // Age 34 and Qualidade ticked in 4, so 5 is shown.
        assertEquals("005-Nome da entrevistada de 34 anos", question());
        Ui.tap(e()._recuar.getObject());
        // Going back skips hidden question 3 as well: two taps from 5 land on 2.
        Ui.tap(e()._recuar.getObject());
        assertEquals("002-Qual a sua idade?", question());
        type("70");
        next();
        // With age 70 and Qualidade ticked, 5 is hidden, so the second avancar, from 4, reaches 6.
        next();
        assertEquals("006-Data em que viu TV", question());
        // With 6 blank, 7, 8 and 9 all stay hidden and the save prompt follows; it is declined.
        next();
        assertEquals("GRAVAR ENTREVISTA REALIZADA?", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_NEGATIVE);
    }

    @Test
    public void limitsWarnAgainstEarlierAnswers() {
        survey(db -> {
            q(db, 1, 4, "Moradores", null);
            q(db, 2, 4, "Adultos", null);
            q(db, 3, 1, "Marca preferida", null, "Alfa", "Beta");
            q(db, 4, 1, "Marca comprada", null, "Alfa", "Beta");
            q(db, 5, 6, "Fim", null);
            // Observed with these rows: question 2 is checked against question 1's value, and
            // question 4's choice against question 3's.
            db.execSQL("INSERT INTO Limite VALUES (1, 2, 1, 1, 0, '', 3, 0, 0, '')");
            db.execSQL("INSERT INTO Limite VALUES (1, 4, 1, 3, 0, '', 2, 0, 0, '')");
        });
        interview();
        type("3");
        next();
        type("5");
        // 5 adults against 3 residents asks for confirmation; OK accepts and moves on.
        assertEquals("O valor é maior que o informando na pergunta Moradores = 3 - Confirma a mudança?", refused());
        assertEquals("003-Marca preferida", question());
        radio(1);
        next();
        radio(2);
        // Choosing Beta after Alfa asks for confirmation; OK accepts and moves on to 5.
        assertEquals("O(A) Sr(a) Escolheu na pergunta Marca preferida a alternativa Alfa e agora escolheu outra opção. Confirma a mudança?", refused());
        assertEquals("005-Fim", question());
    }

    @Test
    public void fullQuotaClosesTheInterviewAndLogsIt() throws Exception {
        // COTANUM 10 makes quota 2 count as full.
        survey(BASE, "UPDATE Cotas SET COTANUM = 10 WHERE COTACOD = 2", "UPDATE Perguntas SET CSOC = 95 WHERE PERCOD = 3");
        entrevistar a = interview();
        radio(2);
        // Choosing Feminino hits the full quota: the interview closes, and the log marks it
        // aborted with no code or time.
        assertEquals("Cota já completada: Mulheres", refused());
        assertTrue(a.isFinishing());
        assertTrue(log().endsWith("GRADE COMPLETA;" + Survey.TODAY + ";;Mulheres;;Ana Souza;Abortada"));
        // Nothing is saved; the Respostas count stays at 2.
        assertEquals("2", Ui.rows("SELECT COUNT(*) FROM Respostas").get(0));
        interview();
        radio(1);
        next();
        type("70");
        next();
        // In this setup a dialog follows question 2 for age 70; answering it positively aborts,
        // and the log gets band =>60.
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(log().endsWith(";Masculino;=>60;Ana Souza;Abortada"));
    }

    @Test
    public void ageQuotasTakeEntreAndDiferAndCloseWhenNoneFits() {
        // The quota conditions are replaced: quota 3 takes ages 16..24 on question 2 (ENTRE), and
        // quota 4 ages other than 34 (DIFER).
        survey(BASE, "DELETE FROM CotasC", "INSERT INTO Cotas VALUES (1, 3, 'Jovens', 0, 10)", "INSERT INTO Cotas VALUES (1, 4, 'Outros', 0, 10)",
                "INSERT INTO CotasC VALUES (1, 3, 2, 1, 'ENTRE', 0, 16, 24, '')", "INSERT INTO CotasC VALUES (1, 4, 2, 1, 'DIFER', 0, 34, 0, '')");
        finish(interview(), "20");
        finish(interview(), "40");
        // Age 20 gets quota 3 with IDADEF2 1; age 40 gets quota 4 with both flags 0.
        assertEquals(List.of("3|1|0", "4|0|0"), Ui.rows("SELECT COTACOD, IDADEF2, IDADEF3 FROM Respostas WHERE " + NEW + " ORDER BY CODPALM"));
        assertEquals(List.of("3|1", "4|1"), Ui.rows("SELECT COTACOD, COTANUM FROM Cotas WHERE COTACOD > 2 ORDER BY COTACOD"));
        entrevistar a = interview();
        radio(2);
        next();
        type("34");
        // 34 fits neither quota, so the interview closes with this message.
        assertEquals("2 - Não satisfaz as cotas definidas!", refused());
        assertTrue(a.isFinishing());
    }

    /** The survey's Respostas, then its RespostasC, has a column more than the save writes: the save stops at the failed rows. */
    @Test
    public void aFailedSaveCountsNoQuotaAndKeepsNoAnswers() {
        // The extra column makes the app's insert fail with SQLite's column-count error naming the
        // table.
        survey(BASE, "ALTER TABLE Respostas ADD COLUMN OBS TEXT");
        for (String table : new String[] {"Respostas", "RespostasC"}) {
            entrevistar a = interview();
            for (int n = 0; n < 6; n++) answer("34");
            assertTrue(Ui.dialogText(), Ui.dialogText().contains(table + " has"));
            Ui.answer(AlertDialog.BUTTON_POSITIVE);
            assertTrue(a.isFinishing());
            // Whichever table failed, the quotas stay at 1 and 1 and no new RespostasC rows
            // remain.
            assertEquals(List.of("1|1", "2|1"), Ui.rows("SELECT COTACOD, COTANUM FROM Cotas ORDER BY COTACOD"));
            assertEquals("0", Ui.rows("SELECT COUNT(*) FROM RespostasC WHERE " + NEW).get(0));
            if (table.equals("Respostas")) try (SQLiteDatabase db = Ui.db()) {
                // For the second pass Respostas gets its old shape back and RespostasC is widened,
                // so the save fails on the answer rows instead.
                db.execSQL("ALTER TABLE Respostas DROP COLUMN OBS");
                db.execSQL("ALTER TABLE RespostasC ADD COLUMN OBS TEXT");
            }
        }
    }

    @Test
    public void socialClassSumsItsQuestions() {
        survey(db -> {
            q(db, 1, 4, "Televisores", "CSOC = 1");
            q(db, 2, 4, "Rádios", "CSOC = 2");
            q(db, 3, 4, "Banheiros", "CSOC = 3");
            q(db, 4, 4, "Automóveis", "CSOC = 4");
            q(db, 5, 4, "Empregadas", "CSOC = 5");
            q(db, 6, 1, "Instrução do chefe", "GRAUCS = 1", "Analfabeto", "Primário", "Ginasial", "Colegial", "Superior");
            q(db, 7, 4, "Classe", "CSOC = 99, OBRIG = 0");
        });
        entrevistar a = interview();
        // Counts for questions 1..5: 2, 1, 1, 1, 2.
        for (String n : new String[] {"2", "1", "1", "1", "2"}) {
            type(n);
            next();
        }
        radio(3);
        next();
        // With option 3 in question 6 the score is 17, class C-2, and it is then written into
        // question 7's field.
        assertEquals("Classe Social: 17 - Classe C-2", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("17", text());
        next();
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        // CLASSE is 17 with CLASC2 set and CLASC1 and CLASD clear.
        assertEquals(List.of("17|1|0|0"), Ui.rows("SELECT CLASSE, CLASC2, CLASC1, CLASD FROM Respostas WHERE " + NEW));
    }

    @Test
    public void recuarAndBackKeyGoBackAndAbortLeavesWithoutSaving() {
        survey(BASE);
        entrevistar a = interview();
        radio(2);
        next();
        type("34");
        next();
        Ui.tap(e()._recuar.getObject());
        assertEquals("002-Qual a sua idade?", question());
        assertEquals("34", text());
        // The key is posted to the main looper, where key events arrive on a device.
        new Handler(Looper.getMainLooper()).post(() -> a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Ui.settle();
        assertEquals("001-Sexo", question());
        // Earlier answers survive going back: 34 and Feminino are still in place.
        assertTrue(checked(2) && !checked(1));
        Ui.tap(e()._abortar.getObject());
        assertEquals("Abortar Entrevista?", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        Ui.tap(e()._abortar.getObject());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        // Aborting saves nothing: the Respostas count stays at 2 and both quotas at 1.
        assertEquals("2", Ui.rows("SELECT COUNT(*) FROM Respostas").get(0));
        assertEquals(List.of("1|1", "2|1"), Ui.rows("SELECT COTACOD, COTANUM FROM Cotas ORDER BY COTACOD"));
    }
}
