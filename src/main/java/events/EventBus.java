package events;

import java.util.concurrent.Executor;

public interface EventBus {
    /**
     * Subscribe to an event.
     */
    public <T> void subscribe(Class<T> eventType, Subscriber<? super T> subscriber);

    /**
     * Subscribe to an event, specifying an {@link Executor}.
     */
    public <T> void subscribeOn(Class<T> eventType, Executor subscriberExecutor, Subscriber<? super T> subscriber);
}
