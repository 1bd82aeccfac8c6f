// Stand-in for the B4A HTTP library's HttpClientWrapper, written from this app's calls; real HTTP over HttpURLConnection.
package anywheresoftware.b4a.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Events (event name given to Initialize, lower-cased by BA):
 * {@code <event>_responsesuccess(HttpResponeWrapper response, int taskId)} for a 2xx answer;
 * {@code <event>_responseerror(HttpResponeWrapper response, String reason, int statusCode, int taskId)}
 * otherwise, or {@code (String reason, int statusCode, int taskId)} when the module's handler takes three
 * parameters. A connection failure gives a null response and status -1.
 */
public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Sends the request on a background thread; the answer is raised on the main thread. */
	public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		if (eventName == null)
			throw new IllegalStateException("HttpClient should first be initialized.");
		final String ev = eventName;
		Thread t = new Thread(new Runnable() {
			public void run() {
				HttpResponeWrapper response = null;
				try {
					response = request.send();
				} catch (Exception e) {
					ba.setLastException(e);
					raiseError(ba, ev, null, String.valueOf(e.getMessage() == null ? e : e.getMessage()), -1, taskId);
					return;
				}
				int code = response.getStatusCode();
				if (code >= 200 && code < 300)
					ba.raiseEventFromDifferentThread(HttpClientWrapper.this, null, taskId, ev + "_responsesuccess", false,
							new Object[] { response, taskId });
				else
					raiseError(ba, ev, response, response.reason, code, taskId);
			}
		}, "HttpClientWrapper-" + ev + "-" + taskId);
		t.setDaemon(true);
		t.start();
	}

	private void raiseError(BA ba, String ev, HttpResponeWrapper response, String reason, int code, int taskId) {
		String sub = ev + "_responseerror";
		Object[] args = handlerParamCount(ba, "_" + sub) == 3 ? new Object[] { reason, code, taskId }
				: new Object[] { response, reason, code, taskId };
		ba.raiseEventFromDifferentThread(this, null, taskId, sub, false, args);
	}

	/** Parameter count of the module's handler, looked up by method name in the BA's subs (-1 when unknown). */
	static int handlerParamCount(BA ba, String methodName) {
		BA p = ba.processBA != null ? ba.processBA : ba;
		for (BA b : new BA[] { ba, p }) {
			if (b.htSubs == null)
				continue;
			for (Method m : b.htSubs.values())
				if (m != null && m.getName().equalsIgnoreCase(methodName))
					return m.getParameterTypes().length;
		}
		return -1;
	}

	/**
	 * Only GET and POST are built here, and a POST body always goes as application/octet-stream;
	 * the library's request also has SetHeader and SetContentType, which this stub lacks.
	 */
	public static class HttpUriRequestWrapper {
		private String url, method = "GET";
		private byte[] body;
		private int timeout = 30000;

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			this.method = "POST";
			this.body = data;
		}

		public void InitializeGet(String url) {
			this.url = url;
			this.method = "GET";
			this.body = null;
		}

		public void setTimeout(int timeoutMs) {
			this.timeout = timeoutMs;
		}

		HttpResponeWrapper send() throws IOException {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
			c.setRequestMethod(method);
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/octet-stream");
				c.setFixedLengthStreamingMode(body.length);
				try (OutputStream out = c.getOutputStream()) {
					out.write(body);
				}
			}
			HttpResponeWrapper r = new HttpResponeWrapper();
			r.setObject(c);
			r.status = c.getResponseCode();
			r.reason = c.getResponseMessage();
			InputStream in = r.status >= 400 ? c.getErrorStream() : c.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (in != null)
				try (InputStream i = in) {
					i.transferTo(buf);
				}
			r.body = buf.toByteArray();
			return r;
		}
	}

	/** The answer, read whole into memory; the connection is kept until Release. */
	public static class HttpResponeWrapper extends AbsObjectWrapper<HttpURLConnection> {
		/**
		 * Only the status, reason and whole body are kept here; the library's response also offers
		 * GetInputStream, GetHeaders, ContentType and ContentLength, which this stub lacks.
		 */
		int status;
		String reason;
		byte[] body = new byte[0];

		public String GetString(String charset) {
			return new String(body, Charset.forName(charset));
		}

		public int getStatusCode() {
			return status;
		}

		/**
		 * Writes the body to {@code out} on a background thread, then raises
		 * {@code <eventName>_streamfinish(boolean success, int taskId)} on the main thread. Returns true once started.
		 */
		public boolean GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean close,
				final int taskId) {
			final String ev = eventName.toLowerCase(BA.cul) + "_streamfinish";
			final byte[] data = body;
			Thread t = new Thread(new Runnable() {
				public void run() {
					boolean ok = true;
					try {
						out.write(data);
						out.flush();
						if (close)
							out.close();
					} catch (IOException e) {
						ok = false;
						ba.setLastException(e);
					}
					ba.raiseEventFromDifferentThread(HttpResponeWrapper.this, null, taskId, ev, false,
							new Object[] { ok, taskId });
				}
			}, "HttpResponse-stream-" + taskId);
			t.setDaemon(true);
			t.start();
			return true;
		}

		public void Release() {
			HttpURLConnection c = getObjectOrNull();
			if (c != null)
				c.disconnect();
		}
	}
}
