package event;

/**
 * One event on the EventBus: its type and the data it carries.
 */
public class AppEvent {
    private final EventType type;
    private final Object data;

    private AppEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static AppEvent create(EventType type, Object data) {
        return new AppEvent(type, data);
    }

    public EventType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppEvent{type=" + type + ", data=" + data + "}";
    }
}
