/*
 * Turns a four-argument function into an SQLite cursor factory: each newCursor call forwards the
 * database, driver, table name and query to that function and casts the result to Cursor.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import functions.r_2;

import m80.j_2;

public final class LambdaCursorFactory implements SQLiteDatabase.CursorFactory {
    public final r_2 invoker;

    public LambdaCursorFactory(c_2$a cursorFunction) {
        this.invoker = cursorFunction;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        r_2 cursorFunction = this.invoker;
        j_2.g(cursorFunction, "$tmp0");
        // A result that is not a Cursor fails this cast.
        return (Cursor) cursorFunction.invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }
}
