/*
 * Factory that returns EventsDatabase's table name constant, with a lazily created shared instance
 * in its holder.
 */
package event.store;

public final class EventsTableNameProvider implements inject.Factory {

    @Override
    public Object get() {
        return EventsDatabase.TABLE_NAME;
    }

    public static final class TableNameProviderHolder {
        public static final EventsTableNameProvider INSTANCE = new EventsTableNameProvider();
    }
}
