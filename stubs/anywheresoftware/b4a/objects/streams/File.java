// Stand-in for the B4A runtime's File object (files on external storage, internal storage and assets), written from this app's calls.
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Files are named by (dir, fileName); {@link #getDirAssets()} names the app's assets (read only). */
public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternalCache() {
		return context().getCacheDir().getAbsolutePath();
	}

	private static Context context() {
		return BA.applicationContext;
	}

	private static java.io.File file(String dir, String fileName) {
		return new java.io.File(dir, fileName);
	}

	public static String Combine(String dir, String fileName) {
		return file(dir, fileName).toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (ASSETS.equals(dir)) {
			try {
				context().getAssets().open(fileName).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return file(dir, fileName).exists();
	}

	/** Deletes the file (or empty folder); true when it was removed. */
	public static boolean Delete(String dir, String fileName) {
		return file(dir, fileName).delete();
	}

	/** Creates the folder {@code dir/name} and any missing parents. */
	public static void MakeDir(String dir, String name) {
		file(dir, name).mkdirs();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(ASSETS.equals(dir) ? context().getAssets().open(fileName)
				: new FileInputStream(file(dir, fileName)));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(file(dir, fileName), append));
		return w;
	}

	/** The whole file as UTF-8 text. */
	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = OpenInput(dir, fileName).getObject()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	/** Writes {@code text} as UTF-8, replacing the file. */
	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file(dir, fileName)), StandardCharsets.UTF_8)) {
			w.write(text);
		}
	}

	/** The file's lines (UTF-8) as a List of Strings. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		try (BufferedReader r = new BufferedReader(
				new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;)
				l.Add(line);
		}
		return l;
	}

	/** Writes each item of the list as a line (UTF-8). */
	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getSize(); i++)
			sb.append(list.Get(i)).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	/** A wrapped java.io.InputStream. */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	/** A wrapped java.io.OutputStream (a file, or a byte array in memory). */
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		/** Writes to a growing byte array in memory. */
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(Math.max(startSize, 32)));
		}

		public void WriteBytes(byte[] buffer, int offset, int length) throws IOException {
			getObject().write(buffer, offset, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}

	}
}
