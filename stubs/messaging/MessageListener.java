// Stand-in for the messaging library's message listener (OnMessageReceivedListener).
package messaging;

public interface MessageListener {
    void onMessageReceived(MessageEvent messageEvent);
}
