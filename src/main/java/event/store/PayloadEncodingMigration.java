/*
 * Schema migration that adds a text payload_encoding column; existing rows get null there.
 */
package event.store;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements EventsDatabase.Migration {

  @Override
  public void migrate(SQLiteDatabase db) {
    db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  }
}
