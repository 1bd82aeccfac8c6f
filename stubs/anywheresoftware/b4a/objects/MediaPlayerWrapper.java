// Stand-in for the B4A runtime's MediaPlayerWrapper, written from this app's calls; over android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.IOException;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Event (Initialize2 only): {@code <event>_complete()} when playback ends. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		release();
		setObject(new MediaPlayer());
	}

	public void Initialize2(final BA ba, String eventName) {
		Initialize();
		final String ev = eventName.toLowerCase(BA.cul) + "_complete";
		getObject().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				ba.raiseEvent(MediaPlayerWrapper.this, ev);
			}
		});
	}

	/** Loads dir/file and prepares it for playing. */
	public void Load(String dir, String file) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		// This takes dir/file as a plain path, so an asset cannot load here, unlike B4A's
		// MediaPlayer, which also loads from File.DirAssets.
		mp.setDataSource(new File(dir, file).getPath());
		mp.prepare();
	}

	public void Play() {
		getObject().start();
	}

	private void release() {
		MediaPlayer old = getObjectOrNull();
		if (old != null)
			old.release();
	}
}
