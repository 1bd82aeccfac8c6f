/*
 * Drives the quota screen nvcotas under Robolectric. open seeds the database, starts nvcotas and
 * answers the senhas password screen it raises. opened also accepts the quota-selection prompt
 * that follows a correct password. Tests then pick list rows with choose, fill the two count
 * fields with type, and check results two ways: the Cotas table through quotas, and the list text
 * through row.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The quota screen nvcotas with its password gate (senhas) and quota dialog (nvcotasdg). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class CotasTest {

    /** Opens the quota screen over the home screen and types the password on the senhas screen it asks for. */
    static nvcotas open(String password, String... setup) {
        MainTest.home();
        // Setup statements run after MainTest.home() and before nvcotas starts, so extra quota
        // rows already exist when the screen opens.
        for (String sql : setup)
            MainTest.sql(sql);
        nvcotas c = Ui.start(nvcotas.class);
        senhas s = Ui.followStarted();
        Ui.onMain(() -> { s._senhaed.setText(password); return null; });
        Ui.tap(s._okbt.getObject());
        // The password screen must close itself after OK; the caller then checks how nvcotas
        // reacted, with a prompt or a refusal.
        assertTrue(s.isFinishing());
        Ui.back(c);
        return c;
    }

    static nvcotas opened(String... setup) {
        nvcotas c = open(Survey.PASSWORD, setup);
        assertTrue(Ui.dialogText().startsWith("Selecione a Cota a alterar"));
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        return c;
    }

    static String row(int code, String name, int realized, int total) {
        // Worked example: row(1, "Homens", 1, 10) gives "001 - " plus "Homens" padded to 21
        // characters, then " - 001 = 010". Code and counts are zero-padded to three digits.
        return String.format("%03d - %-21s - %03d = %03d", code, name, realized, total);
    }

    static void choose(nvcotas c, int position) {
        ListView lv = c._ent_realizadas.getObject();
        // getChildAt(position) takes the row's laid-out view, so only rows present in the ListView
        // can be chosen; position also serves as the item id.
        Ui.onMain(() -> lv.performItemClick(lv.getChildAt(position), position, position));
    }

    static void type(nvcotas c, String realized, String total) {
        Ui.onMain(() -> { c._ncota.setText(realized); c._tcota.setText(total); return null; });
    }

    static String quotas() {
        SQLiteDatabase db = Ui.db();
        // Each row is joined as COTACOD:COTANUM/COTATOT with single spaces, in COTACOD order, e.g.
        // "1:1/10 2:1/10" for the two default quotas.
        Cursor k = db.rawQuery("SELECT group_concat(COTACOD || ':' || COTANUM || '/' || COTATOT, ' ') FROM (SELECT * FROM Cotas ORDER BY COTACOD)", null);
        k.moveToFirst();
        String s = k.getString(0);
        k.close();
        db.close();
        return s;
    }

    @Test
    public void j26AWrongPasswordIsTurnedAway() {
        nvcotas c = open("9999");
        // A wrong password shows this message; after OK the quota screen finishes and
        // main._senhatr stays false.
        assertEquals("Senha incorreta!!!", Ui.dialogText());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(c.isFinishing());
        assertFalse(main._senhatr);
    }

    @Test
    public void j26ListsEveryQuotaWithTheTotalTarget() {
        nvcotas c = opened();
        assertTrue(main._senhatr);
        List<String> texts = Ui.texts(c);
        assertTrue(texts.toString(), texts.containsAll(List.of(row(1, "Homens", 1, 10), row(2, "Mulheres", 1, 10))));
        // label6 holds the sum of the totals: 10 + 10 = 20.
        assertEquals("20", Ui.onMain(() -> c._label6.getText()));
        Ui.tap(c._mainret.getObject());
        assertTrue(c.isFinishing());
    }

    @Test
    public void j26AChosenQuotaIsEditedThroughTheQuotaDialog() {
        nvcotas c = opened();
        choose(c, 0);
        assertEquals("001|Homens|1|10", Ui.onMain(() -> c._selent.getText() + "|" + c._label2.getText() + "|"
                + c._ncota.getText() + "|" + c._tcota.getText()));
        // Focusing the total field opens nvcotasdg prefilled with the chosen quota; its OK copies
        // the edited 4 and 12 back into nvcotas.
        Ui.onMain(() -> c._tcota.getObject().requestFocus());
        nvcotasdg d = Ui.followStarted();
        assertEquals("Homens|1|10", Ui.onMain(() -> d._cotadesc.getText() + "|" + d._ncota.getText() + "|" + d._tcota.getText()));
        Ui.onMain(() -> { d._ncota.setText("4"); d._tcota.setText("12"); return null; });
        Ui.tap(d._okbt.getObject());
        assertTrue(d.isFinishing());
        Ui.back(c);
        assertEquals("4|12", Ui.onMain(() -> c._ncota.getText() + "|" + c._tcota.getText()));
    }

    @Test
    public void j26SaveStoresTheChosenQuota() {
        nvcotas c = opened();
        choose(c, 0);
        type(c, "3", "15");
        Ui.tap(c._nova.getObject());
        // Only quota 1 is written; the total label becomes 15 + 10 = 25.
        assertEquals("1:3/15 2:1/10", quotas());
        assertTrue(Ui.texts(c).contains(row(1, "Homens", 3, 15)));
        assertEquals("25", Ui.onMain(() -> c._label6.getText()));
    }

    @Test
    public void savingKeepsToTheShownQuotaAndStoresRealizedAboveTotalAndBlanksAsZero() {
        nvcotas c = opened("INSERT INTO Cotas VALUES (1, 5, 'Jovens', 2, 8)");
        // The added quota 5 is the one shown on opening, so saving without choosing a row writes
        // code 5.
        assertEquals("005|2|8", Ui.onMain(() -> c._selent.getText() + "|" + c._ncota.getText() + "|" + c._tcota.getText()));
        type(c, "15", "10");
        Ui.tap(c._nova.getObject());
        assertEquals("1:1/10 2:1/10 5:0/10", quotas());
        choose(c, 0);
        // Blank and space-only fields are stored as zero, so quota 1 becomes 0/0.
        type(c, "", " ");
        Ui.tap(c._nova.getObject());
        assertEquals("1:0/0 2:1/10 5:0/10", quotas());
    }

    @Test
    public void j26ResetZeroesEveryRealizedCountOnceConfirmed() {
        nvcotas c = opened();
        Ui.tap(c._zerar.getObject());
        assertEquals("ZERAR TODAS AS COTAS REALIZADAS?", Ui.dialogText());
        // Declining keeps every count; only the positive answer zeroes COTANUM, and COTATOT is
        // kept either way.
        Ui.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1:1/10 2:1/10", quotas());
        Ui.tap(c._zerar.getObject());
        Ui.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1:0/10 2:0/10", quotas());
        assertTrue(Ui.texts(c).contains(row(2, "Mulheres", 0, 10)));
    }
}
