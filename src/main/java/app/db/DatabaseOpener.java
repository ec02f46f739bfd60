/*
 * Factory contract that opens a SupportDatabase from a DatabaseConfiguration.
 */
package app.db;

import dbconfig.DatabaseConfiguration;

public interface DatabaseOpener {
    SupportDatabase open(DatabaseConfiguration configuration);
}
