/*
 * Starts the app once under Robolectric with native graphics, for a run by hand rather than a
 * check. The survey property, when set, copies a survey database into the app folder before
 * launch. The launch is followed by printing every text on the home screen and drawing its window
 * into a PNG. The screenshot property sets where that PNG goes.
 */
package ixtenix.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README): Robolectric hosts the app, Android's launcher intent starts `main`
 * through the manifest, and the home screen's texts are printed and its picture saved under
 * target/. With -Dsurvey=path/to/Pesquisa.db that survey database is installed first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // An empty default means no survey is installed.
        String survey = System.getProperty("survey", "");
        if (!survey.isEmpty())
            java.nio.file.Files.copy(new File(survey).toPath(), new File(Ui.ixtenix(), "Pesquisa.db").toPath());
        Activity a = Ui.launch();
        for (String t : Ui.texts(a))
            System.out.println("screen: " + t);
        // Made absolute so that the printed path can be found whatever the working directory is.
        File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        Ui.onMain(() -> {
            View root = a.getWindow().getDecorView();
            // The bitmap takes the decor view's size; createBitmap throws if the view has not been
            // laid out and its width or height is 0.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return null;
        });
        System.out.println("screen picture: " + png);
    }
}
