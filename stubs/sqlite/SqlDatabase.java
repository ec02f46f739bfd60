// Stand-in for AndroidX sqlite's database handle (SupportSQLiteDatabase).
package sqlite;

public interface SqlDatabase {
}
