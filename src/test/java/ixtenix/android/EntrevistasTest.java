/*
 * Drives the interview list screen under Robolectric and checks what each action shows or starts.
 * Every test seeds the survey database through list(), which launches the home screen, adds a
 * Tupdate table and any extra SQL, refreshes, and follows the started list activity. Helpers post
 * list clicks to the main looper, read adapter rows and dialog texts, and report the next started
 * intent, so assertions cover rows, visibility, toasts, dialogs and the next screen. GPS tests
 * grant or deny the location permission and push simulated fixes through the shadow location
 * manager. Static fields on main are checked afterwards to see what the list handed on.
 */
package ixtenix.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The interview list entrevistasmod, with senhas in edit mode and the map screen webview. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class EntrevistasTest {
    /**
     * Two interview codes used as ENTCOD/NUMENT values in seeded rows; the list shows E71 as row 0
     * and E72 as row 1.
     */
    static final String E71 = "20261201100000000071";
    static final String E72 = "20261215110000000072";

    /** Home screen with the test survey plus Tupdate and the given rows, then "Entrevistas". */
    static entrevistasmod list(String... sql) {
        main a = Ui.launch();
        Survey.fill();
        SQLiteDatabase db = Ui.db();
        // Tupdate is created here rather than by Survey.fill, so every list starts with an empty
        // pending-update table that callers may fill; j4 expects main._tupdate to be true
        // afterwards.
        db.execSQL("CREATE TABLE Tupdate (NUM INTEGER, PERG INTEGER, RESP TEXT, NUMENT TEXT)");
        for (String s : sql) db.execSQL(s);
        db.close();
        // Tapping _totalr refreshes the home screen from the edited database (MainTest shows its
        // counts change after such a tap) before _entrevistas starts the list.
        Ui.tap(a._totalr.getObject());
        Ui.tap(a._entrevistas.getObject());
        return Ui.followStarted();
    }

    /** Taps a list row as a user would; a dialog it opens stays open. */
    static void tapItem(anywheresoftware.b4a.objects.ListViewWrapper w, int pos) {
        // The click is posted and then settled instead of run through Ui.onMain, so the handler
        // runs on the UI thread without blocking on a result and a dialog it shows is still open
        // for Ui.dialogText and Ui.answer.
        ListView lv = w.getObject();
        // getView with a null convertView builds a fresh row view for pos; pos is passed as both
        // position and id.
        new Handler(Looper.getMainLooper()).post(() ->
                lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos));
        Ui.settle();
    }

    /**
     * Reads every adapter item on the main thread as its string form; an empty adapter gives an
     * empty list.
     */
    static List<String> rows(anywheresoftware.b4a.objects.ListViewWrapper w) {
        return Ui.onMain(() -> {
            List<String> out = new java.util.ArrayList<>();
            ListView lv = w.getObject();
            for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(String.valueOf(lv.getAdapter().getItem(i)));
            return out;
        });
    }

    /** Taps interview row pos and closes its summary; returns the summary's text. */
    static String pick(entrevistasmod l, int pos) {
        // After the positive answer the picked code is in _codqst and _editarqst is shown (see
        // j7), which the map and edit tests rely on.
        tapItem(l._ent_realizadas, pos);
        String text = Ui.dialogText();
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        return text;
    }

    /**
     * Gives null both when nothing was started and when the intent names no component, as with the
     * settings action started in j5GpsSwitchedOffAsksToTurnItOn.
     */
    static String started() {
        Intent i = Ui.nextStarted();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** All texts of the open dialog's views (a CustomDialog has no message view). */
    static String dialogTexts() {
        AlertDialog d = Ui.dialog();
        return Ui.onMain(() -> {
            StringBuilder sb = new StringBuilder();
            // Walking from the decor view picks up titles and button labels too, which is why
            // callers test with contains rather than equality.
            collect(d.getWindow().getDecorView(), sb);
            return sb.toString();
        });
    }

    /**
     * Depth-first: a TextView's text is appended before any children are visited; Button and
     * EditText extend TextView, so their texts are included too.
     */
    static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void j4ListsInterviewsQuotaProgressAndPendingUpdates() {
        // Two Tupdate rows with NUM 5 for E71 become one pending-update line, listed after the
        // quota lines with the number padded to five digits.
        entrevistasmod l = list("INSERT INTO Tupdate VALUES (5, 1, 'Masculino', '" + E71 + "')",
                "INSERT INTO Tupdate VALUES (5, 2, '34', '" + E71 + "')");
        // Rows join their fields with " - "; E71 carries a fixed date while E72 is seeded with
        // Survey.TODAY, so its row is built from that value.
        assertEquals(List.of("1 - " + E71 + " - 7 - 01/12/2026-10:00:00-0",
                "1 - " + E72 + " - 7 - " + Survey.TODAY + "-10:00:00-0"), rows(l._ent_realizadas));
        // Quota lines pad the quota name to 31 characters before the done/total count.
        assertEquals(List.of(String.format("%-31s - 1/10", "Homens"), String.format("%-31s - 1/10", "Mulheres"),
                "00005 - Masculino - " + E71), rows(l._cotasview));
        List<String> texts = Ui.texts(l);
        assertTrue(texts.toString(), texts.containsAll(List.of("ATUALIZAÇÃO", "Realizadas:", "2", "de", "20", "Nova")));
        assertTrue(main._tupdate);
        assertFalse(Ui.onMain(() -> l._editarqst.getVisible()));
        assertFalse(Ui.onMain(() -> l._gpscab.getVisible()));
    }

    @Test
    public void j4NovaHiddenWhenEveryQuotaIsFull() {
        // With every quota's COTANUM raised to COTATOT the realized label reads 20 and Nova is
        // hidden, so no new interview can start.
        entrevistasmod l = list("UPDATE Cotas SET COTANUM = COTATOT");
        assertEquals("20", Ui.onMain(() -> l._lblrealz.getText()));
        assertFalse(Ui.onMain(() -> l._nova.getVisible()));
        assertEquals("Cotas", Ui.onMain(() -> l._lblcota.getText()));
    }

    @Test
    public void j4WithoutQuotasTheQuotaAreaIsHidden() {
        // With no quota rows the interviews still list, the whole quota block and its totals are
        // hidden, and Nova stays visible.
        entrevistasmod l = list("DELETE FROM Cotas");
        assertEquals(2, rows(l._ent_realizadas).size());
        for (anywheresoftware.b4a.objects.ViewWrapper<?> v : List.of(l._lblcota, l._cotasview, l._lblrel, l._lblrealz, l._totreal))
            assertFalse(Ui.onMain(() -> v.getVisible()));
        assertTrue(Ui.onMain(() -> l._nova.getVisible()));
    }

    @Test
    public void j5GpsFixShowsInTheLabelAndLetsNovaStart() {
        // The grant must come before the list opens, because opening it requests the permission
        // (see j5DeniedPermissionGivesNoFix).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        entrevistasmod l = list("UPDATE Parametros SET GPS = 1");
        assertTrue(Ui.onMain(() -> l._gpscab.getVisible()));
        // Before any fix arrives, Nova only shows a toast and starts nothing.
        Ui.tap(l._nova.getObject());
        assertEquals("Aguarde GPS!", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.nextStarted());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5505);
        fix.setLongitude(-46.6333);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is delivered on the main thread and settled; the label then shows latitude and
        // longitude on two lines, main._lbllat and main._lbllon get the same strings, and Nova can
        // start entrevistar.
        Ui.onMain(() -> { shadowOf(lm).simulateLocation(fix); return null; });
        Ui.settle();
        assertEquals("-23.5505\n-46.6333", Ui.onMain(() -> l._gpslbl.getText()));
        assertEquals("-23.5505", main._lbllat);
        assertEquals("-46.6333", main._lbllon);
        Ui.tap(l._nova.getObject());
        assertEquals("ixtenix.android.entrevistar", started());
    }

    @Test
    public void j5DeniedPermissionGivesNoFix() {
        entrevistasmod l = list("UPDATE Parametros SET GPS = 1");
        // Without a prior grant, opening the list records a request for ACCESS_FINE_LOCATION
        // alone.
        String[] asked = Ui.onMain(() -> shadowOf(l).getLastRequestedPermission().requestedPermissions);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        // The denial is fed back through onRequestPermissionsResult; a fix simulated afterwards
        // leaves _gpslbl empty.
        Ui.onMain(() -> { l.onRequestPermissionsResult(1, asked, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED}); return null; });
        Ui.settle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1);
        fix.setLongitude(2);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Ui.onMain(() -> { shadowOf(lm).simulateLocation(fix); return null; });
        Ui.settle();
        assertEquals("", Ui.onMain(() -> l._gpslbl.getText()));
    }

    @Test
    public void j5GpsSwitchedOffAsksToTurnItOn() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is turned off before the list opens, so instead of waiting for fixes the
        // list shows a toast and starts the location settings action.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        list("UPDATE Parametros SET GPS = 1");
        assertEquals("Por favor ative o GPS.", ShadowToast.getTextOfLatestToast());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, Ui.nextStarted().getAction());
    }

    @Test
    public void j6NovaWithoutIntroOpensEntrevistar() {
        entrevistasmod l = list();
        // Question 1 has no MENSAGEM here, so Nova shows no dialog, starts entrevistar at once,
        // and leaves main._editar false.
        Ui.tap(l._nova.getObject());
        assertNull(anywheresoftware.b4a.Msgbox.currentDialog);
        assertEquals("ixtenix.android.entrevistar", started());
        assertFalse(main._editar);
    }

    @Test
    public void j6NovaShowsIntroOfQuestion1ThenOpensEntrevistar() {
        // As the assertion shows, the dialog renders | as a single quote and ^ as a double quote.
        entrevistasmod l = list("UPDATE Perguntas SET MENSAGEM = 'Bom dia! Diga |sim| ou ^nao^.' WHERE PERCOD = 1");
        Ui.tap(l._nova.getObject());
        assertTrue(dialogTexts().contains("Bom dia! Diga 'sim' ou \"nao\"."));
        // Neutral closes the intro without starting anything; a second Nova followed by positive
        // goes on to entrevistar.
        Ui.answer(AlertDialog.BUTTON_NEUTRAL);
        assertNull(Ui.nextStarted());
        Ui.tap(l._nova.getObject());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ixtenix.android.entrevistar", started());
    }

    @Test
    public void j7SummaryShowsEveryLine() {
        // Questions 4 to 6 with answers in RespostasC for E71 add three lines to the summary after
        // the base answers; the header carries the questionnaire and quota and the last line the
        // duration.
        entrevistasmod l = list("UPDATE Perguntas SET CSOC = 60 WHERE PERCOD = 3",
                "INSERT INTO Perguntas VALUES (1, 4, 3, 'Endereço', 'P4', '', 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 61, 0, '')",
                "INSERT INTO Perguntas VALUES (1, 5, 3, 'Bairro', 'P5', '', 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 62, 0, '')",
                "INSERT INTO Perguntas VALUES (1, 6, 7, 'Telefone', 'P6', '', 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, '')",
                "INSERT INTO RespostasC VALUES (1, '" + E71 + "', 4, 'Rua A, 10', 0, '')",
                "INSERT INTO RespostasC VALUES (1, '" + E71 + "', 5, 'Centro', 0, '')",
                "INSERT INTO RespostasC VALUES (1, '" + E71 + "', 6, '11999990000', 0, '')");
        tapItem(l._ent_realizadas, 0);
        assertEquals(String.join("\n", "QUESTIONÁRIO: 71 - COTA: 1", "Sexo = Masculino", "IDADE = 34", "NOME = Maria",
                "END = Rua A, 10", "BAIRRO = Centro", "FONE = 11999990000", "Duração: 0 Horas - 12 Minutos - 30 Segundos"),
                Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        // Closing the summary with positive puts the picked code in _codqst and shows the edit
        // button.
        assertEquals(E71, Ui.onMain(() -> l._codqst.getText()));
        assertTrue(Ui.onMain(() -> l._editarqst.getVisible()));
    }

    @Test
    public void j8MapShowsTheInterviewsPosition() {
        // Only E72 gets coordinates, stored as "lat * lon"; row 0 has none, so tapping _codqst
        // just toasts, while row 1 opens webview with a map query of lat,lon joined by a comma.
        entrevistasmod l = list("UPDATE Respostas SET GPS = '-23.5505 * -46.6333' WHERE ENTCOD = '" + E72 + "'");
        pick(l, 0);
        Ui.tap(l._codqst.getObject());
        assertEquals("Não tem coordenada GPS!", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.nextStarted());
        assertTrue(pick(l, 1).contains("Sexo = Feminino"));
        Ui.tap(l._codqst.getObject());
        webview w = Ui.followStarted();
        assertEquals("https://maps.google.com/maps?q=-23.5505,-46.6333",
                Ui.onMain(() -> shadowOf(w._wv).getLastLoadedUrl()));
    }

    @Test
    public void j9EditNeedsTheRightPassword() {
        // A wrong password shows an alert, finishes senhas, starts nothing and keeps main._editar
        // false; the password from Survey.PASSWORD starts entrevistar in edit mode with
        // main._entcod_g set to the picked code.
        entrevistasmod l = list();
        pick(l, 1);
        Ui.tap(l._editarqst.getObject());
        senhas s = Ui.followStarted();
        Ui.onMain(() -> { s._senhaed.setText("9999"); return null; });
        Ui.tap(s._okbt.getObject());
        assertEquals("Senha incorreta!!!", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertNull(Ui.nextStarted());
        assertFalse(main._editar);
        assertTrue(s.isFinishing());

        Ui.tap(l._editarqst.getObject());
        senhas s2 = Ui.followStarted();
        Ui.onMain(() -> { s2._senhaed.setText(Survey.PASSWORD); return null; });
        Ui.tap(s2._okbt.getObject());
        assertEquals("ixtenix.android.entrevistar", started());
        assertTrue(main._editar);
        assertEquals(E72, main._entcod_g);
    }

    @Test
    public void j10ConfirmedUpdateOpensEntrevistarWithItsNumber() {
        entrevistasmod l = list("INSERT INTO Tupdate VALUES (5, 1, 'Masculino', '" + E71 + "')",
                "INSERT INTO Tupdate VALUES (5, 2, '34', '" + E71 + "')");
        // Positions 0 and 1 are quota lines and ignore taps; position 2 is the pending-update
        // line, whose dialog gives NUM and code and then each answer indented by a tab.
        tapItem(l._cotasview, 0); // a quota line does nothing
        assertNull(anywheresoftware.b4a.Msgbox.currentDialog);
        assertNull(Ui.nextStarted());
        tapItem(l._cotasview, 2);
        assertEquals("5\t" + E71 + "\n\tMasculino\n\t34\n", Ui.dialogText());
        // Negative leaves main._nratual at 0; only positive sets it to the update's NUM, 5, and
        // opens entrevistar.
        Ui.answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(Ui.nextStarted());
        assertEquals(0, main._nratual);
        tapItem(l._cotasview, 2);
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ixtenix.android.entrevistar", started());
        assertEquals(5, main._nratual);
    }

    @Test
    public void j11QuotaLabelOpensNvcotasAndMainretGoesBack() {
        entrevistasmod l = list();
        // Tapping the quota label opens nvcotas and sets main._entvm; after returning, _mainret
        // finishes the list.
        Ui.tap(l._lblcota.getObject());
        assertEquals("ixtenix.android.nvcotas", started());
        assertTrue(main._entvm);
        // back from the quota screen: Android pauses and resumes the list, which lays itself out again
        Ui.back(l);
        Ui.tap(l._mainret.getObject());
        assertTrue(l.isFinishing());
    }
}
