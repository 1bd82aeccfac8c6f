// Stand-in for the B4A runtime's Msgbox (modal dialogs over a nested main-looper loop), written from this app's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
	public static boolean isDismissing;
	/** The modal dialog now open (the innermost one when nested), or null. */
	public static AlertDialog currentDialog;

	/** Closes the open modal dialog; its call returns DialogResponse.CANCEL. */
	public static void dismiss(boolean includeChildren) {
		isDismissing = true;
		if (currentDialog != null && currentDialog.isShowing())
			currentDialog.dismiss();
	}

	/** A builder on the BA's current activity, or null when no activity is there to show a dialog. */
	public static AlertDialog.Builder newBuilder(BA ba) {
		Activity a = ba == null ? null : ba.getCurrentActivity();
		return a == null ? null : new AlertDialog.Builder(a);
	}

	/**
	 * Adds the buttons (empty text = no button), shows the dialog, not cancelable, and runs the main
	 * looper's messages until it is dismissed. Returns the button pressed: -1 positive, -3 cancel
	 * (neutral), -2 negative; -3 when dismissed otherwise.
	 */
	public static int showModal(AlertDialog.Builder builder, CharSequence positive, CharSequence cancel,
			CharSequence negative) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		if (positive != null && positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			builder.setNegativeButton(negative, click);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> done[0] = true);
		AlertDialog outer = currentDialog;
		currentDialog = dialog;
		try {
			dialog.show();
			pump(() -> done[0]);
		} finally {
			currentDialog = outer;
		}
		return result[0];
	}

	/** Dispatches this thread's looper messages (MessageQueue.next by reflection) until {@code done} holds. */
	public static void pump(BooleanSupplier done) {
		if (Looper.myLooper() == null)
			throw new IllegalStateException("A modal dialog needs a looper thread.");
		MessageQueue queue = Looper.myQueue();
		Method next, recycle = null;
		try {
			next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		try {
			recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			recycle.setAccessible(true);
		} catch (Exception ignored) {
		}
		while (!done.getAsBoolean()) {
			Message msg;
			try {
				msg = (Message) next.invoke(queue);
			} catch (InvocationTargetException e) {
				Throwable c = e.getCause();
				if (c instanceof RuntimeException)
					throw (RuntimeException) c;
				throw new RuntimeException(c);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			if (msg == null)
				break; // the looper is quitting
			msg.getTarget().dispatchMessage(msg);
			if (recycle != null) {
				try {
					recycle.invoke(msg);
				} catch (Exception ignored) {
				}
			}
		}
	}
}
