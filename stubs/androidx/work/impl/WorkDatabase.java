// Replacement for the work manager database: a SQLite database opened on first use, with transactions and queries.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import db.PreparedQuery;

public abstract class WorkDatabase {
    public SQLiteDatabase db;

    protected abstract SQLiteDatabase open();

    public void b() {
        if (db == null) db = open();
    }

    public void c() {
        db.beginTransaction();
    }

    public void o() {
        db.setTransactionSuccessful();
    }

    public void k() {
        db.endTransaction();
    }

    public Cursor m(PreparedQuery query) {
        return db.rawQuery(query.sql, query.args);
    }
}
