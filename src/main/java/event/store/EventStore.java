/*
 * Storage contract keyed by transport context: persist events, load them, check for pending events
 * and the first event time, set next call times, delete, unlock or expire stored events, and
 * close.
 */
package event.store;

import java.io.Closeable;

public interface EventStore extends Closeable {
  Iterable<transport.Room> getAllTransportContexts();

  void updateNextCallTime(long nextCallTime, transport.Room transport);

  PersistResult persist(transport.Room transport, transport.Event event);

  Iterable<StoredEvent> loadEvents(transport.Room transport);

  boolean hasPendingEvents(transport.Room transport);
  long getFirstEventTime(transport.Room transport);

  int deleteExpiredEvents();

  void deleteEvents(Iterable<StoredEvent> events);

  void unlock(Iterable<StoredEvent> events);
}
