/*
 * Gathers one report row as ContentValues under a table name and hands it to ReportSdk.reportData,
 * with the flag false, on send or report. Every put method writes to the same map, so a key put
 * twice keeps only its last value, whatever its type.
 */
package unnamed;

import android.content.ContentValues;

/**
 * A report event of the game SDK: a table name and its field values, sent through the report SDK.
 */
public class BaseEvent {
    public final String tableName;
    /**
     * One map per event; send does not clear it, so a second send passes the same values again.
     */
    public final ContentValues values = new ContentValues();

    public BaseEvent(String tableName) {
        this.tableName = tableName;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, long value) {
        values.put(key, value);
    }

    public void put(String key, byte value) {
        values.put(key, value);
    }

    public void put(String key, short value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    /**
     * Stored as a Boolean, not as an int.
     */
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void send() {
        ReportSdk.reportData(tableName, values, false);
    }

    public void report() {
        send();
    }
}
