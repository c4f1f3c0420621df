/*
 * Pairs a payload with its Class; both fields start null, and toString prints them.
 */
package app.event;

public class Event<T> {
    public Class<T> type;
    public T payload;

    public Event() {
        super();
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", this.type, this.payload);
    }
}
