/*
 * An event that carries only a type and no payload. It passes null to the typed base and prints as
 * a tagged type name.
 */
package chat.events;

import format.UiStateFormatter;

import chat.model.EventType;

public final class TransientEvent extends TypedEvent {

    public TransientEvent(EventType type) {
        super(type, null);
    }

    public String toString() {
        StringBuilder builder = UiStateFormatter.builderOf("{Transient} : ");
        builder.append(this.getType());
        return builder.toString();
    }
}
