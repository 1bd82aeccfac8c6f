// Stand-in for the survey's questionnaire web server (SQLiteServer.php, SQLiteStat.php, SQLiteTlmkR.php and its file downloads); runs the posted SQL on its own SQLite database through sqlite-jdbc.
package ixtenix.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small HTTP server on 127.0.0.1. A POST to any path ending in {@code SQLiteServer.php}, {@code SQLiteStat.php}
 * or {@code SQLiteTlmkR.php} carries an SQL script (UTF-8); the whole script runs on {@link #database()} and the
 * rows of its last row-returning statement are answered:
 * <ul>
 * <li>SQLiteServer.php and SQLiteStat.php: a JSON array with one JSON array of column values per row, or, when the
 * result has a single column, the values themselves ({@code ["E1","E2"]}); {@code []} when nothing is returned.</li>
 * <li>SQLiteTlmkR.php: {@code [{§row§row§}]}, each row its values joined by ';' (NULL as empty text, ';' and '§'
 * inside values replaced by ',' and ' '); {@code [{}]} when no row is returned.</li>
 * </ul>
 * A failing script is rolled back if it opened a transaction and answers 500 with the error text. Any other GET
 * serves a file from the data folder (the path below the folder, else just the file name), e.g. Pesquisa.db.
 */
public final class QuestionnaireServer {
	public static final String DATABASE_NAME = "questionnaire.db";

	private final File dataDir;
	private final HttpServer http;
	private final ExecutorService pool;
	private final Connection db;

	private QuestionnaireServer(File dataDir, int port) throws IOException, SQLException {
		this.dataDir = dataDir.getCanonicalFile();
		Files.createDirectories(this.dataDir.toPath());
		db = DriverManager.getConnection("jdbc:sqlite:" + database().getPath());
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "questionnaire-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server for the data folder on the port (0 = a free port). */
	public static QuestionnaireServer start(File dataDir, int port) throws IOException {
		try {
			return new QuestionnaireServer(dataDir, port);
		} catch (SQLException e) {
			throw new IOException("Cannot open the server database in " + dataDir, e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The server's SQLite database file (in the data folder). */
	public File database() {
		return new File(dataDir, DATABASE_NAME);
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
		synchronized (db) {
			try {
				db.close();
			} catch (SQLException e) {
				// closing anyway
			}
		}
	}

	/** Usage: QuestionnaireServer [dataDir] [port]; defaults "." and 8080. */
	public static void main(String[] args) throws IOException {
		File dir = new File(args.length > 0 ? args[0] : ".");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		QuestionnaireServer s = start(dir, port);
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("Questionnaire server on http://127.0.0.1:" + s.port() + "/ (data " + s.dataDir
				+ ", database " + s.database().getName() + ")");
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			boolean tlmk = name.equals("SQLiteTlmkR.php");
			if (tlmk || name.equals("SQLiteServer.php") || name.equals("SQLiteStat.php")) {
				if (!ex.getRequestMethod().equals("POST")) {
					send(ex, 405, "text/plain", "POST the SQL script.");
					return;
				}
				String sql;
				try (InputStream in = ex.getRequestBody()) {
					sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				Result r;
				try {
					r = run(sql);
				} catch (SQLException e) {
					send(ex, 500, "text/plain; charset=utf-8", "Error: " + e.getMessage());
					return;
				}
				if (tlmk)
					send(ex, 200, "text/plain; charset=utf-8", tlmkText(r));
				else
					send(ex, 200, "application/json; charset=utf-8", json(r));
			} else if (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) {
				serveFile(ex, path);
			} else {
				send(ex, 405, "text/plain", "Method not allowed.");
			}
		} finally {
			ex.close();
		}
	}

	private void serveFile(HttpExchange ex, String path) throws IOException {
		Path root = dataDir.toPath();
		Path f = root.resolve(path.replaceFirst("^/+", "")).normalize();
		if (!f.startsWith(root) || !Files.isRegularFile(f))
			f = root.resolve(path.substring(path.lastIndexOf('/') + 1)).normalize();
		if (!f.startsWith(root) || !Files.isRegularFile(f) || f.equals(database().toPath())) {
			send(ex, 404, "text/plain", "Not found: " + path);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		boolean head = ex.getRequestMethod().equals("HEAD");
		ex.sendResponseHeaders(200, head ? -1 : Files.size(f));
		if (!head)
			try (OutputStream out = ex.getResponseBody()) {
				Files.copy(f, out);
			}
	}

	private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(b);
			}
	}

	/** Column count and rows of the last statement that returned rows (columns 0 when none did). */
	static final class Result {
		int columns;
		final List<Object[]> rows = new ArrayList<Object[]>();
	}

	/** Runs every statement of the script in order. */
	Result run(String script) throws SQLException {
		Result result = new Result();
		synchronized (db) {
			try (Statement st = db.createStatement()) {
				for (String sql : split(script)) {
					if (!st.execute(sql))
						continue;
					try (ResultSet rs = st.getResultSet()) {
						ResultSetMetaData md = rs.getMetaData();
						result = new Result();
						result.columns = md.getColumnCount();
						while (rs.next()) {
							Object[] row = new Object[result.columns];
							for (int i = 0; i < row.length; i++)
								row[i] = value(rs, md, i + 1);
							result.rows.add(row);
						}
					}
				}
			} catch (SQLException e) {
				try (Statement st = db.createStatement()) {
					st.execute("ROLLBACK");
				} catch (SQLException none) {
					// no transaction was open
				}
				throw e;
			}
		}
		return result;
	}

	private static Object value(ResultSet rs, ResultSetMetaData md, int i) throws SQLException {
		Object o = rs.getObject(i);
		if (o == null)
			return null;
		if (md.getColumnType(i) == Types.BLOB || o instanceof byte[])
			return Base64.getEncoder().encodeToString((byte[]) o);
		return o;
	}

	/** Splits at ';' outside quotes, brackets and comments; empty statements are dropped. */
	static List<String> split(String script) {
		List<String> out = new ArrayList<String>();
		StringBuilder cur = new StringBuilder();
		int n = script.length();
		for (int i = 0; i < n; i++) {
			char c = script.charAt(i);
			if (c == '\'' || c == '"' || c == '`' || c == '[') {
				char close = c == '[' ? ']' : c;
				int j = script.indexOf(close, i + 1);
				j = j < 0 ? n - 1 : j;
				cur.append(script, i, j + 1);
				i = j; // a doubled quote ('') re-enters the quote at the next character
			} else if (c == '-' && i + 1 < n && script.charAt(i + 1) == '-') {
				int j = script.indexOf('\n', i);
				i = j < 0 ? n : j;
				cur.append('\n');
			} else if (c == '/' && i + 1 < n && script.charAt(i + 1) == '*') {
				int j = script.indexOf("*/", i + 2);
				i = j < 0 ? n : j + 1;
				cur.append(' ');
			} else if (c == ';') {
				add(out, cur);
			} else {
				cur.append(c);
			}
		}
		add(out, cur);
		return out;
	}

	private static void add(List<String> out, StringBuilder cur) {
		String s = cur.toString().trim();
		if (!s.isEmpty())
			out.add(s);
		cur.setLength(0);
	}

	static String json(Result r) {
		StringBuilder sb = new StringBuilder("[");
		for (int k = 0; k < r.rows.size(); k++) {
			if (k > 0)
				sb.append(',');
			Object[] row = r.rows.get(k);
			if (r.columns == 1) {
				jsonValue(sb, row[0]);
				continue;
			}
			sb.append('[');
			for (int i = 0; i < row.length; i++) {
				if (i > 0)
					sb.append(',');
				jsonValue(sb, row[i]);
			}
			sb.append(']');
		}
		return sb.append(']').toString();
	}

	private static void jsonValue(StringBuilder sb, Object v) {
		if (v == null) {
			sb.append("null");
			return;
		}
		if (v instanceof Number) {
			double d = ((Number) v).doubleValue();
			if (!Double.isNaN(d) && !Double.isInfinite(d)) {
				sb.append(v instanceof Double || v instanceof Float ? String.valueOf(d) : v.toString());
				return;
			}
		}
		String s = v.toString();
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (c < 0x20)
					sb.append(String.format("\\u%04x", (int) c));
				else
					sb.append(c);
			}
		}
		sb.append('"');
	}

	static String tlmkText(Result r) {
		if (r.rows.isEmpty())
			return "[{}]";
		StringBuilder sb = new StringBuilder("[{§");
		for (Object[] row : r.rows) {
			for (int i = 0; i < row.length; i++) {
				if (i > 0)
					sb.append(';');
				if (row[i] != null)
					sb.append(row[i].toString().replace(';', ',').replace('§', ' '));
			}
			sb.append('§');
		}
		return sb.append("}]").toString();
	}
}
