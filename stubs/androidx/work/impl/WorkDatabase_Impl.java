// Replacement for the generated work manager database: an in-memory SQLite database with the Preference table.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public class WorkDatabase_Impl extends WorkDatabase {
    @Override
    protected SQLiteDatabase open() {
        // Only the Preference table here; WorkManager's database holds many more.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        return database;
    }
}
