/*
 * Writes preference rows into the Preference table of the given work database.
 */
package app.telemetry.dispatch;

import androidx.work.impl.WorkDatabase;

public class PreferenceInserter {
    private final WorkDatabase database;

    public PreferenceInserter(WorkDatabase database, int kind) {
        this.database = database;
    }

    public void insert(PreferenceEntry entry) {
        // With OR REPLACE, SQLite replaces an existing row on a uniqueness conflict instead of
        // failing, and a null value is bound as SQL NULL.
        database.db.execSQL("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[]{entry.key, entry.value});
    }
}
