// Stand-in for the B4A runtime's SQL (an android.database.sqlite.SQLiteDatabase) and its CursorWrapper, written from this app's calls.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	/** Opens the database file {@code dir/fileName}; with {@code createIfNecessary} a missing file is created. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		String path = new java.io.File(dir, fileName).getPath();
		int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		setObject(SQLiteDatabase.openDatabase(path, null, flags));
	}

	public void ExecNonQuery(String statement) {
		getObject().execSQL(statement);
	}

	/** Runs {@code statement} with its {@code ?} placeholders bound to the list's items. */
	public void ExecNonQuery2(String statement, List args) {
		int n = args.getSize();
		Object[] a = new Object[n];
		for (int i = 0; i < n; i++)
			a[i] = args.Get(i);
		getObject().execSQL(statement, a);
	}

	public Cursor ExecQuery(String query) {
		return getObject().rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return getObject().rawQuery(query, args);
	}

	/** The first column of the first row as text, or null when there is no row. */
	public String ExecQuerySingleResult(String query) {
		try (Cursor c = getObject().rawQuery(query, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public void BeginTransaction() {
		getObject().beginTransaction();
	}

	public void TransactionSuccessful() {
		getObject().setTransactionSuccessful();
	}

	/** Commits if TransactionSuccessful was called since BeginTransaction, else rolls back. */
	public void EndTransaction() {
		getObject().endTransaction();
	}

	public void Close() {
		SQLiteDatabase db = getObjectOrNull();
		if (db != null)
			db.close();
		setObject(null);
	}

	/** A wrapped Cursor; columns are read by name at the current Position (0-based). */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public int getPosition() {
			return getObject().getPosition();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		private int column(String name) {
			return getObject().getColumnIndexOrThrow(name);
		}

		public String GetString(String column) {
			return getObject().getString(column(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(column(column));
		}

		public long GetLong(String column) {
			return getObject().getLong(column(column));
		}

		public double GetDouble(String column) {
			return getObject().getDouble(column(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
