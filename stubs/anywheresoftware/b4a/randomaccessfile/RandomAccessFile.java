// Stand-in for the B4A RandomAccessFile library's RandomAccessFile, written from this app's calls; over java.io.RandomAccessFile.
package anywheresoftware.b4a.randomaccessfile;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Each write goes to the given position and leaves {@link #CurrentPosition} just after what it wrote. */
public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;
	private ByteOrder order = ByteOrder.BIG_ENDIAN;

	public void Initialize2(String dir, String name, boolean readOnly, boolean littleEndian) throws IOException {
		file = new java.io.RandomAccessFile(new File(dir, name), readOnly ? "r" : "rw");
		order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
		CurrentPosition = 0;
	}

	public int WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
		file.seek(position);
		file.write(buffer, start, length);
		CurrentPosition = position + length;
		return length;
	}

	public void WriteInt(int value, long position) throws IOException {
		write(ByteBuffer.allocate(4).order(order).putInt(value).array(), position);
	}

	public void WriteShort(short value, long position) throws IOException {
		write(ByteBuffer.allocate(2).order(order).putShort(value).array(), position);
	}

	private void write(byte[] b, long position) throws IOException {
		WriteBytes(b, 0, b.length, position);
	}

	public long getSize() throws IOException {
		return file.length();
	}

	public void Close() throws IOException {
		if (file != null)
			file.close();
		file = null;
	}
}
