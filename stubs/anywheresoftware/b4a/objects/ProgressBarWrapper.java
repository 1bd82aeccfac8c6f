// Stand-in for the B4A runtime's ProgressBarWrapper (a horizontal ProgressBar, 0..100), written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected View createView(Context context) {
		ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		pb.setIndeterminate(false);
		pb.setMax(100);
		return pb;
	}

	public void setProgress(int value) {
		getObject().setProgress(value);
	}
}
