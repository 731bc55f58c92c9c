/*
 * Holds a kind code, a table name and the ContentValues for one row.
 */
package unnamed;

import android.content.ContentValues;

public final class DbRecord {
    public int kind;
    public String table;
    public ContentValues values;
}
