/*
 * Abstract view of a stored event: transport context, encoded event, timestamp.
 */
package event.store;

public abstract class StoredEvent {

  public abstract transport.Room getTransportContext();

  public abstract transport.Event getEncoding();

  public abstract long getEventTimeMillis();
}
