// Stand-in for the messaging library's handler that takes each received message event.
package handlers;

import java.util.ArrayList;

import messaging.MessageEvent;

public class MessageHandler {
    public static final ArrayList<MessageEvent> received = new ArrayList<>();

    public static void handle(MessageEvent event) {
        received.add(event);
    }
}
