/*
 * Column order is kept as given, so indexOf returns the position in that order and the first match
 * for a repeated name; Arrays.asList yields a fixed-size list backed by the varargs array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A table's name and its column names, as DatabaseUtils compares them with the stored table.
 */
public class TableSpec {
    public final String name;
    public final List<String> columns;

    public TableSpec(String name, String... columns) {
        this.name = name;
        this.columns = Arrays.asList(columns);
    }

    public int columnCount() {
        return columns.size();
    }

    /** The column's position, or -1 when the table has no such column. */
    public int indexOf(String columnName) {
        return columns.indexOf(columnName);
    }
}
