// Stand-in for AndroidX sqlite's open-helper configuration (SupportSQLiteOpenHelper.Configuration).
package dbconfig;

public final class DatabaseConfiguration {
}
