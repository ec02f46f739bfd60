/*
 * Callback contract that supplies a database name and a hook run when the SqlDatabase opens.
 */
package app.db;

import sqlite.SqlDatabase;

public interface DatabaseCallback {
    String getDatabaseName();

    void onOpen(SqlDatabase database);
}
