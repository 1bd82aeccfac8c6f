package ixtenix.android;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The home screen (J1–J3). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MainTest {

    static main home() {
        main a = Ui.launch();
        Survey.fill();
        Ui.tap(a._totalr.getObject());
        return a;
    }

    @Test
    public void j1FreshInstallCreatesTheSchemaAndASurveyShowsItsSummary() {
        main a = Ui.launch();
        assertTrue(new java.io.File(Ui.ixtenix(), "Pesquisa.db").exists());
        assertFalse(Ui.onMain(() -> a._entrevistas.getEnabled()));
        Survey.fill();
        Ui.tap(a._totalr.getObject());
        List<String> texts = Ui.texts(a);
        assertTrue(texts.toString(), texts.contains("Pesquisa Eleitoral 2026"));
        assertTrue(texts.toString(), texts.contains("Ana Souza - 7"));
        assertEquals("3", Ui.onMain(() -> a._nrperg.getText()));
        assertEquals("2", Ui.onMain(() -> a._totalr.getText()));
        assertEquals("2", Ui.onMain(() -> a._rcotav.getText()));
        assertEquals("20", Ui.onMain(() -> a._totcotav.getText()));
        assertTrue(texts.toString(), texts.contains("Entrevistas hoje: 001"));
        assertTrue(Ui.onMain(() -> a._entrevistas.getEnabled()));
    }
}
