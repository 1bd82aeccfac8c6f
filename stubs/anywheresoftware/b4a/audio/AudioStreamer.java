// Stand-in for the B4A Audio library's AudioStreamer (recording side), written from this app's calls; over Android's AudioRecord.
package anywheresoftware.b4a.audio;

import java.util.Arrays;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import anywheresoftware.b4a.BA;

/** Event: {@code <event>_recordbuffer(byte[] buffer)}, one per buffer read from the microphone, on the main thread. */
public class AudioStreamer {
	private BA ba;
	private String eventName;
	private int sampleRate, channelConfig, encoding, bufferSize, bytesPerSecond;
	private volatile AudioRecord record;
	private Thread reader;

	/** streamType is the playback stream (AudioManager.STREAM_*); only recording is used here. */
	public void Initialize(BA ba, String eventName, int sampleRate, boolean mono, int bitsPerSample, int streamType) {
		StopRecording();
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.sampleRate = sampleRate;
		this.channelConfig = mono ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
		this.encoding = bitsPerSample == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
		int min = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
		int tenth = sampleRate * (mono ? 1 : 2) * (bitsPerSample / 8) / 10;
		this.bufferSize = Math.max(min, tenth);
		this.bytesPerSecond = Math.max(1, tenth * 10);
	}

	public void StartRecording() {
		if (ba == null)
			throw new IllegalStateException("AudioStreamer should first be initialized.");
		if (record != null)
			return;
		final AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding,
				bufferSize);
		record = r;
		r.startRecording();
		final String ev = eventName + "_recordbuffer";
		reader = new Thread(new Runnable() {
			public void run() {
				byte[] buf = new byte[bufferSize];
				long start = System.nanoTime(), total = 0;
				while (record == r) {
					int n = r.read(buf, 0, buf.length);
					if (n < 0)
						break;
					if (n > 0)
						ba.raiseEventFromDifferentThread(AudioStreamer.this, null, 0, ev, false,
								new Object[] { Arrays.copyOf(buf, n) });
					total += n;
					// never ahead of real time (a device's read blocks; an emulated source may not)
					long ahead = total * 1000 / bytesPerSecond - (System.nanoTime() - start) / 1000000;
					try {
						Thread.sleep(Math.max(n == 0 ? 10 : 0, ahead));
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		}, "AudioStreamer-record");
		reader.setDaemon(true);
		reader.start();
	}

	public void StopRecording() {
		AudioRecord r = record;
		record = null;
		if (r == null)
			return;
		try {
			if (reader != null)
				reader.join(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		r.stop();
		r.release();
		reader = null;
	}
}
