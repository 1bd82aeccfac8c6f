/*
 * Tests entrevistar's media features end to end: sound recording to WAV files, photos through
 * photografe, videos and pictures through video, picture browsing through galeria, autocomplete
 * from a list file, and ombudsman e-mail. interview loads the survey, swaps its questions for rows
 * built by question (NAME always first) and walks from the home screen to a new interview.
 * microphone installs an AudioRecord source whose bytes it remembers, so assertWave can compare
 * them with the written file. open and back deliver pause and resume to the covered interview
 * around each media screen. mailServer points the app's SMTP host and port, through system
 * properties, at a local GreenMail server.
 */
package ixtenix.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import android.widget.ListView;
import android.widget.VideoView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The interview's media and extras: recording, photo, video, gallery, autocomplete, e-mail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class EntrevistarMediaTest {

    /** A question row of Perguntas: shown, optional, with the given type, CSOC and MENSAGEM. */
    static String question(int percod, int pertipo, String text, int csoc, String mensagem) {
        // CSOC is the eighteenth value and MENSAGEM the twentieth. The text and MENSAGEM are
        // pasted in unescaped, so neither may contain a single quote.
        return "INSERT INTO Perguntas VALUES (1, " + percod + ", " + pertipo + ", '" + text + "', 'P" + percod
                + "', '', 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, " + csoc + ", 0, '" + mensagem + "')";
    }

    /** Question 1 of every fixture: a text answer (a dialog at the screen's start would hold the test). */
    static final String NAME = question(1, 6, "Nome do entrevistado", 0, "");

    /** Types the answer into the question's text field and taps Avançar. */
    static void next(entrevistar e, String answer) {
        Ui.onMain(() -> { e._texto.setText(answer); return null; });
        Ui.tap(e._avancar.getObject());
    }

    /**
     * Home screen over Survey.fill() with its questions replaced by the given rows (plus Tupdate and
     * RespostasC's seventh value, as a survey brings them), then Entrevistas → Nova: the interview on question 1.
     */
    static entrevistar interview(String... sql) {
        main home = Ui.launch();
        Survey.fill();
        SQLiteDatabase db = Ui.db();
        db.execSQL("ALTER TABLE RespostasC ADD COLUMN MIDIA TEXT");
        db.execSQL("CREATE TABLE Tupdate (NUM INTEGER, PERG INTEGER, RESP TEXT, NUMENT TEXT)");
        // Perguntas and PerguntasC are emptied so only the given rows define the interview. The
        // extra statements run afterwards, so they can also change Parametros or add PerguntasC
        // rows.
        db.execSQL("DELETE FROM Perguntas");
        db.execSQL("DELETE FROM PerguntasC");
        for (String s : sql)
            db.execSQL(s);
        db.close();
        Ui.tap(home._totalr.getObject());
        Ui.tap(home._entrevistas.getObject());
        entrevistasmod list = Ui.followStarted();
        Ui.tap(list._nova.getObject());
        return Ui.followStarted();
    }

    /** Starts the screen the app asked for; Android pauses the screen it covers (Robolectric leaves that to the test). */
    static <A extends Activity> A open(Activity below) {
        A a = Ui.followStarted();
        Ui.onMain(() -> { Ui.instrumentation().callActivityOnPause(below); return null; });
        return a;
    }

    /** The top screen closed itself; Android brings back the screen below it. */
    static void back(Activity top, Activity below) {
        Ui.waitFor("the screen to close", top::isFinishing);
        // The interview is resumed only once the covering screen is finishing, matching Android's
        // order.
        Ui.onMain(() -> { Ui.instrumentation().callActivityOnResume(below); return null; });
        Ui.settle();
    }

    /** The microphone: Robolectric's AudioRecord reads a counting byte pattern, kept as delivered. */
    static ByteArrayOutputStream microphone() {
        ByteArrayOutputStream delivered = new ByteArrayOutputStream();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // next is a byte: it counts 0..127, wraps to -128 and repeats every 256 bytes, so a
            // lost or reordered block changes the compared sound.
            byte next;
            @Override
            public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
                for (int i = 0; i < len; i++)
                    b[off + i] = next++;
                // The lock is shared with assertWave, which reads delivered while recording may
                // still be adding to it.
                synchronized (delivered) {
                    delivered.write(b, off, len);
                }
                // The whole request is always filled, so the recorder never gets a short read.
                return len;
            }
        });
        return delivered;
    }

    /** Checks the 44-byte PCM header (mono, 22050 Hz, 16 bits, sizes) and that the sound is what the microphone gave. */
    static void assertWave(File f, ByteArrayOutputStream delivered) throws IOException {
        byte[] wav = Files.readAllBytes(f.toPath());
        assertTrue("no sound recorded", wav.length > 44);
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Worked header: format 1 (PCM), 1 channel, 22050 samples/s, byte rate 22050 × 2 = 44100,
        // block align 2, 16 bits. The RIFF size is the file length minus 8 and the data size the
        // length minus 44.
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(wav.length - 8).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(22050).putInt(44100).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(wav.length - 44);
        assertArrayEquals(h.array(), Arrays.copyOf(wav, 44));
        byte[] sound = Arrays.copyOfRange(wav, 44, wav.length);
        synchronized (delivered) {
            // The microphone can deliver more than the file holds, from reads after the last
            // write, so only the delivered prefix of the sound's length is compared.
            assertArrayEquals(Arrays.copyOf(delivered.toByteArray(), sound.length), sound);
        }
    }

    @Test
    public void j15RecordingWritesAWaveFileOfTheDeliveredSound() throws IOException {
        ByteArrayOutputStream delivered = microphone();
        entrevistar e = interview(NAME, question(2, 6, "Grave a opinião do entrevistado", 98, ""));
        next(e, "Maria");
        // The CSOC 98 question shows the start button, and starting puts the new file name into
        // the answer field.
        assertTrue(Ui.onMain(() -> e._btnstartrecording.getVisible()));
        Ui.tap(e._btnstartrecording.getObject());
        String name = Ui.onMain(() -> e._texto.getText());
        // Name shape: QST plus three digits, an eight-digit date, a four-digit time, PGT plus
        // question code 002, Ent plus three digits, then .wav.
        assertTrue(name, name.matches("QST003_\\d{8}_\\d{4}_PGT002_Ent007\\.wav"));
        // avancar stays disabled while recording, and label1 counts the seconds.
        assertFalse(Ui.onMain(() -> e._avancar.getEnabled()));
        assertTrue(Ui.onMain(() -> e._label1.getText()).matches("Recording: \\d+ secs"));
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("audiorecord: gravação iniciada")));
        File wav = new File(Ui.ixtenix(), name);
        // 44 + 22050 bytes is the header plus half a second of sound at 44100 bytes per second.
        Ui.waitFor("half a second of sound", () -> wav.length() > 44 + 22050);
        Ui.tap(e._btnstoprecording.getObject());
        // After stop the output stream must be closed: a further write throws IOException.
        assertThrows(IOException.class, () -> e._output.WriteBytes(new byte[1], 0, 1));
        assertEquals("Gravação Encerrada....", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.onMain(() -> e._avancar.getEnabled()));
        assertWave(wav, delivered);
    }

    @Test
    public void j15WholeInterviewIsRecordedUntilSaved() throws IOException {
        ByteArrayOutputStream delivered = microphone();
        entrevistar e = interview(NAME, "UPDATE Parametros SET PARMAXCDISS = 1");
        // With PARMAXCDISS = 1, recording starts as the interview opens, under main._mfilename;
        // this name has no PGT part.
        String name = main._mfilename;
        assertTrue(name, name.matches("QST003_\\d{8}_\\d{4}_Ent007\\.wav"));
        File wav = new File(Ui.ixtenix(), name);
        Ui.waitFor("half a second of sound", () -> wav.length() > 44 + 22050);
        next(e, "Maria");
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        Ui.waitFor("the interview to close", e::isFinishing);
        assertWave(wav, delivered);
        // Saving appends a space and the recording's file name to IxteNix_jpg.txt.
        assertTrue(new String(Files.readAllBytes(new File(Ui.ixtenix(), "IxteNix_jpg.txt").toPath())).endsWith(" " + name));
    }

    @Test
    public void j15Csoc89RecordsTheQuestionAndTheSaveNamesItsFile() throws IOException {
        ByteArrayOutputStream delivered = microphone();
        entrevistar e = interview(NAME, question(2, 6, "Conte sua experiência", 89, ""), question(3, 6, "Observações", 0, ""));
        next(e, "Maria");
        // With CSOC 89, leaving question 1 starts recording for question 2 and keeps the file name
        // in e._nvoz[2].
        String name = e._nvoz[2];
        assertTrue(name, name.matches("QST003_\\d{8}_\\d{4}_PGT002_Ent007\\.wav"));
        File wav = new File(Ui.ixtenix(), name);
        Ui.waitFor("half a second of sound", () -> wav.length() > 44 + 22050);
        next(e, "Gostei");
        // Moving past question 2 ends its recording, so the file is complete here.
        assertWave(wav, delivered);
        next(e, "Nada");
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        Ui.waitFor("the interview to close", e::isFinishing);
        SQLiteDatabase db = Ui.db();
        try (android.database.Cursor c = db.rawQuery("SELECT DATA FROM RespostasC WHERE PERCOD = 2 AND TEXTO = 'Gostei'", null)) {
            assertTrue(c.moveToFirst());
            // The saved row for question 2 keeps the typed text in TEXTO and the recording's file
            // name in DATA.
            assertEquals(name, c.getString(0));
        } finally {
            db.close();
        }
    }

    /** The camera app answers the photo screen's capture intent; that screen is covered meanwhile, then comes back. */
    static void cameraAnswers(photografe p, int resultCode, Intent data) {
        ShadowActivity.IntentForResult camera = shadowOf(p).getNextStartedActivityForResult();
        // The photo screen must ask with ACTION_IMAGE_CAPTURE. Its result is delivered between
        // pause and resume, which is the order Android uses for onActivityResult.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Ui.onMain(() -> {
            Ui.instrumentation().callActivityOnPause(p);
            shadowOf(p).receiveResult(camera.intent, resultCode, data);
            Ui.instrumentation().callActivityOnResume(p);
            return null;
        });
    }

    @Test
    public void j16PhotoQuestionTakesThePictureAndFillsTheAnswer() {
        entrevistar e = interview(NAME, question(2, 6, "Lado da fachada", 60, ""), question(3, 6, "Foto da fachada", 96, ""));
        next(e, "Maria");
        // Question 2 (CSOC 60) is answered "fachadanorte", which the photo's file name then
        // carries; question 3 (CSOC 96) asks "Tirar Foto?".
        next(e, "fachadanorte");
        assertEquals("Tirar Foto?", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        photografe p = open(e);
        cameraAnswers(p, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        back(p, e);
        String name = entrevistar._nmfoto;
        // Twelve digits, then 007, then the earlier answer. Decoding width 40 shows the camera's
        // "data" bitmap was written to that file.
        assertTrue(name, name.matches("\\d{12}007_fachadanorte\\.jpg"));
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(new File(Ui.ixtenix(), name).getPath()).getWidth());
        assertEquals(name, Ui.onMain(() -> e._texto.getText()));
        // The answer field gets the file name and is locked.
        assertFalse(Ui.onMain(() -> e._texto.getEnabled()));
    }

    /** A picture file of the given width under IxteNix/. */
    static void picture(String name, int width) throws IOException {
        File f = new File(Ui.ixtenix(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void j16CancelledCameraLeavesNoPictureAndTheAnswerEmpty() {
        entrevistar e = interview(NAME, question(2, 6, "Foto da fachada", 96, ""));
        next(e, "Maria");
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        photografe p = open(e);
        cameraAnswers(p, Activity.RESULT_CANCELED, null);
        back(p, e);
        assertEquals("Foto não tirada.", ShadowToast.getTextOfLatestToast());
        // No file exists under the planned name, and the answer stays empty.
        assertFalse(new File(Ui.ixtenix(), entrevistar._nmfoto).exists());
        assertEquals("", Ui.onMain(() -> e._texto.getText()));
    }

    @Test
    public void j16VideoQuestionPlaysItsVideoAndReturnsWhenItEnds() throws IOException {
        entrevistar e = interview(NAME, question(2, 6, "O que achou do comercial?", 35, ""));
        // CSOC 35 plays IxteNix/video002.mp4, named after question code 002; the file only has to
        // exist for the path to be checked.
        Files.write(new File(Ui.ixtenix(), "video002.mp4").toPath(), new byte[] {0, 0, 0, 24});
        next(e, "Maria");
        video v = open(e);
        VideoView vv = v._vv.getObject();
        assertEquals(new File(Ui.ixtenix(), "video002.mp4").getPath(), shadowOf(vv).getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(vv).getCurrentVideoState());
        assertFalse(Ui.onMain(() -> v._imv.getVisible()));
        // Firing the completion listener ends playback; the video screen then closes and the
        // interview is still on question 2.
        Ui.onMain(() -> { shadowOf(vv).getOnCompletionListener().onCompletion(null); return null; });
        back(v, e);
        assertTrue(Ui.texts(e).contains("002-O que achou do comercial?"));
    }

    @Test
    public void j16PictureQuestionShowsItsPictureUntilTapped() throws IOException {
        entrevistar e = interview(NAME, question(2, 6, "Reconhece este produto?", 36, ""));
        // CSOC 36 shows IxteNix/foto002.jpg with the VideoView hidden; tapping the image closes
        // the screen and clears entrevistar._imview.
        picture("foto002.jpg", 64);
        next(e, "Maria");
        video v = open(e);
        assertFalse(Ui.onMain(() -> v._vv.getVisible()));
        assertEquals(64, Ui.onMain(() -> v._imv.getBitmap().getWidth()).intValue());
        Ui.tap(v._imv.getObject());
        back(v, e);
        assertFalse(entrevistar._imview);
        assertTrue(Ui.texts(e).contains("002-Reconhece este produto?"));
    }

    @Test
    public void j16GalleryQuestionBrowsesThePicturesOfItsFolder() throws IOException {
        entrevistar e = interview(NAME, question(2, 6, "Qual embalagem prefere?", 37, ""));
        picture("fotos002/foto01.jpg", 30);
        picture("fotos002/foto02.png", 50);
        // The .txt file is in the folder but not counted: only the .jpg and .png make up "(1/2)"
        // and "(2/2)".
        Files.write(new File(Ui.ixtenix(), "fotos002/leia.txt").toPath(), new byte[] {1});
        next(e, "Maria");
        galeria g = open(e);
        assertEquals("foto01.jpg (1/2)", Ui.onMain(() -> g._legenda.getText()));
        Ui.tap(g._proxima.getObject());
        assertEquals("foto02.png (2/2)", Ui.onMain(() -> g._legenda.getText()));
        assertEquals(50, Ui.onMain(() -> g._imagem.getBitmap().getWidth()).intValue());
        // proxima on the last picture wraps back to the first.
        Ui.tap(g._proxima.getObject());
        assertEquals("foto01.jpg (1/2)", Ui.onMain(() -> g._legenda.getText()));
        Ui.tap(g._fechar.getObject());
        back(g, e);
        assertTrue(Ui.texts(e).contains("002-Qual embalagem prefere?"));
    }

    @Test
    public void j17AutocompleteFiltersTheListFileAndFillsTheChosenItem() throws IOException {
        cities();
        entrevistar e = interview(NAME, question(2, 6, "Em que cidade mora?", 44, "cidades.txt"));
        next(e, "Maria");
        ListView lv = e._lv.getObject();
        // One character gives no suggestions. "sa" matches Santos and Santo André in file order,
        // but not São Paulo, since "ã" is not "a". "pinas" matches inside a word, and "o an"
        // matches across a space regardless of case.
        assertEquals(List.of(), type(e, "s"));
        assertEquals(List.of("Santos", "Santo André"), type(e, "sa"));
        assertEquals(List.of("Campinas"), type(e, "pinas"));
        assertEquals(List.of("Santo André"), type(e, "o an"));
        // Clicking position 0 fills the answer and hides the list.
        Ui.onMain(() -> lv.performItemClick(null, 0, 0));
        assertEquals("Santo André", Ui.onMain(() -> e._texto.getText()));
        assertFalse(Ui.onMain(() -> e._lv.getVisible()));
    }

    @Test
    public void j17AutocompleteWorksOnTheFirstQuestion() throws IOException {
        cities();
        entrevistar e = interview(question(1, 6, "Em que cidade mora?", 44, "cidades.txt"), question(2, 6, "Nome", 0, ""));
        // Suggestions also appear when the list question is the first one shown, before any
        // avancar.
        assertEquals(List.of("Santos", "Santo André"), type(e, "sa"));
    }

    /** The survey's list file IxteNix/cidades.txt. */
    static void cities() throws IOException {
        Files.write(new File(Ui.ixtenix(), "cidades.txt").toPath(),
                "Campinas\nSantos\nSanto André\nSão Paulo\nSorocaba\n".getBytes(StandardCharsets.UTF_8));
    }

    /** Types the text into the answer field and returns the suggestions shown. */
    static List<String> type(entrevistar e, String text) {
        return Ui.onMain(() -> {
            e._texto.setText(text);
            ListView lv = e._lv.getObject();
            // isShown needs the list and all its parents visible, so a hidden list fails even when
            // its adapter holds items.
            assertTrue("the suggestions are not on screen", lv.isShown());
            List<String> out = new ArrayList<>();
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                out.add(String.valueOf(lv.getAdapter().getItem(i)));
            return out;
        });
    }

    @Test
    public void j17MissingListFileIsReported() {
        entrevistar e = interview(NAME, question(2, 6, "Em que cidade mora?", 44, "cidades.txt"));
        next(e, "Maria");
        // MENSAGEM names the list file; if it is missing from IxteNix, reaching the question
        // reports it.
        assertEquals("O arquivo indicado: cidades.txt Não existe!", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** GreenMail on a free loopback port, where SMTPWrapper's plain sends go. */
    static GreenMail mailServer() {
        // Port 0 lets GreenMail pick a free port, which is read back for the app's port property.
        GreenMail gm = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        gm.start();
        gm.setUser("sender@mailer.example", "sender@mailer.example", "SMTP_PASSWORD");
        System.setProperty("ixtenix.smtp.host", "127.0.0.1");
        System.setProperty("ixtenix.smtp.port", String.valueOf(gm.getSmtp().getPort()));
        return gm;
    }

    /** Name, then the CSOC 78 question (1 Sim, 2 Não) answered with the given option, saved with GRAVAR. */
    static void ombudsmanInterview(int option) {
        entrevistar e = interview(NAME, question(2, 1, "Deseja contato da ouvidoria?", 78, ""),
                "INSERT INTO PerguntasC VALUES (1, 2, 1, 'Sim', 1, 0)", "INSERT INTO PerguntasC VALUES (1, 2, 2, 'Não', 1, 0)",
                "UPDATE Parametros SET NMARQUIVO = 'ouvidoria@survey.example'");
        next(e, "Maria");
        // The rb1 index is the option number: 1 is Sim and 2 is Não in the rows above.
        Ui.tap(e._rb1[option].getObject());
        Ui.tap(e._avancar.getObject());
        assertEquals("GRAVAR ENTREVISTA REALIZADA?", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        Ui.waitFor("the interview to close", e::isFinishing);
    }

    @Test
    public void j18AnswerSimMailsTheInterviewToTheOmbudsman() throws Exception {
        GreenMail gm = mailServer();
        try {
            ombudsmanInterview(1);
            // The mail may arrive after the interview closes, so the test waits up to ten seconds.
            assertTrue(gm.waitForIncomingEmail(10000, 1));
            MimeMessage m = gm.getReceivedMessages()[0];
            assertEquals("OUVIDORIA: Entrar em contato com o cliente: Maria", m.getSubject());
            assertEquals("ouvidoria@survey.example", m.getAllRecipients()[0].toString());
            String body = com.icegreen.greenmail.util.GreenMailUtil.getBody(m);
            // The body lists each question as "text : answer".
            assertTrue(body, body.contains("Nome do entrevistado : Maria"));
            assertTrue(body, body.contains("Deseja contato da ouvidoria? : Sim"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            gm.stop();
        }
    }

    @Test
    public void j18OtherAnswerMailsNothing() {
        GreenMail gm = mailServer();
        try {
            ombudsmanInterview(2);
            // No message within 1.5 seconds counts as no mail.
            assertFalse(gm.waitForIncomingEmail(1500, 1));
        } finally {
            gm.stop();
        }
    }
}
