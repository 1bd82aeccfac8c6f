// Stand-in for the B4A Audio library's VideoViewWrapper, written from this app's calls; wraps android.widget.VideoView.
package anywheresoftware.b4a.audio;

import android.widget.VideoView;

import anywheresoftware.b4a.objects.ViewWrapper;

/** The app only constructs it and calls the inherited RequestFocus. */
public class VideoViewWrapper extends ViewWrapper<VideoView> {
}
