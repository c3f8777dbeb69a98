/*
 * Declares the single accessor through which an event exposes its EventType.
 */
package chat.events;

import chat.model.EventType;

public interface Typed {

    EventType getType();
}
