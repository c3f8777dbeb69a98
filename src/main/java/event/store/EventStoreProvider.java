/*
 * Builds the events database from three injected objects. get() resolves the context, database
 * name and size, then constructs EventsDatabase; create() wraps the same three objects as creators
 * and combines them. The fields are typed Object, so each must be a provider.Provider for get()
 * and a creator.Creator for create(), or the casts throw ClassCastException.
 */
package event.store;

import android.content.Context;

public final class EventStoreProvider implements inject.Factory, creator.Creator {
    public final Object contextProvider;
    public final Object nameProvider;
    public final Object sizeProvider;

    public EventStoreProvider(Object contextProvider, Object nameProvider, Object sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public Object get() {
        Object context = ((provider.Provider) contextProvider).get();
        Object name = ((provider.Provider) nameProvider).get();
        Object size = ((provider.Provider) sizeProvider).get();
        // The constructor takes size before name, the reverse of this class's field order.
        return new EventsDatabase((Context) context, (Integer) size, (String) name);
    }

    @Override
    public Object create() {
        creator.WrappedCreator context = creator.Creators.wrap((creator.Creator) this.contextProvider);
        creator.WrappedCreator name = creator.Creators.wrap((creator.Creator) this.nameProvider);
        creator.WrappedCreator size = creator.Creators.wrap((creator.Creator) this.sizeProvider);
        return new creation.CombinedCreator(context, name, size);
    }
}
