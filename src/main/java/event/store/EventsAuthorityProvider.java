/*
 * Factory that returns a fixed events authority string; its holder class creates one shared
 * instance on first access.
 */
package event.store;

public final class EventsAuthorityProvider implements inject.Factory {

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class AuthorityProviderHolder {
        public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();
    }
}
