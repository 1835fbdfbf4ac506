package events;

/**
 * Receives the events it was subscribed to on an {@link EventBus}.
 */
public interface Subscriber<T> {
    void handle(T event);
}
