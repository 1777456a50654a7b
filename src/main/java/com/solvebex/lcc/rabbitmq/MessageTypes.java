/*
 * Maps each issued-type string to the class that a parsed message body is converted into.
 */
package com.solvebex.lcc.rabbitmq;

import com.solvebex.lcc.bean.NewTicketMessage;

import java.util.HashMap;
import java.util.Map;

public class MessageTypes {
    public static final Map<String, Class<?>> messageTypes = new HashMap<>();

    static {
        messageTypes.put("ticket-emergency-rescue", NewTicketMessage.class);
    }
}
