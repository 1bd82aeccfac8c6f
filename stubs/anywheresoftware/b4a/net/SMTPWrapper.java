// Stand-in for the B4A Net library's SMTPWrapper, written from this app's calls; sends through Jakarta Mail.
package anywheresoftware.b4a.net;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/**
 * Event: {@code <event>_messagesent(boolean success)} on the main thread of the BA given to Send (on failure the
 * exception is first stored with {@code ba.setLastException}).
 * <p>
 * The system properties {@code ixtenix.smtp.host} and {@code ixtenix.smtp.port} (for SSL sends
 * {@code ixtenix.smtps.port} when set) replace the host and port given to Initialize, so runs and tests reach a
 * local server; with SSL on, the certificate of that overriding host is trusted without checks.
 */
public class SMTPWrapper {
	public static final String AUTH_PLAIN = "PLAIN";
	public String Sender = "";

	private String server, user, password, eventName, authMethod = AUTH_PLAIN;
	private int port;
	private boolean useSSL, startTLS, html;
	private String subject = "", body = "";
	private final List to = newList(), cc = newList();
	private final ArrayList<File> attachments = new ArrayList<File>();

	private static List newList() {
		List l = new List();
		l.Initialize();
		return l;
	}

	public void Initialize(String server, int port, String user, String password, String eventName) {
		this.server = server;
		this.port = port;
		this.user = user;
		this.password = password;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void setAuthMethod(String method) {
		authMethod = method;
	}

	public List getTo() {
		return to;
	}

	public List getCC() {
		return cc;
	}

	public void setSubject(String s) {
		subject = s;
	}

	public void setBody(String s) {
		body = s;
	}

	public void setHtmlBody(boolean b) {
		html = b;
	}

	public void setUseSSL(boolean b) {
		useSSL = b;
	}

	public void setStartTLSMode(boolean b) {
		startTLS = b;
	}

	public void AddAttachment(String dir, String file) {
		attachments.add(new File(dir, file));
	}

	/** Builds the message now, clears it, and sends it on a background thread. */
	public void Send(final BA ba) {
		// Send returns nothing here. In the B4A Net library, Send returns an object that is passed
		// as the sender filter of Wait For. Here the event's sender is this wrapper itself.
		final String ev = eventName == null ? "smtp" : eventName;
		Session session;
		final MimeMessage msg;
		try {
			if (server == null)
				throw new IllegalStateException("SMTP should first be initialized.");
			session = Session.getInstance(properties());
			msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(Sender == null || Sender.isEmpty() ? user : Sender));
			for (int i = 0; i < to.getSize(); i++)
				msg.addRecipients(Message.RecipientType.TO, InternetAddress.parse(String.valueOf(to.Get(i))));
			for (int i = 0; i < cc.getSize(); i++)
				msg.addRecipients(Message.RecipientType.CC, InternetAddress.parse(String.valueOf(cc.Get(i))));
			msg.setSubject(subject, "UTF-8");
			MimeBodyPart text = new MimeBodyPart();
			if (html)
				text.setContent(body, "text/html; charset=UTF-8");
			else
				text.setText(body, "UTF-8");
			Multipart mp = new MimeMultipart();
			mp.addBodyPart(text);
			for (File f : attachments) {
				MimeBodyPart a = new MimeBodyPart();
				a.attachFile(f);
				mp.addBodyPart(a);
			}
			msg.setContent(mp);
			msg.saveChanges();
		} catch (final Exception e) {
			clear();
			ba.setLastException(e);
			ba.raiseEventFromDifferentThread(this, null, 0, ev + "_messagesent", false, new Object[] { false });
			return;
		}
		clear();
		final boolean ssl = useSSL;
		final String u = user, pw = password;
		Thread t = new Thread(new Runnable() {
			public void run() {
				boolean ok = true;
				try {
					Transport tr = session.getTransport(ssl ? "smtps" : "smtp");
					try {
						tr.connect(u, pw);
						tr.sendMessage(msg, msg.getAllRecipients());
					} finally {
						tr.close();
					}
				} catch (Exception e) {
					ok = false;
					ba.setLastException(e);
				}
				ba.raiseEventFromDifferentThread(SMTPWrapper.this, null, 0, ev + "_messagesent", false,
						new Object[] { ok });
			}
		}, "SMTP-send");
		t.setDaemon(true);
		t.start();
	}

	private void clear() {
		to.Clear();
		cc.Clear();
		attachments.clear();
		subject = "";
		body = "";
	}

	private Properties properties() {
		String host = server;
		int p = port;
		String oHost = System.getProperty("ixtenix.smtp.host");
		String oPort = System.getProperty(useSSL && System.getProperty("ixtenix.smtps.port") != null ? "ixtenix.smtps.port"
				: "ixtenix.smtp.port");
		if (oHost != null && !oHost.isEmpty())
			host = oHost;
		if (oPort != null && !oPort.isEmpty())
			p = Integer.parseInt(oPort.trim());
		String proto = useSSL ? "smtps" : "smtp";
		String k = "mail." + proto + ".";
		Properties props = new Properties();
		props.put(k + "host", host);
		props.put(k + "port", String.valueOf(p));
		props.put(k + "auth", "true");
		props.put(k + "auth.mechanisms", authMethod == null ? AUTH_PLAIN : authMethod);
		props.put(k + "connectiontimeout", "30000");
		props.put(k + "timeout", "60000");
		if (useSSL)
			props.put(k + "ssl.enable", "true");
		if (startTLS) {
			props.put(k + "starttls.enable", "true");
			props.put(k + "starttls.required", "true");
		}
		if (oHost != null && !oHost.isEmpty() && (useSSL || startTLS)) {
			props.put(k + "ssl.trust", host); // the local test server's self-signed certificate
			props.put(k + "ssl.checkserveridentity", "false");
		}
		return props;
	}
}
