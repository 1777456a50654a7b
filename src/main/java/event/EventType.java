package event;

/**
 * Kinds of rescue-ticket events on the EventBus: UPDATE_RESCUE_TICKET carries a ticket someone
 * fetched or changed, RESCUE_TICKET_CHANGED a ticket whose cached copy changed.
 */
public enum EventType {
    UPDATE_RESCUE_TICKET,
    RESCUE_TICKET_CHANGED
}
