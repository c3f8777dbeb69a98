/*
 * Factory that hands out the shared default event-store configuration. A null default fails fast
 * with a NullPointerException instead of reaching callers, and the holder class creates its
 * singleton lazily.
 */
package event.store;

public final class EventStoreConfigProvider implements inject.Factory {

    @Override
    public Object get() {
        EventStoreConfig config = StoreConfig.DEFAULT;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return config;
        }
    }

    public static final class ConfigProviderHolder {
        public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
    }
}
