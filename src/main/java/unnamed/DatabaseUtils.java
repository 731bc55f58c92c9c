/*
 * Static helpers that check a SQLite table against an expected TableSpec. isSchemaOutdated first
 * calls tableExists, then compares the column count and column names of a select on the table with
 * the spec.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseUtils {
    /**
     * Returns true when the table is missing, when the column counts differ, or when any actual
     * column is absent from the spec; for example, spec (id, name) against table (id, title) gives
     * true. A null cursor counts as up to date.
     */
    public static boolean isSchemaOutdated(SQLiteDatabase db, TableSpec schema) {
        boolean result = false;
        if (!tableExists(db, schema.name)) {
            return true;
        }
        // Only the cursor's column metadata is read; no rows are stepped through.
        Cursor cursor = db.rawQuery("select * from " + schema.name, null);
        if (cursor == null) {
            return false;
        }
        try {
            int count = schema.columnCount();
            if (count != cursor.getColumnCount()) {
                result = true;
            } else {
                int index = 0;
                while (index < count) {
                    if (schema.indexOf(cursor.getColumnName(index)) == -1) {
                        result = true;
                        break;
                    }
                    index++;
                }
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts sqlite_master rows of type table with the given name. A null name, a null or closed
     * database, or any query exception yields false, and an exception is also logged.
     */
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = null;
        if (tableName != null) {
            if (db != null && db.isOpen()) {
                try {
                    try {
                        cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
                        if (!cursor.moveToFirst()) {
                            return false;
                        }
                        return cursor.getInt(0) > 0;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    return false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return false;
        }
        return false;
    }
}
