/*
 * Builds plain SQLiteCursor objects, first wrapping each compiled SQLiteQuery in f_2 and handing
 * it to the stored e_2 via d, so the listener sees the query before the cursor exists.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import m80.j_2;

import o5.e_2;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final e_2 queryListener;

    public QueryCursorFactory(e_2 queryListener) {
        this.queryListener = queryListener;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        e_2 queryListener = this.queryListener;
        j_2.g(queryListener, "$query");
        // The query is checked with j_2.d before it is wrapped and before any cursor is made from
        // it.
        j_2.d(sQLiteQuery);
        queryListener.d(new f_2(sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
