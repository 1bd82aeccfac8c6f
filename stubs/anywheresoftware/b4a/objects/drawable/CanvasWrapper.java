// Stand-in for the B4A runtime's CanvasWrapper, here only its nested BitmapWrapper, written from this app's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	/** A wrapped android.graphics.Bitmap. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes the image file {@code dir/fileName} (File.getDirAssets() reads the app's assets). */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Not an image: " + fileName);
				setObject(b);
			}
		}

	}
}
