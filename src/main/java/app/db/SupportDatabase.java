/*
 * Closeable database handle that exposes a writable SqlDatabase and a write-ahead logging switch.
 */
package app.db;

import sqlite.SqlDatabase;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
